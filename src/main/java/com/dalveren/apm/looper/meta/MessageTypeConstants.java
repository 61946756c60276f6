/*
 * Defines four message type codes, 0 to 3, through MessageType2, whose constructor returns its
 * input, so each constant equals its plain int. The named aliases reuse these same four values,
 * for example TYPE_UI_DRAW is 3.
 */
package com.dalveren.apm.looper.meta;

public final class MessageTypeConstants {
    public static final MessageTypeConstants INSTANCE = new MessageTypeConstants();
    public static final int TYPE_0 = MessageType2.constructorImpl(0);
    public static final int TYPE_1 = MessageType2.constructorImpl(1);
    public static final int TYPE_2 = MessageType2.constructorImpl(2);
    public static final int TYPE_3 = MessageType2.constructorImpl(3);
    // Names the recorder uses: short runs merged together, 20-200 ms, over 200 ms, UI draw.
    public static final int TYPE_IDLE = TYPE_0;
    public static final int TYPE_SHORT_MESSAGE = TYPE_1;
    public static final int TYPE_LONG_MESSAGE = TYPE_2;
    public static final int TYPE_UI_DRAW = TYPE_3;

    /**
     * Getters exist only for the numbered constants; the named aliases are read as static fields.
     */
    public final int getType0() {
        return TYPE_0;
    }

    public final int getType3() {
        return TYPE_3;
    }

    public final int getType1() {
        return TYPE_1;
    }

    public final int getType2() {
        return TYPE_2;
    }
}
