/*
 * Binds each issue ticket to a row showing its issue type, submit time, last operation title, an
 * order or shipment identifier and an unread dot, then picks the result colour and icon from the
 * last operation type. Whether the account is function type three, read from AccountManager,
 * decides the title, which identifier is shown and whether the last operator counts as the driver.
 */
package com.dalveren.spx.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.issue.IssueTicketAdditional;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.home.LayoutIds;

public class PersonIssueTicketAdapter extends BaseQuickAdapter<IssueTicketBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PersonIssueTicketAdapter() {
        // Sets the row layout and passes null as the initial data.
        super(LayoutIds.item_personal_ticket, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IssueTicketBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20566, new Class[]{BaseViewHolder.class, IssueTicketBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tvResult = helper.itemView.findViewById(ViewIds.tv_ticket_result);
        TextView tvType = helper.getView(ViewIds.tv_issue_type);
        TextView tvTime = helper.getView(ViewIds.tv_submit_time);
        Context context = helper.itemView.getContext();
        ImageView ivIcon = helper.getView(ViewIds.iv_icon);
        TextView tvSn = helper.getView(ViewIds.tv_order_id);
        View redDot = helper.getView(ViewIds.iv_red_dot);
        IssueTicketAdditional additional = item.getAdditional();

        // The issue type text depends on whether the app language is English.
        tvType.setText(item.getIssueType(LanguageUtils.isEnglish(), context));
        tvTime.setText(item.getSubmitTime(context));
        // getLastOperateTitle returns a string resource id, resolved here with the row's context.
        String lastOperateTitle = context.getString(item.getLastOperateTitle(AccountManager.getInstance().isFunctionTypeThree()));
        tvResult.setText(lastOperateTitle);

        // Sub-ticket type 2 shows no identifier; other types show the order SN for
        // function-type-three accounts and the shipment id otherwise, both read from additional,
        // which must be non-null in that case.
        if (item.getSubTicketType() == 2) {
            tvSn.setVisibility(View.GONE);
        } else {
            tvSn.setVisibility(View.VISIBLE);
            if (AccountManager.getInstance().isFunctionTypeThree()) {
                tvSn.setText(additional.getOrderSn());
            } else {
                tvSn.setText(additional.getShipmentId());
            }
        }
        // The dot shows for any positive unread notice count and is removed at zero.
        redDot.setVisibility(item.getUnreadNoticeCount() > 0 ? View.VISIBLE : View.GONE);

        // Types 1 to 3 and any type not listed, such as 4 or 6, share the orange colour and ticket
        // icon; 5 uses the pickup colour with a success icon; 7 stays orange but shows the
        // driver's avatar when the driver made the last operation, otherwise an operator icon.
        switch (item.getLastOperateType()) {
            case 1:
            case 2:
            case 3:
                tvResult.setTextColor(ContextCompat.getColor(context, ColorRes2.orange_brand));
                ivIcon.setImageResource(DrawableRes2.ic_issue_ticket);
                break;
            case 5:
                tvResult.setTextColor(ContextCompat.getColor(context, ColorRes2.p2p_bg_route_tab_pickup));
                ivIcon.setImageResource(DrawableRes2.ic_success_16);
                break;
            case 7:
                tvResult.setTextColor(ContextCompat.getColor(context, ColorRes2.orange_brand));
                if (item.isLastOperateDriver(AccountManager.getInstance().isFunctionTypeThree())) {
                    ImageLoaderUtils.loadDriverAvatar(context, ivIcon, false);
                } else {
                    ivIcon.setImageResource(DrawableRes2.ic_ticket_operator);
                }
                break;
            default:
                tvResult.setTextColor(ContextCompat.getColor(context, ColorRes2.orange_brand));
                ivIcon.setImageResource(DrawableRes2.ic_issue_ticket);
                break;
        }
    }
}
