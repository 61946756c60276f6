package com.dalveren.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.update.ui.UpdateDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import backend.Backend;

/** The app update: the check on a home screen, against the backend stand-in's version check (update.json). */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LaunchApp.startBackend();
        // the check runs once the last one is ten minutes old: a device that has been on for a while
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        // a fresh start has no dialog showing: the flag is static and outlives the previous test's app
        UpdateDialogFragment.isShowing = false;
    }

    private static UpdateDialogFragment updateDialog() {
        Fragment dialog = ((FragmentActivity) LaunchApp.current()).getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog instanceof UpdateDialogFragment ? (UpdateDialogFragment) dialog : null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A newer version at the backend: the home shows the update dialog with its version, size and log. */
    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        LaunchApp.logInToHome("81200000");
        for (int i = 0; i < 10 && updateDialog() == null; i++) {
            LaunchApp.settle();
        }
        UpdateDialogFragment dialog = updateDialog();
        assertNotNull(String.valueOf(LaunchApp.current()), dialog);
        StringBuilder shown = new StringBuilder();
        texts(dialog.getDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.indexOf("7.0.0") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Faster parcel scanning and a new delivery map.") >= 0);
        assertTrue(UpdateDialogFragment.isShowing);
    }

    /** No newer version at the backend: the check is answered, and no dialog shows. */
    @Test
    public void noNewerVersionShowsNothing() {
        synchronized (backend) {
            backend.data("update").getAsJsonObject("latest").addProperty("new_version", "1.0.0");
        }
        LaunchApp.logInToHome("81200000");
        for (int i = 0; i < 10 && BaseApplication.getApkUpdater().updateBean == null; i++) {
            LaunchApp.settle();
        }
        assertFalse(BaseApplication.getApkUpdater().updateBean.isUpdate());
        assertNull(updateDialog());
        assertFalse(UpdateDialogFragment.isShowing);
    }
}
