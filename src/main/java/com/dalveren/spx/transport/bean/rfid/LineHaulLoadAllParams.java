/*
 * Builds the Gson request body for a line-haul load-all operation on a trip, with each field sent
 * under the snake_case key in its annotation. Callers either pass every value to the constructor
 * or use the cancel-removal factory, which fixes the operation type and result.
 */
package com.dalveren.spx.transport.bean.rfid;

import com.google.gson.annotations.SerializedName;

public class LineHaulLoadAllParams {


    /**
     * trip_id : 123
     * scan_device : 1
     * operation_type : 1 //3:取消下架
     * result : 1
     * operation_sequence_number : 1
     * unload_station_id : 123
     */

    @SerializedName("trip_id")
    public long tripId;
    @SerializedName("scan_device")
    public int scanDevice;
    @SerializedName("operation_type")
    public int operationType;
    @SerializedName("result")
    public int result;
    @SerializedName("operation_sequence_number")
    public int operationSequenceNumber;
    /**
     * Boxed so it can be null; Gson by default leaves null fields out of the JSON it writes.
     */
    @SerializedName("unload_station_id")
    public Integer unloadStationId;

    public static final int PAGE_TYPE_SUCCESS = 1;
    public static final int PAGE_TYPE_FAILED = 2;

    public LineHaulLoadAllParams(long tripId, int scanDevice, int operationType, int result, int operationSequenceNumber, Integer unloadStationId) {
        this.tripId = tripId;
        this.scanDevice = scanDevice;
        this.operationType = operationType;
        this.result = result;
        this.operationSequenceNumber = operationSequenceNumber;
        this.unloadStationId = unloadStationId;
    }

    /**
     * Always sends operation type 3 and result 1; only the trip, device, sequence number and
     * station vary between calls.
     */
    public static LineHaulLoadAllParams newCancelRemovalParams(long tripId, int scanDevice, int operationSequenceNumber, Integer unloadStationId) {
        return new LineHaulLoadAllParams(tripId, scanDevice, 3, 1, operationSequenceNumber, unloadStationId);
    }

    public int getOperationSequenceNumber() {
        return operationSequenceNumber;
    }

    public int getOperationType() {
        return operationType;
    }

    public int getResult() {
        return result;
    }

    public int getScanDevice() {
        return scanDevice;
    }

    public long getTripId() {
        return tripId;
    }

    public Integer getUnloadStationId() {
        return unloadStationId;
    }
}
