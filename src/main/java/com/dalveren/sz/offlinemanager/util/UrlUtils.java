/*
 * Parses offline-package markers out of query strings and builds host-plus-path keys for URLs.
 */
package com.dalveren.sz.offlinemanager.util;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtils {

    public static String[] parseOfflineParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String[] params = null;
        String packageName = "";
        String parseUrl = "";
        String syncs = "";
        int index = url.indexOf("?");
        if (index > 0) {
            String suffix = url.substring(index + 1);
            params = suffix.split("&");
            for (String param : params) {
                // Splitting on '=' keeps only the text before any second '=', a pair with an empty
                // value is skipped, and a repeated key keeps its last value.
                String[] array = param.split("=");
                if (array != null && array.length > 1) {
                    switch (array[0]) {
                        case "_offline_app":
                            packageName = array[1].replace("_offline_app=", "");
                            break;
                        case "_offline_spa":
                            parseUrl = array[1].replace("_offline_spa=", "");
                            break;
                        case "_offline_sync":
                            syncs = array[1].replace("_offline_sync=", "");
                            break;
                    }
                }
            }
            if (TextUtils.isEmpty(packageName)) {
                return null;
            }
            return new String[]{packageName, parseUrl, syncs};
        }
        return null;
    }

    //以Host+Path作为url的key
    public static String getUrlKey(String url) {
        return getHostAndPath(url);
    }

    public static String getHostAndPath(String url) {
        Uri uri = Uri.parse(url);
        return uri.getHost() + uri.getPath();
    }

    public static boolean isHtmlUrl(String url) {
        // The check is case-sensitive and needs ".html" at the very end, so a query string or an
        // ".HTML" suffix gives false.
        return url.endsWith(".html");
    }
}
