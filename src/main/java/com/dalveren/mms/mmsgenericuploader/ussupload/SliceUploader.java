/*
 * Uploads a local file in fixed-size slices, with one POST per slice, and asks for a merge when
 * there is more than one slice. startUpload reads the file into SliceData objects (IMAGE first
 * fetches an upload id), gets an OkHttp client for the biz code and calls uploadSlice(0).
 * uploadSlice builds the request with buildHttpRequest and passes it to enqueueRequest, which
 * sends it with a SliceUploadCallback. An index past the last slice ends the run with a Done,
 * merge or failure result. The steps are posted to one Handler, so they run in order on its Looper
 * thread and change the fields there.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dalveren.mms.mmsgenericuploader.UploadDef.MimeType;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.okhttp.OkHttpCreator;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.UploadManager;
import com.dalveren.mms.mmsgenericuploader.signaling.MergeFileClient;
import com.dalveren.mms.mmsgenericuploader.signaling.UploadIdClient;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

public class SliceUploader {

    public final UploadParams uploadParams;
    public final UploadManager.UploadOption uploadConfig;
    /**
     * upload id used by the image slice upload
     */
    public String uploadId;
    /**
     * One entry per sliceSize chunk of the file, in file order, with the whole file held in
     * memory. It is null after a read failure and empty for an empty file.
     */
    public List<SliceData> slices;
    public final Handler handler;

    /**
     * Every call handed to OkHttp, added after enqueue and exposed through getCalls; nothing in
     * this class removes entries.
     */
    public final List<Call> calls;
    public UploadIdClient imageUploader;
    /**
     * Checked at the start of uploadSlice and enqueueRequest. Once true, no further slice is built
     * or sent, but calls already enqueued are not stopped here.
     */
    public boolean cancelled;
    /**
     * Running byte count, changed only through addUploadedBytes.
     */
    public long uploadedBytes;
    public final UploadLogger logger;
    public OkHttpClient httpClient;
    /**
     * Copied into every FileUploadResult; it stays null until setProtocol is called.
     */
    public Protocol protocol;
    
    public SliceUploader(UploadParams uploadParams, UploadManager.UploadOption uploadConfig) {
        this.uploadParams = uploadParams;
        this.uploadConfig = uploadConfig;
        
        // Every later step posts to this handler, which keeps all state changes on its thread.
        handler = ThreadManager2.getInstance().getHandler();
        calls = new ArrayList<>();
        cancelled = false;
        uploadedBytes = 0;
        logger = UploadLogger.getInstance();
    }

    /**
     * Static accessors take the uploader as a parameter, so code holding an instance can read and
     * change its state.
     */
    public static Handler getHandler(SliceUploader uploader) {
        return uploader.handler;
    }

    public static UploadLogger getLogger(SliceUploader uploader) {
        return uploader.logger;
    }

    public static List<Call> getCalls(SliceUploader uploader) {
        return uploader.calls;
    }

    /**
     * Goes through enqueueRequest, so the cancelled check still applies before a call is created.
     */
    public static void sendRequest(SliceUploader uploader, Request request, SliceData sliceData) {
        uploader.enqueueRequest(request, sliceData);
    }

    public static UssUploader.UploadCallback getCallback(SliceUploader uploader) {
        return uploader.callback;
    }

    /**
     * Stores and returns the protocol, so it appears in every result built after this.
     */
    public static Protocol setProtocol(SliceUploader uploader, Protocol protocol) {
        uploader.protocol = protocol;
        return protocol;
    }

    /**
     * Passing slices.size() ends the run with the single-slice Done or the merge path instead of
     * sending anything.
     */
    public static void requestSliceUpload(SliceUploader uploader, int sliceIndex) {
        uploader.uploadSlice(sliceIndex);
    }

    public static long getUploadedBytes(SliceUploader uploader) {
        return uploader.uploadedBytes;
    }

    /**
     * Adds and returns the new total: 2048 plus 2048 plus 904 gives 5000.
     */
    public static long addUploadedBytes(SliceUploader uploader, long bytes) {
        return uploader.uploadedBytes += bytes;
    }

    public static UploadParams getUploadParams(SliceUploader uploader) {
        return uploader.uploadParams;
    }

    public static UploadManager.UploadOption getUploadConfig(SliceUploader uploader) {
        return uploader.uploadConfig;
    }
    
    /**
     * Set inside the runnable posted by startUpload, so it is null until that runnable runs; every
     * result path checks it for null.
     */
    public UssUploader.UploadCallback callback;

    /**
     * Posts all setup to the handler and returns at once. IMAGE first requests an upload id, which
     * the v3 URL needs; AUDIO and VIDEO skip that step. Any other mime type matches neither
     * branch, so nothing is uploaded and no result arrives.
     */
    public void startUpload(UssUploader.UploadCallback callback) {
        handler.post(() -> {
            this.callback = callback;
            if (uploadParams.mimeType == MimeType.IMAGE) {
                imageUploader = new UploadIdClient(uploadParams, uploadConfig);
                imageUploader.requestUploadId((success, errCode, errMsg, uploadId) -> {
                    // The id result is posted back to the handler so that uploadId, slices and
                    // httpClient are set on the same thread as the later steps.
                    handler.post(() -> {
                        // A failed request or an empty id ends the run at GetUploadId, passing on
                        // the client's own code and message.
                        if (!success || TextUtils.isEmpty(uploadId)) {
                            FileUploadResult result = buildFileUploadResult(errCode, errMsg, null, USSDef.USSUploadStage.GetUploadId);
                            if (this.callback != null) {
                                this.callback.onResult(result);
                            }
                            return;
                        }

                        this.uploadId = uploadId;
                        buildSliceData();
                        // buildSliceData leaves slices null when reading the file fails. This path
                        // reports an UploadFailed result.
                        if (slices == null) {
                            FileUploadResult result = buildFileUploadResult(99999, "build slice data failed", null, USSDef.USSUploadStage.UploadFailed);
                            if (this.callback != null) {
                                this.callback.onResult(result);
                            }
                            return;
                        }
                        // The client is looked up per biz code; a null client ends the run before
                        // any slice is sent.
                        httpClient = OkHttpCreator.getInstance().getOkHttpClient(this.uploadParams.biz);
                        if (httpClient == null) {
                            FileUploadResult result = buildFileUploadResult(99999, "get http client failed", null, USSDef.USSUploadStage.UploadFailed);
                            if (this.callback != null) {
                                this.callback.onResult(result);
                            }
                            return;
                        }
                        uploadSlice(0);
                    });
                });
            } else if (uploadParams.mimeType == MimeType.AUDIO || uploadParams.mimeType == MimeType.VIDEO) {
                buildSliceData();
                // An empty file gives zero slices, so nothing is uploaded and no result is
                // reported. A read failure or a missing client reports UploadFailed.
                if (slices == null || slices.size() > 0) {
                    httpClient = OkHttpCreator.getInstance().getOkHttpClient(this.uploadParams.biz);
                    // One check covers both failures, and the message names the read failure first
                    // when both apply.
                    if (slices == null || httpClient == null) {
                        if (this.callback != null) {
                            this.callback.onResult(buildFileUploadResult(99999, slices == null ? "build slice data failed" : "get http client failed", null, USSDef.USSUploadStage.UploadFailed));
                        }
                        return;
                    }
                    uploadSlice(0);
                }
            }
        });
    }

    /**
     * Combines the given code, message, file id and stage with the domain, QUIC flag and bucket
     * from uploadParams and the last recorded protocol, then logs the result.
     */
    public FileUploadResult buildFileUploadResult(int errCode, String errMsg, String fileId, USSDef.USSUploadStage uploadStage) {
        FileUploadResult uploadResult = new FileUploadResult();
        uploadResult.errCode = errCode;
        uploadResult.errMsg = errMsg;
        uploadResult.protocol = protocol;
        uploadResult.stage = uploadStage;
        uploadResult.fileId = fileId;
        uploadResult.uploadDomain = uploadParams.uploadDomain;
        uploadResult.quicDomain = uploadParams.quicDomain;
        uploadResult.bucket = uploadParams.bucket;

        logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "buildFileUploadResult", "upload result:" + uploadResult, Thread.currentThread().getName());

        return uploadResult;
    }
    
    /**
     * Indexes 0 to size-1 send that slice, and any larger index finishes the run. With 3 slices,
     * uploadSlice(3) takes the merge path; with 1 slice, uploadSlice(1) reports Done with the fid
     * stored on slice 0 and no merge.
     */
    public final void uploadSlice(int sliceIndex) {
        handler.post(() -> {
            if (cancelled) {
                logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSliceSerialUpload", "try upload slice:" + sliceIndex + ", but upload has been canceled", Thread.currentThread().getName());
                return;
            }
            logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSliceSerialUpload" , "try upload slice:" + sliceIndex + ", total:" + slices.size(), Thread.currentThread().getName());
            if (sliceIndex > slices.size() - 1) {
                if (slices.size() == 1) {
                    // 不需要执行合并操作的分片结果回调
                    FileUploadResult result = buildFileUploadResult(0, "OK", slices.get(0).getFid(), USSDef.USSUploadStage.Done);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                    return;
                }

                // The merge carries the full slice list plus uploadId, token, biz code and attach
                // flag. uploadId is set only in the IMAGE path of startUpload, so other types pass
                // whatever the field holds, null by default.
                MergeFileClient.MergeParams mergeParams = new MergeFileClient.MergeParams();
                mergeParams.domain = uploadParams.uploadDomain;
                mergeParams.uploadId = uploadId;
                mergeParams.fileId = uploadParams.fileId;
                mergeParams.slices = slices;
                mergeParams.bucket = uploadParams.bucket;
                mergeParams.mimeType = uploadParams.mimeType;
                mergeParams.authorization = uploadParams.token;
                mergeParams.multipart = uploadParams.attachFile;
                mergeParams.bizCode = uploadParams.biz;
                MergeFileClient client = new MergeFileClient(mergeParams, uploadConfig);
                // The merge result is posted back to the handler. Code 0 gives Done with the
                // merged fid; any other code gives MergeFailed with no fid.
                client.mergeFile(mergeResult -> handler.post(() -> {
                    logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSliceSerialUpload" , "merge result:" + mergeResult, Thread.currentThread().getName());
                    
                    FileUploadResult uploadResult;
                    if (mergeResult.code == 0) {
                        uploadResult = buildFileUploadResult(mergeResult.code, mergeResult.message, mergeResult.fid, USSDef.USSUploadStage.Done);
                    } else {
                        uploadResult = buildFileUploadResult(mergeResult.code, mergeResult.message, null, USSDef.USSUploadStage.MergeFailed);
                    }

                    if (callback != null) {
                        callback.onResult(uploadResult);
                    }
                }));
                return;
            }

            SliceData sliceData = slices.get(sliceIndex);
            logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSliceSerialUpload" , "sliceData:" + sliceData.toString(), Thread.currentThread().getName());

            Request request = buildHttpRequest(sliceData);

            // A null request means building the body or the request threw. The run then ends as
            // UploadFailed and names the slice index.
            if (request == null) {
                FileUploadResult result = buildFileUploadResult(99999, "build request failed for slice index:" + sliceIndex, null, USSDef.USSUploadStage.UploadFailed);
                if (callback != null) {
                    callback.onResult(result);
                }
                return;
            }

            enqueueRequest(request, sliceData);
        });
    }

    /**
     * The work is posted again even when the caller is already on the handler, so the cancelled
     * check runs just before the call is created.
     */
    public final void enqueueRequest(Request request, SliceData sliceData) {
        handler.post(() -> {
            if (cancelled) {
                logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSendRequest", "send request but user cancel task, stop upload!", Thread.currentThread().getName());
                return;
            }

            // Relies on startUpload having set httpClient before the first uploadSlice; the call
            // order matters here.
            Call call = httpClient.newCall(request);
            // FirebasePerfOkHttpClient.enqueue wraps the call for Firebase Performance network
            // tracing and enqueues it. SliceUploadCallback receives this uploader, the slice and
            // the request.
            FirebasePerfOkHttpClient.enqueue(call, new SliceUploadCallback(this, sliceData, request));
            calls.add(call);




            logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "doSendRequest_onResponse", "send request and call list size + 1:" + calls.size(), Thread.currentThread().getName());
        });
    }

    /**
     * Chooses the Content-Type, URL and headers from the slice and uploadParams, then wraps the
     * slice in an HttpRequestBody sent with POST.
     */
    public final Request buildHttpRequest(SliceData sliceData) {
        String domain = uploadParams.uploadDomain;
        
        Request.Builder builder = new Request.Builder();
        
        String contentTypeValue = "";
        // Any upload with more than one slice is sent as application/octet-stream. A single slice
        // is image/jpeg for IMAGE or attach files, otherwise video/mp4 or audio/aac. Other
        // single-slice types get no header.
        if (slices.size() > 1) {
            contentTypeValue = "application/octet-stream";
        } else if (uploadParams.mimeType == MimeType.IMAGE || sliceData.isAttachFile()) {
            contentTypeValue = "image/jpeg";
        } else if (uploadParams.mimeType == MimeType.VIDEO) {
            contentTypeValue = "video/mp4";
        } else if (uploadParams.mimeType == MimeType.AUDIO) {
            contentTypeValue = "audio/aac";
        }
        
        if (!TextUtils.isEmpty(contentTypeValue)) {
            builder.addHeader("Content-Type", contentTypeValue);
        }
        
        // 视频和音频上传到 v2 upload 接口，其他类型分片上传到 v3 接口
        
        if (sliceData.getMimeType() ==  MimeType.VIDEO || sliceData.getMimeType() ==  MimeType.AUDIO) {
            // Example: domain D and bucket B give D/api/v2/upload/B. The file id goes into traceid
            // and X-Request-Id instead of the path.
            domain = "{domain}/api/v2/upload/{bucket}".replace("{domain}", domain).replace("{bucket}", uploadParams.bucket);
    
            builder.addHeader("Etag", sliceData.getETag());
            builder.addHeader("Authorization", uploadParams.token);
            // Content-Length matches HttpRequestBody.contentLength, which also returns the slice
            // size.
            builder.addHeader("Content-Length", sliceData.getSliceSize() + "");
            builder.addHeader("traceid", uploadParams.fileId);
            builder.addHeader("X-Request-Id", uploadParams.fileId);
            builder.url(domain);
        } else {
            // Example: domain D, bucket B, fileId F and uploadId U give D/api/v3/B/F?uploadId=U.
            // uploadId must be non-null here, because String.replace throws NullPointerException
            // on a null replacement.
            domain = "{domain}/api/v3/{bucket}/{fileId}?uploadId={uploadId}".replace("{domain}", domain)
                    .replace("{bucket}", uploadParams.bucket).replace("{fileId}", uploadParams.fileId).replace("{uploadId}", uploadId);
    
            builder.addHeader("Etag", sliceData.getETag());
            builder.addHeader("Authorization", uploadParams.token);
            builder.addHeader("Content-Length", sliceData.getSliceSize() + "");
            // X-Request-Id joins the fileId, the 0-based index and a literal 1, so fileId F with
            // index 2 gives F21. X-Slice-Index is 1-based, so index 2 sends 3.
            builder.addHeader("X-Request-Id", uploadParams.fileId + sliceData.getSliceIndex() + "1");
            builder.addHeader("X-Slice-Index", (sliceData.getSliceIndex() + 1) + "");
            builder.url(domain);
        }
        // Only the body, method and build steps are inside the try; an exception there is logged
        // and returns null.
        try {
            HttpRequestBody requestBody = new HttpRequestBody(sliceData, contentTypeValue);
            
            builder.method("POST", requestBody);
            
            Request request = builder.build();
            
            // keep the authorization token out of the log
            String headers = String.valueOf(request.headers());
            if (!TextUtils.isEmpty(uploadParams.token)) {
                headers = headers.replace(uploadParams.token, "***");
            }
            logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "buildHttpRequest", "request:" + request + ", headers:" + headers, Thread.currentThread().getName());
            
            return request;
        } catch (Exception e) {
            logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "buildHttpRequest", "build http request occurs exception:" + e, Thread.currentThread().getName());
            return null;
        }
    }
    
    /**
     * Reads the whole file as consecutive slices of sliceSize bytes, with the last one shorter.
     * Example: 2500 bytes with sliceSize 1000 give 3 slices of 1000, 1000 and 500. An empty file
     * gives an empty list. Any exception, including a missing file or a sliceSize of 0 (division
     * by zero), sets slices to null.
     */
    public final void buildSliceData() {
        RandomAccessFile randomAccessFile = null;
        try {
            File file = new File(uploadParams.filePath);
            randomAccessFile = new RandomAccessFile(file, "r");
            int sliceCount = (int) (randomAccessFile.length() / uploadParams.sliceSize);
            if (randomAccessFile.length() % uploadParams.sliceSize != 0) {
                sliceCount += 1;
            }
            long remainSize = randomAccessFile.length();
            slices = new ArrayList<>(sliceCount);
            for (int i = 0; i < sliceCount; i++) {
                byte[] data = null;
                // Each buffer holds sliceSize bytes or whatever remains, so the last buffer is
                // exactly the tail of the file.
                if (remainSize > uploadParams.sliceSize) {
                    data = new byte[uploadParams.sliceSize];
                } else {
                    data = new byte[(int) remainSize];
                }
                // One read per slice. The recorded slice size is the count this read returned, and
                // remainSize drops by the same amount.
                int readSize = randomAccessFile.read(data);
                SliceData sliceData = new SliceData(i);
                sliceData.setData(data);
                // ContentHasher.hash over the slice buffer becomes the Etag header in
                // buildHttpRequest.
                sliceData.setETag(ContentHasher.hash(data));
                sliceData.setSliceSize(readSize);
                sliceData.setSliceIndex(i);
                sliceData.setAttachFile(uploadParams.attachFile);
                sliceData.setMimeType(uploadParams.mimeType);
                slices.add(sliceData);
                remainSize -= readSize;
            }
            // The file is closed here on success and in the catch on failure.
            randomAccessFile.close();
        } catch (Exception e) {
            logger.writeLog("debug", "MMSGU_SliceUploader", "SliceUploader", "buildSliceData", "e:" + e, Thread.currentThread().getName());
            slices = null;
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
