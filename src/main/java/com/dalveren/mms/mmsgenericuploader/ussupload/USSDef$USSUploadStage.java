package com.dalveren.mms.mmsgenericuploader.ussupload;

/**
 * Stage carried in a FileUploadResult; NormalUploader only ever sets Done or UploadFailed.
 */
public enum USSDef$USSUploadStage {
    GetUploadId,
    UploadFailed,
    MergeFailed,
    Done
}
