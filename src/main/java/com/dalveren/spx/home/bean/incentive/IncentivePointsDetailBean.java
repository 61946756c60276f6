/*
 * Extends the points record with six metric result lists, one pair each for allowance, bonus and
 * incentive: a main metric list and an other-metric list. Each list getter consults PatchProxy
 * with its own id and, when no patch answers, turns a null field into an immutable empty list.
 * Setters store the lists as given. Inherited fields and display rules come unchanged from
 * IncentivePointsBean.
 */
package com.dalveren.spx.home.bean.incentive;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

/**
 * 积分详情数据结构
 */
public class IncentivePointsDetailBean extends IncentivePointsBean {

  /**
   * Hides the parent's static field of the same name: the getters declared here pass this one to
   * PatchProxy, while inherited methods still pass IncentivePointsBean's own field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  // 考核指标、附加指标 和 激励指标、附加指标
  @SerializedName("allowance_other_metric_cfg")
  public List<IncentiveMetricResultBean> allowanceOtherMetricList;
  /**
   * Keys without "other" fill the Pre fields, e.g. allowance_metric_cfg fills
   * allowancePreMetricList and bonus_metric_cfg fills bonusPreMetricList.
   */
  @SerializedName("allowance_metric_cfg")
  public List<IncentiveMetricResultBean> allowancePreMetricList;
  @SerializedName("bonus_other_metric_cfg")
  public List<IncentiveMetricResultBean> bonusOtherMetricList;
  @SerializedName("bonus_metric_cfg")
  public List<IncentiveMetricResultBean> bonusPreMetricList;
  /**
   * The incentive pair uses unprefixed keys: other_metric_cfg here and metric_cfg below.
   */
  @SerializedName("other_metric_cfg")
  public List<IncentiveMetricResultBean> incentiveOtherMetricList;
  @SerializedName("metric_cfg")
  public List<IncentiveMetricResultBean> incentivePreMetricList;


  @NonNull
  public List<IncentiveMetricResultBean> getAllowanceOtherMetricList() {
    // Each getter returns the patch result when PatchProxy reports isSupported, which skips the
    // null fallback entirely.
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19017, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List) patchProxyResult.result;
    }
    // Null becomes an immutable empty list, so callers can loop without checks but must not add to
    // what is returned.
    return allowanceOtherMetricList == null ? Collections.emptyList() : allowanceOtherMetricList;
  }

  @NonNull
  public List<IncentiveMetricResultBean> getAllowancePreMetricList() {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19016, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List) patchProxyResult.result;
    }
    return allowancePreMetricList == null ? Collections.emptyList() : allowancePreMetricList;
  }

  @NonNull
  public List<IncentiveMetricResultBean> getBonusOtherMetricList() {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19015, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List) patchProxyResult.result;
    }
    return bonusOtherMetricList == null ? Collections.emptyList() : bonusOtherMetricList;
  }

  @NonNull
  public List<IncentiveMetricResultBean> getBonusPreMetricList() {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19014, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List) patchProxyResult.result;
    }
    return bonusPreMetricList == null ? Collections.emptyList() : bonusPreMetricList;
  }

  @NonNull
  public List<IncentiveMetricResultBean> getIncentiveOtherMetricList() {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19013, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List) patchProxyResult.result;
    }
    return incentiveOtherMetricList == null ? Collections.emptyList() : incentiveOtherMetricList;
  }

  @NonNull
  public List<IncentiveMetricResultBean> getIncentivePreMetricList() {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19012, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List) patchProxyResult.result;
    }
    return incentivePreMetricList == null ? Collections.emptyList() : incentivePreMetricList;
  }

  /**
   * Setters keep the caller's list reference; setting null is allowed, and the matching getter
   * then returns an empty list.
   */
  public void setAllowanceOtherMetricList(
      List<IncentiveMetricResultBean> allowanceOtherMetricList) {
    this.allowanceOtherMetricList = allowanceOtherMetricList;
  }

  public void setAllowancePreMetricList(
      List<IncentiveMetricResultBean> allowancePreMetricList) {
    this.allowancePreMetricList = allowancePreMetricList;
  }

  public void setBonusOtherMetricList(
      List<IncentiveMetricResultBean> bonusOtherMetricList) {
    this.bonusOtherMetricList = bonusOtherMetricList;
  }

  public void setBonusPreMetricList(
      List<IncentiveMetricResultBean> bonusPreMetricList) {
    this.bonusPreMetricList = bonusPreMetricList;
  }

  public void setIncentiveOtherMetricList(
      List<IncentiveMetricResultBean> incentiveOtherMetricList) {
    this.incentiveOtherMetricList = incentiveOtherMetricList;
  }

  public void setIncentivePreMetricList(
      List<IncentiveMetricResultBean> incentivePreMetricList) {
    this.incentivePreMetricList = incentivePreMetricList;
  }
}
