/*
 * Holds a facial-verification check result parsed by Gson and turns its numeric checkStatus and
 * flags into yes/no decisions for callers. The server sends two next-check times, and
 * AppEnvironment.isVariantA2() picks which one the getter, the setter and reachNextCheckTime read
 * or write, so those three agree on the same field. Several methods first call PatchProxy with
 * changeQuickRedirect and, when it reports isSupported, return its result instead of running their
 * own body.
 */
package com.dalveren.spx.base.network.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.network.NetClient;

import java.io.Serializable;

public class FacialVerificationCheckInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("check_status")
    public int checkStatus;

    @SerializedName("next_check_time")
    public long nextCheckTime;

    /**
     * Filled from next_random_check_time and used in place of nextCheckTime whenever isVariantA2()
     * is true.
     */
    @SerializedName("next_random_check_time")
    public long nextCheckTimeBR;

    @SerializedName("can_skip")
    public boolean canSkip;

    @SerializedName("show_check_popup")
    public boolean showCheckButton;

    public int getCheckStatus() {
        return checkStatus;
    }

    public long getNextCheckTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12266, new Class[0],
                long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (AppEnvironment.isVariantA2()) {
            return nextCheckTimeBR;
        }
        return nextCheckTime;
    }

    public boolean isCanSkip() {
        // Skipping is refused while the popup flag is set; otherwise the server flag or status 4
        // or 2 allows it, e.g. showCheckButton=false, canSkip=false, checkStatus=2 gives true.
        return !showCheckButton && (canSkip || checkStatus == 4 || checkStatus == 2);
    }

    public boolean isShowCheckButton() {
        return showCheckButton;
    }

    public boolean reachNextCheckTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12270, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Server time is divided by 1000 before comparing, so check times are on that coarser
        // scale; e.g. server time 5,500 gives 5, which reaches a next-check time of 5 but not 6.
        return NetClient.getServerTime() / 1000 >= getNextCheckTime();
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setNextCheckTime(long nextCheckTime) {
        if (PatchProxy.proxy(new Object[]{new Long(nextCheckTime)}, this, changeQuickRedirect, false, 12267,
                new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        // Writes the same field getNextCheckTime reads, so a set followed by a get returns the
        // same value under either variant.
        if (AppEnvironment.isVariantA2()) {
            this.nextCheckTimeBR = nextCheckTime;
        } else {
            this.nextCheckTime = nextCheckTime;
        }
    }

    public boolean shouldTriggerFacialRegistration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12269, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Registration is triggered only under variant A2, and only for status 4.
        return AppEnvironment.isVariantA2() && checkStatus == 4;
    }

    public boolean shouldTriggerLoginCheck() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12268, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Variant A2 triggers only on status 1; elsewhere any status except 0 and 3 triggers, so
        // status 4 gives false under A2 but true otherwise.
        if (AppEnvironment.isVariantA2()) {
            return checkStatus == 1;
        }
        return checkStatus != 0 && checkStatus != 3;
    }

    public boolean shouldTriggerVerification() {
        return checkStatus == 1;
    }

    @Override
    @NonNull
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12271, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints nextCheckTime even under variant A2, and leaves out nextCheckTimeBR and
        // showCheckButton.
        return "FacialVerificationCheckInfo{" +
                "checkStatus=" + checkStatus +
                ", nextCheckTime=" + nextCheckTime +
                ", canSkip=" + canSkip +
                '}';
    }

}
