/*
 * Applies the font chosen in a spinner to the text dialog: the typeface is stored on the dialog
 * and set on its input field at once.
 */
package com.privanex.photosuit;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class FontSelectListener implements AdapterView.OnItemSelectedListener {
    final EditFrameActivity.TextDialog this$1;
    final List val$fontFiles;

    FontSelectListener(final EditFrameActivity.TextDialog this$1, final List val$fontFiles) {
        this.this$1 = this$1;
        this.val$fontFiles = val$fontFiles;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The file name at the selected position is loaded from the assets fonts folder, so the
        // list must follow the spinner's item order; position 2 loads "fonts/" plus the third
        // name.
        this.this$1.typeface = Typeface.createFromAsset(this.this$1.getContext().getAssets(), "fonts/" + this.val$fontFiles.get(position));
        this.this$1.textInput.setTypeface(this.this$1.typeface);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
