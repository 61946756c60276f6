package com.dalveren.mms.mmsgenericuploader;

/**
 * Upload definitions shared by the uploader: media kinds and fingerprint outcomes.
 */
public final class UploadDef {

    /**
     * Media kind of an upload; picks the certificate list and the service certificate class.
     */
    public enum MimeType {
        VIDEO, AUDIO, IMAGE,
    }

    /**
     * Fingerprint match outcome for an uploaded file; FileUploadResult starts at NO_HIT.
     */
    public enum FingerprintHitStatus {
        // 未命中指纹
        NO_HIT,
        // 命中普通指纹
        NORMAL_FINGERPRINT_HIT,
        // 命中黑名单指纹
        BLACK_FINGERPRINT_HIT,
    }
}
