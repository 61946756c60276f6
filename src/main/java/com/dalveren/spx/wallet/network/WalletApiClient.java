/*
 * Gives the rest of the app one shared way to reach the wallet endpoints. Callers get the
 * WalletService through getService, which reads a LazyInstance, and the constructor registers
 * resetClient with NetClient so that each client reset also resets that LazyInstance.
 */
package com.dalveren.spx.wallet.network;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.wallet.network.service.WalletService;

public class WalletApiClient {

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, so the private constructor and its
         * listener registration run only once per class load.
         */
        public static final WalletApiClient INSTANCE = new WalletApiClient();

        public static WalletApiClient getInstance() {
            return INSTANCE;
        }
    }

    public static WalletApiClient getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Reads the interface type to build the service; the constructor's listener calls reset on
     * this object.
     */
    public final LazyInstance<WalletService> service = new LazyInstance<>(WalletService.class);

    private WalletApiClient() {
        // Drop the cached service whenever the network client is rebuilt
        NetClient.getInstance().addOnClientResetListener(this::resetClient);
    }

    public void resetClient() {
        service.reset();
    }

    public @NonNull
    WalletService getService() {
        return service.get();
    }

}
