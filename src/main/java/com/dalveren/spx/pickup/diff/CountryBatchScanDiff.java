/*
 * Supplies the batch-scan choices behind IBatchScanDiff: which task id to use, which success,
 * loading, signature or list screen to open after a scan, and whether batch scan applies at all.
 * Most branches test AppSettings.getPickupMode() against 0. The mode is read again on each call,
 * so a changed setting takes effect on the next call. The scan confirm and detail methods instead
 * branch on beforeTabPosition. Tab 0 passes the scanned list and scan mode, and any other tab
 * passes the task id and order list. The class holds no fields.
 */
package com.dalveren.spx.pickup.diff;

import scan.ScanResultInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.ui.activity.QuickPickupTaskLoadingActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupOrderListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupScannedListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSignInSuccessActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSignatureActivity;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

import java.util.ArrayList;

import com.dalveren.spx.base.common.CacheAccess.AppSettings;

/**
 * 批量扫发
 */
@CountrySupport(supportCountries = 8)
public class CountryBatchScanDiff implements IBatchScanDiff {

    /**
     * 批量扫发
     * 未传入单号且批量扫描只返回一个任务号时, 使用该任务号
     *
     * @param shipmentId:单号
     * @param batchScanResult:批量扫描返回的任务号
     */
    @Override
    public String getTaskIdInQuickPickupSignatureActivity(String shipmentId, @NonNull ArrayList<String> batchScanResult) {
        // All three conditions must hold. For example, an empty shipmentId, one task id and mode 0
        // return that id, while two ids or another mode return null, which callers must handle.
        if (TextUtils.isEmpty(shipmentId)
                && batchScanResult.size() == 1
                && AppSettings.getPickupMode() == 0) {
            return batchScanResult.get(0);
        } else {
            return null;
        }
    }

    /**
     * 批量扫发处理QuickPickup成功后的逻辑
     */
    @Override
    public void handleQuickPickupSuccess(Context activity, String batchScanResult, boolean isPrint, ArrayList<QuickPickupUpdateTaskSummaryBean> summaryBeans, ArrayList<String> batchScanResults) {
        // Mode 0 opens the success screen from the summary beans. Any other mode opens it from the
        // single result string plus the full task id list.
        if (AppSettings.getPickupMode() == 0) {
            QuickPickupSignInSuccessActivity.startForSummaries(activity, summaryBeans, isPrint);
        } else {
            QuickPickupSignInSuccessActivity.startForTaskIds(activity, batchScanResult, batchScanResults, isPrint);
        }
    }

    /**
     * (批量扫发)处理扫描结果
     */
    @Override
    public void handleScanConfirm(Context activity, int beforeTabPosition, @NonNull ScanResultInfo scanResultInfo) {
        // Tab 0 goes to the loading screen with the scanned list. The raw cast needs the returned
        // list object to be an ArrayList at runtime.
        if (beforeTabPosition == 0) {
            QuickPickupTaskLoadingActivity.start(activity, (ArrayList) scanResultInfo.getScannedList(), scanResultInfo.getScanMode());
        } else {
            // Any tab other than 0 goes straight to signature with the task id and orders from the
            // scan result.
            QuickPickupSignatureActivity.start(activity, scanResultInfo.getTaskId(), scanResultInfo.getOrderList());
        }
    }

    /**
     * (批量扫发)处理扫描结果的详情页跳转
     */
    @Override
    public void handleScanDetail(Context activity, int beforeTabPosition, @NonNull ScanResultInfo scanResultInfo) {
        // Uses the same tab split as handleScanConfirm but opens list screens instead. The order
        // list screen gets null as its second argument.
        if (beforeTabPosition == 0) {
            QuickPickupScannedListActivity.start(activity, (ArrayList) scanResultInfo.getScannedList(), scanResultInfo.getScanMode());
        } else {
            QuickPickupOrderListActivity.start(activity, scanResultInfo.getOrderList(), null, scanResultInfo.getTaskId());
        }
    }

    /**
     * (批量扫发)QuickPickupExternalScanFragment#initView中各种处理
     */
    @Override
    public void initViewInQuickPickupExternalScanFragment(@NonNull TextView roundBlackTv, int beforeTabPosition) {
        // The view is made visible only for tab 0. For other tabs its visibility is left as it
        // was, not hidden.
        if (beforeTabPosition == 0) {
            roundBlackTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * (批量扫发)判断是否支持批量扫发
     *
     * @param summaryBeans 不为null且条数大于1时才支持
     */
    @Override
    public boolean isSupportBatchScan(@Nullable ArrayList<QuickPickupUpdateTaskSummaryBean> summaryBeans) {
        // A null list or one with 0 or 1 beans gives false. Two or more beans give true only in
        // mode 0.
        return summaryBeans != null
                && summaryBeans.size() > 1
                && AppSettings.getPickupMode() == 0;
    }

    /**
     * (批量扫发)QuickPickupScanActivity#onCreate中各种处理
     */
    @Override
    public int onCreateInQuickPickupScanActivity(@NonNull ScCommonTitle titleView, @NonNull View.OnClickListener backListener) {
        titleView.setOnBackClickListener(backListener);
        // The back listener is set in every mode. The mode is returned so the activity can branch
        // on it itself.
        return AppSettings.getPickupMode();
    }

    /**
     * (批量扫发)QuickPickupSignatureActivity#onCreate中各种处理
     */
    @Override
    public void onCreateInQuickPickupSignatureActivity(@NonNull TextView orderNoTv, String orderNo) {
        // Outside mode 0 the order number view keeps whatever text it already had.
        if (AppSettings.getPickupMode() == 0) {
            orderNoTv.setText(orderNo);
        }
    }


}
