/*
 * OkHttp cookie jar backed by a CookieStore: responses save their cookies into the store, and each
 * request loads the stored cookies for its URL and edits that list before returning it. The edit
 * replaces the language cookies with current language settings and swaps token cookies for those
 * held by CookieHelper. In non-live or locally overridden environments it also adds debug cookies.
 * Both jar callbacks are synchronized on this instance, so a save and a load do not interleave.
 */
package com.dalveren.spx.base.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lzy.okgo.cookie.store.CookieStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.CookieHelper;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LanguageUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SpCookieJar implements CookieJar {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CookieStore cookieStore;

    /**
     * A null store is rejected here so both callbacks can use it without checks.
     */
    public SpCookieJar(CookieStore cookieStore) {
        if (cookieStore == null) {
            throw new IllegalArgumentException("cookieStore can not be null!");
        }
        this.cookieStore = cookieStore;
    }

    /**
     * Logs the URL and cookie count, then hands the list to the store unchanged; a supported patch
     * skips both.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (PatchProxy.proxy(new Object[] {url, cookies}, this, changeQuickRedirect, false, 12248,
                new Class[] {HttpUrl.class, List.class}, void.class).isSupported) {
            return;
        }
        // 只记录数量，避免把cookie值写入日志
        Logger2.info("SPCookieJar", "saveCookie from " + url + "\n cookie count: " + cookies.size());
        this.cookieStore.saveCookie(url, cookies);
    }

    /**
     * Joins cookies as name=value with "; " between them and none after the last; cookies a=1 and
     * b=2 give "a=1; b=2", and an empty list gives "".
     */
    public static String toCookieHeader(@NonNull List<Cookie> cookies) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {cookies}, null, changeQuickRedirect, true, 12250,
                new Class[] {List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            StringBuilder cookieHeader = new StringBuilder();
            int i = 0;
            for (int size = cookies.size(); i < size; ++i) {
                if (i > 0) {
                    cookieHeader.append("; ");
                }
                Cookie cookie = cookies.get(i);
                cookieHeader.append(cookie.name()).append('=').append(cookie.value());
            }
            return cookieHeader.toString();
        }
    }

    /**
     * Removes only the first cookie whose name matches key ignoring case, so later duplicates
     * stay; an empty list is left alone, and the list must be mutable.
     */
    public final void removeCookie(List<Cookie> cookies, String key) {
        if (PatchProxy.proxy(new Object[] {cookies, key}, this, changeQuickRedirect, false, 12251,
                new Class[] {List.class, String.class}, void.class).isSupported) {
            return;
        } else {
            if (!(cookies.isEmpty())) {
                Cookie cookie = null;
                for (Cookie icookie : cookies) {
                    if (key.equalsIgnoreCase(icookie.name())) {
                        cookie = icookie;
                        break;
                    }
                }
                if (cookie != null) {
                    cookies.remove(cookie);
                }
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {url}, this, changeQuickRedirect, false, 12249,
                new Class[] {HttpUrl.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // The loaded list is edited in place and returned, so the store has to hand back a
            // mutable list.
            List<Cookie> cookies = this.cookieStore.loadCookie(url);
            // 移除已存的语言cookie
            this.removeCookie(cookies, "fms_language");

            // 移除已存的语言cookie
            this.removeCookie(cookies, "spx-lang");

            // The added cookies are scoped to the request host and carry the current stored and
            // backend language codes.
            Cookie fmsCookie = new Cookie.Builder().name("fms_language").value(LanguageUtils.getStoredLanguage())
                    .domain(url.host()).build();
            cookies.add(fmsCookie);
            Cookie cookie = new Cookie.Builder().name("spx-lang").value(LanguageUtils.getBackendLanguageCode())
                    .domain(url.host()).build();
            cookies.add(cookie);

            // The stored token cookie is dropped; CookieHelper's entries below supply current
            // ones.
            this.removeCookie(cookies, "shopee_tob_token");

            Map<String, List<String>> map = CookieHelper.getInstance().getCookieMap();
            if (!(map.isEmpty())) {
                Iterator<Map.Entry<String, List<String>>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    for (String s : iterator.next().getValue()) {
                        // cookie名以shopee_tob_token结尾，前缀不固定，需从原串中截取名字和值
                        if (!(TextUtils.isEmpty(s)) && s.contains("shopee_tob_token")) {
                            // With a two-character prefix before the marker, indexOf gives 2 and
                            // nameEnd is 18; the name is characters 0 to 17, and the value starts
                            // at 19, skipping the one separator character after the name.
                            int nameEnd = s.indexOf("shopee_tob_token") + "shopee_tob_token".length();
                            Cookie tokenCookie = new Cookie.Builder().name(s.substring(0, nameEnd))
                                    .value(s.substring(nameEnd + 1)).domain(url.host()).build();
                            // Drops a cookie of the same name first so the value from CookieHelper
                            // replaces it rather than adding a second one.
                            this.removeCookie(cookies, tokenCookie.name());
                            cookies.add(tokenCookie);
                        }
                    }
                }
            }

            // Only in non-live environments, and only when a debug value is set, is
            // SPC_PFB_FMS_API added.
            if (EnvManager.isNonLiveEnv()) {
                String fte = CacheAccess.DebugSettings.getFte();
                if (!(TextUtils.isEmpty(fte))) {
                    Cookie fteCookie = new Cookie.Builder().name("SPC_PFB_FMS_API").value(fte)
                            .domain(url.host()).build();
                    cookies.add(fteCookie);
                }
            }

            // The _SPC_PFB cookie is added only when the environment value is not 3, local
            // override is on and a name is stored; it carries the stored expiry time.
            if (EnvManager.getEnvironmentValue() != 3 && EnvManager.isLocalOverride()) {
                String pfbName = CacheAccess.DebugSettings.getPfbName();
                long pfbExpireTime = CacheAccess.DebugSettings.getPfbExpireTime();
                Logger2.verbose(" loadForRequest ", " pfbName = " + pfbName +
                        " pfbExpireTime = " + pfbExpireTime);
                if (!(TextUtils.isEmpty(pfbName))) {
                    Cookie pfbCookie = new Cookie.Builder().expiresAt(pfbExpireTime)
                            .name("_SPC_PFB").value(pfbName).domain(url.host()).build();
                    cookies.add(pfbCookie);
                }
            }

            // 只记录数量，避免把cookie值写入日志
            Logger2.info("SPCookieJar", url + "\n Cookie count: " + cookies.size());
            // Returns the same list loaded from the store, now including the added cookies.
            return cookies;
        }
    }
}
