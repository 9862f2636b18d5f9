package com.privanex.photosuit;

import android.content.Intent;

/**
 * Leaves the splash for the frame chooser once storage access is granted. Until then the splash
 * waits for the permission answer, and a denial closes it.
 */
class SplashLaunchRunnable implements Runnable {
    final Splash this$0;
    SplashLaunchRunnable(final Splash activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        if (CouplePhotoApplication.storageGranted) {
            this$0.startActivity(new Intent(this$0, SelectFrameActivity.class));
            this$0.finish();
        }
    }
}
