/*
 * Collects telemetry for the app update flow and forwards it to MonitorCore as SLA and UX records.
 * SLA events come from the HTTP interceptor, filtered by a path whitelist, and from the download
 * and install reports. UX events record each phase of one update flow, sent singly and later as
 * one aggregate. The phases map holds the version-check and download records; a download with code
 * 0 persists them and the trace id to ConfigPrefs, and reportInstall reloads them, sends the
 * aggregate and clears both stores. init or initWithConfig must run first, because the reports
 * read application for network checks and preferences.
 */
package com.dalveren.update.monitor;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.android.business.monitor.events.UxRecord;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.utils.ConfigPrefs;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UpdateMonitor {

    /**
     * Exact paths, after lowercasing and trailing-slash trimming, that reportSlaEvent lets
     * through; requests on any other path are dropped there.
     */
    public static final ArrayList<String> whitelistPaths = new ArrayList<>();
    /**
     * These defaults are replaced by init or initWithConfig, e.g. appType "driver" gives
     * "/custom/api/driver/app_download".
     */
    public static String appDownloadPath = "/custom/api/common/app_download";
    public static String appInstallPath = "/custom/api/common/app_install";

    static {
        whitelistPaths.add("/api/basicserver/version/check/upgrade");
        whitelistPaths.add("/api/version/check/upgrade");
    }


    public Application application;
    /**
     * Keyed by phase name, so each phase keeps only its most recent record.
     */
    public final Map<String, UxRecord> phases = new HashMap<>();

    public UpdateConfig updateConfig;

    /**
     * JVM class initialization creates the single instance on the first getInstance call.
     */
    public static final class SingletonHolder {
        public static final UpdateMonitor instance = new UpdateMonitor();
    }

    public static UpdateMonitor getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * httpCode is stored as the record's bizCode and code as its code; reportFullUxPhase later
     * reads values back through the record getters.
     */
    public UxRecord buildEvent(String traceId, String phaseName, int duration, int httpCode, int code) {
        UxRecord.UxRecordBuilder builder = UxRecord.builder();
        builder.setKey(phaseName);
        builder.setDuration(duration);
        builder.setCode(code);
        builder.setBizCode(httpCode);
        builder.setTraceId(traceId);
        return builder.build();
    }

    public final void cachePhaseData(String traceId) {
        // The trace id is written on every call, but the phase JSON only when phases has entries;
        // otherwise any earlier cached list is left as it was.
        ConfigPrefs.putString(application, "latest_install_trace_id", traceId);
        if (!phases.isEmpty() && !phases.values().isEmpty()) {
            final String json = new Gson().toJson(phases.values());
            ConfigPrefs.putString(application, "latest_update_ux_phase_/ux/api/driver/upgrade", json);
            UpdateLog.info("cache phase data to local : " + json);
        }
    }


    public final void clearCachedPhases() {
        // Empty strings mark the cache as cleared, and loadCachedPhases turns an empty value into
        // an empty list.
        ConfigPrefs.putString(application, "latest_update_ux_phase_/ux/api/driver/upgrade", "");
        ConfigPrefs.putString(application, "latest_install_trace_id", "");
        UpdateLog.info("clear cache phase of : /ux/api/driver/upgrade");
    }

    public String generateTraceId() {
        return UUID.randomUUID().toString();
    }

    public void init(@NonNull Application app, String appType) {
        // Only the first call has any effect. initWithConfig checks updateConfig instead, so it
        // still runs after init and replaces application and both paths.
        if (application != null) {
            return;
        }
        application = app;
        appDownloadPath =  "/custom/api/" + appType + "/app_download";
        appInstallPath =  "/custom/api/" + appType + "/app_install";
    }

    public void initWithConfig(@NonNull UpdateConfig config) {
        if (updateConfig != null) {
            return;
        }

        // A non-null updateConfig also switches the "scene" tag of every SLA event from "old" to
        // "new".
        updateConfig = config;
        application = config.getApplication();
        appDownloadPath =  "/custom/api/" + config.getAppType() + "/app_download";
        appInstallPath =  "/custom/api/" + config.getAppType() + "/app_install";
    }

    public final List<UxRecord> loadCachedPhases() {
        String json = ConfigPrefs.getString(
                application,
                "latest_update_ux_phase_/ux/api/driver/upgrade", ""
        );
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<List<UxRecord>>(){}.getType();
        // Rebuilds the UxRecord list that cachePhaseData stored as JSON.
        return new Gson().fromJson(json, type);
    }

    public void reportDownload(String traceId,
                               int duration,
                               String urls,
                               int fileSize,
                               String fileMd5,
                               int httpCode,
                               int code) {
        // Outside 2xx the business code is forced to 0, before both the SLA and the UX record are
        // built.
        if (httpCode < 200 || httpCode >= 300) {
            code = 0;
        }
        // The download SLA carries the URLs as source name, the MD5 as extra string and the file
        // size as extra number.
        reportDetailedSla(httpCode, code, duration, appDownloadPath, urls, fileMd5, fileSize);
        UxRecord record = buildEvent(traceId, "/ux/api/driver/app_download", duration, httpCode, code);
        //report download
        reportSubPhase(record);
        phases.put(record.getKey(), record);

        // Code 0 keeps the flow open by persisting the phases for reportInstall; this includes any
        // non-2xx download, whose code was zeroed above. Any other code ends the flow: the
        // collected phases are sent as one aggregate and then cleared.
        if (record.getCode() == 0) {
            cachePhaseData(traceId);
        } else {
            reportFullUxPhase(phases.values());
            phases.clear();
        }
    }

    public final void reportFullUxPhase(Collection<UxRecord> records) {
        // Nothing is sent when offline or when there are no records, and the records are not
        // cleared here; clearing is left to the callers.
        if (UpdateUtil.isNetworkConnected(application) && !records.isEmpty()) {
            // Durations are summed, e.g. check 120 + download 3000 + install 500 gives 3620.
            // httpCode, code and traceId take the last record's values in iteration order, which a
            // HashMap does not tie to insertion order. The starting UUID is always overwritten,
            // since records is non-empty here.
            int duration = 0;
            int httpCode = HttpURLConnection.HTTP_OK;
            int code = 0;
            String traceId = UUID.randomUUID().toString();
            for (UxRecord record : records) {
                duration += record.getDuration();
                httpCode = record.getHttpCode();
                code = record.getBizCode();
                traceId = record.getTraceId();
            }
            UxRecord fullRecord = buildEvent(traceId, "/ux/api/driver/upgrade", duration, httpCode, code);
            UpdateLog.info("report full ux phase : " + fullRecord.getKey()
                    + "," + fullRecord.getTraceId() + ",code:" + fullRecord.getCode() + ",bizCode:" + fullRecord.getBizCode() + ",httpCode:" + fullRecord.getHttpCode() + ",duration:" + fullRecord.getDuration());
            MonitorCore.getInstance().reportUxEvent(fullRecord);
        }
    }

    public void reportInstall(String traceId,
                              int code,
                              int duration) {
        // Installs are always reported with HTTP 200; only code carries the result.
        reportSimpleSla(HttpURLConnection.HTTP_OK, code, duration, appInstallPath);
        UxRecord record = buildEvent(traceId, "/ux/api/driver/app_install", duration, HttpURLConnection.HTTP_OK, code);
        // report install
        reportSubPhase(record);
        // restore the phases cached before the install
        List<UxRecord> list = loadCachedPhases();
        // Cached records replace in-memory ones that share a key, and then the install record is
        // added. The aggregate therefore covers the whole flow even when phases held nothing
        // before this call.
        if (list != null && !list.isEmpty()) {
            for (UxRecord uxRecord : list) {
                phases.put(uxRecord.getKey(), uxRecord);
            }
        }
        phases.put(record.getKey(), record);
        // After sending, the persisted and the in-memory phases are both cleared, so the next
        // update flow starts empty.
        reportFullUxPhase(phases.values());
        clearCachedPhases();
        phases.clear();
    }

    public void reportSlaEvent(@NonNull String path, int httpCode, long duration, int bizCode, long backendDuration, @Nullable String requestId, @Nullable String sceneId) {
        if (!UpdateUtil.isNetworkConnected(application)) {
            return;
        }

        // The path must equal a whitelist entry exactly; anything else produces no event.
        boolean path1 = whitelistPaths.contains(path);
        if (!(path1 ? path1 : whitelistPaths.contains(path))) {
            return;
        }

        UpdateLog.info("reportSLAEvent, path: " + path + ", biz code: " + bizCode + ", http code: " + httpCode + ", duration: " + duration + ", backend duration: " + backendDuration + ", request id: " + requestId);

        String scene = updateConfig != null ? "new" : "old";
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(path);
        builder.setBizCode(bizCode);
        builder.setHttpCode(httpCode);
        // Both durations are narrowed from long to int for the record builder.
        builder.setDuration((int) duration);
        builder.setBackendDuration((int) backendDuration);
        builder.putString("scene", scene);
        // The request id and scene id are attached only when they are non-empty.
        if (!TextUtils.isEmpty(requestId)) {
            builder.setRequestId(requestId);
        }
        if (!TextUtils.isEmpty(sceneId)) {
            builder.putString("x-scene-id", sceneId);
        }
        SlaRecord record = builder.build();
        MonitorCore.getInstance().reportSlaEvent(record);
    }

    /**
     * Sends an SLA event without source name or extras, as used for installs.
     */
    public void reportSimpleSla(int httpCode, int code, int duration, String path) {
        reportDetailedSla(httpCode, code, duration, path, null, null, null);
    }

    public void reportDetailedSla(int httpCode,
                                  int code,
                                  int duration,
                                  String eventName,
                                  @Nullable String sourceName,
                                  String extraStrValue,
                                  Number extraNumberValue) {

        // Offline state or a negative duration drops the event; nothing is queued for later.
        if (!UpdateUtil.isNetworkConnected(application) || duration < 0) {
            UpdateLog.info("has no network or duration < 0, reject report sla event");
            return;
        }

        UpdateLog.info("sla event:" + eventName + ",duration:" + duration + ",bizCode:" + code);

        String scene = updateConfig != null ? "new" : "old";
        // The business code counts only for 2xx, e.g. httpCode 404 with code 7 records bizCode 0.
        int bizCode = httpCode < 200 || httpCode >= 300 ? 0 : code;
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(eventName);
        builder.setHttpCode(httpCode);
        builder.setBizCode(bizCode);
        builder.setDuration(duration);
        builder.putString("scene", scene);
        if (!TextUtils.isEmpty(sourceName)) {
            builder.setSourceName(sourceName);
        }
        if (!TextUtils.isEmpty(extraStrValue)) {
            builder.putString("extra_str_value", extraStrValue);
        }
        if (extraNumberValue != null) {
            builder.putNumber("extra_number_value", extraNumberValue);
        }
        SlaRecord record = builder.build();
        MonitorCore.getInstance().reportSlaEvent(record);
    }

    /**
     * Sends one phase as soon as it happens, apart from the aggregate. A phase is not sent while
     * offline, but callers still keep it in phases.
     */
    public final void reportSubPhase(UxRecord record) {
        if (!UpdateUtil.isNetworkConnected(application)) {
            return;
        }

        UpdateLog.info("report sub ux phase : " + record.getKey()
                + "," + record.getTraceId() + ",code:" + record.getCode() + ",bizCode:" + record.getBizCode() + ",httpCode:" + record.getHttpCode() + ",duration:" + record.getDuration());
        MonitorCore.getInstance().reportUxEvent(record);
    }


    public void reportVersionCheck(String traceId, int duration, int httpCode, int code) {
        // A check that is not 2xx is recorded with code 0.
        UxRecord record = buildEvent(traceId, "/ux/api/version/check/upgrade", duration, httpCode, httpCode >= 200 && httpCode < 300 ? code : 0);
        reportSubPhase(record);
        // The check is stored only with code 0 and while no download phase is held, so a repeated
        // check after a download leaves the earlier records untouched.
        if (record.getCode() == 0 && !phases.containsKey("/ux/api/driver/app_download")) {
            phases.put(record.getKey(), record);
        }
    }

}
