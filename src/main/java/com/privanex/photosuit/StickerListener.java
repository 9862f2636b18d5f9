/*
 * Keeps the edit activity's overlay list and edit selection in step with one sticker's events.
 * Bringing a sticker to front moves it to the end of overlays, and removing it drops it from the
 * list and the layout. Selecting a sticker moves edit mode to it.
 */
package com.privanex.photosuit;

import com.privanex.photosuit.sticker.StickerView;

class StickerListener implements StickerView.StickerViewListener {
    final EditFrameActivity this$0;
    final StickerView val$sticker;
    StickerListener(final EditFrameActivity activity, final StickerView val$sticker) {
        this.this$0 = activity;
        this.val$sticker = val$sticker;
    }
    @Override
    public void onBringToFront(final StickerView stickerView) {
        final int index = this$0.overlays.indexOf(stickerView);
        // A sticker that is already last is already frontmost, so nothing moves.
        if (index == this$0.overlays.size() - 1) {
            return;
        }
        final StickerView removed = (StickerView) this$0.overlays.remove(index);
        this$0.overlays.add(this$0.overlays.size(), removed);
    }
    @Override
    public void onRemove() {
        this$0.overlays.remove(this.val$sticker);
        this$0.mainContentLayout.removeView(this.val$sticker);
    }
    @Override
    public void onSelected(final StickerView currentSticker) {
        // Requires currentSticker to be set already; the old sticker leaves edit mode first, so
        // only one sticker is in edit mode.
        this$0.currentSticker.setInEdit(false);
        this$0.currentSticker = currentSticker;
        this$0.currentSticker.setInEdit(true);
    }
}
