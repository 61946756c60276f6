/*
 * Declares the hooks that quick-pickup batch-scan screens call: confirming a scan or viewing its
 * detail through a QuickPickupScanPresenter, setting up the signature, scan and external-scan
 * views, choosing a task id for a signature, and handling a successful quick pickup. It also
 * decides from a scan summary whether batch scan applies. No default bodies are given, so an
 * implementation must supply every method.
 */
package com.dalveren.spx.pickup.diff;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.contract.presenter.QuickPickupScanPresenter;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import java.util.ArrayList;

public interface IBatchScanDiff {
    void onCreateInQuickPickupSignatureActivity(@NonNull TextView floatingTextView, String shopName);

    void handleScanConfirm(Context context, int size, @NonNull QuickPickupScanPresenter presenter);

    String getTaskIdInQuickPickupSignatureActivity(String taskId, @NonNull ArrayList<String> pickupOrderList);

    void handleQuickPickupSuccess(Context context, String fromSiteId, boolean isBatchScanSignatureActivity, ArrayList<String> scanPickupSuccessList);

    void handleScanDetail(Context context, int size, @NonNull QuickPickupScanPresenter presenter);

    int onCreateInQuickPickupScanActivity(@NonNull ScCommonTitle title, @NonNull View.OnClickListener onClickListener);

    /**
     * scanSummary is marked nullable, so an implementation has to give an answer when no summary
     * exists.
     */
    boolean isSupportBatchScan(@Nullable ArrayList<QuickPickupUpdateTaskSummaryBean> scanSummary);

    void initViewInQuickPickupExternalScanFragment(@NonNull TextView scannedCountTv, int count);
}
