/*
 * Per-file outcome of an upload: status code, cost, media type, error text and service id, then
 * id, MD5, size and play URL for the main file and for one attached file, plus the fingerprint hit
 * status. Strings start empty and sizes at zero, so fields a result never fills print as blank
 * rather than null.
 */
package com.dalveren.mms.mmsgenericuploader;

import androidx.annotation.NonNull;

public class FileUploadResult {

    /**
     * Starting status before a real one is written; UploadResult.retCode starts at the same value.
     */
    public int sdkCode = 99999;
    // 上传耗时
    public long      cost;
    public UploadDef.MimeType  mimeType;
    public String    errMsg      = "";
    public String    serviceId   = "";
    public String    filePath    = "";
    public String    fileId      = "";
    public String    fileMd5     = "";
    public long      fileSize    = 0;
    public String    filePlayUrl = "";
    public String attachFilePath         = "";
    public String attachFileId           = "";
    public String attachFileMd5          = "";
    public long   attachFileSize         = 0;
    public String attachFilePlayUrl      = "";
    public UploadDef.FingerprintHitStatus hitStatus;

    /**
     * A new result starts as not hit, so hitStatus is non-null until someone assigns it.
     */
    public FileUploadResult() {
        hitStatus = UploadDef.FingerprintHitStatus.NO_HIT;
    }

    @NonNull
    @Override
    public String toString() {
        // The embedded newlines put each file field on its own row, which keeps a list of these
        // readable inside UploadResult.toString.
        return "\nFileUploadResult{" +
                "sdkCode=" + sdkCode + ", cost=" + cost +
                ", mimeType=" + mimeType +
                ", errMsg='" + errMsg + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", \nfilePath='" + filePath + '\'' +
                ", \nfileId='" + fileId + '\'' +
                ", \nfileMd5='" + fileMd5 + '\'' +
                ", \nfilePlayUrl='" + filePlayUrl + '\'' +
                ", \nfileSize='" + fileSize + '\'' +
                ", \nattachFilePath='" + attachFilePath + '\'' +
                ", \nattachFileId='" + attachFileId + '\'' +
                ", \nattachFileMd5='" + attachFileMd5 + '\'' +
                ", \nattachFilePlayUrl='" + attachFilePlayUrl + '\'' +
                ", \nattachFileSize='" + attachFileSize + '\'' +
                ", \nhitStatus=" + hitStatus +
                '}';
    }
}
