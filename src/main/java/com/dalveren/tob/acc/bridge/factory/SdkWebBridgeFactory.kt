/*
 * Pairs a module builder with the name its built module must report.
 */
package com.dalveren.tob.acc.bridge.factory

import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

interface SdkWebBridgeFactory {
  fun provideWebBridgeModule(): WebBridgeModule<*, *>

  fun moduleName(): String
}
