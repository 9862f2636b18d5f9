package com.privanex.photosuit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Opens the editor once the ad shown for Next is over, or when it fails to load.
 */
class InterstitialLoadListener extends AdListener {
    final SelectFrameActivity this$0;
    InterstitialLoadListener(final SelectFrameActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onAdClosed() {
        openPendingEdit();
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        super.onAdFailedToLoad(error);
        openPendingEdit();
    }

    /**
     * Clearing the flag first means one tap on Next opens the editor only once.
     */
    private void openPendingEdit() {
        if (this$0.pendingEdit) {
            this$0.pendingEdit = false;
            this$0.startEditActivity();
        }
    }
}
