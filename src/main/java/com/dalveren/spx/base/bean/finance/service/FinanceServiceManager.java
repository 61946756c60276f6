/*
 * Keeps one process-wide LazyInstance holder for the payment API, whose get builds or returns the
 * service on request. The singleton lives in a nested holder class, so it is constructed the first
 * time getInstance touches that class. The constructor registers clearService with the network
 * client, so a client reset calls reset on the holder.
 */
package com.dalveren.spx.base.bean.finance.service;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.service.PaymentApi;

public class FinanceServiceManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LazyInstance<PaymentApi> mPayServiceHolder = new LazyInstance<>(PaymentApi.class);

    public static FinanceServiceManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10512,
                new Class[0], FinanceServiceManager.class);
        if (result.isSupported) {
            return (FinanceServiceManager) result.result;
        }
        return FinanceServiceManager.Internal.INSTANCE;
    }

    public void clearService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10514, new Class[0],
                void.class).isSupported) {
            return;
        }
        mPayServiceHolder.reset();
    }

    @NonNull
    public PaymentApi getFinanceService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10513,
                new Class[0], PaymentApi.class);
        if (result.isSupported) {
            return (PaymentApi) result.result;
        }
        return mPayServiceHolder.get();
    }

    private FinanceServiceManager() {
        // Runs only once, when the holder class initializes, so the reset listener is registered
        // once.
        NetClient.getInstance().addOnClientResetListener(this::clearService);
    }

    public static class Internal {
        /**
         * Java class initialization is lazy and thread-safe, which makes this singleton lazy
         * without explicit locking.
         */
        public static final FinanceServiceManager INSTANCE = new FinanceServiceManager();
    }
}
