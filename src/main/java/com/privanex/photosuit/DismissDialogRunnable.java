/*
 * Runnable that dismisses the edit activity's progress dialog; it reads the dialog field when run,
 * not when constructed.
 */
package com.privanex.photosuit;

class DismissDialogRunnable implements Runnable {
    final EditFrameActivity this$0;

    DismissDialogRunnable(final EditFrameActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        this.this$0.progressDialog.dismiss();
    }
}
