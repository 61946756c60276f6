/*
 * Helper whose constructor takes an Android Context.
 */
package com.dalveren.sc.startup.util;

import android.content.Context;

public class SPHelper {
    public SPHelper(Context context) {
    }
}
