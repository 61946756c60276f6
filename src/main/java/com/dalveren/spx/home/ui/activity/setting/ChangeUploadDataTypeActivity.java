/*
 * Lets the user choose the network condition for uploads. On creation it reads the stored upload
 * data type, checks the matching radio button and waits for the confirm button. Confirming stores
 * 0 or 1 through UploadSettingHelper, depending on which button is checked, then notifies
 * ProofScheduler of a network change and closes the screen. The other lifecycle overrides only
 * wrap the superclass calls in ActivityLifecycleManager begin and end markers.
 */
package com.dalveren.spx.home.ui.activity.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.network.UploadSettingHelper;

public class ChangeUploadDataTypeActivity extends BaseActivity {
    public RadioGroup dataTypeRadioGroup;
    public Button confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Both views are looked up after setContentView, and initViews must run after the lookups
        // because it dereferences both fields.
        setContentView(LayoutIds.activity_change_upload_data_type);
        dataTypeRadioGroup = findViewById(HomeViewIds.rg_select_data_type);
        confirmButton = findViewById(HomeViewIds.btn_confirm);
        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        int currentDataType = UploadSettingHelper.getUploadDataType(this);
        // 0: WLAN only, 1: WLAN and cellular
        switch (currentDataType) {
            case 0:
                dataTypeRadioGroup.check(HomeViewIds.rb_data_type_wlan);
                break;
            case 1:
                dataTypeRadioGroup.check(HomeViewIds.rb_data_type_wlan_and_cellular);
                break;
        }
        confirmButton.setOnClickListener(view -> {
            // With no button checked this returns -1, neither branch matches, and the stored
            // setting is left unchanged.
            int checkId = dataTypeRadioGroup.getCheckedRadioButtonId();
            if (checkId == HomeViewIds.rb_data_type_wlan) {
                LegacyLogUtils.logWarn("change upload data type to only wlan");
                UploadSettingHelper.setUploadDataType(view.getContext(), 0);
            } else if (checkId == HomeViewIds.rb_data_type_wlan_and_cellular) {
                LegacyLogUtils.logWarn("change upload data type to wlan and cellular");
                UploadSettingHelper.setUploadDataType(view.getContext(), 1);
            }
            // This runs on every confirm, even when nothing was stored, so the scheduler
            // re-evaluates the network after each use of the screen.
            ProofScheduler.getInstance().onNetworkChanged();
            finish();
        });
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
