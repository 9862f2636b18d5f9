/*
 * Tints the selected photo live while the adjust seek bar moves. ColorFilterHelper maps the
 * progress to a filter, and the last progress is kept in a field.
 */
package com.privanex.photosuit;

import android.widget.SeekBar;

class SeekBarColorListener implements SeekBar.OnSeekBarChangeListener {
    int progress;
    final EditFrameActivity this$0;
    SeekBarColorListener(final EditFrameActivity activity) {
        this.this$0 = activity;
    }

    /**
     * A selectedPhoto of 1 targets the first photo view; any other value targets the second.
     */
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        this.progress = progress;
        ((this.this$0.selectedPhoto == 1) ? this$0.photo1View : this$0.photo2View).setColorFilter(ColorFilterHelper.colorFilterFor(progress));
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
