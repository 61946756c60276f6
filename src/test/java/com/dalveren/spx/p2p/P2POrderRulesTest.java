package com.dalveren.spx.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

import org.junit.Test;

/** Which route stops the to-do list and the route view act on: the route action type with the order status. */
public class P2POrderRulesTest {

    private static P2POrderEntity order(int routeActionType, int status, boolean inRoute) {
        P2POrderEntity order = new P2POrderEntity();
        order.setRouteActionType(routeActionType);
        order.setStatus(status);
        order.setInRoute(inRoute);
        return order;
    }

    /** actionable, pending, in progress */
    private static void assertRule(String what, P2POrderEntity order, boolean actionable, boolean pending, boolean inProgress) {
        assertEquals(what + " actionable", actionable, P2POrderUtils.isActionableOrder(order));
        assertEquals(what + " pending", pending, P2POrderUtils.isPendingRouteOrder(order));
        assertEquals(what + " in progress", inProgress, P2POrderUtils.isInProgressRouteOrder(order));
    }

    @Test
    public void routeStopsByActionTypeAndStatus() {
        assertRule("pickup to do", order(1, 2, true), true, true, true);
        assertRule("pickup of a parcel already delivering", order(1, 5, true), false, false, false);
        assertRule("delivery under way", order(2, 5, true), true, true, true);
        assertRule("delivery on hold, left out of the route", order(2, 7, false), true, false, false);
        assertRule("delivery stop before pickup", order(2, 2, true), true, false, false);
        assertRule("return under way", order(4, 8, true), true, false, false);
        assertRule("return on hold", order(4, 10, true), true, false, false);
        assertFalse(P2POrderUtils.isActionableOrder(null));
    }
}
