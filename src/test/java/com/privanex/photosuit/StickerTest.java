/*
 * Drives sticker overlays in EditFrameActivity. Tapping an item in the sticker bar adds a
 * StickerView to mainContentLayout and to the overlays list, and makes it the current, editing
 * sticker. Touches sent to the main layout drag the selected sticker, select another by tapping
 * it, remove one through its delete handle, or leave edit mode when they hit empty frame. Edit
 * mode is read from rendered pixels, so GraphicsMode NATIVE is needed for real drawing.
 */
package com.privanex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privanex.photo.suit.R;
import com.privanex.photosuit.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    /** Only an overlay in edit mode draws its dark grey delete handle. */
    private static boolean inEdit(StickerView sticker) {
        return Ui.contains(Ui.draw(sticker), Color.DKGRAY);
    }

    private static StickerView addSticker(EditFrameActivity editor, int position) {
        RecyclerView bar = editor.findViewById(R.id.rv_sticker);
        // findViewHolderForAdapterPosition gives null until the bar has laid out its items, hence
        // the idle in editorWithStickerBar.
        bar.findViewHolderForAdapterPosition(position).itemView.performClick();
        Ui.idle();
        // A new sticker is appended, so the newest is the last overlay.
        return (StickerView) editor.overlays.get(editor.overlays.size() - 1);
    }

    private static EditFrameActivity editorWithStickerBar() {
        EditFrameActivity editor = Ui.editor();
        editor.findViewById(R.id.ivSticker).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_bottomview).getVisibility());
        // Lets the bar, just made visible, lay out its items before a holder is looked up.
        Ui.idle();
        return editor;
    }

    @Test
    public void stickersAreAddedSelectedMovedAndRemoved() {
        EditFrameActivity editor = editorWithStickerBar();
        RelativeLayout main = editor.mainContentLayout;
        StickerView first = addSticker(editor, 1);
        assertEquals(1, editor.overlays.size());
        assertSame(main, first.getParent());
        assertSame(first, editor.currentSticker);
        assertTrue(inEdit(first));

        // The same value serves as both x and y. The sticker is then dragged 80 px left, so it
        // ends centred on (middle - 80, middle).
        float middle = main.getWidth() / 2f;
        Ui.touch(main, MotionEvent.ACTION_DOWN, middle, middle);
        Ui.touch(main, MotionEvent.ACTION_MOVE, middle - 80, middle);
        Ui.touch(main, MotionEvent.ACTION_UP, middle - 80, middle);
        // Adding a second sticker takes edit mode away from the first.
        StickerView second = addSticker(editor, 0);
        assertFalse(inEdit(first));
        assertTrue(inEdit(second));

        // Tapping where the first sticker was dragged selects it again.
        Ui.tap(main, middle - 80, middle);
        assertSame(first, editor.currentSticker);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));
        // The first sticker started at index 0; selecting it moved it to the end of the list.
        assertSame(first, editor.overlays.get(1));

        // The delete handle sits on the 64 px sticker's top left corner.
        Ui.tap(main, middle - 80 - 30, middle - 30);
        // Removal takes the sticker out of the overlays list and detaches it from the layout.
        assertEquals(1, editor.overlays.size());
        assertSame(second, editor.overlays.get(0));
        assertNull(first.getParent());
    }

    @Test
    public void touchingTheFrameEndsEditMode() {
        EditFrameActivity editor = editorWithStickerBar();
        StickerView sticker = addSticker(editor, 2);
        // (5, 5) lies near the frame's corner, away from the sticker added at the middle.
        Ui.tap(editor.mainContentLayout, 5, 5);
        assertFalse(inEdit(sticker));
        assertEquals(1, editor.overlays.size());
    }
}
