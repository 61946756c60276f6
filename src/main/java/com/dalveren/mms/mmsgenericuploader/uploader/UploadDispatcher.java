/*
 * Runs a sequential upload of a list of files and turns each step into serialized report messages
 * for the caller's UploadCallback. startUpload posts uploadFile(0). Each uploadFile call either
 * records a fingerprint hit and moves on, or hands the file to doUploadFile, which picks a service
 * certificate, builds an UploadManager for it and starts it with an UploadEventListener. After a
 * transfer, reportUploadResult sends a report request; on success or break-notify it starts the
 * next index, and a failure ends the run through onCompleted. The work runs as tasks posted to one
 * Handler, sharing fileResults and uploadResult, and the static call, get and set helpers expose
 * these steps and fields to other code.
 */
package com.dalveren.mms.mmsgenericuploader.uploader;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.UploadCallback;
import com.dalveren.mms.mmsgenericuploader.UploadResult;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.model.FileUploadInfo;
import com.dalveren.mms.mmsgenericuploader.model.ServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event.MMSGenericUploadEventCommon;
import com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event.MMSGenericUploadFileTransferEvent;
import com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event.MMSGenericUploadNotifyEvent;
import com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event.MMSFileTransferEvent;
import com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event.MMSImgFileTransferEvent;
import com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event.MMSImgNotifyEvent;
import com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event.MMSPreUploadEvent;
import com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event.MMSReportUploadEvent;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.UploadManager;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.UssUploadManager;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.WsUploadManager;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.S3UploadManager;
import com.dalveren.mms.mmsgenericuploader.signaling.ReportUploadClient;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;
import com.dalveren.mms.mmsgenericuploader.util.EndpointInteractUtil;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class UploadDispatcher {
    private final static String TAG = "MMSGU_Dispatcher";
    private final static String CLASS_NAME = "UploadDispatcher";
    public final Context context;
    /**
     * Taken from the ThreadManager2 singleton when the field initializer runs, which is before the
     * constructor body. uploadFile, doUploadFile, reportUploadResult and startUpload post their
     * work here instead of running it on the caller's thread.
     */
    public final Handler uploadHandler = ThreadManager2.getInstance().getHandler();
    public final List<FileUploadInfo> fileInfoList;
    /**
     * This is the same list object that the constructor stores in uploadResult.uploadResults, so
     * every add here is visible to whoever receives uploadResult through onCompleted.
     */
    public final List<InnerFileUploadResult> fileResults;
    /**
     * Passed to onCompleted. Its retCode stays 31005 across later successes once a black
     * fingerprint hit sets it, but any failure path overwrites it.
     */
    public final UploadResult uploadResult;
    public final int appId;
    /**
     * Fixed at construction to the sum of every file's size plus its attach size. Later changes to
     * the entries of fileInfoList are not reflected here.
     */
    public final long totalFileSize;
    /**
     * May be null. Each report method and each completion path checks it first, so with no
     * callback the messages are built and then dropped.
     */
    public UploadCallback fileUploadCallback;
    /**
     * Replaced with a new ReportUploadClient for each file in reportUploadResult, so it only
     * refers to the latest file's report request.
     */
    public ReportUploadClient signaling;
    /**
     * Overwritten on every attempt in doUploadFile, including certificate switches, so it holds
     * the manager of the most recent attempt only.
     */
    public UploadManager uploadManager;
    public long startTime;
    /**
     * Starts at 0. In this class it changes only through the static setUploadedSize helper.
     */
    public long uploadedSize;
    /**
     * Checked at the start of the tasks posted by uploadFile, doUploadFile and reportUploadResult.
     * A task already past that check runs to its end.
     */
    public boolean canceled;
    public final UploadLogger logger;

    /**
     * Builds the empty result state and computes the total size. No upload starts until
     * startUpload is called.
     */
    public UploadDispatcher(@NonNull List<FileUploadInfo> info, @NonNull Context context, int appId, UploadCallback callback) {
        this.appId = appId;
        this.fileInfoList = info;
        this.context = context;
        this.fileUploadCallback = callback;
        uploadResult = new UploadResult();
        fileResults = new ArrayList<>();
        uploadResult.uploadResults = fileResults;
        this.uploadedSize = 0;
        // An index of -1 takes the "whole list" branch of calcUploadSize, which ignores
        // currentSize. For example, files of 120, 50 and 40 bytes (file plus attach) give 210.
        totalFileSize = calcUploadSize(-1, 0);
        canceled = false;
        logger = UploadLogger.getInstance();
    }

    // Static accessors for the dispatcher's state and steps.
    public static Handler getUploadHandler(UploadDispatcher dispatcher) {
        return dispatcher.uploadHandler;
    }

    public static long getUploadedSize(UploadDispatcher dispatcher) {
        return dispatcher.uploadedSize;
    }

    public static void callReportGenericFileTransfer(UploadDispatcher dispatcher, boolean isBreak, int actionId, String taskId, InnerFileUploadResult fileInfo) {
        dispatcher.reportGenericFileTransfer(isBreak, actionId, taskId, fileInfo);
    }

    /**
     * Returns the value it stored, so a caller can assign and use the new size in one expression.
     * setStartTime follows the same pattern.
     */
    public static long setUploadedSize(UploadDispatcher dispatcher, long uploadedSize) {
        dispatcher.uploadedSize = uploadedSize;
        return uploadedSize;
    }

    public static void callDoUploadFile(UploadDispatcher dispatcher, FileUploadInfo fileInfo, int fileIndex, InnerFileUploadResult result, UploadManager.UploadFailedReason failedReason) {
        dispatcher.doUploadFile(fileInfo, fileIndex, result, failedReason);
    }

    public static long callCalcUploadSize(UploadDispatcher dispatcher, int currentIndex, long currentSize) {
        return dispatcher.calcUploadSize(currentIndex, currentSize);
    }

    public static long getStartTime(UploadDispatcher dispatcher) {
        return dispatcher.startTime;
    }

    public static long setStartTime(UploadDispatcher dispatcher, long startTime) {
        dispatcher.startTime = startTime;
        return startTime;
    }

    public static long getTotalFileSize(UploadDispatcher dispatcher) {
        return dispatcher.totalFileSize;
    }

    public static UploadCallback getFileUploadCallback(UploadDispatcher dispatcher) {
        return dispatcher.fileUploadCallback;
    }

    public static void callReportUploadResult(UploadDispatcher dispatcher, InnerFileUploadResult fileInfo) {
        dispatcher.reportUploadResult(fileInfo);
    }

    public static void callReportMediaStats(UploadDispatcher dispatcher, InnerFileUploadResult fileInfo) {
        dispatcher.reportMediaStats(fileInfo);
    }

    public static int callMapFailedReasonToCode(UploadDispatcher dispatcher, UploadManager.UploadFailedReason reason) {
        return dispatcher.mapFailedReasonToCode(reason);
    }

    public static void callReportFileTransferEvent(UploadDispatcher dispatcher, int actionID, boolean isBreak, InnerFileUploadResult fileInfo) {
        dispatcher.reportFileTransferEvent(actionID, isBreak, fileInfo);
    }

    /**
     * Builds the generic file-transfer event from one file's result and hands its serialized bytes
     * to onDataReceived with 90013. reportUploadResult calls it once per file, with isBreak true
     * on the break path and false otherwise.
     */
    public final void reportGenericFileTransfer(boolean isBreak, int actionId, String taskId, @NonNull InnerFileUploadResult fileInfo) {
        int fileType = 0;

        MMSGenericUploadEventCommon.Builder commonBuilder = new MMSGenericUploadEventCommon.Builder();
        commonBuilder.action_id = actionId;
        commonBuilder.cost = (int) fileInfo.cost;
        commonBuilder.err_code = fileInfo.sdkCode;
        commonBuilder.err_msg = fileInfo.errMsg;
        commonBuilder.upload_id = taskId;

        // Mime types map to file_type as VIDEO 1, AUDIO 2 and IMAGE 3. Any other type, including
        // null, keeps 0.
        if (fileInfo.mimeType == UploadDef.MimeType.VIDEO) {
            fileType = 1;
        } else if (fileInfo.mimeType == UploadDef.MimeType.AUDIO) {
            fileType = 2;
        } else if (fileInfo.mimeType == UploadDef.MimeType.IMAGE) {
            fileType = 3;
        }
        commonBuilder.file_type = fileType;


        MMSGenericUploadFileTransferEvent.Builder builder = new MMSGenericUploadFileTransferEvent.Builder();

        builder.common = commonBuilder.build();
        builder.service_id = fileInfo.serviceId;
        builder.service_index = fileInfo.serviceIndex;
        builder.sdk_id = "";
        builder.file_id = fileInfo.fileId;
        builder.protocol = fileInfo.protocol;
        builder.transport = fileInfo.transport;
        builder.upload_domain = fileInfo.uploadDomain;
        builder.storage_api_version = fileInfo.storageApiVersion;
        builder.bucket = fileInfo.bucket;
        // The size sent is the main file plus its attachment. For example, 1000 + 200 is sent as
        // 1200, then cast to int.
        builder.file_size = (int) (fileInfo.fileSize + fileInfo.attachFileSize);
        builder.break_notify = isBreak;
        builder.extend_id = "";
        Message sdkMsg = builder.build();
        logger.writeLog("debug", TAG, CLASS_NAME, "mFileUploadCallback = " + fileUploadCallback + "reportMMSGenericUploadFileTransferEvent:", sdkMsg.toString(), Thread.currentThread().getName());
        byte[] data = sdkMsg.toByteArray();
        if (fileUploadCallback != null)
            fileUploadCallback.onDataReceived(90013, 0, data);
    }

    /**
     * Same shape as reportGenericFileTransfer, but it takes its codes, cost and retry count from
     * the report-request response (or the zeroed break data) and sends with 90014.
     */
    public final void reportGenericNotify(boolean isBreak, String taskId, @NonNull ReportUploadClient.ReportData reportData) {
        int fileType = 0;

        MMSGenericUploadEventCommon.Builder commonBuilder = new MMSGenericUploadEventCommon.Builder();
        commonBuilder.action_id = reportData.reportCode;
        if (reportData.mimeType == UploadDef.MimeType.VIDEO) {
            fileType = 1;
        } else if (reportData.mimeType == UploadDef.MimeType.AUDIO) {
            fileType = 2;
        } else if (reportData.mimeType == UploadDef.MimeType.IMAGE) {
            fileType = 3;
        }
        commonBuilder.file_type = fileType;

        commonBuilder.cost = (int) reportData.cost;
        commonBuilder.err_code = reportData.storageCode;
        commonBuilder.err_msg = reportData.errMsg;
        commonBuilder.upload_id = taskId;

        MMSGenericUploadNotifyEvent.Builder builder = new MMSGenericUploadNotifyEvent.Builder();
        builder.common = commonBuilder.build();

        // The file id in this event comes from reportData.extendId, which reportUploadResult fills
        // with the file's id on the break path.
        builder.file_id = reportData.extendId;
        builder.retry_count = reportData.retryCount;
        builder.break_notify = isBreak;

        Message sdkMessage = builder.build();
        logger.writeLog("debug", TAG, CLASS_NAME, "mFileUploadCallback = " + fileUploadCallback + "reportMMSGenericUploadNotifyEvent:", sdkMessage.toString(), Thread.currentThread().getName());
        byte[] notifyData = sdkMessage.toByteArray();
        if (fileUploadCallback != null)
            fileUploadCallback.onDataReceived(90014, 0, notifyData);
    }


    /**
     * Sent before a file is handed to doUploadFile. uploadFile calls it only for audio and video,
     * so the image case never reaches here from this class.
     */
    public final void reportPreUpload(@NonNull String videoKey, @NonNull UploadDef.MimeType mimeType) {
        MMSPreUploadEvent.Builder builder = new MMSPreUploadEvent.Builder();
        builder.action_id = 0;
        builder.vid = videoKey;
        builder.cost = 0L;
        // Only VIDEO (1) and AUDIO (2) set file_type. Any other mime type leaves the builder's
        // default.
        if (mimeType == UploadDef.MimeType.VIDEO) {
            builder.file_type = 1;
        } else if (mimeType == UploadDef.MimeType.AUDIO) {
            builder.file_type = 2;
        }
        byte[] data = builder.build().toByteArray();

        if (fileUploadCallback != null) {
            fileUploadCallback.onDataReceived(30003, 0, data);
        }
    }

    /**
     * Report notify event for image, audio or video upload
     */
    public final void reportNotifyEvent(boolean isBreak, @NonNull ReportUploadClient.ReportData reportData) {
        // Image files get an image notify event sent with 80005, audio and video get a
        // report-upload event sent with 30005, and any other mime type produces no message.
        if (reportData.mimeType == UploadDef.MimeType.IMAGE) {
            MMSImgNotifyEvent.Builder reportBuilder = new MMSImgNotifyEvent.Builder();
            reportBuilder.strategy_ver = 0;
            reportBuilder.imgid = reportData.extendId;
            reportBuilder.break_notify = isBreak;
            reportBuilder.service_id = reportData.serviceId;
            // A break notify zeroes action, cost and code and leaves retry_count and error_msg
            // unset, because no report request was made for it.
            if (isBreak) {
                reportBuilder.action_id = 0;
                reportBuilder.cost = 0;
                reportBuilder.code = 0;
            } else {
                reportBuilder.action_id = reportData.reportCode;
                reportBuilder.code = reportData.storageCode;
                reportBuilder.cost = (int) reportData.cost;
                reportBuilder.retry_count = reportData.retryCount;
                reportBuilder.error_msg = reportData.errMsg;
            }
            byte[] data = reportBuilder.build().toByteArray();

            if (fileUploadCallback != null) {
                fileUploadCallback.onDataReceived(80005, 0, data);
            }
        } else if (reportData.mimeType == UploadDef.MimeType.AUDIO || reportData.mimeType == UploadDef.MimeType.VIDEO) {
            // The audio/video event repeats the file id as vid and carries the service id, so the
            // receiver can tie it to the matching file-transfer event.
            MMSReportUploadEvent.Builder builder = new MMSReportUploadEvent.Builder();

            builder.vid = reportData.extendId;
            builder.service_id = reportData.serviceId;
            builder.break_notify = isBreak;

            int fileType = 0;
            // Only AUDIO and VIDEO reach this branch, so anything that is not VIDEO is audio (2).
            if (reportData.mimeType == UploadDef.MimeType.VIDEO) {
                fileType = 1;
            } else {
                fileType = 2;
            }
            builder.file_type = fileType;

            if (isBreak) {
                builder.action_id = 0;
                builder.cost = 0L;

                builder.sdk_code = 0;
                builder.code = 0;
            } else {
                builder.action_id = reportData.reportCode;
                builder.cost = reportData.cost;

                builder.sdk_code = reportData.storageCode;
                // Both sdk_code and code are filled from the same storageCode.
                builder.code = reportData.storageCode;
                builder.error_msg = reportData.errMsg;
            }

            byte[] data = builder.build().toByteArray();
            if (fileUploadCallback != null) {
                fileUploadCallback.onDataReceived(30005, 0, data);
            }
        }
    }

    /**
     * Called after one file's transfer finishes. It runs on the handler, and it either takes the
     * break path without contacting the server or sends a report request whose answer decides
     * whether the chain goes on.
     */
    public final void reportUploadResult(@NonNull InnerFileUploadResult fileInfo) {
        uploadHandler.post(() -> {
            if (canceled) {
                logger.writeLog("debug", TAG, CLASS_NAME, "reportUploadResult", "try to report upload, but have been canceled!", Thread.currentThread().getName());
                return;
            }
            logger.writeLog("debug", TAG, CLASS_NAME, "reportUploadResult", "begin report upload", Thread.currentThread().getName());
            // The client is created before the break check, so signaling changes even on the break
            // path, where it is not used.
            signaling = new ReportUploadClient(appId, fileInfo);
            // The break flag is read from the FileUploadInfo at the result's fileIndex, so
            // fileIndex must be a valid index into fileInfoList.
            if (fileInfoList.get(fileInfo.fileIndex).isCurrentBreakNotify()) {   // if set break, only don't notify
                logger.writeLog("debug", TAG, CLASS_NAME, "reportUploadResult", "try report upload, but break notify", Thread.currentThread().getName());
                // On the break path the result is recorded as successful with its ids kept.
                fileResults.add(fileInfo);
                reportFileTransferEvent(0, true, fileInfo);
                reportGenericFileTransfer(true, 0, fileInfoList.get(fileInfo.fileIndex).getExtraParam(), fileInfo);
                // Synthetic report data with zero codes, cost and retries stands in for the server
                // response. This lets the same notify methods run without a request.
                ReportUploadClient.ReportData reportData = new ReportUploadClient.ReportData();
                reportData.mimeType = fileInfo.mimeType;
                reportData.reportCode = 0;
                reportData.storageCode = 0;   // 0:err_code
                reportData.errMsg = "";
                reportData.cost = 0L;  // 0:cost
                reportData.retryCount = 0;   // 0:retry_count
                reportData.extendId = fileInfo.fileId;
                reportData.serviceId = fileInfo.serviceId;
                reportNotifyEvent(true, reportData);
                reportGenericNotify(true, fileInfoList.get(fileInfo.fileIndex).getExtraParam(), reportData);
                // The break path keeps an earlier 31005, the same sticky rule as the success path.
                if (uploadResult.retCode != 31005) {
                    uploadResult.retCode = 0;
                }
                uploadResult.errMsg = "OK";
                // Starting the next index here keeps the files strictly one after another. The
                // next uploadFile task checks canceled again.
                uploadFile(fileInfo.fileIndex + 1);
                return;
            }
            // The transfer events are sent with isBreak false before the request, so the receiver
            // sees them whatever the request returns.
            reportFileTransferEvent(0, false, fileInfo);
            reportGenericFileTransfer(false, 0, fileInfoList.get(fileInfo.fileIndex).getExtraParam(), fileInfo);
            // The response callback is posted back onto uploadHandler, so the rest of the handling
            // runs on the same Handler as every other step. This posted task does not check
            // canceled itself.
            signaling.sendRequest((reportData -> uploadHandler.post(() -> {
                // The server's storage code and message overwrite the file's sdkCode and errMsg.
                // The message also overwrites uploadResult.errMsg, even on success.
                fileInfo.sdkCode = reportData.storageCode;
                fileInfo.errMsg = reportData.errMsg;
                this.uploadResult.errMsg = reportData.errMsg;
                //report
                reportNotifyEvent(false, reportData);
                reportGenericNotify(false, fileInfoList.get(fileInfo.fileIndex).getExtraParam(), reportData);

                // Success needs both storageCode and reportCode to be 0. For example, storageCode
                // 0 with reportCode 5 goes to the failure branch.
                if (reportData.storageCode == 0 && reportData.reportCode == 0) {
                    // upload success, get next info
                    fileResults.add(fileInfo);
                    logger.writeLog("debug", TAG, CLASS_NAME, "reportUploadResult", "fileIndex:" + fileInfo.fileIndex + ", report upload success and try to upload next file!", Thread.currentThread().getName());
                    if (uploadResult.retCode != 31005) {
                        this.uploadResult.retCode = 0;
                    }
                    uploadFile(fileInfo.fileIndex + 1);
                } else {
                    // upload failed, cannot get next info
                    logger.writeLog("debug", TAG, CLASS_NAME, "reportUploadResult", "fileIndex:" + fileInfo.fileIndex + ", report upload failed!", Thread.currentThread().getName());
                    // On failure the ids and URLs are blanked, so the caller never gets ids that
                    // were not confirmed. retCode takes the actionId, or the errorCode when the
                    // actionId is 0, and no later file is started.
                    fileInfo.fileId = "";
                    fileInfo.filePlayUrl = "";
                    fileInfo.attachFileId = "";
                    fileInfo.attachFilePlayUrl = "";
                    fileResults.add(fileInfo);
                    uploadResult.retCode = reportData.reportCode != 0 ? reportData.reportCode : reportData.storageCode;
                    if (fileUploadCallback != null) {
                        fileUploadCallback.onCompleted(uploadResult);
                    }
                }
            })));
        });

    }

    /**
     * With a null or empty list nothing is posted past this check, and onCompleted is never
     * called.
     */
    public void startUpload() {
        uploadHandler.post(() -> {
            if(fileInfoList != null && fileInfoList.size() > 0){
                // The overall result takes its mime type from the first file only, even when the
                // list mixes types.
                uploadResult.mimeType = fileInfoList.get(0).getMimeType();
                uploadFile(0);
            }
        });
    }

    /**
     * Translates the manager's failure reason into a retCode: GetUploadIdFailed 31001,
     * UploadFileFailed 31002, UploadAttachFileFailed 31003 and MergeFileFailed 31004. doUploadFile
     * calls it only with a non-null reason.
     */
    public final int mapFailedReasonToCode(UploadManager.UploadFailedReason reason) {
        // A reason with no case of its own keeps this value.
        int code = 99999;
        switch (reason) {
            case GetUploadIdFailed:
                code = 31001;
                break;
            case UploadFileFailed:
                code = 31002;
                break;
            case UploadAttachFileFailed:
                code = 31003;
                break;
            case MergeFileFailed:
                code = 31004;
            default:
                // do nothing
        }
        return code;
    }

    /**
     * Feeds the combined size and cost of an audio or video file into
     * EndpointInteractUtil.updateUploadSpeed. Images and other types are ignored.
     */
    public final void reportMediaStats(@NonNull InnerFileUploadResult filesInfo) {
        if (filesInfo.mimeType == UploadDef.MimeType.AUDIO || filesInfo.mimeType == UploadDef.MimeType.VIDEO) {
            long fileSize = filesInfo.fileSize + filesInfo.attachFileSize;
            EndpointInteractUtil.updateUploadSpeed(fileSize, filesInfo.cost);
        }
    }


    /**
     * One step of the chain: it finishes the run when the index passes the end, skips files with a
     * fingerprint hit, and otherwise starts a real upload. Every path either completes or moves on
     * with fileIndex + 1.
     */
    public final void uploadFile(int fileIndex) {
        uploadHandler.post(() -> {
            if (canceled) {
                logger.writeLog("debug", TAG, CLASS_NAME, "uploadFile", "try to uploadFile, index:" + fileIndex + ", but have been canceled!", Thread.currentThread().getName());
                return;
            }
            logger.writeLog("debug", TAG, CLASS_NAME, "uploadFile", "try to uploadFile, index:" + fileIndex + ", all file size:" + fileInfoList.size(), Thread.currentThread().getName());
            // This is the normal end of a run. For example, with 3 files, uploadFile(3) lands here
            // and calls onCompleted with the retCode built up so far.
            if (fileIndex > fileInfoList.size() - 1) {
                // all file upload completed, return result.
                StringBuilder sb = new StringBuilder();
                for (InnerFileUploadResult result : fileResults) {
                    if (result != null) {
                        sb.append("\n");
                        sb.append(result.toString());
                    }

                }
                logger.writeLog("debug", TAG, CLASS_NAME, "uploadFile", "all upload end, result:" + sb.toString(), Thread.currentThread().getName());
                if (fileUploadCallback != null) {
                    fileUploadCallback.onCompleted(uploadResult);
                }
                return;
            }
            FileUploadInfo fileInfo = null;
            // A negative index, or a null entry in the list, leaves fileInfo null and ends the run
            // below with an error result.
            if (fileIndex >= 0 && fileIndex <= fileInfoList.size() - 1) {
                fileInfo = fileInfoList.get(fileIndex);
            }
            // This path adds an error result but leaves uploadResult.retCode unchanged.
            if (fileInfo == null) {
                InnerFileUploadResult errorResult = new InnerFileUploadResult();
                errorResult.errMsg = "fileUploadInfo is null!";
                fileResults.add(errorResult);
                if (fileUploadCallback != null) {
                    fileUploadCallback.onCompleted(uploadResult);
                }
                return;
            }

            // check hit fingerprint status
            UploadDef.FingerprintHitStatus hitStatus = fileInfo.getHitStatus();
            // Any status other than NO_HIT means the server already knows the file, so no transfer
            // happens and the chain moves straight to the next index.
            if (hitStatus != UploadDef.FingerprintHitStatus.NO_HIT) {
                // hit
                InnerFileUploadResult resultInfo = buildFileResult(fileIndex, fileInfo);
                fileResults.add(resultInfo);
                // A black hit sets 31005 even if an earlier file set 0. A normal hit sets 0 only
                // if no black hit came before.
                if (hitStatus == UploadDef.FingerprintHitStatus.BLACK_FINGERPRINT_HIT) {
                    uploadResult.retCode = 31005;
                } else {
                    if (uploadResult.retCode != 31005) {
                        uploadResult.retCode = 0;
                    }
                }
                logger.writeLog("debug", TAG, CLASS_NAME, "uploadFile", "hit fingerprint, index:" + fileIndex + ", hit status:" + hitStatus, Thread.currentThread().getName());
                uploadFile(fileIndex + 1);
            } else {
                // The pre-upload event goes out only for audio and video, before the transfer
                // starts.
                if (fileInfo.getMimeType() == UploadDef.MimeType.AUDIO || fileInfo.getMimeType() == UploadDef.MimeType.VIDEO) {
                    reportPreUpload(fileInfo.getFileId(), fileInfo.getMimeType());
                }
                // Null result and reason mark a first attempt. doUploadFile passes a result only
                // when it retries on another certificate.
                doUploadFile(fileInfo, fileIndex, null, null);
            }
        });

    }

    /**
     * Builds the result for a file skipped by a fingerprint hit, from the info the caller already
     * has, without contacting any manager.
     */
    public final InnerFileUploadResult buildFileResult(int fileIndex, @NonNull FileUploadInfo fileInfo) {
        InnerFileUploadResult result = new InnerFileUploadResult();
        result.fileIndex = fileIndex;
        result.filePath = fileInfo.getFilePath();
        result.fileId = fileInfo.getFileId();
        result.mimeType = fileInfo.getMimeType();
        result.fileMd5 = fileInfo.getFileMd5();
        result.hitStatus = fileInfo.getHitStatus();

        result.cost = 0;
        // A normal hit keeps the ids and reports code 0. Images get a play URL built here, while
        // audio and video copy the URLs already stored on the info.
        if (fileInfo.getHitStatus() == UploadDef.FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
            result.fileSize = fileInfo.getFileSize();
            result.sdkCode = 0;
            if (fileInfo.getMimeType() == UploadDef.MimeType.IMAGE) {
                // The play URL is the play domain of the certificate returned by
                // useNextServiceCertificate, a slash, then the file id. For example, domain D and
                // id X give "D/X".
                result.filePlayUrl = fileInfo.useNextServiceCertificate().getPlayDomain() + "/" + fileInfo.getFileId();
            } else if (fileInfo.getMimeType() == UploadDef.MimeType.AUDIO || fileInfo.getMimeType() == UploadDef.MimeType.VIDEO) {
                result.attachFileSize = fileInfo.getAttachFileSize();
                result.filePlayUrl = fileInfo.getFilePlayUrl();
                result.attachFilePlayUrl = fileInfo.getAttachFilePlayUrl();
                result.attachFilePath = fileInfo.getAttachFilePath();
            }
        } else if (fileInfo.getHitStatus() == UploadDef.FingerprintHitStatus.BLACK_FINGERPRINT_HIT) {
            // A black hit keeps the sizes but clears both ids and sets sdkCode 31005, matching the
            // 31005 retCode set in uploadFile.
            result.fileSize = fileInfo.getFileSize();
            result.attachFileSize = fileInfo.getAttachFileSize();
            result.sdkCode = 31005;
            result.fileId = "";
            result.attachFileId = "";
        }
        return result;
    }

    /**
     * Copies one file's description into the manager's params. It returns null only for a null
     * fileInfo.
     */
    public final UploadManager.UploadParams buildUploadParams(FileUploadInfo fileInfo, int fileIndex) {
        if (fileInfo == null) {
            return null;
        }
        UploadManager.UploadParams uploadParams = new UploadManager.UploadParams();
        uploadParams.bizType = appId;
        uploadParams.fileIndex = fileIndex;
        uploadParams.context = context;
        uploadParams.mimeType = fileInfo.getMimeType();
        uploadParams.filePath = fileInfo.getFilePath();
        uploadParams.fileId = fileInfo.getFileId();
        uploadParams.fileMd5 = fileInfo.getFileMd5();
        uploadParams.fileSize = fileInfo.getFileSize();
        // doUploadFile calls this after useNextServiceCertificate. The service id is read from
        // this certificate, and the call fails if getCurrentServiceCertificate returns null.
        uploadParams.serviceCertificate = fileInfo.getCurrentServiceCertificate();
        uploadParams.serviceId = uploadParams.serviceCertificate.getServiceId();

        // The stored name adds a suffix for media types. For example, id "abc" becomes
        // "abc.ori.mp4" for video and "abc.ori.aac" for audio, while images keep "abc".
        String fileName = uploadParams.fileId;
        if (fileInfo.getMimeType() == UploadDef.MimeType.VIDEO) {
            fileName = uploadParams.fileId + ".ori.mp4";
        } else if (fileInfo.getMimeType() == UploadDef.MimeType.AUDIO) {
            fileName = uploadParams.fileId + ".ori.aac";
        }
        uploadParams.fileName = fileName;
        // Attach fields are filled only for video and audio. For images they stay unset in the
        // params.
        if (fileInfo.getMimeType() == UploadDef.MimeType.VIDEO || fileInfo.getMimeType() == UploadDef.MimeType.AUDIO) {
            uploadParams.attachFilePath = fileInfo.getAttachFilePath();
            uploadParams.attachFileId = fileInfo.getAttachFileId();
            uploadParams.attachFileName = uploadParams.attachFileId;
            uploadParams.attachFileMd5 = fileInfo.getAttachFileMd5();
            uploadParams.attachFileSize = fileInfo.getAttachFileSize();
        }
        logger.writeLog("debug", TAG, CLASS_NAME, "buildUploadParams", "uploadParams:" + uploadParams.toString(), Thread.currentThread().getName());
        return uploadParams;
    }

    /**
     * Returns the bytes counted for files before currentIndex plus currentSize. An index of 0
     * returns currentSize unchanged, and an index out of range returns the whole list's total.
     */
    public final long calcUploadSize(int currentIndex, long currentSize) {
        long size = 0;
        if (currentIndex != 0) {
            if(currentIndex > 0 && currentIndex < fileInfoList.size()){
                for (int i = 0; i < currentIndex; i++) {
                    FileUploadInfo info = fileInfoList.get(i);
                    size += info.getFileSize() + info.getAttachFileSize();
                }
            }else{
                // A negative or too-large index lands here, and currentSize is not added.
                for(int i = 0;i <fileInfoList.size(); i++){
                    FileUploadInfo info = fileInfoList.get(i);
                    size += info.getFileSize() + info.getAttachFileSize();
                }
                return size;
            }
            // For example, sizes 120, 50 and 40 with currentIndex 2 and currentSize 7 give 120 +
            // 50 + 7 = 177.
            return currentSize + size;
        }
        return currentSize;
    }

    /**
     * Chooses the manager type from the certificate. It returns null when nothing matches, and
     * doUploadFile treats that as a failed attempt on this certificate.
     */
    public final UploadManager createUploadManager(ServiceCertificate certificate) {
        boolean isS3 = certificate.isUseS3();
        String cdn = certificate.getServiceId();
        UploadManager sdkManager = null;

        // The S3 flag is checked first, so it wins over the service id. Otherwise the id must
        // equal one of two fixed values, compared with TextUtils.equals, which also accepts null.
        if (isS3) {
            sdkManager = new S3UploadManager();
        } else if (TextUtils.equals(cdn, "wscloud")) {
            sdkManager = new WsUploadManager();
        } else if (TextUtils.equals(cdn, "shopeeuss")) {
            sdkManager = new UssUploadManager();
        }

        logger.writeLog("debug", TAG, CLASS_NAME, "createUploadManager", "createUploadManager, cdn:" + certificate.getServiceId() + "isS3:" + isS3 + ", uploadManager:" + sdkManager, Thread.currentThread().getName());
        return sdkManager;
    }

    /**
     * do upload file in single thread
     */
    public final void doUploadFile(FileUploadInfo fileInfo, int fileIndex, InnerFileUploadResult result, UploadManager.UploadFailedReason failedReason) {
        // Each call uses one more certificate from fileInfo. Retrying after a failed attempt comes
        // back here with the failed result, so the certificates are tried in turn until one starts
        // or none are left.
        uploadHandler.post(() -> {
            if (canceled) {
                logger.writeLog("debug", TAG, CLASS_NAME, "doUploadFile", "try to uploadFile, index:" + fileIndex + ", but have been canceled!", Thread.currentThread().getName());
                return;
            }

            logger.writeLog("debug", TAG, CLASS_NAME, "doUploadFile", "try to uploadFile, index:" + fileIndex, Thread.currentThread().getName());
            // Each call consumes the next certificate. For example, with two certificates, a
            // failure on the first brings the retry here for the second, and a third call gets
            // null.
            ServiceCertificate serviceCertificate = fileInfo.useNextServiceCertificate();
            // With no callback set, this branch returns without recording a result or calling
            // onCompleted.
            if (serviceCertificate == null) {
                if (fileUploadCallback != null) {
                    // A non-null result means an earlier attempt failed. The retCode comes from
                    // its reason, or 31002 when no reason was passed.
                    if (result != null) {
                        // previous upload failed and there is no other cdn to switch to
                        result.errMsg = result.errMsg + "\n extend msg: upload failed and switch cdn failed!";
                        fileResults.add(result);
                        if (failedReason != null) {
                            uploadResult.retCode = mapFailedReasonToCode(failedReason);
                        } else {
                            uploadResult.retCode = 31002;
                        }
                        uploadResult.errMsg = result.errMsg;
                    } else {
                        // no cdn useful
                        InnerFileUploadResult resultFailed = new InnerFileUploadResult();
                        // With no certificate at all on the first attempt, a fresh result records
                        // the file paths and the reason so the caller can see which file had
                        // nothing to try.
                        resultFailed.filePath = fileInfo.getFilePath();
                        resultFailed.attachFilePath = fileInfo.getAttachFilePath();
                        resultFailed.mimeType = fileInfo.getMimeType();
                        resultFailed.errMsg = "No useful cdn to upload!";
                        fileResults.add(resultFailed);
                        uploadResult.retCode = 31002;
                        uploadResult.errMsg = resultFailed.errMsg;
                    }
                    fileUploadCallback.onCompleted(uploadResult);
                }
                return;
            }

            uploadManager = createUploadManager(serviceCertificate);
            // When no manager matches, the next certificate is tried; once none is left the
            // failure is recorded with 31002 and completion is reported, as above.
            if (uploadManager == null) {
                InnerFileUploadResult resultFailed = new InnerFileUploadResult();
                resultFailed.filePath = fileInfo.getFilePath();
                resultFailed.attachFilePath = fileInfo.getAttachFilePath();
                resultFailed.mimeType = fileInfo.getMimeType();
                resultFailed.errMsg = "create upload manager failed!";
                // The retry passes a null reason, so a run that ends here reports 31002.
                doUploadFile(fileInfo, fileIndex, resultFailed, null);
                return;
            }

            // The params are built after the certificate is chosen, since buildUploadParams reads
            // the current certificate from fileInfo.
            UploadManager.UploadParams uploadParams = buildUploadParams(fileInfo, fileIndex);
            UploadManager.UploadOption option = new UploadManager.UploadOption();
            // The manager itself gets two retries on the chosen certificate, apart from the
            // certificate switching done here.
            int RETRY_COUNT = 2;
            option.retryCount = RETRY_COUNT;
            // The manager is given its params and options by init before startUpload. The listener
            // gets this dispatcher, the file and its index, so later events can reach the file's
            // state.
            uploadManager.init(uploadParams, option);
            uploadManager.startUpload(new UploadEventListener(this, fileInfo, fileIndex));
        });

    }

    /**
     * Sends the older-style transfer event for one file: 80004 for images, 30004 for audio and
     * video. Null input and other mime types send nothing.
     */
    public final void reportFileTransferEvent(int actionID, boolean isBreak, InnerFileUploadResult fileInfo) {
        if (fileInfo == null)
            return;
        if (fileInfo.mimeType == UploadDef.MimeType.IMAGE) {
            MMSImgFileTransferEvent.Builder reportBuilder = new MMSImgFileTransferEvent.Builder();
            // build report
            reportBuilder.action_id = actionID;
            reportBuilder.service_id = fileInfo.serviceId;
            reportBuilder.service_idx = fileInfo.serviceIndex;
            reportBuilder.imgid = fileInfo.fileId;
            reportBuilder.code = fileInfo.sdkCode;
            reportBuilder.extend_id = fileInfo.fileId;
            // For images, cost and size are cast to int. The audio/video branch below keeps them
            // as long.
            reportBuilder.cost = (int) fileInfo.cost;
            reportBuilder.fsize = (int) (fileInfo.fileSize + fileInfo.attachFileSize);
            reportBuilder.strategy_ver = 0;
            reportBuilder.protocol = fileInfo.protocol;
            reportBuilder.upload_domain = fileInfo.uploadDomain;
            reportBuilder.error_msg = fileInfo.errMsg;
            reportBuilder.transport = fileInfo.transport;
            reportBuilder.storage_api_version = fileInfo.storageApiVersion;
            reportBuilder.bucket = fileInfo.bucket;
            reportBuilder.break_notify = isBreak;
            // process result
            byte[] reportData = reportBuilder.build().toByteArray();
            if (fileUploadCallback != null) {
                fileUploadCallback.onDataReceived(80004, 0, reportData);
            }
        } else if (fileInfo.mimeType == UploadDef.MimeType.AUDIO || fileInfo.mimeType == UploadDef.MimeType.VIDEO) {
            // The file id goes into both vid and extend_id, and sdkCode into both sdk_code and
            // code.
            MMSFileTransferEvent.Builder reportBuilder = new MMSFileTransferEvent.Builder();
            // build report
            reportBuilder.action_id = actionID;
            reportBuilder.service_id = fileInfo.serviceId;
            reportBuilder.service_index = fileInfo.serviceIndex;
            reportBuilder.vid = fileInfo.fileId;
            reportBuilder.sdk_code = fileInfo.sdkCode;
            reportBuilder.code = fileInfo.sdkCode;
            reportBuilder.extend_id = fileInfo.fileId;
            reportBuilder.cost = fileInfo.cost;
            reportBuilder.fsize = fileInfo.fileSize + fileInfo.attachFileSize;
            reportBuilder.upload_domain = fileInfo.uploadDomain;
            int fileType = 0;
            // Only AUDIO and VIDEO reach this branch, so anything that is not VIDEO is audio (2).
            if (fileInfo.mimeType == UploadDef.MimeType.VIDEO) {
                fileType = 1;
            } else {
                fileType = 2;
            }
            reportBuilder.file_type = fileType;

            reportBuilder.error_msg = fileInfo.errMsg;
            reportBuilder.protocol = fileInfo.protocol;
            reportBuilder.transport = fileInfo.transport;
            reportBuilder.storage_api_version = fileInfo.storageApiVersion;
            reportBuilder.break_notify = isBreak;
            // process
            byte[] reportData = reportBuilder.build().toByteArray();
            if (fileUploadCallback != null) {
                fileUploadCallback.onDataReceived(30004, 0, reportData);
            }
        }
    }
}
