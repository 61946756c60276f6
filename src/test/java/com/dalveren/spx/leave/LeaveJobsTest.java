package com.dalveren.spx.leave;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.spx.home.DrawerJobsTest;
import com.dalveren.spx.leave.ui.activity.LeaveApplyActivity;
import com.dalveren.spx.leave.ui.activity.LeaveBalanceActivity;
import com.dalveren.spx.leave.ui.activity.LeaveDetailActivity;
import com.dalveren.spx.leave.ui.activity.LeaveHistoryActivity;
import com.dalveren.spx.leave.ui.activity.LeaveMainActivity;
import com.dalveren.spx.leave.ui.activity.LeaveNotificationDetailActivity;
import com.dalveren.spx.leave.ui.adapter.LeaveApplicationAdapter;
import com.dalveren.spx.leave.widget.filepicker.FilePhotosPreViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

    /**
     * The drawer's leave entry (grey-scale leave_application) opens the leave home, which lists the driver's
     * applications; an application without a leave type is refused on the spot.
     */
    @Test
    public void leaveHomeListsApplicationsAndApplyAsksForALeaveType() {
        DrawerJobsTest.openDrawerEntry("new_person/leave_application");
        assertTrue(String.valueOf(current()), current() instanceof LeaveMainActivity);
        RecyclerView applications = current().findViewById(LeaveViewIds.rv_history);
        assertEquals(2, applications.getAdapter().getItemCount());

        step("click:tv_apply_leave");
        assertTrue(String.valueOf(current()), current() instanceof LeaveApplyActivity);
        step("click:tv_apply");
        assertEquals(RuntimeEnvironment.getApplication().getString(StringResourceIds.leave_please_select_type), LaunchApp.toastText());
    }

    /** From the leave home: the apply screen, annual leave from the type dialog, and the calendar's day (today). */
    private static void applyForAnnualLeaveToday() {
        LeaveMainActivity.start(current(), 0);
        settle();
        step("click:tv_apply_leave");
        step("click:tv_leave_type_desc");
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(LeaveViewIds.recycler_view);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        step("click:tv_leave_date_desc");
        step("click:tv_confirm");
    }

    /** A day of annual leave, today: its type from the dialog, the date from the calendar, then the list shows it pending. */
    @Test
    public void appliesForADayOfAnnualLeave() {
        applyForAnnualLeaveToday();
        step("type:et_leave_reason=Family wedding");
        step("click:tv_apply");

        assertTrue(String.valueOf(current()), current() instanceof LeaveMainActivity);
        JsonArray applications = backend.data("leave").getAsJsonArray("applications");
        assertEquals(3, applications.size());
        JsonObject applied = applications.get(2).getAsJsonObject();
        assertEquals(3, applied.get("apply_type").getAsInt());
        assertEquals(1.0, applied.get("duration").getAsDouble(), 0);
        assertEquals("Family wedding", applied.get("apply_reason").getAsString());
        assertEquals(3, ((RecyclerView) current().findViewById(LeaveViewIds.rv_history)).getAdapter().getItemCount());
    }

    /** A day inside a pending application (sick leave over three days around today): the dates are named as a conflict and the application can't be sent. */
    @Test
    public void aDayAlreadyAppliedForIsAConflict() {
        // the stand-in's clock, in seconds as the app sends times
        long now = java.time.Instant.now().getEpochSecond();
        JsonObject pending = new JsonObject();
        pending.addProperty("id", 9);
        pending.addProperty("uid", 1001);
        pending.addProperty("apply_type", 25);
        pending.addProperty("apply_status", 5);
        pending.addProperty("start_time", now - 2 * 86400);
        pending.addProperty("end_time", now + 86400);
        pending.addProperty("start_day_flag", 1);
        pending.addProperty("end_day_flag", 2);
        pending.addProperty("duration", 3);
        backend.data("leave").getAsJsonArray("applications").add(pending);

        applyForAnnualLeaveToday();

        TextView tip = current().findViewById(LeaveViewIds.tv_select_date_tips);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertFalse(current().findViewById(LeaveViewIds.tv_apply).isEnabled());
        assertEquals(3, backend.data("leave").getAsJsonArray("applications").size());
    }

    /** A pending application opened from the leave home is withdrawn from its detail: the stand-in marks it withdrawn. */
    @Test
    public void aPendingApplicationIsWithdrawnFromItsDetail() {
        LeaveMainActivity.start(current(), 0);
        settle();
        LeaveMainActivity home = (LeaveMainActivity) current();
        RecyclerView applications = home.findViewById(LeaveViewIds.rv_history);
        int pending = 0;
        while (home.applicationAdapter.getData().get(pending).getId() != 2) {
            pending++;
        }
        applications.findViewHolderForAdapterPosition(pending).itemView.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof LeaveDetailActivity);
        // its attachment, tapped, opens in the preview
        ViewGroup attachments = current().findViewById(LeaveViewIds.image_picker_layout);
        ((RecyclerView) attachments.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof FilePhotosPreViewActivity);
        step("back");
        step("click:tv_withdraw");
        step("click:tv_confirm");

        JsonObject application = backend.data("leave").getAsJsonArray("applications").get(1).getAsJsonObject();
        assertEquals(8, application.get("apply_status").getAsInt());
        assertEquals(View.GONE, current().findViewById(LeaveViewIds.tv_withdraw).getVisibility());
    }

    /**
     * The balance page, from the leave home: each type's days left (pending and approved ones taken off) of its total,
     * the annual leave's with the days carried forward and those of them that expire.
     */
    @Test
    public void theBalanceShowsEachTypesDaysLeftOfItsTotal() {
        LeaveMainActivity.start(current(), 0);
        settle();
        step("click:tv_leave_balance");
        assertTrue(String.valueOf(current()), current() instanceof LeaveBalanceActivity);
        RecyclerView types = current().findViewById(LeaveViewIds.recycler_view);
        assertEquals(2, types.getAdapter().getItemCount());
        TextView annual = types.findViewHolderForAdapterPosition(0).itemView.findViewById(LeaveViewIds.tv_leave_balance_total);
        TextView sick = types.findViewHolderForAdapterPosition(1).itemView.findViewById(LeaveViewIds.tv_leave_balance_total);
        assertEquals("13 / 15", annual.getText().toString());
        assertEquals("2 days of leave will expire on " + java.time.Year.now() + "/12/31", ((TextView) types
                .findViewHolderForAdapterPosition(0).itemView.findViewById(LeaveViewIds.tv_expire_info)).getText().toString());
        assertEquals("4 / 5", sick.getText().toString());
    }

    /** A leave notice in the inbox opens its page (route /leave/LeaveNotificationActivity): the approval's steps, then the application. */
    @Test
    public void aLeaveNoticeLeadsFromTheInboxToItsApplication() {
        step("open:/app/NotificationListActivity");
        step("click:All");
        step("click:Leave approved");
        assertTrue(String.valueOf(current()), current() instanceof LeaveNotificationDetailActivity);
        assertEquals(2, ((RecyclerView) current().findViewById(LeaveViewIds.rv_progress)).getAdapter().getItemCount());
        step("click:tv_view_detail");
        assertTrue(String.valueOf(current()), current() instanceof LeaveDetailActivity);
    }

    /** The history page, from the leave home, lists the driver's applications. */
    @Test
    public void theHistoryListsTheDriversApplications() {
        LeaveMainActivity.start(current(), 0);
        settle();
        step("click:tv_application_history");
        assertTrue(String.valueOf(current()), current() instanceof LeaveHistoryActivity);
        RecyclerView history = current().findViewById(LeaveViewIds.recycler_view);
        assertEquals(2, ((LeaveApplicationAdapter) history.getAdapter()).getData().size());
    }
}
