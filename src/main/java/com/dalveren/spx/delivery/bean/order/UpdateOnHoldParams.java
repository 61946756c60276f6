/*
 * Builds the request parameters that carry an on-hold reason for a list of order ids, together
 * with a remark, sequence, reschedule time, position, OTP details, offline data and media counts,
 * each bound to a JSON key by @SerializedName. newSingle wraps one id in a list and newMultiple
 * passes a list through; both use the five-argument constructor, which takes the position from the
 * last known geo info. Callers then add optional parts through setters, and setGeo or
 * setGeoWithOfflineMode can replace the position captured at construction.
 */
package com.dalveren.spx.delivery.bean.order;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.AppVersionParams;
import com.dalveren.spx.base.bean.delivery.RecipientOtpInfoBean;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.utils.LocationUtils;

import java.util.Collections;
import java.util.List;

public class UpdateOnHoldParams extends AppVersionParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("delivery_order_id_list")
    public List<String> mDeliveryOrderIdList;
    @SerializedName("on_hold_reason")
    public int mOnHoldReason;
    @SerializedName("remark")
    public String mRemark;
    /**
     * Boxed so it can be null, unlike the int fields, which default to 0.
     */
    @SerializedName("sequence")
    public Integer mSequence;

    @SerializedName("reschedule_time")
    public String mRescheduleTime;
    @SerializedName("geo")
    public LocationInfo.LatInfo mGeo;
    @SerializedName("otp_operation_info")
    public RecipientOtpInfoBean mOtpOperationBean;
    @SerializedName("offline_flag")
    public int mOfflineFlag;

    @SerializedName("operation_time")
    public long mOperationTime;
    @SerializedName("on_hold_path")
    public int onHoldPath;


    @SerializedName("track_photo_count")
    public int photoCount;

    @SerializedName("track_video_count")
    public int videoCount;

    /**
     * Takes the position from LocationUtils.checkLastGeoInfo() at construction time and reads it
     * with no null check, so that call has to return an object. The id list is kept as given, not
     * copied.
     */
    public UpdateOnHoldParams(List<String> deliveryOrderIdList, int onHoldReason, String remark, Integer sequence, String rescheduleTime) {
        mDeliveryOrderIdList = deliveryOrderIdList;
        mOnHoldReason = onHoldReason;
        mRemark = remark;
        mSequence = sequence;
        mRescheduleTime = rescheduleTime;

        GeoInfo geoInfo = LocationUtils.checkLastGeoInfo();

        mGeo = new LocationInfo.LatInfo();
        mGeo.lat = geoInfo.getLatitude();
        mGeo.lng = geoInfo.getLongitude();
    }

    /**
     * Leaves remark, sequence and geo null; geo stays null unless set later through setGeo or
     * setGeoWithOfflineMode.
     */
    public UpdateOnHoldParams(List<String> deliveryOrderIdList, int onHoldReason, String rescheduleTime) {
        mDeliveryOrderIdList = deliveryOrderIdList;
        mOnHoldReason = onHoldReason;
        mRescheduleTime = rescheduleTime;
    }

    public static UpdateOnHoldParams newSingle(@NonNull String shipmentId, int onHoldReason, String remark, Integer sequence, String rescheduleTime) {
        // A patch reached through changeQuickRedirect can return its own object, and then no
        // constructor runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId, new Integer(onHoldReason), remark, sequence, rescheduleTime}, null, changeQuickRedirect, true, 3630, new Class[]{String.class, int.class, String.class, Integer.class, String.class}, UpdateOnHoldParams.class);
        if (proxy.isSupported) {
            return (UpdateOnHoldParams) proxy.result;
        }
        // Collections.singletonList gives an immutable one-element list, so adding ids to it
        // fails; replace it through setDeliveryOrderIdList instead.
        return new UpdateOnHoldParams(Collections.singletonList(shipmentId), onHoldReason, remark, sequence, rescheduleTime);
    }

    public static UpdateOnHoldParams newMultiple(List<String> deliveryOrderIdList, int onHoldReason, String remark, Integer sequence, String rescheduleTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deliveryOrderIdList, new Integer(onHoldReason), remark, sequence, rescheduleTime}, null, changeQuickRedirect, true, 3631, new Class[]{List.class, int.class, String.class, Integer.class, String.class}, UpdateOnHoldParams.class);
        if (proxy.isSupported) {
            return (UpdateOnHoldParams) proxy.result;
        }
        return new UpdateOnHoldParams(deliveryOrderIdList, onHoldReason, remark, sequence, rescheduleTime);
    }

    public void setDeliveryOrderIdList(List<String> deliveryOrderIdList) {
        mDeliveryOrderIdList = deliveryOrderIdList;
    }

    public void setGeo(double latitude, double longitude) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, 3632, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Creates a fresh LatInfo instead of editing the current one, so an object passed earlier
        // to setGeoWithOfflineMode is left unchanged.
        mGeo = new LocationInfo.LatInfo();
        mGeo.lat = latitude;
        mGeo.lng = longitude;
    }

    /**
     * Stores the caller's object itself, so later changes to it show up in this request.
     */
    public void setGeoWithOfflineMode(@NonNull LocationInfo.LatInfo geo) {
        this.mGeo = geo;
    }

    public void setOtpOperationBean(@NonNull RecipientOtpInfoBean bean){
        mOtpOperationBean = bean;
    }

    public void setOfflineFlag(int offlineFlag) {
        this.mOfflineFlag = offlineFlag;
    }

    /**
     * Stays 0 until this setter runs, since no constructor fills it.
     */
    public void setOperationTime(long operationTime) {
        this.mOperationTime = operationTime;
    }

    public long getOperationTime() {
        return mOperationTime;
    }

    public void setOnHoldPath(int onHoldPath) {
        this.onHoldPath = onHoldPath;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }
}
