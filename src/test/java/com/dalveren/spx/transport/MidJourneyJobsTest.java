package com.dalveren.spx.transport;

import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.transport.midjourney.activity.MidJourneyAddRemarkActivity;
import com.dalveren.spx.transport.midjourney.activity.PhotoPreviewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** Mid-journey reports: the check points of a line-haul trip, checked in from its detail with a remark, and out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MidJourneyJobsTest {

    private Backend backend;

    /** 81200015's app handover is off (transport.json's function_flag_drivers): his trip cards open the whole detail. */
    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200015");
        LaunchApp.putOffDialogs();
    }

    private JsonObject checkPoint(String name) {
        for (JsonElement trip : backend.data("transport").getAsJsonArray("trips")) {
            for (JsonElement cp : trip.getAsJsonObject().getAsJsonArray("check_point_list")) {
                if (name.equals(cp.getAsJsonObject().get("check_point_name").getAsString())) {
                    return cp.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * LT0003's detail: the next check point is checked in with a remark and a photo (away from it, the map asks to
     * confirm the position), then out; the late one after it refuses its check-in until its late reason is chosen.
     */
    @Test
    public void checkPointsAreCheckedInOnTimeOrLateAndOut() {
        step("click:LT0003");
        step("click:Mid_journey_check_in");
        step("click:tv_confirm");
        // the photo guide shows its picture
        step("click:iv_mid_journey_photo_guide");
        assertTrue(((PhotoPreviewActivity) LaunchApp.current()).getBinding().ivPreview.getDrawable() != null);
        step("back");
        step("type:et_remark=Rest stop, seal intact");
        step("click:iv_image");
        step("allow");
        step("photo");
        step("click:tv_confirm");
        JsonObject rest = checkPoint("Cibitung Rest Area");
        assertTrue(rest.get("actual_check_in_time").getAsLong() > 0);
        assertEquals("Rest stop, seal intact", rest.get("remark").getAsString());
        assertEquals(1, rest.getAsJsonArray("photo_list").size());
        step("refresh");
        step("click:Mid_journey_check_out");
        step("click:tv_confirm");
        assertTrue(rest.get("actual_check_out_time").getAsLong() > 0);

        step("refresh");
        step("click:Mid_journey_check_in");
        step("click:tv_confirm");
        MidJourneyAddRemarkActivity late = (MidJourneyAddRemarkActivity) LaunchApp.current();
        step("type:et_remark=Traffic");
        assertFalse(late.getBinding().tvConfirm.isEnabled());
        step("click:tv_late_reason");
        step("click:Traffic_jam");
        step("click:Confirm");
        step("click:tv_confirm");
        JsonObject gate = checkPoint("Bekasi Timur Toll Gate");
        assertTrue(gate.get("actual_check_in_time").getAsLong() > 0);
        assertEquals(1, gate.get("late_check_in_reason").getAsInt());
    }
}
