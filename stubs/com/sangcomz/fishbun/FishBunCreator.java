// Stand-in for FishBun, which no registry here serves: the album's settings. The stand-in's album is
// a plain grid, so it uses the count, the grid's span and the title; the other setters shape parts
// of the real album that it does not have.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;
import com.sangcomz.fishbun.ui.album.AlbumActivity;

public class FishBunCreator {
    /** The album that startAlbum opened last reads its settings here. */
    public static FishBunCreator current;

    public static final int ALBUM_REQUEST_CODE = 27;
    public static final String INTENT_PATH = "intent_path";

    private final Activity activity;
    public final ImageAdapter imageAdapter;
    public int maxCount = 10;
    public int pickerSpanCount = 4;
    public String actionBarTitle = "Album";

    FishBunCreator(Activity activity, ImageAdapter imageAdapter) {
        this.activity = activity;
        this.imageAdapter = imageAdapter;
    }

    public FishBunCreator setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public FishBunCreator setPickerSpanCount(int spanCount) {
        pickerSpanCount = spanCount;
        return this;
    }

    public FishBunCreator setActionBarTitle(String title) {
        actionBarTitle = title;
        return this;
    }

    public FishBunCreator setMinCount(int count) {
        return this;
    }

    public FishBunCreator setIsUseDetailView(boolean useDetailView) {
        return this;
    }

    public FishBunCreator setActionBarColor(int actionBarColor, int statusBarColor, boolean isStatusBarLight) {
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int color) {
        return this;
    }

    public FishBunCreator setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        return this;
    }

    public FishBunCreator setButtonInAlbumActivity(boolean isButton) {
        return this;
    }

    public FishBunCreator setCamera(boolean isCamera) {
        return this;
    }

    public FishBunCreator setReachLimitAutomaticClose(boolean isAutomaticClose) {
        return this;
    }

    public FishBunCreator setAllViewTitle(String title) {
        return this;
    }

    public FishBunCreator textOnImagesSelectionLimitReached(String text) {
        return this;
    }

    public FishBunCreator textOnNothingSelected(String text) {
        return this;
    }

    public void startAlbum() {
        current = this;
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class), ALBUM_REQUEST_CODE);
    }
}
