/*
 * Routed web provider: opening a web page sets up the hybrid layer, and closing one refreshes the
 * offline request manager, but only in the main process with logging enabled. Each method first
 * offers the call to a patch proxy.
 */
package com.dalveren.spx.web.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.provider.IWebProvider;
import com.dalveren.spx.web.OfflineRequestUtils;
import com.dalveren.spx.web.hybrid.HybridInitializer;

@Route(path = "/web/provider/web")
public class WebProviderImpl implements IWebProvider {
    /**
     * Patch redirect read by PatchProxy.proxy. When the result reports isSupported, the patched
     * code has already handled the call and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {

    }

    @Override
    public void openWebPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HybridInitializer.INSTANCE.setup();
    }

    @Override
    public void closeWebPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (AppContextHolder.isMainProcess(AppContextHolder.getContext()) && AppEnvironment.isLoggingEnabled()) {
            OfflineRequestUtils.refreshOfflineManager();
        }
    }
}
