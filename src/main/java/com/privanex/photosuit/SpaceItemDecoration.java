package com.privanex.photosuit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space after each item of a horizontal list.
 */
class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
    }
}
