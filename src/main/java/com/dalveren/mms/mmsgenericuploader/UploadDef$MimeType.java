package com.dalveren.mms.mmsgenericuploader;

/**
 * Media kind of an upload; picks the certificate list and the service certificate class.
 */
public enum UploadDef$MimeType {
    VIDEO, AUDIO, IMAGE,
}
