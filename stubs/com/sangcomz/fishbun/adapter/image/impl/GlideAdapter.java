// Stand-in for FishBun, which no registry here serves: album thumbnails loaded with Glide.
package com.sangcomz.fishbun.adapter.image.impl;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sangcomz.fishbun.adapter.image.ImageAdapter;

public class GlideAdapter implements ImageAdapter {
    @Override
    public void loadImage(ImageView target, Uri image) {
        Glide.with(target.getContext()).load(image).centerCrop().into(target);
    }
}
