/*
 * Shows a paged, checkable list of ToInfoBean rows for one line-haul trip station, for either
 * loading or unloading. The factory methods pack the station bean, a load flag and a page type
 * into the arguments, and onCreate reads them back and gets a view model shared across the
 * activity. The paging helper calls fetchPagingResp, which picks a query from the station
 * position, load flag and page type. At origin stations it also fetches per-destination groups
 * that become filter tabs. The ids of checked rows go to the presenter, either with a remark from
 * a reason dialog or as a removal from the trip; a removal then posts a TabUpdateEvent that leads
 * to a refresh.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.ActivityUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.HeaderFloatingFilter;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.LineHaulPagingResp;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBriefBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;
import com.dalveren.spx.transport.bean.trip.LineHaulUnloadToQuantityBean;
import com.dalveren.spx.transport.contract.TransportRemarkView;
import com.dalveren.spx.transport.contract.presenter.TransportRemarkPresenter;
import com.dalveren.spx.transport.databinding.LhFragmentLoadUnloadDetailBinding;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.adapter.SingleAddRemarkAdapter;
import com.dalveren.spx.transport.ui.adapter.TripStationFilterAdapter;
import com.dalveren.spx.transport.utils.CheckPointUtils;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.utils.UnloadExceptionHelper;
import com.dalveren.spx.transport.viewmodel.LineHaulTripLoadingDetailSharedViewModel;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each row is a CheckedItem wrapping a ToInfoBean. Through TransportRemarkView the presenter
 * reports loading state, reason lists and the outcome of remark and removal calls back to this
 * fragment.
 */
public class LineHaulTripCheckableToLoadDetailFragment
        extends BaseViewBindingPagingFragment<CheckedItem<ToInfoBean>, LhFragmentLoadUnloadDetailBinding> implements TransportRemarkView {
    /**
     * Static hook read by every PatchProxy.proxy call below. Whenever that call reports
     * isSupported, the method returns the proxied result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from tripStationInfo in initView, so it is only valid after onCreate has set that
     * bean.
     */
    public long tripId;
    public int sequenceNumber;
    /**
     * Stays null until the grouped-by-unload request succeeds at an origin station. When set,
     * index 0 is the "all" entry added by prependAllItem, and the filter tab text callback indexes
     * into this list.
     */
    @Nullable
    public List<TripStationLoadDetailBriefBean> loadDetailBriefs;
    public ConstraintLayout bottomBar;
    public CheckBox selectAllCheckBox;
    public TextView submitButton;
    public TextView removeButton;
    /**
     * Read from the arguments in onCreate; initView and every query rely on it being non-null.
     */
    public TripStationInfoBean tripStationInfo;
    /**
     * Scoped to the host activity, so sibling fragments of the same activity get the same instance
     * and see the loading flag, RFID result and unload counts posted here.
     */
    public LineHaulTripLoadingDetailSharedViewModel sharedViewModel;
    public boolean isLoad;
    /**
     * -1 for load instances. For unload instances, 1 makes the adapter show exception tags and
     * hides the submit button, and 1 or 2 choose which unload counts are published.
     */
    public int pageType;
    public final TransportRemarkPresenter presenter = new TransportRemarkPresenter(this);
    public final CheckableToAdapter adapter = new CheckableToAdapter();

    /**
     * Builds a load page. The page type is -1, so the abnormal-page branches never apply.
     */
    public static LineHaulTripCheckableToLoadDetailFragment newLoadInstance(TripStationInfoBean tripStationInfoBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tripStationInfoBean}, null, changeQuickRedirect, true, 3201, new Class[]{TripStationInfoBean.class}, LineHaulTripCheckableToLoadDetailFragment.class);
        if (result.isSupported) {
            return (LineHaulTripCheckableToLoadDetailFragment) result.result;
        }

        return newInstance(tripStationInfoBean, true, -1);
    }

    /**
     * Builds an unload page. The type becomes pageType, which selects the query status and the
     * counts published to the shared view model.
     */
    public static LineHaulTripCheckableToLoadDetailFragment newUnloadInstance(TripStationInfoBean tripStationInfoBean, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tripStationInfoBean, type}, null, changeQuickRedirect, true, 3200, new Class[]{TripStationInfoBean.class, Integer.TYPE}, LineHaulTripCheckableToLoadDetailFragment.class);
        if (result.isSupported) {
            return (LineHaulTripCheckableToLoadDetailFragment) result.result;
        }
        return newInstance(tripStationInfoBean, false, type);
    }

    /**
     * The bean is stored as Serializable under key_trip_station_info_bean, and onCreate reads back
     * the same three keys.
     */
    public static LineHaulTripCheckableToLoadDetailFragment newInstance(TripStationInfoBean tripStationInfoBean, boolean isLoad, int pageType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tripStationInfoBean, isLoad ? (byte) 1 : (byte) 0, pageType}, null, changeQuickRedirect, true, 3202, new Class[]{TripStationInfoBean.class, Boolean.TYPE, Integer.TYPE}, LineHaulTripCheckableToLoadDetailFragment.class);
        if (result.isSupported) {
            return (LineHaulTripCheckableToLoadDetailFragment) result.result;
        }

        LineHaulTripCheckableToLoadDetailFragment fragment = new LineHaulTripCheckableToLoadDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_trip_station_info_bean", tripStationInfoBean);
        args.putBoolean("key_is_load", isLoad);
        args.putInt("key_page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<CheckedItem<ToInfoBean>> builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 3205, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the white empty-state layout when a page returns no rows.
        builder.setLayoutResId(LayoutRes2.layout_empty_view_white);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The binding fields are looked up after super.initView, and tripStationInfo must already
        // hold the bean set in onCreate.
        super.initView();

        bottomBar = createBinding().selectAllLayout;
        selectAllCheckBox = createBinding().selectAllCheckBox;
        submitButton = createBinding().actionText;
        removeButton = createBinding().remarkText;
        SwipeRefreshLayout srl = createBinding().swipeRefreshLayout;
        RecyclerView recyclerView = createBinding().recyclerView;

        tripId = tripStationInfo.getTripId();
        sequenceNumber = tripStationInfo.getSequenceNumber();

        // Submit opens the reason dialog, building it the first time through the presenter.
        submitButton.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3234, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            onSubmitClicked();
        });

        // Remove asks for confirmation before calling the presenter.
        removeButton.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3233, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            showRemoveDialog();
        });

        // The checkbox is read after the click has toggled it, so its new state decides between
        // checking and unchecking every row.
        selectAllCheckBox.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3232, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (selectAllCheckBox.isChecked()) {
                adapter.checkAll();
            } else {
                adapter.uncheckAll();
            }
        });

        // Keeps the selected-count label and the select-all box in step with row clicks.
        // Select-all turns on only when at least one row is checked and the checked count equals
        // the loaded row count, so an empty list leaves it unchecked.
        adapter.setOnMultiCheckedChangeListener((checkedItem, position, isChecked, checkedCount, count) -> {
            if (PatchProxy.proxy(new Object[]{checkedItem, position, isChecked ? (byte) 1 : (byte) 0, checkedCount, count}, this, changeQuickRedirect, false, 3231, new Class[]{ToInfoBean.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            updateSelectedCount(adapter.getCheckedCount());
            boolean shouldCheckAll = checkedCount > 0 && checkedCount == adapter.getData().size();
            selectAllCheckBox.setChecked(shouldCheckAll);
        });
        // updateButtonVisibility sets this visibility again after each paging result.
        removeButton.setVisibility(isLoad ? View.VISIBLE : View.GONE);

        final TripStationFilterAdapter filterAdapter = new TripStationFilterAdapter();
        // Lays the filter tabs out in rows that wrap.
        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        // Selecting a tab clears the select-all state and the current rows before refreshing.
        // Otherwise rows from the previous filter would stay on screen, and the new page would be
        // built already checked, because fetchPagingResp copies the select-all state into each
        // row.
        createBinding().headerFloatingFilter.setup(layoutManager, filterAdapter, tab -> {
            if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 3230, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                return;
            }
            selectAllCheckBox.setChecked(false);
            adapter.setNewData(Collections.emptyList());
            refreshPaging();
        }, (targetType, index, title, textView) -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{targetType, index, title, textView}, this, changeQuickRedirect, false, 3229, new Class[]{Integer.TYPE, Integer.TYPE, String.class, TextView.class}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            if (this.loadDetailBriefs == null || index < 0 || index >= this.loadDetailBriefs.size()) {
                return "";
            }
            return TripStationUtils.setUnloadedStationText(loadDetailBriefs.get(index), textView);
        });
        // Same count and select-all update as above, but it passes the checkedCount given to the
        // callback and reaches the checkbox through the binding.
        adapter.setOnMultiCheckedChangeListener((checkedItem, position, isChecked, checkedCount, count) -> {
            if (PatchProxy.proxy(new Object[]{checkedItem, position, isChecked ? (byte) 1 : (byte) 0, checkedCount, count}, this, changeQuickRedirect, false, 3228, new Class[]{ToInfoBean.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            updateSelectedCount(checkedCount);
            boolean shouldCheckAll = checkedCount > 0 && checkedCount == adapter.getData().size();
            createBinding().selectAllCheckBox.setChecked(shouldCheckAll);
        });
        // The adapter shows unload exception tags only when this value is 1.
        adapter.setExceptionType(pageType);
        // The destination filter header and its spacer are shown only at origin stations;
        // fetchToInfoPage is the only place that reads a filter id.
        if (TripStationUtils.isOriginPosition(tripStationInfo.getPositionType())) {
            createBinding().headerFloatingFilter.setVisibility(View.VISIBLE);
            createBinding().filterSpacer.setVisibility(View.VISIBLE);
        } else {
            createBinding().headerFloatingFilter.setVisibility(View.GONE);
            createBinding().filterSpacer.setVisibility(View.GONE);
        }
        // Paging starts here, and the helper then calls fetchPagingResp for each page.
        initPagingHelper(srl, recyclerView, adapter);
        // With nothing checked yet, this dims and disables both buttons and sets the count label
        // to zero.
        updateSelectedCount(adapter.getCheckedCount());
    }

    @Override
    public void setLoading(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3218, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(isShow);
    }

    @Override
    public void onRemarkAdded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After a remark is saved, all rows are unchecked and select-all is cleared so the next
        // action starts from an empty selection.
        selectAllCheckBox.setChecked(false);
        adapter.uncheckAll();
        setLoadMoreEnabled(true);
    }

    /**
     * Created once in showOnHoldReasons and kept, so later submits reopen the same dialog with the
     * same reasons.
     */
    public FluentDialog dialog;

    /**
     * The last text entered in the reason dialog. Because the dialog is reused, it keeps its value
     * between openings.
     */
    public String remark = "";

    @Override
    public void showOnHoldReasons(List<OnHoldReasonItem> reasonItems) {
        if (PatchProxy.proxy(new Object[]{reasonItems}, this, changeQuickRedirect, false, 3222, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Confirm stays disabled until the reason adapter reports non-empty input.
        dialog = new FluentDialog(getContext(), LayoutRes2.dialog_select_with_edit, -1);

        SingleAddRemarkAdapter reasonAdapter = new SingleAddRemarkAdapter(reasonItems, LanguageUtils.isEnglish());
        reasonAdapter.setOnInputChangedListener(input -> {
            if (PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 3224, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // An empty input disables confirm again, so the presenter is never called from here
            // with an empty remark.
            dialog.setViewEnabled(ViewIds.tv_confirm, !input.isEmpty());
            remark = input;
        });
        RecyclerView recyclerView = dialog.findViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(reasonAdapter);

        // The close icon gets a null listener.
        dialog.setViewClickListener(ViewIds.iv_close, null);

        dialog.setViewClickListener(ViewIds.tv_confirm, (v) -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3223, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The ids are read at confirm time, so rows checked after the dialog was opened are
            // included.
            List<Long> ids = getSelectedToIds();
            presenter.addRemark(ids, remark);
        });

        dialog.setViewEnabled(ViewIds.tv_confirm, false);
        dialog.show();
    }

    public final void onSubmitClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reuses the dialog if it exists; otherwise it asks the presenter to load the reasons.
        if (dialog != null) {
            dialog.show();
        } else {
            presenter.loadOnHoldReasons();
        }
    }

    @Override
    public void onTripRemoved() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run before uncheckAll. After that the checked count would be 0 and the station's
        // loaded quantity would not go down.
        tripStationInfo.decrementLoadedQuantityBy(adapter.getCheckedCount());
        selectAllCheckBox.setChecked(false);
        adapter.uncheckAll();
        // Clears the rows and resets the filter so the refresh triggered by the event below starts
        // with no filter.
        adapter.setNewData(Collections.emptyList());
        createBinding().headerFloatingFilter.reset();
        // Any subscriber gets this event, including onMessageEvent here, which matches event 101
        // with arg -1.
        EventBus.getDefault().post(new TabUpdateEvent(101, -1));
    }

    public final void showRemoveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3206, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Confirmation dialog. Confirm sends the trip id and all checked ids to the presenter;
        // cancel is given a null listener with true.
        new FluentDialog(getContext(), LayoutRes2.lh_dialog_arrive_or_depart_confirm)
                .setTextResource(ViewIds.tv_title, StringResourceIds.lh_trip_notification)
                .setTextResource(ViewIds.tv_content, StringResourceIds.lh_trip_remove_to_content)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
                .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                .setViewClickListener(ViewIds.tv_confirm, (v) -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3227, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The ids are collected when confirm is tapped, not when the dialog is opened.
                    presenter.removeTrip(tripId, getSelectedToIds());
                })
                .setClickListener(ViewIds.tv_cancel, null, true)
                .show();
    }

    @Override
    public void onResult(@NonNull PagingType type, @NonNull PagingBean<CheckedItem<ToInfoBean>> bean) {
        if (PatchProxy.proxy(new Object[]{type, bean}, this, changeQuickRedirect, false, 3211, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The buttons depend on station and trip status, so they are recomputed after every page
        // result.
        updateButtonVisibility();
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3221, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the event posted by onTripRemoved, event 101 with arg -1, is handled.
        if (event instanceof TabUpdateEvent &&
                event.getEvent() == 101 &&
                event.getArg() == -1) {
            // A visible page refreshes at once. A hidden one only turns refresh back on.
            if (isUserVisible()) {
                refreshPaging();
            } else {
                setRefreshEnabled(true);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3203, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        final FragmentActivity activity = getActivity();
        // With no arguments, none of the fields are set.
        if (getArguments() != null) {
            tripStationInfo = (TripStationInfoBean) getArguments().getSerializable("key_trip_station_info_bean");
            // A missing bean or a detached activity ends the screen with an internal-error toast,
            // before the view model is obtained.
            if (tripStationInfo == null || activity == null) {
                ToastUtils.showShortToast(StringResourceIds.internal_error);
                ActivityUtils.finish(getActivity());
                return;
            }
            isLoad = getArguments().getBoolean("key_is_load");
            pageType = getArguments().getInt("key_page_type");
            // The provider is given the activity, so the same view model instance is returned to
            // every fragment of that activity.
            sharedViewModel = new ViewModelProvider(activity).get(LineHaulTripLoadingDetailSharedViewModel.class);
            LegacyLogUtils.logVerbose("[LineHaulTripCheckableToLoadDetailFragment] selected station: " + tripStationInfo);
        }
    }

    @Override
    public Single<Result<PagingResp<CheckedItem<ToInfoBean>>>> fetchPagingResp(int page, int pageSize, boolean needLoadMoreTab) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{page, pageSize, needLoadMoreTab ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3209, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single<Result<PagingResp<CheckedItem<ToInfoBean>>>>) result.result;
        }
        // Set to false when a fetch starts; onSuccess sets it to true when the fetch completes.
        sharedViewModel.setLoading(false);
        final HeaderFloatingFilter.FilterData filterDataItem = createBinding().headerFloatingFilter.getCurrentFilterData();
        // -1 means no destination filter, either because no tab is selected or the filter has no
        // data yet. Example: a tab whose int id is 7 sends 7 to fetchToInfoPage.
        final int filterString = filterDataItem == null ? -1 : filterDataItem.getIntId();
        Logger2.info("getPagingResp filter string: " + filterString);
        return fetchToInfoPage(filterString, page, pageSize)
                .flatMap(rt -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filterString, needLoadMoreTab ? (byte) 1 : (byte) 0, page, pageSize, rt}, this, changeQuickRedirect, false, 3225, new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Result.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource) proxyResult.result;
                    }
                    if (rt.isStrictSuccess()) {
                        int originStationToAll = 0;
                        // The unfiltered total is kept as the count for the "all" tab. When a
                        // filter is active it stays 0, and the RFID result is not updated.
                        if (filterString == -1) {
                            originStationToAll = rt.data.getTotal();
                            if (TripStationUtils.isSupportedPosition(tripStationInfo.getPositionType())) {
                                sharedViewModel.setRfidScanResult(new RfidScanPagingRespToInfoBean(originStationToAll));
                            }
                        }
                        // The total and abnormal counts of every successful page go to the shared
                        // view model, subject to the position checks in updateUnloadQuantity.
                        updateUnloadQuantity(rt.data.getTotal(), rt.data.getAbNormalToQuantity());
                        List<ToInfoBean> list = rt.data.getList();
                        // The first PagingResp argument is the number of rows in this response,
                        // not a page count.
                        int totalPage = list.size();
                        final List<CheckedItem<ToInfoBean>> items = new ArrayList<>();
                        // New rows take the current select-all state, so a "check all" also covers
                        // pages loaded later.
                        boolean isMarkAll = createBinding().selectAllCheckBox.isChecked();
                        for (ToInfoBean toInfoBean : list) {
                            items.add(new CheckedItem<>(toInfoBean, isMarkAll));
                        }
                        boolean isOriginPosition = TripStationUtils.isOriginPosition(tripStationInfo.getPositionType());
                        // Filter groups are fetched again only when the helper asks for tabs, and
                        // only at origin stations.
                        if (needLoadMoreTab && isOriginPosition) {
                            // Effectively-final copy that the lambda below can capture.
                            int finalOriginStationTToAll = originStationToAll;
                            return TransportNetwork.getInstance().getService().getLoadDetailGroupedByUnload(tripId, sequenceNumber).map(stationRt -> {
                                PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{finalOriginStationTToAll, totalPage, rt, page, items, stationRt}, this, changeQuickRedirect, false, 3226, new Class[]{Integer.TYPE, Integer.TYPE, Result.class, Integer.TYPE, List.class, Result.class}, Result.class);
                                if (mapProxyResult.isSupported) {
                                    return (Result) mapProxyResult.result;
                                }
                                // The tabs are replaced only when the group request succeeds. If
                                // it fails, the whole page result carries that request's retcode
                                // and message, and the rows already built are dropped.
                                if (stationRt.isStrictSuccess()) {
                                    loadDetailBriefs = prependAllItem(finalOriginStationTToAll, stationRt.data.getTripStationLoadDetailBriefBeans());
                                    final PagingResp<CheckedItem<ToInfoBean>> data = new PagingResp<>(totalPage, rt.data.getTotal(), page , items);
                                    // The rows are wrapped with code 0, the same code used in the
                                    // non-grouped branch.
                                    return new Result<>(data, 0);
                                } else {
                                    return new Result<>(null, stationRt.retcode, stationRt.message);
                                }
                            });
                        } else {
                            final PagingResp<CheckedItem<ToInfoBean>> data = new PagingResp<>(totalPage, rt.data.getTotal(), page, items);
                            return Single.just(new Result<>(data, 0));
                        }
                    } else {
                        // A failed query returns an empty page built with pageSize as its first
                        // argument and a null list, carrying the server's retcode and message.
                        PagingResp<CheckedItem<ToInfoBean>> data = new PagingResp<>(pageSize, 0, page, null);
                        return Single.just(new Result<>(data, rt.retcode, rt.message));
                    }
                });
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<CheckedItem<ToInfoBean>> bean) {
        if (PatchProxy.proxy(new Object[]{type, bean}, this, changeQuickRedirect, false, 3212, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(type, bean);
        // Set only after super.onSuccess has run.
        sharedViewModel.setLoading(true);
        // Tabs are rebuilt from loadDetailBriefs only on forced fetches, so tabs set by a previous
        // forced fetch stay in place while loading more pages.
        if (type.isForceFetch()) {
            createBinding().headerFloatingFilter.setFilterData(getFilterItems());
        }
    }

    /**
     * Puts an "all" entry with the given count at index 0. A null or empty input is replaced by a
     * new list. A non-empty input is changed in place, so the caller's list gains the entry too.
     */
    public final List<TripStationLoadDetailBriefBean> prependAllItem(int allItemsCount, List<TripStationLoadDetailBriefBean> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{allItemsCount, list}, this, changeQuickRedirect, false, 3210, new Class[]{Integer.TYPE, List.class}, List.class);
        if (result.isSupported) {
            return (List<TripStationLoadDetailBriefBean>) result.result;
        }

        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
        }
        String all = AppContextHolder.getString(StringResourceIds.all);
        // The entry is built with -1, the same value fetchPagingResp uses for no filter.
        list.add(0, new TripStationLoadDetailBriefBean(allItemsCount, all, -1));
        return list;
    }

    /**
     * Picks the query status and key. At an origin station, -1 queries status 1 by sequence
     * number, and any other id queries status 2 keyed by that destination. Elsewhere, loads use
     * status 1, and unloads use 3 when pageType is 1 and 4 otherwise. Example: unload with
     * pageType 2 gives queryToInfoPage(4, page, pageSize, tripId, sequenceNumber).
     */
    public final Single<Result<LineHaulPagingResp<ToInfoBean>>> fetchToInfoPage(int destinationStationId, int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{destinationStationId, page, pageSize}, this, changeQuickRedirect, false, 3216, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single<Result<LineHaulPagingResp<ToInfoBean>>>) result.result;
        }

        if (TripStationUtils.isOriginPosition(tripStationInfo.getPositionType())) {
            if (destinationStationId == -1) {
                return TripStationUtils.queryToInfoPage(1, page, pageSize, tripId, sequenceNumber);
            } else {
                return TripStationUtils.queryToInfoPage(2, page, pageSize, tripId, destinationStationId);
            }
        } else if (isLoad) {
            final int thriftStatus = 1;
            return TripStationUtils.queryToInfoPage(thriftStatus, page, pageSize, tripId, sequenceNumber);
        } else {
            int thriftStatus;
            if (pageType == 1) {
                thriftStatus = 3;
            } else {
                thriftStatus = 4;
            }
            return TripStationUtils.queryToInfoPage(thriftStatus, page, pageSize, tripId, sequenceNumber);
        }
    }

    public final List<HeaderFloatingFilter.FilterData> getFilterItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3214, new Class[0], List.class);
        if (result.isSupported) {
            return (List<HeaderFloatingFilter.FilterData>) result.result;
        }

        // Returns a copy, so the header holds its own list. With no groups loaded yet it gets an
        // empty list.
        return loadDetailBriefs == null ? new ArrayList<>() : new ArrayList<>(loadDetailBriefs);
    }

    public final List<Long> getSelectedToIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3208, new Class[0], List.class);
        if (result.isSupported) {
            return (List<Long>) result.result;
        }

        // Ids follow the adapter's order of checked items. With none checked, the list is empty.
        List<ToInfoBean> checkedItems = adapter.getCheckedItemList();
        List<Long> ids = new ArrayList<>();
        for (ToInfoBean checkedItem : checkedItems) {
            ids.add(checkedItem.getId());
        }
        return ids;
    }

    public void updateUnloadQuantity(int totalQuantity, int abNormalToQuantity) {
        if (PatchProxy.proxy(new Object[]{totalQuantity, abNormalToQuantity}, this, changeQuickRedirect, false, 3213, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Counts are published only for unload pages at stations that are neither origin nor
        // supported positions.
        if (!TripStationUtils.isOriginPosition(tripStationInfo.getPositionType())) {
            if (!isLoad && !TripStationUtils.isSupportedPosition(tripStationInfo.getPositionType())) {
                LineHaulUnloadToQuantityBean unloadToQuantityBean = new LineHaulUnloadToQuantityBean();
                // Inside this branch the position check already holds, so the test reduces to
                // pageType == 2, which stores the whole total as pending.
                if (!TripStationUtils.isSupportedPosition(tripStationInfo.getPositionType()) && pageType == 2) {
                    unloadToQuantityBean.setPendingUnloadToQuantity(totalQuantity);
                } else if (pageType == 1) {
                    unloadToQuantityBean.setNormalUnloadToQuantity(totalQuantity - abNormalToQuantity);
                    unloadToQuantityBean.setAbnormalUnloadToQuantity(abNormalToQuantity);
                    unloadToQuantityBean.setUpdateUnloadTab(true);
                }
                sharedViewModel.setUnloadQuantity(unloadToQuantityBean);
            }
        }
    }

    public final void updateButtonVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3215, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Submit is hidden for category-99 stations, for trips in status B and on the abnormal
        // page (pageType 1). Remove is shown only for load pages at category-88 stations whose
        // trip is not in status B.
        int stationStatus = tripStationInfo.getStationStatus();
        int tripStatus = tripStationInfo.getTripStatus();
        boolean isAbnormalPage = pageType == 1;
        boolean eliminateTrip = CheckPointUtils.isTripStatusB(tripStatus);
        boolean removeSubmitButton = TripStationUtils.isCategory99(stationStatus) || eliminateTrip;
        submitButton.setVisibility((!removeSubmitButton && !isAbnormalPage) ? View.VISIBLE : View.GONE);
        removeButton.setVisibility((isLoad && TripStationUtils.isCategory88(stationStatus) && !eliminateTrip) ? View.VISIBLE : View.GONE);
        // The bar appears only if at least one button is visible. Checkboxes are shown only then,
        // so rows can't be checked when there is nothing to do with them.
        bottomBar.setVisibility((submitButton.getVisibility() == View.VISIBLE || removeButton.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        // This only stores the flag; rows pick it up the next time convert runs.
        adapter.setCheckable(bottomBar.getVisibility() == View.VISIBLE);
    }

    public void updateSelectedCount(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 3217, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // At zero, both buttons are dimmed to half opacity and disabled; any positive count
        // restores them.
        boolean hasChecked = count > 0;
        submitButton.setAlpha(hasChecked ? 1.0f : 0.5f);
        removeButton.setAlpha(hasChecked ? 1.0f : 0.5f);
        submitButton.setEnabled(hasChecked);
        removeButton.setEnabled(hasChecked);
        // The select-all label shows the checked count, for example 3 with three rows checked.
        selectAllCheckBox.setText(getString(StringResourceIds.lh_trip_to_selected, count));
    }

    /**
     * Binds one ToInfoBean row. Whether its checkbox shows and whether exception tags show are set
     * by the fragment through the two flags below.
     */
    public static class CheckableToAdapter extends MultiChoiceAdapter<ToInfoBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Written by updateButtonVisibility; false hides each row's checkbox.
         */
        public boolean checkable;
        /**
         * Holds the fragment's pageType; only the value 1 shows unload exception tags.
         */
        public int exceptionType;

        public CheckableToAdapter() {
            super(LayoutRes2.item_lh_trip_to_detail, null, false);
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void convert(@NonNull BaseViewHolder holder, CheckedItem<ToInfoBean> item) {
            if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 3199, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
                return;
            }
            // The checked state comes from the wrapper, so recycled views show the row's own
            // state.
            CompoundButton button = getCompoundButton(holder);
            button.setVisibility(checkable ? View.VISIBLE : View.GONE);
            button.setChecked(item.isCurrentChecked());
            holder.setText(ViewIds.tv_order_id, item.getModel().getScanNumber());
            holder.setText(ViewIds.tv_sender, String.format(mContext.getString(StringResourceIds.lh_trip_sender_content), item.getModel().getLoadedStationName()));
            // In this BaseViewHolder, setGone(id, true) shows the view and false removes it. The
            // sender line is shown only when EnvManager.isEltaLiaDevice is true.
            holder.setGone(ViewIds.tv_sender, EnvManager.isEltaLiaDevice);
            String remark = item.getModel().getRemark();
            // The remark line appears only for a non-empty remark.
            if (null != remark && !remark.isEmpty()) {
                holder.setGone(ViewIds.tv_remark, true);
                holder.setText(ViewIds.tv_remark, String.format(mContext.getString(StringResourceIds.lh_trip_remark_content), remark));
            } else {
                holder.setGone(ViewIds.tv_remark, false);
            }
            // Tags are drawn only on the page whose type is 1. The hint block is shown only when
            // the helper returns true for the row's tags; otherwise it is hidden.
            if (exceptionType == 1 && null != item.getModel()) {
                FlowLabelLayout flowLabelLayout = (FlowLabelLayout) holder.getView(ViewIds.flow_label_layout_unLoad_exception);
                boolean showUnloadException = UnloadExceptionHelper.initUnloadExceptionView(holder.itemView.getContext(), flowLabelLayout,
                        item.getModel().getUnLoadExceptionTags());
                holder.setGone(ViewIds.cl_unLoad_exception_hint, showUnloadException);
            } else {
                holder.setGone(ViewIds.cl_unLoad_exception_hint, false);
            }
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder holder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 3198, new Class[]{BaseViewHolder.class}, CompoundButton.class);
            if (result.isSupported) {
                return (CompoundButton) result.result;
            }

            // The base adapter uses this view as the row's checkbox.
            return holder.getView(ViewIds.compound_button);
        }

        /**
         * Takes effect on rows as they are next bound.
         */
        public void setCheckable(boolean checkable) {
            this.checkable = checkable;
        }

        public void setExceptionType(int exceptionType) {
            this.exceptionType = exceptionType;
        }
    }
}
