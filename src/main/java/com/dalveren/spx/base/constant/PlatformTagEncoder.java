package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Turns a platform tag (the config's locale, e.g. "id") into the domain suffix that country's
 * hosts are served under, e.g. "co.id". Tags without a second-level suffix stay as they are.
 */
public final class PlatformTagEncoder {

    public static final PlatformTagEncoder INSTANCE = new PlatformTagEncoder();

    private PlatformTagEncoder() {
    }

    @NonNull
    public String encode(@NonNull String platformTag) {
        String tag = platformTag.toLowerCase(Locale.ROOT);
        switch (tag) {
            case "id":
            case "th":
                return "co." + tag;
            case "my":
            case "br":
            case "mx":
                return "com." + tag;
            default:
                return tag;
        }
    }
}
