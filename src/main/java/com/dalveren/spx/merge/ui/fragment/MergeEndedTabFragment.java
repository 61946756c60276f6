/*
 * Shows a paged list of ended merge tasks, with a date filter and a status filter above it.
 * initView connects the paging helper to the swipe refresh layout and the recycler view, then
 * inflates two view stubs: the filter buttons and a dropdown panel managed by a
 * DropdownController2. Picking a date range, or closing the status panel, stores the choice in the
 * shared MergeFilterModel and calls refreshPaging, which leads to loadPagingBean. That method
 * builds the request from the model, posts the total count on EventBus, and turns the response
 * into rows with date headers. lastDateString carries the last row's date from onSuccess into the
 * next page's load and is cleared on refresh.
 */
package com.dalveren.spx.merge.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.widget.dropdown.DateDropdownItem;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.merge.ColorResources;
import com.dalveren.spx.merge.DimensionResources;
import com.dalveren.spx.merge.DrawableResources;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.merge.StringResources;
import com.dalveren.spx.merge.bean.MergeAddressPointInfo;
import com.dalveren.spx.merge.bean.MergeTaskItemEntity;
import com.dalveren.spx.merge.databinding.FragmentEndedTaskListBinding;
import com.dalveren.spx.merge.helper.MergeAddressPointUtils;
import com.dalveren.spx.merge.model.MergeFilterModel;
import com.dalveren.spx.merge.network.MergeApiManager;
import com.dalveren.spx.merge.ui.activity.MergePickupReturnHomeActivity;
import com.dalveren.spx.merge.ui.adapter.MergePickupReturnItemAdapter;

import io.reactivex.Single;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼单-已结束标签页
 */
public class MergeEndedTabFragment extends BaseViewBindingPagingFragment<MergeTaskItemEntity, FragmentEndedTaskListBinding> {
    public static final String TAG = MergeEndedTabFragment.class.getSimpleName();

    public SelectTimeView timeSelectView;
    public DropdownController2 dropdownController;
    /**
     * The same model instance is handed to the host activity in onCreate, so the activity and this
     * fragment share one filter state.
     */
    public final MergeFilterModel filterModel = new MergeFilterModel();

    public View statusFilterView;
    public View dateBgView;
    public View statusBgView;
    public CheckBox dateCheckBox;
    public CheckBox statusCheckBox;
    public View filterPanelView;

    /**
     * The adapter is built with 4, the same value passed as the third argument of searchByTime in
     * loadPagingBean.
     */
    public MergePickupReturnItemAdapter adapter = new MergePickupReturnItemAdapter(4);
    /**
     * Holds the date of the last loaded row, and an empty string means no page has been loaded
     * since the last refresh.
     */
    public String lastDateString = "";

    public static MergeEndedTabFragment newInstance() {
        MergeEndedTabFragment fragment = new MergeEndedTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is shared only when the host is MergePickupReturnHomeActivity. Under any other
        // host it stays local to this fragment.
        FragmentActivity activity = getActivity();
        if(activity instanceof MergePickupReturnHomeActivity) {
            ((MergePickupReturnHomeActivity)activity).updateFilterModel(filterModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent tabUpdateEvent = (TabUpdateEvent) event;
            // Only a TabUpdateEvent with event 101 and arg 7 turns pull-to-refresh back on, and
            // every other event is ignored.
            if (tabUpdateEvent.getEvent() == 101 && tabUpdateEvent.getArg() == 7) {
                setRefreshEnabled(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // timeSelectView stays null until initView runs. When the model reports a date change, the
        // selector and the model's notion of today are reset before the list reloads.
        if (timeSelectView != null && filterModel.isDateChanged()) {
            // 重置日期范围（设置为当前日期范围）
            timeSelectView.setRangeFromNow(0, 1, 0, 0, 0, 0);
            timeSelectView.resetCalendar();
            filterModel.refreshToday();
            refreshPaging();
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Paging is set up before the filter views, and refreshPaging relies on this helper.
        initPagingHelper(getBinding().swipeRefreshLayout, getBinding().recyclerView, adapter);

        initFilterViews();
    }

    public final void initFilterViews() {
        // 初始化筛选按钮区域
        statusFilterView = getBinding().viewStubFilter.inflate();
        statusCheckBox = statusFilterView.findViewById(ResourceIds.cb_status);
        dateCheckBox = statusFilterView.findViewById(ResourceIds.cb_date);
        statusBgView = statusFilterView.findViewById(ResourceIds.bg_status);
        dateBgView = statusFilterView.findViewById(ResourceIds.bg_date);

        // 初始化筛选下拉面板
        filterPanelView = getBinding().viewStubDbv.inflate();
        View maskView = filterPanelView.findViewById(ResourceIds.view_mask);
        FrameLayout statusContainer = filterPanelView.findViewById(ResourceIds.status_container);
        FrameLayout dateContainer = filterPanelView.findViewById(ResourceIds.date_container);

        DropdownController2.Builder builder = DropdownController2.builder();
        builder.setMaskView(maskView);
        // The status button and its background are wrapped in a DateDropdownItem anchored to the
        // status container. The date button is a plain DropdownController anchored to the date
        // container.
        builder.addItem(new DateDropdownItem(statusCheckBox, statusBgView, DrawableResources.base_selector_bg_new_radio), new DropdownAnchor(statusContainer));
        builder.addItem(new DropdownController(dateCheckBox, dateBgView), new DropdownAnchor(dateContainer));
        dropdownController = builder.build();

        // Tapping the mask outside a panel closes whichever panel is open.
        maskView.setOnClickListener(v -> dropdownController.close(true));

        // initTimeSelector reads filterPanelView, and bindFilterCheckBoxes uses statusCheckBox, so
        // both calls must come after the inflations above.
        initTimeSelector();
        bindFilterCheckBoxes(statusContainer);
    }

    public final void initTimeSelector() {
        // 初始化时间选择器组件
        timeSelectView = filterPanelView.findViewById(ResourceIds.select_time_view);
        timeSelectView.setCanSelectEmpty(false);
        timeSelectView.setOnTimeSelectListener((start, end, isMonth) -> {
            Logger.info(TAG, "onTimeSelected start=" + start + ", end=" + end + ", isMonth=" + isMonth);
            // If either end is null, the range becomes null and clears the filter, as a reset
            // does. Otherwise the start becomes its day-start seconds and the end its day-end
            // seconds.
            TimeRange timeRange = (start == null || end == null) ? null : new TimeRange(CommonUtils.getCalendarDayStartSeconds(start), CommonUtils.getCalendarDayEndSeconds(end), isMonth);
            applyTimeRange(timeRange);
        });
        timeSelectView.setOnTimeResetListener(() -> applyTimeRange(null));
        // 重置日期范围（设置为当前日期范围）
        timeSelectView.setRangeFromNow(0, 1, 0, 0, 0, 0);
    }

    /**
     * The range is stored before the reload, so loadPagingBean reads the new value.
     */
    public final void applyTimeRange(TimeRange timeRange) {
        filterModel.setTimeRange(timeRange);
        updateDateFilterView();
        dismissDropdownAndReload();
    }

    public final void dismissDropdownAndReload() {
        dropdownController.close(true);
        refreshPaging();
    }

    public final void updateDateFilterView() {
        TimeRange timeRange = filterModel.getTimeRange();
        // The button shows the model's range text and is activated only while a range is set.
        dateCheckBox.setText(filterModel.getDateRangeText(getActivity()));
        dateCheckBox.setActivated(timeRange != null);
        updateDateFilterStyle(timeRange == null);
    }

    /**
     * Both styles keep the left margin at space_4 and the right margin at space_8. An empty filter
     * uses thin space_0_5 top and bottom margins, the unselected background and the secondary text
     * colour. A set range uses space_8 top and bottom margins, the checked background and the
     * brand orange text.
     */
    public final void updateDateFilterStyle(boolean isEmpty) {
        // The cast requires the background view's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dateBgView.getLayoutParams();

        if (isEmpty) {
            params.rightMargin = getResources().getDimensionPixelSize(DimensionResources.space_8);
            params.bottomMargin = getResources().getDimensionPixelSize(DimensionResources.space_0_5);
            params.topMargin = getResources().getDimensionPixelSize(DimensionResources.space_0_5);
            params.leftMargin = getResources().getDimensionPixelSize(DimensionResources.space_4);

            dateBgView.setLayoutParams(params);
            dateBgView.setBackgroundResource(DrawableResources.base_selector_bg_new_radio);
            dateCheckBox.setTextColor(ContextCompat.getColor(BaseApplication.getApp(), ColorResources.font_color_second));
            dateCheckBox.setActivated(false);
        } else {
            params.rightMargin = getResources().getDimensionPixelSize(DimensionResources.space_8);
            params.bottomMargin = getResources().getDimensionPixelSize(DimensionResources.space_8);
            params.topMargin = getResources().getDimensionPixelSize(DimensionResources.space_8);
            params.leftMargin = getResources().getDimensionPixelSize(DimensionResources.space_4);

            dateBgView.setLayoutParams(params);
            dateBgView.setBackgroundResource(DrawableResources.bg_new_radio_checked);
            dateCheckBox.setTextColor(ContextCompat.getColor(BaseApplication.getApp(), ColorResources.orange_brand));
            dateCheckBox.setActivated(true);
        }
    }

    public final void bindFilterCheckBoxes(FrameLayout container) {
        CheckBox cbHandedOver = container.findViewById(ResourceIds.cb_pickup_handed_over);
        CheckBox cbNoOrder = container.findViewById(ResourceIds.cb_pickup_no_order);
        CheckBox cbDisabled = container.findViewById(ResourceIds.cb_pickup_disabled);
        CheckBox cbReturned = container.findViewById(ResourceIds.cb_returned);

        //默认全选
        cbHandedOver.setChecked(true);
        cbNoOrder.setChecked(true);
        cbDisabled.setChecked(true);
        cbReturned.setChecked(true);

        // Each click sends the clicked box and the current state of all four boxes to the model.
        // Clicking does not reload, because the reload waits until the status panel closes.
        View.OnClickListener statusClickListener = v -> {
            filterModel.updateStatusSelection(v, cbHandedOver.isChecked(), cbNoOrder.isChecked(), cbDisabled.isChecked(), cbReturned.isChecked());
        };
        cbHandedOver.setOnClickListener(statusClickListener);
        cbNoOrder.setOnClickListener(statusClickListener);
        cbDisabled.setOnClickListener(statusClickListener);
        cbReturned.setOnClickListener(statusClickListener);

        // Unchecking the status button, which closes its panel, updates the label and reloads.
        // Checking it only activates the background, which mirrors the checked state in both
        // cases.
        statusCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.info(TAG, "onCheckedChanged: isChecked " + isChecked + " " + cbHandedOver.isChecked() + " " + cbNoOrder.isChecked() + " " + cbDisabled.isChecked());

            if (!isChecked) {
                updateStatusFilterView();
                dismissDropdownAndReload();
            }
            statusBgView.setActivated(isChecked);
        });
    }

    public final void updateStatusFilterView() {
        List<Integer> statusTypes = filterModel.getStatusTypes();
        List<Integer> statusReturnTypes = filterModel.getReturnStatusTypes();
        statusCheckBox.setText(filterModel.getStatusText(getActivity()));
        // The button is activated when either the pickup list or the return status list is
        // non-empty.
        statusCheckBox.setActivated(!statusTypes.isEmpty() || !statusReturnTypes.isEmpty());
    }

    @Override
    public Single<Result<PagingBean<MergeTaskItemEntity>>> loadPagingBean(int page, int size, boolean isRefresh) {
        // A refresh clears the carried date, so the header builder treats the first page as having
        // no previous date.
        if(isRefresh) {
            lastDateString = "";
        }

        TimeRange selectedRange = filterModel.getTimeRange();
        TimeRange defaultRange = MergeFilterModel.getDefaultTimeRange();
        // With no range selected, both bounds come from the model's default range.
        long startTime = selectedRange == null ? defaultRange.getStartSecond() : selectedRange.getStartSecond();
        long endTime = selectedRange == null ? defaultRange.getEndSecond() : selectedRange.getEndSecond();
        // The status lists are sent comma-joined, so [1, 3] becomes "1,3" and an empty list
        // becomes "".
        String selectedStatusTypes = TextUtils.join(",", filterModel.getStatusTypes());
        String selectedStatusReturnTypes = TextUtils.join(",", filterModel.getReturnStatusTypes());

        return MergeApiManager.getInstance().getApiService()
                .searchByTime(page, size, 4, startTime, endTime, selectedStatusTypes, selectedStatusReturnTypes)
                .map(result -> {
                    // On strict success, the total is posted as the delivered count. When the
                    // server flags exceedLimit, the two_hundred_plus text is posted instead of the
                    // number.
                    if (result.isStrictSuccess()) {
                        ExpressNumsEntity numsEntity = new ExpressNumsEntity();
                        String totalNum = String.valueOf(result.data.getTotal());
                        numsEntity.setDeliveredNums(result.data.isExceedLimit() ? getString(StringResources.two_hundred_plus) : totalNum);
                        EventBus.getDefault().post(numsEntity);

                        List<MergeTaskItemEntity> itemList = MergeAddressPointUtils.buildItemsWithDateHeaders(result.data.getMergeAddressPointInfoList(), lastDateString);
                        // The item count given to PagingBean includes any date header rows, while
                        // the total is the server's total.
                        PagingBean<MergeTaskItemEntity> pagingBean = new PagingBean<>(itemList.size(), itemList, result.data.getTotal());
                        return new Result<>(pagingBean);
                    } else {
                        // On failure, the server's retcode and message are passed on with null
                        // data.
                        return new Result<>(null, result.retcode, result.message);
                    }
                });
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<MergeTaskItemEntity> pagingBean) {
        // filterModel is final and initialised, so the range is the real condition here. The
        // adapter receives a range only when one is selected.
        if (filterModel != null && filterModel.getTimeRange() != null) {
            adapter.setTimeRange(filterModel.getTimeRange());
        }

        if(!StringCheckUtil.isCollectionEmpty(pagingBean.finalList)) {
            int lastIndex = pagingBean.finalList.size() - 1;
            // The date of the last row in finalList is kept for the next loadPagingBean call. The
            // cast requires that row to be a MergeAddressPointInfo.
            lastDateString = ((MergeAddressPointInfo) pagingBean.finalList.get(lastIndex)).getDateString();
        }
    }
}
