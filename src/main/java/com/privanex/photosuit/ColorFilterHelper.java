package com.privanex.photosuit;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;

/**
 * Brightness for the bar's position: 0 leaves the photo as it is, each step adds one to red, green
 * and blue. The bar's max of 255 keeps the sum a colour.
 */
class ColorFilterHelper {
    static ColorFilter colorFilterFor(int progress) {
        return new LightingColorFilter(Color.WHITE, Color.rgb(progress, progress, progress));
    }
}
