/*
 * Lists the unsettled orders a user can put on a ticket, lets them check some, and sends the
 * checked orders either back to the caller or on to a payment or ticket-editing flow. Orders
 * passed in through the intent are shown first and removed from each server result, so no shipment
 * appears twice. Feature flags choose one of four adapters in onCreate and, in the same order, one
 * of four loading branches in loadPagingBean, so these two cascades must stay in step. Each check
 * change calls refreshSummary, which recounts the checked items and sets the next button. That
 * button's enabled state then decides whether back or the title icon asks before leaving.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.base.utils.NetworkErrorCodes;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.bean.cod.SearchCodOrdersParams;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.common.sla.finance.SettlementUXMonitorHolder;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.RecentCodAccountStore;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.ui.adapter.pay.PaymentOptionAdapter;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.UriNavigator;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.RxTransformers;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.codticket.ArrayIds;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.DrawableRes2;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.codticket.bean.CodOrderDisplayEntity;
import com.dalveren.spx.codticket.bean.DailyFeeOrderInfo;
import com.dalveren.spx.codticket.bean.TicketConfig;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.bean.spp.CreateSpmTicketParams;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.codticket.databinding.ActivityCodOrderListBinding;
import com.dalveren.spx.codticket.diff.CodDiffSupport;
import com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract;
import com.dalveren.spx.codticket.model.EditCodTicketModel;
import com.dalveren.spx.codticket.network.CodTicketNetwork;
import com.dalveren.spx.codticket.util.CodTicketUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed screen. The single type parameter of the paging base class means each list row is a
 * CheckedItem around a CodOrderDisplayEntity, whether it shows one order or a day group.
 */
@Route(path = "/cod/CodOrderListActivity")
public class CodOrderListActivity
        extends BaseViewBindingPagingActivity<CheckedItem<CodOrderDisplayEntity>, ActivityCodOrderListBinding> {

    /**
     * Filled from a string array resource in onCreate and read by onDateRangeConfirmed with a
     * 1-based month, so month 1 reads index 0.
     */
    public String[] monthNames = new String[12];//1月,2月,……12月

    /**
     * 是否显示全部订单，默认 true
     */
    public boolean includeAll = true;

    /**
     * Built lazily on the first showDateRangeDialog call and reused afterwards, so its listeners
     * and starting range are set only once.
     */
    public SelectDateRangeDialog dateRangeDialog;

    /**
     * Range key passed to the search request. Null means no date filter, which is both the start
     * value and the value after a confirm that lacks a start or end date.
     */
    public String dateFilter;

    /**
     * Set in onCreate to one of four adapter types and used by the paging helper, the select-all
     * box and every summary calculation.
     */
    public MultiChoiceAdapter<CodOrderDisplayEntity> orderAdapter;

    /**
     * True only when the screen was started with the request_mode extra. It hides the records
     * icon, skips the exit prompt and makes submitTicket return the checked orders to the caller.
     */
    public boolean isRequestMode = false;

    /**
     * Display entities built in onCreate from the orders passed in the intent. They are the
     * adapter's first data and are added again at the top of each new load by addPresetItems.
     */
    public List<CodOrderDisplayEntity> dailyOrders;

    /**
     * Threshold compared with the checked total to enable one payment option. The second loading
     * branch replaces the default with the value from the ticket config response.
     */
    public float dragonPayMinAmount = 5000.0F;
    /**
     * Holds the running payment-URL request so the payment option dialog can dispose it when
     * dismissed.
     */
    public Disposable createTicketDisposable;

    /**
     * Set in onCreate when the intent carries a non-empty order list. With the special delivery
     * toggle on, refreshSummary can then activate the next button whatever createdTicketNum holds.
     */
    public boolean hasPresetOrders = false;
    /**
     * Shipment IDs of the preset orders, stripped from every server result by the filter methods.
     * It stays null when no orders are passed, and both filters then return their input unchanged.
     */
    public Set<String> excludedShipmentIds;

    /**
     * Starts the screen in request mode with the given orders preset. The caller gets the checked
     * orders back as a parcelable list under result_order_list when submitTicket finishes with
     * RESULT_OK.
     */
    public static void startForResult(Activity activity, int requestCode, ArrayList<FeeOrderBean> orderBeanList) {
        Intent intent = new Intent(activity, CodOrderListActivity.class);
        intent.putExtra("request_mode", true);
        intent.putParcelableArrayListExtra("cod_order_list", orderBeanList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds a single request from includeAll (0 for all orders, 1 otherwise) and the date filter;
     * page and pageSize are not sent. Each branch places the preset items first and then the
     * filtered server items. The total it reports is the server list size before filtering. For
     * example, 10 returned orders with 3 preset IDs among them give a total of 10 but add only 7
     * server rows.
     */
    @Override
    public Single<Result<PagingBean<CheckedItem<CodOrderDisplayEntity>>>> loadPagingBean(int page, int pageSize, boolean isNewLoad) {
        SearchCodOrdersParams params = new SearchCodOrdersParams(includeAll ? 0 : 1, dateFilter);
        // The first matching flag wins. The first two branches read day groups from
        // getDailyOrderList, and the last two read flat orders from getOrderList.
        if (CDiffManager.getInstance().get(CodDiffSupport.class).isSupportExternalSellerCodAsfDaily()) {
            return CodTicketNetwork.shared().getPlainService()
                    .searchUnsettledOrders(params)
                    .map(ItemSearchCodOrdersResp -> {
                        List<CheckedItem<CodOrderDisplayEntity>> checkedItems = new ArrayList<>();
                        // Only a new load adds the preset rows, so they appear once at the top of
                        // a full reload.
                        addPresetItems(isNewLoad, checkedItems);

                        int count = 0;
                        if (ItemSearchCodOrdersResp.data != null) {
                            List<DailyFeeOrderInfo> searchCodOrdersBeans = ItemSearchCodOrdersResp.data.getDailyOrderList();
                            // The count is taken before filtering, so the paging total includes
                            // orders that were excluded as presets.
                            count = searchCodOrdersBeans.size();
                            searchCodOrdersBeans = filterDailyOrders(searchCodOrdersBeans);
                            for (DailyFeeOrderInfo dailyFeeOrderInfo : searchCodOrdersBeans) {
                                checkedItems.add(new CheckedItem<>(new CodOrderDisplayEntity(dailyFeeOrderInfo), false));
                            }
                        }
                        return new Result<>(new PagingBean<>(count, checkedItems),
                                ItemSearchCodOrdersResp.retcode, ItemSearchCodOrdersResp.message);
                    });
        } else if (CDiffManager.getInstance().get(CodDiffSupport.class).isSupportCodDailyFormat()) {
            // Only this branch also fetches the ticket config. zipWith waits for both responses,
            // and the config call cannot fail the search because errors are replaced below.
            return CodTicketNetwork.shared().getPlainService()
                    .searchUnsettledOrders(params)
                    .zipWith(CodTicketNetwork.shared().getPlainService().getTicketConfig().onErrorReturn(t -> {
                        // Fallback config used when the config request errors, so the order list
                        // still loads. Its values pass through the same update code further down.
                        TicketConfig ticketConfig = new TicketConfig(5000.0F, Integer.MAX_VALUE);
                        return new Result<>(ticketConfig);
                    }),
                            (ItemSearchCodOrdersResp, ticketConfigResp) -> {
                                List<CheckedItem<CodOrderDisplayEntity>> checkedItems = new ArrayList<>();
                                addPresetItems(isNewLoad, checkedItems);

                                int count = 0;
                                if (ItemSearchCodOrdersResp.data != null) {
                                    List<DailyFeeOrderInfo> searchCodOrdersBeans = ItemSearchCodOrdersResp.data.getDailyOrderList();
                                    count = searchCodOrdersBeans.size();
                                    searchCodOrdersBeans = filterDailyOrders(searchCodOrdersBeans);
                                    for (DailyFeeOrderInfo dailyFeeOrderInfo : searchCodOrdersBeans) {
                                        checkedItems.add(new CheckedItem<>(new CodOrderDisplayEntity(dailyFeeOrderInfo), false));
                                    }

                                    // Config values are only read when the search response also
                                    // had data, because this block sits inside that null check.
                                    if (ticketConfigResp.data != null) {
                                        createdTicketNum = ticketConfigResp.data.getCurrentCreatedTicketNum();
                                        // A negative created-ticket count from the server is
                                        // clamped to 0 before refreshSummary compares it.
                                        if (createdTicketNum < 0) {
                                            createdTicketNum = 0;
                                        }
                                        dragonPayMinAmount = ticketConfigResp.data
                                                .getDragonPayMinAmountLimitPerTicket();
                                    }
                                }
                                return new Result<>(new PagingBean<>(count, checkedItems),
                                        ItemSearchCodOrdersResp.retcode, ItemSearchCodOrdersResp.message);
                            });
        } else if (CDiffManager.getInstance().get(TicketHandlerContract.class).isSupportExternalSeller()) {
            // Flat-order branch for the external seller flag. Each FeeOrderBean becomes its own
            // row, which ShipOrderAdapter then displays.
            return CodTicketNetwork.shared().getPlainService()
                    .searchUnsettledOrders(params)
                    .map(ItemSearchCodOrdersResp -> {
                        List<CheckedItem<CodOrderDisplayEntity>> checkedItems = new ArrayList<>();
                        addPresetItems(isNewLoad, checkedItems);

                        int count = 0;
                        if (ItemSearchCodOrdersResp.data != null) {
                            List<FeeOrderBean> searchCodOrdersBeans = ItemSearchCodOrdersResp.data.getOrderList();
                            count = searchCodOrdersBeans.size();
                            // Removes any order whose shipment ID was passed in through the
                            // intent, since those rows are already present from addPresetItems.
                            searchCodOrdersBeans = filterOrders(searchCodOrdersBeans);
                            for (FeeOrderBean feeOrderBean : searchCodOrdersBeans) {
                                checkedItems.add(new CheckedItem<>(new CodOrderDisplayEntity(feeOrderBean), false));
                            }
                        }
                        return new Result<>(new PagingBean<>(count, checkedItems),
                                ItemSearchCodOrdersResp.retcode, ItemSearchCodOrdersResp.message);
                    });
        } else {
            // Default branch, used when no flag matches. Its mapping is the same as the branch
            // above, and CodOrderAdapter displays the rows.
            return CodTicketNetwork.shared().getPlainService()
                    .searchUnsettledOrders(params)
                    .map(ItemSearchCodOrdersResp -> {
                        List<CheckedItem<CodOrderDisplayEntity>> checkedItems = new ArrayList<>();
                        addPresetItems(isNewLoad, checkedItems);

                        int count = 0;
                        if (ItemSearchCodOrdersResp.data != null) {
                            List<FeeOrderBean> searchCodOrdersBeans = ItemSearchCodOrdersResp.data.getOrderList();
                            count = searchCodOrdersBeans.size();
                            searchCodOrdersBeans = filterOrders(searchCodOrdersBeans);
                            for (FeeOrderBean feeOrderBean : searchCodOrdersBeans) {
                                checkedItems.add(new CheckedItem<>(new CodOrderDisplayEntity(feeOrderBean), false));
                            }
                        }
                        return new Result<>(new PagingBean<>(count, checkedItems),
                                ItemSearchCodOrdersResp.retcode, ItemSearchCodOrdersResp.message);
                    });
        }
    }

    /**
     * A page size of Integer.MAX_VALUE makes the paging helper treat the whole result as one page.
     */
    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<CheckedItem<CodOrderDisplayEntity>> builder) {
        builder.setPageSize(Integer.MAX_VALUE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle manager's begin and end calls enclose the whole creation, so the recorded
        // create span includes the work below.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        Router2.inject(this);
        // Read before anything that depends on request mode, such as the records icon visibility
        // set further down.
        isRequestMode = getIntent().getBooleanExtra("request_mode", false);

        // Each preset shipment ID goes into the exclusion set. A null or empty list leaves both
        // excludedShipmentIds and hasPresetOrders unset.
        ArrayList<FeeOrderBean> list = getIntent().getParcelableArrayListExtra("cod_order_list");
        if (list != null && !list.isEmpty()) {
            excludedShipmentIds = new ArraySet<>();
            for (FeeOrderBean feeOrderBean : list) {
                excludedShipmentIds.add(feeOrderBean.getShipmentId());
            }
            hasPresetOrders = true;
        }

        // Same flag order as loadPagingBean. Daily flavours group the preset list by day and flat
        // flavours wrap each order, so the preset rows match what the chosen adapter expects.
        if (CDiffManager.getInstance().get(CodDiffSupport.class).isSupportExternalSellerCodAsfDaily()) {
            dailyOrders = CodTicketUtils.groupOrdersByDay(list);
            orderAdapter = new DailyCodFeeAdapter(dailyOrders, true);
        } else if (CDiffManager.getInstance().get(CodDiffSupport.class).isSupportCodDailyFormat()) {
            dailyOrders = CodTicketUtils.groupOrdersByDay(list);
            orderAdapter = new DailyCodAmountAdapter(dailyOrders, true);
        } else if (CDiffManager.getInstance().get(TicketHandlerContract.class).isSupportExternalSeller()) {
            dailyOrders = CodTicketUtils.wrapOrders(list);
            orderAdapter = new ShipOrderAdapter(dailyOrders, true);
        } else {
            dailyOrders = CodTicketUtils.wrapOrders(list);
            orderAdapter = new CodOrderAdapter(dailyOrders, true);
        }
        // default checked
        if (!orderAdapter.getData().isEmpty()) {
            // Ticks select-all when preset rows exist, so the box matches the default checked
            // state.
            getBinding().selectAllCheckBox.setChecked(true);
        }

        // The title depends on the external-seller flag. In request mode refreshSummary then
        // replaces it with a count.
        getBinding().centerTitleText.setText(CDiffManager.getInstance().get(TicketHandlerContract.class).isSupportExternalSeller() ? CodTicketStringIds.title_ticket_center : CodTicketStringIds.title_cod_ticket);

        monthNames = getResources().getStringArray(ArrayIds.datescroller_month_array);
        // The adapter must already exist here because initPaging attaches it to the recycler view.
        initPaging(getBinding().swipeRefreshLayout, getBinding().recyclerView, orderAdapter);
        getBinding().firstRightIcon.setVisibility(isRequestMode ? View.GONE : View.VISIBLE);
        // Merge tip is shown only when the account reports the local merge function.
        getBinding().mergePickupReturnTipsText.setVisibility(AccountManager.getInstance().isLocalFunctionMerge() ? View.VISIBLE : View.GONE);
        // bindListeners registers the check-change listener on orderAdapter, so it has to run
        // after the adapter has been created.
        bindListeners();
        // Sets the initial count, total and button state from whatever rows start checked.
        refreshSummary();

        // Registered here and removed in onDestroy, so onMessageEvent can only fire while the
        // activity exists.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes paging state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabUpdateEvent tabUpdateEvent) {
        int event = tabUpdateEvent.getEvent();
        int arg = tabUpdateEvent.getArg();
        // Loading is switched back on only when both the event code and its argument equal 101.
        // Other events are ignored.
        if (event == 101 && arg == 101) {
            setLoadingEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The next button is clickable only when something is checked, so the exit prompt appears
        // only when leaving would lose a selection. In request mode back always leaves at once.
        if (!isRequestMode && getBinding().nextText.isEnabled()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * After a load replaces the rows the checked set may have changed, so the summary is
     * recomputed, though only while the special delivery toggle is on.
     */
    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<CheckedItem<CodOrderDisplayEntity>> data) {
        super.onSuccess(pagingType, data);
        if (FeatureToggles.isSpecialDeliveryEnabled()) {
            refreshSummary();
        }
    }

    public final void bindListeners() {
        // Same rule as onBackPressed: leave at once in request mode or when nothing is selected,
        // otherwise ask first.
        getBinding().titleBackIcon.setOnClickListener(
                v -> {
                    if (isRequestMode || !getBinding().nextText.isEnabled()) {
                        finish();
                    } else {
                        showExitConfirmDialog();
                    }
                }
        );
        // The checkbox works as a button. Unchecking returns early, and the dialog's dismiss
        // listener unchecks it, so closing the dialog does not open it again.
        getBinding().dateFilterCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                    if (!isChecked) {
                        return;
                    }
                    showDateRangeDialog();
                }
        );
        // Reads the box state after the click has toggled it, then applies that state to every
        // row.
        getBinding().selectAllCheckBox.setOnClickListener(
                v -> {
                    if (getBinding().selectAllCheckBox.isChecked()) {
                        orderAdapter.checkAll();
                    } else {
                        orderAdapter.uncheckAll();
                    }
                }
        );
        // Each tap flips between the two values of includeAll and reloads, so the next search
        // sends the other filter value.
        getBinding().deliveryTimeText.setOnClickListener(
                v -> {
                    includeAll = !includeAll;
                    reloadPaging();
                }
        );
        getBinding().firstRightIcon.setOnClickListener(
                v -> openTicketRecords()
        );
        getBinding().nextText.setOnClickListener(
                v -> submitTicket()
        );

        // Runs on every row change. Select-all is ticked only when all rows are checked and at
        // least one row exists, so an empty list never shows it ticked.
        orderAdapter.setOnMultiCheckedChangeListener((CodOrderDisplayEntity itemData, int position, boolean isChecked, int checkedCount, int totalCount) -> {
            refreshSummary();
            getBinding().selectAllCheckBox.setChecked(checkedCount == totalCount && totalCount > 0);
        });
    }

    /**
     * The records screen depends on the external-seller flag. Only the non-external screen
     * receives dragonPayMinAmount.
     */
    public final void openTicketRecords() {
        if (CDiffManager.getInstance().get(TicketHandlerContract.class).isSupportExternalSeller()) {
            FeeTicketRecordActivity.startFeeTicketRecord(this);
        } else {
            CodTicketRecordActivity.launch(this, dragonPayMinAmount);
        }


    }

    /**
     * getOrderCountAndTotal returns the number of checked orders as first and their summed amount
     * as second. Both the labels and the button state come from this pair.
     */
    public final void refreshSummary() {
        Pair<Integer, Double> shipmentStats = CodTicketUtils.getOrderCountAndTotal(orderAdapter.getCheckedItemList());
        int orderCount = shipmentStats.first;
        // With orders checked, the button is always clickable. With the special delivery toggle
        // on, its activated look also needs createdTicketNum below Integer.MAX_VALUE or preset
        // orders.
        if (orderCount > 0) {
            if (FeatureToggles.isSpecialDeliveryEnabled()) {
                updateConfirmButton(createdTicketNum < Integer.MAX_VALUE || hasPresetOrders, true);
            } else {
                updateConfirmButton(true, true);
            }
        } else {
            // Nothing checked makes the button both inactive and unclickable, which also turns off
            // the back-press confirmation.
            updateConfirmButton(false, false);
        }

        if (CDiffManager.getInstance().get(TicketHandlerContract.class).isSupportExternalSeller()) {
            getBinding().totalOrdersText.setText(getString(CodTicketStringIds.format_total_order, shipmentStats.first));
        } else {
            getBinding().totalOrdersText.setText(getString(CodTicketStringIds.n_cod_orders, shipmentStats.first));
        }

        // The label and the formatted amount are joined with a single space.
        String value = getString(CodTicketStringIds.total) + " " + FormatUtils.formatAmount(shipmentStats.second);
        SpannableString spannableString = new SpannableString(value);
        // All three spans start at the label's length and run to the end. For a label of 5
        // characters they cover index 5 onward: the space and the amount, but not the label.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ef5d19")), getString(CodTicketStringIds.total).length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.14f), getString(CodTicketStringIds.total).length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TypefaceSpan("sans-serif-medium"), getString(CodTicketStringIds.total).length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().totalAmountText.setText(spannableString);
        // In request mode the title shows the checked count in parentheses after the orders label.
        if (isRequestMode) {
            getBinding().centerTitleText.setText(getString(CodTicketStringIds.cod_orders) + " (" + shipmentStats.first + ")");
        }
    }

    /**
     * Recomputes the checked count and total instead of trusting the summary text, then either
     * returns the orders, opens a payment dialog or opens the ticket editor.
     */
    public final void submitTicket() {
        Pair<Integer, Double> shipmentStats = CodTicketUtils.getOrderCountAndTotal(orderAdapter.getCheckedItemList());
        // Reports the payment amount to SLA with a result of 0 when the total is positive and -1
        // otherwise.
        SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/payment_amount", 200, 0L, (shipmentStats.second > 0) ? 0 : -1, null);
        int maxTicketCount = ConfigManager.getInstance().getPayLimitCount();
        // The limit is inclusive. With a limit of 50, checking 50 orders shows the toast and
        // stops, while 49 passes.
        if (shipmentStats.first >= maxTicketCount) {
            ToastUtils.showIconToast(DrawableRes2.ic_cod_notice, getString(CodTicketStringIds.cod_create_ticket_exceed_max, maxTicketCount));
            return;
        }
        // Flattens the checked rows, including day groups, into single orders for the result
        // intent and the payment flows.
        ArrayList<FeeOrderBean> orderList = CodTicketUtils.flattenOrders(orderAdapter.getCheckedItemList());
        if (isRequestMode) {
            // Request mode returns the orders to the caller and finishes without opening any
            // payment UI.
            setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_order_list", orderList));
            finish();
            return;
        }

        // The first enabled switch decides which dialog opens. If none is on, the bank-account
        // ticket editor opens directly.
        if (FeatureSwitchUtil.supportShopeePaymentSettlement()) {
            // The option is enabled only when the total reaches the threshold. With the default of
            // 5000, a total of 4999.5 leaves it disabled.
            boolean isDragonPayEnabled = shipmentStats.second >= dragonPayMinAmount;
            showPaymentChannelDialog(orderList, isDragonPayEnabled);
        } else if (FeatureSwitchUtil.isCurrentFunctionToggleOn()) {
            showPaymentOptionDialog(orderList);
        } else if (FeatureToggles.isSpecialDeliveryEnabled()) {
            boolean isDragonPayEnabled = shipmentStats.second >= dragonPayMinAmount;
            showLimitedPaymentOptionDialog(orderList, isDragonPayEnabled);
        } else {
            openEditTicketWithBankAccount(orderList);
        }
    }

    /**
     * Ticket count from the config response, set only in the second loading branch. refreshSummary
     * compares it with Integer.MAX_VALUE.
     */
    public int createdTicketNum;

    /**
     * Activated controls the look and enabled controls clicks. refreshSummary can make the button
     * clickable but not activated.
     */
    public final void updateConfirmButton(boolean enabled, boolean clickable) {
        getBinding().nextText.setActivated(enabled);
        getBinding().nextText.setEnabled(clickable);
    }

    public final void showExitConfirmDialog() {
        // Confirm finishes the activity. Cancel only dismisses, because it is bound with a null
        // action.
        new FluentDialog(this, LayoutIds.dialog_confirm_clock_out)
                .setTextResource(ResourceIds.tv_title, CodTicketStringIds.hint_cancel_submitting_ticket)
                .setViewVisibility(ResourceIds.tv_message, View.GONE)
                .bindDismissClick(ResourceIds.tv_confirm, v -> {
                    finish();
                })
                .bindDismissClick(ResourceIds.tv_cancel, null)
                .show();
    }

    public final void showDateRangeDialog() {
        // Creates the dialog once and presets its starting range relative to now. Later calls just
        // show the same instance, keeping the last selected range.
        if (dateRangeDialog == null) {
            dateRangeDialog = new SelectDateRangeDialog(this);
            dateRangeDialog.setOnDateRangeConfirmListener(this::onDateRangeConfirmed);
            dateRangeDialog.setOnDismissListener(dialog -> getBinding().dateFilterCheckBox.setChecked(false));
            dateRangeDialog.selectDateRangeFromNow(0, 6, 0, 0, 0, 0);
        }
        dateRangeDialog.show();
    }

    public final void onDateRangeConfirmed(CalendarBean startDate, CalendarBean endDate) {
        // Null dates are logged as text here before the branch below handles them.
        LegacyLogUtils.logWarn("onRangeConfirm start=" + startDate + ", end=" + endDate);
        // A missing start or end date clears the filter and restores the default label, and the
        // list still reloads.
        if (startDate == null || endDate == null) {
            getBinding().dateFilterCheckBox.setText(CodTicketStringIds.date_filter);
            dateFilter = null;
        } else {
            String dateFilterText;
            // A one-day range shows a single month and day. Otherwise both ends are shown, joined
            // by a hyphen.
            if (startDate.equals(endDate)) {
                dateFilterText = monthNames[startDate.getMonth() - 1] + " " + startDate.getDay();
            } else {
                dateFilterText = monthNames[startDate.getMonth() - 1] + " " + startDate.getDay()
                        + "-" + monthNames[endDate.getMonth() - 1] + " " + endDate.getDay();
            }
            getBinding().dateFilterCheckBox.setText(dateFilterText);

            // The text sent to the server is built separately from the label, with a comma between
            // the two dates.
            dateFilter = CommonUtils.buildDateRangeKey(startDate, endDate, ",");
        }
        // Reloads in every case, so clearing the filter also refreshes the list.
        reloadPaging();
    }

    public final void showPaymentOptionDialog(ArrayList<FeeOrderBean> orderBeanList) {
        // The preselected row comes from the stored payment option, with 3 as the default when
        // nothing is stored.
        List<PaymentOptionBean> options = CodTicketUtils.buildPaymentOptions(this);
        int checkedIndex = CodTicketUtils.indexOfPaymentOption(options, CacheAccess.AppSettings.getPaymentOption(3));
        PaymentOptionAdapter adapter = new PaymentOptionAdapter(options, checkedIndex);
        SingleChoiceDialog<PaymentOptionBean> dialog = SingleChoiceDialog.create(this, adapter);
        dialog.setTitle(getString(CodTicketStringIds.cod_title_select_payment_option));
        dialog.setConfirmText(getString(CodTicketStringIds.confirm));
        dialog.setConfirmListener(v -> {
            PaymentOptionBean selectedOption = adapter.getCheckedModel();
            // A confirm with no row selected does nothing and the dialog stays open.
            if (selectedOption == null) {
                return;
            }
            // The choice is stored before acting on it, so the dialog preselects it next time.
            CacheAccess.AppSettings.setPaymentOption(selectedOption.getPaymentOption());
            // Option 2 closes the dialog and opens the ticket editor with a bank account. Any
            // other option keeps the dialog open, showing loading, while createSppTicket requests
            // a payment URL.
            if (selectedOption.getPaymentOption() == 2) {
                dialog.dismiss();
                openEditTicketWithBankAccount(orderBeanList);
            } else {
                createSppTicket(orderBeanList, selectedOption.getPaymentOption(), dialog);
            }
        });
        // Dismissing by any route disposes the running payment-URL request, so no result arrives
        // after the dialog is gone.
        dialog.setOnDismissListener(dialog1 -> {
            if (createTicketDisposable != null) {
                createTicketDisposable.dispose();
            }
        });
        dialog.show();
    }

    /**
     * Opens the editor with the order list fixed and the most recently used bank account filled
     * in.
     */
    public final void openEditTicketWithBankAccount(ArrayList<FeeOrderBean> orderBeanList) {
        EditCodTicketModel ticketModel = new EditCodTicketModel(orderBeanList);
        ticketModel.setFixedOrderList(true);
        ticketModel.setBankAccount(RecentCodAccountStore.getLatestAccount());
        CodTicketEditActivity.launch(this, ticketModel, false, dragonPayMinAmount);
    }

    public final void showLimitedPaymentOptionDialog(ArrayList<FeeOrderBean> orderBeanList, boolean isDragonPayEnabled) {
        List<PaymentOptionBean> options = CodTicketUtils.buildCodPaymentOptions(this);
        // Always starts with the first option selected and does not read a stored choice, but
        // still stores the new one on confirm.
        PaymentOptionAdapter adapter = new PaymentOptionAdapter(options, 0);
        // The adapter gets both the enabled flag and the threshold amount.
        adapter.setDragonPayEnabled(isDragonPayEnabled);
        adapter.setDragonPayAmount(dragonPayMinAmount);
        SingleChoiceDialog<PaymentOptionBean> dialog = SingleChoiceDialog.create(this, adapter);
        dialog.setTitle(getString(CodTicketStringIds.cod_title_select_payment_option));
        dialog.setConfirmText(getString(CodTicketStringIds.confirm));
        dialog.setConfirmListener(v -> {
            PaymentOptionBean selectedOption = adapter.getCheckedModel();
            if (selectedOption == null) {
                return;
            }
            CacheAccess.AppSettings.setDragonpayOption(selectedOption.getPaymentOption());
            // Option 2 goes to the bank-account editor and every other option goes to the plain
            // editor. The dialog is dismissed after either one.
            if (selectedOption.getPaymentOption() == 2) {
                openEditTicketWithBankAccount(orderBeanList);
            } else {
                openEditTicket(orderBeanList);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    public final void showPaymentChannelDialog(ArrayList<FeeOrderBean> orderBeanList, boolean isDragonPayEnabled) {
        List<PaymentOptionBean> options = CodTicketUtils.buildSettlementPaymentOptions(this);
        // Preselects the stored settlement option, using 5 when none is stored.
        int checkedIndex = CodTicketUtils.indexOfPaymentOption(options, CacheAccess.AppSettings.getSpmSettlementOption(5));
        PaymentOptionAdapter adapter = new PaymentOptionAdapter(options, checkedIndex);
        adapter.setDragonPayEnabled(isDragonPayEnabled);
        adapter.setDragonPayAmount(dragonPayMinAmount);
        SingleChoiceDialog<PaymentOptionBean> dialog = SingleChoiceDialog.create(this, adapter);
        dialog.setTitle(getString(CodTicketStringIds.select_payment_channel));
        dialog.setConfirmText(getString(CodTicketStringIds.confirm));
        dialog.setConfirmListener(v -> {
            PaymentOptionBean selectedOption = adapter.getCheckedModel();
            if (selectedOption == null) {
                return;
            }
            // Stored before the switch so the next opening preselects this channel.
            CacheAccess.AppSettings.setSpmSettlementOption(selectedOption.getPaymentOption());
            switch (selectedOption.getPaymentOption()) {
                // Only option 3 requests a payment URL and leaves the dialog to createSppTicket,
                // which dismisses it on success.
                case 3:
                    createSppTicket(orderBeanList, selectedOption.getPaymentOption(), dialog);
                    break;
                case 4:
                    openEditTicket(orderBeanList);
                    dialog.dismiss();
                    break;
                case 5:
                    payWithShopee(orderBeanList);
                    dialog.dismiss();
                    break;
                // Any option without its own case, including unknown ones, falls back to the
                // bank-account editor.
                default:
                    openEditTicketWithBankAccount(orderBeanList);
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Same as openEditTicketWithBankAccount, except that no account is filled in and the launch
     * flag is true.
     */
    public final void openEditTicket(ArrayList<FeeOrderBean> orderBeanList) {
        EditCodTicketModel ticketModel = new EditCodTicketModel(orderBeanList);
        ticketModel.setFixedOrderList(true);
        CodTicketEditActivity.launch(this, ticketModel, true, dragonPayMinAmount);
    }

    /**
     * Asks the server for a payment URL for the given shipments and, on strict success, closes the
     * dialog and goes to settlement. Each call replaces createTicketDisposable and times the
     * request as a monitor phase in a new session.
     */
    public final void createSppTicket(ArrayList<FeeOrderBean> orderBeanList, int paymentOption, SingleChoiceDialog<PaymentOptionBean> dialog) {
        // Loading is turned on before the request, and doFinally turns it off after success or
        // error alike.
        dialog.setLoading(true);
        SettlementUXMonitorHolder.instance.renewSession();
        final SettlementUXMonitorHolder.Phase phase = SettlementUXMonitorHolder.Phase.SETTLEMENT_ONLINE_GET_URL;
        phase.setPayWay("SPP");
        phase.begin();

        List<String> shipmentIdList = CodTicketUtils.getShipmentIds(orderBeanList);
        // autoDispose ties the subscription to this activity's lifecycle. The stored disposable
        // also lets the payment option dialog cancel it when dismissed.
        createTicketDisposable = CodTicketNetwork.shared().getPlainService()
                .getSppPaymentUrl(new CreateSpmTicketParams(shipmentIdList, null, paymentOption))
                .compose(RxTransformers.applySchedulers())
                .doFinally(() -> dialog.setLoading(false))
                .as(autoDispose())
                .subscribe(spmCreateTicketResp -> {
                            // The phase records 200 with the server retcode even if the body
                            // reports failure, because any response counts as a completed request.
                            phase.setCode(200, spmCreateTicketResp.retcode);
                            phase.end();
                            // Only a strict success dismisses the dialog and navigates. Otherwise
                            // the error is reported and the dialog stays open for another attempt.
                            if (spmCreateTicketResp.isStrictSuccess()) {
                                dialog.dismiss();
                                goToSettlement(spmCreateTicketResp.data, paymentOption);
                                SettlementUXMonitorHolder.instance.reportPhase(phase, true);
                            } else {
                                ApiErrorHelper.reportResult(spmCreateTicketResp);
                                SettlementUXMonitorHolder.instance.reportPhase(phase, false);
                            }
                        }, throwable -> {
                            // Every error is logged and shown. Only IOException failures are also
                            // ended and reported to the monitor, with a code derived from the
                            // exception.
                            LegacyLogUtils.logFatal("create spp ticket fail: " + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                            if (throwable instanceof IOException) {
                                phase.setCode(NetworkErrorCodes.toErrorCode((IOException) throwable), 0);
                                phase.end();
                                SettlementUXMonitorHolder.instance.reportPhase(phase, false);
                            }
                        }
                );
    }

    public final void goToSettlement(@NonNull SppTicketBean sppTicketBean, int paymentOption) {
        // Option 12 opens the QR screen with the ticket's QR content. Every other option opens the
        // settlement screen and then the redirect URL.
        if (paymentOption == 12) {
            SettleWithQrCodeActivity.startWithQrContent(this, sppTicketBean.getTicketId(), sppTicketBean.getQrContent(), paymentOption);
        } else {
            // The settlement screen starts before the URL check, so it opens even when the URL is
            // empty and only the toast shows the problem.
            CodSettlementActivity.start(this, sppTicketBean.getTicketId(), paymentOption);
            if (TextUtils.isEmpty(sppTicketBean.getRedirectUrl())) {
                ToastUtils.showShortToast(CodTicketStringIds.hint_get_redirect_url_error);
            } else {
                UriNavigator.openUri(Uri.parse(sppTicketBean.getRedirectUrl()), this);
            }
        }
    }

    /**
     * Passes only the shipment IDs, in the order of the list, with null as the last argument.
     */
    public final void payWithShopee(@NonNull ArrayList<FeeOrderBean> orderList) {
        ArrayList<String> shipmentIds = new ArrayList<>();
        for (FeeOrderBean bean : orderList) {
            shipmentIds.add(bean.getShipmentId());
        }
        ShopeePaymentActivity.startShopeePayment(this, shipmentIds, null);
    }

    /**
     * Every lifecycle override below places its begin and end calls around super, the same way
     * onCreate does.
     */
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

    /**
     * Flat-order row for the default flavour, showing shipment ID, station, delivery time and COD
     * amount.
     */
    public static class CodOrderAdapter extends MultiChoiceAdapter<CodOrderDisplayEntity> {
        public CodOrderAdapter(List<CodOrderDisplayEntity> data, boolean multiChecked) {
            super(LayoutIds.item_cod_order_checkable, data, multiChecked);
        }

        @Override
        public CompoundButton getCheckBox(@NonNull BaseViewHolder viewHolder) {
            return viewHolder.getView(ResourceIds.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull CheckedItem<CodOrderDisplayEntity> itemData) {
            // The checkbox is set before the null check, so even a row without an order keeps the
            // correct checked state.
            getCheckBox(helper).setChecked(itemData.isCurrentChecked());
            // A row whose entity holds no FeeOrderBean leaves its text views as they were.
            FeeOrderBean bean = itemData.getModel().feeOrderBeen;
            if (bean == null) {
                return;
            }

            helper.setText(ResourceIds.tv_order_id, bean.getShipmentId());
            helper.setText(ResourceIds.tv_station_name, bean.getStationName());
            // Delivered time is multiplied by 1000 because the date formatter takes milliseconds
            // and the value is in seconds.
            helper.setText(ResourceIds.tv_time, FormatUtils.formatDate(bean.getDeliveredTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
            helper.setText(ResourceIds.tv_amount, FormatUtils.formatAmountTrimmed(bean.getRealCodAmount()));
        }
    }

    /**
     * 按天数分组
     */
    public static class DailyCodFeeAdapter extends MultiChoiceAdapter<CodOrderDisplayEntity> {

        /**
         * Day-group row for the daily fee flavour. Its amount text comes from the group and needs
         * a Context.
         */
        public DailyCodFeeAdapter(List<CodOrderDisplayEntity> data, boolean multiChecked) {
            super(LayoutIds.item_daily_cod_order_checkable, data, multiChecked);
        }

        @Override
        public CompoundButton getCheckBox(@NonNull BaseViewHolder viewHolder) {
            return viewHolder.getView(ResourceIds.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull CheckedItem<CodOrderDisplayEntity> itemData) {
            getCheckBox(helper).setChecked(itemData.isCurrentChecked());
            DailyFeeOrderInfo dailyFeeOrderInfo = itemData.getModel().dailyFeeOrderInfo;
            if (dailyFeeOrderInfo == null) {
                return;
            }

            // The day is stored as an int of the form YYYYMMDD and printed as YYYY-MM-DD.
            helper.setText(ResourceIds.tv_day, formatDate(dailyFeeOrderInfo.getDay()));
            helper.setText(ResourceIds.tv_num, helper.itemView.getContext().getString(CodTicketStringIds.format_total_order, dailyFeeOrderInfo.getTotalOrder()));
            helper.setText(ResourceIds.tv_amount, dailyFeeOrderInfo.getFeeAmount(helper.itemView.getContext()));
            // The arrow opens the day's order detail with a copy of its orders, or an empty list
            // when they are null.
            helper.getView(ResourceIds.iv_arrow).setOnClickListener(v -> TicketDetailOrdersActivity.start(v.getContext(), dailyFeeOrderInfo.getOrders() == null ? new ArrayList<>() : new ArrayList<>(dailyFeeOrderInfo.getOrders())));
        }

        /**
         * Splits YYYYMMDD with division and remainder. A month or day below 10 gets a leading
         * zero, so month 3 prints as 03.
         */
        public final String formatDate(int day) {
            int year = day / 10000;
            int month = day % 10000 / 100;
            int date = day % 100;
            return year + (month < 10 ? "-0" : "-") + month + (date < 10 ? "-0" : "-") + date;
        }
    }

    /**
     * Same day-group layout as DailyCodFeeAdapter, but it shows the COD order count label and the
     * formatted total amount instead of the fee text.
     */
    public static class DailyCodAmountAdapter extends MultiChoiceAdapter<CodOrderDisplayEntity> {

        public DailyCodAmountAdapter(List<CodOrderDisplayEntity> data, boolean multiChecked) {
            super(LayoutIds.item_daily_cod_order_checkable, data, multiChecked);
        }

        @Override
        public CompoundButton getCheckBox(@NonNull BaseViewHolder viewHolder) {
            return viewHolder.getView(ResourceIds.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull CheckedItem<CodOrderDisplayEntity> itemData) {
            getCheckBox(helper).setChecked(itemData.isCurrentChecked());
            DailyFeeOrderInfo dailyFeeOrderInfo = itemData.getModel().dailyFeeOrderInfo;
            if (dailyFeeOrderInfo == null) {
                return;
            }

            helper.setText(ResourceIds.tv_day, formatDate(dailyFeeOrderInfo.getDay()));
            helper.setText(ResourceIds.tv_num, helper.itemView.getContext().getString(CodTicketStringIds.n_cod_orders, dailyFeeOrderInfo.getTotalOrder()));
            // Uses the group's numeric total, formatted the same way as the summary amount.
            helper.setText(ResourceIds.tv_amount, FormatUtils.formatAmount(dailyFeeOrderInfo.getTotalAmount()));
            helper.getView(ResourceIds.iv_arrow).setOnClickListener(v -> TicketDetailOrdersActivity.start(v.getContext(), dailyFeeOrderInfo.getOrders() == null ? new ArrayList<>() : new ArrayList<>(dailyFeeOrderInfo.getOrders())));
        }

        public final String formatDate(int day) {
            int year = day / 10000;
            int month = day % 10000 / 100;
            int date = day % 100;
            return year + (month < 10 ? "-0" : "-") + month + (date < 10 ? "-0" : "-") + date;
        }
    }

    /**
     * Flat-order row for the external seller flavour, with optional fee and station rows.
     */
    public static class ShipOrderAdapter extends MultiChoiceAdapter<CodOrderDisplayEntity> {

        public ShipOrderAdapter(List<CodOrderDisplayEntity> data, boolean multiChecked) {
            super(LayoutIds.item_ship_order_checkable, data, multiChecked);
        }

        @Override
        public CompoundButton getCheckBox(@NonNull BaseViewHolder viewHolder) {
            return viewHolder.getView(ResourceIds.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull CheckedItem<CodOrderDisplayEntity> itemData) {
            getCheckBox(helper).setChecked(itemData.isCurrentChecked());
            FeeOrderBean bean = itemData.getModel().feeOrderBeen;
            if (bean == null) {
                return;
            }

            helper.setText(ResourceIds.tv_order_id, bean.getShipmentId());
            helper.setText(ResourceIds.tv_time, FormatUtils.formatDate(bean.getDeliveredTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));

            // An empty fee string hides the fee row entirely. Otherwise the row shows the fee as
            // its description.
            String feeAmount = bean.getFeeAmount(helper.itemView.getContext());
            CustomItemView layoutShipFee = helper.getView(ResourceIds.layout_ship_fee);
            if (TextUtils.isEmpty(feeAmount)) {
                layoutShipFee.setVisibility(View.GONE);
            } else {
                layoutShipFee.setVisibility(View.VISIBLE);
                layoutShipFee.setDesc(feeAmount);
            }

            // The flag passed is false for an empty station name, and true, with the name set,
            // otherwise.
            if (TextUtils.isEmpty(bean.getStationName())) {
                helper.setGone(ResourceIds.tv_hub, false);
            } else {
                helper.setGone(ResourceIds.tv_hub, true);
                helper.setText(ResourceIds.tv_hub, bean.getStationName());
            }
        }
    }

    /**
     * Removes orders whose shipment IDs are in excludedShipmentIds. For IDs A, B, C with B
     * excluded, the result is A, C.
     */
    public final List<FeeOrderBean> filterOrders(List<FeeOrderBean> inData) {
        // A null input becomes an empty list, so callers can always take its size.
        if (inData == null) {
            inData = Collections.emptyList();
        }
        // With no exclusions, or nothing to filter, the input list itself is returned and not
        // copied.
        if (excludedShipmentIds == null || inData.isEmpty()) {
            return inData;
        }
        // Builds a new list only when there is something to remove, so the input list is never
        // changed.
        List<FeeOrderBean> out = new ArrayList<>();
        for (FeeOrderBean b : inData) {
            if (!excludedShipmentIds.contains(b.getShipmentId())) {
                out.add(b);
            }
        }
        return out;
    }

    /**
     * Filters day groups by shipment ID and rebuilds each group that keeps at least one order.
     */
    public final List<DailyFeeOrderInfo> filterDailyOrders(List<DailyFeeOrderInfo> inData) {
        if (inData == null) {
            inData = Collections.emptyList();
        }
        // With no exclusions the groups pass through as they are, including groups with no orders.
        if (excludedShipmentIds == null || inData.isEmpty()) {
            return inData;
        }
        List<DailyFeeOrderInfo> out = new ArrayList<>();
        for (DailyFeeOrderInfo d : inData) {
            // Once exclusions exist, groups with null or empty orders are dropped.
            List<FeeOrderBean> orders = d.getOrders();
            if (orders == null || orders.isEmpty()) {
                continue;
            }
            // Only the remaining orders go into a new group for the same day, so the group shows
            // the reduced set.
            List<FeeOrderBean> kept = new ArrayList<>();
            for (FeeOrderBean b : orders) {
                if (!excludedShipmentIds.contains(b.getShipmentId())) {
                    kept.add(b);
                }
            }
            // A group whose orders were all excluded is left out. For a day with A and B and both
            // excluded, nothing is added.
            if (!kept.isEmpty()) {
                out.add(new DailyFeeOrderInfo(d.getDay(), kept));
            }
        }
        return out;
    }

    /**
     * On a new load, adds every preset entity to the front of the rows. An entity stays checked
     * only if the adapter's checked list contains it at the time of the reload.
     */
    public final void addPresetItems(boolean isNewLoad, List<CheckedItem<CodOrderDisplayEntity>> checkedItems) {
        // keep checked
        if (isNewLoad && dailyOrders != null && dailyOrders.size() > 0) {
            for (CodOrderDisplayEntity displayEntity : dailyOrders) {
                // The lookup uses the adapter's current checked list, so presets unchecked before
                // a reload come back unchecked.
                if (orderAdapter.getCheckedItemList().contains(displayEntity)) {
                    checkedItems.add(new CheckedItem<>(displayEntity, true));
                } else {
                    checkedItems.add(new CheckedItem<>(displayEntity, false));
                }
            }
        }
    }
}
