/*
 * Bundles the shipment ids, network status and confirm time of one recipient record report into a
 * Gson-serialized object.
 */
package com.dalveren.spx.base.bean.recipient;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收件记录上报参数封装
 */
public class RecipientRecordParams {
    /**
     * 网络类型，1无网上传，2有网上传
     */
    @SerializedName("net_status")
    public int netStatus;

    /**
     * 无网收件调用时间，有网则是服务器时间
     */
    @SerializedName("confirm_time")
    public long confirmTime;

    /**
     * 运单号集合：String 类型
     */
    @SerializedName("shipment_id_list")
    public List<String> shipmentIdList;


    /**
     * Keeps the caller's list reference, so later changes to that list show up in the serialized
     * output.
     */
    public RecipientRecordParams(List<String> shipmentIdList, int netStatus, long confirmTime) {
        this.shipmentIdList = shipmentIdList;
        this.netStatus = netStatus;
        this.confirmTime = confirmTime;
    }
}
