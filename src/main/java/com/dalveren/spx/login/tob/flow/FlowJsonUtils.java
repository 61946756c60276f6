/*
 * Reports whether the app counts as a release build by returning the opposite of
 * AppContextHolder.isDebug(). A Robust patch held in changeQuickRedirect can supply the boolean
 * before that check runs.
 */
package com.dalveren.spx.login.tob.flow;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;

public final class FlowJsonUtils {
    public static final boolean isReleaseBuild(JsonObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 17879, new Class[]{JsonObject.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !AppContextHolder.isDebug();
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
