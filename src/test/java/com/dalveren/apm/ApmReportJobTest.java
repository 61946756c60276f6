package com.dalveren.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.dalveren.apm.base.ApmRuntime;
import com.dalveren.apm.base.config.ApmConfigManager;
import com.dalveren.apm.core.workflow.ApmInit;
import com.dalveren.apm.net.repeat.RepeatReporter;
import com.dalveren.apm.dem.reporter.unit.ReporterSettings;
import com.dalveren.apm.dem.reporter.uploader.FileUploader;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.google.gson.JsonElement;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        String report = report(backend, "config-monitor");
        assertTrue("no config monitor report", report != null);
        assertTrue(report, report.contains("ssc-spx-android"));
    }

    /**
     * The app's next start finds the cached config enabled and opens APM's gates; the login screen's calls through
     * the app's client are then recorded, and the okhttp task's repeat report sends them in the "android-http" batch,
     * each with its return code: a wrong password's refusal, then the right one's success.
     */
    @Test
    public void theLoginsCallsOfTheNextStartReachTheBatchReport() throws Exception {
        Backend backend = fetchConfig();
        ApmInit.INSTANCE.start();
        LaunchApp.await(() -> !ApmRuntime.INSTANCE.isConfigEnabled() ? null : true, 120_000);
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LaunchApp.step("type:txt_phone=81200000");
        LaunchApp.step("type:et_password=Wrong123");
        LaunchApp.step("click:btn_login");
        LaunchApp.logIn("81200000");
        String report = "";
        for (int i = 0; i < 600 && !(report.contains("\"return_code\":\"100106001\"") && report.contains("\"return_code\":\"0\"")); i++) {
            Thread.sleep(50);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> RepeatReporter.INSTANCE.execute(done));
            report = String.valueOf(report(backend, "android-http"));
        }
        assertTrue(report, report.contains("/api/basicserver/v2/login"));
        assertTrue(report, report.contains("\"return_code\":\"100106001\"") && report.contains("\"return_code\":\"0\""));
    }

    /**
     * A file report (a flushed log file with its record) goes as a multipart form under the boundary its header
     * declares, so the file route reads the record from the form's event_data part.
     */
    @Test
    public void aFileReportsRecordReachesTheFileRoute() throws Exception {
        Backend backend = LaunchApp.startBackend();
        ReporterSettings.INSTANCE.setup(ReporterSettings.INSTANCE.getSecret(), "http://127.0.0.1:" + backend.port() + "/dem/report");
        File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app.log");
        Files.write(log.toPath(), "a log line".getBytes(StandardCharsets.UTF_8));
        new FileUploader("{\"log_id\":7}", log.getPath(), new URL(ReporterSettings.INSTANCE.fileUrl("app-log")), false, null, true).upload();
        String report = report(backend, "app-log");
        assertTrue(report, report != null && report.contains("log_id"));
    }

    /** Starts the backend, points the reporter at it and fetches APM's config, as the app's first start does. */
    private static Backend fetchConfig() throws Exception {
        Backend backend = LaunchApp.startBackend();
        // The reporter's report URL, pointed at the stand-in.
        ReporterSettings.INSTANCE.setup(ReporterSettings.INSTANCE.getSecret(), "http://127.0.0.1:" + backend.port() + "/dem/report");
        ApmConfigManager.INSTANCE.fetchRemote(true);
        LaunchApp.await(() -> !ApmConfigManager.INSTANCE.getConfigProxy().loadFromCache().getFirst() ? null : true, 120_000);
        return backend;
    }

    /** The reports kept under this tag, in one text; null when there is none. */
    private static String report(Backend backend, String tag) {
        StringBuilder found = new StringBuilder();
        synchronized (backend) {
            for (JsonElement e : backend.data("apm").getAsJsonArray("reports")) {
                if (e.getAsJsonObject().get("tag").getAsString().equals(tag)) {
                    found.append(e);
                }
            }
        }
        return found.length() == 0 ? null : found.toString();
    }
}
