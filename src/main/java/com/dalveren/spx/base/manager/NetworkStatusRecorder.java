package com.dalveren.spx.base.manager;

import android.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.spx.base.common.BaseApplication;

import java.util.Map;

public class NetworkStatusRecorder {
    public static String networkType;

    /**
     * 10 is the "Unknown" rank, used until the first update.
     */
    public static int networkRank = 10;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once in the static block and only read afterwards.
     */
    public static final Map<String, Integer> NETWORK_RANKS = new ArrayMap<>();

    static {
        NETWORK_RANKS.put("NO", 0);
        NETWORK_RANKS.put("WIFI", 1);
        NETWORK_RANKS.put("2G", 2);
        NETWORK_RANKS.put("3G", 3);
        NETWORK_RANKS.put("4G", 4);
        NETWORK_RANKS.put("Unknown", 10);
    }

    public static String getNetworkType() {
        return networkType;
    }

    public static int getNetworkRank() {
        return networkRank;
    }

    /**
     * Both static fields are overwritten on every call.
     */
    public static void updateNetworkStatus() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        networkType = NetworkUtils2.getNetworkType(BaseApplication.getApp());
        Integer networkInt = NETWORK_RANKS.get(networkType);
        // A type missing from the table, including null, falls back to 10 like "Unknown".
        networkRank = networkInt == null ? 10 : networkInt;

        LegacyLogUtils.logVerbose("NetWorkStatusRecorder", "network change " + networkType);
    }
}
