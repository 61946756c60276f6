/*
 * Shows one tab of line-haul trips as a paged, pull-to-refresh list whose rows can be reordered by
 * long-press drag. The tab kind is read from the "page_type" argument and selects the presenter,
 * the adapter, the page id and the behaviour that only the to-do tab has. Pages come from
 * TransportDisplayPresenter through loadPagingBean. onSuccess then posts counts and code toggles
 * on EventBus, may show a one-time trip guide, and rebuilds the empty view when handover mode
 * changes. A TabUpdateEvent with code 101 reloads this tab or every tab, and the presenter and
 * adapter created in onCreate must exist before initView and any paging.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.repo.ImportantNotificationRepository;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.transport.DimenRes;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.contract.TransportBaseView;
import com.dalveren.spx.transport.contract.presenter.TransportDisplayPresenter;
import com.dalveren.spx.transport.manager.LineHaulTripCheckingManager;
import com.dalveren.spx.transport.ui.adapter.LineHaulTripTaskAdapter;

import io.reactivex.Single;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class GeneralTransportTripFragment extends GeneralTransportFragment implements TransportBaseView {
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    public TransportDisplayPresenter presenter;
    public LineHaulTripTaskAdapter adapter;
    // 4: to-do, 5: delivered, 8: on hold
    public int pageType = 4;
    /**
     * Mirrors the persisted guide-shown setting, so showTripGuide can return without reading the
     * cache once this is set.
     */
    public boolean guideShown;
    /**
     * Handover mode as last seen; onSuccess compares it with the current value to decide whether
     * the empty view must be rebuilt.
     */
    public boolean supportTripHandover;
    // 1 while the list shows recommended routes
    public int recommendState = 0;

    /**
     * Stores the tab kind under "page_type", which onCreate reads back; for example,
     * newInstance(5) gives a delivered tab.
     */
    public static GeneralTransportTripFragment newInstance(int pageType) {
        GeneralTransportTripFragment fragment = new GeneralTransportTripFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.lh_fragment_general_transport_trip;
    }

    @Override
    public void initView() {
        // Uses the adapter built in onCreate, so onCreate has to have run first.
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
        // Seeds the handover state before the first empty view is built, so updateEmptyView shows
        // the matching text.
        supportTripHandover = LineHaulTripCheckingManager.getInstance().isAppHandover();
        updateEmptyView();
    }

    @Override
    public String getPageId() {
        // The page id follows the tab kind; any kind other than 4, 5 or 8 falls back to the base
        // id.
        switch (pageType) {
            case 4:
                return "lh_main_page_todo";
            case 5:
                return "lh_main_page_delivered";
            case 8:
                return "lh_main_page_onhold";
            default:
                return super.getPageId();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key keeps the to-do tab (4); without arguments at all, the field default
            // of 4 holds.
            pageType = getArguments().getInt("page_type", 4);
        }
        // The presenter and the adapter both take the tab kind, so pageType must be settled before
        // either is built.
        presenter = new TransportDisplayPresenter(this, pageType);
        adapter = new LineHaulTripTaskAdapter(pageType);
        guideShown = CacheAccess.AppSettings.isLinehaulTripGuideShown();
        // Only the to-do tab checks important notifications when it is created.
        if (pageType == 4) {
            showTripFlow();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (pageType == 4) {
            // Each time it becomes visible, the to-do tab checks again, but only when the
            // account's function type has a new popup pending.
            if (ImportantNotificationRepository.getInstance().isFunctionHasNewPopup(AccountManager.getInstance().getFunctionType())) {
                showTripFlow();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clear();
    }

    public final void showTripFlow() {
        // Needs an attached activity for its fragment manager; when the fragment is detached,
        // nothing is checked, and the subscription is handed to addDisposable.
        if (getActivity() != null) {
            addDisposable(ImportantNotificationRepository.getInstance().checkImportantNotification(getActivity(), getActivity().getSupportFragmentManager(), AccountManager.getInstance().getFunctionType()));
        }
    }

    public final void showTripGuide(View refView) {
        // Shows the guide at most once: the in-memory flag is checked first, then the persisted
        // setting, and either one being set ends the call.
        if (guideShown) {
            guideShown = true;
            return;
        }
        if (CacheAccess.AppSettings.isLinehaulTripGuideShown()) {
            guideShown = true;
            return;
        }
        View content = LayoutInflater.from(refView.getContext()).inflate(LayoutRes2.stub_express_new_style_menu, null);
        TextView contentView = content.findViewById(ViewIds.tv_guide_content);
        contentView.setText(StringResourceIds.trip_guide_hint);
        View closeBtn = content.findViewById(ViewIds.iv_close);
        // The guide has no close button; a tap anywhere on its content dismisses it.
        closeBtn.setVisibility(View.GONE);
        CustomPopWindow window = new CustomPopWindow.PopupWindowBuilder(refView.getContext()).setContentView(content).setFocusable(false).build();
        content.setOnClickListener(v -> window.dismissPopup());
        // Example: a 16px margin, a 40px-tall reference view and 50dp at 2x density (100px) give
        // offsets x=16 and y=140.
        int position = refView.getContext().getResources().getDimensionPixelSize(DimenRes.activity_horizontal_margin);
        int y = ViewUtils.getViewHeight(refView) + ViewUtils.dpToPx(refView.getContext(), 50.0F);
        window.showAtLocation(ViewUtils.findActivity(refView), refView, Gravity.START | Gravity.TOP, position, y);
        LegacyLogUtils.logVerbose("GeneralTransportOrderFragment", "showTripGuide: " + ViewUtils.getViewLocation(refView));
        // Persisting the flag keeps the guide from coming back after the fragment is recreated.
        CacheAccess.AppSettings.markLinehaulTripGuideShown();
        guideShown = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setNestedScrollingEnabled(true);

        // drag & drop
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromIndex = viewHolder.getAdapterPosition();
                int toIndex = target.getAdapterPosition();
                // Adjacent swaps slide the dragged item to toIndex and shift the items in between
                // by one place; for example, moving index 1 to 3 in [A,B,C,D] swaps 1-2 then 2-3,
                // giving [A,C,D,B].
                if (fromIndex < toIndex) {
                    for (int i = fromIndex; i < toIndex; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromIndex; i > toIndex; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                    }
                }
                // The data is already reordered, so only a move animation is signalled; returning
                // true tells ItemTouchHelper that the move took place.
                adapter.notifyItemMoved(fromIndex, toIndex);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public Single<Result<PagingBean<TransportDisplayEntity>>> loadPagingBean(int nextPage, int pageSize, boolean isForceFetch) {
        // The mid-journey config is refreshed on every page load, before the presenter fetches the
        // page for nextPage and pageSize.
        ConfigManager.getInstance().refreshMidJourneyConfig();
        return presenter.loadDisplayPage(nextPage, pageSize);
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<TransportDisplayEntity> pagingBean) {
        // Handover mode is read once, up front, and that value is used for the guide and
        // empty-view checks below.
        boolean handover = LineHaulTripCheckingManager.getInstance().isAppHandover();
        // Store-point mode is switched only on forced fetches, not on plain next-page loads.
        if (pagingType.isForceFetch()) {
            adapter.setStorePointMode(LineHaulTripCheckingManager.getInstance().isAppHandover());
        }
        super.onSuccess(pagingType, pagingBean);

        if (pageType == 4) {
            // The row count is read from the adapter after the base class has handled the page.
            int todoCount = adapter.getData().size();
            // Toggle 0 reports whether the to-do list has any rows.
            EventBus.getDefault().post(new CodeToggleEvent(0, todoCount > 0));
            // In recommend mode, toggle 1 follows the row count. An empty recommended list shows a
            // toast, leaves recommend mode and reloads; because recommendState is now 0, that
            // reload takes the else branch rather than repeating the toast.
            if (recommendState == 1) {
                if (todoCount > 0) {
                    EventBus.getDefault().post(new CodeToggleEvent(1, true));
                } else {
                    EventBus.getDefault().post(new CodeToggleEvent(1, false));
                    ToastUtils.showShortToast(StringResourceIds.no_recommend_route);
                    recommendState = 0;
                    refreshPaging();
                }
            } else {
                EventBus.getDefault().post(new CodeToggleEvent(1, false));
            }
            // Publishes the to-do count as a string; for example, 3 rows give "3".
            ExpressNumsEntity entity = new ExpressNumsEntity();
            entity.setTodoNums(String.valueOf(todoCount));
            EventBus.getDefault().post(entity);
        }

        // The trip guide is offered only outside handover mode, and only when the first row is a
        // LineHaulTripBean.
        if (!handover && adapter.getItem(0) instanceof LineHaulTripBean) {
            showTripGuide(mRecyclerView);
        }
        // Rebuilds the empty view only when handover mode has changed since the last check.
        if (supportTripHandover != handover) {
            Logger2.info("GeneralTransportOrderFragment", "update mSupportTripHandover from " + supportTripHandover + " to " + handover + ", update empty view too.");
            supportTripHandover = handover;
            updateEmptyView();
        }
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<TransportDisplayEntity> builder) {
        // Pages are numbered from 0 and fetched 100 rows at a time.
        builder.setFirstPage(0);
        builder.setPageSize(100);
    }


    @Override
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent tabUpdateEvent = (TabUpdateEvent) event;
            // The arg selects which tab should react.
            final int tagArg = tabUpdateEvent.getArg();
            switch (tabUpdateEvent.getEvent()) {
                case 101: {
                    // -1 targets every tab
                    if (tagArg == -1
                            || tagArg == pageType) {
                        // A visible tab reloads at once; a hidden tab only has pull-to-refresh
                        // enabled.
                        if (isUserVisible()) {
                            refreshPaging();
                        } else {
                            setRefreshEnabled(true);
                        }
                    }
                    break;
                }
            }
        }
    }

    public final void updateEmptyView() {
        // Inflated against the RecyclerView without being attached, so its layout params suit the
        // list while the adapter owns the view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(LayoutRes2.layout_empty_view_express, mRecyclerView, false);
        // In handover mode the scan line is made visible and shows the no-trips text; otherwise it
        // keeps its inflated state.
        if (supportTripHandover) {
            emptyView.findViewById(ViewIds.tv_scan).setVisibility(View.VISIBLE);
            ((TextView) emptyView.findViewById(ViewIds.tv_scan)).setText(StringResourceIds.lh_trip_no_trips);
        }
        adapter.setEmptyView(emptyView);
    }
}
