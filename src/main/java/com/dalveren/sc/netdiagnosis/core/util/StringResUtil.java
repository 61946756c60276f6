/*
 * Resolves string resources, with any format arguments, through the context held by NetDiagnosis;
 * getString simply forwards to getString2.
 */
package com.dalveren.sc.netdiagnosis.core.util;

import androidx.annotation.StringRes;

import com.dalveren.sc.netdiagnosis.core.NetDiagnosis;

/**
 * 获取文字资源
 *
 */
public class StringResUtil {
    
    public static String getString2(@StringRes int resId, Object... formatArgs) {
        return NetDiagnosis.getInstance().getContext2().getString(resId, formatArgs);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return getString2(resId, formatArgs);
    }
}
