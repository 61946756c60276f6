/*
 * Runs one upload of a main file, and optionally an attach file, through UssUploader, with every
 * step and callback posted to a single handler from ThreadManager2. init stores the parameters,
 * options, handler and logger and must come first. startUpload then stores the callback and start
 * time and queues startFileUpload. That method fills UssUploader parameters from the service
 * certificate, may switch to a QUIC domain from remote configuration, and chooses slice or raw
 * upload. Listeners read the shared fields through the static accessors and report through
 * buildResult, and startAttachUpload runs the second upload the same way.
 */
package com.dalveren.mms.mmsgenericuploader.sdkmanager;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;
import com.dalveren.mms.mmsgenericuploader.uploader.InnerFileUploadResult;
import com.dalveren.mms.mmsgenericuploader.ussupload.FileUploadResult;
import com.dalveren.mms.mmsgenericuploader.ussupload.UssUploader;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointModelManager;
import com.dalveren.sz.endpoint.endpointservice.model.MMSUpload;
import com.dalveren.sz.endpoint.endpointservice.model.VodUpload;

import java.util.HashMap;

import okhttp3.Protocol;

public class UssUploadManager extends UploadManager {

    /**
     * Set by init. startUpload, startFileUpload, startAttachUpload and the listeners all post
     * their work to it, which keeps state changes on one thread.
     */
    public Handler handler;
    public UploadParams uploadParams;
    public UploadOption uploadOption;
    /**
     * Replaced on each start, so after startAttachUpload it refers to the attach uploader rather
     * than the main one.
     */
    public UssUploader uploader;
    /**
     * Assigned inside the posted task in startUpload, so it is null until that task runs.
     */
    public UploadCallback callback;

    public UploadLogger logger;

    /**
     * Set when startUpload's task runs. buildResult subtracts it from the current time to give the
     * cost in milliseconds.
     */
    public long startTime;

    /**
     * Listeners check this before reporting and drop the result when it is true.
     */
    public boolean canceled = false;

    /**
     * Static accessors let listeners reach the manager's fields through a manager reference.
     */
    public static Handler getHandler(UssUploadManager manager) {
        return manager.handler;
    }

    public static UploadCallback getCallback(UssUploadManager manager) {
        return manager.callback;
    }

    public static UploadParams getParams(UssUploadManager manager) {
        return manager.uploadParams;
    }

    public static boolean isCanceled(UssUploadManager manager) {
        return manager.canceled;
    }

    public static UploadLogger getLogger(UssUploadManager manager) {
        return manager.logger;
    }

    public static InnerFileUploadResult createResult(UssUploadManager manager, FileUploadResult fileUploadResult, FileUploadResult attachFileUploadResult, boolean isFileUpload) {
        return manager.buildResult(fileUploadResult, attachFileUploadResult, isFileUpload);
    }

    /**
     * Starts the attach upload on the given manager, passing along the main file's result for the
     * later combined report.
     */
    public static void uploadAttachFile(UssUploadManager manager, FileUploadResult fileUploadResult) {
        manager.startAttachUpload(fileUploadResult);
    }

    @Override
    public void init(UploadParams uploadParams, UploadOption uploadOption) {
        this.uploadParams = uploadParams;
        this.uploadOption = uploadOption;
        // The handler is taken here, so startUpload depends on init having been called first.
        this.handler = ThreadManager2.getInstance().getHandler();
        logger = UploadLogger.getInstance();
    }

    @Override
    public void startUpload(UploadCallback callback) {
        // Callback and start time are set on the handler thread so later steps read them there.
        // startFileUpload posts again, so the upload begins in a following handler message.
        handler.post(() -> {
            this.callback = callback;
            startTime = System.currentTimeMillis();
            startFileUpload();
        });
    }

    /**
     * Merges the stored UploadParams with the SDK result of the main file and, when given, the
     * attach file. fileUploadResult must be non-null, because its bucket, domain and codes are
     * read unconditionally.
     */
    public final InnerFileUploadResult buildResult(@NonNull FileUploadResult fileUploadResult, FileUploadResult attachFileUploadResult, boolean isFileUpload) {
        InnerFileUploadResult result = new InnerFileUploadResult();
        result.fileIndex = uploadParams.fileIndex;
        result.mimeType = uploadParams.mimeType;

        result.serviceId = uploadParams.serviceId;
        result.fileId = uploadParams.fileId;
        result.fileSize = uploadParams.fileSize;
        result.filePath = uploadParams.filePath;
        result.attachFilePath = uploadParams.attachFilePath;
        result.attachFileSize = uploadParams.attachFileSize;
        result.fileMd5 = uploadParams.fileMd5;
        result.attachFileMd5 = uploadParams.attachFileMd5;

        result.cost = System.currentTimeMillis() - startTime;

        result.bucket = fileUploadResult.bucket;

        // Image results are tagged v3, and video or audio results v2. Any other mime type leaves
        // storageApiVersion unset.
        if (result.mimeType == UploadDef.MimeType.IMAGE) {
            result.storageApiVersion = "v3";
        } else if (result.mimeType == UploadDef.MimeType.VIDEO || result.mimeType == UploadDef.MimeType.AUDIO) {
            result.storageApiVersion = "v2";
        }
        result.serviceIndex = uploadParams.serviceIndex;
        result.uploadDomain = fileUploadResult.uploadDomain;
        // protocol reflects whether a QUIC domain was chosen before upload. transport below comes
        // from the protocol the SDK result reports.
        if (fileUploadResult.quicDomain) {
            result.protocol = "quic";
        } else {
            result.protocol = "http";
        }

        // A null protocol in the result counts as http.
        if (fileUploadResult.protocol != null) {
            if (fileUploadResult.protocol == Protocol.QUIC) {
                result.transport = "quic";
            } else {
                result.transport = "http";
            }
        } else {
            result.transport = "http";
        }

        // 有attach时，以attach的协议和信息为准
        result.errMsg = "fileUploadMsg:" + fileUploadResult.errMsg;
        // An attach result overrides transport and errMsg, and a null attach protocol also yields
        // http.
        if (attachFileUploadResult != null) {
            if (attachFileUploadResult.protocol == Protocol.QUIC) {
                result.transport = "quic";
            } else {
                result.transport = "http";
            }
            result.errMsg = "attachFileUploadMsg:" + attachFileUploadResult.errMsg;
        }

        // The attach error code wins when present. Main code 0 with attach code 5 gives sdkCode 5,
        // so no play URLs are built and errMsg keeps the attach message.
        result.sdkCode = fileUploadResult.errCode;
        if (attachFileUploadResult != null) {
            result.sdkCode = attachFileUploadResult.errCode;
        }

        //只有成功时，才有fileUrl
        if (result.sdkCode == 0) {
            result.errMsg = "OK";
            //filePlayUrl
            result.filePlayUrl = buildFileUrl(result.mimeType, fileUploadResult.fileId, false);
            result.fileMd5 = uploadParams.fileMd5;
            // Attach id, play URL and MD5 are filled only for an attach report that has an attach
            // result.
            if (!isFileUpload && attachFileUploadResult != null) {
                result.attachFileId = uploadParams.attachFileId;
                result.attachFilePlayUrl = buildFileUrl(result.mimeType, attachFileUploadResult.fileId, true);
                result.attachFileMd5 = uploadParams.attachFileMd5;
            }
        }
        return result;
    }

    /**
     * Builds a play URL from the service certificate, whose class must match mimeType or the cast
     * fails. Images use the play domain and uploadParams.fileId, so the fileId argument is used
     * only for audio and video. For video with domain d, bucket b and fid x, the main file URL is
     * d/b/x.mp4 and an attach file gives d/b/x. Audio uses aac instead of mp4, and any other mime
     * type returns null.
     */
    public final String buildFileUrl(UploadDef.MimeType mimeType, String fileId, boolean isAttachFile) {
        String fileUrl = null;
        if (mimeType == UploadDef.MimeType.IMAGE) {
            //domain/fileId
            fileUrl = "{domain}/{fileId}"
                    .replace("{domain}", ((ImageServiceCertificate) uploadParams.serviceCertificate).getPlayDomain())
                    .replace("{fileId}", uploadParams.fileId);
        } else if (mimeType == UploadDef.MimeType.AUDIO || mimeType == UploadDef.MimeType.VIDEO) {
            VodServiceCertificate vodServiceCertificate = (VodServiceCertificate) uploadParams.serviceCertificate;
            //音视频 是 domain, bucket, fileId
            if (isAttachFile) {
                fileUrl = "{domain}/{bucket}/{fid}"
                        .replace("{domain}", vodServiceCertificate.getPlayDomain())
                        .replace("{bucket}", vodServiceCertificate.getBucket())
                        .replace("{fid}", fileId);
            } else {
                String format;
                if (mimeType == UploadDef.MimeType.VIDEO) {
                    format = "mp4";
                } else {
                    format = "aac";
                }
                fileUrl = "{domain}/{bucket}/{fid}.{suffix}"
                        .replace("{domain}", vodServiceCertificate.getPlayDomain())
                        .replace("{bucket}", vodServiceCertificate.getBucket())
                        .replace("{fid}", fileId)
                        .replace("{suffix}", format);
            }
        }
        return fileUrl;
    }

    /**
     * Uploads the attach file in 1 MiB slices, using its own id, path and size. It always takes
     * token, bucket and domain from a VodServiceCertificate, and reports through an
     * AttachUploadListener that holds the main file's result.
     */
    public final void startAttachUpload(FileUploadResult fileUploadResult) {
        handler.post(() -> {
            com.dalveren.mms.mmsgenericuploader.ussupload.UploadParams params
                    = new com.dalveren.mms.mmsgenericuploader.ussupload.UploadParams();
            params.biz = uploadParams.bizType;

            params.mimeType = uploadParams.mimeType;
            params.fileId = uploadParams.attachFileId;
            params.filePath = uploadParams.attachFilePath;
            params.fileSize = uploadParams.attachFileSize;
            params.attachFile = true;

            VodServiceCertificate vodServiceCertificate = (VodServiceCertificate) uploadParams.serviceCertificate;
            params.token = vodServiceCertificate.getToken();
            params.bucket = vodServiceCertificate.getBucket();

            params.uploadDomain = vodServiceCertificate.getUploadDomain();
            params.quicDomain = false;

            MMSUpload mmsUpload = EndpointModelManager.getInstance().getMMSImgData().mmsUpload;
            // The QUIC domain is used only when remote configuration lists the service with
            // protocol quic and a non-empty upload domain. Otherwise the certificate's upload
            // domain with quicDomain false stays.
            if (mmsUpload != null && mmsUpload.data != null
                    && mmsUpload.data.vodUpload != null
                    && mmsUpload.data.vodUpload.services != null && mmsUpload.data.vodUpload.services.containsKey("shopeeuss")) {
                VodUpload.CloudService cloudService = mmsUpload.data.vodUpload.services.get("shopeeuss");
                if (cloudService != null && "quic".equalsIgnoreCase(cloudService.protocol)
                        && !TextUtils.isEmpty(cloudService.upload_domain)) {
                    logger.writeLog("debug", "MMSGU_USSManager", "USSUploadManager", "uploadAttachFile", "use quic?=" + cloudService.protocol + ", service.upload_domain:" + cloudService.upload_domain, Thread.currentThread().getName());
                    params.uploadDomain = cloudService.upload_domain;
                    params.quicDomain = true;
                } else {
                    logger.writeLog("debug", "MMSGU_USSManager", "USSUploadManager", "uploadAttachFile", "use quic?= false", Thread.currentThread().getName());
                }
            }

            // 1024 * 1024 = 1048576 bytes per slice.
            params.sliceSize = 1024 * 1024;
            uploader = new UssUploader(params, uploadOption);
            uploader.startSliceUpload(new AttachUploadListener(this, fileUploadResult));
        });
    }

    public final void startFileUpload() {
        // Builds UssUploader parameters for the main file. For a mime type other than image, video
        // or audio, token, domain and bucket are left unset.
        handler.post(() -> {
            com.dalveren.mms.mmsgenericuploader.ussupload.UploadParams params
                    = new com.dalveren.mms.mmsgenericuploader.ussupload.UploadParams();

            params.biz = uploadParams.bizType;
            params.mimeType = uploadParams.mimeType;
            params.fileId = uploadParams.fileId;
            params.filePath = uploadParams.filePath;
            params.fileSize = uploadParams.fileSize;
            params.attachFile = false;

            if (uploadParams.mimeType == UploadDef.MimeType.IMAGE) {
                ImageServiceCertificate imageServiceCertificate = (ImageServiceCertificate) uploadParams.serviceCertificate;
                params.token = imageServiceCertificate.getToken();
                params.uploadDomain = imageServiceCertificate.getUploadDomain();
                params.quicDomain = false;//先默认是false， 后面如果没有命中，依然是false

                MMSUpload mmsUpload = EndpointModelManager.getInstance().getMMSImgData().mmsUpload;
                // For images, remote configuration only chooses the protocol. QUIC is taken only
                // when the certificate also has a non-empty QUIC upload domain.
                if (mmsUpload != null && mmsUpload.data != null
                        && mmsUpload.data.protocol != null && mmsUpload.data.protocol.containsKey("shopeeuss")) {
                    String protocol = mmsUpload.data.protocol.get("shopeeuss");
                    if ("quic".equalsIgnoreCase(protocol)) {
                        //保证quic有域名可用
                        if (!TextUtils.isEmpty(imageServiceCertificate.getQuicUploadDomain())) {
                            params.uploadDomain = imageServiceCertificate.getQuicUploadDomain();
                            params.quicDomain = true;
                        }
                    }
                }

                params.bucket = imageServiceCertificate.getBucket();
            } else if (uploadParams.mimeType == UploadDef.MimeType.VIDEO || uploadParams.mimeType == UploadDef.MimeType.AUDIO) {
                VodServiceCertificate vodServiceCertificate = (VodServiceCertificate) uploadParams.serviceCertificate;
                params.token = vodServiceCertificate.getToken();
                params.uploadDomain = vodServiceCertificate.getUploadDomain();
                params.quicDomain = false;//先默认是false， 后面如果没有命中，依然是false

                MMSUpload mmsUpload = EndpointModelManager.getInstance().getMMSImgData().mmsUpload;
                // Audio and video take the QUIC domain from remote configuration itself, under the
                // same protocol and non-empty domain checks as the attach upload.
                if (mmsUpload != null && mmsUpload.data != null
                        && mmsUpload.data.vodUpload != null
                        && mmsUpload.data.vodUpload.services != null && mmsUpload.data.vodUpload.services.containsKey("shopeeuss")) {
                    VodUpload.CloudService cloudService = mmsUpload.data.vodUpload.services.get("shopeeuss");
                    if (cloudService != null && "quic".equalsIgnoreCase(cloudService.protocol)
                            && !TextUtils.isEmpty(cloudService.upload_domain)) {

                        logger.writeLog("debug", "MMSGU_USSManager", "USSUploadManager", "uploadFile", "use quic?=" + cloudService.protocol + ",service.upload_domain:" + cloudService.upload_domain, Thread.currentThread().getName());

                        params.uploadDomain = cloudService.upload_domain;
                        params.quicDomain = true;
                    }
                }

                params.bucket = vodServiceCertificate.getBucket();
            }

            params.sliceSize = 1024 * 1024;
            logger.writeLog("debug", "MMSGU_USSManager", "USSUploadManager", "uploadFile", "ussUploadParams:" + params, Thread.currentThread().getName());
            uploader = new UssUploader(params, uploadOption);

            // files larger than one slice, and all audio/video, are uploaded in slices
            if (params.fileSize > params.sliceSize
                    || params.mimeType == UploadDef.MimeType.VIDEO
                    || params.mimeType == UploadDef.MimeType.AUDIO) {
                uploader.startSliceUpload(new UssCallbackForwarder(this));
            } else {
                uploader.startRawUpload(new DirectUploadListener(this));
            }
        });
    }

}
