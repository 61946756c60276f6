/*
 * Carries one image statistics record: business type, total size, count and timestamp, which Gson
 * maps to business_type, total_size, total_num and mtime. It can be built empty and filled through
 * setters, or in one step through the four-argument constructor. toString first goes through
 * Robust's patch hook.
 */
package com.dalveren.spx.base.bean.monitor;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PictureDataStatisticsParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("business_type")
    public int mBusinessType;

    @SerializedName("total_size")
    public double mTotalSize;

    @SerializedName("total_num")
    public long mTotalNum;

    @SerializedName("mtime")
    public long mTimestamp;

    /**
     * Leaves every field at 0 until the setters run.
     */
    public PictureDataStatisticsParams() {

    }

    /**
     * totalNum and timestamp are both long, so passing them in the wrong order compiles and
     * silently swaps the count and the time.
     */
    public PictureDataStatisticsParams(int businessType, double totalSize, long totalNum, long timestamp) {
        mBusinessType = businessType;
        mTotalSize = totalSize;
        mTotalNum = totalNum;
        mTimestamp = timestamp;
    }

    public int getBusinessType() {
        return mBusinessType;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public long getTotalNum() {
        return mTotalNum;
    }

    public double getTotalSize() {
        return mTotalSize;
    }

    public void setBusinessType(int businessType) {
        mBusinessType = businessType;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public void setTotalNum(long totalNum) {
        mTotalNum = totalNum;
    }

    public void setTotalSize(double totalSize) {
        mTotalSize = totalSize;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 10581, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // total_size and mtime are quoted although they are numbers, so a size of 1.5 prints as
        // total_size='1.5'. The output is a readable line, not the JSON that Gson writes.
        return "PictureDataStatisticsParams{" +
                "business_type=" + mBusinessType +
                ", total_size='" + mTotalSize + '\'' +
                ", total_num=" + mTotalNum +
                ", mtime='" + mTimestamp + '\'' +
                '}';
    }
}
