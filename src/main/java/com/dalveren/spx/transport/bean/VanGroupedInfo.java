/*
 * Gson response that holds a group of transport orders with a total, a type, a mode string and a
 * list of path items. The caller picks the element type T. Gson needs the full parameterized type
 * when parsing, or the groupedPathList elements come back as generic maps instead of T.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VanGroupedInfo<T> {

    @SerializedName("total")
    public int total;
    @SerializedName("type")
    public int type;
    @SerializedName("mode_type")
    public String modeType;
    @SerializedName("transport_info")
    public List<TransportOrderBean> transportOrderList;
    @SerializedName("to_path_list")
    public List<T> groupedPathList;

    public List<T> getGroupedPathList() {
        return groupedPathList;
    }

    public String getModeType() {
        return modeType;
    }

    public int getTotal() {
        return total;
    }

    public List<TransportOrderBean> getTransportOrderList() {
        return transportOrderList;
    }

    public int getType() {
        return type;
    }
}
