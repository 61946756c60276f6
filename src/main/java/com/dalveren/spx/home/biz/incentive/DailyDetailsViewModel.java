/*
 * Loads one day's incentive breakdown and exposes it as observable screen state: a header of
 * totals, plus delivery, pick-up and return sections, each with its own filter options and filter
 * summary text. start() turns the screen parameters into date, display mode and function type,
 * then requests details and, when the new API is off, a separate filter-options request.
 * onFilterChanged() stores one section's selection and re-requests that section. Responses pass
 * through onDetailsLoaded into applyHeader, which applies only once, and updateSections, which
 * builds sections with the stored per-section filters.
 */
package com.dalveren.spx.home.biz.incentive;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.cropiwa.util.ResUtil;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.biz.incentive.util.IncentiveCommonUiUtil;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DailyDetailsViewModel extends BaseIncentivesViewModel {

    /**
     * Shared redirect handle passed to every PatchProxy.proxy call below. Each method except the
     * constructor, getFunctionType and pickByMode first offers its call to the proxy, and returns
     * the proxy's result when it reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serves both detail endpoints; loadDetails picks one through isNewApiEnabled on every call.
     */
    public final MyServiceFeeRepository repository = new MyServiceFeeRepository();

    /**
     * Header state built by applyHeader; the detailsLoaded flag keeps it from being replaced once
     * set.
     */
    public MutableLiveData<IncentiveStatSection> detailsData = new MutableLiveData<>();

    /**
     * Set to true by loadDetails on a non-strict-success result or a thrown error; nothing in this
     * class sets it back to false.
     */
    public MutableLiveData<Boolean> errorEvent = new MutableLiveData<>(false);

    /**
     * A plain flag, not a counter: with two overlapping detail requests, the first one to finish
     * clears it while the other is still running.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /**
     * Receives null when the response has no delivery details, because buildSection returns null
     * for missing details.
     */
    public MutableLiveData<DailyDetailsOrderGroupInfo> deliverySection = new MutableLiveData<>();

    public MutableLiveData<DailyDetailsOrderGroupInfo> pickUpSection = new MutableLiveData<>();

    public MutableLiveData<DailyDetailsOrderGroupInfo> returnSection = new MutableLiveData<>();

    // Filter options for each section
    public MutableLiveData<Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>>> deliveryFilterOptions =
            new MutableLiveData<>();

    /**
     * Like the delivery options, set only by applyPickUpFilters and only when the built map is
     * non-empty.
     */
    public MutableLiveData<Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>>> pickUpFilterOptions =
            new MutableLiveData<>();

    /**
     * Set only by applyReturnFilters and only when the built map is non-empty.
     */
    public MutableLiveData<Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>>> returnFilterOptions =
            new MutableLiveData<>();

    /**
     * Summary of the current delivery selection; reset to the empty-selection summary whenever new
     * delivery options arrive.
     */
    public MutableLiveData<String> deliveryText = new MutableLiveData<>();

    public MutableLiveData<String> pickUpText = new MutableLiveData<>();

    public MutableLiveData<String> returnText = new MutableLiveData<>();

    /**
     * Last delivery selection from onFilterChanged; null until the user changes it, which
     * isAllSelected counts as everything selected.
     */
    public Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> deliveryFilters;

    /**
     * Last pick-up selection; null until onFilterChanged is called for PICK_UP.
     */
    public Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> pickUpFilters;

    /**
     * Last return selection; null until onFilterChanged is called for RETURN.
     */
    public Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> returnFilters;

    /**
     * Set by applyArgs; AMOUNT selects money values and any other mode selects point values (see
     * pickByMode).
     */
    public DisplayMode displayMode;

    /**
     * Function type from the screen parameters; ALL means every section is requested and rebuilt
     * together.
     */
    public FunctionType functionType;

    /**
     * Built by applyArgs with the year unpadded and the month and day padded to two digits; every
     * request built here sends it.
     */
    public String date;

    /**
     * Becomes true only after applyHeader has published a non-null overview, so a response without
     * one lets a later response fill the header.
     */
    public boolean detailsLoaded = false;

    public DailyDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Scoped to the given owner, so repeated calls with the same owner return the same instance
     * and its state.
     */
    public static DailyDetailsViewModel obtain(ViewModelStoreOwner activity, Application app) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, app}, null, changeQuickRedirect, true,
                19063, new Class[]{ViewModelStoreOwner.class, Application.class}, DailyDetailsViewModel.class);
        if (result.isSupported) {
            return (DailyDetailsViewModel) result.result;
        }
        return new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get(DailyDetailsViewModel.class);
    }

    /**
     * Entry point of the screen; it must run before onFilterChanged, which relies on the date it
     * sets.
     */
    public void start(MyIncentiveDailyDetailsActivity.DailyDetailsParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19064,
                new Class[]{MyIncentiveDailyDetailsActivity.DailyDetailsParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must come first, because buildRequest and loadDetails below read the date and function
        // type that this call sets.
        applyArgs(params);
        // Start loading details
        DailyPreviewRequestParams request = buildRequest(date, functionType, null);
        // A null selection yields a request with every filter parameter null, meaning unfiltered
        // data.
        loadDetails(request, functionType);
        // Filter options come from a separate request unless the new API is enabled
        if (!isNewApiEnabled()) {
            loadDetailsFallback(date, functionType);
        }
    }

    /**
     * The functionType argument shadows the field; it names the section whose filters changed.
     */
    public void onFilterChanged(Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> userSelectedFilters,
            FunctionType functionType) {
        if (PatchProxy.proxy(new Object[]{userSelectedFilters, functionType}, this, changeQuickRedirect, false, 19065,
                new Class[]{Map.class, FunctionType.class}, Void.TYPE).isSupported) {
            return;
        }
        // The summary is computed before the switch, so every recognised section gets text that
        // matches the selection stored with it.
        String summary = formatFilterSummary(userSelectedFilters);
        switch (functionType) {
            case PICK_UP:
                this.pickUpFilters = userSelectedFilters;
                pickUpText.setValue(summary);
                break;
            case DELIVERY:
                this.deliveryFilters = userSelectedFilters;
                deliveryText.setValue(summary);
                break;
            case RETURN:
                this.returnFilters = userSelectedFilters;
                returnText.setValue(summary);
                break;
            // ALL stores no selection and sets no text, but still falls through to the reload
            // below.
            default:
                break;
        }
        // Rebuild request with selected filters
        DailyPreviewRequestParams request = buildRequest(date, functionType, userSelectedFilters);
        // updateSections sends the result only to this function type's section, so the other
        // sections keep their current content.
        loadDetails(request, functionType);
    }

    /**
     * Returns the type set by applyArgs; null before start has run.
     */
    @Override
    public FunctionType getFunctionType() {
        return functionType;
    }

    /**
     * True for a null or empty map, or when every non-empty list holds an ALL option; empty lists
     * are skipped. Example: {WEIGHT_RANGE:[ALL], WARD:[]} gives true, while a WARD list holding
     * only SINGLE options gives false.
     */
    public boolean isAllSelected(Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> filterOptions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filterOptions}, this, changeQuickRedirect, false,
                19096, new Class[]{Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (filterOptions == null || filterOptions.isEmpty()) {
            return true;
        }
        for (Map.Entry<DailyPreviewFilterType, List<DailyPreviewFilterOption>> entry :
                filterOptions.entrySet()) {
            List<DailyPreviewFilterOption> options = entry.getValue();
            if (options != null && !options.isEmpty() && !hasAllOption(options)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The functionType argument decides which sections the response updates, apart from the
     * request's own function value.
     */
    public final void loadDetails(DailyPreviewRequestParams request, FunctionType functionType) {
        if (PatchProxy.proxy(new Object[]{request, functionType}, this, changeQuickRedirect, false, 19071,
                new Class[]{DailyPreviewRequestParams.class, FunctionType.class}, Void.TYPE).isSupported) {
            return;
        }
        Single<Result<DailyPreviewData>> source =
                isNewApiEnabled() ? repository.fetchMonthDetail(request) : repository.fetchWeekPreview(request);
        // Set before subscribing, so observers see loading before any result or error arrives.
        loading.setValue(true);
        // The callbacks call LiveData.setValue, which may only run on the main thread.
        addDisposable(source.compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19102, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    loading.setValue(false);
                }).subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{functionType, result}, this, changeQuickRedirect, false,
                            19101, new Class[]{FunctionType.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A result that is not strict success only raises errorEvent; the toast below
                    // is shown only for thrown errors.
                    if (result.isStrictSuccess()) {
                        onDetailsLoaded(result.data, functionType);
                    } else {
                        errorEvent.setValue(true);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 19100,
                            new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ToastUtils.showShortToast(HomeStringIds.network_error);
                    errorEvent.setValue(true);
                }));
    }

    /**
     * Fetches the filter options used when the new API is off. A failure is only logged, so the
     * filter options and their texts simply stay unset.
     */
    public final void loadDetailsFallback(String date, FunctionType functionType) {
        if (PatchProxy.proxy(new Object[]{date, functionType}, this, changeQuickRedirect, false, 19072,
                new Class[]{String.class, FunctionType.class}, Void.TYPE).isSupported) {
            return;
        }
        // ALL sends no type, so filters for every function come back and applyFilterData can fill
        // all three sections.
        Integer type =
                functionType == FunctionType.ALL ? null : Integer.valueOf(functionType.getValue());
        addDisposable(
                HomeNetworkManager.getInstance().getLongTimeoutService().getMonthlyIncentiveDynamicFilter(date, type)
                        .compose(IoMainSchedulers.ioToMainTransformer())
                        .subscribe(result -> {
                            if (PatchProxy.proxy(new Object[]{functionType, result}, this, changeQuickRedirect,
                                    false, 19099, new Class[]{FunctionType.class, Result.class}, Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            // A result that is not strict success is dropped without logging or an
                            // error event.
                            if (result.isStrictSuccess()) {
                                applyFilterData(result.data, functionType);
                            }
                        }, e -> {
                            if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 19098,
                                    new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Logger2.warn(e.getMessage());
                        }));
    }

    /**
     * For ALL, it applies all three sections. Each apply method skips its own part when that part
     * is null, so one missing section does not block the others.
     */
    public final void applyFilterData(DynamicFilterResponse detailsDailyFilters, FunctionType functionType) {
        if (PatchProxy.proxy(new Object[]{detailsDailyFilters, functionType}, this, changeQuickRedirect, false, 19073,
                new Class[]{DynamicFilterResponse.class, FunctionType.class}, Void.TYPE).isSupported) {
            return;
        }
        if (detailsDailyFilters == null) {
            return;
        }
        switch (functionType) {
            case ALL:
                applyDeliveryFilters(detailsDailyFilters.getDeliveryFilter());
                applyPickUpFilters(detailsDailyFilters.getPickUpFilter());
                applyReturnFilters(detailsDailyFilters.getReturnFilter());
                break;
            case PICK_UP:
                applyPickUpFilters(detailsDailyFilters.getPickUpFilter());
                break;
            case DELIVERY:
                applyDeliveryFilters(detailsDailyFilters.getDeliveryFilter());
                break;
            case RETURN:
                applyReturnFilters(detailsDailyFilters.getReturnFilter());
                break;
            default:
                break;
        }
    }

    /**
     * Variant F builds delivery filters from weight and order type; other variants use weight and
     * buyer address as the ward filter. Seller tier never applies to delivery.
     */
    public final void applyDeliveryFilters(DynamicFilterInfo deliveryFilters) {
        if (PatchProxy.proxy(new Object[]{deliveryFilters}, this, changeQuickRedirect, false, 19074,
                new Class[]{DynamicFilterInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (deliveryFilters == null) {
            return;
        }
        Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> options =
                buildFilterMap(deliveryFilters.getWeightRangeList(),
                        !AppEnvironment.isVariantF() ? deliveryFilters.getBuyerAddressIdNameMap() : null,
                        null, AppEnvironment.isVariantF() ? deliveryFilters.getDeliveryOrderTypeMap() : null);
        // An empty map leaves the previous options and summary text untouched.
        if (!options.isEmpty()) {
            deliveryFilterOptions.setValue(options);
            // The summary is reset to the empty-selection text, since a new option set makes any
            // earlier summary stale.
            deliveryText.setValue(formatFilterSummary(Collections.emptyMap()));
        }
    }

    /**
     * Pick-up uses the seller address map as the ward filter and the shop category map as the
     * seller-tier filter, with no order type.
     */
    public final void applyPickUpFilters(DynamicFilterInfo pickUpFilters) {
        if (PatchProxy.proxy(new Object[]{pickUpFilters}, this, changeQuickRedirect, false, 19075,
                new Class[]{DynamicFilterInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pickUpFilters == null) {
            return;
        }
        Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> options =
                buildFilterMap(pickUpFilters.getWeightRangeList(), pickUpFilters.getPickUpSellerAddressIdNameMap(),
                        pickUpFilters.getPickUpShopCategoryIdNameMap(), null);
        if (!options.isEmpty()) {
            pickUpFilterOptions.setValue(options);
            pickUpText.setValue(formatFilterSummary(Collections.emptyMap()));
        }
    }

    /**
     * Return follows the pick-up pattern, using the return seller address and shop category maps.
     */
    public final void applyReturnFilters(DynamicFilterInfo returnFilters) {
        if (PatchProxy.proxy(new Object[]{returnFilters}, this, changeQuickRedirect, false, 19076,
                new Class[]{DynamicFilterInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (returnFilters == null) {
            return;
        }
        Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> options =
                buildFilterMap(returnFilters.getWeightRangeList(), returnFilters.getReturnSellerAddressIdNameMap(),
                        returnFilters.getReturnShopCategoryIdNameMap(), null);
        if (!options.isEmpty()) {
            returnFilterOptions.setValue(options);
            returnText.setValue(formatFilterSummary(Collections.emptyMap()));
        }
    }

    /**
     * Returns null when details are null. AGGREGATE style gives an aggregate section; every other
     * style gives a group section. The filters only decide isAllSelected.
     */
    public final DailyDetailsOrderGroupInfo buildSection(DailyPreviewDetails details,
            Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> filters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{details, filters}, this, changeQuickRedirect, false,
                19089, new Class[]{DailyPreviewDetails.class, Map.class}, DailyDetailsOrderGroupInfo.class);
        if (result.isSupported) {
            return (DailyDetailsOrderGroupInfo) result.result;
        }
        if (details == null) {
            return null;
        }
        boolean isAllSelected = isAllSelected(filters);
        switch (details.getStyle()) {
            case AGGREGATE:
                return buildAggregateSection(details, isAllSelected);
            default:
                return buildGroupSection(details, isAllSelected);
        }
    }

    /**
     * Rows are the list item (view type 1) followed by the adjustment row (view type 2), each
     * added only when built. The header exists only when the list item does.
     */
    public final DailyDetailsOrderGroupInfo buildAggregateSection(DailyPreviewDetails aggregateDetail,
            boolean isAllSelected) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{aggregateDetail, new Byte(isAllSelected ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 19090, new Class[]{DailyPreviewDetails.class, Boolean.TYPE},
                DailyDetailsOrderGroupInfo.class);
        if (result.isSupported) {
            return (DailyDetailsOrderGroupInfo) result.result;
        }
        List<ServiceFeeListItem> items = new ArrayList<>();
        ServiceFeeListItem listItem = buildListItem(aggregateDetail);
        if (listItem != null) {
            items.add(listItem);
        }
        ServiceFeeListItem rangeItem = buildRangeItem(aggregateDetail, isAllSelected);
        if (rangeItem != null) {
            items.add(rangeItem);
        }
        DailyDetailsOrderGroupInfoHeader total = null;
        if (listItem != null) {
            String title = getApplication().getString(HomeStringIds.total);
            String value =
                    pickByMode(displayMode, aggregateDetail.getTotalAdjustedAmount(), aggregateDetail.getTotalAdjustedPoint());
            String label = getTotalLabel(displayMode);
            total = new DailyDetailsOrderGroupInfoHeader(title, value, label);
        }
        return new DailyDetailsOrderGroupInfo(total, items);
    }

    /**
     * Builds a single group whose sub-orders carry only ids, with no value or label. It returns
     * null when there is no total order info, which also suppresses the aggregate header.
     */
    public final ServiceFeeListItem buildListItem(DailyPreviewDetails aggregateDetail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aggregateDetail}, this, changeQuickRedirect, false,
                19092, new Class[]{DailyPreviewDetails.class}, ServiceFeeListItem.class);
        if (result.isSupported) {
            return (ServiceFeeListItem) result.result;
        }
        List<OrderItem> orderStatusAmountList =
                aggregateDetail.getTotalOrderInfo();
        if (orderStatusAmountList == null || orderStatusAmountList.isEmpty()) {
            return null;
        }
        List<DailyDetailsOrder> subItems = new LinkedList<>();
        for (OrderItem aggregate : orderStatusAmountList) {
            DailyDetailsOrder subItem = new DailyDetailsOrder(aggregate.getId(), null, null);
            subItems.add(subItem);
        }
        DailyDetailsOrderGroup group = new DailyDetailsOrderGroup(null, null, null,
                null, null, null, subItems);
        // View type 1 marks a row backed by an order group; buildRangeItem uses 2 for rows backed
        // by adjustment info.
        return new ServiceFeeListItem(group, null, 1);
    }

    @SuppressLint("StringFormatInvalid")
    public final DailyDetailsOrderGroupInfo buildGroupSection(DailyPreviewDetails detail, boolean isAllSelected) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{detail, new Byte(isAllSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 19091, new Class[]{DailyPreviewDetails.class, Boolean.TYPE}, DailyDetailsOrderGroupInfo.class);
        if (result.isSupported) {
            return (DailyDetailsOrderGroupInfo) result.result;
        }
        List<ServiceFeeListItem> allItems = new ArrayList<>();
        List<ServiceFeeListItem> orders = toDetailItems(detail);
        if (orders != null) {
            allItems.addAll(orders);
        }
        ServiceFeeListItem rangeItem = buildRangeItem(detail, isAllSelected);
        if (rangeItem != null) {
            allItems.add(rangeItem);
        }
        String total = isAllSelected
                ? pickByMode(displayMode, detail.getTotalAdjustedAmount(), detail.getTotalAdjustedPoint())
                : pickByMode(displayMode, detail.getTotalAmount(), detail.getTotalPoint());
        DailyDetailsOrderGroupInfoHeader summary = null;
        // The header needs at least one order row; an empty section gets only the rows, possibly
        // none.
        if (orders != null && !orders.isEmpty()) {
            int returnOrders = detail.getTotalOrders();
            // The string resource is formatted with the total order count of this section.
            String title = getApplication().getString(HomeStringIds.total_return_orders, returnOrders);
            String label = getTotalLabel(displayMode);
            summary = new DailyDetailsOrderGroupInfoHeader(title, total, label);
        }
        return new DailyDetailsOrderGroupInfo(summary, allItems);
    }

    /**
     * Returns null when there are no summaries. Otherwise the list holds one row per non-null
     * summary and can be empty if every summary is null.
     */
    public final List<ServiceFeeListItem> toDetailItems(DailyPreviewDetails detail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 19095,
                new Class[]{DailyPreviewDetails.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<OrderSummaryItem> items = detail.getOrderSummary();
        if (items == null || items.isEmpty()) {
            return null;
        }
        List<ServiceFeeListItem> ret = new ArrayList<>();
        for (OrderSummaryItem item : items) {
            ServiceFeeListItem dailyDetailItem =
                    toDetailItem(item);
            if (dailyDetailItem != null) {
                ret.add(dailyDetailItem);
            }
        }
        return ret;
    }

    /**
     * The adjustment row appears only when every filter is at ALL, because the adjustment applies
     * to the unfiltered total. A null or empty value also yields no row.
     */
    public final ServiceFeeListItem buildRangeItem(DailyPreviewDetails detail, boolean isAllSelected) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{detail, new Byte(isAllSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 19093, new Class[]{DailyPreviewDetails.class, Boolean.TYPE}, ServiceFeeListItem.class);
        if (result.isSupported) {
            return (ServiceFeeListItem) result.result;
        }
        String summary = isAllSelected
                ? pickByMode(displayMode, detail.getAdjustedAmount(), detail.getAdjustedPoint())
                : null;
        if (summary == null || summary.isEmpty()) {
            return null;
        }
        String label = getTotalLabel(displayMode);
        AdjustmentInfo summaryItem = new AdjustmentInfo(summary, label);
        return new ServiceFeeListItem(null, summaryItem, 2);
    }

    /**
     * Each order in the summary becomes a sub-row valued by display mode. The summary's own total,
     * weight range, ward, seller tier and order type form the group header.
     */
    public final ServiceFeeListItem toDetailItem(OrderSummaryItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 19094,
                new Class[]{OrderSummaryItem.class}, ServiceFeeListItem.class);
        if (result.isSupported) {
            return (ServiceFeeListItem) result.result;
        }
        if (item == null) {
            return null;
        }
        String label = getTotalLabel(displayMode);
        List<DailyDetailsOrder> subItems = new LinkedList<>();
        List<OrderItem> statusAmount = item.getOrderList();
        if (statusAmount != null) {
            for (OrderItem s : statusAmount) {
                String statusValue = pickByMode(displayMode, s.getAmount(),
                        s.getPoint());
                subItems.add(new DailyDetailsOrder(s.getId(), statusValue, label));
            }
        }
        String title = pickByMode(displayMode, item.getTotalAmount(), item.getTotalPoint());
        // Both weights at zero give a null weight text.
        String orderWeight = formatWeightRange(item.getWeightStart(), item.getWeightEnd());
        DailyDetailsOrderGroup detail = new DailyDetailsOrderGroup(orderWeight,
                item.getWard(), item.getSellerTier(),
                item.getOrderType(), title, label, subItems);
        return new ServiceFeeListItem(detail, null, 1);
    }

    public final void onDetailsLoaded(DailyPreviewData detailsData, FunctionType functionType) {
        if (PatchProxy.proxy(new Object[]{detailsData, functionType}, this, changeQuickRedirect, false, 19086,
                new Class[]{DailyPreviewData.class, FunctionType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Later responses, such as reloads after a filter change, never replace the first header.
        if (!detailsLoaded) {
            applyHeader(detailsData.getStatOverview());
        }
        // The function type of the request, not the response, decides which sections are rebuilt.
        updateSections(detailsData, functionType);
    }

    public final void updateSections(DailyPreviewData cardData, FunctionType functionType) {
        if (PatchProxy.proxy(new Object[]{cardData, functionType}, this, changeQuickRedirect, false, 19088,
                new Class[]{DailyPreviewData.class, FunctionType.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<FunctionType, DailyPreviewDetails> sectionData =
                cardData.getDetailsMap();
        // A response without a details map changes no section.
        if (sectionData == null) {
            return;
        }
        // Each section is rebuilt with its stored selection so that the header totals and the
        // adjustment row match the active filters.
        switch (functionType) {
            case DELIVERY:
                deliverySection.setValue(buildSection(sectionData.get(FunctionType.DELIVERY),
                        deliveryFilters));
                break;
            case PICK_UP:
                pickUpSection.setValue(buildSection(sectionData.get(FunctionType.PICK_UP),
                        pickUpFilters));
                break;
            case RETURN:
                returnSection.setValue(buildSection(sectionData.get(FunctionType.RETURN),
                        returnFilters));
                break;
            case ALL:
                deliverySection.setValue(buildSection(sectionData.get(FunctionType.DELIVERY),
                        deliveryFilters));
                pickUpSection.setValue(buildSection(sectionData.get(FunctionType.PICK_UP),
                        pickUpFilters));
                returnSection.setValue(buildSection(sectionData.get(FunctionType.RETURN),
                        returnFilters));
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for a null overview and leaves detailsLoaded false, so the next response can
     * try again.
     */
    public final void applyHeader(DailyPreviewStatOverview header) {
        if (PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, 19087,
                new Class[]{DailyPreviewStatOverview.class}, Void.TYPE).isSupported) {
            return;
        }
        if (header == null) {
            return;
        }
        List<OrderStatItem> statusAmounts =
                buildItems(header.getDeliveredOrders(), header.getPickedUpOrders(),
                        header.getReturnedOrders(), true);
        // Same rule as pickByMode: AMOUNT gives the adjusted amount and any other mode gives the
        // adjusted point value.
        DisplayMode mode = this.displayMode;
        String total =
                mode == DisplayMode.AMOUNT ? header.getAdjustedEstimatedIncentiveAmount() : header.getAdjustedEstimatedIncentivePoint();
        String label = getTotalLabel(mode);
        IncentiveStatSection viewData = new IncentiveStatSection(total, label,
                statusAmounts);
        detailsData.setValue(viewData);
        // Set only after publishing, which is what stops onDetailsLoaded from calling this again.
        detailsLoaded = true;
    }

    public final void applyArgs(MyIncentiveDailyDetailsActivity.DailyDetailsParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19066,
                new Class[]{MyIncentiveDailyDetailsActivity.DailyDetailsParams.class}, Void.TYPE).isSupported) {
            return;
        }
        this.displayMode = params.getDisplayMode();
        this.functionType = params.getFunctionType();
        // Locale.US keeps the digits ASCII whatever the device locale.
        this.date = String.format(Locale.US, "%d-%02d-%02d", params.getYear(), params.getMonth(),
                params.getDay());
    }

    /**
     * The new API is on exactly in variant I. It switches loadDetails to the month-detail endpoint
     * and makes start skip the separate filter request.
     */
    public final boolean isNewApiEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19067,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return AppEnvironment.isVariantI();
    }

    /**
     * Only AMOUNT returns amount; any other mode, including null, returns count. Example: (POINT,
     * "12.5", "30") gives "30".
     */
    public final String pickByMode(DisplayMode mode, String amount, String count) {
        return mode != DisplayMode.AMOUNT ? count : amount;
    }

    /**
     * Adds a key only for a non-empty option list, so the result is empty when every input is null
     * or empty, and callers then skip publishing. The HashMap has no set order, so
     * formatFilterSummary supplies its own order.
     */
    public final Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> buildFilterMap(List<WeightRange> weight,
            Map<String, String> ward,
            Map<String, String> sellerTier, Map<String, String> orderType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{weight, ward, sellerTier, orderType}, this,
                changeQuickRedirect, false, 19077, new Class[]{List.class, Map.class, Map.class, Map.class},
                Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> filterOptions =
                new HashMap<>();
        LinkedList<DailyPreviewFilterOption> weightOptions = toWeightOptions(weight);
        if (weightOptions != null && !weightOptions.isEmpty()) {
            filterOptions.put(DailyPreviewFilterType.WEIGHT_RANGE, weightOptions);
        }
        LinkedList<DailyPreviewFilterOption> wardOptions = toWardOptions(ward);
        if (wardOptions != null && !wardOptions.isEmpty()) {
            filterOptions.put(DailyPreviewFilterType.WARD, wardOptions);
        }
        LinkedList<DailyPreviewFilterOption> sellerTierOptions = toSellerTierOptions(sellerTier);
        if (sellerTierOptions != null && !sellerTierOptions.isEmpty()) {
            filterOptions.put(DailyPreviewFilterType.SELLER_TIER, sellerTierOptions);
        }
        LinkedList<DailyPreviewFilterOption> orderTypeOptions = toOrderTypeOptions(orderType);
        if (orderTypeOptions != null && !orderTypeOptions.isEmpty()) {
            filterOptions.put(DailyPreviewFilterType.ORDER_TYPE, orderTypeOptions);
        }
        return filterOptions;
    }

    /**
     * Returns null for null or empty input; otherwise one option per range, in list order.
     */
    public final LinkedList<DailyPreviewFilterOption> toWeightOptions(
            List<WeightRange> weight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{weight}, this, changeQuickRedirect, false, 19080,
                new Class[]{List.class}, LinkedList.class);
        if (result.isSupported) {
            return (LinkedList) result.result;
        }
        if (weight == null || weight.isEmpty()) {
            return null;
        }
        LinkedList<DailyPreviewFilterOption> options = new LinkedList<>();
        for (WeightRange range : weight) {
            options.add(toWeightOption(range));
        }
        return options;
    }

    /**
     * The start and end values are divided by 1000 and printed with three decimals. Example: start
     * 1500, end 3000 gives "1.500 - 3.000"; with a null end it gives "≥ 1.500".
     */
    public final DailyPreviewFilterOption toWeightOption(WeightRange range) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{range}, this, changeQuickRedirect, false, 19081,
                new Class[]{WeightRange.class}, DailyPreviewFilterOption.class);
        if (result.isSupported) {
            return (DailyPreviewFilterOption) result.result;
        }
        double min = (double) range.getStart() / 1000;
        String title;
        // The maximum safe integer marks a range without an upper bound
        if (range.getEnd() == null || range.getEnd() == 9007199254740991L) {
            title = "\u2265 " + String.format(Locale.US, "%.3f", min);
        } else {
            double max = (double) range.getEnd() / 1000;
            title = String.format(Locale.US, "%.3f - %.3f", min, max);
        }
        // The key is the range serialised as JSON, which toWeightRangeParam parses back into a
        // WeightRange when building a request.
        String payload = JsonUtils.toJson(range);
        return new DailyPreviewFilterOption(title, payload, DailyPreviewFilterOptionType.SINGLE);
    }

    public final LinkedList<DailyPreviewFilterOption> toWardOptions(Map<String, String> ward) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ward}, this, changeQuickRedirect, false, 19082,
                new Class[]{Map.class}, LinkedList.class);
        if (result.isSupported) {
            return (LinkedList) result.result;
        }
        return toFilterOptions(ward);
    }

    public final LinkedList<DailyPreviewFilterOption> toSellerTierOptions(Map<String, String> sellerTier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sellerTier}, this, changeQuickRedirect, false, 19083,
                new Class[]{Map.class}, LinkedList.class);
        if (result.isSupported) {
            return (LinkedList) result.result;
        }
        return toFilterOptions(sellerTier);
    }

    public final LinkedList<DailyPreviewFilterOption> toOrderTypeOptions(
            Map<String, String> orderType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderType}, this, changeQuickRedirect, false, 19084,
                new Class[]{Map.class}, LinkedList.class);
        if (result.isSupported) {
            return (LinkedList) result.result;
        }
        return toFilterOptions(orderType);
    }

    /**
     * Each map key becomes the option key sent in requests, and each value becomes the shown
     * title. Options follow the map's iteration order, and null or empty input gives null.
     */
    public final LinkedList<DailyPreviewFilterOption> toFilterOptions(Map<String, String> options) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 19085,
                new Class[]{Map.class}, LinkedList.class);
        if (result.isSupported) {
            return (LinkedList) result.result;
        }
        if (options == null || options.isEmpty()) {
            return null;
        }
        LinkedList<DailyPreviewFilterOption> filterOptions = new LinkedList<>();
        for (Map.Entry<String, String> option : options.entrySet()) {
            filterOptions.add(new DailyPreviewFilterOption(option.getValue(), option.getKey(), DailyPreviewFilterOptionType.SINGLE));
        }
        return filterOptions;
    }

    public final String formatFilterSummary(Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> selectedFilters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selectedFilters}, this, changeQuickRedirect, false,
                19078, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<DailyPreviewFilterType> filterOrder = new ArrayList<>();
        ResUtil resUtil = new ResUtil(getApplication());
        // The order matches the filter keys that the delivery filters in variant F build: weight
        // and order type rather than ward and seller tier.
        if (AppEnvironment.isVariantF()) {
            filterOrder.add(DailyPreviewFilterType.WEIGHT_RANGE);
            filterOrder.add(DailyPreviewFilterType.ORDER_TYPE);
        } else {
            filterOrder.add(DailyPreviewFilterType.WEIGHT_RANGE);
            filterOrder.add(DailyPreviewFilterType.WARD);
            filterOrder.add(DailyPreviewFilterType.SELLER_TIER);
        }
        return IncentiveCommonUiUtil.buildFilterSummary(selectedFilters, resUtil,
                filterOrder);
    }

    /**
     * ALL sends a null function value. With a null selection every filter parameter is null;
     * otherwise each parameter is null when its type is absent or contains an ALL option.
     */
    public final DailyPreviewRequestParams buildRequest(String date, FunctionType function,
            Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> userSelectedFilters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, function, userSelectedFilters}, this,
                changeQuickRedirect, false, 19068, new Class[]{String.class, FunctionType.class, Map.class},
                DailyPreviewRequestParams.class);
        if (result.isSupported) {
            return (DailyPreviewRequestParams) result.result;
        }
        Integer func = function == FunctionType.ALL
                ? null
                : Integer.valueOf(function.getValue());
        if (userSelectedFilters == null) {
            return new DailyPreviewRequestParams(date, func, null, null, null, null);
        }
        String weightRangeFilter =
                toWeightRangeParam(userSelectedFilters.get(DailyPreviewFilterType.WEIGHT_RANGE));
        String sellerTierFilter =
                toFilterText(userSelectedFilters.get(DailyPreviewFilterType.SELLER_TIER));
        String wardFilter = toFilterText(userSelectedFilters.get(DailyPreviewFilterType.WARD));
        String orderTypeFilter = toFilterText(userSelectedFilters.get(DailyPreviewFilterType.ORDER_TYPE));
        return new DailyPreviewRequestParams(date, func, weightRangeFilter, sellerTierFilter,
                wardFilter, orderTypeFilter);
    }

    /**
     * Serialises the option keys in list order through JsonUtils.toJson. A non-empty list with an
     * ALL option gives null. An empty, non-null list is not treated as ALL and is still
     * serialised.
     */
    public final String toFilterText(List<DailyPreviewFilterOption> selectedFilters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selectedFilters}, this, changeQuickRedirect, false,
                19069, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (selectedFilters == null || hasAllOption(selectedFilters)) {
            return null;
        }
        List<String> params = new LinkedList<>();
        for (DailyPreviewFilterOption selectedFilter : selectedFilters) {
            params.add(selectedFilter.getKey());
        }
        return JsonUtils.toJson(params);
    }

    /**
     * Each option key holds JSON written by toWeightOption. The keys are parsed back into ranges
     * and serialised together as one list parameter.
     */
    public final String toWeightRangeParam(List<DailyPreviewFilterOption> selectedFilters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selectedFilters}, this, changeQuickRedirect, false,
                19070, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (selectedFilters == null || hasAllOption(selectedFilters)) {
            return null;
        }
        List<WeightRange> ranges = new LinkedList<>();
        for (DailyPreviewFilterOption option : selectedFilters) {
            ranges.add(JsonUtils.fromJson(option.getKey(), WeightRange.class));
        }
        return JsonUtils.toJson(ranges);
    }

    /**
     * Null or empty gives false here; isAllSelected handles empty lists itself before calling
     * this, and treats them as all selected.
     */
    public final boolean hasAllOption(List<DailyPreviewFilterOption> options) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 19079,
                new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (options == null || options.isEmpty()) {
            return false;
        }
        for (DailyPreviewFilterOption option : options) {
            if (option.getType() == DailyPreviewFilterOptionType.ALL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both bounds at zero give null, so no weight is shown. A zero minimum with a non-zero maximum
     * is still formatted, for example 0 and 500 give "0.000 - 0.500".
     */
    public final String formatWeightRange(long grossMin, long grossMax) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(grossMin), new Long(grossMax)}, this,
                changeQuickRedirect, false, 19097, new Class[]{Long.TYPE, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (grossMin == 0 && grossMax == 0) {
            return null;
        }
        double min = (double) grossMin / 1000;
        // The maximum safe integer marks a range without an upper bound
        if (grossMax == 9007199254740991L) {
            return "\u2265 " + String.format(Locale.US, "%.3f", min);
        }
        double max = (double) grossMax / 1000;
        return String.format(Locale.US, "%.3f - %.3f", min, max);
    }
}
