/*
 * Request body built in one step from a reason code, a list of assignment task ids and a reason
 * text, which Gson writes under three snake_case keys. The list is kept by reference, so changes
 * made to it before serialization appear in the request.
 */
package com.dalveren.spx.delivery.bean.transfer.atdimension;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateAtTransferReq {
    @SerializedName("assignment_task_id_list")
    public List<String> assignmentTaskIdList;
    @SerializedName("transfer_reason_code")
    public int          transferReasonCode;
    @SerializedName("transfer_reason")
    public String       transferReason;

    public CreateAtTransferReq(int transferReasonCode, List<String> assignmentTaskIdList, String transferReason) {
        this.transferReasonCode = transferReasonCode;
        this.assignmentTaskIdList = assignmentTaskIdList;
        this.transferReason = transferReason;
    }
}
