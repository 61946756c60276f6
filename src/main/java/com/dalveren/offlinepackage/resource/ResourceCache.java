/*
 * Tracks how fresh each module is in memory: an operation record with an expired flag and a
 * last-modified time, plus the latest check result per module. Records are loaded from a JSON file
 * under the configured root, and scheduleSave writes them back on a delayed background task. Check
 * results stay in memory and are exported as a JsonObject. A module with no record counts as both
 * expired and stale, and both staleness checks use a ten-minute window.
 */
package com.dalveren.offlinepackage.resource;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalveren.offlinepackage.OfflineManager;
import com.dalveren.offlinepackage.bean.OWACheckResultEntity;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.bean.OfflinePackageOptRecordEntity;
import com.dalveren.offlinepackage.core.PackagePaths;
import com.dalveren.offlinepackage.thread.CancellableTask;
import com.dalveren.offlinepackage.thread.ThreadManager2;
import com.dalveren.offlinepackage.utils.JsonUtils;
import com.dalveren.offlinepackage.utils.file.FileUtils;
import com.dalveren.offlinepackage.utils.file.FileWriteUtils;
import com.dalveren.sz.log.SZLogger;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @function 本地记录过期时间的Cache
 */

public class ResourceCache {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ResourceCache instance;

    private final ConcurrentHashMap<String, OfflinePackageOptRecordEntity> records
            = new ConcurrentHashMap<>();

    private ResourceCache() {
    }

    private final ConcurrentHashMap<String, OWACheckResultEntity> mCheckResults
            = new ConcurrentHashMap<>();
    /**
     * Starts at 0, so isSyncStale is true until markSynced runs.
     */
    private long lastSyncTime;

    public static ResourceCache getInstance() {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }

    public boolean isSyncStale() {
        // 10 * 60 * 1000 ms is ten minutes. For example, a sync 11 minutes ago gives 660000 >
        // 600000, so it is stale.
        return System.currentTimeMillis() - lastSyncTime > 10 * 60 * 1000;
    }

    public void clearRecords() {
        records.clear();
    }

    public void clearCheckResults() {
        mCheckResults.clear();
    }

    public JsonObject getCheckResultsJson() {
        // Round-trips through JSON, so the result is a JsonObject keyed by module name and
        // detached from the live map.
        return JsonUtils.fromJson(JsonUtils.toJson(mCheckResults), JsonObject.class);
    }

    private ConcurrentHashMap<String, OfflinePackageOptRecordEntity> loadRecords(
            @NonNull String path) {
        // Returned empty when reading or parsing throws.
        ConcurrentHashMap<String, OfflinePackageOptRecordEntity> records = new ConcurrentHashMap<>();
        try {
            records = JsonUtils.fromJsonType(FileUtils.readText(path),
                    new TypeToken<ConcurrentHashMap<String, OfflinePackageOptRecordEntity>>() {
                    }.getType());
        } catch (Exception e) {
            SZLogger.logError("getRecordInfo exception");
        }
        return records;
    }

    public boolean isExpired(String moduleName) {
        // 获取记录
        OfflinePackageOptRecordEntity info = records.get(moduleName);
        // 如果从未记录，说明需要重新拉取
        if (info == null) {
            return true;
        } else {
            return info.isExpired();
        }
    }

    public void loadFromDisk() {
        ConcurrentHashMap<String, OfflinePackageOptRecordEntity> loaded = loadRecords(
                PackagePaths.getOptRecordPath(
                        OfflineManager.getInstance().getAppContext(),
                        OfflineManager.getInstance().getConfig().getRootDir()));
        if (loaded != null) {
            // Merges the loaded records over existing ones rather than replacing the map.
            records.putAll(loaded);
        }
    }

    private long getLastModifyTime(String moduleName) {
        OfflinePackageOptRecordEntity entry = records.get(moduleName);
        if (entry != null) {
            return entry.getLastModifyTime();
        } else {
            // Returning 0 makes isStale true for modules with no record.
            return 0;
        }
    }

    public boolean isStale(String moduleName) {
        // Uses the same ten-minute window as isSyncStale, measured from the record's last
        // modification.
        return System.currentTimeMillis() - getLastModifyTime(moduleName) > 10 * 60 * 1000;

    }


    public void removeCheckResult(String moduleName) {
        if (!TextUtils.isEmpty(moduleName)) {
            mCheckResults.remove(moduleName);
        }
    }


    /**
     * Refreshes only the timestamp. A new record starts as not expired, and an existing one keeps
     * its flag.
     */
    public void touch(String moduleName) {
        OfflinePackageOptRecordEntity info = records.get(moduleName);
        if (info == null) {
            info = new OfflinePackageOptRecordEntity();
            info.setModuleName(moduleName);
            info.setExpired(false);
            records.put(moduleName, info);
        }
        info.setLastModifyTime(System.currentTimeMillis());
    }

    /**
     * Creates the record if it is missing and also refreshes its timestamp, so setting the flag
     * counts as a modification for isStale.
     */
    public void setExpired(String moduleName, boolean expired) {
        OfflinePackageOptRecordEntity info = records.get(moduleName);
        if (info == null) {
            info = new OfflinePackageOptRecordEntity();
            info.setModuleName(moduleName);
            records.put(moduleName, info);
        }
        info.setExpired(expired);
        info.setLastModifyTime(System.currentTimeMillis());
    }

    public void saveCheckResult(String moduleName, boolean needUpdate, boolean isExpired) {
        OfflinePackageInfo config = PackageInfoCache.getInstance().getInfo(moduleName);
        OWACheckResultEntity result;
        if (config != null) {
            // With package info present, the result carries that version. Without it, the result
            // carries version 0 and expired false, though the record below still gets isExpired.
            result = new OWACheckResultEntity(isExpired,
                    config.getVersion(), needUpdate);
        } else {
            result = new OWACheckResultEntity(false,
                    0, needUpdate);
        }
        mCheckResults.put(moduleName, result);
        setExpired(moduleName, isExpired);
    }

    public void scheduleSave() {
        // Record changes stay in memory until this runs. The delayed task deletes the file and
        // rewrites it from records as they stand when it runs, 20 * 1000 after the call.
        ThreadManager2.getInstance().postDelayed(new CancellableTask() {
            @Override
            public void doWork() {
                String path = PackagePaths.getOptRecordPath(
                        OfflineManager.getInstance().getAppContext(),
                        OfflineManager.getInstance().getConfig().getRootDir());
                FileUtils.deleteFile(path);
                FileWriteUtils.writeText(path, JsonUtils.toJson(records));
            }
        }, 20 * 1000);
    }

    public void markSynced() {
        lastSyncTime = System.currentTimeMillis();
    }
}
