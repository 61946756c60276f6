/*
 * Shows one row per transfer search result and sends a tap to the matching detail screen. convert
 * fills the same views in one of two ways: a typeFlag of 1 shows the total count, the request time
 * and a badge built from getTransferStatus; any other value shows the display id, transferor,
 * receive time and a badge built from getRelationStatus. handleItemClick picks the destination
 * from transferType and typeFlag, and for typeFlag 1 a feature toggle chooses between two transfer
 * detail screens. The constructor's context formats the time strings and launches every detail
 * screen.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.delivery.bean.transfer.SearchTransferResp;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.TransferDetailActivity;
import com.dalveren.spx.delivery.ui.activity.TransferDetailSupportAssignActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.AtTransferDetailActivity;

public class TransferListAdapter extends BaseQuickAdapter<SearchTransferResp, BaseViewHolder> {

    /**
     * Kept for the adapter's whole life; it formats the time strings and is the launch context for
     * each detail screen that handleItemClick starts.
     */
    public final Context context;

    public TransferListAdapter(Context context) {
        super(LayoutIds.delivery_item_person_transfer_list);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SearchTransferResp item) {
        // The reason line is the localized label, a colon, then the reason text; isNotEnglish
        // tells the item which language variant of the reason to return.
        holder.setText(
                ViewIds.tv_transfer_reason,
                holder.itemView.getContext().getString(StringResourceIds.transfer_reason) + ":" + item.getTransferReason(LanguageUtils.isNotEnglish()));

        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows, not the one it held before.
        holder.itemView.setOnClickListener(v -> handleItemClick(item));

        // Only a typeFlag of exactly 1 takes this branch; every other value, not just 2, falls
        // through to the else branch.
        if (item.getTypeFlag() == 1) {
            holder.setText(ViewIds.tv_transfer_order_num, item.getTotalNumberDesc());
            holder.getView(ViewIds.iv_arrow_right).setVisibility(View.VISIBLE);

            // A ctime of zero or below counts as missing and shows the default request-time string
            // instead of a formatted time.
            if (item.getCtime() > 0) {
                holder.setText(ViewIds.tv_transfer_request_time,
                        context.getString(StringResourceIds.transfer_request_time, FormatUtils.formatDateTimeMinute(item.getCtime())));
            } else {
                holder.setText(ViewIds.tv_transfer_request_time,
                        context.getString(StringResourceIds.transfer_request_time_default));
            }

            TextView tvStatus = holder.getView(ViewIds.tv_transfer_status);
            TransferOrderUtils.applyStatusBadge(tvStatus, item.getTransferStatus(), true);
        } else {
            // For transferType 2, handleItemClick opens nothing when typeFlag is not 1, so the
            // arrow is hidden for those rows.
            holder.getView(ViewIds.iv_arrow_right).setVisibility(item.getTransferType() == 2 ? View.GONE : View.VISIBLE);
            holder.setText(ViewIds.tv_transfer_order_num, item.getDisplayId());

            holder.setText(ViewIds.tv_transfer_receiver, item.getTransferor());
            // The receive time goes into the same tv_transfer_request_time view; as above, a value
            // of zero or below selects the default string.
            if (item.getTransferReceiveTime() > 0) {
                holder.setText(ViewIds.tv_transfer_request_time,
                        context.getString(StringResourceIds.transfer_receive_time, FormatUtils.formatDateTimeMinute(item.getTransferReceiveTime())));
            } else {
                holder.setText(ViewIds.tv_transfer_request_time,
                        context.getString(StringResourceIds.transfer_receive_time_default));
            }

            TextView tvStatus = holder.getView(ViewIds.tv_transfer_status);
            TransferOrderUtils.applyTransferStatus(tvStatus, item.getRelationStatus());
        }
    }

    /**
     * The order of checks matters: both transferType 2 cases are handled before the plain typeFlag
     * checks, so transferType 2 with typeFlag 1 opens AtTransferDetailActivity and never reaches
     * the toggle. A typeFlag other than 1 or 2 opens nothing.
     */
    public final void handleItemClick(SearchTransferResp item) {
        if (item.getTransferType() == 2 && item.getTypeFlag() == 2) {
            return;
        }
        if (item.getTransferType() == 2 && item.getTypeFlag() == 1) {
            AtTransferDetailActivity.start(context, item.getTransferId());
            return;
        }
        if (item.getTypeFlag() == 2) {
            // Shipment rows open the generic detail page by shipmentId, passing null as the third
            // argument.
            DetailPageActivity.startDetailPage(context, item.getShipmentId(), null);
        } else if (item.getTypeFlag() == 1) {// 转单
            // Both screens are keyed by transferId; only the toggle decides which one opens.
            if (FeatureToggles.isFeatureV()) {
                TransferDetailSupportAssignActivity.startWithTransferId(context, item.getTransferId());
            } else {
                TransferDetailActivity.start(context, item.getTransferId());
            }
        }
    }

}
