/*
 * Mutable box handing an OkHttpClient to Uploader.init; the field starts null.
 */
package com.dalveren.mms.mmsgenericuploader;

import okhttp3.OkHttpClient;

public class OkHttpHolder {
    public OkHttpClient client;
}
