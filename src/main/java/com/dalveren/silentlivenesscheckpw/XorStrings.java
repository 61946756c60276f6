package com.dalveren.silentlivenesscheckpw;

import com.dalveren.antifraud.stringguard.xor.XorDecoder;

public final class XorStrings {
    // Decodes the obfuscated string constants of this module
    public static final XorDecoder xorDecoder = new XorDecoder();

    public static String decode(final String input) {
        return xorDecoder.decode(input, "xxxxxxxx");
    }
}
