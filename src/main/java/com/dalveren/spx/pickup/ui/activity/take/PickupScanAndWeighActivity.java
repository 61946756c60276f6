/*
 * Hosts the pickup scanning screen: it reads the pickup task from the launching intent, builds one
 * presenter from that task and the stored biz type, and shows a single scanning fragment in the
 * container. Which fragment is shown depends on whether the device is a PDA and, otherwise, on the
 * scanner type saved in settings. Whichever fragment is shown is given the shared presenter, and
 * on non-PDA devices the other one is hidden and detached from it. The presenter reports submit
 * status back through a listener into `submitting`, which blocks back navigation and scanner
 * switching while it is true.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import common.CallUtils;

import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.databinding.PickupActivityPickupScanAndWeighBinding;
import com.dalveren.spx.pickup.ui.fragment.PickupExternalScanAndWeighFragment;
import com.dalveren.spx.pickup.ui.fragment.PickupPhoneScanAndWeighFragment;

import core.SettingsStore;

import helper.FeatureFlags;
import com.dalveren.spx.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import dialog.ScannerChoiceDialog;

import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.StringRes2;

public class PickupScanAndWeighActivity extends BaseViewBindingActivity<PickupActivityPickupScanAndWeighBinding> {
    /**
     * The PDA fragment and the external fragment share a class; they differ only in the first
     * argument to newInstance (2 for PDA, 1 for external) and in their fragment tags.
     */
    public PickupExternalScanAndWeighFragment pdaScanFragment;
    public PickupExternalScanAndWeighFragment externalScanFragment;
    public PickupPhoneScanAndWeighFragment phoneScanFragment;
    public PickupTaskBean pickupTask;
    public PickupScanPresenter scanSubmitter;

    /**
     * Read once in onCreate, then passed to the presenter and to every fragment that
     * ensureFragmentByTag creates later.
     */
    public int bizType = 0;

    /**
     * Mirrors the presenter's submit status through the listener set in onCreate; while true,
     * onBackPressed and onScanSwitchClick do nothing.
     */
    public boolean submitting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The task extra is required; without it the activity finishes before the presenter is
        // built, so scanSubmitter stays null, which is why onDestroy checks it.
        pickupTask = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        if (pickupTask == null) {
            ToastUtils.showShortToast(StringRes2.internal_error);
            finish();
            return;
        }

        bizType = SettingsStore.INSTANCE.getBizType();
        scanSubmitter = new PickupScanPresenter(pickupTask, bizType);
        scanSubmitter.setOnSubmitStatusChangedListener((status) -> submitting = status);

        // Must run after scanSubmitter is assigned, because each fragment shown here is handed
        // that presenter.
        switchScanMode();

        getViewBinding().commonTitle.setFirstRightIcon(this::onScanSwitchClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early because the task extra was missing.
        if (scanSubmitter != null) {
            scanSubmitter.release();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PickupTaskBean newPickupTask = (PickupTaskBean) intent.getSerializableExtra("pickup_task_bean");
        // The task is replaced only when the new intent carries one; the presenter is updated too,
        // so the fragments holding it work on the new task.
        if (newPickupTask != null) {
            pickupTask = newPickupTask;
            scanSubmitter.updatePickupTask(newPickupTask);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CallUtils.prepare(this, 4097);
    }

    @Override
    public void onBackPressed() {
        if (!submitting) {
            super.onBackPressed();
        }
    }

    public void onScanSwitchClick(View view) {
        if (submitting) {
            return;
        }

        // On a PDA the title icon re-activates the visible PDA fragment's input controller instead
        // of offering a scanner choice.
        if (FeatureFlags.isPda) {
            if (pdaScanFragment != null && pdaScanFragment.isVisible() && pdaScanFragment.getInputController() != null) {
                pdaScanFragment.getInputController().setActive(true);
            }
        } else {
            showScannerChooser();
        }
    }

    /**
     * Menu position 0 is the phone camera and position 1 the external device, and the initially
     * selected row follows the stored scanner type. Example: the stored type is 1, so the initial
     * index is 1; confirming position 0 stores 0 and switches fragments, while confirming position
     * 1 changes nothing.
     */
    public final void showScannerChooser() {
        final List<ConfigType> menuItem = new ArrayList<>();
        menuItem.add(new ConfigType(0, getString(StringRes2.choice_scanner_phone_camera)));
        menuItem.add(new ConfigType(1, getString(StringRes2.choice_scanner_external_device)));

        int initialIndex = 0;
        if (SettingsStore.INSTANCE.getScannerType() == 1) {
            initialIndex = 1;
        }

        ScannerChoiceDialog dialog = ScannerChoiceDialog.newInstance(this, new SingleConfigAdapter(2, menuItem, initialIndex));
        dialog.setTitleText(getString(StringRes2.msg_select_scanner));
        dialog.setConfirmText(getString(StringRes2.confirm));
        int finalInitialIndex = initialIndex;
        dialog.setConfirmListener((View v) -> {
            dialog.dismiss();
            int selectedPosition = dialog.getSelectedPosition();

            if (finalInitialIndex != selectedPosition) {
                // Any position other than 1 is stored as 0, so only the two known types are ever
                // written.
                SettingsStore.INSTANCE.setScannerType(selectedPosition == 1 ? 1 : 0);
                switchScanMode();
            }
        });
        dialog.show();
    }

    /**
     * Builds one transaction per call: it sets the title and icon, gets or creates the target
     * fragment, attaches the presenter, adds the fragment only if it is not yet added, and shows
     * it. commitAllowingStateLoss lets this commit even when the activity state has already been
     * saved.
     */
    public final void switchScanMode() {
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();

        if (FeatureFlags.isPda) {
            getViewBinding().commonTitle.setCenterTitle(StringRes2.scan);
            getViewBinding().commonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_edit_underline);
            getViewBinding().commonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);
            ensureFragmentByTag("tag_pda_scan");
            pdaScanFragment.setPresenter(scanSubmitter);
            if (!pdaScanFragment.isAdded()) {
                fragTransaction.add(IdRes2.fragment_container, pdaScanFragment, "tag_pda_scan");
            }
            fragTransaction.show(pdaScanFragment).commitAllowingStateLoss();
        } else {
            getViewBinding().commonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_change_scanner);
            getViewBinding().commonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);

            if (SettingsStore.INSTANCE.getScannerType() == 1) {
                getViewBinding().commonTitle.setCenterTitle(StringRes2.title_scan_by_external_device);
                ensureFragmentByTag("tag_external_scan");
                externalScanFragment.setPresenter(scanSubmitter);
                if (!externalScanFragment.isAdded()) {
                    fragTransaction.add(IdRes2.fragment_container, externalScanFragment, "tag_external_scan");
                }
                // The phone fragment is non-null only if it was created earlier. Detaching the
                // presenter leaves the shown fragment as the only one holding it.
                if (phoneScanFragment != null) {
                    phoneScanFragment.setPresenter(null);
                    fragTransaction.hide(phoneScanFragment);
                }
                fragTransaction.show(externalScanFragment).commitAllowingStateLoss();
            } else {
                getViewBinding().commonTitle.setCenterTitle(StringRes2.title_scan_by_phone_camera);
                ensureFragmentByTag("tag_phone_scan");
                phoneScanFragment.setPresenter(scanSubmitter);
                if (!phoneScanFragment.isAdded()) {
                    fragTransaction.add(IdRes2.fragment_container, phoneScanFragment, "tag_phone_scan");
                }
                // Mirror of the external branch: the external fragment, if it was ever created, is
                // detached from the presenter and hidden.
                if (externalScanFragment != null) {
                    externalScanFragment.setPresenter(null);
                    fragTransaction.hide(externalScanFragment);
                }
                fragTransaction.show(phoneScanFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Resolves a fragment field in three steps: it keeps an existing field, else reuses the
     * fragment the manager already holds under the tag (as after the activity is recreated, when
     * the fields are null but the fragments are restored), else creates a new one. An unknown tag
     * leaves every field unchanged.
     */
    public final void ensureFragmentByTag(@NonNull String tag) {
        switch (tag) {
            case "tag_phone_scan":
                if (phoneScanFragment == null) {
                    Fragment existedFragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (existedFragment instanceof PickupPhoneScanAndWeighFragment) {
                        phoneScanFragment = (PickupPhoneScanAndWeighFragment) existedFragment;
                    } else {
                        phoneScanFragment = PickupPhoneScanAndWeighFragment.newInstance(bizType);
                    }
                }
                break;
            case "tag_pda_scan":
                if (pdaScanFragment == null) {
                    Fragment existedFragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (existedFragment instanceof PickupExternalScanAndWeighFragment) {
                        pdaScanFragment = (PickupExternalScanAndWeighFragment) existedFragment;
                    } else {
                        pdaScanFragment = PickupExternalScanAndWeighFragment.newInstance(2, bizType);
                    }
                }
                break;
            case "tag_external_scan":
                if (externalScanFragment == null) {
                    Fragment existedFragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (existedFragment instanceof PickupExternalScanAndWeighFragment) {
                        externalScanFragment = (PickupExternalScanAndWeighFragment) existedFragment;
                    } else {
                        externalScanFragment = PickupExternalScanAndWeighFragment.newInstance(1, bizType);
                    }
                }
                break;
        }
    }
}
