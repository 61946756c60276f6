/*
 * OkHttpApi implementation marked SpearNoop that adds no monitoring: both builder methods hand the
 * builder back untouched, and custom returns parts that observe nothing.
 */
package com.dalveren.apm.base.api.okhttp

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.net.NetCodeResolver
import com.dalveren.apm.base.api.net.NetHeaderParser
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@SpearNoop
class OkHttpNoop : OkHttpApi {
  /**
   * Pairs the listener factory with no callbacks and the pass-through interceptor, so an
   * OkHttpEntry wired in still changes nothing about requests.
   */
  override fun custom(gsonParser: NetCodeResolver?, headerParser: NetHeaderParser?, logger: EventListener.Factory?): OkHttpEntry {
    return OkHttpEntry(NoopEventListenerFactory, NoopInterceptor)
  }

  /**
   * Keeps the interface default, whose resolver always returns null.
   */
  override fun customGsonParser(gsonParsers: List<String>): NetCodeResolver {
    return super.customGsonParser(gsonParsers)
  }

  override fun asmBuild(builder: OkHttpClient.Builder, eventListenerFactory: EventListener.Factory, interceptors: List<Interceptor>): OkHttpClient.Builder {
    return builder
  }

  /**
   * Returns the same builder with nothing added and ignores the parsers and the logger.
   */
  override fun inject(builder: OkHttpClient.Builder, gsonParser: NetCodeResolver?, headerParser: NetHeaderParser?, logger: EventListener.Factory?): OkHttpClient.Builder {
    return builder
  }
}
