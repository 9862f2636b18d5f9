package com.privanex.photosuit;

import android.view.View;

/**
 * Tapping a sticker thumbnail adds that sticker as a new overlay.
 */
class FrameClickListener implements View.OnClickListener {
    final EditFrameActivity.StickerAdapter.StickerViewHolder this$1;
    final EditFrameActivity.StickerAdapter val$adapter;

    FrameClickListener(final EditFrameActivity.StickerAdapter.StickerViewHolder this$1, final EditFrameActivity.StickerAdapter val$adapter) {
        this.this$1 = this$1;
        this.val$adapter = val$adapter;
    }

    @Override
    public void onClick(View view) {
        EditFrameActivity.StickerAdapter.StickerViewHolder stickerViewHolder = this.this$1;
        EditFrameActivity.StickerAdapter adapter = this.val$adapter;
        EditFrameActivity activity = (EditFrameActivity) view.getContext();
        // The name at this holder's entry is resolved to a drawable id. The name list must stay
        // aligned with the adapter's items, and null is passed as the second argument.
        activity.addOverlay(activity.getDrawableId(adapter.stickerNames.get(stickerViewHolder.getAdapterPosition())), null);
    }
}
