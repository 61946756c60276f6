/*
 * Holds the upload records that share one date string, starting with the record passed to the
 * constructor, so the list is non-empty right after construction.
 */
package com.dalveren.sc.monitor.service.picturestatistics.bean;

import com.dalveren.spx.base.bean.photo.UploadedPhotoStatisticsParams;

import java.util.ArrayList;
import java.util.List;

public class DailyPhotoStats {
  public String date;
  public List<UploadedPhotoStatisticsParams> paramsList;
  public DailyPhotoStats(String date, UploadedPhotoStatisticsParams params) {
    this.date = date;
    if (paramsList == null) {
      paramsList = new ArrayList<>();
    }
    paramsList.add(params);

  }
  public String getDate() {
    return date;
  }

  public List<UploadedPhotoStatisticsParams> getParamsList() {
    return paramsList;
  }

  /**
   * Callers choose the group by date; nothing here checks that params falls on this date.
   */
  public void addParams(UploadedPhotoStatisticsParams params) {
    if (paramsList == null) {
      paramsList = new ArrayList<>();
    }
    paramsList.add(params);
  }
}
