/*
 * Applies the color the user confirms in the picker dialog to the text dialog's text. The dialog
 * handle and the array of offered colors are ignored; only the chosen color is used.
 */
package com.privanex.photosuit;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickCallback implements ColorPickerClickListener {
    final EditFrameActivity.TextDialog this$1;
    ColorPickCallback(final EditFrameActivity.TextDialog this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int selectedColor, final Integer[] allColors) {
        this.this$1.setTextColor(selectedColor);
    }
}
