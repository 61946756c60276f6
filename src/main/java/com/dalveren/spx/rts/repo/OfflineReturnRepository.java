package com.dalveren.spx.rts.repo;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.rts.ui.fragment.GeneralReturnOrderFragment;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class OfflineReturnRepository {

    private static final String TAG = "OfflineReturnRepository";

    private static final String UNIQUE_WORK_UPDATE_TODO = "return_period_work_update_todo";


    //  添加周期性任务
    public void startTimingUpdateTask() {
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(PeriodUpdateTodoWork.class, 30, TimeUnit.MINUTES).build();

        // REPLACE cancels any existing work under this name and enqueues the new request, so
        // calling start again restarts the 30-minute schedule.
        WorkManager.getInstance(BaseApplication.getApp())
                            .enqueueUniquePeriodicWork(UNIQUE_WORK_UPDATE_TODO, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    public void stopTimingUpdateTask() {
       cancelTimingUpdateTask();
    }

    public final void cancelTimingUpdateTask(){
        LegacyLogUtils.logVerbose(TAG, "cancelTimingUpdateTask");
        WorkManager.getInstance(BaseApplication.getApp()).cancelUniqueWork(UNIQUE_WORK_UPDATE_TODO);

    }

    @Keep
    public static class PeriodUpdateTodoWork extends Worker {
        /**
         * Shared with onStopped, which disposes the running chain when WorkManager stops the work.
         */
        public Disposable mDisposable ;
        public PeriodUpdateTodoWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @NonNull
        @Override
        public Result doWork() {
            // Worker.doWork runs synchronously on a WorkManager background thread, which is why
            // blocking on the latch below is acceptable.
            LegacyLogUtils.logVerbose(TAG, " doWork ");
            final CountDownLatch latch = new CountDownLatch(1);
            final AtomicBoolean failed = new AtomicBoolean(false);
            // Saving inside map runs before the subscriber. An exception from the save reaches the
            // error callback and marks the run as failed. doFinally releases the latch on success,
            // error or disposal.
            mDisposable = GeneralReturnOrderFragment.fetchReturnList(1, 100).map(returnExpressListRespResult -> {
                LocalReturnRepository.getInstance().saveOfflineReturnOrders(2, returnExpressListRespResult);
                return returnExpressListRespResult;
            }).doFinally(latch::countDown).subscribe(returnExpressListRespResult -> {
            }, throwable -> {
                failed.set(true);
                LegacyLogUtils.logVerbose(TAG, "doWork failed: " + throwable);
            });

            // Waits for the fetch and save to finish, and reports their outcome as the result.
            try {
                latch.await();
            } catch (InterruptedException e) {
                DisposableUtils.dispose(mDisposable);
                // Restores the interrupt flag cleared by the InterruptedException, so code further
                // up the thread still sees it.
                Thread.currentThread().interrupt();
                return Result.retry();
            }
            // Any error in the fetch or the save asks WorkManager to retry; otherwise the run
            // succeeds.
            return failed.get() ? Result.retry() : Result.success();
        }

        @Override
        public void onStopped() {
            super.onStopped();
            DisposableUtils.dispose(mDisposable);
        }
    }

}
