package com.privanex.photosuit;

import android.app.Application;

/**
 * The app's Application. It holds whether storage access is granted, which Splash sets.
 */
public class CouplePhotoApplication extends Application {
    public static boolean storageGranted;
}
