/*
 * Validates one upload request at a time, gets upload certificates either from a local cache or
 * from a network pre-upload, and hands the prepared files to an UploadDispatcher. init must
 * succeed first, because upload refuses to run while handler is null. The per-upload state
 * (fileInfos, uploadId, the two flags and the callback wrapper) is changed inside runnables posted
 * to that handler, so those steps run one after another on its thread. Along the way it serialises
 * Wire report events and passes them to the caller through onDataReceived with numeric event ids.
 * The wrapped callback's onCompleted emits the end event and clears the in-progress flag.
 */
package com.dalveren.mms.mmsgenericuploader.uploader;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.UploadDef.FingerprintHitStatus;
import com.dalveren.mms.mmsgenericuploader.FileInfo;
import com.dalveren.mms.mmsgenericuploader.FileInfos;
import com.dalveren.mms.mmsgenericuploader.FileUploadResult;
import com.dalveren.mms.mmsgenericuploader.InitResult;
import com.dalveren.mms.mmsgenericuploader.OkHttpHolder;
import com.dalveren.mms.mmsgenericuploader.UploadCallback;
import com.dalveren.mms.mmsgenericuploader.UploadResult;
import com.dalveren.mms.mmsgenericuploader.Uploader;
import com.dalveren.mms.mmsgenericuploader.UserInfo2;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.model.AdditionalCertificateBean;
import com.dalveren.mms.mmsgenericuploader.model.FileUploadInfo;
import com.dalveren.mms.mmsgenericuploader.model.MimeTyped;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageCertificate;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageFingerprintInfo;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodFingerprintInfo;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.okhttp.OkHttpCreator;
import com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event.MMSGenericUploadEndEvent;
import com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event.MMSGenericUploadEventCommon;
import com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event.MMSGenericUploadInitEvent;
import com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event.MMSGenericUploadPreUploadEvent;
import com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event.MMSGetTokenEvent;
import com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event.MMSImgPreuploadEvent;
import com.dalveren.mms.mmsgenericuploader.signaling.PreUploadClient;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;
import com.dalveren.mms.mmsgenericuploader.util.FileOperationUtils;
import com.dalveren.mms.mmsgenericuploader.util.UploadConfigHolder;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Uploader implementation whose public fields and static accessors let other code read and change
 * the per-upload state; one instance carries one upload at a time, guarded by uploadInProgress.
 */
public class GenericUploaderImpl extends Uploader {
    /**
     * Shared logger from UploadLogger.getInstance(); upload also hands it the current wrapped
     * callback through setFileUploadCallback.
     */
    @NonNull
    public final UploadLogger logger;
    /**
     * Application context kept from init; used to read and write the cached additional
     * certificates and passed to the dispatcher.
     */
    public Context context;
    /**
     * Business id from init; it selects the OkHttp client slot and must fall in (4000,4999] for
     * images or (100,1999] for video and audio.
     */
    public int bizId;
    /**
     * Null until init succeeds, which is how upload detects an uninitialised instance; state
     * changes and wrapped callbacks are posted here, so they run one after another on the
     * handler's Looper thread.
     */
    public Handler handler;
    /**
     * Pre-upload client of the current attempt, created only when no usable cached certificate
     * exists.
     */
    public PreUploadClient preUploader;
    /**
     * Listener handed to preUploader; it re-posts the result onto handler before touching any
     * upload state.
     */
    public PreUploadClient.PreUploadListener preUploadCallback;
    /**
     * Per-upload file list built by checkUploadRequest, then filled with md5, size, ids and
     * certificates before it is passed to UploadDispatcher.
     */
    public List<FileUploadInfo> fileInfos;
    /**
     * Wrapper built by wrapCallback around the client's callback; internal reporting goes through
     * it rather than straight to the client, except for the two early rejections in upload.
     */
    public UploadCallback uploadCallback;
    /**
     * Dispatcher that performs the transfer once every file has an id and certificates.
     */
    public UploadDispatcher uploadTask;
    /**
     * Request of the current upload; its request-level mimeType drives the report file type and
     * the cache lookup.
     */
    public FileInfos uploadRequest;
    /**
     * Cleared by init and by the wrapped onCompleted; when true, onCompleted skips the end event.
     */
    public boolean resultReported;
    /**
     * 32 hex characters from a random UUID with dashes removed, regenerated per upload and stamped
     * into every report and into each FileUploadInfo extra param.
     */
    public String uploadId;
    /**
     * Wall-clock start of the current upload; the init-event cost and the end-event total_cost are
     * measured from it.
     */
    public long startTimeMillis;
    /**
     * Set when an upload is accepted and cleared only by the wrapped onCompleted, so another
     * upload is rejected with 11001 until the first reports completion.
     */
    public boolean uploadInProgress;
    /**
     * Restricted to the library; takes the shared logger so logger is non-null from construction.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public GenericUploaderImpl() {
        this.logger = UploadLogger.getInstance();
    }

    /**
     * Stores context and resets resultReported before validation, so both happen even if
     * validation fails; on failure it returns early and leaves handler as it was, so a
     * never-initialised instance still rejects upload with 11002.
     */
    @Override
    public InitResult init(Context context, UserInfo2 userInfo, OkHttpHolder okHttpHolder) {
        this.context = context;
        resultReported = false;
        InitResult initResult = this.checkUserInfo(userInfo);
        if (!initResult.success) {
            return initResult;
        }
        // Runs only after validation, so invalid user info never reaches the shared upload config.
        UploadConfigHolder.setUploadConfig(userInfo);
        bizId = userInfo.biz;
        // A caller-supplied OkHttp client is registered under this biz; with no holder or no
        // client nothing is registered here.
        if (okHttpHolder != null && okHttpHolder.client != null) {
            OkHttpCreator.getInstance().setOkHttpClient(bizId, okHttpHolder.client);
        }
        // Assigning handler last is what marks the instance as initialised for upload.
        handler = ThreadManager2.getInstance().getHandler();
        return initResult;
    }

    /**
     * Rejects at once with 11002 when init has not succeeded; otherwise everything, including the
     * busy check, runs in a runnable posted to handler, so the caller's thread returns immediately
     * and the outcome arrives through the callback.
     */
    @Override
    public void upload(FileInfos request, UploadCallback clientCallback) {
        if (null == handler) {
            UploadResult uploadResult = new UploadResult();
            uploadResult.retCode = 11002;
            uploadResult.errMsg = "Please init sdk firstly!";
            // The client callback is called directly here, on the caller's thread, because no
            // wrapper exists yet.
            if (clientCallback != null) {
                clientCallback.onCompleted(uploadResult);
            }
            return;
        }
        handler.post(() -> {
            // Checking the flag inside the posted runnable orders it against the wrapped
            // onCompleted that clears it, so two overlapping calls cannot both pass. The rejection
            // goes straight to clientCallback so the running upload's wrapper, id and flags stay
            // untouched.
            if (uploadInProgress) {
                UploadResult uploadResult = new UploadResult();
                uploadResult.retCode = 11001;
                uploadResult.errMsg = "File is uploading, please retry after upload complete!";
                if (clientCallback != null) {
                    clientCallback.onCompleted(uploadResult);
                }
            } else {
                // Start time, id and flag are set before validation because checkUploadRequest
                // copies uploadId into each FileUploadInfo and reportInitEvent measures cost from
                // startTimeMillis.
                startTimeMillis = System.currentTimeMillis();
                uploadId = UUID.randomUUID().toString().replaceAll("-", "");
                uploadInProgress = true;
                uploadRequest = request;
                // The new wrapper replaces uploadCallback for this upload; from here every report,
                // including the init event, is queued through it to the client.
                wrapCallback(clientCallback);
                logger.setFileUploadCallback(uploadCallback);
                InitResult initResult = checkUploadRequest(request);
                // The init event is reported for success and failure alike, before any branching.
                reportInitEvent(initResult,  uploadId);
                logger.writeLog("debug",
                    "MMSGU_Impl",
                    "GenericUploaderImpl",
                    "upload",
                    "fileInfo check result:" + initResult,
                    Thread.currentThread().getName());
                if (initResult.success) {
                    // md5 and sizes must be filled before certificates are used, because
                    // fingerprint matching in applyCertificate and in both report methods compares
                    // each file's md5.
                    fillFileMd5AndSize();
                    // Looks up cached ids for this biz, sized by fileCount and the request-level
                    // mimeType; a null result or a failed fill falls through to a network
                    // pre-upload.
                    List<AdditionalCertificateBean> certificateBeans =
                        FileOperationUtils.getAdditionalCertificate(this.bizId,
                            context,
                            uploadRequest.fileCount,
                            uploadRequest.mimeType);
                    // Cache path: both the older and the generic pre-upload events are reported as
                    // cache use, then the dispatcher starts without any network request.
                    if (certificateBeans != null && this.fillWithAdditionalCertificates(
                        certificateBeans)) {
                        this.reportPreuploadResult(true, uploadRequest.mimeType, null);

                        // A result with only mimeType set gives reportPreUploadEvent the file
                        // type; its cache branch reads nothing else from it.
                        PreUploadClient.PreUploadResult cacheFake = new PreUploadClient.PreUploadResult();
                        cacheFake.mimeType = uploadRequest.mimeType;
                        reportPreUploadEvent(true, uploadId, cacheFake);
                        uploadTask = new UploadDispatcher(fileInfos, context, bizId, uploadCallback);
                        uploadTask.startUpload();
                        return;
                    }
                    // Reached when the cache returned null or could not cover every file.
                    logger.writeLog("debug",
                        "MMSGU_Impl",
                        "GenericUploaderImpl",
                        "upload",
                        "get cache certificate failed! Still need preupload!",
                        Thread.currentThread().getName());
                    // The pre-upload client receives the prepared fileInfos, whose md5 values were
                    // filled above.
                    preUploader = new PreUploadClient(bizId, uploadRequest.mimeType, fileInfos);
                    // The pre-upload result may arrive on another thread, so the listener only
                    // re-posts to handler, where the rest of the upload state is changed.
                    preUploadCallback = preUploadResult -> {
                        handler.post(() -> {
                            logger.writeLog("debug",
                                "MMSGU_Impl",
                                "GenericUploaderImpl",
                                "upload",
                                "preUploadResult:" + String.valueOf(preUploadResult),
                                Thread.currentThread().getName());
                            reportPreuploadResult(false,
                                uploadRequest.mimeType,
                                preUploadResult);
                            reportPreUploadEvent(false, uploadId, preUploadResult);
                            // Both the server errCode and the sdkCode must be 0 to continue; any
                            // other pair ends the upload without retry.
                            if (preUploadResult.errCode == 0 && preUploadResult.sdkCode == 0) {
                                applyCertificate(preUploadResult.certificate);
                                uploadTask = new UploadDispatcher(fileInfos, context, bizId, uploadCallback);
                                uploadTask.startUpload();
                            } else {
                                // 上传初始化失败，不重试 回调上传失败
                                UploadResult uploadResult = buildUploadResult(preUploadResult);

                                // The failure goes through the wrapper, so onCompleted still emits
                                // the end event and clears uploadInProgress.
                                if (uploadCallback != null) {
                                    uploadCallback.onCompleted(uploadResult);
                                }
                            }
                        });
                    };
                    preUploader.sendRequest(preUploadCallback);
                } else {
                    // Validation failure: the wrapper's onCompleted reports the end and frees the
                    // instance; mimeType stays null when the request itself was null.
                    UploadResult uploadResult = new UploadResult();
                    uploadResult.retCode = initResult.errCode;
                    uploadResult.errMsg = initResult.errMsg;
                    uploadResult.mimeType = uploadRequest != null ? uploadRequest.mimeType : null;
                    if (uploadCallback != null) {
                        uploadCallback.onCompleted(uploadResult);
                    }
                }
            }
        });
    }

    /**
     * 构建预上传失败的返回结果
     */
    private UploadResult buildUploadResult(PreUploadClient.PreUploadResult preUploadResult) {
        // Builds one InnerFileUploadResult per prepared file, copying paths and mime type and,
        // when a result exists, its sdkCode and errMsg; with a null preUploadResult, retCode and
        // errMsg keep whatever UploadResult initialises them to.
        UploadResult uploadResult = new UploadResult();
        // uploadResults is set to a fresh list in every case, so callers get an empty list when
        // fileInfos is null.
        uploadResult.uploadResults = new ArrayList<>();
        if (preUploadResult != null) {
            // 预上传失败， 错误信息存入预上传出错信息
            uploadResult.retCode = preUploadResult.errCode;
            uploadResult.errMsg = preUploadResult.errMsg;
        }
        if (fileInfos != null) {
            for (int i = 0; i < fileInfos.size(); i++) {
                FileUploadResult fileUploadResult = new InnerFileUploadResult();

                fileUploadResult.filePath = fileInfos.get(i).getFilePath();
                fileUploadResult.attachFilePath = fileInfos.get(i).getAttachFilePath();
                fileUploadResult.mimeType = fileInfos.get(i).getMimeType();

                if (preUploadResult != null) {
                    fileUploadResult.sdkCode = preUploadResult.sdkCode;
                    fileUploadResult.errMsg = preUploadResult.errMsg;
                }

                ((List<FileUploadResult>) uploadResult.uploadResults).add(fileUploadResult);

                // The overall mimeType is overwritten by each file in turn, so the last file's
                // type is kept; with no files it stays unset.
                uploadResult.mimeType = fileUploadResult.mimeType;
            }
        }
        return uploadResult;
    }

    /**
     * Validates the request and, on success, builds fileInfos with one FileUploadInfo per file;
     * returns errCode 0 on success, 11002 for a biz outside the range of the first file's type,
     * and 11001 for the other failures.
     */
    private InitResult checkUploadRequest(FileInfos request) {
        InitResult initResult = new InitResult();
        initResult.success = false;
        initResult.errCode = 11001;
        // A null request or a null list fails before anything else is checked.
        if (request != null && request.fileInfos != null) {
            Iterator<FileInfo> fileInfoIterator = request.fileInfos.iterator();

            FileInfo file;
            // First pass: the loop only checks that no entry is null; the real checks run once the
            // iterator is exhausted.
            while(true) {
                if (!fileInfoIterator.hasNext()) {
                    // fileCount must be positive and equal the list size. Example: fileCount 2
                    // with three entries fails here, and fileCount 0 with an empty list also
                    // fails.
                    if (request.fileCount > 0 && request.fileInfos.size() > 0 && request.fileCount == request.fileInfos.size()) {
                        // fileInfos is rebuilt for this request and set back to null on each
                        // failure below.
                        this.fileInfos = new ArrayList(request.fileCount);
                        // The first file's mimeType decides the rules for the whole request; the
                        // request-level mimeType is not consulted here.
                        UploadDef.MimeType mimeType = request.fileInfos.get(0).mimeType;
                        FileUploadInfo fileUploadInfo;
                        if (mimeType == UploadDef.MimeType.IMAGE) {
                            // Open at the lower end: biz 4000 is rejected, 4001 and 4999 are
                            // accepted, 5000 is rejected.
                            if (this.bizId <= 4000 || this.bizId > 4999) {
                                initResult.errCode = 11002;
                                initResult.errMsg =
                                 "UserInfo: biz invalid! Image biz should belong to (4000,4999].";
                                this.fileInfos = null;
                                return initResult;
                            }

                            // Each image file must be non-null, share the first file's type, have
                            // a non-empty path naming a regular file, and carry no attachment; the
                            // first offending file ends validation.
                            for (int i = 0; i < request.fileInfos.size(); i++) {
                                file = request.fileInfos.get(i);
                                if (file == null) {
                                    initResult.errMsg = "FileInfos: FileInfo[] should not contains null object!";
                                    this.fileInfos = null;
                                    return initResult;
                                }

                                if (file.mimeType != mimeType) {
                                    initResult.errMsg = "FileInfos: All mimeType should be same! Just support upload one kind of file on once upload!";
                                    this.fileInfos = null;
                                    return initResult;
                                }

                                if (TextUtils.isEmpty(file.filePath)) {
                                    initResult.errMsg = "FileInfos: file path can't be empty!";
                                    this.fileInfos = null;
                                    return initResult;
                                }

                                File f = new File(file.filePath);
                                // Only an existing regular file passes; a directory or a missing
                                // path fails.
                                if (!f.isFile() || !f.exists() || f.isDirectory()) {
                                    initResult.errMsg = "FileInfos:" + file.filePath + " can not be read!";
                                    this.fileInfos = null;
                                    return initResult;
                                }

                                List<String> attachFiles = file.attachFilePaths;
                                if (attachFiles != null && attachFiles.size() > 0) {
                                    initResult.errMsg = "FileInfos: if file type is image, it should not exist attachFilePath";
                                    this.fileInfos = null;
                                    return initResult;
                                }

                                fileUploadInfo = new FileUploadInfo();
                                fileUploadInfo.setFilePath(file.filePath);
                                fileUploadInfo.setMimeType(file.mimeType);
                                // Each entry carries uploadId as its extra param, which is why
                                // upload sets uploadId before calling this.
                                fileUploadInfo.setExtraParam(uploadId);
                                this.fileInfos.add(fileUploadInfo);
                            }
                        } else if (mimeType == UploadDef.MimeType.VIDEO || mimeType == UploadDef.MimeType.AUDIO) {
                            // Video and audio use the range (100,1999]: 100 is rejected, 101 and
                            // 1999 are accepted.
                            if (this.bizId <= 100 || this.bizId > 1999) {
                                initResult.errCode = 11002;
                                initResult.errMsg =
                                    "UserInfo: biz invalid! Image biz should belong to (100,1999].";
                                this.fileInfos = null;
                                return initResult;
                            }

                            // Video and audio allow exactly one file per upload; the count was
                            // already checked to be positive.
                            if (request.fileInfos.size() > 1) {
                                initResult.errMsg = "FileInfos: just upload one video/audio file on once upload!";
                                this.fileInfos = null;
                                return initResult;
                            }

                            file = request.fileInfos.get(0);
                            if (file == null) {
                                initResult.errMsg = "FileInfos: FileInfo[] should not contains null object!";
                                this.fileInfos = null;
                                return initResult;
                            }

                            if (TextUtils.isEmpty(file.filePath)) {
                                initResult.errMsg = "FileInfos: file path can't be empty!";
                                this.fileInfos = null;
                                return initResult;
                            }

                            File f = new File(file.filePath);
                            if (!f.isFile() || !f.exists() || f.isDirectory()) {
                                initResult.errMsg = "FileInfos:" + file.filePath + " can not be read!";
                                this.fileInfos = null;
                                return initResult;
                            }

                            fileUploadInfo = new FileUploadInfo();
                            fileUploadInfo.setFilePath(file.filePath);
                            fileUploadInfo.setMimeType(file.mimeType);
                            fileUploadInfo.setExtraParam(uploadId);
                            // Only the first attachment path is considered, and only when it is
                            // non-empty; an empty first path is ignored and later paths are not
                            // read.
                            List<String> attachFiles = file.attachFilePaths;
                            if (attachFiles != null && attachFiles.size() > 0) {
                                String attachFilePath = file.attachFilePaths.get(0);
                                if (!TextUtils.isEmpty(attachFilePath)) {
                                    File attach = new File(attachFilePath);
                                    if (!attach.isFile() || !attach.exists()) {
                                        initResult.errMsg = "FileInfos:" + file.attachFilePaths + " can not be read!";
                                        this.fileInfos = null;
                                        return initResult;
                                    }

                                    fileUploadInfo.setAttachFilePath(attachFilePath);
                                }
                            }

                            this.fileInfos.add(fileUploadInfo);
                        } else {
                            // Any other type, including null, is rejected.
                            initResult.errMsg = "FileInfos: mime type is null, please check it!";
                            this.fileInfos = null;
                            return initResult;
                        }

                        // Reached only when every file passed the checks for its type.
                        initResult.success = true;
                        initResult.errCode = 0;
                        initResult.errMsg = "";
                        return initResult;
                    }

                    initResult.errMsg = "FileInfos: fileCount and mFileInfos.length should be same and greater 0";
                    return initResult;
                }

                // Any null entry fails immediately, before counts or types are looked at.
                file = fileInfoIterator.next();
                if (file == null) {
                    initResult.errMsg = "FileInfos: exist fileInfo is null";
                    return initResult;
                }
            }
        } else {
            initResult.errMsg = "FileInfos: mFileInfos object can't be null";
            return initResult;
        }
    }

    /**
     * Checks in order that userInfo exists, appVersion is non-empty, uid is positive and biz lies
     * in a supported range; every failure uses errCode 11002 and the first failing check sets the
     * message.
     */
    private InitResult checkUserInfo(UserInfo2 userInfo) {
        InitResult initResult = new InitResult();
        initResult.success = false;
        initResult.errCode = 11002;
        if (userInfo == null) {
            initResult.errMsg = "UserInfo: userInfo is null!";
            return initResult;
        } else if (TextUtils.isEmpty(userInfo.appVersion)) {
            initResult.errMsg = "UserInfo: appVersion is required!";
            return initResult;
        } else if (userInfo.uid <= 0L) {
            initResult.errMsg = "UserInfo: uid is invalid!";
            return initResult;
        } else if ((userInfo.biz <= 4000 || userInfo.biz > 4999) &&
            (userInfo.biz <= 100 || userInfo.biz > 1999)) {
            // A biz passes if it lies in either (4000,4999] or (100,1999]. Example: 2000 and 4000
            // fail, 1999 and 4001 pass. Which range fits the file type is checked later in
            // checkUploadRequest.
            initResult.errCode = 11002;
            initResult.errMsg = "UserInfo: biz is invalid, please check it!";
            this.fileInfos = null;
            return initResult;
        } else {
            initResult.success = true;
            initResult.errCode = 0;
            initResult.errMsg = "";
            return initResult;
        }
    }

    /**
     * Builds the generic end event and queues it as event 90015 through the wrapper; since the
     * wrapper posts to handler, when this runs inside the wrapped onCompleted the client receives
     * onCompleted before this event.
     */
    private void reportUploadEnd(String uploadId, UploadResult uploadResult) {

        MMSGenericUploadEventCommon.Builder commonBuilder = new MMSGenericUploadEventCommon.Builder();
        // action_id carries the result's retCode, while err_code stays 0 and the step cost is 0;
        // only total_cost measures time.
        commonBuilder.action_id = uploadResult.retCode;
        // File types are coded VIDEO 1, AUDIO 2, IMAGE 3 and anything else 0, the same mapping the
        // init and pre-upload events use.
        if (uploadResult.mimeType == UploadDef.MimeType.VIDEO) {
            commonBuilder.file_type = 1;
        } else if (uploadResult.mimeType == UploadDef.MimeType.AUDIO) {
            commonBuilder.file_type = 2;
        } else if (uploadResult.mimeType == UploadDef.MimeType.IMAGE) {
            commonBuilder.file_type = 3;
        } else {
            commonBuilder.file_type = 0;
        }
        commonBuilder.cost = 0;
        commonBuilder.err_code = 0;
        commonBuilder.err_msg = uploadResult.errMsg;
        commonBuilder.upload_id = uploadId;

        MMSGenericUploadEndEvent.Builder builder = new MMSGenericUploadEndEvent.Builder();
        builder.common = commonBuilder.build();
        // Milliseconds since upload accepted the request, narrowed to int.
        builder.total_cost = (int)(System.currentTimeMillis() - startTimeMillis);

        Message message = builder.build();
        logger.writeLog("debug", "MMSGU_Impl", 
            "GenericUploaderImpl",
            "mFileUploadCallback = " + uploadCallback + "reportMMSGenericUploadEndEvent:",
            message.toString(),
            Thread.currentThread().getName());
        // Wire serialises the event to bytes, which the wrapper forwards as they are; with no
        // wrapper nothing is sent.
        byte[] eventBody = message.toByteArray();
        if (uploadCallback != null) {
            uploadCallback.onDataReceived(90015, 0, eventBody);
        }
    }

    /**
     * Sends the validation outcome as event 90011: action_id is the init errCode (0 on success)
     * and err_code is 0 on success or 99999 on failure.
     */
    private void reportInitEvent(InitResult initResult, String uploadId){
        MMSGenericUploadEventCommon.Builder commonBuilder = new MMSGenericUploadEventCommon.Builder();
        commonBuilder.action_id = initResult.errCode;
        // Measured after checkUploadRequest has run, so it covers the validation time.
        commonBuilder.cost = (int) (System.currentTimeMillis() - startTimeMillis);
        if (initResult.success) {
            commonBuilder.err_code = 0;
        } else {
            commonBuilder.err_code = 99999;

        }
        // The file type comes from the request-level mimeType and is 0 when the request was null.
        if (uploadRequest != null) {
            if (uploadRequest.mimeType == UploadDef.MimeType.VIDEO) {
                commonBuilder.file_type = 1;
            } else if (uploadRequest.mimeType == UploadDef.MimeType.AUDIO) {
                commonBuilder.file_type = 2;
            } else if (uploadRequest.mimeType == UploadDef.MimeType.IMAGE) {
                commonBuilder.file_type = 3;
            } else {
                commonBuilder.file_type = 0;
            }
        } else {
            commonBuilder.file_type = 0;
        }
        commonBuilder.err_msg = initResult.errMsg;
        commonBuilder.upload_id = uploadId;

        MMSGenericUploadInitEvent.Builder builder = new MMSGenericUploadInitEvent.Builder();
        builder.common = commonBuilder.build();
        Message message = builder.build();
        logger.writeLog("debug", "MMSGU_Impl", 
            "GenericUploaderImpl",
            "mFileUploadCallback = " + uploadCallback + "reportMMSGenericUploadInitEvent:",
            message.toString(),
            Thread.currentThread().getName());
        byte[] eventBody = message.toByteArray();
        if (uploadCallback != null) {
            uploadCallback.onDataReceived(90011, 0, eventBody);
        }
    }
    /**
     * Sends event 90012 about how certificates were obtained: with u true they came from the cache
     * and the counters are 0; otherwise the fields come from the pre-upload result and, when
     * errCode is 0, from its certificate.
     */
    private void reportPreUploadEvent(boolean u, String uploadId, PreUploadClient.PreUploadResult preUploadResult) {
        MMSGenericUploadEventCommon.Builder commonBuilder = new MMSGenericUploadEventCommon.Builder();
        // preUploadResult is dereferenced in both branches, which is why the cache path passes a
        // result holding just the mimeType.
        if (preUploadResult.mimeType == UploadDef.MimeType.VIDEO) {
            commonBuilder.file_type = 1;
        } else if (preUploadResult.mimeType == UploadDef.MimeType.AUDIO) {
            commonBuilder.file_type = 2;
        } else if (preUploadResult.mimeType == UploadDef.MimeType.IMAGE) {
            commonBuilder.file_type = 3;
        } else {
            commonBuilder.file_type = 0;
        }
        commonBuilder.upload_id = uploadId;

        Message message = null;
        if (u) {
            commonBuilder.action_id = 0;
            commonBuilder.cost = 0;
            commonBuilder.err_code = 0;
            commonBuilder.err_msg = "";

            MMSGenericUploadPreUploadEvent.Builder builder = new MMSGenericUploadPreUploadEvent.Builder();
            builder.common = commonBuilder.build();
            builder.service_count = 0;
            builder.file_id_count = 0;
            builder.hit_fingerprint_count = 0;
            builder.hit_fingerprint_size = 0;
            builder.hit_black_fingerprint_count = 0;
            builder.use_cache_id = Boolean.TRUE;
            builder.retry_count = 0;
            message = builder.build();

            logger.writeLog("debug", "MMSGU_Impl",
                "GenericUploaderImpl",
                "mFileUploadCallback = " + uploadCallback + "reportMMSGenericUploadPreUploadEvent:",
                message.toString(),
                Thread.currentThread().getName());
        } else {
            // action_id carries the server errCode, err_code the sdkCode, and cost the
            // pre-upload's own costTime narrowed to int.
            commonBuilder.action_id = preUploadResult.errCode;
            commonBuilder.cost = (int) preUploadResult.costTime;
            commonBuilder.err_code = preUploadResult.sdkCode;
            commonBuilder.err_msg = preUploadResult.errMsg;

            MMSGenericUploadPreUploadEvent.Builder builder = new MMSGenericUploadPreUploadEvent.Builder();
            builder.common = commonBuilder.build();

            builder.use_cache_id = Boolean.FALSE;
            builder.retry_count = preUploadResult.retryCount;
            if (preUploadResult.errCode == 0) {
                // The certificate is cast to ImageCertificate when the result's type is IMAGE and
                // to VodCertificate for any other type.
                if (preUploadResult.mimeType == UploadDef.MimeType.IMAGE) {
                    ImageCertificate certificate = (ImageCertificate) preUploadResult.certificate;
                    List<ImageServiceCertificate> imgServices = certificate.getServiceCertificates();
                    if (imgServices != null && imgServices.size() > 0) {
                        builder.service_count = certificate.getServiceCertificates().size();
                        builder.first_service_id = certificate.getServiceCertificates().get(0).getServiceId();
                        builder.file_id_count = certificate.getImgIds().size();
                    }

                    List<ImageFingerprintInfo> imgFpList = certificate.getFingerprintInfos();
                    if (imgFpList != null) {
                        int hitCount = 0;
                        int blackCount = 0;
                        int hitSize = 0;
                        // For each prepared file only the first fingerprint with the same md5
                        // counts: a normal hit adds 1 and the file size, a black hit adds 1 to the
                        // black count, other statuses add nothing. Example: A (100 bytes) normal
                        // and B (50 bytes) black give count 1, size 100, black 1.
                        for (FileUploadInfo fileInfo : fileInfos) {
                            for (ImageFingerprintInfo imgFingerprint : imgFpList) {
                                if (!TextUtils.equals(fileInfo.getFileMd5(), imgFingerprint.getMd5())) {
                                    continue;
                                }
                                FingerprintHitStatus s = imgFingerprint.getHitStatus();
                                if (s == FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
                                    hitCount += 1;
                                    hitSize += fileInfo.getFileSize();
                                } else if (s == FingerprintHitStatus.BLACK_FINGERPRINT_HIT) {
                                    blackCount += 1;
                                }
                                break;
                            }
                        }
                        builder.hit_fingerprint_count = hitCount;
                        builder.hit_black_fingerprint_count = blackCount;
                        builder.hit_fingerprint_size = hitSize;
                    }
                } else {
                    VodCertificate certificate = (VodCertificate) preUploadResult.certificate;

                    List<VodServiceCertificate> serviceList = certificate.getServiceCertificate();
                    if (serviceList != null && serviceList.size() > 0) {
                        builder.service_count = serviceList.size();
                        builder.first_service_id = serviceList.get(0).getServiceId();
                        // A media upload holds one file, so one file id is reported whenever a
                        // service exists.
                        builder.file_id_count = 1;
                    }

                    // Maps the single fingerprint status to counts; any other status, or a null
                    // fingerprint, leaves the hit counters unset.
                    VodFingerprintInfo vodFp = certificate.getFingerprintInfo();
                    if (vodFp != null) {
                        if (vodFp.getHitStatus() == FingerprintHitStatus.NO_HIT) {
                            builder.hit_fingerprint_count = 0;
                            builder.hit_fingerprint_size = 0;
                            builder.hit_black_fingerprint_count = 0;
                        } else if (vodFp.getHitStatus() == FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
                            builder.hit_fingerprint_count = 1;
                            builder.hit_fingerprint_size = (int) vodFp.getFsize();
                            builder.hit_black_fingerprint_count = 0;
                        } else if (vodFp.getHitStatus() == FingerprintHitStatus.BLACK_FINGERPRINT_HIT) {
                            builder.hit_fingerprint_count = 0;
                            builder.hit_fingerprint_size = 0;
                            builder.hit_black_fingerprint_count = 1;
                        }
                    }
                }
            } else {
                // On error every counter is zeroed and the first service id is empty.
                builder.service_count = 0;
                builder.first_service_id = "";
                builder.file_id_count = 0;
                builder.hit_fingerprint_count = 0;
                builder.hit_fingerprint_size = 0;
                builder.hit_black_fingerprint_count = 0;
                builder.retry_count = preUploadResult.retryCount;
            }
            message = builder.build();
            logger.writeLog("debug", "MMSGU_Impl",
                    "GenericUploaderImpl",
                    "mFileUploadCallback = " + uploadCallback + "reportMMSGenericUploadPreUploadEvent:",
                    message.toString(),
                    Thread.currentThread().getName());
        }

        byte[] eventBody = message.toByteArray();
        if (uploadCallback != null) {
            uploadCallback.onDataReceived(90012, 0, eventBody);
        }
    }

    /**
     * Emits the older-format pre-upload event: an image event as 80003 for IMAGE, a token event as
     * 30002 for AUDIO or VIDEO, and nothing for other types; u true means a cached certificate was
     * used.
     */
    private void reportPreuploadResult(boolean u, UploadDef.MimeType type, PreUploadClient.PreUploadResult preUploadResult) {
        if (type == UploadDef.MimeType.IMAGE) {
            MMSImgPreuploadEvent.Builder builder = new MMSImgPreuploadEvent.Builder();
            if (u) {
                builder.use_cache_id = Boolean.TRUE;
                builder.action_id = 0;
                builder.cost = 0;
                builder.strategy_ver = 0;
            } else {
                // On the network path a missing result means nothing is reported for this type.
                if (preUploadResult == null) {
                    return;
                }
                builder.retry_count = preUploadResult.retryCount;
                builder.use_cache_id = Boolean.FALSE;
                builder.action_id = preUploadResult.errCode;
                builder.cost = (int) preUploadResult.costTime;
                builder.strategy_ver = 0;
                builder.error_msg = preUploadResult.errMsg;

                // Certificate details are read only when errCode is 0 and a certificate exists;
                // otherwise only the status fields above are set.
                if (preUploadResult.errCode == 0) {
                    int hitCount = 0;
                    int hitSize = 0;
                    int blackCount = 0;

                    if (preUploadResult.certificate != null) {
                        ImageCertificate certificate = (ImageCertificate) preUploadResult.certificate;

                        List<ImageServiceCertificate> imgServices = certificate.getServiceCertificates();
                        if (imgServices != null && imgServices.size() > 0) {
                            builder.service_len = imgServices.size();
                            builder.first_service_id = imgServices.get(0).getServiceId();
                        }

                        List<ImageFingerprintInfo> imgFpList = certificate.getFingerprintInfos();
                        if (imgFpList != null) {
                            // Same md5 matching as in reportPreUploadEvent; here the summed size
                            // goes to hit_fingerprint_total_size.
                            for (FileUploadInfo fileInfo : fileInfos) {
                                for (ImageFingerprintInfo imgFingerprint : imgFpList) {
                                    if (!TextUtils.equals(fileInfo.getFileMd5(), imgFingerprint.getMd5())) {
                                        continue;
                                    }
                                    FingerprintHitStatus s = imgFingerprint.getHitStatus();
                                    if (s == FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
                                        hitCount += 1;
                                        hitSize += fileInfo.getFileSize();
                                    } else if (s == FingerprintHitStatus.BLACK_FINGERPRINT_HIT) {
                                        blackCount += 1;
                                    }
                                    break;
                                }
                            }
                            builder.hit_fingerprint_count = hitCount;
                            builder.hit_black_fingerprint_count = blackCount;
                            builder.hit_fingerprint_total_size = hitSize;
                        }
                    }
                }
            }

            // Serialised with Wire and queued through the wrapper like the generic events.
            byte[] resultData = builder.build().toByteArray();

            if (uploadCallback != null) {
                uploadCallback.onDataReceived(80003, 0, resultData);
            }
        } else if (type == UploadDef.MimeType.AUDIO || type == UploadDef.MimeType.VIDEO) {
            MMSGetTokenEvent.Builder builder = new MMSGetTokenEvent.Builder();
            if (u) {
                builder.use_cache_id = Boolean.TRUE;
                builder.action_id = 0;
                builder.cost = 0L;
            } else {
                if (preUploadResult == null) {
                    return;
                }
                builder.action_id = preUploadResult.errCode;
                builder.cost = preUploadResult.costTime;
                builder.use_cache_id = Boolean.FALSE;
                builder.error_msg = preUploadResult.errMsg;
                builder.sdk_code = preUploadResult.sdkCode;

                if (preUploadResult.errCode == 0) {
                    if (preUploadResult.certificate != null) {
                        VodCertificate certificate = (VodCertificate) preUploadResult.certificate;
                        // vid carries the video id for VIDEO and the smid for AUDIO.
                        if (type == UploadDef.MimeType.VIDEO) {
                            builder.vid = certificate.getVid();
                        } else {
                            builder.vid = certificate.getSmid();
                        }

                        VodFingerprintInfo vodFp = certificate.getFingerprintInfo();
                        if (vodFp != null) {
                            int hitCount = 0;
                            int hitSize = 0;

                            // Only a normal hit counts; a black hit or no hit report count 0 and
                            // size 0.
                            if (vodFp.getHitStatus() == FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
                                hitCount = 1;
                                hitSize = (int) vodFp.getFsize();
                            }
                            builder.hit_fingerprint_count = hitCount;
                            builder.hit_fingerprint_total_size = hitSize;
                        }
                        List<VodServiceCertificate> serviceList = certificate.getServiceCertificate();
                        if (serviceList != null && serviceList.size() > 0) {
                            builder.first_serviceid = serviceList.get(0).getServiceId();
                            builder.services_len = serviceList.size();
                        }
                    }
                }
            }
            byte[] resultData = builder.build().toByteArray();

            if (uploadCallback != null) {
                uploadCallback.onDataReceived(30002, 0, resultData);
            }
        }
    }

    /**
     * Builds the wrapper stored in uploadCallback: each method re-posts to handler, logs, and
     * forwards to the client's callback when it is non-null, so every call through the wrapper
     * reaches the client on the handler thread.
     */
    private void wrapCallback(UploadCallback callback) {
        uploadCallback = new UploadCallback() {
            @Override
            public void onProgress(long totalUploadedBytes, long totalBytes) {

                handler.post(() -> {
                    String msg = "totalUploadedBytes:" + totalUploadedBytes + " ," +
                        "totalBytes:" + totalBytes;
                    logger.writeLog("info",
                        "MMSGU_Impl",
                        "GenericUploaderImpl",
                        "onProgress",
                        msg,
                        Thread.currentThread().getName());
                    if (callback != null) {
                        callback.onProgress(totalUploadedBytes, totalBytes);
                    }
                });
            }

            @Override
            public void onSliceUploaded(long uploadedBytes, long fileSize, int curIndex) {
                handler.post(() -> {
                    String msg = "uploadedBytes:" + uploadedBytes + " ," +
                        "fileSize:" + fileSize + " ," +
                        "curIndex:" + curIndex;
                    logger.writeLog("info",
                        "MMSGU_Impl",
                        "GenericUploaderImpl",
                        "onProgress",
                        msg,
                        Thread.currentThread().getName());
                    if (callback != null) {
                        callback.onSliceUploaded(uploadedBytes, fileSize, curIndex);
                    }
                });
            }

            // onFailed only forwards; it neither reports the end event nor clears
            // uploadInProgress, so the instance stays busy until onCompleted arrives.
            @Override
            public void onFailed(String error) {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onFailed(error);
                    }
                });
            }

            @Override
            public void onCompleted(UploadResult result) {
                handler.post(() -> {
                    String msg = "upload result:" + result;
                    logger.writeLog("info",
                        "MMSGU_Impl",
                        "GenericUploaderImpl",
                        "onUploadResult",
                        msg,
                        Thread.currentThread().getName());
                    // The end event is sent at most once per upload: only while an upload is in
                    // progress and resultReported is still false.
                    if (!resultReported && uploadInProgress) {
                        reportUploadEnd(getUploadId(GenericUploaderImpl.this), result);
                    }
                    // Clearing both flags here is what frees the instance for the next upload;
                    // resultReported returns to false so the next upload can report its own end
                    // event.
                    setResultReported(GenericUploaderImpl.this, false);
                    setUploadInProgress(GenericUploaderImpl.this, false);
                    if (callback != null) {
                        callback.onCompleted(result);
                    }
                });
            }

            @Override
            public void onDataReceived(int eventId, int subEventId, byte[] eventBody) {
                // Report events queued through here reach the client in posting order, after the
                // runnable currently running on handler finishes.
                handler.post(() -> {
                    String msg = "onReportMessage, eventId:" + eventId;
                    logger.writeLog("info",
                        "MMSGU_Impl",
                        "GenericUploaderImpl",
                        "onReportMessage",
                        msg,
                        Thread.currentThread().getName());
                    if (callback != null) {
                        callback.onDataReceived(eventId, subEventId, eventBody);
                    }
                });
            }
        };
    }

    /**
     * Static accessors over the instance fields; the setters return the value they store.
     */
    public static String getUploadId(GenericUploaderImpl uploader) {
        return uploader.uploadId;
    }

    public static boolean setResultReported(GenericUploaderImpl uploader, boolean resultReported) {
        uploader.resultReported = resultReported;
        return resultReported;
    }

    public static boolean isResultReported(GenericUploaderImpl uploader) {
        return uploader.resultReported;
    }

    /**
     * Emits the end event for a given id through this uploader's wrapper, with total_cost measured
     * from its current startTimeMillis.
     */
    public static void reportEndEventById(GenericUploaderImpl uploader, String uploadId, UploadResult uploadResult) {
        uploader.reportUploadEnd(uploadId, uploadResult);
    }

    public static UploadLogger getLogger(GenericUploaderImpl uploader) {
        return uploader.logger;
    }

    public static Handler getHandler(GenericUploaderImpl uploader) {
        return uploader.handler;
    }

    public static boolean setUploadInProgress(GenericUploaderImpl uploaderImpl, boolean uploadInProgress) {
        uploaderImpl.uploadInProgress = uploadInProgress;
        return uploadInProgress;
    }

    public static boolean isUploadInProgress(GenericUploaderImpl uploaderImpl) {
        return uploaderImpl.uploadInProgress;
    }

    /**
     * Copies a fresh pre-upload certificate into fileInfos and caches any extra ids it carries for
     * later uploads of the same biz; image and media certificates are told apart by the
     * certificate's own mimeType.
     */
    private void applyCertificate(MimeTyped certificateBase) {
        if (certificateBase.getMimeType() == UploadDef.MimeType.IMAGE) {
            ImageCertificate certificate = (ImageCertificate) certificateBase;
            // Image ids are handed out in order from this iterator, and only to files that need a
            // new upload.
            Iterator<String> imgIdIterator = certificate.getImgIds().iterator();
            List<ImageServiceCertificate> serviceCertificateList = certificate.getServiceCertificates();
            List<ImageFingerprintInfo> imgFpList;
            // Spare image ids are cached with expiry and service certificates so a later upload
            // can skip pre-upload; images have no attachment ids.
            if (certificate.getAdditionalImgIds() != null) {
                AdditionalCertificateBean bean = new AdditionalCertificateBean(
                    UploadDef.MimeType.IMAGE,
                    certificate.getAdditionalImgIds(),
                    null,
                    certificate.getExpiredTime(),
                    certificate.getServiceCertificates());
                FileOperationUtils.cacheAdditionalCertificate(bizId,
                    context, bean);
            }

            // Every file gets the same service certificates and expiry.
            for (int i= 0; i < fileInfos.size(); i++) {
                FileUploadInfo fileInfo = fileInfos.get(i);
                fileInfo.setServiceCertificates(certificate.getServiceCertificates());
                fileInfo.setExpiredTime(certificate.getExpiredTime());
            }

            imgFpList = certificate.getFingerprintInfos();
            if (imgFpList != null) {
                // For each file the first fingerprint with the same md5 decides: no hit takes the
                // next new image id, a black hit gets an empty id, a normal hit reuses the known
                // id and a play URL from the first service's domain. Example: A no hit, B normal
                // (id X), C no hit with ids i1, i2 give A i1, B X, C i2.
                for (FileUploadInfo fileInfo : fileInfos) {
                    for (ImageFingerprintInfo imgFingerprint : imgFpList) {
                        if (!TextUtils.equals(fileInfo.getFileMd5(), imgFingerprint.getMd5())) {
                            continue;
                        }
                        FingerprintHitStatus s = imgFingerprint.getHitStatus();
                        fileInfo.setHitStatus(s);
                        if (s == FingerprintHitStatus.NO_HIT) {
                            if (imgIdIterator.hasNext()) {
                                fileInfo.setFileId(imgIdIterator.next());
                            }
                        } else if (s == FingerprintHitStatus.BLACK_FINGERPRINT_HIT) {
                            fileInfo.setFileId("");
                        } else if (s == FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
                            fileInfo.setFileId(imgFingerprint.getImgId());
                            if (serviceCertificateList != null && serviceCertificateList.size() > 0) {
                                fileInfo.setFilePlayUrl(serviceCertificateList.get(0).getPlayDomain() + "/" + fileInfo.getFileId());
                            }
                        }
                        break;
                    }
                }
            } else {
                // Without fingerprint data each file is treated as new and takes the next id while
                // ids remain; files beyond the id count get no id here.
                for (FileUploadInfo fileInfo : fileInfos) {
                    if (imgIdIterator.hasNext()) {
                        fileInfo.setFileId(imgIdIterator.next());
                        fileInfo.setHitStatus(FingerprintHitStatus.NO_HIT);
                    }
                }
            }
        } else if (certificateBase.getMimeType() == UploadDef.MimeType.VIDEO ||
            certificateBase.getMimeType() == UploadDef.MimeType.AUDIO) {
            VodCertificate certificate = (VodCertificate) certificateBase;
            UploadDef.MimeType fileType = certificate.getMimeType();
            VodCertificate.AdditionalIds additionalIds = certificate.getAdditionalIds();
            // Extra ids are cached by type: vids for video or smids for audio as file ids, and
            // imgIds as the attachment ids.
            if (additionalIds != null) {
                List<String> vids = new ArrayList<>();
                if (fileType == UploadDef.MimeType.VIDEO) {
                    vids = additionalIds.vids;
                } else if (fileType == UploadDef.MimeType.AUDIO) {
                    vids = additionalIds.smids;
                }
                AdditionalCertificateBean bean = new AdditionalCertificateBean(certificate.getMimeType(),
                    vids, additionalIds.imgIds, certificate.getExpiredTime(), certificate.getServiceCertificate());
                FileOperationUtils.cacheAdditionalCertificate(bizId, context, bean);
            }
            // Only the first entry is filled, matching the single-file rule checkUploadRequest
            // enforces for media.
            if (fileInfos.size() > 0) {
                FileUploadInfo fileInfo = fileInfos.get(0);
                if (fileType == UploadDef.MimeType.VIDEO) {
                    fileInfo.setFileId(certificate.getVid());
                } else if (fileType == UploadDef.MimeType.AUDIO) {
                    fileInfo.setFileId(certificate.getSmid());
                }
                // The certificate's image id goes to the attachment whether or not an attachment
                // path was given.
                fileInfo.setAttachFileId(certificate.getImgId());
                fileInfo.setServiceCertificates(certificate.getServiceCertificate());
                fileInfo.setExpiredTime(certificate.getExpiredTime());
                VodFingerprintInfo fingerprintInfo = certificate.getFingerprintInfo();
                if (fingerprintInfo != null) {
                    FingerprintHitStatus hitStatus = fingerprintInfo.getHitStatus();
                    // A missing status is stored as NO_HIT.
                    if (hitStatus == null ||
                        hitStatus == FingerprintHitStatus.NO_HIT) {
                        hitStatus = FingerprintHitStatus.NO_HIT;
                    }
                    fileInfo.setHitStatus(hitStatus);
                    // A normal hit replaces the new id with the existing media id, clears the
                    // attachment id and takes the play and cover URLs from the fingerprint.
                    if (hitStatus == FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
                        if (fileType == UploadDef.MimeType.VIDEO) {
                            fileInfo.setFileId(fingerprintInfo.getVid());
                        } else if (fileType == UploadDef.MimeType.AUDIO) {
                            fileInfo.setFileId(fingerprintInfo.getSmid());
                        }
                        fileInfo.setAttachFileId("");
                        fileInfo.setFilePlayUrl(fingerprintInfo.getMediaUrl());
                        fileInfo.setAttachFilePlayUrl(fingerprintInfo.getCoverUrl());
                    }
                }
            }
        }
        logger.writeLog("debug", "MMSGU_Impl", "GenericUploaderImpl",
            "updateFileUploadInfoWithCertificate",
            "latest upload infos:\n" + fileInfos.toString(),
            Thread.currentThread().getName());
    }

    /**
     * Computes md5 and byte length for each file and its attachment. The first failure logs and
     * returns, leaving the failing entry's later fields and every later entry without md5 and
     * size, and upload continues regardless.
     */
    private void fillFileMd5AndSize() {
        for (FileUploadInfo fileInfo : this.fileInfos) {
            // Entries with an empty path are skipped; checkUploadRequest never sets an attachment
            // for images, so only media attachments are hashed.
            if (!TextUtils.isEmpty(fileInfo.getFilePath())) {
                File file = new File(fileInfo.getFilePath());
                FileOperationUtils.Md5Result result = FileOperationUtils.computeFileMd5(file);
                if (!result.success || TextUtils.isEmpty(result.md5)) {
                    logger.writeLog("debug",
                        "MMSGU_Impl",
                        "GenericUploaderImpl",
                        "updateFileUploadInfoWithMd5AndFileSize",
                        "build " +
                            "file md5 or file size failed, path:" + fileInfo.getFilePath(),
                        Thread.currentThread().getName());
                    return;
                }
                fileInfo.setFileMd5(result.md5);
                fileInfo.setFileSize(file.length());
            }
            if (!TextUtils.isEmpty(fileInfo.getAttachFilePath())) {
                File file = new File(fileInfo.getAttachFilePath());
                FileOperationUtils.Md5Result result = FileOperationUtils.computeFileMd5(file);
                if (!result.success || TextUtils.isEmpty(result.md5)) {
                    logger.writeLog("debug",
                        "MMSGU_Impl",
                        "GenericUploaderImpl",
                        "updateFileUploadInfoWithMd5AndFileSize",
                        "build " +
                            "attach file md5 or file size failed, path:" + fileInfo.getAttachFilePath(),
                        Thread.currentThread().getName());
                    return;
                }
                fileInfo.setAttachFileMd5(result.md5);
                fileInfo.setAttachFileSize(file.length());
            }
        }
        logger.writeLog("debug",
            "MMSGU_Impl",
            "GenericUploaderImpl",
            "updateFileUploadInfoWithMd5AndFileSize",
            "latest fileInfos :\n" + fileInfos.toString(),
            Thread.currentThread().getName());
    }
    /**
     * Assigns cached ids to files in order, draining beans one after another, and returns true
     * only when every file received one. Example: 3 files with beans offering 2 and 5 ids fill two
     * from the first bean and one from the second, then return true; beans offering 2 in total
     * leave the third empty and return false.
     */
    private boolean fillWithAdditionalCertificates(List<AdditionalCertificateBean> certificates) {
        Iterator<AdditionalCertificateBean> certificateBeanIterator = certificates.iterator();
        Iterator<FileUploadInfo> iterator = fileInfos.iterator();
        // An empty bean list returns false, since checkUploadRequest guarantees at least one file.
        while (certificateBeanIterator.hasNext()) {
            AdditionalCertificateBean bean = certificateBeanIterator.next();
            int availableCount = bean.availableCount();
            List<String> Ids = bean.getFileIds();
            List<String> attachIds = bean.getAttachFileIds();
            List serviceCertificates = bean.getServiceCertificates();

            // availableCount bounds how many ids this bean hands out; ids are taken from the head
            // of its lists and removed, so one id is not assigned twice within a call.
            while (availableCount > 0) {
                if (iterator.hasNext()) {
                    FileUploadInfo fileInfo = iterator.next();
                    // Cached ids stand for new uploads, so each file is marked NO_HIT and takes
                    // the bean's expiry and service certificates.
                    fileInfo.setHitStatus(FingerprintHitStatus.NO_HIT);
                    fileInfo.setExpiredTime(bean.getExpiredTime());
                    fileInfo.setFileId(Ids.get(0));
                    Ids.remove(0);
                    // Video and audio also take an attachment id from the bean's parallel list;
                    // images take none.
                    if (fileInfo.getMimeType() == UploadDef.MimeType.VIDEO ||
                        fileInfo.getMimeType() == UploadDef.MimeType.AUDIO) {
                        fileInfo.setAttachFileId(attachIds.get(0));
                        attachIds.remove(0);
                    }
                    fileInfo.setServiceCertificates(serviceCertificates);
                } else {
                    logger.writeLog("debug",
                        "MMSGU_Impl",
                        "GenericUploaderImpl",
                        "updateFileUploadInfoWithAdditionalCertificate",
                        fileInfos.toString(),
                        Thread.currentThread().getName());
                    // Files ran out while the bean still had ids, so every file is covered.
                    return true;
                }
                availableCount--;
            }
        }
        logger.writeLog("debug",
            "MMSGU_Impl",
            "GenericUploaderImpl",
            "updateFileUploadInfoWithAdditionalCertificate",
            fileInfos.toString(),
            Thread.currentThread().getName());
        // Reached when all beans are used up; success only if no file is left without an id.
        return !iterator.hasNext();
    }
}
