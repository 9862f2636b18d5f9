/*
 * Robolectric tests with native graphics, so drawn pixels can be read back, of the editor's adjust
 * tools. They cover the brightness bar, the rule that a tool needs a photo in the selected slot,
 * the filter factory's mapping, and flipping together with the None effect that restores the
 * original. Each test starts an editor, fills a slot or leaves it empty, clicks the tool's view,
 * and then checks pixels, toasts, dialogs and the editor's fields.
 */
package com.privanex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.privanex.photo.suit.R;

import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustTest {
    /**
     * Each of this grey's colour channels is 100, which the brightness sums below build on.
     */
    private static final int GREY = 0xFF646464;

    /**
     * One grey pixel is drawn through the colour filter set on slot 1's view and then read back.
     * At 100 the filter adds 100 to each channel, so 100 + 100 = 200. At 0 it adds nothing and the
     * grey returns unchanged. Slot 2 was never selected and keeps no filter.
     */
    @Test
    public void brightnessBarBrightensTheSelectedPhoto() {
        EditFrameActivity editor = Ui.editor();
        Ui.putPhoto(editor, 1, Ui.solid(40, 40, GREY));
        editor.findViewById(R.id.ivBraightness).performClick();
        SeekBar bar = editor.findViewById(R.id.seekBar1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // setProgress notifies the bar's change listener, so the new filter is already on the view
        // when the next line reads it.
        bar.setProgress(100);
        Bitmap pixel = Ui.solid(1, 1, GREY);
        Paint paint = new Paint();
        paint.setColorFilter(editor.photo1View.getColorFilter());
        // A fresh grey source is drawn over the target each time, so only the filter decides the
        // pixel's final colour.
        new Canvas(pixel).drawBitmap(Ui.solid(1, 1, GREY), 0, 0, paint);
        assertEquals(Color.rgb(200, 200, 200), pixel.getPixel(0, 0));
        assertNull(editor.photo2View.getColorFilter());
        bar.setProgress(0);
        paint.setColorFilter(editor.photo1View.getColorFilter());
        new Canvas(pixel).drawBitmap(Ui.solid(1, 1, GREY), 0, 0, paint);
        assertEquals(GREY, pixel.getPixel(0, 0));
    }

    /**
     * With no photo, brightness and flip each show a toast and the bar stays hidden. The effects
     * panel still opens, but sepia shows only a toast and no dialog. The second half shows that a
     * photo in the other slot doesn't count: the tool looks at the selected slot.
     */
    @Test
    public void everyToolAsksForAPhotoFirst() {
        EditFrameActivity editor = Ui.editor();
        editor.findViewById(R.id.ivBraightness).performClick();
        assertEquals("Set Image First", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.findViewById(R.id.seekBar1).getVisibility());
        editor.findViewById(R.id.ivFlip).performClick();
        assertEquals("Set Image First", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.ivEffeccts).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.scrollEffects).getVisibility());
        editor.findViewById(R.id.e_sepia).performClick();
        assertEquals("Set image first", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Slot 2 filled, then slot 1 touched and its pick cancelled: slot 1 is selected and empty.
        Ui.putPhoto(editor, 2, Ui.solid(40, 40, GREY));
        Ui.tap(editor.mainContentLayout, 20, editor.mainContentLayout.getHeight() / 2f);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(1, editor.selectedPhoto);
        editor.findViewById(R.id.e_sepia).performClick();
        // Three toasts came before this one, so a count of four means sepia was refused again for
        // the empty slot 1.
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The expected classes are listed in the enum's order, and the count of 18 catches a constant
     * added without a matching class here.
     */
    @Test
    public void filterFactoryGivesTheFilterOfEachType() {
        Class<?>[] expected = {GPUImageLookupFilter.class, GPUImageColorBalanceFilter.class,
            GPUImageContrastFilter.class, GPUImageEmbossFilter.class, GPUImageExposureFilter.class,
            GPUImageFalseColorFilter.class, GPUImageGammaFilter.class, GPUImageHazeFilter.class,
            GPUImageHighlightShadowFilter.class, GPUImageHueFilter.class, GPUImageKuwaharaFilter.class,
            GPUImageMonochromeFilter.class, GPUImagePosterizeFilter.class, GPUImageSaturationFilter.class,
            GPUImageSepiaToneFilter.class, GPUImageSharpenFilter.class, GPUImageToneCurveFilter.class,
            GPUImageVignetteFilter.class};
        EditFrameActivity editor = Ui.editor();
        FilterFactory.FilterType[] types = FilterFactory.FilterType.values();
        assertEquals(18, types.length);
        for (int i = 0; i < types.length; i++) {
            // The type's name serves as the failure message, so a mismatch says which entry broke.
            assertEquals(types[i].name(), expected[i], FilterFactory.create(editor, types[i]).getClass());
        }
    }

    /**
     * The test paints a red column at x = 0 of a 40 by 30 blue photo. Flipping should move that
     * column to x = 40 - 1 - 0 = 39 and leave blue at x = 0.
     */
    @Test
    public void flipMirrorsAndNoneRestoresTheOriginal() {
        EditFrameActivity editor = Ui.editor();
        Bitmap photo = Ui.solid(40, 30, Color.BLUE);
        for (int y = 0; y < 30; y++) {
            photo.setPixel(0, y, Color.RED);
        }
        Ui.putPhoto(editor, 1, photo);
        editor.findViewById(R.id.ivFlip).performClick();
        assertEquals(Color.RED, editor.photo1Bitmap.getPixel(39, 15));
        assertEquals(Color.BLUE, editor.photo1Bitmap.getPixel(0, 15));
        // The view must show the very bitmap object the editor keeps as photo1Bitmap, not a copy.
        assertSame(editor.photo1Bitmap, ((BitmapDrawable) editor.photo1View.getDrawable()).getBitmap());

        editor.findViewById(R.id.ivEffeccts).performClick();
        editor.findViewById(R.id.effect_none).performClick();
        // None puts back photo1Original, which still has red at x = 0, showing that the flip left
        // it untouched.
        assertSame(editor.photo1Original, ((BitmapDrawable) editor.photo1View.getDrawable()).getBitmap());
        assertEquals(Color.RED, editor.photo1Original.getPixel(0, 15));
        // A dialog is showing right after None is clicked, and it is closed once the main looper
        // has run for one second.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
