package com.dalveren.sc.monitor;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;

import com.dalveren.sc.common.router.ServiceRouter;
import com.dalveren.sc.monitor.network.receiver.NetworkChangeReceiver;
import com.dalveren.sc.monitor.service.hotfix.HotfixCallback;
import com.dalveren.sc.monitor.service.provider.MonitorServiceProviderImpl;
import com.dalveren.spx.base.provider.IMonitorServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonitorJobTest {

    /** The application finds the monitor provider by its interface, and takes its patch callback from it. */
    @Test
    public void applicationReachesTheMonitorProvider() {
        IMonitorServiceProvider provider = ServiceRouter.getService(IMonitorServiceProvider.class);
        assertTrue(String.valueOf(provider), provider instanceof MonitorServiceProviderImpl);
        assertTrue(provider.getPatchCallback() instanceof HotfixCallback);
    }

    /** Connectivity changes reach the network change receiver. */
    @Test
    public void connectivityChangesReachTheReceiver() {
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), 0);
        boolean found = false;
        for (ResolveInfo info : receivers) {
            found |= NetworkChangeReceiver.class.getName().equals(info.activityInfo.name);
        }
        assertTrue(found);
    }
}
