/*
 * On each alarm, re-arms the next alarm and then, off the main thread, reads every stored
 * photo-upload record, groups the records by business type and upload date, and reports one
 * count-and-size summary per group through the task service. Records are held in one
 * PictureStatisticsBucket per type and one DailyPhotoStats per date, which buildStatistics turns
 * into report entries. The stored records are deleted only after a successful report, so a failed
 * report leaves them to be sent with the next alarm.
 */
package com.dalveren.sc.monitor.service.picturestatistics.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.monitor.service.picturestatistics.bean.DailyPhotoStats;
import com.dalveren.sc.monitor.service.picturestatistics.bean.PictureStatisticsBucket;
import com.dalveren.sc.monitor.service.picturestatistics.manager.PictureStatisticsAlarmManager;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.monitor.PictureDataStatisticsParams;
import com.dalveren.spx.base.bean.monitor.PictureListInfo;
import com.dalveren.spx.base.bean.photo.UploadedPhotoStatisticsParams;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;

import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PictureStatisticsAlarmReceiver extends BroadcastReceiver {


  /**
   * Returns an empty params object, with no business type set, when the group has no records.
   * Callers drop it because its count is zero.
   */
  public final PictureDataStatisticsParams buildStatistics (int businessType, DailyPhotoStats dailyPhotoStats) {
    PictureDataStatisticsParams params = new PictureDataStatisticsParams();
    if (dailyPhotoStats == null || dailyPhotoStats.getParamsList() == null || dailyPhotoStats.getParamsList().size() <= 0) {
      return params;
    }
    params.setBusinessType(businessType);
    long originTS = 0;
    long ts = 0;
    double totalSize = 0.0;
    for (UploadedPhotoStatisticsParams param : dailyPhotoStats.getParamsList()) {
      if (param == null ) {
        continue ;
      }

      originTS = param.getUploadedTime();
      if (originTS > ts) {
        ts = originTS;
      }

      params.setTotalNum(params.getTotalNum() + 1);
      // Size in MB
      totalSize += ((param.getPhotoOccupiedSpace() * 1f) / (1024 * 1024));
    }

    try {
      BigDecimal bigDecimal = new BigDecimal(totalSize);
      // Three photos of 100000 bytes each are 0.095367431640625 MB apiece, summing to
      // 0.286102294921875, which rounds half-up to 0.2861.
      totalSize = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    } catch (NumberFormatException e) {
      LegacyLogUtils.logDebug("PictureStatisticsAlarmReceiver", "NumberFormatException exception = " + e.getMessage());
    }
    // The newest upload time in the group, divided by 1000.
    params.setTimestamp(ts / 1000);
    params.setTotalSize(totalSize);
    return params;
  }

  /**
   * Files params under its upload date, creating the date group if none matches. The business type
   * is set only when the bucket gets its first record.
   */
  public final void recordPhotoStat (int type, @NonNull  PictureStatisticsBucket statistics,  UploadedPhotoStatisticsParams params) {
    if (statistics.getDailyStats() == null || statistics.getDailyStats().size() <= 0) {
      String date = FormatUtils.formatDate(params.getUploadedTime(), "yyyy-MM-dd");
      DailyPhotoStats dailyPhotoStats = new DailyPhotoStats(date, params);
      statistics.setBusinessType(type);
      statistics.addDailyStats(dailyPhotoStats);
    } else {
      String date = FormatUtils.formatDate(params.getUploadedTime(), "yyyy-MM-dd");
      boolean hasDate = false;
      for (DailyPhotoStats photoStats : statistics.getDailyStats()) {
        if (date.equals(photoStats.getDate())) {
          photoStats.addParams(params);
          hasDate = true;
        }
      }
      if (!hasDate) {
        statistics.addDailyStats(new DailyPhotoStats(date, params));
      }
    }
  }

  public final void runOnIoThread(Runnable runnable) {
    if (CommonUtils.isMainThread()) {
      // Posting with no delay to the RxJava IO scheduler keeps the database query and network call
      // off the main thread. Callers already off the main thread run the task inline.
      Schedulers.io().scheduleDirect(runnable, 0, TimeUnit.MILLISECONDS);
    } else {
      runnable.run();
    }
  }

  public final void uploadStatistics() {
    List<UploadedPhotoStatisticsParams> paramsList = DatabaseManager.getInstance().getPrimaryDatabase()
        .query(QueryBuilder.create(UploadedPhotoStatisticsParams.class));
    if (paramsList.size() <= 0) {
      LegacyLogUtils.logWarn("PictureStatisticsAlarmReceiver", "paramsList is empty.");
      return;
    }

    // Buckets are filled in type order, so report entries come out grouped by type from -1 to 5.
    // Records of any other type are not reported.
    PictureStatisticsBucket[] buckets = new PictureStatisticsBucket[7];
    for (int i = 0; i < 7; i++) {
      buckets[i] = new PictureStatisticsBucket();
    }

    // Business types -1..5 go to buckets 0..6
    for (UploadedPhotoStatisticsParams params : paramsList) {
      LegacyLogUtils.logWarn("PictureStatisticsAlarmReceiver", " params = " + params);
      if (params == null) continue;
      int type = params.getBusinessType();
      if (type == -1) {
        recordPhotoStat(type, buckets[0], params);
      } else if (type == 0) {
        recordPhotoStat(type, buckets[1], params);
      } else if (type == 1) {
        recordPhotoStat(type, buckets[2], params);
      } else if (type == 2) {
        recordPhotoStat(type, buckets[3], params);
      } else if (type == 3) {
        recordPhotoStat(type, buckets[4], params);
      } else if (type == 4){
        recordPhotoStat(type, buckets[5], params);
      } else if (type == 5) {
        recordPhotoStat(type, buckets[6], params);
      }
    }
    List<PictureDataStatisticsParams> statisticsParamsList = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      if (buckets[i].getDailyStats() != null && buckets[i].getDailyStats().size() > 0) {
        for (DailyPhotoStats photoStats : buckets[i].getDailyStats()) {
          if (photoStats == null) continue;
          PictureDataStatisticsParams statisticsParam = buildStatistics(buckets[i].getBusinessType(), photoStats);
          // Groups with no counted records, or whose size rounds to zero, are left out of the
          // report.
          if (statisticsParam.getTotalNum() > 0 && statisticsParam.getTotalSize() > 0) {
            statisticsParamsList.add(statisticsParam);
          }
        }
      }
    }

    if (statisticsParamsList.size() <= 0) {
      return;
    }
    ServiceProvider.getInstance().getTaskServiceV2()
        .reportImageStatistics(new PictureListInfo<>(statisticsParamsList))
        .onErrorReturn(throwable -> new Result<>(null, -500))
        .doOnSuccess(taskResult -> {
          if (taskResult.isSuccess()) {
            // Deletes the whole queried list, so records stored after the query stay for the next
            // run.
            DatabaseManager.getInstance().getPrimaryDatabase().delete(paramsList);
          }
        })
        .subscribe();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    LegacyLogUtils.logWarn("PictureStatisticsAlarmReceiver", "onReceive");
    if (context == null || intent == null) {
      return;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Passing 0 keeps the latched interval, so the next alarm is set one interval from now.
      PictureStatisticsAlarmManager.getInstance()
          .scheduleAlarm(context, 0);
    }

    // onReceive may run on the main thread, so the upload is moved to an IO thread.
    runOnIoThread(this::uploadStatistics);
  }
}
