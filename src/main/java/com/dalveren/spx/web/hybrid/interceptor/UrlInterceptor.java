/*
 * Contract that decides, from a context and a URL, whether that URL is intercepted.
 */
package com.dalveren.spx.web.hybrid.interceptor;

import android.content.Context;

public interface UrlInterceptor {
    boolean shouldIntercept(Context context, String url);
}
