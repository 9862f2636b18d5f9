/*
 * Robolectric tests of saving. They check that the composed picture is written to the save folder,
 * scanned and shown on the save screen; that a failed write is reported; that the save screen
 * opens only once after an interstitial; and that back and Up close an open panel before leaving
 * the editor.
 */
package com.privanex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.privanex.photo.suit.R;
import com.privanex.photosuit.util.AppConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    /**
     * These are the colours of the test photo and of the sticker_square drawable, and the saved
     * file is searched for both.
     */
    private static final int PHOTO = 0xFF00897B;
    private static final int STICKER = 0xFF1E88E5;

    @Test
    public void saveWritesTheComposedPictureAndShowsIt() {
        EditFrameActivity editor = Ui.editor();
        Ui.putPhoto(editor, 1, Ui.solid(200, 200, PHOTO));
        // The square sticker is added as an overlay, with null as the second argument, the same
        // call the sticker strip makes.
        editor.addOverlay(editor.getDrawableId("sticker_square"), null);
        Ui.idle();
        shadowOf(editor).clickMenuItem(R.id.save);

        // After a single save, the folder under external storage holds exactly one file.
        File[] saved = new File(Environment.getExternalStorageDirectory(), AppConfig.saveFolder).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith(AppConfig.saveFolder));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved width equals the content layout's width, which ties the picture to that
        // layout's size.
        assertEquals(editor.mainContentLayout.getWidth(), picture.getWidth());
        assertTrue(Ui.contains(picture, PHOTO));
        assertTrue(Ui.contains(picture, STICKER));
        // The StickerView handle is painted DKGRAY, so the colour's absence shows that the handle
        // did not end up in the saved picture.
        assertFalse("the delete handle is left out", Ui.contains(picture, Color.DKGRAY));

        // The first broadcast is the media scan, and its data path must be the saved file.
        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(saved[0].getPath(), scan.getData().getPath());
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), started.getStringExtra("filepath123"));
        SaveActivity screen = Robolectric.buildActivity(SaveActivity.class, started).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivSaved)).getDrawable()).getBitmap();
        // Pixels at (120, 120) and (60, 120) match between the file and the screen, so the save
        // screen shows the file named in filepath123.
        assertEquals(picture.getPixel(120, 120), shown.getPixel(120, 120));
        assertEquals(picture.getPixel(60, 120), shown.getPixel(60, 120));
    }

    /**
     * After the failure only a toast follows: there is no scan broadcast and no save screen.
     */
    @Test
    public void failedWriteIsReportedAndNothingIsScannedOrShown() throws Exception {
        // A file where the save folder should be: the folder can't be made, nor the picture written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConfig.saveFolder).createNewFile());
        EditFrameActivity editor = Ui.editor();
        Ui.putPhoto(editor, 1, Ui.solid(200, 200, PHOTO));
        shadowOf(editor).clickMenuItem(R.id.save);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /**
     * Nothing starts while savePending is false. Once it is set, the failed load opens the save
     * screen and the close after it adds nothing, so only one intent is queued.
     */
    @Test
    public void saveScreenOpensOnceWhenTheInterstitialIsOver() {
        EditFrameActivity editor = Ui.editor();
        InterstitialCallback callback = new InterstitialCallback(editor);
        callback.onAdClosed();
        assertNull(shadowOf(editor).getNextStartedActivity());
        editor.savePending = true;
        callback.onAdFailedToLoad(null);
        callback.onAdClosed();
        assertEquals(SaveActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /**
     * With the effects panel open, back only hides the panel and the editor stays open; Up then
     * finishes the editor.
     */
    @Test
    public void backAndUpCloseTheOpenPanelThenLeave() {
        EditFrameActivity editor = Ui.editor();
        editor.findViewById(R.id.ivEffeccts).performClick();
        View effects = editor.findViewById(R.id.scrollEffects);
        assertEquals(View.VISIBLE, effects.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, effects.getVisibility());
        assertFalse(editor.isFinishing());
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());
    }
}
