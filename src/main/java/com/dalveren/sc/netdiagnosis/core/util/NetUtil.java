/*
 * Helpers for URLs and connectivity: checking that a string parses as a URL, pulling out its host,
 * asking ConnectivityManager whether any network or Wi-Fi is up, and normalizing an address to a
 * plain http URL.
 */
package com.dalveren.sc.netdiagnosis.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.MalformedURLException;
import java.net.URL;

public class NetUtil {
    
    /**
     * @param url
     * @return url是否有效
     */
    public static boolean isValidUrl(String url) {
        try {
            new URL(url);
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * @param url 网络请求地址
     * @return host. 如果url有问题，返回url本身
     */
    public static String getHost2(String url) {
        try {
            URL u = new URL(url);
            return u.getHost();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }
    
    /**
     * @param context androd上下文
     * @return 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            
            // From API 23 on, the active network counts only if NET_CAPABILITY_VALIDATED is set;
            // when there is no active network the capabilities are null and the method falls
            // through to false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities != null) {
                    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                }
            } else {
                // Below API 23, any network in the CONNECTED state is enough, with no validation
                // check.
                NetworkInfo[] netInfos = cm.getAllNetworkInfo();
                if (netInfos != null) {
                    for (NetworkInfo netInfo : netInfos) {
                        if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        // Reached on missing capabilities, on no connected network, or on any exception, including
        // one caused by a null context.
        return false;
    }
    
    /**
     * @param context
     * @return wifi是否可用
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null) {
                // Also true while Wi-Fi is still connecting, not only once it is connected.
                return wifiInfo.isConnectedOrConnecting();
            }
        }
        return false;
    }
    
    /**
     * @param url net请求链接
     * @return 格式化的链接
     */
    public static String normalizeHttpUrl(String url) {
        if (url == null) {
            return "";
        }
        
        url = url.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        
        if (url.startsWith("https")) {
            url = url.replaceFirst("https", "http");
        }
        
        return url;
    }
    
}
