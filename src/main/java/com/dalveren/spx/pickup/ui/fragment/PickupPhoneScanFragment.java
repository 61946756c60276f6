/*
 * Runs the phone camera scan screen of a pickup task in one of two modes held in validationMethod:
 * 1 is real-time scanning and any other value is batch scanning. onCreate reads the mode from the
 * arguments. The mode then sets whether the detail link shows, the rescan delay, the tracking page
 * name, the submit button text and the request code used to open the pickup-to list. A
 * PickupScanPresenter2 passed in through setPresenter reports counts back through onScanResult,
 * onScanResultsUpdated and a count listener. The fragment hands it typed codes, results from the
 * pickup-to list and the detail navigation. Most methods first ask Robust's PatchProxy whether a
 * patch replaces them and return early if one does.
 */
package com.dalveren.spx.pickup.ui.fragment;

import com.dalveren.spx.pickup.IdRes2;

import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.ui.fragment.BasePhoneScanFragment;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.activity.PickupScanActivity;
import com.dalveren.spx.pickup.ui.activity.PickupScanHistoryListActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupToListActivity;
import com.dalveren.spx.ui.widget.PdaTextView;

import h.b;

import java.util.ArrayList;
import java.util.List;

import com.dalveren.spx.pickup.LayoutRes;
import com.dalveren.spx.pickup.StringRes2;

import zg.PickupScanDelegate;
import zg.PickupScanView;

public class PickupPhoneScanFragment extends BasePhoneScanFragment implements PickupScanView {
    /**
     * Robust patch hook, null by default as a static field; every PatchProxy.proxy call in this
     * class passes it so an installed patch can take over that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These BindView fields are set by PickupPhoneScanFragment_ViewBinding and set back to null by
     * its unbind, so they hold views only between those two points.
     */
    @BindView(IdRes2.zxingview)
    public b mScanView;
    @BindView(IdRes2.tv_scan_hint)
    public TextView mTvScanHint;
    @BindView(IdRes2.tv_scan_info)
    public TextView mTvScanInfo;
    @BindView(IdRes2.tv_detail)
    public TextView mTvDetail;
    @BindView(IdRes2.tv_input_code)
    public TextView mTvInputCode;
    @BindView(IdRes2.check_box)
    public CheckBox mCheckBox;
    @BindView(IdRes2.tv_flash_tip)
    public TextView mTvFlashTip;
    @BindView(IdRes2.tv_inner_confirm)
    public PdaTextView mTvSubmit;

    // 1: 实时扫描, 其他: 批量扫描
    public int validationMethod = 0;

    /**
     * May be null. initView, onDetailClicked, submitManualCode and detachPresenter check for null,
     * but onActivityResult, onScanResult and onScanResultsUpdated use it directly, so setPresenter
     * must run before those are reached.
     */
    public PickupScanPresenter2 presenter;

    /**
     * The mode goes into the arguments Bundle under key_validation_method rather than into the
     * field, so it survives the fragment being re-created and onCreate can read it back.
     */
    public static PickupPhoneScanFragment newInstance(int validationMethod) {

        Object[] objArr = new Object[]{new Integer(validationMethod)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE};

        // The instance argument is null because the method is static; when a patch reports
        // isSupported, its result is returned in place of a new fragment.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 2501, clsArr, PickupPhoneScanFragment.class);
        if (proxy.isSupported) {
            return (PickupPhoneScanFragment) proxy.result;
        }

        PickupPhoneScanFragment fragment = new PickupPhoneScanFragment();

        Bundle args = new Bundle();
        args.putInt("key_validation_method", validationMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_pickup_phone_scan;
    }

    @Override
    public void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[0];
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2504, clsArr, Void.TYPE).isSupported) {
            return;
        }

        // 初始化扫描相关视图
        initScanViews(mScanView, mTvInputCode, mCheckBox, mTvFlashTip);

        // 设置明细按钮显示
        if (validationMethod == 1) {
            // 实时扫描显示明细按钮
            mTvDetail.setVisibility(View.VISIBLE);
            // 添加下划线
            mTvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // Batch mode, including the default 0, hides the link with GONE, so onDetailClicked
            // cannot be triggered from the screen.
            mTvDetail.setVisibility(View.GONE);
        }

        // The view is attached here only if setPresenter already ran; a presenter set later is not
        // attached by this method.
        if (presenter != null) {
            presenter.attachView(this);
        }

        // 设置提交按钮
        mTvSubmit.setVisibility(View.VISIBLE);
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is handled by the host activity; if the host is not a PickupScanActivity,
                // or the fragment is detached and getActivity() is null, the click does nothing.
                if (getActivity() instanceof PickupScanActivity) {
                    ((PickupScanActivity) getActivity()).onSubmitClicked(v);
                }
            }
        });
    }

    @Override
    public String getTrackingPageName() {
        // The page name used for tracking follows the same mode rule: 1 maps to the real-time
        // name, every other value to the batch name.
        if (validationMethod == 1) {
            return "fm_pickup_realscan";
        } else {
            return "fm_pickup_batchscan";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Object[] objArr = new Object[]{savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Bundle.class};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2503, clsArr, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);

        // Without arguments, or without the key, validationMethod stays 0, which means batch mode.
        if (getArguments() != null) {
            validationMethod = getArguments().getInt("key_validation_method", 0);
        }
    }

    @OnClick
    public void onDetailClicked(View v) {

        Object[] objArr = new Object[]{v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {View.class};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2507, clsArr, Void.TYPE).isSupported) {
            return;
        }
        trackClick("detail");
        if (presenter != null) {
            // Scan records are stored in PickupTaskManager under the task id before the history
            // list starts with that same task id.
            PickupTaskManager.getInstance().saveScanRecords(presenter.getTaskId(), presenter.getScanRecords());
            PickupScanHistoryListActivity.start(v.getContext(), presenter.getTaskInfo(), presenter.getTaskId());
        }
    }

    @Override
    public void resumeScanning() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[0];
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2512, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // The value handed to the scan view's n is 1000 in batch mode and 500 in real-time mode.
        int delay = 1000;
        // 实时扫描延迟500ms
        if (validationMethod == 1) {
            delay = 500;
        }
        mScanView.n(delay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Object[] objArr = new Object[]{new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, Integer.TYPE, Intent.class};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2514, clsArr, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns before data is read, and a request code other
        // than 1100 or 1102 does nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1100 is sent by openPickupTo in real-time mode and returns one PickupUpdateOrdersInfo;
        // 1102 is sent in batch mode and returns a list of selected orders, passed on with empty
        // strings and false.
        if (requestCode == 1100) {
            String pickupToNumber = data.getStringExtra("pickup_to_number");
            PickupUpdateOrdersInfo result = (PickupUpdateOrdersInfo) data.getSerializableExtra("pickup_to_result");
            presenter.handlePickupToResult(pickupToNumber, result, true);
        } else if (requestCode == 1102) {
            String pickupToNumber = data.getStringExtra("pickup_to_number");
            ArrayList selectedOrders = data.getParcelableArrayListExtra("pickup_order_list");
            presenter.handlePickupOrders(pickupToNumber, "", "", false, selectedOrders);
        }
    }

    @Override
    public void onScanResult(int totalScanCount, PickupScanResultBean scanResult) {

        Object[] objArr = new Object[]{new Integer(totalScanCount), scanResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, PickupScanResultBean.class};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2511, clsArr, Void.TYPE).isSupported) {
            return;
        }

        // The single result itself is not used; the labels are refreshed from the total and the
        // presenter's scanned count.
        updateScanProgress(totalScanCount, presenter.getScannedCount());
    }

    @Override
    public void onScanResultsUpdated(int totalScanCount, @NonNull List<PickupScanResultBean> validCodes, @NonNull List<PickupScanResultBean> invalidCodes) {

        Object[] objArr = new Object[]{new Integer(totalScanCount), validCodes, invalidCodes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, List.class, List.class};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2509, clsArr, Void.TYPE).isSupported) {
            return;
        }

        // The valid and invalid lists are not read; only the counts change the display.
        updateScanProgress(totalScanCount, presenter.getScannedCount());
    }

    public final void updateScanProgress(int totalScanCount, int scannedCount) {

        Object[] objArr = new Object[]{new Integer(totalScanCount), new Integer(scannedCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, Integer.TYPE};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2510, clsArr, Void.TYPE).isSupported) {
            return;
        }

        // Example: with total 12 and scanned 5, the hint is the pickup_scan_hint format filled
        // with 12, and the info label is the scan_parcel_barcode text followed by " (5/12)".
        String hint = getString(StringRes2.pickup_scan_hint, Integer.valueOf(totalScanCount));
        mTvScanHint.setText(hint);

        String info = getString(StringRes2.scan_parcel_barcode) + " (" + scannedCount + "/" + totalScanCount + ")";
        mTvScanInfo.setText(info);

    }

    /**
     * Removing an item leaves the labels unchanged here.
     */
    @Override
    public void onScanResultRemoved(int scanCount, PickupScanResultBean removedItem) {
    }

    @Override
    public void openPickupTo(String pickupToNumber, String contact) {
        // The request code picked below decides which branch of onActivityResult handles the data
        // that comes back.
        Object[] objArr = new Object[]{pickupToNumber, contact};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {String.class, String.class};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2513, clsArr, Void.TYPE).isSupported) {
            return;
        }

        // 请求码: 实时扫描 1100, 批量扫描 1102
        PickupToListActivity.startForResult(this, pickupToNumber, contact,
                validationMethod == 1 ? 1100 : 1102);

    }

    @Override
    public void submitManualCode(@NonNull String code) {

        Object[] objArr = new Object[]{code};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {String.class};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2506, clsArr, Void.TYPE).isSupported) {
            return;
        }

        if (presenter != null) {
            // Typed codes are upper-cased before they reach the presenter, so "ab12" becomes
            // "AB12"; 0L fills the second argument.
            presenter.handleScanCode(code.toUpperCase(), 0L);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while clsArr still
        // declares Boolean.TYPE.
        Object[] objArr = new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Boolean.TYPE};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2508, clsArr, Void.TYPE).isSupported) {
            return;
        }
        showLoading(isLoading);
    }

    @Override
    public boolean isManualInputOnly() {
        // Returns false because this screen offers camera scanning as well as typed input.
        return false;
    }

    @Override
    public void onPickupToNumber(@NonNull String pickupToNumber, String contact) {
        // This callback and the next two pass straight to PickupScanDelegate with this fragment
        // and have no patch check.
        PickupScanDelegate.onPickupToNumber(this, pickupToNumber, contact);
    }

    @Override
    public void onOrderSubmitted(@NonNull String pickupToNumber, String contact, boolean isNeedSign, boolean isPodMandatory) {
        PickupScanDelegate.onOrderSubmitted(this, pickupToNumber, contact, isNeedSign, isPodMandatory);
    }

    @Override
    public void onScanStateChanged(boolean scanning, boolean finished) {
        PickupScanDelegate.onScanStateChanged(this, scanning, finished);
    }

    public void setPresenter(PickupScanPresenter2 presenter) {

        Object[] objArr = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {PickupScanPresenter2.class};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2502, clsArr, Void.TYPE).isSupported) {
            return;
        }

        this.presenter = presenter;
        if (presenter != null) {
            // onScanCountChanged becomes the presenter's count listener, so the submit button
            // follows the presenter's counts from here on.
            presenter.setOnScanCountChangedListener(this::onScanCountChanged);
        }
    }

    public final void onScanCountChanged(int total, int scanned) {

        Object[] objArr = new Object[]{new Integer(total), new Integer(scanned)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, Integer.TYPE};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2515, clsArr, Void.TYPE).isSupported) {
            return;
        }

        // 更新提交按钮
        mTvSubmit.setEnabled(scanned > 0);
        // Submit is enabled only when at least one code has been scanned. In real-time mode, 3/3
        // shows signature, while 2/3 and 0/0 show finish_scanning, because the total != 0 check
        // stops an empty task from jumping to signature. Batch mode always shows submit.
        if (validationMethod == 1) {
            // 实时扫描显示完成和签收
            if (scanned >= total && total != 0) {
                mTvSubmit.setText(StringRes2.signature);
            } else {
                mTvSubmit.setText(StringRes2.finish_scanning);
            }
        } else {
            mTvSubmit.setText(StringRes2.submit);
        }
    }


    @Override
    public void detachPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[0];
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2505, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // The base class detaches first and then the presenter drops this view; a null presenter
        // skips the second step.
        super.detachPresenter();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
