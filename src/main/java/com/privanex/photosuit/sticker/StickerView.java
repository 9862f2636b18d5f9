/*
 * Draws one bitmap centred in the view and shifted by a drag offset, and in edit mode adds a white
 * border and a round grey handle centred on its top-left corner. A touch down on the handle asks
 * the listener to remove the sticker. A touch down on the bitmap reports selection and then
 * bring-to-front, and the moves that follow shift the offset step by step. A touch down anywhere
 * else is declined, so the rest of that gesture goes to the views beneath. A bitmap and a listener
 * must both be set before the view draws or is touched.
 */
package com.privanex.photosuit.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * An overlay of one bitmap, at first in the middle of the view. In edit mode it also shows a border
 * and a delete handle at its top left corner. Touches off the bitmap are left to the views under it.
 */
public class StickerView extends View {
    public interface StickerViewListener {
        void onBringToFront(StickerView stickerView);

        void onRemove();

        void onSelected(StickerView stickerView);
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is 12 dp in pixels, used both to paint the handle and as the radius of its hit test.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private StickerViewListener listener;
    /** How far dragging moved the bitmap from the middle. */
    private float offsetX;
    /**
     * This is the vertical part of the same drag offset.
     */
    private float offsetY;
    /**
     * These hold the previous event's position, so each move can add only the distance travelled
     * since then.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.DKGRAY);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerViewListener listener) {
        this.listener = listener;
    }

    /**
     * With a 300 px wide view and a 100 px wide bitmap this gives (300 - 100) / 2 = 100, plus the
     * drag offset.
     */
    private float left() {
        return (getWidth() - bitmap.getWidth()) / 2f + offsetX;
    }

    private float top() {
        return (getHeight() - bitmap.getHeight()) / 2f + offsetY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = left();
        float top = top();
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            canvas.drawRect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), borderPaint);
            // The circle is centred on the corner, so three quarters of it lie outside the bitmap.
            canvas.drawCircle(left, top, handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float left = left();
            float top = top();
            // The handle is tested before the bounds because its circle reaches past the corner.
            // At density 1, a touch 5 px above and left of the corner is hypot(5, 5) ≈ 7.1 px
            // away, within 12, so it removes the sticker.
            if (inEdit && Math.hypot(x - left, y - top) <= handleRadius) {
                listener.onRemove();
                return true;
            }
            // Returning false on the down event means this view receives nothing more from that
            // gesture.
            if (x < left || y < top || x > left + bitmap.getWidth() || y > top + bitmap.getHeight()) {
                return false;
            }
            listener.onSelected(this);
            listener.onBringToFront(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Because lastX and lastY are stored after every event, including the down, the first
            // move adds only its distance from where the finger landed.
            offsetX += x - lastX;
            offsetY += y - lastY;
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
