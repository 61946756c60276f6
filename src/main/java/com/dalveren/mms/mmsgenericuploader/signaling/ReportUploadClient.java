/*
 * Builds and sends a report to a notify URL after a file upload, choosing an image body or a
 * video/audio body by the upload's MIME type. sendRequest and enqueue both post their work to one
 * handler taken from ThreadManager2, so building the request, picking the OkHttpClient by business
 * id and creating the Call all run on that handler's thread in posting order. sendRequest must run
 * before enqueue, because sendRequest is what assigns httpClient and callback. When no client can
 * be obtained, the failure goes straight to the ReportCallback as a ReportData; otherwise the
 * response is handled by a ReportUploadCallback that holds this client.
 */
package com.dalveren.mms.mmsgenericuploader.signaling;

import android.os.Handler;

import androidx.annotation.RestrictTo;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.okhttp.OkHttpCreator;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;
import com.dalveren.mms.mmsgenericuploader.uploader.InnerFileUploadResult;
import com.dalveren.mms.mmsgenericuploader.util.UploadConfigHolder;
import com.dalveren.mms.mmsgenericuploader.util.UploadUrlUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ReportUploadClient {
    /**
     * Content type for both report bodies, each of which is a JSON string built with Gson.
     */
    public final MediaType jsonMediaType =
            MediaType.parse("application/json; charset=utf-8");
    public final int bizId;
    public final InnerFileUploadResult uploadResult;
    /**
     * Set by sendRequest on the handler thread and may be null, in which case a client-creation
     * failure is not reported to anyone.
     */
    public ReportCallback callback;
    /**
     * Millisecond timestamp taken when sendRequest's posted work runs; it is 0 before that and
     * again after a client-creation failure, and it is the base for ReportData.cost.
     */
    public long startTime;
    public boolean cancelled;
    /**
     * Raised through incrementRetryCount; a failure report caps it at 2, so a count of 5 is
     * reported as 2.
     */
    public int retryCount;
    /**
     * Looked up by bizId inside sendRequest; enqueue dereferences it, so it stays null until
     * sendRequest's posted work has run.
     */
    public OkHttpClient httpClient;
    public final UploadLogger logger;
    /**
     * Holds the most recent Call created by enqueue; each enqueue replaces it.
     */
    public Call call;
    /**
     * Single handler that runs the sendRequest and enqueue work one after another.
     */
    public Handler handler;

    public ReportUploadClient(int bizId, InnerFileUploadResult fileInfo) {
        this.bizId = bizId;
        this.uploadResult = fileInfo;
        this.retryCount = 0;
        this.startTime = 0;
        logger = UploadLogger.getInstance();
        handler = ThreadManager2.getInstance().getHandler();
    }

    /**
     * Builds the JSON body for an image report: a "_header" map with a fresh request id and a
     * signature, plus the file's service id, id, play URL, size, MD5 and finish time. The request
     * id is a random UUID with its hyphens removed, leaving 32 hex characters, and the sign is
     * derived from that id together with the current Unix time in seconds and bizId. finish_time
     * is read separately, so it can be one second later than the time used for the sign.
     */
    public final String buildImageReportBody(int bizId, InnerFileUploadResult fileInfo) {
        Map<String, Object> requestBody = new HashMap<String, Object>();
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("version", 1);
        header.put("biz", bizId);
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        header.put("request_id", uuid);
        long unixTime = System.currentTimeMillis() / 1000;
        String sign = UploadUrlUtil.buildUploadId(unixTime, bizId, uuid);
        header.put("sign", sign);
        header.put("sdk_version", "1.0");

        header.put("os_type", 0);
        header.put("cpu_model", "");
        header.put("uid", UploadConfigHolder.getExpireTime());
        header.put("app_version", UploadConfigHolder.getAppKey());
        header.put("device_id", UploadConfigHolder.getAppSecret());
        header.put("os_version", UploadConfigHolder.getUserId());
        header.put("platform", 1);
        header.put("support_sdk", "");

        header.put("device_model", "");

        requestBody.put("_header", header);

        requestBody.put("service_id", fileInfo.serviceId);
        requestBody.put("img_id", fileInfo.fileId);
        requestBody.put("url", fileInfo.filePlayUrl);
        requestBody.put("fsize", fileInfo.fileSize);
        requestBody.put("finish_time", System.currentTimeMillis() / 1000);
        requestBody.put("md5", fileInfo.fileMd5);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeSpecialFloatingPointValues();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        // The body is serialized once for this log line and again for the return value.
        logger.writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient",
                "buildImageReportUploadBody", "request body:" + gson.toJson(requestBody),
                Thread.currentThread().getName());

        return gson.toJson(requestBody);
    }

    /**
     * Builds the JSON body for a video or audio report. The file id is sent under "vid" for video
     * or "mid" for audio and again as "extendid"; for any other MIME type neither "vid" nor "mid"
     * is added. The cover fields come from the attached file, and fileinfos carries zero for every
     * media metric, with mediatype 1 for video and 2 for everything else.
     */
    public final String buildVodReportBody(int bizId, InnerFileUploadResult fileInfo) {
        Map<String, Object> requestBody = new HashMap<String, Object>();

        if (fileInfo.mimeType == UploadDef.MimeType.VIDEO) {
            requestBody.put("vid", fileInfo.fileId);
        }
        if (fileInfo.mimeType == UploadDef.MimeType.AUDIO) {
            requestBody.put("mid", fileInfo.fileId);
        }
        requestBody.put("biz", bizId);
        requestBody.put("ver", 1);
        requestBody.put("serviceid", fileInfo.serviceId);
        requestBody.put("extendid", fileInfo.fileId);
        requestBody.put("fsize", fileInfo.fileSize);
        requestBody.put("md5", fileInfo.fileMd5);
        requestBody.put("videourl", fileInfo.filePlayUrl);
        requestBody.put("cover", fileInfo.attachFilePlayUrl);
        requestBody.put("cover_md5", fileInfo.attachFileMd5);
        requestBody.put("cover_fsize", fileInfo.attachFileSize);
        requestBody.put("code", fileInfo.sdkCode);
        Map<String, Object> fileInfos = new HashMap<String, Object>();
        fileInfos.put("width", 0);
        fileInfos.put("height", 0);
        fileInfos.put("duration", 0);
        fileInfos.put("fps", 0);
        fileInfos.put("vbitrate", 0);
        fileInfos.put("abitrate", 0);
        if (fileInfo.mimeType == UploadDef.MimeType.VIDEO) {
            fileInfos.put("mediatype", 1);
        } else {
            fileInfos.put("mediatype", 2);
        }
        requestBody.put("fileinfos", fileInfos);
        Map<String, Object> reportdata = new HashMap<String, Object>();
        // ostype is a string here, unlike the numeric os_type in the image header.
        reportdata.put("ostype", "0");
        requestBody.put("reportdata", reportdata);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeSpecialFloatingPointValues();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        // Serialized once and used for both the log line and the return value.
        String logStr = gson.toJson(requestBody);
        logger.writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "buildVodReportUploadBody", "request body:" + logStr,
                Thread.currentThread().getName());

        return logStr;
    }

    /**
     * Static accessors that read or change the fields of the client passed in.
     */
    public static boolean isCancelled(ReportUploadClient client) {
        return client.cancelled;
    }

    public static UploadLogger getLogger(ReportUploadClient client) {
        return client.logger;
    }

    /**
     * Raises the count that sendRequest caps at 2 when it reports a client-creation failure.
     */
    public static void incrementRetryCount(ReportUploadClient client) {
        client.retryCount++;
    }

    public static int getRetryCount(ReportUploadClient client) {
        return client.retryCount;
    }

    public static void enqueueRequest(ReportUploadClient client, Request request) {
        client.enqueue(request);
    }

    public static ReportCallback getCallback(ReportUploadClient client) {
        return client.callback;
    }

    public static InnerFileUploadResult getFileInfo(ReportUploadClient client) {
        return client.uploadResult;
    }

    public static long getStartTime(ReportUploadClient client) {
        return client.startTime;
    }

    public static void setStartTime(ReportUploadClient client, long startTime) {
        client.startTime = startTime;
    }

    /**
     * Posts to the handler the creation of a Call from httpClient and its asynchronous enqueue
     * through FirebasePerfOkHttpClient, which wraps OkHttp's enqueue with network performance
     * tracing; the response goes to a ReportUploadCallback built from this client and the same
     * request.
     */
    public final void enqueue(final Request request) {
        handler.post(() -> {
            call = httpClient.newCall(request);
            FirebasePerfOkHttpClient.enqueue(call, new ReportUploadCallback(ReportUploadClient.this, request));
        });
    }

    /**
     * Posts the whole report to the handler thread: it records the start time and callback, builds
     * the body for the MIME type and POSTs it to the notify URL for that type with no-cache
     * control. The OkHttpClient is looked up by bizId on every call; if one exists, the request
     * goes through enqueue, which posts again to the same handler, so the network call starts only
     * after this block returns.
     */
    public void sendRequest(ReportCallback callback) {
        handler.post(() -> {
            startTime = System.currentTimeMillis();
            this.callback = callback;
            // noCache makes OkHttp validate with the server instead of serving a stored response.
            CacheControl cacheControl = new CacheControl.Builder().noCache().build();
            Request.Builder builder = new Request.Builder();
            String requestBody = null;
            if (uploadResult.mimeType == UploadDef.MimeType.IMAGE) {

                requestBody = buildImageReportBody(bizId, uploadResult);

            } else if (uploadResult.mimeType == UploadDef.MimeType.VIDEO ||
                    uploadResult.mimeType == UploadDef.MimeType.AUDIO) {

                requestBody = buildVodReportBody(bizId, uploadResult);

            }
            builder.url(UploadUrlUtil.getNotifyUrl(uploadResult.mimeType))
                    .post(RequestBody.create(jsonMediaType, requestBody))
                    .cacheControl(cacheControl);
            Request request = builder.build();
            logger.writeLog("debug", "MMSGU_ReportUpload", "ReportUploadClient", "sendRequest",
                    "report upload request:" + request, Thread.currentThread().getName());

            //create okhttpclient
            httpClient = OkHttpCreator.getInstance().getOkHttpClient(bizId);
            if (httpClient != null) {
                enqueue(request);
            } else {
                // Without a client the failure is reported at once, with the fixed code 99999 for
                // both the report code and the storage code.
                if (this.callback != null) {
                    ReportData reportData = new ReportData();
                    reportData.serviceId = this.uploadResult.serviceId;
                    reportData.extendId = this.uploadResult.fileId;
                    reportData.mimeType = this.uploadResult.mimeType;
                    reportData.reportCode = 99999;
                    reportData.storageCode = 99999;
                    reportData.errMsg = "ok http create failed!";
                    // Cost is taken before startTime is cleared below, so it measures from the
                    // start of this posted work.
                    reportData.cost = System.currentTimeMillis() - startTime;
                    reportData.retryCount = Math.min(retryCount, 2);
                    this.callback.onReport(reportData);
                }
                // Puts startTime back to its not-started value.
                startTime = 0;
            }
        });
    }

    /**
     * Limited to use inside the library; it receives the report outcome as a ReportData.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public interface ReportCallback {
        void onReport(ReportData reportData);
    }

    /**
     * Outcome of a report; sendRequest fills one with code 99999 and the message "ok http create
     * failed!" when no client is available.
     */
    public static class ReportData {
        public UploadDef.MimeType mimeType; //图片/视频/音频
        public int reportCode;   //上报接口错误码
        public int storageCode;   //云存储返回错误码
        public String errMsg;//错误信息
        public long cost;  //上报耗时
        public int retryCount;   //上报重试次数
        public String extendId;//拓展字段
        public String serviceId;//业务网关
    }


}
