/*
 * Shows a paged list of earnings orders inside a time window, either delivered (page type 11) or
 * returned (page type 12). newInstance packs the page type and window into the fragment arguments.
 * onCreate reads them back, forces any unknown page type to 11 and derives statusType from it.
 * initView builds an adapter whose time label depends on the page type and hands it to the base
 * paging helper. fetchPagingResp then sends the page, the page size, statusType and the window to
 * the P2P service, so it relies on the fields that onCreate fills in.
 */
package com.dalveren.spx.p2p.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.p2p.bean.P2PEarningsOrderBean;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

import io.reactivex.Single;

public class P2PEarningsOrderListFragment extends BasePagingFragment<P2PEarningsOrderBean> {
    /**
     * Passed to every PatchProxy.proxy call below. When the returned result reports isSupported,
     * the method returns at once, with proxyResult.result where it has a return value, and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by P2PEarningsOrderListFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 11 delivered
     * 12 returned
     */
    public int pageType = 11;
    /**
     * The window bounds come from the arguments, default to 0 when a key is absent, and are passed
     * unchanged to getEarningsMadeDetails.
     */
    public long startTime;
    public long endTime;
    /**
     * Derived from pageType in onCreate; it stays 0 until then.
     */
    public int statusType;
    public BaseQuickAdapter<P2PEarningsOrderBean, BaseViewHolder> adapter;

    /**
     * The keys "page_type", "start_time" and "end_time" must match the ones read in onCreate;
     * pageType is not checked here.
     */
    public static P2PEarningsOrderListFragment newInstance(int pageType, long startTime, long endTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pageType), new Long(startTime), new Long(endTime)}, null, changeQuickRedirect, true, 16308, new Class[]{int.class, long.class, long.class}, P2PEarningsOrderListFragment.class);
        if (proxyResult.isSupported) {
            return (P2PEarningsOrderListFragment) proxyResult.result;
        }
        P2PEarningsOrderListFragment fragment = new P2PEarningsOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        bundle.putLong("start_time", startTime);
        bundle.putLong("end_time", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_p2p_general_list;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 隐藏阴影
        findView(ViewIds.view_shadow).setVisibility(View.GONE);
        // Only page type 12 selects the returned-time label; 11 gets the delivered-time label.
        adapter = new EarningsOrderAdapter(BaseApplication.getApp(), pageType == 12);
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16309, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getInt("page_type", 11);
            // Any other stored value, for example 5, falls back to 11, so both the adapter label
            // and mapOrderStatusCode only ever see 11 or 12.
            if (pageType != 11 && pageType != 12) {
                pageType = 11;
            }
            startTime = getArguments().getLong("start_time", 0);
            endTime = getArguments().getLong("end_time", 0);
        }
        // Runs even when there are no arguments, in which case the default page type 11 is mapped.
        statusType = P2POrderUtils.mapOrderStatusCode(pageType);
    }

    public static class EarningsOrderAdapter extends BaseQuickAdapter<P2PEarningsOrderBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Built once in the constructor as the label text followed by ": ", and put in front of
         * every row's formatted time.
         */
        public String subtitlePrefix;

        public EarningsOrderAdapter(Context context, boolean returned) {
            super(LayoutIds.item_p2p_earnings_made_order);
            subtitlePrefix = context.getString(returned ? StringResourceIds.returned_time : StringResourceIds.delivered_time) + ": ";
        }

        @Override
        public void convert(BaseViewHolder helper, P2PEarningsOrderBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 16307, new Class[]{BaseViewHolder.class, P2PEarningsOrderBean.class}, Void.TYPE).isSupported) {
                return;
            }
            // completeTime is multiplied by 1000L before formatDate, so the product is a long:
            // 1700000000 × 1000 would overflow an int, but as a long it gives 1700000000000.
            helper.setText(ViewIds.tv_order_id, item.getOrderId())
                    .setText(ViewIds.tv_amount, FormatUtils.formatDecimalAmount(item.getCompensation(), true))
                    .setText(ViewIds.tv_order_sn, "SPX TN: " + item.getOrderSN())
                    .setText(ViewIds.tv_time, subtitlePrefix +
                            FormatUtils.formatDate(item.getCompleteTime() * 1000L, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Called by the base paging fragment for each page. page and pageSize come from that caller;
     * statusType and the window come from onCreate.
     */
    @Override
    public Single<Result<PagingResp<P2PEarningsOrderBean>>> fetchPagingResp(int page, int pageSize, boolean isRefresh) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16311, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PagingResp<P2PEarningsOrderBean>>>) proxyResult.result;
        }
        return ServiceProvider.getInstance().getP2pService()
                .getEarningsMadeDetails(
                        page,
                        pageSize,
                        statusType,
                        startTime,
                        endTime);
    }
}
