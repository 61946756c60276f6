/*
 * Application lifecycle listener for the web module. At app init it acts only in the main process
 * and only when AppEnvironment reports logging enabled. In that case it creates the offline
 * request manager for the application, then asks the web provider found by router path to close
 * its web page. The configuration, memory and priority callbacks pass straight through to
 * LifecycleDispatchUtil with this listener.
 */
package com.dalveren.spx.web.lifecycle;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.lifecycledispatch.LifecycleDispatchUtil;
import com.dalveren.sc.lifecycledispatch.LifecycleListener;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.provider.IWebProvider;
import com.dalveren.spx.web.OfflineRequestUtils;

public class WebLifecycleImpl implements LifecycleListener {

    @Override
    public void onAppInit(Context context, boolean isInMainProcess) {
        // The process check goes through AppContextHolder rather than the isInMainProcess
        // argument.
        if (AppContextHolder.isMainProcess(context) && AppEnvironment.isLoggingEnabled()) {
            Application application = AppContextHolder.getApplication();
            OfflineRequestUtils.createOfflineManager(application);

            IWebProvider provider = (IWebProvider) Router2.getProvider("/web/provider/web");
            provider.closeWebPage();
        }
    }

    @Override
    public int priority() {
        return LifecycleDispatchUtil.getPriority(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
            LifecycleDispatchUtil.dispatchConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
            LifecycleDispatchUtil.dispatchLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
            LifecycleDispatchUtil.dispatchTrimMemory(this, level);
    }
}
