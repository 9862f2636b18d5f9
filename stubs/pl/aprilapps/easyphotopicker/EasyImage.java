// Stand-in for EasyImage, which no registry here serves: picks from the gallery through the system's
// pick intent and hands the picture on as a file copied into the app's cache. It has no camera.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class EasyImage {
    public enum ImageSource {
        GALLERY, CAMERA_IMAGE
    }

    static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3d6e;
    private static int lastType;

    /** Returns true when a gallery app took the request. */
    public static boolean openGallery(Activity activity, int type) {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        lastType = type;
        activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
        return true;
    }

    /** Ignores results of other requests. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.GALLERY, lastType);
            return;
        }
        try {
            File dir = new File(activity.getCacheDir(), "EasyImage");
            dir.mkdirs();
            File file = File.createTempFile("picked", ".jpg", dir);
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            callbacks.onImagesPicked(Collections.singletonList(file), ImageSource.GALLERY, lastType);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, lastType);
        }
    }

    /** This stand-in takes no photos, so no camera file is ever left behind. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }
}
