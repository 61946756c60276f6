/*
 * Decides whether the update check may run for a given activity: only while a user is logged in
 * and never on the splash screen. When a Robust hot patch handles the call, its answer is used
 * instead.
 */
package com.dalveren.spx.base.update;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.login.ui.activity.SplashActivity;
import com.dalveren.update.trigger.UpdateTrigger;

public class ActivityUpdateTrigger extends UpdateTrigger {

	public static ChangeQuickRedirect changeQuickRedirect;

	public ActivityUpdateTrigger(Application application) {
		super(application);
	}

	@Override public boolean shouldTrigger(@NonNull Activity activity) {
		PatchProxyResult proxyResult = PatchProxy.proxy(
				new Object[]{
						activity
				}, this, changeQuickRedirect, false, 13715, new Class[]{Activity.class},
				Boolean.TYPE
		);
		if (!proxyResult.isSupported) {
			// The exact class comparison means a subclass of SplashActivity still allows the
			// check.
			return AccountManager.getInstance().isLoggedIn() && activity.getClass() != SplashActivity.class;
		} else {
			return (boolean) proxyResult.result;
		}
	}
}
