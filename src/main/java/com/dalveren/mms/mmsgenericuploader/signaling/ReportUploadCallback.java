/*
 * Turns the outcome of one upload-report HTTP call into a ReportData delivered to the
 * ReportUploadClient's callback. The callbacks do their work directly on the thread OkHttp calls
 * them on, without posting to a handler. Transport failures and non-2xx statuses are retried by
 * re-enqueuing the same Request while the retry count stays at most 2. A 2xx response is parsed as
 * JSON, and its code and msg are copied into the report. Each report is labelled with the file's
 * service id, file id and MIME type.
 */
package com.dalveren.mms.mmsgenericuploader.signaling;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Keeps the Request it was enqueued with, so retries resend it unchanged.
 */
public class ReportUploadCallback implements Callback {
    public final ReportUploadClient client;
    public final Request request;

    public ReportUploadCallback(ReportUploadClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // A cancelled client gets no report and no retry.
        if (ReportUploadClient.isCancelled(client)) {
            ReportUploadClient.getLogger(client).writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "doSendRequest_onFailure", "report cancel", Thread.currentThread().getName());
        } else {
            // Three attempts in total: the third failure raises the count to 3 and reports 41001,
            // with retryCount clamped to 2.
            ReportUploadClient.incrementRetryCount(client);
            ReportUploadClient.getLogger(client).writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "doSendRequest_onFailure", "e:" + e + ", retryCount:" + ReportUploadClient.getRetryCount(client), Thread.currentThread().getName());
            if (ReportUploadClient.getRetryCount(client) <= 2) {
                ReportUploadClient.enqueueRequest(client, request);
            } else {
                // The report is built only when a callback is registered, but startTime is reset
                // either way.
                if (ReportUploadClient.getCallback(client) != null) {
                    ReportUploadClient.ReportData reportData = new ReportUploadClient.ReportData();
                    reportData.serviceId = ReportUploadClient.getFileInfo(client).serviceId;
                    reportData.extendId = ReportUploadClient.getFileInfo(client).fileId;
                    reportData.mimeType = ReportUploadClient.getFileInfo(client).mimeType;
                    reportData.reportCode = 41001;
                    reportData.storageCode = 99999;
                    // e.toString() includes the exception class name as well as its message.
                    reportData.errMsg = e.toString();
                    reportData.cost = System.currentTimeMillis() - ReportUploadClient.getStartTime(client);
                    reportData.retryCount = Math.min(ReportUploadClient.getRetryCount(client), 2);
                    ReportUploadClient.getCallback(client).onReport(reportData);
                }

                ReportUploadClient.setStartTime(client, 0L);
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (ReportUploadClient.isCancelled(client)) {
            ReportUploadClient.getLogger(client).writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "doSendRequest_onFailure", "report cancel", Thread.currentThread().getName());
            response.close();
        } else {
            ReportUploadClient.getLogger(client).writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "doSendRequest_onResponse", "response:" + response + ", retryCount:" + ReportUploadClient.getRetryCount(client), Thread.currentThread().getName());
            ReportUploadClient.ReportData reportData = new ReportUploadClient.ReportData();
            reportData.serviceId = ReportUploadClient.getFileInfo(client).serviceId;
            reportData.extendId = ReportUploadClient.getFileInfo(client).fileId;
            reportData.mimeType = ReportUploadClient.getFileInfo(client).mimeType;
            // The failed response is closed before any retry because its body is never read; the
            // final report uses only the status code and reason phrase.
            if (!response.isSuccessful()) {
                response.close();
                ReportUploadClient.incrementRetryCount(client);
                ReportUploadClient.getLogger(client).writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "doSendRequest_onResponse", "retryCount:" + ReportUploadClient.getRetryCount(client), Thread.currentThread().getName());
                if (ReportUploadClient.getRetryCount(client) <= 2) {
                    ReportUploadClient.enqueueRequest(client, request);
                } else {
                    reportData.reportCode = 41002;
                    // storageCode carries the HTTP status, for example 500, under reportCode
                    // 41002.
                    reportData.storageCode = response.code();
                    reportData.errMsg = response.message();
                    reportData.cost = System.currentTimeMillis() - ReportUploadClient.getStartTime(client);
                    reportData.retryCount = Math.min(ReportUploadClient.getRetryCount(client), 2);
                    if (ReportUploadClient.getCallback(client) != null) {
                        ReportUploadClient.getCallback(client).onReport(reportData);
                    }

                    ReportUploadClient.setStartTime(client, 0L);
                }
            } else {
                ResponseBody responseBody = response.body();
                // cost and retryCount are fixed before parsing, so every outcome of this branch
                // shares them. retryCount here is the number of retries that came before this
                // response.
                reportData.cost = System.currentTimeMillis() - ReportUploadClient.getStartTime(client);
                reportData.retryCount = Math.min(ReportUploadClient.getRetryCount(client), 2);
                if (responseBody == null) {
                    // A missing body is reported with 21004, the same value the pre-upload flow
                    // uses for an absent body.
                    reportData.reportCode = 21004;
                    reportData.storageCode = 99999;
                    reportData.errMsg = "ReportUpload response-data is null";
                    if (ReportUploadClient.getCallback(client) != null) {
                        ReportUploadClient.getCallback(client).onReport(reportData);
                    }

                    ReportUploadClient.setStartTime(client, 0L);
                } else {
                    try {
                        String body = responseBody.string();
                        JSONObject jsonObject = new JSONObject(body);
                        // optInt gives 0 when "code" is missing, which counts as success.
                        // getString throws when "msg" is missing, which lands in the 41004 catch.
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.getString("msg");
                        // Success and a server-side failure differ only in reportCode; storageCode
                        // holds the server code in both cases.
                        if (code == 0) {
                            reportData.reportCode = 0;
                            reportData.storageCode = code;
                            reportData.errMsg = msg;
                        } else {
                            reportData.reportCode = 41003;
                            reportData.storageCode = code;
                            reportData.errMsg = msg;
                        }

                        if (ReportUploadClient.getCallback(client) != null) {
                            ReportUploadClient.getCallback(client).onReport(reportData);
                        }
                    } catch (Exception e) {
                        reportData.reportCode = 41004;
                        reportData.storageCode = 99999;
                        reportData.errMsg = "ReportUpload response parse exception: " + e.getMessage();
                        if (ReportUploadClient.getCallback(client) != null) {
                            ReportUploadClient.getCallback(client).onReport(reportData);
                        }

                        ReportUploadClient.setStartTime(client, 0L);
                    }

                }
            }
        }
    }
}
