/*
 * Returns a TrackingLogApi client created lazily from NetClient's default service and reused on
 * later calls. It is held by one shared instance that SingletonHolder builds when first loaded.
 */
package com.dalveren.spx.base.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.service.TrackingLogApi;

public class ServiceHolderManager {

    static public ChangeQuickRedirect changeQuickRedirect;
    private TrackingLogApi service;

    static public class SingletonHolder {

        private static final ServiceHolderManager INSTANCE = new ServiceHolderManager();

        public static ServiceHolderManager getInstance() {
            return INSTANCE;
        }
    }

    public ServiceHolderManager() {
    }

    /**
     * Returns the holder's instance unless PatchProxy reports a supported result, which is
     * returned instead.
     */
    public static ServiceHolderManager getInstance() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 12045, new Class[]{}, ServiceHolderManager.class);
        if (result.isSupported) {
            return (ServiceHolderManager) result.result;
        }

        return SingletonHolder.getInstance();
    }

    public TrackingLogApi getService() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12046, new Class[]{}, TrackingLogApi.class);
        if (result.isSupported) {
            return (TrackingLogApi) result.result;
        }

        // The client is created on the first getService call, not in the empty constructor, so
        // getting the instance needs no network setup.
        if (service == null) {
            service = NetClient.getDefaultService().create(TrackingLogApi.class);
        }
        return service;
    }
}
