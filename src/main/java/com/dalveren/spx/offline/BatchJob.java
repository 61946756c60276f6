/*
 * A job with a list of items to process in bulk; the scheduler logs and marks such jobs as
 * uploads.
 */
package com.dalveren.spx.offline;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;

public interface BatchJob<U> extends Job {
    /**
     * 获取需要批量处理的数据
     * @return 数据列表
     */
    @NonNull
    @WorkerThread
    List<U> listJobs();
}
