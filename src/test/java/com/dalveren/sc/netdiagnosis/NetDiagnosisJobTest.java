package com.dalveren.sc.netdiagnosis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.work.WorkManager;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.netdiagnosis.core.model.DatabaseHelper;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.upload.scheduler.UploadScheduler;
import com.dalveren.sc.netdiagnosis.ui.NetDiagnosisTaskActivity;
import com.dalveren.spx.rts.repo.OfflineReturnRepository;
import com.dalveren.spx.login.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.NetDiagnosisHandler;

import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class NetDiagnosisJobTest {

    /**
     * The login screen's "network diagnosis" link opens the diagnosis task screen, which runs its tasks: on a
     * working network each row ends with its result, done (3) or failed (4), none left checking.
     */
    @Test
    public void loginLinkRunsTheDiagnosisTasks() throws Exception {
        LaunchApp.startBackend();
        NetDiagnosisTaskActivity screen = openTasks(true);
        LaunchApp.await(() -> !finished(screen) ? null : true, 120_000);
        assertTrue(finished(screen));
    }

    /**
     * From the start command (its phone on a validated network, as a working one is), the password login screen's link
     * (LoginActivity's, under its form) runs every row to its result: done or failed, each with its line under its name.
     */
    @Test
    public void fromTheStartCommandEachRowEndsWithItsResult() throws Exception {
        System.setProperty("app.args", "click:tv_log_in click:tv_network_diagnosis_hint");
        new LaunchApp().launch();
        NetDiagnosisTaskActivity screen = (NetDiagnosisTaskActivity) LaunchApp.current();
        LaunchApp.await(() -> (screen.adapter.getItemCount() < 6 || !finished(screen)) ? null : true, 120_000);
        assertEquals(6, screen.adapter.getItemCount());
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            assertNotNull(screen.adapter.getItem(i).getType(), screen.adapter.getItem(i).getSummary());
        }
    }

    /**
     * A run's records are kept on the phone; the upload work (scheduled at the app's start) sends them to the
     * config's upload URL, here the stand-in's report route, and drops them once the server took them.
     */
    @Test
    public void theUploadWorkSendsTheRunsRecordsToTheBackend() throws Exception {
        Backend backend = LaunchApp.startBackend();
        openTasks(true);
        LaunchApp.await(() -> records().size() < 2 ? null : true, 120_000);
        assertTrue("records: " + records().size(), records().size() >= 2);
        DiagnosisManager.getInstance().getConfig().setUploadUrl(
                "http://127.0.0.1:" + backend.port() + NetDiagnosisHandler.REPORT);
        UploadScheduler.scheduleUploadWork(false);
        LaunchApp.await(() -> !backend.data("netdiagnosis").has("reports") ? null : true, 120_000);
        String report = backend.data("netdiagnosis").getAsJsonArray("reports").get(0).toString();
        assertTrue(report, report.contains("\"sub_project\":\"Driver\"") && report.contains("diagnosisType"));
        LaunchApp.await(() -> records().isEmpty() ? true : null, 120_000);
        assertTrue(records().isEmpty());
    }

    /** Scheduling the upload work again replaces only that work: the app's other work (the return list's update) stays. */
    @Test
    public void schedulingTheUploadKeepsTheAppsOtherWork() throws Exception {
        LaunchApp.startBackend();
        new OfflineReturnRepository().startTimingUpdateTask();
        UploadScheduler.scheduleUploadWork(false);
        assertFalse(WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("return_period_work_update_todo").get().get(0).getState().isFinished());
    }

    /** With no validated network the network row fails and the checks after it don't run: every row shows failed (4). */
    @Test
    public void withoutANetworkEveryRowShowsFailed() throws Exception {
        LaunchApp.startBackend();
        NetDiagnosisTaskActivity screen = openTasks(false);
        LaunchApp.await(() -> !finished(screen) ? null : true, 120_000);
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            assertEquals(screen.adapter.getItem(i).getType(), 4, screen.adapter.getItem(i).getStatus());
        }
    }

    /** The stored records, read off the main thread as the app's database wants. */
    private static List<DiagnosisPo> records() {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> DatabaseHelper.getInstance().getAllPo()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean finished(NetDiagnosisTaskActivity screen) {
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            if (screen.adapter.getItem(i).getStatus() < 3) {
                return false;
            }
        }
        return true;
    }

    /** On a working network or not, from the login screen's link to the diagnosis task screen, with its rows listed. */
    static NetDiagnosisTaskActivity openTasks(boolean validatedNetwork) throws Exception {
        // Background errors (Firebase's threads here) are printed, not handed to the app's handler, which ends the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("Uncaught in " + thread.getName());
            e.printStackTrace(System.out);
        });
        if (validatedNetwork) {
            LaunchApp.validateNetwork();
        }
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        LaunchApp.step("click:tv_network_diagnosis_hint");
        assertTrue(LaunchApp.current().getClass().getName(), LaunchApp.current() instanceof NetDiagnosisTaskActivity);
        NetDiagnosisTaskActivity screen = (NetDiagnosisTaskActivity) LaunchApp.current();
        LaunchApp.await(() -> screen.adapter.getItemCount() < 2 ? null : true, 120_000);
        assertTrue("rows: " + screen.adapter.getItemCount(), screen.adapter.getItemCount() >= 2);
        return screen;
    }
}
