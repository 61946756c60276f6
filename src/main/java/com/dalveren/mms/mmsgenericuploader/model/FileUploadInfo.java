/*
 * Holds the state of one upload: the main file and an optional attached file (path, md5, size, id,
 * play URL), the fingerprint hit status, an expiry moment and a list of service certificates with
 * a cursor into it. The cursor serviceIndex starts at -1, so there is no current certificate until
 * useNextServiceCertificate is called. Each call to that method moves the cursor forward one slot
 * and returns the certificate there, unless the list is used up or expiredTime has passed.
 * getCurrentServiceCertificate and isCurrentBreakNotify read the certificate at the cursor without
 * moving it. serviceCertificates must be set before any of these three methods, since each calls
 * size() on it.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.mms.mmsgenericuploader.UploadDef;

import java.util.List;

/**
 * All information about upload file
 */
public class FileUploadInfo {
    private static final String TAG = "MMSGU_FileUploadInfo";

    public UploadDef.MimeType mimeType;

    public String filePath;

    //file md5
    public String fileMd5;

    public long fileSize;

    public String fileId;

    public String filePlayUrl;

    //附属文件路径
    public String attachFilePath;

    public String attachFileMd5;
    public long attachFileSize;

    public String attachFileId;

    public String attachFilePlayUrl;

    /**
     * Compared against System.currentTimeMillis() in useNextServiceCertificate, so it is an
     * absolute time in epoch milliseconds; left at the default 0, every call there returns null
     * until setExpiredTime is used.
     */
    public long expiredTime;

    //命中指纹情况
    public UploadDef.FingerprintHitStatus hitStatus = UploadDef.FingerprintHitStatus.NO_HIT;

    //上传服务凭证面板，允许多种上传服务凭证并存
    public List<? extends ServiceCertificate> serviceCertificates;

    //目前使用第几个上传服务，从0开始
    public int serviceIndex = -1;

    /**
     * Opaque string that is stored and returned as given; no method here reads it.
     */
    public String extraParam;

    public void setFilePlayUrl(String filePlayUrl) {
        this.filePlayUrl = filePlayUrl;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setHitStatus(UploadDef.FingerprintHitStatus hitStatus) {
        this.hitStatus = hitStatus;
    }

    public void setMimeType(UploadDef.MimeType mimeType) {
        this.mimeType = mimeType;
    }

    public void setServiceCertificates(List<? extends ServiceCertificate> serviceCertificates) {
        this.serviceCertificates = serviceCertificates;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * 车轮战切换到下一个上传服务
     * @return 如果有效，返回下一个上传服务凭证；如果已经到达末尾，或者上传凭证已经过期，返回null
     */
    public ServiceCertificate useNextServiceCertificate() {
        // The index moves before the bounds and expiry checks, so even a null return uses up a
        // slot; with two certificates, calls starting from -1 give indexes 0, 1, then 2, which
        // returns null, and later calls keep counting up.
        ++serviceIndex;

        Log.d(TAG, "UseNextServiceCertificate, serviceIndex:" + serviceIndex +
                ", serviceCertificates:" + serviceCertificates.size());

        if (serviceIndex >= serviceCertificates.size()) {
            return null;
        }

        ServiceCertificate serviceCertificate = null;

        // Expiry is checked on every call, so once expiredTime has passed this returns null for an
        // in-range index, and the index has still advanced.
        if (expiredTime > System.currentTimeMillis()) {
            serviceCertificate = serviceCertificates.get(serviceIndex);
        } else {
            Log.d(TAG, "service certificate expired, " +
                    "expiredTime:" + expiredTime +
                    ", currTime:" + System.currentTimeMillis());
        }

        return serviceCertificate;
    }

    @Nullable
    public String getAttachFileId() {
        return attachFileId;
    }

    @Nullable
    public String getAttachFileMd5() {
        return attachFileMd5;
    }

    @Nullable
    public String getAttachFilePath() {
        return attachFilePath;
    }

    @Nullable
    public String getAttachFilePlayUrl() {
        return attachFilePlayUrl;
    }

    public long getAttachFileSize() {
        return attachFileSize;
    }

    @Nullable
    public ServiceCertificate getCurrentServiceCertificate() {

        Log.d(TAG, "current serviceIndex:" + serviceIndex
                + ", serviceSize:" + serviceCertificates.size());

        // The range check makes both -1 (before the first useNextServiceCertificate) and an index
        // past the end return null instead of throwing; unlike useNextServiceCertificate,
        // expiredTime is not checked here.
        if (0 <= serviceIndex && serviceIndex < serviceCertificates.size()) {
            return serviceCertificates.get(serviceIndex);
        }

        return null;
    }

    @Nullable
    public String getFileId() {
        return fileId;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    @Nullable
    public String getFilePath() {
        return filePath;
    }

    @Nullable
    public String getFilePlayUrl() {
        return filePlayUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public UploadDef.FingerprintHitStatus getHitStatus() {
        return hitStatus;
    }

    public UploadDef.MimeType getMimeType() {
        return mimeType;
    }

    public int getServiceIndex() {
        return serviceIndex;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public boolean isCurrentBreakNotify() {
        // Uses the same range as getCurrentServiceCertificate, so an unset or exhausted cursor
        // reports false rather than throwing.
        if (serviceIndex <= (serviceCertificates.size() - 1) && serviceIndex >= 0) {
            final ServiceCertificate serviceCertificate = serviceCertificates.get(serviceIndex);
            return serviceCertificate.isBreakNotify();
        }
        return false;
    }

    public void setAttachFileId(@Nullable String attachFileId) {
        this.attachFileId = attachFileId;
    }

    public void setAttachFileMd5(String attachFileMd5) {
        this.attachFileMd5 = attachFileMd5;
    }

    public void setAttachFilePath(@Nullable String attachFilePath) {
        this.attachFilePath = attachFilePath;
    }

    public void setAttachFilePlayUrl(@Nullable String attachFilePlayUrl) {
        this.attachFilePlayUrl = attachFilePlayUrl;
    }

    public void setAttachFileSize(long attachFileSize) {
        this.attachFileSize = attachFileSize;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setFileId(@Nullable String fileId) {
        this.fileId = fileId;
    }

    public void setFileMd5(final String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFilePath(@Nullable String filePath) {
        this.filePath = filePath;
    }

    @NonNull
    @Override
    public String toString() {
        return "FileUploadInfo{" + "\n" +
                "mimeType=" + mimeType + ", \n" +
                "filePath='" + filePath + '\'' + ", \n" +
                "fileMd5='" + fileMd5 + '\'' + ", \n" +
                "fileSize=" + fileSize + ", \n" +
                "fileId='" + fileId + '\'' + ", \n" +
                "filePlayUrl='" + filePlayUrl + '\'' + ", \n" +
                "attachFilePath='" + attachFilePath + '\'' + ", \n" +
                "attachFileMd5='" + attachFileMd5 + '\'' + ", \n" +
                "attachFileSize=" + attachFileSize + ", \n" +
                "attachFileId='" + attachFileId + '\'' + ", \n" +
                "attachFilePlayUrl='" + attachFilePlayUrl + '\'' + ", \n" +
                "expiredTime=" + expiredTime + ", \n" +
                "hitStatus=" + hitStatus + ", \n" +
                "serviceCertificates=" + serviceCertificates + ", \n" +
                "serviceIndex=" + serviceIndex + '}';
    }
}
