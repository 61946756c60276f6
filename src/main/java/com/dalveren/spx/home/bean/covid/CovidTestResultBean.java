/*
 * Holds a test result with its status, proof URL and expiry data, and judges validity against
 * server time. Unlike the health result, expiry affects only status 1. fixStatus rewrites that
 * status to 3, and isInvalid applies the same test without changing state, so the two agree.
 */
package com.dalveren.spx.home.bean.covid;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.network.NetClient;

import java.io.Serializable;

public class CovidTestResultBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("test_status")
    public int testStatus;
    @SerializedName("test_url")
    public String testUrl;
    @SerializedName("test_expired_hour")
    public int testExpiredHour;
    @SerializedName("test_mtime")
    public long testModifyTime;
    @SerializedName("test_expired_time")
    public long testExpiredTime;

    /**
     * Example: a testExpiredTime of 2,000 scales to 2,000,000; at server time 2,000,005, status 1
     * becomes 3, while status 2 stays 2.
     */
    public void fixStatus() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18942, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // expiry time is in seconds; a status 1 result past it becomes status 3
        if (testExpiredTime * 1000 < NetClient.getServerTime() && testStatus == 1)
            testStatus = 3;
    }

    public int getTestExpiredHour() {
        return testExpiredHour;
    }

    public long getTestExpiredTime() {
        return testExpiredTime;
    }

    public long getTestModifyTime() {
        return testModifyTime;
    }

    public int getTestStatus() {
        return testStatus;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public boolean isInvalid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18941, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) return (boolean) proxy.result;
        // Status 0 and status 3 are invalid outright, and status 1 is invalid only once expired;
        // any other status counts as valid even after expiry.
        return testStatus == 0 || testStatus == 3 || (testExpiredTime * 1000 < NetClient.getServerTime() && testStatus == 1);
    }

    @Override
    public String toString() {
        // A patch may supply the text; otherwise all five fields are listed under the label
        // TestResultBean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18943, new Class[]{}, String.class);
        if (proxy.isSupported) return (String) proxy.result;
        return "TestResultBean{" +
                "testStatus=" + testStatus +
                ", testUrl='" + testUrl + '\'' +
                ", testExpiredHour=" + testExpiredHour +
                ", testModifyTime=" + testModifyTime +
                ", testExpiredTime=" + testExpiredTime +
                '}';
    }
}
