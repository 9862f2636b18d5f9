/*
 * Resizes the text dialog's input text as the discrete seek bar moves. The progress is used
 * directly as the size, which setTextSize reads in scaled pixels, so a progress of 20 gives 20sp.
 */
package com.privanex.photosuit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class TextSizeSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    final EditFrameActivity.TextDialog this$1;

    TextSizeSeekListener(final EditFrameActivity.TextDialog this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onStartTrackingTouch(final DiscreteSeekBar discreteSeekBar) {
    }

    @Override
    public void onProgressChanged(final DiscreteSeekBar discreteSeekBar, final int textSize, final boolean fromUser) {
        this.this$1.textInput.setTextSize(textSize);
    }

    @Override
    public void onStopTrackingTouch(final DiscreteSeekBar discreteSeekBar) {
    }
}
