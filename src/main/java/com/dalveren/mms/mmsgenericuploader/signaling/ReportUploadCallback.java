package com.dalveren.mms.mmsgenericuploader.signaling;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Handles report-upload responses. Unlike PreUploadCallback, it does not post to a handler, so
 * retry counting and onReport run on whichever thread invokes the OkHttp callback.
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
        // A canceled client gets no retry and no report, only a log line.
        if (ReportUploadClient.isCancelled(client)) {
            ReportUploadClient.getLogger(client).writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "doSendRequest_onFailure", "report cancel", Thread.currentThread().getName());
        } else {
            // Same budget as pre-upload: the first request plus two retries. The third failure
            // reports 41001 with retryTimes capped at 2.
            ReportUploadClient.incrementRetryCount(client);
            ReportUploadClient.getLogger(client).writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "doSendRequest_onFailure", "e:" + e + ", retryCount:" + ReportUploadClient.getRetryCount(client), Thread.currentThread().getName());
            if (ReportUploadClient.getRetryCount(client) <= 2) {
                ReportUploadClient.enqueueRequest(client, request);
            } else {
                if (ReportUploadClient.getCallback(client) != null) {
                    ReportUploadClient.ReportData reportData = new ReportUploadClient.ReportData();
                    reportData.serviceId = ReportUploadClient.getFileInfo(client).fileId;
                    reportData.fileId = ReportUploadClient.getFileInfo(client).attachFilePath;
                    reportData.mimeType = ReportUploadClient.getFileInfo(client).fileMd5;
                    reportData.sdkCode = 41001;
                    // For this client, sdkCode holds the 41xxx category and errorCode holds the
                    // HTTP or server code, or 99999 when there is none.
                    reportData.errorCode = 99999;
                    reportData.errorMessage = e.toString();
                    reportData.costTime = System.currentTimeMillis() - ReportUploadClient.getStartTime(client);
                    reportData.retryTimes = Math.min(ReportUploadClient.getRetryCount(client), 2);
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
        } else {
            ReportUploadClient.getLogger(client).writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "doSendRequest_onResponse", "response:" + response + ", retryCount:" + ReportUploadClient.getRetryCount(client), Thread.currentThread().getName());
            // Built before the h() check. The retry path drops it, and the next attempt builds a
            // new one.
            ReportUploadClient.ReportData reportData = new ReportUploadClient.ReportData();
            reportData.serviceId = ReportUploadClient.getFileInfo(client).fileId;
            reportData.fileId = ReportUploadClient.getFileInfo(client).attachFilePath;
            reportData.mimeType = ReportUploadClient.getFileInfo(client).fileMd5;
            if (!response.h()) {
                ReportUploadClient.incrementRetryCount(client);
                ReportUploadClient.getLogger(client).writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "doSendRequest_onResponse", "retryCount:" + ReportUploadClient.getRetryCount(client), Thread.currentThread().getName());
                if (ReportUploadClient.getRetryCount(client) <= 2) {
                    ReportUploadClient.enqueueRequest(client, request);
                } else {
                    reportData.sdkCode = 41002;
                    reportData.errorCode = response.c();
                    reportData.errorMessage = response.i();
                    reportData.costTime = System.currentTimeMillis() - ReportUploadClient.getStartTime(client);
                    reportData.retryTimes = Math.min(ReportUploadClient.getRetryCount(client), 2);
                    if (ReportUploadClient.getCallback(client) != null) {
                        ReportUploadClient.getCallback(client).onReport(reportData);
                    }

                    ReportUploadClient.setStartTime(client, 0L);
                }
            } else {
                ResponseBody responseBody = response.a();
                // Set before parsing, so the parse branches and the code branches share the same
                // costTime and retryTimes.
                reportData.costTime = System.currentTimeMillis() - ReportUploadClient.getStartTime(client);
                reportData.retryTimes = Math.min(ReportUploadClient.getRetryCount(client), 2);
                if (responseBody == null) {
                    // A missing body is reported with 21004, the pre-upload code, not a 41xxx
                    // value.
                    reportData.sdkCode = 21004;
                    reportData.errorCode = 99999;
                    reportData.errorMessage = "ReportUpload response-data is null";
                    if (ReportUploadClient.getCallback(client) != null) {
                        ReportUploadClient.getCallback(client).onReport(reportData);
                    }

                    ReportUploadClient.setStartTime(client, 0L);
                } else {
                    try {
                        String body = responseBody.l();
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.v("code");
                        String msg = jsonObject.j("msg");
                        // Server code 0 is reported as sdkCode 0 and any other code as 41003.
                        // Neither case retries.
                        if (code == 0) {
                            reportData.sdkCode = 0;
                            reportData.errorCode = code;
                            reportData.errorMessage = msg;
                        } else {
                            reportData.sdkCode = 41003;
                            reportData.errorCode = code;
                            reportData.errorMessage = msg;
                        }

                        if (ReportUploadClient.getCallback(client) != null) {
                            ReportUploadClient.getCallback(client).onReport(reportData);
                        }
                    } catch (Exception e) {
                        // Any exception from reading the body or parsing the JSON ends here and is
                        // reported as 41004.
                        reportData.sdkCode = 41004;
                        reportData.errorCode = 99999;
                        reportData.errorMessage = "ReportUpload response parse exception: " + e.getMessage();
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
