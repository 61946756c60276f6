package com.dalveren.mms.mmsgenericuploader;

public interface UploadCallback {
    /**
     * 上传进度通知
     *
     * @param uploadedBytes 已上传字节数
     * @param totalBytes 总字节数
     */
    void onProgress(long uploadedBytes, long totalBytes);

    /**
     * 上传结果通知
     *
     * @param result 上传结果
     */
    void onCompleted(UploadResult result);

    /**
     * 数据包通知
     * @param size 数据包大小
     * @param count 数据包数量
     * @param buf 数据
     */
    void onDataReceived(int size, int count, byte[] buf);

    /**
     * Reports one finished slice: its size, the total size and the slice index.
     */
    void onSliceUploaded(long size, long totalSize, int sliceIndex);

    /**
     * Also receives the JSON log records posted by UploadLogger.
     */
    void onFailed(String errMessage);
}
