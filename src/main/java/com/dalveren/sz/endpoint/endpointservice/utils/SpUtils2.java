/*
 * Reads and writes string values in private SharedPreferences files: the country key in one file,
 * and config params, the endpoint strategy and the upload strategy in another. Some methods take a
 * Context, while others use EndpointEnv's app context and do nothing, or return null, when it is
 * absent. Errors are printed and turned into a default result instead of being thrown.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.endpoint.EndpointEnv;

public class SpUtils2 {

  @Nullable
  public static String getCountryKey() {
    return getString4(
        "sp_mms_image_schedule", "sp_app_country_key");
  }

  @Nullable
  public static String getConfigParams() {
    return getString4(
        "sp_upload_sdk_strategy",
        "sp_endpoint_config_params_key");
  }

  /**
   * Reads the stored endpoint config strategy, or "" on failure.
   */
  public static String getStrategyConfig(Context ctx) {
    String result = "";
    try {
      result =
          ctx.getSharedPreferences("sp_upload_sdk_strategy", Context.MODE_PRIVATE)
              .getString("sp_endpoint_config_strategy_key", "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static boolean saveStrategyConfig(Context ctx, String config) {
    // A null or empty config returns false without touching storage.
    if (TextUtils.isEmpty(config)) {
      return false;
    }

    boolean result = false;
    try {
      // commit writes synchronously and returns whether the write succeeded, unlike the apply used
      // in putString2.
      result =
          ctx.getSharedPreferences("sp_upload_sdk_strategy", Context.MODE_PRIVATE)
              .edit()
              .putString("sp_endpoint_config_strategy_key", config)
              .commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public static boolean saveUploadStrategy(Context ctx, String strategy) {
    // There is no emptiness check here, so whatever string is passed gets written.
    boolean result = false;
    try {
      result =
          ctx.getSharedPreferences("sp_upload_sdk_strategy", Context.MODE_PRIVATE)
              .edit()
              .putString("sp_upload_sdk_strategy_key", strategy)
              .commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public static void saveCountryKey(@Nullable String s) {
    putString2(
        "sp_mms_image_schedule", "sp_app_country_key", s);
  }

  @Nullable
  public static String getString4(@NonNull String spName, @NonNull String key) {
    try {
      // Null means no app context or a read error, while a key never saved yields "", so callers
      // can tell the two cases apart.
      if (EndpointEnv.getAppContext() != null) {
        return EndpointEnv.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, "");
      }
    } catch (Exception err) {
      err.printStackTrace();
    }
    return null;
  }

  public static void putString2(
      @NonNull String spName, @NonNull String key, @Nullable String value) {
    // Null or empty values are ignored, so this method cannot clear a stored key.
    if (!TextUtils.isEmpty(value)) {

      try {
        if (EndpointEnv.getAppContext() != null) {
          EndpointEnv.getAppContext()
              .getSharedPreferences(spName, Context.MODE_PRIVATE)
              .edit()
              .putString(key, value)
              .apply();
        }
      } catch (Exception err) {
        err.printStackTrace();
      }
    }
  }
}
