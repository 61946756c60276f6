/*
 * Spear service contract for configuring an oktcp builder d.b. asmBuild takes lists of
 * interceptors and processors. inject takes a tag, a marker and a header parser, and custom turns
 * those same three into an OkTcpConfig.
 */
package com.dalveren.apm.base.api.oktcp

import com.garena.oktcp.c
import com.garena.oktcp.d
import com.garena.oktcp.e
import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.net.NetHeaderParser
import com.dalveren.apm.base.api.net.NetMarker
import com.dalveren.apm.base.api.net.NetTag

@SpearService
interface OkTcpApi {
  /**
   * @return [d.b]
   */
  fun asmBuild(
      builder: d.b,
      interceptors: List<c>,
      processors: List<e>
  ): d.b

  fun custom(netTag: NetTag, netMarker: NetMarker, headerParser: NetHeaderParser): OkTcpConfig

  /**
   * Default ignores gsonParsers and returns a NetMarker that overrides nothing.
   */
  fun customGsonParser(gsonParsers: List<String>) = object : NetMarker {}

  fun inject(
      builder: d.b,
      netTag: NetTag,
      netMarker: NetMarker,
      headerParser: NetHeaderParser
  ): d.b
}
