/*
 * Models one incentive and points record for a statistics period, read by Gson and also
 * Java-serializable, with totals split into allowance, bonus and incentive amounts for both payout
 * and points. Display decisions flow through a small chain: canDisplay checks the overall status,
 * isDisplayIncentive and isDisplayPoint each add their own flag, and isValid and isValidForMode
 * combine those two. Each non-trivial getter first calls PatchProxy with the class-wide
 * changeQuickRedirect and its own id, returns the patch result when isSupported is set, and
 * otherwise runs the local logic. metricResultList is transient, so it is filled only through its
 * setter.
 */
package com.dalveren.spx.home.bean.incentive;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.bean.incentive.display.IncentiveDisplayEntity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 激励积分基础数据结构
 */
public class IncentivePointsBean implements Serializable {

  /**
   * Static hook passed to every PatchProxy call in this class; a subclass that declares a field of
   * the same name hides this one for its own methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("audit_time")
  public long auditTime; // 审核时间

  /**
   * Compared with 1 by isDisplayIncentive; any other value, including the 0 default when the key
   * is missing, hides incentives.
   */
  @SerializedName("display_incentive")
  public int displayIncentive; // 激励是否展示
  @SerializedName("display_point")
  public int displayPoint; // 积分是否展示

  @SerializedName("driver_id")
  public long driverId; // 司机id
  @SerializedName("driver_incentive_rule_id")
  public int driverIncentiveRuleId; // 司机激励rule_id
  @SerializedName("driver_incentive_rule_name")
  public String driverIncentiveRuleName; // 激励规则名称
  @SerializedName("end_time")
  public long endTime; // 统计周期结束时间
  /**
   * Master switch read by canDisplay: only the value 1 lets either the incentive flag or the
   * points flag take effect.
   */
  @SerializedName("display_status")
  public int displayStatus;

  @SerializedName("function_type")
  public int functionType; // 功能类型

  @SerializedName("function_type_name")
  public String functionTypeName; //功能名称

  @SerializedName("frequency")
  public int frequency;
  @SerializedName("metric_cfg_num")
  public int metricCfgNum; // 规则指标的总个数
  /**
   * Transient, so Java serialization skips it and Gson ignores it by default; it stays null until
   * setMetricResultList is called.
   */
  public transient List<IncentiveDisplayEntity> metricResultList;
  @SerializedName("mtime")
  public long modifyTime; // 修改时间
  @SerializedName("result_status")
  public int resultStatus; // 审核状态
  @SerializedName("start_time")
  public long startTime; // 统计周期开始时间


  @SerializedName("station_id")
  public int stationId; // station_id
  @SerializedName("station_name")
  public String stationName; // station_name(网点名称)
  @SerializedName("total_allowance_payout")
  public double totalAllowanceIncentives;
  @SerializedName("total_allowance_points")
  public double totalAllowancePoints;
  /**
   * Note the key mapping: totalIncentives comes from incentive_payout and totalPoints from points,
   * and these two are what getTotalAmountCompat chooses between.
   */
  @SerializedName("incentive_payout")
  public double totalIncentives;
  @SerializedName("total_bonus_payout")
  public double totalBonusIncentives;
  @SerializedName("total_bonus_points")
  public double totalBonusPoints;
  @SerializedName("total_incentive_payout")
  public double totalIncentiveIncentives;
  @SerializedName("total_incentive_points")
  public double totalIncentivePoints;
  @SerializedName("points")
  public double totalPoints;

  @SerializedName("update_reason")
  public String updateReason; // 更新原因

  /**
   * True only when displayStatus is exactly 1, so 2 or the default 0 both give false.
   */
  public boolean canDisplay() {
    return displayStatus == 1;
  }
  public long getAuditTime() {
    return auditTime;
  }

  /**
   * 周期时间中点
   */
  public long getCenterTime() {
    // Adds both long times, then halves with integer division, so the result truncates, e.g. start
    // 1000 and end 1001 give 1000.
    return (startTime + endTime) / 2;
  }

  public int getDisplayIncentive() {
    return displayIncentive;
  }

  public int getDisplayPoint() {
    return displayPoint;
  }

  public long getDriverId() {
    return driverId;
  }

  public int getDriverIncentiveRuleId() {
    return driverIncentiveRuleId;
  }

  public String getDriverIncentiveRuleName() {
    return driverIncentiveRuleName;
  }

  public long getEndTime() {
    return endTime;
  }

  public int getFrequency() {
    return frequency;
  }

  public int getFunctionType() {
    return functionType;
  }

  public String getFunctionTypeName() {
    return functionTypeName;
  }

  public int getMetricCfgNum() {
    return metricCfgNum;
  }

  @NonNull
  public List<IncentiveDisplayEntity> getMetricResultList() {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19011, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List) patchProxyResult.result;
    }
    // A null list is replaced by an immutable empty list, so callers can iterate without a null
    // check but must not add to the result.
    return metricResultList == null ? Collections.emptyList() : metricResultList;
  }

  public long getModifyTime() {
    return modifyTime;
  }

  public int getResultStatus() {
    return resultStatus;
  }

  public long getStartTime() {
    return startTime;
  }

  public int getStationId() {
    return stationId;
  }

  public String getStationName() {
    return stationName;
  }

  public double getTotalAllowanceIncentives() {
    return totalAllowanceIncentives;
  }

  public double getTotalAllowancePoints() {
    return totalAllowancePoints;
  }

  /**
   * Picks the headline total for a mode: true returns totalIncentives, false returns totalPoints,
   * with no check of the display flags.
   */
  public double getTotalAmountCompat(boolean incentive) {
    return incentive ? totalIncentives : totalPoints;
  }

  public double getTotalBonusIncentives() {
    return totalBonusIncentives;
  }

  public double getTotalBonusPoints() {
    return totalBonusPoints;
  }

  public double getTotalIncentiveIncentives() {
    return totalIncentiveIncentives;
  }

  public double getTotalIncentivePoints() {
    return totalIncentivePoints;
  }

  public double getTotalIncentives() {
    return totalIncentives;
  }

  public double getTotalPoints() {
    return totalPoints;
  }

  public String getUpdateReason() {
    return updateReason;
  }

  /**
   * 获取后端是否要求展示激励
   */
  public boolean isDisplayIncentive() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
        changeQuickRedirect, false, 19007, new Class[0], Boolean.TYPE);
    if (patchProxyResult.isSupported) {
      return (boolean) patchProxyResult.result;
    }
    // Both conditions must hold, e.g. displayStatus 1 with displayIncentive 1 gives true, while
    // displayStatus 0 with displayIncentive 1 gives false.
    return canDisplay() && (displayIncentive == 1);
  }

  /**
   * 获取后端是否要求展示积分
   */
  public boolean isDisplayPoint() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
        changeQuickRedirect, false, 19008, new Class[0], Boolean.TYPE);
    if (patchProxyResult.isSupported) {
      return (boolean) patchProxyResult.result;
    }
    // Same rule as isDisplayIncentive, but tested against displayPoint.
    return canDisplay() && (displayPoint == 1);
  }

  /**
   * 是否是有效数据
   */
  public boolean isValid() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
        changeQuickRedirect, false, 19009, new Class[0], Boolean.TYPE);
    if (patchProxyResult.isSupported) {
      return (boolean) patchProxyResult.result;
    }
    // Valid when at least one mode may be shown; it calls the two display checks, and each of
    // those may itself be answered by a patch.
    return isDisplayIncentive() || isDisplayPoint();
  }

  public boolean isValidForMode(boolean incentive) {
    // The boolean argument is packed as a Byte 1 or 0 in the argument array, while the declared
    // parameter type stays Boolean.TYPE.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(incentive ? (byte) 1 : (byte) 0)},
        this, changeQuickRedirect, false, 19010, new Class[]{Boolean.TYPE}, Boolean.TYPE);
    if (patchProxyResult.isSupported) {
      return (boolean) patchProxyResult.result;
    }
    // true checks the incentive flags and false the points flags, matching the mode argument of
    // getTotalAmountCompat.
    return incentive ? isDisplayIncentive() : isDisplayPoint();
  }

  public void setAuditTime(long auditTime) {
    this.auditTime = auditTime;
  }

  public void setDisplayIncentive(int displayIncentive) {
    this.displayIncentive = displayIncentive;
  }

  public void setDisplayPoint(int displayPoint) {
    this.displayPoint = displayPoint;
  }

  public void setDriverId(long driverId) {
    this.driverId = driverId;
  }

  public void setDriverIncentiveRuleId(int driverIncentiveRuleId) {
    this.driverIncentiveRuleId = driverIncentiveRuleId;
  }

  public void setDriverIncentiveRuleName(String driverIncentiveRuleName) {
    this.driverIncentiveRuleName = driverIncentiveRuleName;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setFrequency(int frequency) {
    this.frequency = frequency;
  }

  public void setFunctionType(int functionType) {
    this.functionType = functionType;
  }

  public void setFunctionTypeName(String functionTypeName) {
    this.functionTypeName = functionTypeName;
  }

  public void setMetricCfgNum(int metricCfgNum) {
    this.metricCfgNum = metricCfgNum;
  }

  /**
   * The only way the transient list gets filled; the list is stored as given, and passing null
   * makes the getter fall back to an empty list again.
   */
  public void setMetricResultList(
      List<IncentiveDisplayEntity> metricResultList) {
    this.metricResultList = metricResultList;
  }

  public void setModifyTime(long modifyTime) {
    this.modifyTime = modifyTime;
  }

  public void setResultStatus(int resultStatus) {
    this.resultStatus = resultStatus;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setStationId(int stationId) {
    this.stationId = stationId;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public void setTotalAllowanceIncentives(double totalAllowanceIncentives) {
    this.totalAllowanceIncentives = totalAllowanceIncentives;
  }

  public void setTotalAllowancePoints(double totalAllowancePoints) {
    this.totalAllowancePoints = totalAllowancePoints;
  }

  public void setTotalBonusIncentives(double totalBonusIncentives) {
    this.totalBonusIncentives = totalBonusIncentives;
  }

  public void setTotalBonusPoints(double totalBonusPoints) {
    this.totalBonusPoints = totalBonusPoints;
  }

  public void setTotalIncentiveIncentives(double totalIncentiveIncentives) {
    this.totalIncentiveIncentives = totalIncentiveIncentives;
  }

  public void setTotalIncentivePoints(double totalIncentivePoints) {
    this.totalIncentivePoints = totalIncentivePoints;
  }

  public void setTotalIncentives(double totalIncentives) {
    this.totalIncentives = totalIncentives;
  }

  public void setTotalPoints(double totalPoints) {
    this.totalPoints = totalPoints;
  }

  public void setUpdateReason(String updateReason) {
    this.updateReason = updateReason;
  }
}
