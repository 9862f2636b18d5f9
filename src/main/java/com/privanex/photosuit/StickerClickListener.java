/*
 * Adds a sticker overlay when a sticker row is tapped. The row's current position picks a name
 * from the adapter's stickerNames, getDrawableId turns it into a drawable id, and addOverlay
 * places it. The activity comes from the view's context.
 */
package com.privanex.photosuit;

import android.view.View;

class StickerClickListener implements View.OnClickListener {
    final EditFrameActivity.StickerAdapter.StickerViewHolder this$1;
    final EditFrameActivity.StickerAdapter val$adapter;

    StickerClickListener(final EditFrameActivity.StickerAdapter.StickerViewHolder this$1, final EditFrameActivity.StickerAdapter val$adapter) {
        this.this$1 = this$1;
        this.val$adapter = val$adapter;
    }

    @Override
    public void onClick(View view) {
        EditFrameActivity activity = (EditFrameActivity) view.getContext();
        activity.addOverlay(activity.getDrawableId(this.val$adapter.stickerNames.get(this.this$1.getAdapterPosition())), null);
    }
}
