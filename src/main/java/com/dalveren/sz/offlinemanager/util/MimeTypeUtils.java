/*
 * Picks a MIME type from a URL's file extension by checking one suffix after another. It returns
 * null for null or empty input and text/plain when no suffix matches.
 */
package com.dalveren.sz.offlinemanager.util;

import android.text.TextUtils;

public class MimeTypeUtils {
    /**
     * Only all-lowercase or all-uppercase extensions match, and they must end the string, so
     * "logo.Png" and "app.js?v=3" both come back as text/plain.
     */
    public static String getMimeType(String url) {
        if(TextUtils.isEmpty(url)){
            return null;
        } else if (url.endsWith(".png") || url.endsWith(".PNG")) {
            return "image/png";
        } else if (url.endsWith(".bmp") || url.endsWith(".BMP")) {
            return "image/bmp";
        } else if (url.endsWith(".jpeg") || url.endsWith(".JPEG") || url.endsWith(".jpg") || url.endsWith(".JPG")) {
            return "image/jpeg";
        } else if (url.endsWith(".gif") || url.endsWith(".GIF")) {
            return "image/gif";
        } else if (url.endsWith(".json") || url.endsWith(".JSON")) {
            return "application/json";
        } else if (url.endsWith(".css") || url.endsWith(".CSS")) {
            return "text/css";
        }  else if (url.endsWith(".js") || url.endsWith(".JS")) {
            return "application/x-javascript";
        } else if (url.endsWith(".html") || url.endsWith(".HTML")) {
            return "text/html";
        }  else if (url.endsWith(".svg") || url.endsWith(".SVG")) {
            return "image/svg+xml";
        } else {
            return "text/plain";
        }
    }
}
