/*
 * Hands out one shared TransportNetwork whose TransportApi comes from a LazyInstance; the
 * constructor subscribes onClientReset to NetClient's client resets, which call reset on that
 * holder before later getService calls.
 */
package com.dalveren.spx.transport.network;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.transport.network.service.TransportApi;

public class TransportNetwork {

    public final LazyInstance<TransportApi> serviceApi = new LazyInstance<>(TransportApi.class);

    public static TransportNetwork getInstance() {
        return SingletonHolder.getInstance();
    }

    public void onClientReset() {
        serviceApi.reset();
    }

    @NonNull
    public TransportApi getService() {
        return serviceApi.get();
    }

    public static class SingletonHolder {

        public static final TransportNetwork instance = new TransportNetwork();

        public static TransportNetwork getInstance() {
            return instance;
        }
    }

    /**
     * Every instance built here adds its own reset listener to NetClient, including the one
     * created for SingletonHolder.
     */
    public TransportNetwork() {
        NetClient.getInstance().addOnClientResetListener(this::onClientReset);
    }

}
