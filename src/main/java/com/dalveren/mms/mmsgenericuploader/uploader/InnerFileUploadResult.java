/*
 * Extends the public upload result with internal routing details for one file's upload: the
 * service and file index it belongs to, the storage API version, protocol, transport, bucket and
 * upload domain. toString prints these together with the inherited fields as one string for logs.
 */
package com.dalveren.mms.mmsgenericuploader.uploader;

import androidx.annotation.NonNull;

import com.dalveren.mms.mmsgenericuploader.FileUploadResult;

public class InnerFileUploadResult extends FileUploadResult {
    /**
     * Starts at 0; UploadEventListener.onFailed overwrites it with the model's service index
     * before any reporting.
     */
    public int serviceIndex = 0;
    public int fileIndex;
    public String storageApiVersion;
    public String protocol;
    public String transport;
    public String bucket;
    public String uploadDomain;

    @NonNull
    @Override
    public String toString() {
        // Puts a line break before the path, id, MD5, size and play URL fields and the first
        // attach fields, so long values start on their own line in logs; null strings print as
        // 'null' inside the quotes.
        return "\nInnerFileUploadResult{" +
                "serviceIndex=" + serviceIndex +
                ", fileIndex=" + fileIndex +
                ", storageApiVersion='" + storageApiVersion + '\'' +
                ", protocol='" + protocol + '\'' +
                ", transport='" + transport + '\'' +
                ", bucket='" + bucket + '\'' +
                ", uploadDomain='" + uploadDomain + '\'' +
                ", sdkCode=" + sdkCode +
                ", cost=" + cost +
                ", mimeType=" + mimeType +
                ", errMsg='" + errMsg + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", \nfilePath='" + filePath + '\'' +
                ", \nfileId='" + fileId + '\'' +
                ", \nfileMd5='" + fileMd5 + '\'' +
                ", \nfileSize=" + fileSize +
                ", \nfilePlayUrl='" + filePlayUrl + '\'' +
                ", \nattachFilePath='" + attachFilePath + '\'' +
                ", \nattachFileId='" + attachFileId + '\'' +
                ", \nattachFileMd5='" + attachFileMd5 + '\'' +
                ", attachFileSize=" + attachFileSize +
                ", attachFilePlayUrl='" + attachFilePlayUrl + '\'' +
                ", hitStatus=" + hitStatus +
                '}';
    }
}
