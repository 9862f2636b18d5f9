/*
 * Handles photo picker results for the edit activity. The first picked file's path goes into
 * photoUri, and Glide shows it in the slot chosen by selectedPhoto (1 is the first slot, any other
 * value the second). The adjust seek bar is reset to 0, that slot's pending flag is cleared and
 * loadPhotoBitmap is called.
 */
package com.privanex.photosuit;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

class PhotoPickerCallback extends DefaultCallback {
    final EditFrameActivity this$0;
    PhotoPickerCallback(final EditFrameActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onImagePickerError(final Exception ex, final EasyImage.ImageSource source, final int type) {
        ex.printStackTrace();
    }

    @Override
    public void onImagesPicked(final List<File> list, final EasyImage.ImageSource source, final int type) {
        // An empty list does nothing; when several files arrive, only the first is used.
        if (list.size() > 0) {
            this$0.photoUri = list.get(0).toString();
            if (this$0.photoUri != null) {
                this$0.adjustSeekBar.setProgress(0);
                if (this$0.selectedPhoto == 1) {
                    Glide.with(this$0).load(this$0.photoUri).into(this$0.photo1View);
                    this$0.photo1Pending = false;
                } else {
                    Glide.with(this$0).load(this$0.photoUri).into(this$0.photo2View);
                    this$0.photo2Pending = false;
                }
                this$0.loadPhotoBitmap();
            }
        }
    }

    @Override
    public void onCanceled(final EasyImage.ImageSource source, final int type) {
        // A canceled camera capture can leave a file behind, so it is deleted; gallery cancels
        // need no cleanup.
        if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
            final File file = EasyImage.lastlyTakenButCanceledPhoto(this$0);
            if (file != null) {
                file.delete();
            }
        }
    }
}
