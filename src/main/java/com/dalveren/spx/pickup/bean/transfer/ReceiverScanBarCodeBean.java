/*
 * Reads the scan_result flag the server returns for a scanned bar code; it is false when the key
 * is absent.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

/**
 * 扫描是否为待处理
 */
public class ReceiverScanBarCodeBean {

    /**
     * scan_result : true
     */

    @SerializedName(value = "scan_result")
    public boolean scanResult;

    public boolean getScanResult() {
        return scanResult;
    }

}
