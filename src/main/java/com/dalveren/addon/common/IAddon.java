/*
 * Contract for an addon to supply its React Native package and a web bridge package built from a
 * context.
 */
package com.dalveren.addon.common;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

public interface IAddon {
  ReactPackage getReactNativePackage();

  WebBridgePackage getWebBridgePackage(Context context);
}
