/*
 * Each static notify method takes the view plus the arguments of one status or outcome callback,
 * but none of them calls the view, so each call returns without effect.
 */
package com.dalveren.spx.p2p.contract;

import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;

/**
 * Empty default handlers for the {@link P2POrderViewContract} callbacks.
 */
public final class P2POrderViewHelper {

    public static void notifyStatus(P2POrderViewContract view, int status) {
    }

    public static void notifyOrderAssigned(P2POrderViewContract view, P2POrderEntity entity, P2PUpdateOrderInfo info) {
    }

    public static void notifyOrderDelivered(P2POrderViewContract view, P2POrderEntity entity, P2PUpdateOrderInfo info) {
    }

    public static void notifyOrderFailed(P2POrderViewContract view, P2POrderEntity entity, P2PUpdateOrderInfo info) {
    }

}
