/*
 * Static helpers for the pickup task screens: they turn server counts and task beans into UI
 * values, map between task, order and filter status codes, format tracking numbers and order
 * counts, and check for pending local work. Several results depend on
 * HandoverTypeResolver.isSkipHandover through getDefaultStatus, so getStatusTitle, mapStatus and
 * getStatusFilters shift together when that flag changes. hasOfflineTasks and hasPendingOrders
 * read the persistent database of PickupDatabaseManager and are marked @WorkerThread. Most methods
 * first call PatchProxy.proxy and return its result when isSupported is true; mapOrderStatus and
 * the constructor skip that step.
 */
package com.dalveren.spx.pickup.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.map.Location2;
import com.dalveren.spx.base.map.SPLatLng;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.CollectionUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupOverviewInfo;
import com.dalveren.spx.pickup.bean.PickupTaskCountBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PickupTaskHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static PickupTaskCountBean buildTaskCount(@Nullable PickupOverviewInfo scheduleCountRsp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scheduleCountRsp}, null, changeQuickRedirect, true, 22390, new Class[]{PickupOverviewInfo.class}, PickupTaskCountBean.class);
        if (result.isSupported) {
            return (PickupTaskCountBean) result.result;
        }
        // SparseIntArray.put replaces an existing key, so if the list repeats a type, the last
        // entry's total wins. A null response or null list leaves the array empty, and every
        // lookup then falls back to 0.
        SparseIntArray countArray = new SparseIntArray();
        if (scheduleCountRsp != null && scheduleCountRsp.getTotalList() != null) {
            for (PickupOverviewInfo.TypeInfo task : scheduleCountRsp.getTotalList()) {
                countArray.put(task.getType(), task.getTotal());
            }
        }

        // Status -4 (to do) takes the count of the last selected end-page status
        int todoCount = countArray.get(CacheAccess.AppSettings.getPickupEndPageSelectStatus(), 0);
        // This write comes after the loop, so any -4 total sent by the server is overwritten.
        countArray.put(-4, todoCount);

        return new PickupTaskCountBean(countArray);
    }

    @StringRes
    public static int get4plDescRes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22396, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The string resource comes from whichever IPickupDiff implementation CDiffManager
        // supplies, so the text depends on that variant rather than being fixed here.
        return CDiffManager.getInstance().getDiff(IPickupDiff.class).get4plDesc();
    }

    public static int getDefaultStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22394, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // getStatusFilters and mapStatus(7, -4) both use this value. For example, with
        // skip-handover on they use 2 instead of 4.
        return HandoverTypeResolver.isSkipHandover() ? 2 : 4;
    }

    public static Location2 buildAddressInfo(PickupTaskDetailBean pickupTaskDetailBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pickupTaskDetailBean}, null, changeQuickRedirect, true, 22405, new Class[]{PickupTaskDetailBean.class}, Location2.class);
        if (result.isSupported) {
            return (Location2) result.result;
        } else if (pickupTaskDetailBean == null) {
            return null;
        } else {
            // An invalid coordinate pair leaves latLng null but still returns the address, so
            // callers must handle a Location2 with no position.
            SPLatLng latLng = null;
            if (LocationUtils.isValidCoordinate(pickupTaskDetailBean.getPupGeoLat(), pickupTaskDetailBean.getPupGeoLng())) {
                latLng = new SPLatLng(pickupTaskDetailBean.getPupGeoLat(), pickupTaskDetailBean.getPupGeoLng());
            }
            String address = pickupTaskDetailBean.getAddressCompat();
            return new Location2(address, latLng);
        }
    }

    public static String getStatusTitle(@NonNull Context context, int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(status)}, null, changeQuickRedirect, true, 22392, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Statuses without a case, such as 1 or -4, yield an empty string rather than null. Case 2
        // also depends on the skip-handover flag, in the same mode where getDefaultStatus returns
        // 2.
        switch (status) {
            case 0:
                return context.getString(PickupStringIds.title_pending);
            case 2:
                if (HandoverTypeResolver.isSkipHandover()) {
                    return context.getString(PickupStringIds.pickup_task);
                }
                return context.getString(PickupStringIds.title_pickup_done);
            case 3:
                return context.getString(PickupStringIds.title_picking_up);
            case 4:
                return context.getString(PickupStringIds.title_handed_over);
            case 5:
                return context.getString(PickupStringIds.title_reject);
            case 6:
                return context.getString(PickupStringIds.title_pickup_no_order);
            case 7:
                return context.getString(PickupStringIds.title_pickup_disabled);
            case 8:
                return context.getString(PickupStringIds.title_to_do);
            case 12:
                return context.getString(PickupStringIds.today);
            case 13:
                return context.getString(PickupStringIds.past);
            default:
                return "";
        }
    }

    public static List<PickupTaskDetailBean> filterValidTasks(@NonNull List<PickupTaskDetailBean> taskList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskList}, null, changeQuickRedirect, true, 22399, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Builds a new list and leaves the input untouched. Null entries and tasks that
        // PickupConfig.isHandoverable rejects are dropped, so an all-invalid input yields an empty
        // list, never null.
        List<PickupTaskDetailBean> validTaskList = new ArrayList<>();
        for (PickupTaskDetailBean task : taskList) {
            if (task != null && PickupConfig.isHandoverable(task)) {
                validTaskList.add(task);
            }
        }
        return validTaskList;
    }

    public static List<PickupTaskDetailBean> filterPendingTasks(@NonNull List<PickupTaskDetailBean> taskList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskList}, null, changeQuickRedirect, true, 22400, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<PickupTaskDetailBean> pendingTaskList = new ArrayList<>();
        for (PickupTaskDetailBean task : taskList) {
            // Keeps only tasks whose status is exactly 7, in their original order; the result is a
            // new list.
            if (task != null && 7 == task.getStatus()) {
                pendingTaskList.add(task);
            }
        }
        return pendingTaskList;
    }

    public static String formatTrackingNumber(@NonNull String tn, @Nullable String thirdPartyTn, @Nullable String ssoTn) {
        String string;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tn, thirdPartyTn, ssoTn}, null, changeQuickRedirect, true, 22398, new Class[]{String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (PickupHelper.shouldDisplay3PLTN()) {
            if (TextUtils.isEmpty(thirdPartyTn)) {
                string = AppContextHolder.getContext().getString(PickupStringIds.format_sls_tn, new Object[]{tn});
            } else {
                string = AppContextHolder.getContext().getString(PickupStringIds.format_3pl_tn, new Object[]{thirdPartyTn});
            }
            return string;
        } else {
            // Otherwise a non-empty ssoTn replaces tn. Both paths use format_sls_tn, and the
            // strings come from the application context rather than a caller's context.
            if (!TextUtils.isEmpty(ssoTn)) {
                tn = ssoTn;
            }
            return AppContextHolder.getContext().getString(PickupStringIds.format_sls_tn, new Object[]{tn});
        }
    }

    public static boolean isDuplicateScan(@NonNull String someText, boolean isScan, @NonNull Map<String, Long> pickupSuccMap) {
        boolean isResultDup = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{someText, new Byte(isScan ? (byte) 1 : (byte) 0), pickupSuccMap}, null, changeQuickRedirect, true, 22397, new Class[]{String.class, Boolean.TYPE, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long dif;
        // Detection runs only when the diff variant supports the scan error dialog and isScan is
        // false. In every other case the method returns false and leaves the map unchanged.
        if (CDiffManager.getInstance().getDiff(IPickupDiff.class).isSupportScanErrorDialog() && !isScan) {
            long curTime = NetClient.getServerTime();
            LegacyLogUtils.logVerbose(" isNeedFilterSameScanResult scanString = " + someText + " map = " + pickupSuccMap);
            if (pickupSuccMap.containsKey(someText)) {
                dif = curTime - pickupSuccMap.get(someText).longValue();
                // Worked case with a 3-second interval: the entry holds 10000 and server time is
                // 11500, so dif is 1500, inside 3000 ms, and the input is a duplicate. When dif is
                // 3000 or more, or 0 or less as when server time goes back, the stale entry is
                // dropped and the input counts as new.
                if (dif <= 0 || dif >= (ConfigManager.getInstance().getDuplicateScanIntervalSeconds() * 1000)) {
                    pickupSuccMap.remove(someText);
                } else {
                    isResultDup = true;
                }
            }
            // Only non-duplicates record the current time, so a burst of repeats is measured from
            // the first accepted input, not from the latest repeat. The caller's map is changed in
            // place.
            if (!isResultDup) {
                pickupSuccMap.put(someText, Long.valueOf(curTime));
            }
        }
        return isResultDup;
    }

    @WorkerThread
    public static boolean hasOfflineTasks(@NonNull String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId}, null, changeQuickRedirect, true, 22401, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The three queries filter on the same pickup_task_id column, one for each kind of queued
        // offline record: status updates, scanned orders and on-hold orders.
        List<OfflineUpdateTaskStatusBean> offlineTaskList = PickupDatabaseManager.getInstance().getCurrentPersistentDatabase().query(new QueryBuilder(OfflineUpdateTaskStatusBean.class).whereEquals("pickup_task_id", taskId));
        List<UpdateScanPickupOrderParams> offlinePickedList = PickupDatabaseManager.getInstance().getCurrentPersistentDatabase().query(new QueryBuilder(UpdateScanPickupOrderParams.class).whereEquals("pickup_task_id", taskId));
        List<OnHoldPickupOrderParams> offlineOnHoldList = PickupDatabaseManager.getInstance().getCurrentPersistentDatabase().query(new QueryBuilder(OnHoldPickupOrderParams.class).whereEquals("pickup_task_id", taskId));
        LegacyLogUtils.logWarn(PickupTaskDetailActivity.class.getSimpleName(), "offlineTaskList = " + offlineTaskList + "offlinePickedList = " + offlinePickedList + "offlineOnHoldList = " + offlineOnHoldList);
        // Returns true when any of the three lists is non-empty. The log line above uses
        // PickupTaskDetailActivity's simple name as its tag.
        return (CollectionUtils.isEmpty(offlineTaskList) && CollectionUtils.isEmpty(offlineOnHoldList) && CollectionUtils.isEmpty(offlinePickedList)) ? false : true;
    }

    @WorkerThread
    public static boolean hasPendingOrders(@NonNull PickupTaskDetailBean task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 22402, new Class[]{PickupTaskDetailBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A pending quantity of zero or less returns false without touching the database.
        if (task.getPendingOrderQuantity() <= 0) {
            return false;
        }
        List<PickupOrderBean> orderList = PickupDatabaseManager.getInstance().getCurrentPersistentDatabase().query(new QueryBuilder(PickupOrderBean.class).whereEquals("pickup_task_id", task.getTaskId()));
        for (PickupOrderBean orderBean : orderList) {
            // An order counts as pending when its status is 12, 2, 13 or 14 and its local pickup
            // status is neither 11 nor 4. The first match ends the scan, and an empty list gives
            // false.
            if ((orderBean.getStatus() == 12 || orderBean.getStatus() == 2 || orderBean.getStatus() == 13 || orderBean.getStatus() == 14) && orderBean.getLocalPickupStatus() != 11 && orderBean.getLocalPickupStatus() != 4) {
                return true;
            }
        }
        return false;
    }

    public static int mapStatus(int status, int parentStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(status), new Integer(parentStatus)}, null, changeQuickRedirect, true, 22404, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Worked examples: mapStatus(6, x) gives 7; mapStatus(7, 3) gives 2; mapStatus(7, -4)
        // gives getDefaultStatus(); mapStatus(10 or 16, x) gives 4; and mapStatus(13, x) gives 6.
        // Any other status returns parentStatus unchanged.
        switch (status) {
            case 6:
                return 7;
            case 7:
                if (parentStatus == -4) {
                    return getDefaultStatus();
                }
                return 2;
            case 10:
            case 16:
                return 4;
            case 13:
                return 6;
            default:
                return parentStatus;
        }
    }

    public static void showOrderCount(@NonNull TextView countText, @NonNull int count) {
        if (!PatchProxy.proxy(new Object[]{countText, new Integer(count)}, null, changeQuickRedirect, true, 22395, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Both branches need the view shown, in case an earlier bind hid it.
            countText.setVisibility(View.VISIBLE);
            // Zero uses the format_order string with text_color_performance_c; any other count,
            // negatives included, uses format_total_order with pickup_color_capacity. Colour and
            // text are both set on every call, so no colour from an earlier call remains.
            if (count == 0) {
                countText.setTextColor(ContextCompat.getColor(countText.getContext(), ColorRes2.text_color_performance_c));
                countText.setText(countText.getContext().getString(PickupStringIds.format_order, new Object[]{Integer.valueOf(count)}));
                return;
            }
            countText.setTextColor(ContextCompat.getColor(countText.getContext(), ColorRes2.pickup_color_capacity));
            countText.setText(countText.getContext().getString(PickupStringIds.format_total_order, new Object[]{Integer.valueOf(count)}));
        }
    }

    @NonNull
    public static int[] getStatusFilters(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 22393, new Class[]{Integer.TYPE}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        int normalStatus = getDefaultStatus();
        switch (type) {
            case -4:
                // For -4 the result is {2, 6, 7} with skip-handover on and {4, 6, 7} otherwise.
                // Every other type returns an empty array, never null.
                return new int[]{normalStatus, 6, 7};
            default:
                return new int[0];
        }
    }

    public static boolean isPickupEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22406, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Both conditions must hold: a standard environment disables pickup whatever the config
        // switch says.
        return AppEnvironment.isNonStandardEnv() && ConfigManager.getInstance().isPickupSwitchEnabled();
    }

    public static int mapOrderStatus(int filterStatus, int type) {
        // Examples: (2, 2) gives 7, (2, 0) gives 10, (5, any type) gives 13, and any other
        // filterStatus passes through unchanged.
        switch (filterStatus) {
            case 2:
                if (type == 2) {
                    return 7;
                }
                return 10;
            case 5:
                return 13;
            default:
                return filterStatus;
        }
    }

    /**
     * Every member is static, so an instance carries no state.
     */
    public PickupTaskHelper() {
    }
}
