/*
 * Holds one speed sample, split into transmit, receive and total speed, along with the time of the
 * sample. Callers set the values and read them back through getters, and @SerializedName fixes the
 * JSON keys.
 */
package com.dalveren.sc.netdiagnosis.core.model.bo;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;

public class RealtimeSpeedBo implements ResultStringProvider {

    @SerializedName(value = "tx_speed") public float mTxSpeed;
    @SerializedName(value = "rx_speed") public float mRxSpeed;
    @SerializedName(value = "total_speed") public float mTotalSpeed;
    @SerializedName(value = "sample_time") public long mSampleTime;

    public float getRxSpeed() {
        return mRxSpeed;
    }

    public long getSampleTime() {
        return mSampleTime;
    }

    public float getTotalSpeed() {
        return mTotalSpeed;
    }

    public float getTxSpeed() {
        return mTxSpeed;
    }

    public void setRxSpeed(float rxSpeed) {
        mRxSpeed = rxSpeed;
    }

    public void setSampleTime(long sampleTime) {
        mSampleTime = sampleTime;
    }

    public void setTotalSpeed(float totalSpeed) {
        mTotalSpeed = totalSpeed;
    }

    public void setTxSpeed(float txSpeed) {
        mTxSpeed = txSpeed;
    }

    @Override
    public String getResultString() {
        // Returns null instead of text, so any caller that shows result strings must handle null
        // for this type.
        return null;
    }
}
