/*
 * Holds one service's upload settings and credentials as read by Gson: service id, domains,
 * bucket, URL and key format strings, slicing settings, and either S3 keys or a private-cloud
 * token. The ServiceCertificate getters expose these to the uploader. checkCertificateValidity is
 * the step that makes the object usable. It rejects entries missing required fields, decrypts the
 * credential with the caller's upload key, and stores the result back in the same field. It also
 * fills a missing cover upload domain and turns off breakNotify when it cannot be used. After a
 * successful check, the getters return decrypted values.
 */
package com.dalveren.mms.mmsgenericuploader.model.vod;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.model.ServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.util.VodCryptoUtil;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class VodServiceCertificate implements Serializable, ServiceCertificate {

    /**
     * 服务id
     */
    @SerializedName("serviceid")
    public String serviceId;
    /**
     * s3云的access key
     */
    @SerializedName("access_key")
    public String accessKey;
    /**
     * s3云的secret key
     */
    @SerializedName("secret_key")
    public String secretKey;
    /**
     * 私有云的token
     */
    @SerializedName("token")
    public String token;
    /**
     * 封面上传的token
     */
    @SerializedName("covertoken")
    public String coverToken;
    /**
     * 客户端播放地址的base域名
     */
    @SerializedName("domain")
    public String playDomain;
    /**
     * 客户端上传的服务域名
     */
    @SerializedName("uploaddomain")
    public String uploadDomain;
    /**
     * 封面上传的域名
     */
    @SerializedName("coveruploaddomain")
    public String coverUploadDomain;
    /**
     * 上传bucket名称
     */
    @SerializedName("bucket")
    public String bucket;
    /**
     * 客户端播放地址的格式化字符串
     */
    @SerializedName("urlformat")
    public String urlFormat;
    /**
     * 封面地址的格式化字符串
     */
    @SerializedName("coverformat")
    public String coverFormat;
    /**
     * 客户端上传的文件key值的格式化字符串
     */
    @SerializedName("keyformat")
    public String keyFormat;
    /**
     * 是否使用S3云，否则使用私有云
     */
    @SerializedName("s3")
    public boolean useS3;

    /**
     * 是否需要使用断点续传
     */
    @SerializedName("break_notify")
    public boolean breakNotify;

    /**
     * Number of slices allowed in flight at once on Android, as the existing note on this field
     * describes.
     */
    @SerializedName("androidpoolsize")
    public int androidPoolSize; // 分片的信号量数

    @SerializedName("slicesize")
    public int sliceSize; // 划片大小

    @SerializedName("mode")
    public int mode;

    /**
     * s3元数据信息
     */
    @SerializedName("s3_metadata")
    public HashMap<Object, Object> s3Metadata;

    @Override
    @NonNull
    public String toString() {
        // The text starts with "VodSignature" rather than the class name, and it omits keyFormat.
        return "VodSignature{" +
                "serviceId='" + serviceId + '\'' +
                ", accessKey='" + accessKey + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", token='" + token + '\'' +
                ", coverToken='" + coverToken + '\'' +
                ", playDomain='" + playDomain + '\'' +
                ", uploadDomain='" + uploadDomain + '\'' +
                ", coverUploadDomain='" + coverUploadDomain + '\'' +
                ", bucket='" + bucket + '\'' +
                ", urlFormat='" + urlFormat + '\'' +
                ", coverFormat='" + coverFormat + '\'' +
                ", useS3=" + useS3 +
                ", breakNotify=" + breakNotify +
                ", s3MetaData=" + s3Metadata +
                ", mode=" + mode +
                ", sliceSize=" + sliceSize +
                ", androidPoolSize=" + androidPoolSize +
                '}';
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    @Override
    public String getAccessKey() {
        return accessKey;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getPlayDomain() {
        return playDomain;
    }

    @Override
    public String getUploadDomain() {
        return uploadDomain;
    }

    @Override
    public String getBucket() {
        return bucket;
    }

    @Override
    public HashMap<Object, Object> getS3Metadata() {
        return s3Metadata;
    }

    @Override
    public String getKeyFormat() {
        return keyFormat;
    }

    public String getCoverToken() {
        return coverToken;
    }

    public String getUrlFormat() {
        return urlFormat;
    }

    public String getCoverFormat() {
        return coverFormat;
    }

    public String getCoverUploadDomain() {
        return coverUploadDomain;
    }

    @Override
    public boolean isUseS3() {
        return useS3;
    }

    @Override
    public boolean isBreakNotify() {
        return breakNotify;
    }

    public int getAndroidPoolSize() {
        return androidPoolSize;
    }

    public int getSliceSize() {
        return sliceSize;
    }

    public int getMode() {
        return mode;
    }

    public String getQuicUploadDomain() {
        // Always returns null, so no QUIC upload domain is ever offered from this certificate.
        return null;
    }

    /**
     * 签名数据是否可用
     */
    public boolean checkCertificateValidity(String upload_key) {
        // serviceId, playDomain and uploadDomain are required on both the S3 and the private-cloud
        // paths.
        if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(playDomain) || TextUtils.isEmpty(uploadDomain)) {
            return false;
        }
        if (!useS3) { // 私有云
            // Private cloud: the token arrives encrypted, and a successful decryption replaces it,
            // so getToken then returns the plain token.
            String enAccessKey = token;
            if(TextUtils.isEmpty(enAccessKey)) {
                return false;
            }
            String accessKey = VodCryptoUtil.decryptAes(enAccessKey, upload_key);
            if (TextUtils.isEmpty(accessKey)) {
                return false;
            }
            token = accessKey;
        } else { // s3云
            // S3 needs both keys to be present, but only accessKey is decrypted and overwritten
            // below; secretKey is kept as received.
            if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey)) {
                return false;
            }
            String decryptAccessKey = VodCryptoUtil.decryptAes(accessKey, upload_key);
            if (TextUtils.isEmpty(decryptAccessKey)) {
                return false;
            }
            accessKey = decryptAccessKey;

            // breakNotify is switched off instead of failing the entry when no S3 metadata came
            // with it.
            if(breakNotify && (s3Metadata == null || s3Metadata.size() == 0)) { // 特性不能开启
                breakNotify = false;
            }
        }

        // Cover uploads fall back to the main upload domain when no separate one is given.
        if(TextUtils.isEmpty(coverUploadDomain)) {
            coverUploadDomain = uploadDomain;
        }

        // For these two service ids a bucket name is also required; every other service passes
        // once the checks above succeed.
        if(TextUtils.equals(serviceId, "shopeeuss") ||
                TextUtils.equals(serviceId, "txcloud"))
        {
            return !TextUtils.isEmpty(bucket);
        }
        return true;
    }
}
