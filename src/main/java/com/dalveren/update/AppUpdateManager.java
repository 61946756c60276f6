/*
 * Update manager that sends mode 3 and -1 updates straight to the pipeline and posts every other
 * mode to updateLiveData. observeAppUpdate then runs the pipeline for those posted updates on the
 * main thread.
 */
package com.dalveren.update;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.utils.UpdateLog;

public class AppUpdateManager extends BaseUpdateManager {
    public final MutableLiveData<UpdateBean> updateLiveData = new MutableLiveData<>();
    public volatile boolean updateStarted = false;

    public AppUpdateManager(UpdateConfig context) {
        super(context);
    }

    @Override
    public void handleUpdate(UpdateBean updateBean) {

        int updateMode = updateBean.getUpdateMode();
        UpdateLog.info("handle new update in app update manager, update mode is: " + updateMode);
        if (updateMode == 3 || updateMode == -1) {
            pipeline.execute(updateBean);
        } else {
            // Reset before posting so that the observer runs the pipeline for this new update even
            // after an earlier one has run.
            updateStarted = false;
            updateLiveData.postValue(updateBean);
        }
    }

    @MainThread
    public void observeAppUpdate(@NonNull Activity activity, @NonNull LifecycleOwner owner) {
        updateLiveData.observe(owner, updateBean -> {
            ActivityMonitor.getInstance().setCurrentActivity(activity);
            // Keeps one posted update from running the pipeline twice, for example when LiveData
            // delivers the latest value again as the owner becomes active.
            if (updateStarted) {
                return;
            }
            updateStarted = true;
            UpdateLog.info("start to execute app update event");
            pipeline.execute(updateBean);
        });
    }
}
