/*
 * Receives OkHttp completion events for the single-request upload started by NormalUploader. Each
 * event is reposted onto the uploader's handler, so the retry counter and callback are only
 * touched on that handler's thread. Connection failures and non-2xx responses increment the
 * uploader's retry count and re-enqueue the same Request while the count stays within
 * retryConfig.retryCount; past that limit an error result is delivered. A successful body is
 * parsed as JSON, and its code and message become the FileUploadResult passed to the uploader's
 * callback.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class NormalUploadCallback implements Callback {
    /**
     * Kept so that a retry resends an identical request, with the same headers and body.
     */
    public final Request request;
    public final NormalUploader uploader;

    public NormalUploadCallback(NormalUploader normalUploader, Request request) {
        this.uploader = normalUploader;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, final IOException exception) {
        // OkHttp calls back on its own dispatcher threads, so the handling is moved onto the
        // uploader's handler.
        Handler handler = NormalUploader.getHandler(this.uploader);
        final NormalUploader normalUploader = this.uploader;
        final Request request = this.request;
        handler.post(new Runnable() {
            @Override
            public final void run() {
                NormalUploadCallback.this.handleFailure(exception, normalUploader, request);
            }
        });
    }

    private void handleFailure(IOException exception, NormalUploader normalUploader, Request request) {
        // The count is incremented before the comparison. With a configured retryCount of 2, the
        // first and second failures (count 1 and 2) are resent and the third (count 3) is
        // reported, giving three attempts in total.
        NormalUploader.incrementRetryCount(normalUploader);
        NormalUploader.getLogger(normalUploader).writeLog("debug", "MMSGU_NormalUploader", "NormalUploader", "sendRequest_onFailure", "e:" + exception + ", retryCount:" + NormalUploader.getRetryCount(normalUploader), Thread.currentThread().getName());
        if (NormalUploader.getRetryCount(normalUploader) <= NormalUploader.getRetryConfig(normalUploader).retryCount) {
            NormalUploader.retry(normalUploader, request);
            return;
        }
        // 99999 marks a local failure with no HTTP status, and protocol is null because no
        // response arrived.
        FileUploadResult result = NormalUploader.createUploadResult(normalUploader, 99999, "http connection failed! e:" + exception, null);
        if (NormalUploader.getCallback(normalUploader) != null) {
            NormalUploader.getCallback(normalUploader).onResult(result);
        }
    }

    @Override
    public void onResponse(Call call, final Response response) {
        Handler handler = NormalUploader.getHandler(this.uploader);
        final NormalUploader normalUploader = this.uploader;
        final Request request = this.request;
        handler.post(new Runnable() {
            @Override
            public final void run() {
                NormalUploadCallback.this.handleResponse(response, normalUploader, request);
            }
        });
    }

    private void handleResponse(Response response, NormalUploader normalUploader, Request request) {
        NormalUploader.getLogger(normalUploader).writeLog("debug", "MMSGU_NormalUploader", "NormalUploader", "sendRequest_onResponse", "response:" + response + ", protocol:" + response.protocol(), Thread.currentThread().getName());
        if (!response.isSuccessful()) {
            // The response is closed because its body is not read on this path and the request may
            // be sent again.
            response.close();
            NormalUploader.incrementRetryCount(normalUploader);
            NormalUploader.getLogger(normalUploader).writeLog("debug", "MMSGU_NormalUploader", "NormalUploader", "sendRequest_onResponse", "retryCount:" + NormalUploader.getRetryCount(normalUploader) + ", maxRetryCount:" + NormalUploader.getRetryConfig(normalUploader).retryCount, Thread.currentThread().getName());
            if (NormalUploader.getRetryCount(normalUploader) <= NormalUploader.getRetryConfig(normalUploader).retryCount) {
                NormalUploader.retry(normalUploader, request);
                return;
            }
            // Once retries are used up, the HTTP status code and message are reported.
            FileUploadResult result = NormalUploader.createUploadResult(normalUploader, response.code(), response.message() + ", and no extra retry count", response.protocol());
            if (NormalUploader.getCallback(normalUploader) != null) {
                NormalUploader.getCallback(normalUploader).onResult(result);
                return;
            }
            // Without a callback the result is dropped.
            return;
        }
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            try {
                // string() consumes the body, so it can be read only once.
                String bodyString = responseBody.string();
                NormalUploader.getLogger(normalUploader).writeLog("debug", "MMSGU_NormalUploader", "NormalUploader", "sendRequest_onResponse", "responseBody:" + bodyString, Thread.currentThread().getName());
                JSONObject json = new JSONObject(bodyString);
                // A missing "code" becomes -1 and a missing "message" becomes "Ok".
                // buildUploadResult marks the stage Done only for code 0, so {"message":"x"} ends
                // as UploadFailed with code -1.
                int code = json.optInt("code", -1);
                String message = json.optString("message", "Ok");
                FileUploadResult result = NormalUploader.createUploadResult(normalUploader, code, message, response.protocol());
                if (NormalUploader.getCallback(normalUploader) != null) {
                    NormalUploader.getCallback(normalUploader).onResult(result);
                    return;
                }
                return;
            } catch (Exception e) {
                NormalUploader.getLogger(normalUploader).writeLog("debug", "MMSGU_NormalUploader", "NormalUploader", "sendRequest_onResponse", "parse response exception:" + e, Thread.currentThread().getName());
                FileUploadResult result = NormalUploader.createUploadResult(normalUploader, 99999, "response body parse exception: e" + e, response.protocol());
                if (NormalUploader.getCallback(normalUploader) != null) {
                    NormalUploader.getCallback(normalUploader).onResult(result);
                    return;
                }
                return;
            }
        }
        // Reached only when a successful response has a null body.
        FileUploadResult result = NormalUploader.createUploadResult(normalUploader, 99999, "response body is null", response.protocol());
        if (NormalUploader.getCallback(normalUploader) != null) {
            NormalUploader.getCallback(normalUploader).onResult(result);
        }
    }
}
