/*
 * Ends edit mode on the current sticker whenever the view it is attached to is touched. It always
 * returns false, so the touch still reaches the view's other handling.
 */
package com.privanex.photosuit;

import android.view.MotionEvent;
import android.view.View;

class TouchDeselectListener implements View.OnTouchListener {
    final EditFrameActivity this$0;
    TouchDeselectListener(final EditFrameActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (this.this$0.currentSticker != null) {
            this.this$0.currentSticker.setInEdit(false);
            return false;
        }
        return false;
    }
}
