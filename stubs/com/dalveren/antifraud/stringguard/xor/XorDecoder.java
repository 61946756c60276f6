// Stand-in for the anti-fraud library's hidden-string decoder (XorDecoder). The hidden strings stay hidden: this
// decodes nothing and hands the text back as it was given.
package com.dalveren.antifraud.stringguard.xor;

public class XorDecoder {

    public String decode(String data, String key) {
        return data;
    }
}
