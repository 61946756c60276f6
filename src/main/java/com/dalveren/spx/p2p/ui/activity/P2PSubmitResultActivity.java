package com.dalveren.spx.p2p.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Result page shown after a P2P order has been picked up, delivered or returned.
 */
public class P2PSubmitResultActivity extends BaseActivity {

    private static final int LAYOUT_ID = LayoutIds.activity_p2p_submit_success;

    /**
     * Extra keys shared by launch and onCreate; renaming one side breaks the hand-off.
     */
    private static final String P2P_ORDER_ENTITY = "p2p_order_entity";
    private static final String KEY_UPDATE_ORDER_INFO = "key_update_order_info";

    @BindView(ViewIds.common_title)
    public CommonTitle mCommonTitle;
    @BindView(ViewIds.iv_status)
    public ImageView mIvStatus;
    @BindView(ViewIds.container_picked_up)
    public View mContainerPickedUp;
    @BindView(ViewIds.tv_picked_up_confirm)
    public TextView mTvPickedUpConfirm;
    @BindView(ViewIds.tv_picked_up_navigate)
    public TextView mTvPickedUpNavigate;
    @BindView(ViewIds.container_completed)
    public View mContainerCompleted;
    @BindView(ViewIds.tv_status)
    public TextView mTvStatus;
    @BindView(ViewIds.tv_status_hint)
    public TextView mTvStatusHint;
    @BindView(ViewIds.tv_confirm)
    public TextView mTvConfirm;
    @BindView(ViewIds.tv_negative)
    public TextView mTvNavigate;

    /**
     * Both stay null when the Intent lacks the extras, and the show methods read them without
     * checks, so those methods are only reached through the null guard in onCreate.
     */
    public P2POrderEntity orderEntity;
    public P2PUpdateOrderInfo updateOrderInfo;

    /**
     * Both objects travel as extras and onCreate reads them with getSerializableExtra plus a cast,
     * so their types must be Serializable.
     */
    public static void launch(Context context, P2POrderEntity orderEntity, P2PUpdateOrderInfo updateOrderInfo) {
        Intent intent = new Intent(context, P2PSubmitResultActivity.class);
        intent.putExtra(P2P_ORDER_ENTITY, orderEntity);
        intent.putExtra(KEY_UPDATE_ORDER_INFO, updateOrderInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle callback here wraps its super call between the matching begin and end
        // calls of ActivityLifecycleManager.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding must follow setContentView because views are looked up in the inflated layout;
        // until then every bound field is null.
        ButterKnife.bind(this);
        orderEntity = (P2POrderEntity) getIntent().getSerializableExtra(P2P_ORDER_ENTITY);
        updateOrderInfo = (P2PUpdateOrderInfo) getIntent().getSerializableExtra(KEY_UPDATE_ORDER_INFO);
        // If either extra is missing, the layout keeps its default visibility and no button
        // listeners are set; only back press still works.
        if (orderEntity != null && updateOrderInfo != null) {
            showOrderStatus();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    public final void showOrderStatus() {
        mCommonTitle.setCenterTitle(orderEntity.getOrderSN());
        // Status 5 selects the picked-up layout, 6 the completed layout and 9 the returned layout.
        // Any other value hides both containers and leaves only the title.
        switch (orderEntity.getStatus()) {
            case 5:
                showPickedUpState(orderEntity, updateOrderInfo);
                break;
            case 6:
                showCompletedState(orderEntity, updateOrderInfo);
                break;
            case 9:
                showReturnedState(orderEntity, updateOrderInfo);
                break;
            default:
                mContainerPickedUp.setVisibility(View.GONE);
                mContainerCompleted.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The picked-up container has its own two buttons, so only the icon changes here; status text
     * and hint are left as the layout has them.
     */
    public final void showPickedUpState(@NonNull P2POrderEntity orderEntity, @NonNull P2PUpdateOrderInfo updateOrderInfo) {
        mContainerPickedUp.setVisibility(View.VISIBLE);
        mContainerCompleted.setVisibility(View.GONE);
        mIvStatus.setImageResource(DrawableRes2.delivered_success);

        mTvPickedUpConfirm.setOnClickListener(v -> navigateToHome());
        mTvPickedUpNavigate.setOnClickListener(v -> navigateToNextOrder());
    }

    public final void showCompletedState(@NonNull P2POrderEntity orderEntity,
                                         @NonNull P2PUpdateOrderInfo updateOrderInfo) {
        mContainerPickedUp.setVisibility(View.GONE);
        mContainerCompleted.setVisibility(View.VISIBLE);
        // A complete trip shows earnings, with a hint chosen by whether the trip held exactly one
        // order. An incomplete trip shows the plain delivered message and the continue label, and
        // reveals the navigate button.
        if (updateOrderInfo.isTripComplete()) {
            showMoneyEarned(updateOrderInfo);
            if (updateOrderInfo.getTotalOrders() == 1) {
                mTvStatusHint.setText(StringResourceIds.p2p_hint_single_parcel_completed);
            } else {
                mTvStatusHint.setText(StringResourceIds.p2p_hint_multi_parcel_completed);
            }
            mTvConfirm.setText(StringResourceIds.back_to_todo_list);
        } else {
            showStatusMessage(StringResourceIds.delivered);
            mTvStatusHint.setText(StringResourceIds.p2p_hint_multi_parcel_part_completed);
            mTvConfirm.setText(StringResourceIds.continue_caps);
            showNavigateButton();
        }
        mTvConfirm.setOnClickListener(v -> navigateToHome());
    }

    public final void showReturnedState(@NonNull P2POrderEntity orderEntity,
                                        @NonNull P2PUpdateOrderInfo updateOrderInfo) {
        mContainerPickedUp.setVisibility(View.GONE);
        mContainerCompleted.setVisibility(View.VISIBLE);
        // Single-order trips ignore isTripComplete; only the over-SLA flag picks earnings or the
        // over-one-day message, and the navigate button is not shown. With several orders,
        // isTripComplete picks continue-plus-navigate or back-to-list, and the over-SLA flag
        // changes the message or the hint.
        if (updateOrderInfo.getTotalOrders() == 1) {
            if (!updateOrderInfo.isOverSlaReturned()) {
                showMoneyEarned(updateOrderInfo);
            } else {
                showStatusMessage(StringResourceIds.p2p_msg_returned_over_one_day);
            }
            mTvStatusHint.setText(StringResourceIds.p2p_msg_check_and_process_others);
            mTvConfirm.setText(StringResourceIds.back_to_todo_list);
        } else {
            if (!updateOrderInfo.isOverSlaReturned()) {
                if (!updateOrderInfo.isTripComplete()) {
                    showStatusMessage(StringResourceIds.returned);
                    mTvStatusHint.setText(StringResourceIds.p2p_hint_multi_parcel_part_completed);
                    mTvConfirm.setText(StringResourceIds.continue_caps);
                    showNavigateButton();
                } else {
                    showMoneyEarned(updateOrderInfo);
                    mTvStatusHint.setText(StringResourceIds.p2p_hint_multi_parcel_completed);
                    mTvConfirm.setText(StringResourceIds.back_to_todo_list);
                }
            } else {
                if (!updateOrderInfo.isTripComplete()) {
                    showStatusMessage(StringResourceIds.p2p_msg_returned_over_one_day);
                    mTvStatusHint.setText(StringResourceIds.p2p_hint_multi_parcel_part_completed);
                    mTvConfirm.setText(StringResourceIds.continue_caps);
                    showNavigateButton();
                } else {
                    showMoneyEarned(updateOrderInfo);
                    // The hint's format string receives the over-SLA return count and the old and
                    // new compensation, each formatted by FormatUtils.formatDecimalAmount with
                    // true.
                    mTvStatusHint.setText(getString(StringResourceIds.p2p_formal_returned_multi_parcel_completed,
                            updateOrderInfo.getOverSlaReturnedOrderCount(),
                            FormatUtils.formatDecimalAmount(updateOrderInfo.getOldCompensation(), true),
                            FormatUtils.formatDecimalAmount(updateOrderInfo.getNewCompensation(), true)));
                    mTvConfirm.setText(StringResourceIds.back_to_todo_list);
                }
            }
        }
        mTvConfirm.setOnClickListener(v -> navigateToHome());
    }

    /**
     * This is the only code that makes mTvNavigate visible, and it is called only on branches
     * where the trip is not complete.
     */
    public final void showNavigateButton() {
        mTvNavigate.setVisibility(View.VISIBLE);
        mTvNavigate.setOnClickListener(v -> navigateToNextOrder());
    }

    /**
     * The route list is fetched on the io scheduler and handled on the main thread, with the
     * subscription passed through autoDispose().
     */
    public final void navigateToNextOrder() {
        ServiceProvider.getInstance().getP2pService()
                .getTodoRouteList(0, 10, 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isSuccess() && result.data != null) {
                        List<P2POrderEntity> orders = P2POrderUtils.buildRouteOrderList(result.data);
                        // A failed result, null data or an empty list does nothing at all; only a
                        // stream error shows the navigate-error toast.
                        if (orders != null && orders.size() > 0) {
                            // A negative index from findPendingRouteIndex is clamped by Math.max,
                            // so -1 opens the first order in the list.
                            int targetIndex = P2POrderUtils.findPendingRouteIndex(orders);
                            P2POrderUtils.navigateToRouteTarget(P2PSubmitResultActivity.this,
                                    orders.get(Math.max(targetIndex, 0)));
                        }
                    }
                }, e -> ToastUtils.showShortToast(StringResourceIds.p2p_order_navigate_error));
    }

    /**
     * Every confirm button and the back key lead here, always to tab 0 of P2PHomeActivity.
     */
    public final void navigateToHome() {
        P2PHomeActivity.startWithTab(this, 0);
    }

    public final void showStatusMessage(@StringRes int message) {
        // Setting the success icon alongside the text means a status message never keeps the money
        // icon from an earlier call.
        mIvStatus.setImageResource(DrawableRes2.delivered_success);
        mTvStatus.setText(message);
        mTvStatus.setTextColor(ContextCompat.getColor(this, ColorRes2.font_color_second));
    }

    public final void showMoneyEarned(@NonNull P2PUpdateOrderInfo updateOrderInfo) {
        mIvStatus.setImageResource(DrawableRes2.ic_money_earned);
        // Earnings always show the new compensation, never the old one.
        mTvStatus.setText(getString(StringResourceIds.format_money_earned,
                FormatUtils.formatDecimalAmount(updateOrderInfo.getNewCompensation(), true)));
        // The color is a literal ARGB int, whereas showStatusMessage resolves a color resource.
        mTvStatus.setTextColor(0xFFFFA200);
    }

    @Override
    public void onBackPressed() {
        navigateToHome();
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
