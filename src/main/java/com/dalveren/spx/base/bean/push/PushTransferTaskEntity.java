/*
 * Extends the common push entity with the fields of a transfer-task push: the new transfer status,
 * transfer id, message type, target driver name and the receiver's relation to the transfer, each
 * with a plain getter and setter.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;

public class PushTransferTaskEntity extends CommonPushEntity{
    /**
     * The codes 1 to 5 in the comment below are the only statuses named here; any other number is
     * stored unchanged.
     */
    @SerializedName("transfer_status")
    public int transferStatus; // 更新后的最新状态
    // 1. 已创建 2. 主动取消转单 3.被动取消转单 4. 快递被装车 发车 5. 接单中(司机已接单)
    @SerializedName("transfer_id")
    public String transferId; // 改单号
    @SerializedName("transfer_msg_type")
    public int transferMsgType; // 转单推送的类型:1表示转单状态改变推送 2 表示这个人操作了之后让相关人员执行弹窗
    @SerializedName("driver_name")
    public String driverName; // 转单目标人名称

    @SerializedName("relation_status")
    public int relationStatus; // 转单时主客人员之间的关系，1表示转出人 2表示目标人

    public String getDriverName() {
        return driverName;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public String getTransferId() {
        return transferId;
    }

    public int getTransferMsgType() {
        return transferMsgType;
    }

    public int getTransferStatus() {
        return transferStatus;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public void setTransferMsgType(int transferMsgType) {
        this.transferMsgType = transferMsgType;
    }

    public void setTransferStatus(int transferStatus) {
        this.transferStatus = transferStatus;
    }
}
