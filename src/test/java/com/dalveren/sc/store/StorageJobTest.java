package com.dalveren.sc.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.store.db.util.DbBackupUtil;
import com.dalveren.sc.store.db.util.DbRecoveryUtil;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StorageJobTest {

    private static SupportSQLiteDatabase open(Application app, String name) {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name(name)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE parcel (id TEXT PRIMARY KEY, status INTEGER)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        return helper.getWritableDatabase();
    }

    /**
     * With the remote config's background database work on, the pickup driver's home registers its cache database
     * with the periodic DBWork, which backs it up to the driver's Backup folder.
     */
    @Test
    public void thePickupHomeBacksItsCacheDatabaseUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LaunchApp.startBackend();
        ConfigManager.getInstance();
        Map<String, Object> config = new HashMap<>();
        config.put("proof_retry_interval_seconds", 60);
        config.put("proof_retry_max_interval_seconds", 600);
        config.put("pickup_duplicate_scan_interval_seconds", 3);
        config.put("pickup_switch_enable", true);
        config.put("background_database_work", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        LaunchApp.logInToHome("81200002");
        File backup = new File(DbBackupUtil.getBackupDir(app, AccountManager.getInstance().getUid2()),
                "Backup/room_pickup_cache2.db");
        LaunchApp.await(() -> backup.length() == 0 ? null : true, 120_000);
        assertTrue(backup.getPath(), backup.length() > 0);
    }

    /** A restore copies the backup over the live file; with no backup made, nothing is restored and it reports failure. */
    @Test
    public void restoreNeedsABackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = open(app, "tasks.db");
        assertTrue(DbRecoveryUtil.isIntegrityOk(db));
        File live = app.getDatabasePath("tasks.db");
        byte[] before = Files.readAllBytes(live.toPath());
        assertTrue(DbRecoveryUtil.restoreDatabase(app, 8L, db) < 0);
        assertArrayEquals(before, Files.readAllBytes(live.toPath()));
        assertTrue(DbRecoveryUtil.backupDatabase(app, 8L, db) > 0);
        assertTrue(new File(DbBackupUtil.getBackupDir(app, 8L), "Backup/tasks.db").length() > 0);
    }
}
