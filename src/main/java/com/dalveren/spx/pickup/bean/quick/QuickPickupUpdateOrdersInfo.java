/*
 * Holds the result of a pickup or fail scan update as Gson reads it from the server. The fields
 * are maps of success entries, failure entries, order details and two kinds of tracking-number
 * records, plus a task list and a task id. The map getters return an immutable empty map when the
 * response left a map out, so callers can iterate without null checks. The task list and task id
 * getters return the raw field, which can be null. Both nested tracking classes turn a null number
 * into an empty string and count a flag of exactly 1 as a point-line order.
 */
package com.dalveren.spx.pickup.bean.quick;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Data bean represent the order detail info field of {pick up order update} response.
 */

public class QuickPickupUpdateOrdersInfo implements Serializable {

    /**
     * Same text as the errCode extra described on failedMap, so code reading a failure's error
     * code can use this constant instead of the literal.
     */
    public static final String UN_SUCCESS_LIST_FAIL_ERROR_CODE = "errCode";

    /**
     * success list of this pick/fail scans
     */
    @SerializedName("success_list_of_this_scan")
    public Map<String, String> successMap;

    /**
     * fail list of this pick/fail scans
     * May have extras field:
     *  errCode: Operation fail error code
     */
    @SerializedName("unsuccess_list_of_this_scan")
    public Map<String,String> failedMap;

    /**
     * When the field is present, the live map is returned, so changes through it show in this
     * bean. When it is absent, Collections.emptyMap() is returned, which throws if a caller tries
     * to put into it.
     */
    public Map<String, String> getFailedMap() {
        if (failedMap == null) {
            return Collections.emptyMap();
        }
        return failedMap;
    }

    /**
     * success order informations.
     */
    @SerializedName("success_order_info")
    public Map<String, OrderDetailInfo> mOrderDetailInfoMap;

    /**
     * sls tracking number map.
     */
    @SerializedName("sls_tracking_num_map")
    public Map<String, SlsTrackingNumInfo> slsTrackingNumber;

    /**
     * third party tracking number map.
     */
    @SerializedName("third_tracking_num_map")
    public Map<String, ThirdTrackingNumInfo> thirdTrackingNumMap;

    /**
     * Same null fallback as getFailedMap: an immutable empty map when third_tracking_num_map was
     * missing from the response.
     */
    public Map<String, ThirdTrackingNumInfo> getThirdTrackingNumMap() {
        if (thirdTrackingNumMap == null) {
            return Collections.emptyMap();
        }
        return thirdTrackingNumMap;
    }

    /**
     * Same null fallback for sls_tracking_num_map. Callers must not modify the result, because it
     * may be the immutable empty map.
     */
    public Map<String, SlsTrackingNumInfo> getSlsTrackingNumber() {
        if (slsTrackingNumber == null) {
            return Collections.emptyMap();
        }
        return slsTrackingNumber;
    }

    /**
     * Task bean list
     */
    @SerializedName("pickup_tasks")
    public List<QuickPickupUpdateTaskSummaryBean> taskSummaryBeanList;

    /**
     * Unlike the map getters this has no empty fallback, so it returns null when pickup_tasks was
     * absent and nothing was set.
     */
    public List<QuickPickupUpdateTaskSummaryBean> getTaskSummaryBeanList() {
        return taskSummaryBeanList;
    }

    @NonNull
    public Map<String, OrderDetailInfo> getOrderDetailInfoMap() {
        if (mOrderDetailInfoMap == null) {
            return Collections.emptyMap();
        }
        return mOrderDetailInfoMap;
    }

    /**
     * Operation task id
     */
    @SerializedName("pickup_task_id")
    public String mTaskId;

    public Map<String, String> getSuccessMap() {
        if (successMap == null) {
            return Collections.emptyMap();
        }
        return successMap;
    }

    /**
     * Returns null if the response carried no pickup_task_id.
     */
    public String getTaskId() {
        return mTaskId;
    }

    /**
     * One entry of sls_tracking_num_map. getSlsTrackingNum maps a missing number to "" so callers
     * can show or compare it without a null check.
     */
    public static class SlsTrackingNumInfo implements Serializable {
        @SerializedName("sls_tracking_number")
        public String slsTrackingNumber;

        public String getSlsTrackingNum() {
            return slsTrackingNumber == null ? "" : slsTrackingNumber;
        }

        @SerializedName("point_line_flag")
        public int point_line_flag;

        public int getPointLineFlag() {
            return point_line_flag;
        }

        /**
         * Only the exact value 1 counts. A missing flag leaves the int at its default 0, which
         * gives false, as does any other value.
         */
        public boolean isPointLineOrder() {
            return point_line_flag == 1;
        }

    }

    /**
     * Same shape as SlsTrackingNumInfo, but for third_tracking_num_map entries. It has its own
     * point_line_flag with the same rule that only 1 means a point-line order.
     */
    public static class ThirdTrackingNumInfo implements Serializable {

        @SerializedName("third_party_tracking_num")
        public String third_party_tracking_num;

        public String getThirdPartyTrackingNum() {
            return third_party_tracking_num == null ? "" : third_party_tracking_num;
        }

        @SerializedName("point_line_flag")
        public int point_line_flag;

        public int getPointLineFlag() {
            return point_line_flag;
        }

        public boolean isPointLineOrder() {
            return point_line_flag == 1;
        }

    }

    /**
     * Replaces the whole list reference. The caller's list is stored as given, so later edits to
     * it show through getTaskSummaryBeanList.
     */
    public void setTaskSummaryBeanList(
            List<QuickPickupUpdateTaskSummaryBean> taskSummaryBeanList) {
        this.taskSummaryBeanList = taskSummaryBeanList;
    }
}
