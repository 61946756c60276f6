/*
 * Drives the scan screen's list of scanned numbers for one trip station in load or unload mode,
 * chosen by page type (1 means load). onCreate reads the station bean, page type and scanner tag
 * from the arguments, builds the adapter, and subscribes to the activity-scoped shared view model,
 * whose scan results are added to the top of the list one at a time. Paging through
 * fetchPagingResp resets the running counts from the server. Scanning is disabled while a page
 * loads, the map step stores the total and exception quantities, and onSuccess writes them into
 * the station bean, redraws the progress text and re-enables scanning. The visibility callbacks
 * keep isResumed current, so only the shown instance opens the detail page when an error signal
 * arrives.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.ActivityUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.LineHaulPagingResp;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.databinding.LhFragmentScanToBinding;
import com.dalveren.spx.transport.ui.activity.LineHaulTripLoadUnloadDetailActivity;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.utils.UnloadExceptionHelper;
import com.dalveren.spx.transport.viewmodel.LineHaulTripScanSharedViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class LineHaulTripScanToFragment extends
        BaseViewBindingPagingFragment<ToInfoBean, LhFragmentScanToBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Page type 1 is the value onCreate turns into isLoadMode.
     */
    public static LineHaulTripScanToFragment newLoadInstance(TripStationInfoBean tripStationInfo, String scannerTag) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{tripStationInfo, scannerTag}, null, changeQuickRedirect, true, 3243, new Class[]{TripStationInfoBean.class, String.class}, LineHaulTripScanToFragment.class);
        if (patch.isSupported) {
            return (LineHaulTripScanToFragment) patch.result;
        }
        return newInstance(tripStationInfo, 1, scannerTag);
    }

    /**
     * Page type 2 selects unload mode and, for a non-origin station, the type 3 query in
     * fetchPagingResp.
     */
    public static LineHaulTripScanToFragment newUnloadInstance(TripStationInfoBean tripStationInfo, String scannerTag) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{tripStationInfo, scannerTag}, null, changeQuickRedirect, true, 3244, new Class[]{TripStationInfoBean.class, String.class}, LineHaulTripScanToFragment.class);
        if (patch.isSupported) {
            return (LineHaulTripScanToFragment) patch.result;
        }
        return newInstance(tripStationInfo, 2, scannerTag);
    }

    public static LineHaulTripScanToFragment newInstance(TripStationInfoBean tripStationInfo, int pageType, String scannerTag) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{tripStationInfo, new Integer(pageType), scannerTag}, null, changeQuickRedirect, true, 3245, new Class[]{TripStationInfoBean.class, Integer.TYPE, String.class}, LineHaulTripScanToFragment.class);
        if (patch.isSupported) {
            return (LineHaulTripScanToFragment) patch.result;
        }
        LineHaulTripScanToFragment fragment = new LineHaulTripScanToFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_trip_station_info_bean", tripStationInfo);
        bundle.putInt("key_page_type", pageType);
        bundle.putString("key_scanner_tag", scannerTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int pageType;
    public boolean isLoadMode;
    public TripStationInfoBean tripStationInfo;
    public LineHaulTripScanSharedViewModel sharedViewModel;
    public ScanToAdapter adapter;
    /**
     * Server total from the latest successful page; onSuccess copies it into the station bean,
     * whose own counter handleScanResult then bumps per scan.
     */
    public int totalQuantity;
    /**
     * Number of items with unload exception tags, reset from the server on each page and
     * incremented locally by handleScanResult; it is subtracted from the unloaded count shown.
     */
    public int exceptionQuantity;
    public String scannerTag;
    /**
     * True only between onVisible and onInvisible; it gates the error observer in
     * observeViewModel.
     */
    public boolean isResumed;

    @Override
    public void initView() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3250, new Class[0], Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        super.initView();
        TextView taskDetailText = createBinding().generalTaskDetailText;
        // An origin station shows the load detail title in either mode; for other stations the
        // mode picks the title.
        if (TripStationUtils.isOriginPosition(tripStationInfo.getPositionType())) {
            taskDetailText.setText(StringResourceIds.lh_trip_load_detail);
        } else {
            if (isLoadMode) {
                taskDetailText.setText(StringResourceIds.lh_trip_load_detail);
            } else {
                taskDetailText.setText(StringResourceIds.lh_trip_unload_detail);
            }
        }
        taskDetailText.setOnClickListener(v -> {
            PatchProxyResult patch1 = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3260, new Class[]{View.class}, Void.TYPE);
            if (patch1.isSupported) {
                return;
            }
            // Passes isLoadMode as the flag, the same parameter the error observer fills from the
            // view model.
            openDetailPage(isLoadMode);
        });
        // Relies on onCreate having built adapter and read tripStationInfo; both stay null if the
        // arguments were missing.
        initPagingHelper(createBinding().swipeRefreshLayout, createBinding().generalList, adapter);
    }

    /**
     * Highlights the number inside the formatted text. In unload mode the count is shown against
     * the station's total unload quantity, with the exception count on an extra line that load
     * mode hides. The station is then set on the shared view model so other observers see the new
     * quantities.
     */
    public final void updateCountText(int count) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 3254, new Class[]{Integer.TYPE}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        createBinding().extraProgressText.setVisibility(isLoadMode ? View.GONE : View.VISIBLE);
        if (isLoadMode) {
            ViewUtils.setHighlightText(createBinding().generalProgressText,
                    getString(StringResourceIds.lh_trip_to_load_number, count),
                    String.valueOf(count)
            );
        } else {
            ViewUtils.setHighlightText(createBinding().generalProgressText,
                    getString(StringResourceIds.lh_trip_to_unload_number, count, tripStationInfo.getTotalUnloadQuantity()),
                    String.valueOf(count)
            );
            createBinding().extraProgressText.setText(getString(StringResourceIds.lh_trip_to_exception_unload_number, exceptionQuantity));
        }
        sharedViewModel.setStation(tripStationInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3246, new Class[]{Bundle.class}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (getArguments() != null) {
            tripStationInfo = (TripStationInfoBean) getArguments().getSerializable("key_trip_station_info_bean");
            // The activity is needed as the view model scope, so a missing activity is handled
            // like a missing bean: an internal-error toast and the activity is closed.
            if (tripStationInfo == null || activity == null) {
                ToastUtils.showShortToast(StringResourceIds.internal_error);
                ActivityUtils.finish(getActivity());
                return;
            }
            pageType = getArguments().getInt("key_page_type");
            scannerTag = getArguments().getString("key_scanner_tag");
            isLoadMode = pageType == 1;
            adapter = new ScanToAdapter(isLoadMode);
            // Must exist before observeViewModel subscribes to its LiveData on the next line.
            sharedViewModel = new ViewModelProvider(activity).get(LineHaulTripScanSharedViewModel.class);
            observeViewModel();
            LegacyLogUtils.logVerbose("[LineHaulTripScanToFragment] selected station: " + tripStationInfo);
        }
    }

    @Override
    public void onVisible() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3255, new Class[0], Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        super.onVisible();
        // Whichever instance becomes visible tells the shared view model whether load-mode
        // progress applies.
        sharedViewModel.setProgressShown(isLoadMode);
        isResumed = true;
    }

    @Override
    public void onInvisible() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3256, new Class[0], Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        super.onInvisible();
        isResumed = false;
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3247, new Class[]{BaseEvent.class}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        // A tab update event received while the page is hidden marks it for refresh
        if (event instanceof TabUpdateEvent &&
                event.getEvent() == 101 &&
                event.getArg() == -1 &&
                !isUserVisible()) {
            setRefreshEnabled(true);
        }
    }

    @Override
    public Single<Result<PagingResp<ToInfoBean>>> fetchPagingResp(int page, int pageSize, boolean isFetchCache) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(isFetchCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3252, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (patch.isSupported) {
            return (Single) patch.result;
        }
        long tripId = tripStationInfo.getTripId();
        int sequenceNumber = tripStationInfo.getSequenceNumber();
        // Scanning is blocked while a page loads and re-enabled in onSuccess or onFailure, so scans
        // don't interleave with the count being reset from the server.
        sharedViewModel.setScanEnabled(false);
        Single<Result<LineHaulPagingResp<ToInfoBean>>> result;
        // Origin stations query type 1 in both modes; elsewhere page type 2 queries type 3 and any
        // other type queries type 1.
        if (TripStationUtils.isOriginPosition(tripStationInfo.getPositionType())) {
            result = TripStationUtils.queryToInfoPage(1, page, pageSize, tripId, sequenceNumber);
        } else {
            if (pageType == 2) {
                result = TripStationUtils.queryToInfoPage(3, page, pageSize, tripId, sequenceNumber);
            } else {
                result = TripStationUtils.queryToInfoPage(1, page, pageSize, tripId, sequenceNumber);
            }
        }
        return result.map((Function<Result<LineHaulPagingResp<ToInfoBean>>, Result<PagingResp<ToInfoBean>>>) result1 -> {
            PatchProxyResult patch1 = PatchProxy.proxy(new Object[]{new Integer(page), result1}, this, changeQuickRedirect, false, 3259, new Class[]{Integer.TYPE, Result.class}, Result.class);
            if (patch1.isSupported) {
                return (Result) patch1.result;
            }
            // These fields are set as a side effect of mapping and read later by onSuccess, so
            // they hold the values from the latest successful page; a failed page leaves the
            // earlier values in place.
            if (result1.isStrictSuccess()) {
                totalQuantity = result1.data.getTotal();
                exceptionQuantity = result1.data.getAbNormalToQuantity();
                return new Result<>(new PagingResp<>(
                        result1.data.getCount(),
                        result1.data.getTotal(),
                        page,
                        result1.data.getList()
                ), 0);
            }
            // A failed result is passed on through convertToNewResult and the stored totals are
            // not touched.
            return Result.convertToNewResult(result1);
        });
    }

    @Override
    public void onFailure(@NonNull PagingType currentType) {
        // Lifts the scan block set in fetchPagingResp so that a failed page does not leave
        // scanning disabled.
        sharedViewModel.setScanEnabled(true);
    }

    @Override
    public void onSuccess(@NonNull PagingType currentType, @NonNull PagingBean<ToInfoBean> resultBean) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{currentType, resultBean}, this, changeQuickRedirect, false, 3253, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        // Replaces the bean's quantity with the server total, dropping any local increments made
        // since the last page.
        if (isLoadMode) {
            tripStationInfo.setLoadedQuantity(totalQuantity);
        } else {
            tripStationInfo.setUnloadedQuantity(totalQuantity);
        }
        sharedViewModel.setScanEnabled(true);
        // Example: a total of 10 with 2 exceptions shows 10 in load mode and 8 in unload mode.
        updateCountText(isLoadMode ? totalQuantity : (totalQuantity - exceptionQuantity));
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<ToInfoBean> builder) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 3251, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        // Any tag other than the phone or CameraX scan tags, including null, gets the scan-tip
        // layout as its empty view; those two tags get layout_empty_to_view.
        if (!"tag_phone_scan".equals(scannerTag) && !"tag_camerax_scan".equals(scannerTag)) {
            builder.setLayoutResId(LayoutRes2.layout_scan_tip);
        } else {
            builder.setLayoutResId(LayoutRes2.layout_empty_to_view);
        }
    }

    /**
     * Applies the same tag rule as configurePagingHelper again each time the shared view model
     * emits a scan code, so the empty view follows the active scanner.
     */
    public void updateEmptyView(String scannerTag) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{scannerTag}, this, changeQuickRedirect, false, 3257, new Class[]{String.class}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        if (!"tag_phone_scan".equals(scannerTag) && !"tag_camerax_scan".equals(scannerTag)) {
            getAdapter().setEmptyView(LayoutRes2.layout_scan_tip, createBinding().generalList);
        } else {
            getAdapter().setEmptyView(LayoutRes2.layout_empty_to_view, createBinding().generalList);
        }
    }

    public final void observeViewModel() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3248, new Class[0], Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        // The fragment itself is the lifecycle owner, so these observers live as long as the
        // fragment, not its view.
        sharedViewModel.getScanCode().observe(this, this::updateEmptyView);
        sharedViewModel.getErrorShown().observe(this, openToDetailPage -> {
            PatchProxyResult patch1 = PatchProxy.proxy(new Object[]{openToDetailPage}, this, changeQuickRedirect, false, 3261, new Class[]{Boolean.class}, Void.TYPE);
            if (patch1.isSupported) {
                return;
            }
            // Every instance in the activity observes the same LiveData, so this check keeps
            // hidden instances from also opening a detail page.
            if (!isResumed) {
                return;
            }
            openDetailPage(openToDetailPage);
        });
        // Load mode listens to from-info results and unload mode to to-info results, and both feed
        // handleScanResult.
        if (isLoadMode) {
            sharedViewModel.getFromInfo().observe(this, this::handleScanResult);
        } else {
            sharedViewModel.getToInfo().observe(this, this::handleScanResult);
        }
    }

    public final void handleScanResult(ToInfoBean toInfoBean) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{toInfoBean}, this, changeQuickRedirect, false, 3249, new Class[]{ToInfoBean.class}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        // A new scan is added at the top of the list and the list scrolls to it, with no refetch.
        adapter.addData(0, toInfoBean);
        createBinding().generalList.smoothScrollToPosition(0);
        if (isLoadMode) {
            tripStationInfo.incrementLoadedQuantity();
            updateCountText(tripStationInfo.getLoadedQuantity());
        } else {
            tripStationInfo.incrementUnloadedQuantity();
            // Example: 8 unloaded with 2 exceptions, then a scan carrying exception tags, gives 9
            // and 3, so the text shows 6.
            if (!StringCheckUtil.isCollectionEmpty(toInfoBean.getUnLoadExceptionTags())) {
                exceptionQuantity++;
            }
            updateCountText(tripStationInfo.getUnloadedQuantity() - exceptionQuantity);
            // The toast on a scan result is shown only in unload mode, and only when the item
            // carries a non-empty message.
            if (!TextUtils.isEmpty(toInfoBean.getToastMessage())) {
                ToastUtils.showShortToast(toInfoBean.getToastMessage());
            }
        }
    }

    public void openDetailPage(Boolean openToDetailPage) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{openToDetailPage}, this, changeQuickRedirect, false, 3258, new Class[]{Boolean.class}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Origin stations open the detail screen for load; other stations pass the flag on to
            // startWithFlag.
            if (TripStationUtils.isOriginPosition(tripStationInfo.getPositionType())) {
                LineHaulTripLoadUnloadDetailActivity.startForLoad(activity, tripStationInfo);
            } else {
                LineHaulTripLoadUnloadDetailActivity.startWithFlag(activity, tripStationInfo, openToDetailPage);
            }
        }
    }

    /**
     * The mode is fixed at construction and decides which timestamp a row shows and whether
     * exception labels are built.
     */
    public static class ScanToAdapter extends BaseQuickAdapter<ToInfoBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final boolean isLoadMode;

        public ScanToAdapter(boolean isLoadMode) {
            super(LayoutRes2.lh_item_to_scan_success);
            this.isLoadMode = isLoadMode;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ToInfoBean item) {
            PatchProxyResult patch = PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 3242, new Class[]{BaseViewHolder.class, ToInfoBean.class}, Void.TYPE);
            if (patch.isSupported) {
                return;
            }
            // The stored time is multiplied by 1000 before formatting, so it is treated as seconds
            // and shown as day/month/year with a 24-hour clock.
            String scanTime = mContext.getString(StringResourceIds.lh_trip_scan_time) +
                    FormatUtils.formatDate((isLoadMode ? item.getLoadedTime() : item.getUnloadedTime()) * 1000L, "dd/MM/yyyy HH:mm:ss");
            helper.setText(ViewIds.tv_status, scanTime);
            helper.setText(ViewIds.tv_order_id, item.getScanNumber());
            // Load rows pass false for the exception hint. Unload rows build labels from the
            // item's tags and pass whether initUnloadExceptionView reports adding them.
            if (isLoadMode) {
                helper.setGone(ViewIds.ll_unLoad_exception_hint, false);
            } else {
                FlowLabelLayout flowLabelLayoutUnLoadException = helper.getView(ViewIds.flow_label_layout_unLoad_exception);
                boolean addLabelSuccess = UnloadExceptionHelper.initUnloadExceptionView(helper.itemView.getContext(), flowLabelLayoutUnLoadException, item.getUnLoadExceptionTags());
                helper.setGone(ViewIds.ll_unLoad_exception_hint, addLabelSuccess);
            }
        }
    }
}
