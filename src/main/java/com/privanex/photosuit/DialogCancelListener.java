/*
 * Click handler for a button of a dialog owned by the text dialog; it runs no code of its own, so
 * only the dialog's default button handling applies.
 */
package com.privanex.photosuit;

import android.content.DialogInterface;

class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final EditFrameActivity.TextDialog this$1;
    DialogCancelListener(final EditFrameActivity.TextDialog this$1) {
        this.this$1 = this$1;
    }
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
