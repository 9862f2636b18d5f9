package com.privanex.photosuit;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stores a decoded photo into whichever slot is active.
 */
class GlideBitmapListener implements RequestListener<Bitmap> {
    final EditFrameActivity this$0;
    GlideBitmapListener(final EditFrameActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object o, final Target<Bitmap> target, final boolean isFirstResource) {
        // Returning false keeps Glide's own failure handling. Glide calls this on its own thread,
        // so the toast is shown from the main thread.
        this$0.runOnUiThread(() -> Toast.makeText(this$0.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show());
        return false;
    }

    @Override
    public boolean onResourceReady(final Bitmap bitmap, final Object o, final Target<Bitmap> target, final DataSource dataSource, final boolean isFirstResource) {
        // Glide calls this on its own thread, so the slot is filled on the main thread.
        this$0.runOnUiThread(() -> storeBitmap(bitmap));
        // false lets Glide still deliver the bitmap to its target.
        return false;
    }

    private void storeBitmap(final Bitmap openGalleryPicker) {
        this.this$0.previewBitmap = openGalleryPicker;
        if (this$0.previewBitmap != null) {

            if (this$0.selectedPhoto == 1) {
                // The slot field and its Original field end up referencing the same copied bitmap,
                // while the view shows the loaded one.
                this$0.photo1Bitmap = EditFrameActivity.copyBitmap(this$0.previewBitmap);
                this$0.photo1Original = this$0.photo1Bitmap;
                this$0.photo1View.setImageBitmap(this$0.previewBitmap);
                // Clearing the pending flag marks this slot as filled.
                this$0.photo1Pending = false;
            }else {
                this$0.photo2Bitmap = EditFrameActivity.copyBitmap(this$0.previewBitmap);
                this$0.photo2Original = this$0.photo2Bitmap;
                this$0.photo2View.setImageBitmap(this$0.previewBitmap);
                this$0.photo2Pending = false;
            }
        }
    }
}
