package com.dalveren.sc.netdiagnosis;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.netdiagnosis.ui.NetDiagnosisTaskActivity;
import com.dalveren.spx.login.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetDiagnosisJobTest {

    /** The login screen's "network diagnosis" link opens the diagnosis task screen, which lists the tasks it runs. */
    @Test
    public void loginLinkOpensTheDiagnosisTasks() throws Exception {
        // Background errors (Firebase's threads here) are printed, not handed to the app's handler, which ends the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("Uncaught in " + thread.getName());
            e.printStackTrace(System.out);
        });
        LaunchApp.startBackend();
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        LaunchApp.step("click:tv_network_diagnosis_hint");
        assertTrue(LaunchApp.current().getClass().getName(), LaunchApp.current() instanceof NetDiagnosisTaskActivity);
        NetDiagnosisTaskActivity screen = (NetDiagnosisTaskActivity) LaunchApp.current();
        for (int i = 0; i < 10 && screen.adapter.getItemCount() < 2; i++) {
            LaunchApp.settle();
        }
        assertTrue("rows: " + screen.adapter.getItemCount(), screen.adapter.getItemCount() >= 2);
    }
}
