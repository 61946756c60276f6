/*
 * Reads sms_interval_time from JSON as a long, which is 0 when the key is absent. VerifySmsResp
 * extends this class and so carries the same interval.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

public class SendSmsResp {
    @SerializedName("sms_interval_time")
    public long smsIntervalTime;

    public long getSmsIntervalTime() {
        return smsIntervalTime;
    }

    public void setSmsIntervalTime(long intervalTime) {
        smsIntervalTime = intervalTime;
    }
}
