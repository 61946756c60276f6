/*
 * Holds the traffic-limit settings mapped from JSON by Gson and read by the limiting interceptor.
 * A config names the API paths to limit, each with an optional scene, and sets which users are
 * affected, the chance of limiting and the time at which limiting ends. The list getters turn a
 * null field into an empty list, so readers need no null checks. A config built with the default
 * constructor has no items and enableAllUsers false, so it never limits anything.
 */
package com.dalveren.spx.base.network.limit;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

@Keep
public class TrafficLimitConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Groups of API paths to limit, each optionally tied to a scene.
     */
    @SerializedName("list")
    public List<TrafficLimitItem> limitList;
    /**
     * End of limiting, in seconds since the epoch. The interceptor turns it into milliseconds
     * before comparing, so 0 means limiting has already ended.
     */
    @SerializedName("finishTime")
    public long finishTime;
    /**
     * When true, the whitelist is ignored and every user is subject to limiting.
     */
    @SerializedName("enableAllUsers")
    public boolean enableAllUsers;
    @SerializedName("whitelistUsers")
    public List<String> whitelistUsers;
    /**
     * Probability of limiting a matching request, compared against Math.random(): 0 never limits
     * and 1 or more always does.
     */
    @SerializedName("limitRate")
    public double limitRate;

    @NonNull
    public List<TrafficLimitItem> getLimitList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12294,
                                                   new Class[0], List.class);
        if (result.isSupported) {
            return (List<TrafficLimitItem>) result.result;
        } else {
            // The empty list returned for null cannot be modified, so callers must treat the
            // result as read-only.
            return limitList == null ? Collections.emptyList() : limitList;
        }
    }

    public long getFinishTime() {
        return finishTime;
    }

    public boolean isEnableAllUsers() {
        return enableAllUsers;
    }

    @NonNull
    public List<String> getWhitelistUsers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12295,
                                                   new Class[0], List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        } else {
            // Null becomes an empty list, so with enableAllUsers false no user passes the
            // whitelist check.
            return whitelistUsers == null ? Collections.emptyList() : whitelistUsers;
        }
    }

    public double getLimitRate() {
        return limitRate;
    }

    public void setLimitList(List<TrafficLimitItem> limitList) {
        this.limitList = limitList;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setEnableAllUsers(boolean enableAllUsers) {
        this.enableAllUsers = enableAllUsers;
    }

    public void setWhitelistUsers(List<String> whitelistUsers) {
        this.whitelistUsers = whitelistUsers;
    }

    public void setLimitRate(double limitRate) {
        this.limitRate = limitRate;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12296,
                                                   new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // This text appears in the log written whenever the interceptor receives a new config.
            return "TrafficLimitConfig{" + "limitList=" + limitList + ", finishTime=" + finishTime
                    + ", enableAllUsers=" + enableAllUsers + ", whitelistUsers=" + whitelistUsers
                    + ", limitRate=" + limitRate + '}';
        }
    }

    @Keep
    public static class TrafficLimitItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("apis")
        public List<String> apiList;

        @SerializedName("scene")
        public String scene;

        public TrafficLimitItem(List<String> apiList, String scene) {
            this.apiList = apiList;
            this.scene = scene;
        }

        @NonNull
        public List<String> getApiList() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12292,
                                                       new Class[0], List.class);
            if (result.isSupported) {
                return (List<String>) result.result;
            } else {
                return apiList == null ? Collections.emptyList() : apiList;
            }
        }

        public String getScene() {
            return scene;
        }

        @NonNull
        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12293,
                                                       new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                return "Item{" + "apiList=" + apiList + ", scene='" + scene + '\'' + '}';
            }
        }
    }
}
