/*
 * Debug screen that drives the offline job framework by hand. onCreate fetches the shared
 * OfflineManager and DemoUploadScheduler singletons, registers the scheduler with the manager and
 * starts manager init on RxJava's single-thread scheduler. Buttons then start or stop the manager,
 * attach or detach two logging listeners, look up, list, enqueue, requeue and remove upload jobs,
 * and start the scheduler manually. Each sample job is built from an UploadItem that is first
 * stored in UploadItemStore, so the scheduler can create the job from the item's movieId. Most
 * methods and lambdas first ask the Robust PatchProxy whether a hot patch handles the call, and
 * return at once if it does.
 */
package com.dalveren.spx.base.ui.activity.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.databinding.ActivityOfflineDemoBinding;
import com.dalveren.spx.base.offline.demo.upload.DemoUploadJob;
import com.dalveren.spx.base.offline.demo.upload.UploadItem;
import com.dalveren.spx.base.offline.demo.upload.DemoUploadScheduler;
import com.dalveren.spx.base.offline.demo.upload.UploadItemStore;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.offline.AbstractJob;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.job.JobListener;
import com.dalveren.spx.offline.OfflineManager;
import com.dalveren.spx.offline.scheduler.StatusListener;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OfflineActivity extends BaseViewBindingActivity<ActivityOfflineDemoBinding> {

    private static final String TAG = "offline-OfflineActivity";

    // Robust hot-patch entry point
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields hold singletons obtained in onCreate. They stay null when PatchProxy reports
     * onCreate as handled, which is the case the null check in onDestroy covers.
     */
    public OfflineManager offlineManager;
    public DemoUploadScheduler uploadController;

    /**
     * Both listeners are created once in onCreate and reused, so the register and unregister
     * buttons add and remove the same instances.
     */
    public JobListener jobStatusListener;
    public StatusListener schedulerObserver;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // When the hot-patch redirect reports the call as supported, the patch has already run and
        // the whole original body is skipped, including the lifecycle markers and super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                OfflineActivity.this, changeQuickRedirect, false, 12957, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket the whole create step, so createEnd stays last, after
        // the click listeners are wired.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        offlineManager = OfflineManager.getInstance(this.getApplicationContext());
        uploadController = DemoUploadScheduler.getInstance();
        // The scheduler is registered before init is scheduled, so the manager already knows it
        // when init runs on the background thread.
        offlineManager.registerScheduler(uploadController);
        jobStatusListener = (job, status) -> {
            if (PatchProxy.proxy(
                    new Object[]{job, new Integer(status)},
                    OfflineActivity.this, changeQuickRedirect, false, 12974,
                    new Class[]{AbstractJob.class, int.class}, Void.TYPE)
                .isSupported) {
                return;
            }
            // The printed name comes from job.getStatus() at the time of logging, not from the
            // status argument; both go through jobStatusName, so for example 4 prints DOWNLOADED.
            Log.d(TAG, "jobstatus : jobid " + job.getJobId() + " status "
                + jobStatusName(job.getStatus()));
        };
        schedulerObserver = status -> {
            if (PatchProxy.proxy(
                    new Object[]{new Integer(status)}, OfflineActivity.this,
                    changeQuickRedirect, false, 12973,
                    new Class[]{int.class}, Void.TYPE).isSupported) {
                return;
            }
            Log.d(TAG,
                "Schedulerobersver change status " + schedulerStatusName(status));
        };
        // Schedulers.single() runs tasks one at a time on one shared thread. This init and any
        // init started by the init button therefore run in sequence, never at the same moment, and
        // none of them blocks the main thread.
        Schedulers.single().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[0],
                    OfflineActivity.this, changeQuickRedirect, false, 12972,
                    new Class[0], Void.TYPE).isSupported) {
                return;
            }
            offlineManager.init();
            Log.d(TAG, "run: initDown");
        });
        initClickListeners();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Maps job status codes 1 to 7 to log names, so for example 5 gives UPLOADING. Any other
     * value, including 0 or a negative number, gives unknown. The result is used only in log text.
     */
    public final String jobStatusName(int status) {
        switch (status) {
            case 1:
                return "init";
            case 2:
                return "DOWNLOADING";
            case 3:
                return "DOWNLOAD_FAILED";
            case 4:
                return "DOWNLOADED";
            case 5:
                return "UPLOADING";
            case 6:
                return "UPLOAD_FAILED";
            case 7:
                return "UPLOADED";
        }
        return "unknown";
    }

    /**
     * Same kind of mapping for scheduler status: 1 gives STOP, 2 gives WAITING, 3 gives RUNNING,
     * and anything else gives unknown.
     */
    public final String schedulerStatusName(int status) {
        switch (status) {
            case 1:
                return "STOP";
            case 2:
                return "WAITING";
            case 3:
                return "RUNNING";
        }
        return "unknown";
    }

    public final void initClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 12958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The init button repeats the init step from onCreate on the same single-thread scheduler,
        // so repeated presses queue up behind each other.
        View.OnClickListener clickListener = v -> {
            if (PatchProxy.proxy(
                    new Object[]{v}, OfflineActivity.this, changeQuickRedirect, false, 12970,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // initialise off the main thread
            Schedulers.single().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[0], OfflineActivity.this,
                        changeQuickRedirect, false, 12971, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                offlineManager.init();
                Log.d(TAG, "run: initDown");
            });
        };
        getBinding().init.setOnClickListener(clickListener);

        getBinding().start.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12969, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            offlineManager.start();

        });
        getBinding().stop.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12968, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            offlineManager.stop();
        });
        getBinding().register.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12967, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // Adds both listeners to the shared scheduler; they stay attached until unregister or
            // onDestroy removes them.
            uploadController.addJobListener(jobStatusListener);
            uploadController.addSchedulerListener(schedulerObserver);
        });
        getBinding().unregister.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12966, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            uploadController.removeJobListener(jobStatusListener);
            uploadController.removeSchedulerListener(schedulerObserver);
        });
        getBinding().getJobById.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12965, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // The edit text content is passed as is, even when empty. findUpload may return null;
            // the log then shows null for the job and a dash instead of a status.
            String input = getBinding().editText.getText().toString();
            AbstractJob job = uploadController.findUpload(input);
            Log.d(TAG, "initAction: jobid " + job + " status "
                + (job == null ? "- " : jobStatusName(job.getStatus())));
        });

        getBinding().getUploading.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12964, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // The list from getUploads is cast to List<BatchJob> without a check, so each element
            // must be a BatchJob or the loop throws ClassCastException.
            for (BatchJob job : (List<BatchJob>) uploadController.getUploads()) {
                Log.d(TAG,
                    "initAction: job " + job + " status " + jobStatusName(job.getStatus()));
            }
        });
        getBinding().enqueueJobToLast.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12963, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // Sample item 6 is stored before createJob so the job can be created from its movieId;
            // this job then goes through requeueUpload rather than enqueueUpload.
            final int sampleId = 6;
            UploadItem uploadItem = UploadItemStore.getInstance().createSampleItem(sampleId);
            UploadItemStore.getInstance().addItem(uploadItem);
            DemoUploadJob job = uploadController.createJob(uploadItem.movieId);
            uploadController.requeueUpload(job);
        });
        getBinding().enqueueFirst.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12962, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            final int sampleId = 7;
            UploadItem uploadItem = UploadItemStore.getInstance().createSampleItem(sampleId);
            UploadItemStore.getInstance().addItem(uploadItem);
            DemoUploadJob job = uploadController.createJob(uploadItem.movieId);
            // 2147483647 is Integer.MAX_VALUE, the largest postpone value used here, compared with
            // 2000 for the throwError button.
            job.postponeBy(2147483647L);
            uploadController.enqueueUpload(job);
        });
        getBinding().resetJobExecuteTime.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12961, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // Starts the scheduler directly with StartType.MANUAL, separately from the
            // offlineManager.start call behind the start button.
            uploadController.start(StartType.MANUAL);
        });
        getBinding().removeById.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12960, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            final String input = getBinding().editText.getText().toString();
            // Empty input returns early, so removeUpload never receives an empty id.
            if (TextUtils.isEmpty(input)) {
                return;
            }
            uploadController.removeUpload(input);
        });
        getBinding().throwError.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},
                    OfflineActivity.this, changeQuickRedirect, false, 12959, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            final int sampleId = 8;
            UploadItem uploadItem = UploadItemStore.getInstance().createSampleItem(sampleId);
            UploadItemStore.getInstance().addItem(uploadItem);
            DemoUploadJob job = uploadController.createJob(uploadItem.movieId);
            // Same flow as the enqueueFirst button, but with sample 8 and a postpone of 2000
            // instead of Integer.MAX_VALUE.
            job.postponeBy(2000L);
            uploadController.enqueueUpload(job);
        });
        // The label shows whether the grey-scale manager reports support_pickup_proof_async_upload
        // as supported; the value is read once, when the listeners are set up.
        getBinding().pickupAsyncConfig.setText("Pickup Async Config: "+ GreyScaleManager.getInstance().isFunctionSupported("support_pickup_proof_async_upload"));
    }

    @Override
    public void onStart() {
        // The lifecycle overrides share one pattern: return if a patch handles the call, otherwise
        // wrap the super call in begin and end markers from ActivityLifecycleManager.
        if (PatchProxy.proxy(new Object[0], OfflineActivity.this,
                changeQuickRedirect, false, 12975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], OfflineActivity.this,
                changeQuickRedirect, false, 12976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], OfflineActivity.this,
                changeQuickRedirect, false, 12977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onDestroy() {
        // The scheduler is a singleton, so listeners added by the register button are taken off
        // here.
        if (uploadController != null) {
            uploadController.removeJobListener(jobStatusListener);
            uploadController.removeSchedulerListener(schedulerObserver);
        }
        super.onDestroy();
    }
}
