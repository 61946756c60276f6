package com.dalveren.mms.mmsgenericuploader.ussupload;

/**
 * USS upload definitions.
 */
public final class USSDef {

    /**
     * Stage carried in a FileUploadResult; NormalUploader only ever sets Done or UploadFailed.
     */
    public enum USSUploadStage {
        GetUploadId,
        UploadFailed,
        MergeFailed,
        Done
    }
}
