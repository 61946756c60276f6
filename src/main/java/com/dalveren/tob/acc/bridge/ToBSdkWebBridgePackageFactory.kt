/*
 * Contract for supplying the WebBridgePackage whose modules serve a given ToBWebActivity.
 */
package com.dalveren.tob.acc.bridge

import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage

interface ToBSdkWebBridgePackageFactory {

  fun provideWebBridgePackage(activity: ToBWebActivity): WebBridgePackage
}
