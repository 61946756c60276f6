package com.dalveren.spx.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.driver.facialverification.ui.FacialRegistrationActivity;
import com.dalveren.spx.driver.facialverification.ui.FacialRegistrationSuccessActivity;
import com.dalveren.spx.driver.facialverification.ui.FacialVerificationActivity;
import com.dalveren.spx.driver.facialverification.ui.FacialVerificationNotifyDialogActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import backend.Backend;

/**
 * Facial verification as 81200000 (a registered face in the backend stand-in): the task's check prompt opens by its
 * route, and the check screen uploads the face. The face SDK's models can't load here, so the test hands the
 * captured photo to the upload step that a passed liveness check calls.
 */
@RunWith(RobolectricTestRunner.class)
public class FacialJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
    }

    /** Opens the task's check prompt the way the delivery scan does, confirms it and uploads a face photo. */
    private FacialVerificationActivity verifyFaceForTask(String taskId) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("key_facial_verification_scene", 4);
        extras.putString("key_facial_verification_task_id", taskId);
        Router2.navigateWithExtrasAndContext("/facialVerify/FacialVerificationNotifyDialogActivity", extras, LaunchApp.current());
        LaunchApp.settle();
        assertTrue(LaunchApp.current() instanceof FacialVerificationNotifyDialogActivity);
        LaunchApp.step("click:tv_confirm");
        assertTrue(LaunchApp.current() instanceof FacialVerificationActivity);
        FacialVerificationActivity screen = (FacialVerificationActivity) LaunchApp.current();
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Method verifyFace = FacialVerificationActivity.class.getDeclaredMethod("verifyFace", String.class);
        verifyFace.setAccessible(true);
        verifyFace.invoke(screen, photo.getAbsolutePath());
        LaunchApp.settle();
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FacialRegistrationActivity.start(LaunchApp.current());
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FacialRegistrationActivity);
        FacialRegistrationActivity screen = (FacialRegistrationActivity) LaunchApp.current();
        LaunchApp.step("click:tv_consent");
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        screen.uploadFace(photo.getAbsolutePath());
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FacialRegistrationSuccessActivity);
        assertTrue(record.get("registered").getAsBoolean());
    }
}
