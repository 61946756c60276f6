// Stand-in for the SDK's hidden-string decoder. The module's hidden strings stay hidden: this decodes
// nothing and hands the text back as it was given, so the lookups that use them find nothing.
package com.dalveren.shpssdk.util;

public final class StringDecoder {

    public static String decode(String data, String key) {
        return data;
    }
}
