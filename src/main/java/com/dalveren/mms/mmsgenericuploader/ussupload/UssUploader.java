/*
 * Front object for one upload. It normalises the upload options, then starts either a
 * SliceUploader or a NormalUploader and relays their results and progress to the listener stored
 * on this instance. Each start method builds a new worker and a wrapper callback, which reads the
 * listener field when it fires.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import androidx.annotation.RestrictTo;

import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.UploadManager;

public class UssUploader {
    
    public UploadCallback listener;

    public final UploadParams uploadParams;
    public final UploadManager.UploadOption uploadConfig;
    public SliceUploader sliceUploader;
    public NormalUploader rawUploader;
    public final UploadLogger logger;

    public UssUploader(UploadParams uploadParams, UploadManager.UploadOption uploadConfig) {
        this.uploadParams = uploadParams;
        
        // A null option becomes a new UploadOption. After that, a retryCount of 0 from either
        // source is set to 2, so a count of 0 is not passed on to the workers.
        if (uploadConfig != null) {
            this.uploadConfig = uploadConfig;
        } else {
            this.uploadConfig = new UploadManager.UploadOption();
            this.uploadConfig.retryCount = 2;
        }
        
        if (this.uploadConfig.retryCount == 0) {
            this.uploadConfig.retryCount = 2;
        }
        logger = UploadLogger.getInstance();
        logger.writeLog("debug", "MMSGU_USSUploader", "USSUploader", "init", "uploadParams:" + uploadParams, Thread.currentThread().getName());        
    }

    public static UploadCallback getListener(UssUploader uploader) {
        return uploader.listener;
    }
    
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public interface UploadCallback {
        void onResult(FileUploadResult uploadResult);


        /**
         * 上传的进度监听
         */
        void onProgress(long uploadedBytes, long totalBytes);
    }
    
    
    /**
     * Replaces any earlier listener. The wrapper reads UssUploader.this.listener at call time, so
     * a second start also redirects the results of a first upload that is still running, and
     * sliceUploader then points only to the new worker.
     */
    public void startSliceUpload(UploadCallback listener) {
        this.listener = listener;

        sliceUploader = new SliceUploader(uploadParams, uploadConfig);
        sliceUploader.startUpload(new UploadCallback() {
            @Override
            public void onResult(FileUploadResult uploadResult) {
                if (UssUploader.this.listener != null) {
                    UssUploader.this.listener.onResult(uploadResult);
                }
            }

            @Override
            public void onProgress(long uploadedBytes, long totalBytes) {
                if (UssUploader.this.listener != null) {
                    UssUploader.this.listener.onProgress(uploadedBytes, totalBytes);
                }
            }
        });
    }

    /**
     * Same relay as startSliceUpload, but the work is done by a NormalUploader stored in
     * rawUploader.
     */
    public void startRawUpload(UploadCallback listener) {
        this.listener = listener;
        rawUploader = new NormalUploader(uploadParams, uploadConfig);
        rawUploader.upload(new UploadCallback() {
            @Override
            public void onResult(FileUploadResult uploadResult) {
                if (UssUploader.this.listener != null) {
                    UssUploader.this.listener.onResult(uploadResult);
                }
            }

            @Override
            public void onProgress(long uploadedBytes, long totalBytes) {
                if (UssUploader.this.listener != null) {
                    UssUploader.this.listener.onProgress(uploadedBytes, totalBytes);
                }
            }
        });
    }
}
