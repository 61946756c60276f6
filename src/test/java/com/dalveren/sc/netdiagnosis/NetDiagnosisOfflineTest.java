package com.dalveren.sc.netdiagnosis;

import static org.junit.Assert.assertEquals;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.netdiagnosis.ui.NetDiagnosisTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a process of its own: after NetDiagnosisJobTest's runs in one process its rows were never updated (cause not found). */
@RunWith(RobolectricTestRunner.class)
public class NetDiagnosisOfflineTest {

    /** With no validated network the network row fails and the checks after it don't run: every row shows failed (4). */
    @Test
    public void withoutANetworkEveryRowShowsFailed() throws Exception {
        LaunchApp.startBackend();
        NetDiagnosisTaskActivity screen = NetDiagnosisJobTest.openTasks(false);
        for (int i = 0; i < 300 && !NetDiagnosisJobTest.finished(screen); i++) {
            LaunchApp.settle();
        }
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            assertEquals(screen.adapter.getItem(i).getType(), 4, screen.adapter.getItem(i).getStatus());
        }
    }
}
