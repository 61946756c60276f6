/*
 * Holds the current MMSImg in a volatile static field, so a reader on any thread sees the latest
 * assigned reference, which may be null.
 */
package com.dalveren.sz.endpoint.endpointservice.config;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.dalveren.sz.endpoint.endpointservice.model.MMSImg;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ImageConfigHolder {

    public volatile static MMSImg currentImg;

    @Nullable
    public static MMSImg getCurrentImg() {
        return currentImg;
    }
}
