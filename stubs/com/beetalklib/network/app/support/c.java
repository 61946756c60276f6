// Stand-in for the long-link library's logger (shrinker name `support.c`; c() is its instance,
// b(msg) logs a line).
package com.beetalklib.network.app.support;

import android.util.Log;

public final class c {

    private static final c INSTANCE = new c();

    private c() {
    }

    public static c c() {
        return INSTANCE;
    }

    public void b(String message) {
        Log.d("TcpProcessor", message == null ? "null" : message);
    }
}
