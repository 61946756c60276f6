/*
 * Base for bridge packages, which keeps the ToBWebActivity their modules act on.
 */
package com.dalveren.tob.acc.bridge

import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage

abstract class ToBSdkWebBridgePackage(val activity: ToBWebActivity) : WebBridgePackage() {
}
