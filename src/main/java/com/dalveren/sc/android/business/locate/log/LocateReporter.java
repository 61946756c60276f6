/*
 * Turns locate outcomes into SLA records that are sent to MonitorCore under the "location-sdk" tag
 * and the path "/custom/api/common/locate". The reportLocate methods gather a parameter map from
 * the GeoInfo and the scene. They then hand it to reportSlaEvent for failures, with the caller's
 * request code as the HTTP code, or to reportSuccessSlaEvent for successes, with the HTTP code
 * fixed at 200. Each record also carries the caller's business code and the duration.
 */
package com.dalveren.sc.android.business.locate.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public final class LocateReporter {
    /**
     * requestCode goes into the HTTP-code slot; GeoLocator2 passes its merged satellite and
     * permission code here.
     */
    public static void reportSlaEvent(int requestCode, long duration, int bizErrorCode, Map<String, Object> params) {

        LocateLogger.logInfo("reportCustomSLAEvent, path: /custom/api/common/locate, biz code: "
                + bizErrorCode
                + ", http code: "
                + requestCode + ", duration: "
                + duration
                + ", params: "
                + params);

        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName("/custom/api/common/locate");
        builder.setBizCode(bizErrorCode);
        builder.setHttpCode(requestCode);
        // The duration is narrowed to int, so values above Integer.MAX_VALUE ms wrap.
        builder.setDuration((int) duration);

        if (params != null) {
            // Only Number and String values are copied; entries of any other type, or with null
            // values, are dropped silently.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof Number) {
                    Number number = (Number) entry.getValue();
                    builder.putNumber(entry.getKey(), number);
                } else if (entry.getValue() instanceof String) {
                    String value = (String) entry.getValue();
                    builder.putString(entry.getKey(), value);
                }
            }
        }
        SlaRecord sla = builder.build();
        MonitorCore.getInstance().reportSlaEventWithTag(sla, "location-sdk");
    }

    public static void reportSuccessSlaEvent(long duration, int bizErrorCode, Map<String, Object> params) {

        LocateLogger.logInfo("reportCustomSLAEvent, path: /custom/api/common/locate, biz code: "
                + bizErrorCode
                + ", http code: 200, duration: "
                + duration
                + ", params: "
                + params);

        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName("/custom/api/common/locate");
        builder.setBizCode(bizErrorCode);
        // Works exactly like reportSlaEvent, except that the HTTP code is always 200.
        builder.setHttpCode(HttpURLConnection.HTTP_OK);
        builder.setDuration((int) duration);

        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof Number) {
                    Number number = (Number) entry.getValue();
                    builder.putNumber(entry.getKey(), number);
                } else if (entry.getValue() instanceof String) {
                    String value = (String) entry.getValue();
                    builder.putString(entry.getKey(), value);
                }
            }
        }
        SlaRecord sla = builder.build();
        MonitorCore.getInstance().reportSlaEventWithTag(sla, "location-sdk");
    }

    /**
     * errCode becomes the business code and requestResult the HTTP code; the map adds
     * satellite_count, which success reports omit.
     */
    public static void reportLocateFailure(int requestResult, int errCode,
                                           long duration, @NonNull GeoInfo geoInfo,
                                           @Nullable String sceneId, boolean isCache, int satelliteCount) {
        Map<String, Object> params = new HashMap<>();
        if (sceneId != null) {
            params.put("scene", sceneId);
        }

        params.put("from", geoInfo.getGeoFrom());
        // Stored as 1 or 0 so the value stays a Number and survives the type filter in the record
        // builders.
        params.put("cache", isCache ? 1 : 0);
        params.put("accuracy", geoInfo.getAccuracy());
        params.put("satellite_count", satelliteCount);
        // A null provider or scene is left out rather than stored, since the builders would drop
        // it anyway.
        if (geoInfo.getProvider() != null) {
            params.put("provider", geoInfo.getProvider());
        }
        LocateReporter.reportSlaEvent(requestResult, duration, errCode, params);
    }

    /**
     * Takes the same parameters as reportLocateFailure minus satellite_count; GeoLocator2 passes 0
     * for cache hits and timeouts, and 1000 for fresh fixes within the business window.
     */
    public static void reportLocateSuccess(int errCode, long duration, @NonNull GeoInfo geoInfo,
                                           @Nullable String sceneId, boolean isCache) {
        Map<String, Object> params = new HashMap<>();
        if (sceneId != null) {
            params.put("scene", sceneId);
        }

        params.put("from", geoInfo.getGeoFrom());
        params.put("cache", isCache ? 1 : 0);
        params.put("accuracy", geoInfo.getAccuracy());
        if (geoInfo.getProvider() != null) {
            params.put("provider", geoInfo.getProvider());
        }
        LocateReporter.reportSuccessSlaEvent(duration, errCode, params);
    }
}
