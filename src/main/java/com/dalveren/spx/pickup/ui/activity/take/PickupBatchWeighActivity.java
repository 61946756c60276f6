/*
 * Drives the weighing step of a batch pickup: the screen receives a task, its fee orders and any
 * failed scan results as intent extras, lists the orders with non-Shopee ones first, and lets the
 * user weigh each one. Barcodes come from the text field, the phone camera fragment or the scanner
 * callback, and all of them end in onScanCodeAccepted. That method finds the order by shipment id
 * and opens the shared weight dialog. Confirming the dialog updates the adapter and the confirm
 * button. The confirm button hands the selected orders to the presenter, which has this activity
 * attached as its callback, and onBatchConfirm opens the next screen.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import ah.PickupConfirmPresenter;

import aa.CallUtils;
import com.dalveren.sc.common.util.DisposableUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ui.activity.BasePdaScanActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.bean.take.PickupTypeHeaderEntity;
import com.dalveren.spx.pickup.databinding.PickupActivityBatchWeighBinding;
import com.dalveren.spx.pickup.ui.adapter.PickupBatchWeighAdapter;
import com.dalveren.spx.pickup.ui.fragment.PickupGeneralPhoneScanFragment;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;

import ha.OnClickCallback;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;

import com.dalveren.spx.base.utils.CollectionUtils;
import hd.FeatureFlags;
import com.dalveren.spx.base.utils.KeyboardUtils;
import hd.LoadingHelper;
import com.dalveren.spx.base.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import pd.ScannerChoiceDialog;

import com.dalveren.spx.pickup.AnimRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.StringRes2;

import com.dalveren.spx.base.common.CacheAccess.AppSettings;

import zg.PickupConfirmCallback;

/**
 * 批量揽件—称重界面
 */
public class PickupBatchWeighActivity extends BasePdaScanActivity implements PickupConfirmCallback {
    private PickupActivityBatchWeighBinding binding;
    /**
     * Required: onCreate finishes the activity when this extra is missing.
     */
    private PickupTaskBean pickupTask;
    /**
     * Filled once in onCreate from the intent. It is the source for both the displayed list and
     * barcode lookups.
     */
    private final ArrayList<PickupFeeOrderBean> feeOrders = new ArrayList<>();
    /**
     * Failed scans from the previous step. Their count is shown in tvFailedInfo and the whole list
     * is passed to the failed-scan screen.
     */
    private final ArrayList<PickupScanResultBean> scanResults = new ArrayList<>();
    /**
     * Created in initViews but only added to the activity the first time the camera is opened.
     */
    private PickupGeneralPhoneScanFragment phoneScanFragment;
    private final PickupBatchWeighAdapter adapter = new PickupBatchWeighAdapter();
    /**
     * Built lazily on first use and then reused for every order through setOrder.
     */
    private PickupParcelWeightDialog weightDialog;
    /**
     * Pending debounced lookup. It is disposed before each new input and in onDestroy so a stale
     * barcode never fires late.
     */
    private Disposable delayDisposable;
    private PickupConfirmPresenter presenter;
    /**
     * Not used on this screen; it is passed through unchanged to the confirm screen.
     */
    private boolean fromUiuxImprove;

    public static void launch(@NonNull Context context,
                              @NonNull PickupTaskBean pickupTask,
                              ArrayList<PickupFeeOrderBean> feeOrders,
                              ArrayList<PickupScanResultBean> scanResults) {
        // Plain launch always passes false for fromUiuxImprove.
        launchFull(context, pickupTask, feeOrders, scanResults, false);
    }

    public static void launchFull(@NonNull Context context,
                                  @NonNull PickupTaskBean pickupTask,
                                  ArrayList<PickupFeeOrderBean> feeOrders,
                                  ArrayList<PickupScanResultBean> scanResults,
                                  boolean fromUiuxImprove) {
        Intent intent = new Intent(context, PickupBatchWeighActivity.class);
        // These extra keys must match the ones read in onCreate. The task is read back with
        // getSerializableExtra, so it must be serializable.
        intent.putExtra("pickup_task_bean", pickupTask);
        intent.putParcelableArrayListExtra("pickup_order_fee_list", feeOrders);
        intent.putParcelableArrayListExtra("pickup_scan_result_list", scanResults);
        intent.putExtra("from_uiux_improve", fromUiuxImprove);
        context.startActivity(intent);
    }

    public PickupActivityBatchWeighBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PickupActivityBatchWeighBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pickupTask = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        if (pickupTask == null) {
            ToastUtils.showShortToast(StringRes2.internal_error);
            finish();
            return;
        }

        // A null or empty list leaves feeOrders empty, and the screen then shows no rows.
        ArrayList<PickupFeeOrderBean> orders = getIntent().getParcelableArrayListExtra("pickup_order_fee_list");
        feeOrders.clear();
        if (!CollectionUtils.isEmpty(orders)) {
            feeOrders.addAll(orders);
        }

        scanResults.clear();
        ArrayList<PickupScanResultBean> results = getIntent().getParcelableArrayListExtra("pickup_scan_result_list");
        if (!CollectionUtils.isEmpty(results)) {
            scanResults.addAll(results);
        }

        fromUiuxImprove = getIntent().getBooleanExtra("from_uiux_improve", false);

        // Listeners set here read presenter only when clicked, so creating the presenter
        // afterwards is enough.
        initViews();
        presenter = new PickupConfirmPresenter(pickupTask, 0);
        presenter.attach(this);
    }

    private void initViews() {
        binding.commonTitle.setOnBackClickListener(v -> {
            trackTap("back");
            finish();
        });

        // The failed-scan banner is shown only when at least one scan failed, and its text
        // includes the count.
        if (scanResults.isEmpty()) {
            binding.tvFailedInfo.setVisibility(View.GONE);
        } else {
            binding.tvFailedInfo.setVisibility(View.VISIBLE);
            binding.tvFailedInfo.setText(getString(StringRes2.pickup_format_order_scan_failed, scanResults.size()));
        }

        // 设置称重清单
        binding.recyclerView.setAdapter(adapter);
        adapter.replaceData(buildDisplayList());
        adapter.setOnWeightClickListener((v, position, bean) -> {
            trackTap("weigh");
            showWeightDialog(bean);
        });


        // Sets icon, input field and scan button visibility from the current scanner mode before
        // the icon listener is attached.
        refreshScannerView();

        binding.commonTitle.setFirstRightIcon(this::onScannerIconClick);
        // Each keystroke restarts a 150 ms timer, so fast typing or a wedge scanner triggers one
        // lookup 150 ms after the last change.
        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchInput(s, 150);
            }
        });
        // The keyboard Done action looks up the text at once, with no delay.
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSearchInput(binding.etInput.getText(), 0);
                return true;
            }
            return false;
        });

        // bind click event
        binding.tvPositive.setEnabled(adapter.canConfirm());
        binding.tvPositive.setOnClickListener(new OnClickCallback() {
            @Override
            public void onViewClick(View v) {
                trackTap("next");
                presenter.confirm(adapter.getSelectedOrders());
            }
        });
        binding.fabScan.setOnClickListener(new OnClickCallback() {
            @Override
            public void onViewClick(View v) {
                trackTap("scan");
                if (FeatureFlags.useExternalScanner) {
                    onScanTriggerChanged(2);
                } else {
                    openScanFragment();
                }
            }
        });
        binding.tvFailedInfo.setOnClickListener(new OnClickCallback() {
            @Override
            public void onViewClick(View v) {
                trackTap("failed");
                PickupScanFailedActivity.launch(v.getContext(), scanResults);
            }
        });
        phoneScanFragment = PickupGeneralPhoneScanFragment.newInstance();
        // Camera results go through the same handler as typed and scanned codes.
        phoneScanFragment.setResultListener(this::onScanCodeAccepted);
    }

    public void onSearchInput(CharSequence s, long delay) {
        // Empty text, for example after refocusInput clears the field, does nothing and leaves any
        // pending lookup in place.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        final String barcode = s.toString();
        DisposableUtils.dispose(delayDisposable);
        if (delay <= 0) {
            onScanCodeAccepted(barcode);
        } else {
            delayDisposable = AndroidSchedulers.mainThread()
                    .scheduleDirect(() -> onScanCodeAccepted(barcode), delay, TimeUnit.MILLISECONDS);
        }
    }

    public void onScannerIconClick(View view) {
        if (FeatureFlags.useExternalScanner) {
            getScanHelper().triggerScan(true);
        } else {
            showScannerChoice();
        }
    }

    private void showScannerChoice() {
        // Any stored value other than 1 is treated as the phone camera (index 0). The setting is
        // saved and the view refreshed only when the choice actually changes.
        int type = AppSettings.getDefaultScanner();
        final int initialIndex = type == 1 ? 1 : 0;
        List<ConfigType> typeList = new ArrayList<>();
        typeList.add(new ConfigType(0, getString(StringRes2.choice_scanner_phone_camera)));
        typeList.add(new ConfigType(1, getString(StringRes2.choice_scanner_external_device)));
        final ScannerChoiceDialog dialog = ScannerChoiceDialog.create(
                this, new SingleConfigAdapter(2, typeList, initialIndex));
        dialog.setTitle(getString(StringRes2.msg_select_scanner));
        dialog.setConfirmText(getString(StringRes2.confirm));
        dialog.setConfirmListener(v -> {
            dialog.dismiss();
            final int selectedType = dialog.getSelectedIndex();
            if (initialIndex != selectedType) {
                AppSettings.setDefaultScanner(selectedType == 1 ? 1 : 0);
                refreshScannerView();
            }
        });
        dialog.show();
    }

    private void openScanFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            // The first call adds the fragment in its own transaction. A second transaction then
            // shows it with the slide animation and puts it on the back stack so Back hides it
            // again. commitAllowingStateLoss avoids an exception if state was already saved.
            if (!phoneScanFragment.isAdded()) {
                ft.add(android.R.id.content, phoneScanFragment);
                ft.commitAllowingStateLoss();
                ft = fm.beginTransaction();
            }
            ft.setCustomAnimations(AnimRes2.in_fragment_downtoup, 0, 0, AnimRes2.out_fragment_uptodown)
                    .show(phoneScanFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    public void showWeightDialog(@NonNull PickupFeeOrderBean order) {
        // Shopee orders are never weighed, so no dialog opens for them.
        if (order.isFromShopee()) {
            return;
        }
        if (weightDialog == null) {
            // On confirm the entered dimensions are applied to the order, its row is updated, and
            // the confirm button state is recomputed.
            weightDialog = new PickupParcelWeightDialog(this, item -> {
                item.confirmInputDimensions();
                adapter.updateOrder(item);
                binding.tvPositive.setEnabled(adapter.canConfirm());
            });
            // Hides the loading shown by onScanCodeAccepted and gets ready for the next scan
            // however the dialog closes.
            weightDialog.setOnDismissListener(dialog -> {
                LoadingHelper.hide();
                refocusInput();
            });
        }
        weightDialog.setOrder(order);
        weightDialog.show();
    }

    @Override
    public void refocusInput() {
        // With an external scanner there is no field or camera to refocus.
        if (FeatureFlags.useExternalScanner) {
            return;
        }
        if (binding.containerInput.getVisibility() == View.VISIBLE) {
            // The 200 ms delay lets the dialog finish closing before the field is cleared and
            // focused. The clear does not trigger a lookup because empty text is ignored.
            binding.etInput.postDelayed(() -> {
                if (binding.etInput != null) {
                    binding.etInput.setText("");
                    binding.etInput.requestFocus();
                }
            }, 200);
        } else {
            // When the text field is hidden, the camera fragment is reset instead, with 500 passed
            // through as given.
            phoneScanFragment.setScanViewState(500);
        }
    }

    @Override
    public void setBusy(boolean busy, boolean ignoreSelf) {
        // While busy, hardware scanning, typing and the confirm click are all blocked so no second
        // scan or confirm can start.
        setPdaScanEnabled(!busy);
        binding.etInput.setEnabled(!busy);
        binding.tvPositive.setClickable(!busy);
    }

    @NonNull
    private List<PickupTakeDisplayEntity> buildDisplayList() {
        // Example: orders A (non-Shopee), S1 (Shopee), B (non-Shopee) give [non-Shopee header, A,
        // B, Shopee header, S1]. Headers are added only when both kinds are present, so an
        // all-Shopee or all-non-Shopee list has none.
        List<PickupTakeDisplayEntity> entityList = new ArrayList<>();
        if (CollectionUtils.isEmpty(feeOrders)) {
            return entityList;
        }
        boolean hasShopee = false;
        boolean notShopee = false;
        for (PickupFeeOrderBean order : feeOrders) {
            if (order.isFromShopee()) {
                hasShopee = true;
            } else {
                notShopee = true;
                entityList.add(order);
            }
        }

        if (hasShopee) {
            if (notShopee) {
                entityList.add(0, new PickupTypeHeaderEntity(getString(StringRes2.tag_non_shopee)));
                entityList.add(new PickupTypeHeaderEntity(getString(StringRes2.tag_shopee)));
            }
            // 保证 Shopee 都在最后
            for (PickupFeeOrderBean order : feeOrders) {
                if (order.isFromShopee()) {
                    entityList.add(order);
                }
            }
        }
        return entityList;
    }

    private void refreshScannerView() {
        // External scanner mode always shows the scan button and hides the text field. Otherwise
        // the stored default picks the text field (1) or the camera button (anything else).
        if (FeatureFlags.useExternalScanner) {
            binding.commonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_edit_underline);
            binding.commonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);
            binding.containerInput.setVisibility(View.GONE);
            binding.fabScan.setVisibility(View.VISIBLE);
        } else {
            binding.commonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_change_scanner);
            binding.commonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);
            int type = AppSettings.getDefaultScanner();
            if (type == 1) {
                binding.containerInput.setVisibility(View.VISIBLE);
                binding.fabScan.setVisibility(View.GONE);
            } else {
                binding.containerInput.setVisibility(View.GONE);
                binding.fabScan.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    private PickupFeeOrderBean findOrderByShipmentId(String shipmentId) {
        // Linear scan that returns the first order whose shipment id equals the code, or null when
        // none does.
        for (PickupFeeOrderBean bean : feeOrders) {
            if (Objects.equals(bean.getShipmentId(), shipmentId)) {
                return bean;
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the soft keyboard on the text field only when that field is the active input.
        if (!FeatureFlags.useExternalScanner) {
            if (binding.containerInput.getVisibility() == View.VISIBLE) {
                binding.etInput.requestFocus();
                KeyboardUtils.showSoftInput(binding.etInput.getContext());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending debounced lookup and detaches the presenter. presenter stays null
        // when onCreate finished early.
        DisposableUtils.dispose(delayDisposable);
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    protected String getPageName() {
        return "fm_open_pickup_batchscan_weigh";
    }

    //region CALLBACK
    @Override
    public void onScanCodeAccepted(@NonNull String barcode) {
        // The code is upper-cased before lookup, so a typed lowercase id still matches. Unknown
        // and Shopee codes get a toast and a fresh input, and only a weighable order opens the
        // dialog under a loading indicator.
        CallUtils.onScanReceived();
        PickupFeeOrderBean bean = findOrderByShipmentId(barcode.toUpperCase());
        if (bean == null) {
            LoadingHelper.hide();
            ToastUtils.showShortToast(StringRes2.pickup_msg_scan_order_in_list);
            refocusInput();
        } else if (bean.isFromShopee()) {
            LoadingHelper.hide();
            ToastUtils.showShortToast(StringRes2.pickup_msg_no_need_weigh);
            refocusInput();
        } else {
            LoadingHelper.show();
            showWeightDialog(bean);
        }
    }

    //endregion

    @Override
    public void onBatchConfirm(@NonNull ArrayList<PickupFeeOrderBean> selectedOrderList) {
        // Called back with the orders passed to presenter.confirm, forwarding the task and
        // fromUiuxImprove to the final confirm screen.
        PickupBatchConfirmPickupActivity.launch(this, pickupTask, selectedOrderList, fromUiuxImprove);
    }
}
