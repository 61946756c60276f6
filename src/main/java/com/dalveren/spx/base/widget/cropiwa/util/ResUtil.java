package com.dalveren.spx.base.widget.cropiwa.util;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Reads resources through the context it is given.
 */
public class ResUtil {

    private final Context context;

    public ResUtil(Context context) {
        this.context = context;
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    @ColorInt
    public int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
