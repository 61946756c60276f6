/*
 * Wraps a supplier merge as a Callable; calling it lets RequestConfig.mergeSupplierParams write
 * supplier entries into the map given at construction and returns that same map.
 */
package com.dalveren.sz.endpoint.endpointservice.config;

import java.util.Map;
import java.util.concurrent.Callable;

public final class ConfigFillTask implements Callable {

    public final Map params;

    public ConfigFillTask(Map params) {
        this.params = params;
    }

    @Override
    public final Object call() throws Exception {
        return RequestConfig.mergeSupplierParams(params);
    }
}
