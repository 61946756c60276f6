/*
 * Routed activity that asks the driver to start a face check for a given scene and task.
 * Router2.inject fills the scene and task id from intent extras. The confirm button opens
 * FacialVerificationActivity with them, the cancel text hands the scene to the scheduler's
 * onLogout, and both then finish. The back key is ignored, so these two buttons are the only way
 * out from this screen. Lifecycle callbacks are bracketed with ActivityLifecycleManager begin and
 * end calls.
 */
package com.dalveren.spx.driver.facialverification.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.sc.common.router.Router2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.driver.databinding.ActivityFacialVerificationRoutineCheckBinding;
import com.dalveren.spx.driver.facialverification.schedule.FacialLoginVerificationScheduler;

import java.lang.reflect.Field;

@Route(path = "/facialVerify/FacialVerificationNotifyDialogActivity")
public class FacialVerificationNotifyDialogActivity extends BaseViewBindingActivity<ActivityFacialVerificationRoutineCheckBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 when the intent carries no scene extra.
     */
    @Autowired(name = "key_facial_verification_scene")
    public int scene;
    @Autowired(name = "key_facial_verification_task_id")
    public String taskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 608, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // On API 26 only, the orientation in the Activity's private mActivityInfo is reset to
        // unspecified through reflection before super.onCreate runs; any failure is printed and
        // creation continues.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                ActivityLifecycleManager.createBegin(this);
                Field field = Activity.class.getDeclaredField("mActivityInfo");
                field.setAccessible(true);
                ActivityInfo activityInfo = (ActivityInfo) field.get(FacialVerificationNotifyDialogActivity.this);
                boolean changed = false;
                if (activityInfo != null) {
                    activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    field.setAccessible(false);
                    changed = true;
                }
                Logger2.info("FacialVerificationNotifyDialogActivity", "change screen orientation: " + changed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);
        // Fills scene and taskId, which the log below and both click handlers read.
        Router2.inject(this);
        Logger2.info("FacialVerificationNotifyDialogActivity", "Navigate to FacialVerificationNotifyDialogActivity with check scene: " + scene);
        getBinding().cancelText.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 610, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Cancel hands the current scene to the scheduler's onLogout and then closes this
            // prompt.
            FacialLoginVerificationScheduler.getInstance().onLogout(scene);
            finish();
        });
        getBinding().confirmButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 609, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Confirm forwards the same scene and task id to the verification screen before this
            // prompt finishes.
            FacialVerificationActivity.launch(this, scene, taskId);
            finish();
        });
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }


    /**
     * Left empty so the back key never closes the prompt without the driver choosing cancel or
     * confirm.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
