package com.dalveren.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.checker.UpdateChecker;
import com.dalveren.update.pipeline.PipelineContext;
import com.dalveren.update.pipeline.StepPipeline;
import com.dalveren.update.step.SilentDownloadStep;
import com.dalveren.update.utils.UpdateUtil;
import com.dalveren.update.ui.UpdateDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

/** The app update: the check on a home screen, against the backend stand-in's version check (update.json). */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LaunchApp.startBackend();
        // the check runs once the last one is ten minutes old: a device that has been on for a while
        LaunchApp.step("wait:11");
        // a fresh start has no dialog showing: the flag is static and outlives the previous test's app
        UpdateDialogFragment.isShowing = false;
    }

    private static UpdateDialogFragment updateDialog() {
        Fragment dialog = ((FragmentActivity) LaunchApp.current()).getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog instanceof UpdateDialogFragment ? (UpdateDialogFragment) dialog : null;
    }

    /** A newer version at the backend: the home shows the update dialog with its version, size and log. */
    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        LaunchApp.logInToHome("81200000");
        LaunchApp.await(() -> updateDialog() == null ? null : true, 120_000);
        UpdateDialogFragment dialog = updateDialog();
        assertNotNull(String.valueOf(LaunchApp.current()), dialog);
        String shown = String.join("\n", LaunchApp.texts(dialog.getDialog().getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.indexOf("7.0.0") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Faster parcel scanning and a new delivery map.") >= 0);
        assertTrue(UpdateDialogFragment.isShowing);
        // over the home, where the steps and the screenshot see it once the home's loading dialog closed over it
        LaunchApp.settle();
        assertSame(dialog.getDialog(), ShadowDialog.getLatestDialog());
    }

    /** Logs in, waits for the update dialog, runs beforeTap and taps its "update now"; returns the dialog. */
    private static UpdateDialogFragment updateNow(Runnable beforeTap) {
        LaunchApp.logInToHome("81200000");
        LaunchApp.await(() -> updateDialog() == null ? null : true, 120_000);
        UpdateDialogFragment dialog = updateDialog();
        String install = dialog.getString(com.dalveren.update.StringResourceIds.hint_install);
        beforeTap.run();
        // a notice the home put over it since (the covid notice, after an earlier test's app) closed as a user closes it
        for (int i = 0; i < 3 && ShadowDialog.getLatestDialog() != dialog.getDialog() && ShadowDialog.getLatestDialog().isShowing(); i++) {
            LaunchApp.step("back");
        }
        // tapped as the start command's step does: the dialog that the steps see on the home
        LaunchApp.step("click:tv_update_now");
        // until the download ends: its button turned to install (the installer asked) or the dialog closed on an error
        LaunchApp.await(() -> !dialog.isAdded() || install.contentEquals(((android.widget.TextView) dialog.getDialog()
                .findViewById(IdRes2.tv_update_now)).getText()) ? true : null, 120_000);
        return dialog;
    }

    /** The installer's intent among those the home started for a result (it also asks permissions), or null. */
    private static ShadowActivity.IntentForResult installIntent() {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(LaunchApp.current()).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.intent.getAction())) {
                return started;
            }
        }
        return null;
    }

    /**
     * The dialog's "update now": the package comes down through DownloadService from the backend's download, its MD5
     * is checked against the version check's, and the installer is asked to install it.
     */
    @Test
    public void updatingDownloadsThePackageAndAsksTheInstaller() throws Exception {
        UpdateDialogFragment dialog = updateNow(() -> { });
        ShadowActivity.IntentForResult install = installIntent();
        assertNotNull(install);
        assertEquals(257, install.requestCode);
        assertEquals("application/vnd.android.package-archive", install.intent.getType());
        // the installer gets the downloaded package through the app's file provider
        assertEquals("com.dalveren.fms.driver.AppVersionUpdateFileProvider", install.intent.getData().getAuthority());
        assertTrue(install.intent.getData().getPath(), install.intent.getData().getPath().endsWith("/7.0.0/driver-7.0.0.apk"));
        java.io.File apkFile = UpdateUtil.getApkFile(dialog.updateBean);
        assertEquals("driver app package 7.0.0", new String(java.nio.file.Files.readAllBytes(apkFile.toPath()), java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A download whose MD5 is not the version check's is not installed: the dialog closes. */
    @Test
    public void aPackageThatFailsItsMd5IsNotInstalled() throws Exception {
        // the package served changes after the check gave its MD5
        UpdateDialogFragment dialog = updateNow(() -> {
            synchronized (backend) {
                backend.data("update").getAsJsonObject("latest").addProperty("apk_content", "a broken download");
            }
        });
        assertNull(installIntent());
        assertNull(updateDialog());
        assertFalse(dialog.isAdded());
    }

    /** No newer version at the backend: the check is answered, and no dialog shows. */
    @Test
    public void noNewerVersionShowsNothing() {
        synchronized (backend) {
            backend.data("update").getAsJsonObject("latest").addProperty("new_version", "1.0.0");
        }
        LaunchApp.logInToHome("81200000");
        LaunchApp.await(() -> BaseApplication.getApkUpdater().updateBean == null ? null : true, 120_000);
        assertFalse(BaseApplication.getApkUpdater().updateBean.isUpdate());
        assertNull(updateDialog());
        assertFalse(UpdateDialogFragment.isShowing);
    }

    /** The install step with no screen on top asks the installer from the application: in a task of its own. */
    @Test
    public void anInstallAskedFromTheApplicationStartsTheInstallerInANewTask() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        java.io.File apk = new java.io.File(app.getCacheDir(), "driver-7.0.0.apk");
        java.nio.file.Files.write(apk.toPath(), "driver app package 7.0.0".getBytes());
        assertTrue(UpdateUtil.installApp(app, apk, false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** A silent download whose package is already downloaded and valid goes on to the install reminder (state 4). */
    @Test
    public void aSilentDownloadOfAPackageAlreadyDownloadedGoesOnToTheReminder() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        UpdateConfig config = UpdateConfig.newBuilder().setApplication(app).setHttpParamsProvider((UpdateRequestConfig) java.lang.reflect.Proxy
                .newProxyInstance(UpdateRequestConfig.class.getClassLoader(), new Class<?>[]{UpdateRequestConfig.class}, (p, m, a) -> null)).build();
        UpdateBean bean = new UpdateBean().setNewVersion("7.0.0").setApkFileUrl("http://127.0.0.1/driver-7.0.0.apk")
                .setUpdateMode(1).setTargetPath(app.getCacheDir().getPath());
        java.io.File apk = UpdateUtil.getApkFile(bean);
        apk.getParentFile().mkdirs();
        java.nio.file.Files.write(apk.toPath(), "driver app package 7.0.0".getBytes());
        bean.setNewMd5(com.dalveren.update.utils.Md5Util.fileMd5(apk));
        StepPipeline pipeline = new StepPipeline(new android.os.Handler(Looper.getMainLooper()), new SilentDownloadStep());
        pipeline.start(new PipelineContext(config, bean));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pipeline.getState());
    }

    /** Versions of different lengths compare part by part: 7.0 is above 6.9.9, 6.9 below it. */
    @Test
    public void versionsOfDifferentLengthsComparePartByPart() {
        assertTrue(UpdateUtil.compareVersionNames("7.0", "6.9.9") > 0);
        assertTrue(UpdateUtil.compareVersionNames("6.9", "6.9.9") < 0);
    }

    /** The test mode's switch takes its broadcast only from holders of the test permission: another app's turns nothing on. */
    @Test
    public void theTestModeSwitchTakesOnlyHoldersOfTheTestPermission() {
        LaunchApp.logInToHome("81200000");
        UpdateChecker checker = BaseApplication.getApkUpdater().checker;
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent enable = new Intent("com.dalveren.spx.test_update_enable").putExtra("test_update_enable", true);
        app.sendBroadcast(enable);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(checker.testEnabled);
        shadowOf(app).grantPermissions("com.dalveren.spx.permission.TEST_UPDATE");
        app.sendBroadcast(enable);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checker.testEnabled);
        checker.setTestEnabled(false);
    }

    /** With the test mode on, a test update from an app without the test permission is not taken up. */
    @Test
    public void aTestUpdateFromAnAppWithoutTheTestPermissionIsIgnored() {
        LaunchApp.logInToHome("81200000");
        UpdateChecker checker = BaseApplication.getApkUpdater().checker;
        checker.setTestEnabled(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.dalveren.spx.test_update"));
        shadowOf(Looper.getMainLooper()).idle();
        checker.setTestEnabled(false);
        assertFalse(ShadowToast.showedToast("download file path and md5 can't be empty"));
    }
}
