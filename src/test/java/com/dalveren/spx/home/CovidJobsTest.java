package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.home.ui.activity.CovidCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The covid center, from the home's covid notice, as the return driver of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CovidJobsTest {

    /** "Declare now" on the home's covid notice opens the covid center, which loads the driver's declarations. */
    @Test
    public void covidNoticeOpensTheCovidCenter() throws Exception {
        LaunchApp.startBackend();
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
    }
}
