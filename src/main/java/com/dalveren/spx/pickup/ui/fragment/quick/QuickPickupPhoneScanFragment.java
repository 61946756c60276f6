/*
 * Camera-scan page for quick pickup. It reads a validation method from its arguments, binds the
 * camera preview and scan controls, and forwards each decoded code, upper-cased, to a
 * QuickPickupScanPresenter supplied from outside. The presenter reports back through the
 * ScanActionView callbacks, which refresh the scanned-count label, the confirm button and the
 * detail icon, or show a blocking dialog on failure. Scanning resumes through startScanDelayed
 * when loading ends or the failure dialog's OK is tapped. Detail and confirm taps are handed to
 * the IBatchScanDiff from CDiffManager, together with the validation method and presenter. Most
 * methods first call PatchProxy and skip their body when it reports isSupported.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.ui.fragment.BasePhoneScanFragment;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.contract.ScanActionView;
import com.dalveren.spx.pickup.contract.ScanActionViewHelper;
import com.dalveren.spx.pickup.contract.presenter.QuickPickupScanPresenter;
import com.dalveren.spx.pickup.diff.IBatchScanDiff;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.List;
import java.util.Locale;

public class QuickPickupPhoneScanFragment extends BasePhoneScanFragment implements ScanActionView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 1 and is overwritten in onCreate from the 'key_validation_method' argument; it
     * selects the scan restart delay and is passed to both diff handlers.
     */
    public int validationMethod = 1;

    @BindView(ViewIdResources.zxingview)
    public ZXingView mScanView;
    @BindView(ViewIdResources.tv_scan_hint)
    public TextView mTvScanHint;
    @BindView(ViewIdResources.tv_scan_info)
    public TextView mTvScanInfo;
    @BindView(ViewIdResources.tv_input_code)
    public TextView mTvInputCode;
    @BindView(ViewIdResources.check_box)
    public CheckBox mCheckBox;
    @BindView(ViewIdResources.tv_flash_tip)
    public TextView mTvFlashTip;
    @BindView(ViewIdResources.tv_inner_confirm)
    public TextView mTvConfirm;

    /**
     * Not created here; it must be supplied through setPresenter, and initView, onVisible,
     * onDestroyView and onCodeScanned skip their presenter work while it is null.
     */
    public QuickPickupScanPresenter presenter;

    /**
     * The type is stored in the arguments bundle so onCreate can read it back, including when the
     * system recreates the fragment.
     */
    public static QuickPickupPhoneScanFragment newInstance(int type) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, null, changeQuickRedirect, true, 25285, new Class[]{Integer.TYPE}, QuickPickupPhoneScanFragment.class);
        if (result.isSupported) {
            return (QuickPickupPhoneScanFragment) result.result;
        }
        QuickPickupPhoneScanFragment fragment = new QuickPickupPhoneScanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_validation_method", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return PickupLayoutRes.fragment_quick_pickup_phone_scan;
    }

    @Override
    public void initView() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25287, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        bindScanViews(mScanView, mTvInputCode, mCheckBox, mTvFlashTip);
        // The scan hint is hidden and the inner confirm shown; whether confirm is enabled is later
        // decided by updateScanCount.
        mTvScanHint.setVisibility(View.GONE);
        mTvConfirm.setVisibility(View.VISIBLE);
        // updateScanCount hides this detail icon while the count is zero or less, so a tap here
        // implies at least one scanned item.
        findView(ViewIdResources.iv_detail).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25300, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            CDiffManager.getInstance().getDiff(IBatchScanDiff.class)
                    .handleScanDetail(getContext(), validationMethod,
                            presenter);
        });
        // The presenter is attached here and again in onVisible, so it points at this view each
        // time the page becomes visible.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void setLoading(boolean show) {
        if (PatchProxy.proxy(new Object[]{Boolean.valueOf(show)}, this, changeQuickRedirect, false, 25292, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(show);
    }

    @Override
    public String getPageId() {
        return "fm_quick_pickup_realscan";
    }

    @Override
    public void showError(@NonNull String title, String message) {
        ScanActionViewHelper.showError(this, title, message);
    }

    @Override
    public void showMessage(@NonNull String title, String message, boolean allowManual, boolean showCameraTip) {
        ScanActionViewHelper.showMessage(this, title, message, allowManual, showCameraTip);
    }

    @Override
    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While loadingDialog holds the failure dialog from onScanFailed, scanning is not
        // restarted here; that dialog's OK button restarts it instead.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            LegacyLogUtils.logVerbose("QuickPhoneScan", " adjustFocusAfterCheck mAlreadyScannedDialog is showing.");
            return;
        }
        startScanDelayed();

    }

    /**
     * Adding an item changes nothing on this page; the count is refreshed by onScanItemUpdated and
     * onScanListChanged.
     */
    @Override
    public void onScanItemAdded(int errorCode, PickupScanResultBean itemBean) {

    }

    @Override
    public void onScanItemUpdated(int errorCode, PickupScanResultBean itemBean) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode), itemBean}, this, changeQuickRedirect, false, 25295, new Class[]{Integer.TYPE, PickupScanResultBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The count comes from the presenter's scanned id collection, not from itemBean; e.g.
        // three scanned ids show (3) whatever the error code.
        updateScanCount(errorCode, presenter.getScannedIds().size());

    }

    @Override
    public void onScanListChanged(int errorCode, @NonNull List<PickupScanResultBean> validItems,
            @NonNull List<PickupScanResultBean> invalidItems) {

        if (PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode), validItems, invalidItems}, this, changeQuickRedirect, false, 25293, new Class[]{Integer.TYPE, List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only valid items are counted; e.g. 4 valid and 2 invalid items show (4).
        updateScanCount(errorCode, validItems.size());
    }

    @Override
    public void onScanFailed(int errorCode, String title, String content) {

        if (PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode), title, content}, this, changeQuickRedirect, false, 25298, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Decoding stops so no new code is read while the dialog is up; it resumes only through
        // startScanDelayed.
        mScanView.stopSpot();

        // -2501001: the parcel has already been picked up
        String alerttitle = title;
        if (errorCode == -2501001) {
            alerttitle = AppContextHolder.getString(
                    PickupStringIds.parcel_has_been_picked_up);
        }
        // Stored in loadingDialog so dismissLoading sees it showing and leaves the restart to OK.
        // The message and tracking-number views are visible only for -2501001; for other codes
        // only the passed title is shown.
        loadingDialog = new FluentDialog(getActivity(), PickupLayoutRes.dialog_pickup_already_scanned)
                .setViewText(ViewIdResources.tv_already_scanned_title, alerttitle)
                .setViewText(ViewIdResources.tv_message_tn_number, content)
                .setViewVisibility(ViewIdResources.tv_message,
                        errorCode == -2501001 ? View.VISIBLE
                                : View.GONE)
                .setViewVisibility(ViewIdResources.tv_message_tn_number,
                        errorCode == -2501001 ? View.VISIBLE
                                : View.GONE)
                .setViewClickListener(ViewIdResources.tv_ok, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25299, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    startScanDelayed();
                });
        // Not cancelable, so the user must tap OK, which is this method's only path back to
        // scanning.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void updateScanCount(int errorCode, int count) {

        if (PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode), Integer.valueOf(count)}, this, changeQuickRedirect, false, 25294, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The label is the localized prefix plus the count in brackets, e.g. a count of 2 gives
        // prefix followed by " (2)".
        StringBuilder intstr = new StringBuilder();
        intstr.append(getString(PickupStringIds.scan_parcel_barcode));
        intstr.append(" (").append(count).append(")");
        mTvScanInfo.setText(intstr.toString());
        // Confirm is enabled and the detail icon visible only for a positive count; zero disables
        // and hides them.
        mTvConfirm.setEnabled(count > 0);
        findView(ViewIdResources.iv_detail).setVisibility(
                count <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        ScanActionViewHelper.setButtonEnabled(this, enabled);
    }

    @Override
    public void onVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onVisible();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    private void startScanDelayed() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25297, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Restart scanning after a delay that depends on the validation method
        int delay = validationMethod == 1 ? 500 : 1000;
        mScanView.startSpotDelay(delay);
    }

    @Override
    public boolean isScanReady() {
        // Always reports ready; this page adds no readiness condition of its own.
        return true;
    }

    public void setPresenter(QuickPickupScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25286, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments the default of 1 stays, and a bundle lacking the key also yields 1.
        if (getArguments() != null) {
            validationMethod = getArguments().getInt("key_validation_method", 1);
        }
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25288, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Pending presenter work is cancelled before the base class's onDestroyView runs.
        if (presenter != null) {
            presenter.cancelPending();
        }
        super.onDestroyView();
    }

    @OnClick({ViewIdResources.tv_inner_confirm})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25290, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the inner confirm id is acted on; any other view passed here is ignored.
        int i = view.getId();
        if (i == ViewIdResources.tv_inner_confirm) {
            CDiffManager.getInstance().getDiff(IBatchScanDiff.class)
                    .handleScanConfirm(getContext(), validationMethod,
                            presenter);
        }
    }

    @Override
    public void onCodeScanned(@NonNull String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 25289, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Upper-casing with Locale.US keeps the result independent of the device language, e.g. a
        // Turkish locale would otherwise turn 'i' into a dotted capital.
        if (presenter != null) {
            presenter.handleScan(
                    code.toUpperCase(Locale.US),
                    0L, isManualInputShowing(), null);
        }
    }
}
