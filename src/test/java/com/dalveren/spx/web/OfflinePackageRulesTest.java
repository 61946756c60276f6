package com.dalveren.spx.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.offlinepackage.OfflineManager;
import com.dalveren.offlinepackage.bean.debug.OfflinePackageListInfo;
import com.dalveren.offlinepackage.resource.PackageInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.Backend;

/**
 * The offline packages' rules, each in a fresh process (a class of its own): the packages' caches and the last
 * pre-check's time are the process's.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageRulesTest {

    /** A package that the server no longer has: the pre-check, as the app comes to the foreground, drops it and its files. */
    @Test
    public void aPackageTheServerNoLongerHasIsDroppedAtTheForegroundCheck() throws Exception {
        Backend backend = WebContainerTest.fetchPackages();
        File files = new File(OfflineManager.getInstance().getPackagePath(RuntimeEnvironment.getApplication(), "spx-driver-guide"));
        assertTrue(files.getPath(), files.isDirectory());
        synchronized (backend) {
            backend.data("offline").getAsJsonObject("packages").remove("spx-driver-guide");
        }
        LaunchApp.logInToHome("81200000");
        LaunchApp.await(() -> PackageInfoCache.getInstance().getInfo("spx-driver-guide") != null ? null : true, 120_000);
        assertNull(PackageInfoCache.getInstance().getInfo("spx-driver-guide"));
        assertFalse(files.exists());
    }

    /** A list reply read into the debug list: its bundle items, not only its total. */
    @Test
    public void aListReplyGivesItsBundleItems() {
        OfflinePackageListInfo info = new OfflinePackageListInfo(
                "{\"total\":1,\"list\":[{\"id\":7,\"status\":1,\"operator\":\"qa\",\"remark\":\"rollout\",\"timestamp\":1765760400000}]}");
        assertEquals(1, info.bundleList.size());
        assertEquals(7, info.bundleList.get(0).id);
        assertEquals("qa", info.bundleList.get(0).operator);
    }
}
