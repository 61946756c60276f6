// Stand-in for OkGo's DownloadManager: the saved Progress of each download, by tag.
package com.lzy.okgo.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static final String PREFS = "okgo_download";
    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return OkGo.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Progress get(String tag) {
        String json = prefs().getString(tag, null);
        return json == null ? null : decode(json);
    }

    public List<Progress> getAll() {
        List<Progress> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                Progress progress = decode((String) entry.getValue());
                if (progress != null) {
                    list.add(progress);
                }
            }
        }
        return list;
    }

    public boolean replace(Progress progress) {
        if (progress == null || progress.tag == null) {
            return false;
        }
        prefs().edit().putString(progress.tag, encode(progress)).apply();
        return true;
    }

    public boolean update(Progress progress) {
        return replace(progress);
    }

    public void delete(String tag) {
        prefs().edit().remove(tag).apply();
    }

    public boolean clear() {
        prefs().edit().clear().apply();
        return true;
    }

    private static String encode(Progress progress) {
        try {
            JSONObject json = new JSONObject();
            json.put("tag", progress.tag);
            json.put("url", progress.url);
            json.put("folder", progress.folder);
            json.put("filePath", progress.filePath);
            json.put("fileName", progress.fileName);
            json.put("fraction", (double) progress.fraction);
            json.put("totalSize", progress.totalSize);
            json.put("currentSize", progress.currentSize);
            json.put("status", progress.status);
            json.put("priority", progress.priority);
            json.put("date", progress.date);
            putExtra(json, "extra1", progress.extra1);
            putExtra(json, "extra2", progress.extra2);
            putExtra(json, "extra3", progress.extra3);
            return json.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putExtra(JSONObject json, String key, Serializable extra) throws Exception {
        if (extra instanceof String || extra instanceof Number || extra instanceof Boolean) {
            json.put(key, extra);
        }
    }

    private static Progress decode(String text) {
        try {
            JSONObject json = new JSONObject(text);
            Progress progress = new Progress();
            progress.tag = json.optString("tag", null);
            progress.url = json.optString("url", null);
            progress.folder = json.optString("folder", null);
            progress.filePath = json.optString("filePath", null);
            progress.fileName = json.optString("fileName", null);
            progress.fraction = (float) json.optDouble("fraction", 0);
            progress.totalSize = json.optLong("totalSize", -1);
            progress.currentSize = json.optLong("currentSize", 0);
            progress.status = json.optInt("status", Progress.NONE);
            progress.priority = json.optInt("priority", 0);
            progress.date = json.optLong("date", System.currentTimeMillis());
            progress.extra1 = (Serializable) json.opt("extra1");
            progress.extra2 = (Serializable) json.opt("extra2");
            progress.extra3 = (Serializable) json.opt("extra3");
            return progress;
        } catch (Exception e) {
            return null;
        }
    }
}
