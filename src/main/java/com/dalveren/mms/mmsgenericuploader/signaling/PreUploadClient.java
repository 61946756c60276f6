/*
 * Builds and sends the pre-upload request for one batch of files, and reports the outcome
 * (including any certificate) through a PreUploadListener. sendRequest runs on the handler
 * obtained from ThreadManager2. It stamps startTime, generates a fresh request id, builds an image
 * or VOD JSON body from the file fingerprints and config values, and enqueues the request on the
 * OkHttp client for the biz id. PreUploadCallback receives the response and retries through
 * enqueueRequest. From tasks posted to that same handler, it reads and updates this object's
 * fields through the static accessors. retryCount is set to 0 only in the constructor; sendRequest
 * does not reset it.
 */
package com.dalveren.mms.mmsgenericuploader.signaling;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.GsonBuilder;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.model.FileUploadInfo;
import com.dalveren.mms.mmsgenericuploader.model.MimeTyped;
import com.dalveren.mms.mmsgenericuploader.okhttp.OkHttpCreator;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;
import com.dalveren.mms.mmsgenericuploader.util.UploadConfigHolder;
import com.dalveren.mms.mmsgenericuploader.util.UploadUrlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PreUploadClient {
    public final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public final List<FileUploadInfo> fileInfos;
    public final int bizId;
    public final UploadDef.MimeType mimeType;
    /**
     * Regenerated by every sendRequest as a 32-character hex UUID with the dashes removed. It
     * feeds the image header and sign and is later passed to image certificate validation.
     */
    public String requestId;
    public final UploadLogger logger;
    /**
     * Request building, enqueuing and result handling are all posted here, so the tasks that touch
     * the mutable fields below run one at a time on its thread.
     */
    public Handler handler;
    /**
     * Counts failed attempts so far; PreUploadCallback retries while the count is at most 2 after
     * incrementing.
     */
    public int retryCount;
    /**
     * Set when sendRequest runs and reset to 0 after each final result; costTime is measured from
     * it.
     */
    public long startTime;
    public OkHttpClient httpClient;
    public PreUploadListener listener;
    /**
     * Holds the latest Call. Each enqueueRequest replaces it, because an OkHttp Call can be
     * executed only once.
     */
    public Call call;
    public boolean canceled;

    /**
     * Returns one md5/size map per file for images. For video or audio it returns exactly two
     * slots, both taken from the first FileUploadInfo only: the main file and an optional attach
     * file. For any other MIME type it returns null. For example, a video whose first entry has an
     * empty attach path yields [main, null].
     */
    public final Map<String, Object>[] buildFingerprintInfos() {
        int pictureNum = fileInfos.size();
        Map<String, Object>[] fingerprintInfos = null;
        int i;
        if (mimeType == UploadDef.MimeType.IMAGE) {
            fingerprintInfos = new HashMap[pictureNum];

            for (i = 0; i < pictureNum; ++i) {
                fingerprintInfos[i] = new HashMap();
                fingerprintInfos[i].put("md5", fileInfos.get(i).getFileMd5());
                fingerprintInfos[i].put("fsize", fileInfos.get(i).getFileSize());
            }
        } else if (mimeType == UploadDef.MimeType.VIDEO || mimeType == UploadDef.MimeType.AUDIO) {
            fingerprintInfos = new HashMap[2];
            fingerprintInfos[0] = new HashMap();
            // Only element 0 is read, so a VOD batch needs at least one entry (get(0) on an empty
            // list throws); any further entries are not fingerprinted.
            fingerprintInfos[0].put("md5", fileInfos.get(0).getFileMd5());
            fingerprintInfos[0].put("fsize", fileInfos.get(0).getFileSize());
            // TextUtils.isEmpty treats null and "" alike, so either one leaves slot 1 null.
            // buildVodBody checks for that before adding a cover entry.
            if (!TextUtils.isEmpty(fileInfos.get(0).getAttachFilePath())) {
                fingerprintInfos[1] = new HashMap();
                fingerprintInfos[1].put("md5", fileInfos.get(0).getAttachFileMd5());
                fingerprintInfos[1].put("fsize", fileInfos.get(0).getAttachFileSize());
            } else {
                fingerprintInfos[1] = null;
            }
        }

        return fingerprintInfos;
    }

    /**
     * Wraps the header fields, the file count and the fingerprint array into the image pre-upload
     * JSON. requestId must already be set, because it feeds both request_id and sign.
     */
    public final String buildImageBody() {
        Map<String, Object> body = new HashMap();
        Map<String, Object> header = new HashMap();
        header.put("version", 1);
        header.put("biz", bizId);
        header.put("request_id", requestId);
        // sign is built from the current time in whole seconds (12,345 ms becomes 12), the biz id
        // and the request id. It changes with each build but not across retries, which resend the
        // already built Request.
        header.put("sign", UploadUrlUtil.buildUploadId(System.currentTimeMillis() / 1000L, bizId, requestId));
        header.put("sdk_version", "1.0");
        header.put("os_type", 0);
        header.put("uid", UploadConfigHolder.getExpireTime());
        String appVer = UploadConfigHolder.getAppKey();
        // A null or empty app key falls back to "1", so app_version always has a value.
        if (TextUtils.isEmpty(appVer)) {
            appVer = "1";
        }

        header.put("app_version", appVer);
        header.put("device_id", UploadConfigHolder.getAppSecret());
        header.put("os_version", UploadConfigHolder.getUserId());
        header.put("platform", 1);
        header.put("support_sdk", UploadConfigHolder.getBizCode());
        header.put("device_model", UploadConfigHolder.getToken());
        // user_token is left out entirely, rather than sent empty, when getEndpoint returns
        // nothing.
        if (!TextUtils.isEmpty(UploadConfigHolder.getEndpoint())) {
            header.put("user_token", UploadConfigHolder.getEndpoint());
        }

        body.put("_header", header);
        body.put("count", fileInfos.size());
        body.put("fingerprint_infos", buildFingerprintInfos());
        // serializeSpecialFloatingPointValues lets Gson write NaN or Infinity instead of throwing
        // on them.
        GsonBuilder gsonBuilder = (new GsonBuilder()).serializeSpecialFloatingPointValues();
        String requestBody = gsonBuilder.create().toJson(body);
        logger.writeLog("debug", "MMSGU_PreUpload", "PreUploadClient", "buildImagePreUploadBody", "request body:" + requestBody, Thread.currentThread().getName());
        return requestBody;
    }

    /**
     * Builds the flat VOD body. It must only be called for VIDEO or AUDIO, because
     * buildFingerprintInfos returns null for other types and indexing that null would throw.
     */
    public final String buildVodBody() {
        Map<String, Object> body = new HashMap();
        body.put("biz", bizId);
        body.put("ver", 1);
        // mediatype is 1 for video and 2 for audio; sendRequest calls this method only for those
        // two types.
        if (mimeType == UploadDef.MimeType.VIDEO) {
            body.put("mediatype", 1);
        } else if (mimeType == UploadDef.MimeType.AUDIO) {
            body.put("mediatype", 2);
        }

        Map<String, Object> reportData = new HashMap();
        reportData.put("sdkversion", "1.0");
        reportData.put("ver", 1);
        reportData.put("appversion", UploadConfigHolder.getAppKey());
        reportData.put("osversion", UploadConfigHolder.getUserId());
        reportData.put("ostype", "0");
        // userid is sent as a string here, while the image header puts the same getter's value
        // under uid without conversion.
        reportData.put("userid", String.valueOf(UploadConfigHolder.getExpireTime()));
        reportData.put("reporttime", System.currentTimeMillis());
        if (!TextUtils.isEmpty(UploadConfigHolder.getEndpoint())) {
            reportData.put("user_token", UploadConfigHolder.getEndpoint());
            // token_type is sent only together with user_token.
            reportData.put("token_type", 0);
        }

        body.put("reportdata", reportData);
        Map<String, Object>[] fingerprintInfos = buildFingerprintInfos();
        body.put("fingerprint_info", fingerprintInfos[0]);
        // cover_fingerprint_info is added only when the first file has an attach path.
        if (fingerprintInfos[1] != null) {
            body.put("cover_fingerprint_info", fingerprintInfos[1]);
        }

        GsonBuilder gsonBuilder = (new GsonBuilder()).serializeSpecialFloatingPointValues();
        String requestBody = gsonBuilder.create().toJson(body);
        logger.writeLog("debug", "MMSGU_PreUpload", "PreUploadClient", "buildVodPreUploadBody", "request body:" + requestBody, Thread.currentThread().getName());
        return requestBody;
    }

    /**
     * fileInfos is stored as given and may be null; sendRequest reports that case through the
     * listener instead of throwing.
     */
    public PreUploadClient(int bizId, UploadDef.MimeType mimeType, List<FileUploadInfo> fileInfos) {
        this.bizId = bizId;
        this.mimeType = mimeType;
        this.fileInfos = fileInfos;
        retryCount = 0;
        startTime = 0L;
        logger = UploadLogger.getInstance();
        handler = ThreadManager2.getInstance().getHandler();
    }

    // Static accessors used by PreUploadCallback.
    public static Handler getHandler(PreUploadClient client) {
        return client.handler;
    }

    public static boolean isCanceled(PreUploadClient client) {
        return client.canceled;
    }

    public static int getBizId(PreUploadClient client) {
        return client.bizId;
    }

    public static UploadLogger getLogger(PreUploadClient client) {
        return client.logger;
    }

    public static UploadDef.MimeType getMimeType(PreUploadClient client) {
        return client.mimeType;
    }

    public static int getRetryCount(PreUploadClient client) {
        return client.retryCount;
    }

    /**
     * Post-increment: this returns the value before incrementing, so callers read the new value
     * with getRetryCount.
     */
    public static int incrementRetryCount(PreUploadClient client) {
        return client.retryCount++;
    }

    /**
     * Resends the same Request object, so retried attempts carry the same body, request id and
     * sign.
     */
    public static void retryRequest(PreUploadClient client, Request request) {
        client.enqueueRequest(request);
    }

    public static long getStartTime(PreUploadClient client) {
        return client.startTime;
    }

    public static long setStartTime(PreUploadClient client, long startTime) {
        client.startTime = startTime;
        return startTime;
    }

    public static PreUploadListener getListener(PreUploadClient client) {
        return client.listener;
    }

    public static String getRequestId(PreUploadClient client) {
        return client.requestId;
    }

    public static List getFileInfos(PreUploadClient client) {
        return client.fileInfos;
    }

    /**
     * Posted to the handler so each new Call is created and stored there. httpClient must already
     * be set by sendRequest. Each Call gets its own PreUploadCallback bound to the same Request
     * for any later retry. FirebasePerfOkHttpClient.enqueue enqueues the call while recording it
     * for Firebase Performance Monitoring.
     */
    public final void enqueueRequest(final Request request) {
        handler.post(new Runnable() {
            public void run() {
                call = httpClient.newCall(request);
                FirebasePerfOkHttpClient.enqueue(call, new PreUploadCallback(PreUploadClient.this, request));
            }
        });
    }

    /**
     * All the work runs in one handler task, and the order matters. startTime and requestId are
     * set before the body is built, because the image body reads requestId and the callback later
     * measures costTime from startTime.
     */
    public void sendRequest(final PreUploadListener listener) {
        handler.post(new Runnable() {
            public void run() {
                startTime = System.currentTimeMillis();
                UUID uuid = UUID.randomUUID();
                requestId = uuid.toString().replaceAll("-", "");
                // Stored on the instance because PreUploadCallback reaches the listener through
                // getListener.
                PreUploadClient.this.listener = listener;
                // A null file list is reported right away as 21001, with no network call.
                if (fileInfos == null) {
                    if (listener != null) {
                        PreUploadResult result = new PreUploadResult();
                        result.errCode = 21001;
                        result.sdkCode = 99999;
                        result.errMsg = "mFileUploadInfos is null";
                        result.certificate = null;
                        result.costTime = System.currentTimeMillis() - startTime;
                        result.retryCount = retryCount;
                        result.mimeType = mimeType;
                        PreUploadClient.this.listener.onResult(result);
                    }

                    startTime = 0L;
                } else {
                    // noCache makes OkHttp go to the server rather than answer from a cached
                    // response.
                    CacheControl cacheControl = (new CacheControl.Builder()).noCache().build();
                    Request.Builder builder = new Request.Builder();
                    String requestBody = null;
                    if (mimeType == UploadDef.MimeType.IMAGE) {
                        requestBody = buildImageBody();
                    } else if (mimeType == UploadDef.MimeType.VIDEO || mimeType == UploadDef.MimeType.AUDIO) {
                        requestBody = buildVodBody();
                    }

                    RequestBody body = RequestBody.create(jsonMediaType, requestBody);
                    builder.url(UploadUrlUtil.getPreuploadUrl(mimeType)).post(body).cacheControl(cacheControl);
                    Request request = builder.build();
                    logger.writeLog("debug", "MMSGU_PreUpload", "PreUploadClient", "sendRequest", "request:" + request, Thread.currentThread().getName());
                    // The OkHttp client is looked up per biz id at send time. A null client is
                    // reported as errCode 99999 without any retry.
                    httpClient = OkHttpCreator.getInstance().getOkHttpClient(bizId);
                    if (httpClient != null) {
                        enqueueRequest(request);
                    } else {
                        PreUploadResult result = new PreUploadResult();
                        result.errCode = 99999;
                        result.sdkCode = 99999;
                        result.errMsg = "okhttp create failed!";
                        result.certificate = null;
                        result.costTime = System.currentTimeMillis() - startTime;
                        result.retryCount = retryCount;
                        result.mimeType = mimeType;
                        if (PreUploadClient.this.listener != null) {
                            PreUploadClient.this.listener.onResult(result);
                        }

                        startTime = 0L;
                    }
                }
            }
        });
    }

    /**
     * Receives the final result of a pre-upload. Failures that are still being retried are not
     * delivered here.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public interface PreUploadListener {
        void onResult(PreUploadResult result);
    }

    /**
     * errCode tells which path produced the result and is 0 on success. sdkCode holds the HTTP
     * status or server code where there is one, otherwise 99999. certificate is non-null only on
     * success.
     */
    public static class PreUploadResult {
        public int errCode;
        public int sdkCode;
        public String errMsg;
        public int retryCount;
        public long costTime;
        public MimeTyped certificate;
        public UploadDef.MimeType mimeType;

        @Override
        @NonNull
        public String toString() {
            // The string includes only the two codes, the message and the certificate; retryCount,
            // costTime and mimeType are left out.
            String result = "PreUploadResult{errCode=" + errCode + ", sdkCode=" + sdkCode + ", errMsg='" + errMsg;
            if (certificate != null) {
                result += "\ncertificate: " + certificate;
            } else {
                result += "certificate: null";
            }

            return result;
        }
    }
}
