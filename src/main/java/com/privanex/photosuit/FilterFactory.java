/*
 * Maps each entry of FilterType to a new GPUImage filter with fixed strengths, and each branch
 * builds a new object, so no two calls share a filter. Only the lookup case uses the Context, to
 * decode its colour table from the app's drawables. The enum's order matters beyond this class:
 * the adjust tests walk values() against a list of expected filter classes, index by index.
 */
package com.privanex.photosuit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.privanex.photo.suit.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * The GPUImage filter behind each effect of the effect strip.
 */
public class FilterFactory {
    /**
     * Adding, removing or moving a constant means changing the test's list of expected classes and
     * its count of 18 to match.
     */
    public enum FilterType {
        LOOKUP_AMATORKA, COLOR_BALANCE, CONTRAST, EMBOSS, EXPOSURE, FALSE_COLOR, GAMMA, HAZE,
        HIGHLIGHT_SHADOW, HUE, KUWAHARA, MONOCHROME, POSTERIZE, SATURATION, SEPIA, SHARPEN,
        TONE_CURVE, VIGNETTE
    }

    /**
     * A null type throws as soon as the switch reads it. VIGNETTE has no case of its own and is
     * reached through default, which would also catch any constant added later without a case.
     */
    public static GPUImageFilter create(Context context, FilterType filterType) {
        switch (filterType) {
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                // The lookup image is decoded again on every call, so each lookup filter holds its
                // own bitmap.
                lookupFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookupFilter;
            case COLOR_BALANCE:
                // Warmer midtones: more red, less blue.
                GPUImageColorBalanceFilter colorBalanceFilter = new GPUImageColorBalanceFilter();
                colorBalanceFilter.setMidtones(new float[] {0.3f, 0.0f, -0.3f});
                return colorBalanceFilter;
            case CONTRAST:
                // GPUImage's contrast scales each channel's distance from mid-grey, so 1.0 is no
                // change and 1.5 stretches that distance by half again.
                return new GPUImageContrastFilter(1.5f);
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case EXPOSURE:
                // Exposure multiplies colour by 2 to the given power, so 0 is neutral and 0.5
                // brightens by about 1.41 times.
                return new GPUImageExposureFilter(0.5f);
            case FALSE_COLOR:
                return new GPUImageFalseColorFilter();
            case GAMMA:
                // Gamma raises each channel to this power, so 1.0 is neutral and 1.5 darkens the
                // middle: 0.5 becomes about 0.35.
                return new GPUImageGammaFilter(1.5f);
            case HAZE:
                return new GPUImageHazeFilter();
            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter(0.5f, 0.5f);
            case HUE:
                // The hue is rotated by 90 degrees.
                return new GPUImageHueFilter(90.0f);
            case KUWAHARA:
                // The argument is the radius of the area the filter averages over.
                return new GPUImageKuwaharaFilter(3);
            case MONOCHROME:
                return new GPUImageMonochromeFilter();
            case POSTERIZE:
                // Each channel is cut down to five levels.
                return new GPUImagePosterizeFilter(5);
            case SATURATION:
                // 1.0 keeps the saturation as it is, so 1.5 strengthens colours by half.
                return new GPUImageSaturationFilter(1.5f);
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case SHARPEN:
                return new GPUImageSharpenFilter(1.0f);
            case TONE_CURVE:
                // Lifts the midtones.
                GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
                // Both ends stay fixed, while an input of 0.5 comes out as 0.7 and values between
                // follow the curve.
                toneCurveFilter.setRgbCompositeControlPoints(new PointF[] {new PointF(0.0f, 0.0f), new PointF(0.5f, 0.7f), new PointF(1.0f, 1.0f)});
                return toneCurveFilter;
            default:
                return new GPUImageVignetteFilter();
        }
    }
}
