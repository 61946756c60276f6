/*
 * Runs on each periodic trigger set up by UploadScheduler. It logs which process it runs in,
 * starts an upload only when a validated network is present, and reports success either way.
 */
package com.dalveren.sc.netdiagnosis.core.upload.scheduler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalveren.sc.netdiagnosis.core.upload.UploadManager;
import com.dalveren.sc.netdiagnosis.core.util.DeviceInfo2;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;

public class UploadWorker extends Worker {
    private static final String TAG = "UploadWorker";
    
    public UploadWorker(
        @NonNull Context context,
        @NonNull WorkerParameters params) {
        super(context, params);
        // The process-name lookup runs even while logging is off, because the message string is
        // built before Logger2 checks its flag.
        Logger2.info(TAG + "初始化" + " processName:" + DeviceInfo2.getProcessName(getApplicationContext()));
    }
    
    @NonNull
    @Override
    public Result doWork() {
        Logger2.info(TAG + "开始执行任务" + " doWork(): processName:" +
                     DeviceInfo2.getProcessName(getApplicationContext()));

        // 网络可用时，进行上传
        if (NetUtil.isNetworkAvailable(getApplicationContext())) {
            UploadManager.upload();
        }
        // Success is returned whether or not an upload ran, so WorkManager does not retry this run
        // and waits for the next period.
        return Result.success();
    }
}
