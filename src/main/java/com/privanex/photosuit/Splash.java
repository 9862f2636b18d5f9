/*
 * Shows a splash screen, initializes mobile ads and checks storage permission, then runs
 * SplashLaunchRunnable after splashDurationMs. The runnable is posted in onResume and removed in
 * onPause, so leaving the screen cancels the launch and returning restarts the full delay. The
 * permission outcome is stored in CouplePhotoApplication.storageGranted, and denial closes the
 * activity.
 */
package com.privanex.photosuit;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.privanex.photo.suit.R;
import com.google.android.gms.ads.MobileAds;

public class Splash extends Activity {

    Runnable pendingLaunch;
    long splashDurationMs = 3000;

    Handler handler = new Handler();

    /**
     * From API 23, returns true if write permission is held (0 means granted). Otherwise it
     * requests write and read with code 1 and returns false until onRequestPermissionsResult.
     * Older versions grant at install, so true.
     */
    public boolean hasStoragePermission()
    {
        if( Build.VERSION.SDK_INT >= 23)
        {
            if( (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE" )) == 0)
            {
                return true;
            }
            ActivityCompat.requestPermissions(this,new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"} , 1);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        CouplePhotoApplication.storageGranted = hasStoragePermission();
        this.pendingLaunch = new SplashLaunchRunnable(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.pendingLaunch != null) {
            this.handler.removeCallbacks(this.pendingLaunch);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, so the flag stays as it was; only the
        // first entry, write permission, decides.
        if (grantResults.length <= 0) {
            return;
        }
        if (grantResults[0] == 0) {
            CouplePhotoApplication.storageGranted = true;
        } else {
            CouplePhotoApplication.storageGranted = false;
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.pendingLaunch != null) {
            this.handler.postDelayed(this.pendingLaunch, this.splashDurationMs);
        }
    }
}
