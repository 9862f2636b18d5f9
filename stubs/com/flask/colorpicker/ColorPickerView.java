// Stand-in for the flask colour picker, which no registry here serves: only the wheel types, since
// the stand-in's dialog lays its swatches out in one row whatever the type.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER
    }
}
