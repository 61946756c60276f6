/*
 * Contract for supplying the list of web bridge modules built for a given context.
 */
package com.dalveren.spx.web.hybrid.config;

import android.content.Context;

import com.dalveren.web.sdk.bridge.internal.WebBridgeModule;

import java.util.List;

public interface BridgeModuleProvider {
    List<WebBridgeModule<?, ?>> createBridgeModules(Context context);
}
