/*
 * Attaches issue tickets from the driver service to P2P orders. Each lookup first checks its input
 * with isInvalidOrderList or isInvalidOrderId, which also fail when the ticket-system feature
 * toggle is off, and returns Single.never() in that case. Otherwise it sends one searchTickets
 * request and maps the response. The list and route variants set the matching ticket on each order
 * in place and emit the same object they were given; the single-order variant emits the first
 * ticket found. Every method and every map lambda first lets PatchProxy substitute a patched
 * result.
 */
package com.dalveren.spx.base.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.SearchTicketParams;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PTodoRouteEntity;

import io.reactivex.Single;

import java.util.List;

public class IssueTicketUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Active means exactly TICKET_STATUS_ACTIVE, which is 1; any other status, including 0, is
     * inactive.
     */
    public static boolean isStatusActive(int status) {
        return status == TICKET_STATUS_ACTIVE;
    }

    public static Single<List<P2POrderEntity>> getOrderListTicketStatus(
            List<P2POrderEntity> orderList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{orderList},
                null,
                changeQuickRedirect,
                true,
                14056,
                new Class[]{List.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Single.never() emits neither a value nor an error, so subscribers get no callback at all
        // and must dispose the subscription themselves. The log includes the toggle state to tell
        // an empty list from a disabled feature.
        if (isInvalidOrderList(orderList)) {
            LegacyLogUtils.logVerbose(
                    "IssueTicketUtil",
                    "getOrderListTicketStatus list invalid " + FeatureToggles.isTicketSystemEnabled());
            return Single.never();
        }
        LegacyLogUtils.logVerbose("IssueTicketUtil", "getOrderListTicketStatus");
        // Joins order ids with commas and no trailing separator: ids A, B, C become "A,B,C", since
        // the comma is added only while i is below size - 1.
        StringBuilder orderIds = new StringBuilder();
        for (int i = 0; i < orderList.size(); i++) {
            orderIds.append(orderList.get(i).getOrderId());

            if (i < orderList.size() - 1) {
                orderIds.append(",");
            }
        }
        IssueTicketParams params = SearchTicketParams.getOrderParams(orderIds.toString(), orderList.size(), 1);
        return ServiceProvider.getInstance()
                .getDriverService()
                .searchTickets(params)
                .map(issueTicketBeanResult -> {
                    // The mapper runs once per response, after searchTickets succeeds; an error
                    // from the request skips it and reaches the subscriber directly.
                    PatchProxyResult mapProxyResult = PatchProxy.proxy(
                            new Object[]{orderList, issueTicketBeanResult},
                            null,
                            changeQuickRedirect,
                            true,
                            14059,
                            new Class[]{List.class, Result.class},
                            List.class);
                    if (mapProxyResult.isSupported) {
                        return (List) mapProxyResult.result;
                    }
                    // On a null result, a non-strict success or a null ticket list, the orders
                    // pass through untouched.
                    if (issueTicketBeanResult != null
                            && issueTicketBeanResult.isStrictSuccess()
                            && issueTicketBeanResult.data.getList() != null) {
                        // Every ticket is compared with every order, so the work grows with
                        // tickets times orders. An order that matches several tickets keeps the
                        // last one, and an order with no match keeps whatever ticket bean it
                        // already had. Tickets with no additional data are skipped.
                        for (int i = 0; i < issueTicketBeanResult.data.getList().size(); i++) {
                            IssueTicketBean bean = issueTicketBeanResult.data.getList().get(i);
                            for (P2POrderEntity entity : orderList) {
                                if (bean.getAdditional() != null
                                        && entity.getOrderId().equals(bean.getAdditional().getShipmentId())) {
                                    entity.setTicketBean(bean);
                                }
                            }
                        }
                    }
                    // Emits the same list instance that was passed in, now mutated, not a copy.
                    return orderList;
                });
    }

    public static Single<P2PTodoRouteEntity> getP2POrderRouteTicket(
            P2PTodoRouteEntity routeEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{routeEntity},
                null,
                changeQuickRedirect,
                true,
                14054,
                new Class[]{P2PTodoRouteEntity.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        StringBuilder orderIds = new StringBuilder();
        // Same guard as getOrderListTicketStatus, applied to the route's order list; a route with
        // no orders also ends in Single.never().
        if (isInvalidOrderList(routeEntity.getOrderList())) {
            LegacyLogUtils.logVerbose(
                    "IssueTicketUtil",
                    "getP2POrderRouteTicket list invalid " + FeatureToggles.isTicketSystemEnabled());
            return Single.never();
        }
        LegacyLogUtils.logVerbose("IssueTicketUtil", "getP2POrderRouteTicket list");

        // Builds the same comma-separated id string as getOrderListTicketStatus, from the route's
        // orders.
        for (int i = 0; i < routeEntity.getOrderList().size(); i++) {
            orderIds.append(routeEntity.getOrderList().get(i).getOrderId());

            if (i < routeEntity.getOrderList().size() - 1) {
                orderIds.append(",");
            }
        }
        IssueTicketParams params = SearchTicketParams.getOrderParams(orderIds.toString(), routeEntity.getOrderList().size(), 1);
        return ServiceProvider.getInstance()
                .getDriverService()
                .searchTickets(params)
                .map(issueTicketBeanResult -> {
                    PatchProxyResult mapProxyResult = PatchProxy.proxy(
                            new Object[]{routeEntity, issueTicketBeanResult},
                            null,
                            changeQuickRedirect,
                            true,
                            14061,
                            new Class[]{P2PTodoRouteEntity.class, Result.class},
                            P2PTodoRouteEntity.class);
                    if (mapProxyResult.isSupported) {
                        return (P2PTodoRouteEntity) mapProxyResult.result;
                    }
                    if (issueTicketBeanResult != null
                            && issueTicketBeanResult.isStrictSuccess()
                            && issueTicketBeanResult.data.getList() != null
                            && issueTicketBeanResult.data.getList().size() > 0) {
                        for (int i = 0; i < issueTicketBeanResult.data.getList().size(); i++) {
                            IssueTicketBean bean = issueTicketBeanResult.data.getList().get(i);
                            // Matching mirrors the list variant: shipment id against order id, and
                            // the last matching ticket wins for each order.
                            for (P2POrderEntity entity : routeEntity.getOrderList()) {
                                if (bean.getAdditional() != null
                                        && entity.getOrderId().equals(bean.getAdditional().getShipmentId())) {
                                    entity.setTicketBean(bean);
                                }
                            }
                        }
                    }
                    // Emits the route passed in, whose orders now carry their tickets.
                    return routeEntity;
                });
    }

    public static Single<IssueTicketBean> getP2POrderTicket(P2POrderEntity orderBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{orderBean},
                null,
                changeQuickRedirect,
                true,
                14055,
                new Class[]{P2POrderEntity.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Only the id and the toggle are checked; orderBean itself must be non-null.
        if (isInvalidOrderId(orderBean.getOrderId())) {
            LegacyLogUtils.logVerbose(
                    "IssueTicketUtil",
                    "getP2POrderTicket list invalid " + FeatureToggles.isTicketSystemEnabled());
            return Single.never();
        }
        LegacyLogUtils.logVerbose("IssueTicketUtil", "getP2POrderTicket");
        IssueTicketParams params = SearchTicketParams.createOrderParams(orderBean.getOrderId(),1,1,1);
        return ServiceProvider.getInstance()
                .getDriverService()
                .searchTickets(params)
                .map(issueTicketBeanResult -> {
                    PatchProxyResult mapProxyResult = PatchProxy.proxy(
                            new Object[]{issueTicketBeanResult},
                            null,
                            changeQuickRedirect,
                            true,
                            14060,
                            new Class[]{Result.class},
                            IssueTicketBean.class);
                    if (mapProxyResult.isSupported) {
                        return (IssueTicketBean) mapProxyResult.result;
                    }
                    // With no ticket, or a failed or non-strict response, the mapper returns null.
                    // RxJava 2 does not emit a null mapper result; it signals a
                    // NullPointerException to the subscriber instead of a value.
                    if (issueTicketBeanResult != null
                            && issueTicketBeanResult.isStrictSuccess()
                            && issueTicketBeanResult.data.getList() != null
                            && issueTicketBeanResult.data.getList().size() > 0) {
                        // When several tickets come back, only the first in the list is emitted.
                        return issueTicketBeanResult.data.getList().get(0);
                    }
                    return null;
                });
    }

    public static boolean isInvalidOrderId(String orderId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{orderId},
                null,
                changeQuickRedirect,
                true,
                14058,
                new Class[]{String.class},
                boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null or empty id counts as invalid, and so does every id while the ticket-system
        // toggle is off.
        return (TextUtils.isEmpty(orderId) || !FeatureToggles.isTicketSystemEnabled());
    }

    public static boolean isInvalidOrderList(List<P2POrderEntity> orderList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{orderList},
                null,
                changeQuickRedirect,
                true,
                14057,
                new Class[]{List.class},
                boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null list, an empty list or a disabled ticket system all count as invalid;
        // short-circuit evaluation skips the size check when the list is null.
        return (orderList == null
                || orderList.size() <= 0
                || !FeatureToggles.isTicketSystemEnabled());
    }

    private static final int TICKET_STATUS_ACTIVE = 1;

}
