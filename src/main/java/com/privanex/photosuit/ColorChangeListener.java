package com.privanex.photosuit;

/**
 * Does nothing. Text color is set only through ColorPickCallback.
 */
class ColorChangeListener implements c.b.a.g {
    final EditFrameActivity.TextDialog this$1;
    ColorChangeListener(final EditFrameActivity.TextDialog this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void a(final int color) {
    }
}
