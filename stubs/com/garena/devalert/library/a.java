// Stand-in for the dev-alert library's alert entry (shrinker name `a`): c(tag, message) raises a
// developer alert; here it goes to the log as a warning.
package com.garena.devalert.library;

import android.util.Log;

public final class a {

    private a() {
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
