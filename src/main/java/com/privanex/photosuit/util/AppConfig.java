package com.privanex.photosuit.util;

import java.util.ArrayList;
import java.util.Arrays;

public class AppConfig {
    /**
     * The folder under external storage that saved pictures go to, also the start of their names.
     */
    public static final String saveFolder = "CouplePhotoFrame";

    /**
     * The names of the sticker drawables, in the sticker bar's order.
     */
    public static ArrayList<String> stickerList() {
        return new ArrayList<>(Arrays.asList("sticker_circle", "sticker_square", "sticker_triangle", "sticker_diamond", "sticker_ring"));
    }
}
