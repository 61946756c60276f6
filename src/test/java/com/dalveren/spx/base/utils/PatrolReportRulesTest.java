package com.dalveren.spx.base.utils;

import static org.junit.Assert.assertNotNull;

import com.dalveren.fms.driver.LaunchApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The patrol reports that the app sends while in the foreground, on a test clock that starts when the app comes
 * back to the foreground (81200000, the delivery home).
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolReportRulesTest {

    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static int reports(Backend backend) {
        synchronized (backend) {
            return backend.data("base").getAsJsonArray("patrol_reports").size();
        }
    }

    /** A report that fails while the network is lost doesn't end the reports: the next one goes once it is back. */
    @Test
    public void aFailedReportLeavesTheNextOnesGoing() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        LaunchApp.leaveAndComeBack();
        LaunchApp.step("offline");
        // the first report, sent at once on this thread, fails on the lost network
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        RxJavaPlugins.setIoSchedulerHandler(null);
        LaunchApp.settle();
        LaunchApp.step("online");
        int sent = reports(backend);
        clock.advanceTimeBy(301, TimeUnit.SECONDS);
        assertNotNull(LaunchApp.await(() -> reports(backend) > sent ? true : null));
    }
}
