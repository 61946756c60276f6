/*
 * Carries one assignment task id, the list of scanned assignment task ids and a transfer id, which
 * Gson binds to the three snake_case keys.
 */
package com.dalveren.spx.delivery.bean.transfer.atdimension;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 为 AT 维度交接接收验证的请求实体类
 */
public class ReceiveAtTransferValidationReq {
    /**
     * assignment_task_id : 分单任务id transfer_id : 交接记录id scanned_assignment_task_list : 扫描确认的分单任务id
     */
    @SerializedName("assignment_task_id")
    public String       assignmentTaskId;
    /**
     * Not set by the constructor, so it stays null unless setTransferId is called.
     */
    @SerializedName("transfer_id")
    public String       transferId;

    @SerializedName("scanned_assignment_task_list")
    public List<String> scannedAssignmentTaskList;

    /**
     * Stores the scanned list by reference rather than copying it.
     */
    public ReceiveAtTransferValidationReq(String assignmentTaskId, List<String> scannedAssignmentTaskList) {
        this.assignmentTaskId = assignmentTaskId;
        this.scannedAssignmentTaskList = scannedAssignmentTaskList;
    }

    public String getAssignmentTaskId() {
        return assignmentTaskId;
    }

    public List<String> getScannedAssignmentTaskList() {
        return scannedAssignmentTaskList;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }
}
