/*
 * Hosts the pickup handover scan screen: the task detail from the launch intent builds one
 * HandoverScanPresenter, which is handed to whichever of three scan fragments (PDA, external
 * device, phone camera) is shown in the fragment container. switchScanner picks the fragment from
 * EnvManager.isNewlandDevice and the stored default scanner, and showScannerChooser saves a new
 * choice and calls switchScanner again. goToSignature compares the presenter's picked quantity
 * with its success list to open the signature page or warn that scanning is unfinished. Every
 * method first asks PatchProxy.proxy and returns at once when the result reports isSupported, and
 * onDestroy disposes the presenter.
 */
package com.dalveren.spx.pickup.ui.handover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.contract.presenter.HandoverScanPresenter;
import com.dalveren.spx.pickup.databinding.ActivityPickupScanBinding;
import com.dalveren.spx.pickup.PickupDrawableRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.activity.HandoverOrderListActivity;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.List;

public class HandoverScanActivity extends BaseViewBindingActivity<ActivityPickupScanBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until onCreate sets it to 1 for quick pickup or to the stored validation method, and
     * is then passed to the presenter and to each fragment factory.
     */
    public int scanMode = 0;
    public HandoverPdaScanFragment pdaScanFragment;
    public HandoverExternalScanFragment externalScanFragment;
    public HandoverPhoneScanFragment phoneScanFragment;
    /**
     * Read from the launch intent in onCreate and replaced by onNewIntent when a newer bean
     * arrives.
     */
    public PickupTaskDetailBean pickupTaskDetail;
    /**
     * The one presenter shared by the scan fragments; switchScanner attaches it to the visible
     * fragment and, off Newland devices, detaches it from the hidden one.
     */
    public HandoverScanPresenter presenter;
    public boolean quickPickup;

    /**
     * The extra keys written here are the ones onCreate and onNewIntent read back, so renaming one
     * side breaks the other. A call with clearTop false just starts the activity with no extra
     * flag.
     */
    public static void launch(Context context, PickupTaskDetailBean pickupTaskDetail, boolean clearTop, boolean quickPickup) {
        if (PatchProxy.proxy(new Object[]{context, pickupTaskDetail, new Byte(clearTop ? (byte) 1 : (byte) 0), new Byte(quickPickup ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25382, new Class[]{Context.class, PickupTaskDetailBean.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, HandoverScanActivity.class);
        intent.putExtra("pickup_task_detail_bean", pickupTaskDetail);
        intent.putExtra("quick_pickup", quickPickup);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the proxy result is supported, none of the setup below runs, so the presenter stays
        // null; onDestroy checks for that.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25383, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        pickupTaskDetail = (PickupTaskDetailBean) getIntent().getSerializableExtra("pickup_task_detail_bean");
        quickPickup = getIntent().getBooleanExtra("quick_pickup", false);
        // The screen cannot work without a task, so it closes. createEnd is still called on this
        // path so every createBegin has a matching end.
        if (pickupTaskDetail == null) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // Quick pickup forces mode 1 whatever the stored validation method is.
        this.scanMode = quickPickup ? 1 : CacheAccess.AppSettings.getValidationMethod();
        // The presenter must exist before switchScanner, because switchScanner hands it to the
        // chosen fragment.
        presenter = new HandoverScanPresenter(pickupTaskDetail, scanMode, quickPickup);
        switchScanner();
        // The same right icon opens manual input on Newland devices and the scanner chooser
        // elsewhere; see onChangeScannerClick.
        getBinding().title.setFirstRightIconListener(this::onChangeScannerClick);
        getBinding().title.setOnBackClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25396, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            exitScan();
        });
        // The submit button is hidden for the whole life of this screen.
        getBinding().tvSubmit.setVisibility(View.GONE);
        ActivityLifecycleManager.createEnd(this);
    }

    // Reuses a fragment restored by the fragment manager, or creates a new one.
    public final void ensureFragment(@NonNull String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 25385, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the three tags passed by switchScanner are handled; any other tag leaves every
        // fragment field unchanged. Reusing the fragment found by tag after recreation keeps a
        // second instance from being added under the same tag into the container.
        switch (tag) {
            case "tag_pda_scan":
                if (pdaScanFragment == null) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (fragment instanceof HandoverPdaScanFragment) {
                        pdaScanFragment = (HandoverPdaScanFragment) fragment;
                    } else {
                        pdaScanFragment = HandoverPdaScanFragment.newInstance(scanMode);
                    }
                }
                break;
            case "tag_external_scan":
                if (externalScanFragment == null) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (fragment instanceof HandoverExternalScanFragment) {
                        externalScanFragment = (HandoverExternalScanFragment) fragment;
                    } else {
                        externalScanFragment = HandoverExternalScanFragment.newInstance(scanMode);
                    }
                }
                break;
            case "tag_phone_scan":
                if (phoneScanFragment == null) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (fragment instanceof HandoverPhoneScanFragment) {
                        phoneScanFragment = (HandoverPhoneScanFragment) fragment;
                    } else {
                        // Only the phone camera fragment also receives the quick pickup flag.
                        phoneScanFragment = HandoverPhoneScanFragment.newInstance(scanMode, quickPickup);
                    }
                }
                break;
        }
    }

    public void exitScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The general return event is always logged; one extra event follows for a Newland device,
        // or for a stored default scanner of 1 on other devices, and none otherwise.
        TrackingUtils.logEvent("icon_fm_scan_return");
        if (EnvManager.isNewlandDevice) {
            TrackingUtils.logEvent("icon_fm_pda_scan_return");
        } else {
            if (CacheAccess.AppSettings.getDefaultScanner() == 1) {
                TrackingUtils.logEvent("icon_fm_bt_scan_return");
            }
        }
        finish();
    }

    public void onChangeScannerClick(View iv) {
        if (PatchProxy.proxy(new Object[]{iv}, this, changeQuickRedirect, false, 25390, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        TrackingUtils.logEvent("icon_fm_scan_change");
        if (CacheAccess.AppSettings.getDefaultScanner() == 1) {
            TrackingUtils.logEvent("icon_fm_bt_scan_change");
        }
        // On Newland devices the icon opens the PDA fragment's input dialog, but only while that
        // fragment is visible and has an input helper; otherwise the click just logs.
        if (EnvManager.isNewlandDevice) {
            if (pdaScanFragment != null && pdaScanFragment.isVisible()) {
                if (pdaScanFragment.getInputCodeHelper() != null) {
                    pdaScanFragment.getInputCodeHelper().showInputDialog(true);
                }
            }
        } else {
            showScannerChooser();
        }
    }

    public final void showScannerChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<ConfigType> types = new ArrayList<>();
        types.add(new ConfigType(0, getString(PickupStringIds.choice_scanner_phone_camera)));
        types.add(new ConfigType(1, getString(PickupStringIds.choice_scanner_external_device)));
        // A stored default scanner of 1 preselects the external device row (index 1); any other
        // stored value preselects the phone camera row (index 0).
        int index = CacheAccess.AppSettings.getDefaultScanner() == 1 ? 1 : 0;
        SingleChoiceDialog dialog = SingleChoiceDialog.create(this, new SingleConfigAdapter(2, types, index));
        dialog.setTitle(getString(PickupStringIds.msg_select_scanner));
        dialog.setConfirmText(getString(PickupStringIds.confirm));
        dialog.setConfirmListener(v -> {
            if (PatchProxy.proxy(new Object[]{dialog, new Integer(index), v}, this, changeQuickRedirect, false, 25395, new Class[]{SingleChoiceDialog.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            dialog.dismiss();
            int selectedIndex = dialog.getSelectedPosition();
            // Choosing the row that was already preselected changes nothing. For example, with
            // stored 1 and row 0 chosen, setting 0 is saved and switchScanner swaps to the phone
            // camera fragment.
            if (index != selectedIndex) {
                CacheAccess.AppSettings.setDefaultScanner(selectedIndex == 1 ? 1 : 0);
                switchScanner();
            }
        });
        dialog.show();
    }

    public final void switchScanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One transaction adds (when needed), hides and shows fragments so the swap is applied
        // together.
        final FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        // The Newland branch shows only the PDA fragment and hides neither of the other two.
        if (EnvManager.isNewlandDevice) {
            getBinding().title.setCenterTitle(PickupStringIds.scan);
            getBinding().title.getFirstRightIcon().setImageResource(PickupDrawableRes.ic_edit_underline);
            ensureFragment("tag_pda_scan");
            // ensureFragment has to run first, since the field is still null before it.
            pdaScanFragment.setPresenter(presenter);
            if (!pdaScanFragment.isAdded()) {
                tx.add(ViewIdResources.fragment_container, pdaScanFragment, "tag_pda_scan");
            }
            // commitAllowingStateLoss lets this run after state has been saved without throwing,
            // at the cost that this change may be lost if the activity is later restored.
            tx.show(pdaScanFragment).commitAllowingStateLoss();
        } else {
            getBinding().title.getFirstRightIcon().setImageResource(PickupDrawableRes.ic_change_scanner);
            if (CacheAccess.AppSettings.getDefaultScanner() == 1) {
                getBinding().title.setCenterTitle(PickupStringIds.title_scan_by_external_device);
                ensureFragment("tag_external_scan");
                externalScanFragment.setPresenter(presenter);
                if (!externalScanFragment.isAdded()) {
                    tx.add(ViewIdResources.fragment_container, externalScanFragment, "tag_external_scan");
                }
                // The other fragment is hidden and has its presenter removed only if it was
                // created before, so the hidden one no longer holds the presenter.
                if (phoneScanFragment != null) {
                    phoneScanFragment.setPresenter(null);
                    tx.hide(phoneScanFragment);
                }
                tx.show(externalScanFragment).commitAllowingStateLoss();
            } else {
                getBinding().title.setCenterTitle(PickupStringIds.title_scan_by_phone_camera);
                ensureFragment("tag_phone_scan");
                phoneScanFragment.setPresenter(presenter);
                if (!phoneScanFragment.isAdded()) {
                    tx.add(ViewIdResources.fragment_container, phoneScanFragment, "tag_phone_scan");
                }
                if (externalScanFragment != null) {
                    externalScanFragment.setPresenter(null);
                    tx.hide(externalScanFragment);
                }
                tx.show(phoneScanFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The presenter is null when onCreate closed early for a missing task or did not run its
        // body.
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 25386, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        PickupTaskDetailBean newPickupTaskDetail = (PickupTaskDetailBean) intent.getSerializableExtra("pickup_task_detail_bean");
        // An intent without a bean keeps the current task; a new bean replaces the stored one and
        // is pushed into the presenter so it works on the latest detail.
        if (newPickupTaskDetail != null) {
            pickupTaskDetail = newPickupTaskDetail;
            presenter.updateTaskDetail(pickupTaskDetail);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        // These screen flags are applied on every start, not only the first one.
        AppContextHolder.setScreenFlags(this, 4097);
        ActivityLifecycleManager.startEnd(this);
    }

    public void showUnfinishedDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new FluentDialog(this, PickupLayoutRes.dialog_notify_normal)
                .setTextResource(ViewIdResources.tv_title, PickupStringIds.title_notification)
                .setTextResource(ViewIdResources.tv_message, PickupStringIds.handover_scan_tip)
                .setTextResource(ViewIdResources.tv_confirm, PickupStringIds.continue_scan)
                .setTextResource(ViewIdResources.tv_cancel, PickupStringIds.to_onhold)
                .setClickListener(ViewIdResources.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackingUtils.logEvent("btn_alert_fm_scan_confirm");
                    }
                })
                .setClickListener(ViewIdResources.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackingUtils.logEvent("btn_alert_fm_scan_to_onhold");
                        // This branch opens the handover order list with the presenter's current
                        // task detail, 0 and the "from_scan_page" source, carrying the quick
                        // pickup flag over.
                        HandoverOrderListActivity.launch(HandoverScanActivity.this, presenter.getTaskDetail(), 0, "from_scan_page", quickPickup);
                    }
                })
                .show();
    }

    public void goToSignature() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Signature opens only when every picked item is in the success list; for example 10
        // picked with 10 successes goes on, while 10 picked with 8 shows the unfinished dialog.
        if (presenter.getPickedQuantity() == presenter.getSuccessList().size()) {
            HandoverSignatureActivity.launch(this, presenter.getTaskDetail(), quickPickup);
        } else {
            showUnfinishedDialog();
        }
    }

    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25394, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The bluetooth page name is used whenever the stored default scanner is 1, even on
        // Newland devices where the PDA fragment is shown.
        if (CacheAccess.AppSettings.getDefaultScanner() == 1) {
            return "fm_bt_scan_from_home";
        }
        return super.getPageName();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
