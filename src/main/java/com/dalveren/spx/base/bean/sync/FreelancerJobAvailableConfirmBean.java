/*
 * A LiteOrm-mapped row in table freelancer_job_available_confirm, keyed by a caller-supplied job
 * number and holding an upload status code with its timestamp. It is handed to OfflineSyncManager
 * as a SyncItem whose unique id is that same job number.
 */
package com.dalveren.spx.base.bean.sync;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Strategy;

import java.io.Serializable;

import com.dalveren.spx.base.manager.OfflineSyncManager;

@Table("freelancer_job_available_confirm")
public class FreelancerJobAvailableConfirmBean implements Serializable, OfflineSyncManager.SyncItem {

    /**
     * The caller assigns the key (BY_MYSELF), and it must be non-null before saving. With REPLACE
     * on conflict, saving a second bean with an existing job number overwrites that row instead of
     * failing.
     */
    @Column(value = COLUMN_JOB_NUMBER)
    @PrimaryKey(AssignType.BY_MYSELF)
    @Conflict(Strategy.REPLACE)
    @NotNull
    public String jobNumber;
    @Column(value = COLUMN_UPLOAD_SUCCESS)
    public int uploadStatus;
    @Column(value = COLUMN_UPLOAD_SUCCESS_TIME)
    public long uploadStatusTime;
    public static final String COLUMN_JOB_NUMBER = "job_number";
    public static final String COLUMN_UPLOAD_SUCCESS = "upload_status";
    public static final String COLUMN_UPLOAD_SUCCESS_TIME = "upload_status_time";

    public FreelancerJobAvailableConfirmBean(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    /**
     * Returning the primary key keeps the sync identity and the database row identity the same.
     */
    @Override
    public String getUniqueId() {
        return jobNumber;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public long getUploadStatusTime() {
        return uploadStatusTime;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;

    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;

    }

    public void setUploadStatusTime(long uploadStatusTime) {
        this.uploadStatusTime = uploadStatusTime;
    }
}
