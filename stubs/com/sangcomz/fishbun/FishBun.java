// Stand-in for FishBun, which no registry here serves: the entry to the stand-in's album.
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

public class FishBun {
    private final Activity activity;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBunCreator setImageAdapter(ImageAdapter imageAdapter) {
        return new FishBunCreator(activity, imageAdapter);
    }
}
