package com.dalveren.spx.base.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.PickupTagDisplayBean;

import java.util.List;

/**
 * A task's pickup tags in a RecyclerView (the flexbox tag row of the task lists), one label per tag, styled as the
 * tag's colour style says: style 2 is the highlighted tag, any other the plain one.
 */
public class NewPickupTaskTagAdapter extends BaseQuickAdapter<PickupTagDisplayBean, BaseViewHolder> {

    public NewPickupTaskTagAdapter(List<PickupTagDisplayBean> tags) {
        super(R.layout.item_pickup_tag, tags);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PickupTagDisplayBean tag) {
        TextView tagView = helper.getView(ViewIds.tv_pickup_tag);
        tagView.setText(tag.getTagName());
        boolean highlighted = tag.getColorStyle() == 2;
        tagView.setBackgroundResource(highlighted ? R.drawable.bg_tag_normal : R.drawable.bg_tag_normal_new);
        tagView.setTextColor(ContextCompat.getColor(tagView.getContext(), highlighted ? R.color.orange_brand : R.color.color_97A0AD));
    }
}
