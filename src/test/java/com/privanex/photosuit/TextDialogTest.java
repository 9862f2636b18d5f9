/*
 * Covers the text dialog that ivText opens in EditFrameActivity. Typing, picking a font from the
 * spinner, bold, right alignment, size from the seek bar and a colour from the picker all restyle
 * the EditText as they happen, and OK turns the text into a StickerView overlay drawn in that
 * colour. OK with an empty field only shows a toast and keeps the dialog open; Cancel closes it
 * and adds nothing. The colour picker comes from the stubbed builder, so a colour is chosen by
 * tapping the swatch tagged with it.
 */
package com.privanex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Spinner;

import com.privanex.photo.suit.R;
import com.privanex.photosuit.sticker.StickerView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDialogTest {
    private static Dialog openTextDialog(EditFrameActivity editor) {
        editor.findViewById(R.id.ivText).performClick();
        Ui.idle();
        // The latest dialog is the one the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void styledRedTextBecomesAnOverlay() {
        EditFrameActivity editor = Ui.editor();
        Dialog dialog = openTextDialog(editor);
        EditText text = dialog.findViewById(R.id.tatootext);
        text.setText("Hello there");
        Spinner fonts = dialog.findViewById(R.id.buttonchange);
        Typeface first = text.getTypeface();
        // Moving off the spinner's first entry must swap the typeface; the selection callback is
        // posted, hence the idle.
        fonts.setSelection(1);
        Ui.idle();
        assertNotSame(first, text.getTypeface());
        dialog.findViewById(R.id.textstypebold).performClick();
        assertTrue(text.getTypeface().isBold());
        dialog.findViewById(R.id.aright).performClick();
        // The mask drops the vertical bits, so only the horizontal alignment is compared.
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        ((DiscreteSeekBar) dialog.findViewById(R.id.seekbarbrightness)).setProgress(40);
        // The seek bar value is applied as sp. At a scaledDensity of 2, for example, 40 gives 80
        // px.
        assertEquals(40 * editor.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);

        dialog.findViewById(R.id.imgtextcolor).performClick();
        Ui.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Swatch 0 has hue 0 at full saturation and value, which is exactly Color.RED for any
        // density. Its Integer tag equals the boxed Color.RED that findViewWithTag compares
        // against.
        picker.getWindow().getDecorView().findViewWithTag(Color.RED).performClick();
        // The positive button passes the selected colour to the dialog's listener, which recolours
        // the text.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals(Color.RED, text.getCurrentTextColor());

        dialog.findViewById(R.id.llokbutton).performClick();
        Ui.idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, editor.overlays.size());
        StickerView overlay = (StickerView) editor.overlays.get(0);
        overlay.setInEdit(false);
        // An overlay must contain at least one pixel exactly equal to red, so the colour has to
        // survive into the rendered sticker.
        assertTrue(Ui.contains(Ui.draw(overlay), Color.RED));
    }

    @Test
    public void okWithoutTextAndCancelAddNothing() {
        EditFrameActivity editor = Ui.editor();
        Dialog dialog = openTextDialog(editor);
        dialog.findViewById(R.id.llokbutton).performClick();
        // The empty-text check stops OK before any overlay is made, and the dialog stays open.
        assertEquals("Please write text.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.llcancelbutton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, editor.overlays.size());
    }
}
