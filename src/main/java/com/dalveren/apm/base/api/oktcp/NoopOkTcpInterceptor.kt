/*
 * Implements oktcp's c so that a and b each return their f or g input unchanged.
 */
package com.dalveren.apm.base.api.oktcp

import com.garena.oktcp.c
import com.garena.oktcp.internal.f
import com.garena.oktcp.internal.g

class NoopOkTcpInterceptor : c {
  override fun a(input: f): f {
    return input
  }

  override fun b(input: g): g {
    return input
  }
}
