/*
 * Holds the mid-journey checkpoint settings that Gson fills from JSON through the SerializedName
 * keys, and exposes them through getters. A key missing from the JSON leaves its boolean false and
 * leaves the reason list null.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MidJourneyConfig {
   public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The JSON key global_switch fills supportCheckPoint, so this key and the field name differ.
     */
    @SerializedName("global_switch")
    public boolean supportCheckPoint;

    @SerializedName("skip_check_point_enable")
    public boolean supportSkipCheckPoint;

    @SerializedName("must_upload_photo")
    public boolean mustUploadPhoto;

    /**
     * Stays null when the JSON omits late_reasons, so callers must check it before iterating.
     */
    @SerializedName("late_reasons")
    public List<MidJourneyLateReasonBean> lateReasonList;

    public List<MidJourneyLateReasonBean> getLateReasonList() {
        return lateReasonList;
    }

    public boolean isMustUploadPhoto() {
        return mustUploadPhoto;
    }

    public boolean isSupportCheckPoint() {
        return supportCheckPoint;
    }

    public boolean isSupportSkipCheckPoint() {
        return supportSkipCheckPoint;
    }

    @NonNull
    @Override
    public String toString() {
        // Robust hot-patch dispatch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0]
        , this, changeQuickRedirect, false, 10279, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        // Prints all four fields, and each list element prints through its own toString.
        return "MidJourneyConfig{" +
        "supportMidJourney=" +
        supportCheckPoint +
                "supportSkipCheckPointEnable=" +
                supportSkipCheckPoint +
                "mustUploadPhoto=" +
                mustUploadPhoto +
                ", lateReasonList=" + lateReasonList +
                '}';
    }
}
