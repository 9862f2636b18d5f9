// Stand-in for FishBun, which no registry here serves: loads one thumbnail of the album.
package com.sangcomz.fishbun.adapter.image;

import android.net.Uri;
import android.widget.ImageView;

public interface ImageAdapter {
    void loadImage(ImageView target, Uri image);
}
