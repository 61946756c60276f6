package com.dalveren.sc.tracker.eventhandler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.tracker.model.BaseEvent2;
import com.dalveren.sc.tracker.utils.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The events waiting for upload, kept in order and saved to a file so that they survive a restart.
 */
public final class EventHandlerHolder {
    private static final String TAG = "EventHandlerHolder";
    private static final String FILE_NAME = "sc_tracker_events.json";
    private static volatile EventHandlerHolder instance;

    /** A stored event: the time it was stored and the event itself. */
    public static final class Entry {
        public final long storedAt;
        public final BaseEvent2 event;

        Entry(long storedAt, BaseEvent2 event) {
            this.storedAt = storedAt;
            this.event = event;
        }
    }

    private final File file;
    private final LinkedList<Entry> entries = new LinkedList<>();

    private EventHandlerHolder(Context context) {
        file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
        load();
    }

    public static void init(@NonNull Context context) {
        if (instance == null) {
            synchronized (EventHandlerHolder.class) {
                if (instance == null) {
                    instance = new EventHandlerHolder(context);
                }
            }
        }
    }

    @NonNull
    public static EventHandlerHolder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("EventHandlerHolder.init was not called");
        }
        return instance;
    }

    /** Stores an event for the next upload. */
    public synchronized void dispatch(@NonNull BaseEvent2 event) {
        entries.add(new Entry(System.currentTimeMillis(), event));
        save();
    }

    public synchronized int size() {
        return entries.size();
    }

    /** The oldest events, at most count. */
    @NonNull
    public synchronized List<Entry> peek(int count) {
        List<Entry> list = new ArrayList<>();
        for (Entry entry : entries) {
            if (list.size() >= count) {
                break;
            }
            list.add(entry);
        }
        return list;
    }

    public synchronized void remove(@NonNull List<Entry> sent) {
        entries.removeAll(sent);
        save();
    }

    /** Drops events older than maxAgeMillis and, beyond maxCount, the oldest ones. */
    public synchronized int trim(long maxAgeMillis, int maxCount) {
        int before = entries.size();
        long oldest = System.currentTimeMillis() - maxAgeMillis;
        entries.removeIf(entry -> entry.storedAt < oldest);
        while (entries.size() > maxCount) {
            entries.removeFirst();
        }
        int dropped = before - entries.size();
        if (dropped > 0) {
            save();
        }
        return dropped;
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
            JSONArray array = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                int type = item.getInt("type");
                BaseEvent2 event = type >= 6
                        ? BaseEvent2.createWithTimes(item.getLong("start"), type, item.getString("content"),
                        item.optLong("end"), item.optInt("ratio", 1), item.optString("tag", ""),
                        item.optString("extraTag", null))
                        : BaseEvent2.createByType(item.getLong("start"), type, item.getString("content"));
                entries.add(new Entry(item.getLong("storedAt"), event));
            }
        } catch (Exception e) {
            DebugLog.debugWithTag(TAG, "stored events unreadable, dropped: " + e);
            entries.clear();
        }
    }

    private void save() {
        try {
            JSONArray array = new JSONArray();
            for (Entry entry : entries) {
                JSONObject item = new JSONObject();
                item.put("storedAt", entry.storedAt);
                item.put("start", entry.event.getStartTime());
                item.put("end", entry.event.getEndTime());
                item.put("type", entry.event.getTypeCode());
                item.put("content", entry.event.getContent());
                item.put("ratio", entry.event.getRatio());
                item.put("tag", entry.event.getTag());
                item.put("extraTag", entry.event.getExtraTag());
                array.put(item);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
