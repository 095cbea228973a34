// Stand-in for EasyImage's Configuration (not served): the folder name for public copies, whether
// camera photos and picked images are copied there, and whether several images may be picked.
package pl.aprilapps.easyphotopicker;

public class Configuration {
    String folderName = "EasyImage";
    boolean copyTakenPhotos;
    boolean copyPickedImages;
    boolean allowMultiple;

    public Configuration setImagesFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public Configuration setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
        copyTakenPhotos = copy;
        return this;
    }

    public Configuration setCopyPickedImagesToPublicGalleryAppFolder(boolean copy) {
        copyPickedImages = copy;
        return this;
    }

    public Configuration setAllowMultiplePickInGallery(boolean allow) {
        allowMultiple = allow;
        return this;
    }
}
