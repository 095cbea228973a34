// Stand-in for the photo picker's result callback (EasyImage's DefaultCallback, not served), under
// the shrunk names the code calls: a = cancelled, b = picker error, c = images picked.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

public abstract class a {
    public abstract void a(b.b_2 source, int type);

    public abstract void b(Exception e, b.b_2 source, int type);

    public abstract void c(List<File> imageFiles, b.b_2 source, int type);
}
