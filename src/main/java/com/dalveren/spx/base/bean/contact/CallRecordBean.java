/*
 * Holds one call-log entry (number, name, start time in milliseconds, call type and duration) and
 * turns it into the parameters for the contact-confirm request. The constructor derives callResult
 * from the duration. getConfirmParams then repackages the record as a call-type
 * ContractConfirmParams with its time cut to seconds. Both getConfirmParams and toString first ask
 * Robust's PatchProxy whether changeQuickRedirect takes over the call.
 */
package com.dalveren.spx.base.bean.contact;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CallRecordBean {

    /**
     * Static hook handed to PatchProxy.proxy by getConfirmParams and toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 联系人
    public String name;
    // 电话号码
    public String number;
    // 联系的时间(毫秒)
    public long date;
    // 呼叫类型
    public int type;
    // 时长
    public int duration;

    // 0=Fail，1=Success
    public int callResult;

    public CallRecordBean(String name, String number, long date, int type, int duration) {
        this.name = name;
        this.number = number;
        this.date = date;
        this.type = type;
        this.duration = duration;
        // A positive duration counts as success, so 35 gives 1 while 0 or a negative duration
        // gives 0; assigning the public duration field later does not recompute this value.
        this.callResult = duration > 0 ? 1 : 0;
    }

    public int getCallResult() {
        return callResult;
    }

    public ContractConfirmParams getConfirmParams(long driverId) {
        // When the redirect reports the call as supported, its result is returned and the body
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Long(driverId)},
                this,
                changeQuickRedirect,
                false,
                10340,
                new Class[]{long.class},
                ContractConfirmParams.class);
        if (result.isSupported) {
            return (ContractConfirmParams) result.result;
        }
        // The contact type is always CONTRACT_TYPE_CALL; date is in milliseconds and integer
        // division truncates it to whole seconds, so 5,999 becomes 5; duration and callResult are
        // boxed into the Integer parameters.
        return new ContractConfirmParams(
                driverId,
                number,
                ContractEventBean.CONTRACT_TYPE_CALL,
                date / 1000,
                duration,
                callResult);
    }

    public long getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Same PatchProxy check as in getConfirmParams; only an unsupported result falls through
        // to the string built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10341,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CallRecordBean{" +
                "name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", date=" + date +
                ", type=" + type +
                ", duration=" + duration +
                ", callResult=" + callResult +
                '}';
    }
}
