/*
 * Shows the orders at one delivery stop as a list under a header that holds the stop's group or
 * locker name. start40 puts the stop into the launching intent under "stop_bean", and onCreate
 * reads it back, closing the screen if it is absent. From the stop it takes a to-do order count
 * and a header name. loadAllOrders then requests enough pages to cover that count, and initViews
 * builds the adapter that each page is appended to. Every method first asks PatchProxy whether a
 * patch replaces it; if that patch is supported, its result is used and the body is skipped.
 */
package com.dalveren.spx.delivery.ui.activity.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.adapter.SimpleAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.LockerStopBean;
import com.dalveren.spx.delivery.bean.map.OrderGroupStopBean;
import com.dalveren.spx.delivery.constant.StopTypeEnum;
import com.dalveren.spx.delivery.databinding.ActivitySimpleOrderDetailBinding;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleOrderDetailActivity extends BaseViewBindingActivity<ActivitySimpleOrderDetailBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the intent in onCreate and never reassigned; its id selects the orders fetched and
     * its type picks the title.
     */
    public BaseStopBean mStopBean;
    /**
     * Created in initViews, which onCreate calls after loadAllOrders has started the requests;
     * page results arrive through the main-thread scheduler, which posts them to run after
     * onCreate returns.
     */
    public OrderListAdapter mAdapter;

    /**
     * Drives how many pages are requested; it stays 0 for stops that are neither group nor locker
     * stops, which still gives one page.
     */
    public int todoOrderCount;
    /**
     * Becomes the header text; left empty when the stop type sets no name.
     */
    public String routeId = "";

    public static class OrderListAdapter extends SimpleAdapter<DeliveryOrderBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * layoutId is the item layout; header rows use their own layout from
         * createHeaderViewHolder.
         */
        public OrderListAdapter(List<DeliveryOrderBean> data, int layoutId) {
            super(data, layoutId);
        }

        @Override
        public void bindHeaderViewHolder(@NonNull SimpleViewHolder holder, Object data, int position) {
            // The header data is the routeId passed to addHeader in initViews; anything that is
            // not a String leaves the text unchanged.
            if (PatchProxy.proxy(new Object[]{holder, data, new Integer(position)}, this, changeQuickRedirect, false, 6065, new Class[]{SimpleViewHolder.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            TextView tvRouteId = holder.getTextView(ViewIds.tv_router_id);
            if (data instanceof String) {
                tvRouteId.setText((String) data);
            }
        }

        @Override
        public SimpleViewHolder createHeaderViewHolder(@NonNull ViewGroup parent, int layoutId) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(layoutId)}, this, changeQuickRedirect, false, 6064, new Class[]{ViewGroup.class, Integer.TYPE}, SimpleViewHolder.class);
            if (proxy.isSupported) {
                return (SimpleViewHolder) proxy.result;
            }
            return new SimpleViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(LayoutIds.item_view_all_orders_header, parent, false));
        }

        @Override
        public void bindItemViewHolder(@NonNull SimpleViewHolder holder, DeliveryOrderBean data, int position) {
            if (PatchProxy.proxy(new Object[]{holder, data, new Integer(position)}, this, changeQuickRedirect, false, 6066, new Class[]{SimpleViewHolder.class, DeliveryOrderBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A positive order count plus an id that StringCheckUtil accepts gives a formatted
            // id-with-count string; any other order shows its id as is.
            if (data.getOrderCount()>0 && StringCheckUtil.isRtToNumber(data.getOrderId())){
                holder.getTextView(ViewIds.tv_order_id).setText(holder.itemView.getContext().getString(DeliveryStringIds.to_number_and_count,data.getOrderId(),data.getOrderCount()));
            }else {
                holder.getTextView(ViewIds.tv_order_id).setText(data.getOrderId());
            }

            // Only variants J and K change the phone row, making it visible with a masked number;
            // other variants keep the layout's own visibility.
            boolean showPhoneNumber = AppEnvironment.isVariantJ() || AppEnvironment.isVariantK();
            if (showPhoneNumber) {
                holder.getView(ViewIds.cl_phone_number).setVisibility(View.VISIBLE);
                holder.getTextView(ViewIds.tv_phone_number).setText(maskPhone(data.getReceiverPhone()));
            }
        }

        // Shows only the last three digits of the phone number
        public final String maskPhone(String receiverPhone) {
            // Examples: "0812345678" gives "**** 678", and "12" gives "**** " with no digits.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiverPhone}, this, changeQuickRedirect, false, 6067, new Class[]{String.class}, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }

            return receiverPhone.length() >= 3 ? "**** " + receiverPhone.substring(receiverPhone.length() - 3) : "**** ";

        }
    }

    /**
     * Callers open the screen through this method so the stop travels under the same "stop_bean"
     * key that onCreate reads.
     */
    public static void start40(Context context, BaseStopBean mStopBean) {
        if (PatchProxy.proxy(new Object[]{context, mStopBean}, null, changeQuickRedirect, true, 6068, new Class[]{Context.class, BaseStopBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SimpleOrderDetailActivity.class);
        intent.putExtra("stop_bean", mStopBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6069, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // createBegin and createEnd are paired on every path through onCreate, including the
            // early exit below.
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            mStopBean = getIntent().getParcelableExtra("stop_bean");
            // Without a stop there is no id to request or type for the title, so the screen logs a
            // warning and finishes before any loading.
            if (mStopBean == null) {
                Logger2.warn("SimpleOrderDetailActivity", "mStopBean is null");
                finish();
                ActivityLifecycleManager.createEnd(this);
                return;
            }

            // Group stops and locker stops keep their to-do count and name in different nested
            // objects; each branch reads its own.
            if (mStopBean instanceof OrderGroupStopBean) {
                todoOrderCount = ((OrderGroupStopBean) mStopBean).getDeliveryGroupOrder().getTodoOrders();
                routeId = ((OrderGroupStopBean) mStopBean).getDeliveryGroupOrder().getGroupName();
            }
            if (mStopBean instanceof LockerStopBean) {
                todoOrderCount = ((LockerStopBean) mStopBean).getDeliveryLockerGroup().getTodoDeliveryOrders();
                routeId = ((LockerStopBean) mStopBean).getDeliveryLockerGroup().getLockerName();
            }
            loadAllOrders();
            initViews();
            ActivityLifecycleManager.createEnd(this);
        }
    }

    public final void loadAllOrders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests pages of 20 covering all todo orders, plus one extra page
        addDisposables(
                Observable.range(1, (todoOrderCount / 20 + (todoOrderCount % 20 == 0 ? 0 : 1)) + 1).
                        <Result<PagingResp<DeliveryOrderBean>>>concatMap(integer -> {
                                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 6073, new Class[]{Integer.class}, ObservableSource.class);
                                    if (proxy.isSupported) {
                                        return (ObservableSource) proxy.result;
                                    }
                                    // Each request asks for 20 rows of the given page for this
                                    // stop, matching the page size used in the count above.
                                    return NetworkServices.getInstance().getDeliveryService().getGroupDoList(mStopBean.getId(), integer, 20, 2).toObservable();
                                }

                        ).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(r -> {
                            Result<PagingResp<DeliveryOrderBean>> resp = (Result<PagingResp<DeliveryOrderBean>>) r;
                            if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 6072, new Class[]{Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A response that is not a strict success appends an empty list, so
                            // that page adds no rows and the later pages are still added.
                            List<DeliveryOrderBean> tmpData = Collections.emptyList();
                            if (resp.isStrictSuccess()) {
                                tmpData = resp.data.getList();
                            }
                            // Rows are appended after the header and any earlier pages; the
                            // adapter began empty in initViews.
                            mAdapter.addData(tmpData);
                        })
        );

    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Service-point and locker stops get their own titles; any other stop type keeps the
        // default title of the layout.
        if (mStopBean.getType() == StopTypeEnum.SERVICE_POINT.getStopType()) {
            getViewBinding().commonTitle.setCenterTitle(DeliveryStringIds.sp_orders_to);
        } else if (mStopBean.getType() == StopTypeEnum.LOCKER.getStopType()) {
            getViewBinding().commonTitle.setCenterTitle(DeliveryStringIds.delivery_orders);
        }
        mAdapter = new OrderListAdapter(new ArrayList<>(), LayoutIds.item_view_all_orders_id);
        // The header holds routeId, which onCreate set before initViews ran.
        mAdapter.addHeader(routeId);
        getViewBinding().recyclerview.setLayoutManager(new LinearLayoutManager(this));
        getViewBinding().recyclerview.setAdapter(mAdapter);

    }


    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6075, new Class[0], Void.TYPE).isSupported) {
            // Each lifecycle override wraps the super call in the matching begin and end calls to
            // ActivityLifecycleManager.
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6074, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6076, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }
}
