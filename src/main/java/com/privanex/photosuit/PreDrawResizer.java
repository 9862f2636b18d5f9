/*
 * Sizes the frame layout once, just before the frame image is first drawn. The content layout gets
 * a fixed width from the twofourzero dimension and a height that keeps the frame drawable's aspect
 * ratio. The two-view row gets the same width, and each photo half and its image view gets half of
 * it.
 */
package com.privanex.photosuit;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.privanex.photo.suit.R;

class PreDrawResizer implements ViewTreeObserver.OnPreDrawListener {
    final EditFrameActivity this$0;
    PreDrawResizer(final EditFrameActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only once, so later layout passes do not reapply
        // the sizes.
        this.this$0.frameImage.getViewTreeObserver().removeOnPreDrawListener(this);
        final int intrinsicWidth = this.this$0.frameImage.getDrawable().getIntrinsicWidth();
        final int intrinsicHeight = this.this$0.frameImage.getDrawable().getIntrinsicHeight();
        final int width = (int)this.this$0.getResources().getDimension(R.dimen.twofourzero);
        // Example: a width of 480 px with a 1000x1500 drawable gives a height of 480*1500/1000 =
        // 720; multiplying before dividing keeps the integer ratio from truncating to 1.
        final ViewGroup.LayoutParams layoutParams = this.this$0.mainContentLayout.getLayoutParams();
        // The height keeps the frame's shape at the fixed width.
        layoutParams.height = width * intrinsicHeight / intrinsicWidth;
        layoutParams.width = width;
        this.this$0.mainContentLayout.setLayoutParams(layoutParams);
        final ViewGroup.LayoutParams layoutParams2 = this.this$0.twoViewLayout.getLayoutParams();
        layoutParams2.width = width;
        this.this$0.twoViewLayout.setLayoutParams(layoutParams2);
        final ViewGroup.LayoutParams layoutParams3 = this.this$0.imgOneLayout.getLayoutParams();
        // Integer division drops an odd pixel: a width of 481 gives halves of 240.
        final int halfWidth = width / 2;
        layoutParams3.width = halfWidth;
        this.this$0.imgOneLayout.setLayoutParams(layoutParams3);
        final ViewGroup.LayoutParams layoutParams4 = this.this$0.imgTwoLayout.getLayoutParams();
        layoutParams4.width = halfWidth;
        this.this$0.imgTwoLayout.setLayoutParams(layoutParams4);
        this.this$0.photo1View.getLayoutParams().width = halfWidth;
        this.this$0.photo1View.requestLayout();
        this.this$0.photo2View.getLayoutParams().width = halfWidth;
        this.this$0.photo2View.requestLayout();
        // Returning true lets this draw go ahead; the new sizes take effect on the next layout
        // pass.
        return true;
    }
}
