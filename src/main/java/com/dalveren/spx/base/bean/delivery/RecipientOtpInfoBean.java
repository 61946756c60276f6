/*
 * Holds one OTP entry for a delivery recipient: the code entered, how many times input was
 * reported, whether the check passed, when it happened and where. The JSON keys come from the
 * `@SerializedName` annotations rather than the Java field names, so renaming a field leaves the
 * wire format unchanged. Changing an annotation string, however, changes that format.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class RecipientOtpInfoBean implements Serializable {
  /**
   * Static and never assigned here; only `toString` consults it through `PatchProxy`.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /** otp 码元素 */
  @SerializedName("input_otp_code")
  public String mFinalTimeOtpStr;

  /** 上报 otp 输入次数 */
  @SerializedName("input_otp_count")
  public int mInputOtpCount;

  /** otp 校验通过是否 */
  @SerializedName("otp_check_pass")
  public boolean mIsOtpPass;

  /** otp 操作时间 */
  @SerializedName("otp_operation_time")
  public long mOperaTime;

  /** otp 纬度定位数据 */
  @SerializedName("otp_lat")
  public double mLat;

  /** otp 操作时的经度 */
  @SerializedName("otp_lng")
  public double mLng;

  public String getFinalTimeOtpStr() {
    return mFinalTimeOtpStr;
  }

  public void setFinalTimeOtpStr(String finalTimeOtpStr) {
    this.mFinalTimeOtpStr = finalTimeOtpStr;
  }

  public int getInputOtpCount() {
    return mInputOtpCount;
  }

  public void setInputOtpCount(int inputOtpCount) {
    this.mInputOtpCount = inputOtpCount;
  }

  public boolean isOtpPass() {
    return mIsOtpPass;
  }

  public void setOtpPass(boolean otpPass) {
    mIsOtpPass = otpPass;
  }

  public long getOperaTime() {
    return mOperaTime;
  }

  public void setOperaTime(long operaTime) {
    this.mOperaTime = operaTime;
  }

  public double getLat() {
    return mLat;
  }

  public void setLat(double lat) {
    this.mLat = lat;
  }

  public double getLng() {
    return mLng;
  }

  public void setLng(double lng) {
    this.mLng = lng;
  }

  /**
   * Leaves the code null, the count and coordinates 0 and the pass flag false until setters or
   * deserialisation fill them.
   */
  public RecipientOtpInfoBean() {}

  /**
   * The parameter order differs from the field order: latitude and longitude come before the
   * operation time. A call such as (code, 2, true, lat, lng, time) must follow that order, since
   * swapping the doubles compiles without complaint.
   */
  public RecipientOtpInfoBean(
      String finalTimeOtpStr,
      int inputOtpCount,
      boolean isOtpPass,
      double lat,
      double lng,
      long operaTime) {
    this.mFinalTimeOtpStr = finalTimeOtpStr;
    this.mInputOtpCount = inputOtpCount;
    this.mIsOtpPass = isOtpPass;
    this.mLat = lat;
    this.mLng = lng;
    this.mOperaTime = operaTime;
  }

  @Override
  public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10487, new Class[0], String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // Prints only the code, the count and the pass flag. The operation time and coordinates never
    // appear in this text.
    return "RecipientOtpInfoBean{"
        + "mFinalTimeOtpStr='"
        + mFinalTimeOtpStr
        + '\''
        + ", mInputOtpCount="
        + mInputOtpCount
        + ", mIsOtpPass="
        + mIsOtpPass
        + '}';
  }
}
