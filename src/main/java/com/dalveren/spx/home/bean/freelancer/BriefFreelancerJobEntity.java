/*
 * Holds one freelancer job notification as read from JSON. Gson fills the public fields through
 * their @SerializedName keys, and the getters and setters expose the same fields. As an
 * IMutableReadStatus it reports its identity as the decimal string of notificationId and lets
 * callers change readStatus, while the acknowledged status it reports never changes.
 */
package com.dalveren.spx.home.bean.freelancer;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.notification.IMutableReadStatus;

import java.io.Serializable;

public class BriefFreelancerJobEntity implements Serializable, IMutableReadStatus {
    /**
     * The times are kept as the raw longs from the JSON, and nothing in this class converts their
     * units.
     */
    @SerializedName("end_time")
    public long endTime;

    @SerializedName("job_driver_rel_status")
    public int jobDriverRelStatus;

    @SerializedName("job_number")
    public String jobNumber;

    @SerializedName("job_push_time")
    public long jobPushTime;

    @SerializedName("notification_id")
    public long notificationId;

    @SerializedName("notification_task_number")
    public String notificationTaskNumber;

    @SerializedName("notification_title")
    public String notificationTitle;

    @SerializedName("read_status")
    public int readStatus;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("status")
    public int status;

    public long getEndTime() {
        return endTime;
    }

    public int getJobDriverRelStatus() {
        return jobDriverRelStatus;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public long getJobPushTime() {
        return jobPushTime;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public String getNotificationTaskNumber() {
        return notificationTaskNumber;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    /**
     * Builds the identity from notificationId alone; for example, 4021 becomes "4021". Two
     * entities with the same notification id therefore share an identity, whatever their job
     * fields hold.
     */
    @Override
    public String getNotificationUniqueId(){
        return String.valueOf(notificationId);
    }

    @Override
    public int getReadStatus() {
        return readStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setJobDriverRelStatus(int jobDriverRelStatus) {
        this.jobDriverRelStatus = jobDriverRelStatus;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public void setJobPushTime(long jobPushTime) {
        this.jobPushTime = jobPushTime;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationTaskNumber(String notificationTaskNumber) {
        this.notificationTaskNumber = notificationTaskNumber;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    /**
     * Writes the field directly, so getReadStatus returns the new value right away, and any later
     * serialization emits it under read_status.
     */
    @Override
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the constant 2 for every instance, whatever was passed to setAcknowledgedStatus.
     */
    @Override
    public int getAcknowledgedStatus(){
        return 2;
    }

    /**
     * Discards its argument, so the acknowledged status cannot be changed through the interface.
     */
    @Override
    public void setAcknowledgedStatus(int status){}
}
