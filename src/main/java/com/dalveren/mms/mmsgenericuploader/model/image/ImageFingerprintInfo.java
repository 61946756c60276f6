/*
 * One fingerprint entry from the server: the file md5, the file size, the id of the matched image
 * and a raw integer hit status. getHitStatus maps that integer to the enum, and
 * checkFingerprintValidity uses the mapped value to decide whether imgId is required.
 * ImageCertificate calls both methods while validating its fingerprint list.
 */
package com.dalveren.mms.mmsgenericuploader.model.image;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.UploadDef;

import java.io.Serializable;

/**
 * 图片文件指纹信息
 */
@Keep
public class ImageFingerprintInfo implements Serializable {
    @SerializedName("md5")
    public String md5;

    @SerializedName("fsize")
    public long fileSize;

    //命中指纹的图片名称
    @SerializedName("img_id")
    public String imgId;

    //见UploadDef.FingerprintHitStatus
    @SerializedName("hit_status")
    public int hitStatus;

    /**
     * 检查指纹信息的可用性
     * @return 是否可用
     */
    public boolean checkFingerprintValidity() {
        // An md5 is required for every entry, whatever its hit status.
        if (TextUtils.isEmpty(md5)) {
            return false;
        } else {
            // Any hit, normal or black, must name the matched image; NO_HIT entries need no imgId.
            if (getHitStatus() != UploadDef.FingerprintHitStatus.NO_HIT) {
                return !TextUtils.isEmpty(imgId);
            }
        }
        return true;
    }

    public long getFileSize() {
        return fileSize;
    }

    public UploadDef.FingerprintHitStatus getHitStatus() {
        UploadDef.FingerprintHitStatus status;
        // Example: 1 maps to NORMAL_FINGERPRINT_HIT and 2 to BLACK_FINGERPRINT_HIT, while 0 or any
        // other value such as 7 maps to NO_HIT, so an unknown code needs no imgId and is not
        // counted as a hit.
        switch (hitStatus) {

            case 1: {
                status = UploadDef.FingerprintHitStatus.NORMAL_FINGERPRINT_HIT;
                break;
            }

            case 2 : {
                status = UploadDef.FingerprintHitStatus.BLACK_FINGERPRINT_HIT;
                break;
            }

            case 0 :
            default: {
                status = UploadDef.FingerprintHitStatus.NO_HIT;
                break;
            }
        }

        return status;
    }

    public String getImgId() {
        return imgId;
    }

    public String getMd5() {
        return md5;
    }

    @NonNull
    @Override
    public String toString() {
        // fileSize is labelled totalFileSize in this output.
        return "ImageFingerprintInfo{" + "md5='" + md5 + '\'' +
                ", totalFileSize=" + fileSize +
                ", imgId='" + imgId + '\'' +
                ", hitStatus=" + hitStatus + '}';
    }
}
