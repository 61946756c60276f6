/*
 * Holds one compile-time int constant, maximum_photo, that callers copy in when compiled.
 */
package com.dalveren.android.picturepicker;

public final class IntegerResources {
    public static final int maximum_photo = 0x7f0f0004;
}
