/*
 * A shared, stateless joiner whose joinPaths decides by trimmed content but returns the untrimmed
 * inputs, adding at most the one separating slash.
 */
package com.dalveren.spx.kyc.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.text.StringsKt;

public final class PathJoiner {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final PathJoiner instance = new PathJoiner();

    /** 两段均非空白时以 / 拼接, 否则返回非空白的一段 */
    public final String joinPaths(String path0, String path1) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path0, path1}, this, changeQuickRedirect, false, 2053, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Two null inputs short-circuit to the empty string.
        if (path0 == null && path1 == null) {
            return "";
        }
        String trimmed0 = path0 != null ? StringsKt.trim((CharSequence) path0).toString() : null;
        boolean hasPath0 = trimmed0 != null ? trimmed0.length() > 0 : false;

        if (hasPath0) {
            String trimmed1 = path1 != null ? StringsKt.trim((CharSequence) path1).toString() : null;
            boolean hasPath1 = trimmed1 != null ? trimmed1.length() > 0 : false;

            if (hasPath1) {
                // The untrimmed originals are joined, so ("a/", " b") yields "a// b".
                return path0 + "/" + path1;
            }
        }

        // Reached when either segment is null or blank; path1 is tested again here because the
        // first test only ran when path0 had text.
        String trimmed1 = path1 != null ? StringsKt.trim((CharSequence) path1).toString() : null;
        boolean hasPath1 = trimmed1 != null ? trimmed1.length() > 0 : false;

        // For example, (" ", "b") gives "b" and ("a", null) gives "a". ("  ", "") returns path0 "
        // " unchanged, and null path0 with blank path1 gives "".
        return hasPath1 ? path1 : (path0 == null ? "" : path0);
    }

}
