/*
 * Hosts one of three scan fragments (PDA, external device or phone camera) that all feed a single
 * QuickPickupScanPresenter. The static launch method decides which activity class to open, so this
 * class is started only when FeatureToggles.isAlwaysEnabled is false. onCreate clears the task
 * manager's scan results, reads the task id and earlier results, gets scanType from the batch-scan
 * diff service, builds the presenter and then calls switchScanner. The title's right icon opens a
 * scanner-type dialog; a changed choice is stored in AppSettings and switchScanner runs again.
 * Leaving asks for confirmation only in scan type 0 when the presenter already holds successful
 * scans.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.constant.PickupModeNames;
import com.dalveren.spx.pickup.contract.presenter.QuickPickupScanPresenter;
import com.dalveren.spx.pickup.databinding.ActivityPickupScanBinding;
import com.dalveren.spx.pickup.diff.IBatchScanDiff;
import com.dalveren.spx.pickup.manager.PickupConfigCacheManager;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.fragment.quick.QuickPickupExternalScanFragment;
import com.dalveren.spx.pickup.ui.fragment.quick.QuickPickupPdaScanFragment;
import com.dalveren.spx.pickup.ui.fragment.quick.QuickPickupPhoneScanFragment;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 揽件扫描主页面
 */
@Deprecated
public class QuickPickupScanActivity extends BaseViewBindingActivity<ActivityPickupScanBinding> implements View.OnClickListener {
    /**
     * These keys are shared by launch and onCreate. Changing either value breaks the handoff of
     * the task id or the scan results.
     */
    private static final String KEY_TASK_ID = "key_task_id";
    private static final String KEY_SCAN_RESULT = "key_scan_id";

    public String taskId;
    public ArrayList<PickupScanResultBean> scanResults;
    public QuickPickupPdaScanFragment pdaScanFragment;
    public QuickPickupPhoneScanFragment phoneScanFragment;
    public QuickPickupExternalScanFragment externalScanFragment;

    /**
     * Holds 1 only until onCreate replaces it with the diff service's value. Each fragment is
     * built with whatever scanType holds at the time it is first created.
     */
    public int scanType = 1;
    public QuickPickupScanPresenter scanPresenter;

    public void confirmExit(){
        // Confirmation is needed only when scanType is 0 and the success list has at least one
        // item. For example, scanType 0 with two successful scans shows the dialog, while an empty
        // list or any other scanType finishes at once.
        if (scanType == 0
            && scanPresenter.getSuccessList()!=null && scanPresenter.getSuccessList().size()>0){
            FluentDialog fluentDialog = new FluentDialog(this, PickupLayoutRes.dialog_notify_normal_new)
                    .setText(ViewIdResources.tv_message, PickupStringIds.quick_pickup_exit_batchscan_hint)
                    .setTextColorById(ViewIdResources.tv_message, ColorRes2.message_color_in_dialog_with_no_title)
                    .setText(ViewIdResources.tv_confirm, PickupStringIds.confirm)
                    .setText(ViewIdResources.tv_cancel, PickupStringIds.cancel)
                    .setViewVisibility(ViewIdResources.divider_button, View.VISIBLE)
                    .setViewVisibility(ViewIdResources.tv_title, View.GONE);
            // Confirm closes the screen. Cancel gets a null listener, so it only leaves the
            // current scans in place.
            fluentDialog.setOnClickListener(ViewIdResources.tv_confirm, v -> finish())
                    .setOnClickListener(ViewIdResources.tv_cancel, null);
            fluentDialog.setCancelable(false);
            fluentDialog.show();
        } else {
            finish();
        }
    }

    public static void startScan(Context context) {
        // Starts with an empty task id and no earlier scan results.
        launch(context, false, "", null);
    }

    public static void startScanWithTask(Context context, String taskId, ArrayList<PickupScanResultBean> scanResults) {
        launch(context, false, taskId, scanResults);
    }

    public static void launch(Context context, boolean isNewTaskTop, String taskId, ArrayList<PickupScanResultBean> scanResults) {
        // Starts the total-time event on every launch. The mode name comes from the stored
        // validation method in the SLPS environment and from mode 1 everywhere else.
        BizTracker.startEventWithType("fm_time_qp_total", PickupModeNames.getModeName(AppEnvironment.isSlpsEnv() ? CacheAccess.AppSettings.getValidationMethod() : 1));

        if(AppEnvironment.isRemoteConfigOn())
        {
            // Prefetches the parcel size cache when remote config is on. The subscription
            // registers no handlers.
            PickupConfigCacheManager.getInstance().getParcelSizeCache().fetch().subscribe();
        }

        // The target class comes from a nested choice. Toggle on with remote config on gives
        // NewQuickPickupOpenScanActivity, toggle on with remote config off gives
        // NewQuickPickupScanActivity, and toggle off gives this class. The same extras are sent in
        // every case.
        Class<?> targetActivity = FeatureToggles.isAlwaysEnabled() ?
                AppEnvironment.isRemoteConfigOn() ?
                        NewQuickPickupOpenScanActivity.class : NewQuickPickupScanActivity.class :
                QuickPickupScanActivity.class;
        Intent intent = new Intent(context, targetActivity);
        // Both public starters pass false, so only a direct caller of launch can add CLEAR_TOP.
        if (isNewTaskTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra(KEY_TASK_ID, taskId);
        intent.putParcelableArrayListExtra(KEY_SCAN_RESULT, scanResults);
        context.startActivity(intent);
    }

    private static final String TAG_PDA_SCAN = "tag_pda_scan";
    private static final String TAG_EXTERNAL_SCAN = "tag_external_scan";
    private static final String TAG_PHONE_SCAN = "tag_phone_scan";
    /**
     * Only resolves the field for the tag and does not add or show anything; switchScanner does
     * that. It reuses the field if set, then a fragment the manager already holds under that tag,
     * such as one restored after recreation, and otherwise creates a new one. An unknown tag
     * changes nothing.
     */
    public final void showScanFragment(@NonNull String tag){
        switch (tag){
            case TAG_PDA_SCAN:
                if (pdaScanFragment==null){
                    Fragment temp = getSupportFragmentManager().findFragmentByTag(tag);
                    if (temp instanceof QuickPickupPdaScanFragment){
                        pdaScanFragment = (QuickPickupPdaScanFragment) temp;
                    } else {
                        pdaScanFragment = QuickPickupPdaScanFragment.newInstance(scanType);
                    }
                }
                break;
            case TAG_EXTERNAL_SCAN:
                if (externalScanFragment==null){
                    Fragment temp = getSupportFragmentManager().findFragmentByTag(tag);
                    if (temp instanceof QuickPickupExternalScanFragment){
                        externalScanFragment = (QuickPickupExternalScanFragment) temp;
                    } else {
                        externalScanFragment = QuickPickupExternalScanFragment.newInstance(scanType);
                    }
                }
                break;
            case TAG_PHONE_SCAN:
                if (phoneScanFragment==null){
                    Fragment temp = getSupportFragmentManager().findFragmentByTag(tag);
                    if (temp instanceof QuickPickupPhoneScanFragment){
                        phoneScanFragment = (QuickPickupPhoneScanFragment) temp;
                    } else {
                        phoneScanFragment = QuickPickupPhoneScanFragment.newInstance(scanType);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The shared task manager's scan results are cleared before this screen's own results are
        // read from the intent.
        PickupTaskManager.getInstance().clearScanResults();
        taskId = getIntent().getStringExtra(KEY_TASK_ID);
        scanResults = getIntent().getParcelableArrayListExtra(KEY_SCAN_RESULT);
        // The service sets up the title, routing its back action to confirmExit, and returns
        // scanType. This must happen before the presenter and fragments are created, because both
        // take scanType.
        scanType = CDiffManager.getInstance()
                .getService(IBatchScanDiff.class)
                .onCreateInQuickPickupScanActivity(getBinding().title, v -> confirmExit());
        scanPresenter = new QuickPickupScanPresenter(scanType, taskId, scanResults, false);
        // switchScanner hands scanPresenter to the chosen fragment, so the presenter must already
        // exist here.
        switchScanner();
        getBinding().title.setFirstRightIconListener(this);
        getBinding().tvSubmit.setVisibility(View.GONE);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        AppContextHolder.setScreenFlags(this, 4097);
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any presenter work still pending once the screen is gone.
        scanPresenter.cancelPending();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the presenter state is cleared. The new intent's extras are not read, so taskId and
        // scanResults keep their old values.
        scanPresenter.clear();
    }

    public final void switchScanner(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Newland devices always get the PDA fragment and a hidden title. Other devices use the
        // stored default scanner, where 1 means external device and any other value means phone
        // camera.
        if (EnvManager.isNewlandDevice) {
            BizTracker.reportEventWithRatio("fm_qp_scanner", TAG_PDA_SCAN, 10);
            getBinding().title.setVisibility(View.GONE);
            showScanFragment(TAG_PDA_SCAN);
            pdaScanFragment.setPresenter(scanPresenter);
            // add runs only once per fragment. Later switches just show the fragment that is
            // already attached.
            if (!pdaScanFragment.isAdded()) {
                transaction.add(ViewIdResources.fragment_container, pdaScanFragment, TAG_PDA_SCAN);
            }
            transaction.show(pdaScanFragment).commitAllowingStateLoss();
        } else {
            if (CacheAccess.AppSettings.getDefaultScanner() == 1) {
                BizTracker.reportEventWithRatio("fm_qp_scanner", TAG_EXTERNAL_SCAN, 10);
                // 切换到扫码枪模式显示title
                getBinding().title.setCenterTitle(PickupStringIds.title_scan_by_external_device);
                showScanFragment(TAG_EXTERNAL_SCAN);
                externalScanFragment.setPresenter(scanPresenter);
                if (!externalScanFragment.isAdded()) {
                    transaction.add(ViewIdResources.fragment_container, externalScanFragment, TAG_EXTERNAL_SCAN);
                }
                // The other fragment is detached from the presenter and hidden, so only the
                // visible fragment passes scans to the presenter.
                if (phoneScanFragment!=null){
                    phoneScanFragment.setPresenter(null);
                    transaction.hide(phoneScanFragment);
                }
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // is saved, at the cost of the change possibly being lost on restore.
                transaction.show(externalScanFragment).commitAllowingStateLoss();
            } else {
                BizTracker.reportEventWithRatio("fm_qp_scanner", TAG_PHONE_SCAN, 10);
                getBinding().title.setCenterTitle(PickupStringIds.title_scan_by_phone_camera);
                showScanFragment(TAG_PHONE_SCAN);
                phoneScanFragment.setPresenter(scanPresenter);
                if (!phoneScanFragment.isAdded()) {
                    transaction.add(ViewIdResources.fragment_container, phoneScanFragment, TAG_PHONE_SCAN);
                }
                if (externalScanFragment!=null){
                    externalScanFragment.setPresenter(null);
                    transaction.hide(externalScanFragment);
                }
                transaction.show(phoneScanFragment).commitAllowingStateLoss();
            }
        }
    }

    public final void showScannerTypeDialog(){
        List<ConfigType> data = new ArrayList<>();
        data.add(new ConfigType(0, getString(PickupStringIds.choice_scanner_phone_camera)));
        data.add(new ConfigType(1, getString(PickupStringIds.choice_scanner_external_device)));
        // Any stored value other than 1 maps to position 0 (phone camera), matching the check in
        // switchScanner.
        int initialSelected = CacheAccess.AppSettings.getDefaultScanner() == 1 ? 1 : 0;

        SingleChoiceDialog dialog = SingleChoiceDialog.create(this, new SingleConfigAdapter(2, data, initialSelected));
        dialog.setTitleText(getString(PickupStringIds.msg_select_scanner));
        dialog.setConfirmText(getString(PickupStringIds.confirm));
        dialog.setConfirmListener((v) -> {
            dialog.dismiss();
            final int selectedPosition = dialog.getSelectedPosition();
            // Storage and the fragment swap happen only when the choice changed. For example, with
            // 1 stored, picking position 0 stores 0 and switchScanner shows the phone fragment and
            // hides the external one.
            if (initialSelected != selectedPosition){
                CacheAccess.AppSettings.setDefaultScanner(selectedPosition==1 ? 1:0);
                switchScanner();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // On Newland devices the scanner is fixed to PDA, so the title icon does nothing.
        if (EnvManager.isNewlandDevice){
            return;
        }
        showScannerTypeDialog();
    }
}
