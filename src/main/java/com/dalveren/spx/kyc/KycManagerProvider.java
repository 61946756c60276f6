/*
 * Registers a KYC service with ARouter under the path /kyc/provider, so other code can reach it
 * through the IKycProvider interface. After the Robust patch check, both navigation methods
 * forward to the KycNavigator singleton. startKycStep passes the status code through unchanged,
 * and openKycPage goes to the start of registration. init does nothing.
 */
package com.dalveren.spx.kyc;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.provider.IKycProvider;

@Route(path = "/kyc/provider")
public class KycManagerProvider implements IKycProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {

    }

    @Override
    public void startKycStep(Context context, int status) {
        if (PatchProxy.proxy(new Object[] {context, new Integer(status)}, this, changeQuickRedirect, false, 1140, new Class[] {Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        KycNavigator.INSTANCE.navigateByStatus(context, status);
    }

    @Override
    public void openKycPage(Context context) {
        if (PatchProxy.proxy(new Object[] {context}, this, changeQuickRedirect, false, 1141, new Class[] {Context.class}, Void.TYPE).isSupported) {
            return;
        }
        KycNavigator.INSTANCE.navigateToStartRegister(context);
    }
}
