package com.dalveren.spx.base.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.bean.config.PickupTagDisplayBean;

import java.util.List;

/**
 * The tag chips of a pickup task row (one text chip a tag), in a horizontal list.
 */
public class NewPickupTaskTagAdapter extends BaseQuickAdapter<PickupTagDisplayBean, BaseViewHolder> {

    public NewPickupTaskTagAdapter(@Nullable List<PickupTagDisplayBean> tags) {
        super(LayoutIds.item_new_pickup_tag, tags);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PickupTagDisplayBean item) {
        TextView tagView = (TextView) helper.itemView;
        tagView.setText(item.getTagName());
        // Colour style 2 is the highlighted tag; every other style is the plain grey one, as in
        // the task detail's tag list.
        if (item.getColorStyle() != 2) {
            tagView.setBackgroundResource(DrawableRes2.bg_tag_normal_new);
            tagView.setTextColor(ContextCompat.getColor(tagView.getContext(), ColorRes2.color_97A0AD));
        } else {
            tagView.setBackgroundResource(DrawableRes2.bg_tag_normal);
            tagView.setTextColor(ContextCompat.getColor(tagView.getContext(), ColorRes2.orange_brand));
        }
    }
}
