/*
 * Spear service contract for adding network monitoring to an OkHttp client builder. asmBuild takes
 * a ready listener factory and a list of interceptors. inject and custom take a status-code
 * resolver, a header parser and a logger factory instead. inject returns the builder, and custom
 * returns an OkHttpEntry.
 */
package com.dalveren.apm.base.api.okhttp

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.net.NetCodeResolver
import com.dalveren.apm.base.api.net.NetHeaderParser
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@SpearService
interface OkHttpApi {
  /**
   * @param builder OkHttp Client 构造器
   * @return OkHttpClient.Builder
   */
  fun asmBuild(
      builder: OkHttpClient.Builder,
      eventListenerFactory: EventListener.Factory,
      interceptors: List<Interceptor>
  ): OkHttpClient.Builder

  fun custom(gsonParser: NetCodeResolver?, headerParser: NetHeaderParser?, logger: EventListener.Factory?): OkHttpEntry

  /**
   * Default ignores gsonParsers and gives a resolver that returns null for every response, so no
   * status is resolved from any body.
   */
  fun customGsonParser(gsonParsers: List<String>) = object : NetCodeResolver {
    override fun resolveStatus(response: Response, statusCode: String, gsonPath: String): Int? = null
  }

  /**
   * @param builder OkHttp Client 构造器
   * @return OkHttpClient.Builder
   */
  fun inject(
      builder: OkHttpClient.Builder,
      gsonParser: NetCodeResolver? = null,
      headerParser: NetHeaderParser? = null,
      logger: EventListener.Factory? = null
  ): OkHttpClient.Builder
}
