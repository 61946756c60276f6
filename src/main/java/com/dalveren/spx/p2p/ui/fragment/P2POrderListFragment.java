/*
 * Order list for the P2P main page: page type 1 shows to-do orders with route features, and page
 * type 2 shows done orders. The base paging fragment calls loadPagingBean. For page 1, it fetches
 * the to-do route list, stores the accept-possible flag on the first page, posts a SwitchEvent,
 * marks restricted orders and converts the result. For page 2, it fetches the order list. After
 * each success, onSuccess may inflate a one-time best-route guide, recomputes hasNoOrder and the
 * tip area, and starts an issue-ticket lookup that redraws the rows. The tip area depends on two
 * flags: offline, fed by a config listener registered from onViewCreated until onDestroyView, and
 * hasNoOrder. RouteSelectEvent and IssueFlagEvent schedule refreshes.
 */
package com.dalveren.spx.p2p.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.event.SwitchEvent;
import com.dalveren.spx.base.event.issue.IssueFlagEvent;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.utils.IssueTicketUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptServerConfigInfo;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2POrderInfo;
import com.dalveren.spx.p2p.bean.P2PPersonalConfigInfo;
import com.dalveren.spx.p2p.bean.P2PTodoRouteInfo;
import com.dalveren.spx.p2p.event.P2PEmptyEvent;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.manager.P2PAutoAcceptManager;
import com.dalveren.spx.p2p.ui.activity.P2PHeatMapActivity;
import com.dalveren.spx.p2p.ui.activity.location.GpsUploadCheckActivity;
import com.dalveren.spx.p2p.ui.adapter.P2PDoneOrderListAdapter;
import com.dalveren.spx.p2p.ui.adapter.P2PTodoOrderListAdapter;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class P2POrderListFragment extends BasePagingFragment<P2POrderEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static entry used by the ticket-status consumer in subscribeOrders to redraw the rows
     * through notifyAdapterChanged; the argument must not be null.
     */
    public static void refreshFragment(P2POrderListFragment p2POrderListFragment) {
        if (PatchProxy.proxy(new Object[]{p2POrderListFragment}, null, changeQuickRedirect, true, 16334, new Class[]{P2POrderListFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        p2POrderListFragment.notifyAdapterChanged();
    }

    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The no-order panel, allocation switch row and tip container are shown and hidden by
     * updateTipView according to offline and hasNoOrder.
     */
    @BindView(ViewIds.ll_no_order_control)
    public LinearLayout mNoOrderPanel;
    @BindView(ViewIds.allocation_switch)
    public RelativeLayout mAllocationSwitch;
    @BindView(ViewIds.tv_heat_map)
    public TextView mHeatMapBtn;
    @BindView(ViewIds.tv_diagnostics)
    public TextView mDiagnosticsBtn;
    @BindView(ViewIds.tv_best_route)
    public TextView mTvBestRoute;
    @BindView(ViewIds.ll_tip_container)
    public LinearLayout mTipContainer;
    @BindView(ViewIds.tv_tip)
    public TextView mTvTip;
    @BindView(ViewIds.switch_item)
    public Switch mSwitchItem;
    @BindView(ViewIds.view_shadow)
    public View mTabShadow;

    /**
     * Set only after the guide stub is inflated in onSuccess, and set back to null when hidden, so
     * later hide calls do nothing.
     */
    public ViewGroup bestRouteGuideView;

    /**
     * The adapter's empty view, captured in initView; it may be null. updateTipView rewrites its
     * text for the offline and no-order states.
     */
    public View emptyView;

    /**
     * True when the personal config reports push as disabled. In updateTipView it takes precedence
     * over hasNoOrder.
     */
    public boolean offline = false;

    /**
     * Only maintained on page type 1: it comes from isListEmpty after a success and is forced to
     * true after a failure.
     */
    public boolean hasNoOrder = false;

    public BaseQuickAdapter<P2POrderEntity, BaseViewHolder> adapter;

    public static P2POrderListFragment newInstance(int pageType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pageType)}, null, changeQuickRedirect, true, 16313, new Class[]{int.class}, P2POrderListFragment.class);
        if (proxyResult.isSupported) {
            return (P2POrderListFragment) proxyResult.result;
        }
        P2POrderListFragment fragment = new P2POrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the latest ticket-status subscription. It is disposed before a new one starts, so only
     * the most recent list's lookup triggers a redraw.
     */
    public Disposable listDisposable;

    @Override
    public void onVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On the to-do page, when the auto-accept manager reports a refresh as due, refresh is
        // enabled before super.onVisible() runs, so the flag is already set during that call.
        if (pageType == 1 && P2PAutoAcceptManager.getInstance().isRefreshDue()) {
            // 触发首页的自动刷新
            setRefreshEnabled(true);
        }
        super.onVisible();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_p2p_general_list;

    }

    /**
     * Defaults to 1. onCreate forces any stored value other than 1 or 2 back to 1. The value 2
     * selects the done-order adapter and hides the route button and tip container.
     */
    public int pageType = 1;

    public final void subscribeOrders(List<P2POrderEntity> orders) {
        if (PatchProxy.proxy(new Object[]{orders}, this, changeQuickRedirect, false, 16322, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        DisposableUtils.dispose(listDisposable);
        listDisposable = IssueTicketUtils.getOrderListTicketStatus(orders)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<List<P2POrderEntity>>() {
                    @Override
                    public void accept(List<P2POrderEntity> orders) throws Exception {
                        // The emitted list is not read; the callback only redraws the rows.
                        refreshFragment(P2POrderListFragment.this);
                    }
                });
    }

    @Override
    public void onMessageEvent(BaseEvent event){
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16324, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event instanceof RouteSelectEvent) {
            // A route change while the page is visible reloads at once; otherwise refresh is only
            // enabled so that the reload can happen later.
            if (isUserVisible()) {
                refreshPaging();
            } else {
                setRefreshEnabled(true);
            }
        }
        // 问题单状态更新时刷新数据
        if (event instanceof IssueFlagEvent) {
            // Issue flag changes only enable refresh, even when the page is visible.
            setRefreshEnabled(true);
        }
    }

    @Override
    public Single<Result<PagingBean<P2POrderEntity>>> loadPagingBean(int nextIndex, int pageNum, boolean showLoading) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(nextIndex), new Integer(pageNum), new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16320, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PagingBean<P2POrderEntity>>>) proxyResult.result;
        }
        // Page type 1 uses the route endpoint with an extra argument of 0; every other page type
        // uses getOrderList.
        if (pageType == 1) {
            return ServiceProvider.getInstance().getP2pService()
                    .getTodoRouteList(nextIndex, pageNum, 0, pageType)
                    .map(new Function<Result<P2PTodoRouteInfo>, Result<PagingBean<P2POrderEntity>>>() {
                        @Override
                        public Result<PagingBean<P2POrderEntity>> apply(Result<P2PTodoRouteInfo> p2PTodoRouteInfoResult) {
                            PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{new Integer(nextIndex), p2PTodoRouteInfoResult}, null, changeQuickRedirect, true, 16329, new Class[]{int.class, Result.class}, Result.class);
                            if (mapProxyResult.isSupported) {
                                return (Result<PagingBean<P2POrderEntity>>) mapProxyResult.result;
                            }
                            List orders = null;
                            // On failure, orders stays null, but retcode and message are still
                            // copied into the new Result, so the caller still receives the
                            // server's outcome.
                            if (p2PTodoRouteInfoResult.isSuccess()) {
                                if (p2PTodoRouteInfoResult.data != null) {
                                    // 获取到了分页的路由标志
                                    if (nextIndex == 0) {
                                        // 更新到本地
                                        P2PAutoAcceptManager.getInstance().updateAcceptPossibleFlag(p2PTodoRouteInfoResult.data.getAcceptPossible());
                                    }
                                    EventBus.getDefault().post(new SwitchEvent(p2PTodoRouteInfoResult.data.getTodoCount() > 0));
                                    // Marks restricted orders on the route info before the order
                                    // list is read out and converted below.
                                    P2POrderUtils.markRestrictedOrders(p2PTodoRouteInfoResult.data);
                                }
                                if (p2PTodoRouteInfoResult.data != null) {
                                    orders = p2PTodoRouteInfoResult.data.getOrderList();
                                }
                                orders = P2POrderUtils.toOrderEntities(orders);
                            }
                            return new Result<>(PagingBean.fromList(orders), p2PTodoRouteInfoResult.retcode, p2PTodoRouteInfoResult.message);
                        }
                    });
        } else {
            return ServiceProvider.getInstance().getP2pService()
                    .getOrderList(nextIndex, pageNum, pageType)
                    .map(new Function<Result<P2POrderInfo>, Result<PagingBean<P2POrderEntity>>>() {
                        @Override
                        public Result<PagingBean<P2POrderEntity>> apply(Result<P2POrderInfo> result) throws Exception {
                            PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 16328, new Class[]{Result.class}, Result.class);
                            if (mapProxyResult.isSupported) {
                                return (Result<PagingBean<P2POrderEntity>>) mapProxyResult.result;
                            }
                            List orders = null;
                            if (result.isSuccess()) {
                                if (result.data != null) {
                                    EventBus.getDefault().post(new SwitchEvent(result.data.getTodoCount() > 0));
                                }
                                if (result.data != null) {
                                    orders = result.data.getList();
                                }
                                orders = P2POrderUtils.toOrderEntities(orders);
                            }
                            return new Result<>(PagingBean.fromList(orders), result.retcode, result.message);
                        }
                    });
        }
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<P2POrderEntity> result) {
        if (PatchProxy.proxy(new Object[]{type, result}, this, changeQuickRedirect, false, 16321, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(type, result);
        // Taken after super.onSuccess has handled the page, and later handed to subscribeOrders.
        final List<P2POrderEntity> orderList = result.finalList;
        if (pageType == 1) {
            // Guide flag 16 is recorded as shown right after inflating, so the guide appears once
            // per stored setting even if it is never tapped. A ViewStub can only be inflated once,
            // and this check keeps a later success from inflating it again while the flag stays
            // stored.
            if (!CacheAccess.AppSettings.isP2pGuideFlagShown(16)) {
                ((ViewStub) getRootView().findViewById(ViewIds.view_stub_guide_best_route)).inflate();
                bestRouteGuideView = getRootView().findViewById(ViewIds.cl_best_route);
                bestRouteGuideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, P2POrderListFragment.this, changeQuickRedirect, false, 16327, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        hideBestRouteGuide();
                    }
                });
                CacheAccess.AppSettings.updateP2pGuideFlags(16, true);
            }
            // Recomputed after super.onSuccess, so an empty first page on the to-do list turns on
            // the no-order tip.
            hasNoOrder = isListEmpty();
            updateTipView();
        }
        // Runs for both page types.
        subscribeOrders(orderList);
    }

    /**
     * Only the push setting of the personal config is read here; push disabled means offline, and
     * the tip area is redrawn.
     */
    public void onConfigChanged(@NonNull P2PPersonalConfigInfo personalConfigInfo, @NonNull P2PAutoAcceptServerConfigInfo serverConfigInfo, boolean isP2pAutoAcceptSupported) {
        if (PatchProxy.proxy(new Object[]{personalConfigInfo, serverConfigInfo, new Byte(isP2pAutoAcceptSupported ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16326,
                new Class[]{P2PPersonalConfigInfo.class, P2PAutoAcceptServerConfigInfo.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        offline = !personalConfigInfo.isPushEnable();
        updateTipView();
    }

    /**
     * Stored once so that the same object is passed to add and remove; evaluating
     * this::onConfigChanged again would create a different listener object that removal would not
     * match.
     */
    public P2PAutoAcceptManager.OnConfigChangedListener onConfigChangedListener = this::onConfigChanged;

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pageType == 2) {
            adapter = new P2PDoneOrderListAdapter();
        } else {
            adapter = new P2PTodoOrderListAdapter();
        }
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
        if (pageType == 1) {
            mTvBestRoute.setVisibility(View.VISIBLE);
            mTvBestRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, P2POrderListFragment.this, changeQuickRedirect, false, 16333, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    hideBestRouteGuide();
                    TrackingUtils.logEvent("p2p_main_page_list_best_route");// 进入最优路线模式的事件
                    CacheAccess.AppSettings.setP2pTodoMode(1);
                    EventBus.getDefault().post(new P2PEmptyEvent());
                }
            });
        } else {
            mTvBestRoute.setVisibility(View.GONE);
            mTipContainer.setVisibility(View.GONE);
        }
        // The empty view is null when the adapter has none; when present, its layout gets the
        // foreground color as background.
        emptyView = adapter.getEmptyView();
        if (emptyView != null) {
            RelativeLayout layoutEmpty = emptyView.findViewById(ViewIds.rl_empty_layout);
            layoutEmpty.setBackgroundColor(getResources().getColor(ColorRes2.foreground_color));
        }

        ((TextView) mAllocationSwitch.findViewById(ViewIds.tv_title)).setText(StringResourceIds.title_allow_allocation);
        mSwitchItem.setClickable(true);
        mSwitchItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, P2POrderListFragment.this, changeQuickRedirect, false, 16332, new Class[]{CompoundButton.class, boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                mSwitchItem.setChecked(isChecked);
                // Each change of the switch, including the setChecked(false) call in
                // updateTipView, is forwarded to the manager as the new push state.
                P2PAutoAcceptManager.getInstance().setPushState(isChecked);
            }
        });
        mHeatMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 16331, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                TrackingUtils.logEvent("p2p_main_page_heat_map");
                P2PHeatMapActivity.start(v.getContext());
            }
        });
        mDiagnosticsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 16330, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                TrackingUtils.logEvent("p2p_main_page_diagnosis");
                GpsUploadCheckActivity.start(v.getContext());
            }
        });
        // The tab shadow is hidden for both page types.
        mTabShadow.setVisibility(View.GONE);

    }

    /**
     * Does nothing once the guide is gone or was never inflated.
     */
    public void hideBestRouteGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bestRouteGuideView != null) {
            bestRouteGuideView.setVisibility(View.GONE);
            bestRouteGuideView = null;
        }
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<P2POrderEntity> builder) {
      if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 16316, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
        return ;
      }
        // Pages start at 0 and hold 10 orders each; loadPagingBean relies on index 0 meaning the
        // first page.
        builder.setFirstPage(0);
        builder.setPageSize(10);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16314, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getInt("page_type", 1);
            // For example, 7 becomes 1, so the code only ever handles page types 1 and 2.
            if (pageType != 1 && pageType != 2) {
                pageType = 1;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the removal in onDestroyView; registration happens in onViewCreated.
        P2PAutoAcceptManager.getInstance().addOnConfigChangedListener(onConfigChangedListener);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16318, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        // Removed before super.onDestroyView(), so config callbacks stop before the views are
        // released.
        P2PAutoAcceptManager.getInstance().removeOnConfigChangedListener(onConfigChangedListener);
        super.onDestroyView();
    }

    @Override
    public void onFailure(@NonNull PagingType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 16323, new Class[]{PagingType.class}, Void.TYPE).isSupported) {
            return ;
        }
        super.onFailure(type);

        // On the to-do page, a failed load hides the guide and is treated as having no orders, so
        // the no-order tip appears.
        if (pageType == 1) {
            hideBestRouteGuide();
            hasNoOrder = true;
            updateTipView();
        }
    }

    /**
     * Only acts on page type 1 and only while the views are bound. There are three states:
     * offline, no orders, or neither. In the third state only the tip container is hidden; the
     * panel and the switch row keep their last visibility.
     */
    public final void updateTipView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16325, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        if (mTipContainer != null && pageType == 1) {
            if (offline) {
                mTipContainer.setVisibility(View.VISIBLE);
                mTvTip.setText(getString(StringResourceIds.p2p_offline_tip));
                mNoOrderPanel.setVisibility(View.GONE);
                mAllocationSwitch.setVisibility(View.VISIBLE);
                // If the switch was checked, this change fires the listener set in initView, which
                // passes false to setPushState.
                mSwitchItem.setChecked(false);

                // 设置空页面文本
                if (emptyView != null) {
                    TextView mTvEmpty = emptyView.findViewById(ViewIds.tv_empty);
                    mTvEmpty.setText(getString(StringResourceIds.p2p_offline_empty_page_text));
                }
            } else if (hasNoOrder) {
                mTipContainer.setVisibility(View.VISIBLE);
                mTvTip.setText(getString(StringResourceIds.p2p_no_order_tip));
                mNoOrderPanel.setVisibility(View.VISIBLE);
                mAllocationSwitch.setVisibility(View.GONE);

                // 设置空页面文本
                if (emptyView != null) {
                    TextView mTvEmpty = emptyView.findViewById(ViewIds.tv_empty);
                    mTvEmpty.setText(getString(StringResourceIds.p2p_no_order_empty_page_text));
                }
            } else {
                mTipContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getPageId() {
        // A fixed page id string for this list page, whichever page type is shown.
        return "p2p_main_page_list";
    }
}
