/*
 * Eagerly resolves four feature provider interfaces through RouterHub so each lookup happens
 * during startup. Success is logged with the returned instance, and an error names any interface
 * with no implementation.
 */
package com.dalveren.spx.base.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.provider.ITransportProvider;
import com.dalveren.spx.base.provider.IWebProvider;

import router.RouterHub;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Proactively initializing providers registered
 */
public class ProviderInitTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled only by the constructor; lookups run in insertion order: pickup, transport, delivery,
     * web.
     */
    public final List<Class<? extends IProvider>> providerClasses = new ArrayList<>();

    public ProviderInitTask(Context context) {
        providerClasses.add(IPickupProvider.class);
        providerClasses.add(ITransportProvider.class);
        providerClasses.add(IDeliveryProvider.class);
        providerClasses.add(IWebProvider.class);
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (Class<? extends IProvider> iProviderClass : providerClasses) {
            // A null result means no implementation was found; the loop logs it and continues, so
            // one missing provider doesn't stop the rest.
            IProvider iProvider = (IProvider) RouterHub.getInstance().getProvider(iProviderClass);
            if (iProvider != null) {
                AppLogger.info("init provider for " + iProviderClass.getSimpleName()+" success, impl is: "+iProvider);
            }else {
                AppLogger.error("init provider for " + iProviderClass.getSimpleName()+" failed cause no impl!");
            }
        }
    }
}
