package com.dalveren.sc.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.dalveren.sc.store.db.timing.DbTimerStrategy;
import com.dalveren.sc.store.db.util.DbBackupUtil;
import com.dalveren.sc.store.db.util.DbRecoveryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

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

    /** The periodic DBWork checks the registered database and backs it up to the user's Backup folder. */
    @Test
    public void periodicDbWorkBacksUpTheDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = open(app, "orders.db");
        db.execSQL("INSERT INTO parcel VALUES ('SPX001', 1), ('SPX002', 2)");
        new DbTimerStrategy(app).startTimingCheckAndBackTask("orders", db, 7L, 15L);
        File backup = new File(DbBackupUtil.getBackupDir(app, 7L), "Backup/orders.db");
        for (int i = 0; i < 200 && !(backup.exists() && backup.length() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertArrayEquals(Files.readAllBytes(app.getDatabasePath("orders.db").toPath()), Files.readAllBytes(backup.toPath()));
    }

    /** A restore copies the backup over the live file; with no backup made, nothing is restored. */
    @Test
    public void restoreNeedsABackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = open(app, "tasks.db");
        assertTrue(DbRecoveryUtil.isIntegrityOk(db));
        File live = app.getDatabasePath("tasks.db");
        byte[] before = Files.readAllBytes(live.toPath());
        DbRecoveryUtil.restoreDatabase(app, 8L, db);
        assertArrayEquals(before, Files.readAllBytes(live.toPath()));
        assertTrue(DbRecoveryUtil.backupDatabase(app, 8L, db) > 0);
        assertTrue(new File(DbBackupUtil.getBackupDir(app, 8L), "Backup/tasks.db").length() > 0);
    }
}
