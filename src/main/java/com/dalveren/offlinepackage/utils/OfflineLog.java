/*
 * Writes messages at error level under one fixed tag, and only after enabled has been set to true,
 * which is off by default.
 */
package com.dalveren.offlinepackage.utils;

import android.util.Log;

public class OfflineLog {

    public static boolean enabled = false;

    public static void log(String msg) {
        if (enabled) {
            msg = formatMessage(msg);

            Log.e("offlinepackage", msg);
        }
    }

    public static String formatMessage(String msg) {
        // Concatenation turns a null message into the text "null".
        return "" + msg;
    }

}
