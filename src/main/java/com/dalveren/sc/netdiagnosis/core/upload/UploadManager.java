package com.dalveren.sc.netdiagnosis.core.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sc.netdiagnosis.core.NetDiagnosis;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisCallback;
import com.dalveren.sc.netdiagnosis.core.model.CoreConfigInfo;
import com.dalveren.sc.netdiagnosis.core.model.DatabaseHelper;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.util.DeviceInfo2;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.ThreadUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Uploads the stored diagnosis records to the configured upload url as one JSON document, and
 * deletes them once the server accepted them. The periodic worker calls upload(); enabling uploads
 * after a manual diagnosis starts one at once. The listener hears the outcome on the main thread.
 */
public class UploadManager {

    public static final int TIMEOUT_MS = 15_000;

    public static volatile boolean enabled;

    public volatile DiagnosisCallback uploadListener;

    public static UploadManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setUploadListener(DiagnosisCallback uploadListener) {
        this.uploadListener = uploadListener;
    }

    public static void setEnabled(boolean enabled) {
        UploadManager.enabled = enabled;
        if (enabled) {
            ThreadUtil.getWorkerPool().execute(UploadManager::upload);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    @WorkerThread
    public static void upload() {
        UploadManager manager = getInstance();
        CoreConfigInfo config = NetDiagnosis.getInstance().getConfig();
        String url = config == null ? null : config.getUploadUrl();
        if (TextUtils.isEmpty(url)) {
            manager.notifyError(new IllegalStateException("No upload url configured"));
            return;
        }
        List<DiagnosisPo> records;
        try {
            records = DatabaseHelper.getInstance().getAllPo();
        } catch (Exception e) {
            manager.notifyError(e);
            return;
        }
        if (records == null || records.isEmpty()) {
            Logger2.info("UploadManager: nothing to upload");
            manager.notifySuccess(url);
            return;
        }
        try {
            post(url, buildBody(config, records).toString());
            DatabaseHelper.getInstance().deleteByEntities(records);
            Logger2.info("UploadManager: uploaded " + records.size() + " records");
            manager.notifySuccess(url);
        } catch (Exception e) {
            Logger2.error("UploadManager: upload failed " + e);
            manager.notifyError(e);
        }
    }

    public static JsonObject buildBody(CoreConfigInfo config, List<DiagnosisPo> records) {
        JsonObject body = new JsonObject();
        body.addProperty("project", config.getProject());
        body.addProperty("sub_project", config.getSubProject());
        body.addProperty("env", config.getEnv());
        body.addProperty("uid", config.getUid());
        body.addProperty("country", config.getCountry());
        body.addProperty("ware_house", config.getWareHouse());
        Context context = NetDiagnosis.getInstance().getContext2();
        if (context != null) {
            body.addProperty("device_id", DeviceInfo2.getAndroidId(context));
        }
        JsonArray list = new JsonArray();
        for (DiagnosisPo po : records) {
            JsonObject item = new JsonObject();
            item.addProperty("modifyTime", po.getModifyTime());
            item.addProperty("diagnosisType", po.getDiagnosisType());
            item.addProperty("jsonContent", po.getJsonContent());
            list.add(item);
        }
        body.add("records", list);
        return body;
    }

    public static void post(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("Upload failed with HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (in.read(buffer) != -1) {
                    // drain the response so the connection can be reused
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    public final void notifySuccess(String path) {
        final DiagnosisCallback listener = uploadListener;
        if (listener != null) {
            ThreadUtil.runOnMainThread(() -> listener.onSuccess(path));
        }
    }

    public final void notifyError(Exception e) {
        final DiagnosisCallback listener = uploadListener;
        if (listener != null) {
            ThreadUtil.runOnMainThread(() -> listener.onError(e));
        }
    }

    public static class Holder {
        public static final UploadManager INSTANCE = new UploadManager();
    }
}
