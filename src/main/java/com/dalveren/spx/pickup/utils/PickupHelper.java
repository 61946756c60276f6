/*
 * Collects stateless helpers for the pickup screens and their data. They turn order-update
 * responses into scan-history entries and brief order lists, index abnormal orders by their
 * tracking numbers, and build popups, count views, payment options and status text. Some helpers
 * run on a worker thread: the one-time move of old photo rows into the proof photo table, and the
 * filter that checks each order against the local order cache. Payment reporting goes through
 * NetworkManager's short-timeout service. All state lives in the caches, databases and feature
 * toggles the methods call, not in this class.
 */
package com.dalveren.spx.pickup.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.pay.OrdersPayResultBean;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.bean.pay.ReportPayMethodParams;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.TextHelper;
import com.dalveren.spx.base.utils.UnitFormatUtils;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.pickup.bean.BriefPickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrderResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PupOrderShopInfo;
import com.dalveren.spx.pickup.bean.QuickPickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.QuickPickupScanResultBean;
import com.dalveren.spx.pickup.bean.offline.OfflineUpdateTaskPhotoBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupOrdersInfo;
import com.dalveren.spx.pickup.bean.quick.QuickPickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.shop.PickupShopPagingResp;
import com.dalveren.spx.pickup.bean.take.PickupCheckOrderResultBean;
import com.dalveren.spx.pickup.ColorRes;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.StringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.event.PickupCountPairEvent;
import com.dalveren.spx.pickup.event.PickupTaskOrderCountEvent;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.repo.ProofDatabaseManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Pickup 相关工具方法
 */
public final class PickupHelper {

    /**
     * 获取门店显示文案，有 view 时按标签最大宽度处理名称和数量
     */
    public static String getShopDisplayName(@NonNull PupOrderShopInfo info, TextView view) {
        // Without a view there is no width to measure against, so the plain combined display text
        // is returned untruncated.
        if (view == null) {
            return info.getDisplayNameWithOffline();
        }
        Context context = view.getContext();
        int padding = context.getResources().getDimensionPixelSize(DimenRes.base_label_filter_text_padding);
        int maxWidth = context.getResources().getDimensionPixelSize(DimenRes.base_label_filter_text_max_width);
        // Available width is the max width minus padding on both sides. For example, max 200px
        // with 12px padding leaves 176px for name and count.
        // The count is kept whole at the end; only the name before it is cut.
        return TextHelper.ellipsizeText(view, info.getDisplayNameWithOffline(),
                info.getDisplayCountWithOffline(), maxWidth - padding - padding);
    }

    /**
     * 是否显示 3PL TN
     */
    public static boolean shouldDisplay3PLTN() {
        // The flag is read from the IPickupDiff implementation that CDiffManager returns, looked
        // up again on every call.
        return CDiffManager.getInstance().get(IPickupDiff.class).isDisplay3PLTN();
    }

    /**
     * 是否显示 SLS TN
     */
    public static boolean shouldDisplaySLSTN() {
        return CDiffManager.getInstance().get(IPickupDiff.class).isDisplaySLSTN();
    }

    /**
     * 是否显示 3PL TN 或者 SLS TN
     *
     * @return true-显示
     */
    public static boolean shouldDisplayTNOrSLS() {
        // True when either tracking-number kind is enabled, so callers can decide once whether any
        // tracking-number row is shown.
        return shouldDisplay3PLTN() || shouldDisplaySLSTN();
    }

    /**
     * Passes both arguments unchanged to UnitFormatUtils.formatCentimeters and returns its text.
     */
    public static String formatAmount(double grams, boolean withShopeePay) {
        return UnitFormatUtils.formatCentimeters(grams, withShopeePay);
    }

    /**
     * Passes the value unchanged to UnitFormatUtils.formatGramsAsKilograms and returns its text.
     */
    public static String formatAmountPlain(double grams) {
        return UnitFormatUtils.formatGramsAsKilograms(grams);
    }

    /**
     * Passes both arguments unchanged to UnitFormatUtils.formatKilograms and returns its text.
     */
    public static String formatAmountWithFlag(double grams, boolean withShopeePay) {
        return UnitFormatUtils.formatKilograms(grams, withShopeePay);
    }


    /**
     * 支持 ShopeePay 揽收收款时返回 1，否则返回 0
     */
    public static int getShopeePayFlag() {
        // Gives the wallet collection toggle as an int, for callers that need a numeric flag
        // rather than a boolean.
        return FeatureToggles.isWalletPickupCollectSupported() ? 1 : 0;
    }

    /**
     * 兼容老版本的拍照表 migrate
     */
    @WorkerThread
    public static void migratePickupPhotoTable() {
        // The migration is guarded by the flag value 32768 in the debug settings cache. Once it is
        // set, later calls return at once, so the table is copied at most once per install.
        if (CacheAccess.DebugSettings.isTableMigrateToRoomFlags(32768)) {
            Logger2.debug("migratePickupPhotoTableToUploadPhotoBean already migrated.");
            return;
        }

        // Rows are read in pages of 1000. The offset counts pages, not rows, so the query skips
        // offset * 1000 rows.
        int limitCount = 1000, totalQuery = 0, totalSave = 0, offset = 0;
        List<OfflineUpdateTaskPhotoBean> originBeans;
        int nowQuery;
        do {
            // For example, 2500 rows are read as pages of 1000, 1000 and 500; the short last page
            // ends the loop. With exactly 2000 rows a fourth query returns 0 rows and then the
            // loop stops.
            originBeans = PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().query(new QueryBuilder<>(OfflineUpdateTaskPhotoBean.class)
                    .limit(offset * limitCount, limitCount));
            nowQuery = originBeans.size();
            totalQuery = totalQuery + nowQuery;
            //避免重复迁移，需校验本地是否已存在相同数据
            List<UploadPhotoLocalBean> beans = new ArrayList<>();
            for (OfflineUpdateTaskPhotoBean originBean : originBeans) {
                // One lookup per old row, matching on the local photo path. A row whose path
                // already exists in the new table is skipped, which keeps a repeated run from
                // saving duplicates.
                List<UploadPhotoLocalBean> currentList = ProofDatabaseManager.getInstance().getLocalDatabase().query(new QueryBuilder<>(UploadPhotoLocalBean.class)
                        .whereEquals("photoPath", originBean.getLocalPhotoFilePath()));
                if (!StringCheckUtil.isCollectionEmpty(currentList)) {
                    continue;
                }
                beans.add(OfflineUpdateTaskPhotoBean.convertPickupPhotoBean(originBean));
            }
            // The save count from the proof database is added up so it can be compared with the
            // number of rows read.
            totalSave = totalSave + ProofDatabaseManager.getInstance().getLocalDatabase().save(beans);
            offset++;
        } while (nowQuery >= limitCount);
        Logger2.info("migratePickupPhotoTableToUploadPhotoBean , totalQuery=" + totalQuery + ", totalSave=" + totalSave);
        // Nothing is reported when the old table was empty. Otherwise the two totals decide
        // between the success event and the abnormal event. Skipped duplicates count as read but
        // not as saved, so they lead to the abnormal branch, which reports the difference as the
        // count.
        if (totalQuery > 0) {
            if (totalQuery == totalSave) {
                BizTracker.reportEventWithRatios("base_migrate_db_success", "OfflineUpdateTaskPhotoBean", 1, totalQuery);
            } else {
                String logContent = "migratePickupPhotoTableToUploadPhotoBean , totalQuery=" + totalQuery + ", totalSave=" + totalSave + ", please check!";
                Logger2.warn(logContent);
                BizTracker.reportEventWithRatios("base_migrate_db_abnormal", "OfflineUpdateTaskPhotoBean", 1, Math.abs(totalQuery - totalSave));
                FirebaseCrashlytics.getInstance().recordException(new Exception(logContent + ", " + ImageFileUtil.getUserAgent()));
            }
        }
        // The done flag is written after either branch, so a partial copy is not retried on a
        // later call.
        CacheAccess.DebugSettings.updateTableMigrateToRoomFlags(32768, true);
    }

    /**
     * Sends the result and returns nothing. The caller never learns whether the report got
     * through.
     */
    public static void reportPayMethod(int payMethod, @NonNull String taskId, @NonNull List<String> orders, @Nullable String payAmount, @Nullable Long amount) {

        // A null amount is sent as 0 so the params object always gets a value.
        if (amount == null) {
            amount = 0L;
        }
        Single<Result<Object>> single = NetworkManager.getInstance().getShortTimeoutService().reportPayResult(new ReportPayMethodParams(payMethod, taskId, payAmount, amount, orders));
        // Errors are turned into a successful Result and logged, so the subscription below never
        // reaches an error path.
        single.onErrorReturn(new Function<Throwable, Result<Object>>() {
                    @Override
                    public Result<Object> apply(Throwable throwable) throws Exception {
                        // ignore
                        LegacyLogUtils.logFatal("reportPayMethod error: " + throwable);
                        return new Result<>(new Object());
                    }
                })
                .subscribe();
    }

    /**
     * 显示收件人地址，地址为空时显示错误提示
     *
     * @param view    目标文本显示
     * @param address 收件人地址
     * @return true 为地址正常，false 则为地址异常
     */
    public static boolean bindAddressText(@NonNull TextView view, @Nullable String address) {
        // The view is made visible in both branches, so a caller that hid it earlier gets it shown
        // again.
        view.setVisibility(View.VISIBLE);

        boolean result = true;
        // TextUtils.isEmpty treats null and "" the same, so both show the error string in the
        // error color and return false.
        if (!TextUtils.isEmpty(address)) {
            view.setText(address);
            view.setTextColor(ContextCompat.getColor(view.getContext(), ColorRes.font_color_main));
        } else {
            result = false;
            view.setText(StringIds.base_msg_error_address);
            view.setTextColor(ContextCompat.getColor(view.getContext(), ColorRes.colorError));
        }

        return result;
    }

    /**
     * 检查 on-hold 原因是否可选
     */
    public static boolean isOnHoldReasonAvailable(OnHoldReasonItem item, int statusCode) {
        // Only one case blocks a reason: pickupStarted equal to 2 together with a status code
        // above 0. For example, pickupStarted 2 with statusCode 3 gives false, while pickupStarted
        // 2 with statusCode 0 gives true.
        return item.getPickupStarted() != 2 || statusCode <= 0;
    }


    /**
     * Takes offsets in dp, converts them to pixels for the target's context, and passes them on to
     * showDeductFromCodPopup, which expects pixels.
     */
    public static void showDeductPopupDp(@NonNull View target, int gravity, int dx, int dy) {
        Context context = target.getContext();
        showDeductFromCodPopup(target, gravity, ViewUtils.dpToPx(context, dx), ViewUtils.dpToPx(context, dy));
    }

    /**
     * 显示 deduct from COD 提示
     *
     * @param target  指定VIEW之后
     * @param gravity 位置参数
     * @param dx      x axis move distance
     * @param dy      y axis move distance
     */
    public static void showDeductFromCodPopup(@NonNull View target, int gravity, @Px int dx, @Px int dy) {
        // With no Activity behind the view the popup cannot be anchored, so nothing is shown.
        Activity activity = ViewUtils.findActivity(target);
        if (activity == null) {
            return;
        }

        // The layout is inflated with no parent, and the builder sizes it by wrap_content. Outside
        // touches are enabled so the popup can close on a tap elsewhere.
        View contentView = LayoutInflater.from(target.getContext())
                .inflate(PickupLayoutRes.popup_pickup_deduct_from_cod, null);
        new CustomPopWindow.PopupWindowBuilder(activity)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .build()
                .showAtLocation(activity, target, gravity, dx, dy);
    }

    /**
     * 显示Pickup to number tip
     *
     * @param target  指定VIEW之后
     * @param gravity 位置参数
     * @param dx      x axis move distance
     * @param dy      y axis move distance
     */
    public static void showPickupToNumberTipPopup(@NonNull View target, int gravity, int dx, int dy) {
        // Shows the same popup layout as the COD hint, with its message text swapped for the
        // pickup-to-number tip. The offsets are passed to showAtLocation as given, with no dp
        // conversion.
        Context context = target.getContext();
        Activity activity = ViewUtils.findActivity(target);
        if (activity == null) {
            return;
        }

        // The message is set after inflation, so the layout's own text is replaced before the
        // popup is shown.
        View contentView = LayoutInflater.from(context)
                .inflate(PickupLayoutRes.popup_pickup_deduct_from_cod, null);
        ((TextView) contentView.findViewById(ViewIdResources.tv_message)).setText(StringIds.pickup_to_number_tip);
        new CustomPopWindow.PopupWindowBuilder(activity)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .build()
                .showAtLocation(activity, target, gravity, dx, dy);
    }

    /**
     * 按类型汇总扫码结果集
     *
     * @return int[2] = {pickup, dropOff}
     */
    public static int[] countScanResultsByType(List<PickupScanResultBean> inUiList) {
        // Index 0 counts pickup entries and index 1 counts drop-off entries. A null list gives {0,
        // 0}. For example, three entries with one drop-off give {2, 1}.
        int[] counters = new int[]{0, 0};
        if (inUiList != null) {
            for (PickupScanResultBean bean : inUiList) {
                if (bean.isDropOff()) {
                    counters[1] += 1;
                } else {
                    counters[0] += 1;
                }
            }
        }

        return counters;
    }

    /**
     * 由待支付订单构建更新信息
     */
    public static PickupUpdateOrdersInfo buildPendingPayUpdateInfo(@NonNull OrdersPayResultBean bean, @NonNull String taskId) {
        List<PickupUpdateOrderResultBean> list = new ArrayList<>();
        // Only orders flagged as pending pay become update entries. Each carries its pickup order
        // id and fee amount with the fixed values false, 1 and 1.
        for (OrdersPayResultBean.BriefOrderInfoBean info : bean.getOrderList()) {
            if (!info.isPendingPay()) {
                continue;
            }

            PickupUpdateOrderResultBean updateOrderResultBean = new PickupUpdateOrderResultBean(
                    info.getPickupOrderId(),
                    false,
                    1,
                    info.getFeeAmount(),
                    1
            );

            list.add(updateOrderResultBean);
        }

        // The three middle arguments stay null, so the result holds only this list and the task
        // id.
        return new PickupUpdateOrdersInfo(list, null, null, null, taskId);
    }

    /**
     * 批量更新增量添加到现有扫码列表中
     *
     * @param submitAt 同个批量保持时间一致
     */
    public static void appendSuccessScanResults(List<PickupScanResultBean> inUiList,
                                                List<PickupUpdateOrderResultBean> processedOrders, long submitAt) {

        // Orders that share a TO number are grouped under that number, so they show as one row
        // instead of one row per order.
        Map<String, List<BriefPickupOrderBean>> map = new ArrayMap<>();
        for (PickupUpdateOrderResultBean orderResultsBean : processedOrders) {
            // The TO branch ends with continue, so a grouped order never gets a row of its own.
            if (!TextUtils.isEmpty(orderResultsBean.getSpToNumber())) {
                List<BriefPickupOrderBean> orders = map.get(orderResultsBean.getSpToNumber());
                if (orders == null) {
                    orders = new ArrayList<>();
                }
                orders.add(new BriefPickupOrderBean(orderResultsBean.getOrderId(),
                        orderResultsBean.isDropOff()));
                map.put(orderResultsBean.getSpToNumber(), orders);
                continue;
            }
            // The QR code field stays empty except for point-line orders that have a third-party
            // tracking number.
            String qrcode = "";
            //点线订单处理
            if (orderResultsBean.isPointLineOrder() && !TextUtils.isEmpty(orderResultsBean.getThirdPartyTrackingNum())) {
                qrcode = orderResultsBean.getThirdPartyTrackingNum();
            }
            PickupScanResultBean resultBean = PickupScanResultBean.newSuccess(
                    orderResultsBean.getOrderId(),
                    qrcode,
                    orderResultsBean.getSlsTrackingNumber(),
                    submitAt,
                    orderResultsBean.isDropOff());
            // Single orders are added at the end, in the order the response lists them.
            inUiList.add(resultBean);
        }
        // Each TO group is put at index 0, pushing everything after it down. Groups therefore end
        // up ahead of both the single orders and the entries the list already held. Every row here
        // uses the same submitAt time.
        if (!map.isEmpty()) {
            for (Map.Entry<String, List<BriefPickupOrderBean>> entry : map.entrySet()) {
                inUiList.add(0, PickupScanResultBean.newSuccessTo(entry.getKey(), submitAt, entry.getValue()));
            }
        }
    }

    /**
     * 批量更新增量添加到现有扫码列表中
     */
    public static void appendFailedScanResults(List<PickupScanResultBean> inUiList,
                                               List<PickupUpdateOrderResultBean> processedOrders, long submitAt) {

        // Works like appendSuccessScanResults, but builds failed entries and keeps one error text
        // per TO group.
        Map<String, List<BriefPickupOrderBean>> map = new ArrayMap<>();
        Map<String, String> toErrorDesc = new ArrayMap<>();
        for (PickupUpdateOrderResultBean orderResultsBean : processedOrders) {
            if (!TextUtils.isEmpty(orderResultsBean.getSpToNumber())) {
                List<BriefPickupOrderBean> orders = map.get(orderResultsBean.getSpToNumber());
                if (orders == null) {
                    orders = new ArrayList<>();
                }
                orders.add(new BriefPickupOrderBean(orderResultsBean.getOrderId(),
                        orderResultsBean.isDropOff()));
                map.put(orderResultsBean.getSpToNumber(), orders);
                // The first non-empty description seen for a TO number is kept, and later ones are
                // ignored. For example, descs "", "A", "B" for one TO give "A".
                if (TextUtils.isEmpty(toErrorDesc.get(orderResultsBean.getSpToNumber()))) {
                    toErrorDesc.put(orderResultsBean.getSpToNumber(), orderResultsBean.getDesc());
                }
                continue;
            }
            String qrcode = "";
            //点线订单处理
            if (orderResultsBean.isPointLineOrder() && !TextUtils.isEmpty(orderResultsBean.getThirdPartyTrackingNum())) {
                qrcode = orderResultsBean.getThirdPartyTrackingNum();
            }

            PickupScanResultBean resultBean = PickupScanResultBean.newFailed(
                    orderResultsBean.getOrderId(),
                    qrcode,
                    orderResultsBean.getSlsTrackingNumber(),
                    orderResultsBean.getDesc(),
                    submitAt,
                    orderResultsBean.isDropOff());
            inUiList.add(resultBean);
        }
        if (!map.isEmpty()) {
            for (Map.Entry<String, List<BriefPickupOrderBean>> entry : map.entrySet()) {
                // Each failed TO group is put at index 0 with its kept description. A group whose
                // orders all had empty descriptions gets the last empty value put for it.
                inUiList.add(0, PickupScanResultBean.newFailedTo(entry.getKey(),
                        toErrorDesc.get(entry.getKey()), submitAt, entry.getValue()));
            }
        }
    }

    /**
     * 转换为快捷揽收运单信息
     */
    @NonNull
    public static List<QuickPickupItemBean> toQuickPickupItems(List<QuickPickupOrdersInfo.PickedOrderEntity> processedOrders) {
        List<QuickPickupItemBean> pickupItemBeans = new ArrayList<>();
        // Returns an empty, non-null list for null or empty input, unlike toBriefPickupOrders,
        // which returns null.
        if (processedOrders == null || processedOrders.isEmpty()) {
            return pickupItemBeans;
        }
        for (QuickPickupOrdersInfo.PickedOrderEntity processedOrder : processedOrders) {
            // The third-party tracking number is kept only for point-line orders; the rest get "".
            QuickPickupItemBean itemBean = new QuickPickupItemBean(
                    processedOrder.getShipmentId(),
                    processedOrder.isPointLineOrder() ? processedOrder.getThirdPartyTrackingNum() : "",
                    processedOrder.getSlsTrackingNumber(),
                    processedOrder.getScanTime()
            );
            pickupItemBeans.add(itemBean);
        }
        return pickupItemBeans;
    }

    /**
     * 转换为简略揽收运单信息，列表为空时返回 null
     */
    @Nullable
    public static List<BriefPickupOrderBean> toBriefPickupOrders(List<PickupUpdateOrderResultBean> processedOrders) {
        // Null or empty input gives null, not an empty list, so callers must check for null.
        if (processedOrders == null || processedOrders.isEmpty()) {
            return null;
        }
        List<BriefPickupOrderBean> pickupOrders = new ArrayList<>();
        for (PickupUpdateOrderResultBean processedOrder : processedOrders) {
            BriefPickupOrderBean orderBean = new BriefPickupOrderBean(
                    processedOrder.getOrderId(),
                    processedOrder.isDropOff()
            );
            pickupOrders.add(orderBean);
        }
        return pickupOrders;
    }

    /**
     * 确定任务的地址 id，任务无地址 id 时使用成功订单的 addr id
     */
    public static String resolveAddressId(@Nullable PickupTaskBean taskBean,
                                          @NonNull PickupCheckOrderResultBean orderResultBean,
                                          @Nullable String pickTaskAddressId) {

        // In three cases the incoming id comes back unchanged and nothing is checked: there is no
        // task, the task is a PUP task, or the scanned order comes from Shopee.
        if (taskBean == null || taskBean.isPupTask() || orderResultBean.isFromShopee()) {
            return pickTaskAddressId;
        }

        // A known task address id always wins. A successful scan with a different address id is
        // kept as a result but gets the same-sender error text written onto the order result bean.
        // This changes the caller's object.
        if (pickTaskAddressId != null) {
            if (orderResultBean.isSuccessResult() && !pickTaskAddressId.equals(orderResultBean.getAddressId())) {
                orderResultBean.setErrorDesc(
                        BaseApplication.getApp().getString(StringIds.pickup_msg_scan_same_sender_order));
            }
            return pickTaskAddressId;
        } else {
            // With no task address yet, the first successful scan supplies it. For example, null
            // plus a success with address "A" returns "A", and later scans are then checked
            // against "A".
            if (orderResultBean.isSuccessResult()) {
                return orderResultBean.getAddressId();
            }
        }

        // Reached only when there is no task address and the scan did not succeed, so this returns
        // null.
        return pickTaskAddressId;
    }

    /**
     * 映射 pickup 状态码
     */
    public static int mapPickupStatusCode(int pickupStatusCode) {
        // Several input codes can give the same output: 12 and 21 both give 8, and 13 and 22 both
        // give 2. Any code not listed gives 0.
        switch (pickupStatusCode) {
            case 17:
                return 10;

            case 12:
            case 21:
                return 8;

            case 13:
            case 22:
                return 2;

            case 14:
                return 6;
            case 15:
                return 7;

            default:
                return 0;
        }
    }

    @Nullable
    public static PickupUpdateOrderResultBean findUpdateResultByCode(String barcode, List<PickupUpdateOrderResultBean> processedList) {
        if (processedList != null && !processedList.isEmpty()) {
            for (PickupUpdateOrderResultBean orderResultsBean : processedList) {
                if (Objects.equals(barcode, orderResultsBean.getOrderId())
                        || Objects.equals(barcode, orderResultsBean.getThirdPartyTrackingNum())
                        || Objects.equals(barcode, orderResultsBean.getSlsTrackingNumber())
                        || Objects.equals(barcode, orderResultsBean.getQrCode2())) {
                    return orderResultsBean;
                }
            }
        }
        return null;
    }

    /**
     * @return List<String> orderIds
     */
    public static List<String> getNonShopeeCodOrderIds(PickupUpdateOrdersInfo input) {
        // Null input gives an empty, changeable list rather than null.
        if (input == null) {
            return new ArrayList<>();
        }
        List<String> ids = new ArrayList<>();
        for (PickupUpdateOrderResultBean orderResultBean : input.getSuccessList()) {
            // An order is kept only when all four hold: the shipping fee is above 0, it is a
            // non-Shopee order, its payment role is 1, and its forward payment method is 1.
            if (orderResultBean.getShippingFee() > 0 && orderResultBean.isNonShopee() && orderResultBean.getPaymentRole() == 1 && orderResultBean.getPaymentMethodForward() == 1) {
                ids.add(orderResultBean.getOrderId());
            }
        }
        return ids;
    }

    /**
     * 上报任务的支付方式
     */
    public static Single<Result<Object>> reportTaskPayMethod(PickupUpdateOrdersInfo submissionInfo) {
        // Reports payment method 1 for the task with the ids from getNonShopeeCodOrderIds. The
        // Single comes back unsubscribed, so the caller decides when the request runs and handles
        // errors, unlike reportPayMethod.
        return NetworkManager.getInstance().getShortTimeoutService().reportPayResult(new ReportPayMethodParams(1, submissionInfo.getTaskId(), getNonShopeeCodOrderIds(submissionInfo)));
    }

    /**
     * 根据更新响应刷新扫码历史记录
     */
    public static PickupScanHistoryInfo buildScanHistory(PickupUpdateOrdersInfo processedOrders) {
        // One timestamp is taken and shared by the success and failed lists, so every entry from
        // one submission carries the same time.
        long submitAt = System.currentTimeMillis();
        List<PickupScanResultBean> successResults = new ArrayList<>();
        appendSuccessScanResults(successResults, processedOrders.getSuccessList(), submitAt);
        List<PickupScanResultBean> failedResults = new ArrayList<>();
        appendFailedScanResults(failedResults, processedOrders.getFailedList(), submitAt);
        return new PickupScanHistoryInfo(processedOrders.getSubmitTotal(),
                successResults,
                failedResults,
                processedOrders.getTaskTotalPending());
    }

    /**
     * 根据更新响应刷新扫码历史记录
     */
    public static QuickPickupScanHistoryInfo buildQuickScanHistory(QuickPickupUpdateOrdersInfo processedOrders) {

        List<String> successIds = new ArrayList<>();

        // Only the keys of the success map are used; its values are dropped.
        for (Map.Entry<String, String> stringStringEntry : processedOrders.getSuccessMap().entrySet()) {
            successIds.add(stringStringEntry.getKey());
        }

        List<QuickPickupScanResultBean> failedResults = new ArrayList<>();
        // Each failed entry keeps both its key and its value.
        for (Map.Entry<String, String> pair : processedOrders.getFailedMap().entrySet()) {
            failedResults.add(new QuickPickupScanResultBean(pair.getKey(), pair.getValue()));
        }

        return new QuickPickupScanHistoryInfo(successIds, failedResults);
    }

    public static String getPaymentMethodName(Context context, int paymentMethod) {
        String name = "";
        // Only four method codes have a name. Any other code returns "".
        switch (paymentMethod) {
            case 1:
                name = context.getString(StringIds.cod_cash);
                break;
            case 2:
                name = context.getString(StringIds.cod_bank_transfer);
                break;
            case 3:
                name = context.getString(StringIds.cod_shopee_pay);
                break;
            case 12:
                name = context.getString(StringIds.prompt_pay);
                break;
        }

        return name;
    }

    /**
     * 扫描状态文案：已上传且有扫描时间时显示扫描时间，否则显示已揽收
     */
    public static String getScanStatusText(@NonNull Context context,
                                           String failReason,
                                           boolean uploadSuccess,
                                           long scanTime) {
        // A scan time of 0 or less, or a failed upload, shows the generic picked-up text instead
        // of a time.
        if (!uploadSuccess || scanTime <= 0) {
            return context.getString(StringIds.parcel_has_been_picked_up);
        }

        // The time uses the fixed pattern day-month-year with 24-hour time, for example 05-03-2024
        // 14:07.
        String time = FormatUtils.formatDate(scanTime, "dd-MM-yyyy HH:mm");

        return context.getString(StringIds.base_format_parcel_scanned_at, time);
    }

    /**
     * 创建 pickup 订单和 drop-off 订单数量统计布局
     */

    public static View createDropOffCountView(@NonNull Context context,
                                              int pickupCount,
                                              int dropOffCount) {
        // Passing 0 for both tip ids keeps the layout's own tip texts.
        return createOrderCountView(context, pickupCount, dropOffCount, 0, 0);
    }

    /**
     * 创建 pickup 订单和 drop-off 订单数量统计布局
     *
     * @param firstTipRes  第一句文案，传0则使用布局默认文案
     * @param secondTipRes 第二句文案，传0则使用布局默认文案
     */

    public static View createOrderCountView(@NonNull Context context,
                                            int pickupCount,
                                            int dropOffCount,
                                            @StringRes int firstTipRes,
                                            @StringRes int secondTipRes) {
        View contentView = LayoutInflater.from(context)
                .inflate(PickupLayoutRes.popup_pickup_dropoff_order, null);
        TextView tvPickup = (TextView) contentView.findViewById(ViewIdResources.tv_pickup_count);
        TextView tvDropoff = (TextView) contentView.findViewById(ViewIdResources.tv_drop_off_count);
        tvPickup.setText(String.valueOf(pickupCount));
        tvDropoff.setText(String.valueOf(dropOffCount));

        TextView tvFirstTip = contentView.findViewById(ViewIdResources.tv_first_tip);
        TextView tvSecondTip = contentView.findViewById(ViewIdResources.tv_second_tip);
        // A resource id of 0 or less leaves the text set in the layout.
        if (firstTipRes > 0) {
            tvFirstTip.setText(firstTipRes);
        }
        if (secondTipRes > 0) {
            tvSecondTip.setText(secondTipRes);
        }
        return contentView;
    }

    /**
     * 创建选择打印类型的View
     */

    public static View createPrintTypeSelector(@NonNull Context context, boolean isPrintTotal, Consumer<Boolean> listener) {
        View contentView = LayoutInflater.from(context)
                .inflate(PickupLayoutRes.popup_select_print_type, null);
        RadioGroup rgPrintType = (RadioGroup) contentView.findViewById(ViewIdResources.rg_select_print_type);
        // The starting selection is set before the listener is attached, so setting it does not
        // call the listener.
        rgPrintType.check(isPrintTotal ? ViewIdResources.rb_select_total : ViewIdResources.rb_select_failed);
        // The listener gets true when the total option is checked and false for any other checked
        // id.
        rgPrintType.setOnCheckedChangeListener((group, checkedId) -> listener.accept(checkedId == ViewIdResources.rb_select_total));
        return contentView;
    }

    /**
     * 由任务详情构建任务订单数量事件
     */

    public static PickupTaskOrderCountEvent buildTaskOrderCountEvent(@NonNull PickupTaskDetailBean bean) {
        // Picked total is the larger of the reported total and pickup plus drop-off. For example,
        // a reported 5 with 3 pickup and 4 drop-off gives 7.
        int pickedTotal = Math.max(bean.getPickedUpTotalOrderQuantity(),
                bean.getPickUpOrderQuantity() + bean.getDropOffOrderQuantity());
        return new PickupTaskOrderCountEvent(bean.getPendingOrderQuantity(),
                pickedTotal,
                bean.getOnHoldOrderQuantity(),
                bean.getHandedOverTotalOrderQuantity(),
                bean.getInboundedTotalOrderQuantity(),
                bean.getHandoverOrderQuantity(),
                bean.getHandoverOrderOnholdQuantity());

    }

    public static PickupCountPairEvent buildShopPagingEvent(@NonNull PickupShopPagingResp resp) {
        // Passes the in-progress and done shop counts from the paging response into one event.
        return new PickupCountPairEvent(resp.getInProgressShopCount(), resp.getDoneShopCount());
    }

    public static Single<Result<OrdersPayResultBean>> fetchOrdersPayResult(boolean isShowDialog, String keyCode) {
        // The network call is made only when a dialog is wanted and collection payment is
        // supported.
        if (isShowDialog && FeatureToggles.isCollectionPaymentSupported()) {
            return NetworkManager.getInstance().getShortTimeoutService().getOrdersPayStatus(keyCode);
        } else {
            // Otherwise an already-finished Result with null data and 0 is returned. Callers keep
            // the same Single flow without a request.
            return Single.just(new Result<>(null, 0));
        }
    }


    /**
     * 当天是否已检查过 fm
     *
     * @return 缓存中当天的检查标记；非该环境时返回 true
     */
    public static boolean isFmCheckedToday() {
        if (AppEnvironment.isVariantA2()) {
            // The key joins the user id with today's date in the default locale, so each user and
            // day gets its own key, for example fmChecked_<userId>_2024-03-05.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String today = sdf.format(new Date());
            String fmChecked = "fmChecked_" + AccountManager.getInstance().getUserId() + "_" + today;
            // An absent key reads as false, meaning not yet checked today.
            return CacheAccess.getCache().getBoolean(fmChecked, false);

        } else {
            // Outside the A2 variant the check never blocks, so it always reports checked.
            return true;
        }
    }

    /**
     * 根据任务状态获取 fm 任务标签
     *
     * @param taskStatus taskStatus
     */
    public static String getFmTaskTag(int taskStatus) {
        // Status codes not listed, including any other negative value, return "".
        switch (taskStatus) {
            case 8:
                return "fm_todo_task";
            case 2:
                return "fm_picked_task";
            case 3:
                return "fm_picking_task";
            case 0:
                return "fm_pending_task";
            case -4:
                return "fm_end_task";
            case 4:
                return "fm_handover_task";
            case 5:
                return "fm_reject_task";
            case 6:
                return "fm_no_order_task";
            case 7:
                return "fm_disable_task";
            default:
                return "";
        }
    }


    /**
     * 过滤本地状态为 4 的订单
     */
    @NonNull
    @WorkerThread
    public static List<PickupOrderBean> filterLocallyPendingOrders(String taskId, List<PickupOrderBean> orders) {
        // Null or empty input gives the shared immutable empty list, so the result must not be
        // changed in that case.
        if (StringCheckUtil.isCollectionEmpty(orders)) {
            return Collections.emptyList();
        }

        List<PickupOrderBean> filteredOrders = new ArrayList<>();
        for (PickupOrderBean order : orders) {
            // Each order needs one cache lookup by task id and shipment id, which is why this runs
            // on a worker thread.
            PickupOrderBean orderBean = PickupOrderCacheManager.findOrderInTask(taskId, order.getShipmentId());
            if (orderBean != null) {
                // Only a cached copy with local status 4 drops the order. Orders missing from the
                // cache are kept.
                if (orderBean.getLocalPickupStatus() == 4) {
                    continue;
                }
            }
            filteredOrders.add(order);
        }

        return filteredOrders;
    }

    /**
     * 创建过滤Map以便查询，各种TN都存入 map，方便检索正常订单是否在异常列表内
     */
    public static void indexTaskAbnormalOrders(Map<String, PickupOrderBean> map, PickupTaskDetailBean taskBean) {
        // A null map or task leaves the map unchanged.
        if (map == null || taskBean == null) {
            return;
        }
        indexAbnormalOrders(map, taskBean.getAbnormalOrderList());
    }


    /**
     * 创建过滤Map以便查询
     */
    public static void indexAbnormalOrders(Map<String, PickupOrderBean> map, List<? extends PickupOrderBean> orders) {
        if (orders != null && !orders.isEmpty()) {
            for (PickupOrderBean orderBean : orders) {
                // Only orders with status 4 or 9 are indexed. All others are skipped.
                if (orderBean.getStatus() != 4
                        && orderBean.getStatus() != 9) {
                    continue;
                }

                // One order can sit under up to three keys: its shipment id, its third-party
                // number and its SLS number. Any tracking number scanned then finds it. An order
                // that shares a key with an earlier one replaces it under that key.
                map.put(orderBean.getShipmentId(), orderBean);
                if (!TextUtils.isEmpty(orderBean.getThirdPartyTrackingNum())) {
                    map.put(orderBean.getThirdPartyTrackingNum(), orderBean);
                }
                if (!TextUtils.isEmpty(orderBean.getSlsTrackingNumber())) {
                    map.put(orderBean.getSlsTrackingNumber(), orderBean);
                }
            }
        }
    }

    public static List<PaymentOptionBean> buildPaymentOptions(Context context) {
        List<PaymentOptionBean> list = new ArrayList<>();
        PaymentOptionBean bean;

        // The options are built in a fixed order: PromptPay, then ShopeePay, then cash. The first
        // two depend on feature toggles.
        boolean promptPayEnable = FeatureToggles.isPromptPaySupported(2, true);
        if (promptPayEnable) {
            bean = new PaymentOptionBean(
                    PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_PROMPT_PAY.getType(),
                    context.getString(StringIds.prompt_pay),
                    DrawableRes2.ic_prompt_pay_channel_logo,
                    true, false);
            list.add(bean);
        }

        boolean shopeepayEnable = FeatureToggles.isWalletPickupCollectSupported();
        if (shopeepayEnable) {
            // The fourth argument is true here only when PromptPay was not added. So at most one
            // option gets true, and it is always the first entry when either wallet option is
            // present.
            bean = new PaymentOptionBean(
                    PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType(),
                    context.getString(StringIds.shopee_pay),
                    DrawableRes2.ic_shopee_pay_option,
                    !promptPayEnable, false);
            list.add(bean);
        }

        bean = new PaymentOptionBean(
                PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_CASH.getType(),
                context.getString(StringIds.cod_cash),
                AppEnvironment.isVariantI() ? DrawableRes2.base_ic_cash_option_gray : DrawableRes2.base_ic_cash_option,
                false, false);
        list.add(bean);

        return list;

    }
}
