/*
 * An image upload certificate deserialized by Gson from the server's field names: per-slice image
 * ids, an expiry duration, service certificates, fingerprint entries and additional image ids.
 * checkCertificateIsValid is the entry point. It requires a positive expire, then prunes the
 * service certificates, strips empty additional ids, validates the fingerprints, and checks that
 * enough image ids remain for the slices no fingerprint hit covers. These checks change the lists
 * in place, so getters return the pruned and decrypted state afterwards. getExpiredTime adds
 * expire to tokenStartTime, which callers set with setTokenStartTime.
 */
package com.dalveren.mms.mmsgenericuploader.model.image;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.model.MimeTyped;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * 图片上传凭证
 */
@Keep
public class ImageCertificate implements Serializable, MimeTyped {
    /**
     * Candidate ids for the slices to upload; checkImgIdValidity removes empty entries from this
     * list in place.
     */
    @SerializedName("img_ids")
    public List<String> imgIds;

    /**
     * A duration that getExpiredTime adds to tokenStartTime; it must be greater than 0 for
     * checkCertificateIsValid to pass.
     */
    @SerializedName("expire")
    public long expire;

    //上传服务凭证面板，允许多种上传服务凭证并存
    @SerializedName("services")
    public List<ImageServiceCertificate> serviceCertificates;

    //文件指纹列表
    @SerializedName("fingerprint_infos")
    public List<ImageFingerprintInfo> fingerprintInfos;

    /**
     * After validation, this holds only non-empty ids, or is null if none were left.
     */
    @SerializedName("additional_img_ids")
    public List<String> additionalImgIds;

    //获取图片上传凭证的时刻
    public long tokenStartTime;

    /**
     * 检查AdditionalImgIds是否为空，为空则置null
     */
    private void checkAdditionalImgIdValidity() {

        if (additionalImgIds != null) {

            Iterator<String> iterator = additionalImgIds.iterator();
            while (iterator.hasNext()) {
                String additionalImgId = iterator.next();
                if (TextUtils.isEmpty(additionalImgId)) {
                    iterator.remove();
                }
            }

            // Collapsing an all-empty list to null lets callers test for null alone instead of
            // also checking the size.
            if (additionalImgIds.size() <= 0) {
                additionalImgIds = null;
            }
        }
    }

    /**
     * 检查指纹信息的可用性
     * @param sliceNum 分片数量
     */
    private boolean checkFingerprintValidity(int sliceNum) {

        // Only NORMAL_FINGERPRINT_HIT entries are counted, so black-fingerprint hits do not lower
        // the number of image ids required.
        int hitCount = 0;
        if (fingerprintInfos != null && fingerprintInfos.size() > 0) {
            for (ImageFingerprintInfo item : fingerprintInfos) {
                if (item != null) {
                    // One invalid or null entry discards the whole fingerprint list, and any hits
                    // counted before it no longer reduce the required ids.
                    if (!item.checkFingerprintValidity()) {
                        fingerprintInfos = null;
                        break;
                    }

                    if (item.getHitStatus() == UploadDef.FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
                        ++hitCount;
                    }
                } else {
                    fingerprintInfos = null;
                    break;
                }
            }
        }

        // Example: with sliceNum 5 and 2 normal hits, at least 3 non-empty imgIds are needed; if
        // the fingerprint list was discarded or absent, all 5 are.
        return checkImgIdValidity(fingerprintInfos != null ? sliceNum - hitCount : sliceNum);
    }

    /**
     * 检查分片id是否有效
     * @param sliceNum 分片数量
     */
    private boolean checkImgIdValidity(int sliceNum) {
        // A null list fails even when sliceNum is 0 or negative.
        if (imgIds == null) {
            return false;
        } else {
            Iterator<String> iterator = imgIds.iterator();
            while (iterator.hasNext()) {
                String imgId = iterator.next();
                if (TextUtils.isEmpty(imgId)) {
                    iterator.remove();
                }
            }

            // More ids than needed is accepted; only too few fails.
            return imgIds.size() >= sliceNum;
        }
    }

    /**
     * 检查上传服务的可用性
     * @param encryptKey 加密密钥
     */
    private boolean checkServiceCertificateValidity(String encryptKey) {

        boolean result = true;

        if (serviceCertificates != null && serviceCertificates.size() != 0) {

            Iterator<ImageServiceCertificate> iterator = serviceCertificates.iterator();

            while (iterator.hasNext()) {
                ImageServiceCertificate item = iterator.next();
                // Validation decrypts each certificate's token in place, so the entries that
                // survive hold decrypted values.
                if (!item.checkCertificateValidity(encryptKey)) {
                    iterator.remove();
                }
            }

            // If every entry was removed, the method fails and leaves an empty list rather than
            // null.
            if (serviceCertificates.size() <= 0) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * 检查凭证是否可用
     * @param encryptKey 加密密钥
     * @param fragmentCount 分片数量
     */
    public boolean checkCertificateIsValid(String encryptKey, int fragmentCount) {
        boolean isCertificateValid = false;
        // Order matters: if the service certificates fail, the additional ids and the fingerprints
        // are left untouched.
        if (expire > 0) {
            if (checkServiceCertificateValidity(encryptKey)) {
                checkAdditionalImgIdValidity();
                isCertificateValid = checkFingerprintValidity(fragmentCount);
            }
        }
        return isCertificateValid;
    }

    public List<String> getAdditionalImgIds() {
        return additionalImgIds;
    }

    /**
     * 获取凭证过期的时刻 = 获取凭证的时刻 + 凭证有效时间
     */
    public long getExpiredTime() {
        // Example: tokenStartTime 1000 with expire 600 gives 1600; both fields must use the same
        // time unit for the sum to make sense.
        return tokenStartTime + expire;
    }

    public List<ImageFingerprintInfo> getFingerprintInfos() {
        return fingerprintInfos;
    }

    /**
     * 获得所有的分片id
     */
    public List<String> getImgIds() {
        return imgIds;
    }

    @Override
    public UploadDef.MimeType getMimeType() {
        return UploadDef.MimeType.IMAGE;
    }

    /**
     * 获取上传服务的凭证列表
     */
    public List<ImageServiceCertificate> getServiceCertificates() {
        return serviceCertificates;
    }

    public void setTokenStartTime(long tokenStartTime) {
        this.tokenStartTime = tokenStartTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageCertificate{" + "imgIds=" + imgIds +
                ", expire=" + expire + ", \n" +
                "serviceCertificates=" + serviceCertificates + ", \n" +
                "fingerprintInfos=" + fingerprintInfos + ", \n" +
                "additionalImgIds=" + additionalImgIds +
                ", tokenStartTime=" + tokenStartTime + '}';
    }
}
