/*
 * Lists the orders of one earning trip below a header row for the trip itself. The caller passes
 * the trip to start as an intent extra. onCreate reads the trip back, and if it is missing it
 * shows a toast and closes; otherwise it hands the swipe layout and list to the paging base class
 * with a TripDetailAdapter. loadPagingBean fetches the trip's order detail, refreshes tripBean
 * from it and returns one flat list holding the header and then the orders. The adapter tells the
 * two kinds of row apart by their runtime class.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.p2p.bean.personal.P2PEarningDailyTripBean;
import com.dalveren.spx.p2p.bean.personal.P2PEarningItemEntity;
import com.dalveren.spx.p2p.bean.personal.P2PEarningOrderBean;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class P2PEarningTripDetailActivity extends BasePagingActivity<P2PEarningItemEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ButterKnife.bind in onCreate through the generated view binding; null before that
     * and after unbind.
     */
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Read from the intent in onCreate and replaced by the server's copy in loadPagingBean when
     * the trip ids match; it is also the header row of the list.
     */
    public P2PEarningDailyTripBean tripBean;

    public static void start(Context context, P2PEarningDailyTripBean tripBean) {
        if(PatchProxy.proxy(new Object[]{context, tripBean}, (Object)null, changeQuickRedirect, true, 16220, new Class[]{Context.class, P2PEarningDailyTripBean.class}, Void.TYPE).isSupported) {
        } else {
            Intent intent = new Intent(context, P2PEarningTripDetailActivity.class);
            // The key must match the one onCreate reads, and the bean is read back with
            // getSerializableExtra.
            intent.putExtra("key_trip_bean", tripBean);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16221, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            this.setContentView(LayoutIds.activity_p2p_earning_trip_detail);
            // The layout must be set before ButterKnife.bind, because binding looks up both views
            // in it and fails if either is missing.
            ButterKnife.bind(this);
            this.tripBean = (P2PEarningDailyTripBean)this.getIntent().getSerializableExtra("key_trip_bean");
            // Without a trip there is no id to request, so setupList is never called on that path;
            // createEnd still runs after finish.
            if(this.tripBean != null) {
                this.setupList();
            } else {
                ToastUtils.showShortToast(StringResourceIds.internal_error);
                this.finish();
            }

            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onStart() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16226, new Class[0], Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();

            ActivityLifecycleManager.startEnd(this);
        }
    }

    @Override
    public void onRestart() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16227, new Class[0], Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();

            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16228, new Class[0], Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();

            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    public final void setupList() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16222, new Class[0], Void.TYPE).isSupported) {
        } else {
            // Paging must start only after tripBean is set, because loadPagingBean reads its trip
            // id.
            this.initPaging(this.mSwipeRefreshLayout, this.mRecyclerView, new P2PEarningTripDetailActivity.TripDetailAdapter());
        }
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<P2PEarningItemEntity> builder) {
        if(PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 16223, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
        } else {
            // All orders of the trip are loaded in a single page.
            builder.setPageSize(2147483647);
        }
    }

    @Override
    public Single<Result<PagingBean<P2PEarningItemEntity>>> loadPagingBean(int offset, int pageSize, boolean loadMore) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(offset), Integer.valueOf(pageSize), Byte.valueOf((byte)(loadMore?1:0))}, this, changeQuickRedirect, false, 16224, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if(result.isSupported) {
            return (Single)result.result;
        } else {
            // The id is read once, so the response is compared with the trip that was requested
            // even after tripBean is replaced.
            String tripId = this.tripBean.getTripId();
            return ServiceProvider.getInstance().getP2pService().getTripOrderDetail(tripId).map((resp) -> {
                PatchProxyResult mapResult = PatchProxy.proxy(new Object[]{tripId, Integer.valueOf(offset), resp}, this, changeQuickRedirect, false, 16225, new Class[]{String.class, Integer.TYPE, Result.class}, Result.class);
                if(mapResult.isSupported) {
                    return (Result)mapResult.result;
                } else {
                    List<P2PEarningItemEntity> items = new ArrayList();
                    // On failure the list stays empty, but the response's retcode and message are
                    // still passed on in the returned Result.
                    if(resp.isSuccess()) {
                        // The server's copy replaces tripBean only when it describes the same
                        // trip, so the header shows its figures; a null body or a different id
                        // keeps the bean from the intent.
                        if(resp.data != null && Objects.equals(tripId, resp.data.getTripId())) {
                            this.tripBean = resp.data;
                        }

                        // The trip header goes before the orders on the first load.
                        if(offset == 1) {
                            items.add(this.tripBean);
                        }

                        // With a null body, the list holds only the header on offset 1 and nothing
                        // otherwise. For example, a trip with 3 orders at offset 1 gives 4 items:
                        // the header at position 0 and the orders at positions 1 to 3.
                        if(resp.data != null) {
                            items.addAll(resp.data.getOrderList());
                        }
                    }

                    return new Result(PagingBean.fromList(items), resp.retcode, resp.message);
                }
            });
        }
    }

    public static class TripDetailAdapter extends BaseMultiItemQuickAdapter<P2PEarningItemEntity, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * BaseMultiItemQuickAdapter picks each row's layout by the item type the entity reports,
         * so these values must match the types returned by the header and order beans.
         */
        private static final int ITEM_TYPE_HEADER = 203;
        private static final int ITEM_TYPE_ORDER = 204;

        public TripDetailAdapter() {
            super((List)null);
            this.addItemType(ITEM_TYPE_HEADER, LayoutIds.item_p2p_earning_header_trip);
            this.addItemType(ITEM_TYPE_ORDER, LayoutIds.item_p2p_earning_order_item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, P2PEarningItemEntity item) {
            if(PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 16217, new Class[]{BaseViewHolder.class, P2PEarningItemEntity.class}, Void.TYPE).isSupported) {
            } else {
                // Rows are bound by runtime class, not by item type, so an entity of any other
                // class is left unbound.
                if(item instanceof P2PEarningDailyTripBean) {
                    this.bindTripHeader(helper, (P2PEarningDailyTripBean)item);
                } else if(item instanceof P2PEarningOrderBean) {
                    this.bindOrderItem(helper, (P2PEarningOrderBean)item);
                }

            }
        }

        public final void bindTripHeader(@NonNull BaseViewHolder helper, P2PEarningDailyTripBean tripBean) {
            if(PatchProxy.proxy(new Object[]{helper, tripBean}, this, changeQuickRedirect, false, 16218, new Class[]{BaseViewHolder.class, P2PEarningDailyTripBean.class}, Void.TYPE).isSupported) {
            } else {
                // The compensation is shown with a leading plus sign.
                String amount = "+ " + FormatUtils.formatDecimalAmount(tripBean.getCompensation(), true);
                helper.setText(ViewIds.tv_trip_earning, amount);
                helper.setText(ViewIds.tv_trip_id, tripBean.getTripId());
                helper.setText(ViewIds.tv_order_quantity, String.valueOf(tripBean.getTotalOrders()));
                // The completion time is shown to the minute.
                helper.setText(ViewIds.tv_complete_time, FormatUtils.formatUnixTime(tripBean.getTripCompleteTime(), "yyyy-MM-dd HH:mm"));
            }
        }

        public final void bindOrderItem(@NonNull BaseViewHolder helper, P2PEarningOrderBean orderBean) {
            if(PatchProxy.proxy(new Object[]{helper, orderBean}, this, changeQuickRedirect, false, 16219, new Class[]{BaseViewHolder.class, P2PEarningOrderBean.class}, Void.TYPE).isSupported) {
            } else {
                Context context = helper.itemView.getContext();
                helper.setText(ViewIds.tv_order_sn, orderBean.getOrderSN());
                helper.setText(ViewIds.tv_spx_tn, "SPX TN: " + orderBean.getOrderId());
                String formatTime = FormatUtils.formatUnixTime(orderBean.getCompleteTime(), "HH:mm");
                // Status 9 uses the returned-at wording, and every other status uses the
                // delivered-at wording; both are filled with the completion time in hours and
                // minutes.
                if(orderBean.getOrderStatus() == 9) {
                    helper.setText(ViewIds.tv_date, context.getString(StringResourceIds.p2p_format_returned_at, formatTime));
                } else {
                    helper.setText(ViewIds.tv_date, context.getString(StringResourceIds.p2p_format_delivered_at, formatTime));
                }

                // The tag text is the string resource that P2POrderUtils picks for the order's
                // allocation type.
                helper.setText(ViewIds.tv_order_tag, P2POrderUtils.getOrderModeRes(orderBean.getAllocationType()));
                // No divider above the first order, right below the header.
                helper.getView(ViewIds.divider).setVisibility(helper.getLayoutPosition() == 1?View.GONE:View.VISIBLE);
            }
        }
    }
}
