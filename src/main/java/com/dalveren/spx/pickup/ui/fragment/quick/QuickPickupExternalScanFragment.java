/*
 * Runs a quick pickup scan screen: codes come from a scanner or the keyboard, go to a presenter,
 * and come back through the ScanActionView callbacks. The presenter is injected with setPresenter.
 * It is attached when the view is built and each time it becomes visible, and its pending work is
 * cancelled when the view is destroyed. Submitted text is upper-cased, and presenter results
 * replace or extend the adapter list. The count label and submit button follow the adapter size. A
 * failed scan opens a non-cancellable dialog whose OK button clears and refocuses the input.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.contract.ScanActionViewHelper;
import com.dalveren.spx.pickup.contract.ScanActionView;
import com.dalveren.spx.pickup.contract.presenter.QuickPickupScanPresenter;
import com.dalveren.spx.pickup.databinding.FragmentQuickPickupExternalScanBinding;
import com.dalveren.spx.pickup.diff.IBatchScanDiff;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupSuccessResultAdapter;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.List;
import java.util.Locale;

public class QuickPickupExternalScanFragment extends BaseViewBindingFragment<FragmentQuickPickupExternalScanBinding> implements ScanActionView {

    /**
     * Kept so dismissLoading can tell whether the failure dialog is still open and leave
     * refocusing to its OK button.
     */
    public FluentDialog mAlreadyScannedDialog = null;

    /**
     * adjustFocusAfterCheck calls this without a null check, so a presenter must be set before any
     * scan completes.
     */
    public QuickPickupScanPresenter mPresenter;

    public BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> mAdapter;

    /**
     * 对账方式
     */
    public int validationMethod = 0;

    public void setPresenter(QuickPickupScanPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * In initView, a value of 1 selects the pickup-success adapter; any other value, including the
     * default 0, selects the scan result adapter.
     */
    public static QuickPickupExternalScanFragment newInstance(int validationMethod) {
        final QuickPickupExternalScanFragment fragment = new QuickPickupExternalScanFragment();
        final Bundle args = new Bundle();
        args.putInt("key_validation_method", validationMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            validationMethod = getArguments().getInt("key_validation_method", 0);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Cancelled before super.onDestroyView, so pending presenter work is dropped while the
            // binding is still in place.
            mPresenter.cancelPending();
        }
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (mPresenter != null) {
            // Attached here as well as in initView, so the presenter reports to this fragment
            // whenever it is shown.
            mPresenter.attachView(this);
        }

        getBinding().searchInput.requestFocus();
        // The input takes focus for scanner entry while the soft keyboard stays hidden.
        ViewUtils.hideKeyboard(getBinding().searchInput);
    }

    @Override
    public void initView() {
        boolean isPickupSuccessMode = validationMethod == 1;
        if (isPickupSuccessMode) {
            mAdapter = new PickupSuccessResultAdapter();
        } else {
            mAdapter = new PickupScanResultAdapter(false);
        }
        getBinding().recyclerView.setAdapter(mAdapter);
        // The scan tip layout is shown while the list has no rows.
        mAdapter.setEmptyView(PickupLayoutRes.layout_scan_tip, getBinding().recyclerView);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        getBinding().tvSubmit.setOnClickListener(v -> {
            // Confirmation is handed to the IBatchScanDiff implementation, which receives the
            // validation method and the presenter.
            CDiffManager.getInstance().getDiff(IBatchScanDiff.class).handleScanConfirm(getContext(), validationMethod, mPresenter);
        });


        // The same implementation also sets up the submit view for this validation method.
        CDiffManager.getInstance().getDiff(IBatchScanDiff.class).initViewInQuickPickupExternalScanFragment(getBinding().tvSubmit, validationMethod);
    }

    @Override
    public void initListeners() {
        getBinding().searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change is submitted with a 150 ms delay, while the Done action below
                // submits at once with a delay of 0.
                submitScanCode(s, 150L);
            }
        });
        getBinding().searchInput.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitScanCode(getBinding().searchInput.getText(), 0);
                // Returning true consumes Done; other editor actions fall through to default
                // handling.
                return true;
            }
            return false;
        }));
    }

    @Override
    public void setLoading(boolean isLoading) {
        setLoadingVisible(isLoading);
        // The input is disabled while a request runs, so no new code can be entered until loading
        // ends.
        getBinding().searchInput.setEnabled(!isLoading);
    }

    @Override
    public void showError(@NonNull String title, String msg) {
        ScanActionViewHelper.showError(this, title, msg);
    }

    @Override
    public void showMessage(@NonNull String title, String msg, boolean useAlpha, boolean playSound) {
        ScanActionViewHelper.showMessage(this, title, msg, useAlpha, playSound);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        ScanActionViewHelper.setLoading(this, enabled);
    }

    @Override
    public void dismissLoading() {
        // While the failure dialog is open, refocusing is left to its OK button, which calls
        // adjustFocusAfterCheck itself.
        if (mAlreadyScannedDialog != null && mAlreadyScannedDialog.isShowing()) {
            LegacyLogUtils.logVerbose("QuickPickupExternalScan", " adjustFocusAfterCheck mAlreadyScannedDialog is showing.");
            return;
        }
        adjustFocusAfterCheck();
    }

    public final void submitScanCode(CharSequence text, long delay) {
        // Empty text is ignored, which also drops the change fired when adjustFocusAfterCheck
        // clears the input.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Codes are dropped while the fragment is not visible to the user.
        if (isUserVisible()) {
            if (mPresenter != null) {
                // Upper-cased with Locale.US so the result does not depend on the device locale,
                // e.g. "ab12" becomes "AB12".
                mPresenter.handleScan(text.toString().toUpperCase(Locale.US), delay, false, null);
            }
        }
    }

    /**
     * The count argument is only logged. The label and button use the adapter's row count, so with
     * three rows the hint shows 3 and submit is enabled.
     */
    public final void updateScanCount(int count) {
        LegacyLogUtils.logWarn("setCountInfo scanTotal=" + count);
        int total = mAdapter.getData().size();
        getBinding().tvSubmit.setEnabled(total > 0);
        getBinding().tvCountHint.setText(getString(PickupStringIds.pickup_orders, total));
    }

    @Override
    public void onScanItemAdded(int order, PickupScanResultBean item) {
        // Only the count is refreshed here; no row is added to the adapter.
        updateScanCount(order);
    }

    @Override
    public void onScanItemUpdated(int order, PickupScanResultBean item) {
        // Updated items are inserted at the top of the list, so the newest appears first.
        mAdapter.addData(0, item);
        updateScanCount(order);
    }

    @Override
    public void onScanListChanged(int order, @NonNull List<PickupScanResultBean> data, @NonNull List<PickupScanResultBean> updated) {
        // The whole list is replaced with the presenter's data.
        mAdapter.replaceData(data);
        updateScanCount(order);
    }


    @Override
    public void onScanFailed(int retcode, String msg, String shipmentId) {
        // -2501001: parcel was already picked up
        if (retcode == -2501001) {
            // For this code the server message is replaced with the local already-picked-up text,
            // and both views showing the shipment id become visible. For any other code those
            // views stay hidden.
            msg = AppContextHolder.getString(PickupStringIds.parcel_has_been_picked_up);
        }

        mAlreadyScannedDialog = new FluentDialog(getActivity(), PickupLayoutRes.dialog_pickup_already_scanned)
                .setViewText(ViewIdResources.tv_already_scanned_title, msg)
                .setViewText(ViewIdResources.tv_message_tn_number, shipmentId)
                .setViewVisibility(ViewIdResources.tv_message, retcode == -2501001 ? View.VISIBLE : View.GONE)
                .setViewVisibility(ViewIdResources.tv_message_tn_number, retcode == -2501001 ? View.VISIBLE : View.GONE)
                .bindDismissClick(ViewIdResources.tv_ok, v -> adjustFocusAfterCheck());
        // Not cancellable, so the user leaves the dialog through the OK button, which refocuses
        // the input.
        mAlreadyScannedDialog.setCancelable(false);
        mAlreadyScannedDialog.show();
    }

    public final void adjustFocusAfterCheck() {
        // Clearing and refocusing run 200 ms later through the input's message queue.
        getBinding().searchInput.postDelayed(() -> {
            if (getBinding().searchInput != null) {
                getBinding().searchInput.setText("");
                getBinding().searchInput.requestFocus();
            }
        }, 200);

        // Submit is enabled only when the presenter holds at least one scanned id; a null list
        // counts as none.
        getBinding().tvSubmit.setEnabled(mPresenter.getScannedIds() != null && mPresenter.getScannedIds().size() > 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the keyboard state; no layout change is made here.
        LegacyLogUtils.logInfo("onConfigurationChanged keyboard=" + newConfig.keyboard + ", keyboardHidden=" + newConfig.keyboardHidden);
    }
}
