package com.dalveren.apm.looper.meta;

import kotlin.jvm.JvmInline;

/**
 * An inline class: the int is the value itself, so the constructor and hashCode return it
 * unchanged.
 */
@JvmInline
public final class MessageType2 {
    public static int constructorImpl(int i) {
        return i;
    }

    public static final boolean equalsImpl(int i, int other) {
        return i == other;
    }

    public static int hashCodeImpl(int i) {
        return i;
    }

    public static String toStringImpl(int i) {
        return "MessageType(type=" + i + ")";
    }
}
