/*
 * Filters edits to a numeric text field by building the text that each edit would produce. The
 * edit is rejected when that text holds anything but digits and a single dot not at the start,
 * exceeds the bounds, has more than maxDecimals fractional digits, or begins with 00.
 */
package com.dalveren.spx.base.helper;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.utils.CommonUtils;

public class DecimalInputFilter implements InputFilter {

  public int maxValue;
  public int maxDecimals;
  public int minValue;

  public DecimalInputFilter(int maxValue, int minValue, int maxDecimals) {
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.maxDecimals = maxDecimals;
  }

  @Override
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    // destStr holds the inserted text and sourceStr holds the field's current text.
    String destStr = source.toString();
    String sourceStr = dest.toString();
    // An empty insertion is a deletion, and returning an empty string lets it through unchanged.
    if (TextUtils.isEmpty(destStr)) {
      return "";
    }
    String temp = sourceStr.substring(0, dstart) + destStr.substring(start, end) + sourceStr.substring(dend, dest.length());
    LegacyLogUtils.logError("DecimalInputFilterMinMax", "-" + temp);
    if (!temp.matches("([0-9]|\\.)*")) {
      // Returning the replaced slice of dest keeps the field as it was; every rejection here works
      // this way.
      return dest.subSequence(dstart, dend);
    }
    if (temp.contains(".")) {
      if (temp.startsWith(".")) {
        return dest.subSequence(dstart, dend);
      }
      if (temp.indexOf(".") != temp.lastIndexOf(".")) {
        return dest.subSequence(dstart, dend);
      }
    }

    double value = CommonUtils.parseDoubleOrDefault(temp, 0.0);
    // Integer.MAX_VALUE and Integer.MIN_VALUE mean no bound. Bounds are checked on each keystroke;
    // below min is refused only once a dot is typed, as more digits cannot raise it then.
    if (maxValue != Integer.MAX_VALUE && value > maxValue) {
      return dest.subSequence(dstart, dend);
    }
    if (minValue != Integer.MIN_VALUE && value < minValue && temp.contains(".")) {
      return dest.subSequence(dstart, dend);
    }

    if (temp.contains(".")) {
      // With maxDecimals 2, 12.34 passes and 12.345 fails because its part after the dot has three
      // digits; a trailing dot, as in 12., is allowed.
      if (!temp.endsWith(".") && temp.split("\\.")[1].length() > maxDecimals) {
        return dest.subSequence(dstart, dend);
      }
    } else {
      if (temp.startsWith(".") || temp.startsWith("00")) {
        return dest.subSequence(dstart, dend);
      }
    }
    return source;
  }

}
