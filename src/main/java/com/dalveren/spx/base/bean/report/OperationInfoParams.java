/*
 * Reports how a code was obtained and which kind of device the app runs on, as operation_mode and
 * device_type.
 */
package com.dalveren.spx.base.bean.report;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.utils.EnvManager;

public class OperationInfoParams {

    public static final int GET_BY_SCAN = 1;

    public static final int GET_BY_INPUT = 2;

    public static final int GET_BY_UNKNOWN = 0;

    public static final int DEVICE_PHONE = 2;

    public static final int DEVICE_PDA = 3;

    public static final int DEVICE_RFID = 4;

    @SerializedName("operation_mode")
    public int operationMode;

    @SerializedName("device_type")
    public int deviceType;

    /**
     * A null enum leaves operationMode at 0, the same as GET_BY_UNKNOWN.
     */
    public OperationInfoParams(CodeGetWayEnum cgwe) {
        deviceType = currentDeviceType();
        if (cgwe != null) {
            operationMode = cgwe.getOperationMode();
        }
    }

    /**
     * Checks the two EnvManager flags in order, so a device with both set reports DEVICE_PDA; with
     * neither set it falls back to DEVICE_PHONE.
     */
    public static int currentDeviceType() {
        if (EnvManager.isNewlandDevice) {
            return DEVICE_PDA;
        } else if (EnvManager.isEltaLiaDevice) {
            return DEVICE_RFID;
        } else {
            return DEVICE_PHONE;
        }
    }

}
