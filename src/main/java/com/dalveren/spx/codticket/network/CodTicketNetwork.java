/*
 * Holds one shared pair of lazily built ticket services: one built by LazyInstance with no factory
 * given, and one created from NetClient's long-timeout client. Constructing the holder registers
 * onClientReset with NetClient, so after a client reset each service is rebuilt on its next get.
 */
package com.dalveren.spx.codticket.network;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.codticket.network.service.CodTicketService;

public class CodTicketNetwork {
    public final LazyInstance<CodTicketService> plainService = new LazyInstance<>(CodTicketService.class);

    /**
     * Uses the factory lambda instead of the default path, so this service is created through
     * NetClient.getLongTimeoutService().
     */
    public final LazyInstance<CodTicketService> proxiedService = new LazyInstance<>(CodTicketService.class, aClass -> NetClient.getLongTimeoutService().create(CodTicketService.class));

    public CodTicketNetwork() {
        NetClient.getInstance().addOnClientResetListener(this::onClientReset);
    }

    public static CodTicketNetwork shared() {
        return InstanceHolder.getInstance();
    }

    /**
     * Both services are reset here, so neither keeps a client built before the reset.
     */
    public void onClientReset() {
        plainService.reset();
        proxiedService.reset();
    }

    @NonNull
    public CodTicketService getPlainService() {
        return plainService.get();
    }

    @NonNull
    public CodTicketService getProxiedService() {
        return proxiedService.get();
    }

    public static class InstanceHolder {
        /**
         * Class-holder idiom: the instance, and with it the reset listener registration, is
         * created when InstanceHolder is first initialized.
         */
        public static final CodTicketNetwork instance = new CodTicketNetwork();

        public static CodTicketNetwork getInstance() {
            return instance;
        }
    }
}
