/*
 * Mutable record for one slice of a sliced upload. It holds the slice bytes, its index, a
 * per-slice retry counter, and values filled in from the server reply, such as fid.
 * SliceUploadCallback increments retryCount and reads mimeType and isAttachFile to decide whether
 * a response must carry a fid.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import com.dalveren.mms.mmsgenericuploader.UploadDef;

public class SliceData {
    public byte[] data;
    public String eTag;
    public String fid;
    public boolean isAttachFile;
    public UploadDef.MimeType mimeType;
    /**
     * Starts at 0 and is incremented by SliceUploadCallback before each comparison with the retry
     * limit.
     */
    public int retryCount;
    public int sliceIndex;
    /**
     * Set through setSliceSize and printed by toString, while getSliceSize reports the data array
     * length instead.
     */
    public long sliceSize;

    public SliceData(int sliceIndex) {
        this.isAttachFile = false;
        this.sliceIndex = sliceIndex;
        this.retryCount = 0;
    }

    public void incrementRetryCount() {
        this.retryCount++;
    }

    public byte[] getData() {
        return this.data;
    }

    public String getETag() {
        return this.eTag;
    }

    public String getFid() {
        return this.fid;
    }

    public UploadDef.MimeType getMimeType() {
        return this.mimeType;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getSliceIndex() {
        return this.sliceIndex;
    }

    public long getSliceSize() {
        // Returns the byte count of data, so data must be set before this is called or a
        // NullPointerException follows.
        return this.data.length;
    }

    public boolean isAttachFile() {
        return this.isAttachFile;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setAttachFile(boolean attachFile) {
        this.isAttachFile = attachFile;
    }

    public void setMimeType(UploadDef.MimeType mimeType) {
        this.mimeType = mimeType;
    }

    public void setSliceIndex(int sliceIndex) {
        this.sliceIndex = sliceIndex;
    }

    public void setSliceSize(long sliceSize) {
        this.sliceSize = sliceSize;
    }

    @Override
    public String toString() {
        // Leaves out data and retryCount.
        return "\nSliceData{sliceSize=" + this.sliceSize + ", sliceIndex=" + this.sliceIndex + ", eTag=" + this.eTag + ", fid='" + this.fid + "', mimeType='" + this.mimeType + "', isAttachFile='" + this.isAttachFile + "}";
    }
}
