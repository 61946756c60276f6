/*
 * Request body that carries one report's numeric id under the "id" key; the constructor and
 * setReportId both write that same field.
 */
package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;

public class DriveReportDetailReqParams {
    @SerializedName("id")
    public long id;

    public DriveReportDetailReqParams(long reportId) {
        this.id = reportId;
    }

    public void setReportId(long reportId) {
        this.id = reportId;
    }
}
