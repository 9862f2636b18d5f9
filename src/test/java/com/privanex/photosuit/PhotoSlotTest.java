/*
 * Robolectric tests of filling the editor's two photo slots. A picture can come through the album
 * screen that a slot touch opens, or through a gallery app answering an image pick. A cancelled
 * pick and a picture deleted before it loads are also covered. Three of the four tests write a 640
 * by 480 green PNG, route it to a slot, and then check that slot's bitmap, its pending flag and
 * that the other slot stays empty.
 */
package com.privanex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;

import com.privanex.photo.suit.R;
import com.sangcomz.fishbun.ui.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSlotTest {
    /**
     * The picture is solid in this colour, so a single pixel is enough to prove the right image
     * arrived.
     */
    private static final int GREEN = 0xFF2E7D32;

    /** A touch on slot 1, through the frame that lies over it. */
    private static Intent touchSlot1(EditFrameActivity editor) {
        Ui.tap(editor.mainContentLayout, 20, editor.mainContentLayout.getHeight() / 2f);
        // The touch must start the album screen, and its intent is returned so the caller can run
        // the album against it.
        Intent album = shadowOf(editor).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        return album;
    }

    /** Writes a picture into Pictures, touches slot 1 and picks it in the album: the album's answer. */
    private static Intent pickInAlbum(EditFrameActivity editor, File picture) throws Exception {
        // mkdirs creates the Pictures folder if the test storage doesn't have it yet.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Ui.solid(640, 480, GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent albumIntent = touchSlot1(editor);
        assertEquals(1, editor.selectedPhoto);
        // The album is built from the exact intent the editor sent, so it runs with the editor's
        // settings.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        GridView grid = (GridView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        Ui.idle();
        // A count of one means the album found the file written above and nothing else.
        assertEquals(1, grid.getCount());
        // Picking the only item must finish the album with RESULT_OK, and its result intent is
        // what the editor is then given.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        return shadowOf(album).getResultIntent();
    }

    private static File inPictures(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    }

    @Test
    public void pickedPictureFillsTheTouchedSlot() throws Exception {
        EditFrameActivity editor = Ui.editor();
        // The album's answer is passed straight to onActivityResult with code 27, not through
        // receiveResult.
        editor.onActivityResult(27, Activity.RESULT_OK, pickInAlbum(editor, inPictures("green.png")));
        Ui.waitFor(() -> editor.photo1Bitmap != null);
        // The full 640 by 480 size comes through, and the centre pixel (320, 240) is the green
        // that was written.
        assertEquals(640, editor.photo1Bitmap.getWidth());
        assertEquals(480, editor.photo1Bitmap.getHeight());
        assertEquals(GREEN, editor.photo1Bitmap.getPixel(320, 240));
        assertFalse(editor.photo1Pending);
        assertNull(editor.photo2Bitmap);
    }

    @Test
    public void pictureGoneBeforeLoadingIsReportedAndLeavesTheSlotEmpty() throws Exception {
        EditFrameActivity editor = Ui.editor();
        File picture = inPictures("gone.png");
        Intent picked = pickInAlbum(editor, picture);
        // Deleting the file between the album's answer and the editor's handling leaves a result
        // that points at nothing.
        assertTrue(picture.delete());
        editor.onActivityResult(27, Activity.RESULT_OK, picked);
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The editor reports the missing file with a toast and leaves slot 1 empty.
        assertEquals("File Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(editor.photo1Bitmap);
    }

    @Test
    public void cancelledPickLeavesTheSlotPending() {
        EditFrameActivity editor = Ui.editor();
        Intent albumIntent = touchSlot1(editor);
        // Touching the slot alone doesn't mark it pending; only the cancelled answer does, and a
        // later touch still opens the album.
        assertFalse(editor.photo1Pending);
        shadowOf(editor).receiveResult(albumIntent, Activity.RESULT_CANCELED, null);
        assertTrue(editor.photo1Pending);
        touchSlot1(editor);
    }

    @Test
    public void galleryAppPickGoesThroughEasyImageIntoSlot2() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Ui.solid(640, 480, GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        // Registers a gallery activity for an image pick, so the ACTION_PICK intent that the
        // gallery button sends can resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, gallery);

        EditFrameActivity editor = Ui.editor();
        // Setting selectedPhoto to 2 is what routes the picked picture to slot 2 rather than slot
        // 1.
        editor.selectedPhoto = 2;
        editor.findViewById(R.id.ivGallery).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // The gallery answers with a file URI pointing to the picture in app storage.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Ui.waitFor(() -> editor.photo2Bitmap != null);
        assertEquals(GREEN, editor.photo2Bitmap.getPixel(10, 10));
        assertFalse(editor.photo2Pending);
        assertNull(editor.photo1Bitmap);
    }
}
