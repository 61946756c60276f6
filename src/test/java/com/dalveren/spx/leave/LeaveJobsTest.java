package com.dalveren.spx.leave;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Leave applications, against the backend stand-in's leave data, as the delivery driver (81200000). */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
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

    /** A day of annual leave, today: its type from the dialog, the date from the calendar, then the list shows it pending. */
    @Test
    public void appliesForADayOfAnnualLeave() {
        LeaveMainActivity.start(current(), 0);
        settle();
        step("click:tv_apply_leave");
        step("click:tv_leave_type_desc");
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(LeaveViewIds.recycler_view);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        step("click:tv_leave_date_desc");
        step("click:tv_confirm");
        step("type:et_leave_reason=Family wedding");
        step("click:tv_apply");

        assertTrue(String.valueOf(current()), current() instanceof LeaveMainActivity);
        JsonArray applications = backend.data("leave").getAsJsonArray("applications");
        assertEquals(3, applications.size());
        JsonObject applied = applications.get(2).getAsJsonObject();
        assertEquals(1, applied.get("apply_type").getAsInt());
        assertEquals(1.0, applied.get("duration").getAsDouble(), 0);
        assertEquals("Family wedding", applied.get("apply_reason").getAsString());
        assertEquals(3, ((RecyclerView) current().findViewById(LeaveViewIds.rv_history)).getAdapter().getItemCount());
    }
}
