/*
 * Groups one business type's daily photo records. The list is created on the first addDailyStats
 * call, so getDailyStats returns null before that and callers check for both null and empty.
 */
package com.dalveren.sc.monitor.service.picturestatistics.bean;

import java.util.ArrayList;
import java.util.List;

public class PictureStatisticsBucket {
  public int businessType;
  public List<DailyPhotoStats> dailyStats;

  public int getBusinessType() {
    return businessType;
  }
  public List<DailyPhotoStats> getDailyStats() {
    return dailyStats;
  }

  public void setBusinessType(int businessType) {
    this.businessType = businessType;
  }

  public void addDailyStats(DailyPhotoStats dailyPhotoStats) {
    if (dailyStats == null) {
      dailyStats = new ArrayList<>();
    }
    dailyStats.add(dailyPhotoStats);
  }
}
