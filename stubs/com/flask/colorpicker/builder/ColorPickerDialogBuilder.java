// Stand-in for the flask colour picker, which no registry here serves: a dialog of `density` colour
// swatches around the hue circle in one row. A tap selects a swatch and tells the
// OnColorSelectedListener; the positive button hands the selected colour on.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final LinearLayout swatchRow;
    private int selectedColor;
    private int density = 10;
    private OnColorSelectedListener colorSelectedListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        swatchRow = new LinearLayout(context);
        builder.setView(swatchRow);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    /**
     * The wheel type is ignored here, whereas the flask library's builder uses it to choose how
     * its colour wheel is drawn.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /**
     * In the flask library, density shapes the colour wheel. Here it is only the number of
     * swatches in one row, spaced evenly around the hue circle.
     */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.onClick(dialog, selectedColor, null));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        int size = (int) (32 * swatchRow.getResources().getDisplayMetrics().density);
        for (int i = 0; i < density; i++) {
            int color = Color.HSVToColor(new float[] {360f * i / density, 1f, 1f});
            View swatch = new View(swatchRow.getContext());
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            swatch.setOnClickListener(v -> {
                select(color);
                if (colorSelectedListener != null) {
                    colorSelectedListener.onColorSelected(color);
                }
            });
            swatchRow.addView(swatch, new LinearLayout.LayoutParams(0, size, 1f));
        }
        select(selectedColor);
        return builder.create();
    }

    /** The selected swatch is shown whole, the others faded. */
    private void select(int color) {
        selectedColor = color;
        for (int i = 0; i < swatchRow.getChildCount(); i++) {
            View swatch = swatchRow.getChildAt(i);
            swatch.setAlpha(swatch.getTag().equals(color) ? 1f : 0.4f);
        }
    }
}
