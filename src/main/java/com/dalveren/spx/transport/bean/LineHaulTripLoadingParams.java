/*
 * Builds the request body for a line-haul trip loading call and records the current device type at
 * construction.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.bean.report.OperationInfoParams;

public class LineHaulTripLoadingParams {

    @SerializedName("trip_id")
    public long tripId;

    @SerializedName("scan_number")
    public String scanNumber;

    @SerializedName("scan_device")
    public int scanDevice;

    @SerializedName("operation_info")
    public OperationInfoParams operationInfo;

    /**
     * Leaves scanNumber and operationInfo null and sets only the trip id and the device type.
     */
    public LineHaulTripLoadingParams(long tripId) {
        scanDevice = OperationInfoParams.currentDeviceType();
        this.tripId = tripId;
    }

    public LineHaulTripLoadingParams(long tripId, String scanNumber, CodeGetWayEnum cgwe) {
        scanDevice = OperationInfoParams.currentDeviceType();
        this.tripId = tripId;
        this.scanNumber = scanNumber;
        // Wraps how the code was obtained in a new OperationInfoParams for each instance.
        operationInfo = new OperationInfoParams(cgwe);
    }
}
