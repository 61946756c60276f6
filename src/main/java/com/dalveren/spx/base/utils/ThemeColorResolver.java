/*
 * Reads one colour attribute from a style resource through Android's styled-attribute lookup.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class ThemeColorResolver {
    public static final int[] attrIndices = new int[1];

    /**
     * 解析指定样式属性上的颜色值。
     *
     * @param context 上下文信息，不能为空
     * @param styleResId 样式资源 ID
     * @param attrResId 样式属性 ID
     * @return 颜色值
     */
    @ColorInt
    public static int resolveColorAttr(@NonNull Context context, @StyleRes int styleResId, @AttrRes int attrResId) {
        // The one-element array is reused on every call. The attribute goes in slot 0, which is
        // why the colour is read at index 0.
        attrIndices[0] = attrResId;
        TypedArray typedArray = context.obtainStyledAttributes(styleResId, attrIndices);
        try {
            // Returns 0 when the style does not define the attribute.
            return typedArray.getColor(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if getColor throws.
            typedArray.recycle();
        }
    }
}
