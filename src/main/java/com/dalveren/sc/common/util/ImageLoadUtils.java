package com.dalveren.sc.common.util;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/** Image loading into views, through Glide. */
public final class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    /** Shows the image at the url or path in the view. */
    public static void load(@Nullable String url, @NonNull ImageView view) {
        Glide.with(view).load(url).into(view);
    }
}
