// Stand-in for Google Mobile Ads, which no registry here serves: this build has no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** There is no ad service to set up. */
    public static void initialize(Context context, String appId) {
    }
}
