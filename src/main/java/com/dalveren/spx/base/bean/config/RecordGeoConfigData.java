/*
 * Carries a function type with collect and upload intervals read from JSON, compared by value
 * across all three fields. isDefault tells whether the function type is the -1 default, and
 * isValid checks the interval rules; NEVER is a shared preset built with the maximum int for both
 * intervals. equals, hashCode and toString each first give a registered patch the chance to supply
 * the result.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

public class RecordGeoConfigData {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * -1 >>> 1 shifts the all-ones bit pattern right with a zero fill, giving Integer.MAX_VALUE,
   * 2147483647; with function type -1 this preset reports isDefault true and isValid true.
   */
  public static final RecordGeoConfigData NEVER = new RecordGeoConfigData(-1, -1 >>> 1, -1 >>> 1);
  public static final int CONFIG_DEFAULT_FUNCTION_TYPE = -1;

  public static final int CONFIG_MIN_INTERVAL = 1;

  @SerializedName("function_type")
  public int functionType;

  @SerializedName("collect_interval")
  public int collectInterval;

  @SerializedName("upload_interval")
  public int uploadInterval;

  /**
   * Starts at function type -1 with both intervals 0, so a fresh instance is default and, because
   * 0 is below the minimum of 1, not valid.
   */
  public RecordGeoConfigData() {
    this(CONFIG_DEFAULT_FUNCTION_TYPE, 0, 0);
  }

  public RecordGeoConfigData(int functionType, int collectInterval, int uploadInterval) {
    this.functionType = functionType;
    this.collectInterval = collectInterval;
    this.uploadInterval = uploadInterval;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {o},
            this,
            changeQuickRedirect,
            false,
            10331,
            new Class[] {Object.class},
            boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (this == o) return true;
    if (o == null || RecordGeoConfigData.class != o.getClass()) return false;
    RecordGeoConfigData other = (RecordGeoConfigData) o;
    return functionType == other.functionType
        && collectInterval == other.collectInterval
        && uploadInterval == other.uploadInterval;
  }

  public int getCollectInterval() {
    return collectInterval;
  }

  public int getFunctionType() {
    return functionType;
  }

  public int getUploadInterval() {
    return uploadInterval;
  }

  @Override
  public int hashCode() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10332, new Class[0], int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return Objects.hash(functionType, collectInterval, uploadInterval);
  }

  public boolean isDefault() {
    return functionType == CONFIG_DEFAULT_FUNCTION_TYPE;
  }

  public boolean isValid() {
    // Both intervals must be at least 1 and the upload interval must not be below the collect
    // interval: collect 5 with upload 10 passes, collect 5 with upload 3 fails, and collect 0
    // fails regardless.
    return this.collectInterval >= CONFIG_MIN_INTERVAL
        && this.uploadInterval >= CONFIG_MIN_INTERVAL
        && this.uploadInterval >= this.collectInterval;
  }

  @NonNull
  @Override
  public String toString() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10333, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    return "RecordGeoConfigData{"
        + "functionType="
        + functionType
        + ", collectInterval="
        + collectInterval
        + ", uploadInterval="
        + uploadInterval
        + '}';
  }
}
