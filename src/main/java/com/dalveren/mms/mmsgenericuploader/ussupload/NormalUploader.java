/*
 * Uploads a whole file in one POST. upload posts doUpload to the shared ThreadManager2 handler.
 * doUpload reads the file into memory, builds the headers once (with the content hash as Etag),
 * builds the request, picks a client for params.biz, and calls enqueueRequest. sendRequest checks
 * the cancelled flag and enqueues the call, with NormalUploadCallback as its callback. That
 * callback uses the static accessors here to read and bump retryCount, resend the request, and
 * report a result. Each step is posted to the handler, so the instance state changes on that
 * handler's thread.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import android.os.Handler;

import com.facebook.react.modules.network.ProgressRequestBody;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.okhttp.OkHttpCreator;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.UploadManager;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;

public class NormalUploader {
    /**
     * Set by doUpload. While it is null, results are built but not delivered.
     */
    public UssUploader.UploadCallback callback;
    /**
     * Checked only in sendRequest before each attempt, so setting it stops later sends and
     * retries.
     */
    public boolean cancelled;
    public OkHttpClient client;
    /**
     * Holds the most recently enqueued call, and is replaced on every retry.
     */
    public Call call;
    public final UploadParams params;
    public final UploadManager.UploadOption retryConfig;
    public final Handler handler = ThreadManager2.getInstance().getHandler();
    /**
     * Shared by all attempts of this upload, and compared by NormalUploadCallback against
     * retryConfig.retryCount.
     */
    public int retryCount = 0;
    public final UploadLogger logger = UploadLogger.getInstance();
    public long startTime = 0;
    /**
     * Built once and reused if doUpload runs again on this instance, so Etag and X-Request-Id stay
     * the same.
     */
    public HashMap<String, String> headers;

    public NormalUploader(UploadParams uploadParams, UploadManager.UploadOption uploadOption) {
        this.cancelled = false;
        this.params = uploadParams;
        this.retryConfig = uploadOption;
        this.cancelled = false;
    }

    public static Handler getHandler(NormalUploader uploader) {
        return uploader.handler;
    }

    public static UploadLogger getLogger(NormalUploader uploader) {
        return uploader.logger;
    }

    public static int getRetryCount(NormalUploader uploader) {
        return uploader.retryCount;
    }

    public static int incrementRetryCount(NormalUploader uploader) {
        // Post-increment returns the old value. Callers ignore it and read the new count through
        // getRetryCount.
        return uploader.retryCount++;
    }

    public static UploadManager.UploadOption getRetryConfig(NormalUploader uploader) {
        return uploader.retryConfig;
    }

    public static void retry(NormalUploader uploader, Request request) {
        // Resends the same Request object through the handler, without rebuilding headers or body.
        uploader.enqueueRequest(request);
    }

    public static FileUploadResult createUploadResult(NormalUploader uploader, int errCode, String errMsg, Protocol protocol) {
        return uploader.buildUploadResult(errCode, errMsg, protocol);
    }

    public static UssUploader.UploadCallback getCallback(NormalUploader uploader) {
        return uploader.callback;
    }

    public final HashMap<String, String> buildHeaders(String eTag) {
        // A random UUID with the dashes removed gives a 32-character hex request id.
        String requestId = UUID.randomUUID().toString().replaceAll("-", "");
        // Any mime type other than video, audio or image leaves Content-Type empty.
        String contentType = "";
        UploadDef.MimeType mimeType = this.params.mimeType;
        if (mimeType == UploadDef.MimeType.VIDEO) {
            contentType = "video/mp4";
        } else if (mimeType == UploadDef.MimeType.AUDIO) {
            contentType = "audio/aac";
        } else if (mimeType == UploadDef.MimeType.IMAGE) {
            contentType = "image/jpeg";
        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Etag", eTag);
        headerMap.put("Authorization", this.params.token);
        headerMap.put("Content-Length", String.valueOf(this.params.fileSize));
        headerMap.put("X-Request-Id", requestId);
        headerMap.put("Content-Type", contentType);
        return headerMap;
    }

    public void upload(final UssUploader.UploadCallback uploadCallback) {
        // Runs the upload on the handler's thread instead of the caller's thread.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                NormalUploader.this.doUpload(uploadCallback);
            }
        });
    }

    private void doUpload(UssUploader.UploadCallback uploadCallback) {
        this.callback = uploadCallback;
        // The whole file is held in memory, and the same array feeds both the hash and the request
        // body.
        byte[] fileBytes = FileUtils.readFileBytes(new File(this.params.filePath));
        if (fileBytes == null) {
            this.logger.writeLog("debug", "MMSGU_NormalUploader", "NormalUploader", "upload", "file to bytes failed", Thread.currentThread().getName());
            FileUploadResult result = buildUploadResult(99999, "file to bytes failed", null);
            UssUploader.UploadCallback currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.onResult(result);
                return;
            }
            return;
        }
        if (this.headers == null) {
            // The Etag is the ContentHasher value of the full file bytes.
            String hash = ContentHasher.hash(fileBytes);
            this.headers = buildHeaders(hash);
        }
        CacheControl cacheControl = new CacheControl.Builder().noCache().build();
        Request.Builder builder = new Request.Builder();
        // Each placeholder in the URL template is replaced by the matching upload parameter.
        builder.url("{domain}/api/v3/{bucket}/{fileId}".replace("{domain}", this.params.uploadDomain).replace("{bucket}", this.params.bucket).replace("{fileId}", this.params.fileId));
        builder.cacheControl(cacheControl);
        builder.headers(Headers.of(this.headers));
        // Stays null for other mime types, and RequestBody.create accepts a null media type.
        MediaType mediaType = null;
        UploadDef.MimeType mimeType = this.params.mimeType;
        if (mimeType == UploadDef.MimeType.VIDEO) {
            mediaType = MediaType.parse("video/mp4");
        } else if (mimeType == UploadDef.MimeType.AUDIO) {
            mediaType = MediaType.parse("audio/aac");
        } else if (mimeType == UploadDef.MimeType.IMAGE) {
            mediaType = MediaType.parse("image/jpeg");
        }
        // ProgressRequestBody wraps the body so that upload progress is reported to an
        // UploadProgressListener for this uploader.
        builder.post(new ProgressRequestBody(RequestBody.create(mediaType, fileBytes), new UploadProgressListener(this)));
        Request request = builder.build();
        // The client is chosen by params.biz, and a null client ends the upload with an error and
        // no request.
        this.client = OkHttpCreator.getInstance().getOkHttpClient(this.params.biz);
        if (this.client == null) {
            FileUploadResult result = buildUploadResult(99999, "http create failed", null);
            UssUploader.UploadCallback currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.onResult(result);
                return;
            }
            return;
        }
        enqueueRequest(request);
    }

    public final void enqueueRequest(final Request request) {
        // Posting defers the send to a later handler message, even when called from the handler's
        // thread.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                NormalUploader.this.sendRequest(request);
            }
        });
    }

    private void sendRequest(Request request) {
        if (this.cancelled) {
            this.logger.writeLog("debug", "MMSGU_NormalUploader", "NormalUploader", "sendRequest", "upload has been cancel", Thread.currentThread().getName());
            return;
        }
        Call uploadCall = this.client.newCall(request);
        this.call = uploadCall;
        // The call is stored before it is enqueued, so this.call always refers to the latest
        // attempt.
        FirebasePerfOkHttpClient.enqueue(uploadCall, new NormalUploadCallback(this, request));
    }

    public final FileUploadResult buildUploadResult(int errCode, String errMsg, Protocol protocol) {
        FileUploadResult fileUploadResult = new FileUploadResult();
        fileUploadResult.errCode = errCode;
        fileUploadResult.errMsg = errMsg;
        fileUploadResult.protocol = protocol;
        UploadParams uploadParams = this.params;
        fileUploadResult.uploadDomain = uploadParams.uploadDomain;
        fileUploadResult.quicDomain = uploadParams.quicDomain;
        fileUploadResult.bucket = uploadParams.bucket;
        // Only errCode 0 gives Done. Any other value, including -1, 99999 or an HTTP status, gives
        // UploadFailed.
        fileUploadResult.stage = errCode == 0 ? USSDef.USSUploadStage.Done : USSDef.USSUploadStage.UploadFailed;
        UploadLogger uploadLogger = this.logger;
        uploadLogger.writeLog("debug", "MMSGU_NormalUploader", "NormalUploader", "buildUSSFileUploadResult", "result:" + fileUploadResult, Thread.currentThread().getName());
        return fileUploadResult;
    }
}
