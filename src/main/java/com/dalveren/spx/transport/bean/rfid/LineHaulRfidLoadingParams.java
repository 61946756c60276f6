/*
 * Carries the request body for an RFID loading scan: a trip, the scanning device and the scanned
 * numbers, with the list kept as the caller passed it.
 */
package com.dalveren.spx.transport.bean.rfid;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineHaulRfidLoadingParams {

    @SerializedName("trip_id")
    public long tripId;
    @SerializedName("scan_device")
    public int scanDevice;
    @SerializedName("scan_number_list")
    public List<String> scanNumberList;

    public LineHaulRfidLoadingParams(long tripId, int scanDevice, List<String> scanNumberList) {
        this.tripId = tripId;
        this.scanDevice = scanDevice;
        this.scanNumberList = scanNumberList;
    }

}
