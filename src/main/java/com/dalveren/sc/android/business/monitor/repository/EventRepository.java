/*
 * Wraps the process-wide MonitorDbManager for the monitor. It turns MonitorEvent objects into
 * DBCache rows and back, counts and loads rows per event type, and reads and writes ReportConfig
 * entries. Each event is rebuilt by loading the class named in its row by reflection and passing
 * it to EventConverter, so every returned event stays paired with the row it came from. init
 * builds the ApiService that getReporter hands out and opens the database, so it must run before
 * any reporting starts. When saveEvents hands rows to the database, it tells the registered
 * Listener about them.
 */
package com.dalveren.sc.android.business.monitor.repository;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.monitor.MonitorConfig;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.sender.reporters.ApiService;
import com.dalveren.sc.android.business.monitor.sender.reporters.ApiServiceFactory;
import com.dalveren.sc.android.business.monitor.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class EventRepository {

    public final MonitorCore monitor;
    public final MonitorDbManager database;

    /**
     * Assigned by init only while still null, so getReporter returns null until init has run.
     */
    public ApiService reporter;
    /**
     * Holds one optional listener; setListener replaces any earlier one, and saveEvents calls it
     * on the saving thread.
     */
    public Listener listener;

    public EventRepository(@NonNull MonitorCore monitor) {
        this.monitor = monitor;
        this.listener = null;
        // This is a shared singleton, so every repository in the process talks to the same
        // database manager.
        this.database = MonitorDbManager.getInstance();
    }

    public void clear() {
        database.cleanExpiredCache();
    }

    public void deleteByType(int type) {
        database.cleanReportConfig(type);
    }

    public long countByType(int type) {
        Logger2.debug("sca_monitor", "EventRepository::count() => type: " + type);
        return database.countCache(type);
    }

    public void delete(@NonNull List<DBCache> caches) {
        database.insertCacheList(caches);
    }

    @Nullable
    public ApiService getReporter() {
        return reporter;
    }

    @Nullable
    public ReportConfig getCommonSuccessConfig(int type) {
        return database.queryReportConfig(type, "common_success_codes");
    }

    @Nullable
    public ReportConfig getConfig(int type, @NonNull String tag) {
        return database.queryReportConfig(type, tag);
    }

    public boolean isDatabaseEmpty() {
        return database.isDbReady();
    }

    @Nullable
    public List<Pair<DBCache, MonitorEvent>> loadEvents(int type, int count) {
        Logger2.debug("sca_monitor", "EventRepository::load() => type: " + type + ", count " + count);
        List<DBCache> dataList = database.queryCache(type, count);
        if (dataList == null || dataList.size() == 0) {
            return null;
        }
        List<Pair<DBCache, MonitorEvent>> events = new ArrayList<>(dataList.size());
        for (DBCache cache : dataList) {
            MonitorEvent event = null;
            try {
                // Each row stores its event's class name. Any Throwable here, whether from a
                // missing class or from the converter, is caught and leaves event null.
                Class<?> clazz = Class.forName(cache.getClazz());
                Object obj = EventConverter.convertToEvent(cache, clazz);
                // An object that converts but is not a MonitorEvent is treated the same as a
                // failed conversion.
                if (obj instanceof MonitorEvent) {
                    event = (MonitorEvent) obj;
                }
            } catch (Throwable ignored) {
                Logger2.warn("sca_monitor", "EventRepository::load() => can not find class: " + cache.getClazz());
            }
            if (event == null) {
                Logger2.warn("sca_monitor", "EventRepository::load() => convertToEvent failed");
                database.insertCache(cache);
            } else {
                Pair<DBCache, MonitorEvent> pair = new Pair<>(cache, event);
                events.add(pair);
            }
        }
        if (events.size() == 0) {
            return null;
        }
        return events;
    }

    public void saveEvents(@NonNull List<MonitorEvent> events) {
        // An empty list logs nothing, stores nothing and does not call the listener.
        if (events.size() == 0) {
            return;
        }
        Logger2.debug("sca_monitor", "EventRepository::save() => count: " + events.size());
        List<DBCache> caches = new ArrayList<>(events.size());
        for (MonitorEvent event : events) {
            DBCache cache = EventConverter.convertToDbCache(event);
            // Events the converter cannot turn into a row are skipped with a warning. For example,
            // 5 events with 1 failure give 4 rows, and the listener sees only those 4.
            if (cache == null) {
                Logger2.warn("sca_monitor", "EventRepository::save() => convertToDBCache failed, eventId: " + event.getEventKey());
            } else {
                caches.add(cache);
            }
        }
        if (caches.size() > 0) {
            // Builds a log line of unique ids in the form [a,b,], keeping the trailing comma.
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            for (DBCache cache : caches) {
                builder.append(cache.getUniqueId());
                builder.append(",");
            }
            builder.append("]");
            Logger2.debug("sca_monitor", "EventRepository::save() => insert to db: " + builder);
            database.deleteCache(caches);
            // Reached only when at least one event converted, so the listener is never called with
            // an empty list.
            if (listener != null) {
                listener.onDataInserted(caches);
            }
        }
    }

    public void updateConfigs(@NonNull List<ReportConfig> configs) {
        database.updateReportConfig(configs);
    }

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    public void init(@NonNull Context context) {
        // This no-op handler is used when the monitor has no config, so a database init failure is
        // then dropped.
        MonitorConfig.ExceptionHandler exceptionHandler = exception -> {
        };
        // The reporter is built only once, and later init calls keep it. Reporting is enabled by
        // default when there is no config.
        if (reporter == null) {
            boolean enabled = true;
            if (monitor.getConfig() != null) {
                exceptionHandler = monitor.getConfig().getExceptionHandler();
                enabled = monitor.getConfig().isEnabled();
            }
            reporter = ApiServiceFactory.create(enabled);
        }
        try {
            // Any Throwable from opening the database goes to the handler instead of propagating,
            // so init does not throw for it.
            database.init(context);
        } catch (Throwable ex) {
            exceptionHandler.onException(ex);
        }
    }

    public interface Listener {
        void onDataInserted(@NonNull List<DBCache> caches);
    }

}
