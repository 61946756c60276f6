/*
 * Holds static UI helpers for the incentive screen: the default function and title resources
 * chosen by AppEnvironment.isVariantF, dates computed from configuration strings, and text
 * summaries of selected filters. parseConfigDate picks a day-of-week rule on the F variant and a
 * days-ago rule otherwise; both call isTimePassed to step further back while the current time of
 * day is still before the configured cut-off. buildFilterSummary calls joinFilterValues once per
 * filter type in the caller's order.
 */
package com.dalveren.spx.home.biz.incentive.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.widget.cropiwa.util.ResUtil;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.biz.incentive.DailyPreviewFilterOption;
import com.dalveren.spx.home.biz.incentive.DailyPreviewFilterType;
import com.dalveren.spx.home.biz.incentive.FunctionType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IncentiveCommonUiUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag passed to Logger2 by the date helpers.
     */
    private static final String TAG = "MyIncentiveCommonUiUtil";

    /**
     * The F variant starts on DELIVERY; every other variant starts on ALL.
     */
    public static FunctionType getDefaultFunctionType() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {}, null, changeQuickRedirect, true, 19257, new Class[] {}, FunctionType.class);
        if (proxy.isSupported) {
            return (FunctionType) proxy.result;
        }
        if (AppEnvironment.isVariantF()) {
            return FunctionType.DELIVERY;
        } else {
            return FunctionType.ALL;
        }
    }

    /**
     * Returns a string resource id, not text, chosen by variant in the same way as
     * getEstimatedFeeTitleRes.
     */
    @StringRes
    public static int getDetailTitleRes() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {}, null, changeQuickRedirect, true, 19258, new Class[] {}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (AppEnvironment.isVariantF()) {
            return HomeStringIds.incentive_order_detail;
        } else {
            return HomeStringIds.delivery;
        }
    }

    public static int getEstimatedFeeTitleRes() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {}, null, changeQuickRedirect, true, 19259, new Class[] {}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (AppEnvironment.isVariantF()) {
            return HomeStringIds.title_estimated_service_fee;
        } else {
            return HomeStringIds.estimated_incentive;
        }
    }

    @Nullable
    public static Date parseConfigDate(@Nullable String dateStr, @Nullable String timeStr) throws NumberFormatException {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {dateStr, timeStr}, null, changeQuickRedirect, true, 19260, new Class[] {String.class, String.class}, Date.class);
        if (proxy.isSupported) {
            return (Date) proxy.result;
        }
        // Null or empty dateStr returns null here, which protects both helpers below since they
        // index into the string without checking it.
        if (StringUtils.isEmpty(dateStr)) {
            return null;
        }
        if (AppEnvironment.isVariantF()) {
            return getDateByDayOfWeek(dateStr, timeStr);
        } else {
            return getDateDaysAgo(dateStr, timeStr);
        }
    }

    /**
     * 按配置的天数往前推算日期
     *
     * @param dateStr 如 3d3，取最后一位 3，代表3天前
     * @return 查询的日期
     */
    @NonNull
    public static Date getDateDaysAgo(@NonNull String dateStr, @Nullable String timeStr) throws NumberFormatException {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {dateStr, timeStr}, null, changeQuickRedirect, true, 19261, new Class[] {String.class, String.class}, Date.class);
        if (proxy.isSupported) {
            return (Date) proxy.result;
        }
        //取最后一位数字 3d3 -> 3
        int t = Integer.parseInt(dateStr.substring(dateStr.length() - 1));
        // isTimePassed is true while the current time is still before timeStr, so the count grows
        // by one: "3d3" with "040000" gives four days ago at 02:00 and three days ago at 05:00.
        if (isTimePassed(timeStr)) {
            t = t + 1;
        }
        // Only the date moves back; the current time of day is kept. Only one digit is read, and a
        // non-digit last character throws NumberFormatException.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -t);
        return calendar.getTime();
    }

    /**
     * 按配置的星期几推算最近一次（今天或之前）的日期，如 4+7 代表周四
     *
     * @param dateStr 4+7
     * @return 查询的日期
     */
    @NonNull
    public static Date getDateByDayOfWeek(@NonNull String dateStr, @Nullable String timeStr) throws NumberFormatException {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {dateStr, timeStr}, null, changeQuickRedirect, true, 19262, new Class[] {String.class, String.class}, Date.class);
        if (proxy.isSupported) {
            return (Date) proxy.result;
        }
        // Only the text before '+' is parsed. Without a '+', indexOf gives -1 and the whole string
        // is parsed. "4+7" gives 4 % 7 = 4.
        int plusIndex = dateStr.indexOf("+");
        // Java's % keeps the sign, so only non-negative values land in 0..6 before the 0-to-7 step
        // below.
        int configDayOfWeek = Integer.parseInt(plusIndex < 0 ? dateStr : dateStr.substring(0, plusIndex)) % 7;

        if (configDayOfWeek == 0) {
            //0 和天7 是一样的
            configDayOfWeek = 7;
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs Sunday=1 to Saturday=7; subtracting one and turning Sunday's 0
        // into 7 puts today on the same Monday=1 to Sunday=7 scale as the configured day.
        int curDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (curDayOfWeek == 0) {
            curDayOfWeek = 7;
        }
        int offset = 0;
        // A configured day later in the week than today lies in the previous week: Thursday (4) on
        // a Tuesday (2) gives 4 - 2 - 7 = -5.
        if (configDayOfWeek > curDayOfWeek) {
            // 3 1
            offset = configDayOfWeek - curDayOfWeek - 7;
        } else if (configDayOfWeek < curDayOfWeek) {
            // An earlier configured day is in the current week: Monday (1) on a Wednesday (3)
            // gives -2.
            offset = -(curDayOfWeek - configDayOfWeek);
            // 1 3
        }

        // On the configured day itself the offset stays 0, unless the current time is still before
        // timeStr, in which case the date goes back a full week.
        if (configDayOfWeek == curDayOfWeek) {
            if (isTimePassed(timeStr)) {
                offset = -7;
            }
        }
        Logger2.info(TAG, "configDayOfWeek= " + configDayOfWeek + "curDayOfWeek= " + curDayOfWeek + "offset= " + offset);

        calendar.add(Calendar.DATE, offset);
        return calendar.getTime();
    }

    /**
     * 当前时间是否还早于指定的时间
     *
     * @param time HHmmss 格式，如 040000
     */
    public static boolean isTimePassed(String time) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {time}, null, changeQuickRedirect, true, 19263, new Class[] {String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Null or empty input counts as not before, so callers move back no extra day.
        if (TextUtils.isEmpty(time)) {
            return false;
        }

        // Only hour, minute and second of the parsed value are read; the formatter and
        // Calendar.getInstance share the default time zone, so those fields match the text.
        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss", Locale.getDefault());
        Date date = null;
        int configH = 0;
        int curH = 0;
        int configM = 0;
        int curM = 0;
        int configS = 0;
        int curS = 0;

        try {
            date = formatter.parse(time);

            // 获取时分秒
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTime(date);
            configH = calendarTime.get(Calendar.HOUR_OF_DAY);
            configM = calendarTime.get(Calendar.MINUTE);
            configS = calendarTime.get(Calendar.SECOND);

            Calendar calendar = Calendar.getInstance();
            curH = calendar.get(Calendar.HOUR_OF_DAY);
            curM = calendar.get(Calendar.MINUTE);
            curS = calendar.get(Calendar.SECOND);
        } catch (ParseException e) {
            Logger2.error(TAG, e.getMessage());
            // Unparseable text is logged and treated like an empty one.
            return false;
        }
        // 当前时间早于配置时间
        if (curH < configH) {
            return true;
        } else if (curH == configH) {
            if (curM < configM) {
                return true;
            } else if (curM == configM) {
                return curS < configS;
            } else {
                return false;
            }
        }
        return false;
    }

    public static String joinFilterValues(List<DailyPreviewFilterOption> values, String defaultValue, String columnPrefix) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {values, defaultValue, columnPrefix}, null, changeQuickRedirect, true, 19265, new Class[] {List.class, String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (values == null || values.isEmpty()) {
            return defaultValue;
        }
        int len = values.size();
        // Builds "prefix: a, b, c"; for example prefix P with options named A and B gives "P: A,
        // B".
        StringBuilder builder = new StringBuilder(columnPrefix).append(": ");
        for (DailyPreviewFilterOption option : values) {
            // The separator is dropped for an option whose first index in the list is the last
            // position, so distinct options end without a trailing comma.
            builder.append(option.getName()).append(values.indexOf(option) == len - 1 ? "" : ", ");
        }
        return builder.toString();
    }

    public static String buildFilterSummary(@NonNull Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> filterValuesMap, @NonNull ResUtil resUtil, @NonNull List<DailyPreviewFilterType> orderedFilters) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {filterValuesMap, resUtil, orderedFilters}, null, changeQuickRedirect, true, 19264, new Class[] {Map.class, ResUtil.class, List.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String summary;
        // One entry per filter type in orderedFilters, in that order; a type listed twice appears
        // twice.
        List<String> summaries = new LinkedList<>();
        for (DailyPreviewFilterType filterType : orderedFilters) {
            switch (filterType) {
                case ORDER_TYPE:
                    summary = IncentiveCommonUiUtil.joinFilterValues(filterValuesMap.get(DailyPreviewFilterType.ORDER_TYPE), resUtil.getString(HomeStringIds.all_order_type), resUtil.getString(HomeStringIds.order_type));
                    break;
                case SELLER_TIER:
                    summary = IncentiveCommonUiUtil.joinFilterValues(filterValuesMap.get(DailyPreviewFilterType.SELLER_TIER), resUtil.getString(HomeStringIds.all_seller_tier), resUtil.getString(HomeStringIds.seller_tier));
                    break;
                case WARD:
                    summary = IncentiveCommonUiUtil.joinFilterValues(filterValuesMap.get(DailyPreviewFilterType.WARD), resUtil.getString(HomeStringIds.all_ward), resUtil.getString(HomeStringIds.ward));
                    break;
                case WEIGHT_RANGE:
                    summary = IncentiveCommonUiUtil.joinFilterValues(filterValuesMap.get(DailyPreviewFilterType.WEIGHT_RANGE), resUtil.getString(HomeStringIds.all_weight_range), resUtil.getString(HomeStringIds.weight_range));
                    break;
                // Types without a case give an empty summary, which the check below skips, as it
                // does an empty defaultValue.
                default:
                    summary = "";
                    break;
            }
            if (!TextUtils.isEmpty(summary)) {
                summaries.add(summary);
            }
        }
        // Parts are joined with " / ": ORDER_TYPE selecting X and WARD selecting nothing give the
        // order_type prefix with ": X", then " / ", then the all_ward string; no parts give an
        // empty string.
        return TextUtils.join(" / ", summaries);
    }
}
