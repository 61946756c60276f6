/*
 * Owns one LazyInstance of LeaveService and hands it out through a holder-class singleton,
 * subscribing to NetClient resets so the cached service is reset along with the shared client.
 */
package com.dalveren.spx.leave.network;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.leave.network.service.LeaveService;

public class LeaveNetworkManager {

    public static LeaveNetworkManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public final LazyInstance<LeaveService> service;

    public LeaveNetworkManager() {
        service = new LazyInstance<>(LeaveService.class);
        NetClient.getInstance().addOnClientResetListener(this::onClientReset);
    }

    /**
     * The JVM initializes this holder only on first access, so the manager and its reset listener
     * are created lazily and once.
     */
    public static class InstanceHolder {
        public static final LeaveNetworkManager instance = new LeaveNetworkManager();

        public static LeaveNetworkManager getInstance() {
            return instance;
        }
    }

    public void onClientReset() {
        service.reset();
    }

    @NonNull
    public LeaveService getService() {
        return service.get();
    }
}
