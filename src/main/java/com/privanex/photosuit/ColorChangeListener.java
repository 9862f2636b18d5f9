/*
 * Handles live color changes from the text dialog's color picker; the callback body is empty, so
 * browsing colors changes nothing until a color is confirmed.
 */
package com.privanex.photosuit;

import com.flask.colorpicker.OnColorSelectedListener;

class ColorChangeListener implements OnColorSelectedListener {
    final EditFrameActivity.TextDialog this$1;
    ColorChangeListener(final EditFrameActivity.TextDialog this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onColorSelected(final int color) {
    }
}
