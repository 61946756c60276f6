/*
 * Holds a month's points summary, with a total and a list of tiers that each carry points, a range
 * string and a tier number, and serves it to display code through IncentiveDisplayEntity. Validity
 * means only that tierInfo is present, and getItemType uses that to choose its type code. The
 * entity is fixed to points mode: the incentive-mode setter ignores its argument, and both mode
 * queries return false.
 */
package com.dalveren.spx.home.bean.incentive;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.bean.incentive.display.IncentiveDisplayEntity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class IncentivePointsInfo implements Serializable, IncentiveDisplayEntity {

  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("date_format")
  public String dateFormat;
  @SerializedName("date")
  public long monthDate; // 当前月

  @SerializedName("mtime")
  public long modifyTime = -1; // 修改时间

  @SerializedName("refresh_time")
  public String refreshTime;
  @SerializedName("tier_info")
  public List<TierPointBean> tierInfo;
  @SerializedName("total_points")
  public double totalPoints;


  public String getDateFormat() {
    return dateFormat;
  }

  @Override
  public int getItemType() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 19018, new Class[0], Integer.TYPE);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }
    // Returns 11 when tierInfo is non-null, even if empty, and 2 when it is null.
    return isValid() ? 11 : 2;
  }

  public long getModifyTime() {
    return modifyTime;
  }

  public long getMonthDate() {
    return monthDate;
  }

  /**
   * 各档位积分数组
   */
  @NonNull
  public double[] getPointArray() {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19019, new Class[0], double[].class);
    if (patchProxyResult.isSupported) {
      return (double[]) patchProxyResult.result;
    }
    // Copies each tier's points in list order, e.g. tiers with 10, 20 and 30 points give [10.0,
    // 20.0, 30.0]; a null list gives an empty array.
    int size = tierInfo == null ? 0 : tierInfo.size();
    double[] items = new double[size];
    for (int i = 0; i < size; i++) {
      items[i] = tierInfo.get(i).getPoints();
    }
    return items;
  }

  @Nullable
  public TierPointBean getPointBean(@IntRange(from = 0, to = 6) int pos) {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[]{Integer.valueOf(pos)}, this, changeQuickRedirect, false, 19020, new Class[]{Integer.TYPE}, TierPointBean.class);
    if (patchProxyResult.isSupported) {
      return (TierPointBean) patchProxyResult.result;
    }
    // Returns null when tierInfo is null or pos is at or past its size, e.g. three tiers with pos
    // 3; IntRange is only an annotation and enforces nothing at run time.
    if (tierInfo == null || tierInfo.size() <= pos) {
      return null;
    }
    return tierInfo.get(pos);
  }

  public String getRefreshTime() {
    return refreshTime;
  }

  @NonNull
  public List<TierPointBean> getTierInfo() {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19021, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List) patchProxyResult.result;
    }
    return tierInfo == null ? Collections.emptyList() : tierInfo;
  }

  public double getTotalPoints() {
    return totalPoints;
  }

  @Override
  public boolean isIncentiveMode() {
    return false;
  }

  @Override
  public void setIncentiveMode(boolean incentiveMode) {
    // 本字段无效
  }

  @Override
  public boolean containsIncentivesAndPoints() {
    return false;
  }

  /**
   * 是否是有效数据
   */
  public boolean isValid() {
    // A list that is present but empty still counts as valid.
    return tierInfo != null;
  }

  @Override
  public long getUpdateSecond() {
    return modifyTime;
  }

  public static class TierPointBean implements Serializable {

    @SerializedName("points")
    public double points;
    @SerializedName("range")
    public String range;
    @SerializedName("tier")
    public int tier;

    public double getPoints() {
      return points;
    }

    public String getRange() {
      return range;
    }

    public int getTier() {
      return tier;
    }
  }
}
