/*
 * Converts COVID health data into symptom codes and display text. getHealthDetailCodes encodes
 * three flags as a list of codes 0, 1 and 2. getCovidHealthResultText reads codes 1 and 2 back
 * from a CovidHealthResultBean's health detail to choose a title and tip. For health status 1 it
 * instead uses getRemainingHours to format a validity line. Each method consults the PatchProxy
 * hook first and returns its result when supported.
 */
package com.dalveren.spx.home.utils;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.home.bean.covid.CovidHealthResultBean;
import com.dalveren.spx.home.HomeStringIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CovidHealthUtils {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * isBaseline takes precedence over both symptom flags: (true, true, true) gives [0], (false,
   * true, true) gives [1, 2], and all false gives an empty list.
   */
  public static List<Integer> getHealthDetailCodes(boolean isBaseline, boolean isFeverSymptom, boolean hasCoughSymptom) {
    ChangeQuickRedirect changeQuickRedirect = CovidHealthUtils.changeQuickRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(isBaseline ? (byte) 1 : (byte) 0), Byte.valueOf(isFeverSymptom ? (byte) 1 : (byte) 0), Byte.valueOf(hasCoughSymptom ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 20970, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, List.class);
    if (proxy.isSupported) {
      return (List) proxy.result;
    }
    // The single-code and empty results come from Collections and are immutable; only the two-code
    // list is a mutable ArrayList.
    if (isBaseline) {
      return Collections.singletonList(0);
    } else if (isFeverSymptom && !hasCoughSymptom) {
      // 存在泛指症状
      return Collections.singletonList(1);
    } else if (!isFeverSymptom && hasCoughSymptom) {
      // 存在具体症状
      return Collections.singletonList(2);
    } else if (isFeverSymptom && hasCoughSymptom) {
      // 同时存在泛指症状和具体症状
      List<Integer> codes = new ArrayList<>();
      // Codes are added in the order 1 then 2.
      codes.add(1);
      codes.add(2);
      return codes;
    }
    return Collections.emptyList();
  }

  public static int getRemainingHours(long healthExpiredTime) {
    ChangeQuickRedirect changeQuickRedirect = CovidHealthUtils.changeQuickRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(healthExpiredTime)}, null, changeQuickRedirect, true, 20971, new Class[]{Long.TYPE}, Integer.TYPE);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // The code treats healthExpiredTime as seconds and server time as milliseconds. Multiplying by
    // the int 1000 is done in long arithmetic because the operand is a long.
    long remaining = (1000 * healthExpiredTime) - NetClient.getServerTime();
    // An expiry already past, or exactly now, yields 0 rather than a negative count.
    if (remaining <= 0) {
      return 0;
    }
    // Partial hours round up: 90 minutes left is 5,400,000 / 3,600,000 = 1.5, which becomes 2, and
    // 1 ms left becomes 1.
    return (int) Math.ceil(remaining / (double) TimeUnit.HOURS.toMillis(1));
  }

  public static Pair<String, String> getCovidHealthResultText(@NonNull Context context, @NonNull CovidHealthResultBean resultBean) {
    ChangeQuickRedirect changeQuickRedirect = CovidHealthUtils.changeQuickRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, resultBean}, null, changeQuickRedirect, true, 20969, new Class[]{Context.class, CovidHealthResultBean.class}, Pair.class);
    if (proxy.isSupported) {
      return (Pair) proxy.result;
    }
    // Health status 1 wins over any health detail and yields (healthy tip, remaining-hours text).
    if (resultBean.getHealthStatus() == 1) {
      String tip = context.getString(HomeStringIds.covid_healthy);
      int hours = getRemainingHours(resultBean.getHealthExpiredTime());
      // The rounded hour count is passed as the format argument of the validity string.
      String time = context.getString(HomeStringIds.covid_valid_time, hours);
      return Pair.create(tip, time);
    } else if (!StringCheckUtil.isCollectionEmpty(resultBean.getHealthDetail())) {
      List<Integer> healthDetail = resultBean.getHealthDetail();
      // contains boxes the literal to an Integer, so it matches list elements by value.
      boolean isFeverSymptom = healthDetail.contains(1);
      boolean hasCoughSymptom = healthDetail.contains(2);
      String feverSymptom = context.getString(HomeStringIds.covid_health_fever_title);
      String coughSymptom = context.getString(HomeStringIds.covid_health_cough_title);
      String tip = context.getString(HomeStringIds.covid_health_abnormal_tip);
      // If the detail holds only other codes, such as 0, none of these branches match and
      // execution falls through to the empty pair.
      if (isFeverSymptom && !hasCoughSymptom) {
        // 存在泛指症状
        return Pair.create(feverSymptom, tip);
      } else if (!isFeverSymptom && hasCoughSymptom) {
        // 存在具体症状
        return Pair.create(coughSymptom, tip);
      } else if (isFeverSymptom && hasCoughSymptom) {
        // 同时存在泛指症状和具体症状
        return Pair.create(feverSymptom + " & " + coughSymptom, tip);
      }
    }
    // Returned for any status other than 1 whose detail is empty or has neither code 1 nor 2; both
    // strings are empty rather than null.
    return Pair.create("", "");
  }
}
