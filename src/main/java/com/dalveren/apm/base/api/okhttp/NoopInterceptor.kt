/*
 * Interceptor that forwards each request unchanged and returns the response as received.
 */
package com.dalveren.apm.base.api.okhttp

import okhttp3.Interceptor
import okhttp3.Response

object NoopInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    return chain.proceed(chain.request())
  }
}
