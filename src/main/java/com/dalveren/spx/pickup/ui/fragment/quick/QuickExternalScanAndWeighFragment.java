/*
 * Runs a scan-and-weigh confirmation screen. Scanned pickup orders arrive from a
 * PickupScanPresenter3 through the PickupScanCallback methods, are listed in a
 * ConfirmPickupAdapter with a cash-amount summary, and the checked rows go back to the presenter
 * on confirm. The scanner type given to newInstance decides whether scans are accepted here (type
 * 2, through onScanResult) and whether the scan buttons reopen the scanner or pop this fragment.
 * The presenter is injected from outside with setPresenter, attached on the first onVisible after
 * each injection, and dropped when a type-0 screen is hidden. Editing an order opens a fee or
 * weight dialog whose result goes to the presenter, and scans are ignored while either dialog is
 * open.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import util.DensityUtils;

import presenter.PickupScanPresenter3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.fragment.BasePdaScanFragment;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeSummaryBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.databinding.PickupFragmentScanWeighConfirmBinding;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTakeResultActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupScanFailedActivity;
import com.dalveren.spx.pickup.ui.adapter.ConfirmPickupAdapter;
import com.dalveren.spx.pickup.widget.PickupParcelFeeDialog;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;

import click.OnClickCallback;

import format.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

import guide.GuideManager;

import guideoptions.GuideParams;

import guidemodel.GuidePopupItem;
import guidemodel.GuidePopupRequest;

import guidecallback.BubbleViewCallback;

import bubble.BubblePopupBuilder;

import popup.PopupPositioner;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;
import com.dalveren.spx.pickup.StringRes2;

import settings.AppSettings;

import contract.PickupScanCallback;

public class QuickExternalScanAndWeighFragment extends BasePdaScanFragment implements PickupScanCallback {

    /**
     * Read by each PatchProxy.isSupport check in this class. When a check reports support, the
     * call is forwarded through PatchProxy.accessDispatch and the local body is skipped. Each
     * check passes a different integer index, so a redirect can be matched to a single method or
     * lambda.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView. Every method that touches views dereferences it, so none of them
     * may run before the view exists.
     */
    public PickupFragmentScanWeighConfirmBinding binding;
    public ConfirmPickupAdapter adapter;
    /**
     * 0 unless onCreate finds a value in the arguments. Value 2 makes this screen accept scans
     * itself and makes its scan buttons reopen the scanner. Value 0 also makes onHiddenChanged
     * release the presenter.
     */
    public int scannerType = 0;
    /**
     * Assigned only through setPresenter. onViewClicked and submitScanCode do nothing while it is
     * null.
     */
    public PickupScanPresenter3 presenter;
    /**
     * Starts true so the first presenter gets attached. onVisible clears it when it calls
     * attachView, and setPresenter(null) sets it again so the next presenter is attached on the
     * next onVisible.
     */
    public boolean presenterAttachPending = true;
    /**
     * Built lazily by showFeeDialog and then reused, so it keeps the Context from its first
     * creation.
     */
    public PickupParcelFeeDialog feeDialog;
    /**
     * Built lazily by showFeeDialog for orders with a negative shipping fee and reused afterwards,
     * keeping the Context it was first created with.
     */
    public PickupParcelWeightDialog weightDialog;

    /**
     * Stores the scanner type under "key_scanner_type" in the fragment arguments, which the
     * framework keeps across re-creation. onCreate reads the value back from there.
     */
    public static QuickExternalScanAndWeighFragment newInstance(int scannerType) {
        if (PatchProxy.isSupport(new Object[]{scannerType}, null, changeQuickRedirect, true, 2585,
                new Class[]{Integer.TYPE}, QuickExternalScanAndWeighFragment.class)) {
            return (QuickExternalScanAndWeighFragment) PatchProxy
                    .accessDispatch(new Object[]{scannerType}, null, changeQuickRedirect, true, 2585,
                            new Class[]{Integer.TYPE}, QuickExternalScanAndWeighFragment.class);
        } else {
            QuickExternalScanAndWeighFragment fragment = new QuickExternalScanAndWeighFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key_scanner_type", scannerType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2586,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2586,
                    new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // With no arguments, or no value under the key, the field keeps its default of 0.
            if (getArguments() != null) {
                scannerType = getArguments().getInt("key_scanner_type", scannerType);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 2587, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, 2587, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                    View.class);
        } else {
            // attachToRoot is false because the fragment framework adds the returned root view to
            // the container itself.
            binding = PickupFragmentScanWeighConfirmBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }
    }

    public PickupFragmentScanWeighConfirmBinding getBinding() {
        return binding;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{hidden}, this, changeQuickRedirect, false, 2590, new Class[]{Boolean.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hidden}, this, changeQuickRedirect, false, 2590,
                    new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            super.onHiddenChanged(hidden);
            // Only type-0 screens let go of the presenter when hidden. setPresenter(null) also
            // re-arms the attach flag, so the next presenter is attached on the next onVisible. A
            // type-2 screen keeps its presenter while hidden.
            if (hidden && scannerType == 0) {
                setPresenter(null);
            }
        }
    }

    /**
     * A non-null presenter is only stored here. It is attached later by onVisible, or given this
     * view by initView if it is already set. A null presenter re-arms presenterAttachPending.
     */
    public void setPresenter(PickupScanPresenter3 presenter) {
        this.presenter = presenter;
        if (presenter == null) {
            presenterAttachPending = true;
        }
    }

    /**
     * Shows the summary's total sender cash amount. The total sender amount appears struck through
     * only when hasSettlement() is true; otherwise that view is hidden.
     */
    public final void updateFeeSummary(PickupFeeSummaryBean feeSummary) {
        if (PatchProxy.isSupport(new Object[]{feeSummary}, this, changeQuickRedirect, false, 2589,
                new Class[]{PickupFeeSummaryBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feeSummary}, this, changeQuickRedirect, false, 2589,
                    new Class[]{PickupFeeSummaryBean.class}, Void.TYPE);
            return;
        }
        binding.content.tvCashAmount.setText(MoneyFormatter.format(feeSummary.getTotalSenderCashAmount(), true));
        TextView originAmount = binding.content.tvTotalAmount;
        if (feeSummary.hasSettlement()) {
            originAmount.setVisibility(View.VISIBLE);
            // OR-ing adds strike-through while keeping the view's other paint flags.
            originAmount.setPaintFlags(originAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originAmount.setText(MoneyFormatter.format(feeSummary.getTotalSenderAmount(), true));
        } else {
            originAmount.setVisibility(View.GONE);
        }

        // One-time guide bubble. It shows the first time a positive cash amount arrives while
        // settings flag 1 is unset, and then sets that flag. For example, an amount of 0 shows
        // nothing, while a first amount of 12.5 shows the bubble once and later summaries skip it.
        if (feeSummary.getTotalSenderCashAmount() > 0
                && !AppSettings.SettingsStore.getFlag(1)) {
            GuidePopupRequest request = GuideManager.with(this);
            request.setLabel("PICKUP_GUIDE_CHECK_SHIPPING_FEE");
            BubblePopupBuilder popup = BubblePopupBuilder.create();
            popup.setLayout(LayoutRes.layout_simple_bubble, IdRes2.popup_bubble);
            popup.setCancelableOutside(false);
            popup.setAutoDismiss(true);
            popup.setCloseViewId(IdRes2.iv_close);
            // Fills in the bubble's message text once its layout has been inflated.
            popup.setViewCallback(new BubbleViewCallback() {
                @Override
                public void onViewInflated(View view, GuidePopupItem item) {
                    TextView label = view.findViewById(IdRes2.tv_msg);
                    label.setText(getContext().getString(StringRes2.pickup_msg_collect_shipping_fee));
                }
            });
            // Anchors the bubble to the amount row.
            popup.setAnchor(binding.content.layoutAmount, new GuideParams(0, 1), 0, 8);
            request.addPopup(popup);
            request.show();
            // The flag is set straight after show(), so the bubble is not requested again even if
            // the user closes it at once.
            AppSettings.SettingsStore.setFlag(1, true);
        }
    }

    /**
     * Single click handler for the count label, scan text, scan button, confirm button and total
     * amount, all wired in initView. Every click is ignored while no presenter is set.
     */
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2603, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2603,
                    new Class[]{View.class}, Void.TYPE);
        } else if (presenter != null) {
            int id = view.getId();
            if (id == IdRes2.tv_failed_info) {
                // Copies the presenter's failed results into a new ArrayList before passing them
                // to the failure screen.
                PickupScanFailedActivity.start(view.getContext(), new ArrayList<>(presenter.getFailedResults()));
            } else if (id != IdRes2.tv_scan && id != IdRes2.fab_scan) {
                if (id == IdRes2.tv_confirm) {
                    // Sends only the rows the adapter reports as checked.
                    presenter.confirm(adapter.getCheckedOrders());
                } else if (id == IdRes2.tv_total_amount) {
                    // Opens a popup from the total-amount view with top-start gravity. The offsets
                    // come from 48 dp and from the window width minus 60 dp; if dp2px turns 60 dp
                    // into 180 px, a 1080 px window gives 900 px.
                    View parent = view;
                    PopupPositioner
                            .showAt(view, Gravity.TOP | Gravity.START,
                                    DensityUtils.dp2px(view.getContext(), 48),
                                    DensityUtils.getWindowWidth(parent) - DensityUtils.dp2px(view.getContext(), 60));
                }
            } else if (scannerType != 2) {
                // Outside type 2, a scan button closes this screen by popping the back stack. In
                // type 2 it opens the scanner again with type 2.
                popFragment();
            } else {
                openScanner(view.getContext(), 2);
            }

        }
    }

    public void popFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2606, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2606, new Class[0], Void.TYPE);
        } else {
            // Does nothing when getFragmentManager() returns null, as it can when the fragment is
            // not attached.
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.popBackStack();
            }
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2588, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2588, new Class[0], Void.TYPE);
        } else {
            // Type 2 hides the title bar, and with it the back action, and shows the in-content
            // scan text. Other types show the title bar, whose back action pops the fragment, and
            // hide the scan text.
            if (scannerType == 2) {
                binding.subTitle.setVisibility(View.GONE);
                binding.content.tvScan.setVisibility(View.VISIBLE);
            } else {
                binding.subTitle.setVisibility(View.VISIBLE);
                binding.subTitle.setOnBackClickListener(view -> {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2614,
                            new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2614,
                                new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    popFragment();
                });
                binding.content.tvScan.setVisibility(View.GONE);
            }
            // The scan button is shown for every type. Manual input, scan info and the
            // failed-count label start hidden; showFailedCount reveals the label later.
            binding.content.fabScan.setVisibility(View.VISIBLE);
            binding.containerInput.setVisibility(View.GONE);
            binding.containerScanInfo.setVisibility(View.GONE);
            binding.tvCountInfo.setVisibility(View.GONE);

            binding.content.layoutAmount.setVisibility(View.VISIBLE);
            binding.content.tvConfirm.setText(StringRes2.next);
            // A new adapter is created on each call, so rows and check state from an earlier
            // adapter are not carried over.
            adapter = new ConfirmPickupAdapter();
            binding.content.cbSelectAll.setOnClickListener(v -> {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2613,
                        new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2613,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The checkbox has already toggled when its click listener runs, so isChecked()
                // gives the state the user just chose.
                if (binding.content.cbSelectAll.isChecked()) {
                    adapter.checkAll(false);
                } else {
                    adapter.uncheckAll(false);
                }
            });
            adapter.setOnMultiCheckedChangeListener(((item, scanResultCount, checked, checkedCount, validCount) -> {
                if (PatchProxy.isSupport(new Object[]{item, scanResultCount, checked, checkedCount, validCount}, this,
                        changeQuickRedirect, false, 2612, new Class[]{PickupTakeDisplayEntity.class, Integer.TYPE,
                                Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{item, scanResultCount, checked, checkedCount, validCount},
                            this, changeQuickRedirect, false, 2612, new Class[]{PickupTakeDisplayEntity.class,
                                    Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Recomputes the summary, the select-all box and the confirm button after every
                // check change. With 4 checkable rows, 4 checked ticks select-all and 3 checked
                // leaves it clear. 0 checkable with 0 checked stays clear because of the > 0
                // guard. Confirm is enabled only when at least one row is checked.
                updateFeeSummary(adapter.getFeeSummary());
                int scanResultReal = adapter.getCheckableCount();
                binding.content.cbSelectAll.setChecked(checkedCount == scanResultReal && scanResultReal > 0);
                binding.content.tvConfirm.setEnabled(checkedCount > 0);
            }));
            adapter.setOnWeightClickListener(((view, count, item) -> {
                if (PatchProxy.isSupport(new Object[]{view, count, item}, this, changeQuickRedirect, false, 2611,
                        new Class[]{View.class, Integer.TYPE, PickupFeeOrderBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, count, item}, this, changeQuickRedirect, false, 2611,
                            new Class[]{View.class, Integer.TYPE, PickupFeeOrderBean.class}, Void.TYPE);
                    return;
                }
                // Tapping a row's weight opens the same edit dialog that onEditFeeOrder opens.
                showFeeDialog(view.getContext(), item);
            }));
            // Starts from the empty summary so the amount views are filled before any orders load.
            updateFeeSummary(PickupFeeSummaryBean.EMPTY);

            binding.content.rvOrders.setAdapter(adapter);
            // Confirm stays disabled until the multi-check listener sees at least one checked row.
            binding.content.tvConfirm.setEnabled(false);

            // One callback serves every clickable view and hands the view to onViewClicked, which
            // tells them apart by id.
            OnClickCallback callback = new OnClickCallback() {
                @Override
                public void onClicked(View view) {
                    onViewClicked(view);
                }
            };
            binding.tvCountInfo.setOnClickListener(callback);
            binding.content.tvScan.setOnClickListener(callback);
            binding.content.fabScan.setOnClickListener(callback);
            binding.content.tvConfirm.setOnClickListener(callback);
            binding.content.tvTotalAmount.setOnClickListener(callback);

            if (presenter != null) {
                presenter.setView(this);
            }
        }

    }

    @Override
    public void onVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2591, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2591, new Class[0], Void.TYPE);
        } else {
            super.onVisible();
            // Attaches the presenter once per injection. Clearing the flag first keeps later
            // visibility changes from calling attachView again until setPresenter(null) re-arms
            // it.
            if (presenterAttachPending && presenter != null) {
                presenterAttachPending = false;
                presenter.attachView(this);
            }
        }
    }

    @Override
    public void onScanResult(@NonNull String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 2593, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, 2593,
                    new Class[]{String.class}, Void.TYPE);
        } else {
            // Only type 2 forwards scanner results; other types ignore them here.
            if (scannerType == 2) {
                submitScanCode(code);
            }
        }
    }

    public final void submitScanCode(@NonNull String scanCode) {
        if (PatchProxy.isSupport(new Object[]{scanCode}, this, changeQuickRedirect, false, 2592,
                new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scanCode}, this, changeQuickRedirect, false, 2592,
                    new Class[]{String.class}, Void.TYPE);
        } else {
            // Drops the code when scanning is disabled or no presenter is set.
            if (!isScanEnabled() || presenter == null) {
                return;
            }

            // A code is also dropped while the fee or weight dialog is open, so a scan cannot
            // change the list during an edit. Codes are upper-cased first, so "ab12" becomes
            // "AB12".
            if (!isDialogShowing()) {
                presenter.onScanCode(scanCode.toUpperCase());
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean showLoading, boolean toggleButton) {
        if (PatchProxy.isSupport(new Object[]{showLoading, toggleButton}, this, changeQuickRedirect, false, 2594,
                new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showLoading, toggleButton}, this, changeQuickRedirect, false, 2594,
                    new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // The confirm button shows its refreshing state only when toggleButton is true, but it
            // is made unclickable during every loading phase and clickable again when loading
            // ends.
            setLoading(showLoading);
            if (toggleButton) {
                binding.content.tvConfirm.setRefreshing(showLoading);
            }
            binding.content.tvConfirm.setClickable(!showLoading);
        }
    }

    @Override
    public void onOrdersLoaded(int countOfOrdersToScan, @NonNull List<PickupFeeOrderBean> includedList,
            @NonNull List<PickupScanResultBean> excludedList) {
        if (PatchProxy.isSupport(new Object[]{countOfOrdersToScan, includedList, excludedList}, this,
                changeQuickRedirect, false, 2595, new Class[]{Integer.TYPE, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{countOfOrdersToScan, includedList, excludedList}, this,
                    changeQuickRedirect, false, 2595, new Class[]{Integer.TYPE, List.class, List.class}, Void.TYPE);
        } else {
            // Replaces the adapter's rows with the included orders. The empty view depends on the
            // included count, and the failed label depends on the excluded count.
            adapter.setFeeOrders(includedList);
            updateCountViews(countOfOrdersToScan, includedList.size());
            showFailedCount(excludedList.size());
        }

    }

    @Override
    public void onFeeOrderAdded(int countOfOrdersToScan, @NonNull PickupFeeOrderBean addedFeeOrder) {
        if (PatchProxy.isSupport(new Object[]{countOfOrdersToScan, addedFeeOrder}, this, changeQuickRedirect, false,
                2596, new Class[]{Integer.TYPE, PickupFeeOrderBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{countOfOrdersToScan, addedFeeOrder}, this, changeQuickRedirect,
                    false, 2596, new Class[]{Integer.TYPE, PickupFeeOrderBean.class}, Void.TYPE);
        } else {
            adapter.addItem(addedFeeOrder);
            // The count comes from the presenter's full fee-order list, not from the adapter.
            int includedCount = presenter.getFeeOrders().size();
            updateCountViews(countOfOrdersToScan, includedCount);
        }
    }

    @Override
    public void onScanFailed(int outOfQuotaCount, @NonNull PickupScanResultBean excludedOrder) {
        if (PatchProxy.isSupport(new Object[]{outOfQuotaCount, excludedOrder}, this, changeQuickRedirect, false, 2597,
                new Class[]{Integer.TYPE, PickupScanResultBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outOfQuotaCount, excludedOrder}, this, changeQuickRedirect, false,
                    2597, new Class[]{Integer.TYPE, PickupScanResultBean.class}, Void.TYPE);
        } else {
            // Shows the presenter's running total of failures rather than the value passed in, so
            // the label grows with each failed scan.
            showFailedCount(presenter.getFailedResults().size());
        }
    }

    @Override
    public void onEditFeeOrder(@NonNull PickupFeeOrderBean feeOrder) {
        if (PatchProxy.isSupport(new Object[]{feeOrder}, this, changeQuickRedirect, false, 2598,
                new Class[]{PickupFeeOrderBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feeOrder}, this, changeQuickRedirect, false, 2598,
                    new Class[]{PickupFeeOrderBean.class}, Void.TYPE);
        } else {
            // getContext() is null when the fragment is detached, and then no dialog opens.
            Context context = getContext();
            if (context != null) {
                showFeeDialog(context, feeOrder);
            }
        }
    }

    @Override
    public void onFeeOrderUpdated(@NonNull PickupFeeOrderBean feeOrder) {
        if (PatchProxy.isSupport(new Object[]{feeOrder}, this, changeQuickRedirect, false, 2599,
                new Class[]{PickupFeeOrderBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feeOrder}, this, changeQuickRedirect, false, 2599,
                    new Class[]{PickupFeeOrderBean.class}, Void.TYPE);
        } else {
            // Refreshes the adapter's row for the edited order.
            adapter.updateItem(feeOrder);
        }

    }

    @Override
    public void onOrdersSubmitted(@Nullable PickupTaskBean task, @NonNull PickupUpdateOrdersInfo info) {
        if (PatchProxy.isSupport(new Object[]{task, info}, this, changeQuickRedirect, false, 2600,
                new Class[]{PickupTaskBean.class, PickupUpdateOrdersInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task, info}, this, changeQuickRedirect, false, 2600,
                    new Class[]{PickupTaskBean.class, PickupUpdateOrdersInfo.class}, Void.TYPE);
        } else {
            // The result screen opens with the submission info only while the fragment still has a
            // Context.
            if (getContext() != null) {
                QuickPickupTakeResultActivity.start(getContext(), info);
            }
        }
    }

    public final void updateCountViews(int countOfOrdersToScan, int validCount) {
        if (PatchProxy.isSupport(new Object[]{countOfOrdersToScan, validCount}, this, changeQuickRedirect, false, 2601,
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{countOfOrdersToScan, validCount}, this, changeQuickRedirect, false,
                    2601, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Shows the order list when validCount is above 0 and the empty view otherwise.
            if (validCount > 0) {
                binding.content.containerOrders.setVisibility(View.VISIBLE);
                binding.content.emptyView.setVisibility(View.GONE);
            } else {
                binding.content.containerOrders.setVisibility(View.GONE);
                binding.content.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void showFailedCount(int failedCount) {
        if (PatchProxy.isSupport(new Object[]{failedCount}, this, changeQuickRedirect, false, 2602,
                new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{failedCount}, this, changeQuickRedirect, false, 2602,
                    new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (failedCount > 0) {
            binding.tvCountInfo.setVisibility(View.VISIBLE);
            binding.tvCountInfo.setText(binding.tvCountInfo.getContext()
                    .getString(StringRes2.pickup_format_order_scan_failed, failedCount));
        } else {
            binding.tvCountInfo.setVisibility(View.GONE);
        }
    }

    public void showFeeDialog(Context context, @NonNull PickupFeeOrderBean feeOrder) {
        // Chooses and fills the edit dialog for one order. The fee dialog is held through a
        // PickupParcelWeightDialog variable, so it must be a subtype of it, and that lets both
        // branches share the bindData and show calls.
        if (PatchProxy.isSupport(new Object[]{context, feeOrder}, this, changeQuickRedirect, false, 2604,
                new Class[]{Context.class, PickupFeeOrderBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, feeOrder}, this, changeQuickRedirect, false, 2604,
                    new Class[]{Context.class, PickupFeeOrderBean.class}, Void.TYPE);
        } else {
            // No dialog opens for orders whose isFrom check on the bean returns true.
            if (!feeOrder.isFromShopee()) {
                final PickupParcelWeightDialog dialog;

                // init dialog
                if (feeOrder.getShippingFee() >= 0) {
                    if (feeDialog == null) {
                        feeDialog = new PickupParcelFeeDialog(context, newFeeOrder -> {
                            if (PatchProxy.isSupport(new Object[]{newFeeOrder}, this, changeQuickRedirect, false,
                                    2610, new Class[]{PickupFeeOrderBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{newFeeOrder}, this, changeQuickRedirect,
                                        false, 2610, new Class[]{PickupFeeOrderBean.class}, Void.TYPE);
                                return;
                            }
                            // The edited order goes back to the presenter, which owns the order
                            // data.
                            presenter.updateFeeOrder(newFeeOrder);
                        });
                    }
                    dialog = feeDialog;
                    // The dismiss listener is set again on every show, replacing the previous one.
                    // It calls onDialogDismissed.
                    dialog.setOnDismissListener(dialogInterface -> {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false,
                                2609, new Class[]{DialogInterface.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect,
                                    false, 2609, new Class[]{DialogInterface.class}, Void.TYPE);
                            return;
                        }
                        this.onDialogDismissed();
                    });
                } else {
                    if (weightDialog == null) {
                        weightDialog = new PickupParcelWeightDialog(context, newFeeOrder -> {
                            if (PatchProxy.isSupport(new Object[]{newFeeOrder}, this, changeQuickRedirect, false,
                                    2608, new Class[]{PickupFeeOrderBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{newFeeOrder}, this, changeQuickRedirect,
                                        false, 2608, new Class[]{PickupFeeOrderBean.class}, Void.TYPE);
                                return;
                            }
                            presenter.updateFeeOrder(newFeeOrder);
                        });
                    }
                    dialog = weightDialog;
                    // Same dismiss handling as the fee dialog, set again on every show.
                    dialog.setOnDismissListener(dialogInterface -> {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false,
                                2607, new Class[]{DialogInterface.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect,
                                    false, 2607, new Class[]{DialogInterface.class}, Void.TYPE);
                            return;
                        }
                        this.onDialogDismissed();
                    });
                }

                // Data is bound before show() so the dialog opens with this order's values, even
                // when it is a reused instance.
                dialog.bindData(feeOrder);
                dialog.show();
            }
        }

    }

    public final boolean isDialogShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2605, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2605,
                    new Class[0], Boolean.TYPE);
        } else {
            // Reports false when neither dialog has been created yet. submitScanCode relies on
            // this method to hold back scans during an edit.
            Dialog fee = feeDialog;
            Dialog weight = weightDialog;
            return (fee != null && fee.isShowing())
                    || (weight != null && weight.isShowing());
        }
    }
}
