/*
 * Holds a health declaration result and decides whether it still counts. fixStatus rewrites an
 * expired status to 3 in place. isInvalid only reads, treating status 0, status 3 or a passed
 * expiry as invalid. CovidStatusBean counts this result through isInvalid.
 */
package com.dalveren.spx.home.bean.covid;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.network.NetClient;

import java.io.Serializable;
import java.util.List;

public class CovidHealthResultBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("health_status")
    public int healthStatus;
    @SerializedName("health_detail")
    public List<Integer> healthDetail;
    @SerializedName("health_expired_hour")
    public int healthExpiredHour;
    @SerializedName("health_expired_time")
    public long healthExpiredTime;
    @SerializedName("health_mtime")
    public long healthModifyTime;

    /**
     * Mutates healthStatus. Example: an expiry of 1,000 becomes 1,000,000 after scaling, so a
     * server time of 1,000,001 turns status 1 into 3.
     */
    public void fixStatus() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18939, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // expiry time is in seconds; once passed, force status 3
        if (healthExpiredTime * 1000 < NetClient.getServerTime() && healthStatus != 3)
            healthStatus = 3;
    }

    public List<Integer> getHealthDetail() {
        return healthDetail;
    }

    public int getHealthExpiredHour() {
        return healthExpiredHour;
    }

    public long getHealthExpiredTime() {
        return healthExpiredTime;
    }

    public long getHealthModifyTime() {
        return healthModifyTime;
    }

    public int getHealthStatus() {
        return healthStatus;
    }

    public boolean isInvalid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18938, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) return (boolean) proxy.result;
        // Expiry alone makes the result invalid whatever the status, so the answer is the same
        // whether or not fixStatus ran first.
        return healthStatus == 0 || healthStatus == 3 || healthExpiredTime * 1000 < NetClient.getServerTime();
    }
}
