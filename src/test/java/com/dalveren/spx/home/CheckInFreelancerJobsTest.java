package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.home.ui.activity.checkin.NewGeofenceCheckInActivity;
import com.dalveren.spx.home.ui.activity.checkin.WorkforceCheckInActivity;
import com.dalveren.spx.home.ui.activity.checkin.WorkforceCheckInHistoryActivity;
import com.dalveren.spx.home.ui.activity.freelancer.FreelancerJobDetailActivity;
import com.dalveren.spx.home.ui.activity.freelancer.FreelancerJobListActivity;
import com.dalveren.spx.home.ui.activity.freelancer.FreelancerJobResultActivity;
import com.dalveren.spx.home.ui.activity.freelancer.FreelancerJobSearchActivity;
import com.dalveren.spx.home.ui.fragment.freelancer.FreelancerJobListFragment;
import com.dalveren.spx.home.ui.adapter.MenuItemAdapter;
import com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Attendance check-in and freelancer jobs, from the login screen on, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckInFreelancerJobsTest {

    private Backend backend;

    @Rule
    public TestName name = new TestName();

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        // the new geofence check-in's grey-scale switch is on for the feeder (81200010) only
        LaunchApp.logInToHome(name.getMethodName().startsWith("newGeofence") ? "81200010" : "81200004");
        // the home's notices of the day are put off
        LaunchApp.putOffDialogs();
    }

    /** Check-in from the drawer: the day's shifts show; clocking out before clocking in is refused, clocking in is recorded and listed. */
    @Test
    public void workforceCheckInFromTheDrawer() {
        Activity home = current();
        ((DrawerLayout) home.findViewById(HomeViewIds.drawer_layout)).openDrawer(GravityCompat.START);
        settle();
        RecyclerView menu = ((PersonalNavigationFragment) ((ExpressBaseActivity) home).mNavigationView).mRecyclerView;
        List<MenuDisplayEntity> entries = ((MenuItemAdapter) menu.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < entries.size(); i++) {
            if ("new_personal/workforce_check_in".equals(entries.get(i).getMenuKey())) {
                position = i;
            }
        }
        LaunchApp.row(menu, position).itemView.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof WorkforceCheckInActivity);
        RecyclerView slots = current().findViewById(HomeViewIds.rv_slots);
        assertEquals(2, slots.getAdapter().getItemCount());

        step("click:tv_clock_out");
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().endsWith(": Please clock in first"));
        JsonArray records = backend.data("home").getAsJsonObject("clock_records").getAsJsonArray("1005");
        assertEquals(0, records.size());

        step("click:tv_clock_in");
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getAsJsonObject().get("clock_type").getAsInt());
        RecyclerView history = current().findViewById(HomeViewIds.rv_check_in_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(1, history.getAdapter().getItemCount());
        // the buttons stay locked for the cool-down after a clock-in
        assertTrue(!current().findViewById(HomeViewIds.tv_clock_out).isEnabled());

        // the history screen (the title's icon) lists it, a row per record
        step("click:iv_first_right_icon");
        assertTrue(String.valueOf(current()), current() instanceof WorkforceCheckInHistoryActivity);
        RecyclerView past = current().findViewById(HomeViewIds.rv_check_in_history);
        assertEquals(1, past.getAdapter().getItemCount());
        assertTrue(past.findViewHolderForAdapterPosition(0) != null);
    }

    private JsonObject job(int index) {
        return backend.data("home").getAsJsonObject("freelancer_jobs").getAsJsonArray("81200004").get(index)
                .getAsJsonObject().getAsJsonObject("job_info");
    }

    /** Freelancer jobs: the list's pending tab holds the two pending jobs; a job opens from its row (its notice read) and is accepted. */
    @Test
    public void freelancerJobOpensFromTheListAndIsAccepted() {
        Router2.navigate("/home/FreelancerJobListActivity");
        settle();
        assertTrue(String.valueOf(current()), current() instanceof FreelancerJobListActivity);
        FreelancerJobListFragment pending = null;
        for (Fragment f : ((FreelancerJobListActivity) current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FreelancerJobListFragment && ((FreelancerJobListFragment) f).pageType == 1) {
                pending = (FreelancerJobListFragment) f;
            }
        }
        RecyclerView rows = pending.mRecyclerView;
        assertEquals(2, ((FreelancerJobListFragment.JobListAdapter) rows.getAdapter()).getData().size());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof FreelancerJobDetailActivity);
        // opening it marked its notice (9101) read on the server
        JsonObject notice = backend.data("home").getAsJsonObject("freelancer_jobs").getAsJsonArray("81200004").get(0).getAsJsonObject();
        assertEquals(Boolean.TRUE, LaunchApp.await(() -> notice.get("read_status").getAsInt() == 2 ? true : null));
        assertEquals("FJ20261216001", ((TextView) current().findViewById(HomeViewIds.tv_job_id)).getText().toString());
        assertEquals("Sorting", ((TextView) current().findViewById(HomeViewIds.tv_job_type)).getText().toString());

        step("click:tv_accept");
        step("click:tv_confirm");
        assertTrue(String.valueOf(current()), current() instanceof FreelancerJobResultActivity);
        assertEquals(1, job(0).get("job_driver_rel_status").getAsInt());
        assertEquals(2, job(0).get("accept_freelancer_count").getAsInt());
    }

    /** Freelancer job search (the list's search icon): under five letters nothing is asked; "Sorting" finds the two sorting shifts. */
    @Test
    public void freelancerJobSearchFindsJobsByTitle() {
        Router2.navigate("/home/FreelancerJobListActivity");
        settle();
        step("click:iv_first_right_icon");
        FreelancerJobSearchActivity search = (FreelancerJobSearchActivity) current();
        search.mSearchTitle.getSearchEdit().setText("Sort");
        settle();
        assertEquals(View.GONE, search.mResultContainerView.getVisibility());
        search.mSearchTitle.getSearchEdit().setText("Sorting");
        // the search answers late on a busy machine: wait for its results, as a user does
        com.dalveren.fms.driver.LaunchApp.await(() -> search.adapter.getData().isEmpty() ? null : search.adapter.getData());
        assertEquals(2, search.adapter.getData().size());
        assertEquals(search.getString(HomeStringIds.search_result) + " (2)", search.mTvSearchResult.getText().toString());
    }

    /** A job whose freelancers are all taken can't be accepted: the server's reason shows and the job stays pending. */
    @Test
    public void acceptingAFullJobIsRefused() {
        Bundle extras = new Bundle();
        extras.putLong("notification_id", 9102);
        Router2.navigate("/home/FreelancerJobDetailActivity", extras);
        settle();
        assertTrue(String.valueOf(current()), current() instanceof FreelancerJobDetailActivity);
        step("click:tv_accept");
        step("click:tv_confirm");
        assertTrue(String.valueOf(current()), current() instanceof FreelancerJobDetailActivity);
        assertEquals(0, job(1).get("job_driver_rel_status").getAsInt());
        assertEquals("All freelancers of this job have been taken",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(HomeViewIds.tv_message)).getText().toString());
    }

    /**
     * New geofence check-in (the drawer's entry while its grey-scale switch is on): outside the station's fence the
     * clock-in asks to confirm first and, cancelled, keeps nothing; inside it clocks in at once, in range.
     */
    @Test
    public void newGeofenceCheckInInsideTheFence() {
        DrawerJobsTest.openDrawerEntry("new_personal/new_geofence_check_in");
        assertTrue(String.valueOf(current()), current() instanceof NewGeofenceCheckInActivity);
        assertEquals("Jakarta Pusat Hub", ((TextView) current().findViewById(HomeViewIds.cb_station)).getText().toString());

        LocationUtils.lastGeoInfo = new GeoInfo(-6.19, 106.8272, System.currentTimeMillis() / 1000);
        step("click:clock_in_btn");
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(HomeViewIds.tv_content)).getText().toString()
                .contains("Jakarta Pusat Hub"));
        step("click:tv_cancel");
        assertTrue(!backend.data("home").getAsJsonObject("clock_records").has("1011")
                || backend.data("home").getAsJsonObject("clock_records").getAsJsonArray("1011").size() == 0);

        LocationUtils.lastGeoInfo = new GeoInfo(-6.1755, 106.8273, System.currentTimeMillis() / 1000);
        step("click:clock_in_btn");
        JsonObject record = backend.data("home").getAsJsonObject("clock_records").getAsJsonArray("1011").get(0).getAsJsonObject();
        assertEquals(1, record.get("clock_type").getAsInt());
        assertEquals(1, record.get("clock_range_type").getAsInt());
        assertTrue(!current().findViewById(HomeViewIds.clock_in_btn).isEnabled());
    }
}
