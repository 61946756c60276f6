/*
 * Lists lowercase image file suffixes, each with its leading dot, including both .jpg and .jpeg.
 */
package com.dalveren.sz.endpoint.endpointservice.constant;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ImageFileExtensions {

    public static final String[] extensions = new String[]{".jpg", ".png", ".gif", ".webp", ".heif", ".avif", ".jpeg"};
}
