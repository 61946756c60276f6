package com.dalveren.sz.endpoint.endpointservice.monitor;

import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import java.util.List;

/**
 * Keeps track of endpoint model updates: when the models were last parsed and which keys they
 * carried, from the network or from the local cache.
 */
public class EndpointMonitor {
    public static final String TAG = "EndpointMonitor";

    public static volatile EndpointMonitor instance;

    public volatile long lastUpdateTime;
    public volatile int updateCount;

    public static EndpointMonitor getInstance() {
        if (instance == null) {
            synchronized (EndpointMonitor.class) {
                if (instance == null) {
                    instance = new EndpointMonitor();
                }
            }
        }
        return instance;
    }

    public void notifyUpdated() {
        lastUpdateTime = System.currentTimeMillis();
        updateCount++;
        MMSEndpointLog.logDebugWithTag(TAG, "endpoint models updated, count:" + updateCount + ", time:" + lastUpdateTime);
    }

    public void reportParsedKeys(List<String> keys, boolean useCache) {
        MMSEndpointLog.logDebugWithTag(TAG, "parsed keys:" + keys + ", from " + (useCache ? "cache" : "network"));
    }
}
