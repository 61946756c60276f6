// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) SliceCache: what is known about a slice
// upload in progress, kept under "fileName:scope".
package com.chinanetcenter.wcs.android.entity;

public class SliceCache {
    private final String fileHash;
    private long uploadedBytes;

    public SliceCache(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getFileHash() {
        return fileHash;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    public void setUploadedBytes(long uploadedBytes) {
        this.uploadedBytes = uploadedBytes;
    }

    @Override
    public String toString() {
        return "SliceCache{fileHash=" + fileHash + ", uploadedBytes=" + uploadedBytes + "}";
    }
}
