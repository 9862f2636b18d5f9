/*
 * Test helpers shared by the screen tests. They advance Robolectric's main looper, send synthetic
 * touches, open EditFrameActivity on a fixed frame, feed a photo into a slot without a real Glide
 * load, and render views to bitmaps for exact pixel checks. Callers idle after each action so
 * posted work runs before they assert.
 */
package com.privanex.photosuit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.privanex.photo.suit.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Drives the screens as a user would: the looper, touches, and Glide's background loads. */
final class Ui {
    static void idle() {
        // Runs every task due within the next 50 ms of looper time, including ones posted with a
        // short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets Glide's threads and the main looper run until the condition holds, for 5 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each round. 100 rounds of idling plus a 50 ms sleep cap
        // the wait at about 5 s of wall time, since background threads run on real time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // One final idle runs callbacks posted by whatever background result arrived last.
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all zero. Obtained events come from a pool, so
        // each one is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        // Dispatching to the parent lets it hit-test its children, as a real touch would.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        // A tap has no MOVE between down and up, so it selects rather than drags.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static EditFrameActivity editor() {
        // The "Drawable" extra carries the frame resource the editor opens with, here
        // R.drawable.f5.
        EditFrameActivity editor = Robolectric.buildActivity(EditFrameActivity.class,
                new Intent().putExtra("Drawable", R.drawable.f5)).setup().get();
        idle();
        return editor;
    }

    /** Hands a picked photo to the slot as Glide's bitmap load does. */
    static void putPhoto(EditFrameActivity editor, int slot, Bitmap photo) {
        // The slot is set before the call so the listener fills that slot.
        editor.selectedPhoto = slot;
        // Arguments follow Glide's RequestListener.onResourceReady: the bitmap, then null model,
        // target and data source, and true for first resource.
        new GlideBitmapListener(editor).onResourceReady(photo, null, null, null, true);
        idle();
    }

    static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static Bitmap draw(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean contains(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Matching is exact on ARGB, so pixels that are blended or partly transparent
                // never count.
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
