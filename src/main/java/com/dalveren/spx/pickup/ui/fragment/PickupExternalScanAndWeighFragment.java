/*
 * Shows the orders gathered by scanning for a pickup task and passes scans, confirmations and fee
 * or weight edits to a PickupScanPresenter, which calls back through the PickupConfirmCallback
 * methods to update the list. Arguments stored by newInstance are read in onCreate, onCreateView
 * inflates the binding, and setupView lays out the screen by scannerType and by mode and builds
 * the list adapter. In weight mode (validationMethod 1) a ConfirmPickupAdapter with check boxes
 * and a fee summary is used; otherwise a plain read-only list is shown. Codes arrive from typed
 * text (debounced by 150 ms), the Done key, or onCodeEntered when scannerType is 2, and all of
 * them reach the presenter through submitCode. The presenter is injected with setPresenter and
 * started once per instance in onShow.
 */
package com.dalveren.spx.pickup.ui.fragment;

import aa.DensityUtils;
import com.dalveren.sc.common.util.DisposableUtils;

import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.spx.base.ui.fragment.BasePdaScanFragment;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeSummaryBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.databinding.PickupFragmentScanWeighConfirmBinding;
import com.dalveren.spx.pickup.ui.activity.take.PickupBatchWeighActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupScanFailedActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupTakeResultActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupToListActivity;
import com.dalveren.spx.pickup.ui.adapter.ConfirmPickupAdapter;
import com.dalveren.spx.pickup.widget.PickupParcelFeeDialog;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;

import ha.OnClickCallback;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;

import com.dalveren.spx.base.utils.CollectionUtils;
import com.dalveren.spx.base.utils.KeyboardUtils;
import hd.MoneyFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lk.GuideManager;

import mk.GuideParams;

import nk.GuidePopupItem;
import nk.GuidePopupRequest;

import ok.BubbleViewCallback;

import pk.BubblePopupBuilder;

import sh.PopupPositioner;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;
import com.dalveren.spx.pickup.StringRes2;

import yb.AppSettings;

import zg.PickupConfirmCallback;

public class PickupExternalScanAndWeighFragment extends BasePdaScanFragment implements PickupConfirmCallback {
    /**
     * Every method first passes its arguments and its own numeric id to PatchProxy.proxy with this
     * field; when the result reports isSupported, the method returns that result and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in onCreateView and read through getBinding, so it is null before the view is
     * inflated.
     */
    public PickupFragmentScanWeighConfirmBinding binding;

    /**
     * Read from the arguments in onCreate. 1 shows the text input, 2 shows the scan button and
     * accepts onCodeEntered, and any other value, including the default 0, shows the subtitle with
     * a back action.
     */
    public int scannerType = 0;

    /**
     * The value 1 switches on weight mode through isWeightMode; any other value gives the plain
     * list mode.
     */
    public int validationMethod = 0;

    /**
     * Non-null only in weight mode, and several methods test it for null to choose between the
     * weight-mode path and the list-mode path.
     */
    public ConfirmPickupAdapter adapter;

    /**
     * The adapter that is always attached to the RecyclerView; in weight mode it is the same
     * object as adapter.
     */
    public BaseQuickAdapter<CheckedItem<PickupTakeDisplayEntity>, BaseViewHolder> orderAdapter;

    /**
     * Created on first use in showFeeOrWeightDialog and reused after that; while either dialog is
     * showing, isDialogShowing makes submitCode drop scans.
     */
    public PickupParcelWeightDialog weightDialog;
    public PickupParcelFeeDialog feeDialog;

    /**
     * Injected through setPresenter; bindView runs in setupView and start runs in onShow, and only
     * if it is already set at those points.
     */
    public PickupScanPresenter presenter;
    /**
     * Stays true until onShow starts the presenter, and goes back to true when setPresenter(null)
     * is called, so that the next presenter is started on a later onShow.
     */
    public boolean presenterPending = true;
    /**
     * Holds the delayed submit that scheduleScan has queued; it is disposed before each new
     * schedule and in onDestroyView.
     */
    public Disposable scanDisposable;

    /**
     * The two argument keys written here must match the keys that onCreate reads, or the fields
     * keep their defaults of 0.
     */
    public static PickupExternalScanAndWeighFragment newInstance(int type, int validationMethod) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(validationMethod)}, null, changeQuickRedirect, true, 2395, new Class[]{int.class, int.class}, PickupExternalScanAndWeighFragment.class);
        if (result.isSupported) {
            return (PickupExternalScanAndWeighFragment) result.result;
        }
        PickupExternalScanAndWeighFragment fragment = new PickupExternalScanAndWeighFragment();
        Bundle args = new Bundle();
        args.putInt("key_scanner_type", type);
        args.putInt("key_validation_method", validationMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCodeEntered(@NonNull String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 2406, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (scannerType == 2) {
            submitCode(code);
        }
    }

    /**
     * Pops the top back-stack entry of the fragment manager and does nothing when that manager is
     * null.
     */
    public void closePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2421, new Class[0], void.class).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2401, new Class[0], void.class).isSupported) {
            return;
        }
        super.onShow();
        if (this.presenterPending) {
            PickupScanPresenter pickupScanPresenter = this.presenter;
            if (pickupScanPresenter != null) {
                this.presenterPending = false;
                pickupScanPresenter.start(this);
            }
        }
        // The keyboard is raised only when the text input is shown.
        if (getBinding().containerInput.getVisibility() == View.VISIBLE) {
            getBinding().etInput.requestFocus();
            KeyboardUtils.showKeyboard(getBinding().etInput.getContext());
        }
    }

    /**
     * The failed-scan line appears only in weight mode; for example, 3 failures show the formatted
     * count text and 0 hides it. In list mode this method leaves the line as setupView left it,
     * hidden.
     */
    public final void updateFailedCount(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2416, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (isWeightMode()) {
            if (i > 0) {
                getBinding().tvCountInfo.setVisibility(View.VISIBLE);
                getBinding().tvCountInfo.setText(getBinding().tvCountInfo.getContext().getString(StringRes2.pickup_format_order_scan_failed, Integer.valueOf(i)));
                return;
            }
            getBinding().tvCountInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Uppercases the code before scanning, so "ab12" is sent as "AB12". The code is dropped
     * silently when the page is inactive, no presenter is set, or a fee or weight dialog is open.
     */
    public final void submitCode(@NonNull String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 2405, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (isPageActive() && this.presenter != null && !isDialogShowing()) {
            this.presenter.scan(code.toUpperCase());
        }
    }

    /**
     * In list mode this sets the hint, for example "2/5" for 2 selected out of 5, and enables
     * confirm only when something is selected. In weight mode the adapter's check listener handles
     * confirm instead. The content layout shows when at least one order is selected; otherwise the
     * empty layout shows.
     */
    public final void updateProgress(int countAll, int countSelected) {
        if (PatchProxy.proxy(new Object[]{new Integer(countAll), new Integer(countSelected)}, this, changeQuickRedirect, false, 2415, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        if (!isWeightMode()) {
            getBinding().tvCountHint.setText(countSelected + "/" + countAll);
            getBinding().content.tvConfirm.setEnabled(countSelected > 0);
        }
        if (countSelected > 0) {
            getBinding().content.layoutContent.setVisibility(View.VISIBLE);
            getBinding().content.layoutEmpty.setVisibility(View.GONE);
            return;
        }
        getBinding().content.layoutContent.setVisibility(View.GONE);
        getBinding().content.layoutEmpty.setVisibility(View.VISIBLE);
    }

    // Submits the code now, or after the given delay; a newer call cancels a pending one.
    public void scheduleScan(CharSequence code, long delay) {
        if (PatchProxy.proxy(new Object[]{code, new Long(delay)}, this, changeQuickRedirect, false, 2404, new Class[]{CharSequence.class, long.class}, void.class).isSupported) {
            return;
        }
        // Clearing the field in clearScanInput fires the text watcher with empty text, and that
        // call ends here instead of scanning.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // The text is copied to a String now, so the delayed task submits what was typed at
        // scheduling time even if the field's editable text changes later.
        String actual = code.toString();
        // Each call cancels the pending submit. Typing "A", "AB" and "ABC" less than 150 ms apart
        // therefore submits only "ABC".
        DisposableUtils.dispose(this.scanDisposable);
        if (delay <= 0) {
            submitCode(actual);
        } else {
            // Scheduled on the main thread, so submitCode and the view checks it makes run on the
            // UI thread.
            this.scanDisposable = AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[]{actual}, this, changeQuickRedirect, false, 2429, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                submitCode(actual);
            }, delay, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Reports true when either the fee dialog or the weight dialog exists and is showing.
     */
    public final boolean isDialogShowing() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2420, new Class[0], boolean.class);
        if (redirect.isSupported) {
            return (Boolean) redirect.result;
        }
        Dialog dialog = this.feeDialog;
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        Dialog dialog2 = this.weightDialog;
        if (dialog2 == null || !dialog2.isShowing()) {
            return false;
        }
        return true;
    }

    public final boolean isWeightMode() {
        return this.validationMethod == 1;
    }

    @Override
    public void onOrdersLoaded(int countAll, @NonNull List<PickupFeeOrderBean> pickupFeeOrders, @NonNull List<PickupScanResultBean> scanFailedResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(countAll), pickupFeeOrders, scanFailedResults}, this, changeQuickRedirect, false, 2408, new Class[]{int.class, List.class, List.class}, void.class).isSupported) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.setOrders(pickupFeeOrders);
        } else {
            List<CheckedItem<PickupTakeDisplayEntity>> realData = new ArrayList<>();
            for (int i = 0; i < pickupFeeOrders.size(); i++) {
                realData.add(new CheckedItem(pickupFeeOrders.get(i), true));
            }
            this.orderAdapter.replaceData(realData);
        }
        updateProgress(countAll, this.presenter.getScannedCount());
        updateFailedCount(scanFailedResults.size());
    }

    @Override
    public void clearScanInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2417, new Class[0], void.class).isSupported) {
            return;
        }
        if (getBinding().containerInput.getVisibility() == View.VISIBLE) {
            getBinding().etInput.postDelayed(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2428, new Class[0], void.class).isSupported) {
                    return;
                }
                if (getBinding().etInput != null) {
                    getBinding().etInput.setText("");
                    getBinding().etInput.requestFocus();
                }
            }, 200L);
        }
    }

    @Override
    public void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2402, new Class[0], void.class).isSupported) {
            return;
        }
        getBinding().etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PickupExternalScanAndWeighFragment.this.scheduleScan(s, 150L);
            }
        });
        getBinding().etInput.setOnEditorActionListener((v, actionId, event) -> {
            PatchProxyResult redirect = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2430, new Class[]{TextView.class, int.class, KeyEvent.class}, boolean.class);
            if (redirect.isSupported) {
                return (Boolean) redirect.result;
            }
            // Done submits immediately and consumes the action; other actions are left to the
            // default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            scheduleScan(getBinding().etInput.getText(), 0L);
            return true;
        });
    }

    @Override
    public void onScanSuccess(int countAll, @NonNull PickupScanResultBean scanSuccessBean) {
        if (PatchProxy.proxy(new Object[]{new Integer(countAll), scanSuccessBean}, this, changeQuickRedirect, false, 2410, new Class[]{int.class, PickupScanResultBean.class}, void.class).isSupported) {
            return;
        }
        updateFailedCount(this.presenter.getFailedResults().size());
    }

    @Override
    public void setupView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2398, new Class[0], void.class).isSupported) {
            return;
        }
        int i = this.scannerType;
        if (i == 1) {
            getBinding().subTitle.setVisibility(View.GONE);
            getBinding().containerInput.setVisibility(View.VISIBLE);
            getBinding().content.tvScan.setVisibility(View.GONE);
            getBinding().content.fabScan.setVisibility(View.GONE);
        } else if (i == 2) {
            getBinding().subTitle.setVisibility(View.GONE);
            getBinding().containerInput.setVisibility(View.GONE);
            getBinding().content.tvScan.setVisibility(View.VISIBLE);
            getBinding().content.fabScan.setVisibility(View.VISIBLE);
        } else {
            getBinding().subTitle.setVisibility(View.VISIBLE);
            // Only the default scanner type gets a back action, and that action pops this
            // fragment.
            getBinding().subTitle.setOnBackClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2434, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                closePage();
            });
            getBinding().containerInput.setVisibility(View.GONE);
            getBinding().content.tvScan.setVisibility(View.GONE);
            getBinding().content.fabScan.setVisibility(View.VISIBLE);
        }
        if (isWeightMode()) {
            getBinding().containerScanInfo.setVisibility(View.GONE);
            getBinding().tvCountInfo.setVisibility(View.GONE);
            getBinding().content.containerSummary.setVisibility(View.VISIBLE);
            // In weight mode the confirm button reads "next" and the adapter supplies the fee
            // summary; in list mode it reads "submit".
            getBinding().content.tvConfirm.setText(StringRes2.next);
            this.adapter = new ConfirmPickupAdapter();
            // The click toggles the box before this runs, so a box that is now checked selects
            // every order and an unchecked box clears them.
            getBinding().content.cbCheckAll.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2433, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                if (getBinding().content.cbCheckAll.isChecked()) {
                    this.adapter.checkAll(false);
                } else {
                    this.adapter.uncheckAll(false);
                }
            });
            // Runs on each selection change: it recomputes the summary and marks check-all only
            // when every checkable order is selected and at least one exists. For example, 3 of 3
            // checks it, 2 of 3 unchecks it, and 0 of 0 leaves it unchecked.
            this.adapter.setOnMultiCheckedChangeListener((pickupTakeDisplayEntity, startIndex, isWeightValidation, countSelected, countAll2) -> {
                if (PatchProxy.proxy(new Object[]{pickupTakeDisplayEntity, new Integer(startIndex), new Byte(isWeightValidation ? (byte) 1 : (byte) 0), new Integer(countSelected), new Integer(countAll2)}, this, changeQuickRedirect, false, 2432, new Class[]{PickupTakeDisplayEntity.class, int.class, boolean.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                updateSummary(this.adapter.getFeeSummary());
                int countAll3 = this.adapter.getCheckableCount();
                getBinding().content.cbCheckAll.setChecked(countSelected == countAll3 && countAll3 > 0);
                getBinding().content.tvConfirm.setEnabled(countSelected > 0);
            });
            this.adapter.setOnWeightClickListener((view, startIndex, data) -> {
                if (PatchProxy.proxy(new Object[]{view, new Integer(startIndex), data}, this, changeQuickRedirect, false, 2431, new Class[]{View.class, int.class, PickupFeeOrderBean.class}, void.class).isSupported) {
                    return;
                }
                showFeeOrWeightDialog(view.getContext(), data);
            });
            // Starts from the empty summary, so the cash and total fields show a value before any
            // order is loaded.
            updateSummary(PickupFeeSummaryBean.EMPTY);
            // Aliased, so the shared code below attaches one adapter whichever mode is active.
            this.orderAdapter = this.adapter;
        } else {
            getBinding().containerScanInfo.setVisibility(View.VISIBLE);
            getBinding().tvCountInfo.setVisibility(View.GONE);
            getBinding().content.containerSummary.setVisibility(View.GONE);
            getBinding().content.tvConfirm.setText(StringRes2.submit);
            // Leaving adapter null is how the other methods recognise list mode.
            this.adapter = null;
            this.orderAdapter = new BaseQuickAdapter<CheckedItem<PickupTakeDisplayEntity>, BaseViewHolder>(LayoutRes.item_pickup_order_general) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, CheckedItem<PickupTakeDisplayEntity> item) {
                    // Only PickupFeeOrderBean items are drawn. The shipment id is shown alone
                    // unless CollectionUtils.isToNumber accepts it and the order count is
                    // positive, in which case the formatted id-with-count string is used. The
                    // divider is hidden only for the row at position 0.
                    PickupTakeDisplayEntity bean = item.getModel();
                    if (bean instanceof PickupFeeOrderBean) {
                        PickupFeeOrderBean orderBean = (PickupFeeOrderBean) bean;
                        if (!CollectionUtils.isToNumber(orderBean.getShipmentId()) || orderBean.getOrderCount() <= 0) {
                            helper.setText(IdRes2.tv_order_id, orderBean.getShipmentId());
                        } else {
                            helper.setText(IdRes2.tv_order_id, helper.itemView.getContext().getString(StringRes2.to_number_and_count, orderBean.getShipmentId(), Integer.valueOf(orderBean.getOrderCount())));
                        }
                        helper.getView(IdRes2.divider).setVisibility(helper.getLayoutPosition() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            };
        }
        getBinding().content.rvOrders.setAdapter(this.orderAdapter);
        getBinding().content.rvOrders.setNestedScrollingEnabled(true);
        getBinding().content.tvConfirm.setEnabled(false);
        // One listener serves the failed-count line, both scan buttons, confirm and the total
        // amount; onViewClicked tells them apart by view id.
        OnClickCallback listener = new OnClickCallback() {
            @Override
            public void onClicked(View v) {
                PickupExternalScanAndWeighFragment.this.onViewClicked(v);
            }
        };
        getBinding().tvCountInfo.setOnClickListener(listener);
        getBinding().content.tvScan.setOnClickListener(listener);
        getBinding().content.fabScan.setOnClickListener(listener);
        getBinding().content.tvConfirm.setOnClickListener(listener);
        getBinding().content.tvTotalAmount.setOnClickListener(listener);
        PickupScanPresenter pickupScanPresenter = this.presenter;
        // A presenter injected before the views exist is bound here; one set later is not bound by
        // this method.
        if (pickupScanPresenter != null) {
            pickupScanPresenter.bindView(this);
        }
    }

    @Override
    public void setLoading(boolean isLoading, boolean isDelay) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0), new Byte(isDelay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2407, new Class[]{boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        showLoading(isLoading);
        if (isDelay) {
            getBinding().content.tvConfirm.setRefreshing(isLoading);
        }
        getBinding().etInput.setEnabled(!isLoading);
        getBinding().content.tvConfirm.setClickable(!isLoading);
    }

    @Override
    public void showWeightDialog(@NonNull PickupFeeOrderBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2411, new Class[]{PickupFeeOrderBean.class}, void.class).isSupported) {
            return;
        }
        Context context = getContext();
        if (context != null) {
            showFeeOrWeightDialog(context, data);
        }
    }

    @Override
    public void refreshOrder(@NonNull PickupFeeOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 2412, new Class[]{PickupFeeOrderBean.class}, void.class).isSupported) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.updateOrder(order);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2423, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1100 and 1102 are the ones openToListPage chooses by mode, and the result
        // data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1100) {
                String selectedToNumber = data.getStringExtra("pickup_to_number");
                PickupUpdateOrdersInfo result = (PickupUpdateOrdersInfo) data.getSerializableExtra("pickup_to_result");
                this.presenter.onToResult(selectedToNumber, result);
            } else if (requestCode == 1102) {
                String selectedToNumber = data.getStringExtra("pickup_to_number");
                ArrayList orderList = data.getParcelableArrayListExtra("pickup_order_list");
                this.presenter.onToOrdersResult(selectedToNumber, orderList);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2396, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.scannerType = getArguments().getInt("key_scanner_type", this.scannerType);
            this.validationMethod = getArguments().getInt("key_validation_method", this.validationMethod);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2397, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (redirect.isSupported) {
            return (View) redirect.result;
        }
        this.binding = PickupFragmentScanWeighConfirmBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2403, new Class[0], void.class).isSupported) {
            return;
        }
        DisposableUtils.dispose(this.scanDisposable);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2400, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        if (hidden && this.scannerType == 0) {
            setPresenter(null);
        }
    }

    public void onViewClicked(View view) {
        // Clicks are ignored while no presenter is set. The failed-count line opens the failed
        // list with a copy of the presenter's results. The scan buttons open the scan page for
        // type 2 and otherwise close this page. Confirm sends the checked and unchecked orders in
        // weight mode, or confirmAll in list mode. The total amount shows a popup placed with 48
        // dp and the screen width less 60 dp.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2418, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        if (this.presenter == null) {
            return;
        }
        int id = view.getId();
        if (id == getBinding().tvCountInfo.getId()) {
            PickupScanFailedActivity.start(view.getContext(), new ArrayList<>(this.presenter.getFailedResults()));
        } else if (id == IdRes2.tv_scan || id == IdRes2.fab_scan) {
            if (this.scannerType == 2) {
                openScanPage(view.getContext(), 2);
            } else {
                closePage();
            }
        } else if (id == IdRes2.tv_confirm) {
            ConfirmPickupAdapter confirmPickupAdapter = this.adapter;
            if (confirmPickupAdapter != null) {
                this.presenter.confirmSelected(confirmPickupAdapter.getCheckedOrders(), this.adapter.getUncheckedOrders());
            } else {
                this.presenter.confirmAll();
            }
        } else if (id == IdRes2.tv_total_amount) {
            PopupPositioner.show(view, Gravity.TOP | Gravity.START, DensityUtils.dp2px(view.getContext(), 48.0f), DensityUtils.getScreenWidth(view) - DensityUtils.dp2px(view.getContext(), 60.0f));
        }
    }

    @Override
    public void onOrderAdded(int countAll, @NonNull PickupFeeOrderBean orderRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(countAll), orderRes}, this, changeQuickRedirect, false, 2409, new Class[]{int.class, PickupFeeOrderBean.class}, void.class).isSupported) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.addOrder(orderRes);
        } else {
            this.orderAdapter.addData(0, new CheckedItem(orderRes, true));
            this.orderAdapter.notifyDataSetChanged();
        }
        updateProgress(countAll, this.presenter.getScannedCount());
    }

    @Override
    public void openToListPage(String toNumber, String toId) {
        if (PatchProxy.proxy(new Object[]{toNumber, toId}, this, changeQuickRedirect, false, 2422, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        PickupToListActivity.startForResult(this, toNumber, toId, this.validationMethod == 1 ? 1100 : 1102);
    }

    @Override
    public void onTaskDone(@NonNull PickupTaskBean pickupTask, @NonNull PickupUpdateOrdersInfo updateOrdersInfo) {
        if (PatchProxy.proxy(new Object[]{pickupTask, updateOrdersInfo}, this, changeQuickRedirect, false, 2414, new Class[]{PickupTaskBean.class, PickupUpdateOrdersInfo.class}, void.class).isSupported) {
            return;
        }
        if (getContext() != null) {
            if (this.scannerType == 0) {
                closePage();
            }
            PickupTakeResultActivity.start(getContext(), pickupTask, updateOrdersInfo);
        }
    }

    /**
     * A non-null presenter does not clear presenterPending, so it is started only by the next
     * onShow that sees it.
     */
    public void setPresenter(PickupScanPresenter presenter2) {
        this.presenter = presenter2;
        if (presenter2 == null) {
            this.presenterPending = true;
        }
    }

    /**
     * Some orders are excluded outright by the first check. For the rest, a shipping fee of 0 or
     * more opens the fee dialog and a negative fee opens the weight dialog. Each dialog is built
     * once with a callback that sends the edited order to presenter.updateOrderFee. The dismiss
     * listener is set again on every show and clears the scan input.
     */
    public void showFeeOrWeightDialog(Context context, @NonNull PickupFeeOrderBean order) {
        if (PatchProxy.proxy(new Object[]{context, order}, this, changeQuickRedirect, false, 2419, new Class[]{Context.class, PickupFeeOrderBean.class}, void.class).isSupported) {
            return;
        }
        if (order.isFromShopee()) {
            return;
        }
        if (order.getShippingFee() >= 0.0d) {
            if (this.feeDialog == null) {
                this.feeDialog = new PickupParcelFeeDialog(context, data -> {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2427, new Class[]{PickupFeeOrderBean.class}, void.class).isSupported) {
                        return;
                    }
                    this.presenter.updateOrderFee(data);
                });
            }
            this.feeDialog.setOnDismissListener(dialog -> {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 2426, new Class[]{DialogInterface.class}, void.class).isSupported) {
                    return;
                }
                clearScanInput();
            });
            this.feeDialog.setOrder(order);
            this.feeDialog.show();
        } else {
            if (this.weightDialog == null) {
                this.weightDialog = new PickupParcelWeightDialog(context, data -> {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2425, new Class[]{PickupFeeOrderBean.class}, void.class).isSupported) {
                        return;
                    }
                    this.presenter.updateOrderFee(data);
                });
            }
            this.weightDialog.setOnDismissListener(dialog -> {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 2424, new Class[]{DialogInterface.class}, void.class).isSupported) {
                    return;
                }
                clearScanInput();
            });
            this.weightDialog.setOrder(order);
            this.weightDialog.show();
        }
    }

    public final void updateSummary(PickupFeeSummaryBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2399, new Class[]{PickupFeeSummaryBean.class}, void.class).isSupported) {
            return;
        }
        // The cash amount is always written. The total is shown only when a settlement exists, and
        // OR-ing the strike flag keeps the paint flags that are already set.
        getBinding().content.tvCashAmount.setText(MoneyFormatter.format(data.getTotalSenderCashAmount(), true));
        TextView totalAmount = getBinding().content.tvTotalAmount;
        if (data.hasSettlement()) {
            totalAmount.setVisibility(View.VISIBLE);
            // When a settlement exists, the total is shown struck through next to the cash amount.
            totalAmount.setPaintFlags(totalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            totalAmount.setText(MoneyFormatter.format(data.getTotalSenderAmount(), true));
        } else {
            totalAmount.setVisibility(View.GONE);
        }
        // Shows the shipping fee guide bubble once
        if (data.getTotalSenderCashAmount() > 0.0d && !AppSettings.instance.isGuideShown(1)) {
            GuidePopupRequest request = GuideManager.with(this);
            request.setLabel("PICKUP_GUIDE_CHECK_SHIPPING_FEE");
            BubblePopupBuilder builder = BubblePopupBuilder.newInstance();
            builder.setLayoutRes(LayoutRes.layout_simple_bubble, IdRes2.popup_bubble);
            builder.setCancelableOutside(false);
            builder.setAutoDismiss(true);
            builder.setCloseViewId(IdRes2.iv_close);
            builder.setBubbleViewCallback(new BubbleViewCallback() {
                @Override
                public void onBubbleCreated(View bubbleView, GuidePopupItem guidePopupItem) {
                    ((TextView) bubbleView.findViewById(IdRes2.tv_msg)).setText(PickupExternalScanAndWeighFragment.this.getContext().getString(StringRes2.pickup_msg_collect_shipping_fee));
                }
            });
            builder.addAnchor(getBinding().content.containerSummary, new GuideParams(0, 1), 0, 8);
            request.addPage(builder);
            request.show();
            // The flag is recorded right after show is called, so the bubble is not requested
            // again even if the user never reads it.
            AppSettings.instance.setGuideShown(1, true);
        }
    }

    @Override
    public void openBatchWeigh(@NonNull ArrayList<PickupFeeOrderBean> fromShopeeOrders, @NonNull ArrayList<PickupScanResultBean> failedResults) {
        if (PatchProxy.proxy(new Object[]{fromShopeeOrders, failedResults}, this, changeQuickRedirect, false, 2413, new Class[]{ArrayList.class, ArrayList.class}, void.class).isSupported) {
            return;
        }
        if (!isWeightMode() && this.presenter != null && getContext() != null) {
            PickupBatchWeighActivity.start(getContext(), this.presenter.getTaskInfo(), fromShopeeOrders, failedResults);
        }
    }

    /**
     * Returns the binding set in onCreateView, which is null before the view is inflated.
     */
    public PickupFragmentScanWeighConfirmBinding getBinding() {
        return this.binding;
    }
}
