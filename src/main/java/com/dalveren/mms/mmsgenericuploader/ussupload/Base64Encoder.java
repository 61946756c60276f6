/*
 * Encodes bytes as URL-safe Base64, using '-' and '_', with no line breaks.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import android.util.Base64;

public final class Base64Encoder {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
