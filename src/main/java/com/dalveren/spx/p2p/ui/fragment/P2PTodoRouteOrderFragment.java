/*
 * Shows one peer-to-peer route order as a card and runs the actions offered on it. The card shows
 * the order number, a COD tag, parcel or COD-amount text, the buyer or seller contact, a status
 * tag, a ticket entry and up to three action buttons. newInstance packs the order and two flags
 * into arguments that onCreate reads back. initView fills the views, picks the buttons from route
 * action type and status, and attaches the presenter, which onDestroyView cancels. Clicks open
 * confirmation dialogs that start follow-up activities, pass an update model to the presenter, or
 * call the P2P service directly, with showLoading locking the buttons meanwhile.
 */
package com.dalveren.spx.p2p.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.PhoneUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.ticket.AddIssueTicketActivity;
import com.dalveren.spx.base.ui.activity.ticket.IssueTicketProgressActivity;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.PaymentUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.p2p.bean.P2PEarningChangeDetailInfo;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PRedeliverParams;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;
import com.dalveren.spx.p2p.contract.P2POrderPresenterContract;
import com.dalveren.spx.p2p.contract.P2POrderViewContract;
import com.dalveren.spx.p2p.contract.P2POrderViewHelper;
import com.dalveren.spx.p2p.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.model.P2PUpdateOrderModel;
import com.dalveren.spx.p2p.ui.activity.P2PAddRemarkActivity;
import com.dalveren.spx.p2p.ui.activity.P2POrderDetailActivity;
import com.dalveren.spx.p2p.ui.activity.P2PSelectReasonActivity;
import com.dalveren.spx.p2p.ui.activity.P2PSelectRecipientTypeActivity;
import com.dalveren.spx.p2p.ui.activity.P2PSignatureActivity;
import com.dalveren.spx.p2p.ui.activity.P2PSubmitResultActivity;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class P2PTodoRouteOrderFragment extends BaseFragment implements P2POrderViewContract {
    /**
     * Passed into every PatchProxy.proxy call in this class; when such a call reports isSupported,
     * the surrounding method or lambda returns at once (or returns the proxied result) instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ticket support guide card; updateTicketView shows it at most until hideSupportCard records
     * the guide as shown.
     */
    @BindView(ViewIds.cl_support)
    public View mClSupport;

    @BindView(ViewIds.iv_support_clear)
    public View mIvCloseSupport;

    @BindView(ViewIds.iv_phone)
    public ImageView mIvPhone;

    /**
     * Unread marker on the ticket icon; updateTicketView makes it visible only for an existing
     * ticket whose bean reports unread, and hides it when the ticket system is off.
     */
    @BindView(ViewIds.iv_ticket_hot)
    public View mIvRedDot;

    @BindView(ViewIds.iv_route)
    public ImageView mIvRoute;

    @BindView(ViewIds.iv_ticket)
    public ImageView mIvTicket;

    @BindView(ViewIds.tv_address)
    public TextView mTvAddress;

    @BindView(ViewIds.tv_cod)
    public TextView mTvCodTag;

    @BindView(ViewIds.tv_name)
    public TextView mTvName;

    @BindView(ViewIds.tv_negative)
    public TextView mTvNegative;

    @BindView(ViewIds.tv_order_sn)
    public TextView mTvOrderSn;

    @BindView(ViewIds.tv_parcel_info)
    public TextView mTvParcelInfo;

    @BindView(ViewIds.tv_positive)
    public TextView mTvPositive;

    /**
     * Third action button; setActionButtons shows it only when asked, which updateOrderActions
     * does just for route action type 4 at status 8 or 10.
     */
    @BindView(ViewIds.tv_redeliver)
    public TextView mTvRedeliver;

    @BindView(ViewIds.tv_tag)
    public TextView mTvStatusTag;

    /**
     * Set from the arguments in onCreate and left null when there are none; initView and every
     * click handler return early on null. Successful redeliver or re-return responses change its
     * status and route action type in place, so this card keeps its own copy of the order state.
     */
    public P2POrderEntity orderEntity;

    /**
     * Created with the fragment, attached to this view at the end of initView and cancelled in
     * onDestroyView; onNextStepClicked hands it the update model when the next status is 5.
     */
    public final P2POrderPresenterContract presenter = new UpdateOrderPresenter();

    /**
     * Read from the arguments and only forwarded to P2POrderDetailActivity; the buttons on this
     * card are restricted by the entity's own isNeedRestrictAction instead.
     */
    public boolean needRestrictOrderAction;

    /**
     * When true, updateTicketView may show the support guide card, provided the guide has not been
     * marked shown yet.
     */
    public boolean ticketSupport;

    /**
     * The three bundle keys written here are the ones onCreate reads back, so renaming one side
     * alone silently yields a null order or false flags. The order goes in with putSerializable,
     * so it is serialized into the arguments rather than shared by reference.
     */
    public static P2PTodoRouteOrderFragment newInstance(P2POrderEntity p2POrderEntity, boolean needRestrictOrderAction, boolean ticketSupport) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{p2POrderEntity, new Byte(needRestrictOrderAction ? (byte) 1 : (byte) 0), new Byte(ticketSupport ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16377, new Class[]{P2POrderEntity.class, Boolean.TYPE, Boolean.TYPE}, P2PTodoRouteOrderFragment.class);
        if (proxyResult.isSupported) {
            return (P2PTodoRouteOrderFragment) proxyResult.result;
        }
        P2PTodoRouteOrderFragment p2PTodoRouteOrderFragment = new P2PTodoRouteOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("p2p_order_entity", p2POrderEntity);
        bundle.putBoolean("key_need_restrict_order_action", needRestrictOrderAction);
        bundle.putBoolean("key_ticket_support", ticketSupport);
        p2PTodoRouteOrderFragment.setArguments(bundle);
        return p2PTodoRouteOrderFragment;
    }

    /**
     * Shows the loading state and asks the P2P service for the order's earning change detail. On a
     * strict success it opens a dialog with the new and the old compensation as decimal amounts;
     * its negative button only dismisses, its positive one dismisses and opens reason selection
     * with restrictAction false. A non-strict result goes to reportResult, a throwable to
     * showThrowable.
     */
    public final void checkPickupFailCompensation(@NonNull Context context, @NonNull P2POrderEntity p2POrderEntity) {
        if (PatchProxy.proxy(new Object[]{context, p2POrderEntity}, this, changeQuickRedirect, false, 16392, new Class[]{Context.class, P2POrderEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        showLoading(true);
        // doFinally hides the loading state on success, on error and on disposal alike, so neither
        // subscribe callback has to do it.
        addDisposable(ServiceProvider.getInstance().getP2pService().getEarningChangeDetail(p2POrderEntity.getOrderId(), 3).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16410, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            showLoading(false);
        }).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{context, p2POrderEntity, result}, null, changeQuickRedirect, true, 16408, new Class[]{Context.class, P2POrderEntity.class, Result.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result.isStrictSuccess()) {
                P2PEarningChangeDetailInfo p2PEarningChangeDetailInfo = result.data;
                // 16 strikes through the old compensation
                new FluentDialog(context, LayoutIds.dialog_p2p_confirm_pickup_fail).setViewText(ViewIds.tv_new_compensation, FormatUtils.formatDecimalAmount(p2PEarningChangeDetailInfo.getNewCompensation(), true)).setViewText(ViewIds.tv_old_compensation, FormatUtils.formatDecimalAmount(p2PEarningChangeDetailInfo.getOldCompensation(), true)).addPaintFlags(ViewIds.tv_old_compensation, 16).bindDismissClick(ViewIds.tv_negative, null).bindDismissClick(ViewIds.tv_positive, view -> {
                    if (PatchProxy.proxy(new Object[]{p2POrderEntity, view}, null, changeQuickRedirect, true, 16409, new Class[]{P2POrderEntity.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    P2PSelectReasonActivity.start(view.getContext(), p2POrderEntity, false);
                }).show();
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, ApiErrorHelper::showThrowable));
    }

    /**
     * Sends a re-return request for the current order. On a strict success the server's status
     * replaces the local one, the buttons and tag are redrawn, and a RouteSelectEvent is posted;
     * other results or errors are reported. Loading is cleared in both callbacks, and doOnDispose
     * clears it when the request is disposed before any result arrives.
     */
    public final void submitRedeliver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        P2POrderEntity p2POrderEntity = this.orderEntity;
        if (p2POrderEntity == null) {
            return;
        }
        showLoading(true);
        addDisposable(ServiceProvider.getInstance().getP2pService().reReturnOrder(new P2PRedeliverParams(p2POrderEntity.getOrderId())).observeOn(AndroidSchedulers.mainThread()).doOnDispose(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16402, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            showLoading(false);
        }).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 16401, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
            }
            showLoading(false);
            if (result.isStrictSuccess()) {
                // Buttons are redrawn from the updated entity before the event is posted, so the
                // card already matches the new status when listeners react.
                this.orderEntity.setStatus(result.data.getStatus());
                updateOrderActions(this.orderEntity);
                // Uses the three-argument event form with false as its last value, whereas
                // redeliverOrder passes the SLA flag and true.
                EventBus.getDefault().post(new RouteSelectEvent(this.orderEntity.getOrderId(), result.data.getStatus(), false));
                return;
            }
            ApiErrorHelper.reportResult(result);
        }, throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 16400, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            showLoading(false);
            ApiErrorHelper.showThrowable(throwable);
        }));
    }

    /**
     * Sends a redeliver request for the current order and, on a strict success, stores the
     * returned status, adjusts the route action type when needed, redraws the buttons and posts a
     * RouteSelectEvent carrying the new status and the SLA flag. Failures are reported, and
     * loading is cleared the same way as in submitRedeliver.
     */
    public final void redeliverOrder(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 16398, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        P2POrderEntity p2POrderEntity = this.orderEntity;
        if (p2POrderEntity == null) {
            return;
        }
        showLoading(true);
        addDisposable(ServiceProvider.getInstance().getP2pService().reDeliver(new P2PRedeliverParams(p2POrderEntity.getOrderId())).observeOn(AndroidSchedulers.mainThread()).doOnDispose(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16405, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            showLoading(false);
        }).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 16404, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
            }
            showLoading(false);
            if (result.isStrictSuccess()) {
                int newStatus = result.data.getStatus();
                this.orderEntity.setStatus(newStatus);
                boolean isSatisfyAllSla = result.data.isSatisfyAllSla();
                // The event is built before the route action type is touched; it only holds the
                // order id, new status and flags.
                RouteSelectEvent routeSelectEvent = new RouteSelectEvent(this.orderEntity.getOrderId(), newStatus, isSatisfyAllSla, true);
                // Without this switch a type 4 order that comes back at status 5 would fall into
                // updateOrderActions' no-button case. Example: type 4 at status 10 is redelivered,
                // the server answers 5, the type becomes 2, and the card shows on hold and
                // deliver, with deliver enabled unless the entity needs restricted action.
                if (this.orderEntity.getRouteActionType() == 4 && newStatus == 5) {
                    this.orderEntity.setRouteActionType(2);
                }
                updateOrderActions(this.orderEntity);
                EventBus.getDefault().post(routeSelectEvent);
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 16403, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            showLoading(false);
            ApiErrorHelper.showThrowable(throwable);
        }));
    }

    /**
     * A text resource of 0 hides that button, and its enabled flag is then ignored. The redeliver
     * button follows showRedeliver. The phone and route icons are hidden only when all three
     * actions are absent: for example, (0, 0, false, false, false) hides everything, while (0,
     * action_re_return, true, true, true) keeps both icons visible.
     */
    public final void setActionButtons(@StringRes int negativeText, @StringRes int positiveText, boolean negativeEnabled, boolean positiveEnabled, boolean showRedeliver) {
        if (PatchProxy.proxy(new Object[]{new Integer(negativeText), new Integer(positiveText), new Byte(negativeEnabled ? (byte) 1 : (byte) 0), new Byte(positiveEnabled ? (byte) 1 : (byte) 0), new Byte(showRedeliver ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16385, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (negativeText == 0) {
            this.mTvNegative.setVisibility(View.GONE);
        } else {
            this.mTvNegative.setVisibility(View.VISIBLE);
            this.mTvNegative.setText(negativeText);
            this.mTvNegative.setEnabled(negativeEnabled);
        }
        if (positiveText == 0) {
            this.mTvPositive.setVisibility(View.GONE);
        } else {
            this.mTvPositive.setVisibility(View.VISIBLE);
            this.mTvPositive.setText(positiveText);
            this.mTvPositive.setEnabled(positiveEnabled);
        }
        this.mTvRedeliver.setVisibility(showRedeliver ? View.VISIBLE : View.GONE);
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        int actionIconVisibility = 0;
        if (negativeText == 0 && positiveText == 0 && !showRedeliver) {
            actionIconVisibility = 8;
        }
        this.mIvPhone.setVisibility(actionIconVisibility);
        this.mIvRoute.setVisibility(actionIconVisibility);
    }

    /**
     * Same as setActionButtons with the redeliver button hidden; every branch of
     * updateOrderActions except the route action type 4 ones goes through here.
     */
    public final void setSimpleActionButtons(@StringRes int negativeText, @StringRes int positiveText, boolean negativeEnabled, boolean positiveEnabled) {
        if (PatchProxy.proxy(new Object[]{new Integer(negativeText), new Integer(positiveText), new Byte(negativeEnabled ? (byte) 1 : (byte) 0), new Byte(positiveEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16384, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setActionButtons(negativeText, positiveText, negativeEnabled, positiveEnabled, false);
    }

    /**
     * A text resource of 0 hides the tag and skips the colour and background, which is why
     * updateStatusTag's default case can pass zeros for both. Otherwise the colour resource is
     * resolved against the tag's own context.
     */
    public static void setTagStyle(TextView textView, @StringRes int textRes, @ColorRes int colorRes, @DrawableRes int backgroundRes) {
        if (PatchProxy.proxy(new Object[]{textView, new Integer(textRes), new Integer(colorRes), new Integer(backgroundRes)}, null, changeQuickRedirect, true, 16387, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (textRes == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(textRes);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
        textView.setBackgroundResource(backgroundRes);
    }

    /**
     * Opens the order-number check dialog. The close and negative views only dismiss it, and the
     * positive view dismisses it and runs onClickListener. showBuyer picks buyer or seller name
     * and address, and showCodAmount shows the COD row with its divider. It reads orderEntity
     * without a null check, so callers first make sure the order is set.
     */
    public final void showCheckOrderDialog(Context context, boolean showBuyer, boolean showCodAmount, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(showBuyer ? (byte) 1 : (byte) 0), new Byte(showCodAmount ? (byte) 1 : (byte) 0), onClickListener}, this, changeQuickRedirect, false, 16394, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        FluentDialog dialog = new FluentDialog(context, LayoutIds.dialog_p2p_check_order_sn, -1).setViewText(ViewIds.tv_order_sn, this.orderEntity.getOrderSN()).bindDismissClick(ViewIds.iv_close, null).bindDismissClick(ViewIds.tv_negative, null).bindDismissClick(ViewIds.tv_positive, onClickListener);
        if (showBuyer) {
            dialog.setViewText(ViewIds.tv_name, this.orderEntity.getBuyerName()).setViewText(ViewIds.tv_address, this.orderEntity.getBuyerAddress());
        } else {
            dialog.setViewText(ViewIds.tv_name, this.orderEntity.getSellerName()).setViewText(ViewIds.tv_address, this.orderEntity.getSellerAddress());
        }
        if (showCodAmount) {
            // 0 and 8 here are View.VISIBLE and View.GONE; the COD text is the cod_amount label, "
            // : " and the amount formatted by FormatUtils.formatAmount.
            dialog.setViewVisibility(ViewIds.tv_cod_amount, 0).setViewVisibility(ViewIds.divider_cod_amount, 0).setViewText(ViewIds.tv_cod_amount, getString(StringResourceIds.cod_amount) + " : " + FormatUtils.formatAmount(this.orderEntity.getCodAmount()));
        } else {
            dialog.setViewVisibility(ViewIds.tv_cod_amount, 8).setViewVisibility(ViewIds.divider_cod_amount, 8);
        }
        dialog.show();
    }

    /**
     * Shows a notification-style confirm dialog; cancel only dismisses, while confirm dismisses
     * and calls redeliverOrder with the same status.
     */
    public final void showRedeliverDialog(Context context, int status) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(status)}, this, changeQuickRedirect, false, 16390, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        new FluentDialog(context, LayoutIds.dialog_notify_normal).setTextResource(ViewIds.tv_title, StringResourceIds.title_notification).setTextResource(ViewIds.tv_message, StringResourceIds.p2p_msg_confirm_redeliver_order).bindDismissClick(ViewIds.tv_cancel, null).bindDismissClick(ViewIds.tv_confirm, view -> {
            if (PatchProxy.proxy(new Object[]{new Integer(status), view}, this, changeQuickRedirect, false, 16413, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            redeliverOrder(status);
        }).show();
    }

    /**
     * Picks the action buttons from route action type first, then status, and ends by redrawing
     * the status tag. Type 1 at status 2 shows pickup fail and pickup, both enabled unless the
     * entity needs restricted action. Type 2 shows on hold and deliver disabled at status 2, on
     * hold enabled with deliver gated by the restriction at 5, and only redeliver at 7. Type 4
     * shows on hold and return at 8, re-return at 10, each with the redeliver button. Every other
     * combination shows no buttons and therefore also hides the phone and route icons.
     */
    public final void updateOrderActions(@NonNull P2POrderEntity p2POrderEntity) {
        if (PatchProxy.proxy(new Object[]{p2POrderEntity}, this, changeQuickRedirect, false, 16383, new Class[]{P2POrderEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        int status = p2POrderEntity.getStatus();
        boolean isNeedRestrictAction = p2POrderEntity.isNeedRestrictAction();
        int routeActionType = p2POrderEntity.getRouteActionType();
        if (routeActionType != 1) {
            if (routeActionType != 2) {
                if (routeActionType != 4) {
                    setSimpleActionButtons(0, 0, false, false);
                } else if (status == 8) {
                    setActionButtons(StringResourceIds.action_on_hold, StringResourceIds.action_return, true, true, true);
                } else if (status != 10) {
                    setSimpleActionButtons(0, 0, false, false);
                } else {
                    setActionButtons(0, StringResourceIds.action_re_return, true, true, true);
                }
            } else if (status != 2) {
                if (status != 5) {
                    if (status != 7) {
                        setSimpleActionButtons(0, 0, false, false);
                    } else {
                        setSimpleActionButtons(0, StringResourceIds.action_redeliver, true, true);
                    }
                } else {
                    setSimpleActionButtons(StringResourceIds.action_on_hold, StringResourceIds.action_deliver, true, !isNeedRestrictAction);
                }
            } else {
                setSimpleActionButtons(StringResourceIds.action_on_hold, StringResourceIds.action_deliver, false, false);
            }
        } else if (status == 2) {
            setSimpleActionButtons(StringResourceIds.action_pickup_fail, StringResourceIds.action_pickup, !isNeedRestrictAction, !isNeedRestrictAction);
        } else {
            setSimpleActionButtons(0, 0, false, false);
        }
        // Because the tag is redrawn here too, code that changes the status only needs to call
        // updateOrderActions to refresh both buttons and tag.
        updateStatusTag(p2POrderEntity);
    }

    /**
     * Maps the status to a tag text, colour and background: 2 and 5 get the orange in-progress
     * style, 6, 8 and 9 the grey finished style, 7 and 10 the yellow on-hold style. Any other
     * status hides the tag through setTagStyle's zero-text rule.
     */
    public final void updateStatusTag(P2POrderEntity p2POrderEntity) {
        if (PatchProxy.proxy(new Object[]{p2POrderEntity}, this, changeQuickRedirect, false, 16386, new Class[]{P2POrderEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        int status = p2POrderEntity.getStatus();
        if (status == 2) {
            setTagStyle(this.mTvStatusTag, StringResourceIds.status_picking_up, ColorRes2.orange_light, DrawableRes2.bg_tag_normal);
            return;
        }
        if (status == 5) {
            setTagStyle(this.mTvStatusTag, StringResourceIds.status_delivering, ColorRes2.orange_light, DrawableRes2.bg_tag_normal);
            return;
        }
        if (status == 6) {
            setTagStyle(this.mTvStatusTag, StringResourceIds.delivered, ColorRes2.font_color_second, DrawableRes2.bg_tag_grey);
            return;
        }
        if (status == 7) {
            setTagStyle(this.mTvStatusTag, StringResourceIds.status_delivery_on_hold, ColorRes2.colorOnHold, DrawableRes2.bg_tag_yellow);
            return;
        }
        switch (status) {
            case 8:
                setTagStyle(this.mTvStatusTag, StringResourceIds.status_returning, ColorRes2.font_color_second, DrawableRes2.bg_tag_grey);
                return;
            case 9:
                setTagStyle(this.mTvStatusTag, StringResourceIds.status_returned, ColorRes2.font_color_second, DrawableRes2.bg_tag_grey);
                return;
            case 10:
                setTagStyle(this.mTvStatusTag, StringResourceIds.status_return_on_hold, ColorRes2.colorOnHold, DrawableRes2.bg_tag_yellow);
                return;
            default:
                setTagStyle(this.mTvStatusTag, 0, 0, 0);
                return;
        }
    }

    /**
     * With the ticket system turned off, the ticket icon and its unread marker are hidden. With it
     * on, the icon is shown and, when an order is set, its click opens a new ticket form or the
     * existing ticket's progress. The support guide card is shown only when ticketSupport is set
     * and the guide has not been recorded as shown.
     */
    public final void updateTicketView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FeatureToggles.isTicketSystemEnabled()) {
            this.mIvTicket.setVisibility(View.VISIBLE);
            P2POrderEntity p2POrderEntity = this.orderEntity;
            if (p2POrderEntity != null) {
                // With no ticket yet, the new-ticket bean is built from the order id, order number
                // and buyer name and address, captured when this method runs.
                if (p2POrderEntity.getTicketBean() == null) {
                    IssueTicketOrderBean orderBean = new IssueTicketOrderBean(this.orderEntity.getOrderId(), this.orderEntity.getOrderSN(), this.orderEntity.getBuyerName(), this.orderEntity.getBuyerAddress());
                    this.mIvTicket.setOnClickListener(view -> {
                        if (PatchProxy.proxy(new Object[]{orderBean, view}, this, changeQuickRedirect, false, 16416, new Class[]{IssueTicketOrderBean.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Opening a ticket also hides the guide card and records it as shown, so
                        // the guide does not come back after the user has used the ticket icon.
                        hideSupportCard();
                        AddIssueTicketActivity.start(getContext(), orderBean);
                    });
                } else {
                    IssueTicketOrderBean ticketOrderBean = new IssueTicketOrderBean(this.orderEntity.getOrderId(), this.orderEntity.getOrderSN(), this.orderEntity.getTicketBean());
                    this.mIvTicket.setOnClickListener(view -> {
                        if (PatchProxy.proxy(new Object[]{ticketOrderBean, view}, this, changeQuickRedirect, false, 16415, new Class[]{IssueTicketOrderBean.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        hideSupportCard();
                        IssueTicketProgressActivity.start(getContext(), ticketOrderBean);
                    });
                    // The unread marker is refreshed only on this path; with no ticket bean its
                    // visibility is left as it was.
                    this.mIvRedDot.setVisibility(this.orderEntity.getTicketBean().getUnRead() ? View.VISIBLE : View.GONE);
                }
            }
            if (this.ticketSupport && !CacheAccess.AppSettings.isP2pHomeTicketGuideShown()) {
                this.mIvCloseSupport.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16414, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    hideSupportCard();
                });
                this.mClSupport.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        this.mIvTicket.setVisibility(View.GONE);
        this.mIvRedDot.setVisibility(View.GONE);
    }

    /**
     * Hides the guide card and persists the shown flag; both ticket click paths and the guide's
     * close icon call it, so any one of them dismisses the guide for good.
     */
    public final void hideSupportCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mClSupport.setVisibility(View.GONE);
        CacheAccess.AppSettings.markP2pHomeTicketGuideFlagsShown();
    }

    /**
     * Does nothing when no order was passed, and then the presenter is not attached either.
     * Otherwise it fills the static card text, then the buttons and status tag, then the ticket
     * views, and attaches the presenter last.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.orderEntity == null) {
            return;
        }
        this.mTvOrderSn.setText(this.orderEntity.getOrderSN());
        boolean isCod = PaymentUtils.isCod(this.orderEntity.getPaymentMethod());
        this.mTvCodTag.setVisibility(isCod ? View.VISIBLE : View.GONE);
        // The COD amount replaces the weight and dimension text only for a COD order with route
        // action type 2; the amount substring is passed to ViewUtils.highlight as the part to
        // highlight.
        if (isCod && this.orderEntity.getRouteActionType() == 2) {
            String codLabel = getString(StringResourceIds.cod_amount) + ": ";
            String formatDecimalAmount = FormatUtils.formatDecimalAmount(this.orderEntity.getCodAmount(), true);
            this.mTvParcelInfo.setText(ViewUtils.highlight(codLabel + formatDecimalAmount, formatDecimalAmount, -47872));
        } else {
            // Parcel text is the formatted weight and dimension joined by " / ".
            String parcelInfo = this.orderEntity.getFormatWeight() + " / " + this.orderEntity.getFormatDimension();
            this.mTvParcelInfo.setText(parcelInfo);
        }
        // Route action type 2 shows the buyer; every other type shows the seller.
        if (this.orderEntity.getRouteActionType() == 2) {
            this.mTvName.setText(this.orderEntity.getBuyerName());
            this.mTvAddress.setText(this.orderEntity.getBuyerAddress());
        } else {
            this.mTvName.setText(this.orderEntity.getSellerName());
            this.mTvAddress.setText(this.orderEntity.getSellerAddress());
        }
        updateOrderActions(this.orderEntity);
        updateTicketView();
        this.presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_p2p_todo_route_order;
    }

    /**
     * Opens the submit result screen with the order and optional update info; when the fragment is
     * no longer attached to an activity, the callback is dropped.
     */
    @Override
    public void onOrderAssigned(P2POrderEntity p2POrderEntity, @Nullable P2PUpdateOrderInfo p2PUpdateOrderInfo) {
        if (PatchProxy.proxy(new Object[]{p2POrderEntity, p2PUpdateOrderInfo}, this, changeQuickRedirect, false, 16397, new Class[]{P2POrderEntity.class, P2PUpdateOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            P2PSubmitResultActivity.launch(activity, p2POrderEntity, p2PUpdateOrderInfo);
        }
    }

    /**
     * Delivery, failure and status callbacks are forwarded to P2POrderViewHelper with this
     * fragment as the view.
     */
    @Override
    public void onOrderDelivered(P2POrderEntity p2POrderEntity, @Nullable P2PUpdateOrderInfo p2PUpdateOrderInfo) {
        P2POrderViewHelper.notifyOrderDelivered(this, p2POrderEntity, p2PUpdateOrderInfo);
    }

    @Override
    public void onOrderFailed(P2POrderEntity p2POrderEntity, @Nullable P2PUpdateOrderInfo p2PUpdateOrderInfo) {
        P2POrderViewHelper.notifyOrderFailed(this, p2POrderEntity, p2PUpdateOrderInfo);
    }

    @Override
    public void showStatus(int status) {
        P2POrderViewHelper.notifyStatus(this, status);
    }

    /**
     * Toggles the base fragment's loading indicator and blocks clicks on all three action buttons
     * while loading, dimming the positive one to 0.65 alpha. Only clickability and alpha change,
     * so the enabled state chosen by setActionButtons stays as it was after loading ends.
     */
    @Override
    public void showLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16396, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(loading);
        this.mTvRedeliver.setClickable(!loading);
        this.mTvNegative.setClickable(!loading);
        this.mTvPositive.setClickable(!loading);
        this.mTvPositive.setAlpha(loading ? 0.65f : 1.0f);
    }

    /**
     * Reads the entity and both flags written by newInstance; without arguments the order stays
     * null and both flags stay false.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 16378, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.orderEntity = (P2POrderEntity) getArguments().getSerializable("p2p_order_entity");
            this.needRestrictOrderAction = getArguments().getBoolean("key_need_restrict_order_action", false);
            this.ticketSupport = getArguments().getBoolean("key_ticket_support", false);
        }
    }

    /**
     * Cancels the presenter before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.presenter.cancel();
        super.onDestroyView();
    }

    /**
     * Builds the update model from the current order and routes on its next status: 1 opens the
     * signature screen, 2 the remark screen, 5 goes to the presenter. A null model does nothing,
     * and any other value is logged as fatal and otherwise ignored. It is the positive action of
     * the check dialog for statuses 2 and 8.
     */
    @SuppressLint({"SwitchIntDef"})
    public void onNextStepClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16395, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        P2PUpdateOrderModel fromP2POrder = P2PUpdateOrderModel.fromP2POrder(this.orderEntity);
        if (fromP2POrder == null) {
            return;
        }
        int nextStatus = fromP2POrder.getNextStatus();
        if (nextStatus != 1) {
            if (nextStatus != 2) {
                if (nextStatus != 5) {
                    LegacyLogUtils.logFatal("wrong status: " + nextStatus);
                    return;
                } else {
                    this.presenter.handleUpdateOrder(fromP2POrder);
                    return;
                }
            }
            P2PAddRemarkActivity.start(view.getContext(), fromP2POrder);
            return;
        }
        P2PSignatureActivity.start(view.getContext(), fromP2POrder);
    }

    /**
     * Status 2 starts the pickup-fail compensation check. Statuses 5 and 8 open the on-hold
     * confirmation, whose contact icon calls the account's expire contract phone and whose next
     * button dismisses and opens reason selection. Any other status does nothing.
     */
    @OnClick({ViewIds.tv_negative})
    public void onNegativeClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16391, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.orderEntity == null) {
            return;
        }
        int status = this.orderEntity.getStatus();
        if (status == 2) {
            checkPickupFailCompensation(view.getContext(), this.orderEntity);
        } else if (status == 5 || status == 8) {
            // Restriction is passed only for status 5: for example, a restricted order at status 5
            // gives true, while the same order at status 8 gives false.
            boolean restrictAction = this.orderEntity.getStatus() == 5 && this.orderEntity.isNeedRestrictAction();
            new FluentDialog(view.getContext(), LayoutIds.dialog_p2p_confirm_onhold).bindClickConfigurable(ViewIds.iv_contact, contactView -> {
                if (PatchProxy.proxy(new Object[]{contactView}, null, changeQuickRedirect, true, 16412, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PhoneUtils.call(contactView.getContext(), AccountManager.getInstance().getExpireContractPhone());
            }, false).bindDismissClick(ViewIds.tv_next, nextView -> {
                if (PatchProxy.proxy(new Object[]{new Byte(restrictAction ? (byte) 1 : (byte) 0), nextView}, this, changeQuickRedirect, false, 16411, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                P2PSelectReasonActivity.start(nextView.getContext(), this.orderEntity, restrictAction);
            }).show();
        }
    }

    /**
     * Every branch confirms the order number first, then acts by status. Status 5 shows the buyer
     * with a COD row for COD orders and continues to recipient type selection. Status 10 shows the
     * seller and sends a re-return. Status 7 asks to confirm redelivery. Statuses 2 and 8 show the
     * seller and continue with onNextStepClicked, and any other status does nothing.
     */
    @OnClick({ViewIds.tv_positive})
    public void onPositiveClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16393, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.orderEntity == null) {
            return;
        }
        int status = this.orderEntity.getStatus();
        if (status != 2) {
            if (status == 5) {
                showCheckOrderDialog(view.getContext(), true, PaymentUtils.isCod(this.orderEntity.getPaymentMethod()), confirmView -> {
                    if (PatchProxy.proxy(new Object[]{confirmView}, this, changeQuickRedirect, false, 16407, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    P2PSelectRecipientTypeActivity.start(confirmView.getContext(), this.orderEntity);
                });
                return;
            }
            if (status == 10) {
                showCheckOrderDialog(view.getContext(), false, false, confirmView -> {
                    if (PatchProxy.proxy(new Object[]{confirmView}, this, changeQuickRedirect, false, 16406, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    submitRedeliver();
                });
                return;
            }
            if (status == 7) {
                showRedeliverDialog(view.getContext(), 7);
                return;
            }
            // Only status 8 reaches the shared dialog from here; status 2 skips the whole block
            // and lands on it directly.
            if (status != 8) {
                return;
            }
        }
        showCheckOrderDialog(view.getContext(), false, false, this::onNextStepClicked);
    }

    /**
     * Reacts only at statuses 8 and 10, the two statuses where updateOrderActions shows this
     * button, and asks to confirm before redelivering.
     */
    @OnClick({ViewIds.tv_redeliver})
    public void onRedeliverClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16389, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.orderEntity == null) {
            return;
        }
        int status = this.orderEntity.getStatus();
        if (status == 8 || status == 10) {
            showRedeliverDialog(view.getContext(), status);
        }
    }

    /**
     * Logs a tracking event, then acts on the clicked view: the card background opens order detail
     * with needRestrictOrderAction, while phone and route pick the buyer for a delivery route
     * order and the seller otherwise. A click when no order is set does nothing.
     */
    @OnClick({ViewIds.iv_phone, ViewIds.view_order_bg, ViewIds.iv_route})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16388, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.orderEntity == null) {
            return;
        }
        boolean isDeliveryRouteOrder = P2POrderUtils.isDeliveryRouteOrder(this.orderEntity);
        int id = view.getId();
        if (id == ViewIds.view_order_bg) {
            TrackingUtils.logEvent("p2p_main_page_map_order_card");
            P2POrderDetailActivity.start(view.getContext(), this.orderEntity, this.needRestrictOrderAction);
        } else if (id == ViewIds.iv_phone) {
            TrackingUtils.logEvent("p2p_main_page_map_call");
            ShareHelper.sharePhone(view.getContext(), isDeliveryRouteOrder ? this.orderEntity.getBuyerPhone() : this.orderEntity.getSellerPhone());
        } else if (id == ViewIds.iv_route) {
            TrackingUtils.logEvent("p2p_main_page_map_navigate");
            if (isDeliveryRouteOrder) {
                P2POrderUtils.navigateToBuyer(view.getContext(), this.orderEntity);
            } else {
                P2POrderUtils.navigateToSeller(view.getContext(), this.orderEntity);
            }
        }
    }
}
