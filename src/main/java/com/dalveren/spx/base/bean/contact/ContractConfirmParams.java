/*
 * Request body for the contact-confirm call, serialized by Gson under the snake_case keys named in
 * its SerializedName annotations. Values are set only through the constructor or the public
 * fields, and the getters just read them back.
 */
package com.dalveren.spx.base.bean.contact;

import com.google.gson.annotations.SerializedName;

/**
 * @Desc：联系确认请求接口的参数对象
 */
public class ContractConfirmParams {
    // 司机ID
    @SerializedName("driver_id")
    public long driverId;
    /**
     * Phone number the driver contacted; CallRecordBean fills it with the call-log number.
     */
    @SerializedName("contact_phone")
    public String contactPhone;
    // 联系类型（0=电话、1=短信、2=Whatsapp、3=Zalo）
    @SerializedName("contact_type")
    public int contactType;
    // 联系时间，秒数
    @SerializedName("contact_time")
    public long contactTime;
    // 通话时长
    @SerializedName("call_duration")
    public Integer callDuration;
    // 通话结果：0=失败，1=成功
    @SerializedName("call_result")
    public Integer callResult;

    /**
     * callDuration and callResult are Integer, so callers may pass null, and Gson's default
     * settings leave null fields out of the JSON; contactTime is expected in seconds, unlike the
     * millisecond times kept on ContractEventBean.
     */
    public ContractConfirmParams(long driverId, String contactPhone, int contactType, long contactTime, Integer
            callDuration, Integer callResult) {
        this.driverId = driverId;
        this.contactPhone = contactPhone;
        this.contactType = contactType;
        this.contactTime = contactTime;
        this.callDuration = callDuration;
        this.callResult = callResult;
    }

    public Integer getCallDuration() {
        return callDuration;
    }

    public Integer getCallResult() {
        return callResult;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public long getContactTime() {
        return contactTime;
    }

    public int getContactType() {
        return contactType;
    }

    public long getDriverId() {
        return driverId;
    }
}
