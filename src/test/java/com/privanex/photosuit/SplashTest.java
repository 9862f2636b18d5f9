/*
 * Checks the launch path with Robolectric. The manifest's launcher intent points at Splash. With
 * write-storage permission granted, Splash waits about three seconds of main-looper time, starts
 * SelectFrameActivity and finishes, and the chooser then shows a strip of 36 frames. When the
 * permission is denied through onRequestPermissionsResult, Splash finishes without starting
 * anything further. Time moves only when the main looper is idled, so every delay here is looper
 * time, not wall time.
 */
package com.privanex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.privanex.photo.suit.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** The app's start, from the manifest's launcher until the frame chooser is on screen. */
    @Test
    public void grantedStorageOpensTheFrameChooserAfterThreeSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, so Splash already sees it during
        // setup and does not ask for it.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Idling 2900 ms and then 200 ms more brackets the three-second delay: nothing has started
        // at 2.9 s, and the chooser intent is out by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(SelectFrameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The chooser is built from the captured intent, so it receives whatever extras Splash put
        // on it.
        SelectFrameActivity chooser = Robolectric.buildActivity(SelectFrameActivity.class, next).setup().get();
        RecyclerView strip = chooser.findViewById(R.id.mRecycleview);
        assertTrue(strip.isShown());
        assertEquals(36, strip.getAdapter().getItemCount());
        System.out.println("Started: " + chooser.getSupportActionBar().getTitle() + ", " + strip.getAdapter().getItemCount() + " frames on screen");
    }

    @Test
    public void deniedStorageClosesTheSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertFalse(CouplePhotoApplication.storageGranted);
        // The denial is delivered straight to the callback, as the system would after the user
        // refuses.
        splash.onRequestPermissionsResult(1, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        ShadowActivity shadow = shadowOf(splash);
        // Setup found no grant and requested the permission, which Robolectric records as a
        // started activity. That record must be consumed before the check below can prove nothing
        // else was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        // Four seconds is past the three-second delay, so a pending start of the chooser would
        // show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadow.getNextStartedActivity());
    }
}
