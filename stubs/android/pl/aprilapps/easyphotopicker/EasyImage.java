// Stand-in for the photo picker EasyImage (not served): openChooserWithGallery opens a chooser of
// gallery and camera, handleActivityResult hands its result to the callbacks, and
// lastlyTakenButCanceledPhoto is the camera file of a capture that was cancelled; ImageSource is
// where an image came from.
// The camera writes into a cache file shared through the app's ".imageprovider" FileProvider.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    public enum ImageSource { CAMERA, GALLERY }

    private static final int REQUEST_CHOOSER = 0x3400;
    private static final Configuration CONFIG = new Configuration();
    private static File cameraFile;

    /**
     * Ignores the context and returns one static Configuration, so its settings last only while
     * the process lives. EasyImage itself saves these settings in the app's shared preferences.
     */
    public static Configuration configuration(Context context) {
        return CONFIG;
    }

    public static void openChooserWithGallery(Fragment fragment, String title, int type) {
        Context context = fragment.requireContext();
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, CONFIG.allowMultiple);
        Intent chooser = Intent.createChooser(gallery, title);
        try {
            cameraFile = File.createTempFile("photo", ".jpg", context.getCacheDir());
            Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".imageprovider", cameraFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
        } catch (IOException | IllegalArgumentException e) {
            cameraFile = null;
        }
        fragment.startActivityForResult(chooser, REQUEST_CHOOSER | type);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if ((requestCode & ~0xff) != REQUEST_CHOOSER) {
            return;
        }
        int type = requestCode & 0xff;
        boolean picked = data != null && (data.getData() != null || data.getClipData() != null);
        ImageSource source = picked ? ImageSource.GALLERY : ImageSource.CAMERA;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source, type);
            return;
        }
        try {
            List<File> files = new ArrayList<>();
            if (picked) {
                List<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    File file = File.createTempFile("picked", ".jpg", activity.getCacheDir());
                    copy(activity.getContentResolver().openInputStream(uri), file);
                    files.add(file);
                }
            } else {
                if (cameraFile == null || cameraFile.length() == 0) {
                    throw new IOException("The camera wrote no photo");
                }
                files.add(cameraFile);
                cameraFile = null;
            }
            if (picked ? CONFIG.copyPickedImages : CONFIG.copyTakenPhotos) {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), CONFIG.folderName);
                folder.mkdirs();
                for (File file : files) {
                    copy(new java.io.FileInputStream(file), new File(folder, file.getName()));
                }
            }
            callback.onImagesPicked(files, source, type);
        } catch (IOException | SecurityException e) {
            callback.onImagePickerError(e, source, type);
        }
    }

    /**
     * Returns only the camera file held in a static field, which is lost when the process
     * restarts. EasyImage keeps the last camera file's path in shared preferences and reads it
     * back from there.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return cameraFile;
    }

    private static void copy(InputStream in, File target) throws IOException {
        if (in == null) {
            throw new IOException("No content for " + target);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
