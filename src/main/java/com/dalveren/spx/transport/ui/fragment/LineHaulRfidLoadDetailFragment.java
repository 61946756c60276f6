/*
 * Shows a paged list of RFID scan items for one trip station and drives the follow-up actions from
 * its bottom buttons. onCreate reads the station, remove flag and page type from the arguments,
 * gets the activity-scoped shared view model and builds the adapter; initView then wires the
 * optional station filter header, the paging helper and the two buttons. Each page goes through
 * fetchPagingResp, which picks an endpoint from page type, origin position and the remove flag.
 * For page type 1 at an origin station, loadPagingWithStations also fetches per-station counts on
 * forced refreshes into stationBriefs, which onSuccess pushes into the filter header. Unfiltered
 * totals go to updateTabCount, which publishes them to the shared view model and keeps loadCount
 * for the load dialog text.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.ActivityUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.HeaderFloatingFilter;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.report.OperationInfoParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.transport.bean.LineHaulTagInfo;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBriefBean;
import com.dalveren.spx.transport.bean.rfid.LineHaulLoadAllParams;
import com.dalveren.spx.transport.bean.rfid.LineHaulRfidStationBriefBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanToInfoBean;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.databinding.LhFragmentRfidLoadUnloadDetailBinding;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.activity.LineHaulCheckListActivity;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripToSignatureActivity;
import com.dalveren.spx.transport.ui.adapter.TripStationFilterAdapter;
import com.dalveren.spx.transport.ui.adapter.LineHaulTagAdapter;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.utils.CheckPointUtils;
import com.dalveren.spx.transport.viewmodel.LineHaulTripLoadingDetailSharedViewModel;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LineHaulRfidLoadDetailFragment extends BaseViewBindingPagingFragment<RfidScanToInfoBean, LhFragmentRfidLoadUnloadDetailBinding> {

    /**
     * Created in onCreate from the remove flag, origin position and page type, and handed to the
     * paging helper in initView, so initView needs onCreate to have finished normally.
     */
    public RfidLoadDetailAdapter adapter;
    /**
     * Read from the arguments; switches between remove and load endpoints, button labels, the
     * positive dialog message and the activity opened on confirm.
     */
    public boolean isRemove;
    /**
     * Only 1 and 2 are handled; any other value leaves fetchPagingResp returning its placeholder
     * Single.
     */
    public int pageType;
    public TripStationInfoBean stationInfo;
    /**
     * Filled only during forced refreshes in loadPagingWithStations; its first entry is always the
     * "all" option with id -1. Read by position in the filter label callback and copied by
     * getStationBriefs.
     */
    @Nullable
    public List<TripStationLoadDetailBriefBean> stationBriefs;
    /**
     * Holds only the cancelRemoval request; disposed before a new request starts and in
     * onDestroyView, so a late response does not touch a destroyed binding.
     */
    public Disposable disposable;
    /**
     * Scoped to the host activity, so other fragments of the same activity see the counts set
     * through updateTabCount.
     */
    public LineHaulTripLoadingDetailSharedViewModel sharedViewModel;
    /**
     * Last unfiltered total seen for page type 1; it picks message2 over message1 in the load
     * confirmation dialog.
     */
    public int loadCount = 0;

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static LineHaulRfidLoadDetailFragment newInstance(TripStationInfoBean tripStationInfoBean, boolean isRemove, int pageType) {
        LineHaulRfidLoadDetailFragment fragment = new LineHaulRfidLoadDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_trip_station_info_bean", tripStationInfoBean);
        bundle.putBoolean("key_is_remove", isRemove);
        bundle.putInt("key_page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * If the station argument or the activity is missing, it shows an internal error toast,
     * finishes the activity and returns before the adapter is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (getArguments() != null) {
            stationInfo = (TripStationInfoBean) getArguments().getSerializable("key_trip_station_info_bean");
            if (stationInfo == null || activity == null) {
                ToastUtils.showShortToast(StringResourceIds.internal_error);
                ActivityUtils.finish(getActivity());
                return;
            }
            // Missing keys read back as false and 0, and 0 is neither page type handled below.
            isRemove = getArguments().getBoolean("key_is_remove");
            pageType = getArguments().getInt("key_page_type");
            // Keyed on the activity rather than the fragment, so the model outlives this fragment
            // and is shared with siblings.
            sharedViewModel = (new ViewModelProvider(activity)).get(LineHaulTripLoadingDetailSharedViewModel.class);
            Logger.info("[LineHaulRfidLoadDetailFragment] selected station: " + stationInfo);
        }
        // The remove flag becomes the adapter's receiver mode and the origin-position check
        // becomes its first-station flag.
        adapter = new RfidLoadDetailAdapter(isRemove, TripStationUtils.isOriginPosition(stationInfo.getPositionType()), pageType);
    }

    @Override
    public void initView() {
        super.initView();
        TripStationFilterAdapter tripStationFilterAdapter = new TripStationFilterAdapter();
        // The 0 and 1 arguments are Flexbox's row direction and wrap mode, so filter chips flow
        // left to right and wrap onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), 0, 1);
        // Picking a tab clears the old rows before refreshing, so items of the previous station
        // never mix with the new filter's first page.
        createBinding().headerFloatingFilter.setup(flexboxLayoutManager, tripStationFilterAdapter, (tab) -> {
            adapter.setNewData(Collections.emptyList());
            refreshPaging();
        }, (filterId, filterPosition, filterString, view) -> {
            // The label callback indexes stationBriefs by position and returns an empty string
            // while briefs are not loaded yet or the position is out of range.
            if (this.stationBriefs != null && filterPosition >= 0 && filterPosition < this.stationBriefs.size()) {
                return TripStationUtils.setUnloadedStationText(this.stationBriefs.get(filterPosition), view);
            }
            return "";
        });

        // The filter is shown under the same condition that makes fetchPagingResp use
        // loadPagingWithStations, the only path that fills stationBriefs; otherwise the header is
        // hidden and the list's margins are zeroed so no gap is left where it was.
        if (this.pageType == 1 && TripStationUtils.isOriginPosition(stationInfo.getPositionType())) {
            createBinding().headerFloatingFilter.setVisibility(View.VISIBLE);
        } else {
            createBinding().headerFloatingFilter.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) createBinding().recyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            createBinding().recyclerView.setLayoutParams(layoutParams);
        }

        initPagingHelper(createBinding().swipeRefreshLayout, createBinding().recyclerView, adapter);

        // Trip status check and station status check hide both buttons; otherwise the remove flag
        // and origin position decide which buttons show and how the positive one is labelled.
        if (CheckPointUtils.isTripStatusB(stationInfo.getTripStatus()) || TripStationUtils.isCategory99(stationInfo.getStationStatus())) {
            createBinding().buttonLayout.setVisibility(View.GONE);
        } else {
            // In remove mode the negative button shows only for page type 1, and the positive
            // button leads to signing.
            if (isRemove) {
                if (pageType == 2)
                    createBinding().negativeText.setVisibility(View.GONE);
                else if (pageType == 1)
                    createBinding().negativeText.setVisibility(View.VISIBLE);
                createBinding().positiveText.setText(StringResourceIds.lh_trip_to_sign);

            } else {
                // In load mode an origin station has no buttons; other stations get only the
                // positive "to load" button.
                if (TripStationUtils.isOriginPosition(stationInfo.getPositionType())) {
                    createBinding().buttonLayout.setVisibility(View.GONE);
                } else {
                    createBinding().negativeText.setVisibility(View.GONE);
                    createBinding().positiveText.setText(StringResourceIds.lh_trip_to_load);
                }
            }
        }
        // Runs after the branches above, so a trip status of 30 or 40 hides the positive button
        // whatever they decided.
        if (stationInfo.getTripStatus() == 30 || stationInfo.getTripStatus() == 40) {
            createBinding().positiveText.setVisibility(View.GONE);
        }

        // The negative button asks for confirmation in a non-cancelable dialog; only the confirm
        // button starts cancelRemoval.
        createBinding().negativeText.setOnClickListener(v -> {
            FluentDialog builder = new FluentDialog(getContext(), LayoutRes2.dialog_notify_normal_new)
                    .setText(ViewIds.tv_title, StringResourceIds.title_notification)
                    .setText(ViewIds.tv_message, StringResourceIds.lh_remove_scan_cancel_notification_message)
                    .setText(ViewIds.tv_button2, StringResourceIds.confirm)
                    .setTextColorById(ViewIds.tv_button2, ColorRes2.common_font_EE4D2D)
                    .setText(ViewIds.tv_button3, StringResourceIds.cancel)
                    .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                    .setViewVisibility(ViewIds.tv_confirm, View.GONE)
                    .setViewVisibility(ViewIds.tv_button2, View.VISIBLE)
                    .setViewVisibility(ViewIds.divider3, View.VISIBLE)
                    .setViewVisibility(ViewIds.tv_button3, View.VISIBLE);
            builder.setViewClickListener(ViewIds.tv_button2, (v1) -> cancelRemoval(new ArrayList<>()))
                    .setViewClickListener(ViewIds.tv_button3, null);
            builder.setCancelable(false);
            builder.show();
        });

        createBinding().positiveText.setOnClickListener(v -> {
            // Remove mode always uses the sign message; in load mode, for example, a loadCount of
            // 3 picks message2 and a loadCount of 0 picks message1.
            int tipsId = isRemove
                    ? StringResourceIds.lh_remove_scan_to_sign_notification_message
                    : loadCount > 0 ? StringResourceIds.lh_load_scan_to_load_notification_message2
                    : StringResourceIds.lh_load_scan_to_load_notification_message1;
            FluentDialog builder = new FluentDialog(getContext(), LayoutRes2.dialog_notify_normal_new)
                    .setText(ViewIds.tv_title, StringResourceIds.title_notification)
                    .setText(ViewIds.tv_message, tipsId)
                    .setText(ViewIds.tv_button2, StringResourceIds.confirm)
                    .setTextColorById(ViewIds.tv_button2, ColorRes2.common_font_EE4D2D)
                    .setText(ViewIds.tv_button3, StringResourceIds.cancel)
                    .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                    .setViewVisibility(ViewIds.tv_confirm, View.GONE)
                    .setViewVisibility(ViewIds.tv_button2, View.VISIBLE)
                    .setViewVisibility(ViewIds.divider3, View.VISIBLE)
                    .setViewVisibility(ViewIds.tv_button3, View.VISIBLE);
            // Confirm opens the signature screen in remove mode and the check list screen in load
            // mode, both given the same station.
            builder.setViewClickListener(ViewIds.tv_button2, (v1) -> {
                if (isRemove) {
                    LineHaulTripToSignatureActivity.launch(getContext(), stationInfo);
                } else {
                    LineHaulCheckListActivity.start(getContext(), stationInfo);
                }
            }).setViewClickListener(ViewIds.tv_button3, null);
            builder.setCancelable(false);
            builder.show();
        });
        // remove按钮默认禁用，有数据时启用
        createBinding().negativeText.setEnabled(false);
    }

    /**
     * Cancels removals for the trip and station; the current filter id is sent as the sequence, so
     * filter 5 sends 5 and no filter or the "all" entry (-1) sends null.
     */
    @SuppressLint("AutoDispose")
    public final void cancelRemoval(@NonNull List<String> list) {
        // A request still pending from an earlier tap is disposed first, so only one cancel call
        // is in flight.
        DisposableUtils.dispose(this.disposable);
        setLoadingVisible(true);
        HeaderFloatingFilter.FilterItem currentData = createBinding().headerFloatingFilter.getCurrentFilterData();
        int filterId = currentData == null ? -1 : currentData.getIntId();
        @Nullable Integer sequence = filterId == -1 ? null : filterId;
        this.disposable = TransportNetwork.getInstance().getService().batchLoadAll(
                LineHaulLoadAllParams.newCancelRemovalParams(stationInfo.getTripId(), 4, stationInfo.getSequenceNumber(), sequence)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnEvent((r, t) -> {
            setLoadingVisible(false);
            createBinding().headerFloatingFilter.resetFilter();
            getPagingHelper().refresh();
            EventBus.getDefault().post(new CodeToggleEvent(1000, true));
        }).subscribe((result) -> {
            // Only a strict success shows the success toast; any other result shows the server's
            // own result toast.
            if (result.isStrictSuccess()) {
                ToastUtils.showShortToast(getContext().getString(StringResourceIds.lh_cancel_successfully));
            } else {
                ToastUtils.showResultToast(DrawableRes2.ic_subtract, result);
            }
        }, (throwable) -> ApiErrorHelper.handleThrowable(throwable, true));
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps the doOnEvent callback from reaching the binding after the view is
        // gone.
        super.onDestroyView();
        DisposableUtils.dispose(this.disposable);
    }

    /**
     * Picks the request for the current page from page type, origin position and the remove flag,
     * then updates the tab count from it.
     */
    @Override
    public Single<Result<PagingResp<RfidScanToInfoBean>>> fetchPagingResp(int pageNumber, int pageSize, boolean forceFetch) {
        // Despite its name, this holds the trip id, and it is the value passed as the trip
        // argument below.
        long tripStationId = stationInfo.getTripId();
        HeaderFloatingFilter.FilterItem currentData = createBinding().headerFloatingFilter.getCurrentFilterData();
        // No filter selected is treated the same as the "all" option: both give -1.
        int filterId = currentData == null ? -1 : currentData.getIntId();
        Logger.debug("getPagingResp filter string: " + filterId);
        // Placeholder returned only when pageType is neither 1 nor 2.
        Single<Result<PagingResp<RfidScanToInfoBean>>> load = Single.just(new Result<>(null));
        int tripLoadDirection = TripStationUtils.getLoadDirection(stationInfo, isRemove);
        if (pageType == 1) {
            if (TripStationUtils.isOriginPosition(stationInfo.getPositionType())) {
                load = loadPagingWithStations(filterId, pageNumber, pageSize, forceFetch);
            } else {
                // Non-origin load pages wrap each ToInfoBean into a RfidScanToInfoBean and rebuild
                // the PagingResp with the server's count, total and page number.
                load = TransportNetwork.getInstance().getService().getLoadingList(
                        pageNumber,
                        pageSize,
                        tripStationId,
                        stationInfo.getSequenceNumber(),
                        OperationInfoParams.currentDeviceType()
                ).map(result -> {
                    if (result.isStrictSuccess()) {
                        List<ToInfoBean> toInfoBeanList = result.data.getList();
                        List<RfidScanToInfoBean> list = new ArrayList<>();
                        for (ToInfoBean toInfoBean : toInfoBeanList) {
                            list.add(new RfidScanToInfoBean(toInfoBean));
                        }

                        PagingResp pagingResp = new PagingResp(result.data.getCount(), result.data.getTotal(), result.data.getPageNumber(), list);
                        return new Result<>(pagingResp);
                    }
                    // A failure keeps the server's retcode and message with an empty PagingResp,
                    // so the paging helper still gets the error.
                    return new Result<>(new PagingResp(), result.retcode, result.message);
                });
            }
        } else if (pageType == 2) {
            // Scan records for page type 2 pass the page type itself as the last argument, while
            // fetchScanPage passes 1 for the same call.
            load = TransportNetwork.getInstance().getService().getScanRecordList(
                    pageNumber,
                    pageSize,
                    tripStationId,
                    tripLoadDirection,
                    stationInfo.getSequenceNumber(),
                    pageType
            );
        }
        // The tab count follows only unfiltered pages, so picking one station does not shrink the
        // badge; an "all" page with total 42 publishes 42, a filtered one publishes nothing.
        return load.doOnSuccess((result) -> {
            if (filterId == -1) {
                updateTabCount(result.data.getTotal());
            }
        });
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<RfidScanToInfoBean> builder) {
        // Sets the layout the paging helper shows when a page comes back with no rows.
        builder.setLayoutResId(LayoutRes2.layout_empty_view_white);
    }

    @Override
    public void onSuccess(@NonNull PagingType refreshType, @NonNull PagingBean<RfidScanToInfoBean> fetchedResult) {
        // Base handling runs first so the adapter already holds the new rows when its size is
        // checked below.
        super.onSuccess(refreshType, fetchedResult);
        if (isRemove) {
            // Enables the remove button, disabled by default in initView, only once the list has
            // at least one row, and disables it again when a refresh empties it.
            createBinding().negativeText.setEnabled(!adapter.getData().isEmpty());
        }

        // Filter items are replaced only on forced refreshes, the same refreshes in which
        // loadPagingWithStations reloads stationBriefs.
        if (refreshType.isForceFetch()) {
            createBinding().headerFloatingFilter.setFilterItems(getStationBriefs());
        }
    }

    /**
     * Returns a copy so the header never holds the fragment's own list; it is empty until briefs
     * have loaded. The copy compiles into a FilterItem list only because
     * TripStationLoadDetailBriefBean is a FilterItem.
     */
    public final List<HeaderFloatingFilter.FilterItem> getStationBriefs() {
        if (stationBriefs == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(stationBriefs);
    }

    /**
     * 先请求列表，强制刷新时再请求站点信息接口
     *
     * @param filterId     filterId
     * @param pageNumber   pageNumber
     * @param pageSize     pageSize
     * @param forceFetch   forceFetch
     * @return Single<Result < PagingResp < RfidScanToInfoBean>>>
     */
    public final Single<Result<PagingResp<RfidScanToInfoBean>>> loadPagingWithStations(int filterId, int pageNumber, int pageSize, boolean forceFetch) {
        // The "all" option's count is the page total only when unfiltered; for example total 120
        // with filter -1 gives "all (120)", while a station filter gives 0 for it.
        return fetchScanPage(filterId, pageNumber, pageSize).flatMap(result -> {
            if (result.isStrictSuccess()) {
                int total = 0;
                if (filterId == -1) {
                    total = result.data.getTotal();
                }
                List<RfidScanToInfoBean> list = result.data.getList();
                // Count is the size of this page's list, used as the count of the rebuilt
                // PagingResp.
                int count = list.size();
                if (forceFetch) {
                    int finalTotal = total;
                    // Remove mode gets station counts from countByUnload and load mode from
                    // getLoadDetailGroupedByUnload; both replace stationBriefs before the list
                    // page is returned.
                    if (isRemove) {
                        return TransportNetwork.getInstance().getService()
                                .countByUnload(stationInfo.getTripId(), TripStationUtils.getLoadDirection(stationInfo, isRemove), stationInfo.getSequenceNumber(), 1)
                                .map(briefResult -> {
                                    if (briefResult.isStrictSuccess()) {
                                        this.stationBriefs = buildStationBriefsFromRfid(finalTotal, briefResult.data.getTripStationLoadDetailBriefBeans());
                                        PagingResp pagingResp = new PagingResp(count, result.data.getTotal(), pageNumber, list);
                                        // Code 0 is passed explicitly with the rebuilt page of
                                        // rows.
                                        return new Result<>(pagingResp, 0);
                                    }
                                    // A failed counts request discards the list page it followed
                                    // and returns null data with the counts request's own code and
                                    // message.
                                    return new Result<>(null, briefResult.retcode, briefResult.message);
                                });
                    } else {
                        return TransportNetwork.getInstance().getService()
                                .getLoadDetailGroupedByUnload(stationInfo.getTripId(), stationInfo.getSequenceNumber())
                                .map(briefResult -> {
                                    if (briefResult.isStrictSuccess()) {
                                        this.stationBriefs = prependAllStationOption(finalTotal, briefResult.data.getTripStationLoadDetailBriefBeans());
                                        PagingResp pagingResp = new PagingResp(count, result.data.getTotal(), pageNumber, list);
                                        return new Result<PagingResp<RfidScanToInfoBean>>(pagingResp, 0);
                                    }
                                    return new Result<PagingResp<RfidScanToInfoBean>>(null, briefResult.retcode, briefResult.message);
                                });
                    }

                } else {
                    // 非强制刷新时不请求站点信息接口
                    return Single.just(result);
                }
            }
            // A failed list request still returns a PagingResp, with no rows and total 0, carrying
            // the original code and message.
            PagingResp pagingResp = new PagingResp(pageSize, 0, pageNumber, null);
            return Single.just(new Result<>(pagingResp, result.retcode, result.message));
        });
    }

    /**
     * 如果索引是-1（全部），请求全部列表，否则，请求指定站点列表
     *
     * @param filterId   filterId
     * @param pageNumber pageNumber
     * @param pageSize   pageSize
     * @return Single<Result < PagingResp < RfidScanToInfoBean>>>
     */
    public final Single<Result<PagingResp<RfidScanToInfoBean>>> fetchScanPage(int filterId, int pageNumber, int pageSize) {
        // Four cases: remove mode reads scan records, for all stations or by unload station; load
        // mode reads ToInfo pages, by station sequence or by filter id.
        if (isRemove) {
            // In remove mode both calls pass 1 as the page-type argument, whatever this fragment's
            // pageType is.
            if (filterId == -1) {
                // 获取所有站点
                return TransportNetwork.getInstance().getService()
                        .getScanRecordList(
                                pageNumber,
                                pageSize,
                                stationInfo.getTripId(),
                                TripStationUtils.getLoadDirection(stationInfo, isRemove),
                                stationInfo.getSequenceNumber(),
                                1
                        );
            } else {
                // 获取指定站点
                return TransportNetwork.getInstance().getService()
                        .getScanRecordListByUnloadStation(
                                pageNumber,
                                pageSize,
                                stationInfo.getTripId(),
                                TripStationUtils.getLoadDirection(stationInfo, isRemove),
                                stationInfo.getSequenceNumber(),
                                1,
                                filterId
                        );
            }
        } else {
            // queryToInfoPage takes mode 1 with the station's sequence number for all stations,
            // and mode 2 with the filter id in that same slot for one station.
            if (filterId == -1) {
                return TripStationUtils.queryToInfoPage(1, pageNumber, pageSize, stationInfo.getTripId(), stationInfo.getSequenceNumber())
                        .map(response -> {
                            // A successful page is converted item by item into RfidScanToInfoBean
                            // and keeps the server's count, total and page number.
                            if (response.isStrictSuccess()) {
                                List<ToInfoBean> toInfoBeans = response.data.getList();
                                List<RfidScanToInfoBean> result = new ArrayList<>();
                                for (ToInfoBean bean : toInfoBeans) {
                                    result.add(new RfidScanToInfoBean(bean));
                                }
                                return new Result<>(new PagingResp(response.data.getCount(), response.data.getTotal(), response.data.getPageNumber(), result));
                            }
                            // A failure returns an empty PagingResp with the server's code and
                            // message.
                            return new Result<>(new PagingResp(), response.retcode, response.message);
                        });
            } else {
                return TripStationUtils.queryToInfoPage(2, pageNumber, pageSize, stationInfo.getTripId(), filterId)
                        .map(response -> {
                            if (response.isStrictSuccess()) {
                                List<ToInfoBean> toInfoBeans = response.data.getList();
                                List<RfidScanToInfoBean> result = new ArrayList<>();
                                for (ToInfoBean bean : toInfoBeans) {
                                    result.add(new RfidScanToInfoBean(bean));
                                }
                                return new Result<>(new PagingResp(response.data.getCount(), response.data.getTotal(), response.data.getPageNumber(), result));
                            }
                            return new Result<>(new PagingResp(), response.retcode, response.message);
                        });
            }
        }
    }

    /**
     * For page type 1 the quantity becomes the success total and also loadCount; for page type 2
     * it becomes the fail total; for example quantity 7 sets "7". The other fields of the new
     * model are left unset, and it is published on every call.
     */
    public final void updateTabCount(int quantity) {
        Logger.info("updateTabCount quantity = " + quantity);
        RfidScanPagingRespToInfoBean model = new RfidScanPagingRespToInfoBean();
        if (pageType == 1) {
            model.setTotalSuccessQuantity(String.valueOf(quantity));
            loadCount = quantity;
        } else if (pageType == 2) {
            model.setTotalFailQuantity(String.valueOf(quantity));
        }
        sharedViewModel.setRfidScanResult(model);
    }

    /**
     * Binds one scan item per row; the text shown depends on the page type and the two station
     * flags given at construction.
     */
    public static class RfidLoadDetailAdapter extends BaseQuickAdapter<RfidScanToInfoBean, BaseViewHolder> {
        public boolean isReceiverMode;
        public boolean isFirstStation;
        public int pageType;

        /**
         * Receiver mode comes from the fragment's remove flag and first station from the
         * origin-position check.
         */
        public RfidLoadDetailAdapter(boolean isReceiverMode, boolean isFirstStation, int pageType) {
            super(LayoutRes2.item_lh_rfid_load_detail);
            this.isReceiverMode = isReceiverMode;
            this.isFirstStation = isFirstStation;
            this.pageType = pageType;
        }

        @Override
        @SuppressLint("StringFormatInvalid")
        public void convert(@NonNull BaseViewHolder holder, RfidScanToInfoBean entity) {
            // The parcel number is preferred and the scan number is shown only when the parcel
            // number is empty.
            holder.setText(ViewIds.tv_lh_to_id, TextUtils.isEmpty(entity.getParcelNumber()) ? entity.getScanNumber() : entity.getParcelNumber());
            // For page type 1 the receiver line shows only in receiver mode and the fail reason is
            // always hidden; setGone with true shows a view and with false hides it.
            if (pageType == 1) {
                if (isReceiverMode) {
                    holder.setText(ViewIds.tv_to_desc, mContext.getString(StringResourceIds.lh_rfid_scan_receiver, entity.getUnLoadStationName()));
                    holder.setGone(ViewIds.tv_to_desc, true);
                } else {
                    holder.setGone(ViewIds.tv_to_desc, false);
                }
                holder.setGone(ViewIds.tv_fail_reason, false);
            } else if (pageType == 2) {
                // For page type 2 a first station names the load station and any other names the
                // unload station; the fail reason with the item's message is always shown.
                String tipsText;
                if (isFirstStation) {
                    tipsText = mContext.getString(StringResourceIds.lh_rfid_unload_scan_first_station, entity.getLoadStationName());
                } else {
                    tipsText = mContext.getString(StringResourceIds.lh_rfid_scan_receiver, entity.getUnLoadStationName());
                }

                holder.setText(ViewIds.tv_to_desc, tipsText);
                holder.setGone(ViewIds.tv_to_desc, true);
                holder.setText(ViewIds.tv_fail_reason, mContext.getString(StringResourceIds.lh_rfid_scan_fail_reason, entity.getMessage()));
                holder.setGone(ViewIds.tv_fail_reason, true);
            }

            // Runs for every row, so a recycled holder never keeps exception views from an earlier
            // item.
            bindExceptionTags(holder, entity);
        }

        /**
         * Returns null for a null or empty input and skips empty tags; if every tag is empty the
         * result is an empty list, which callers treat like null.
         */
        @Nullable
        public final List<LineHaulTagInfo> toTagInfos(List<String> tags) {
            if (StringCheckUtil.isCollectionEmpty(tags)) {
                return null;
            }
            List<LineHaulTagInfo> tagInfos = new ArrayList<>();
            for (String tag : tags) {
                if (!TextUtils.isEmpty(tag)) {
                    tagInfos.add(new LineHaulTagInfo(1, tag));
                }
            }
            return tagInfos;
        }

        public final void bindExceptionTags(@NonNull BaseViewHolder holder, RfidScanToInfoBean bean) {
            // Exception hints exist only for page type 1, so for other types or a null bean the
            // whole container is hidden.
            if (pageType != 1 || bean == null) {
                holder.setGone(ViewIds.cl_unLoad_exception_hint, false);
                return;
            }
            FlowLabelLayout tagLayout = holder.getView(ViewIds.flow_label_layout_unLoad_exception);
            TextView remarkView = holder.getView(ViewIds.tv_remark);
            List<String> unloadTags = bean.getUnLoadExceptionTags();
            List<LineHaulTagInfo> tagInfos = toTagInfos(unloadTags);
            if (!StringCheckUtil.isCollectionEmpty(tagInfos)) {
                tagLayout.setAdapter(new LineHaulTagAdapter(holder.itemView.getContext(), tagInfos));
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            String remark = bean.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                remarkView.setVisibility(View.VISIBLE);
                remarkView.setText(remark);
            } else {
                remarkView.setVisibility(View.GONE);
            }
            // The hint container is shown when either the tag row or the remark is visible, and
            // hidden when both are gone.
            holder.setGone(ViewIds.cl_unLoad_exception_hint, tagLayout.getVisibility() == View.VISIBLE || remarkView.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Changes the given list in place and puts the "all" entry first with id -1, the value the
     * filter uses for no station; a null or empty input gives a list with only that entry.
     */
    public final List<TripStationLoadDetailBriefBean> prependAllStationOption(int total, List<TripStationLoadDetailBriefBean> beans) {
        if (beans == null || beans.isEmpty()) {
            beans = new ArrayList<>();
        }
        String all = AppContextHolder.getString(StringResourceIds.all);
        beans.add(0, new TripStationLoadDetailBriefBean(total, all,-1));
        return beans;
    }

    /**
     * Builds a new list from each station's quantity, name and sequence, then puts the "all" entry
     * with the given total and id -1 in front, so the header always has at least one option.
     */
    public final List<TripStationLoadDetailBriefBean> buildStationBriefsFromRfid(int totalQuantity, List<LineHaulRfidStationBriefBean> beans) {
        if (beans == null || beans.isEmpty()) {
            beans = new ArrayList<>();
        }
        List<TripStationLoadDetailBriefBean> result = new ArrayList<>();
        for (LineHaulRfidStationBriefBean bean : beans) {
            result.add(new TripStationLoadDetailBriefBean(bean.getToQuantity(), bean.getUnloadedStationName(), bean.getUnloadedStationSequence()));
        }
        String all = AppContextHolder.getString(StringResourceIds.all);
        result.add(0, new TripStationLoadDetailBriefBean(totalQuantity, all, -1));
        return result;
    }
}
