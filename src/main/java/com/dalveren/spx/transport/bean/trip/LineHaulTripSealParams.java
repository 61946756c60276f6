/*
 * Request body for sealing a trip, with a fixed trip id and seal code and an operation-info object
 * that each constructor builds from the given CodeGetWayEnum. Vehicle type and number are optional
 * and are only set by the five-argument constructor.
 */
package com.dalveren.spx.transport.bean.trip;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.bean.report.OperationInfoParams;

public class LineHaulTripSealParams {
    @SerializedName(value = "operation_info")
    public OperationInfoParams operationInfo;
    @SerializedName(value = "trip_id")
    public final long tripId;
    @SerializedName("seal_code")
    public final String sealCode;
    @SerializedName("vehicle_type")
    public Long vehicleType;
    @SerializedName("vehicle_number")
    public String vehicleNumber;

    /**
     * Leaves vehicleType and vehicleNumber null, so with Gson's default settings they are left out
     * of the JSON.
     */
    public LineHaulTripSealParams(long tripId, String sealCode, CodeGetWayEnum cgwe) {
        this.tripId = tripId;
        this.sealCode = sealCode;
        operationInfo = new OperationInfoParams(cgwe);
    }

    /**
     * vehicleType is a boxed Long and may be passed as null, in which case it behaves as in the
     * shorter constructor.
     */
    public LineHaulTripSealParams(long tripId, String sealCode, Long vehicleType, String vehicleNumber, CodeGetWayEnum cgwe) {
        this.tripId = tripId;
        this.sealCode = sealCode;
        this.vehicleType = vehicleType;
        this.vehicleNumber = vehicleNumber;
        operationInfo = new OperationInfoParams(cgwe);
    }
}
