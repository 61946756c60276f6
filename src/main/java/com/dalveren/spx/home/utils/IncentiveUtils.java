/*
 * Turns incentive data from the home network API into localized titles, date labels, a
 * function/period/mode tree, and chart and list display entities. fetchIncentiveDimenRoot zips the
 * overview request with the driver's function modes. It then runs the raw function map through
 * convertToValidMap, an optional mergeSpecialPointsToIncentiveMap, filterByDriverFunction and
 * fillOverallFunction before buildDimenRoot orders it by the constant code arrays. Those middle
 * steps mutate the same map in place, so their order decides the result. The display builders read
 * points beans, stamping and flagging metric beans through applyDriverFunctionType and
 * markDriverFunctionBoundaries.
 */
package com.dalveren.spx.home.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.home.bean.incentive.IncentiveMetricResultBean;
import com.dalveren.spx.home.bean.incentive.IncentiveOverviewInfo;
import com.dalveren.spx.home.bean.incentive.IncentivePointsBean;
import com.dalveren.spx.home.bean.incentive.IncentivePointsDetailBean;
import com.dalveren.spx.home.bean.incentive.LegacyIncentiveDisplayEntity;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveDimenFunction;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveDimenMode;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveDimenPeriod;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveDimenRoot;
import com.dalveren.spx.home.bean.incentive.display.IncentiveDisplayEntity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveMetricsDisplayEntity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveSummaryDisplayEntity;
import com.dalveren.spx.home.HomeColorIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.helper.EvaluationTextHelper;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Util class to processing incentive logic.
 */
public class IncentiveUtils {
    /**
     * Passed to each PatchProxy.proxy call in this class; whenever the returned result has
     * isSupported set, that result (or nothing, for void methods) is used and the rest of the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Function types: 100 overall, 2 pickup, 0 delivery, 4 return, 1 line haul, 3 p2p
    public static final int[] FUNCTION_ORDER = new int[]{100, 2, 0, 4, 1, 3};
    /**
     * Period codes, named by getMetricPeriodName as 1 daily, 2 weekly, 3 bi-weekly and 4 monthly;
     * buildDimenRoot and fillOverallFunction read inner map keys in this order.
     */
    public static final int[] PERIOD_TYPES = new int[]{1, 2, 3, 4};
    /**
     * Mode codes accepted by buildDimenRoot; list entries outside this array are dropped from the
     * tree.
     */
    public static final int[] MODE_TYPES = new int[]{1, 2};
    /**
     * Pickup, delivery and return (per FUNCTION_ORDER's comment), the functions that
     * mergeSpecialPointsToIncentiveMap forces to carry code 2 under inner key 1.
     */
    public static final int[] SPECIAL_FUNCTION_TYPES = new int[]{2, 0, 4};

    /**
     * Maps a period code to a span in milliseconds as a multiple of ONE_DAY_MILLIS: 2 gives 36
     * days, 3 gives 71 and 4 gives 155, while every other code, including 1, falls back to 32
     * days. The long literals keep the product in long arithmetic.
     */
    public static long getPeriodDurationMillis(int type) {
        switch (type) {
            case 2:
                return DateCompareUtils.ONE_DAY_MILLIS * 36L;
            case 3:
                return DateCompareUtils.ONE_DAY_MILLIS * 71L;
            case 4:
                return DateCompareUtils.ONE_DAY_MILLIS * 155L;
            default:
                return DateCompareUtils.ONE_DAY_MILLIS * 32L;
        }
    }

    @NonNull
    public static String getFunctionTypeTitle(@NonNull Context context, int functionType) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(functionType)}, null, changeQuickRedirect, true, 21104, new Class[]{Context.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Unknown function codes return an empty string, which getFunctionDisplayName treats as
        // the cue to fall back to the bean's own name.
        switch (functionType) {
            case 100:
                return context.getString(HomeStringIds.base_title_overall);
            case 0:
                return context.getString(HomeStringIds.delivery);
            case 1:
                return context.getString(HomeStringIds.line_haul);
            case 2:
                return context.getString(HomeStringIds.pickup);
            case 4:
                return context.getString(HomeStringIds.title_return);
            case 3:
                return context.getString(HomeStringIds.base_title_p2p);
            default:
                return "";
        }
    }

    @NonNull
    public static String getMetricPeriodName(@NonNull Context context, int metricPeriod) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(metricPeriod)}, null, changeQuickRedirect, true, 21105, new Class[]{Context.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Codes outside 1 to 4 yield an empty string rather than throwing.
        switch (metricPeriod) {
            case 2:
                return context.getString(HomeStringIds.metric_period_weekly);
            case 3:
                return context.getString(HomeStringIds.metric_period_bi_weekly);
            case 4:
                return context.getString(HomeStringIds.metric_period_monthly);
            case 1:
                return context.getString(HomeStringIds.metric_period_daily);
            default:
                return "";
        }
    }

    /**
     * Timestamps arrive in seconds and are scaled to milliseconds. displayApi is a period code: 4
     * shows the month of the period, 1 a single day, and anything else a start-to-end range.
     */
    public static String formatPeriodLabel(int displayApi, long period_start_time, long period_end_time, boolean includeYear) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(displayApi), new Long(period_start_time), new Long(period_end_time), new Byte(includeYear ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21108, new Class[]{int.class, long.class, long.class, boolean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result;
        long startTime = period_start_time * 1000L;
        long endTime = period_end_time * 1000L;
        // Without the year the separator ends in a line break, so a range label spans two lines.
        String splitter = includeYear ? " - " : " -\n";
        String pattern = includeYear ? "dd/MM/yyyy" : "dd/MM";
        switch (displayApi) {
            case 4:
                String monthPattern = includeYear ? "MMM yyyy" : "MMM";
                // The midpoint (start + end) / 2 is formatted, so a period straddling a month edge
                // is labelled by the month holding its middle; e.g. start 1000 s and end 3000 s
                // format the instant 2,000,000 ms.
                result = FormatUtils.formatDateWithZone((startTime + endTime) / 2, monthPattern, true);
                break;
            case 1:
                result = FormatUtils.formatDateWithZone((startTime + endTime) / 2, pattern, true);
                break;
            default:
                result = FormatUtils.formatRangeWithSeparatorZone(startTime, endTime, splitter, pattern, true);
                break;
        }
        return result;
    }

    /**
     * Builds "<month> <sum> <unit>" for period code 1 and "<my> <period label> <unit>" otherwise.
     * The unit is the incentives label with the currency code in parentheses when isIncentive is
     * set, else the points label.
     */
    public static String buildHeaderTitle(@NonNull Context context, int periodType, long refDateMills, boolean isIncentive) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(periodType), new Long(refDateMills), new Byte(isIncentive ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21107, new Class[]{Context.class, int.class, long.class, boolean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String unit;
        if (isIncentive) {
            unit = context.getString(HomeStringIds.incentives) + " (" + FormatUtils.getCurrencyCode() + ")";
        } else {
            unit = context.getString(HomeStringIds.points);
        }
        // Only this daily branch reads refDateMills; other period codes ignore it.
        if (periodType == 1) {
            return FormatUtils.formatUnixTimeZone(refDateMills, "MMM", true) + " " + context.getString(HomeStringIds.base_title_sum) + " " + unit;
        }
        String periodStr = EvaluationTextHelper.getPeriodLabel(context, periodType, false, false);
        return context.getString(HomeStringIds.base_title_my) + " " + periodStr + " " + unit;
    }

    @NonNull
    public static String getIncentiveTypeTitle(@NonNull Context context, int incentiveType) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(incentiveType)}, null, changeQuickRedirect, true, 21100, new Class[]{Context.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Reward type codes: 1 incentive, 2 bonus (attendance allowance when
        // AppEnvironment.isVariantC is true), 3 allowance; any other code gives an empty string.
        switch (incentiveType) {
            case 1:
                return context.getString(HomeStringIds.base_title_incentive);
            case 2:
                return AppEnvironment.isVariantC() ? context.getString(HomeStringIds.base_title_attendance_allowance) : context.getString(HomeStringIds.base_title_bonus);
            case 3:
                return context.getString(HomeStringIds.base_title_allowance);
            default:
                return "";
        }
    }

    @NonNull
    public static List<IncentiveDisplayEntity> createEmptyDisplayList() {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21110, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<IncentiveDisplayEntity>) proxyResult.result;
        }
        List<IncentiveDisplayEntity> list = new ArrayList<>();
        list.add(new IncentiveMetricsDisplayEntity(1, false, 0.0, 0.0,
                Collections.emptyList(), Collections.emptyList()));
        list.add(new IncentiveMetricsDisplayEntity(2, false, 0.0, 0.0,
                Collections.emptyList(), Collections.emptyList()));
        list.add(new IncentiveMetricsDisplayEntity(3, false, 0.0, 0.0,
                Collections.emptyList(), Collections.emptyList()));
        return list;
    }

    @NonNull
    public static String getIncentivePointsTitle(@NonNull Context context, int incentiveType) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(incentiveType)}, null, changeQuickRedirect, true, 21101, new Class[]{Context.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Uses the same reward type codes as getIncentiveTypeTitle, returning the points variant
        // of each title.
        switch (incentiveType) {
            case 1:
                return context.getString(HomeStringIds.base_title_incentive_points);
            case 2:
                return AppEnvironment.isVariantC() ? context.getString(HomeStringIds.base_title_attendance_allowance_points) : context.getString(HomeStringIds.base_title_bonus_points);
            case 3:
                return context.getString(HomeStringIds.base_title_allowance_points);
            default:
                return "";
        }
    }

    /**
     * Linear search returning the index of the first element equal to value, or -1 for a null or
     * empty array or no match; mergeSpecialPointsToIncentiveMap uses it as a membership test.
     */
    public static int indexOfValue(int[] array, int value) {
        if (array == null || array.length <= 0) {
            return -1;
        }
        for (int index = 0; index < array.length; index++) {
            if (array[index] == value) return index;
        }
        return -1;
    }

    /**
     * Sets the given function name on every non-null bean in place and returns the same list
     * instance, so the caller can pass the result straight to addAll; null entries are left
     * untouched.
     */
    @NonNull
    public static List<IncentiveMetricResultBean> applyDriverFunctionType(
            @NonNull List<IncentiveMetricResultBean> list,
            String functionTypeTitle) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, functionTypeTitle}, null, changeQuickRedirect, true, 21112, new Class[]{List.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<IncentiveMetricResultBean>) proxyResult.result;
        }
        for (IncentiveMetricResultBean resultBean : list) {
            if (resultBean != null) {
                resultBean.setDriverFunctionType(functionTypeTitle);
            }
        }
        return list;
    }

    /**
     * Flags the first bean of each run of equal driver function names, but only once a second run
     * exists. prevBean holds the first bean of the current run, not the previous element. Example:
     * names A, A, B, C mark A1 and B1 when B1 arrives, then B1 and C1 when C1 arrives, while a
     * list with one name marks nothing. Flags are only set to true, never cleared.
     */
    public static void markDriverFunctionBoundaries(@NonNull List<IncentiveMetricResultBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 21113, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        IncentiveMetricResultBean prevBean = null;
        for (IncentiveMetricResultBean currentBean : list) {
            // Null beans are skipped without ending the current run.
            if (currentBean == null) continue;
            if (prevBean == null || !Objects.equals(prevBean.getDriverFunctionType(), currentBean.getDriverFunctionType())) {
                if (prevBean != null) {
                    prevBean.setShowDriverFunction(true);
                    currentBean.setShowDriverFunction(true);
                }
                prevBean = currentBean;
            }
        }
    }

    /**
     * Prefers the localized title for known function codes, then the name the bean carries, then
     * an empty string; e.g. code 1 uses the line haul string even when the bean has its own name.
     */
    @NonNull
    public static String getFunctionDisplayName(@NonNull Context context,
            @NonNull IncentivePointsDetailBean detailBean) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, detailBean}, null, changeQuickRedirect, true, 21114, new Class[]{Context.class, IncentivePointsDetailBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String functionName = getFunctionTypeTitle(context, detailBean.getFunctionType());
        if (!TextUtils.isEmpty(functionName)) {
            return functionName;
        }

        if (!TextUtils.isEmpty(detailBean.getFunctionTypeName())) {
            return detailBean.getFunctionTypeName();
        }

        return "";
    }

    /**
     * Creates an otherwise empty points bean with only its frequency set.
     */
    public static IncentivePointsBean createPointsBean(int frequency) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(frequency)}, null, changeQuickRedirect, true, 21102, new Class[]{int.class}, IncentivePointsBean.class);
        if (proxyResult.isSupported) {
            return (IncentivePointsBean) proxyResult.result;
        }
        IncentivePointsBean pointsBean = new IncentivePointsBean();
        pointsBean.setFrequency(frequency);
        return pointsBean;
    }

    /**
     * Gives a sort position for overall (0), delivery (1), pickup (2) and return (3); every other
     * code, line haul and p2p included, returns -1.
     */
    public static int getDisplayOrder(int functionType) {
        switch (functionType) {
            case 100:
                return 0;
            case 0:
                return 1;
            case 2:
                return 2;
            case 4:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Rewrites the map in place so that code 2 appears only under inner key 1 of the special
     * functions: it is added there if absent and removed from every other list. Example: {0: {1:
     * [1], 3: [2, 2]}, 1: {1: [2]}} becomes {0: {1: [1, 2], 3: []}, 1: {1: []}}, plus {1: [2]}
     * entries for functions 2 and 4 when they are missing. The lists must be mutable, as
     * convertToValidMap's ArrayLists are.
     */
    public static void mergeSpecialPointsToIncentiveMap(@NonNull Map<Integer, Map<Integer, List<Integer>>> incentiveMap) {
        if (PatchProxy.proxy(new Object[]{incentiveMap}, null, changeQuickRedirect, true, 21118, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        for (Map.Entry<Integer, Map<Integer, List<Integer>>> functionReward : incentiveMap.entrySet()) {
            int function = functionReward.getKey();
            Map<Integer, List<Integer>> rewardTypeDurationMap = functionReward.getValue();
            final boolean isSpecialFunction = indexOfValue(SPECIAL_FUNCTION_TYPES, function) >= 0;
            for (Map.Entry<Integer, List<Integer>> rewardDuration : rewardTypeDurationMap.entrySet()) {
                int reward = rewardDuration.getKey();
                List<Integer> durationListOfRewardType = rewardDuration.getValue();
                if (isSpecialFunction && reward == 1) {
                    if (!durationListOfRewardType.contains(2)) {
                        durationListOfRewardType.add(2);
                    }
                } else {
                    // remove(Object) with a boxed Integer removes by value, not by index, and
                    // looping until it returns false clears every duplicate. Lists emptied here
                    // stay in the map and are skipped later by buildDimenRoot.
                    while (durationListOfRewardType.remove(Integer.valueOf(2))) {
                    }
                }
            }
            // This put runs after the inner entry loop has finished, so the inner map is not
            // changed while it is being iterated.
            if (isSpecialFunction && !rewardTypeDurationMap.containsKey(1)) {
                List<Integer> incentiveDurationList = new ArrayList<>();
                incentiveDurationList.add(2);
                rewardTypeDurationMap.put(1, incentiveDurationList);
            }
        }

        // Missing special functions are added in a separate pass after the outer loop, again
        // keeping the map unchanged during iteration.
        for (int specialFunction : SPECIAL_FUNCTION_TYPES) {
            if (!incentiveMap.containsKey(specialFunction)) {
                List<Integer> incentiveDurationList = new ArrayList<>();
                incentiveDurationList.add(2);
                Map<Integer, List<Integer>> incentiveList = new ArrayMap<>();
                incentiveList.put(1, incentiveDurationList);
                incentiveMap.put(specialFunction, incentiveList);
            }
        }
    }

    /**
     * Walks the constant arrays rather than the map, so output order is fixed by FUNCTION_ORDER,
     * PERIOD_TYPES and MODE_TYPES whatever the map order, and keys or values missing from those
     * arrays are dropped. Empty levels are omitted, so the root can hold an empty function list.
     */
    public static IncentiveDimenRoot buildDimenRoot(@NonNull Map<Integer, Map<Integer, List<Integer>>> incentiveMap) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{incentiveMap}, null, changeQuickRedirect, true, 21121, new Class[]{Map.class}, IncentiveDimenRoot.class);
        if (proxyResult.isSupported) {
            return (IncentiveDimenRoot) proxyResult.result;
        }
        List<IncentiveDimenFunction> dimenFunctionList = new ArrayList<>();
        for (int function : FUNCTION_ORDER) {
            Map<Integer, List<Integer>> periodMap = incentiveMap.get(function);
            if (periodMap == null || periodMap.isEmpty()) continue;
            List<IncentiveDimenPeriod> dimenPeriodList = new ArrayList<>();
            for (int period : PERIOD_TYPES) {
                List<Integer> modeList = periodMap.get(period);
                if (modeList == null || modeList.isEmpty()) continue;
                List<IncentiveDimenMode> dimenModeList = new ArrayList<>();
                for (int mode : MODE_TYPES) {
                    if (modeList.contains(mode)) {
                        dimenModeList.add(new IncentiveDimenMode(mode));
                    }
                }
                if (!dimenModeList.isEmpty()) {
                    dimenPeriodList.add(new IncentiveDimenPeriod(period, dimenModeList));
                }
            }
            if (!dimenPeriodList.isEmpty()) {
                dimenFunctionList.add(new IncentiveDimenFunction(function, dimenPeriodList));
            }
        }
        return new IncentiveDimenRoot(dimenFunctionList);
    }

    /**
     * Parses string keys with -1 for unparsable text and keeps only non-negative keys with
     * non-empty values, copying each int array into a new mutable ArrayList. Example: {"0": {"1":
     * [1, 2], "x": [1]}, "y": {...}} yields {0: {1: [1, 2]}}. A function whose inner entries are
     * all dropped is itself left out.
     */
    public static Map<Integer, Map<Integer, List<Integer>>> convertToValidMap(@NonNull Map<String, Map<String, int[]>> rawFunctionFrequencyMap) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rawFunctionFrequencyMap}, null, changeQuickRedirect, true, 21117, new Class[]{Map.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map<Integer, Map<Integer, List<Integer>>>) proxyResult.result;
        }
        // Filter invalid value
        Map<Integer, Map<Integer, List<Integer>>> incentiveMap = new ArrayMap<>();
        for (Map.Entry<String, Map<String, int[]>> entry : rawFunctionFrequencyMap.entrySet()) {
            int functionType = CommonUtils.parseIntOrDefault(entry.getKey(), -1);
            Map<String, int[]> rewardFrequencyMap = entry.getValue();
            if (functionType < 0 || rewardFrequencyMap.isEmpty()) continue;
            Map<Integer, List<Integer>> incentiveRewardMap = new ArrayMap<>();
            for (Map.Entry<String, int[]> frequencyEntry : rewardFrequencyMap.entrySet()) {
                int rewardType = CommonUtils.parseIntOrDefault(frequencyEntry.getKey(), -1);
                int[] frequency = frequencyEntry.getValue();
                if (rewardType < 0 || frequency.length <= 0) continue;
                List<Integer> periodList = new ArrayList<>();
                for (int period : frequency) {
                    periodList.add(period);
                }
                incentiveRewardMap.put(rewardType, periodList);
            }
            if (!incentiveRewardMap.isEmpty()) {
                incentiveMap.put(functionType, incentiveRewardMap);
            }
        }
        return incentiveMap;
    }

    /**
     * Logs the map as JSON only when EnvManager.isDebug is set; markState names the step that just
     * ran.
     */
    public static void dumpIncentiveMap(@NonNull Map<Integer, Map<Integer, List<Integer>>> incentiveMap, String markState) {
        if (PatchProxy.proxy(new Object[]{incentiveMap, markState}, null, changeQuickRedirect, true, 21116, new Class[]{Map.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (EnvManager.isDebug) {
            LegacyLogUtils.logVerbose("dumpMap after " + markState + ", map=" + JsonUtils.toJson(incentiveMap));
        }
    }

    /**
     * Removes in place every function whose key is absent from driverFunctions, using
     * Iterator.remove to delete the current entry without disturbing the iteration. Key 100 is
     * removed too unless driverFunctions contains it, so fetchIncentiveDimenRoot adds the overall
     * entry only after this step.
     */
    public static void filterByDriverFunction(@NonNull Map<Integer, Map<Integer, List<Integer>>> incentiveMap, @NonNull SparseArray<DriverFunctionBean> driverFunctions) {
        if (PatchProxy.proxy(new Object[]{incentiveMap, driverFunctions}, null, changeQuickRedirect, true, 21119, new Class[]{Map.class, SparseArray.class}, Void.TYPE).isSupported) {
            return;
        }
        Iterator<Map.Entry<Integer, Map<Integer, List<Integer>>>> iterator = incentiveMap.entrySet().iterator();
        while (iterator.hasNext()) {
            if (driverFunctions.indexOfKey(iterator.next().getKey()) < 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Adds an overall entry under key 100 whose lists are the de-duplicated union, per period
     * code, of all functions' lists; it does nothing with one function or none and overwrites any
     * existing 100 entry. Example: {0: {1: [1]}, 2: {1: [2], 2: [1]}} adds 100: {1: [1, 2], 2:
     * [1]}, with list order following the ArraySet. Inner keys outside PERIOD_TYPES are not
     * carried over.
     */
    public static void fillOverallFunction(@NonNull Map<Integer, Map<Integer, List<Integer>>> incentiveMap) {
        if (PatchProxy.proxy(new Object[]{incentiveMap}, null, changeQuickRedirect, true, 21120, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (incentiveMap.size() <= 1) return;
        Map<Integer, List<Integer>> overallRewardMap = new ArrayMap<>();
        for (int period : PERIOD_TYPES) {
            Set<Integer> rewardSet = new ArraySet<>();
            for (Map.Entry<Integer, Map<Integer, List<Integer>>> entry : incentiveMap.entrySet()) {
                List<Integer> rewardList = entry.getValue().get(period);
                if (!StringCheckUtil.isCollectionEmpty(rewardList)) rewardSet.addAll(rewardList);
            }
            if (!rewardSet.isEmpty()) {
                overallRewardMap.put(period, new ArrayList<>(rewardSet));
            }
        }
        if (!overallRewardMap.isEmpty()) {
            incentiveMap.put(100, overallRewardMap);
        }
    }

    /**
     * zipWith emits once both requests have produced a value; an error from either one ends the
     * returned Single with that error.
     */
    public static Single<Result<IncentiveDimenRoot>> fetchIncentiveDimenRoot() {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21115, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<IncentiveDimenRoot>>) proxyResult.result;
        }
        final Single<Result<IncentiveOverviewInfo>> incentiveSingle = HomeNetworkManager.getInstance().getApi().getIncentiveResultDisplay();
        final Single<Result<SparseArray<DriverFunctionBean>>> driverSingle = DriverFunctionManager.getInstance().getFunctionModes(false);

        return incentiveSingle.zipWith(driverSingle, (incentiveResult, driverResult) -> {
            final PatchProxyResult zipProxyResult = PatchProxy.proxy(new Object[]{incentiveResult, driverResult}, null, changeQuickRedirect, true, 21123, new Class[]{Result.class, Result.class}, Result.class);
            if (zipProxyResult.isSupported) {
                return (Result<IncentiveDimenRoot>) zipProxyResult.result;
            }
            // The overview result is checked first, so when both fail its retcode and message are
            // the ones reported.
            if (!incentiveResult.isStrictSuccess()) {
                return new Result<>(null, incentiveResult.retcode, incentiveResult.message);
            }
            if (!driverResult.isStrictSuccess()) {
                return new Result<>(null, driverResult.retcode, driverResult.message);
            }
            Map<String, Map<String, int[]>> rawFunctionFrequencyMap = incentiveResult.data.getFunctionFrequencyMap();
            SparseArray<DriverFunctionBean> driverFunctions = driverResult.data;
            // Filter rawFunctionFrequencyMap
            Map<Integer, Map<Integer, List<Integer>>> incentiveMap = convertToValidMap(rawFunctionFrequencyMap);
            dumpIncentiveMap(incentiveMap, "convertToValidMap");

            if (AppEnvironment.isSpecialPointsMergeEnabled()) {
                mergeSpecialPointsToIncentiveMap(incentiveMap);
                dumpIncentiveMap(incentiveMap, "mergeSpecialPointsToIncentiveMap");
            }
            filterByDriverFunction(incentiveMap, driverFunctions);
            dumpIncentiveMap(incentiveMap, "filterIncentiveMapWithDriverFunction");
            fillOverallFunction(incentiveMap);
            dumpIncentiveMap(incentiveMap, "fillIncentiveMapWithOverallFunction");
            IncentiveDimenRoot dimenRoot = buildDimenRoot(incentiveMap);
            if (EnvManager.isDebug) {
                LegacyLogUtils.logWarn("getIncentiveDimenRoot dimenRoot=" + JsonUtils.toJson(dimenRoot));
            }
            return new Result<>(dimenRoot);
        });
    }

    /**
     * Builds legacy chart data. For each bean it produces a row of incentive, bonus and allowance
     * amounts, a matching row of points, a "Total" caption for each, and a period label. With an
     * empty display list only the frequency is set and the arrays and lists stay unset.
     */
    @NonNull
    public static LegacyIncentiveDisplayEntity buildLegacyDisplayEntity(@NonNull Context context,
            @NonNull IncentiveSummaryDisplayEntity summaryEntity) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, summaryEntity}, null, changeQuickRedirect, true, 21109,
                new Class[]{Context.class, IncentiveSummaryDisplayEntity.class}, LegacyIncentiveDisplayEntity.class);
        if (proxyResult.isSupported) {
            return (LegacyIncentiveDisplayEntity) proxyResult.result;
        }
        LegacyIncentiveDisplayEntity entity = new LegacyIncentiveDisplayEntity();
        entity.setFrequency(summaryEntity.getIncentivePeriodType());

        List<IncentivePointsBean> pointsBeanList = summaryEntity.getDisplayList();
        int totalCount = pointsBeanList.size();
        final Integer defaultColor = ContextCompat.getColor(context, HomeColorIds.orange_light);
        // One shared "no data" caption pair is reused for every invalid row, in the same orange as
        // the valid captions.
        final Pair<String, Integer> defaultDescPair = Pair.create(context.getString(HomeStringIds.no_data), defaultColor);
        if (totalCount > 0) {
            double[][] incentiveValues = new double[totalCount][3];
            double[][] pointValues = new double[totalCount][3];
            String[] displayTimes = new String[totalCount];

            List<Pair<String, Integer>> incentiveDescList = new ArrayList<>(totalCount);
            List<Pair<String, Integer>> pointDescList = new ArrayList<>(totalCount);

            for (int index = 0; index < totalCount; ++index) {
                IncentivePointsBean pointsBean = pointsBeanList.get(index);
                // isValidForMode(true) gates the amount row and isValidForMode(false) the points
                // row independently, so one row can show amounts while the other shows "no data".
                if (pointsBean.isValidForMode(true)) {
                    incentiveValues[index][0] = pointsBean.getTotalIncentiveIncentives();
                    incentiveValues[index][1] = pointsBean.getTotalBonusIncentives();
                    incentiveValues[index][2] = pointsBean.getTotalAllowanceIncentives();

                    incentiveDescList.add(Pair.create(context.getString(HomeStringIds.total) + "\n" +
                            FormatUtils.formatDecimalAmount(pointsBean.getTotalIncentives(), false), defaultColor));
                } else {
                    Arrays.fill(incentiveValues[index], 0.0);
                    incentiveDescList.add(defaultDescPair);
                }

                if (pointsBean.isValidForMode(false)) {
                    pointValues[index][0] = pointsBean.getTotalIncentivePoints();
                    pointValues[index][1] = pointsBean.getTotalBonusPoints();
                    pointValues[index][2] = pointsBean.getTotalAllowancePoints();

                    pointDescList.add(Pair.create(context.getString(HomeStringIds.total) + "\n" +
                            FormatUtils.formatDecimalAmount(pointsBean.getTotalPoints(), false), defaultColor));
                } else {
                    Arrays.fill(pointValues[index], 0.0);
                    pointDescList.add(defaultDescPair);
                }

                // Beans without a positive start time get an empty label. Otherwise the period
                // type doubles as formatPeriodLabel's displayApi, and the year is omitted so
                // ranges break across two lines.
                if (pointsBean.getStartTime() > 0L) {
                    displayTimes[index] =
                            formatPeriodLabel(summaryEntity.getIncentivePeriodType(), pointsBean.getStartTime(), pointsBean.getEndTime(), false);
                } else {
                    displayTimes[index] = "";
                }
            }

            entity.setFullIncentiveValues(incentiveValues);
            entity.setFullPointValues(pointValues);

            entity.setDisplayTimes(displayTimes);

            entity.setIncentiveDescList(incentiveDescList);
            entity.setPointDescList(pointDescList);
        }
        return entity;
    }

    /**
     * Sums and concatenates the detail beans of every function except overall into six slots: 0/1
     * incentive, 2/3 bonus and 4/5 allowance. Even slots hold amounts and the pre-metric list, odd
     * slots hold points and the other-metric list. Each slot pair becomes one entity, giving three
     * entities in reward-type order 1, 2, 3.
     */
    @NonNull
    public static List<IncentiveMetricsDisplayEntity> buildMetricsDisplayList(@NonNull Context context,
            @NonNull List<IncentivePointsDetailBean> detailBeanList) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, detailBeanList}, null, changeQuickRedirect,
                true, 21111,
                new Class[]{Context.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<IncentiveMetricsDisplayEntity>) proxyResult.result;
        }
        List<IncentiveMetricsDisplayEntity> displayList = new ArrayList<>();

        // Maps each slot to its reward type; only the even indices are read.
        final int[] rewardIndex = new int[]{1, 1, 2, 2, 3, 3};
        final double[] allValues = new double[6];
        Arrays.fill(allValues, 0.0);
        List<List<IncentiveMetricResultBean>> allMetricsList = new ArrayList<>(6);
        for (int index = 0; index < 6; ++index) allMetricsList.add(new ArrayList<>());
        for (IncentivePointsDetailBean detailBean : detailBeanList) {
            if (detailBean == null) continue;
            final int functionType = detailBean.getFunctionType();
            // Skip the overall function
            if (functionType == 100) continue;
            allValues[0] += detailBean.getTotalIncentiveIncentives();
            allValues[1] += detailBean.getTotalIncentivePoints();

            allValues[2] += detailBean.getTotalBonusIncentives();
            allValues[3] += detailBean.getTotalBonusPoints();

            allValues[4] += detailBean.getTotalAllowanceIncentives();
            allValues[5] += detailBean.getTotalAllowancePoints();

            // Each function's beans are stamped with its display name before being appended, so
            // markDriverFunctionBoundaries can later tell where one function's metrics end in the
            // merged list.
            String functionTypeName = getFunctionDisplayName(context, detailBean);
            allMetricsList.get(0).addAll(applyDriverFunctionType(detailBean.getIncentivePreMetricList(), functionTypeName));
            allMetricsList.get(1).addAll(applyDriverFunctionType(detailBean.getIncentiveOtherMetricList(), functionTypeName));

            allMetricsList.get(2).addAll(applyDriverFunctionType(detailBean.getBonusPreMetricList(), functionTypeName));
            allMetricsList.get(3).addAll(applyDriverFunctionType(detailBean.getBonusOtherMetricList(), functionTypeName));

            allMetricsList.get(4).addAll(applyDriverFunctionType(detailBean.getAllowancePreMetricList(), functionTypeName));
            allMetricsList.get(5).addAll(applyDriverFunctionType(detailBean.getAllowanceOtherMetricList(), functionTypeName));
        }
        for (int index = 0; index < 6; ++index) {
            // Boundaries are marked only after all functions are merged; within a single
            // function's list every name would match and nothing would be flagged.
            markDriverFunctionBoundaries(allMetricsList.get(index));
        }

        // Steps by two so each entity takes an amount/points total pair and the matching pre/other
        // list pair; e.g. index 2 yields reward type 2 with allValues[2] and allValues[3].
        for (int index = 0; index < 6; index += 2) {
            displayList.add(new IncentiveMetricsDisplayEntity(rewardIndex[index], true,
                    allValues[index], allValues[index + 1],
                    allMetricsList.get(index), allMetricsList.get(index + 1)));
        }
        return displayList;
    }
}
