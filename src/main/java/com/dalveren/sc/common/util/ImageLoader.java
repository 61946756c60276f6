package com.dalveren.sc.common.util;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    private ImageLoader() {
    }

    /** Loads the image at url into the view, showing errorRes when it cannot be loaded. */
    public static void load(@Nullable String url, @DrawableRes int errorRes, @NonNull ImageView imageView) {
        Glide.with(imageView).load(url).error(errorRes).into(imageView);
    }
}
