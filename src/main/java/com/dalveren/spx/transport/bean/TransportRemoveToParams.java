/*
 * Builds the request that removes loading ids from a trip. It stamps the current device type and
 * wraps how the code was obtained in OperationInfoParams.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.bean.report.OperationInfoParams;

import java.util.List;

public class TransportRemoveToParams {
    @SerializedName("trip_id")
    public long tripId;

    @SerializedName("loading_id_list")
    public List<Long> loadingIdList;

    @SerializedName("scan_device")
    public int scanDevice;

    @SerializedName("operation_info")
    public OperationInfoParams operationInfo;

    public TransportRemoveToParams(long tripId, List<Long> loadingIdList, CodeGetWayEnum cgwe) {
        scanDevice = OperationInfoParams.currentDeviceType();
        this.tripId = tripId;
        // The caller's list is kept by reference, so changing it before the request is serialized
        // changes what is sent.
        this.loadingIdList = loadingIdList;
        operationInfo = new OperationInfoParams(cgwe);
    }
}
