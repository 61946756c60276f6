package com.dalveren.sz.endpoint.endpointservice.network;

/**
 * Told when the device's network changes, so a cached network type can be read again.
 */
public interface NetworkStateListener {
    void updateNetworkState();
}
