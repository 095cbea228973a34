// Stand-in for the photo picker's configuration (EasyImage's configuration builder, not served),
// under the shrunk names the code calls: f = folder name for public copies, e = copy camera photos
// there, d = copy picked images there, c = allow picking several images.
package pl.aprilapps.easyphotopicker;

public class c {
    String folderName = "EasyImage";
    boolean copyTakenPhotos;
    boolean copyPickedImages;
    boolean allowMultiple;

    public c f(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public c e(boolean copy) {
        copyTakenPhotos = copy;
        return this;
    }

    public c d(boolean copy) {
        copyPickedImages = copy;
        return this;
    }

    public c c(boolean allow) {
        allowMultiple = allow;
        return this;
    }
}
