/*
 * Supplies a FlowLabelLayout with one TextView label per DeliveryOrderTagInfo and picks both
 * layout and styling from the tag's integer item type. onCreateViewHolder inflates one of three
 * label layouts and sets its margins, then onBindViewHolder sets the text and styling. Both steps
 * use isSpecialTagType, so types 8 to 11 are treated alike in each.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.DeliveryOrderTagInfo;

import java.util.List;

public class DeliveryTagAdapter extends FlowLabelLayout.Adapter<DeliveryTagAdapter.TagViewHolder> {

    public static class TagViewHolder extends FlowLabelLayout.ViewHolder {

        public TextView label;

        public TagViewHolder(TextView view) {
            super(view);
            label = view;
        }
    }

    public final Context context;
    public final List<DeliveryOrderTagInfo> tags;

    public DeliveryTagAdapter(Context context, List<DeliveryOrderTagInfo> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        DeliveryOrderTagInfo tagInfo = tags.get(position);
        final int itemType = tagInfo.getItemType();
        // Types 12 and 8 to 11 get a trailing non-breaking space, which gives them their
        // right-hand gap. Only 8 to 11 also lose any compound drawable, so type 12 keeps whatever
        // drawable its layout defines.
        if (tagInfo.getItemType() == 12
                || isSpecialTagType(itemType)) {
            // 特殊角标添加右边距
            holder.label.setText(tagInfo.getTagName() + "\u00A0");
            if (isSpecialTagType(itemType)) { // 四个特殊角标类型不需要drawable
                holder.label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else if (itemType == -1) {
            // Type -1 is drawn as plain text: no background, slate gray colour and vertical
            // centring.
            holder.label.setBackground(null);
            holder.label.setTextColor(
                    ContextCompat.getColor(context, ColorRes2.slate_gray));
            holder.label.setGravity(Gravity.CENTER_VERTICAL);
            holder.label.setText(tagInfo.getTagName());
        } else {
            holder.label.setText(tagInfo.getTagName());
        }
    }
    @SuppressLint("MissingInflatedId")
    @Override
    public DeliveryTagAdapter.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DeliveryOrderTagInfo tagInfo = tags.get(viewType);
        View view =
                LayoutInflater.from(context)
                        .inflate(LayoutIds.item_delivery_label, parent, false);
        TextView label = view.findViewById(ViewIds.tv_delivery_common_label);
        final int itemType = tagInfo.getItemType();
        // 紧急妥投角标
        if (tagInfo.getItemType() == 12
                || isSpecialTagType(itemType)) {
            // Types 12 and 8 to 11 use the urgent layout, the same group that binding pads with a
            // non-breaking space. The label id changes with the layout, so the view and label must
            // be replaced together.
            view =
                    LayoutInflater.from(context)
                            .inflate(LayoutIds.item_delivery_urgent_label, parent, false);
            label = view.findViewById(ViewIds.tv_delivery_urgent_label);
        } else if (itemType == 7
                || itemType == 6) {
            // di Label
            view =
                    LayoutInflater.from(context)
                            .inflate(LayoutIds.item_delivery_instruction_label, parent, false);
            label = view.findViewById(ViewIds.tv_delivery_di_label);
        }
        // Inflating with the parent as root but not attaching still gives the view
        // parent-generated layout params, so the copy keeps a width and height. The margins are
        // 4dp left and right and 6dp top and bottom.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams =
                new ViewGroup.MarginLayoutParams(params);
        marginLayoutParams.setMargins(
                ViewUtils.dpToPx(context, 4.0F),
                ViewUtils.dpToPx(context, 6.0F),
                ViewUtils.dpToPx(context, 4.0F),
                ViewUtils.dpToPx(context, 6.0F));
        view.setLayoutParams(marginLayoutParams);
        return new DeliveryTagAdapter.TagViewHolder(label);
    }

    /**
     * Types 8, 9, 10 and 11 form the special group shared by creation and binding. Editing this
     * set changes both the layout choice and the clearing of drawables.
     */
    public final boolean isSpecialTagType(int itemType) {
        return itemType == 10
                || itemType == 11
                || itemType == 8
                || itemType == 9;
    }
}
