/*
 * Holds the metadata of unpacked offline packages in memory, keyed by module name, and mirrors it
 * to a JSON record file. loadFromDisk merges the saved map into memory. updateInfo replaces one
 * entry, rewrites the whole file, copies the expired flag into ResourceCache, and deletes the
 * previous version's directory when the version changes.
 */
package com.dalveren.offlinepackage.resource;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.dalveren.offlinepackage.OfflineConfig;
import com.dalveren.offlinepackage.OfflineManager;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.core.PackagePaths;
import com.dalveren.offlinepackage.utils.JsonUtils;
import com.dalveren.offlinepackage.utils.OfflineLog;
import com.dalveren.offlinepackage.utils.file.FileUtils;
import com.dalveren.offlinepackage.utils.file.FileWriteUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @function 存解压包信息的部分，清理旧资源用
 */

public class PackageInfoCache {

    private static final class InstanceHolder {

        private final static PackageInfoCache INSTANCE = new PackageInfoCache();

        private static PackageInfoCache getInstance() {
            return INSTANCE;
        }

    }

    public static PackageInfoCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * This live map is what getInfoMap returns, so callers share it rather than a copy.
     */
    private final ConcurrentHashMap<String, OfflinePackageInfo> infos
            = new ConcurrentHashMap<>();

    public boolean deleteAll(String dirPath) {
        boolean deleted = FileUtils.clearDirectory(dirPath);
        // Memory is cleared only when the directory clear succeeds, so a failed clear keeps the
        // entries.
        if (deleted) {
            infos.clear();
        }
        return deleted;
    }

    public boolean contains(String tag) {
        return getInfo(tag) != null;
    }

    public OfflinePackageInfo getInfo(String tag) {
        // Guards the lookup, since ConcurrentHashMap rejects a null key.
        if (!TextUtils.isEmpty(tag)) {
            return infos.get(tag);
        } else {
            return null;
        }
    }

    public ConcurrentHashMap<String, OfflinePackageInfo> loadInfos(@NonNull String path) {
        // Stays empty if reading or parsing throws. The result can still be null if parsing yields
        // null, which loadFromDisk checks.
        ConcurrentHashMap<String, OfflinePackageInfo> infos = new ConcurrentHashMap<>();
        try {
            infos = JsonUtils.fromJsonType(FileUtils.readText(path),
                    new TypeToken<ConcurrentHashMap<String, OfflinePackageInfo>>() {
                    }.getType());
        } catch (Exception e) {
            OfflineLog.log("getRecordInfos exception");
        }
        return infos;
    }

    public ConcurrentHashMap<String, OfflinePackageInfo> getInfoMap() {
        return infos;
    }

    public void loadFromDisk(@NonNull OfflineConfig config) {
        ConcurrentHashMap<String, OfflinePackageInfo> stored = loadInfos(
                PackagePaths.getRecordPath(OfflineManager.getInstance().getAppContext(),
                        config.getRootDir()));
        if (stored != null) {
            // Merges rather than replaces: saved entries overwrite same-named ones, and other
            // entries already in memory stay.
            infos.putAll(stored);
        }
    }

    public void remove(String moduleName) {
        infos.remove(moduleName);
    }

    public void updateInfo(OfflinePackageInfo info) {
        if (info == null) {
            return;
        }
        String path = PackagePaths.getRecordPath(OfflineManager.getInstance().getAppContext(),
                OfflineManager.getInstance().getConfig().getRootDir());
        // Keyed by module name, so a new version of a module replaces the old entry, and prev
        // holds the replaced one.
        OfflinePackageInfo prev = infos.put(info.getModuleName(), info);
        // The file is deleted and then rewritten from the in-memory map, so its content is the
        // whole map at this moment, not just this entry.
        FileUtils.deleteFile(path);
        FileWriteUtils.writeText(path, JsonUtils.toJson(infos));
        ResourceCache.getInstance().setExpired(info.getModuleName(), info.isExpired());
        // For example, replacing version 3 with 4 removes version 3's directory, while an equal
        // version keeps it.
        if (prev != null && prev.getVersion() != info.getVersion()) {
            String oldVersionPath = PackagePaths.getVersionDir(
                    OfflineManager.getInstance().getAppContext(),
                    OfflineManager.getInstance().getConfig().getRootDir(),
                    prev);
            FileUtils.deleteDirectory(oldVersionPath);
        }
    }


}
