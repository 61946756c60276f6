/*
 * Turns encoded strings into plain text by passing each one to a single shared XorStringGuard
 * along with a fixed key.
 */
package com.dalveren.livenesscheckaurora;

import com.dalveren.antifraud.stringguard.xor.XorStringGuard;

public final class StringDecoder {

    public static final XorStringGuard decoder = new XorStringGuard();

    public static String decode(String data) {
        return decoder.decode(data, "xxxxxxxx");
    }
}
