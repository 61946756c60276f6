/*
 * Turns the server's route and order beans into order entities in route order, works out which
 * orders are in progress, pending or restricted, and applies status updates to an already built
 * route. buildTodoRouteEntity and markRestrictedOrders both start from buildRouteOrderList, which
 * joins marks to orders and converts each one through toOrderEntity; the route index is then found
 * with findPendingRouteIndex. markRestrictedOrders writes its flag onto the beans, so the flag
 * reaches entities only when toOrderEntity runs on those beans afterwards. The rest picks
 * notification titles, bodies, ids, channels and sounds by order mode or sound setting, opens map
 * navigation, inflates tip views and records push exposure. The only shared state is the static
 * redirect field passed to PatchProxy.
 */
package com.dalveren.spx.p2p.utils;

import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.collection.ArraySet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.IdRes2;
import com.dalveren.spx.base.LayoutRes2;
import com.dalveren.spx.base.RawRes2;
import com.dalveren.spx.base.StringRes2;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.PnDataUploader;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptServerConfigInfo;
import com.dalveren.spx.p2p.bean.P2POrderBean;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PRouteMarkBean;
import com.dalveren.spx.p2p.bean.P2PTodoRouteEntity;
import com.dalveren.spx.p2p.bean.P2PTodoRouteInfo;
import com.dalveren.spx.p2p.bean.PnExposureLocalBean;
import com.dalveren.spx.p2p.bean.push.P2PAutoReleaseBean;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;
import com.dalveren.spx.p2p.bean.push.P2PCommonPnBean;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.manager.P2PAutoAcceptManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class P2POrderUtils {
    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, its result is
     * returned in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Applies a status event to the route in place: each order whose id equals the event name
     * takes the event index as its new status. Returns null when the route is null, nothing
     * matched, or no order is actionable after the update. Even when null is returned, the
     * matching orders have already been changed.
     */
    @Nullable
    public static P2PTodoRouteEntity applyOrderStatusEvent(@Nullable P2PTodoRouteEntity p2PTodoRouteEntity, @NonNull RouteSelectEvent orderStatusEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2PTodoRouteEntity, orderStatusEvent}, null, changeQuickRedirect, true, 16490, new Class[]{P2PTodoRouteEntity.class, RouteSelectEvent.class}, P2PTodoRouteEntity.class);
        if (result.isSupported) {
            return (P2PTodoRouteEntity) result.result;
        } else if (p2PTodoRouteEntity == null) {
            return null;
        } else {
            boolean found = false;
            boolean anyActionable = false;
            // The event index is the new status value itself, not a list position.
            int index = orderStatusEvent.getIndex();
            Iterator<P2POrderEntity> it = p2PTodoRouteEntity.getOrderList().iterator();
            while (true) {
                boolean actionable = true;
                if (!it.hasNext()) {
                    break;
                }
                P2POrderEntity next = it.next();
                // The loop does not stop at the first match: every order with this id is updated,
                // and every order must be visited anyway to work out anyActionable.
                if (Objects.equals(next.getOrderId(), orderStatusEvent.getName())) {
                    next.setStatus(index);
                    // Example: an order with route action type 4 that receives status 5 is
                    // switched to type 2. isActionableOrder then checks it as type 2 with status
                    // 5, which counts as actionable.
                    if (next.getRouteActionType() == 4 && index == 5) {
                        next.setRouteActionType(2);
                    }
                    found = true;
                }
                if (!isActionableOrder(next)) {
                    actionable = false;
                }
                anyActionable |= actionable;
            }
            // Only rebuild when the event matched an order and some order is still actionable.
            if (!found || !anyActionable) {
                return null;
            }
            // The new entity shares the same order list object, so the status changes made above
            // are visible through both the old and the new entity. Only the pending index is
            // recomputed.
            return new P2PTodoRouteEntity(p2PTodoRouteEntity.getPolyline(), p2PTodoRouteEntity.getOrderList(), findPendingRouteIndex(p2PTodoRouteEntity.getOrderList()));
        }
    }

    /**
     * Never returns null. An empty list comes back when the info is null or when either the order
     * list or the mark list is empty. Each entity takes its route action type, distance and
     * in-route flag from its mark.
     */
    @NonNull
    public static List<P2POrderEntity> buildRouteOrderList(@Nullable P2PTodoRouteInfo todoRouteInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{todoRouteInfo}, null, changeQuickRedirect, true, 16489, new Class[]{P2PTodoRouteInfo.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList routeOrders = new ArrayList();
        // Beans without order info are skipped. If two beans share a tracking number, the later
        // one replaces the earlier one in the map.
        if (!(todoRouteInfo == null || StringCheckUtil.isCollectionEmpty(todoRouteInfo.getOrderList()) || StringCheckUtil.isCollectionEmpty(todoRouteInfo.getMarkList()))) {
            ArrayMap arrayMap = new ArrayMap();
            for (P2POrderBean p2POrderBean : todoRouteInfo.getOrderList()) {
                if (p2POrderBean.getOrderInfo() != null) {
                    arrayMap.put(p2POrderBean.getOrderInfo().getSpxTN(), p2POrderBean);
                }
            }
            if (!arrayMap.isEmpty()) {
                // Route order follows the mark list; each mark is joined to its order by tracking number.
                for (P2PRouteMarkBean p2PRouteMarkBean : todoRouteInfo.getMarkList()) {
                    P2POrderBean matchedOrderBean = (P2POrderBean) arrayMap.get(p2PRouteMarkBean.getSpxTN());
                    // Marks whose tracking number has no order are dropped. A mark listed twice
                    // yields two separate entities for the same order.
                    if (matchedOrderBean != null) {
                        P2POrderEntity orderEntity = toOrderEntity(matchedOrderBean);
                        orderEntity.setRouteActionType(p2PRouteMarkBean.getActionType());
                        orderEntity.setRouteDistance(p2PRouteMarkBean.getRouteDistance());
                        orderEntity.setInRoute(p2PRouteMarkBean.isInRoute());
                        routeOrders.add(orderEntity);
                    }
                }
            }
        }
        return routeOrders;
    }

    /**
     * Mutates the bean with server time. It stamps a missing schedule start, then records
     * exposure, which happens at most once per bean.
     */
    public static void recordPnExposure(@NonNull P2PBriefOrderBean p2PBriefOrderBean) {
        if (PatchProxy.proxy(new Object[]{p2PBriefOrderBean}, null, changeQuickRedirect, true, 16511, new Class[]{P2PBriefOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        long serverTime = NetClient.getServerTime();
        // The start time is filled in only for status 1 with order mode 1, and only when no
        // positive start time is set yet.
        if (p2PBriefOrderBean.getStatus() == 1 && p2PBriefOrderBean.getOrderMode() == 1 && p2PBriefOrderBean.getScheduleStartTime() <= 0) {
            p2PBriefOrderBean.setScheduleStartTime(serverTime);
        }
        // Once the exposure time is set, later calls skip this block, so the same bean is never
        // queued for upload twice.
        if (p2PBriefOrderBean.getExposureTime() == 0) {
            if (EnvManager.isLocalOverride()) {
                LegacyLogUtils.logVerbose("enqueuePnExposureData: " + p2PBriefOrderBean);
            }
            p2PBriefOrderBean.setExposureTime(serverTime);
            PnDataUploader.getInstance().saveExposureData(PnExposureLocalBean.from(p2PBriefOrderBean));
        }
    }

    /**
     * navigateToRouteTarget uses the same type 2 test to decide between the buyer and the seller.
     */
    public static boolean isDeliveryRouteOrder(@NonNull P2POrderEntity p2POrderEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2POrderEntity}, null, changeQuickRedirect, true, 16510, new Class[]{P2POrderEntity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return p2POrderEntity.getRouteActionType() == 2;
    }

    /**
     * Flags orders that come after the route's first in-progress order. Example: route A (in
     * route, in progress), B (in route), C (not in route) yields the set {B}. Each bean whose
     * order info is present then gets its restrict flag set to whether its tracking number is in
     * that set. A null info is ignored.
     */
    public static void markRestrictedOrders(@Nullable P2PTodoRouteInfo todoRouteInfo) {
        boolean nextInProgressSeen;
        if (PatchProxy.proxy(new Object[]{todoRouteInfo}, null, changeQuickRedirect, true, 16496, new Class[]{P2PTodoRouteInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (todoRouteInfo != null) {
            List<P2POrderEntity> buildRouteOrderList = buildRouteOrderList(todoRouteInfo);
            ArraySet arraySet = new ArraySet();
            String inProgressOrderId = null;
            boolean inProgressSeen = false;
            // Every in-route order after the first in-progress one gets restricted.
            for (int i = 0; i < buildRouteOrderList.size(); i++) {
                P2POrderEntity p2POrderEntity = buildRouteOrderList.get(i);
                // This test runs before the in-progress flag is updated for the current order, so
                // the first in-progress order never restricts itself. Later orders that carry its
                // id are also excluded.
                if (inProgressSeen && p2POrderEntity.isInRoute() && !Objects.equals(inProgressOrderId, p2POrderEntity.getOrderId())) {
                    arraySet.add(p2POrderEntity.getOrderId());
                }
                if (!p2POrderEntity.isInRoute() || inProgressSeen || !isInProgressRouteOrder(p2POrderEntity)) {
                    nextInProgressSeen = inProgressSeen;
                } else {
                    inProgressOrderId = p2POrderEntity.getOrderId();
                    nextInProgressSeen = true;
                }
                inProgressSeen = nextInProgressSeen;
            }
            // If nothing is restricted, the beans keep whatever restrict flags they already had;
            // they are not cleared.
            if (!arraySet.isEmpty()) {
                for (P2POrderBean p2POrderBean : todoRouteInfo.getOrderList()) {
                    if (p2POrderBean.getOrderInfo() != null) {
                        // The set holds entity order ids, and toOrderEntity fills those from the
                        // tracking number, so the ids compare directly with getSpxTN here.
                        p2POrderBean.getOrderInfo().setNeedRestrictOrderAction(arraySet.contains(p2POrderBean.getOrderInfo().getSpxTN()));
                    }
                }
            }
        }
    }

    /**
     * Navigation uses coordinates when they are valid, otherwise the address, as chosen by
     * getBuyerLocationText.
     */
    public static void navigateToBuyer(Context context, P2POrderEntity p2POrderEntity) {
        if (PatchProxy.proxy(new Object[]{context, p2POrderEntity}, null, changeQuickRedirect, true, 16503, new Class[]{Context.class, P2POrderEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(context, getBuyerLocationText(p2POrderEntity));
    }

    /**
     * Route action type 2 goes to the buyer; every other type, including 1 and 4, goes to the
     * seller.
     */
    public static void navigateToRouteTarget(Context context, P2POrderEntity p2POrderEntity) {
        if (PatchProxy.proxy(new Object[]{context, p2POrderEntity}, null, changeQuickRedirect, true, 16501, new Class[]{Context.class, P2POrderEntity.class}, Void.TYPE).isSupported) {
            return;
        } else if (p2POrderEntity.getRouteActionType() == 2) {
            navigateToBuyer(context, p2POrderEntity);
        } else {
            navigateToSeller(context, p2POrderEntity);
        }
    }

    public static void navigateToSeller(Context context, P2POrderEntity p2POrderEntity) {
        if (PatchProxy.proxy(new Object[]{context, p2POrderEntity}, null, changeQuickRedirect, true, 16502, new Class[]{Context.class, P2POrderEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(context, getSellerLocationText(p2POrderEntity));
    }

    /**
     * Copies fields from the bean's order, seller and buyer parts into a new entity. Any part that
     * is null leaves the matching entity fields at their defaults. Route fields are not set here;
     * buildRouteOrderList fills them from the marks.
     */
    @NonNull
    public static P2POrderEntity toOrderEntity(@NonNull P2POrderBean p2POrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2POrderBean}, null, changeQuickRedirect, true, 16487, new Class[]{P2POrderBean.class}, P2POrderEntity.class);
        if (result.isSupported) {
            return (P2POrderEntity) result.result;
        }
        P2POrderEntity p2POrderEntity = new P2POrderEntity();
        P2POrderBean.SubOrderInfo orderInfo = p2POrderBean.getOrderInfo();
        if (orderInfo != null) {
            p2POrderEntity.setOrderSN(orderInfo.getOrderSN());
            // The entity order id is the tracking number. Event matching in applyOrderStatusEvent
            // and the restriction set in markRestrictedOrders both rely on this.
            p2POrderEntity.setOrderId(orderInfo.getSpxTN());
            p2POrderEntity.setStatus(orderInfo.getStatus());
            p2POrderEntity.setPreStatus(orderInfo.getPreStatus());
            p2POrderEntity.setOrderMode(orderInfo.getOrderMode());
            p2POrderEntity.setModifyTime(orderInfo.getModifyTime());
            p2POrderEntity.setPaymentMethod(orderInfo.getPaymentMethod());
            p2POrderEntity.setCodAmount(orderInfo.getCodAmount());
            p2POrderEntity.setFormatWeight(orderInfo.getWeight());
            p2POrderEntity.setFormatDimension(orderInfo.getDimension());
            p2POrderEntity.setFormatPickupDistance(orderInfo.getPickupDistance());
            p2POrderEntity.setFormatDeliveryDistance(orderInfo.getDeliveryDistance());
            // This carries the restrict flag written by markRestrictedOrders into the entity.
            p2POrderEntity.setNeedRestrictAction(orderInfo.isNeedRestrictOrderAction());
        }
        if (p2POrderBean.getSellerInfo() != null) {
            p2POrderEntity.setSellerAddress(p2POrderBean.getSellerInfo().getSellerAddress());
            p2POrderEntity.setSellerName(p2POrderBean.getSellerInfo().getSellerName());
            p2POrderEntity.setSellerPhone(p2POrderBean.getSellerInfo().getSellerPhone());
            p2POrderEntity.setSellerLat(p2POrderBean.getSellerInfo().getSellerLat());
            p2POrderEntity.setSellerLng(p2POrderBean.getSellerInfo().getSellerLng());
        }
        if (p2POrderBean.getBuyerInfo() != null) {
            p2POrderEntity.setBuyerAddress(p2POrderBean.getBuyerInfo().getBuyerAddress());
            p2POrderEntity.setBuyerName(p2POrderBean.getBuyerInfo().getBuyerName());
            p2POrderEntity.setBuyerPhone(p2POrderBean.getBuyerInfo().getBuyerPhone());
            p2POrderEntity.setBuyerLat(p2POrderBean.getBuyerInfo().getBuyerLat());
            p2POrderEntity.setBuyerLng(p2POrderBean.getBuyerInfo().getBuyerLng());
        }
        return p2POrderEntity;
    }

    /**
     * Null input gives null and an empty list gives an empty list. Otherwise it converts one to
     * one, in the same order.
     */
    @Nullable
    public static List<P2POrderEntity> toOrderEntities(@Nullable List<P2POrderBean> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 16486, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (list == null) {
            return null;
        } else {
            ArrayList orderEntities = new ArrayList();
            for (P2POrderBean p2POrderBean : list) {
                orderEntities.add(toOrderEntity(p2POrderBean));
            }
            return orderEntities;
        }
    }

    /**
     * Status 12 maps to 9 and every other value maps to 6.
     */
    public static int mapOrderStatusCode(int status) {
        if (status == 12) {
            return 9;
        }
        return 6;
    }

    /**
     * Builds the route for display. In-route orders after the first in-route, in-progress order
     * are marked restricted directly on the entities, and the pending index comes from
     * findPendingRouteIndex. Returns null for null info or when no mark matches an order.
     */
    @Nullable
    public static P2PTodoRouteEntity buildTodoRouteEntity(@Nullable P2PTodoRouteInfo todoRouteInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{todoRouteInfo}, null, changeQuickRedirect, true, 16491, new Class[]{P2PTodoRouteInfo.class}, P2PTodoRouteEntity.class);
        if (result.isSupported) {
            return (P2PTodoRouteEntity) result.result;
        } else if (todoRouteInfo == null) {
            return null;
        } else {
            List<P2POrderEntity> buildRouteOrderList = buildRouteOrderList(todoRouteInfo);
            if (buildRouteOrderList.isEmpty()) {
                return null;
            }
            boolean inProgressSeen = false;
            for (int i = 0; i < buildRouteOrderList.size(); i++) {
                P2POrderEntity p2POrderEntity = buildRouteOrderList.get(i);
                // As in markRestrictedOrders, the restriction check comes before the flag update,
                // so the in-progress order itself is not restricted. Unlike there, later orders
                // that share its id are not excluded.
                if (inProgressSeen && p2POrderEntity.isInRoute()) {
                    p2POrderEntity.setNeedRestrictAction(true);
                }
                if (p2POrderEntity.isInRoute() && !inProgressSeen && isInProgressRouteOrder(buildRouteOrderList.get(i))) {
                    inProgressSeen = true;
                }
            }
            return new P2PTodoRouteEntity(todoRouteInfo.getPolyline(), buildRouteOrderList, findPendingRouteIndex(buildRouteOrderList));
        }
    }

    /**
     * Returns the position of the first order that is both in route and in progress, or -1 if
     * there is none or the list is empty.
     */
    public static int findFirstActiveRouteIndex(@NonNull List<P2POrderEntity> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 16494, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isInRoute() && isInProgressRouteOrder(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first pending position, or -1. It ignores the in-route flag, unlike
     * findFirstActiveRouteIndex.
     */
    public static int findPendingRouteIndex(@NonNull List<P2POrderEntity> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 16492, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        for (int i = 0; i < list.size(); i++) {
            if (isPendingRouteOrder(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The two limits are read from the auto-accept manager's server config each time the popup is
     * built.
     */
    public static View createAutoAcceptDistancePopup(@NonNull Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16514, new Class[]{Context.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflating with a null parent means the root layout parameters from the XML are not
        // applied until the view is attached somewhere.
        View tipView = LayoutInflater.from(context).inflate(LayoutRes2.p2p_popup_auto_accept_distance, (ViewGroup) null);
        TextView contentView = (TextView) tipView.findViewById(IdRes2.tv_content);
        P2PAutoAcceptServerConfigInfo serverConfig = P2PAutoAcceptManager.getInstance().getServerConfig();
        // The format arguments go delivery limit first, then pickup limit, each with thousands
        // separators.
        contentView.setText(context.getString(StringRes2.p2p_format_auto_accept_distance, FormatUtils.formatThousands(serverConfig.getDeliveryDistanceLimit()), FormatUtils.formatThousands(serverConfig.getPickupDistanceLimit())));
        return tipView;
    }

    /**
     * Shows the given text in the common tip layout's content view.
     */
    public static View createCommonTipView(@NonNull Context context, String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content}, null, changeQuickRedirect, true, 16515, new Class[]{Context.class, String.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View tipView = LayoutInflater.from(context).inflate(LayoutRes2.layout_common_tip, (ViewGroup) null);
        ((TextView) tipView.findViewById(IdRes2.tv_content)).setText(content);
        return tipView;
    }

    /**
     * Returns the same text for every order; the bean is not read.
     */
    public static String getAutoAcceptedNotifyBody(@NonNull Context context, @NonNull P2PBriefOrderBean p2PBriefOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, p2PBriefOrderBean}, null, changeQuickRedirect, true, 16485, new Class[]{Context.class, P2PBriefOrderBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return context.getString(StringRes2.p2p_notify_body_auto_accepted);
    }

    /**
     * Order mode 0 gives the single-assign text, 2 gives the stacking text, and any other value
     * gives the free-pick text.
     */
    public static String getNotifyBody(@NonNull Context context, @NonNull P2PBriefOrderBean p2PBriefOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, p2PBriefOrderBean}, null, changeQuickRedirect, true, 16483, new Class[]{Context.class, P2PBriefOrderBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int orderMode = p2PBriefOrderBean.getOrderMode();
        if (orderMode == 0) {
            return context.getString(StringRes2.p2p_notify_body_single_assign);
        }
        return orderMode != 2 ? context.getString(StringRes2.p2p_notify_body_free_pick) : context.getString(StringRes2.p2p_notify_body_stacking_assign);
    }

    /**
     * Because the id hashes the order id, mode and status, a status change for the same order
     * produces a different id, so it does not replace the earlier notification.
     */
    public static int getBriefOrderNotificationId(@NonNull P2PBriefOrderBean p2PBriefOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2PBriefOrderBean}, null, changeQuickRedirect, true, 16506, new Class[]{P2PBriefOrderBean.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return computeBriefOrderHash(p2PBriefOrderBean);
    }

    /**
     * Built with Objects.hash, so equal order id, mode and status always give the same value.
     * Different inputs can still collide.
     */
    public static int computeBriefOrderHash(@NonNull P2PBriefOrderBean p2PBriefOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2PBriefOrderBean}, null, changeQuickRedirect, true, 16505, new Class[]{P2PBriefOrderBean.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return Objects.hash(p2PBriefOrderBean.getOrderId(), Integer.valueOf(p2PBriefOrderBean.getOrderMode()), Integer.valueOf(p2PBriefOrderBean.getStatus()));
    }

    /**
     * Keyed on order id and push type, so two push types for one order get different values.
     */
    public static int computePnHash(@NonNull P2PCommonPnBean p2PCommonPnBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2PCommonPnBean}, null, changeQuickRedirect, true, 16507, new Class[]{P2PCommonPnBean.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return Objects.hash(p2PCommonPnBean.getOrderId(), p2PCommonPnBean.getPnType());
    }

    /**
     * Depends only on orderMode, because the other two inputs are constants.
     */
    public static int computePendingOrderHash(int orderMode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(orderMode)}, null, changeQuickRedirect, true, 16504, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return Objects.hash("p2p_pending_order", Integer.valueOf(orderMode), 1);
    }

    /**
     * Like the auto-accepted body, this ignores the bean.
     */
    public static String getAutoAcceptedNotifyTitle(@NonNull Context context, @NonNull P2PBriefOrderBean p2PBriefOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, p2PBriefOrderBean}, null, changeQuickRedirect, true, 16484, new Class[]{Context.class, P2PBriefOrderBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return context.getString(StringRes2.p2p_notify_title_auto_accepted);
    }

    /**
     * Uses the same mode mapping as getNotifyBody: 0 is single, 2 is stacking, and anything else
     * is free pick.
     */
    public static String getNotifyTitle(@NonNull Context context, @NonNull P2PBriefOrderBean p2PBriefOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, p2PBriefOrderBean}, null, changeQuickRedirect, true, 16482, new Class[]{Context.class, P2PBriefOrderBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int orderMode = p2PBriefOrderBean.getOrderMode();
        if (orderMode == 0) {
            return context.getString(StringRes2.p2p_notify_title_single_assign);
        }
        return orderMode != 2 ? context.getString(StringRes2.p2p_notify_title_free_pick) : context.getString(StringRes2.p2p_notify_title_stacking_assign);
    }

    /**
     * autoAccept picks the auto-accept sound setting instead of the general one. Both settings share the
     * same three channels. Returns the channel id.
     */
    public static String createNotifyChannel(@NonNull Context context, boolean autoAccept) {
        String channelName;
        String channelId;
        int soundRes;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(autoAccept ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16508, new Class[]{Context.class, Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int sound;
        // The setting value chooses the sound file, the channel id and the channel name together.
        if (autoAccept) {
            sound = CacheAccess.AppSettings.getP2pNotificationSoundAutoAccept();
        } else {
            sound = CacheAccess.AppSettings.getNotificationSound();
        }
        // Each sound option has its own channel.
        if (sound != 1) {
            if (sound != 2) {
                soundRes = RawRes2.notify_sound1;
                channelId = "p2p_channel_id1";
                channelName = "p2p_channel1";
            } else {
                soundRes = RawRes2.notify_sound3;
                channelId = "p2p_channel_id3";
                channelName = "p2p_channel3";
            }
        } else {
            soundRes = RawRes2.notify_sound2;
            channelId = "p2p_channel_id2";
            channelName = "p2p_channel2";
        }
        // The channel is created with the chosen sound on every call, and the id is returned for
        // posting.
        AppContextHolder.createNotificationChannel(context, channelId, channelName, 3, AppContextHolder.getRawResourceUri(context, soundRes));
        return channelId;
    }

    /**
     * Uses the same mapping as createNotifyChannel: 1 gives sound2, 2 gives sound3, and anything
     * else gives sound1. Both must change together, or the sound will not match its channel.
     */
    public static Uri getNotifySoundUri(@NonNull Context context, boolean autoAccept) {
        int soundRes;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(autoAccept ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16509, new Class[]{Context.class, Boolean.TYPE}, Uri.class);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        int sound;
        if (autoAccept) {
            sound = CacheAccess.AppSettings.getP2pNotificationSoundAutoAccept();
        } else {
            sound = CacheAccess.AppSettings.getNotificationSound();
        }
        if (sound != 1) {
            soundRes = sound != 2 ? RawRes2.notify_sound1 : RawRes2.notify_sound3;
        } else {
            soundRes = RawRes2.notify_sound2;
        }
        return AppContextHolder.getRawResourceUri(context, soundRes);
    }

    @NonNull
    public static String getBuyerLocationText(P2POrderEntity p2POrderEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2POrderEntity}, null, changeQuickRedirect, true, 16500, new Class[]{P2POrderEntity.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prefer "lat,lng" when the coordinate is valid, else fall back to the address.
        return p2POrderEntity == null ? "" : LocationUtils.isValidCoordinate(p2POrderEntity.getBuyerLat(), p2POrderEntity.getBuyerLng()) ? p2POrderEntity.getBuyerLat() + "," + p2POrderEntity.getBuyerLng() : p2POrderEntity.getBuyerAddress() != null ? p2POrderEntity.getBuyerAddress() : "";
    }

    /**
     * Mirrors getBuyerLocationText for the seller fields. A null entity yields an empty string,
     * not null.
     */
    @NonNull
    public static String getSellerLocationText(P2POrderEntity p2POrderEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2POrderEntity}, null, changeQuickRedirect, true, 16499, new Class[]{P2POrderEntity.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return p2POrderEntity == null ? "" : LocationUtils.isValidCoordinate(p2POrderEntity.getSellerLat(), p2POrderEntity.getSellerLng()) ? p2POrderEntity.getSellerLat() + "," + p2POrderEntity.getSellerLng() : p2POrderEntity.getSellerAddress() != null ? p2POrderEntity.getSellerAddress() : "";
    }

    /**
     * Mode 0 is single, 2 is combined, and any other value is free pick. This method has no patch
     * hook.
     */
    @StringRes
    public static int getOrderModeRes(int orderMode) {
        if (orderMode == 0) {
            return StringRes2.single_assignment;
        }
        return orderMode != 2 ? StringRes2.free_pick : StringRes2.combined;
    }

    /**
     * Only mode 2 gets the stacking hint; modes 0, 1 and any other value get the single-assign
     * hint.
     */
    @StringRes
    public static int getAutoAcceptedHintRes(@NonNull P2PBriefOrderBean p2PBriefOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2PBriefOrderBean}, null, changeQuickRedirect, true, 16513, new Class[]{P2PBriefOrderBean.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return p2PBriefOrderBean.getOrderMode() != 2 ? StringRes2.p2p_hint_single_assign_auto_accepted : StringRes2.p2p_hint_stacking_assign_auto_accepted;
    }

    /**
     * Same mapping as getOrderModeRes, except that mode 2 uses the combined-order string.
     */
    @StringRes
    public static int getBriefOrderModeRes(@NonNull P2PBriefOrderBean p2PBriefOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2PBriefOrderBean}, null, changeQuickRedirect, true, 16512, new Class[]{P2PBriefOrderBean.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int orderMode = p2PBriefOrderBean.getOrderMode();
        if (orderMode == 0) {
            return StringRes2.single_assignment;
        }
        return orderMode != 2 ? StringRes2.free_pick : StringRes2.combined_order;
    }

    /**
     * Example: a send time of 100 s and a countdown of 30 s give 130,000 ms. The release is due
     * once server time reaches 130,000 ms, not before.
     */
    public static boolean isAutoReleaseDue(P2PAutoReleaseBean p2PAutoReleaseBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2PAutoReleaseBean}, null, changeQuickRedirect, true, 16498, new Class[]{P2PAutoReleaseBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Times arrive in seconds; compare in milliseconds with the server clock.
        long pnSendTime = p2PAutoReleaseBean.getPnSendTime() * 1000L;
        long countDownDuration = p2PAutoReleaseBean.getCountDownDuration() * 1000;
        // A send time or countdown of zero or less counts as not due.
        if (pnSendTime <= 0 || countDownDuration <= 0 || pnSendTime + countDownDuration > NetClient.getServerTime()) {
            return false;
        }
        return true;
    }

    /**
     * True for type 1 with status 2, for type 2 with status 2, 5 or 7, and for type 4 with status
     * 8 or 10. A null entity or any other type gives false.
     */
    public static boolean isActionableOrder(P2POrderEntity p2POrderEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2POrderEntity}, null, changeQuickRedirect, true, 16497, new Class[]{P2POrderEntity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (p2POrderEntity == null) {
            return false;
        }
        int status = p2POrderEntity.getStatus();
        int routeActionType = p2POrderEntity.getRouteActionType();
        if (routeActionType == 1) {
            if (status == 2) {
                return true;
            }
            return false;
        } else if (routeActionType == 2) {
            return status == 2 || status == 5 || status == 7;
        } else {
            if (routeActionType != 4 || (status != 8 && status != 10)) {
                return false;
            }
            return true;
        }
    }

    /**
     * True only for type 1 with status 2 and type 2 with status 5. Every in-progress order is
     * therefore also actionable.
     */
    public static boolean isInProgressRouteOrder(P2POrderEntity p2POrderEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2POrderEntity}, null, changeQuickRedirect, true, 16495, new Class[]{P2POrderEntity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (p2POrderEntity == null) {
            return false;
        }
        int status = p2POrderEntity.getStatus();
        int routeActionType = p2POrderEntity.getRouteActionType();
        if (routeActionType == 1) {
            if (status == 2) {
                return true;
            }
            return false;
        } else if (routeActionType != 2 || status != 5) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True for type 1 with status 2, and for type 2 with status 5 or 7 unless it is an ignored
     * redeliver order. Type 4 is never pending.
     */
    public static boolean isPendingRouteOrder(P2POrderEntity p2POrderEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p2POrderEntity}, null, changeQuickRedirect, true, 16493, new Class[]{P2POrderEntity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (p2POrderEntity == null) {
            return false;
        }
        int status = p2POrderEntity.getStatus();
        int routeActionType = p2POrderEntity.getRouteActionType();
        if (routeActionType == 1) {
            if (status == 2) {
                return true;
            }
            return false;
        } else if (routeActionType != 2) {
            return false;
        } else {
            // The ignored redeliver check runs before the status test, so such an order is skipped
            // whatever its status.
            if (p2POrderEntity.isIgnoredRedeliverOrder()) {
                return false;
            }
            return status == 5 || status == 7;
        }
    }
}
