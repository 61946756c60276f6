/*
 * Gson-mapped metric entry that supplies a display name and a formatted value string. The name
 * getter returns the local-language name when asked for and not empty, and otherwise the default
 * name. The value getter formats by value_attribute. Percent values get a % suffix, money values
 * are parsed and passed to FormatUtils.formatDecimalAmount, and any other attribute returns the
 * raw string.
 */
package com.dalveren.spx.home.bean.performance;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.FormatUtils;

import java.io.Serializable;

public class MetricInfo implements Serializable {
    /**
     * 前端展示数值的后缀
     */
    public static final String PERCENT = "%";
    public static final int ATTRIBUTE_MONEY = 3; // 金额
    public static final int ATTRIBUTE_PERCENT = 2; // 百分比
    /**
     * 服务器
     * 2-百分比，3-金额
     */
    @SerializedName("value_attribute")
    public int valueAttribute;
    @SerializedName("driver_metric_cfg_id")
    public int metricId;
    /**
     * 指标名称
     */
    @SerializedName("cfg_name")
    public String metricName;
    @SerializedName("cfg_name_local")
    public String metricNameLocal;
    @SerializedName("metric_value")
    public String metricValue;


    public String getMetricName(boolean isLangLocal) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { new Byte(isLangLocal ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 19052, new Class[] { boolean.class }, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isLangLocal && !TextUtils.isEmpty(metricNameLocal)) {
            return metricNameLocal;
        }
        return metricName;
    }

    /**
     * 指标数值
     */
    public String getMetricValue() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19053, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String formatedStr = this.metricValue;
        // 百分比显示后缀 %
        if (valueAttribute == ATTRIBUTE_PERCENT) {
            // Appends to the raw text without parsing, so "12.5" becomes "12.5%".
            formatedStr += PERCENT;
        } else if (valueAttribute == ATTRIBUTE_MONEY) {
            // If the text does not parse as a number, the exception is printed and the raw text is
            // returned unchanged.
            try {
                formatedStr = FormatUtils.formatDecimalAmount(Double.parseDouble(metricValue), true);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return formatedStr;
    }

    public int getValueAttribute() {
        return valueAttribute;
    }
    /**
     * Record id from the server's "id" field, separate from metricId, which holds
     * driver_metric_cfg_id.
     */
    @SerializedName("id")
    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    public int getMetricId() {
        return metricId;
    }

    /**
     * Patch hook read by each PatchProxy.proxy call in this class; when proxy reports isSupported
     * false, the local code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
