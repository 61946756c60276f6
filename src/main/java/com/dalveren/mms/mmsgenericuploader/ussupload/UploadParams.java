/*
 * Holds the settings for one upload, filled in by the caller and read by UssUploader and
 * SliceUploader; toString masks the token.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import com.dalveren.mms.mmsgenericuploader.UploadDef.MimeType;

public class UploadParams {
    public int biz;
    public MimeType mimeType;
    public String filePath;
    public long fileSize;
    public String fileId;
    public String uploadDomain;
    public String token;
    public String bucket;
    /**
     * Bytes per slice. buildSliceData divides the file length by it, so a value of 0 makes slicing
     * fail and the upload end as UploadFailed.
     */
    public int sliceSize;
    public boolean attachFile;
    public boolean quicDomain;
    
    
    @Override
    public String toString() {
        return "USSUploadParams{" +
                "biz=" + biz +
                ", mimeType=" + mimeType +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", fileId='" + fileId + '\'' +
                ", uploadDomain='" + uploadDomain + '\'' +
                ", token='" + (token == null ? null : "***") + '\'' +
                ", bucket='" + bucket + '\'' +
                ", sliceSize=" + sliceSize +
                ", isAttachFile=" + attachFile +
                ", isQuicDomain=" + quicDomain +
                '}';
    }
}
