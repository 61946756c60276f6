/*
 * Handles an incoming link that carries ticket_no and user_id query parameters and finishes at
 * once without showing anything of its own. A logged-in user whose id matches user_id and whose
 * function type is 0 is sent to the settlement screen for that ticket with 3. A logged-out user is
 * sent to the splash screen instead.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.login.ui.activity.SplashActivity;

public class SchemeDispatchActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * finish() runs on every path, including a missing intent or missing data, so this activity
     * never stays open; createEnd still runs after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1004, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_dispatch_empty);
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // A missing parameter gives null, and a null user_id never equals the account id,
                // so no screen opens for a logged-in user.
                String ticketNo = data.getQueryParameter("ticket_no");
                String userId = data.getQueryParameter("user_id");
                if (AccountManager.getInstance().isLoggedIn()) {
                    // only open the settlement when the link belongs to the current user
                    if (AccountManager.getInstance().getUserId().equals(userId) && AccountManager.getInstance().getFunctionType() == 0) {
                        CodSettlementActivity.start(this, ticketNo, 3);
                    }
                } else {
                    // The ticket number is not passed on to the splash screen.
                    startActivity(new Intent(getApplicationContext(), SplashActivity.class));
                }
            }
        }
        finish();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
