/*
 * Shows the outcome screen after a delivery attempt. The state extra picks the icon, text and
 * button label, and for delivered or on-hold results it lists same-address parcels sorted by
 * update status. launchWithOrder packs the tracking number, state, order bean and same-address
 * list into the intent, and onCreate reads them back before setupView runs, which relies on those
 * fields. When address correction is supported, a bus event flags a refresh that onResume carries
 * out by re-querying the order. The return button either continues with pending parcels in the
 * multi-parcel screen or finishes, and delivered results also report stored recommend-group moves
 * in the background before deleting them.
 */
package com.dalveren.spx.delivery.ui.activity;

import rx.DisposableUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.DrawableIds;
import res.ViewIds;
import res.LayoutIds;
import res.ShipStringIds;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.adapter.ClipAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.bean.CommonDataListInfo;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectMultipleParcelActivity;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import event.OrderStateEvent;
import event.EventMessage;

import feature.AddressRecommendFeature;
import feature.AddRemarkFeature;

import util.KeyboardUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import grouping.RecommendGroupHelper;

import order.OrderManager;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBus;
import eventbus.Subscribe;

import helper.ProofOfDeliveryHelper;
import helper.RecipientUtils;

import database.GroupDatabase;
import api.RecommendApiClient;
import service.ServiceLocator;
import log.AppLogger;

public class SignInSuccessActivity extends BaseActivity {

    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;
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
    @BindView(ViewIds.container_recommend_address)
    public View mRecommendAddressContainer;
    @BindView(ViewIds.tv_go_pin)
    public TextView mTvGoPin;
    @BindView(ViewIds.layout_add_remark)
    public ConstraintLayout mAddRemark;
    /**
     * Result state from the intent; setupView returns early when it is empty, and handleBack
     * treats null as an unknown state.
     */
    public String state;
    public String trackingNumber;
    /**
     * May be null when started through launch(); onResume replaces it after a matching re-query,
     * and onClick overwrites its tracking number and payment fields with the first pending
     * parcel's before passing it on.
     */
    public DeliveryOrderBean orderBean;
    public ArrayList<SameAddressOrderEntity> sameAddressOrders;
    /**
     * Refilled by showOrderResult with parcels of update status -1; while it is non-empty, the
     * return button continues delivery instead of going back.
     */
    public final ArrayList<SameAddressOrderEntity> pendingOrders = new ArrayList<>();
    /**
     * Held so that a new refresh and onDestroy can dispose the previous query.
     */
    public Disposable queryDisposable;
    /**
     * Set by onMessageEvent and consumed in onResume, so the re-query waits until the screen is
     * visible again and runs once per flag.
     */
    public boolean pendingRefresh = false;

    public Disposable recommendDisposable;

    /**
     * Starts the screen with no order bean or same-address list, so a delivered result shows the
     * single-order detail link and the group report passes only an empty Result.
     */
    public static void launch(Context context, String trackingNumber, String state) {
        launchWithOrder(context, trackingNumber, state, null, null);
    }

    public static void launchWithOrder(Context context, String trackingNumber, String state,
        DeliveryOrderBean bean, ArrayList<SameAddressOrderEntity> list) {
        // These extra keys must match the ones onCreate reads; the bean travels as Serializable
        // and the list as Parcelable.
        Intent intent = new Intent(context, SignInSuccessActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("state", state);
        intent.putExtra("order_item_bean", bean);
        intent.putParcelableArrayListExtra("same_address_order_list", list);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_signin_success);
        ButterKnife.bind(this);
        state = KeyboardUtils.getStringExtra(this, "state");
        trackingNumber = KeyboardUtils.getStringExtra(this, "tracking_number");
        orderBean = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
        sameAddressOrders = getIntent().getParcelableArrayListExtra("same_address_order_list");

        setupView();
        // Registration sits behind the same feature check as unregistration in onDestroy; the two
        // checks must stay matched so the bus never unregisters a subscriber it never registered.
        if (ServiceLocator.getInstance().get(IAppDiff.class).supportCorrectAddress()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ServiceLocator.getInstance().get(IAppDiff.class).supportCorrectAddress()) {
            EventBus.getDefault().unregister(this);
        }
        // Both subscriptions are disposed so that their pending work stops with the activity.
        DisposableUtils.dispose(queryDisposable);
        DisposableUtils.dispose(recommendDisposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Only event code 102 is handled, and it only sets the flag, leaving the query to
        // onResume.
        if (event.getEvent() == 102) {
            pendingRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            pendingRefresh = false;
            // A query still running is disposed first, so two responses cannot race to set
            // orderBean.
            DisposableUtils.dispose(queryDisposable);
            showLoading(true);
            // doFinally hides the loading indicator after success, error or disposal. The response
            // replaces orderBean only when it is a strict success and carries this screen's
            // tracking number, so a response for another order is ignored; later clicks and the
            // pin listener then use the new bean.
            queryDisposable = OrderManager.getInstance()
                .queryOrder(trackingNumber, true)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .subscribe((orderBeans) -> {
                    if (orderBeans.isStrictSuccess() && Objects
                        .equals(trackingNumber, orderBeans.data.getTrackingNumber())) {
                        AppLogger.info("update once success in result page, update views");
                        orderBean = orderBeans.data;
                    }
                }, (throwable) -> {
                    // On error only a log line is written, and the previous orderBean stays in
                    // place.
                    AppLogger.error("update once exception: " + throwable);
                });
        }

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @OnClick({ViewIds.btn_return_list, ViewIds.tv_add_remark})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.btn_return_list) {
            // With nothing pending the button acts like back; otherwise the first pending parcel's
            // id, payment method, COD amount, order type and account are copied onto orderBean,
            // which goes with the whole pending list to the multi-parcel screen before this one
            // finishes.
            if (pendingOrders.isEmpty()) {
                handleBack();
            } else {
                SameAddressOrderEntity order = pendingOrders.get(0);
                orderBean.setTrackingNumber(order.getDeliveryOrderId());
                orderBean.setPaymentMethod(order.getPaymentMethod());
                orderBean.setCodAmount(order.getCodAmount());
                orderBean.setOrderType(order.getOrderType());
                orderBean.setOrderAccount(order.getOrderAccount());
                SelectMultipleParcelActivity.start(this, orderBean, pendingOrders, true);
                finish();
            }
        } else if (viewId == ViewIds.tv_add_remark) {
            // Remarks need a tracking number, so with an empty one the click does nothing.
            if (!TextUtils.isEmpty(trackingNumber)) {
                BuyerRemarkActivity.launch(this, trackingNumber);
            }
        }
    }

    public final void handleBack() {
        // Null is mapped to an empty string because switching on a null String throws a
        // NullPointerException. Only sign_success and On-Hold finish through finishWithResult,
        // with 1 and 2; every other state, failures included, just finishes.
        switch (state == null ? "" : state) {
            case "sign_success":
                finishWithResult(1);
                break;
            case "On-Hold":
                finishWithResult(2);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Opens the express list, posts an OrderStateEvent with 4 and the given result on the default
     * bus, then finishes.
     */
    public final void finishWithResult(int result) {
        ExpressListActivity.startExpressList(this);
        EventBus.getDefault().post(new OrderStateEvent(4, result));
        finish();
    }

    @SuppressLint("AutoDispose")
    public final void setupView() {
        // The title and back listener are set before the state check, so they apply even when
        // state is empty.
        mCommonTitle.setCenterTitle(trackingNumber);
        mCommonTitle.setOnBackClickListener((v) -> {
            handleBack();
        });

        if (TextUtils.isEmpty(state)) {
            return;
        }

        switch (state) {
            case "sign_success":
                mTvOrderState.setText(getString(ShipStringIds.delivered));
                mIvOrderState.setImageResource(DrawableIds.delivered_success);
                mBtnReturnList.setText(getString(ShipStringIds.back_to_list));
                RecipientUtils.onDelivered(trackingNumber);
                // The icon, text, button label and title set just above may be overridden here,
                // depending on the same-address list.
                showOrderResult(sameAddressOrders, true);

                // Without a bean, the recommend container keeps whatever visibility the layout
                // gives it.
                if (orderBean != null) {
                    if (ServiceLocator.getInstance().get(AddressRecommendFeature.class).isEnabled() &&
                        ProofOfDeliveryHelper.needRecommendAddress(orderBean)) {
                        mRecommendAddressContainer.setVisibility(View.VISIBLE);
                        // The listener reads orderBean when clicked, so a bean replaced by
                        // onResume is the one used.
                        mTvGoPin.setOnClickListener(v -> {
                            PinAtMapActivity.start(v.getContext(),
                                ProofOfDeliveryHelper.getAddressInfo(orderBean), null);
                        });
                    } else {
                        mRecommendAddressContainer.setVisibility(View.GONE);
                    }
                }

                //上报推荐分组记录后删除本地记录
                recommendDisposable = Single.defer(() -> {
                    if (orderBean == null) {
                        return Single.just(new Result<>(null));
                    }
                    RecommendGroupHelper.getInstance().handleDeliveredOrder(orderBean);

                    final List<RecommendGroupMoveBean> groupMoveBeans = OrderManager.getInstance().getRecommendGroupMoves(
                        orderBean.getOrderId());
                    // One to ten recorded moves are merged into one report bean, keyed by the
                    // first entry's business id. None or more than ten skips the report and passes an
                    // empty Result downstream.
                    if (!groupMoveBeans.isEmpty() && groupMoveBeans.size() <= 10) {
                        final RecommendGroupMoveBean recommendGroupMoveBean = new RecommendGroupMoveBean(
                            groupMoveBeans.get(0).getBusinessId());
                        // For three moves with business id B, a single bean keyed B gathers three
                        // group entries and three times in list order and is sent as a one-element
                        // list.
                        for (RecommendGroupMoveBean groupMoveBean : groupMoveBeans) {
                            recommendGroupMoveBean.addOperateGroupData(
                                groupMoveBean.getOperateGroup());
                            recommendGroupMoveBean.addOperateTime(groupMoveBean.getOperateTime());
                        }
                        return RecommendApiClient.getInstance().getApi().reportRecommendGroupMove(new CommonDataListInfo<>(
                            Collections.singletonList(recommendGroupMoveBean)));
                    } else {
                        return Single.just(new Result<>(null));
                    }
                }).map((mayBeResult) -> {
                    if (orderBean == null) {
                        return Single.just(true);
                    }
                    final List<RecommendGroupMoveBean> groupMoveBeans = OrderManager.getInstance().getRecommendGroupMoves(
                        orderBean.getOrderId());
                    // Deletes every move still stored for the order, reported or not, so a list of
                    // more than ten is removed without a report.
                    if (groupMoveBeans.size() > 0) {
                        GroupDatabase.getInstance().delete(groupMoveBeans);
                    }
                    return Single.just(true);
                }).subscribeOn(Schedulers.io()).subscribe();
                break;

            // Failure states set only the header and a retry label and skip the same-address list,
            // so pendingOrders stays empty and the button goes back.
            case "sign_failure":
                mTvOrderState.setText(getString(ShipStringIds.delivery_failed));
                mIvOrderState.setImageResource(DrawableIds.delivered_failed);
                mBtnReturnList.setText(getString(ShipStringIds.try_again));
                break;

            case "On-Hold-Fail":
                mTvOrderState.setText(getString(ShipStringIds.onhold_failed));
                mIvOrderState.setImageResource(DrawableIds.delivered_failed);
                mBtnReturnList.setText(getString(ShipStringIds.try_again));
                break;

            // On-Hold shows the same-address list with delivered set to false but reports no group
            // moves.
            case "On-Hold":
                mTvOrderState.setText(getString(ShipStringIds.on_hold));
                mIvOrderState.setImageResource(DrawableIds.delivered_on_hold);
                mBtnReturnList.setText(getString(ShipStringIds.back_to_list));
                showOrderResult(sameAddressOrders, false);
                break;
            default:
                break;
        }
        // The remark feature is set up for every non-empty state, including unrecognised ones, but
        // not for an empty state because of the early return.
        ServiceLocator
            .getInstance()
            .get(AddRemarkFeature.class)
            .setupAddRemark(mAddRemark);
    }

    public final void showOrderResult(ArrayList<SameAddressOrderEntity> orderList, boolean delivered) {
        // For a null or empty list only the detail link is shown, opening this order as delivered
        // or on_hold; pendingOrders is left as it was.
        if (orderList == null || orderList.isEmpty()) {
            mSuccessOrderContainer.setVisibility(View.GONE);
            mTvOrderDetail.setVisibility(View.VISIBLE);
            mTvOrderDetail.setText(delivered
                ? ShipStringIds.delivery_detail : ShipStringIds.on_hold_detail);
            mTvOrderDetail.setOnClickListener(
                v -> OnHoldOrDeliveredActivity.start(v.getContext(), trackingNumber,
                    delivered ? "delivered" : "on_hold", null));
            return;
        }

        mSuccessOrderContainer.setVisibility(View.VISIBLE);
        mCommonTitle.setCenterTitle(delivered ? ShipStringIds.delivered_result : ShipStringIds.on_hold_result);
        mTvSuccessOrderTip.setText(delivered ? ShipStringIds.delivered_orders : ShipStringIds.on_hold_orders);

        // Parcels are sorted by update status: -1 to pending, 1 to success, 3 to fail, and any
        // other status appears nowhere. For statuses 1, -1, 3, 1 the adapter shows two success
        // rows then one fail row, and one parcel is pending.
        pendingOrders.clear();
        List<SameAddressOrderEntity> successOrders = new ArrayList<>();
        List<SameAddressOrderEntity> failOrders = new ArrayList<>();
        for (SameAddressOrderEntity order : orderList) {
            switch (order.getUpdateStatus()) {
                case -1:
                    pendingOrders.add(order);
                    break;
                case 1:
                    successOrders.add(order);
                    break;
                case 3:
                    failOrders.add(order);
                    break;
                default:
                    break;
            }
        }
        // Pending parcels turn the main button into continue delivery and reuse the detail text as
        // a back-to-list link.
        if (pendingOrders.isEmpty()) {
            mBtnReturnList.setText(getString(ShipStringIds.back_to_list));
            mTvOrderDetail.setVisibility(View.GONE);
        } else {
            mBtnReturnList.setText(getString(ShipStringIds.continue_delivery));
            mTvOrderDetail.setVisibility(View.VISIBLE);
            mTvOrderDetail.setText(ShipStringIds.back_to_list);
            mTvOrderDetail.setOnClickListener(v -> {
                handleBack();
            });
        }

        //成功无  走失败的UI
        if (successOrders.isEmpty()) {
            mIvOrderState.setImageResource(DrawableIds.delivered_failed);
            mTvOrderState.setText(
                delivered ? ShipStringIds.delivery_failed : ShipStringIds.onhold_failed);
        } else { //成功有  走成功的UI
            mIvOrderState.setImageResource(
                delivered ? DrawableIds.delivered_success : DrawableIds.delivered_on_hold);
            mTvOrderState.setText(
                delivered ? ShipStringIds.delivered : ShipStringIds.on_hold);
        }

        // 成功放在前， 失败放在后
        successOrders.addAll(failOrders);
        mRvSuccessOrder.setAdapter(new SuccessOrderAdapter(successOrders, delivered));
    }

    /**
     * Binds each parcel row with its id, a tag for status 3, and a click that opens that parcel's
     * detail screen.
     */
    public static class SuccessOrderAdapter extends ClipAdapter {

        public boolean isDelivered;

        public SuccessOrderAdapter(@NonNull List<SameAddressOrderEntity> list, boolean delivered) {
            // With more than three parcels the superclass gets 3, 3 and true; with three or fewer
            // it gets -1, 3 and false. Five parcels give 3, 3, true.
            super(list, LayoutIds.item_multiple_recipient_result,
                list.size() > 3 ? 3 : -1,
                3, list.size() > 3);
            isDelivered = delivered;
        }

        @Override
        public void onBindItem(@NonNull SimpleViewHolder holder, Object item, int position) {
            SameAddressOrderEntity order = (SameAddressOrderEntity) item;
            bindOrderItem(holder, order, position);
        }

        public void bindOrderItem(@NonNull SimpleViewHolder holder, SameAddressOrderEntity order,
            int position) {
            holder.getTextView(ViewIds.tv_order_id)
                .setText(order.getDeliveryOrderId());
            // The status is compared as text, so only the integer 3 shows the tag, the same status
            // that showOrderResult puts in the fail list.
            holder.getView(ViewIds.tv_order_tag)
                .setVisibility(TextUtils.equals(order.getUpdateStatus() + "", "3") ? View.VISIBLE
                    : View.GONE);
            // isDelivered picks the mode string for the detail screen, just as the single-order
            // link in showOrderResult does.
            holder.itemView.setOnClickListener(v -> {
                OnHoldOrDeliveredActivity.start(v.getContext(), order.getDeliveryOrderId(),
                    isDelivered ? "delivered" : "on_hold", null);
            });
        }
    }
}
