package com.dalveren.spx.offline.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalveren.sc.store.db.base.BaseDao;

@Entity
public class DownloadEntity {
    /**
     * With autoGenerate, a taskId of 0 is treated as unset on insert, so the database assigns the
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long taskId;
    @ColumnInfo(name = "unique_id")
    public String uniqueId;
    @ColumnInfo(name = "job_type")
    public int jobType;
    @ColumnInfo(name = "job_id")
    public String jobId;
    @ColumnInfo(name = "tag")
    public String tag;
    @ColumnInfo(name = "create_time")
    public long createTime;
    @ColumnInfo(name = "update_time")
    public long updateTime;
    /**
     * Starts at Integer.MAX_VALUE, so a task built without setting it has no effective retry
     * limit, while currentRetryCount starts at 0.
     */
    @ColumnInfo(name = "max_retry_count")
    public int maxRetryCount = Integer.MAX_VALUE;
    @ColumnInfo(name = "current_retry_count")
    public int currentRetryCount = 0;
    @ColumnInfo(name = "data")
    public byte[] data;

    public long getCreateTime() {
        return this.createTime;
    }

    public int getCurrentRetryCount() {
        return this.currentRetryCount;
    }

    public byte[] getData() {
        return this.data;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public String getJobId() {
        return this.jobId;
    }

    public int getJobType() {
        return this.jobType;
    }

    public int getMaxRetryCount() {
        return this.maxRetryCount;
    }

    @NonNull
    public String getTag() {
        return this.tag;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentRetryCount(int currentRetryCount) {
        this.currentRetryCount = currentRetryCount;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declares no methods of its own; its reads and writes come from BaseDao<DownloadEntity>.
     */
    @Dao
    public static abstract class DownloadDao extends BaseDao<DownloadEntity> {
    }
}
