/*
 * Defines the contract for an uploader. init stores the file parameters and retry options, then
 * startUpload runs the upload and reports through an UploadCallback. The callback receives
 * progress, and a final InnerFileUploadResult paired with an UploadFailedReason naming the stage.
 * UploadParams and UploadOption are plain mutable holders passed to init.
 */
package com.dalveren.mms.mmsgenericuploader.sdkmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.model.ServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.uploader.InnerFileUploadResult;

public abstract class UploadManager {

    /**
     * 初始化，外部必须调用
     *
     * @param uploadParams
     */
    public abstract void init(UploadParams uploadParams, UploadOption uploadOption);

    /**
     * 开始上传文件
     */
    public abstract void startUpload(UploadCallback callback);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public interface UploadCallback {

        void onProgress2(long uploadedSize, long fileSize, int fileIndex);

        void onFailed(InnerFileUploadResult fileUploadResult, UploadFailedReason uploadFailedException);

    }

    /**
     * Each value names the stage that failed: fetching an upload id, sending the main file,
     * sending the attach file, or merging the uploaded slices.
     */
    public enum UploadFailedReason {
        GetUploadIdFailed,
        UploadFileFailed,
        UploadAttachFileFailed,
        MergeFileFailed
    }

    /**
     * Main file fields come first, then the matching attach file fields. fileSize and
     * attachFileSize are added together to form the progress total.
     */
    public static class UploadParams {
        public int bizType;
        public int fileIndex;
        public ServiceCertificate serviceCertificate;
        public UploadDef.MimeType mimeType;
        public String filePath;
        public String fileName;
        public String fileId;
        public String fileMd5;
        public long fileSize;

        public String attachFilePath;
        public String attachFileName;
        public String attachFileId;
        public String attachFileMd5;
        public long attachFileSize;

        public Context context;
        public String serviceId;
        public int serviceIndex;

        @NonNull
        @Override
        public String toString() {
            // bizType is not included in this text.
            return "UploadParams{" +
                    "fileIndex=" + fileIndex +
                    ", serviceCertificate=" + serviceCertificate +
                    ", mimeType=" + mimeType +
                    ", filePath='" + filePath + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", fileId='" + fileId + '\'' +
                    ", fileMd5='" + fileMd5 + '\'' +
                    ", fileSize=" + fileSize +
                    ", attachFilePath='" + attachFilePath + '\'' +
                    ", attachFileName='" + attachFileName + '\'' +
                    ", attachFileId='" + attachFileId + '\'' +
                    ", attachFileMd5='" + attachFileMd5 + '\'' +
                    ", attachFileSize=" + attachFileSize +
                    ", context=" + context +
                    ", serviceId='" + serviceId + '\'' +
                    ", serviceIndex=" + serviceIndex +
                    '}';
        }
    }

    public static class UploadOption {
        /**
         * Handed unchanged to each UssUploader the manager creates.
         */
        public int retryCount;
        public int backoffTime;

        @NonNull
        @Override
        public String toString() {
            return "USSUploadOption{" +
                    "retryCount=" + retryCount +
                    ", backoffTime=" + backoffTime +
                    '}';
        }
    }

}
