/*
 * One certificate batch: a media type, file ids with matching attachment ids for audio and video,
 * an expiry in epoch milliseconds and the service certificates backing them. The fields are final,
 * but the id lists are mutable and shrink as ids are handed out.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import android.text.TextUtils;

import com.dalveren.mms.mmsgenericuploader.UploadDef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdditionalCertificateBean implements Serializable {

    public final UploadDef.MimeType mimeType;
    public final List<String> fileIds;
    public final List<String> attachFileIds;//音视频附件id
    public final long expiredTime;
    public final List<? extends ServiceCertificate> serviceCertificates;

    public AdditionalCertificateBean(UploadDef.MimeType mimeType, List<String> fileIds, List<String> attachFileIds, long expiredTime,
                                     List<? extends ServiceCertificate> serviceCertificates) {
        this.mimeType = mimeType;
        this.fileIds = fileIds;
        this.attachFileIds = attachFileIds;
        this.expiredTime = expiredTime;
        this.serviceCertificates = serviceCertificates;
    }

    /**
     * Counts every entry in fileIds, including empty ones that buildNewAdditionalCertificateBean
     * skips.
     */
    public int availableCount() {
        return fileIds == null ? 0 : fileIds.size();
    }

    /**
     * Moves up to needCount non-empty ids out of this bean into a new bean sharing the same expiry
     * and service certificates. Example: fileIds a, empty, b, c with needCount 2 gives a new bean
     * with a and b and leaves the empty entry and c here. Returns null when too few non-empty ids
     * exist; ids already moved stay removed.
     */
    public AdditionalCertificateBean buildNewAdditionalCertificateBean(UploadDef.MimeType mimeType, int needCount) {
        int minCount = Math.min(fileIds.size(), needCount);

        List<String> newFileIds = new ArrayList<>();
        List<String> newAttachFileIds = new ArrayList<>();

        Iterator<String> it = fileIds.iterator();
        int remainingCount = minCount;
        while(remainingCount > 0 && it.hasNext()) {
            String fileId = it.next();
            if(TextUtils.isEmpty(fileId)) continue;
            newFileIds.add(fileId);
            remainingCount--;
            it.remove();
        }

        if(remainingCount > 0) return null;

        // Audio and video move the same number of attachment ids as file ids; image beans get an
        // empty attachment list.
        if(mimeType == UploadDef.MimeType.VIDEO || mimeType == UploadDef.MimeType.AUDIO) {
            it = attachFileIds.iterator();
            while(minCount > 0 && it.hasNext()) {
                String attachFileId = it.next();
                if(TextUtils.isEmpty(attachFileId)) continue;
                newAttachFileIds.add(attachFileId);
                minCount--;
                it.remove();
            }
            if(minCount > 0) return null;
        }

        return new AdditionalCertificateBean(mimeType, newFileIds, newAttachFileIds, expiredTime, this.serviceCertificates);
    }

    /**
     * Valid means not yet expired, at least one file id, and, for any type other than image, an
     * attachment list the same size as fileIds.
     */
    public boolean checkCertificateValidity() {
        if(expiredTime <= System.currentTimeMillis())
            return false;
        if(fileIds == null || fileIds.size() <= 0)
            return false;
        if(this.mimeType == UploadDef.MimeType.IMAGE)
            return true;
        if(attachFileIds == null || this.fileIds.size() != attachFileIds.size())
            return false;
        return true;
    }

    public UploadDef.MimeType getMimeType() {
        return mimeType;
    }

    public List<String> getFileIds() {
        return fileIds;
    }

    public List<String> getAttachFileIds() {
        return attachFileIds;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public List<? extends ServiceCertificate> getServiceCertificates() {
        return serviceCertificates;
    }
}
