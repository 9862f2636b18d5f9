// Stand-in for Google Mobile Ads, which no registry here serves: a failed load, which is every load.
package com.google.android.gms.ads;

public class LoadAdError {
}
