/*
 * Shows the outcome page after a return or on-hold submission, in one of three layouts chosen from
 * the intent extras: a single order, a group of same-seller orders, or a mass batch. launchSingle
 * and launchMass pack the tracking number, state and orders into the intent. onCreate reads them
 * back, lets the first mass order replace the single one, and then showResultPage picks the
 * layout. The state string drives the icons, the texts and where navigateBack sends the user. The
 * two nested adapters fill the shared RecyclerView and open order details on tap. Most methods and
 * click handlers first ask PatchProxy whether to take over, and return early when it reports
 * support.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.widget.adapter.ClipAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.rts.DrawableRes2;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.diff.IReturnDiff;
import com.dalveren.spx.rts.ui.activity.ReturnHomeActivity;
import com.dalveren.spx.rts.ui.activity.ReturnOrderDetailActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReturnSubmitSuccessActivity extends BaseActivity {
    /**
     * Row count that decides how the adapters pass their clipping arguments to ClipAdapter. For
     * example, 5 orders pass (3, 3, true) and 2 orders pass (-1, 3, false).
     */
    private static final int VIS_ITEMS = 3;

    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result reports
     * isSupported, the caller returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(ViewIds.common_title)
    public CommonTitle mCommonTitle;
    @BindView(ViewIds.container_result_single)
    public ViewGroup mContainerResultSingle;
    @BindView(ViewIds.iv_order_state_single)
    public ImageView mIvOrderStateSingle;
    @BindView(ViewIds.tv_order_state_single)
    public TextView mTvOrderStateSingle;
    @BindView(ViewIds.tv_return_list_single)
    public TextView mTvReturnListSingle;
    @BindView(ViewIds.tv_order_detail_single)
    public TextView mTvOrderDetailSingle;

    @BindView(ViewIds.container_result_multi)
    public ViewGroup mContainerResultMulti;
    @BindView(ViewIds.iv_order_state)
    public ImageView mIvOrderState;
    @BindView(ViewIds.tv_order_state)
    public TextView mTvOrderState;
    @BindView(ViewIds.btn_return_list)
    public TextView mBtnReturnList;
    @BindView(ViewIds.tv_order_detail)
    public TextView mTvOrderDetail;
    @BindView(ViewIds.container_success_order)
    public View mSuccessOrderContainer;
    @BindView(ViewIds.tv_success_order_tip)
    public TextView mTvSuccessOrderTip;
    @BindView(ViewIds.rv_success_order)
    public RecyclerView mRvSuccessOrder;

    public String state;
    public String trackingNumber;
    /**
     * In mass mode onCreate replaces this with the first mass order. onClick and the
     * SameSellerOrderAdapter click handler change this object in place.
     */
    public ReturnOrderBean returnOrder;
    /**
     * Null when the page is started through launchMass, since that path never puts this extra.
     */
    public ArrayList<SameSellerOrderEntity> sameSellerOrders;
    /**
     * Holds the status-1 entities from the latest showMultiResult. onClick uses it to choose
     * between going back and continuing the return with its first entry. It is refilled rather
     * than replaced, so the final reference stays valid.
     */
    public final ArrayList<SameSellerOrderEntity> returnedOrders = new ArrayList<>();
    /**
     * onCreate overwrites this from the intent, which may leave it null, so reads go through
     * hasMassOrders or a null check.
     */
    public List<ReturnOrderBean> massReturnOrders = new ArrayList<>();

    /**
     * Starts the page for one order plus its same-seller orders. The keys must match onCreate: the
     * order is read back with getSerializableExtra and the list with getParcelableArrayListExtra.
     * Whether that list is empty decides, in showResultPage, between the single and multi layouts.
     */
    public static void launchSingle(
        Context context,
        String trackingNumber,
        String state,
        ReturnOrderBean order,
        ArrayList<SameSellerOrderEntity> sameSellerOrders
    ) {
        if (PatchProxy.proxy(new Object[]{context, trackingNumber, state, order, sameSellerOrders}, null, changeQuickRedirect, true, 18811, new Class[]{Context.class, String.class, String.class, ReturnOrderBean.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(
            new Intent(context, ReturnSubmitSuccessActivity.class)
                .putExtra("tracking_number", trackingNumber)
                .putExtra("state", state)
                .putExtra("key_return_order_bean", order)
                .putParcelableArrayListExtra("same_seller_order_list", sameSellerOrders));
    }

    /**
     * Starts the page for a batch of orders. The ArrayList goes in as a Serializable extra,
     * matching the getSerializableExtra read in onCreate. No single-order extra is set, so
     * onCreate takes the first list entry as the page's order.
     */
    public static void launchMass(
            Context context,
            String trackingNumber,
            String state,
            ArrayList<ReturnOrderBean> massReturnOrders
    ) {
        if (PatchProxy.proxy(new Object[]{context, trackingNumber, state, massReturnOrders}, null, changeQuickRedirect, true, 18812, new Class[]{Context.class, String.class, String.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(
            new Intent(context, ReturnSubmitSuccessActivity.class)
                .putExtra("tracking_number", trackingNumber)
                .putExtra("state", state)
                .putExtra("mass_return_order_list", massReturnOrders)
        );
    }

    /**
     * The view binding wires this to the return-list button; in mass mode showMassResult replaces
     * that listener. With no status-1 entity it just navigates back. Otherwise it copies the first
     * returned entity into returnOrder, marks it status 2, reopens the multiple-parcel screen with
     * the returned list, and finishes this page so it is not left behind.
     */
    @OnClick(ViewIds.btn_return_list)
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18818, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == ViewIds.btn_return_list) {
            if (returnedOrders.isEmpty()) {
                navigateBack();
            } else if (returnOrder != null) {
                ReturnRecipientUtils.applySameSellerEntity(returnOrder, returnedOrders.get(0));
                if (returnOrder != null) {
                    returnOrder.setStatus(2);
                }
                ReturnSelectMultipleParcelActivity.launchWithListClearTop(this, returnOrder, returnedOrders, true);
                finish();
            }
        }
    }

    /**
     * Every extra must be read before showResultPage runs, because the layout choice depends on
     * all of them. ButterKnife.bind must precede showResultPage so the view fields are set.
     * ActivityLifecycleManager createBegin and createEnd bracket the whole setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18813, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(RtsLayouts.activity_return_submit_success);
        ButterKnife.bind(this);

        trackingNumber = getIntent().getStringExtra("tracking_number");
        state = getIntent().getStringExtra("state");
        returnOrder = (ReturnOrderBean) getIntent().getSerializableExtra("key_return_order_bean");
        sameSellerOrders = getIntent().getParcelableArrayListExtra("same_seller_order_list");
        // Unchecked cast. The extra is the ArrayList that launchMass put in, or null when the page
        // was started through launchSingle.
        massReturnOrders = (List<ReturnOrderBean>) getIntent().getSerializableExtra("mass_return_order_list");
        // In mass mode the first order stands for the whole result page
        if (massReturnOrders != null && !massReturnOrders.isEmpty()) {
            returnOrder = massReturnOrders.get(0);
            // The title then shows the first order's delivery order id instead of the tracking
            // number passed to launchMass.
            trackingNumber = returnOrder.getDeliveryOrderId();
        }
        showResultPage();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Chooses the layout. With no same-seller and no mass orders it shows the single view, with
     * success only when state is sign_success. Mass orders give the mass view. Otherwise the multi
     * view is shown, but only for On-Hold and sign_success. For example, state On-Hold with two
     * same-seller entities calls showMultiResult(..., false). Any other state leaves both result
     * containers as the layout inflated them.
     */
    public final void showResultPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set first so the title shows even when the early return below skips every layout.
        mCommonTitle.setCenterTitle(trackingNumber);
        if (TextUtils.isEmpty(state)) {
            return;
        }

        if (StringCheckUtil.isCollectionEmpty(sameSellerOrders) && !hasMassOrders()) {
            showSingleResult(returnOrder, "sign_success".equals(state));
        } else if (hasMassOrders() && returnOrder != null) {
            showMassResult();
        } else if (returnOrder != null) {
            switch (state) {
                case "On-Hold":
                    showMultiResult(returnOrder, sameSellerOrders, false);
                    break;
                case "sign_success":
                    showMultiResult(returnOrder, sameSellerOrders, true);
                    break;
            }
        }
    }

    /**
     * Fills the single-order container and hides the others. A null order, or one whose
     * isFailResult is true, gets the failed icon. Its text still uses the success flag to tell a
     * failed return from a failed on-hold. The detail link appears only for a non-null order.
     */
    public final void showSingleResult(ReturnOrderBean order, boolean success) {
        if (PatchProxy.proxy(new Object[]{order, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18816, new Class[]{ReturnOrderBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mContainerResultSingle.setVisibility(View.VISIBLE);
        mContainerResultMulti.setVisibility(View.GONE);
        mSuccessOrderContainer.setVisibility(View.GONE);
        mCommonTitle.setCenterTitle(trackingNumber);
        if (order != null && !order.isFailResult()) {
            mIvOrderStateSingle.setImageResource(success
                ? DrawableRes2.delivered_success
                : DrawableRes2.delivered_on_hold
            );
            mTvOrderStateSingle.setText(success
                ? StringResources.status_returned
                : StringResources.on_hold
            );
        } else {
            mIvOrderStateSingle.setImageResource(DrawableRes2.delivered_failed);
            mTvOrderStateSingle.setText(success
                ? StringResources.status_return_failed
                : StringResources.onhold_failed
            );
        }

        if (order != null) {
            mTvOrderDetailSingle.setVisibility(View.VISIBLE);
            mTvOrderDetailSingle.setText(StringResources.rts_title_return_details);
            mTvOrderDetailSingle.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{order, v}, this, changeQuickRedirect, false, 18824, new Class[]{ReturnOrderBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passes the order object only for failed results or delivery-function orders.
                // Otherwise it passes null and the detail screen gets the tracking number alone.
                ReturnOrderDetailActivity.startWithFlags(
                        v.getContext(),
                        trackingNumber,
                        order.isFailResult() || order.isFromDeliveryFunction() ? order : null,
                        false,
                        order.isFromDeliveryFunction()
                );
            });
        } else {
            mTvOrderDetailSingle.setVisibility(View.GONE);
        }

        // The single container has its own back button, wired here rather than through the bound
        // onClick.
        mTvReturnListSingle.setText(getString(StringResources.back_to_list));
        mTvReturnListSingle.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18823, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            navigateBack();
        });
    }

    /**
     * Groups the same-seller entities by update status and fills the multi container. Status-1
     * entities go into returnedOrders for the continue button, status 3 and then status 4 make up
     * the listed rows, and any other status is dropped. For example, statuses [1, 3, 4, 2] give
     * one returned entity, rows for the 3 and the 4, and the continue label on the bottom button.
     */
    public final void showMultiResult(ReturnOrderBean order, @NonNull ArrayList<SameSellerOrderEntity> entities, boolean success) {
        if (PatchProxy.proxy(new Object[]{order, entities, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18815, new Class[]{ReturnOrderBean.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mContainerResultSingle.setVisibility(View.GONE);
        mContainerResultMulti.setVisibility(View.VISIBLE);
        mSuccessOrderContainer.setVisibility(View.VISIBLE);
        // Unlike the other layouts, the title shows a fixed result caption, replacing the tracking
        // number set by showResultPage.
        mCommonTitle.setCenterTitle(success ? StringResources.title_returned_result : StringResources.on_hold_result);

        mTvSuccessOrderTip.setText(success
            ? StringResources.title_returned_orders
            : StringResources.on_hold_orders
        );
        // Cleared first so a repeated call does not keep entities from an earlier grouping.
        returnedOrders.clear();
        List<SameSellerOrderEntity> failedOrders = new ArrayList<>();
        List<SameSellerOrderEntity> holdOrders = new ArrayList<>();
        // Group the entities by their update status; other statuses are skipped
        for (SameSellerOrderEntity entity : entities) {
            switch (entity.getUpdateStatus()) {
                case 1:
                    returnedOrders.add(entity);
                    break;
                case 3:
                    failedOrders.add(entity);
                    break;
                case 4:
                    holdOrders.add(entity);
                    break;
            }
        }

        // With nothing to continue, the bottom button becomes a plain back button and the
        // secondary link is hidden. Otherwise the bottom button continues the return through
        // onClick, and the secondary link takes over going back.
        if (returnedOrders.isEmpty()) {
            mBtnReturnList.setText(getString(StringResources.back_to_list));
            mTvOrderDetail.setVisibility(View.GONE);
        } else {
            mBtnReturnList.setText(getString(StringResources.action_continue_return));
            mTvOrderDetail.setVisibility(View.VISIBLE);
            mTvOrderDetail.setText(StringResources.back_to_list);
            mTvOrderDetail.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18825, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                navigateBack();
            });
        }
        // Status 3 marks the orders the server took (ReturnRecipientUtils.buildSameSellerOrderList),
        // so with none of them the whole return failed.
        if (failedOrders.isEmpty()) {
            mIvOrderState.setImageResource(DrawableRes2.delivered_failed);
            mTvOrderState.setText(success
                ? StringResources.status_return_failed
                : StringResources.onhold_failed
            );
        } else {
            mIvOrderState.setImageResource(success
                ? DrawableRes2.delivered_success
                : DrawableRes2.delivered_on_hold
            );
            mTvOrderState.setText(success
                ? StringResources.status_returned
                : StringResources.on_hold
            );
        }

        // The held orders are appended after the icon check above, so that check sees status-3
        // entries only and held rows are listed last.
        failedOrders.addAll(holdOrders);
        // The adapter keeps order and changes it when a held row is tapped.
        mRvSuccessOrder.setAdapter(new SameSellerOrderAdapter(order, failedOrders, success));
    }

    /**
     * Reuses the multi container for a batch. It shows one icon and text chosen by state alone, no
     * secondary link, and a bottom button that always navigates back.
     */
    public final void showMassResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mContainerResultSingle.setVisibility(View.GONE);
        mContainerResultMulti.setVisibility(View.VISIBLE);
        mSuccessOrderContainer.setVisibility(View.VISIBLE);
        mCommonTitle.setCenterTitle(trackingNumber);

        if ("sign_success".equals(state)) {
            mIvOrderState.setImageResource(DrawableRes2.delivered_success);
            mTvOrderState.setText(StringResources.status_returned);
        } else {
            mIvOrderState.setImageResource(DrawableRes2.delivered_failed);
            mTvOrderState.setText(StringResources.status_return_failed);
        }

        mTvOrderDetail.setVisibility(View.GONE);
        mBtnReturnList.setText(getString(StringResources.back_to_list));
        // Replaces the listener set by the view binding, so onClick and its continue path never
        // run in mass mode.
        mBtnReturnList.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18822, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            navigateBack();
        });
        // Reached only when hasMassOrders is true, so the list is non-null here.
        mRvSuccessOrder.setAdapter(new MassOrderAdapter(massReturnOrders));
    }

    /**
     * Returns true when massReturnOrders is non-null and has at least one entry. When PatchProxy
     * takes over, its boxed result is returned instead.
     */
    public final boolean hasMassOrders() {
        boolean hasOrders = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18821, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!(massReturnOrders == null || massReturnOrders.isEmpty())) {
            hasOrders = true;
        }
        return hasOrders;
    }

    /**
     * Does not call super, so the system back action always goes through navigateBack.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        navigateBack();
    }

    /**
     * Routes by state. On-Hold calls navigateToExpressList with 3 for delivery-function orders,
     * else ReturnHomeActivity with tab 2. sign_success uses 1 for both targets. A null state is
     * mapped to an empty string because switching on a null String throws NullPointerException. It
     * then reaches the default case, the only one that finishes this page.
     */
    public final void navigateBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18820, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        switch (state == null ? "" : state) {
            case "On-Hold":
                if (returnOrder != null && returnOrder.isFromDeliveryFunction()) {
                    ReturnRecipientUtils.navigateToExpressList(this, 3);
                } else {
                    ReturnHomeActivity.startWithTab(
                        this, 2);
                }
                break;
            case "sign_success":
                if (returnOrder != null && returnOrder.isFromDeliveryFunction()) {
                    ReturnRecipientUtils.navigateToExpressList(this, 1);
                } else {
                    ReturnHomeActivity.startWithTab(
                        this, 1);
                }
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Like onRestart and onResume below, this wraps the super call in ActivityLifecycleManager
     * begin and end calls and adds nothing else.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }


    /**
     * Lists the same-seller entities from showMultiResult. returnOrder is the activity's own order
     * object, not a copy, and returned mirrors the success flag so clicks know which page they
     * came from.
     */
    public static class SameSellerOrderAdapter extends ClipAdapter<SameSellerOrderEntity> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReturnOrderBean returnOrder;
        public boolean returned;

        public SameSellerOrderAdapter(@NonNull ReturnOrderBean returnOrder, @NonNull List<SameSellerOrderEntity> orders, boolean success) {
            // More than VIS_ITEMS rows gives VIS_ITEMS and true for the clipping arguments;
            // otherwise it gives -1 and false. VIS_ITEMS itself is always passed as the fourth
            // argument.
            super(orders, RtsLayouts.item_multiple_recipient_result, orders.size() > ReturnSubmitSuccessActivity.VIS_ITEMS ? ReturnSubmitSuccessActivity.VIS_ITEMS : -1, ReturnSubmitSuccessActivity.VIS_ITEMS, orders.size() > ReturnSubmitSuccessActivity.VIS_ITEMS);
            this.returnOrder = returnOrder;
            this.returned = success;
        }

        @Override
        public void bindItemViewHolder(@NonNull SimpleViewHolder holder, SameSellerOrderEntity order, int position) {
            if (PatchProxy.proxy(new Object[]{holder, order, new Integer(position)}, this, changeQuickRedirect, false, 18809, new Class[]{SimpleViewHolder.class, SameSellerOrderEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Shows either the return order id or the SLS tracking number, depending on the flag
            // from the IReturnDiff service obtained through CDiffManager.
            holder.getTextView(ViewIds.tv_order_id).setText(order.getReturnOrderIdOrSlsTrackingNumber(CDiffManager.getInstance().getService(IReturnDiff.class).isSupportSlsTrackingNumber()));
            // The tag marks held entities, status 4, which are also the only rows whose click
            // changes returnOrder.
            holder.getView(ViewIds.tv_order_tag).setVisibility(order.getUpdateStatus() == 4 ? View.VISIBLE : View.GONE);

            TextView tv3plTn = (TextView) holder.getView(ViewIds.tv_3pl_tn);
            // The third-party number line appears only for point-line orders with a non-empty
            // number, formatted through the string resource from get4plDescResId.
            if (!order.isPointLineOrder() || TextUtils.isEmpty(order.getThirdPartyTrackingNum())) {
                tv3plTn.setVisibility(View.GONE);
            } else {
                tv3plTn.setVisibility(View.VISIBLE);
                tv3plTn.setText(holder.itemView.getContext().getString(ReturnRecipientUtils.get4plDescResId(),
                    order.getThirdPartyTrackingNum()));
            }

            holder.itemView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{order, v}, this, changeQuickRedirect, false, 18810, new Class[]{SameSellerOrderEntity.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A held row writes its entity into the shared returnOrder before opening details,
                // so each such tap overwrites what the previous one set. The failed target status
                // is 3 on the on-hold page and 4 on the returned page.
                if (order.getUpdateStatus() == 4) {
                    ReturnRecipientUtils.applySameSellerEntity(returnOrder, order);
                    returnOrder.setFailedTargetStatus(!returned
                        ? 3
                        : 4
                    );
                    returnOrder.setFailReason(order.getFailReason());
                    ReturnOrderDetailActivity.startWithFlags(v.getContext(), order.getReturnOrderId(),
                        returnOrder,
                        false, returnOrder.isFromDeliveryFunction()
                    );
                } else {
                    // Other rows pass returnOrder only when it is a delivery-function order whose
                    // delivery order id equals this row's return order id. Otherwise they pass
                    // null.
                    ReturnOrderDetailActivity.startWithFlags(
                        v.getContext(),
                        order.getReturnOrderId(),
                        returnOrder.isFromDeliveryFunction() && Objects.equals(order.getReturnOrderId(), returnOrder.getDeliveryOrderId()) ? returnOrder : null,
                        false, returnOrder.isFromDeliveryFunction());
                }
            });
        }
    }

    /**
     * Lists the mass orders themselves, keyed by delivery order id, rather than same-seller
     * entities. Status 2 takes the role that status 4 has in SameSellerOrderAdapter, for both the
     * tag and the click.
     */
    public static class MassOrderAdapter extends ClipAdapter<ReturnOrderBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MassOrderAdapter(@NonNull List<ReturnOrderBean> orders) {
            // Same clipping arguments as SameSellerOrderAdapter; for example, 4 orders give 3, 3,
            // true.
            super(orders, RtsLayouts.item_multiple_recipient_result, orders.size() > ReturnSubmitSuccessActivity.VIS_ITEMS ? ReturnSubmitSuccessActivity.VIS_ITEMS : -1, ReturnSubmitSuccessActivity.VIS_ITEMS, orders.size() > ReturnSubmitSuccessActivity.VIS_ITEMS);
        }

        @Override
        public void bindItemViewHolder(@NonNull SimpleViewHolder holder, ReturnOrderBean order, int position) {
            if (PatchProxy.proxy(new Object[]{holder, order, new Integer(position)}, this, changeQuickRedirect, false, 18807, new Class[]{SimpleViewHolder.class, ReturnOrderBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            holder.getTextView(ViewIds.tv_order_id).setText(order.getDeliveryOrderId());
            holder.getView(ViewIds.tv_order_tag)
                .setVisibility(order.getStatus() == 2
                    ? View.VISIBLE
                    : View.GONE
                );
            TextView tv3plTn = (TextView) holder.getView(ViewIds.tv_3pl_tn);
            if (!order.isPointLineOrder()
                || TextUtils.isEmpty(order.getThirdPartyTrackingNum())) {
                tv3plTn.setVisibility(View.GONE);
            } else {
                tv3plTn.setVisibility(View.VISIBLE);
                tv3plTn.setText(holder.itemView.getContext().getString(ReturnRecipientUtils.get4plDescResId(),
                    order.getThirdPartyTrackingNum()));
            }

            holder.itemView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{order, v}, null, changeQuickRedirect, true, 18808, new Class[]{ReturnOrderBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Sets the failed target status on the list's own order object, so the value stays
                // if the row is tapped again.
                if (order.getStatus() == 2) {
                    order.setFailedTargetStatus(4);
                }
                ReturnOrderDetailActivity.startWithFlags(v.getContext(), order.getDeliveryOrderId(),
                    order.isFailResult() || order.isFromDeliveryFunction() ? order : null,
                    false, order.isFromDeliveryFunction()
                );
            });
        }
    }
}
