package com.dalveren.spx.leave;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.spx.leave.ui.activity.LeaveApplyActivity;
import com.dalveren.spx.leave.ui.activity.LeaveMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Leave applications, against the backend stand-in's leave data, as the delivery driver (81200000). */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {

    @Before
    public void logIn() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
    }

    /** The leave home lists the driver's applications; an application without a leave type is refused on the spot. */
    @Test
    public void leaveHomeListsApplicationsAndApplyAsksForALeaveType() {
        LeaveMainActivity.start(current(), 0);
        settle();
        assertTrue(String.valueOf(current()), current() instanceof LeaveMainActivity);
        RecyclerView applications = current().findViewById(LeaveViewIds.rv_history);
        assertEquals(2, applications.getAdapter().getItemCount());

        step("click:tv_apply_leave");
        assertTrue(String.valueOf(current()), current() instanceof LeaveApplyActivity);
        step("click:tv_apply");
        assertEquals(RuntimeEnvironment.getApplication().getString(StringResourceIds.leave_please_select_type), LaunchApp.toastText());
    }
}
