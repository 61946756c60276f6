/*
 * Hands out shared API interfaces for pickup, payment and handover calls, each held in its own
 * LazyInstance field. The two pickup services differ only in the timeout given to
 * NetClient.createRetrofit with the pickup base URL. Default payment comes from NetClient's
 * default service, while common payment and handover rely on LazyInstance's class-only
 * constructor. The constructor registers resetServices with NetClient, so a client reset resets
 * all five holders.
 */
package com.dalveren.spx.pickup.network;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.service.PaymentApi;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.handover.HandoverStationApi;
import com.dalveren.spx.pickup.network.service.PickupApiService;

public class NetworkManager {
    public final LazyInstance<PickupApiService> shortTimeoutService;
    public final LazyInstance<PickupApiService> longTimeoutService;
    public final LazyInstance<PaymentApi> commonService;
    public final LazyInstance<PaymentApi> defaultService;

    public final LazyInstance<HandoverStationApi> handoverService;

    /**
     * The instance is created when the JVM first initialises Holder, here on the first call, and
     * class initialisation runs once and is thread-safe.
     */
    public static NetworkManager getInstance() {
        return Holder.getInstance();
    }

    // Drops the cached pickup, payment and handover services so they are rebuilt on next use.
    public void resetServices() {
        shortTimeoutService.reset();
        longTimeoutService.reset();
        commonService.reset();
        defaultService.reset();
        handoverService.reset();
    }

    @NonNull
    public HandoverStationApi getHandoverApi() {
        return handoverService.get();
    }

    @NonNull
    public PaymentApi getCommonPaymentApi() {
        return commonService.get();
    }

    @NonNull
    public PaymentApi getDefaultPaymentApi() {
        return defaultService.get();
    }

    /**
     * getPickupApi and getShortTimeoutService read the same field, as do getLongTimeoutPickupApi
     * and getLongTimeoutService, so each pair returns through one holder.
     */
    @NonNull
    public PickupApiService getPickupApi() {
        return shortTimeoutService.get();
    }

    @NonNull
    public PickupApiService getLongTimeoutPickupApi() {
        return longTimeoutService.get();
    }

    @NonNull
    public PickupApiService getShortTimeoutService() {
        return shortTimeoutService.get();
    }

    @NonNull
    public PickupApiService getLongTimeoutService() {
        return longTimeoutService.get();
    }

    public static class Holder {
        public static final NetworkManager instance = new NetworkManager();

        public static NetworkManager getInstance() {
            return instance;
        }
    }

    public NetworkManager() {
        // Timeouts are 10 and 30 for the short and long timeout clients.
        shortTimeoutService = new LazyInstance<>(PickupApiService.class,
                input -> NetClient.createRetrofit(PickupConfig.getPickupBaseUrl(), 10L)
                        .create(input));

        // Like the short one, this factory reads PickupConfig's base URL each time it runs, not
        // once in the constructor.
        longTimeoutService = new LazyInstance<>(PickupApiService.class,
                input -> NetClient.createRetrofit(PickupConfig.getPickupBaseUrl(), 30L)
                        .create(input));
        // Only the interface class is passed here, so how these two services are built is left to
        // LazyInstance's one-argument constructor.
        commonService = new LazyInstance<>(PaymentApi.class);
        defaultService = new LazyInstance<>(PaymentApi.class,
                aClass -> NetClient.getDefaultService().create(aClass));
        handoverService = new LazyInstance<>(HandoverStationApi.class);
        // Every client reset calls resetServices, which rebuilds every service above.
        NetClient.getInstance().addOnClientResetListener(this::resetServices);
    }
}
