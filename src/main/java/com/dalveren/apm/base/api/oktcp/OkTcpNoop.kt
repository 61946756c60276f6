/*
 * OkTcpApi implementation marked SpearNoop: both builder methods return the builder untouched, and
 * custom yields a config of pass-through parts.
 */
package com.dalveren.apm.base.api.oktcp

import com.garena.oktcp.c
import com.garena.oktcp.d
import com.garena.oktcp.e
import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.net.NetHeaderParser
import com.dalveren.apm.base.api.net.NetMarker
import com.dalveren.apm.base.api.net.NetTag

@SpearNoop
class OkTcpNoop : OkTcpApi {
  /**
   * Creates a new interceptor on each call but reuses the single processor object; both return
   * their input as is.
   */
  override fun custom(netTag: NetTag, netMarker: NetMarker, headerParser: NetHeaderParser): OkTcpConfig {
    return OkTcpConfig(NoopOkTcpInterceptor(), NoopOkTcpProcessor)
  }

  override fun customGsonParser(gsonParsers: List<String>): NetMarker {
    return super.customGsonParser(gsonParsers)
  }

  /**
   * Adds none of the given interceptors or processors.
   */
  override fun asmBuild(builder: d.b, interceptors: List<c>, processors: List<e>): d.b {
    return builder
  }

  override fun inject(builder: d.b, netTag: NetTag, netMarker: NetMarker, headerParser: NetHeaderParser): d.b {
    return builder
  }
}
