/*
 * Turns the outcome of offline pickup requests into SLA monitoring records, and turns exceptions
 * and raw return codes into the numeric codes those records carry. reportRequest, reportDownload
 * and reportUpload all pass into reportSla, which builds and sends the record. toErrorCode,
 * mapThrowable and mapIOException convert a failure into one return code. toHttpCode and toBizCode
 * then split that single code into the HTTP and business codes an OfflineResult holds.
 */
package com.dalveren.spx.pickup.offline;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.offline.OfflineResult;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class DownloadErrorReporter {

    /**
     * Sends the result's HTTP code, business code and message under the caller's path. Unlike
     * reportDownload and reportUpload, it also carries an order id.
     */
    public static void reportRequest(@NonNull String taskId, String orderId, @NonNull String path, @NonNull OfflineResult offlineResult, long duration){
        reportSla(path, offlineResult.getHttpCode(), offlineResult.getBizCode(), duration, offlineResult.getMessage(), taskId, orderId);
    }

    /**
     * Every call is logged, but the record is sent only when the network is available, so outcomes
     * seen offline are logged and never reported. An empty task id or order id is left out of the
     * record.
     */
    public static void reportSla(String name, int httpCode, int bizCode, long duration, String message, String taskId, String orderId){
        Logger2.verbose("PickupOfflineReport", "reportSLA, taskId: " + taskId + ", path: " + name
                + ", httpCode: " + httpCode + ", biz code: " + bizCode + ", duration: " + duration + ", message: " + message);
        if (!NetworkUtils2.isNetworkAvailable()) return;

        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(name);
        builder.setBizCode(bizCode);
        builder.setHttpCode(httpCode);
        builder.setDuration((int) duration);
        builder.setMsg(message);
        if(!TextUtils.isEmpty(taskId)) builder.putString("TaskID",taskId);
        if(!TextUtils.isEmpty(orderId)) builder.putString("OrderID",orderId);
        SlaRecord record = builder.build();
        MonitorCore.getInstance().reportSlaEvent(record);
    }

    /**
     * 1~600 范围内视为 HTTP 状态码，业务码置 0，其余原样返回。
     */
    public static int toBizCode(int retCode) {
        // Example: 404 gives 0 because it counts as an HTTP code. 0 gives 0 because it lies
        // outside 1..600. -2502000 is returned unchanged.
        return 1 <= retCode && retCode <= 600 ? 0 : retCode;
    }

    /**
     * 1~600 范围内视为 HTTP 状态码原样返回，其余返回 200。
     */
    public static int toHttpCode(int retCode) {
        if (1 <= retCode && retCode <= 600) {
            return retCode;
        }
        // Example: 503 gives 503, while 0, -500 and 99099 all give 200.
        return 200;
    }

    public static void reportDownload(@NonNull String taskId, @NonNull OfflineResult offlineResult, long duration) {
        reportSla("/custom/api/driver/pickup_offline_download",
                offlineResult.getHttpCode(),
                offlineResult.getBizCode(),
                duration,
                offlineResult.getMessage(),
                taskId,
                "");
    }

    public static void reportUpload(@NonNull String taskId,
                                    @NonNull OfflineResult offlineResult,
                                    long duration) {
        reportSla("/custom/api/driver/pickup_offline_upload",
                offlineResult.getHttpCode(),
                offlineResult.getBizCode(),
                duration,
                offlineResult.getMessage(),
                taskId,
                "");
    }

    /**
     * 将 Throwable 映射到错误码，无法识别时再尝试其 cause。
     */
    public static int toErrorCode(Throwable throwable) {
        int code = mapThrowable(throwable);
        // Only one level of cause is tried. A null cause maps to 99099 again, and a recognised
        // cause replaces the outer code.
        if (code == 99099 && throwable != null) {
            return mapThrowable(throwable.getCause());
        }
        return code;
    }

    public static int mapThrowable(@Nullable Throwable throwable) {
        if (throwable == null) {
            return 99099;
        }
        // The checks run in order and the first match wins, so an IOException gets one of the
        // small codes from mapIOException.
        if (throwable instanceof IOException) {
            return mapIOException((IOException) throwable);
        }
        if (throwable instanceof HttpException) {
            // An HTTP failure returns its status code, e.g. 503. toHttpCode later keeps 503 as an
            // HTTP code because it lies in 1..600.
            return ((HttpException) throwable).code();
        }
        if (throwable instanceof JsonParseException) {
            return -500;
        }
        if (throwable instanceof InterruptedException) {
            return 9908;
        }
        return 99099;
    }

    public static int mapIOException(@NonNull IOException exception) {
        // Subclasses are tested before their parents. ConnectException is a SocketException and
        // SSLHandshakeException is an SSLException, so swapping those checks would hide codes 3
        // and 6.
        if (exception instanceof UnknownHostException) {
            return 2;
        }
        if (exception instanceof ConnectException) {
            return 3;
        }
        if (exception instanceof SocketException) {
            return 4;
        }
        if (exception instanceof SocketTimeoutException) {
            return 5;
        }
        if (exception instanceof SSLHandshakeException) {
            return 6;
        }
        if (exception instanceof SSLException) {
            return 7;
        }
        // Any other IOException maps to 1.
        return 1;
    }
}
