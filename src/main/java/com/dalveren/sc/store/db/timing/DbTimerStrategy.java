/*
 * Schedules periodic WorkManager jobs that check a SQLite database's integrity, then back it up or
 * restore it, and report each outcome on the LiveDataBus. WorkManager input Data carries only the
 * database name and uid. The database handle itself is kept in the static dbMap under that name,
 * and the worker looks it up there. Cancelling stops the work by id and drops the map entry, so
 * any worker that later finds no handle reports kind 3 and fails.
 */
package com.dalveren.sc.store.db.timing;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalveren.sc.bus.livedata.LiveDataBus;
import com.dalveren.sc.store.db.util.DbRecoveryUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 数据库定时检测及备份策略类
 */
@Keep
public class DbTimerStrategy {

    public static final String TAG = "DbTimerStrategy";
    public static final String DB_KEY = "DbTag";
    public static final String DB_UID_KEY = "DbUidKey";
    /**
     * This map is shared by the scheduler and every worker in the process. It is wrapped as
     * synchronized because workers run on background threads. Registering a name again replaces
     * the earlier handle.
     */
    public final static Map<String, SupportSQLiteDatabase> dbMap = Collections.synchronizedMap(new HashMap<>());
    public int mUid;
    public SupportSQLiteDatabase mDb;
    public Context mContext;

    public DbTimerStrategy(Context context) {
        this.mContext = context;
    }

    /**
     * min is the repeat interval in minutes, and WorkManager clamps intervals below its own
     * minimum period. The returned request id must be kept, because it is needed to cancel the
     * job.
     */
    public UUID startTimingCheckAndBackTask(String name, SupportSQLiteDatabase db, long uid, long min) {
        dbMap.put(name, db);
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(DBWork.class,
                min,
                TimeUnit.MINUTES)
                .setInputData(new Data.Builder()
                        .putString(DB_KEY,
                                name)
                        .putLong(DB_UID_KEY, uid)
                        .build())
                .build();
        // Each call enqueues a new request. Starting the same name twice runs two jobs that share
        // one map entry.
        WorkManager.getInstance(mContext).enqueue(request);
        return request.getId();
    }

    public void cancelTimingCheckAndBackTask(String name, UUID workRequestId) {
        // The name passed here must match the one given at start, or the handle stays in dbMap.
        WorkManager.getInstance(mContext).cancelWorkById(workRequestId);
        dbMap.remove(name);
    }

    @Keep
    public static class DBWork extends Worker {

        public DBWork(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            String name = getInputData().getString(DB_KEY);
            SupportSQLiteDatabase db = dbMap.get(name);
            // A missing uid is read as 0.
            long uid = getInputData().getLong(DB_UID_KEY, 0);
            // The handle is absent if the job was never started, was cancelled, or the process
            // restarted with an empty static map. Each case dispatches WorkEvent(3, 3).
            if (db == null) {
                LiveDataBus.getInstance().dispatch(new WorkEvent(3, 3));
                return Result.failure();
            }
            long results;
            // option records which path ran. It is set to 1 when the integrity check passed and a
            // backup was attempted. It stays at 2 when a restore was attempted.
            int option = 2;
            if (DbRecoveryUtil.isIntegrityOk(db)) {
                option = 1;
                results = DbRecoveryUtil.backupDatabase(this.getApplicationContext(), uid, db);
            } else {
                results = DbRecoveryUtil.restoreDatabase(this.getApplicationContext(), uid, db);
            }
            // Any positive result counts as success (kind 1); zero or negative counts as failure
            // (kind 2). For example, if integrity is OK but the backup returns 0, the event is
            // WorkEvent(2, 1).
            if (results > 0) {
                LiveDataBus.getInstance().dispatch(new WorkEvent(1, option));
                return Result.success();
            } else {
                LiveDataBus.getInstance().dispatch(new WorkEvent(2, option));
                return Result.failure();
            }
        }

    }

    /**
     * kind: 1 success, 2 failure, 3 no database registered;
     * source: 1 integrity check passed, 2 integrity check failed, 3 no database registered.
     */
    public static class WorkEvent {
        public int kind = -1;
        public int source = -1;

        public WorkEvent(int kind, int source) {
            this.kind = kind;
            this.source = source;
        }

        public int getKind() {
            return kind;
        }

        public int getSource() {
            return source;
        }
    }
}
