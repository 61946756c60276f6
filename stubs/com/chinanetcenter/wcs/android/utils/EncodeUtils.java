// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) EncodeUtils: URL-safe Base64.
package com.chinanetcenter.wcs.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncodeUtils {

    public static String urlsafeEncodeString(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static byte[] urlsafeDecode(String encoded) {
        return Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String urlsafeDecodeString(String encoded) {
        return new String(urlsafeDecode(encoded), StandardCharsets.UTF_8);
    }
}
