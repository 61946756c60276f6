/*
 * Shows a paged, filterable list of grab-transfer requests, while subclasses supply the network
 * call, a transfer type and whether the scan button shows. initView builds the row adapter and
 * paging helper, then the status and date filters. Each filter change writes to filterModel and
 * calls refreshPaging, which makes fetchPagingResp build a request from filterModel, call
 * requestTransferList and map the reply into a page. Each reply also posts the task total on the
 * EventBus. dropdownManager is only set in initFilterViews, so selectStatus and
 * onDateRangeSelected must not run before it.
 */
package com.dalveren.spx.delivery.ui.fragment.transfer.grab;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.sc.common.widget.dropdown.DateDropdownItem;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.transfer.grab.GetGrabTransferListReq;
import com.dalveren.spx.delivery.bean.transfer.grab.GetGrabTransferListResp;
import com.dalveren.spx.delivery.constant.GrabTransferStatus;
import com.dalveren.spx.delivery.databinding.DeliveryFragmentGrabTransferListBinding;
import com.dalveren.spx.delivery.databinding.DeliveryItemGrabTransferRequestBinding;
import com.dalveren.spx.delivery.event.GrabTransferUpdateEvent;
import com.dalveren.spx.delivery.model.TimeRangeFilter;
import com.dalveren.spx.delivery.ui.activity.transfer.grab.GrabTransferDetailActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.grab.GrabTransferScanActivity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseGrabTransferRequestListFragment
    extends BaseViewBindingPagingFragment<GetGrabTransferListResp.TransferTaskItem, DeliveryFragmentGrabTransferListBinding> {

    /**
     * Holds the status and date dropdowns; every filter pick and every mask tap closes it with
     * close(true).
     */
    public DropdownController2 dropdownManager;
    /**
     * Shared filter state: the handlers write the time range and status id here, and
     * fetchPagingResp reads them for each page request.
     */
    public final TimeRangeFilter filterModel = new TimeRangeFilter();
    public SelectTimeView selectTimeView;

    @Override
    public void initView() {
        super.initView();
        getBinding().clScan.setVisibility(isScanButtonVisible() ? View.VISIBLE : View.GONE);
        getBinding().clScan.setOnClickListener(view -> GrabTransferScanActivity.start(view.getContext()));
        // The transfer type is set before paging starts, so the first rows already show the right
        // party (transferor or receiver).
        TransferItemAdapter adapter = new TransferItemAdapter();
        adapter.setTransferType(getTransferType());
        initPagingHelper(getBinding().swipeRefreshLayout, getBinding().recyclerView, adapter);
        // Runs after the paging helper exists. It inflates a ViewStub, which Android allows only
        // once per stub, so initView must not run twice on the same binding.
        initFilterViews();
    }

    /**
     * Sends the count as a string in an ExpressNumsEntity to any EventBus subscriber.
     */
    public final void postTransferNum(int num) {
        ExpressNumsEntity expressNumsEntity = new ExpressNumsEntity();
        expressNumsEntity.setTransferNum(String.valueOf(num));
        EventBus.getDefault().post(expressNumsEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent updateEvent) {
        // Only GrabTransferUpdateEvent is handled. It re-enables load-more and does not reload;
        // reloading happens in onResume.
        if (updateEvent instanceof GrabTransferUpdateEvent) {
            Logger2.debug("test event", "onMessageEvent: GrabTransferUpdateEvent");
            setLoadMoreEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one with the current filter on every resume, including on return from the
        // scan or detail screens.
        refreshPaging();
    }

    @Override
    public Single<Result<PagingResp<GetGrabTransferListResp.TransferTaskItem>>> fetchPagingResp(int page,
        int pageSize, boolean isRefresh) {
        // Start and end come from filterModel in seconds; page and pageSize pass through
        // unchanged.
        GetGrabTransferListReq req = new GetGrabTransferListReq(filterModel.getStartSecond(),
            filterModel.getEndSecond(), page, pageSize);

        // Status id 0 is the "all status" entry built in buildStatusOptions.
        req.setTaskStatus(filterModel.getSelectionType());

        return requestTransferList(req).flatMap(listResult -> {
            // Posted for every reply, before the success check: a reply with null data posts 0,
            // and a non-strict reply with data still posts its total.
            postTransferNum(listResult.data == null ? 0 : listResult.data.getTotal());
            // Success with a list, e.g. total 25 and 10 items on page 1, gives
            // PagingResp(pageSize, 25, 1, items). A failure or an empty list becomes an empty page
            // with total 0, not an error result.
            if (listResult.isStrictSuccess()
                && !StringCheckUtil.isCollectionEmpty(listResult.data.getTaskList())) {
                return Single.just(new Result<>(new PagingResp<>(pageSize, listResult.data.getTotal(), page,
                    listResult.data.getTaskList())));
            } else {
                return Single.just(new Result<>(new PagingResp<>(pageSize, 0, page, null)));
            }
        });
    }

    /**
     * @param req 请求转运申请列表的参数
     * @return 请求到的转运申请列表结果，如果请求不抛出异常
     */
    public abstract Single<Result<GetGrabTransferListResp>> requestTransferList(GetGrabTransferListReq req);

    /**
     * 1 makes rows show transferor info and any other value shows receiver info. It is also passed
     * to the detail screen.
     */
    public abstract int getTransferType();

    public abstract boolean isScanButtonVisible();

    /**
     * Inflates the filter panel (mask, two anchor containers, time picker, status grid) and builds
     * one dropdown with a status item and a date item. Each item is anchored to its own container
     * and they share the mask.
     */
    public final void initFilterViews() {
        View view = getBinding().viewStubDbv.inflate();
        View maskView = view.findViewById(ViewIds.view_mask);
        FrameLayout statusContainer = view.findViewById(ViewIds.status_container);
        FrameLayout dateContainer = view.findViewById(ViewIds.date_container);

        DropdownController2.Builder builder = DropdownController2.builder();
        builder.setMaskView(maskView);

        builder.addItem(new DropdownController(getBinding().cbStatus, getBinding().bgStatus),
            new DropdownAnchor(statusContainer));
        builder.addItem(new DateDropdownItem(getBinding().cbSelectTime, getBinding().bgSelectTime,
                DrawableRes2.base_selector_bg_new_radio),
            new DropdownAnchor(dateContainer));

        dropdownManager = builder.build();

        maskView.setOnClickListener(v -> dropdownManager.close(true));
        // The date button starts with the label of filterModel's initial range.
        getBinding().cbSelectTime.setText(filterModel.getDisplayText(getContext()));

        selectTimeView = view.findViewById(ViewIds.select_time_view);
        // The picker cannot return an empty range, and setRangeFromNow limits the dates it offers
        // relative to now.
        selectTimeView.setCanSelectEmpty(false);
        selectTimeView.resetCalendar();
        selectTimeView.setRangeFromNow(0, 3, 0, 0, 0, 0);
        selectTimeView.setOnTimeSelectListener(
            (startDate, endDate, isEmptyRange) -> onDateRangeSelected(startDate, endDate));
        // Reset uses filterModel.getCalendar() as both ends, which gives a single-day range.
        selectTimeView.setOnTimeResetListener(() -> onDateRangeSelected(filterModel.getCalendar(),
            filterModel.getCalendar()));

        RecyclerView rvStatus = view.findViewById(ViewIds.rv_status);
        rvStatus.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Position 0 is pre-checked, which is the "all status" entry.
        StatusFilterAdapter2 statusAdapter = new StatusFilterAdapter2(buildStatusOptions(), 0);
        statusAdapter.setOnCheckedChangeListener((model, position) -> {
            if (model != null) {
                // model.first is the status id that goes to the request filter.
                selectStatus(model.first);
            }
        });
        rvStatus.setAdapter(statusAdapter);
    }

    /**
     * Ignores the pick if either end is null. Otherwise it covers whole days: picking the same day
     * twice runs from that day's start second to its end second.
     */
    public final void onDateRangeSelected(@Nullable CalendarBean startDate, @Nullable CalendarBean endDate) {
        if (startDate == null || endDate == null) return;

        TimeRange timeRange = new TimeRange(CommonUtils.getDayStartSeconds(startDate.getTimeInMillis()),
            CommonUtils.getDayEndSeconds(endDate.getTimeInMillis()), false);
        filterModel.setTimeRange(timeRange);
        getBinding().cbSelectTime.setText(filterModel.getDisplayText(getContext()));

        // The dropdown closes before the reload, so the list refresh is visible.
        dropdownManager.close(true);
        refreshPaging();
    }

    /**
     * Entry 0 is "all status" with id 0, followed by each GrabTransferStatus in enum order. The
     * list order is the grid position order used by the status adapter.
     */
    public final List<Pair<Integer, String>> buildStatusOptions() {
        List<Pair<Integer, String>> options = new ArrayList<>();
        options.add(new Pair<>(0, getString(DeliveryStringIds.all_status)));
        for (GrabTransferStatus status : GrabTransferStatus.values()) {
            options.add(new Pair<>(status.getStatusId(), getString(status.getStatusDescRes())));
        }
        return options;
    }

    /**
     * Stores the id and then restyles the status button: id 0 gets equal small margins and the
     * default selector background, any other id gets larger top and bottom margins and the checked
     * background.
     */
    public final void selectStatus(int status) {
        Logger2.debug("test select status," + "new status:" + status);
        filterModel.setSelectionType(status);
        GrabTransferStatus grabTransferStatus = GrabTransferStatus.getStatus(status);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinding().bgStatus.getLayoutParams();
        if(status == 0) {
            layoutParams.rightMargin = getResources()
                .getDimensionPixelSize(DimenRes.space_0_5);
            layoutParams.bottomMargin = getResources()
                .getDimensionPixelSize(DimenRes.space_0_5);
            layoutParams.topMargin = getResources()
                .getDimensionPixelSize(DimenRes.space_0_5);
            layoutParams.leftMargin = getResources()
                .getDimensionPixelSize(DimenRes.space_0_5);
            getBinding().bgStatus.setLayoutParams(layoutParams);
            getBinding().bgStatus.setBackgroundResource(DrawableRes2.base_selector_bg_new_radio);
        }else {
            layoutParams.rightMargin = getResources()
                .getDimensionPixelSize(DimenRes.space_0_5);
            layoutParams.bottomMargin = getResources()
                .getDimensionPixelSize(DimenRes.space_8);
            layoutParams.topMargin = getResources()
                .getDimensionPixelSize(DimenRes.space_8);
            layoutParams.leftMargin = getResources()
                .getDimensionPixelSize(DimenRes.space_0_5);
            getBinding().bgStatus.setBackgroundResource(DrawableRes2.bg_new_radio_checked);
        }
        // Ids with no matching status, including 0, show the default colour and the "all status"
        // label with the button deactivated; a known status shows its label in the brand orange.
        if (grabTransferStatus == null) {
            getBinding().cbStatus
                .setTextColor(ContextCompat.getColor(BaseApplication.getApp(), ColorRes2.driver_mode_default));
            getBinding().cbStatus.setText(DeliveryStringIds.all_status);
            getBinding().cbStatus.setActivated(false);
        } else {
            getBinding().cbStatus
                .setTextColor(ContextCompat.getColor(BaseApplication.getApp(), ColorRes2.orange_brand));
            getBinding().cbStatus.setText(grabTransferStatus.getStatusDescRes());
            getBinding().cbStatus.setActivated(true);
        }
        // Closes the dropdown and reloads page one with the new status.
        dropdownManager.close(true);
        refreshPaging();
    }

    /**
     * Single-choice grid of (status id, label) pairs. Each cell's checked state comes from the
     * CheckedItem and its text from the pair's label.
     */
    public static class StatusFilterAdapter2 extends SingleChoiceAdapter<Pair<Integer, String>> {

        public StatusFilterAdapter2(List<Pair<Integer, String>> dataList, int checkedPosition) {
            super(LayoutIds.item_new_radio, dataList, checkedPosition);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CheckedItem<Pair<Integer, String>> model) {
            if (model == null) {
                return;
            }
            CompoundButton checkBox = getCheckBox(holder);
            checkBox.setChecked(model.isCurrentChecked());
            checkBox.setText(model.getModel().second);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder holder) {
            return holder.getView(ViewIds.compound_button);
        }
    }

    /**
     * Binds each transfer task to a row with order count, counterpart info, requested time and a
     * status badge.
     */
    public static class TransferItemAdapter
        extends BaseViewBindingAdapter<GetGrabTransferListResp.TransferTaskItem, DeliveryItemGrabTransferRequestBinding> {

        /**
         * Defaults to 1 until initView calls setTransferType with the subclass value.
         */
        public int transferType = 1;

        @Override
        public void convert(@NonNull BaseViewHolder holder, @NonNull DeliveryItemGrabTransferRequestBinding binding,
            GetGrabTransferListResp.TransferTaskItem item) {
            if (item == null) {
                return;
            }
            binding.tvOrderCount.setText(item.getOrderNumStr(mContext));
            binding.tvDriverInfo
                .setText(transferType == 1 ? item.getTransferorInfoStr(mContext) : item.getReceiverInfoStr(mContext));
            binding.tvRequestedTime.setText(item.getRequestedTimeStr(mContext));

            GrabTransferStatus grabTransferStatus = GrabTransferStatus.getStatus(item.getTaskStatus());
            // The badge is hidden for a status id that GrabTransferStatus does not recognise.
            if (grabTransferStatus == null) {
                binding.tvGrabTransferRequestStatus.setVisibility(View.GONE);
            } else {
                binding.tvGrabTransferRequestStatus.setVisibility(View.VISIBLE);
                binding.tvGrabTransferRequestStatus.setText(grabTransferStatus.getStatusDescRes());
                binding.tvGrabTransferRequestStatus.setTextColor(grabTransferStatus.getItemTextColor(mContext));
                binding.tvGrabTransferRequestStatus.setBackgroundResource(grabTransferStatus.getItemBackground());
            }

            // Opens the detail screen with the task's status, this list's transfer type and the
            // task id.
            holder.itemView.setOnClickListener(view -> GrabTransferDetailActivity
                .start(mContext, item.getTaskStatus(), transferType, item.getTransferTaskId()));
        }

        public void setTransferType(int transferType) {
            this.transferType = transferType;
        }
    }

}
