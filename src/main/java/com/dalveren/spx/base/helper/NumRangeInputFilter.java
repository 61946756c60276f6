/*
 * An InputFilter that keeps an edit field holding a decimal number within maxValue and minValue,
 * with at most decimalPlaces fraction digits. For each edit it builds the text that would result.
 * It then either accepts the typed source, returned with commas turned into dots, or rejects the
 * edit by returning the replaced span of dest, which leaves the field as it was.
 */
package com.dalveren.spx.base.helper;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.ToastUtils;

public class NumRangeInputFilter implements InputFilter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When the region's decimal separator is a comma, commas are allowed too; they are turned into
     * dots before parsing.
     */
    public static final String NUMBER_PATTERN = AppEnvironment.decimalSeparator == ',' ? "([0-9]|\\.|,)*" : "([0-9]|\\.)*";
    public int maxValue;
    public int minValue = Integer.MIN_VALUE;
    public int decimalPlaces = 1;//默认精度为1位小数

    public NumRangeInputFilter(int maxValue,int minValue,int decimalPlaces) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source, start, end, dest, dstart, dend}, this, changeQuickRedirect, false, 11360, new Class[]{CharSequence.class, int.class, int.class, Spanned.class, int.class, int.class}, CharSequence.class);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }

        String sourceText = source.toString();
        String destText = dest.toString();
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source, such as a pure deletion, is accepted with no checks.
            return "";
        }
        int stepC = decimalPlaces;
        //增加 还删除也可以校验.
        String sourceText2 = destText.substring(0, dstart) + sourceText.substring(start, end) + destText.substring(dend, dest.length());
        LogUtils.log("NumRangeInputFilter -" + sourceText2);

        if (!sourceText2.matches(NUMBER_PATTERN)) return dest.subSequence(dstart, dend);//0~9以及小数点

        // 将逗号替换为小数点
        if (source.toString().contains(",")) {
            source = source.toString().replace(",", ".");
            sourceText2 = sourceText2.replace(",", ".");
        }

        // A leading dot, or a second dot as in "1.2.", rejects the edit.
        if (sourceText2.contains(".")) {
            if (sourceText2.startsWith(".")) {
                return dest.subSequence(dstart, dend);
            } else {
                boolean morePointFlag = (sourceText2.indexOf(".") != sourceText2.lastIndexOf("."));
                if (morePointFlag) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }

        // At this point the text holds only digits and at most one dot, which is not the first
        // character. "5." parses as 5.0.
        double input = Double.parseDouble(sourceText2);
        // Integer.MAX_VALUE and Integer.MIN_VALUE mean no bound. Exceeding max shows a toast,
        // while going below min is rejected silently once a dot is typed, as more digits cannot raise it.
        if (maxValue != Integer.MAX_VALUE && input > maxValue) {
            String errorMsg = BaseApplication.getApp().getString(StringResourceIds.format_input_more_than_max, maxValue);
            ToastUtils.showShortToast(errorMsg);
            return dest.subSequence(dstart, dend);
        }
        if (minValue != Integer.MIN_VALUE && input < minValue && sourceText2.contains(".")) return dest.subSequence(dstart, dend);

        if (sourceText2.contains(".")) {
            boolean endDot = sourceText2.endsWith(".");
            if (!endDot) {
                // Example: "3.25" splits to the fraction "25", two digits, which is rejected when
                // decimalPlaces is 1. A trailing dot skips this check, so "3." is allowed while
                // typing.
                String s = sourceText2.split("\\.")[1];
                if (s.length() > stepC) return dest.subSequence(dstart, dend);
            }
        } else {
            // Without a dot, a value starting with "00" is rejected, so "007" cannot be formed,
            // while a single leading zero such as "07" passes.
            boolean cond = sourceText2.startsWith(".")||sourceText2.startsWith("00");
            if (cond) return dest.subSequence(dstart, dend);
        }
        // Returning source makes the editor insert this text, with any commas replaced, instead of
        // the typed characters.
        return source;
    }
}
