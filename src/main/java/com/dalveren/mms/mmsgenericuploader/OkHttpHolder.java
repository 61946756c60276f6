package com.dalveren.mms.mmsgenericuploader;

import okhttp3.d0;

/**
 * Carries the HTTP client passed into Uploader.init.
 */
public class OkHttpHolder {
    public d0 client;
}
