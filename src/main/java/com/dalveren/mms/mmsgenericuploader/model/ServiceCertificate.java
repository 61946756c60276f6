package com.dalveren.mms.mmsgenericuploader.model;

import androidx.annotation.RestrictTo;

import java.util.HashMap;

/**
 * 上传服务的凭证信息
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ServiceCertificate {

    /**
     * @return AccessKey
     */
    String getAccessKey();

    /**
     * @return Bucket
     */
    String getBucket();

    /**
     * @return Play domain
     */
    String getPlayDomain();

    /**
     * @return S3Metadata
     */
    HashMap<Object, Object> getS3Metadata();

    /**
     * @return Secret key
     */
    String getSecretKey();

    /**
     * @return Token
     */
    String getToken();

    /**
     * @return Upload domain
     */
    String getUploadDomain();

    /**
     * @return Sevice Id
     */
    String getServiceId();

    /**
     * @return Key format
     */
    String getKeyFormat();

    /**
     * @return Break notify
     */
    boolean isBreakNotify();

    /**
     * @return Is S3
     */
    boolean isUseS3();
}
