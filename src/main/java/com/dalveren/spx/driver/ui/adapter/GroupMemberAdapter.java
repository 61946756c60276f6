/*
 * Binds each driver group member to one row of the item_group_member layout: avatar, "[id] name"
 * label, phone, a lead tag and one status tag. The adapter starts without data, and the fragments
 * supply rows through setNewData. convert runs for every bound row, so each status branch sets all
 * three tags explicitly. Otherwise a recycled row could keep the tags of the member it showed
 * before.
 */
package com.dalveren.spx.driver.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.fms.driver.GlideHelper;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.utils.GlideRoundTransform;
import com.dalveren.spx.driver.DrawableRes2;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.driver.bean.DriverGroupMemberBean;

public class GroupMemberAdapter extends BaseQuickAdapter<DriverGroupMemberBean, BaseViewHolder> {

    public GroupMemberAdapter() {
        super(DriverLayoutRes.item_group_member);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DriverGroupMemberBean item) {
        // The load address is the photo path appended to RuntimeInfo.deviceInfo. The placeholder
        // drawable shows until the image is loaded.
        GlideHelper.getRequestManager(holder.itemView.getContext())
                .load(RuntimeInfo.deviceInfo + item.getDriverPhoto())
                .apply(new RequestOptions()
                    .transform(new GlideRoundTransform(holder.itemView.getContext(), 6)))
                .placeholder(DrawableRes2.bg_rect_grey_radius_6)
                .into((ImageView) holder.getView(ViewIds.iv_driver_avatar));
        holder.setText(ViewIds.tv_driver_id_and_name, formatIdAndName(item.getDriverId(), item.getDriverName()));
        holder.setText(ViewIds.tv_driver_phone, item.getDriverPhone());
        // With this holder a false flag removes the view from layout, so only members the fragment
        // marked with setLead(true) show the lead tag.
        holder.setGone(ViewIds.tv_lead_tag, item.isLead());
        // Codes 0, 1 and 8 each show exactly one tag and hide the other two.
        switch (item.getDriverStatus()) {
            case 0:
                //Normal
                holder.setVisible(ViewIds.tag_normal, true);
                holder.setGone(ViewIds.tag_suspended, false);
                holder.setGone(ViewIds.tag_terminated, false);
                break;
            case 1:
                //Suspended
                holder.setVisible(ViewIds.tag_suspended, true);
                holder.setGone(ViewIds.tag_normal, false);
                holder.setGone(ViewIds.tag_terminated, false);
                break;
            case 8:
                //Terminated
                holder.setVisible(ViewIds.tag_terminated, true);
                holder.setGone(ViewIds.tag_normal, false);
                holder.setGone(ViewIds.tag_suspended, false);
                break;

            // Any status other than 0, 1 or 8 hides all three tags.
            default:
                holder.setGone(ViewIds.tag_normal, false);
                holder.setGone(ViewIds.tag_suspended, false);
                holder.setGone(ViewIds.tag_terminated, false);
                break;
        }
    }

    /**
     * A null name prints as the text "null". For example, id 42 with no name gives "[42] null",
     * the same output as DisplayFormatUtils.formatIdAndName.
     */
    public final String formatIdAndName(long driverId, @Nullable String originName){
        return "[" + driverId + "] " + originName;
    }
}
