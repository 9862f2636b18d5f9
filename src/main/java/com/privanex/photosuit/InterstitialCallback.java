/*
 * Resumes a save that was deferred behind an interstitial ad. Both closing the ad and failing to
 * load it open the save screen when savePending is set. The flag is cleared first, so one request
 * opens the screen only once.
 */
package com.privanex.photosuit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class InterstitialCallback extends AdListener {
    final EditFrameActivity this$0;
    InterstitialCallback(final EditFrameActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onAdClosed() {
        if (this$0.savePending) {
            this$0.savePending = false;
            this$0.openSaveScreen();
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (this$0.savePending) {
            this$0.savePending = false;
            this$0.openSaveScreen();
        }
    }
}
