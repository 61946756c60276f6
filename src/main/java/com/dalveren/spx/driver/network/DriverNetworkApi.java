/*
 * Holds one shared instance that exposes the driver's assistant and facial-verification service
 * interfaces, each wrapped in a LazyInstance built from its interface class. Construction
 * registers onClientReset with the NetClient singleton, so a client reset calls reset on both
 * wrappers. Later getter calls then go through the reset wrappers.
 */
package com.dalveren.spx.driver.network;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.driver.network.service.AssistantService;
import com.dalveren.spx.driver.network.service.FacialVerificationService;

public class DriverNetworkApi {

    public final LazyInstance<AssistantService> assistantApi =
            new LazyInstance<>(AssistantService.class);
    public final LazyInstance<FacialVerificationService> facialVerificationApi =
            new LazyInstance<>(FacialVerificationService.class);

    public DriverNetworkApi() {
        NetClient.getInstance().addOnClientResetListener(this::onClientReset);
    }

    public void onClientReset() {
        assistantApi.reset();
        facialVerificationApi.reset();
    }

    public static DriverNetworkApi getInstance() {
        return DriverNetworkApi.SingletonHolder.getInstance();
    }

    @NonNull
    public AssistantService getAssistantService() {
        return assistantApi.get();
    }

    @NonNull
    public FacialVerificationService getFacialVerificationService() {
        return facialVerificationApi.get();
    }

    /**
     * The JVM initializes this nested class on its first use, so the shared instance and its
     * reset-listener registration happen once, on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final DriverNetworkApi instance = new DriverNetworkApi();

        public static DriverNetworkApi getInstance() {
            return instance;
        }
    }
}
