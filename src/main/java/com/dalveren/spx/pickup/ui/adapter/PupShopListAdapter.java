/*
 * Lays out seller cells for a pickup order shop list and highlights the cell at selectedPosition.
 * With fewer than three shops, rows come from the base adapter. From three shops up, getView
 * inflates each cell itself, splits the screen width evenly over up to four cells, and appends
 * each shop's order count. A quantity of -1 marks a fold/unfold cell with an arrow icon, and -2
 * shows the name without a count.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.TextHelper;
import com.dalveren.sc.common.widget.adapter.list.BaseListAdapter;
import com.dalveren.sc.common.widget.adapter.list.ListViewHolder;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PupOrderShopInfo;

public class PupShopListAdapter extends BaseListAdapter<PupOrderShopInfo> {
    /**
     * Index of the highlighted cell; the first shop by default.
     */
    public int selectedPosition = 0;
    

    public Context context;

    public PupShopListAdapter(Context context) {
        super(PickupLayoutRes.item_pup_order_shop_info);
        this.context = context;

    }

    @Override
    public void convert(@NonNull ListViewHolder helper, PupOrderShopInfo item, int position) {
        // Only logs; the cells are built in getView.
        LegacyLogUtils.logDebug("PupShopListAdapter", " convert = " + position + " item = " + item);
    }

    /**
     * Only stores the index. Cells show it the next time getView runs, so callers must refresh the
     * list.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (getCount() < 3) {
            return super.getView(position, convertView, parent);
        } else {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Cells split the width over at most four slots, with a wider margin at four or more
            // shops. On a 1080px screen at density 3, 3 shops give (1080−120)/3 = 320px each and 6
            // shops give (1080−144)/4 = 234px.
            int count = getCount() >= 4 ? 4 : getCount();
            int availableWidth = getCount() >= 4 ? screenWidth - ViewUtils.dp2px(context, 48) : screenWidth - ViewUtils.dp2px(context, 40);
            int childWidth = availableWidth / count;

            // A new cell is inflated on every call, and convertView is not reused.
            view = LayoutInflater.from(context).inflate(PickupLayoutRes.item_pup_order_shop_info, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(childWidth, ViewUtils.dp2px(context, 28));
            layoutParams.gravity = Gravity.CENTER;
            TextView textView = view.findViewById(ViewIdResources.item_pup_shope_info);
            textView.setLayoutParams(layoutParams);

            if (position == selectedPosition){
                // 选中
                textView.setBackgroundResource(DrawableRes2.bg_rect_light_orange_radius_4);
                textView.setTextColor(context.getResources().getColor(ColorRes2.orange_brand));
            }else {
                // 未选中
                textView.setBackgroundResource(DrawableRes2.bg_pup_rect_light_radius_4);
                textView.setTextColor(context.getResources().getColor(ColorRes2.font_color_second));
            }

            String shopName = getData().get(position).getSellerName();
            int orderQuantity = getData().get(position).getOrderQuantity();
            // For -1 the unfold icon is used, and the fold icon once the cell sits beyond index 4.
            if (orderQuantity == -1) {
                layoutParams = new LinearLayout.LayoutParams(childWidth, ViewUtils.dp2px(context, 28));
                layoutParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(layoutParams);
                Drawable drawable = context.getDrawable(DrawableRes2.ic_pup_order_shop_unfold );

                if (position > 4) {
                    drawable = context.getDrawable(DrawableRes2.ic_pup_order_shop_fold);
                }

                drawable.setBounds(ViewUtils.dp2px(context, -12), 0, ViewUtils.dp2px(context, -2), ViewUtils.dp2px(context, 6));
                textView.setCompoundDrawablesRelative(null, null, drawable, null);
            } else if (orderQuantity != -2) {
                shopName = shopName + "(" + orderQuantity + ")";
            }
            // The text is ellipsized to the cell width minus 8dp, with "(" passed to the helper as
            // well.
            textView.setText(TextHelper.ellipsizeText(textView, shopName, "(", childWidth - ViewUtils.dp2px(context, 8)));
        }

        return view;
    }


}
