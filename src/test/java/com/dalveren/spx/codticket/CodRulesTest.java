package com.dalveren.spx.codticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.dalveren.spx.codticket.bean.CodOrderDisplayEntity;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.ui.activity.SchemeDispatchActivity;
import com.dalveren.spx.codticket.util.CodTicketUtils;
import com.dalveren.spx.login.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The rules the COD jobs rest on: orders grouped by day and summed for the ticket, and the settlement link's entry. */
@RunWith(RobolectricTestRunner.class)
public class CodRulesTest {

    private static FeeOrderBean order(String id, long codAmount, long collectedAt) {
        FeeOrderBean bean = new FeeOrderBean();
        bean.shipmentId = id;
        bean.codAmount = codAmount;
        bean.codCalculateFlag = 1;
        bean.pendingCollectTime = collectedAt;
        return bean;
    }

    @Test
    public void ordersOfTwoDaysMakeTwoGroupsWithTheirOwnOrdersAndTotals() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 7, 10, 0, 0);
        long first = day.getTimeInMillis() / 1000;
        List<FeeOrderBean> orders = new ArrayList<>();
        orders.add(order("B", 250000, first + 86400));
        orders.add(order("A1", 1000000, first));
        orders.add(order("A2", 500000, first + 3600));

        List<CodOrderDisplayEntity> days = CodTicketUtils.groupOrdersByDay(orders);
        assertEquals(2, days.size());
        assertEquals(20240307, days.get(0).dailyFeeOrderInfo.getDay());
        assertEquals(2, days.get(0).dailyFeeOrderInfo.getOrders().size());
        assertEquals("A1", days.get(0).dailyFeeOrderInfo.getOrders().get(0).getShipmentId());
        assertEquals("B", days.get(1).dailyFeeOrderInfo.getOrders().get(0).getShipmentId());

        // A ticket's count and amount: the orders of each day, amounts unscaled (1/100000).
        Pair<Integer, Double> stats = CodTicketUtils.getOrderCountAndTotal(days);
        assertEquals(3, (int) stats.first);
        assertEquals(17.5, stats.second, 1e-9);
        assertEquals(3, CodTicketUtils.flattenOrders(days).size());
    }

    @Test
    public void settlementLinkReachesTheDispatchAndWithNobodyLoggedInOpensSplashAndCloses() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.dalveren.fms.driver://cod/settlement?ticket_no=CT1&user_id=81200000"));
        assertEquals(SchemeDispatchActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<SchemeDispatchActivity> controller = Robolectric.buildActivity(SchemeDispatchActivity.class, link).setup();
        // BaseActivity's login check (nobody logged in before the app's entry ran) opens the login screen as well
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !SplashActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(next != null);
        assertTrue(controller.get().isFinishing());
    }
}
