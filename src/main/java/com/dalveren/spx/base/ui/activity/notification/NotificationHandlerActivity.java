/*
 * Receives taps on push notifications, forwards the user to a screen, then closes itself.
 * createPendingIntent builds a PendingIntent that starts this activity with type 101 and the push
 * payload. onCreate passes the launching intent to handleIntent and calls finish() straight away,
 * so the activity shows no UI of its own. handleIntent reads the type through getNotificationType
 * and either opens the P2P home screen with the payload or falls back to goHome. The remaining
 * lifecycle methods only wrap their super calls in ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.p2p.bean.push.P2PCommonPnBean;
import com.dalveren.spx.p2p.ui.activity.P2PHomeActivity;

public class NotificationHandlerActivity extends Activity {
	
	/**
	 * The extras written here, key_notification_type 101 and p2p_pn, are exactly the ones
	 * handleIntent reads back. With FLAG_UPDATE_CURRENT, a later call with the same requestCode
	 * and an equal intent replaces the extras of the existing PendingIntent. Callers therefore
	 * need different request codes to keep separate notifications apart.
	 */
	public static PendingIntent createPendingIntent(Context context, int requestCode, P2PCommonPnBean pb) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(requestCode), pb}, null, changeQuickRedirect, true, 13135, new Class[]{Context.class, int.class, P2PCommonPnBean.class}, PendingIntent.class);
		// When PatchProxy reports the call as supported, its result is returned in place of the
		// intent built below.
		if (proxyResult.isSupported) {
			return (PendingIntent) proxyResult.result;
		}
		Intent intent = new Intent(context, NotificationHandlerActivity.class);
		intent.putExtra("key_notification_type", 101);
		intent.putExtra("p2p_pn", pb);
		return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13136, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.createBegin(this);
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
		// finish() runs inside onCreate, right after the intent is handled, so the activity never
		// stays on screen.
		finish();
		ActivityLifecycleManager.createEnd(this);
	}
	
	public final void handleIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13137, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		int type = getNotificationType(intent);
		LegacyLogUtils.logWarn("handleNotification type=" + type);
		switch (type) {
			// Type 101 is the only type with its own case. Any other value, including the -1 from
			// getNotificationType, reaches default and goes home.
			case 101 :
				P2PCommonPnBean pb = (P2PCommonPnBean)intent.getSerializableExtra("p2p_pn");
				// A missing or null payload falls back to goHome.
				if (pb == null) {
					goHome();
					return;
				}
				// The P2P screen opens only when the user is logged in and isFunctionTypeThree()
				// holds; otherwise goHome runs.
				if (AccountManager.getInstance().isLoggedIn() && AccountManager.getInstance().isFunctionTypeThree()) {
					P2PHomeActivity.startFromPush(this, pb);
					return;
				} else {
					goHome();
				}
				break;
			default:
				goHome();
				break;
		}
	}
	
	public final void goHome() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13139, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		AppModeUtils.jumpToLogin2(this, false);
	}
	
	public final int getNotificationType(Intent intent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13138, new Class[]{Intent.class}, Integer.TYPE);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		// -1 is returned when the intent is null, has no type extra, or reading the extra throws.
		// The exception is only logged.
		int type = -1;
		if (intent != null) {
			try {
				type = intent.getIntExtra("key_notification_type", -1);
			} catch (Exception e) {
				Logger2.warn("get notification type error: ", e.toString());
			}
		}
		return type;
	}
	
	@Override
	public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13140, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.startBegin(this);
		super.onStart();
		ActivityLifecycleManager.startEnd(this);
	}
	
	@Override
	public void onRestart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13141, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.restartBegin(this);
		super.onRestart();
		ActivityLifecycleManager.restartEnd(this);
	}
	
	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13142, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.resumeBegin(this);
		super.onResume();
		ActivityLifecycleManager.resumeEnd(this);
	}
}
