/*
 * Base class for update managers. The constructor wires the request checker and update checker to
 * report back to this object, and start sets up every component from the shared config.
 * onUpdateInfo passes an update to the subclass's handleUpdate only when its new version is higher
 * than the current one. Other callback events are either logged or forwarded to
 * UpdateCallbackUtils.
 */
package com.dalveren.update;

import androidx.annotation.NonNull;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.callback.UpdateCallback;
import com.dalveren.update.callback.UpdateCallbackUtils;
import com.dalveren.update.checker.UpdateChecker;
import com.dalveren.update.checker.UpdateRequestChecker;
import com.dalveren.update.monitor.UpdateMonitor;
import com.dalveren.update.pipeline.PipelineManager;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

public abstract class BaseUpdateManager implements UpdateCallback {
    public final UpdateConfig context;
    public final PipelineManager pipeline;
    public final UpdateChecker checker;
    public final UpdateRequestChecker requestChecker;

    public BaseUpdateManager(UpdateConfig context) {
        this.context = context;
        this.requestChecker = new UpdateRequestChecker();
        requestChecker.setUpdateCallback(this);
        pipeline = new PipelineManager();
        checker = new UpdateChecker();
        checker.setUpdateCallback(this);
    }

    /**
     * Activity callbacks are registered first, and the update checker is initialized last, after
     * the pipeline, request checker and monitor have been set up from the same config.
     */
    public void start() {
        ActivityMonitor.getInstance().registerCallbacks(context.getApplication());
        com.dalveren.update.network.UpdateChecker.getInstance().init(context);
        pipeline.start(context);
        requestChecker.init(context);
        UpdateMonitor.getInstance().initWithConfig(context);
        UpdateUtil.reportInstallIfNeeded(context.getApplication());
        checker.init(context);
    }

    /**
     * Subclasses decide how an update with a higher version is delivered.
     */
    public abstract void handleUpdate(UpdateBean updateBean);

    @Override
    public void onBefore() {
        UpdateCallbackUtils.notifyBefore(this);
    }

    @Override
    public void onError(String error) {
        UpdateLog.info(error);
    }

    @Override
    public void onNotice(String notice) {
        UpdateLog.info("update check noNewApp:" + notice);
    }

    @Override
    public void onUpdateInfo(@NonNull UpdateBean updateBean) {
        String currentVersion = updateBean.getCurrentVersion();
        String newVersion = updateBean.getNewVersion();
        // Only a positive comparison result triggers handleUpdate; an equal or lower new version,
        // as judged by compareVersionNames, is only logged.
        if (UpdateUtil.compareVersionNames(newVersion, currentVersion) > 0) {
            UpdateLog.info("find new version from " + currentVersion + " to " + newVersion);
            handleUpdate(updateBean);
        } else {
            UpdateLog.info("can't trigger update from " + currentVersion + " to " + newVersion);
        }
    }

    @Override
    public void onCancel() {
        UpdateLog.info("update check checkNoVersion");
    }

    @Override
    public void onDismiss() {
        UpdateLog.info("update check completed");
    }

    @Override
    public void onHasNewApp(UpdateBean updateBean, BaseUpdateChecker updateManager) {
        UpdateCallbackUtils.notifyHasNewApp(this, updateBean, updateManager);
    }
}
