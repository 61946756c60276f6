/*
 * Wraps a list of assignment task ids under the assignment_task_id_list key. The constructor
 * stores the caller's list by reference, so later changes to it are sent too.
 */
package com.dalveren.spx.delivery.bean.transfer.atdimension;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 为 AT 维度生成交接记录的请求实体类
 */
public class CreateReceiveTransferByAtReq {
    @SerializedName("assignment_task_id_list")
    public List<String> assignmentTaskIdList;

    public CreateReceiveTransferByAtReq(List<String> assignmentTaskIdList) {
        this.assignmentTaskIdList = assignmentTaskIdList;
    }

    public List<String> getAssignmentTaskIdList() {
        return assignmentTaskIdList;
    }
}
