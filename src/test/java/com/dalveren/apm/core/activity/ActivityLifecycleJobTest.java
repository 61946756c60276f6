package com.dalveren.apm.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dalveren.apm.base.api.activity.ActivityEventListener;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.netdiagnosis.ui.DiagnosisDialogActivity;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The activity timings that an instrumented screen marks, as the listeners registered with APM hear them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleJobTest {

    /** A screen that opens marks the begin and end of its create, start and resume; each reaches its own hook, in order. */
    @Test
    public void aScreenThatOpensReportsEachPhaseToItsOwnHook() {
        List<String> heard = new CopyOnWriteArrayList<>();
        ActivityLifecycleManager.INSTANCE.register((ActivityEventListener) Proxy.newProxyInstance(
                ActivityEventListener.class.getClassLoader(), new Class<?>[]{ActivityEventListener.class},
                (proxy, method, args) -> {
                    if (args != null && args[0] instanceof DiagnosisDialogActivity) {
                        heard.add(method.getName());
                    }
                    return null;
                }));
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), DiagnosisDialogActivity.class));
        LaunchApp.await(() -> heard.size() >= 6 ? true : null);
        assertEquals(Arrays.asList("onActivityCreateBegin", "onActivityCreateEnd", "onActivityStartBegin",
                "onActivityStartEnd", "onActivityResumeBegin", "onActivityResumeEnd"), heard.subList(0, 6));
    }
}
