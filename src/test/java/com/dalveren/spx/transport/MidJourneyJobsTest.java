package com.dalveren.spx.transport;

import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.transport.bean.trip.TransportDetailEntity;
import com.dalveren.spx.transport.midjourney.activity.MidJourneyAddRemarkActivity;
import com.dalveren.spx.transport.midjourney.activity.PhotoPreviewActivity;
import com.dalveren.spx.transport.midjourney.bean.CheckPointBean;
import com.dalveren.spx.transport.ui.activity.LineHaulTripDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** Mid-journey reports: the check points of a line-haul trip, checked in from its detail with a remark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MidJourneyJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        // with app handover on, a check point's row opens nothing (its path's sequence is -1): the cards open the whole detail
        synchronized (backend) {
            backend.data("transport").getAsJsonObject("function_flag").addProperty("app_handover_flag", false);
        }
        LaunchApp.logInToHome("81200001");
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

    /** Opens LT0002's whole detail from the home's trip card, and its check point's remark screen (n: 0 or 1). */
    private LineHaulTripDetailActivity openCheckPoint(int n, List<String> checkPoints) {
        step("click:LT0002");
        LineHaulTripDetailActivity detail = (LineHaulTripDetailActivity) LaunchApp.current();
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < detail.adapter.getData().size(); i++) {
            TransportDetailEntity entity = detail.adapter.getData().get(i);
            if (entity instanceof CheckPointBean) {
                checkPoints.add(entity.getStationName());
                rows.add(i);
            }
        }
        // the check point's check-in button hands its row to the trip's view model
        detail.viewModel.setStationIndex(rows.get(n));
        LaunchApp.settle();
        if (!(LaunchApp.current() instanceof MidJourneyAddRemarkActivity)) {
            // away from the check point, the map asks to confirm the position
            step("click:tv_confirm");
        }
        return detail;
    }

    /** The trip's detail lists its check points; checking in at one takes the remark to the backend. */
    @Test
    public void aCheckPointIsCheckedInWithARemark() {
        List<String> checkPoints = new ArrayList<>();
        openCheckPoint(0, checkPoints);
        assertEquals(Arrays.asList("Cikarang Rest Area", "Bekasi Toll Gate"), checkPoints);
        MidJourneyAddRemarkActivity remark = (MidJourneyAddRemarkActivity) LaunchApp.current();
        // the photo guide shows its picture
        remark.getBinding().ivMidJourneyPhotoGuide.performClick();
        LaunchApp.settle();
        PhotoPreviewActivity guide = (PhotoPreviewActivity) LaunchApp.current();
        assertTrue(guide.getBinding().ivPreview.getDrawable() != null);
        step("back");
        step("type:et_remark=Rest stop, seal intact");
        step("click:tv_confirm");
        if (LaunchApp.current() == remark) {
            step("click:tv_confirm");
        }
        JsonObject cp = checkPoint("Cikarang Rest Area");
        assertTrue(cp.get("actual_check_in_time").getAsLong() > 0);
        assertEquals("Rest stop, seal intact", cp.get("remark").getAsString());
    }

    /** A check point past its expected check-in time asks for the late reason, and nothing is sent without one. */
    @Test
    public void aLateCheckInAsksForItsReasonFirst() {
        openCheckPoint(1, new ArrayList<>());
        MidJourneyAddRemarkActivity remark = (MidJourneyAddRemarkActivity) LaunchApp.current();
        step("type:et_remark=Traffic");
        if (remark.getBinding().tvConfirm.isEnabled()) {
            // the screen opened before the driver was late: submitting reveals the reason first
            remark.getBinding().tvConfirm.performClick();
            LaunchApp.settle();
        }
        assertEquals(android.view.View.VISIBLE, remark.getBinding().clSelectLateReason.getVisibility());
        assertFalse(remark.getBinding().tvConfirm.isEnabled());
        assertEquals(0, checkPoint("Bekasi Toll Gate").get("actual_check_in_time").getAsLong());
    }
}
