/*
 * Binds the rows of a list of receiver remarks. A row is hidden when its remark is empty, or when
 * the list is collapsed and the row sits at position five or later. Otherwise the dot and the text
 * are colored by where the remark came from, and remarks from ops get a localized suffix.
 * toggleExpanded flips the shared expanded flag and rebinds every row, so the cutoff is checked
 * again.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.spx.base.bean.delivery.ReceiverRemarkBean;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

import java.util.List;

public class ReceiverRemarkTextAdapter extends BaseQuickAdapter<ReceiverRemarkBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * convert reads this on every bind. Change it through toggleExpanded, because setting it
     * directly does not rebind rows that are already on screen.
     */
    public boolean expanded = false;
    // Remarks at or after this position are shown only when expanded.
    private static final int MAX_NUM = 5;

    public ReceiverRemarkTextAdapter(@Nullable List<ReceiverRemarkBean> data) {
        super(LayoutIds.item_detail_page_receiver_remark, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReceiverRemarkBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6812, new Class[]{BaseViewHolder.class, ReceiverRemarkBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Layout positions start at zero, so with MAX_NUM 5 rows 0 to 4 show whenever they have
        // text, and rows from 5 onward show only while expanded.
        boolean shouldHide = helper.getLayoutPosition() >= MAX_NUM && !expanded;
        String content = item.getRemark();
        TextView tvPoint = helper.getView(ViewIds.tv_remark_point);
        TextView tvRemark = helper.getView(ViewIds.tv_receiver_remark);

        // Holders are recycled, so hiding here and setting VISIBLE again below are both needed.
        // Without that, a holder hidden for one row would stay hidden when reused for another.
        if (shouldHide || StringUtils.isEmpty(content)) {
            helper.itemView.setVisibility(View.GONE);
            tvPoint.setVisibility(View.GONE);
            tvRemark.setVisibility(View.GONE);
            return;
        }

        Context context = helper.itemView.getContext();
        // Ops and driver remarks get different colors, and the dot and the text share the chosen
        // one.
        int textColor = ContextCompat.getColor(context, item.isFromOps() ? ColorRes2.color_remark_from_ops : ColorRes2.color_remark_from_driver);

        helper.itemView.setVisibility(View.VISIBLE);
        tvPoint.setVisibility(View.VISIBLE);
        tvRemark.setVisibility(View.VISIBLE);
        tvPoint.setTextColor(textColor);
        tvRemark.setTextColor(textColor);
        tvRemark.setText(item.isFromOps() ? appendOpsSuffix(context, content) : content);
    }

    /**
     * With a null context the text comes back unchanged. Otherwise a space and the localized tail
     * are appended, so "Call first" becomes "Call first " followed by that string.
     */
    public final String appendOpsSuffix(Context context, @NonNull String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text}, this, changeQuickRedirect, false, 6813, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (context == null) {
            return text;
        }
        return text + " " + context.getString(DeliveryStringIds.receiver_remark_ops_tail_end);
    }

    public void toggleExpanded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A full refresh is used because any row at or past position 5 may change visibility.
        expanded = !expanded;
        notifyDataSetChanged();
    }
}
