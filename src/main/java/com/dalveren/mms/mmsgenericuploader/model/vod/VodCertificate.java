/*
 * Models the upload credential for a media upload, read by Gson from the server's JSON: an expiry,
 * one or more per-service certificates, an optional dedup fingerprint result and the ids assigned
 * to the upload. Callers should run checkCertificateIsValid before using the certificate, because
 * it changes the object as it checks it. It can discard the fingerprint, fill smid from mid, and
 * remove service entries whose own check fails, which also decrypts their credentials.
 * getExpiredTime depends on setTokenStartTime having been called with the moment the token was
 * received.
 */
package com.dalveren.mms.mmsgenericuploader.model.vod;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.model.MimeTyped;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class VodCertificate implements Serializable, MimeTyped {

    @SerializedName("biz")
    public int biz;
    @SerializedName("mediatype")
    public int mediaType; // 0和1按视频处理，2：音频
    @SerializedName("expire")
    public long expire; // 当前文件token距离创建后的过期时间
    @SerializedName("services")
    public List<VodServiceCertificate> services;
    @SerializedName("fingerprint_info")
    public VodFingerprintInfo fingerprintInfo; // 查重结果
    @SerializedName("img_id")
    public String imgId;
    @SerializedName("vid")
    public String vid;
    @SerializedName("smid")
    public String smid; // mid = smid
    @SerializedName("mid")
    public long mid;

    @SerializedName("additional_ids")
    public AdditionalIds additionalIds;

    /**
     * Base that expire is added to, in the same unit as expire; it stays 0 until setTokenStartTime
     * is called.
     */
    public long tokenStartTime; // 过期时间从这里开始计算

    public List<VodServiceCertificate> getServiceCertificate() {
        return services;
    }

    /**
     * For example, tokenStartTime 1000 and expire 300 give 1300; while tokenStartTime is still 0
     * the result is just expire.
     */
    public long getExpiredTime() {
        return tokenStartTime + expire;
    }

    @Override
    public UploadDef.MimeType getMimeType() {
        // Only 2 maps to AUDIO; every other code, including unknown ones, falls through to VIDEO.
        if (mediaType == 0 || mediaType == 1) {
            return UploadDef.MimeType.VIDEO;
        } else if (mediaType == 2) {
            return UploadDef.MimeType.AUDIO;
        }
        return UploadDef.MimeType.VIDEO;
    }

    public void setTokenStartTime(long tokenStartTime) {
        this.tokenStartTime = tokenStartTime;
    }

    public String getImgId() {
        return imgId;
    }

    public String getVid() {
        return vid;
    }

    public String getSmid() {
        return smid;
    }

    public VodFingerprintInfo getFingerprintInfo() {
        return fingerprintInfo;
    }

    public AdditionalIds getAdditionalIds() {
        // Hands out additionalIds only when it has at least one image id plus at least one vid or
        // smid; otherwise callers get null rather than a partly filled object.
        if(additionalIds != null && additionalIds.imgIds != null && additionalIds.imgIds.size() > 0
                && ((additionalIds.vids != null && additionalIds.vids.size() > 0)
                || (additionalIds.smids != null && additionalIds.smids.size() > 0))) {
            return additionalIds;
        }
        return null;
    }

    public boolean checkCertificateIsValid(String upload_key, int dataSize) {
        boolean isValid = false;
        // Checks run in order: expiry, non-empty services, fingerprint or upload ids, then each
        // service; the first failure returns false.
        if (expire <= 0) {
            return false;
        }
        if (services == null || services.size() == 0) {
            return false;
        }
        if (fingerprintInfo != null) {
            // A fingerprint that fails its own check is set to null here rather than failing the
            // whole certificate.
            if (!fingerprintInfo.checkFingerprintValidity(getMimeType())) {
                fingerprintInfo = null;
            } else {
                // A normal hit skips the id checks below, since the fingerprint carries its own
                // vid or mid; no hit or a black hit still needs freshly assigned ids.
                if (fingerprintInfo.getHitStatus() != UploadDef.FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) { // 没有hit或者是hit黑指纹
                    if (TextUtils.isEmpty(imgId)) {
                        return false;
                    }
                    if (mediaType == 0 || mediaType == 1) {
                        if (TextUtils.isEmpty(vid)) {
                            return false;
                        }
                    } else if (mediaType == 2) {
                        // Audio needs smid or a positive mid; when only mid is present it is
                        // copied into smid, so mid 42 with an empty smid leaves smid as "42".
                        if (TextUtils.isEmpty(smid) && mid <= 0) {
                            return false;
                        } else if (TextUtils.isEmpty(smid)) {
                            smid = String.valueOf(mid);
                        }
                    } else {
                        // A mediaType outside 0 to 2 cannot be checked and is rejected.
                        return false;
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(imgId)) {
                return false;
            }
            if (mediaType == 0 || mediaType == 1) {
                if (TextUtils.isEmpty(vid)) {
                    return false;
                }
            } else if (mediaType == 2) {
                if (TextUtils.isEmpty(smid) && mid <= 0) {
                    return false;
                } else if (TextUtils.isEmpty(smid)) {
                    smid = String.valueOf(mid);
                }
            } else {
                return false;
            }
        }
        // Iterator.remove drops failing entries from services in place while looping; entries that
        // pass have had their credentials decrypted with upload_key by checkCertificateValidity.
        for (Iterator<VodServiceCertificate> iterator = services.iterator(); iterator.hasNext();) {
            VodServiceCertificate sign = iterator.next();
            if (!sign.checkCertificateValidity(upload_key)) {
                iterator.remove();
            }
        }
        // The certificate is usable only if at least one service entry survives the loop.
        if (services.size() > 0) {
            isValid = true;
        }
        return isValid;
    }

    public static class AdditionalIds implements Serializable {
        @SerializedName("img_ids")
        public List<String> imgIds;
        @SerializedName("vids")
        public List<String> vids;
        @SerializedName("smids")
        public List<String> smids;
    }
}
