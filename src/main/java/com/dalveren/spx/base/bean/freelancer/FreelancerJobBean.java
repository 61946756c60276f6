/*
 * Holds one freelancer job record that Gson fills from JSON using the SerializedName keys, and
 * exposes it through getters while the fields themselves stay public. Several Java names differ
 * from their keys, so a field can be renamed freely, but changing an annotation string stops that
 * value from being read. Being Serializable lets the whole object be written with Java
 * serialization, which also writes the nested commission rule.
 */
package com.dalveren.spx.base.bean.freelancer;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.notification.CommissionRuleBean;

import java.io.Serializable;

public class FreelancerJobBean implements Serializable {

    @SerializedName("job_number")
    public String jobNumber;
    @SerializedName("first_push_time")
    public long firstPushTime;
    @SerializedName("create_station_id")
    public int createStationId;
    @SerializedName("job_driver_rel_status")
    public int jobDriverRelStatus;
    @SerializedName("accept_freelancer_count")
    public int acceptFreelancerCount;
    @SerializedName("job_type")
    public int jobType;
    @SerializedName("required_freelancer_count")
    public int requiredFreelancerCount;
    /**
     * The response window is stored under shorter names: driver_response_start_time and
     * driver_response_end_time become responseStartTime and responseEndTime, so searching the code
     * for the JSON key will not find the getter.
     */
    @SerializedName("driver_response_end_time")
    public long responseEndTime;
    /**
     * The keys mtime and ctime map to modifyTime and createTime. Every time field here is a long,
     * and a key missing from the JSON leaves its field at 0.
     */
    @SerializedName("mtime")
    public long modifyTime;
    @SerializedName("availability")
    public int availability;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("reject_freelancer_count")
    public int rejectFreelancerCount;
    @SerializedName("driver_response_start_time")
    public long responseStartTime;
    @SerializedName("id")
    public long id;
    @SerializedName("ctime")
    public long createTime;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("status")
    public int status;
    /**
     * The key recommend_freelancer_num is read into recommendFreelancerCount, so it shares the
     * Count spelling of the accept, reject and required counters.
     */
    @SerializedName("recommend_freelancer_num")
    public int recommendFreelancerCount;
    @SerializedName("station_id")
    public int stationId;
    @SerializedName("station_name")
    public String stationName;
    @SerializedName("notification_task_number")
    public String notificationTaskNumber;
    @SerializedName("operator")
    public String operator;
    /**
     * This nested object is written along with this bean under Java serialization. Its class must
     * therefore also be Serializable whenever the field is non-null, or writing fails with
     * NotSerializableException.
     */
    @SerializedName("commission_rule")
    public CommissionRuleBean commissionRule;

    /**
     * There are only getters and no setters, so any code that changes a job must write the public
     * fields directly.
     */
    public int getAcceptFreelancerCount() {
        return acceptFreelancerCount;
    }

    public int getAvailability() {
        return availability;
    }

    public CommissionRuleBean getCommissionRule() {
        return commissionRule;
    }

    public int getCreateStationId() {
        return createStationId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getFirstPushTime() {
        return firstPushTime;
    }

    public long getId() {
        return id;
    }

    public int getJobDriverRelStatus() {
        return jobDriverRelStatus;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public int getJobType() {
        return jobType;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getNotificationTaskNumber() {
        return notificationTaskNumber;
    }

    public String getOperator() {
        return operator;
    }

    public int getRecommendFreelancerCount() {
        return recommendFreelancerCount;
    }

    public int getRejectFreelancerCount() {
        return rejectFreelancerCount;
    }

    public int getRequiredFreelancerCount() {
        return requiredFreelancerCount;
    }

    public long getResponseEndTime() {
        return responseEndTime;
    }

    public long getResponseStartTime() {
        return responseStartTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStatus() {
        return status;
    }
}
