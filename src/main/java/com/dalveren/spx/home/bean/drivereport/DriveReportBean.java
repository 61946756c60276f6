/*
 * Models one driver report, both as returned by the server and as a row in the report history
 * list, where it sits beside date headers. Gson fills the public fields from snake_case keys. The
 * nested DriverInfo holds the driver's name and id, and DriveReportShowConfig separately carries
 * two flags that decide whether pre and post reports are shown. List getters shield callers from
 * null lists, while scalar getters and setters pass values straight through.
 */
package com.dalveren.spx.home.bean.drivereport;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.home.bean.checkin.StationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @About Driver reports
 */
public class DriveReportBean extends BaseDriveReportHistoryDisplayEntity implements Serializable {
    /**
     * Numeric key, read through getReportUniqueId and written by setReportUniqueId; it is separate
     * from the string reportId below.
     */
    @SerializedName("id")
    public long id;

    @SerializedName("report_id")
    public String reportId;

    @SerializedName("driver")
    public DriverInfo driverInfo;

    @SerializedName("assigned_hub")
    public List<StationBean> assignedHub;

    @SerializedName("assigned_hub_id")
    public List<Integer> assignedHubIds;

    @SerializedName("report_questions")
    public DriveReportQuestionsBean reportQuestions;

    @SerializedName("upload_time")
    public long uploadTime;

    @SerializedName("plate_number")
    public String plateNumber;

    @SerializedName("driver_able_update")
    public boolean isDriveAbleUpdate;

    @SerializedName("report_type")
    public int reportType;

    @SerializedName("status")
    public int status;

    @SerializedName("status_remark")
    public String approvalRemark;

    @SerializedName("reject_count")
    public int rejectCount;

    /**
     * Report date as received in the "report_date" key; this class applies no conversion to it.
     */
    @SerializedName("report_date")
    public long reportDateSec;

    @SerializedName("is_force_submit")
    public boolean isForceSubmit;

    @SerializedName("trip_info_list")
    public List<DriveReportTripInfoListBean.DriveReportTripBean> tripInfoList;

    @SerializedName("operator_type")
    public int operatorType;

    @SerializedName("modify_time")
    public long modifyTime;

    @SerializedName("completion_of_drive")
    public long completionOfDrive;

    @SerializedName("driver_id")
    public long driverId;

    @SerializedName("trip_function")
    public List<Integer> tripFunction;

    @SerializedName("trip_number_list")
    public List<String> tripNumberList;

    /**
     * Starts at -1 so a missing "trip_type" key stays distinct from 0; Gson runs the implicit
     * no-arg constructor, so this initializer also applies to parsed objects.
     */
    @SerializedName("trip_type")
    public int tripType = -1;

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public List<StationBean> getAssignedHub() {
        // A null list yields a new empty ArrayList on each call, so items added to it are not
        // stored back into the field; a non-null list is returned itself and can be changed in
        // place.
        if (assignedHub == null) {
            return new ArrayList<>();
        } else {
            return assignedHub;
        }
    }

    public List<Integer> getAssignedHubIds() {
        // Unlike getAssignedHub, the null case returns Collections.emptyList(), which throws on
        // add or remove.
        return assignedHubIds == null ? Collections.emptyList() : assignedHubIds;
    }

    public long getCompletionOfDrive() {
        return completionOfDrive;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getRejectCount() {
        return rejectCount;
    }

    public long getReportDateSec() {
        return reportDateSec;
    }

    public String getReportId() {
        return reportId;
    }

    public DriveReportQuestionsBean getReportQuestions() {
        return reportQuestions;
    }

    public int getReportType() {
        return reportType;
    }

    public long getReportUniqueId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public List<Integer> getTripFunction() {
        // Same null handling as getAssignedHub: the fresh ArrayList is not kept in the field.
        if (tripFunction == null) {
            return new ArrayList<>();
        } else {
            return tripFunction;
        }
    }

    @NonNull
    public List<DriveReportTripInfoListBean.DriveReportTripBean> getTripInfoList() {
        // Null becomes an immutable empty list, which keeps the @NonNull promise.
        if (tripInfoList == null) return Collections.emptyList();
        return tripInfoList;
    }

    public List<String> getTripNumberList() {
        return tripNumberList == null ? Collections.emptyList() : tripNumberList;
    }

    public int getTripType() {
        return tripType;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    /**
     * Editability comes only from the server's "driver_able_update" flag.
     */
    public boolean isEditable() {
        return isDriveAbleUpdate;
    }

    public boolean isForceSubmit() {
        return isForceSubmit;
    }

    public void setAssignedHubIds(List<Integer> assignedHubIds) {
        this.assignedHubIds = assignedHubIds;
    }

    public void setCompletionOfDrive(long completionOfDrive) {
        this.completionOfDrive = completionOfDrive;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setForceSubmit(boolean forceSubmit) {
        isForceSubmit = forceSubmit;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setReportDateSec(long reportDateSec) {
        this.reportDateSec = reportDateSec;
    }

    public void setReportQuestions(DriveReportQuestionsBean reportQuestions) {
        this.reportQuestions = reportQuestions;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * Writes the numeric id field, not reportId, even though the parameter is named reportId.
     */
    public void setReportUniqueId(long reportId) {
        this.id = reportId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTripFunction(List<Integer> tripFunction) {
        this.tripFunction = tripFunction;
    }

    public void setTripNumberList(List<String> tripNumberList) {
        this.tripNumberList = tripNumberList;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    @Override
    public int getItemType() {
        // Every report row uses the history-info type, so a multi-item list can tell it apart from
        // DriveReportHistoryDateHeaderBean rows.
        return ITEM_TYPE_HISTORY_INFO;
    }

    public static class DriveReportShowConfig implements Serializable {
        @SerializedName("post_report_show_config")
        public int postReportShowConfig;

        @SerializedName("pre_report_show_config")
        public int preReportShowConfig;

        public int getPostReportShowConfig() {
            return postReportShowConfig;
        }

        public int getPreReportShowConfig() {
            return preReportShowConfig;
        }

        /**
         * Visible only when the config equals 1. A value of 0, which Gson leaves when the key is
         * absent, hides it, as does any other value.
         */
        public boolean isPostDriverReportVisible() {
            return postReportShowConfig == 1;
        }

        public boolean isPreDriverReportVisible() {
            return preReportShowConfig == 1;
        }
    }

    public static class DriverInfo implements Serializable {

        @SerializedName("driver_name")
        public String driverName;

        @SerializedName("driver_id")
        public long driverId;

        public long getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }
    }
}
