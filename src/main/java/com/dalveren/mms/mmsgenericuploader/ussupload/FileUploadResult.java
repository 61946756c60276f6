/*
 * Result handed to UploadCallback.onResult: error code, message, stage reached, file id, and the
 * domain, bucket and protocol that were used.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import okhttp3.Protocol;

public class FileUploadResult {
    /**
     * 0 on success; SliceUploader uses 99999 for local failures such as an unreadable file or a
     * missing HTTP client.
     */
    public int errCode;
    public String errMsg;

    public Protocol protocol;

    public String fileId = "";
    public String bucket = "";

    public USSDef.USSUploadStage stage;

    public String uploadDomain;
    public boolean quicDomain;
    
    @Override
    public String toString() {
        return "USSFileUploadResult{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", fid='" + fileId + '\'' +
                ", protocol=" + protocol +
                ", stage=" + stage +
                ", uploadDomain='" + uploadDomain + '\'' +
                ", isQuicDomain='" + quicDomain + '\'' +
                ", bucket='" + bucket + '\'' +
                '}';
    }
}
