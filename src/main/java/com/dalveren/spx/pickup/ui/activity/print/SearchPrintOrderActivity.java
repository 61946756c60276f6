/*
 * Searches printable orders by keyword, optionally limited to one pickup task, and prints a single
 * order's label from its row. onCreate reads the pickup task id from the intent. fetchPagingResp
 * sends it together with the current keyword to the short-timeout service. Each row shows the
 * shipment id or tracking number, plus a third-party tracking line for some orders, and has a
 * print button that opens the copies dialog for that row's shipment id. Printing checks Bluetooth
 * permission, asks for 1 to 10 copies, shows loading while tasks are queued, and opens the print
 * history on success.
 */
package com.dalveren.spx.pickup.ui.activity.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BasePagingSearchActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.popup.InputNumberPopup;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.print.PrintOrderBean;
import com.dalveren.spx.pickup.diff.ITrackingNumberDiff;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.BluetoothPrintUtil;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class SearchPrintOrderActivity extends BasePagingSearchActivity<PrintOrderBean> {

    /**
     * Holds the id from the start intent, or null when none was passed. It is sent unchanged with
     * each page request.
     */
    public String pickupTaskId;

    public static void start(Context context, @Nullable String pickupTaskId) {
        Intent intent = new Intent(context, SearchPrintOrderActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("pickup_task_id", pickupTaskId);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter<PrintOrderBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<PrintOrderBean, BaseViewHolder>(
                PickupLayoutRes.item_print_order) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, PrintOrderBean item) {
                // The label falls back to the tracking number, but printing uses getShipmentId.
                helper.setText(ViewIdResources.tv_order_id, item.getShipmentIdOrTrackingNumber());
                // Each bind sets a new listener, so a recycled row prints the order it now shows.
                helper.getView(ViewIdResources.tv_print)
                        .setOnClickListener(
                                v -> showPrintCopiesDialog(Collections.singletonList(item.getShipmentId())));
                // The third-party line is shown only for point-line orders that have a non-empty
                // third-party tracking number.
                helper.getView(ViewIdResources.tv_3pl_tn)
                        .setVisibility(
                                item.isPointLineOrder() && !TextUtils.isEmpty(item.getThirdPartyTrackingNum())
                                        ? View.VISIBLE
                                        : View.GONE);
                // The text is filled in even when the line is hidden, using the resource from
                // PickupTaskHelper.get4plDescRes.
                helper.setText(
                        ViewIdResources.tv_3pl_tn,
                        helper.itemView
                                .getContext()
                                .getString(PickupTaskHelper.get4plDescRes(), item.getThirdPartyTrackingNum()));
            }
        };
    }

    @Override
    public Single<Result<PagingResp<PrintOrderBean>>> fetchPagingResp(
            int startRow, int pageSize, boolean isLatestData) {
        // The keyword is passed as it is, with the task id narrowing the search when present.
        return NetworkManager.getInstance()
                .getShortTimeoutService()
                .getPickupLabelPrintList(startRow, pageSize, pickupTaskId, getKeyword());
    }

    @Override
    public String getSearchHint() {
        return CDiffManager.getInstance().getDiff(ITrackingNumberDiff.class).getInputHint(this);
    }

    @Override
    public String getEmptyText() {
        return getString(PickupStringIds.hint_input_spx_tn_or_scan);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key written by start, which gives null if the extra is absent.
        pickupTaskId = getIntent().getStringExtra("pickup_task_id");
    }

    @Override
    public void onSuccess(
            @NonNull PagingType type, @NonNull PagingBean<PrintOrderBean> pagingBean) {
        super.onSuccess(type, pagingBean);
        // The result header is hidden while finalList is empty.
        mRlResultHeader.setVisibility(
                pagingBean.finalList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void showPrintCopiesDialog(List<String> tns) {
        // If the helper reports that it asked for Bluetooth permission, the flow stops here.
        if (BluetoothPrintUtil.requestBluetoothPermissionIfNeeded(this)) {
            return;
        }
        // A null or empty list returns without a message.
        if (StringCheckUtil.isCollectionEmpty(tns)) {
            return;
        }
        InputNumberPopup.Builder builder = getPageHelper()
                .createInputNumberPopupBuilder()
                .setTitle(PickupStringIds.print_number_of_copy)
                .setHint(PickupStringIds.number_of_copy)
                .setSubHint(PickupStringIds.max_ten_with_parentheses)
                .setRange(1, 10, 1);
        builder.setCancelable(false);
        builder.setListener(
                count -> {
                    printOrders(tns, count);
                    return true;
                });
        builder.show(false);
    }

    public final void printOrders(List<String> tns, int count) {
        // Loading is shown before subscribing, and doFinally hides it however the request ends.
        setLoadingVisible(true);
        addDisposables(
                PrintAwbManager.getInstance()
                        .enqueuePrintTasks(tns, count)
                        .doFinally(
                                () -> {
                                    setLoadingVisible(false);
                                })
                        .subscribe(
                                result -> {
                                    // On success the print history opens. Otherwise ApiErrorHelper
                                    // reports the result.
                                    if (result.isSuccess()) {
                                        PrintAwbHistoryActivity.start(this);
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                    }
                                }));
    }
}
