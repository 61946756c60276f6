/*
 * Tests a URL string and reports whether it matches, as a boolean.
 */
package com.dalveren.android.hybrid.config;

public interface UrlMatcher {
    boolean matches(String url);
}
