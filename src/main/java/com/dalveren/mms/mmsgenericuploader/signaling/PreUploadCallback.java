/*
 * Handles the outcome of one pre-upload HTTP call and turns it into a single PreUploadResult for
 * the client's listener. Both OkHttp callbacks repost their work onto the client's handler, so the
 * client's retry count, start time and listener are read and written on the same thread as
 * PreUploadClient's own posted tasks. A transport failure or non-2xx status is retried by
 * re-enqueuing the same Request until the retry count passes 2. A 2xx response is parsed as JSON.
 * For a zero server code, the data is bound to an image or VOD certificate and validated before it
 * is reported. Every path that reports a result also resets the client's start time to 0.
 */
package com.dalveren.mms.mmsgenericuploader.signaling;

import com.google.gson.Gson;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodCertificate;
import com.dalveren.mms.mmsgenericuploader.util.VodCryptoUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Holds the client whose shared state it updates and the exact Request it was enqueued for, so a
 * retry resends the same body, request id and sign without rebuilding them.
 */
public class PreUploadCallback implements Callback {
    public final PreUploadClient client;
    public final Request request;

    public PreUploadCallback(PreUploadClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        // Reposting keeps the retryCount and startTime updates on the handler thread that also
        // runs the client's sendRequest and enqueueRequest tasks.
        PreUploadClient.getHandler(client).post(new Runnable() {
            public void run() {
                // A cancelled client gets no result and no retry; the failure is only logged.
                if (PreUploadClient.isCanceled(client)) {
                    PreUploadClient.getLogger(client).writeLog("debug", "MMSGU_PreUpload", "PreUploadClient", "doSendRequest_onFailure", "preupload cancel", Thread.currentThread().getName());
                } else {
                    // retryCount starts at 0, so the first failure makes it 1 and the check below
                    // allows a retry. With one initial attempt plus two retries, the third failure
                    // makes it 3 and falls through to the error report.
                    PreUploadClient.incrementRetryCount(client);
                    PreUploadClient.getLogger(client).writeLog("debug", "MMSGU_PreUpload", "PreUploadClient", "doSendRequest_onFailure", "e:" + e + ", retryCount:" + PreUploadClient.getRetryCount(client), Thread.currentThread().getName());
                    if (PreUploadClient.getRetryCount(client) <= 2) {
                        PreUploadClient.retryRequest(client, PreUploadCallback.this.request);
                    } else {
                        PreUploadClient.PreUploadResult result = new PreUploadClient.PreUploadResult();
                        result.mimeType = PreUploadClient.getMimeType(client);
                        result.errCode = 21001;
                        result.sdkCode = 99999;
                        result.errMsg = e.getMessage();
                        // Clamped so the reported count matches the two retries actually sent: a
                        // count of 3 at this point is reported as 2.
                        result.retryCount = Math.min(PreUploadClient.getRetryCount(client), 2);
                        result.certificate = null;
                        // costTime spans all attempts, because startTime is set once in
                        // sendRequest and retries do not touch it.
                        result.costTime = System.currentTimeMillis() - PreUploadClient.getStartTime(client);
                        if (PreUploadClient.getListener(client) != null) {
                            PreUploadClient.getListener(client).onResult(result);
                        }

                        // Resetting to 0 ends the timing of this request, as every reporting path
                        // below also does.
                        PreUploadClient.setStartTime(client, 0L);
                    }
                }
            }
        });
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        PreUploadClient.getHandler(client).post(new Runnable() {
            public void run() {
                if (PreUploadClient.isCanceled(client)) {
                    PreUploadClient.getLogger(client).writeLog("debug", "MMSGU_PreUpload", "PreUploadClient", "doSendRequest_onResponse", "cancel", Thread.currentThread().getName());
                    // The body is never read on the cancel path, so the response is closed here to
                    // release its connection.
                    response.close();
                } else {
                    PreUploadClient.PreUploadResult result = new PreUploadClient.PreUploadResult();
                    result.mimeType = PreUploadClient.getMimeType(client);
                    // Fetched before branching so the final HTTP-error report can append the body
                    // text to errMsg.
                    ResponseBody responseBody = response.body();
                    if (!response.isSuccessful()) {
                        PreUploadClient.incrementRetryCount(client);
                        PreUploadClient.getLogger(client).writeLog("debug", "MMSGU_PreUpload", "PreUploadClient", "doSendRequest_onResponse", "Preupload failed! Response code:" + response.code() + ", msg:" + response.message() + "," + "retryCount:" + PreUploadClient.getRetryCount(client), Thread.currentThread().getName());
                        if (PreUploadClient.getRetryCount(client) <= 2) {
                            // The unread response is closed before the retry; the retry resends
                            // the same Request through the client's handler.
                            response.close();
                            PreUploadClient.retryRequest(client, PreUploadCallback.this.request);
                        } else {
                            result.errCode = 21002;
                            // sdkCode carries the HTTP status here, for example 503, while errCode
                            // 21002 marks the HTTP-error path.
                            result.sdkCode = response.code();
                            result.errMsg = response.message();
                            if (responseBody != null) {
                                try {
                                    // string() reads and closes the body. A read failure is
                                    // appended to errMsg, so the status report is still delivered.
                                    String responseStr = responseBody.string();
                                    result.errMsg = result.errMsg + responseStr;
                                } catch (Exception e) {
                                    result.errMsg = result.errMsg + ", parse body exception:" + e;
                                }
                            }

                            result.costTime = System.currentTimeMillis() - PreUploadClient.getStartTime(client);
                            result.retryCount = Math.min(PreUploadClient.getRetryCount(client), 2);
                            if (PreUploadClient.getListener(client) != null) {
                                PreUploadClient.getListener(client).onResult(result);
                            }

                            PreUploadClient.setStartTime(client, 0L);
                        }
                    } else {
                        // On the 2xx branch this is the number of retries before this response,
                        // which is 0 when the first attempt succeeded.
                        result.retryCount = Math.min(PreUploadClient.getRetryCount(client), 2);
                        if (responseBody == null) {
                            result.errCode = 21004;
                            result.sdkCode = 99999;
                            result.errMsg = "Preupload response body is null";
                            result.costTime = System.currentTimeMillis() - PreUploadClient.getStartTime(client);
                            if (PreUploadClient.getListener(client) != null) {
                                PreUploadClient.getListener(client).onResult(result);
                            }

                            PreUploadClient.setStartTime(client, 0L);
                        } else {
                            try {
                                // The body can be consumed only once, so the same string is both
                                // logged and parsed.
                                String body = responseBody.string();
                                PreUploadClient.getLogger(client).writeLog("debug", "MMSGU_PreUpload", "PreUploadClient", "doSendRequest_onResponse", "response body:" + body, Thread.currentThread().getName());
                                JSONObject responseJson = new JSONObject(body);
                                // optInt gives 0 when "code" is missing or not numeric, so such a
                                // body is treated as a zero server code.
                                int code = responseJson.optInt("code");
                                // optJSONObject gives null when "data" is missing or not an
                                // object; the data == null branch below handles that case.
                                JSONObject data = responseJson.optJSONObject("data");
                                // getString throws when "msg" is missing, and the catch below
                                // reports that as a 21004 parse exception.
                                String msg = responseJson.getString("msg");
                                // Measured once here so all three outcomes below report the same
                                // cost.
                                result.costTime = System.currentTimeMillis() - PreUploadClient.getStartTime(client);
                                // A non-zero server code is passed through as sdkCode with the
                                // server's msg, under errCode 21003.
                                if (code != 0) {
                                    result.errCode = 21003;
                                    result.sdkCode = code;
                                    result.errMsg = msg;
                                    if (PreUploadClient.getListener(client) != null) {
                                        PreUploadClient.getListener(client).onResult(result);
                                    }

                                    PreUploadClient.setStartTime(client, 0L);
                                } else if (data == null) {
                                    result.errCode = 21004;
                                    result.sdkCode = 99999;
                                    result.errMsg = "Preupload response-data is null";
                                    if (PreUploadClient.getListener(client) != null) {
                                        PreUploadClient.getListener(client).onResult(result);
                                    }

                                    PreUploadClient.setStartTime(client, 0L);
                                } else {
                                    // The data object is turned back into a JSON string and bound
                                    // by Gson to the certificate class that matches the client's
                                    // MIME type.
                                    Gson gson = new Gson();
                                    if (PreUploadClient.getMimeType(client) == UploadDef.MimeType.IMAGE) {
                                        ImageCertificate certificate = gson.fromJson(data.toString(), ImageCertificate.class);
                                        // The token start time is stamped with the local time this
                                        // response was handled, before validation and before the
                                        // certificate reaches the listener.
                                        certificate.setTokenStartTime(System.currentTimeMillis());
                                        // Validation receives the request id generated in
                                        // sendRequest and the number of files sent. A false result
                                        // reports 21004 with no certificate.
                                        if (certificate.checkCertificateIsValid(PreUploadClient.getRequestId(client), PreUploadClient.getFileInfos(client).size())) {
                                            result.errCode = 0;
                                            result.sdkCode = 0;
                                            result.errMsg = "OK";
                                            result.certificate = certificate;
                                        } else {
                                            result.errCode = 21004;
                                            result.sdkCode = 99999;
                                            result.errMsg = "Preupload response data is invalid!";
                                            result.certificate = null;
                                        }

                                        if (PreUploadClient.getListener(client) != null) {
                                            PreUploadClient.getListener(client).onResult(result);
                                        }

                                        PreUploadClient.setStartTime(client, 0L);
                                    } else if (PreUploadClient.getMimeType(client) == UploadDef.MimeType.VIDEO || PreUploadClient.getMimeType(client) == UploadDef.MimeType.AUDIO) {
                                        VodCertificate certificate = gson.fromJson(data.toString(), VodCertificate.class);
                                        certificate.setTokenStartTime(System.currentTimeMillis());
                                        // VOD validation receives a file id built from the biz id
                                        // instead of the request id, along with the same file
                                        // count.
                                        if (certificate.checkCertificateIsValid(VodCryptoUtil.buildVodFileId(PreUploadClient.getBizId(client)), PreUploadClient.getFileInfos(client).size())) {
                                            result.errCode = 0;
                                            result.sdkCode = 0;
                                            result.errMsg = "OK";
                                            result.certificate = certificate;
                                        } else {
                                            result.errCode = 21004;
                                            result.sdkCode = 99999;
                                            result.errMsg = "Preupload response data is invalid!";
                                            result.certificate = null;
                                        }

                                        if (PreUploadClient.getListener(client) != null) {
                                            PreUploadClient.getListener(client).onResult(result);
                                        }

                                        PreUploadClient.setStartTime(client, 0L);
                                    }
                                }
                            } catch (Exception e) {
                                result.errCode = 21004;
                                result.sdkCode = 99999;
                                result.errMsg = "Preupload response parse exception: " + e.getMessage();
                                result.certificate = null;
                                result.costTime = System.currentTimeMillis() - PreUploadClient.getStartTime(client);
                                if (PreUploadClient.getListener(client) != null) {
                                    PreUploadClient.getListener(client).onResult(result);
                                }

                                PreUploadClient.setStartTime(client, 0L);
                            }
                        }
                    }
                }
            }
        });
    }
}
