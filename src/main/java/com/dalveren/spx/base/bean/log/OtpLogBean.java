/*
 * Records a snapshot of a delivery order's OTP state for logging. It holds the code and need-check
 * flag from memory, from the local database and from the API, plus the final isCheckOtp decision.
 * newOtpLog fills driver id, time and device id from shared singletons when it is called. toString
 * turns every field into one line. Both methods first go through Robust's PatchProxy, whose result
 * replaces the body when a patch handles the call.
 */
package com.dalveren.spx.base.bean.log;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.CommonUtils;

import java.io.Serializable;

public class OtpLogBean implements Serializable {
    /**
     * Robust hook shared by both methods; each PatchProxy.proxy call reads it to decide whether a
     * loaded patch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 运单唯一编号
     */
    public String deliveryOrderId;
    /**
     * 运单的otp是否需要校验
     */
    public boolean isCheckOtp;
    /**
     * 操作时间
     */
    public long operationMillis;
    /**
     * 内存中的otp
     */
    public String cacheOtpCode;
    /**
     * 数据库中的otp
     */
    public String dbOtpCode;
    /**
     * 接口需要的otp
     */
    public String apiOtpCode;
    /**
     * 内存中的是否需要校验otp
     */
    public boolean cacheNeedCheckOtp;
    /**
     * 本地数据库中的是否需要校验otp
     */
    public boolean dbNeedCheckOtp;
    /**
     * 接口中的是否需要校验otp
     */
    public boolean apiNeedCheckOtp;
    /**
     * 司机id
     */
    public long driverId;
    /**
     * 设备id
     */
    public String deviceId;

    /**
     * Arguments named memory* and interface* land in the cache* and api* fields. driverId and
     * deviceId are read at call time, so the log holds whatever AccountManager and CommonUtils
     * return at that moment.
     */
    @NonNull
    public static OtpLogBean newOtpLog(@NonNull String deliveryOrderId, String memoryOtpCode,
                                       boolean memoryNeedCheckOtp, String dbOtpCode, boolean dbNeedCheckOtp,
                                       String interfaceOtpCode, boolean interfaceNeedCheckOtp, boolean isCheckOtp) {
        // Each boolean is boxed as a Byte, 1 for true and 0 for false, because proxy takes an
        // Object[]. The Class[] beside it still lists boolean.class in the same order, so adding
        // or reordering a parameter means changing both arrays.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deliveryOrderId, memoryOtpCode,
                        new Byte(memoryNeedCheckOtp ? (byte) 1 : (byte) 0), dbOtpCode,
                        new Byte(dbNeedCheckOtp ? (byte) 1 : (byte) 0), interfaceOtpCode,
                        new Byte(interfaceNeedCheckOtp ? (byte) 1 : (byte) 0),
                        new Byte(isCheckOtp ? (byte) 1 : (byte) 0)}, null,
                OtpLogBean.changeQuickRedirect, true, 10578, new Class[]{String.class, String.class, boolean.class,
                        String.class, boolean.class, String.class, boolean.class, boolean.class}, OtpLogBean.class);
        // A patched result is returned as is, and none of the assignments below run.
        if (result.isSupported) {
            return (OtpLogBean) result.result;
        }
        OtpLogBean otpLogBean = new OtpLogBean();
        otpLogBean.driverId = AccountManager.getInstance().getUid2();
        // The stamp comes from NetClient.getServerTime rather than from an argument, so each log
        // is timed when it is built.
        otpLogBean.operationMillis = NetClient.getServerTime();
        otpLogBean.deviceId = CommonUtils.getDeviceId();
        otpLogBean.deliveryOrderId = deliveryOrderId;
        otpLogBean.cacheOtpCode = memoryOtpCode;
        otpLogBean.cacheNeedCheckOtp = memoryNeedCheckOtp;
        otpLogBean.dbOtpCode = dbOtpCode;
        otpLogBean.dbNeedCheckOtp = dbNeedCheckOtp;
        otpLogBean.apiOtpCode = interfaceOtpCode;
        otpLogBean.apiNeedCheckOtp = interfaceNeedCheckOtp;
        otpLogBean.isCheckOtp = isCheckOtp;
        return otpLogBean;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10579,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The api fields print under interface* labels. deliveryOrderId is the only string printed
        // without quotes, e.g. deliveryOrderId=123, cacheOtpCode='4567'.
        return "OtpLogBean{" +
                "deliveryOrderId=" + deliveryOrderId +
                ", isCheckOtp=" + isCheckOtp +
                ", operationMillis=" + operationMillis +
                ", cacheOtpCode='" + cacheOtpCode + '\'' +
                ", dbOtpCode='" + dbOtpCode + '\'' +
                ", interfaceOtpCode='" + apiOtpCode + '\'' +
                ", cacheNeedCheckOtp=" + cacheNeedCheckOtp +
                ", dbNeedCheckOtp=" + dbNeedCheckOtp +
                ", interfaceNeedCheckOtp=" + apiNeedCheckOtp +
                ", driverId=" + driverId +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
