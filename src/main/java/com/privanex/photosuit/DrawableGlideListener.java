/*
 * Observes Glide drawable loads for a recycler adapter's rows. Both callbacks return false, which
 * tells Glide the event was not consumed, so Glide still places the loaded image on the target or
 * applies its own error handling.
 */
package com.privanex.photosuit;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class DrawableGlideListener implements RequestListener<Drawable> {
    /**
     * Adapter that created the request; held but not read by either callback.
     */
    final RecyclerView.Adapter<?> this$1;
    DrawableGlideListener(final RecyclerView.Adapter<?> this$1) {
        this.this$1 = this$1;
    }
    @Override
    public boolean onResourceReady(final Drawable drawable, final Object o, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object o, final Target<Drawable> target, final boolean isFirstResource) {
        return false;
    }
}
