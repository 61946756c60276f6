/*
 * Gson-mapped performance metric record. It carries the metric's config id and key, its name in
 * the default and local language, its value, evaluation result and flags, a remark, a modification
 * time and the period it covers. Gson fills the public fields through the empty constructor, and
 * most getters return them unchanged. getDriverMetricCfgName picks the local name when requested
 * and not empty, otherwise the default name. isValid treats a record whose id is 0 as absent.
 */
package com.dalveren.spx.home.bean.performance;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class PerformanceInfo implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("driver_metric_cfg_id")
    public int metricId;
    @SerializedName("driver_metric_cfg_key")
    public String metricKey;
    /**
     * 指标名称
     */
    @SerializedName("driver_metric_cfg_name")
    public String driverMetricCfgName;
    @SerializedName("driver_metric_cfg_name_local")
    public String driverMetricCfgNameLocal;
    /**
     * 历史指标名称
     */
    @SerializedName("key_metric_name")
    public String metricName;
    /**
     * 指标数值
     */
    @SerializedName("driver_metric_cfg_value")
    public String driverMetricCfgValue;
    @SerializedName("result")
    public String evaluationResult;
    @SerializedName("frequency")
    public int frequency;
    /**
     * 评价指标
     */
    @SerializedName(value = "evaluation_type")
    public int evaluationType;
    /**
     * 指标标注
     */
    @SerializedName(value = "grade")
    public int metricFlag;
    /**
     * 历史指标标注
     */
    @SerializedName(value = "key_metric_flag")
    public int metricHistoryFlag;
    @SerializedName("remark")
    public String remark;
    @SerializedName("mtime")
    public long mtime;
    @SerializedName("period")
    public String period;
    @SerializedName("period_type")
    public int periodType;
    @SerializedName("period_start_time")
    public int periodStartTime;
    @SerializedName("period_end_time")
    public int periodEndTime;
    @SerializedName("status")
    public int status;

    /**
     * Gson uses this no-argument constructor and then sets the public fields by their serialized
     * names, so fields missing from the JSON keep Java defaults such as 0 and null.
     */
    public PerformanceInfo() {

    }

    public long getId() {
        return this.id;
    }

    public int getMetricId() {
        return this.metricId;
    }

    public String getMetricKey() {
        return this.metricKey;
    }

    /**
     * When a hot patch covers this method, its result replaces the lookup below.
     */
    public String getDriverMetricCfgName(boolean isLangLocal) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { new Byte(isLangLocal ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 19054, new Class[] { boolean.class }, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // An empty local name falls back to driverMetricCfgName even when local is requested, so
        // the result is null if neither name was sent.
        if (isLangLocal && !TextUtils.isEmpty(driverMetricCfgNameLocal)) {
            return driverMetricCfgNameLocal;
        }
        return this.driverMetricCfgName;
    }

    public String getDriverMetricCfgValue() {
        return this.driverMetricCfgValue;
    }

    public String getEvaluationResult() {
        return this.evaluationResult;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public int getEvaluationType() {
        return this.evaluationType;
    }

    public int getMetricFlag() {
        return this.metricFlag;
    }

    public int getMetricHistoryFlag() {
        return this.metricHistoryFlag;
    }

    public String getRemark() {
        return this.remark;
    }

    public long getMtime() {
        return this.mtime;
    }

    /**
     * Returns key_metric_name as sent, with no local-language fallback like
     * getDriverMetricCfgName's.
     */
    public String getMetricName() {
        return metricName;
    }

    public String getPeriod() {
        return this.period;
    }

    public int getPeriodStartTime() {
        return this.periodStartTime;
    }

    public int getPeriodEndTime() {
        return this.periodEndTime;
    }

    /**
     * A record whose JSON had no id keeps the default 0 and counts as invalid.
     */
    public boolean isValid() {
        return this.id != 0;
    }

    /**
     * Apart from direct writes to the public fields, frequency is the only value this class lets
     * callers change.
     */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * Patch hook read by each PatchProxy.proxy call in this class; when proxy reports isSupported
     * false, the local code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
