/*
 * A demo batch upload job: listJobs pulls this job's items from UploadItemStore, and processItem
 * fakes an upload of each and reports an OfflineResult. On success it removes the item; on failure
 * it postpones the job. The job id matches an item's movieId, as DemoUploadScheduler creates it.
 */
package com.dalveren.spx.base.offline.demo.upload;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.scheduler.UploadScheduler;

import java.util.List;

public class DemoUploadJob extends BatchJob<UploadItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DemoUploadJob(@NonNull UploadScheduler scheduler, String uploadJobID) {
        super(scheduler, uploadJobID);
    }

    @NonNull
    @Override
    public List<UploadItem> listJobs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12319, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // jobId is used as movie ID here
        Log.d("offline-DemoUploadJob", "loadUploadRequest: jobid " + this.getJobId() + ",thread name is " + Thread.currentThread().getName());
        // findItems stops at the first match, so this list holds at most one item, and none once
        // that item has been removed.
        return UploadItemStore.getInstance().findItems(this.getJobId());
    }

    @Override
    public OfflineResult processItem(@NonNull UploadItem data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12320, new Class[]{UploadItem.class}, OfflineResult.class);
        if (result.isSupported) {
            return (OfflineResult) result.result;
        }
        Log.d("offline-DemoUploadJob", "invokeUploadRequest: data is " + data);
        int response = performUpload(data);
        if (response == 0) {
            // Removing by job id keeps a finished upload from being listed again.
            UploadItemStore.getInstance().removeItem(this.getJobId());
        } else {
            // The delay grows with status: status 4 fails and postpones by 4 × 5000 = 20000.
            this.postponeBy(data.status * 5000);
        }
        return response == 0 ? OfflineResult.success() : OfflineResult.ofBizCodeAndMessage(response, "error!!");
    }

    // return 0 when success
    public final int performUpload(UploadItem data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12321, new Class[]{UploadItem.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // An item with movieId "8" throws IllegalArgumentException, which leaves processItem
        // uncaught rather than returning a code.
        if (data.movieId.equals("8")) {
            throw new IllegalArgumentException();
        }
        // mock upload time
        SystemClock.sleep(3000);
        // Status below 3 counts as success: status 2 gives 0, status 5 gives 1.
        return data.status < 3 ? 0 : 1;
    }

    /**
     * Left empty, so cancelling does not interrupt a performUpload sleep already underway.
     */
    @Override
    public void cancel() {

    }
}
