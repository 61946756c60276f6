/*
 * Handles OkHttp completion for one slice request sent by SliceUploader, reposting the work onto
 * the uploader's handler. Each completion first removes its Call from the uploader's call list.
 * Connection failures resend the same request while the slice's retry count is within the
 * configured retryCount, and non-2xx responses resend while it is at most 2. A JSON code of 0 asks
 * SliceUploader for the slice at index+1, storing a fid for non-image or attached slices. If a
 * callback exists, it then adds the slice's byte count to the uploaded total and reports progress;
 * other outcomes report an UploadFailed result.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import android.os.Handler;

import com.dalveren.mms.mmsgenericuploader.UploadDef;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SliceUploadCallback implements Callback {
    public final Request request;
    /**
     * The slice whose retry counter and fid this callback updates.
     */
    public final SliceData slice;
    public final SliceUploader uploader;

    public SliceUploadCallback(SliceUploader sliceUploader, SliceData sliceData, Request request) {
        this.uploader = sliceUploader;
        this.slice = sliceData;
        this.request = request;
    }

    @Override
    public void onFailure(final Call call, final IOException exception) {
        // The work is moved off OkHttp's dispatcher thread onto the uploader's handler.
        Handler handler = SliceUploader.getHandler(this.uploader);
        final SliceUploader sliceUploader = this.uploader;
        final SliceData sliceData = this.slice;
        final Request request = this.request;
        handler.post(new Runnable() {
            @Override
            public final void run() {
                SliceUploadCallback.this.handleFailure(call, sliceUploader, sliceData, exception, request);
            }
        });
    }

    private void handleFailure(Call call, SliceUploader sliceUploader, SliceData sliceData, IOException exception, Request request) {
        // The finished call is removed from the uploader's list before deciding whether to retry.
        SliceUploader.getCalls(this.uploader).remove(call);
        SliceUploader.getLogger(this.uploader).writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSendRequest_onFailure", "call list size:" + SliceUploader.getCalls(this.uploader).size(), Thread.currentThread().getName());
        // A per-slice count. With a configured retryCount of 3, failures 1 to 3 are resent and the
        // fourth is reported.
        sliceData.incrementRetryCount();
        if (sliceData.getRetryCount() <= SliceUploader.getUploadConfig(sliceUploader).retryCount) {
            // Resends the same request for the same slice.
            SliceUploader.sendRequest(sliceUploader, request, sliceData);
            return;
        }
        FileUploadResult result = sliceUploader.buildFileUploadResult(99999, "uss slice upload request connection failed, slice index:" + sliceData.getSliceIndex() + ", e:" + exception, null, USSDef.USSUploadStage.UploadFailed);
        if (SliceUploader.getCallback(sliceUploader) != null) {
            SliceUploader.getCallback(sliceUploader).onResult(result);
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        Handler handler = SliceUploader.getHandler(this.uploader);
        final SliceUploader sliceUploader = this.uploader;
        final SliceData sliceData = this.slice;
        final Request request = this.request;
        handler.post(new Runnable() {
            @Override
            public final void run() {
                SliceUploadCallback.this.handleResponse(call, sliceUploader, response, sliceData, request);
            }
        });
    }

    private void handleResponse(Call call, SliceUploader sliceUploader, Response response, SliceData sliceData, Request request) {
        try {
            // contentLength can throw IOException. Catching it keeps a logging problem from
            // stopping the response handling.
            SliceUploader.getLogger(this.uploader).writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSendRequest_onResponse", "request:" + call.request() + ", headers:" + call.request().headers() + ", requestBodyLength:" + call.request().body().contentLength(), Thread.currentThread().getName());
        } catch (IOException e) {
            SliceUploader.getLogger(this.uploader).writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSendRequest_onResponse", ", parse exception:" + e, Thread.currentThread().getName());
        }
        SliceUploader.getCalls(this.uploader).remove(call);
        SliceUploader.getLogger(this.uploader).writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSendRequest_onResponse", "response:" + response + ", protocol:" + response.protocol() + ", call list size:" + SliceUploader.getCalls(this.uploader).size(), Thread.currentThread().getName());
        if (!response.isSuccessful()) {
            response.close();
            sliceData.incrementRetryCount();
            // Counts 1 and 2 are resent, and the third non-2xx response reports its HTTP code.
            if (sliceData.getRetryCount() <= 2) {
                SliceUploader.sendRequest(sliceUploader, request, sliceData);
                return;
            }
            FileUploadResult result = sliceUploader.buildFileUploadResult(response.code(), "uss slice upload request connection failed, slice index:" + sliceData.getSliceIndex(), null, USSDef.USSUploadStage.UploadFailed);
            if (SliceUploader.getCallback(sliceUploader) != null) {
                SliceUploader.getCallback(sliceUploader).onResult(result);
                return;
            }
            return;
        }
        ResponseBody responseBody = response.body();
        // The protocol is recorded for each successful HTTP response, before the body is parsed.
        SliceUploader.setProtocol(this.uploader, response.protocol());
        if (responseBody != null) {
            try {
                String bodyString = responseBody.string();
                SliceUploader.getLogger(this.uploader).writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSendRequest_onResponse", "responseBody:" + bodyString, Thread.currentThread().getName());
                JSONObject json = new JSONObject(bodyString);
                // optInt without a default returns 0 when "code" is missing, so a body without
                // "code" takes the success path.
                int code = json.optInt("code");
                String message = json.optString("message");
                if (code == 0) {
                    // Non-image slices, and image slices flagged as attach files, need a "data"
                    // object with a fid. Plain image slices go straight on to the next index.
                    if (sliceData.getMimeType() != UploadDef.MimeType.IMAGE || sliceData.isAttachFile()) {
                        JSONObject data = json.optJSONObject("data");
                        if (data != null) {
                            sliceData.setFid(data.optString("fid"));
                            // The next slice is requested only after this slice's fid is stored.
                            SliceUploader.requestSliceUpload(sliceUploader, sliceData.getSliceIndex() + 1);
                        } else {
                            // After this failure result, control still continues to the progress
                            // update below.
                            FileUploadResult result = sliceUploader.buildFileUploadResult(99999, "response body data from sever is null, slice index:" + sliceData.getSliceIndex(), null, USSDef.USSUploadStage.UploadFailed);
                            if (SliceUploader.getCallback(sliceUploader) != null) {
                                SliceUploader.getCallback(sliceUploader).onResult(result);
                            }
                        }
                    } else {
                        SliceUploader.requestSliceUpload(sliceUploader, sliceData.getSliceIndex() + 1);
                    }
                    if (SliceUploader.getCallback(sliceUploader) != null) {
                        // The uploaded total grows by this slice's data length and is reported
                        // against params.fileSize, but only when a callback is set.
                        SliceUploader.addUploadedBytes(sliceUploader, sliceData.getSliceSize());
                        SliceUploader.getCallback(sliceUploader).onProgress(SliceUploader.getUploadedBytes(sliceUploader), SliceUploader.getUploadParams(sliceUploader).fileSize);
                        return;
                    }
                    return;
                }
                // A non-zero code is reported with the server's message and is not retried.
                FileUploadResult result = sliceUploader.buildFileUploadResult(code, message, null, USSDef.USSUploadStage.UploadFailed);
                if (SliceUploader.getCallback(sliceUploader) != null) {
                    SliceUploader.getCallback(sliceUploader).onResult(result);
                }
            } catch (Exception e2) {
                SliceUploader.getLogger(this.uploader).writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSendRequest_onResponse", "parse responseBody e:" + e2, Thread.currentThread().getName());
                FileUploadResult result = sliceUploader.buildFileUploadResult(99999, "parse response body failed, slice index:" + sliceData.getSliceIndex() + ", e:" + e2, null, USSDef.USSUploadStage.UploadFailed);
                if (SliceUploader.getCallback(sliceUploader) != null) {
                    SliceUploader.getCallback(sliceUploader).onResult(result);
                }
            }
        } else {
            // Reached when a successful response has no body.
            FileUploadResult result = sliceUploader.buildFileUploadResult(99999, "response body is null", null, USSDef.USSUploadStage.UploadFailed);
            if (SliceUploader.getCallback(sliceUploader) != null) {
                SliceUploader.getCallback(sliceUploader).onResult(result);
            }
        }
    }
}
