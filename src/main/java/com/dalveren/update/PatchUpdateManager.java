/*
 * Applies Robust hot patches: the constructor copies settings from the Builder, sets up the patch
 * folders, runs any matching patch already stored in the files-dir patch folder, and then
 * registers a permanent observer on updateLiveData. When onComplete fires and more than startTime
 * milliseconds of elapsed realtime have passed since lastResponseTime, it notifies the Robust
 * callback and starts checkUpdate with a PatchUpdateCallback. Each UpdateBean that reaches
 * onUpdateReceived is posted to updateLiveData, whose observer passes the patch file to
 * executePatch on the main thread.
 */
package com.dalveren.update;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.meituan.robust.PatchExecutor;
import com.meituan.robust.RobustCallBack;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.callback.PatchUpdateCallback;
import com.dalveren.update.trigger.UpdateTrigger;
import com.dalveren.update.utils.UpdateUtil;

import java.io.File;

public class PatchUpdateManager extends BaseUpdateChecker {

    public RobustCallBack robustCallback;
    public String patchDir;

    public PatchUpdateManager(Builder builder) {
        this.application = builder.getApplication();
        this.httpManager = builder.getHttpManager();

        this.updateUrl = builder.getAppKey();
        this.hideVersionParams = builder.isCancelable();
        if (!hideVersionParams) {
            this.appKey = builder.getVersionName();
        }

        // Downloads land under the cache dir, while applyLocalPatch only searches patchDir under
        // the files dir.
        this.targetPath = application.getCacheDir() + File.separator + "patch";
        this.patchDir = application.getFilesDir() + File.separator + "patch";
        this.usePost = builder.isSilent();
        this.extraParams = builder.getParams();
        this.dismissNotifyProgress = true;
        this.startTime = builder.getInterval();
        this.trigger = builder.getTrigger();

        // A Builder without a trigger gets a default UpdateTrigger bound to this manager.
        if (trigger == null) {
            trigger = new UpdateTrigger(application, this);
        }

        this.onlyWifi = false;
        this.robustCallback = builder.getRobustCallBack();

        // A stored patch runs before any network check, and observeUpdates must come from the main
        // thread, so this constructor must run there too.
        applyLocalPatch();
        observeUpdates();
    }

    @Override
    public void onComplete() {
        // The test is strictly greater-than: with startTime 300000 and lastResponseTime 100000, a
        // check at 400000 is skipped and one at 400001 goes ahead.
        if (SystemClock.elapsedRealtime() - lastResponseTime > startTime) {
            Log.d("[version update sdk]", "PatchUpdateManager triggerCheck exceed interval true");
            robustCallback.onTryFetchPatchInfo(getContext());
            checkUpdate(new PatchUpdateCallback(robustCallback));
        }
    }

    @Override
    public void onUpdateReceived(UpdateBean updateBean) {
        // postValue may be called from any thread and delivers on the main thread; several posts
        // before delivery collapse into the latest bean.
        updateLiveData.postValue(updateBean);
    }

    public void applyLocalPatch() {
        // Returns null when no stored patch matches, and then nothing runs.
        File file = UpdateUtil.findMatchedPatch(application, patchDir);

        if (file != null) {
            executePatch(file.getName(), file.getPath());
        }
    }

    public void executePatch(String patchName, String patchPath) {
        try {
            Log.d("[version update sdk]", "PatchUpdateManager executePatch: " + patchName + " patchPath " + patchPath);
            // Only exceptions thrown while building or starting the executor are caught here;
            // results go to robustCallback.
            new PatchExecutor(getContext(), patchName, patchPath, robustCallback).start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("[version update sdk]", "PatchUpdateManager executePatch:error " + e);
        }
    }

    public String getPatchDir() {
        return patchDir;
    }

    @MainThread
    public void observeUpdates() {
        updateLiveData.observeForever(new Observer<UpdateBean>() {
            @Override
            public void onChanged(UpdateBean updateBean) {
                // The name comes from the context and the bean, the path only from the bean.
                executePatch(UpdateUtil.getPatchFileName(getContext(), updateBean), updateBean.getPatchFilePath());
            }
        });
    }


    /**
     * 参数构建类
     */
    public static class Builder extends BaseUpdateChecker.UpdateBuilder {
        public RobustCallBack robustCallback;


        @Override
        public @NonNull BaseUpdateChecker.UpdateBuilder self() {
            // Returns this same Builder through self5, so chained calls keep the subclass type.
            return self5();
        }

        @Override
        public
        @NonNull
        PatchUpdateManager create() {
            // Application and HTTP manager are the only required inputs.
            if (getApplication() == null || getHttpManager() == null) {
                throw new NullPointerException("Params is null");
            }
            // An empty version name falls back to the manifest meta-data "update_app_key"; if that
            // is empty too, the value is left unchanged.
            if (TextUtils.isEmpty(getVersionName())) {
                String appKey = UpdateUtil.getMetaData(getApplication(), "update_app_key");
                if (!TextUtils.isEmpty(appKey)) {
                    setVersionName(appKey);
                }
            }
            return new PatchUpdateManager(this);
        }

        public RobustCallBack getRobustCallBack() {
            return robustCallback;
        }

        public Builder setRobustCallBack(@NonNull RobustCallBack callBack) {
            this.robustCallback = callBack;
            return self5();
        }

        public
        @NonNull
        Builder self5() {
            return this;
        }
    }
}
