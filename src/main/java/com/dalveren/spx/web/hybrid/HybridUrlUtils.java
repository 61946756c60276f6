/*
 * Static helpers for hybrid web view URLs: appending fixed mobile query flags, checking for a
 * mobile page on an allowed host, routing ticket URLs to native screens, and splitting a query
 * string into a map. parseQueryParams uses indexOfChar to stop the query at any fragment, and
 * routeTicketUrl uses parseQueryParams to read the ticket id.
 */
package com.dalveren.spx.web.hybrid;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.provider.ICodProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HybridUrlUtils {
    public static final List<String> activityNames = new ArrayList<>();

    static {
        activityNames.add("TicketDetailActivity");
    }

    public static String addMobileParams(String url) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("__mobile__", "1");
        builder.appendQueryParameter("hidebar", "1");
        builder.appendQueryParameter("disableReload", "1");
        uri = builder.build();
        url = uri.toString();
        return url;
    }

    /**
     * Returns endIndex rather than -1 when nothing matches, so the result can serve directly as a
     * substring end.
     */
    public static int indexOfChar(String str, int startIndex, int endIndex, char match) {
        int index = startIndex;
        while (index < endIndex) {
            if (str.charAt(index) == match) {
                return index;
            }
            index++;
        }
        return endIndex;
    }

    public static boolean isShopeeMobileUrl(String url) {
        if (!TextUtils.isEmpty(url)
            && URLUtil.isNetworkUrl(url)) {
            try {
                URL targetURL = new URL(url);
                String host = targetURL.getHost();
                if (!host.matches("(shopee.(vn|co.th|co.id|com.my|sg|ph|tw|ir|hk|mm|br|mx))")) {//从域名级别先过一遍
                    return false;
                }
                String path = targetURL.getPath();
                //path按照正常的逻辑来说应该是/m/web/
                String[] paths = path.split("/");
                // Splitting "/m/web" gives ["", "m", "web"]; split drops trailing empty strings,
                // so "/m/web/" also passes, while "/m" and "/m/a/b" fail.
                return paths.length == 3 && paths[1].equals("m");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Reached only when URL parsing throws, and the result is then false.
            return false;
        } else {
            return false;
        }
    }

    public static boolean isAppPage(String url) {
        return url.contains("apppage") ;
    }

    /**
     * Matches substrings anywhere in the URL. Returns true only when a native screen is opened; a
     * ticket record URL with no ICodProvider registered falls through to false.
     */
    public static boolean routeTicketUrl(String url, Context context   ) {
        if (url.contains("TicketDetailActivity")) {
            HashMap<String,String> paramsMap = HybridUrlUtils.parseQueryParams(url);
            String ticketNo = "";
            // A missing ticketId leaves the ticket number empty rather than stopping the
            // navigation.
            if (paramsMap!=null &&  paramsMap.get("ticketId")!=null){
                ticketNo =  paramsMap.get("ticketId");
            }
            Bundle bundle = new Bundle();
            bundle.putString("ticket_no", ticketNo);
            bundle.putBoolean("shopee_payment", true);
            Router2.navigate("/cod/CodSettlementActivity",bundle);
            return true;
        } else if (url.contains("TicketRecordActivity")) {
            ICodProvider codProvider =  Router2.getService(ICodProvider.class);
            if (codProvider!=null){
                codProvider.init4( context);
                return true;
            }

        } else {
            return false;
        }

        return false;
    }

    public static HashMap<String, String> parseQueryParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // With no '?', indexOf gives -1 and the offset becomes 0, so the whole URL before '#' is
        // parsed as a query.
        int queryOffset = url.indexOf('?') + 1;
        String newUrl = url.substring(queryOffset, indexOfChar(url, queryOffset, url.length(), '#'));
        int start = 0;
        HashMap<String, String> paramsMap = new HashMap<>();
        // The <= bound lets a trailing '&' or an empty query add an empty key: "a=1&" yields {a=1,
        // ""=""}. A later duplicate key overwrites an earlier one, and values are not decoded.
        while (start <= newUrl.length()) {
            int queryEnd = newUrl.indexOf('&', start);
            if (queryEnd == -1) {
                queryEnd = newUrl.length();
            }
            int tokenPos = newUrl.indexOf('=', start);
            // An '=' past this pair's '&' belongs to a later pair, so this pair becomes a bare key
            // with an empty value.
            if (tokenPos == -1 || tokenPos > queryEnd) {
                paramsMap.put(newUrl.substring(start, queryEnd), "");
            } else {
                String key = newUrl.substring(start, tokenPos);
                String value = newUrl.substring(tokenPos + 1, queryEnd);
                paramsMap.put(key, value);
            }
            start = queryEnd + 1;
        }
        return paramsMap;
    }
}
