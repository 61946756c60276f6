/*
 * Supplies RegistrationApi instances through a process-wide singleton: one is built by
 * LazyInstance with its default setup, the other from a separate Retrofit made by
 * NetClient.createRetrofit. The constructor registers onClientReset with NetClient, which resets
 * both holders together. Each public method first asks the Robust PatchProxy whether a patch
 * replaces it, and returns the patched result when isSupported is set.
 */
package com.dalveren.spx.kyc.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.kyc.network.service.RegistrationApi;

public class KycNetworkManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The nested holder defers creating INSTANCE until the holder class is first used, and JVM
     * class initialization makes that happen once.
     */
    public static class InstanceHolder {
        public static final KycNetworkManager INSTANCE = new KycNetworkManager();

        public static KycNetworkManager getInstance() {
            return INSTANCE;
        }
    }

    public static KycNetworkManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1142,
                new Class[0], KycNetworkManager.class);
        if (result.isSupported) {
            return (KycNetworkManager) result.result;
        }

        return InstanceHolder.getInstance();
    }

    /* ====================================== Client ====================================== */
    public KycNetworkManager() {
        NetClient.getInstance().addOnClientResetListener(this::onClientReset);
    }

    public void onClientReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1143, new Class[0],
                void.class).isSupported) {
            return;
        }

        primaryApi.reset();
        apiWithTimeout.reset();
    }

    /* ====================================== Instance Get ====================================== */
    private final LazyInstance<RegistrationApi> primaryApi = new LazyInstance<>(RegistrationApi.class);
    /**
     * The factory lambda receives the interface class and passes RuntimeInfo.deviceInfo and 20L to
     * createRetrofit, then lets Retrofit generate the implementation. A patch can replace this
     * factory too.
     */
    private final LazyInstance<RegistrationApi> apiWithTimeout = new LazyInstance<>(RegistrationApi.class, clazz -> {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { clazz }, null, KycNetworkManager.changeQuickRedirect,
                true, 1146, new Class[] { Class.class }, RegistrationApi.class);
        if (result.isSupported) {
            return (RegistrationApi) result.result;
        }

        return NetClient.createRetrofit(RuntimeInfo.deviceInfo, 20L).create(clazz);
    });

    public RegistrationApi getPrimaryApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1144,
                new Class[0], RegistrationApi.class);
        if (result.isSupported) {
            return (RegistrationApi) result.result;
        }

        return primaryApi.get();
    }

    public RegistrationApi getApiWithTimeout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1145,
                new Class[0], RegistrationApi.class);
        if (result.isSupported) {
            return (RegistrationApi) result.result;
        }

        return apiWithTimeout.get();
    }
}
