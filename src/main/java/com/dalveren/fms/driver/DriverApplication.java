/*
 * Application subclass that reports app type 4 and wraps attachBaseContext and onCreate in Apm
 * startup begin and end callbacks. Before anything else, each of those two methods calls
 * PatchProxy.proxy and returns at once when the result reports isSupported.
 */
package com.dalveren.fms.driver;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.Apm;
import com.dalveren.spx.base.common.BaseApplication;

public class DriverApplication extends BaseApplication {

    /**
     * Both PatchProxy.proxy checks in this class read this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getAppType() {
        return 4;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        if (PatchProxy.proxy(new Object[]{newBase}, this, changeQuickRedirect, false, 26100, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Apm.INSTANCE.getStartupApi().onAttachBegin();
        // Calling super between the begin and end callbacks puts the base class's attach work
        // inside the measured span.
        super.attachBaseContext(newBase);
        Apm.INSTANCE.getStartupApi().onAttachEnd();
    }

    @Override
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Apm.INSTANCE.getStartupApi().onAppCreateBegin();
        // As in attachBaseContext, the superclass onCreate runs between the two Apm callbacks.
        super.onCreate();
        Apm.INSTANCE.getStartupApi().onAppCreateEnd();
    }
}
