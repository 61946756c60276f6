/*
 * Lazily created singleton that records and queries intercept logs through LiteOrmDatabase. init
 * must run before the first getInstance, because the constructor reads the static appContext once:
 * with no context, loggable is false and no database is opened, and the instance keeps those
 * values. Logging is on only for a package name ending in ".int" or a debuggable app. record
 * stamps each row with the current time and currentGroup, and setGroup changes the group for later
 * rows. The query methods return empty lists, not null, when there is no database.
 */
package com.dalveren.sz.offlinemanager.interceptlog.db;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.dalveren.offlinepackage.OfflineManager;
import com.dalveren.offlinepackage.core.PackagePaths;
import com.dalveren.offlinepackage.resource.PackageInfoCache;
import com.dalveren.sz.log.SZLogger;

import java.util.ArrayList;
import java.util.List;

public class WebInterceptLogManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile WebInterceptLogManager instance;
    public static Context appContext;
    public LiteOrmDatabase database;
    public final boolean loggable;

    /**
     * Starts empty, so rows recorded before any setGroup call all fall into the empty group.
     */
    public String currentGroup = "";

    public static WebInterceptLogManager getInstance() {
        if (instance == null) {
            synchronized (WebInterceptLogManager.class) {
                if (instance == null) {
                    instance = new WebInterceptLogManager();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        // Keeps the application context, so the singleton never holds an Activity.
        appContext = context.getApplicationContext();
    }

    public WebInterceptLogManager() {
        loggable = checkLoggable(appContext);
        if(loggable) {
            database = LiteOrmDatabase.create(appContext);
            database.openDatabase();
        }
    }

    public final boolean checkLoggable(Context context) {
        if(context == null) {
            return false;
        }
        // For example, "com.example.int" qualifies by name alone; any other package needs
        // FLAG_DEBUGGABLE.
        boolean isIntVer = context.getPackageName().endsWith(".int");
        boolean canDebug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            canDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ex) {
            SZLogger.logError(
                    "WebInterceptLogManager:%s",
                    "checkLoggable: ",
                    ex
            );
        }
        return isIntVer || canDebug;
    }

    public void deleteLocalResources() {
        // Without an OfflineManager config nothing is deleted, logs included, because the package
        // root directory comes from that config.
        if(OfflineManager.getInstance().getConfig() != null) {
            deleteAllLogs();
            String path = PackagePaths.getBaseDir(appContext, OfflineManager.getInstance().getConfig().getRootDir());
            // The result of PackageInfoCache.deleteAll is only written to the debug log.
            SZLogger.logDebug("WebInterceptLogManager:%s", "delete all local resource " +  PackageInfoCache.getInstance().deleteAll(path));
        }
    }

    public void deleteAllLogs() {
        if(database != null) {
            database.deleteByClass(SSZWebInterceptModel.class);
        }
    }

    public void deleteByBundle(String bundle) {
        if(database != null) {
            // Loads the bundle's rows first and then deletes that collection, so only rows whose
            // game_bundle equals bundle are removed.
            database.deleteCollection(queryByBundle(bundle));
        }
    }

    public List<SSZWebInterceptModel> queryByTypeAndUrl(String url , int type) {
        if(loggable && database != null) {
            QueryBuilder<SSZWebInterceptModel> qb = new QueryBuilder(SSZWebInterceptModel.class);
            // Substring match: for url "shop" and type 1, every type 1 row whose url contains
            // "shop" anywhere is returned.
            qb.where("type=? and url like ?", type, "%" + url + "%");
            return database.query(qb);
        }else {
            return new ArrayList<>();
        }
    }
    public List<SSZWebInterceptModel> queryGroups() {
        if(loggable && database != null) {
            QueryBuilder<SSZWebInterceptModel> qb = new QueryBuilder(SSZWebInterceptModel.class);
            // Returns one row per url_group, and SQLite picks which row stands for a group; groups
            // are ordered by that row's time, newest first.
            qb.groupBy("url_group").appendOrderDescBy("time");
            return database.query(qb);
        }else {
            return new ArrayList<>();
        }
    }

    public List<SSZWebInterceptModel> queryByGroup(String group) {
        if(loggable && database != null) {
            QueryBuilder<SSZWebInterceptModel> qb = new QueryBuilder(SSZWebInterceptModel.class);
            // Oldest first, so a group's requests read in the order they were recorded.
            qb.where("url_group=? ", group).appendOrderAscBy("time");
            return database.query(qb);
        }else {
            return new ArrayList<>();
        }
    }

    public List<SSZWebInterceptModel> queryByBundle(String bundle) {
        if(database != null) {
            QueryBuilder<SSZWebInterceptModel> qb = new QueryBuilder(SSZWebInterceptModel.class);
            qb.where("game_bundle=?", bundle);
            ArrayList<SSZWebInterceptModel> models = database.query(qb);
            // Turns a null query result into an empty list, so deleteByBundle always passes a list
            // to deleteCollection.
            if(models == null) {
                models = new ArrayList<>();
            }
            return models;
        }else {
            return new ArrayList<>();
        }
    }

    public void record(String url,String reason,long duration,boolean offline,int hit,String extra) {
        if(loggable && database != null) {
            // The timestamp is taken here rather than passed in, and the group is whatever
            // setGroup last set.
            SSZWebInterceptModel log = new SSZWebInterceptModel(url, reason, duration, System.currentTimeMillis(), offline, hit, extra, currentGroup);
            database.insert(log);
        }
    }

    public void setGroup(String group) {
        this.currentGroup = group;
    }

}
