/*
 * One image upload service entry deserialized by Gson, exposed through the ServiceCertificate
 * interface. checkCertificateValidity checks the required fields and replaces the encrypted token,
 * and for S3 entries the access key, with text decrypted by VodCryptoUtil.decryptAes. It may also
 * switch breakNotify off. Until it has run and passed, getToken and getAccessKey return the values
 * as received. getKeyFormat always returns an empty string.
 */
package com.dalveren.mms.mmsgenericuploader.model.image;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.model.ServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.util.VodCryptoUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 图片上传服务的凭证信息
 */
@Keep
public class ImageServiceCertificate implements Serializable, ServiceCertificate {

    @SerializedName("service_id")
    public String serviceId;

    @SerializedName("play_domain")
    public String playDomain;

    @SerializedName("upload_domain")
    public String uploadDomain;

    @SerializedName("quic_domain")
    public String quicUploadDomain;

    @SerializedName("token")
    public String token;

    @SerializedName("bucket")
    public String bucket;

    @SerializedName("access_key")
    public String accessKey;

    @SerializedName("secret_key")
    public String secretKey;

    @SerializedName("s3_metadata")
    public HashMap<Object, Object> s3Metadata;

    @SerializedName("s3")
    public boolean useS3;

    @SerializedName("break_notify")
    public boolean breakNotify;

    /**
     * 使用加密密钥对Token解密，并检查可用性
     * @param encryptKey 加密密钥
     */
    public boolean checkCertificateValidity(String encryptKey) {
        // These four fields are required for every service id.
        if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(playDomain) ||
                TextUtils.isEmpty(uploadDomain) || TextUtils.isEmpty(token)) {
            return false;
        }

        // An empty or null decryption result rejects the certificate, and token is only
        // overwritten after a non-empty result.
        String decryptedToken = VodCryptoUtil.decryptAes(token, encryptKey);
        if (TextUtils.isEmpty(decryptedToken)) {
            return false;
        }

        token = decryptedToken;

        // The bucket, S3 key and metadata rules apply only to this one service id; any other id
        // passes once its token decrypts.
        if (TextUtils.equals(serviceId, "shopeeuss")) {
            if (TextUtils.isEmpty(bucket)) {
                return false;
            }

            if (useS3) {
                // secretKey only has to be non-empty; unlike accessKey, it is not decrypted here.
                if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey)) {
                    return false;
                }

                String decryptedAccessKey = VodCryptoUtil.decryptAes(accessKey, encryptKey);
                if (TextUtils.isEmpty(decryptedAccessKey)) {
                    return false;
                }

                accessKey = decryptedAccessKey;

                // Missing metadata turns breakNotify off instead of failing, so the certificate
                // stays valid.
                if (breakNotify) {
                    if (s3Metadata == null || s3Metadata.size() == 0) {
                        breakNotify = false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public String getAccessKey() {
        return accessKey;
    }

    @Override
    public String getBucket() {
        return bucket;
    }

    @Override
    public String getPlayDomain() {
        return playDomain;
    }

    public String getQuicUploadDomain() {
        return quicUploadDomain;
    }

    @Override
    public HashMap<Object, Object> getS3Metadata() {
        return s3Metadata;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    @Override
    public String getKeyFormat() {
        // Always empty for image certificates, so callers reading a key format through the
        // interface get an empty string.
        return "";
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getUploadDomain() {
        return uploadDomain;
    }

    @Override
    public boolean isBreakNotify() {
        return breakNotify;
    }

    @Override
    public boolean isUseS3() {
        return useS3;
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageServiceCertificate{" + "serviceId='" + serviceId + '\'' +
                ", playDomain='" + playDomain + '\'' + ", \n" +
                "uploadDomain='" + uploadDomain + '\'' + ", \n" +
                "quicUploadDomain='" + quicUploadDomain + '\'' + ", \n" +
                "token='" + token + '\'' +
                ", bucket='" + bucket + '\'' +
                ", useS3=" + useS3 + ", \n" +
                "accessKey='" + accessKey + '\'' +
                ", secretKey='" + secretKey + '\'' + ", \n" +
                "breakNotify=" + breakNotify + ", \n" +
                "s3MetaData=" + s3Metadata + '}';
    }
}
