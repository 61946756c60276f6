/*
 * Wraps the JSON key list as a list of DriverFunctionBean entries. The list is null when the key
 * is missing, and the setter stores the given list as is.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DriverFunctionInfo implements Serializable {
    @SerializedName("list") public List<DriverFunctionBean> driverModeList;

    public List<DriverFunctionBean> getDriverModeList() {
        return driverModeList;
    }

    public void setDriverModeList(List<DriverFunctionBean> driverModeList) {
        this.driverModeList = driverModeList;
    }
}
