/*
 * Implements oktcp's e so that a returns its input unchanged and never null.
 */
package com.dalveren.apm.base.api.oktcp

import com.garena.oktcp.e

object NoopOkTcpProcessor : e {
  override fun a(input: com.garena.oktcp.internal.e): com.garena.oktcp.internal.e? {
    return input
  }
}
