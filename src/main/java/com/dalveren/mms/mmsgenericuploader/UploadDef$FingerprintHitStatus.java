package com.dalveren.mms.mmsgenericuploader;

/**
 * Fingerprint match outcome for an uploaded file; FileUploadResult starts at NO_HIT.
 */
public enum UploadDef$FingerprintHitStatus {
    // 未命中指纹
    NO_HIT,
    // 命中普通指纹
    NORMAL_FINGERPRINT_HIT,
    // 命中黑名单指纹
    BLACK_FINGERPRINT_HIT,
}
