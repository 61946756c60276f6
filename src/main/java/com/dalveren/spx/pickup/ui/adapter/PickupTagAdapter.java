/*
 * Supplies tag labels to a FlowLabelLayout. onCreateViewHolder inflates one tag item for each
 * entry, and the holder caches its TextView. onBindViewHolder writes the tag name and picks one of
 * two background and text-colour pairs from the tag's colour style. The tags list is kept by
 * reference and read by position, so its contents when a label is bound decide what that label
 * shows.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveren.spx.base.bean.config.PickupTagBean;
import com.dalveren.spx.base.bean.config.PickupTagDisplayBean;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ColorRes2;

import java.util.List;

public class PickupTagAdapter extends FlowLabelLayout.Adapter<PickupTagAdapter.PickupTagViewHolder> {
    public Context context;
    public List<PickupTagDisplayBean> tags;

    public PickupTagAdapter(Context context, List<PickupTagDisplayBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override public PickupTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(PickupLayoutRes.item_pickup_tag, parent, false);
        return new PickupTagViewHolder(itemView);
    }

    @Override public void onBindViewHolder(PickupTagViewHolder holder, int position) {
        // Each entry is read through a PickupTagBean variable, so the list's element type must be
        // assignable to PickupTagBean for this to compile.
        PickupTagBean pickupTagBean = tags.get(position);
        holder.tagView.setText(pickupTagBean.getTagName());

        // Colours are resolved against the label view's own context, not against the adapter's
        // context field.
        Context context = holder.tagView.getContext();

        // Only colour style 2 takes the second branch; every other value, including 0 or unknown
        // styles, gets the first pair. Both branches set the background and the text colour, so a
        // recycled label never keeps the previous tag's look.
        if (pickupTagBean.getColorStyle() != 2) {
            holder.tagView.setBackgroundResource(DrawableRes2.bg_tag_normal_new);
            holder.tagView.setTextColor(ContextCompat.getColor(context, ColorRes2.color_97A0AD));
        } else {
            holder.tagView.setBackgroundResource(DrawableRes2.bg_tag_normal);
            holder.tagView.setTextColor(ContextCompat.getColor(context, ColorRes2.orange_brand));
        }
    }

    @Override public int getItemCount() {
        return tags.size();
    }

    public static class PickupTagViewHolder extends FlowLabelLayout.ViewHolder {
        public TextView tagView;

        public PickupTagViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(ViewIdResources.tv_pickup_tag);
        }
    }
}
