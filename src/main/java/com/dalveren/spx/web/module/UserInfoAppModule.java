/*
 * Bridge module named navigate_user_info that takes no input and replies with the current
 * account's uid string as the driver id.
 */
package com.dalveren.spx.web.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.web.bean.UserData;
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule;

public class UserInfoAppModule extends WebBridgeModule<Void, UserData> {

    public UserInfoAppModule(Context context) {
        super(context, Void.class, UserData.class);
    }

    @Override
    public void onBridgeCalled(Void data) {
        // The uid is read on each call, so it reflects the account signed in at that moment.
        sendResponse(new UserData.Builder().driverId(AccountManager.getInstance().getUidString()).build());
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "navigate_user_info";
    }
}
