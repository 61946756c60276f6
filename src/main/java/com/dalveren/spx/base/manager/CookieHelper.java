/*
 * Keeps cookies in two places: an OkGo SPCookieStore built over the application context, and an
 * in-memory map from each URL to the cookie strings last passed to saveCookies. Those same strings
 * are also written into the WebView CookieManager. One shared instance comes from getInstance.
 * clearAllCookies empties only the persistent store and clearCookieCache empties only the map, so
 * a full reset needs both calls.
 */
package com.dalveren.spx.base.manager;

import android.webkit.CookieManager;

import com.lzy.okgo.cookie.store.SPCookieStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.utils.StringCheckUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookieHelper {

    static public ChangeQuickRedirect changeQuickRedirect;
    private static CookieHelper instance;
    private SPCookieStore cookieStore;
    private Map<String, List<String>> cookieMap = new HashMap<>();

    /**
     * Locks on the class for every call, so the first caller creates the instance and later
     * callers get the same one. When PatchProxy reports a supported result, that object is
     * returned instead.
     */
    public static CookieHelper getInstance() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 11854, new Class[]{}, CookieHelper.class);
        if (result.isSupported) {
            return (CookieHelper) result.result;
        }

        synchronized (CookieHelper.class) {
            if (instance == null) {
                instance = new CookieHelper();
            }
        }
        return instance;
    }

    public CookieHelper() {
        cookieStore = new SPCookieStore(BaseApplication.getApp());
    }

    public void saveCookies(String url, List<String> cookies) {

        if (PatchProxy.proxy(new Object[]{url, cookies}, this, changeQuickRedirect, false, 11855, new Class[]{String.class, List.class}, void.class).isSupported) {
            return;
        }

        // A null or empty list is ignored and keeps any earlier map entry for that URL, while a
        // non-empty list replaces it. The map is updated before the CookieManager writes, and any
        // Throwable from those writes is swallowed.
        if (!StringCheckUtil.isCollectionEmpty(cookies)) {
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieMap.put(url, cookies);
                for (String cookie : cookies) {
                    cookieManager.setCookie(url, cookie);
                }
            } catch (Throwable ignore) {
            }
        }
    }

    public void clearAllCookies() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11856, new Class[]{}, void.class).isSupported) {
            return;
        }

        cookieStore.removeAllCookie();
    }

    public void clearCookieCache() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11857, new Class[]{}, void.class).isSupported) {
            return;
        }

        cookieMap.clear();
    }

    public SPCookieStore getCookieStore() {
        return cookieStore;
    }

    public Map<String, List<String>> getCookieMap() {
        return cookieMap;
    }
}
