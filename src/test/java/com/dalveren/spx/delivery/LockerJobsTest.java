package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.delivery.locker.activity.LockerRetrievalProcessActivity;
import com.dalveren.spx.delivery.locker.activity.NewLockerDetailPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Locker delivery, from the login of the delivery driver (81200000) on: a locker group's detail opens as the to-do
 * list's locker card opens it, with the locker from the backend; starting the task goes first to taking back the
 * parcels the locker still holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LockerJobsTest {

    @Before
    public void logInAsDeliveryDriver() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
    }

    @Test
    public void lockerTaskStartsWithTheParcelsToTakeBack() {
        NewLockerDetailPageActivity.launch(LaunchApp.current(), "LG1", null);
        LaunchApp.settle();
        Activity detail = LaunchApp.current();
        assertTrue(String.valueOf(detail), detail instanceof NewLockerDetailPageActivity);
        TextView name = detail.findViewById(detail.getResources().getIdentifier("tv_locker_name", "id", detail.getPackageName()));
        assertEquals("Locker Mall Central", name.getText().toString());
        LaunchApp.step("click:btn_locker_start_task");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerRetrievalProcessActivity);
    }
}
