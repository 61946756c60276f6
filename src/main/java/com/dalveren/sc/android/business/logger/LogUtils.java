/*
 * Shared helpers for the upload code: date formatting for remote names, JSON conversion of configs
 * and records through one Gson instance, a Wi-Fi check, and the upload record kept as JSON in
 * SharedPreferences. readRecord and updateRecord work as a pair: FirebaseLogUploader reads the
 * record before sending a file and updates it after a successful upload.
 */
package com.dalveren.sc.android.business.logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class LogUtils {
  @SuppressLint("SimpleDateFormat")
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

  /**
   * fileName is used only as the fallback when formatting throws.
   */
  public static String formatDate(long timeInMills, String fileName) {
    try {
      Date date = new Date(timeInMills);
      return dateFormat.format(date);
    } catch (Exception e) {
      return fileName;
    }
  }

  /**
   * Returns an empty string on failure, which uploadByDate treats as nothing to upload.
   */
  public static String convertConfig(UploadConfig uploadConfig) {
    String result = "";
    try {
      result = GsonHolder.getGson().toJson(uploadConfig);
    } catch (Exception e) {
      Log.e("Logger-Utils", "convertConfig: ", e);
    }
    return result;
  }

  public static UploadConfig parseConfig(String config) {
    return GsonHolder.getGson().fromJson(config, UploadConfig.class);
  }

  public static boolean isWifiConnected(Context context) {
    if (context == null) {
      return false;
    }
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // noinspection ConstantConditions
    if (cm == null) {
      return false;
    }
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    // Only an active Wi-Fi network counts; a connected mobile network returns false.
    return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
  }

  /**
   * A missing key, an empty value or unparsable JSON all yield a new empty record.
   */
  public static UploadRecord readRecord(@NonNull Context context) {
    try {
      SharedPreferences sp = context.getSharedPreferences("slog_logan_prefs", Context.MODE_PRIVATE);
      String recordJson = sp.getString("upload_record", null);
      if (!TextUtils.isEmpty(recordJson)) {
        return GsonHolder.getGson().fromJson(recordJson, UploadRecord.class);
      }
    } catch (Exception e) {
      Log.e("Logger-Utils", "readRecord: ", e);
    }
    return new UploadRecord();
  }

  public static void updateRecord(@NonNull Context context, File file, long logTimeInMills) {
    int expireDays = LoggerMgr.params.getExpireDays();
    if (expireDays <= 0) {
      Log.w("Logger-Utils", "updateRecord: invalid expire day " + expireDays);
      return;
    }

    try {
      UploadRecord uploadRecord = readRecord(context);
      List<UploadRecord.FileRecord> records = uploadRecord.records;

      UploadRecord.FileRecord newRecord = new UploadRecord.FileRecord(logTimeInMills, file);
      // FileRecord equality compares only the file name. This loop therefore drops the older entry
      // for the same file, along with any null entries, before the fresh one is added.
      for (Iterator<UploadRecord.FileRecord> iterator = records.iterator(); iterator.hasNext(); ) {
        UploadRecord.FileRecord item = iterator.next();
        if (item == null || item.equals(newRecord)) {
          iterator.remove();
        }
      }
      records.add(newRecord);
      // compareTo puts the newest logTime first, so the trim below keeps the newest records and
      // drops the oldest. With expireDays 7 and a one-hour interval, the limit is 169.
      Collections.sort(records);
      // one record for each log file of the upload window: expireDays days of write intervals, both ends included
      int maxRecords = (int) (expireDays * 24 * 3600 * 1000L / LoggerMgr.params.getWriteInterval()) + 1;
      if (records.size() > maxRecords) {
        records = records.subList(0, maxRecords);
      }

      String json = GsonHolder.getGson().toJson(new UploadRecord(records));
      SharedPreferences sp = context.getSharedPreferences("slog_logan_prefs", Context.MODE_PRIVATE);
      sp.edit().putString("upload_record", json).apply();
    } catch (Exception e) {
      Log.e("Logger-Utils", "updateRecord: ", e);
    }
  }

  public static class GsonHolder {
    /**
     * Dates are written and read as yyyy-MM-dd, so a Date loses its time of day in a round trip
     * and parses back as local midnight. Fields without SerializedName get
     * lower_case_with_underscores names.
     */
    public static final Gson GSON = new GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setDateFormat("yyyy-MM-dd")
        .create();

    public static Gson getGson() {
      return GSON;
    }
  }
}
