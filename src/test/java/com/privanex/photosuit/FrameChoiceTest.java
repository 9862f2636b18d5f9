/*
 * Robolectric tests of choosing a frame: the chooser's strip and its Next item, the listener that
 * opens the editor once after an interstitial, the sizing of the editor's frame area, and the
 * editor's own frame strip. A frame is identified by the resource id that an ImageView's drawable
 * was created from.
 */
package com.privanex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privanex.photo.suit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameChoiceTest {
    /**
     * This reads the resource id that Robolectric recorded when the drawable was created.
     */
    private static int frameOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks Next in the menu and returns the started intent, failing unless that intent targets
     * the editor.
     */
    private static Intent next(SelectFrameActivity chooser) {
        shadowOf(chooser).clickMenuItem(R.id.next);
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertEquals(EditFrameActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void tappedFrameIsPreviewedAndHandedToTheEditor() {
        SelectFrameActivity chooser = Robolectric.buildActivity(SelectFrameActivity.class).setup().get();
        Ui.idle();
        RecyclerView strip = chooser.findViewById(R.id.mRecycleview);
        // The holder at position 3 shows f19, and both the preview and the "Drawable" extra must
        // then carry that id.
        strip.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(R.drawable.f19, frameOf(chooser.findViewById(R.id.ivFrame)));
        assertEquals(R.drawable.f19, next(chooser).getIntExtra("Drawable", 0));
    }

    @Test
    public void nextWithoutATapSendsTheFirstFrameAndUpGoesBack() {
        SelectFrameActivity chooser = Robolectric.buildActivity(SelectFrameActivity.class).setup().get();
        // Without a tap, the chooser hands the editor f0.
        assertEquals(R.drawable.f0, next(chooser).getIntExtra("Drawable", 0));
        shadowOf(chooser).clickMenuItem(android.R.id.home);
        assertTrue(chooser.isFinishing());
    }

    /**
     * A close while pendingEdit is false starts nothing. Once the flag is set, the close opens the
     * editor and clears the flag, so the failed load after it adds no second start, and the final
     * assertion finds no further intent.
     */
    @Test
    public void editorOpensOnceWhenTheInterstitialIsOver() {
        SelectFrameActivity chooser = Robolectric.buildActivity(SelectFrameActivity.class).setup().get();
        InterstitialLoadListener listener = new InterstitialLoadListener(chooser);
        listener.onAdClosed();
        assertNull(shadowOf(chooser).getNextStartedActivity());
        chooser.pendingEdit = true;
        listener.onAdClosed();
        listener.onAdFailedToLoad(null);
        assertEquals(EditFrameActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }

    /**
     * The frame drawable is 64 by 40 and the layout is 240 wide. Scaling by 240 / 64 = 3.75 gives
     * 40 × 3.75 = 150 for the height, so the area keeps the frame's own proportions.
     */
    @Test
    public void frameAreaKeepsTheShapeOfAFrameThatIsNotSquare() {
        EditFrameActivity editor = Robolectric.buildActivity(EditFrameActivity.class,
                new Intent().putExtra("Drawable", R.drawable.ivframe)).setup().get();
        Ui.idle();
        Drawable frame = editor.frameImage.getDrawable();
        assertEquals(64, frame.getIntrinsicWidth());
        assertEquals(40, frame.getIntrinsicHeight());
        assertEquals(240, editor.mainContentLayout.getWidth());
        assertEquals(150, editor.mainContentLayout.getHeight());
    }

    @Test
    public void editorSwapsTheFrameFromItsStrip() {
        EditFrameActivity editor = Ui.editor();
        // The editor under test starts on f5.
        assertEquals(R.drawable.f5, frameOf(editor.frameImage));
        editor.findViewById(R.id.ivFrameSelect).performClick();
        RecyclerView strip = editor.findViewById(R.id.mRecycleview);
        assertEquals(View.VISIBLE, strip.getVisibility());
        Ui.idle();
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(R.drawable.f1, frameOf(editor.frameImage));
        // A second click on the same tool hides the strip again.
        editor.findViewById(R.id.ivFrameSelect).performClick();
        assertEquals(View.GONE, strip.getVisibility());
    }
}
