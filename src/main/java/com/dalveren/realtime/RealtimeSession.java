package com.dalveren.realtime;

/**
 * Holds no state, and its only method never returns normally.
 */
public final class RealtimeSession {
    // Always throws a NullPointerException.
    public final String getToken() {
        throw null;
    }
}
