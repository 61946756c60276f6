/*
 * Provides the shared behaviour of the delivery to-do list screens. It inflates the list layout,
 * sends load requests to an ExpressListPresenter, and shows the pages the presenter returns
 * through the ExpressListView callbacks. Paging state (pageNo, hasMore) and filter state
 * (sortType, filterType, expediteChecked, timeRange) live in fields that loadData reads on every
 * request, so a filter change followed by refreshList reloads page 0 with the new values. When a
 * subclass returns true from shouldShowFilter, initFilterViews inflates the filter bar, dropdown
 * panels and bottom action buttons, and showExpressList then switches those buttons by sort mode
 * and offline sequence mode. On the home page type, a tracing span and a loading-time event start
 * in onCreate when arguments are present, and they close once data is shown.
 */
package com.dalveren.spx.delivery.ui.fragment;

import com.dalveren.sc.tracing.CachingTracer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.base.utils.UiUtils;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.dropdown.DateDropdownItem;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.OfflineStatusCheckManager;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.model.ConfigTypes;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.StyleIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.contract.ContractBinder;
import com.dalveren.spx.delivery.contract.ExpressListView;
import com.dalveren.spx.delivery.contract.TodoSequenceView;
import com.dalveren.spx.delivery.contract.presenter.ExpressListPresenter;
import com.dalveren.spx.delivery.diff.AddressLabelProvider;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.helper.ExpressDisplayHelper;
import com.dalveren.spx.delivery.model.TodoFilterModel;
import com.dalveren.spx.delivery.sort.SequenceReportStore;
import com.dalveren.spx.delivery.sort.SmartSequenceReporter;
import com.dalveren.spx.delivery.sort.SmartSequenceViewModel;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.delivery.ui.activity.GroupDetailListActivity;
import com.dalveren.spx.delivery.ui.activity.GroupingBatchMoveActivity;
import com.dalveren.spx.delivery.ui.activity.RouteLoadingActivity;
import com.dalveren.spx.delivery.ui.activity.ScanActivity;
import com.dalveren.spx.delivery.ui.activity.map.DisplayMapActivity;
import com.dalveren.spx.delivery.ui.activity.map.GroupDisplayMapActivity;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply getRequestType and updateCount. They may override the hook methods
 * (shouldShowFilter, hasCommonAccount, the intercept methods, onGroupViewsReady,
 * onFilterTagChanged, shouldAutoRefresh) to change which views exist and how selection changes are
 * handled.
 */
public abstract class BaseExpressListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, CustomSwipeRefreshLayout.OnLoadListener, ExpressListView {

    /**
     * Argument key read in onCreate; when it is absent, pageType falls back to PAGE_TYPE_HOME.
     */
    private static final String KEY_PAGE_TYPE = "key_page_type";

    /**
     * The page type that enables the nested reroute header, the loading trace and the loading-time
     * event; isMainPage compares against it.
     */
    protected static final int PAGE_TYPE_HOME = 0;

    /**
     * Number of items asked for on every load, whether it is the first page or a later one.
     */
    protected static final int PAGE_SIZE = 10;

    @BindView(ViewIds.scan_button)
    public PdaTextView mBtnScan;
    @BindView(ViewIds.fl_swipe_refresh_child)
    public View mFlSwipeRefreshChild;
    @BindView(ViewIds.swipe_refresh_layout)
    public CustomSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.ll_empty_status)
    public LinearLayout mLlEmptyStatus;
    @BindView(ViewIds.iv_banner)
    public ImageView mIvBanner;
    @BindView(ViewIds.tv_recommend_tips)
    public TextView mTvRecommendTips;
    @BindView(ViewIds.tv_scan)
    public TextView mTvScan;

    /**
     * Root view returned by onCreateView; it is also passed as the parent view when navigation is
     * opened from the more popup or the navigate button.
     */
    public View contentView;
    public TextView tipsView;
    public NewExpressListAdapter adapter;

    // flag to mark the first load
    public boolean firstLoad = true;

    public View filterLayout;
    public LinearLayout filterContainer;
    public Dialog loadingDialog = null;
    /**
     * Set from each showExpressList result. onLoad fetches another page only while it is true, and
     * reloadData clears it before a fresh load.
     */
    public boolean hasMore = false;
    /**
     * Zero-based index of the last requested page. reloadData resets it to 0 and onLoad
     * pre-increments it, so after two load-more gestures it is 2.
     */
    public int pageNo = 0;
    /**
     * Copied from the arguments in onCreate and handed to the presenter, the adapter and every
     * load request.
     */
    public int pageType;
    /**
     * One-shot flag consumed by onVisible. It is set by the reroute button and by tab event 101
     * for this page type, and cleared when the refresh runs.
     */
    public boolean autoRefresh=false;

    public LinearLayout headerContainer;
    /**
     * Created in initRecyclerView, so it is null until onCreateView has run; loadData depends on
     * that order.
     */
    public TodoSequenceView<ExpressDisplayEntity> presenter;

    @Nullable
    public View getContentView() {
        // Null before onCreateView has inflated the layout.
        return contentView;
    }

    public NewExpressListAdapter getAdapter() {
        return adapter;
    }

    public void loadPage(boolean reload) {
        // Reuses the current pageNo and passes the page tracing span, unlike reloadData and
        // onLoad, which pass no span.
        loadData(reload, pageNo, getPageSpan());
    }

    /**
     * Splits the usable screen width across the filter chips and hides the chip row when no chip
     * is visible. Every child, hidden or not, receives the same new width.
     */
    public void adjustFilterItemWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        // Needs an attached activity. It is reached from updateFilterVisibility during
        // initFilterViews and again when showConfigTypes delivers types.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int visibleCount = 0;
        int size = filterContainer.getChildCount();
        for (int i = 0; i < size; i++) {
            if (filterContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
        }
        if (visibleCount <= 0) {
            filterContainer.setVisibility(View.GONE);
        } else {
            filterContainer.setVisibility(View.VISIBLE);
        }
        // Usable width in pixels: the full display width minus an 8 dp margin converted with the
        // current density.
        int screenWidth = dm.widthPixels - UiUtils.dpToPx(getContext(), 8.0f);
        int eachItemWidth;
        // Fewer than four visible chips share the width evenly; otherwise each gets the width
        // divided by 3.5. Example at 1080 px and density 3: 1080 - 24 = 1056, so two chips get 528
        // px each and five get 1056 / 3.5 = 301 px. With zero visible chips the else branch still
        // computes 301 px.
        if (visibleCount < 4 && visibleCount > 0) {
            eachItemWidth = screenWidth / visibleCount;
        } else {
            eachItemWidth = (int) (screenWidth / 3.5f);
        }
        Log.d("BaseExpressListFragment", "initView: " + eachItemWidth);
        for (int i = 0; i < size; i++) {
            // Replaces each child's layout params outright with a fixed width and full height, so
            // any margins or weights from XML are dropped.
            filterContainer.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(eachItemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Passed straight to the presenter with every load request; each subclass decides which list
     * it asks for.
     */
    public abstract int getRequestType();

    /**
     * Every load goes through here, first page or later. sortType, expediteChecked, pageType and
     * timeRange are read at call time, so set them before calling refreshList. The reload flag is
     * forwarded unchanged.
     */
    public void loadData(boolean reload, int page, io.opentracing.Span pageSpan) {
        presenter.loadTodoList(getActivity(), sortType, getRequestType(), expediteChecked, pageType, page, PAGE_SIZE, reload, timeRange, pageSpan);
    }

    /**
     * ButterKnife routes clicks on the scan button here once ButterKnife.bind has run in
     * onCreateView; the scan screen opens with no extra arguments.
     */
    @OnClick(ViewIds.scan_button)
    public void onClick(View view) {
        if (view.getId() == ViewIds.scan_button) {
            ScanActivity.launchScan(view.getContext(), null, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pageType keeps its int default of 0, which equals PAGE_TYPE_HOME, but
        // the loading trace is then not started.
        if (getArguments() != null) {
            pageType = getArguments().getInt(KEY_PAGE_TYPE, PAGE_TYPE_HOME);
            // Has an effect only for the home page type. The matching stop is reportLoadingTime,
            // which showExpressList calls.
            startLoadingTrace();
        }

        // The view model is scoped to the host activity, so fragments in the same activity share
        // it. When sequence reporting is off it stays null, and the batch move, regroup and create
        // group code each check for null before using it.
        if (SequenceReportStore.canReportSequence()) {
            smartSequenceViewModel = new ViewModelProvider(requireActivity()).get(SmartSequenceViewModel.class);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Page spans are opened before inflation and closed in steps: finishInflateSpan after
        // binding, then finishPage or finishPageWithUser in showExpressList.
        startPageSpans();
        // The nested layout with the collapsible reroute app bar is used only on the home page and
        // only when the list config asks for a header. Other pages leave rerouteAppBar and
        // behaviorContainer null, and showExpressList checks for that.
        if (CDiffManager.getInstance().get(DeliveryListConfig.class).isShowHeader() && pageType == PAGE_TYPE_HOME) {
            contentView = inflater.inflate(LayoutIds.fragment_express_list_new_nested, container, false);
            rerouteAppBar = contentView.findViewById(ViewIds.app_bar_reroute);
            behaviorContainer = contentView.findViewById(ViewIds.behavior_container);
            rerouteView = contentView.findViewById(ViewIds.tv_reroute);
            rerouteView.setOnClickListener(v -> {
                // A negative filterType is replaced by 0 before it is passed to the route loading
                // screen.
                RouteLoadingActivity.start(getContext(), filterType >= 0 ? filterType : 0);
                // 返回之后自动刷新页面
                autoRefresh = true;
            });
        } else {
            contentView = inflater.inflate(LayoutIds.fragment_express_list_new, container, false);
        }
        // Fills the @BindView fields and wires the @OnClick handler. initFilterViews and
        // initRecyclerView below use those fields, so binding must come first.
        ButterKnife.bind(this, contentView);
        finishInflateSpan();
        // Inflates the filter bar only when shouldShowFilter returns true; otherwise every filter
        // and bottom-button field stays null.
        initFilterViews(contentView);
        // Creates the presenter and adapter that loadData, showConfigTypes and showExpressList use
        // without null checks.
        initRecyclerView();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (pageType == PAGE_TYPE_HOME && filterLayout != null) {
                    Rect r = new Rect();
                    filterLayout.getLocalVisibleRect(r);
                }
            }
        });
        return contentView;
    }

    /**
     * Names the span and the loading event after the offline toggle, so online and offline load
     * times are recorded under different names. ignoreActiveSpan makes the span a new root instead
     * of a child of whatever span is active on this thread.
     */
    public final void startLoadingTrace() {
        if (!isMainPage()) {
            return;
        }
        String spanName = FeatureToggles.isOfflineModeAllowed() ? "lm_list_offline" : "lm_list_online";
        setPageSpan(CachingTracer.getCurrent()
                .buildSpan(spanName)
                .ignoreActiveSpan()
                .start());

        if (FeatureToggles.isOfflineModeAllowed()) {
            BizTracker.startEvent("lm_offline_home_page_loading_time");
        } else {
            BizTracker.startEvent("lm_home_page_loading_time");
        }
    }

    /**
     * Stops the event picked by the same toggle check as startLoadingTrace. Pages other than home
     * neither start nor stop it.
     */
    public final void reportLoadingTime() {
        if (!isMainPage()) {
            return;
        }
        if (FeatureToggles.isOfflineModeAllowed()) {
            BizTracker.stopEvent("lm_offline_home_page_loading_time", true);
        } else {
            BizTracker.stopEvent("lm_home_page_loading_time", true);
        }
    }

    public final boolean isMainPage() {
        return pageType == PAGE_TYPE_HOME;
    }

    public final void initRecyclerView() {
        // The presenter and adapter are rebuilt each time the view is created, replacing the ones
        // from any earlier view.
        presenter = new ExpressListPresenter(this, pageType);
        adapter = new NewExpressListAdapter(pageType, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(
                ColorRes2.colorPrimary,
                ColorRes2.colorAccent,
                ColorRes2.colorPrimaryDark);
        mSwipeRefreshLayout.setScrollUpChild(mRecyclerView);
        mSwipeRefreshLayout.setEnabled(true);
        // This fragment receives both the load-more callback (onLoad) and the pull-to-refresh
        // callback (onRefresh).
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(false);

        // Re-applies the existing start and end offsets only when a non-zero start offset is set;
        // the false argument asks SwipeRefreshLayout not to scale the indicator.
        if (mSwipeRefreshLayout.getProgressViewStartOffset() != 0) {
            mSwipeRefreshLayout.setProgressViewOffset(false,
                mSwipeRefreshLayout.getProgressViewStartOffset(),
                mSwipeRefreshLayout.getProgressViewEndOffset());
        }
    }

    @Override
    public void onDestroyView() {
        // The loading dialog is dismissed before the view goes away, while getActivity still
        // returns the host that dismissLoading checks.
        dismissLoading();
        super.onDestroyView();
        if (presenter != null) {
            presenter.onTodoLoadStart();
        }
        // These views belonged to the destroyed layout. Clearing them makes showExpressList skip
        // the reroute header until a new view sets them again.
        rerouteAppBar = null;
        rerouteView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any toast still pending from this screen, such as the load-more messages.
        ToastUtils.cancelCurrentToast();
        watchForLeaks();
    }

    @Override
    public void setRefreshing(boolean show) {
        // The dialog needs an activity, so nothing happens while the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        // Built lazily once and reused afterwards; it can be cancelled with back but not by
        // touching outside.
        if (loadingDialog == null) {
            View v = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialogview, null);
            loadingDialog = new Dialog(getActivity(), StyleIds.LoadingDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setContentView(v);
        }
        if (show) {
            // Not shown again while already showing or while the activity is finishing. show can
            // still throw if the window is gone, which the catch absorbs.
            if (loadingDialog != null && !loadingDialog.isShowing() && !getActivity().isFinishing()) {
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            dismissLoading();
            if (CommonUtils.isContextFinishing(getActivity())) {
                return;
            }
        }
    }

    public void dismissLoading() {
        try {
            // Dialog.dismiss can throw IllegalArgumentException when its window is no longer
            // attached, so the exception is logged instead of propagated.
            if (loadingDialog != null && loadingDialog.isShowing() && getActivity() != null &&
                    !getActivity().isFinishing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Logger2.warn("BaseExpressListFragment", "dismissLoading: ", e);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 0 with reload set to false.
        reloadData(false);
    }

    @Override
    public void onLoad() {
        // Example: after page 0 arrives with hasMore true, the first call requests page 1 and the
        // next requests page 2. When hasMore is false, only a toast appears. Later pages get no
        // tracing span.
        if (hasMore) {
            ToastUtils.showShortToast("loading...");
            loadData(false, ++pageNo, null);
        } else {
            ToastUtils.showShortToast(DeliveryStringIds.no_more_data);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof TabUpdateEvent) {
            Logger2.info(this.getClass().getSimpleName(), "onMessageEvent: " + event);
            TabUpdateEvent tabUpdateEvent = (TabUpdateEvent) event;
            // Events are matched on both the numeric code and the page type argument, so only the
            // fragment whose pageType equals the argument reacts. Code 101 defers a refresh to the
            // next onVisible; code 1101 refreshes at once.
            if (tabUpdateEvent.getEvent() == 101 && tabUpdateEvent.getArg() == pageType) {
                autoRefresh = true;
            } else if (tabUpdateEvent.getEvent() == 1101 && tabUpdateEvent.getArg() == pageType) {
                refreshList();
            }
        }
    }

    /**
     * Resets paging so the request is for page 0. showExpressList replaces the data rather than
     * appending when the page it receives is 0.
     */
    public void reloadData(boolean isAuto) {
        pageNo = 0;
        hasMore = false;
        loadData(isAuto, pageNo, null);
    }

    /**
     * 手动刷新，同时显示下拉动画
     */
    public void refreshWithIndicator() {
        // The indicator is turned off again in showExpressList.
        mSwipeRefreshLayout.setRefreshing(true);
        reloadData(false);
    }

    /**
     * Whether the list refreshes automatically when the page becomes visible again.
     */
    public boolean shouldAutoRefresh(){
        // Defaults to true, so without an override every return to visibility after the first one
        // reloads the list, whatever the autoRefresh flag holds.
        return true;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The first visible event loads through loadPage with reload true and the page span. Later
        // events refresh with reload true but no span.
        if (firstLoad) {
            LegacyLogUtils.log("BaseExpressListFragment", "onVisible first load");
            firstLoad = false;
            loadPage(true);
        } else if (autoRefresh || shouldAutoRefresh()){
            LegacyLogUtils.log("BaseExpressListFragment", "onVisible auto refresh");
            autoRefresh = false;
            refreshList();
        }
        // Called on every visible event while delivery offline mode is enabled, not only the first
        // one.
        if (FeatureToggles.isDeliveryOfflineModeEnabled()) {
            // 离线模式：定时检查离线状态服务
            OfflineStatusCheckManager.getInstance().start(getActivity());
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void showExpressList(@NonNull List<ExpressDisplayEntity> list, int pageNo, boolean hasMore, boolean isFirstPage) {

        // Child span of the page span that covers the view update; it is finished before the page
        // span itself is closed below.
        io.opentracing.Span infoStorge = CachingTracer.getCurrent().buildSpan("update_view").asChildOf(getPageSpan()).start();
        // Stored so that onLoad can decide whether another page exists.
        this.hasMore = hasMore;
        // Clears both the load-more and the refresh indicator, whichever gesture started the
        // request.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setLoading(false);
            mSwipeRefreshLayout.setRefreshing(false);
        }
        adapter.setRecommendType(sortType);
        // Runs for every page shown; only the home page type reports anything.
        this.reportLoadingTime();
        // Page 0 replaces the list; any later page appends to it.
        if (pageNo == 0) {
            adapter.replaceData(list);
            // Present only in the nested home layout. The reroute header is shown, collapsed
            // without animation, only for sort type 1 with a non-empty list. Otherwise it is
            // hidden, the scrolling behaviour is removed from the content container, and
            // requestLayout applies the change.
            if (rerouteAppBar != null && behaviorContainer != null) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.behaviorContainer.getLayoutParams();
                if (list.isEmpty() || sortType != 1) {
                    rerouteAppBar.setVisibility(View.GONE);
                    layoutParams.setBehavior(null);
                    behaviorContainer.requestLayout();
                } else {
                    rerouteAppBar.setVisibility(View.VISIBLE);
                    rerouteAppBar.setExpanded(false, false);
                    layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                }
            }
        } else {
            adapter.addData(list);
        }
        // The count passed to subclasses is the total the adapter holds after replacing or
        // appending, not the size of this page.
        updateCount(adapter.getData().size());
        // The bottom buttons exist only when the filter layout was inflated, and the setters below
        // also check each view for null.
        if (shouldShowFilter()) {
            if (ConfigManager.getInstance().isSupportInAppMap2()) {
                setDisplayInMapVisible(true);
            }
            // Sort type 1 with data shows navigation and the small download button. With no data
            // both are hidden, and when the sign config is off a toast appears and the sort
            // selection moves back to position 0.
            if (sortType == 1) {
                if (adapter.getData().size() > 0) {
                    setNavigateVisible(true);
                    updateDownloadButtons(true, true);
                } else {
                    if (!CDiffManager.getInstance().get(DeliveryListConfig.class).isShowSign()) {
                        ToastUtils.showShortToast(DeliveryStringIds.no_recommend_route);
                        // 没有推荐线路，自动跳回默认排序
                        this.sortTypeAdapter.selectPosition(0);
                    }
                    setNavigateVisible(false);
                    updateDownloadButtons(false, true);
                }
            } else {
                // Other sort types show navigation according to offline sequence mode, and show
                // the large download button only when the list has items.
                setNavigateVisible(SmartSortManager.isOfflineModeEnabled());

                if (adapter.getData().size() > 0) {
                    updateDownloadButtons(true, false);
                } else {
                    updateDownloadButtons(false, false);
                }
            }
            // The regroup and more buttons follow offline sequence mode whatever the sort type.
            updateBottomButtons();
        }

        infoStorge.finish();
        // isFirstPage picks which page-span closing method runs.
        if (isFirstPage) {
            finishPage();
        } else {
            finishPageWithUser();
        }

    }

    @Override
    public void hideEmptyState() {
        ContractBinder.attachView(this);
    }

    /**
     * In offline sequence mode the grouped map opens and the click is reported; otherwise the
     * plain map screen starts with no extras.
     */
    public void openDisplayMap() {
        if (SmartSortManager.isOfflineModeEnabled()) {
            GroupDisplayMapActivity.launch(requireContext());
            SmartSequenceReporter.reportClick("recommend_sort", "display_in_map");
        } else {
            Intent intent = new Intent(getContext(), DisplayMapActivity.class);
            startActivity(intent);
        }
    }

    public void openNavigation(@NonNull View v) {
        // Stops come from SmartSortManager in offline sequence mode. Otherwise they come from the
        // adapter, which holds only the pages loaded so far.
        List<ExpressDisplayEntity> dataList = SmartSortManager.isOfflineModeEnabled()
                ? SmartSortManager.instance.getExpressDisplayList()
                : adapter.getData();

        TrackingUtils.logEvent("lm_main_page_navigate");
        MapNavigationSelectUtil.INSTANCE.forwardNaviMap(v.getContext(), ExpressDisplayHelper.toMapLocationList(dataList));
    }

    /**
     * Both buttons are shown together in offline sequence mode and hidden together otherwise.
     */
    public void updateBottomButtons() {
        if (SmartSortManager.isOfflineModeEnabled()) {
            setRegroupVisible(true);
            setMoreVisible(true);
        } else {
            setRegroupVisible(false);
            setMoreVisible(false);
        }
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Reloads page 0 with reload true. Used after every filter, sort or expedite change and
        // for tab event 1101.
        reloadData(true);
    }

    // region filter
    public RecyclerView regionRecyclerView;
    public RecyclerView sortTypeRecyclerView;
    public CheckBox regionCheckBox;
    public CheckBox sortTypeCheckBox;
    public CheckBox batchCheckBox;
    public View sortTypeBackground;
    public View regionBackground;
    public View regionLayout;
    /**
     * Holds the selected region and sort config types whose names label the chips; created in
     * initFilterViews.
     */
    public TodoFilterModel filterModel;
    public SingleChoiceAdapter<ConfigType> filterAdapter;
    public SingleChoiceAdapter<ConfigType> sortTypeAdapter;
    /**
     * Type value of the selected region filter; onConfigSelected ignores a repeat of the same
     * value.
     */
    public int filterType;
    public TimeRange timeRange;

    /**
     * Type value of the selected sort. The value 1 is the mode showExpressList handles separately
     * for the reroute header and bottom buttons.
     */
    public int sortType;
    /**
     * Read by loadData on every request and toggled by the expedite chip.
     */
    public boolean expediteChecked = false;
    /**
     * Controls the region, sort and account dropdown panels and their shared mask; after each pick
     * the open panel is closed through it.
     */
    public DropdownController2 dropdownMenu;
    public SelectDateRangeDialog dateRangeDialog;

    public CheckBox accountCheckBox;
    public View accountBackground;
    public CheckBox expediteCheckBox;
    public View expediteBackground;

    // 底部操作view
    public View navigateLayout;
    public View displayInMapLayout;
    public View downloadLayout;
    public CircularProgressIndicator progressIndicator;
    public View largeDownloadLayout;
    public CircularProgressIndicator largeProgressIndicator;
    public View regroupView;
    public View moreView;
    public View batchMoveView;
    /**
     * Non-null only when sequence reporting was allowed at onCreate.
     */
    public SmartSequenceViewModel smartSequenceViewModel;
    /**
     * Built on first use and reused for later regroup clicks.
     */
    public FluentDialog regroupDialog;

    public AppBarLayout rerouteAppBar;
    public LinearLayout behaviorContainer;
    public TextView rerouteView;

    /**
     * Defaults to false, so the base fragment builds no filter bar; subclasses that want one
     * override this.
     */
    public boolean shouldShowFilter() {
        return false;
    }

    @Override
    public void showConfigTypes(ArrayList<ConfigType> types) {
        // sortTypeBackground is non-null only after initFilterViews built the filter bar. Config
        // types that arrive without it skip the filter update but still refresh the adapter.
        if (shouldShowFilter() && sortTypeBackground != null) {
            updateFilterVisibility(types);
            // 初始化配置项
            initFilterAdapter(types);
        }
        adapter.refreshList();
    }

    public void initFilterViews(View view) {
        // The three ViewStubs are inflated once here; a ViewStub leaves the hierarchy when it is
        // inflated, so this block must not run twice on the same view.
        if (shouldShowFilter()) {
            filterModel = new TodoFilterModel(getContext());
            ViewStub stub = view.findViewById(ViewIds.view_stub_dbn);
            // The layout picked for the filter bar depends on restricted mode.
            stub.setLayoutResource(FeatureToggles.isNotRestrictedMode() ? LayoutIds.fragment_delivery_todo_filter_new : LayoutIds.fragment_delivery_todo_filter);
            stub.inflate();
            filterLayout = view.findViewById(ViewIds.todo_filter_layout);
            filterContainer = view.findViewById(ViewIds.ll_filter);
            regionLayout = view.findViewById(ViewIds.cl_region);
            regionCheckBox = filterLayout.findViewById(ViewIds.cb_region);
            sortTypeCheckBox = filterLayout.findViewById(ViewIds.cb_sort_type);
            // The grouping chip is hidden when the app diff does not support grouping. The
            // expedite and account chips are only made visible here, never hidden.
            if (! CDiffManager.getInstance().get(IAppDiff.class).isSupportGroupFunction()) {
                filterLayout.findViewById(ViewIds.layout_grouping).setVisibility(View.GONE);
            }
            if (ConfigManager.getInstance().isExpediteFilterEnable2()) {
                filterLayout.findViewById(ViewIds.layout_expedite).setVisibility(View.VISIBLE);
            }
            if (hasCommonAccount()) {
                filterLayout.findViewById(ViewIds.common_cl_account).setVisibility(View.VISIBLE);
            }
            regionBackground = filterLayout.findViewById(ViewIds.bg_region);
            sortTypeBackground = filterLayout.findViewById(ViewIds.bg_sort_type);

            accountBackground = filterLayout.findViewById(ViewIds.common_bg_account);
            // The account and expedite views are looked up from the whole view rather than
            // filterLayout and may be null; the listener is attached only when the expedite chip
            // exists.
            accountCheckBox = view.findViewById(ViewIds.common_cb_account);

            expediteCheckBox = view.findViewById(ViewIds.cb_expedite);
            expediteBackground = view.findViewById(ViewIds.bg_expedite);
            if (expediteCheckBox != null) {
                // Restyles the chip, stores the flag for loadData, then reloads from page 0.
                expediteCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    updateExpediteStyle(isChecked, expediteBackground);
                    expediteChecked = isChecked;
                    refreshList();
                });
            }

            ViewStub stub2 = view.findViewById(ViewIds.view_stub_dbv);
            stub2.inflate();

            ViewGroup secondContainer = view.findViewById(ViewIds.ll_dbv);
            regionRecyclerView = secondContainer.findViewById(ViewIds.rv_region);
            sortTypeRecyclerView = secondContainer.findViewById(ViewIds.rv_sort_type);
            View mask = secondContainer.findViewById(ViewIds.view_mask);
            FrameLayout regionContainer = secondContainer.findViewById(ViewIds.region_container);
            FrameLayout sortTypeContainer = secondContainer.findViewById(ViewIds.sort_type_container);
            FrameLayout accountContainer = secondContainer.findViewById(ViewIds.account_container);

            // Bottom button layout: sequence reporting takes precedence over the show-time config,
            // which takes precedence over the default spread layout.
            ViewStub button_stub = view.findViewById(ViewIds.view_stub_function_button);
            if (SequenceReportStore.canReportSequence()) {
                button_stub.setLayoutResource(LayoutIds.button_container_smart_sequence);
            } else if (CDiffManager.getInstance().get(DeliveryListConfig.class).isShowTime()) {
                button_stub.setLayoutResource(LayoutIds.button_container_highlight);
            } else {
                button_stub.setLayoutResource(LayoutIds.button_container_spread);
            }

            button_stub.inflate();
            // Any of these may be null if the chosen button layout lacks the id. The setters that
            // use them check for null; showMorePopup uses moreView directly, and it is reached
            // only from moreView's own click listener.
            navigateLayout = view.findViewById(ViewIds.cl_navigate);
            displayInMapLayout = view.findViewById(ViewIds.cl_display_in_map);
            downloadLayout = view.findViewById(ViewIds.cl_download);
            largeDownloadLayout = view.findViewById(ViewIds.cl_download_large);
            progressIndicator = view.findViewById(ViewIds.progress_indicator);
            largeProgressIndicator = view.findViewById(ViewIds.progress_indicator_large);
            regroupView = view.findViewById(ViewIds.iv_regroup);
            moreView = view.findViewById(ViewIds.iv_more);
            initBatchMoveView(view);

            // Each dropdown item pairs a chip (checkbox and background) with the container its
            // panel opens in. The region chip uses the date dropdown item with its own background
            // drawable.
            DropdownController2.Builder builder = DropdownController2.builder();
            builder.setMaskView(mask);
            builder.addItem(new DateDropdownItem(regionCheckBox, regionBackground, DrawableRes2.base_selector_bg_new_radio)
                    , new DropdownAnchor(regionContainer));
            builder.addItem(new DropdownController(sortTypeCheckBox, sortTypeBackground),
                    new DropdownAnchor(sortTypeContainer));
            builder.addItem(new DropdownController(accountCheckBox, accountBackground),
                    new DropdownAnchor(accountContainer));
            dropdownMenu = builder.build();

            // Labels the region chip from the filter model with the unselected style before any
            // selection is made.
            updateRegionFilterUi(filterModel, 0);
            initSortTypeAdapter(ConfigTypes.getSortTypes(AppContextHolder.getContext()));

            // Subclass hook that receives the root view and the dropdown container after all
            // filter views exist.
            onGroupViewsReady(view, secondContainer);
            sortType = CDiffManager.getInstance().get(DeliveryListConfig.class).getPageSize();
            sortTypeAdapter.selectPosition(sortType == 1 ? 1 : 0);
            // Passing null hides the region chip until showConfigTypes supplies two or more types.
            updateFilterVisibility(null);
        }
    }

    public final void initBatchMoveView(View view) {
        batchMoveView = view.findViewById(ViewIds.iv_batch_move_ss);
        if (batchMoveView != null) {
            // Sets the view model's refresh flag before opening the batch move screen, then
            // reports the click.
            batchMoveView.setOnClickListener(v -> {
                if (smartSequenceViewModel != null) {
                    smartSequenceViewModel.setNeedRefresh(true);
                }
                GroupingBatchMoveActivity.start29(requireActivity());
                SmartSequenceReporter.reportClick("recommend_sort", "batch_move");
            });
        }
    }

    /**
     * Defaults to false, which keeps the account chip hidden.
     */
    public boolean hasCommonAccount() {
        return false;
    }

    public void onGroupViewsReady(View filterLayout, View dropdownLayout) {
    }

    public void onFilterTagChanged(String tag) {
    }

    /**
     * The region chip is shown only for two or more types. Chip widths are recalculated because
     * the number of visible chips may have changed.
     */
    public final void updateFilterVisibility(List<ConfigType> sortTypes) {
        if (regionLayout != null) {
            boolean visible = sortTypes != null && sortTypes.size() > 1;
            int visibility = visible ? View.VISIBLE : View.GONE;
            regionLayout.setVisibility(visibility);
            adjustFilterItemWidth();
        }
    }

    public final void initFilterAdapter(List<ConfigType> types) {
        filterAdapter = new SingleConfigAdapter(11, types, 0);
        // Null selections are ignored. Otherwise the model, the chip style and the dropdown are
        // updated before onConfigSelected decides whether to reload.
        filterAdapter.setOnCheckedChangeListener((type, position) -> {
            if (type != null) {
                filterModel.setAllType(type);

                updateRegionFilterUi(filterModel, position);

                dropdownMenu.close(true);
                onConfigSelected("filter_tag", type);
            }
        });
        regionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        regionRecyclerView.setAdapter(filterAdapter);
    }

    /**
     * Position 0 is treated as the unfiltered choice and gets the neutral colour and unchecked
     * background. Any other position tints the text and arrow with the highlight colour and uses
     * the pink background. regionCheckBox must exist, so call this only after initFilterViews.
     */
    public void updateRegionFilterUi(TodoFilterModel model, int position) {
        regionCheckBox.setText(model.getAllType().getName());
        Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableRes2.selector_arrow_up_down_round);
        if (position == 0) {
            int headerBackGroundColor = ContextCompat.getColor(getContext(),
                    ColorRes2.text_color_performance_b);
            regionCheckBox.setTextColor(headerBackGroundColor);
            drawable.setTint(headerBackGroundColor);
            regionBackground.setBackgroundResource(DrawableRes2.base_bg_new_radio_unchecked);
        } else {
            int headerBackGroundColor = ContextCompat.getColor(getContext(),
                    ColorRes2.incentive_color_3);
            regionCheckBox.setTextColor(headerBackGroundColor);
            drawable.setTint(headerBackGroundColor);
            regionBackground.setBackgroundResource(DrawableRes2.base_bg_new_radio_unchecked_pink);
        }
        regionCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public final void initSortTypeAdapter(List<ConfigType> types) {
        sortTypeAdapter = new SingleConfigAdapter(11, types, -1);
        // Mirrors the region listener: null is ignored, and a real selection updates the model,
        // the chip style and the dropdown before onConfigSelected.
        sortTypeAdapter.setOnCheckedChangeListener((type, position) -> {
            Logger2.debug("BaseExpressListFragment", "on sort type changed, pos=" + position + ", data=" + type);
            if (type != null) {
                filterModel.setDefaultSortType(type);
                updateSortTypeUi(filterModel, position);
                dropdownMenu.close(true);
                onConfigSelected("sort_tag", type);
            }
        });

        sortTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        sortTypeRecyclerView.setAdapter(sortTypeAdapter);
    }

    /**
     * A repeated value returns at once without reloading. For sort_tag the new value is stored
     * before the intercept hooks and the recommend-sort dialog run, so later loads use it even
     * when one of them stops the flow here. For filter_tag only interceptFilterSelect can stop it.
     * Any other tag goes straight to the hook and the reload.
     */
    public final void onConfigSelected(String tag, @NonNull ConfigType configType) {
        int type = configType.getType();
        if ("sort_tag".equals(tag)) {
            // Example: picking the active sort type 0 again returns here; picking 1 while 0 is
            // active continues.
            if (Objects.equals(this.sortType, type)) {
                return;
            }
            this.sortType = type;

            if (interceptSortSelect()) {
                return;
            }

            if (interceptSortChange()) {
                return;
            }

            // When the dialog is shown, the reload waits for its confirm button.
            if (showRecommendSortDialog()) {
                // 智能排序，弹出提示框
                return;
            }
        } else if ("filter_tag".equals(tag)) {
            if (Objects.equals(this.filterType, type)) {
                return;
            }
            this.filterType = type;

            if (interceptFilterSelect()) {
                return;
            }
        }
        onFilterTagChanged(tag);

        refreshList();
    }

    public boolean interceptFilterSelect() {
        return false;
    }

    public boolean interceptSortSelect() {
        return false;
    }

    public boolean interceptSortChange() {
        return false;
    }

    /**
     * 对于智能排序的情况，弹出tips
     *
     * @return true 已经弹出提示框，终止联动后续流程, false 不弹窗，继续后续流程
     */
    public final boolean showRecommendSortDialog() {
        // No dialog is shown, and the caller goes on to reload, when the config is collapsible or
        // shows the badge, when this user chose not to be reminded, or when sortType is not the
        // default sort mode for this page type.
        if (CDiffManager.getInstance().get(DeliveryListConfig.class).isCollapsible() || !ConfigTypes.isDefaultSortMode(sortType, pageType) || CDiffManager.getInstance().get(DeliveryListConfig.class).isShowBadge() || PreferenceUtils.getBoolean(getContext(), getNotRemindKey())) {
            return false;
        }
        // A mutable holder is needed because the checkbox lambda cannot assign a local; its value
        // is saved only when confirm is pressed.
        final AtomicBoolean ab = new AtomicBoolean(false);
        FluentDialog dialog = new FluentDialog(getContext(), LayoutIds.dialog_confirm_recommend_sort, -1)
                .setCheckedChangeListener(ViewIds.cb_not_remind, (v, isChecked) -> ab.set(isChecked))
                .setViewText(ViewIds.tv_title, getResources().getString(DeliveryStringIds.recommend_sort_notice, CDiffManager.getInstance().get(AddressLabelProvider.class).getLabel()))
                .setClickListener(ViewIds.btn_cancel, view -> sortTypeAdapter.selectPosition(0))
                .setClickListener(ViewIds.btn_confirm, view -> {
                    // Stores the not-remind choice for this user, then reloads with the sort type
                    // onConfigSelected already set.
                    PreferenceUtils.putValue(view.getContext(), getNotRemindKey(), ab.get());
                    refreshList();
                });

        // Not cancelable, so the user must press confirm or cancel; cancel moves the sort
        // selection back to position 0.
        dialog.setCancelable(false);
        dialog.show();

        return true;
    }

    public final String getNotRemindKey() {
        // Prefixed with the user id, so each account keeps its own not-remind choice.
        return AccountManager.getInstance().getUidString() + "_not_remind_notice";
    }

    public void updateSortTypeUi(TodoFilterModel model, int position) {
        // Position 0 is the default sort, with thin 0.5 margins and the neutral style. Other
        // positions use 8 margins, the checked background, the brand colour and the activated
        // state.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) sortTypeBackground.getLayoutParams();
        sortTypeCheckBox.setText(model.getDefaultSortType().getName());
        if (position == 0) {
            lp.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            lp.bottomMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            lp.topMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            lp.leftMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            sortTypeBackground.setLayoutParams(lp);
            sortTypeBackground.setBackgroundResource(DrawableRes2.base_selector_bg_new_radio);

            sortTypeCheckBox.setTextColor(ContextCompat.getColor(BaseApplication.getApp(),
                    ColorRes2.font_color_second));
            sortTypeCheckBox.setActivated(false);
        } else {
            lp.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            lp.bottomMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            lp.topMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            lp.leftMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            sortTypeBackground.setBackgroundResource(DrawableRes2.bg_new_radio_checked);

            sortTypeCheckBox.setTextColor(ContextCompat.getColor(BaseApplication.getApp(),
                    ColorRes2.orange_brand));
            sortTypeCheckBox.setActivated(true);
        }
    }

    /**
     * A null view is ignored. Selected, the chip keeps thin side margins but gets 8 at top and
     * bottom; unselected, 0.5 is restored on all sides and the params are reapplied.
     */
    public void updateExpediteStyle(boolean isSelected, View in) {
        if (in == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) in.getLayoutParams();
        if (isSelected) {
            lp.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            lp.bottomMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            lp.topMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            lp.leftMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            in.setBackgroundResource(DrawableRes2.bg_new_radio_checked);
        } else {
            lp.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            lp.bottomMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            lp.topMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            lp.leftMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
            in.setLayoutParams(lp); // 恢复原先的margin
            in.setBackgroundResource(DrawableRes2.base_selector_bg_new_radio);
        }
    }

    /**
     * 控制路径规划
     */
    public void setNavigateVisible(boolean visible) {
        // Navigation and batch move never show together. With visible true, offline sequence mode
        // shows batch move and hides navigation, otherwise the reverse; visible false hides both.
        boolean isOfflineModeAllowed = SmartSortManager.isOfflineModeEnabled();
        if (navigateLayout != null) {
            updateNavigateView(navigateLayout, visible && !isOfflineModeAllowed);
        }
        if (batchMoveView != null) {
            batchMoveView.setVisibility(visible && isOfflineModeAllowed ? View.VISIBLE : View.GONE);
        }

        // In variant A2 the display-in-map button follows the same visibility.
        if(AppEnvironment.isVariantA2()) {
            setDisplayInMapVisible(visible);
        }
    }

    public final void setDisplayInMapVisible(boolean visible) {
        if (displayInMapLayout != null) {
            displayInMapLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The listener is replaced on every call and acts only when the host is
            // ExpressListActivity.
            displayInMapLayout.setOnClickListener(view -> {
                if (getActivity() instanceof ExpressListActivity) {
                    openDisplayMap();
                    // tracker 上报
                    TrackerEvents.trackDisplayInMap(AccountManager.getInstance().getUid2(),
                        AccountManager.getInstance().getStationId(), System.currentTimeMillis());
                }
            });
        }

    }

    /**
     * At most one download button is shown: the small one for by-order mode, the large one
     * otherwise, and neither when visible is false.
     */
    public void updateDownloadButtons(boolean visible, boolean isByOrder) {
        if (visible) {
            if (downloadLayout != null) {
                downloadLayout.setVisibility(isByOrder ? View.VISIBLE : View.GONE);
            }
            if (largeDownloadLayout != null) {
                largeDownloadLayout.setVisibility(isByOrder ? View.GONE : View.VISIBLE);
            }
        } else {
            if (downloadLayout != null) {
                downloadLayout.setVisibility(View.GONE);
            }
            if (largeDownloadLayout != null) {
                largeDownloadLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 控制重新分组按钮
     */
    public void setRegroupVisible(boolean visible) {
        if (regroupView == null) {
            return;
        }
        regroupView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Rebound on every call; clicks act only inside ExpressListActivity.
        regroupView.setOnClickListener(view -> {
            if (getActivity() instanceof ExpressListActivity) {
                showRegroupDialog();
                SmartSequenceReporter.reportClick("recommend_sort", "regroup_algo");
            }
        });
    }

    /**
     * 控制更多操作按钮
     */
    public void setMoreVisible(boolean visible) {
        if (moreView == null) {
            return;
        }
        moreView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Rebound on every call; the popup is anchored to this same view.
        moreView.setOnClickListener(view -> {
            showMorePopup();
        });
    }

    /**
     * Used from setNavigateVisible. The click opens navigation through navigateWithTips, with the
     * fragment root as parent, only inside ExpressListActivity.
     */
    public final void updateNavigateView(@NonNull View navigateView, boolean enable) {
        if (enable) {
            navigateView.setVisibility(View.VISIBLE);
            navigateView.setOnClickListener((View v) -> {
                if (getActivity() instanceof ExpressListActivity) {
                    // add tracker
                    TrackerEvents.trackTodoNavigate(System.currentTimeMillis());
                    navigateWithTips(contentView);
                }
            });
        } else {
            navigateView.setVisibility(View.GONE);
        }
    }

    public void showRegroupDialog() {
        // Built once. Confirm asks the view model to load the group list with true; cancel has no
        // listener attached.
        if (regroupDialog == null) {
            regroupDialog = new FluentDialog(getContext(), LayoutIds.dialog_regroup_smart_sequence)
                .setClickListener(ViewIds.tv_cancel, null)
                .setClickListener(ViewIds.tv_confirm, v -> {
                    if (smartSequenceViewModel != null) {
                        smartSequenceViewModel.loadGroupList(true);
                    }
                });
        }
        // Prevents a second show while the dialog is already visible.
        if (!regroupDialog.isShowing()) {
            regroupDialog.show();
        }
    }

    public final void showMorePopup() {
        // This local contentView shadows the field; the navigate handler below uses
        // this.contentView to reach the fragment root.
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.pop_up_more_operation, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measuring with unspecified specs gives the popup's natural width before it is shown.
        contentView.measure(0, 0);
        int offset = contentView.getMeasuredWidth();
        int[] location = new int[2];
        moreView.getLocationOnScreen(location);
        // Places the popup so its right edge sits at the horizontal centre of the more button,
        // just below it. Example: button at x 900 and 60 wide, popup 300 wide: x = 900 + 30 - 300
        // = 630, and y = button top + button height.
        popupWindow.showAtLocation(moreView, Gravity.NO_GRAVITY, location[0] + moreView.getWidth() / 2 - offset, location[1] + moreView.getHeight());
        //这一行代码是为了实现可以点击外部关闭弹窗
        popupWindow.setOutsideTouchable(true);
        TextView navigateTextView = contentView.findViewById(ViewIds.tv_navigate);
        TextView createGroup = contentView.findViewById(ViewIds.tv_create_new_group);
        navigateTextView.setOnClickListener(view -> {
            // add tracker
            TrackerEvents.trackTodoNavigate(System.currentTimeMillis());
            navigateWithTips(this.contentView);
            if (SmartSortManager.isOfflineModeEnabled()) {
                SmartSequenceReporter.reportClick("recommend_sort", "navigation");
            }
            popupWindow.dismiss();
        });
        createGroup.setOnClickListener(view -> {
            showCreateGroupDialog();
            popupWindow.dismiss();
            SmartSequenceReporter.reportClick("recommend_sort", "create_new_group");
        });
    }

    public final void showCreateGroupDialog() {
        InputDialog inputDialog = new InputDialog(getContext(), LayoutIds.common_dialog_input);
        inputDialog
                .setViewText(ViewIds.tv_cancel, getString(DeliveryStringIds.cancel))
                .setViewText(ViewIds.tv_confirm, getString(DeliveryStringIds.confirm))
                .setViewText(ViewIds.tv_message, getString(DeliveryStringIds.text_delivery_grouping_create_group_dialog_msg))
                .setViewText(ViewIds.tv_title, getString(DeliveryStringIds.text_delivery_grouping_create_group_dialog_title))
                .setTextColor(ViewIds.tv_confirm, ColorRes2.orange_opacity_50)
                .setOnViewClick(ViewIds.tv_cancel, null, "cancel");

        inputDialog.setTrackingName("lm_todo_list_group_create_group");
        inputDialog.setInputIds(ViewIds.edit_text1);

        EditText editText = inputDialog.findViewById(ViewIds.edit_text1);
        PdaTextView confirmTextView = inputDialog.findViewById(ViewIds.tv_confirm);
        ImageView clearIv = inputDialog.findViewById(ViewIds.iv_clear_input);
        // Keeps the group name on a single line.
        editText.setSingleLine();
        // The confirm text switches from the faded colour to light orange once any text is typed,
        // and the clear icon appears only while there is text.
        editText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                confirmTextView.setTextColor(TextUtils.isEmpty(s) ? ContextCompat.getColor(AppContextHolder.getContext(), ColorRes2.orange_opacity_50) : ContextCompat.getColor(AppContextHolder.getContext(), ColorRes2.orange_light));
                clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearIv.setOnClickListener((View v) -> {
            editText.setText(null);
        });
        // Empty input does nothing and keeps the dialog open; more than 25 characters shows the
        // illegal-input toast. A valid name creates a group with a random UUID as its id. A null
        // result shows the hint toast and keeps the dialog; a created group closes it and opens
        // the group detail screen for result. Without a view model nothing happens.
        inputDialog.setConfirm(ViewIds.tv_confirm, (String[] strings) -> {
            if (TextUtils.isEmpty(strings[0])) {
                return;
            } else if (strings[0].length() > 25) {
                ToastUtils.showShortToast(getString(DeliveryStringIds.text_grouping_create_folder_input_illeagal_tips));
                return;
            }
            TrackingUtils.logEvent("btn_lm_todo_list_group_create_group_confirm");
            if (smartSequenceViewModel != null) {
                SmartSequenceGroupBean groupBean = smartSequenceViewModel.createGroup(strings[0], UUID.randomUUID().toString());
                if (groupBean != null) {
                    inputDialog.dismiss();
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        GroupDetailListActivity.startForResult(activity, groupBean.getGroupName(), groupBean.getGroupId(), true);
                    }
                } else {
                    ToastUtils.showShortToast(DeliveryStringIds.text_delivery_grouping_create_group_dialog_hint);
                }
            }
        });
        inputDialog.show();
        inputDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Called with the adapter's total item count after each page is shown.
     */
    public abstract void updateCount(int count);

    public void navigateWithTips(@NonNull View parent) {
        // Navigation opens at once outside variant A2 when offline sequence mode is off or the
        // settings flag returns true. Otherwise a confirm dialog with the limit hints appears
        // first, and its confirm button calls openNavigation.
        if (!AppEnvironment.isVariantA2() && (!SmartSortManager.isOfflineModeEnabled() || CacheAccess.AppSettings.isShowNavigateHintDialog())) {
            openNavigation(parent);
        } else {
            // Offline sequence mode picks the smart sequence message and limit text; other cases
            // use the general ones.
            String message = getResources().getString(SmartSortManager.isOfflineModeEnabled() ? DeliveryStringIds.smart_sequence_google_map_navigation_tips : DeliveryStringIds.lm_msg_google_map_navigation_tips);
            String limitHint = getResources().getString(SmartSortManager.isOfflineModeEnabled() ? DeliveryStringIds.smart_sequence_google_map_navigation_order_amount_limit_hint : DeliveryStringIds.navigation_stops_amount_limit_hint);
            CharSequence hintText = ViewUtils.highlight(message, "10", Color.RED);
            FluentDialog dialog = new FluentDialog(parent.getContext(), LayoutIds.dialog_navigation_confirm)
                    .setViewVisibility(ViewIds.container, View.GONE)
                    .setViewText(ViewIds.tv_amount_hint, hintText)
                    .setViewText(ViewIds.tv_limit_hint, limitHint)
                    .setClickListener(ViewIds.tv_confirm, this::openNavigation);
            // Cancel is attached after construction because its lambda needs the dialog variable.
            dialog.setClickListener(ViewIds.tv_cancel, v -> dialog.dismiss());
            dialog.show();
            // Only offline sequence mode marks the setting after the dialog is shown.
            if (SmartSortManager.isOfflineModeEnabled()) {
                CacheAccess.AppSettings.markShowNavigateHintDialog();
            }
        }
    }
    // endregion

}
