/*
 * Request body for a trip operation, carrying the trip id, station sequence number, optional
 * coordinates and operation info. The coordinates are boxed Doubles so they can stay null. They
 * are only set by the four-argument constructor. operationInfo stays null until setOperationInfo
 * is called.
 */
package com.dalveren.spx.transport.bean.trip;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.bean.report.OperationInfoParams;

public class LineHaulTripOperateInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName(value = "operation_info")
    public OperationInfoParams operationInfo;
    @SerializedName(value = "trip_id")
    public long tripId;
    @SerializedName(value = "longitude")
    public Double longitude;
    @SerializedName(value = "latitude")
    public Double latitude;
    @SerializedName(value = "sequence_number")
    public long number;

    /**
     * The double arguments are autoboxed into the Double fields, so both coordinates are non-null
     * for objects built here.
     */
    public LineHaulTripOperateInfo(long tripId, double longitude, double latitude, long number) {
        this.tripId = tripId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.number = number;
    }

    /**
     * Leaves longitude and latitude null; with Gson's default settings null fields are left out of
     * the JSON.
     */
    public LineHaulTripOperateInfo(long tripId, long number) {
        this.tripId = tripId;
        this.number = number;
    }

    public void setOperationInfo(CodeGetWayEnum cgwe) {
        // Unless a Robust patch handles the call, the previous operationInfo is replaced with a
        // new OperationInfoParams built from cgwe.
        if (!PatchProxy.proxy(new Object[]{cgwe}, this, changeQuickRedirect, false, 2568,
                new Class[]{CodeGetWayEnum.class}, void.class).isSupported) {
            this.operationInfo = new OperationInfoParams(cgwe);
        }
    }
}
