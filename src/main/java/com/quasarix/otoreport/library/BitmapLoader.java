package com.quasarix.otoreport.library;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view in the background, decoded at the requested size so a large
 * picture does not take full-size memory.
 */
public class BitmapLoader {

    public static void loadInto(ImageView imageView, String url, int reqWidth, int reqHeight) {
        Glide.with(imageView)
                .load(url)
                .override(reqWidth, reqHeight)
                .into(imageView);
    }
}
