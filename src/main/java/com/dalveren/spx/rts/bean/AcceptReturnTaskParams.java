/*
 * Request body that Gson writes with the task id under assignment_task_id and the constructor's
 * roType under processor_type.
 */
package com.dalveren.spx.rts.bean;

import com.google.gson.annotations.SerializedName;

public class AcceptReturnTaskParams {
    @SerializedName("assignment_task_id")
    public String returnTaskId;
    @SerializedName("processor_type")
    public int processorType;

    public AcceptReturnTaskParams(String taskId, int roType) {
        this.returnTaskId = taskId;
        this.processorType = roType;
    }
}
