package com.dalveren.spx.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.driver.facialverification.ui.FacialRegistrationActivity;
import com.dalveren.spx.driver.facialverification.ui.FacialRegistrationSuccessActivity;
import com.dalveren.spx.driver.facialverification.ui.FacialVerificationActivity;
import com.dalveren.spx.driver.facialverification.ui.FacialVerificationNotifyDialogActivity;
import com.google.gson.JsonObject;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Facial verification as 81200000 (a registered face in the backend stand-in): the task's check prompt opens by its
 * route, and the check screen's camera (CameraStandIn) shows its frames to the liveness check (FaceCheckStandIn's
 * face detection and checker), which hands the captured face to the upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacialJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
    }

    /** The screen's camera view opened on the back camera. */
    private static CameraView cameraUp(Activity screen) throws Exception {
        CameraView camera = screen.findViewById(ViewIds.cameraContainer);
        LaunchApp.await(() -> !camera.isOpened() ? null : true, 120_000);
        return camera;
    }

    /** Holds a face before the camera (the start command's face step) until the screen shows the check's answer. */
    private static void showFace(BooleanSupplier answered) throws Exception {
        LaunchApp.step("face");
        LaunchApp.await(() -> !answered.getAsBoolean() ? null : true, 120_000);
    }

    /** Opens the task's check prompt the way the delivery scan does and confirms it: the check's camera comes up. */
    private FacialVerificationActivity openTheCheck(String taskId) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("key_facial_verification_scene", 4);
        extras.putString("key_facial_verification_task_id", taskId);
        Router2.navigateWithExtrasAndContext("/facialVerify/FacialVerificationNotifyDialogActivity", extras, LaunchApp.current());
        LaunchApp.settle();
        assertTrue(LaunchApp.current() instanceof FacialVerificationNotifyDialogActivity);
        LaunchApp.step("click:tv_confirm");
        assertTrue(LaunchApp.current() instanceof FacialVerificationActivity);
        LaunchApp.step("allow");
        FacialVerificationActivity screen = (FacialVerificationActivity) LaunchApp.current();
        assertTrue(cameraUp(screen).isOpened());
        return screen;
    }

    private FacialVerificationActivity verifyFaceForTask(String taskId) throws Exception {
        FacialVerificationActivity screen = openTheCheck(taskId);
        showFace(() -> screen.isFinishing()
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static long lmChecked(String taskId) {
        return CacheAccess.getCache().getLong("lmChecked_" + AccountManager.getInstance().getUidString() + "_" + taskId, 0L);
    }

    @Test
    public void aPassedCheckMarksTheTaskCheckedAndClosesTheScreen() throws Exception {
        FacialVerificationActivity screen = verifyFaceForTask("T100");
        assertTrue(screen.isFinishing());
        assertTrue(lmChecked("T100") != 0L);
    }

    /** A frame without a face shows the no-face state. */
    @Test
    public void aFrameWithoutAFaceShowsTheNoFaceState() throws Exception {
        FacialVerificationActivity screen = openTheCheck("T300");
        LaunchApp.step("no-face");
        TextView state = screen.findViewById(ViewIds.indicatorText);
        LaunchApp.await(() -> state.getText().length() == 0 ? null : true, 120_000);
        assertEquals(screen.getString(StringResourceIds.driver_check_state_no_face), state.getText().toString());
        assertTrue(!screen.isFinishing());
        assertEquals(0L, lmChecked("T300"));
    }

    @Test
    public void aFaceThatDoesNotMatchUsesAnAttemptAndOffersARetry() throws Exception {
        JsonObject record = backend.data("facial").getAsJsonObject("drivers").getAsJsonObject("1001");
        record.addProperty("registered", false);
        FacialVerificationActivity screen = verifyFaceForTask("T200");
        assertTrue(!screen.isFinishing());
        assertEquals(0L, lmChecked("T200"));
        assertEquals(2, record.get("remaining_attempts").getAsInt());
        String retry = RuntimeEnvironment.getApplication().getString(StringResourceIds.driver_facial_verification_failed_retry);
        assertTrue(LaunchApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), retry));
    }

    /** A driver without a registered face accepts the terms and registers the captured face: the success screen opens. */
    @Test
    public void aFaceRegisteredAfterTheTermsOpensTheSuccessScreen() throws Exception {
        JsonObject record = backend.data("facial").getAsJsonObject("drivers").getAsJsonObject("1001");
        record.addProperty("registered", false);
        FacialRegistrationActivity.start(LaunchApp.current());
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FacialRegistrationActivity);
        FacialRegistrationActivity screen = (FacialRegistrationActivity) LaunchApp.current();
        LaunchApp.step("allow");
        LaunchApp.step("click:tv_consent");
        cameraUp(screen);
        showFace(() -> LaunchApp.current() != screen);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FacialRegistrationSuccessActivity);
        assertTrue(record.get("registered").getAsBoolean());
    }
}
