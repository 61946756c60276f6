/*
 * Shows one pickup task type as a paged list, filtered by a status dropdown and a date dropdown.
 * The two filter views come from view stubs; their choices are held in filterHelper and copied to
 * CacheAccess.AppSettings. Closing the status dropdown, or choosing or resetting a date, closes
 * the dropdowns and calls refreshPaging. loadPagingBeanByType picks a plain load or, in offline
 * mode, a server load that falls back to a local cached page. It then marks each page's tasks by
 * date, using lastDateTime, which onSuccess sets from the last row. fetchPagingResp merges
 * transfer tasks with ordinary tasks, newest creation time first.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.OfflineStatusCheckManager;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PagingTransferTaskDetailResp;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.transfer.PickupTransferTaskBriefBean;
import com.dalveren.spx.pickup.databinding.FragmentPickupTaskTabListBinding;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.helper.PickupDateFilter;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.helper.PickupTaskUtils;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;
import com.dalveren.spx.pickup.ui.adapter.quick.ExpandablePickupTripAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged list of pickup tasks for one task type, with a status dropdown and a date dropdown above
 * it. The chosen status and time bounds are also written to CacheAccess.AppSettings.
 */
public class GeneralPickupTabFragment extends BaseViewBindingPagingFragment<PickupTaskDetailBean, FragmentPickupTaskTabListBinding> {

    /**
     * Gets taskType when it is constructed in initView, so it sees whatever value taskType holds
     * at that moment.
     */
    public ExpandablePickupTripAdapter adapter;
    public View filterView;
    /**
     * Default -4 is also the fallback onCreate uses when the argument key is missing; the value
     * goes to the adapter and to getPageId.
     */
    public int taskType = -4;
    public CheckBox statusCheckBox;
    public CheckBox dateCheckBox;
    public View statusBackground;
    public View dateBackground;

    public SelectTimeView timeSelectView;
    @NonNull
    public final PickupDateFilter filterHelper = new PickupDateFilter();
    /**
     * Pairs each trigger checkbox with its container by insertion order: status is added first and
     * date second.
     */
    public DropdownController2 dropdownController;

    /**
     * Date string of the last row delivered so far, handed to markFirstTaskOfDateInPages so the
     * next page can be compared with where the previous one ended; cleared on every forced fetch.
     */
    public String lastDateTime = "";

    /**
     * Stores the type under "pickup_task_type", the same key onCreate reads; fragment arguments
     * are restored when the system recreates the fragment, unlike a constructor parameter.
     */
    public static GeneralPickupTabFragment newInstance(int taskType) {
        GeneralPickupTabFragment fragment = new GeneralPickupTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pickup_task_type", taskType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The offline status check is started each time the tab becomes visible, and only when the
        // offline toggle is on.
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            OfflineStatusCheckManager.getInstance().start(requireActivity());
        }
    }

    @NonNull
    public PickupDateFilter getFilterHelper() {
        return filterHelper;
    }

    @Override
    public void initView() {
        // The paging helper is set up before setupFilterViews, because that path calls
        // applyTimeRange(null), which reaches refreshPaging.
        adapter = new ExpandablePickupTripAdapter(taskType);
        initPagingHelper(getBinding().swipeRefreshLayout, getBinding().recyclerView, adapter);
        setupFilterViews();
    }

    public final void setupFilterViews() {
        ViewStub stubBtnFilter = getBinding().viewStubButtonFilter;
        // ViewStub.inflate may only be called once per stub; a second call throws
        // IllegalStateException, so this method must run once per created view.
        View btnFilterView = stubBtnFilter.inflate();
        statusCheckBox = btnFilterView.findViewById(ViewIdResources.cb_status);
        dateCheckBox = btnFilterView.findViewById(ViewIdResources.cb_date);
        statusBackground = btnFilterView.findViewById(ViewIdResources.bg_status);
        dateBackground = btnFilterView.findViewById(ViewIdResources.bg_date);

        ViewStub dropdownFilter = getBinding().viewStubDropdownFilter;
        filterView = dropdownFilter.inflate();
        View viewMask = filterView.findViewById(ViewIdResources.view_mask);
        FrameLayout statusContainer = filterView.findViewById(ViewIdResources.status_container);
        FrameLayout dateContainer = filterView.findViewById(ViewIdResources.date_container);

        // 更新默认PendingPickup名称
        RadioButton firstEsTab = filterView.findViewById(ViewIdResources.cb_pickup_first_end_tab);
        // The same radio button is checked by default in setupStatusFilter, so its label and the
        // initial selection both reflect the default status.
        firstEsTab.setText(PickupTaskHelper.getStatusTitle(requireContext(), PickupTaskHelper.getDefaultStatus()));

        // 绑定dropdown，索引对齐
        DropdownController2.Builder builder = DropdownController2.builder();
        builder.setMaskView(viewMask);
        builder.addItem(
                new DropdownController(statusCheckBox, statusBackground),
                new DropdownAnchor(statusContainer));
        builder.addItem(new DropdownController(dateCheckBox, dateBackground),
                new DropdownAnchor(dateContainer));
        // The controller must exist before setupTimeSelector runs, because applyTimeRange(null)
        // ends in dropdownController.close.
        dropdownController = builder.build();

        // Tapping the dimmed mask closes whichever dropdown is open.
        viewMask.setOnClickListener(v -> dropdownController.close(true));

        // The first list load happens inside setupTimeSelector through applyTimeRange(null),
        // before the status buttons are wired, so it uses filterHelper's initial status type.
        setupTimeSelector();
        setupStatusFilter(statusContainer);
    }

    public final void setupTimeSelector() {
        timeSelectView = filterView.findViewById(ViewIdResources.select_time_view);
        timeSelectView.setCanSelectEmpty(false);
        timeSelectView.setOnTimeSelectListener((start, end, isMonth) -> {
            Logger.info("GeneralPickupTabFragment",
                    "onTimeSelected start=" + start + ", end=" + end + ", isMonth=" + isMonth);
            TimeRange timeRange;
            // A range is built only when both ends are present. The start is rounded to the first
            // second of its day and the end to the last second of its day. Picking one calendar
            // day for both therefore covers that whole day. A missing end gives null, which is
            // treated as today.
            if (start != null && end != null) {
                timeRange = new TimeRange(CommonUtils.getDayStartSeconds(start.getTimeInMillis()), CommonUtils.getDayEndSeconds(end.getTimeInMillis()),
                    isMonth);
            } else {
                timeRange = null;
            }
            applyTimeRange(timeRange);
        });
        // Reset follows the same path as an empty selection: filterHelper gets a null range and
        // the stored bounds become today's.
        timeSelectView.setOnTimeResetListener(() -> applyTimeRange(null));
        timeSelectView.setRangeFromNow(0, 1, 0, 0, 0, 0);
        // Sets the initial state with no range chosen: today's bounds are stored, the date label
        // gets the reset style, and the list is refreshed.
        applyTimeRange(null);

    }

    public final void setupStatusFilter(FrameLayout container) {
        RadioButton cbPickupFirstEsl = container.findViewById(ViewIdResources.cb_pickup_first_end_tab);
        RadioButton cbPickupNoOrderTab = container.findViewById(ViewIdResources.cb_pickup_no_order);
        RadioButton cbPickupDisabled = container.findViewById(ViewIdResources.cb_pickup_disabled);
        // Starts with only the first option checked, matching the default status label set on
        // statusCheckBox below.
        cbPickupFirstEsl.setChecked(true);
        cbPickupNoOrderTab.setChecked(false);
        cbPickupDisabled.setChecked(false);

        // All three buttons share this listener, which passes the clicked view and all three check
        // states to filterHelper. The selection only changes filterHelper here; the list is
        // reloaded when the status dropdown closes.
        View.OnClickListener clickListener = v -> filterHelper.updateOptions(
                v, cbPickupFirstEsl.isChecked(), cbPickupNoOrderTab.isChecked(),
                cbPickupDisabled.isChecked());
        cbPickupFirstEsl.setOnClickListener(clickListener);
        cbPickupNoOrderTab.setOnClickListener(clickListener);
        cbPickupDisabled.setOnClickListener(clickListener);

        statusCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.info("GeneralPickupTabFragment", "onCheckedChanged: isChecked " + isChecked + " "
                + cbPickupFirstEsl.isChecked() + " " + cbPickupNoOrderTab.isChecked() + " "
                + cbPickupDisabled.isChecked());

            // Unchecking means the status dropdown is closing, which applies the selection:
            // relabel, store the type, close and reload. Opening only highlights the background.
            if (!isChecked) {
                updateStatusFilterText();
                refreshDropdownAndList();
            }
            statusBackground.setActivated(isChecked);
        });

        // Sets the initial label from the default status and stores filterHelper's starting type,
        // so the settings match the screen before any choice.
        statusCheckBox.setText(PickupTaskHelper.getStatusTitle(requireContext(), PickupTaskHelper.getDefaultStatus()));
        CacheAccess.AppSettings.setPickupEndPageSelectStatus(filterHelper.getType());
    }

    /**
     * A null range means no date has been chosen. The stored bounds become today's, but
     * filterHelper keeps null, so fetchPagingResp also falls back to today's range at request
     * time. Every call ends with closing the dropdowns and reloading.
     */
    public final void applyTimeRange(TimeRange timeRange) {
        if (timeRange != null) {
            CacheAccess.AppSettings.setPickupPageSearchTimeStart(timeRange.getStartSecond());
            CacheAccess.AppSettings.setPickupPageSearchTimeEnd(timeRange.getEndSecond());
        } else {
            CacheAccess.AppSettings.setPickupPageSearchTimeStart(PickupDateFilter.getTodayRange().getStartSecond());
            CacheAccess.AppSettings.setPickupPageSearchTimeEnd(PickupDateFilter.getTodayRange().getEndSecond());
        }
        // Must precede updateTimeRangeText, which reads the range back from filterHelper to build
        // the label and style.
        filterHelper.setTimeRange(timeRange);
        updateTimeRangeText();
        refreshDropdownAndList();
    }

    public final void updateStatusFilterText() {
        // Label text comes from filterHelper's current options, and the same type is written to
        // settings so both stay in step.
        statusCheckBox.setText(filterHelper.getLabelText(requireActivity()));
        CacheAccess.AppSettings.setPickupEndPageSelectStatus(filterHelper.getType());
    }

    public final void refreshDropdownAndList() {
        dropdownController.close(true);
        refreshPaging();
    }

    public final void updateTimeRangeText() {
        TimeRange timeRange = filterHelper.getTimeRange();
        dateCheckBox.setText(filterHelper.getDateRangeText(requireActivity()));
        // The date label is activated only while a specific range is chosen; with no range the
        // reset style is applied.
        dateCheckBox.setActivated(timeRange != null);
        updateDateFilterStyle(timeRange == null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If there are no arguments at all, taskType keeps its field default, which is the
            // same -4.
            taskType = getArguments().getInt("pickup_task_type", -4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing happens before the time view exists or when filterHelper reports that the date
        // has not changed since it last computed today.
        if (timeSelectView == null || !filterHelper.isDateChanged()) {
            return;
        }
        // The picker's allowed range and calendar are rebuilt around the new current date, and
        // filterHelper recomputes today before the range is read back.
        timeSelectView.setRangeFromNow(0, 1, 0, 0, 0, 0);
        timeSelectView.resetCalendar();
        filterHelper.refreshToday();

        TimeRange timeRange = filterHelper.getTimeRange();
        // Only the no-range case rewrites the stored bounds to the new today; a range the user
        // chose is kept. The list is reloaded in both cases.
        if (timeRange == null) {
            CacheAccess.AppSettings.setPickupPageSearchTimeStart(PickupDateFilter.getTodayRange().getStartSecond());
            CacheAccess.AppSettings.setPickupPageSearchTimeEnd(PickupDateFilter.getTodayRange().getEndSecond());
        }
        refreshPaging();
    }

    @Override
    public String getPageId() {
        // The page id depends only on taskType, so tabs of different types report different ids.
        return PickupHelper.getFmTaskTag(taskType);
    }

    @Override
    @WorkerThread
    public Single<Result<PagingBean<PickupTaskDetailBean>>> loadPagingBeanByType(int pageNo, int pageSize,
                                                                                 PagingType pagingType) {
        Single<Result<PagingBean<PickupTaskDetailBean>>> resultSingle;
        // 离线模式下先请求服务器，失败时回退到本地缓存
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            // Whether the fetch is forced comes from the paging type in both branches.
            resultSingle = getPickupTaskFromServerOrCache(pageNo, pageSize, pagingType.isForceFetch());
        } else {
            resultSingle = loadPagingBean(pageNo, pageSize, pagingType.isForceFetch());
        }

        // 刷新时清空上一页最后一条任务的日期
        if (pagingType.isForceFetch()) {
            lastDateTime = "";
        }

        // lastDateTime is read when this chain is assembled, after any reset above; the reference
        // passed here is fixed, so onSuccess updating the field later changes only what the next
        // call passes.
        return PickupTaskUtils.markFirstTaskOfDateInPages(resultSingle, lastDateTime);
    }

    /**
     * The cache is queried with a fixed argument of 10 whatever pageSize is, and only for page 1;
     * any later page yields an empty successful result.
     */
    public final Single<Result<PagingBean<PickupTaskDetailBean>>> getCachedTaskPage(int pageNo) {
        // 本地缓存只提供第 1 页
        if (pageNo == 1) {
            return Single.just(PickupTaskCacheManager.queryTaskDetailPage(10));
        }
        return Single.just(new Result<>(PagingBean.<PickupTaskDetailBean>fromList(new ArrayList<>())));
    }

    public final Single<Result<PagingBean<PickupTaskDetailBean>>> getPickupTaskFromServerOrCache(int pageNo, int pageSize,
                                                                                            boolean isForce) {
        // A strict success is rewrapped from finalList without the server's code. A non-strict
        // response becomes an empty list that keeps retcode and message. Only an emitted error,
        // not an error code, falls back to the cached page, after logging and ApiErrorHelper.
        return loadPagingBean(pageNo, pageSize, isForce)
            .<Result<PagingBean<PickupTaskDetailBean>>>map(response -> {
                if (response.isStrictSuccess()) {
                    List<PickupTaskDetailBean> taskDetailList = response.data.finalList;
                    Logger.debug("GeneralPickupTabFragment", " getPickupTaskFromServerOrCache response size = " + taskDetailList.size());
                    return new Result<>(PagingBean.fromList(taskDetailList));
                } else {
                    return new Result<>(PagingBean.<PickupTaskDetailBean>fromList(new ArrayList<>()), response.retcode,
                        response.message);
                }
            })
            .onErrorResumeNext(throwable -> {
                Logger.warn("GeneralPickupTabFragment", "getPickupTaskFromServerOrCache error: " + throwable);
                ApiErrorHelper.handleThrowable(throwable, true);
                return getCachedTaskPage(pageNo);
            });
    }

    /**
     * true gives small top and bottom margins, the default background and default text color, and
     * clears activation. false gives larger top and bottom margins, the checked background and the
     * brand orange text, and sets activation.
     */
    public final void updateDateFilterStyle(boolean isReset) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dateBackground.getLayoutParams();
        if (isReset) {
            marginLayoutParams.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            marginLayoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            marginLayoutParams.topMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            marginLayoutParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.space_4);
            dateBackground.setLayoutParams(marginLayoutParams);
            dateBackground.setBackgroundResource(DrawableRes2.base_selector_bg_new_radio);
            dateCheckBox.setTextColor(
                ContextCompat.getColor(BaseApplication.getApp(), ColorRes2.driver_mode_default));
            dateCheckBox.setActivated(false);

        } else {
            marginLayoutParams.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            marginLayoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            marginLayoutParams.topMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            marginLayoutParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.space_4);
            dateBackground.setBackgroundResource(DrawableRes2.bg_new_radio_checked);
            dateCheckBox.setTextColor(
                ContextCompat.getColor(BaseApplication.getApp(), ColorRes2.orange_brand));
            dateCheckBox.setActivated(true);
        }
    }

    @Override
    public Single<Result<PagingResp<PickupTaskDetailBean>>> fetchPagingResp(int page, int pageSize, boolean forceUpdate) {
        // A null range is replaced by today's bounds computed at request time, matching what
        // applyTimeRange stores for the same case.
        final TimeRange timeRange = filterHelper.getTimeRange();
        TimeRange todayTimeRange = PickupDateFilter.getTodayRange();
        return NetworkManager.getInstance()
            .getShortTimeoutService()
            .searchTransferTasks(page, pageSize, filterHelper.getType(),
                timeRange == null ? todayTimeRange.getStartSecond() : timeRange.getStartSecond(),
                timeRange == null ? todayTimeRange.getEndSecond() : timeRange.getEndSecond())
            .doOnSuccess(pickupTaskDetailResp -> {
                // Fires on every emitted response, including one with null data or a failure code,
                // so the count event is posted before the result is checked.
                postPickupNumsUpdate();
            })
            .map(pickupTaskDetailResp -> {
                PagingTransferTaskDetailResp data = pickupTaskDetailResp.data;
                // Missing data yields a Result with a null payload that still carries the server's
                // code and message.
                if (data == null) {
                    return new Result<PagingResp<PickupTaskDetailBean>>(null,
                        pickupTaskDetailResp.retcode,
                        pickupTaskDetailResp.message);
                }
                // Transfer tasks, with their status remapped, go in first, then the ordinary list.
                // Sorting compares o2 before o1, so creation times 100 and 200 come out as 200
                // then 100. Collections.sort is stable, so on equal times transfer tasks stay
                // first. Count, total and page number are passed through from the server
                // unchanged.
                List<PickupTaskDetailBean> list = new ArrayList<>();
                list.addAll(filterTransferTasks(data.getTransferTaskDetails()));
                list.addAll(data.getList());
                Collections.sort(list,
                    (o1, o2) -> Long.compare(o2.getcTime(), o1.getcTime()));
                PagingResp<PickupTaskDetailBean> pagingResp = new PagingResp<>(
                    data.getCount(),
                    data.getTotal(),
                    data.getPageNumber(),
                    list);
                return new Result<>(pagingResp,
                    pickupTaskDetailResp.retcode,
                    pickupTaskDetailResp.message);
            });
    }

    @NonNull
    public final List<PickupTransferTaskBriefBean> filterTransferTasks(List<PickupTransferTaskBriefBean> list) {
        if (StringCheckUtil.isCollectionEmpty(list)) {
            return new ArrayList<>();
        }
        for (PickupTransferTaskBriefBean taskBriefBean : list) {
            taskBriefBean.setStatus(
                PickupTaskHelper.mapOrderStatus(taskBriefBean.getStatus(), PickupTaskHelper.getDefaultStatus()));
        }
        return list;
    }

    /**
     * Posts a PickupNumsEntity with needUpdate set on the default EventBus for whatever
     * subscribers are registered.
     */
    public void postPickupNumsUpdate() {
        PickupNumsEntity entity = new PickupNumsEntity();
        entity.setNeedUpdate(true);
        EventBus.getDefault().post(entity);
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<PickupTaskDetailBean> pagingBean) {
        super.onSuccess(pagingType, pagingBean);
        // After the base class handles the page, the date of its last row is kept for the next
        // page's call; an empty page leaves the previous value in place.
        if (!StringCheckUtil.isCollectionEmpty(pagingBean.finalList)) {
            final int size = pagingBean.finalList.size();
            lastDateTime = pagingBean.finalList.get(size - 1).getDateTimeString();
        }
    }
}
