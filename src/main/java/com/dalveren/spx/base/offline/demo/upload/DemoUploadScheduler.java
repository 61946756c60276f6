/*
 * A process-wide demo UploadScheduler that turns each item in UploadItemStore into one
 * DemoUploadJob whose id is the item's movieId. getInstance creates it lazily. loadUploads
 * overrides the base scheduler's hook and reads a fresh copy of the store on each call.
 */
package com.dalveren.spx.base.offline.demo.upload;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.scheduler.UploadScheduler;

import java.util.ArrayList;
import java.util.List;

public class DemoUploadScheduler extends UploadScheduler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile, so a thread reading it outside the lock sees a fully built scheduler.
     */
    public volatile static DemoUploadScheduler instance;

    public DemoUploadScheduler() {
        super(1);
    }

    public static DemoUploadScheduler getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12322, new Class[0], DemoUploadScheduler.class);
        if (result.isSupported) {
            return (DemoUploadScheduler) result.result;
        }
        // Double-checked locking: the outer check skips the lock once the scheduler exists, and
        // the inner one keeps two racing threads from building two schedulers.
        if (instance == null) {
            synchronized (DemoUploadScheduler.class) {
                if (instance == null) {
                    instance = new DemoUploadScheduler();
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public List<BatchJob<UploadItem>> loadUploads() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12323, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // With the five sample items this yields five jobs with ids "1" to "5"; two items sharing
        // a movieId would give two jobs with the same id.
        List<BatchJob<UploadItem>> ret = new ArrayList<>();
        List<UploadItem> requests = loadItems();
        for (UploadItem uploadRequest : requests) {
            ret.add(createJob(uploadRequest.movieId));
        }
        return ret;
    }

    public DemoUploadJob createJob(String jobId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jobId}, this, changeQuickRedirect, false, 12324, new Class[]{String.class}, DemoUploadJob.class);
        if (result.isSupported) {
            return (DemoUploadJob) result.result;
        }
        return new DemoUploadJob(this, jobId);
    }

    /**
     * Returns the store's copy, so later store changes do not alter the list iterated in
     * loadUploads.
     */
    public final List<UploadItem> loadItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12325, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        //mock load from db
        return UploadItemStore.getInstance().getItems();
    }
}
