/*
 * Lists past monthly incentive point totals and opens the per-month breakdown when a row is
 * tapped. onCreate hands the swipe-refresh layout, the RecyclerView and the nested adapter to the
 * BasePagingActivity machinery. That base calls onPagingConfigure to set up its builder and
 * fetchPagingResp to load each page from the home network service. Each IncentivePointsInfo it
 * returns is bound by the nested adapter. A row tap starts IncentivePointsActivity in its history
 * mode, passing that row's date string.
 */
package com.dalveren.spx.home.ui.activity.incentive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.bean.incentive.IncentivePointsInfo;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

public class IncentiveHistoryActivity extends BasePagingActivity<IncentivePointsInfo> {
    /**
     * Static hook read by every PatchProxy.proxy call in this class. When a proxy reports
     * isSupported, the guarded body is skipped, and a method with a result returns the proxy's
     * result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public IncentiveHistoryActivity() {
    }

    /**
     * Starts the screen with a plain Intent that carries no extras, since the list needs no
     * arguments to load.
     */
    public static void launch(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 20265, new Class[]{Context.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, IncentiveHistoryActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20266, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The createBegin/createEnd pair brackets all of onCreate's setup, so layout
            // inflation, paging setup and the title fall inside the span given to
            // ActivityLifecycleManager.
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            this.setContentView(LayoutIds.activity_performance_history);
            // These lookups must follow setContentView; before it, findViewById finds nothing and
            // initPaging would receive null views.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.findViewById(ViewIds.swipe_refresh_layout);
            RecyclerView recyclerView = (RecyclerView)this.findViewById(ViewIds.recycler_view);
            // initPaging ties the refresh gesture, the list and the adapter together; page loading
            // through fetchPagingResp is driven from there.
            this.initPaging(refreshLayout, recyclerView, new IncentiveHistoryAdapter());
            ScCommonTitle mTitleBarLayout = (ScCommonTitle)this.findViewById(ViewIds.common_title);
            mTitleBarLayout.setCenterTitle(StringResourceIds.history_data);
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<IncentivePointsInfo> builder) {
        if (!PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 20267, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
            // Only the page size is configured on the builder; the fetch below asks for 6 items
            // per call whatever this value or its own count argument is.
            builder.setPageSize(Integer.MAX_VALUE);
        }
    }

    @Override
    public Single<Result<PagingResp<IncentivePointsInfo>>> fetchPagingResp(int page, int count, boolean refresh) {
        Object[] params = new Object[]{page, count, new Byte(refresh ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxyResult = PatchProxy.proxy(params, this, changeQuickRedirect, false, 20268, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single)proxyResult.result;
        } else {
            // The count and refresh arguments are not forwarded: the request carries the page
            // number and a fixed size of 6.
            return HomeNetworkManager.getInstance().getDefaultService().getIncentivePointsHistory(page, 6);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20269, new Class[0], Void.TYPE).isSupported) {
            // Same begin/end bracket as in onCreate, wrapped around the superclass call; onRestart
            // and onResume below follow the same pattern.
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20270, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20271, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    /**
     * Binds one IncentivePointsInfo per row into the item_incentive_points_history layout.
     */
    public static class IncentiveHistoryAdapter extends BaseQuickAdapter<IncentivePointsInfo, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public IncentiveHistoryAdapter() {
            super(LayoutIds.item_incentive_points_history);
        }

        @Override
        public void convert(BaseViewHolder helper, IncentivePointsInfo item) {
            Object[] params = new Object[]{helper, item};
            Class[] paramTypes = new Class[]{BaseViewHolder.class, IncentivePointsInfo.class};
            if (!PatchProxy.proxy(params, this, changeQuickRedirect, false, 20263, paramTypes, Void.TYPE).isSupported) {
                // getMonthDate is treated as seconds and multiplied by 1000L, so the value handed
                // to formatDateWithZone is a long millisecond time shown as short month and year.
                String month = FormatUtils.formatDateWithZone(item.getMonthDate() * 1000L, "MMM yyyy", true);
                helper.setText(ViewIds.tv_month, month);
                // Total points are rounded to one decimal and placed into the format_points
                // string, so the row text comes from resources rather than the bare number.
                String points = FormatUtils.formatOneDecimal(item.getTotalPoints());
                helper.setText(ViewIds.tv_points, helper.itemView.getContext().getString(StringResourceIds.format_points, points));
                // The listener captures this row's item. A recycled holder gets a new listener on
                // its next convert, so a tap opens the month the row currently shows.
                helper.itemView.setOnClickListener((v) -> {
                    if (!PatchProxy.proxy(new Object[]{item, v}, (Object)null, changeQuickRedirect, true, 20264, new Class[]{IncentivePointsInfo.class, View.class}, Void.TYPE).isSupported) {
                        // Passing the item's date string puts IncentivePointsActivity into history
                        // mode, where it hides its history and type controls and requests that
                        // month.
                        IncentivePointsActivity.launch(v.getContext(), item.getDateFormat());
                    }
                });
            }
        }
    }
}
