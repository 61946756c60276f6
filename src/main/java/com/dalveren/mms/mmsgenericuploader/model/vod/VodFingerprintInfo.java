/*
 * Holds the server's duplicate-detection result for an upload: hit status, the ids and size of the
 * matching file, and a JSON string in extend. getHitStatus turns the raw code into the shared
 * enum. On a normal hit, checkFingerprintValidity checks that the id needed for the media type is
 * present and parses extend to fill mediaUrl and coverUrl.
 */
package com.dalveren.mms.mmsgenericuploader.model.vod;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.UploadDef;

import org.json.JSONObject;

import java.io.Serializable;

@Keep
public class VodFingerprintInfo implements Serializable {

    @SerializedName("md5")
    public String md5;

    @SerializedName("fsize")
    public long fsize;

    @SerializedName("extend")
    public String extend;

    @SerializedName("hit_status")
    public int hitStatus; // 0-未命中 1-命中 2-命中黑指纹

    @SerializedName("img_id")
    public String imgId;

    @SerializedName("vid")
    public String vid;

    @SerializedName("mid")
    public long mid;

    /**
     * Filled only by checkFingerprintValidity on a normal hit; null before that.
     */
    public String mediaUrl;
    public String coverUrl;

    public String getMd5() {
        return md5;
    }

    public String getImgId() {
        return imgId;
    }

    public String getVid() {
        return vid;
    }

    public String getSmid(){
        // Formats mid as text, so a mid of 0 gives "0" rather than an empty string.
        return String.valueOf(mid);
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getFsize() {
        return fsize;
    }

    public UploadDef.FingerprintHitStatus getHitStatus() {
        // Codes other than 0, 1 and 2 are treated as NO_HIT.
        switch (hitStatus) {
            case 0:
                return UploadDef.FingerprintHitStatus.NO_HIT;
            case 1:
                return UploadDef.FingerprintHitStatus.NORMAL_FINGERPRINT_HIT;
            case 2:
                return UploadDef.FingerprintHitStatus.BLACK_FINGERPRINT_HIT;
        }
        return UploadDef.FingerprintHitStatus.NO_HIT;
    }

    public boolean checkFingerprintValidity(UploadDef.MimeType mimeType) {
        // Only a normal hit is checked; NO_HIT and BLACK_FINGERPRINT_HIT always return true, as
        // does a normal hit for a mime type other than VIDEO or AUDIO once extend parses.
        if(getHitStatus() == UploadDef.FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
            if (mimeType == UploadDef.MimeType.VIDEO) {
                if (TextUtils.isEmpty(vid)) {
                    return false;
                }
            } else if (mimeType == UploadDef.MimeType.AUDIO) {
                if (mid <= 0) {
                    return false;
                }
            }

            try {
                // A malformed extend string makes the JSONObject constructor throw, which is
                // caught below and reported as invalid.
                JSONObject jo = new JSONObject(extend);
                mediaUrl = jo.optString("media_url");
                // optString returns an empty string for a missing key, so a missing media_url
                // fails here, while a missing cover_url just leaves coverUrl empty.
                if (TextUtils.isEmpty(mediaUrl)) {
                    return false;
                }
                coverUrl = jo.optString("cover_url");
            } catch (Exception e) {
                return false;
            }
        }

        return true;
    }
}
