/*
 * Builds the sign-contract request body from the uploaded signature URL and the contract id,
 * filling in device id, IP address and the last known coordinates when the object is constructed.
 * All six fields are final, so the snapshot taken in the constructor is what gets serialized, even
 * if the location changes later.
 */
package com.dalveren.spx.home.bean.econtract;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.IpAddressUtils;

/**
 * 签约合同时请求参数
 * 上传完签名文件后拿到签名文件地址
 * 使用签名文件地址拼接成上传合同信息的bean
 */
public class SignContractParams {

    @SerializedName("contract_id")
    public final int contractId;
    @SerializedName("sign_url")
    public final String signUrl;
    @SerializedName("device_id")
    public final String deviceId;
    @SerializedName("ip_address")
    public final String ipAddress;
    @SerializedName("lat")
    public final double lat;
    @SerializedName("lng")
    public final double lng;

    /**
     * Device and location values come from utility calls made once per instance, so create a new
     * instance to pick up a newer position or address.
     */
    public SignContractParams(String signUrl, int contractId) {
        this.signUrl = signUrl;
        this.ipAddress = IpAddressUtils.Companion.getIpAddress(BaseApplication.getApp());
        this.deviceId = CommonUtils.getDeviceId();
        this.lat = LocationUtils.getLastLatitude();
        this.lng = LocationUtils.getLastLongitude();
        this.contractId = contractId;
    }
}
