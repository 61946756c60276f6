/*
 * Static helpers for an inline int wrapper: construction, hashing and equality all use the raw int
 * unchanged, and toString prints it as MessageType(type=n).
 */
package com.dalveren.apm.looper.meta;

import kotlin.jvm.JvmInline;

@JvmInline
public final class MessageType2 {
    public static int constructorImpl(int type) {
        return type;
    }

    public static final boolean equalsImpl(int type, int other) {
        return type == other;
    }

    public static int hashCodeImpl(int type) {
        return type;
    }

    public static String toStringImpl(int type) {
        return "MessageType(type=" + type + ")";
    }
}
