/*
 * Styles status badges on TextViews, picks where navigation should point for a delivery order,
 * decides whether order transfer is allowed, and turns transfer push messages into queued popups.
 * The status methods map small integer codes to a string, a text color and, when a background is
 * wanted, a rounded drawable with 4dp horizontal padding; codes they do not handle leave the text
 * and color untouched. canTransferOrder builds on hasOrderRole. showTransferPush posts tab refresh
 * events on the EventBus and hands finished popups to PushPopupManager. Every method starts with a
 * PatchProxy.proxy check whose supported result replaces the body.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.push.PushPopupBean;
import com.dalveren.spx.base.bean.push.PushTransferTaskEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IFleetOrderGeoDiff;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.widget.popup.PushPopupManager;

import org.greenrobot.eventbus.EventBus;

public class TransferOrderUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void applyScanStatus(TextView view, int status, boolean showBg) {
        // Arguments are boxed for the redirect, with showBg passed as a Byte of 1 or 0.
        Object[] args = {view, new Integer(status), new Byte(showBg ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class intType = Integer.TYPE;
        Class booleanType = Boolean.TYPE;
        if (PatchProxy.proxy(args, null, redirect, true, 14293, new Class[]{TextView.class, intType, booleanType}, Void.TYPE).isSupported) {
            return;
        }
        // With a background, 4dp side padding is set and the matching case supplies the drawable.
        // Without one, any earlier background is cleared, but the padding is left as it was.
        if (showBg) {
            // dp2px converts 4dp to pixels for the view's density, for example 8 pixels at density
            // 2.
            int padding = ViewUtils.dp2px(view.getContext(), 4.0f);
            view.setPadding(padding, 0, padding, 0);
        } else {
            view.setBackground(null);
        }
        // Only codes 2, 4 and 5 are styled. For 3 or any other code the text and color stay as
        // they were, and when showBg is true the old background also remains.
        switch (status) {
            case 2:
                view.setText(StringResourceIds.in_progress);
                view.setTextColor(ContextCompat.getColor(view.getContext(), ColorRes2.blue));
                if (showBg) {
                    view.setBackgroundResource(DrawableRes2.bg_rect_light_blue_radius_2);
                    return;
                }
                return;
            case 3:
            default:
                return;
            case 4:
                view.setText(StringResourceIds.complete_scan_lowercase);
                view.setTextColor(ContextCompat.getColor(view.getContext(), ColorRes2.colorSuccess));
                if (showBg) {
                    view.setBackgroundResource(DrawableRes2.bg_rect_light_green_12_radius_2);
                    return;
                }
                return;
            case 5:
                view.setText(StringResourceIds.pickup_order_result_cancelled);
                view.setTextColor(ContextCompat.getColor(view.getContext(), ColorRes2.color_97A0AD));
                if (showBg) {
                    view.setBackgroundResource(DrawableRes2.bg_rect_grey_f6f7f8_radius_2_new);
                    return;
                }
                return;
        }
    }

    public static void applyStatusBadge(TextView badgeView, int status, boolean showBg) {
        Object[] args = {badgeView, new Integer(status), new Byte(showBg ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class intType = Integer.TYPE;
        Class booleanType = Boolean.TYPE;
        if (PatchProxy.proxy(args, null, redirect, true, 14292, new Class[]{TextView.class, intType, booleanType}, Void.TYPE).isSupported) {
            return;
        }
        if (showBg) {
            int padding = ViewUtils.dp2px(badgeView.getContext(), 4.0f);
            badgeView.setPadding(padding, 0, padding, 0);
        } else {
            badgeView.setBackground(null);
        }
        // Covers codes 1 to 5. Unlike applyScanStatus, it styles 3 with the rejected string and
        // uses the general cancelled string for 5; codes 2 and 4 share strings and drawables with
        // applyScanStatus.
        switch (status) {
            case 1:
                badgeView.setText(StringResourceIds.transfer_status_pending_approve);
                badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.yellow));
                if (showBg) {
                    badgeView.setBackgroundResource(DrawableRes2.bg_rect_light_yellow_radius_2);
                    return;
                }
                return;
            case 2:
                badgeView.setText(StringResourceIds.in_progress);
                badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.blue));
                if (showBg) {
                    badgeView.setBackgroundResource(DrawableRes2.bg_rect_light_blue_radius_2);
                    return;
                }
                return;
            case 3:
                badgeView.setText(StringResourceIds.cod_ticket_status_rejected);
                badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.text_color_performance_c));
                if (showBg) {
                    badgeView.setBackgroundResource(DrawableRes2.bg_rect_light_red_radius_2);
                    return;
                }
                return;
            case 4:
                badgeView.setText(StringResourceIds.complete_scan_lowercase);
                badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.colorSuccess));
                if (showBg) {
                    badgeView.setBackgroundResource(DrawableRes2.bg_rect_light_green_12_radius_2);
                    return;
                }
                return;
            case 5:
                badgeView.setText(StringResourceIds.cancelled);
                badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.color_97A0AD));
                if (showBg) {
                    badgeView.setBackgroundResource(DrawableRes2.bg_rect_grey_f6f7f8_radius_2_new);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static String formatOrderLabel(long id, String orderNo) {
        Object[] args = {new Long(id), orderNo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class longType = Long.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 14299, new Class[]{longType, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Example: id 42 with order number "A17" gives "[42] A17"; a null orderNo is concatenated
        // as the text null.
        return "[" + id + "] " + orderNo;
    }

    @NonNull
    public static String getNavigationTarget(DeliveryOrderBean deliveryOrderBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deliveryOrderBean}, null, changeQuickRedirect, true, 14298, new Class[]{DeliveryOrderBean.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (deliveryOrderBean == null) {
            return "";
        } else {
            // Priority is valid receiver coordinates first, then the pinned location, then a text
            // address. Coordinates are joined as "lat,lng", so 10.5 and 20.25 give "10.5,20.25".
            if (LocationUtils.isValidCoordinate(deliveryOrderBean.getReceiverLatitude(), deliveryOrderBean.getReceiverLongitude())) {
                return deliveryOrderBean.getReceiverLatitude() + "," + deliveryOrderBean.getReceiverLongitude();
            } else if (CDiffManager.getInstance().getService(IFleetOrderGeoDiff.class).supportPinnedGeo() && deliveryOrderBean.getOrderType() == 1 && LocationUtils.isValidCoordinate(deliveryOrderBean.getPinGeoLat(), deliveryOrderBean.getPinGeoLng())) {
                return deliveryOrderBean.getPinGeoLat() + "," + deliveryOrderBean.getPinGeoLng();
            } else {
                // Config chooses between the navigation address and the receiver address. Locker
                // orders always use the locker address instead, and a null result becomes an empty
                // string.
                String navigationAddress = ConfigManager.getInstance().isSupportNavigationAddress2() ? deliveryOrderBean.getNavigationAddress() : deliveryOrderBean.getReceiverAddress();
                if (deliveryOrderBean.isLockerOrder()) {
                    navigationAddress = deliveryOrderBean.getLockerAddress();
                }
                return navigationAddress == null ? "" : navigationAddress;
            }
        }
    }

    public static boolean hasOrderRole() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14297, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // True if any of the three environment checks holds; canTransferOrder uses this to decide
        // whether the account permission must also be checked.
        return AppEnvironment.isNonStandardEnv() || AppEnvironment.isVariantJ() || AppEnvironment.isVariantK();
    }

    public static boolean canTransferOrder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14296, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (AppEnvironment.isVariantH()) {
            return false;
        } else {
            // Otherwise the transfer config flag must be on, and when hasOrderRole is true the
            // account must also support transfer. For example, flag on, order role present and an
            // account without support gives false.
            return ConfigManager.getInstance().isTransferUseFlag() && (!hasOrderRole() || AccountManager.getInstance().supportsTransfer());
        }
    }

    public static void applyTransferStatus(TextView badgeView, int status) {
        if (PatchProxy.proxy(new Object[]{badgeView, new Integer(status)}, null, changeQuickRedirect, true, 14294, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other status methods, the padding and background are applied unconditionally
        // here.
        int padding = ViewUtils.dp2px(badgeView.getContext(), 4.0f);
        badgeView.setPadding(padding, 0, padding, 0);
        // Code 1 uses the pending-approval string, 2 pending receive, 3 rejected, 4 received and 5
        // cancelled. Any other code keeps the existing text, color and background while still
        // getting the padding.
        if (status != 1) {
            if (status == 2) {
                badgeView.setText(StringResourceIds.transfer_status_pending_receive);
                badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.blue));
                badgeView.setBackgroundResource(DrawableRes2.bg_rect_light_blue_radius_2);
            } else if (status == 3) {
                badgeView.setText(StringResourceIds.cod_ticket_status_rejected);
                badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.text_color_performance_c));
                badgeView.setBackgroundResource(DrawableRes2.bg_rect_light_red_radius_2);
            } else if (status == 4) {
                badgeView.setText(StringResourceIds.received);
                badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.colorSuccess));
                badgeView.setBackgroundResource(DrawableRes2.bg_rect_light_green_12_radius_2);
            } else if (status == 5) {
                badgeView.setText(StringResourceIds.pickup_order_result_cancelled);
                badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.color_97A0AD));
                badgeView.setBackgroundResource(DrawableRes2.bg_rect_grey_f6f7f8_radius_2_new);
            }
        } else {
            badgeView.setText(StringResourceIds.transfer_status_pending_approve);
            badgeView.setTextColor(ContextCompat.getColor(badgeView.getContext(), ColorRes2.yellow));
            badgeView.setBackgroundResource(DrawableRes2.bg_rect_light_yellow_radius_2);
        }
    }

    /**
     * Builds a popup from a transfer push entity, taking its text either from the entity itself or
     * from localized strings chosen by message type.
     */
    public static void showTransferPush(Context context, PushTransferTaskEntity entity) {
        if (PatchProxy.proxy(new Object[]{context, entity}, null, changeQuickRedirect, true, 14295, new Class[]{Context.class, PushTransferTaskEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        PushPopupBean pushPopupBean = new PushPopupBean();
        // The icon is set before any check, but the popup is queued only if its content ends up
        // non-empty.
        pushPopupBean.setIcon(DrawableRes2.ic_notification_push);
        // Under this toggle the entity's own title and content are shown. A null entity returns
        // before anything is posted; otherwise a TabUpdateEvent with 101 and 0 is posted first.
        if (FeatureToggles.isFeatureV()) {
            if (entity == null) {
                return;
            }
            EventBus.getDefault().post(new TabUpdateEvent(101, 0));
            pushPopupBean.setTitle(entity.getTitle());
            pushPopupBean.setContent(entity.getContent());
        } else {
            // Otherwise the message type picks localized text. Type 1 reports approval or
            // rejection from transferStatus and posts no tab event. Type 2 reports an assignment
            // and posts the event only when relationStatus is 2 or 4. Types 3 and 4 report
            // cancellation or acceptance with the driver's name and post the event.
            int transferMsgType = entity.getTransferMsgType();
            if (transferMsgType != 1) {
                if (transferMsgType != 2) {
                    if (transferMsgType == 3) {
                        pushPopupBean.setTitle(context.getString(StringResourceIds.title_transfer_cancel));
                        pushPopupBean.setContent(context.getString(StringResourceIds.desc_transfer_cancel, entity.getDriverName()));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                    } else if (transferMsgType == 4) {
                        pushPopupBean.setTitle(context.getString(StringResourceIds.title_transfer_accpet));
                        pushPopupBean.setContent(context.getString(StringResourceIds.desc_transfer_accept, entity.getDriverName()));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                    }
                } else if (entity.getRelationStatus() == 4 || entity.getRelationStatus() == 2) {
                    pushPopupBean.setTitle(context.getString(StringResourceIds.title_transfer_assign));
                    pushPopupBean.setContent(context.getString(StringResourceIds.desc_transfer_assign));
                    EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                }
            } else if (entity.getTransferStatus() == 3) {
                pushPopupBean.setTitle(context.getString(StringResourceIds.title_transfer_reject));
                pushPopupBean.setContent(context.getString(StringResourceIds.desc_transfer_reject));
            } else if (entity.getTransferStatus() == 2) {
                pushPopupBean.setTitle(context.getString(StringResourceIds.title_transfer_approved));
                pushPopupBean.setContent(context.getString(StringResourceIds.desc_transfer_approved));
            }
        }
        // Tapping the popup opens the notification list from the captured context; the lambda runs
        // its own redirect check first.
        pushPopupBean.setOnClickListener(() -> {
            if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14300, new Class[]{Context.class}, Void.TYPE).isSupported) {
                return;
            }
            NotificationListActivity.start(context);
        });
        // Unmatched types or statuses leave the content empty, so nothing is queued, although the
        // toggle branch may already have posted a tab event.
        if (!TextUtils.isEmpty(pushPopupBean.getContent())) {
            PushPopupManager.getInstance().enqueuePopup(pushPopupBean);
        }
    }
}
