package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.manager.AccountManager;

/**
 * @About Driver's driving report list inquiry parameters
 */
public class DriveReportParams {
    /** Report type */
    @SerializedName("report_type")
    public int reportType;

    /** Page number for pagination */
    @SerializedName("pageno")
    public int pageNo;

    /** Number of entries per page */
    @SerializedName("count")
    public int count;

    @SerializedName("driver_id")
    public long driverId;

    /** Start timestamp for the driving date */
    @SerializedName("drive_date_start")
    public long dateStartSec;

    /** End timestamp for the driving date */
    @SerializedName("drive_date_end")
    public long dateEndSec;

    /**
     * This overload leaves reportType at 0, and 0 is still serialized because the field is a
     * primitive.
     */
    public DriveReportParams(
            int pageNo, int count, long driverId, long dateStartSec, long dateEndSec) {
        this.pageNo = pageNo;
        this.count = count;
        this.driverId = driverId;
        this.dateStartSec = dateStartSec;
        this.dateEndSec = dateEndSec;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * This overload leaves reportType, pageNo and count at 0. All three are still sent in the
     * request.
     */
    public DriveReportParams(long driverId, long dateStartSec, long dateEndSec) {
        this.driverId = driverId;
        this.dateStartSec = dateStartSec;
        this.dateEndSec = dateEndSec;
    }

    /**
     * Fills driverId from the current account via AccountManager. pageNo, count and both date
     * bounds stay 0 unless set later.
     */
    public DriveReportParams(int reportType) {
        this.reportType = reportType;
        this.driverId = AccountManager.getInstance().getUid2();
    }
}
