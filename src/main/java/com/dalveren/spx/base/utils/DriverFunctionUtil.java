/*
 * Derives per-driver views of a list of DriverFunctionTodoBean, where each bean pairs a function
 * type (0 LM, 1 MM, 2 FM, 4 Return, or 100, which is served by the merged pickup-return provider)
 * with a pending to-do count. getDriverMultiFunctionTodoItem refreshes those counts in place
 * through fetchTodoItem and the providers. The mask, text and sum helpers then read the updated
 * beans against AccountManager's current function and sub-function.
 * shouldShowDriverPendingTaskTipsPop reads a per-user cached record of daily tip displays, and
 * updatePendingTaskPopInfo writes it. Most methods first offer the call to PatchProxy and return
 * its result when the redirect supports it.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.ThreadSchedulersKt;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.DailyPendingTaskPopInfo;
import com.dalveren.spx.base.bean.user.DriverFunctionTodoBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.provider.IMergePickupReturnProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.provider.IReturnProvider;
import com.dalveren.spx.base.provider.ITransportProvider;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

import java.util.ArrayList;
import java.util.List;

public final class DriverFunctionUtil {
    /**
     * Consulted by each PatchProxy.proxy call below; when the returned result's isSupported is
     * true, the method returns the proxied result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True only when the account's main function type is 100 and the given type is 2 (FM) or 4
     * (Return); e.g. main type 100 with argument 4 gives true, while main type 0 with argument 4
     * gives false.
     */
    public static boolean isMergedPickupReturnSubFunction(int functionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(functionType)}, null, changeQuickRedirect, true, 13904, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (AccountManager.getInstance().getFunctionType() != 100) {
            return false;
        }
        if (functionType == 4 || functionType == 2) {
            return true;
        }
        return false;
    }

    // Bit flags of types with pending items: 1 = FM, 2 = LM, 4 = MM, 8 = Return
    public static int getPendingFunctionMask(List<DriverFunctionTodoBean> todoBeans) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{todoBeans}, null, changeQuickRedirect, true, 13906, new Class[]{List.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Only beans with a positive count set a bit, and a repeated type just sets the same bit
        // again; e.g. FM with 3, LM with 0 and Return with 1 give 1 | 8 = 9, which
        // getFunctionMaskName shows as "FM+Return".
        int types = 0;
        for (DriverFunctionTodoBean bean : todoBeans) {
            if (bean.getTodoItem() > 0) {
                if (bean.getFunctionType() == 2) {
                    types |= 1;
                }
                if (bean.getFunctionType() == 0) {
                    types |= 2;
                }
                if (bean.getFunctionType() == 1) {
                    types |= 4;
                }
                if (bean.getFunctionType() == 4) {
                    types |= 8;
                }
            }
        }
        return types;
    }

    /**
     * Builds a localized sentence listing the pending counts of each type other than the account's
     * current one, or "" when none of them has a positive count.
     */
    public static String getOtherModePendingText(final Context context, List<DriverFunctionTodoBean> todoBeans) {
        String separate;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, todoBeans}, null, changeQuickRedirect, true, 13902, new Class[]{Context.class, List.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        String comma = context.getString(R.string.comma);
        for (DriverFunctionTodoBean bean : todoBeans) {
            if (bean.getFunctionType() != AccountManager.getInstance().getFunctionType()) {
                int num = bean.getTodoItem();
                if (num > 0) {
                    // Types outside 0, 1, 2 and 4, such as 100, add nothing to the text.
                    switch (bean.getFunctionType()) {
                        case 0:
                            stringBuilder.append(context.getString(R.string.delivery_mode_pending, Integer.valueOf(num)));
                            stringBuilder.append(comma);
                            break;
                        case 1:
                            stringBuilder.append(context.getString(R.string.linehaul_mode_pending, Integer.valueOf(num)));
                            stringBuilder.append(comma);
                            break;
                        case 2:
                            stringBuilder.append(context.getString(R.string.pickup_mode_pending, Integer.valueOf(num)));
                            stringBuilder.append(comma);
                            break;
                        case 4:
                            stringBuilder.append(context.getString(R.string.return_mode_pending, Integer.valueOf(num)));
                            stringBuilder.append(comma);
                            break;
                    }
                }
            }
        }
        // Each entry ends with the comma string, so any added entry makes the builder longer than
        // one character; the substring drops the final character before the list is wrapped in
        // driver_mode_pending, e.g. current type 2 with LM 3 and Return 2 gives the delivery and
        // return phrases joined by the comma.
        if (stringBuilder.length() > 1) {
            separate = context.getString(R.string.driver_mode_pending, stringBuilder.substring(0, stringBuilder.length() - 1));
        } else {
            separate = "";
        }
        return separate;
    }

    /**
     * Returns "" for type 100 and for any other unlisted type.
     */
    public static String getFunctionTypeName(int functionType) {
        switch (functionType) {
            case 0:
                return "LM";
            case 1:
                return "MM";
            case 2:
                return "FM";
            case 4:
                return "Return";
            default:
                return "";
        }
    }

    /**
     * After all refreshes finish, emits the first of the LM, MM, FM, Return and merged results
     * whose isStrictSuccess() holds, otherwise the merged one; as a side effect, successful
     * fetches write new counts into the given beans.
     */
    public static Single<Object> getDriverMultiFunctionTodoItem(final List<DriverFunctionTodoBean> driverFunctionTodoBeans, @Nullable IDeliveryProvider deliverProvider, @Nullable IPickupProvider pickupProvider, @Nullable ITransportProvider transportProvider, @Nullable IReturnProvider returnProvider, @Nullable IMergePickupReturnProvider mergePickupReturnProvider, boolean needFreshAll) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{driverFunctionTodoBeans, deliverProvider, pickupProvider, transportProvider, returnProvider, mergePickupReturnProvider, Byte.valueOf(needFreshAll ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13900, new Class[]{List.class, IDeliveryProvider.class, IPickupProvider.class, ITransportProvider.class, IReturnProvider.class, IMergePickupReturnProvider.class, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Every slot starts as an already-completed empty Result, so zip still completes when
        // needFreshAll is false, a provider is null or a type is skipped; in those cases the
        // merged slot's empty Result is what gets emitted.
        Single<Result<Integer>> lm = Single.just(new Result<>(null));
        Single<Result<Integer>> mm = Single.just(new Result<>(null));
        Single<Result<Integer>> fm = Single.just(new Result<>(null));
        Single<Result<Integer>> returnT = Single.just(new Result<>(null));
        Single<Result<Integer>> merge = Single.just(new Result<>(null));
        if (needFreshAll) {
            LegacyLogUtils.logVerbose("DriverFunctionUtil", "getDriverMultiFunctionTodoItem ");
            for (DriverFunctionTodoBean driverFunctionTodoBean : driverFunctionTodoBeans) {
                int functionType = driverFunctionTodoBean.getFunctionType();
                // The type shown in the header (no sub-function selected, i.e. -1, and equal to
                // the main type) and the selected sub-function type are skipped, so only the other
                // modes are refetched.
                boolean frashHeader = AccountManager.getInstance().getSubFunctionType() == -1 && functionType == AccountManager.getInstance().getFunctionType();
                boolean frashCurrentModel = AccountManager.getInstance().getSubFunctionType() == functionType;
                if (!frashHeader && !frashCurrentModel) {
                    // A later bean of the same type replaces the earlier Single for that slot;
                    // types outside 0, 1, 2, 4 and 100 are ignored.
                    switch (functionType) {
                        case 0:
                            if (deliverProvider != null) {
                                lm = fetchTodoItem(driverFunctionTodoBeans, functionType, deliverProvider.fetchPendingCount());
                            }
                            break;
                        case 1:
                            if (transportProvider != null) {
                                mm = fetchTodoItem(driverFunctionTodoBeans, functionType, transportProvider.fetchPendingCount());
                            }
                            break;
                        case 2:
                            if (pickupProvider != null) {
                                fm = fetchTodoItem(driverFunctionTodoBeans, functionType, pickupProvider.fetchPendingCount());
                            }
                            break;
                        case 4:
                            if (returnProvider != null) {
                                returnT = fetchTodoItem(driverFunctionTodoBeans, functionType, returnProvider.fetchPendingCount());
                            }
                            break;
                        case 100:
                            if (mergePickupReturnProvider != null) {
                                merge = fetchTodoItem(driverFunctionTodoBeans, functionType, mergePickupReturnProvider.fetchPendingCount());
                            }
                            break;
                    }
                }
            }
        }
        // zip subscribes to all five Singles and waits for each, so the slowest provider sets the
        // latency; the checks below fix the priority as LM, MM, FM, Return, then merged.
        return Single.zip(lm, mm, fm, returnT, merge, new Function5<Result<Integer>, Result<Integer>, Result<Integer>, Result<Integer>, Result<Integer>, Object>() {
            @Override
            @NonNull
            public Object apply(@NonNull Result<Integer> lm, @NonNull Result<Integer> mm, @NonNull Result<Integer> fm, @NonNull Result<Integer> returnT, @NonNull Result<Integer> merge) throws Exception {
                if (lm.isStrictSuccess()) {
                    return lm;
                }
                if (mm.isStrictSuccess()) {
                    return mm;
                }
                if (fm.isStrictSuccess()) {
                    return fm;
                }
                if (returnT.isStrictSuccess()) {
                    return returnT;
                }
                return merge;
            }
        });
    }

    /**
     * Decodes the masks built by getFunctionMask and getPendingFunctionMask, one name per bit
     * joined with "+"; 0 and any value outside 0 to 15 give "", and e.g. 6 = 2 | 4 gives "LM+MM".
     */
    public static String getFunctionMaskName(int selectedModule) {
        switch (selectedModule) {
            case 0:
                return "";
            case 1:
                return "FM";
            case 2:
                return "LM";
            case 3:
                return "FM+LM";
            case 4:
                return "MM";
            case 5:
                return "FM+MM";
            case 6:
                return "LM+MM";
            case 7:
                return "FM+LM+MM";
            case 8:
                return "Return";
            case 9:
                return "FM+Return";
            case 10:
                return "LM+Return";
            case 11:
                return "FM+LM+Return";
            case 12:
                return "MM+Return";
            case 13:
                return "FM+MM+Return";
            case 14:
                return "LM+MM+Return";
            case 15:
                return "FM+LM+MM+Return";
            default:
                return "";
        }
    }

    /**
     * Sums the to-do counts of the modes other than the one in use;
     * shouldShowDriverPendingTaskTipsPop relies on this sum.
     */
    public static int getOtherModePendingTasks(@Nullable List<DriverFunctionTodoBean> driverFunctionTodoBeans) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{driverFunctionTodoBeans}, null, changeQuickRedirect, true, 13903, new Class[]{List.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int otherModePendingTasks = 0;
        if (driverFunctionTodoBeans != null && !driverFunctionTodoBeans.isEmpty()) {
            int otherModePendingTasks2 = 0;
            for (DriverFunctionTodoBean driverFunctionTodoBean : driverFunctionTodoBeans) {
                // Null beans, the current main type, type 100 and, when the main type is 100, its
                // sub types 2 and 4 are left out; e.g. main type 100 with counts 0:3, 2:5, 4:1,
                // 100:6 gives 3.
                if (!(driverFunctionTodoBean == null || driverFunctionTodoBean.getFunctionType() == AccountManager.getInstance().getFunctionType() || driverFunctionTodoBean.getFunctionType() == 100 || isMergedPickupReturnSubFunction(driverFunctionTodoBean.getFunctionType()))) {
                    otherModePendingTasks2 += driverFunctionTodoBean.getTodoItem();
                }
            }
            otherModePendingTasks = otherModePendingTasks2;
            // Logged only for a non-empty list; a null or empty list returns 0 without logging.
            Logger2.info("DriverFunctionUtil", "getOtherModePendingTasks: " + otherModePendingTasks);
        }
        return otherModePendingTasks;
    }

    /** The function types of the list, in list order. */
    public static List<Integer> getFunctionTypes(List<DriverFunctionTodoBean> driverFunctionTodoBeans) {
        List<Integer> types = new ArrayList<>();
        for (DriverFunctionTodoBean bean : driverFunctionTodoBeans) {
            types.add(bean.getFunctionType());
        }
        return types;
    }

    /** The to-do counts of the list, in list order. */
    public static List<Integer> getTodoCounts(List<DriverFunctionTodoBean> driverFunctionTodoBeans) {
        List<Integer> counts = new ArrayList<>();
        for (DriverFunctionTodoBean bean : driverFunctionTodoBeans) {
            counts.add(bean.getTodoItem());
        }
        return counts;
    }

    /** Comma-joined values, e.g. [0, 2] gives "0,2". */
    public static String join(List<?> values) {
        return TextUtils.join(",", values);
    }

    // Bit flags of all listed types: 1 = FM, 2 = LM, 4 = MM, 8 = Return
    public static int getFunctionMask(List<DriverFunctionTodoBean> driverFunctionTodoBeans) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{driverFunctionTodoBeans}, null, changeQuickRedirect, true, 13905, new Class[]{List.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Unlike getPendingFunctionMask, each listed type sets its bit whatever its count; e.g.
        // types [0, 4] give 2 | 8 = 10, shown as "LM+Return".
        int subFunction = 0;
        for (DriverFunctionTodoBean bean : driverFunctionTodoBeans) {
            if (bean.getFunctionType() == 2) {
                subFunction |= 1;
            }
            if (bean.getFunctionType() == 0) {
                subFunction |= 2;
            }
            if (bean.getFunctionType() == 1) {
                subFunction |= 4;
            }
            if (bean.getFunctionType() == 4) {
                subFunction |= 8;
            }
        }
        return subFunction;
    }

    /**
     * The tip is shown only on the AppEnvironment.isVariantI() build, only when other modes have
     * pending work, and only while the cached daily record's alreadyPop() is false.
     */
    public static boolean shouldShowDriverPendingTaskTipsPop(@Nullable List<DriverFunctionTodoBean> driverFunctionTodoBeans) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{driverFunctionTodoBeans}, null, changeQuickRedirect, true, 13907, new Class[]{List.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (!AppEnvironment.isVariantI()) {
            return false;
        }
        if (driverFunctionTodoBeans == null || driverFunctionTodoBeans.isEmpty()) {
            return false;
        }
        int modePendingTask = getOtherModePendingTasks(driverFunctionTodoBeans);
        if (modePendingTask <= 0) {
            return false;
        }
        DailyPendingTaskPopInfo dailyPendingTaskPopInfo = null;
        // The key is prefixed per user and shared with updatePendingTaskPopInfo, which writes the
        // record read here.
        String popInfoKey = CacheAccess.prefixUserKey("key_daily_pop_info");
        String popInfoJson = CacheAccess.getCache().getString(popInfoKey, null);
        try {
            // A parse failure is logged and then treated like a missing entry.
            dailyPendingTaskPopInfo = JsonUtils.fromJson(popInfoJson, DailyPendingTaskPopInfo.class);
        } catch (Exception e) {
            Logger2.error("DriverFunctionUtil", "showDriverPendingTaskTipsPop error: ", e);
        }
        if (dailyPendingTaskPopInfo == null) {
            // With no usable record, a fresh one dated today with count 0 is checked instead, so
            // alreadyPop() on that record alone decides the result.
            dailyPendingTaskPopInfo = new DailyPendingTaskPopInfo(FormatUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"), 0);
        }
        Logger2.info("DriverFunctionUtil", "showDriverPendingTaskTipsPop cache pending task pop info: " + dailyPendingTaskPopInfo);
        if (dailyPendingTaskPopInfo.alreadyPop()) {
            return false;
        }
        return true;
    }

    /**
     * Runs the provider's count request on the IO scheduler, writes a successful, non-negative
     * count into the first bean of the same type, then passes the Result on.
     */
    public static Single<Result<Integer>> fetchTodoItem(final List<DriverFunctionTodoBean> driverFunctionTodoBeans, final int functionType, Single<Result<Integer>> todoItemResultSingle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{driverFunctionTodoBeans, Integer.valueOf(functionType), todoItemResultSingle}, null, changeQuickRedirect, true, 13901, new Class[]{List.class, Integer.TYPE, Single.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return ThreadSchedulersKt.subscribeOnIoWithTrace(todoItemResultSingle, DriverFunctionUtil.class.getSimpleName()).map(new Function<Result<Integer>, Result<Integer>>() {
            @Override
            public Result<Integer> apply(@NonNull Result<Integer> integerResult) throws Exception {
                // In RxJava 2, a null returned from map turns into an error, so an unsuccessful
                // Result reaches onErrorReturn below and ends as an empty Result.
                if (!integerResult.isStrictSuccess()) {
                    return null;
                }
                int i = 0;
                while (true) {
                    if (i >= driverFunctionTodoBeans.size()) {
                        break;
                    }
                    DriverFunctionTodoBean driverFunctionTodoBean = driverFunctionTodoBeans.get(i);
                    // Only the first matching bean is updated, and a negative count leaves the
                    // bean's earlier value in place.
                    if (functionType == driverFunctionTodoBean.getFunctionType() && integerResult.data.intValue() >= 0) {
                        driverFunctionTodoBean.setTodoItem(integerResult.data.intValue());
                        break;
                    }
                    i++;
                }
                return integerResult;
            }
        }).onErrorReturn(new Function<Throwable, Result<Integer>>() {
            @Override
            public Result<Integer> apply(@NonNull Throwable throwable) throws Exception {
                // Any failure, including the provider's own error, becomes an empty Result(null),
                // so the zip in getDriverMultiFunctionTodoItem does not fail because of one
                // provider.
                return new Result<>(null);
            }
        });
    }

    /**
     * Counts one more tip display in the per-user daily record: today's entry is incremented,
     * while an entry from another day restarts at 1 with today's date.
     */
    public static void updatePendingTaskPopInfo() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13908, new Class[0], Void.TYPE).isSupported) {
            String popInfoKey = CacheAccess.prefixUserKey("key_daily_pop_info");
            String popInfoJson = CacheAccess.getCache().getString(popInfoKey, null);
            String currentDate = FormatUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
            DailyPendingTaskPopInfo dailyPendingTaskPopInfo = null;
            try {
                dailyPendingTaskPopInfo = JsonUtils.fromJson(popInfoJson, DailyPendingTaskPopInfo.class);
            } catch (Exception e) {
                Logger2.error("DriverFunctionUtil", "updatePendingTaskPopInfo error: ", e);
            }
            if (dailyPendingTaskPopInfo == null) {
                dailyPendingTaskPopInfo = new DailyPendingTaskPopInfo(currentDate, 0);
            }
            // e.g. stored {today, 1} becomes {today, 2}; stored {an earlier day, 3} becomes
            // {today, 1}; a missing or unreadable record starts at {today, 0} and so becomes
            // {today, 1}.
            if (TextUtils.equals(dailyPendingTaskPopInfo.getPopDate(), currentDate)) {
                dailyPendingTaskPopInfo.setPopCount(dailyPendingTaskPopInfo.getPopCount() + 1);
            } else {
                dailyPendingTaskPopInfo.setPopDate(currentDate);
                dailyPendingTaskPopInfo.setPopCount(1);
            }
            Logger2.info("DriverFunctionUtil", "updatePendingTaskPopInfo cache pending task pop info to : " + dailyPendingTaskPopInfo);
            // The updated record is written back as JSON under the same key that
            // shouldShowDriverPendingTaskTipsPop reads.
            CacheAccess.getCache().putString(popInfoKey, JsonUtils.toJson(dailyPendingTaskPopInfo));
        }
    }
}
