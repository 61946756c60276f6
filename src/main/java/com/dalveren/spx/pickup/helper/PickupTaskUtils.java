/*
 * Static helpers that reorder pickup task lists and flag the first task of each date. Each helper
 * can work on a plain list or be wrapped around a Single of paged results.
 * markFirstTaskOfDateInPages compares each task's date with the task before it.
 * markFirstTaskOfDateByHandover instead keeps a set of handover date strings, seeded from a table
 * that is already shown. sortTasksByLabel moves tasks with label 64, then those with label 32, to
 * the front. The wrappers pass a failed Result through with an empty list, and on success they
 * rebuild the PagingBean with its total set to the size of the returned list.
 */
package com.dalveren.spx.pickup.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PickupTaskUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compares each task's date string with today's date formatted as "yyyy/MM/dd" and returns
     * false at the first mismatch. An empty list returns true.
     */
    public static boolean isAllDatedToday(@NonNull List<PickupTaskDetailBean> taskList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskList}, null, changeQuickRedirect, true, 22417,
                new Class[]{List.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        String targetTime = FormatUtils.formatDateWithZone(System.currentTimeMillis(), "yyyy/MM/dd", false);
        for (PickupTaskDetailBean bean : taskList) {
            if (!(targetTime.equals(bean.getDateTimeString()))) {
                return false;
            }
        }
        return true;
    }

    //标记指定对象下所有任务中"每日首个任务"
    public static Single<Result<PagingBean<PickupTaskDetailBean>>> markFirstTaskOfDateInPages(
            @NonNull Single<Result<PagingBean<PickupTaskDetailBean>>> originSource, @NonNull String toHandoverDateString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originSource, toHandoverDateString}, null,
                changeQuickRedirect, true, 22416, new Class[]{Single.class, String.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // The marking runs inside flatMap, so it happens only when the caller subscribes, and on
        // the thread that delivers the result.
        return originSource.flatMap(pagingResult -> {
            PatchProxyResult innerProxyResult = PatchProxy.proxy(new Object[]{toHandoverDateString, pagingResult}, null,
                    changeQuickRedirect, true, 22421, new Class[]{String.class, Result.class}, SingleSource.class);
            if (innerProxyResult.isSupported) {
                return (SingleSource) innerProxyResult.result;
            }
            // A failed result is converted unchanged through Result.convertToNewResult and no task
            // is marked.
            if (!pagingResult.isStrictSuccess()) {
                return Single.just(Result.convertToNewResult(pagingResult));
            }
            List<PickupTaskDetailBean> data = pagingResult.data.finalList;
            // An empty list also takes this early return, because isAllDatedToday returns true for
            // it.
            if (isAllDatedToday(data)) {
                //所有分页数据都是当天，暂不处理
                return Single.just(new Result<>(new PagingBean<>(data.size(), data)));
            }

            List<PickupTaskDetailBean> result = new ArrayList<>();
            // The first task is flagged only if its date differs from toHandoverDateString. Each
            // later task is compared with the previous task's date, not with every date seen so
            // far. For example, with toHandoverDateString D1 and tasks dated D1, D1, D2, D2, D1,
            // only the third and fifth tasks are flagged. Tasks that are not flagged are never set
            // back to false here.
            String localTime = toHandoverDateString;
            for (PickupTaskDetailBean bean : data) {
                String taskTime = bean.getDateTimeString();
                if (!taskTime.equals(localTime)) {
                    //此处是新的一天的第一个任务
                    bean.setFirstTaskOfTheDate(true);
                    localTime = taskTime;
                }
                result.add(bean);
            }
            // The total in the rebuilt PagingBean is the size of this page's list, not any total
            // the server sent.
            return Single.just(new Result<>(new PagingBean<>(result.size(), result)));
        });
    }

    public static Single<Result<PagingBean<PickupTaskDetailBean>>> sortPagedTasksByLabel(
            @NonNull Single<Result<PagingBean<PickupTaskDetailBean>>> originalSource) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originalSource}, null, changeQuickRedirect, true,
                22414, new Class[]{Single.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return originalSource
                .flatMap(result -> {
                    PatchProxyResult innerProxyResult = PatchProxy.proxy(new Object[]{result}, null,
                            changeQuickRedirect, true, 22422, new Class[]{Result.class}, SingleSource.class);
                    if (innerProxyResult.isSupported) {
                        return (SingleSource) innerProxyResult.result;
                    }
                    // On failure the list is replaced with an empty one, but the total still
                    // counts the failed result's finalList, so data must be non-null even then.
                    // The retcode and message are kept.
                    if (!result.isStrictSuccess()) {
                        return Single.just(new Result<>(new PagingBean<>(result.data.finalList.size(), new ArrayList<>()), result.retcode, result.message));
                    } else {
                        // The sorted list becomes the page, and its size becomes the total.
                        List<PickupTaskDetailBean> sortedList = sortTasksByLabel(result.data.finalList);
                        return Single.just(new Result<>(new PagingBean<>(sortedList.size(), sortedList)));
                    }
                });
    }


    //根据已有列表，标记每个交接日期的首个任务
    @NonNull
    public static Single<Result<PagingBean<PickupTaskDetailBean>>> markFirstTaskOfDateFromSource(@NonNull List<PickupTaskDetailBean> tableList,
                                                                                                @NonNull Single<Result<PagingBean<PickupTaskDetailBean>>> originSource,
                                                                                                boolean clearTableFirst) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tableList, originSource, new Byte(clearTableFirst ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22418, new Class[]{List.class, Single.class, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return originSource
                .flatMap(result -> {
                    PatchProxyResult innerProxyResult = PatchProxy.proxy(new Object[]{tableList, new Byte(clearTableFirst ? (byte) 1 : (byte) 0), result},
                            null, changeQuickRedirect, true, 22420, new Class[]{List.class, boolean.class, Result.class},
                            SingleSource.class);
                    if (innerProxyResult.isSupported) {
                        return (SingleSource) innerProxyResult.result;
                    }
                    // As in sortPagedTasksByLabel, the failed result must still carry data for the
                    // total. Unlike that method, its retcode and message are not passed on.
                    if (!result.isStrictSuccess()) {
                        return Single.just(new Result<>(new PagingBean<>(result.data.finalList.size(), new ArrayList<>())));
                    } else {
                        List<PickupTaskDetailBean> sourceList = markFirstTaskOfDateByHandover(tableList, result.data.finalList, clearTableFirst);
                        return Single.just(new Result<>(new PagingBean<>(sourceList.size(), sourceList)));
                    }
                });
    }

    /**
     * Flags tasks in place and returns the same sourceList. A task is flagged only when its
     * handover date string has not been seen before, either in tableList or earlier in sourceList.
     * For example, with tableList holding H1 and sourceList holding H1, H2, H2, H3, the flags
     * become false, true, false, true. When clearTableFirst is true, tableList is ignored, so the
     * first H1 is flagged as well.
     */
    public static List<PickupTaskDetailBean> markFirstTaskOfDateByHandover(
            @NonNull List<PickupTaskDetailBean> tableList,
            @NonNull List<PickupTaskDetailBean> sourceList,
            boolean clearTableFirst) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tableList, sourceList, new Byte(clearTableFirst ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22419, new Class[]{List.class, List.class, boolean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        Set<String> existTableSet = new HashSet<>();
        // The table is read only to seed the set; it is never changed.
        if (!clearTableFirst) {
            for (PickupTaskDetailBean item : tableList) {
                if (item != null) {
                    existTableSet.add(item.getToHandoverDateTimeString());
                }
            }
        }

        for (PickupTaskDetailBean bean : sourceList) {
            // Null entries are skipped but stay in the returned list.
            if (bean == null) {
                continue;
            }
            // Unlike markFirstTaskOfDateInPages, every task's flag is set here, to false as well
            // as true. A date that returns later in the list is not flagged again.
            if (existTableSet.contains(bean.getToHandoverDateTimeString())) {
                bean.setFirstTaskOfTheDate(false);
            } else {
                existTableSet.add(bean.getToHandoverDateTimeString());
                bean.setFirstTaskOfTheDate(true);
            }
        }

        return sourceList;
    }

    @NonNull
    public static List<PickupTaskDetailBean> sortTasksByLabel(@Nullable List<PickupTaskDetailBean> originalTaskList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originalTaskList}, null, changeQuickRedirect, true,
                22415, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // A null or empty input yields a new empty list, never null.
        if (StringCheckUtil.isCollectionEmpty(originalTaskList)) {
            return new ArrayList<>();
        }
        List<PickupTaskDetailBean> ordinaryList = new ArrayList<>();
        List<PickupTaskDetailBean> topList = new ArrayList<>();
        List<PickupTaskDetailBean> secondPriorityList = new ArrayList<>();
        //标签64的任务排最前，其次是标签32的任务
        for (PickupTaskDetailBean bean : originalTaskList) {
            // A task with both labels counts as label 64 only, since that check comes first. The
            // order within each group follows the input.
            if (bean.hasLabel(64)) {
                topList.add(bean);
            } else if (bean.hasLabel(32)) {
                secondPriorityList.add(bean);
            } else {
                ordinaryList.add(bean);
            }
        }
        // Inserting the second-priority group at index 0 and then the top group at index 0 gives
        // top, then second priority, then ordinary. Reversing these two lines would put label 32
        // ahead of label 64.
        ordinaryList.addAll(0, secondPriorityList);
        ordinaryList.addAll(0, topList);
        return ordinaryList;
    }
}
