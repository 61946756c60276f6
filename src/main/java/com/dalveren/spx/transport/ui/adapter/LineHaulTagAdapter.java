/*
 * Supplies the tag views for a FlowLabelLayout, turning each LineHaulTagInfo in the given list
 * into one inflated label whose TextView shows the tag name. The layout asks getItemCount for the
 * count, onCreateViewHolder for each view, and onBindViewHolder to fill a view by position.
 */
package com.dalveren.spx.transport.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.LineHaulTagInfo;

import java.util.List;

public class LineHaulTagAdapter extends FlowLabelLayout.Adapter<LineHaulTagAdapter.LabelViewHolder> {
    public final Context context;
    /**
     * Held by reference, not copied, so the count and bound text follow this list; a null list
     * fails in getItemCount.
     */
    public final List<LineHaulTagInfo> tags;

    public LineHaulTagAdapter(Context context, List<LineHaulTagInfo> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        LineHaulTagInfo tagInfo = tags.get(position);
        holder.tagView.setText(tagInfo.getTagName());
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes2.lh_item_linehaul_red_label, parent, false);
        TextView tagView = itemView.findViewById(ViewIds.tv_linehaul_red_label);
        // Copies the layout params the inflater built from parent, which it sets even with
        // attachToRoot false. Margins are then added: 4 dp left and right and 6 dp top and bottom,
        // spacing the labels apart.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemView.getLayoutParams());
        int horizontalMargin = ViewUtils.dpToPx(context, 4f);
        int verticalMargin = ViewUtils.dpToPx(context, 6f);
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        itemView.setLayoutParams(params);
        return new LabelViewHolder(tagView);
    }


    public static class LabelViewHolder extends FlowLabelLayout.ViewHolder {
        public TextView tagView;

        public LabelViewHolder(TextView tagView) {
            super(tagView);
            this.tagView = tagView;
        }
    }
}
