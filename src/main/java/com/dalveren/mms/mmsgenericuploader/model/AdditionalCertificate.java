/*
 * Pool of pre-issued upload certificates grouped by media type, stored under the JSON keys video,
 * audio and image. addAdditionalCertificate files a bean into the list for its type, creating that
 * list on first use. getAdditionalCertificate hands out file ids for a requested count and is
 * destructive: it drops invalid beans from the pool and removes the ids it hands out from the
 * stored beans.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.UploadDef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keep stops code shrinking from renaming or removing the class, which Gson's reflective field
 * mapping depends on.
 */
@Keep
public class AdditionalCertificate implements Serializable {

    public static final String TAG = "MMSGU_ADD_CER";

    @SerializedName(value = "video")
    public List<AdditionalCertificateBean> videoAdditionalCertificate;
    @SerializedName(value = "audio")
    public List<AdditionalCertificateBean> audioAdditionalCertificate;
    @SerializedName(value = "image")
    public List<AdditionalCertificateBean> imageAdditionalCertificate;

    public AdditionalCertificate() {
    }

    public AdditionalCertificate(List<AdditionalCertificateBean> video, List<AdditionalCertificateBean> audio, List<AdditionalCertificateBean> image) {
        videoAdditionalCertificate = video;
        audioAdditionalCertificate = audio;
        imageAdditionalCertificate = image;
    }

    /**
     * A null bean, or one whose type is none of image, video or audio, is ignored.
     */
    public void addAdditionalCertificate(AdditionalCertificateBean bean) {
        if(null != bean) {
            if(bean.getMimeType() == UploadDef.MimeType.IMAGE) {
                if(imageAdditionalCertificate == null) {
                    imageAdditionalCertificate = new ArrayList<>();
                }
                imageAdditionalCertificate.add(bean);
            } else if(bean.getMimeType() == UploadDef.MimeType.VIDEO) {
                if(videoAdditionalCertificate == null) {
                    videoAdditionalCertificate = new ArrayList<>();
                }
                videoAdditionalCertificate.add(bean);
            } else if(bean.getMimeType() == UploadDef.MimeType.AUDIO) {
                if(audioAdditionalCertificate == null) {
                    audioAdditionalCertificate = new ArrayList<>();
                }
                audioAdditionalCertificate.add(bean);
            }
        }
    }

    /**
     * Returns null when the type has no usable list or the valid beans hold fewer than needCount
     * ids; otherwise returns new beans holding needCount ids in all. Example: beans with 3 and 4
     * ids and needCount 5: the first gives a bean of 3 and is emptied and removed, the second
     * gives 2 and keeps 2.
     */
    public List<AdditionalCertificateBean> getAdditionalCertificate(int needCount, UploadDef.MimeType mimeType) {
        List<AdditionalCertificateBean> certificateList = null;
        if(mimeType == UploadDef.MimeType.IMAGE) {
            certificateList = this.imageAdditionalCertificate;
        } else if(mimeType == UploadDef.MimeType.VIDEO) {
            certificateList = this.videoAdditionalCertificate;
        } else if(mimeType == UploadDef.MimeType.AUDIO) {
            certificateList = this.audioAdditionalCertificate;
        }

        if(certificateList == null || certificateList.size() <= 0) return null;

        int availableCount = 0;
        Iterator<AdditionalCertificateBean> it = certificateList.iterator();
        // First pass removes beans that fail checkCertificateValidity from the stored list and
        // sums the ids of the rest.
        while(it.hasNext()) {
            AdditionalCertificateBean bean = it.next();
            if(bean.checkCertificateValidity()) {
                availableCount += bean.availableCount();
            } else {
                it.remove();
            }
        }

        // Checking the total first means a request that cannot be met returns before any id is
        // taken out.
        if (availableCount < needCount) {
            Log.d(TAG, "getAdditionalCertificate, availableCount: " + availableCount + "needCount" + needCount);
            return null;
        }

        List<AdditionalCertificateBean> result = new ArrayList<>();
        Iterator<AdditionalCertificateBean> iter = certificateList.iterator();
        while (iter.hasNext() && needCount > 0) {
            AdditionalCertificateBean bean = iter.next();
            // The builder removes the ids it copies from bean, so bean shrinks as each new bean is
            // made.
            AdditionalCertificateBean newBean = bean.buildNewAdditionalCertificateBean(mimeType, needCount);
            needCount -= newBean.availableCount();
            result.add(newBean);
            // A bean drained to zero ids is dropped so later requests skip it.
            if(bean.availableCount() == 0) iter.remove();
        }

        if(needCount > 0) return null;
        return result;
    }

    public List<AdditionalCertificateBean> getVideoAdditionalCertificate() {
        return videoAdditionalCertificate;
    }

    public List<AdditionalCertificateBean> getAudioAdditionalCertificate() {
        return audioAdditionalCertificate;
    }

    public List<AdditionalCertificateBean> getImageAdditionalCertificate() {
        return imageAdditionalCertificate;
    }
}
