/*
 * Holds general client settings read from JSON: a motion threshold, feature switches, camera scan
 * flag integers for several flows and a recipient retry window. Field initializers supply defaults
 * when a key is absent, since Gson builds the object through the implicit no-argument constructor.
 * getMaxRecipientRetryDuration adds its own fallback for non-positive values. The rest are getters
 * plus a toString that lists every instance field.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommonConfigBean {

    /**
     * 收件人可见最大重试时间 3天
     */
    public static final int MAX_RECIPIENT_RETRY_DURATION_IN_HOUR = 72;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to 0 when acceleration_move_threshold is absent from the JSON.
     */
    @SerializedName("acceleration_move_threshold")
    public double accelerationMoveThreshold = 0;

    @SerializedName("lm_delivery_timeout_improve")
    public boolean deliveryTimeoutImprove = false;

    /**
     * The defaults 23 here and 5 on the newer flags below apply only when the JSON omits the key;
     * this class passes the integers through unchanged.
     */
    @SerializedName("lm_camera_scan_optimize_flags")
    public int lmCameraScanOptimizeFlags = 23;

    @SerializedName("fm_camera_scan_optimize_flags")
    public int fmCameraScanOptimizeFlags = 23;

    @SerializedName("lm_new_camera_scan_optimize_flags")
    public int lmNewCameraScanOptimizeFlags = 5;

    @SerializedName("fm_new_camera_scan_optimize_flag")
    public int fmNewCameraScanOptimizeFlag = 5;

    @SerializedName("lh_new_camera_scan_optimize_flag")
    public int lhNewCameraScanOptimizeFlag = 5;

    @SerializedName("return_new_camera_scan_optimize_flag")
    public int returnNewCameraScanOptimizeFlag = 5;


    /**
     * Kept as a raw int with a plain getter; this class draws no boolean from it.
     */
    @SerializedName("is_read_old_conf")
    public int isReadOldConf;

    /**
     * 最大收件人重试上报时间
     */
    @SerializedName("max_retry_duration_for_recipient")
    public int maxRecipientRetryDuration;

    @SerializedName("support_waze_navigation")
    public boolean supportWazeNavigation = false;

    public double getAccelerationMoveThreshold() {
        return accelerationMoveThreshold;
    }

    public int getFmCameraScanOptimizeFlags() {
        return fmCameraScanOptimizeFlags;
    }

    public int getFmNewCameraScanOptimizeFlag() {
        return fmNewCameraScanOptimizeFlag;
    }

    public int getIsReadOldConf() {
        return isReadOldConf;
    }

    public int getLhNewCameraScanOptimizeFlag() {
        return lhNewCameraScanOptimizeFlag;
    }

    public int getLmCameraScanOptimizeFlags() {
        return lmCameraScanOptimizeFlags;
    }

    public int getLmNewCameraScanOptimizeFlags() {
        return lmNewCameraScanOptimizeFlags;
    }

    public int getMaxRecipientRetryDuration() {
        // Zero, which a missing max_retry_duration_for_recipient leaves, or any negative value
        // falls back to 72 hours: 0 gives 72, -5 gives 72, and 48 stays 48.
        if (maxRecipientRetryDuration <= 0) {
            return MAX_RECIPIENT_RETRY_DURATION_IN_HOUR;
        }
        return maxRecipientRetryDuration;
    }

    public int getReturnNewCameraScanOptimizeFlag() {
        return returnNewCameraScanOptimizeFlag;
    }

    public boolean isDeliveryTimeoutImprove() {
        return deliveryTimeoutImprove;
    }

    public boolean isSupportWazeNavigation() {
        return supportWazeNavigation;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10243, new Class[0], String.class);
        // A supported proxy result replaces the generated text; otherwise the fields are
        // concatenated in the fixed order below.
        if (result.isSupported) {
            return (String)result.result;
        }
        return "CommonConfigBean{" +
            "accelerationMoveThreshold=" + accelerationMoveThreshold +
            ", deliveryTimeoutImprove=" + deliveryTimeoutImprove +
            ", lmCameraScanOptimizeFlags=" + lmCameraScanOptimizeFlags +
            ", fmCameraScanOptimizeFlags=" + fmCameraScanOptimizeFlags +
            ", maxRecipientRetryDuration=" + maxRecipientRetryDuration +
            ", isReadOldConf=" + isReadOldConf +
            ", lmNewCameraScanOptimizeFlags=" + lmNewCameraScanOptimizeFlags +
            ", fmNewCameraScanOptimizeFlag=" + fmNewCameraScanOptimizeFlag +
            ", lhNewCameraScanOptimizeFlag=" + lhNewCameraScanOptimizeFlag +
            ", returnNewCameraScanOptimizeFlag=" + returnNewCameraScanOptimizeFlag +
            ", supportWazeNavigation=" + supportWazeNavigation +
            '}';
    }
}
