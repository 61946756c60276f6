package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.blank.BlankMainActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.ui.activity.CovidCenterActivity;
import com.dalveren.spx.home.ui.fragment.CodSuspendFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The covid center, from the home's covid notice, and the COD-suspended page of the blank home, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CovidJobsTest {

    /**
     * "Declare now" on the home's covid notice opens the covid center, which loads the driver's declarations; the expired
     * health declaration is made again: confirm stays off until a box is checked, and a symptom rules out "none"; the test
     * status is one choice of two.
     */
    @Test
    public void covidNoticeOpensTheCovidCenter() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        settle();
        step("click:tv_confirm");
        settle();
        Activity covid = current();
        assertTrue(String.valueOf(covid), covid instanceof CovidCenterActivity);
        CovidCenterActivity center = (CovidCenterActivity) covid;
        assertNotNull(center.status);
        // home.json's declarations: a health declaration past its expiry, no test result, one vaccination dose
        assertEquals(3, center.status.getInvalidResultCount());
        assertEquals(3, center.status.getHealthResult().getHealthStatus());
        assertEquals(View.VISIBLE, center.getViewBinding().cvNotice.getVisibility());

        // no test result yet: a tap on the other test status takes back the first
        step("click:rb_test_negative");
        step("click:rb_test_positive");
        assertFalse(center.getViewBinding().rbTestNegative.isChecked());
        assertTrue(center.getViewBinding().rbTestPositive.isChecked());

        assertFalse(center.getViewBinding().tvHealthConfirm.isEnabled());
        step("click:cb_health_fever");
        step("click:cb_health_cough");
        assertFalse(center.getViewBinding().cbHealthNone.isEnabled());
        step("click:tv_health_confirm");
        settle();
        JsonObject health = backend.data("home").getAsJsonObject("covid").getAsJsonObject("1005").getAsJsonObject("health_result");
        assertEquals("[1,2]", health.get("health_detail").toString());
        assertEquals(2, health.get("health_status").getAsInt());
        assertEquals(View.VISIBLE, center.getViewBinding().clHealthStatusResult.getVisibility());
    }

    /**
     * A driver whose COD is suspended (driver status 1, sub status 10000) lands on the blank home with the COD-suspended
     * page: nothing pending while the collected orders are in a ticket, their sum once the ticket no longer holds them.
     */
    @Test
    public void aCodSuspendedDriverLandsOnTheCodSuspendedPage() throws Exception {
        Backend backend = LaunchApp.startBackend();
        backend.data("login").getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("user")
                .addProperty("driver_sub_status", 10000);
        // cod.json: 81200000's collected orders, two in ticket CT40004 and two (SPXID0000401/402) in none: all in the ticket
        for (JsonElement order : backend.data("cod").getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("driver").getAsLong() == 1001) {
                order.getAsJsonObject().addProperty("ticket", "CT40004");
            }
        }
        LaunchApp.logInToHome("81200000");
        settle();
        assertTrue(String.valueOf(current()), current() instanceof BlankMainActivity);
        CodSuspendFragment page = null;
        for (androidx.fragment.app.Fragment f : ((BlankMainActivity) current()).getSupportFragmentManager().getFragments()) {
            page = f instanceof CodSuspendFragment ? (CodSuspendFragment) f : page;
        }
        assertNotNull(page);
        assertEquals(View.GONE, page.getBinding().llCodInfo.getVisibility());

        for (JsonElement order : backend.data("cod").getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("driver").getAsLong() == 1001) {
                order.getAsJsonObject().remove("ticket");
            }
        }
        page.loadPendingAmount();
        settle();
        assertEquals(View.VISIBLE, page.getBinding().llCodInfo.getVisibility());
        // 45,000 + 15,000 + 32,000 + 28,000
        assertEquals(FormatUtils.formatNumber("#,###.##", 120000.0, true), page.getBinding().tvCodAmount.getText().toString());
    }
}
