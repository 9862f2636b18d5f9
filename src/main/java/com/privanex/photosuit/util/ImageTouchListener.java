package com.privanex.photosuit.util;

import android.view.MotionEvent;
import android.view.View;

import com.privanex.photo.suit.R;
import com.privanex.photosuit.EditFrameActivity;

/**
 * A touch on a photo slot selects that slot, which opens the picker while the slot is empty.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private final EditFrameActivity activity;

    public ImageTouchListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.ivPhto) {
                activity.selectPhoto1();
            } else if (view.getId() == R.id.ivPhto2) {
                activity.selectPhoto2();
            }
        }
        return true;
    }
}
