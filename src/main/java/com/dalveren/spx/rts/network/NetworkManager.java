/*
 * Keeps a single process-wide NetworkManager that hands out the ReturnOrderApi service through a
 * LazyInstance. Whenever NetClient reports a client reset, the manager resets that lazy holder.
 */
package com.dalveren.spx.rts.network;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.rts.network.service.ReturnOrderApi;

public class NetworkManager {

    public final LazyInstance<ReturnOrderApi> service = new LazyInstance<>(ReturnOrderApi.class);

    /**
     * The JVM creates INSTANCE only when this holder class is first initialized, and class
     * initialization is thread-safe, so only one manager is built.
     */
    public static class SingletonHolder {

        public static final NetworkManager INSTANCE = new NetworkManager();

        public static NetworkManager getInstance() {
            return INSTANCE;
        }
    }

    public static NetworkManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void onClientReset() {
        service.reset();
    }

    @NonNull
    public ReturnOrderApi getService() {
        return service.get();
    }

    /**
     * Registering here ties the reset listener to the single instance's lifetime.
     */
    public NetworkManager() {
        NetClient.getInstance().addOnClientResetListener
             (this::onClientReset);
            }

}
