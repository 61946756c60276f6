/*
 * Holds one metric condition result as Gson reads it from JSON: the condition's operator, bounds
 * and criteria value, the metric config's name, type and value, and a flag for whether the
 * condition was met. All values are kept as the raw strings received, and nothing here parses or
 * compares them. Plain getters and setters expose every field.
 */
package com.dalveren.spx.home.bean.incentive;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class IncentiveMetricResultBean {

  /**
   * Bounds, operator and criteria stay strings, so any numeric comparison must parse them
   * elsewhere, and a missing key leaves the field null.
   */
  @SerializedName("condition_val")
  public String conditionCriteriaValue;

  @SerializedName("condition_flag")
  public boolean conditionFlag;  // 条件是否达标

  @SerializedName("condition_max_value")
  public String conditionMaxValue;

  @SerializedName("condition_min_value")
  public String conditionMinValue;

  @SerializedName("condition_operator")
  public String conditionOperator;

  @Nullable
  public String driverFunctionType;

  @SerializedName("driver_metric_cfg_name")
  public String metricConfigName;

  @SerializedName("driver_metric_cfg_type")
  public String metricConfigType;

  @SerializedName("driver_metric_cfg_val")
  public String metricConfigValue;

  public boolean showDriverFunction = false;

  public String getConditionCriteriaValue() {
    return conditionCriteriaValue;
  }

  public String getConditionMaxValue() {
    return conditionMaxValue;
  }

  public String getConditionMinValue() {
    return conditionMinValue;
  }

  public String getConditionOperator() {
    return conditionOperator;
  }

  @Nullable
  public String getDriverFunctionType() {
    return driverFunctionType;
  }

  public String getMetricConfigName() {
    return metricConfigName;
  }

  public String getMetricConfigType() {
    return metricConfigType;
  }

  public String getMetricConfigValue() {
    return metricConfigValue;
  }

  public boolean isConditionFlag() {
    return conditionFlag;
  }

  public boolean isShowDriverFunction() {
    return showDriverFunction;
  }

  public void setConditionCriteriaValue(String conditionCriteriaValue) {
    this.conditionCriteriaValue = conditionCriteriaValue;
  }

  public void setConditionFlag(boolean conditionFlag) {
    this.conditionFlag = conditionFlag;
  }

  public void setConditionMaxValue(String conditionMaxValue) {
    this.conditionMaxValue = conditionMaxValue;
  }

  public void setConditionMinValue(String conditionMinValue) {
    this.conditionMinValue = conditionMinValue;
  }

  public void setConditionOperator(String conditionOperator) {
    this.conditionOperator = conditionOperator;
  }

  public void setDriverFunctionType(@Nullable String driverFunctionType) {
    this.driverFunctionType = driverFunctionType;
  }

  public void setMetricConfigName(String metricConfigName) {
    this.metricConfigName = metricConfigName;
  }

  public void setMetricConfigType(String metricConfigType) {
    this.metricConfigType = metricConfigType;
  }

  public void setMetricConfigValue(String metricConfigValue) {
    this.metricConfigValue = metricConfigValue;
  }

  public void setShowDriverFunction(boolean showDriverFunction) {
    this.showDriverFunction = showDriverFunction;
  }
}
