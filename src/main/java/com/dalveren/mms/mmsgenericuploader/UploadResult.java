/*
 * Overall result of one upload call, the type UploadCallback.onCompleted receives: a return code,
 * media type, error text and the list of per-file results.
 */
package com.dalveren.mms.mmsgenericuploader;

import androidx.annotation.NonNull;

import java.util.List;

public class UploadResult {

    public int retCode = 99999;
    public UploadDef.MimeType mimeType;
    public String errMsg = "";
    public List<? extends FileUploadResult> uploadResults;

    @NonNull
    @Override
    public String toString() {
        return "UploadResult{" +
                "retCode=" + retCode +
                ", mimeType=" + mimeType +
                ", errMsg='" + errMsg + '\n' +
                ", uploadResults=" + uploadResults +
                '}';
    }
}
