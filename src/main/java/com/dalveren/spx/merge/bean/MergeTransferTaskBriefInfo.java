/*
 * Summarises the transfer task at an address point as read by Gson: task id and type, the
 * handing-over and receiving parties, status and parcel counts. Its handover helpers mirror those
 * of the pickup brief, exposing the in-process flag and a localized receiving text built from
 * handed-over and total counts.
 */
package com.dalveren.spx.merge.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.merge.StringResources;

import java.io.Serializable;

public class MergeTransferTaskBriefInfo implements Serializable {
    /** 交接任务ID **/
    @SerializedName(value = "transfer_task_id")
    public String transferTaskId;

    /** 交接任务类型 **/
    @SerializedName(value = "task_type")
    public int taskType;

    /** 交出方ID **/
    @SerializedName(value = "transferor_id")
    public long transferorId;

    /** 交出方名称 **/
    @SerializedName(value = "transferor_name")
    public String transferorName;

    /** 接收方ID **/
    @SerializedName(value = "receiver_id")
    public long receiverId;

    /** 接收方名称 **/
    @SerializedName(value = "receiver_name")
    public String receiverName;

    /**
     * 任务状态
     **/
    @SerializedName(value = "status")
    public int status;

    /**
     * 运单数量
     **/
    @SerializedName(value = "order_quantity")
    public int orderQuantity;

    /**
     * 已交接数量
     **/
    @SerializedName(value = "handedover_quantity")
    public int handoverQuantity;

    /**
     * 总包裹数量
     **/
    @SerializedName(value = "total_order_quantity")
    public int totalOrderQuantity;


    /**
     * 已入库包裹数量
     **/
    @SerializedName(value = "inbound_order_quantity")
    public int inboundCount;


    /** 是否已经进入交接流程 **/
    @SerializedName(value = "is_in_handover_process")
    public boolean isInHandoverProcess;


    /**
     * orderQuantity, handoverQuantity, totalOrderQuantity and inboundCount come from separate JSON
     * keys and are not checked against each other here.
     */
    public int getOrderQuantity() {
        return orderQuantity;
    }

    public int getStatus() {
        return status;
    }

    public String getTransferTaskId() {
        return transferTaskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public long getTransferorId() {
        return transferorId;
    }

    public String getTransferorName() {
        return transferorName;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getInboundCount() {
        return inboundCount;
    }

    /**
     * Reports only is_in_handover_process, independent of any of the counts.
     */
    public boolean showHandoverReceivingStatus(){
        return isInHandoverProcess;
    }

    /**
     * Builds the localized receiving title plus counts from handedover_quantity and
     * total_order_quantity, so 4 and 12 give the title followed by " 4/12"; these two fields have
     * no getters, so this is the only method in the class that reads them.
     */
    public String getHandoverReceivingDesc() {
        return AppContextHolder.getString(StringResources.title_receiving) + " " + handoverQuantity + "/" + totalOrderQuantity;
    }
}
