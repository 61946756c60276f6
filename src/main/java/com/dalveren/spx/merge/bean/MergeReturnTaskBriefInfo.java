/*
 * Summarises the return task at an address point as Gson reads it: an assignment start and end
 * time, parcel count, an SP flag, two pending-fee flags and a status code. The public fields also
 * have plain getters and setters that apply no checks, so any combination, such as an end time
 * earlier than the start, is stored as given.
 */
package com.dalveren.spx.merge.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MergeReturnTaskBriefInfo implements Serializable {

    /**
     * 返件任务指配开始时间
     **/
    @SerializedName(value = "start_assigned_time")
    public long startAssignedTime;

    /**
     * 返件任务指配结束时间
     **/
    @SerializedName(value = "end_assigned_time")
    public long endAssignedTime;

    /**
     * 返件任务包裹数量
     **/
    @SerializedName(value = "order_quantity")
    public int orderQuantity;

    /**
     * SP 标记
     **/
    @SerializedName(value = "sp_flag")
    public boolean isSpFlag;

    /**
     * 正向运费是否待收款
     **/
    @SerializedName(value = "forward_fee_need_pay")
    public boolean isForwardFeeNeedPay;

    /**
     * 返件运费是否待收款
     **/
    @SerializedName(value = "return_fee_need_pay")
    public boolean isReturnFeeNeedPay;

    /**
     * 返件任务状态
     **/
    @SerializedName(value = "status")
    public int status;


    /**
     * Returns the raw long from start_assigned_time; its unit and zone are not interpreted here,
     * and 0 stands for both a missing key and a real zero.
     */
    public long getStartAssignedTime() {
        return startAssignedTime;
    }

    public void setStartAssignedTime(long startAssignedTime) {
        this.startAssignedTime = startAssignedTime;
    }

    public long getEndAssignedTime() {
        return endAssignedTime;
    }

    public void setEndAssignedTime(long endAssignedTime) {
        this.endAssignedTime = endAssignedTime;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    /**
     * The getter and setter drop the is prefix of the field, while the JSON key is sp_flag.
     */
    public boolean isSpFlag() {
        return isSpFlag;
    }

    public void setSpFlag(boolean spFlag) {
        isSpFlag = spFlag;
    }

    /**
     * The two fee flags are independent, so both may be true at once, and each reads false when
     * its key is missing.
     */
    public boolean isForwardFeeNeedPay() {
        return isForwardFeeNeedPay;
    }

    public void setForwardFeeNeedPay(boolean forwardFeeNeedPay) {
        isForwardFeeNeedPay = forwardFeeNeedPay;
    }

    public boolean isReturnFeeNeedPay() {
        return isReturnFeeNeedPay;
    }

    public void setReturnFeeNeedPay(boolean returnFeeNeedPay) {
        isReturnFeeNeedPay = returnFeeNeedPay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
