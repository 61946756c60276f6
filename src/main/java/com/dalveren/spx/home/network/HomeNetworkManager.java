/*
 * Caches one Retrofit service of each kind for the home module, shared through a single instance.
 * Each getter first lets a Robust patch answer. Otherwise it creates its service from NetClient on
 * first use and reuses it afterwards. The constructor registers a listener that nulls all four
 * cached fields when NetClient resets its clients. The next getter call then rebuilds its service
 * against the new client.
 */
package com.dalveren.spx.home.network;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.home.network.service.ContractApi;
import com.dalveren.spx.home.network.service.HomeDriverApi;

public class HomeNetworkManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each of these four fields stays null until its getter first runs, and becomes null again
     * after a client reset.
     */
    public HomeDriverApi defaultService;
    public HomeDriverApi secondaryService;
    public HomeDriverApi longTimeoutService;
    public ContractApi contractService;

    public HomeNetworkManager() {
        // Drop cached services when the network clients are rebuilt
        NetClient.getInstance().addOnClientResetListener(() -> {
            defaultService = null;
            secondaryService = null;
            contractService = null;
            longTimeoutService = null;
        });
    }

    public static HomeNetworkManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19730, new Class[0],
                HomeNetworkManager.class);
        if (result.isSupported) {
            return (HomeNetworkManager) result.result;
        }
        // The holder's static field is created when InstanceHolder is initialized, so every call
        // here returns that same object.
        return InstanceHolder.getInstance();
    }

    @NonNull
    public ContractApi getContractService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19734, new Class[0],
                ContractApi.class);
        if (result.isSupported) {
            return (ContractApi) result.result;
        }
        if (contractService == null) {
            // Built from the shared default Retrofit client and kept for later calls until a reset
            // clears it.
            contractService = NetClient.getDefaultService().create(ContractApi.class);
        }
        return contractService;
    }

    @NonNull
    public HomeDriverApi getDefaultService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19731, new Class[0],
                HomeDriverApi.class);
        if (result.isSupported) {
            return (HomeDriverApi) result.result;
        }
        if (defaultService == null) {
            defaultService = NetClient.getDefaultService().create(HomeDriverApi.class);
        }
        return defaultService;
    }

    @NonNull
    public HomeDriverApi getSecondaryService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19732, new Class[0],
                HomeDriverApi.class);
        if (result.isSupported) {
            return (HomeDriverApi) result.result;
        }
        if (secondaryService == null) {
            // The secondary service is built from NetClient's long-timeout client, while
            // getLongTimeoutService below builds its own Retrofit instead.
            secondaryService = NetClient.getLongTimeoutService().create(HomeDriverApi.class);
        }
        return secondaryService;
    }

    @NonNull
    public HomeDriverApi getLongTimeoutService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19733, new Class[0],
                HomeDriverApi.class);
        if (result.isSupported) {
            return (HomeDriverApi) result.result;
        }
        if (longTimeoutService == null) {
            // This uses a separate Retrofit built from the runtime device info and the value 120L,
            // rather than one of NetClient's shared clients.
            longTimeoutService = NetClient.createRetrofit(RuntimeInfo.deviceInfo, 120L).create(HomeDriverApi.class);
        }
        return longTimeoutService;
    }

    /** The default service under the name the check-in screens call. */
    @NonNull
    public HomeDriverApi getApi() {
        // Delegating keeps getApi on the same cache and patch check as getDefaultService.
        return getDefaultService();
    }

    /** The contract service under the name the contract screens call. */
    @NonNull
    public ContractApi getContractApi() {
        // Delegating shares the cached contract service, so both names return the same object
        // until a reset.
        return getContractService();
    }

    /**
     * Holds the single manager in a static field, so the constructor and its reset listener run
     * once per holder initialization.
     */
    public static class InstanceHolder {

        public static HomeNetworkManager instance = new HomeNetworkManager();

        public static HomeNetworkManager getInstance() {
            return instance;
        }
    }
}
