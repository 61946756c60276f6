/*
 * Shows a paged, day-grouped transaction history with three dropdown filters (type, date and
 * function), keeping filter state in two stores: draftFilter collects choices while a dropdown is
 * open, and appliedFilter is what every page request reads. loadPagingBean fetches driver
 * functions and the contract group first, unless function data is already known, and then calls
 * loadTransactionPage. That method turns each server page into date headers and brief rows, and
 * onResult merges a page's leading header with the previous page's last day. The confirm buttons
 * and a date pick copy draft into applied through applyFilters and reload; tapping the mask
 * discards the draft. Most methods first offer their call to PatchProxy and return its result
 * instead when the proxy reports it supported.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.ui.widget.sticky.StickyNormalQuickAdapter;
import com.dalveren.spx.wallet.WalletColorRes;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.ContractGroupInfo;
import com.dalveren.spx.wallet.bean.TransactionBriefBean;
import com.dalveren.spx.wallet.bean.TransactionDateHeaderBean;
import com.dalveren.spx.wallet.bean.TransactionHistoryParams;
import com.dalveren.spx.wallet.bean.TransactionListDisplayEntity;
import com.dalveren.spx.wallet.databinding.WalletActivityTransactionListBinding;
import com.dalveren.spx.wallet.model.WalletConfigStore;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Transaction history list with type, date and function filters.
 */
@Route(path = "/wallet/TransactionListActivity")
public class TransactionListActivity
        extends BaseViewBindingPagingActivity<TransactionListDisplayEntity, WalletActivityTransactionListBinding> {
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class; nothing shown here
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Groups the three filter checkboxes with their backgrounds, dropdown containers and the
     * shared mask view, so a single close(true) call hides whichever dropdown is open.
     */
    public DropdownController2 dropdownManager;
    /**
     * Read once in onCreate from AccountManager; isFunctionMode compares it with 3, and it is also
     * passed to the filter-list builders and to the list adapter for title building.
     */
    public int businessType;
    public TransactionListAdapter transactionAdapter;
    /**
     * Null until fetchContractGroup or loadPagingBean stores a strictly successful response; it
     * serves as the cache for fetchContractGroup and supplies the contract group to the income
     * filter list, which gets -1 while it is null.
     */
    @Nullable
    public ContractGroupInfo contractGroupInfo;

    public CheckBox typeCheckBox;
    public CheckBox dateCheckBox;
    public CheckBox functionCheckBox;
    public SelectTimeView timeSelectView;

    /**
     * The four filter adapters stay null until initStatusFilters or initFunctionFilter runs, and
     * both sync methods return early while they are null.
     */
    public MultiChoiceAdapter<ConfigType> primaryFilterAdapter;
    public MultiChoiceAdapter<ConfigType> secondaryFilterAdapter;
    public MultiChoiceAdapter<ConfigType> tertiaryFilterAdapter;
    public MultiChoiceAdapter<ConfigType> functionFilterAdapter;

    /**
     * Only appliedFilter feeds loadTransactionPage; it changes only in applyFilters, where
     * draftFilter is copied into it.
     */
    public final WalletConfigStore appliedFilter = new WalletConfigStore();
    /**
     * Collects checkbox edits and date picks before they are confirmed; the mask tap overwrites it
     * from appliedFilter, so unconfirmed choices are dropped.
     */
    public final WalletConfigStore draftFilter = new WalletConfigStore();

    /**
     * Starts empty and is replaced by the zip step in loadPagingBean; a non-empty value makes
     * hasFunctionFilter true, which skips that fetch on later loads and triggers lazy filter setup
     * in onResult.
     */
    @NonNull
    public volatile SparseArray<DriverFunctionBean> driverFunctions = new SparseArray<>(0);

    public static void launch(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8779, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, TransactionListActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8780,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lifecycle begin and end calls bracket the whole creation, including the filter setup
        // below.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // businessType must be set before the adapter is built and before initFilterViews, because
        // isFunctionMode and the filter-list builders read it.
        businessType = AccountManager.getInstance().getFunctionType();
        transactionAdapter = new TransactionListAdapter(businessType);
        initFilterViews();
        ActivityLifecycleManager.createEnd(this);
    }

    // 初始化筛选区域：根据当前业务类型决定显示哪一种筛选；并恢复上次应用的筛选状态。
    public final void initFilterViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        typeCheckBox = getBinding().cbType;
        dateCheckBox = getBinding().cbDate;
        functionCheckBox = getBinding().cbFunction;

        // Each dropdown pairs the checkbox that toggles it and its background view with the
        // container it anchors to.
        DropdownController2.Builder controllerBuilder = DropdownController2.builder();
        controllerBuilder.setMaskView(getBinding().viewMask);
        controllerBuilder.addItem(new DropdownController(typeCheckBox, getBinding().bgTransactionType),
                new DropdownAnchor(getBinding().typeFilterContainer));
        controllerBuilder.addItem(new DropdownController(dateCheckBox, getBinding().bgTransactionDate),
                new DropdownAnchor(getBinding().dateFilterContainer));
        controllerBuilder.addItem(new DropdownController(functionCheckBox, getBinding().bgTransactionFunction),
                new DropdownAnchor(getBinding().functionFilterContainer));
        dropdownManager = controllerBuilder.build();

        // In function mode the status and function filters are built immediately; otherwise
        // onResult builds them once loadPagingBean has fetched driver functions and the contract
        // group they depend on.
        if (isFunctionMode()) {
            initStatusFilters();
            initFunctionFilter();
        }
        initDatePicker();

        // Tapping the mask cancels editing: it closes the dropdown, resets the draft to the
        // applied state and re-checks the adapters from appliedFilter, so the checkboxes show what
        // is actually in effect.
        getBinding().viewMask.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8810, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            dropdownManager.close(true);
            draftFilter.copyFrom(appliedFilter);
            syncStatusAdapters(appliedFilter);
            syncFunctionSelection(appliedFilter);
            onFilterBound(appliedFilter);
        });
        // Called last, because paging binds transactionAdapter, which onCreate has already
        // created, to the list views.
        initPaging(getBinding().swipeRefreshLayout, getBinding().recyclerView, transactionAdapter);
    }

    // 是否展示 Function 筛选（function 模式或存在 driverFunctions）。
    public boolean hasFunctionFilter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8797,
                new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True in function mode or once at least one driver function has been loaded; for example,
        // with businessType 2 and an empty driverFunctions it returns false.
        return isFunctionMode() || driverFunctions.size() > 0;
    }

    @Override
    public void onResult(@NonNull PagingType type,
            @NonNull PagingBean<TransactionListDisplayEntity> pagingBean) {
        if (PatchProxy.proxy(new Object[]{type, pagingBean}, this, changeQuickRedirect, false, 8796,
                new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // lazy init function filter after fetching driver functions
        if (functionFilterAdapter == null && hasFunctionFilter()) {
            // The status filters are built before the function filter so both read the
            // driverFunctions and contractGroupInfo just stored by loadPagingBean; the null check
            // above keeps this block from running twice.
            initStatusFilters();
            initFunctionFilter();
        }

        List<TransactionListDisplayEntity> list = pagingBean.finalList;
        // On a load-more page, if the adapter's last item and the incoming first entry share the
        // same short day and that entry is a date header, the header is removed from the incoming
        // list. For example, a last row with day 120 followed by a header for day 120 leaves that
        // day with its single existing header.
        if (!type.isForceFetch() && !list.isEmpty()) {
            TransactionListDisplayEntity tail = transactionAdapter.getLastItem();
            if (tail != null) {
                TransactionListDisplayEntity first = list.get(0);
                if (tail.getDayInShort() == first.getDayInShort() && first instanceof TransactionDateHeaderBean) {
                    list.remove(0);
                    if (tail instanceof TransactionBriefBean) {
                        TransactionBriefBean brief = (TransactionBriefBean) tail;
                        // The old tail is no longer the day's last row, so its flag is cleared;
                        // setData then rebinds it, which hides its bottom spacer.
                        brief.setDailyLastItem(false);
                        transactionAdapter.setData(transactionAdapter.getData().size() - 1, tail);
                    }
                }
            }
        }
    }

    public final void onFilterBound(@NonNull WalletConfigStore configStore) {
    }

    public final void initDatePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        timeSelectView = getBinding().selectTimeView;
        // Allows the picker to be cleared, which arrives below as null dates and removes the date
        // filter.
        timeSelectView.setCanSelectEmpty(true);
        timeSelectView.setOnTimeSelectListener((CalendarBean startDate, CalendarBean endDate, boolean isMonth) -> {
            if (PatchProxy.proxy(new Object[]{startDate, endDate, Byte.valueOf(isMonth ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 8806,
                    new Class[]{CalendarBean.class, CalendarBean.class, boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            LegacyLogUtils.logWarn("onTimeSelected start=" + startDate + ", end=" + endDate + ", isMonth=" + isMonth);
            TimeRange range = null;
            // A range is built only when both ends are present, running from the start of the
            // first day to the end of the last day, in seconds. Otherwise the range stays null and
            // the date filter is cleared.
            if (startDate != null && endDate != null) {
                range = new TimeRange(CommonUtils.getDayStartSeconds(startDate.getTimeInMillis()),
                        CommonUtils.getDayEndSeconds(endDate.getTimeInMillis()), isMonth);
            }
            draftFilter.setTimeRange(range);
            // A date pick applies at once: the checkbox labels are refreshed and applyFilters
            // commits the whole draft, including any unconfirmed type or function choices.
            bindFilterState(draftFilter);
            applyFilters();
        });
        timeSelectView.setRangeFromNow(0, 6, 0, 0, 0, 0);
        onFilterBound(appliedFilter);
    }

    public final void initFunctionFilter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guard so that repeated calls, one from initFilterViews and one from onResult, keep a
        // single adapter and its listeners.
        if (functionFilterAdapter != null) {
            return;
        }
        // The function options are built from driverFunctions, so in non-function mode this must
        // run after loadPagingBean has filled it.
        functionFilterAdapter = new ConfigFilterAdapter(BankAccountUtils.buildFunctionTypeList(this, driverFunctions));
        functionFilterAdapter.setOnMultiCheckedChangeListener((model, idx, isChecked, checkedCount, originCount) -> {
            if (PatchProxy.proxy(new Object[]{model, idx, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0),
                            checkedCount, originCount}, this,
                    changeQuickRedirect, false, 8805, new Class[]{ConfigType.class, int.class, boolean.class,
                            int.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // The reset button is enabled only while at least one function option is checked.
            getBinding().tvResetFunction.setEnabled(checkedCount > 0);
            if (model != null) {
                if (isChecked) {
                    // Function choices go into the store's primary set, which bindFunctionFilter
                    // reads for the function checkbox label.
                    draftFilter.addPrimaryConfig(model);
                } else {
                    draftFilter.removePrimaryConfig(model);
                }
            }
        });
        getBinding().tvResetFunction.setEnabled(false);
        getBinding().tvResetFunction.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8804, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // Reset only clears the draft and the checkmarks; nothing is reloaded until confirm or
            // a date pick.
            draftFilter.clearPrimary();
            syncFunctionSelection(draftFilter);
            getBinding().tvResetFunction.setEnabled(false);
        });
        getBinding().tvConfirmFunction.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8803, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // The labels are updated from the draft before it is committed, so the checkboxes
            // already show the new selection when the list reloads.
            bindFilterState(draftFilter);
            applyFilters();
        });
        getBinding().rvFunction.setAdapter(functionFilterAdapter);
        getBinding().rvFunction.setLayoutManager(createSpanLayoutManager(functionFilterAdapter));
        // Starts with the checkmarks matching the applied filter, not any leftover draft.
        syncFunctionSelection(appliedFilter);
    }

    // 将筛选状态中选中的 function type 同步到 function adapter 的选中态。
    public final void syncFunctionSelection(@NonNull WalletConfigStore configStore) {
        if (PatchProxy.proxy(new Object[]{configStore}, this, changeQuickRedirect, false, 8785,
                new Class[]{WalletConfigStore.class}, Void.TYPE).isSupported) {
            return;
        }
        if (functionFilterAdapter == null) {
            return;
        }
        functionFilterAdapter.replaceData(
                markCheckedItems(functionFilterAdapter.getData(), configStore.getPrimaryConfigs()));
    }

    public final void initStatusFilters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Three option groups: withdraw/top-up, income (which also depends on driverFunctions and
        // the contract group) and deduction, each shown in its own grid.
        primaryFilterAdapter = new ConfigFilterAdapter(BankAccountUtils.getWithdrawTypes(this, businessType));
        secondaryFilterAdapter = new ConfigFilterAdapter(BankAccountUtils.buildFilteredConfigTypes(this, businessType, driverFunctions, contractGroupInfo != null ? contractGroupInfo.getContractGroup() : -1));
        tertiaryFilterAdapter = new ConfigFilterAdapter(BankAccountUtils.getConfigTypes(this, businessType));

        // One listener serves all three adapters, so a check in any group adds to or removes from
        // the draft's secondary set. Reset stays enabled while that set is non-empty or the group
        // that fired has a checked item.
        MultiChoiceAdapter.OnMultiCheckedChangeListener<ConfigType> listener = (model, i, isChecked, checkedCount, originCount) -> {
            if (PatchProxy.proxy(new Object[]{model, i, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0),
                            checkedCount, originCount}, this,
                    changeQuickRedirect, false, 8809, new Class[]{ConfigType.class, int.class, boolean.class,
                            int.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            if (model != null) {
                if (isChecked) {
                    draftFilter.addSecondaryConfig(model);
                } else {
                    draftFilter.removeSecondaryConfig(model);
                }
            }
            getBinding().tvResetType.setEnabled(!draftFilter.isSecondaryEmpty() || checkedCount > 0);
        };
        getBinding().tvResetType.setEnabled(false);
        getBinding().tvResetType.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8808, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // Reset clears only the type (secondary) selection in the draft; the function and date
            // choices are kept.
            draftFilter.clearSecondary();
            syncStatusAdapters(draftFilter);
            getBinding().tvResetType.setEnabled(false);
        });
        getBinding().tvConfirmType.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8807, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            bindFilterState(draftFilter);
            applyFilters();
        });

        primaryFilterAdapter.setOnMultiCheckedChangeListener(listener);
        secondaryFilterAdapter.setOnMultiCheckedChangeListener(listener);
        tertiaryFilterAdapter.setOnMultiCheckedChangeListener(listener);

        getBinding().rvWithdrawTopUp.setAdapter(primaryFilterAdapter);
        getBinding().rvIncome.setAdapter(secondaryFilterAdapter);
        getBinding().rvDeduction.setAdapter(tertiaryFilterAdapter);
        getBinding().rvWithdrawTopUp.setLayoutManager(createSpanLayoutManager(primaryFilterAdapter));
        getBinding().rvIncome.setLayoutManager(createSpanLayoutManager(secondaryFilterAdapter));
        getBinding().rvDeduction.setLayoutManager(createSpanLayoutManager(tertiaryFilterAdapter));
        // The withdraw/top-up header and grid are hidden when getWithdrawTypes returns no options
        // for this business type.
        if (!primaryFilterAdapter.getData().isEmpty()) {
            getBinding().tvWithdrawTopUpFilterHeader.setVisibility(View.VISIBLE);
            getBinding().rvWithdrawTopUp.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvWithdrawTopUpFilterHeader.setVisibility(View.GONE);
            getBinding().rvWithdrawTopUp.setVisibility(View.GONE);
        }
        syncStatusAdapters(appliedFilter);
    }

    // 将筛选状态同步到三个筛选 adapter 的选中态。
    public final void syncStatusAdapters(@NonNull WalletConfigStore configStore) {
        if (PatchProxy.proxy(new Object[]{configStore}, this, changeQuickRedirect, false, 8786,
                new Class[]{WalletConfigStore.class}, Void.TYPE).isSupported) {
            return;
        }
        if (primaryFilterAdapter == null || secondaryFilterAdapter == null || tertiaryFilterAdapter == null) {
            return;
        }
        // All three adapters are matched against the same secondary set, because the shared
        // listener stores every type choice there.
        primaryFilterAdapter.replaceData(
                markCheckedItems(primaryFilterAdapter.getData(), configStore.getSecondaryConfigs()));
        secondaryFilterAdapter.replaceData(markCheckedItems(secondaryFilterAdapter.getData(), configStore.getSecondaryConfigs()));
        tertiaryFilterAdapter.replaceData(markCheckedItems(tertiaryFilterAdapter.getData(), configStore.getSecondaryConfigs()));
    }

    // 将 selected configs 集合批量标记到 checkedItems 列表的 checked 状态。
    public final List<CheckedItem<ConfigType>> markCheckedItems(@NonNull List<CheckedItem<ConfigType>> checkedItems,
            @NonNull SparseArray<ConfigType> selected) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{checkedItems, selected}, this,
                changeQuickRedirect, false, 8787, new Class[]{List.class, SparseArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Marks each option checked exactly when its type is a key in selected, changing the items
        // in place and returning the same list. For example, with selected keys 2 and 5, options
        // of types 1, 2 and 5 become unchecked, checked and checked. Items without a model are
        // left untouched.
        for (CheckedItem<ConfigType> checkedItem : checkedItems) {
            if (checkedItem.getModel() != null) {
                checkedItem.changeCurrentChecked(selected.indexOfKey(checkedItem.getModel().getType()) >= 0);
            }
        }
        return checkedItems;
    }

    // 查询 contract group（用于筛选项），带缓存。
    public Single<Result<ContractGroupInfo>> fetchContractGroup() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8795,
                new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Returns the cached value without a network call once a strict success has been stored.
        ContractGroupInfo cachedInfo = contractGroupInfo;
        if (cachedInfo != null) {
            return Single.just(new Result<>(cachedInfo));
        }
        return WalletApiClient.getInstance().getService().getCurrentContractType()
                .map(response -> {
                    PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{response}, this,
                            changeQuickRedirect, false, 8799, new Class[]{Result.class}, Result.class);
                    if (mapProxyResult.isSupported) {
                        return (Result) mapProxyResult.result;
                    }
                    // Only a strict success is cached; a response that is successful but not
                    // strictly so becomes code -500 with the server message, and any other failure
                    // keeps its retcode.
                    if (response.isStrictSuccess()) {
                        contractGroupInfo = response.data;
                        return new Result<ContractGroupInfo>(contractGroupInfo);
                    }
                    return response.isSuccess() ?
                            new Result<ContractGroupInfo>(null, -500, response.message) :
                            new Result<ContractGroupInfo>(null, response.retcode, response.message);
                });
    }

    @Override
    public Single<Result<PagingBean<TransactionListDisplayEntity>>> loadPagingBean(int start, int rows, boolean showDailyHeader) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(rows),
                        Byte.valueOf(showDailyHeader ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 8793,
                new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Once function data is known, or in function mode, the page is requested directly without
        // the two-part fetch below.
        if (hasFunctionFilter()) {
            return loadTransactionPage(start, rows, showDailyHeader);
        }
        // Both requests run together; the page is requested only if driver functions and the
        // contract group both succeed.
        return DriverFunctionManager.getInstance().getFunctionModes(false)
                .zipWith(fetchContractGroup(), (driverFunctionsResult, contractGroupResult) -> {
                    PatchProxyResult zipProxyResult = PatchProxy.proxy(
                            new Object[]{driverFunctionsResult, contractGroupResult}, this,
                            changeQuickRedirect, false, 8802, new Class[]{Result.class, Result.class},
                            Result.class);
                    if (zipProxyResult.isSupported) {
                        return (Result) zipProxyResult.result;
                    }
                    if (!driverFunctionsResult.isStrictSuccess()) {
                        return Result.convertToNewResult((Result) driverFunctionsResult);
                    }
                    // Stored before the contract group is checked, so a non-empty set survives a
                    // contract-group failure and makes hasFunctionFilter true on the next load.
                    driverFunctions = driverFunctionsResult.data;

                    if (!contractGroupResult.isStrictSuccess()) {
                        return Result.convertToNewResult((Result) contractGroupResult);
                    }
                    contractGroupInfo = contractGroupResult.data;

                    // The success path carries no data; its only role is to let flatMap continue
                    // to the page request.
                    return new Result<Void>(null);
                })
                .flatMap(result -> {
                    PatchProxyResult flatMapProxyResult = PatchProxy.proxy(
                            new Object[]{Integer.valueOf(start), Integer.valueOf(rows),
                                    Byte.valueOf(showDailyHeader ? (byte) 1 : (byte) 0), result}, this,
                            changeQuickRedirect, false, 8801,
                            new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Result.class}, SingleSource.class);
                    if (flatMapProxyResult.isSupported) {
                        return (SingleSource) flatMapProxyResult.result;
                    }
                    if (result.isSuccess()) {
                        return loadTransactionPage(start, rows, showDailyHeader);
                    }
                    // On failure the pager gets an empty page with the failing retcode and
                    // message.
                    return Single.just(new Result<PagingBean<TransactionListDisplayEntity>>(PagingBean.fromList(null),
                            result.retcode, result.message));
                });
    }

    public final Single<Result<PagingBean<TransactionListDisplayEntity>>> loadTransactionPage(int start, int rows,
            boolean showDailyHeader) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(rows),
                        Byte.valueOf(showDailyHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8794,
                new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // The time range is read once here, so the request and the mapping below use the same
        // applied range even if the filter changes while the call is pending.
        final TimeRange timeRange = appliedFilter.getTimeRange();
        // Sent to the server as "start,end" in seconds; for example, 86400 and 172799 become
        // "86400,172799", or null when no date filter is applied.
        String formatTimeRange =
                timeRange == null ? null : (timeRange.getStartSecond() + "," + timeRange.getEndSecond());
        // Only the date filter counts here: it switches the page from per-day headers to a single
        // range header.
        final boolean hasFilter = timeRange != null;
        return WalletApiClient.getInstance().getService()
                .getTransactionHistory(new TransactionHistoryParams(start, rows, appliedFilter.getPrimaryTypes(), appliedFilter.getSecondaryTypes(),
                        formatTimeRange, appliedFilter.getCurrentType()))
                .map(response -> {
                    PatchProxyResult mapProxyResult = PatchProxy.proxy(
                            new Object[]{Byte.valueOf(hasFilter ? (byte) 1 : (byte) 0),
                                    Byte.valueOf(showDailyHeader ? (byte) 1 : (byte) 0), timeRange, response}, null,
                            changeQuickRedirect, true, 8800,
                            new Class[]{Boolean.TYPE, Boolean.TYPE, TimeRange.class, Result.class},
                            Result.class);
                    if (mapProxyResult.isSupported) {
                        return (Result) mapProxyResult.result;
                    }
                    if (response.isStrictSuccess()) {
                        List<TransactionBriefBean> list = response.data.getList();
                        // totals is the raw server count, including rows dropped below by
                        // isValidFunctionType, and it is what PagingBean receives.
                        int totals = list.size();
                        List<TransactionListDisplayEntity> data = new ArrayList<>();
                        // With a date filter and header display on, one header with the formatted
                        // range leads the page, and no per-day headers or day-end flags are added.
                        if (hasFilter && showDailyHeader && totals > 0) {
                            data.add(new TransactionDateHeaderBean(0,
                                    FormatUtils.formatTimeRange(timeRange, "MMM yyyy", "MM-dd EEE")));
                        }
                        TransactionBriefBean lastItem = null;
                        for (int i = 0; i < totals; i++) {
                            TransactionBriefBean item = list.get(i);
                            // Rows whose type fails isValidFunctionType are skipped entirely, so
                            // they neither get a header nor become lastItem.
                            if (BankAccountUtils.isValidFunctionType(item.getType())) {
                                int currentDayOfYear = DateCompareUtils.getShortDay(item.getBeginTime());
                                item.setDayInShort(currentDayOfYear);
                                // Without a date filter, a new header is inserted whenever the
                                // short day changes, and the previous row is marked as the last of
                                // its day. For example, days A, A, B give header A, row, row (day
                                // end), header B, row.
                                if (!hasFilter) {
                                    if (lastItem == null || lastItem.getDayInShort() != currentDayOfYear) {
                                        if (lastItem != null) {
                                            lastItem.setDailyLastItem(true);
                                        }
                                        data.add(new TransactionDateHeaderBean(currentDayOfYear,
                                                FormatUtils.formatUnixTime(item.getBeginTime(), "MM-dd EEE")));
                                    }
                                    // The page's final row is marked as a day end; onResult clears
                                    // that mark if the next page continues the same day.
                                    if (i == totals - 1) {
                                        item.setDailyLastItem(true);
                                    }
                                }
                                data.add(item);
                                lastItem = item;
                            }
                        }
                        return new Result<>(new PagingBean<>(totals, data), 0);
                    } else {
                        return new Result<>(PagingBean.fromList(null), response.retcode,
                                response.message);
                    }
                });
    }

    public GridLayoutManager createSpanLayoutManager(@NonNull MultiChoiceAdapter<ConfigType> adapter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 8798,
                new Class[]{MultiChoiceAdapter.class}, GridLayoutManager.class);
        if (proxyResult.isSupported) {
            return (GridLayoutManager) proxyResult.result;
        }
        // Three columns; an option whose name is longer than 17 characters takes 2 of them, so an
        // 18-character name leaves one free column on its row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                if (adapter.getData().get(position).getModel().getName().length() > 17) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        return layoutManager;
    }

    // 应用当前草稿筛选条件。
    public final void applyFilters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8792, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dropdown is closed before the draft is committed and the list reloaded, so the next
        // request reads the confirmed filter.
        dropdownManager.close(true);
        appliedFilter.copyFrom(draftFilter);
        reloadPaging();
    }

    public final void bindFilterState(WalletConfigStore configStore) {
        if (PatchProxy.proxy(new Object[]{configStore}, this, changeQuickRedirect, false, 8783,
                new Class[]{WalletConfigStore.class}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes all three checkbox labels from the given store; callers pass the draft just
        // before it is committed.
        bindTitleTypeFilter(configStore);
        bindFunctionFilter(configStore);
        bindDateFilter(configStore);
    }

    public final void bindTitleTypeFilter(WalletConfigStore configStore) {
        if (PatchProxy.proxy(new Object[]{configStore}, this, changeQuickRedirect, false, 8784,
                new Class[]{WalletConfigStore.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no type selected the checkbox shows the default title and is not activated;
        // otherwise it shows the selected names and is activated.
        if (configStore.isSecondaryEmpty()) {
            typeCheckBox.setText(WalletStringIds.title_type);
            typeCheckBox.setActivated(false);
        } else {
            typeCheckBox.setText(configStore.getSecondaryNames());
            typeCheckBox.setActivated(true);
        }
    }

    public final void bindDateFilter(WalletConfigStore configStore) {
        if (PatchProxy.proxy(new Object[]{configStore}, this, changeQuickRedirect, false, 8789,
                new Class[]{WalletConfigStore.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null range restores the default date title; a set range is formatted for the label
        // with a day pattern that differs from the header pattern used in loadTransactionPage.
        TimeRange timeRange = configStore.getTimeRange();
        if (timeRange == null) {
            dateCheckBox.setText(WalletStringIds.title_date);
            dateCheckBox.setActivated(false);
        } else {
            dateCheckBox.setText(FormatUtils.formatTimeRange(timeRange, "MMM yyyy", "dd MMM yyyy"));
            dateCheckBox.setActivated(true);
        }
    }

    public final void bindFunctionFilter(WalletConfigStore configStore) {
        if (PatchProxy.proxy(new Object[]{configStore}, this, changeQuickRedirect, false, 8791,
                new Class[]{WalletConfigStore.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the primary set, which holds the function choices.
        if (configStore.isPrimaryEmpty()) {
            functionCheckBox.setText(WalletStringIds.function);
            functionCheckBox.setActivated(false);
        } else {
            functionCheckBox.setText(configStore.getPrimaryNames());
            functionCheckBox.setActivated(true);
        }
    }

    public final boolean isFunctionMode() {
        // Function mode is businessType 3; it decides whether filters are built at creation and
        // whether loadPagingBean skips its initial fetch.
        return businessType == 3;
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // As in onCreate, the lifecycle begin and end calls bracket the call to super.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8813, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Checkbox grid adapter used for every filter group; each item wraps a ConfigType with its
     * checked state.
     */
    public static class ConfigFilterAdapter extends MultiChoiceAdapter<ConfigType> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ConfigFilterAdapter(List<ConfigType> typeList) {
            super(WalletLayouts.wallet_item_transaction_filter_checkable, typeList, false);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CheckedItem<ConfigType> item) {
            if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 8772,
                    new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
                return;
            }
            CompoundButton compoundButton = getCompoundButton(holder);
            // The checked state comes from the item, which markCheckedItems sets before
            // replaceData.
            compoundButton.setChecked(item.isCurrentChecked());
            ConfigType data = item.getModel();
            // An item without a model is shown with an empty label.
            String title = data != null ? data.getName() : "";
            compoundButton.setText(title);
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder holder) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false,
                    8771, new Class[]{BaseViewHolder.class}, CompoundButton.class);
            if (proxyResult.isSupported) {
                return (CompoundButton) proxyResult.result;
            }
            return holder.getView(WalletResourceIds.compound_button);
        }
    }

    /**
     * Transaction list with two row types; date headers stay pinned as sticky headers while their
     * day's rows scroll.
     */
    public static class TransactionListAdapter extends StickyNormalQuickAdapter<TransactionListDisplayEntity, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        static final int TYPE_DATE_HEADER = 1;
        static final int TYPE_CONTENT = 2;

        /**
         * The business type passed in at construction, used only when building each row's title.
         */
        public final int listType;

        public TransactionListAdapter(int listType) {
            super(null);
            this.listType = listType;
            addItemType(TYPE_DATE_HEADER, WalletLayouts.wallet_item_transaction_date_header);
            addItemType(TYPE_CONTENT, WalletLayouts.wallet_item_transaction_brief);
        }

        @Nullable
        public TransactionListDisplayEntity getLastItem() {
            // Returns null for an empty list, which onResult uses to skip the header merge on the
            // first page.
            return getData().isEmpty() ? null : getData().get(getData().size() - 1);
        }

        @Override public boolean isStickyHeader(TransactionListDisplayEntity item, int position) {
            return item instanceof TransactionDateHeaderBean;
        }

        @Override public void convert(@NonNull BaseViewHolder helper, TransactionListDisplayEntity item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 8775,
                    new Class[]{BaseViewHolder.class, TransactionListDisplayEntity.class}, Void.TYPE)
                    .isSupported) {
                return;
            }
            Context context = helper.itemView.getContext();
            // Entries of any other type are left unbound.
            if (item instanceof TransactionDateHeaderBean) {
                bindDateHeader(context, helper, (TransactionDateHeaderBean) item);
            } else if (item instanceof TransactionBriefBean) {
                bindBriefItem(context, helper, (TransactionBriefBean) item);
            }
        }

        public final void bindDateHeader(Context context, BaseViewHolder holder, TransactionDateHeaderBean bean) {
            if (PatchProxy.proxy(new Object[]{context, holder, bean}, this, changeQuickRedirect, false, 8776,
                    new Class[]{Context.class, BaseViewHolder.class, TransactionDateHeaderBean.class},
                    Void.TYPE).isSupported) {
                return;
            }
            holder.setText(WalletResourceIds.tv_date, bean.getDateString());
        }

        public final void bindBriefItem(Context context, BaseViewHolder holder, TransactionBriefBean item) {
            if (PatchProxy.proxy(new Object[]{context, holder, item}, this, changeQuickRedirect, false, 8777,
                    new Class[]{Context.class, BaseViewHolder.class, TransactionBriefBean.class},
                    Void.TYPE).isSupported) {
                return;
            }

            holder.setText(WalletResourceIds.tv_title, BankAccountUtils.buildTransactionTitle(context, item, listType));

            TextView amountText = holder.getView(WalletResourceIds.tv_amount);
            TextView statusText = holder.getView(WalletResourceIds.tv_status);
            amountText.setText(BankAccountUtils.formatAmountWithSign(item.getRealAmount(), true, false));

            // The defaults apply to every status not handled below; the status text is shown only
            // when a hint is chosen.
            int amountColor = WalletColorRes.notification_content_color;
            int transactionStatusColor = WalletColorRes.font_color_second;
            int status = item.getStatus();
            int resIdStatusHint = 0;
            switch (status) {
                // Status 1 shows a hint only for type 4 (processing) and type 3, where incentive
                // status 1 or 2 picks pending or audited; other cases show no status text.
                case 1:
                    switch (item.getType()) {
                        case 4:
                            resIdStatusHint = WalletStringIds.processing;
                            break;
                        case 3:
                            if (item.getIncentiveStatus() == 1) {
                                resIdStatusHint = WalletStringIds.p2p_title_pending_audit;
                            } else if (item.getIncentiveStatus() == 2) {
                                resIdStatusHint = WalletStringIds.p2p_title_audited;
                            }
                            break;
                    }
                    break;
                case 2:
                    // Status 2 colours the amount by sign: zero or positive uses the green colour
                    // and negative the orange one.
                    amountColor = item.getRealAmount() >= 0 ?
                            WalletColorRes.green_deep :
                            WalletColorRes.orange_brand;
                    break;
                case 3:
                    resIdStatusHint = WalletStringIds.failed;
                    transactionStatusColor = WalletColorRes.text_color_performance_c;
                    break;
            }

            if (resIdStatusHint != 0) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(resIdStatusHint);
                statusText.setTextColor(ContextCompat.getColor(context, transactionStatusColor));
            } else {
                statusText.setVisibility(View.GONE);
            }

            amountText.setTextColor(ContextCompat.getColor(context, amountColor));
            holder.setText(WalletResourceIds.tv_time, FormatUtils.formatUnixTime(item.getBeginTime(), "MM-dd HH:mm"));

            // The spacer appears only under a row flagged as the last of its day, separating it
            // from the next day's header.
            holder.getView(WalletResourceIds.space).setVisibility(item.isDailyLastItem() ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{item, v}, null, changeQuickRedirect, true, 8778,
                        new Class[]{TransactionBriefBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Opens the detail screen for the bound row's transaction id.
                TransactionDetailActivity.startTransactionDetail(v.getContext(), item.getTransactionId());
            });
        }
    }
}
