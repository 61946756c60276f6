package com.dalveren.web.sdk.bridge.internal;

import java.util.List;

/**
 * A set of bridge modules that is added to a WebBridge together.
 */
public abstract class WebBridgePackage {
    @SuppressWarnings("rawtypes")
    public abstract List<? extends WebBridgeModule> getModules();
}
