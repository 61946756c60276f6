/*
 * Gives one shared access point to DeliveryOrderApi, PaymentApi, GrabTransferService and
 * HandoverOrderApi, each kept in a LazyInstance holder and fetched through its get.
 * DeliveryOrderApi and PaymentApi each have two holders: one using the holder's default creation
 * and one built through NetClient's long-timeout service. Whenever NetClient reports a client
 * reset, every holder is reset.
 */
package com.dalveren.spx.delivery.network;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.service.PaymentApi;
import com.dalveren.spx.delivery.feeder.api.HandoverOrderApi;
import com.dalveren.spx.delivery.network.service.DeliveryOrderApi;
import com.dalveren.spx.delivery.network.service.GrabTransferService;

public class NetworkServices {

    private final LazyInstance<DeliveryOrderApi> deliveryService =
            new LazyInstance<>(DeliveryOrderApi.class);
    /**
     * The factory builds the interface from NetClient.getLongTimeoutService() instead of the
     * holder's default creation; getDeliveryServiceWithFactory returns this variant for calls that
     * should use that client.
     */
    private final LazyInstance<DeliveryOrderApi> deliveryServiceWithFactory =
            new LazyInstance<>(
                    DeliveryOrderApi.class,
                    clazz ->
                            NetClient.getLongTimeoutService().create(clazz));

    private final LazyInstance<PaymentApi> baseService = new LazyInstance<>(PaymentApi.class);
    private final LazyInstance<PaymentApi> baseServiceWithFactory =
            new LazyInstance<>(
                    PaymentApi.class,
                    clazz ->
                            NetClient.getLongTimeoutService().create(clazz));

    private final LazyInstance<GrabTransferService> driverService =
            new LazyInstance<>(GrabTransferService.class);

    private final LazyInstance<HandoverOrderApi> feederApi =
            new LazyInstance<>(HandoverOrderApi.class);

    public static class SingletonHolder {
        public static final NetworkServices INSTANCE = new NetworkServices();

        public static NetworkServices getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static NetworkServices getInstance() {
        return NetworkServices.SingletonHolder.getInstance();
    }

    public NetworkServices() {
        // Registering in the constructor ties the listener to the single instance, so a NetClient
        // reset reaches resetServices with no further setup.
        NetClient.getInstance().addOnClientResetListener(this::resetServices);
    }

    public void resetServices() {
        // All six holders are reset here; a holder added to this class must also be listed here or
        // it will not follow client resets.
        deliveryService.reset();
        deliveryServiceWithFactory.reset();
        baseService.reset();
        baseServiceWithFactory.reset();
        driverService.reset();
        feederApi.reset();
    }

    @NonNull
    public DeliveryOrderApi getDeliveryService() {
        return deliveryService.get();
    }

    @NonNull
    public DeliveryOrderApi getDeliveryServiceWithFactory() {
        return deliveryServiceWithFactory.get();
    }

    public HandoverOrderApi getFeederApi() {
        return feederApi.get();
    }

    public GrabTransferService getDriverService() {
        return driverService.get();
    }

    @NonNull
    public PaymentApi getBaseService() {
        return baseService.get();
    }

    @NonNull
    public PaymentApi getBaseServiceWithFactory() {
        return baseServiceWithFactory.get();
    }
}
