/*
 * Turns a list of PickupTagDisplayBean into tag chips inside a FlowLabelLayout, one inflated
 * TextView per element showing the tag name in one of two colour styles. onCreateViewHolder
 * inflates the item layout with the stored context and caches the text view in a
 * PickupTagViewHolder, and onBindViewHolder then fills that cached view. The constructor keeps the
 * list by reference, and both the item count and every bind read from it.
 */
package com.dalveren.spx.merge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveren.spx.base.bean.config.PickupTagBean;
import com.dalveren.spx.base.bean.config.PickupTagDisplayBean;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.merge.ColorResources;
import com.dalveren.spx.merge.DrawableResources;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

import java.util.List;

public class PickupTagAdapter extends FlowLabelLayout.Adapter<PickupTagAdapter.PickupTagViewHolder> {

    public Context context;
    public List<PickupTagDisplayBean> tags;

    public PickupTagAdapter(Context context, List<PickupTagDisplayBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(PickupTagAdapter.PickupTagViewHolder holder, int position) {
        // Elements are read through the PickupTagBean type, which the display bean type extends,
        // because binding needs only the name and the colour style.
        PickupTagBean bean = tags.get(position);

        holder.tagText.setText(bean.getTagName());
        // Colours are resolved against the view's own context rather than the adapter's context
        // field.
        Context context = holder.tagText.getContext();
        // Colour style 2 gets the brand orange text on the normal tag background. Every other
        // value, including 0, gets the grey text on the other background.
        if (bean.getColorStyle() == 2) {
            holder.tagText.setBackgroundResource(DrawableResources.bg_tag_normal);
            holder.tagText.setTextColor(ContextCompat.getColor(context, ColorResources.orange_brand));
        } else {
            holder.tagText.setBackgroundResource(DrawableResources.bg_tag_normal_new);
            holder.tagText.setTextColor(ContextCompat.getColor(context, ColorResources.color_97A0AD));
        }
    }

    @Override
    public PickupTagAdapter.PickupTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the layout adds the view itself, while parent still
        // supplies the layout params for inflation.
        View view = LayoutInflater.from(context).inflate(MergeLayouts.item_pickup_return_tag, parent, false);
        return new PickupTagViewHolder(view);
    }

    public static class PickupTagViewHolder extends FlowLabelLayout.ViewHolder {
        public TextView tagText;

        public PickupTagViewHolder(View itemView) {
            super(itemView);
            // The cast requires the view with this id in the item layout to be a TextView.
            tagText = (TextView) itemView.findViewById(
                    ResourceIds.tv_pickup_return_tag);
        }
    }
}
