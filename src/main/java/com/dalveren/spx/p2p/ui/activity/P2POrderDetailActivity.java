/*
 * Shows the detail screen for one P2P parcel order and moves it through pickup, delivery, hold and
 * return states. The order comes in as a serializable intent extra. loadOrderDetail either reuses
 * it or fetches the full entity, then bindOrderOrShowError fills the seller, buyer and parcel
 * views, loads any issue ticket, and calls updateStatusUi, which maps the numeric status to a
 * header, action buttons and a ticket icon. Button clicks open FluentDialog confirmations that
 * either start another activity or call a P2P service endpoint; a successful reply writes the new
 * status into the shared order field and runs updateStatusUi again. The order field is meant to
 * stay non-null from onCreate onward, and restrictOrderAction limits some actions.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.R2;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.event.issue.IssueNoticeEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.activity.ticket.AddIssueTicketActivity;
import com.dalveren.spx.base.ui.activity.ticket.IssueTicketProgressActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.IssueTicketUtils;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.rx.RxTransformers;
import com.dalveren.spx.p2p.bean.P2PEarningChangeDetailInfo;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PRedeliverParams;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;
import com.dalveren.spx.p2p.contract.P2POrderPresenterContract;
import com.dalveren.spx.p2p.contract.P2POrderViewContract;
import com.dalveren.spx.p2p.contract.P2POrderViewHelper;
import com.dalveren.spx.p2p.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.manager.P2POrderManager;
import com.dalveren.spx.p2p.model.P2PUpdateOrderModel;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view contract so that callbacks from the presenter field (status notices,
 * assigned, delivered and failed results, loading state) are handled here.
 */
public class P2POrderDetailActivity extends BaseActivity implements P2POrderViewContract {

    @BindView(R2.id.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(R2.id.tv_status_header)
    public TextView mTvStatusHeader;
    @BindView(R2.id.iv_seller_msg)
    public ImageView mIvSellerMsg;
    @BindView(R2.id.iv_seller_phone)
    public ImageView mIvSellerPhone;
    @BindView(R2.id.iv_buyer_msg)
    public ImageView mIvBuyerMsg;
    @BindView(R2.id.iv_buyer_phone)
    public ImageView mIvBuyerPhone;
    @BindView(R2.id.container_seller_info_more)
    public View mContainerSellerInfoMore;
    @BindView(R2.id.cb_buyer_info)
    public CheckBox mCbBuyerInfo;
    @BindView(R2.id.container_buyer_info_more)
    public View mContainerBuyerInfoMore;
    @BindView(R2.id.cb_seller_info)
    public CheckBox mCbSellerInfo;
    @BindView(R2.id.tv_positive)
    public TextView mTvPositive;
    @BindView(R2.id.tv_negative)
    public TextView mTvNegative;
    @BindView(R2.id.tv_redeliver)
    public TextView mTvRedeliver;
    @BindView(R2.id.ll_btn)
    public View mLlBtn;
    @BindView(R2.id.tv_compensation)
    public TextView mTvCompensation;

    // 包裹信息
    @BindView(R2.id.tv_seller_name)
    public TextView mTvSellerName;
    @BindView(R2.id.tv_seller_distance)
    public TextView mTvSellerDistance;
    @BindView(R2.id.tv_seller_address)
    public TextView mTvSellerAddress;
    @BindView(R2.id.tv_buyer_name)
    public TextView mTvBuyerName;
    @BindView(R2.id.tv_buyer_distance)
    public TextView mTvBuyerDistance;
    @BindView(R2.id.tv_buyer_address)
    public TextView mTvBuyerAddress;
    @BindView(R2.id.tv_spx_tnno)
    public TextView mTvSpxTN;
    @BindView(R2.id.tv_cod_amount_hint)
    public TextView mTvCodAmountHint;
    @BindView(R2.id.tv_cod_amount)
    public TextView mTvCodAmount;
    @BindView(R2.id.tv_parcel_weight)
    public TextView mTvParcelWeight;
    @BindView(R2.id.tv_parcel_dimension)
    public TextView mTvParcelDimension;

    @BindView(R2.id.empty_layout)
    public View mEmptyLayout;
    @BindView(R2.id.iv_empty)
    public ImageView mIvEmpty;
    @BindView(R2.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R2.id.cl_support)
    public View mClSupport;
    @BindView(R2.id.iv_close_support)
    public View mIvCloseSupport;
    @BindView(R2.id.iv_contact)
    public ImageView mIvContact;

    /**
     * Created together with the activity, attached in onCreate after the first detail load starts,
     * and cancelled in onDestroy.
     */
    public final P2POrderPresenterContract presenter = new UpdateOrderPresenter();

    // 必须保证不能为null
    public P2POrderEntity order;
    /**
     * Read from the intent extra and defaulting to false. When true it disables the pickup buttons
     * in status 2 and the deliver button in status 5, and makes the on-hold flow from status 5
     * pass true to P2PSelectReasonActivity.
     */
    public boolean restrictOrderAction;
    /**
     * Holds only the order-detail load. It is disposed before each reload and in onDestroy; other
     * requests go through addDisposables.
     */
    public Disposable requestDisposable;

    /**
     * Same as the four-argument start with goHomeFirst set to false.
     */
    public static void start(Context context, P2POrderEntity order, final boolean restrictOrderAction) {
        start(context, order, restrictOrderAction, false);
    }

    /**
     * The extra keys written here must match the ones read in onCreate and onNewIntent.
     */
    public static void start(Context context, P2POrderEntity order,
                             final boolean restrictOrderAction, final boolean goHomeFirst) {
        Intent intent = new Intent(context, P2POrderDetailActivity.class);
        intent.putExtra("p2p_order_entity", order);
        intent.putExtra("key_need_restrict_order_action", restrictOrderAction);
        if (goHomeFirst) {
            // 先打开首页，返回时回到首页
            Intent homeIntent = new Intent(context, P2PHomeActivity.class);
            // Array order matters: the last intent ends up on top, so Back from the detail screen
            // lands on P2PHomeActivity.
            context.startActivities(new Intent[]{homeIntent, intent});
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_order_detail);
        ButterKnife.bind(this);

        // A missing order finishes the screen before anything is bound, so the rest of the code
        // can read order without null checks.
        order = (P2POrderEntity) getIntent().getSerializableExtra("p2p_order_entity");
        restrictOrderAction = getIntent().getBooleanExtra("key_need_restrict_order_action", false);
        if (order == null) {
            finish();
            return;
        }
        // If the order is already full body, the Single.just path emits synchronously and the
        // views are bound before the presenter is attached.
        loadOrderDetail();

        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels presenter work and the detail load; requests added through addDisposables are
        // not touched here.
        presenter.cancel();
        DisposableUtils.dispose(requestDisposable);
    }

    /**
     * Only IssueNoticeEvent has an effect: it re-queries the ticket for the current order so the
     * title icon and red dot refresh. Every other BaseEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof IssueNoticeEvent) {
            loadIssueTicket(order);
        }
    }

    /**
     * A new intent for the same order skips the network when the current order is full body: only
     * the status is copied. For example, order A in status 2 receiving A in status 5 switches the
     * header to delivering. A different id replaces order and reloads. restrictOrderAction is
     * overwritten even if the new intent carries no order.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            P2POrderEntity newOrder = (P2POrderEntity) intent.getSerializableExtra("p2p_order_entity");
            restrictOrderAction = intent.getBooleanExtra("key_need_restrict_order_action", false);

            if (newOrder != null) {
                LegacyLogUtils.logVerbose("onNewIntent newOrder=" + newOrder.getOrderId()
                        + "  status=" + newOrder.getStatus());
                if (order.isFullBody() && Objects.equals(order.getOrderId(), newOrder.getOrderId())) {
                    order.setStatus(newOrder.getStatus());
                    updateStatusUi();
                } else {
                    order = newOrder;
                    loadOrderDetail();
                }
            }
        }
    }

    /**
     * The route icons have no fields but are still bound here. The annotation takes R2 ids, which
     * ButterKnife needs as constants in a library module, while the body compares against R ids.
     */
    @OnClick({R2.id.iv_contact,
            R2.id.iv_seller_msg, R2.id.iv_seller_phone, R2.id.iv_seller_route,
            R2.id.iv_buyer_msg, R2.id.iv_buyer_phone, R2.id.iv_buyer_route})
    public void onViewClicked(View view) {
        final int id = view.getId();
        // Opens the support chat at the URL held by AccountManager; the other branches message,
        // call or navigate to the seller or buyer of the current order.
        if (id == R.id.iv_contact) {
            String chatUrl = AccountManager.getInstance().getSupportTeamUrl();
            AppContextHolder.openContact(this, chatUrl);
        } else if (id == R.id.iv_seller_msg) {
            ShareHelper.shareMessage(this, order.getSellerPhone(), null);
        } else if (id == R.id.iv_seller_phone) {
            ShareHelper.sharePhone(this, order.getSellerPhone());
        } else if (id == R.id.iv_seller_route) {
            P2POrderUtils.navigateToSeller(this, order);
        } else if (id == R.id.iv_buyer_msg) {
            ShareHelper.shareMessage(this, order.getBuyerPhone(), null);
        } else if (id == R.id.iv_buyer_phone) {
            ShareHelper.sharePhone(this, order.getBuyerPhone());
        } else if (id == R.id.iv_buyer_route) {
            P2POrderUtils.navigateToBuyer(this, order);
        }
    }

    @Override
    public void showStatus(int status) {
        P2POrderViewHelper.notifyStatus(this, status);
    }

    /**
     * After assignment the result screen replaces this one.
     */
    @Override
    public void onOrderAssigned(P2POrderEntity order, @Nullable P2PUpdateOrderInfo updatedOrder) {
        P2PSubmitResultActivity.launch(this, order, updatedOrder);
        finish();
    }

    @Override
    public void onOrderDelivered(P2POrderEntity order, @Nullable P2PUpdateOrderInfo deliveredOrder) {
        P2POrderViewHelper.notifyOrderDelivered(this, order, deliveredOrder);
    }

    @Override
    public void onOrderFailed(P2POrderEntity order, @Nullable P2PUpdateOrderInfo updatedOrder) {
        P2POrderViewHelper.notifyOrderFailed(this, order, updatedOrder);
    }

    /**
     * Uses setClickable rather than setEnabled, so the enabled state chosen by setActionButtons
     * survives a loading cycle. Only the positive button is dimmed, to 0.65 alpha.
     */
    @Override
    public void showLoading(boolean b) {
        setLoadingVisible(b);
        mTvRedeliver.setClickable(!b);
        mTvNegative.setClickable(!b);

        mTvPositive.setClickable(!b);
        mTvPositive.setAlpha(b ? 0.65f : 1.0f);
    }

    /**
     * Used as the confirm action for statuses 2 and 8. A null model means nothing is sent. Next
     * status 1 opens the signature screen, 2 opens the remark screen, 5 is sent straight through
     * the presenter, and any other value is only logged.
     */
    @SuppressLint("SwitchIntDef")
    public void onActionClicked(View view) {
        P2PUpdateOrderModel model = P2PUpdateOrderModel.fromP2POrder(order);
        if (model == null) {
            return;
        }

        switch (model.getNextStatus()) {
            case 1:
                P2PSignatureActivity.start(view.getContext(), model);
                break;

            case 2:
                P2PAddRemarkActivity.start(view.getContext(), model);
                break;

            case 5:
                presenter.handleUpdateOrder(model);
                break;

            default:
                LegacyLogUtils.logFatal("wrong status: " + model.getNextStatus());
                break;
        }
    }

    /**
     * Rebuilds the status-dependent UI from order.getStatus() and restrictOrderAction. It is
     * called after every status change and after ticket loads, so it must stay idempotent.
     * Example: status 5 with restrictOrderAction true gives a delivering header, an enabled
     * on-hold button, a disabled deliver button, and the buyer panel expanded with the seller
     * panel collapsed.
     */
    public final void updateStatusUi() {
        // badge shown
        boolean showTicketBadge = false;
        boolean expandSeller = true;
        boolean expandBuyer = false;
        boolean mainActionEnable = true;

        switch (order.getStatus()) {
            // Picking up: both buttons are enabled only when actions are not restricted.
            case 2:
                setStatusHeader(R.string.status_picking_up, R.drawable.ic_delivering,
                        R.color.orange_light, 0);
                setActionButtons(R.string.action_pickup_fail, R.string.action_pickup,
                        !restrictOrderAction, !restrictOrderAction);
                showTicketBadge = true;
                break;
            case 5:
                setStatusHeader(R.string.status_delivering, R.drawable.ic_delivering,
                        R.color.orange_light, 0);
                setActionButtons(R.string.action_on_hold, R.string.action_deliver,
                        true, !restrictOrderAction);
                expandSeller = false;
                expandBuyer = true;
                showTicketBadge = true;
                break;
            // Statuses 6 and 9 pass 0 as the color, so setStatusHeader falls back to the green
            // gradient drawable.
            case 6:
            case 9:
                setStatusHeader(order.getStatus() == 6
                        ? R.string.delivered : R.string.status_returned, R.drawable.ic_delivered,
                        0, R.drawable.bg_gradient_green);
                // No buttons in these states, and the message and phone icons are disabled and
                // drawn at half alpha further down.
                setActionButtons(0, 0, false, false);
                expandSeller = true;
                expandBuyer = true;
                mainActionEnable = false;
                break;
            // Returning shows all three buttons: on hold, return and redeliver.
            case 8:
                setStatusHeader(R.string.status_returning, R.drawable.ic_returning,
                        R.color.font_color_second, 0);
                setActionButtonsWithRedeliver(R.string.action_on_hold, R.string.action_return,
                        true, true, true);
                showTicketBadge = true;
                break;
            case 10:
                setStatusHeader(R.string.status_return_on_hold, R.drawable.ic_on_hold,
                        R.color.colorOnHold, 0);
                // A text resource of 0 hides the negative button, so on hold only re-return and
                // redeliver remain.
                setActionButtonsWithRedeliver(0, R.string.action_re_return,
                        true, true, true);
                expandSeller = true;
                showTicketBadge = true;
                break;
            // Delivery on hold has a single redeliver button, which leads to
            // showRedeliverConfirmDialog with status 7.
            case 7:
                setStatusHeader(R.string.status_delivery_on_hold, R.drawable.ic_on_hold,
                        R.color.colorOnHold, 0);
                setActionButtons(0, R.string.action_redeliver, true, true);
                expandSeller = false;
                expandBuyer = true;
                showTicketBadge = true;
                break;
            // An unknown status hides the header and all buttons and collapses both info panels.
            default:
                setStatusHeader(0, 0, 0, 0);
                setActionButtons(0, 0, false, false);
                expandSeller = false;
                break;
        }

        // The change listeners installed in bindOrderInfo turn these checked states into
        // visibility of the expandable seller and buyer containers.
        mCbSellerInfo.setChecked(expandSeller);
        mCbBuyerInfo.setChecked(expandBuyer);
        mIvSellerMsg.setEnabled(mainActionEnable);
        mIvSellerPhone.setEnabled(mainActionEnable);
        mIvBuyerMsg.setEnabled(mainActionEnable);
        mIvBuyerPhone.setEnabled(mainActionEnable);
        float alpha = mainActionEnable ? 1.0f : 0.5f;
        mIvSellerMsg.setAlpha(alpha);
        mIvSellerPhone.setAlpha(alpha);
        mIvBuyerMsg.setAlpha(alpha);
        mIvBuyerPhone.setAlpha(alpha);

        // The ticket icon appears only for the states that set the badge flag and only while the
        // ticket feature toggle is on.
        updateTicketEntry(showTicketBadge && FeatureToggles.isTicketSystemEnabled());
    }

    @OnClick(R2.id.tv_negative)
    public void onNegativeClicked(View view) {
        // Status 2 first fetches compensation figures before confirming a pickup failure; statuses
        // 5 and 8 show the on-hold confirmation instead.
        switch (order.getStatus()) {
            case 2:
                fetchPickupFailCompensation(order);
                break;
            case 5:
            case 8: {
                // True only when the order is delivering (5) and actions are restricted; returning
                // orders (8) always pass false.
                boolean next = (order.getStatus() == 5) && restrictOrderAction;
                FluentDialog fluentDialog = new FluentDialog(this, R.layout.dialog_p2p_confirm_onhold);
                fluentDialog.bindClickConfigurable(R.id.iv_contact, v ->
                                AppContextHolder.openContact(v.getContext(), AccountManager.getInstance().getSupportTeamUrl()),
                        false);
                fluentDialog.bindDismissClick(R.id.tv_next, v ->
                        P2PSelectReasonActivity.start(v.getContext(), order, next));
                fluentDialog.show();
                break;
            }
            default:
                break;
        }
    }

    @OnClick(R2.id.tv_positive)
    public void onPositiveClicked(View view) {
        // Statuses 2, 8 and 10 confirm against seller details. Status 5 confirms against buyer
        // details, adds the COD amount for COD orders, and then opens recipient-type selection.
        // Status 7 asks for redelivery confirmation.
        switch (order.getStatus()) {
            case 2:
                showConfirmOrderDialog(false, false, this::onActionClicked);
                break;
            case 5:
                showConfirmOrderDialog(true, StringListUtils.isCod(order.getPaymentMethod()),
                        v -> P2PSelectRecipientTypeActivity.start(v.getContext(), order));
                break;
            case 8:
                showConfirmOrderDialog(false, false, this::onActionClicked);
                break;

            // After confirmation, a return-on-hold order is sent back into return through
            // requestRedeliver, which calls reReturnOrder.
            case 10:
                showConfirmOrderDialog(false, false, view_ ->
                        requestRedeliver());
                break;

            case 7:
                showRedeliverConfirmDialog(7);
                break;

            default:
                break;
        }
    }

    /**
     * The redeliver button is shown only for statuses 8 and 10; the check guards against a status
     * change while the button is still visible.
     */
    @OnClick(R2.id.tv_redeliver)
    public void onRedeliverClicked(View view) {
        final int status = order.getStatus();
        if (status == 8 || status == 10) {
            showRedeliverConfirmDialog(status);
        }
    }

    /**
     * Re-returns the order. On success it posts a RouteSelectEvent with the new status and false
     * as its flag, then updates the local status and UI. doFinally clears loading on both success
     * and error, and observeOn keeps all these UI steps on the main thread.
     */
    public final void requestRedeliver() {
        showLoading(true);
        addDisposables(ServiceProvider.getInstance().getP2pService().reReturnOrder(
                new P2PRedeliverParams(order.getOrderId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        EventBus.getDefault().post(new RouteSelectEvent(order.getOrderId(),
                                result.data.getStatus(), false));

                        order.setStatus(result.data.getStatus());
                        updateStatusUi();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable));
    }

    /**
     * Redelivers the order. On success it updates the local status and UI first, then posts a
     * RouteSelectEvent carrying isSatisfyAllSla as the batch flag, and then opens P2PHomeActivity
     * on tab 0. This activity is not finished.
     */
    public final void confirmRedeliver(final int curStatus) {
        showLoading(true);
        addDisposables(ServiceProvider.getInstance().getP2pService().reDeliver(
                new P2PRedeliverParams(order.getOrderId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        final int orderStatus = result.data.getStatus();
                        order.setStatus(orderStatus);
                        updateStatusUi();

                        boolean isBatchOrder = result.data.isSatisfyAllSla();
                        EventBus.getDefault().post(new RouteSelectEvent(order.getOrderId(),
                                orderStatus, isBatchOrder, true));
                        P2PHomeActivity.startWithTab(this, 0);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable));
    }

    /**
     * Storing the flag means showSupportEntry will not show the panel again on later screens.
     */
    public final void closeSupportPanel() {
        mClSupport.setVisibility(View.GONE);
        CacheAccess.AppSettings.markP2pOrderTicketGuideFlagsShown();
    }

    /**
     * The order parameter shadows the field. The dialog shows the new compensation plainly and the
     * old one with a strike-through. Confirming goes to reason selection with false, and
     * cancelling only dismisses.
     */
    public final void fetchPickupFailCompensation(@NonNull final P2POrderEntity order) {
        showLoading(true);
        addDisposables(ServiceProvider.getInstance().getP2pService().getEarningChangeDetail(order.getOrderId(), 3)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        P2PEarningChangeDetailInfo data = result.data;
                        new FluentDialog(this, R.layout.dialog_p2p_confirm_pickup_fail)
                                .setViewText(R.id.tv_new_compensation,
                                        FormatUtils.formatDecimalAmount(data.getNewCompensation(), true))
                                .setViewText(R.id.tv_old_compensation,
                                        FormatUtils.formatDecimalAmount(data.getOldCompensation(), true))
                                .addPaintFlags(R.id.tv_old_compensation, Paint.STRIKE_THRU_TEXT_FLAG)
                                .bindDismissClick(R.id.tv_negative, null)
                                .bindDismissClick(R.id.tv_positive, view ->
                                        P2PSelectReasonActivity.start(view.getContext(), order, false))
                                .show();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable));
    }

    /**
     * A full-body order is wrapped in a successful Result without a network call. Otherwise
     * P2POrderManager fetches it. Either way the result passes through the same success path.
     */
    public final void loadOrderDetail() {
        DisposableUtils.dispose(requestDisposable);

        setLoadingVisible(true);
        Single<Result<P2POrderEntity>> single = order.isFullBody()
                ? Single.just(new Result<>(order))
                : P2POrderManager.getInstance().getOrderEntity(order.getOrderId(), false);
        requestDisposable = single.doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // 以当前订单状态覆盖详情中的状态
                        result.data.setStatus(order.getStatus());
                        order = result.data;
                        // Marking the order full body lets onNewIntent for the same id update only
                        // the status instead of reloading.
                        order.setFullBody(true);
                        bindOrderOrShowError(true, result.data);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        bindOrderOrShowError(false, null);
                    }
                }, e -> {
                    LegacyLogUtils.logFatal("get p2p order error:" + e);
                    ApiErrorHelper.handleThrowable(e, true);
                    bindOrderOrShowError(false, null);
                });
    }

    /**
     * The parameter only selects which ticket to query; the result is written to the current order
     * field, which may have been replaced meanwhile. A null bean leaves the existing ticket
     * unchanged, and the subscription is tied to the activity lifecycle through autoDispose.
     */
    public final void loadIssueTicket(final P2POrderEntity order) {
        IssueTicketUtils.getP2POrderTicket(order)
                .compose(RxTransformers.applySchedulers())
                .as(autoDispose())
                .subscribe(new Consumer<IssueTicketBean>() {
                    @Override
                    public void accept(IssueTicketBean bean) throws Exception {
                        if (bean != null) {
                            P2POrderDetailActivity.this.order.setTicketBean(bean);
                            updateStatusUi();
                        }
                    }
                });
    }

    /**
     * On failure the empty layout becomes a retry button that calls loadOrderDetail again. On
     * success the ticket load and the view binding both start.
     */
    public final void bindOrderOrShowError(boolean ok, @Nullable P2POrderEntity order) {
        if (!ok || order == null) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mIvEmpty.setImageResource(R.drawable.ic_error_normal);
            mTvEmpty.setText(R.string.please_try_again);
            mEmptyLayout.setOnClickListener(v -> loadOrderDetail());
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            loadIssueTicket(order);
            bindOrderInfo();
        }
    }

    /**
     * Fills the static order fields, then installs the expand listeners before updateStatusUi sets
     * the checkboxes, so their initial states take effect.
     */
    public final void bindOrderInfo() {
        mCommonTitle.setCenterTitle(order.getOrderSN());

        mTvSellerName.setText(order.getSellerName());
        mTvSellerDistance.setText(order.getFormatPickupDistance());
        mTvSellerAddress.setText(order.getSellerAddress());

        mTvBuyerName.setText(order.getBuyerName());
        mTvBuyerDistance.setText(order.getFormatDeliveryDistance());
        mTvBuyerAddress.setText(order.getBuyerAddress());

        mTvSpxTN.setText(order.getOrderId());
        // The COD label and amount are shown only for COD payment methods and hidden otherwise.
        if (StringListUtils.isCod(order.getPaymentMethod())) {
            mTvCodAmountHint.setVisibility(View.VISIBLE);
            mTvCodAmount.setVisibility(View.VISIBLE);
            mTvCodAmount.setText(FormatUtils.formatAmountTrimmed(order.getCodAmount()));
        } else {
            mTvCodAmountHint.setVisibility(View.GONE);
            mTvCodAmount.setVisibility(View.GONE);
        }
        mTvParcelWeight.setText(order.getFormatWeight());
        mTvParcelDimension.setText(order.getFormatDimension());

        mCbSellerInfo.setOnCheckedChangeListener((buttonView, isChecked) ->
                mContainerSellerInfoMore.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        mCbBuyerInfo.setOnCheckedChangeListener((buttonView, isChecked) ->
                mContainerBuyerInfoMore.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        updateStatusUi();
    }

    /**
     * Same as setActionButtonsWithRedeliver with the redeliver button hidden.
     */
    public final void setActionButtons(@StringRes int negativeTextRes, @StringRes int positiveTextRes,
                                       boolean negativeEnable, boolean positiveEnable) {
        setActionButtonsWithRedeliver(negativeTextRes, positiveTextRes, negativeEnable, positiveEnable, false);
    }

    /**
     * A text resource of 0 hides that button and leaves its enabled flag unused. The whole bar is
     * hidden only when all three buttons are hidden. Example: statuses 6 and 9 pass 0, 0 and
     * false, so the bar is gone.
     */
    public final void setActionButtonsWithRedeliver(@StringRes int negativeTextRes, @StringRes int positiveTextRes,
                                                    boolean negativeEnable, boolean positiveEnable, boolean showRedeliver) {
        if (negativeTextRes == 0) {
            mTvNegative.setVisibility(View.GONE);
        } else {
            mTvNegative.setVisibility(View.VISIBLE);
            mTvNegative.setText(negativeTextRes);
            mTvNegative.setEnabled(negativeEnable);
        }

        if (positiveTextRes == 0) {
            mTvPositive.setVisibility(View.GONE);
        } else {
            mTvPositive.setVisibility(View.VISIBLE);
            mTvPositive.setText(positiveTextRes);
            mTvPositive.setEnabled(positiveEnable);
        }

        mTvRedeliver.setVisibility(showRedeliver ? View.VISIBLE : View.GONE);

        if (negativeTextRes == 0 && positiveTextRes == 0 && !showRedeliver) {
            mLlBtn.setVisibility(View.GONE);
        } else {
            mLlBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A text resource of 0 hides the header. Otherwise a non-zero color resource wins, and the
     * drawable background is used only when the color is 0. Example: status 2 gets the orange
     * color, while status 6 gets the gradient drawable.
     */
    public final void setStatusHeader(@StringRes int textRes, @DrawableRes int leftIcon,
                                      @ColorRes int backgroundColorRes, @DrawableRes int backgroundRes) {
        if (textRes == 0) {
            mTvStatusHeader.setVisibility(View.GONE);
        } else {
            mTvStatusHeader.setVisibility(View.VISIBLE);
            mTvStatusHeader.setText(textRes);
            mTvStatusHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, 0, 0, 0);
            if (backgroundColorRes != 0) {
                mTvStatusHeader.setBackgroundColor(ContextCompat.getColor(this, backgroundColorRes));
            } else {
                mTvStatusHeader.setBackgroundResource(backgroundRes);
            }
        }
    }

    /**
     * checkRecipient chooses buyer or seller name and address. needVeri adds a line of the form
     * label, colon, trimmed COD amount, together with its divider. The close and negative clicks
     * only dismiss, and the positive click dismisses and then runs nextClickListener.
     */
    public final void showConfirmOrderDialog(boolean checkRecipient, boolean needVeri,
                                             View.OnClickListener nextClickListener) {
        FluentDialog dialog = new FluentDialog(this, R.layout.dialog_p2p_check_order_sn, -1)
                .setViewText(R.id.tv_order_sn, order.getOrderSN())
                .bindDismissClick(R.id.iv_close, null)
                .bindDismissClick(R.id.tv_negative, null)
                .bindDismissClick(R.id.tv_positive, nextClickListener);
        if (checkRecipient) {
            dialog.setViewText(R.id.tv_name, order.getBuyerName())
                    .setViewText(R.id.tv_address, order.getBuyerAddress());
        } else {
            dialog.setViewText(R.id.tv_name, order.getSellerName())
                    .setViewText(R.id.tv_address, order.getSellerAddress());
        }

        if (needVeri) {
            dialog.setViewVisibility(R.id.tv_cod_amount, View.VISIBLE)
                    .setViewVisibility(R.id.divider_cod_amount, View.VISIBLE)
                    .setViewText(R.id.tv_cod_amount, getString(R.string.cod_amount) + " : " +
                            FormatUtils.formatAmountTrimmed(order.getCodAmount()));
        } else {
            dialog.setViewVisibility(R.id.tv_cod_amount, View.GONE)
                    .setViewVisibility(R.id.divider_cod_amount, View.GONE);
        }

        dialog.show();
    }

    /**
     * The status argument goes unchanged to confirmRedeliver on confirm; cancel only dismisses.
     */
    public final void showRedeliverConfirmDialog(final int status) {
        new FluentDialog(this, R.layout.dialog_notify_normal)
                .setTextResource(R.id.tv_title, R.string.title_notification)
                .setTextResource(R.id.tv_message, R.string.p2p_msg_confirm_redeliver_order)
                .bindDismissClick(R.id.tv_cancel, null)
                .bindDismissClick(R.id.tv_confirm, view ->
                        confirmRedeliver(status))
                .show();
    }

    /**
     * Only ever shows the panel. It stays hidden once the guide flag is stored or while the ticket
     * toggle is off.
     */
    public final void showSupportEntry() {
        boolean show = FeatureToggles.isTicketSystemEnabled() && !CacheAccess.AppSettings.isP2pOrderTicketGuideShown();
        if (show) {
            mIvCloseSupport.setOnClickListener(v -> closeSupportPanel());
            mClSupport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With an existing ticket, the icon opens ticket progress and shows the unread red dot, which
     * the tap clears locally. Without one, it opens ticket creation prefilled with buyer name and
     * address. Both taps close the support panel and store its flag. The listener captures the
     * order data at call time, so it is rebuilt each time updateStatusUi runs.
     */
    public final void updateTicketEntry(boolean enable) {
        if (enable) {
            // This default icon is overwritten just below when the order already has a ticket.
            mCommonTitle.getFirstRightIcon().setImageResource(R.drawable.ic_add_issue_ticket);
            mCommonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);

            if (order.getTicketBean() != null) {
                mCommonTitle.getFirstRightIcon().setImageResource(R.drawable.ic_add_ticket_progress);

                final IssueTicketOrderBean orderBean = new IssueTicketOrderBean(
                        order.getOrderId(), order.getOrderSN(), order.getTicketBean());
                mCommonTitle.setFirstRightIconListener(v -> {
                    closeSupportPanel();
                    IssueTicketProgressActivity.start(P2POrderDetailActivity.this, orderBean);
                    mCommonTitle.setFirstRedDot(false);
                });
                mCommonTitle.setFirstRedDot(order.getTicketBean().getUnRead());
            } else {
                final IssueTicketOrderBean orderBean = new IssueTicketOrderBean(
                        order.getOrderId(), order.getOrderSN(),
                        order.getBuyerName(), order.getBuyerAddress());

                mCommonTitle.setFirstRightIconListener(v -> {
                    closeSupportPanel();
                    AddIssueTicketActivity.start(this, orderBean);
                });
            }

            showSupportEntry();
        } else {
            // Disabling also clears any red dot left from an earlier ticket state.
            mCommonTitle.getFirstRightIcon().setVisibility(View.GONE);
            mCommonTitle.setFirstRedDot(false);
        }
    }
}
