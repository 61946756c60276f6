/*
 * Push payload with a task number and an integer status, filled by Gson through the explicit
 * no-arg constructor or set in code with the setters.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;

public class LHTaskUpdatedEntity implements PushEntity {
    public LHTaskUpdatedEntity() {
    }
    
    /**
     * task_number : 40180211701RNA
     * status : 6
     */
    
    @SerializedName("task_number")
    public String taskNumber;
    /**
     * An int field, so a missing key reads as 0.
     */
    @SerializedName("status")
    public int status;
    
    public int getStatus() {
        return status;
    }
    
    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaskNumber() {
        return taskNumber;
    }
}
