// Stand-in for the flask colour picker, which no registry here serves: told of each swatch tapped.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
