package com.dalveren.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalveren.apm.base.ApmRuntime;
import com.dalveren.apm.base.config.ApmConfigManager;
import com.dalveren.apm.core.workflow.ApmInit;
import com.dalveren.apm.net.repeat.RepeatReporter;
import com.dalveren.apm.dem.reporter.unit.ReporterSettings;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.network.NetClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** APM's remote config and its reports, against the backend stand-in's APM routes. */
@RunWith(RobolectricTestRunner.class)
public class ApmReportJobTest {

    /**
     * The config route switches the SDK and its okhttp task (the network performance report) on; the config
     * monitor's report of the fetch reaches the event route.
     */
    @Test
    public void theRemoteConfigEnablesTheNetworkTaskAndItsReportReachesTheBackend() throws Exception {
        Backend backend = fetchConfig();
        ApmConfigManager.INSTANCE.load();
        assertTrue(ApmRuntime.INSTANCE.isConfigEnabled());
        assertEquals(2048L, ApmRuntime.INSTANCE.getConfig().getEnableTasks());

        // The config fetch is reported first, as the config monitor's event.
        JsonObject report = report(backend, "config-monitor");
        assertTrue("no config monitor report", report != null);
        assertTrue(report.toString(), report.toString().contains("ssc-spx-android"));
    }

    /**
     * The app's next start finds the cached config enabled and opens APM's gates; a call through the app's
     * client is then recorded, and the okhttp task's repeat report sends it in the "android-http" batch.
     */
    @Test
    public void anHttpCallOfTheNextStartReachesTheBatchReport() throws Exception {
        Backend backend = fetchConfig();
        ApmInit.INSTANCE.start();
        for (int i = 0; i < 100 && !ApmRuntime.INSTANCE.isConfigEnabled(); i++) {
            Thread.sleep(50);
        }
        String url = "http://127.0.0.1:" + backend.port() + "/apm/probe";
        try (Response response = NetClient.buildHttpClient(10).newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(404, response.code());
        }
        JsonObject report = null;
        for (int i = 0; i < 100 && report == null; i++) {
            Thread.sleep(50);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> RepeatReporter.INSTANCE.execute(done));
            report = report(backend, "android-http");
        }
        assertTrue("no batch report", report != null);
        assertTrue(report.toString(), report.toString().contains("/apm/probe"));
    }

    /** Starts the backend, points the reporter at it and fetches APM's config, as the app's first start does. */
    private static Backend fetchConfig() throws Exception {
        Backend backend = LaunchApp.startBackend();
        // The reporter's report URL, pointed at the stand-in.
        ReporterSettings.INSTANCE.setup(ReporterSettings.INSTANCE.getSecret(), "http://127.0.0.1:" + backend.port() + "/dem/report");
        ApmConfigManager.INSTANCE.fetchRemote(true);
        for (int i = 0; i < 100 && !ApmConfigManager.INSTANCE.getConfigProxy().loadFromCache().getFirst(); i++) {
            Thread.sleep(50);
        }
        return backend;
    }

    private static JsonObject report(Backend backend, String tag) {
        synchronized (backend) {
            for (JsonElement e : backend.data("apm").getAsJsonArray("reports")) {
                if (e.getAsJsonObject().get("tag").getAsString().equals(tag)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
