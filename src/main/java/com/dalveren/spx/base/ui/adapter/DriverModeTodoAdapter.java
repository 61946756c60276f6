package com.dalveren.spx.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.UiUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.user.DriverFunctionTodoBean;
import com.dalveren.spx.base.utils.ImageLoaderUtils;

import java.util.List;

public class DriverModeTodoAdapter extends SingleChoiceAdapter<DriverFunctionTodoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DriverModeTodoAdapter(List<DriverFunctionTodoBean> data, int checked) {
        super(LayoutIds.item_single_config_radio_driver, data, checked);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder viewHolder) {
        // Looks up the row's compound_button; convert uses it both for the checked state and as
        // the context for the 16dp conversion.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 13433, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (patchResult.isSupported) {
            return (CompoundButton) patchResult.result;
        }
        return viewHolder.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<DriverFunctionTodoBean> item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13432, new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class).isSupported) {
            return;
        }
        CompoundButton checkBox = getCheckBox(helper);
        ImageView iv_driver_mode = helper.getView(ViewIds.ivDriverMode);
        TextView tv_driver_mode = helper.getView(ViewIds.tvDriverMode);
        TextView tv_driver_todo = helper.getView(ViewIds.tvDriverTodo);
        View main_layout = helper.getView(ViewIds.main_layout);
        // Every type but 2 keeps this default sentence; only the pickup case swaps in its own.
        @StringRes
        int todoStrId = StringResourceIds.driver_mode_todo;
        switch (item.getModel().getFunctionType()) {
            case 0:
                tv_driver_mode.setText(StringResourceIds.delivery);
                break;
            case 1:
                tv_driver_mode.setText(StringResourceIds.line_haul);
                break;
            case 2:
                tv_driver_mode.setText(StringResourceIds.pickup);
                todoStrId = StringResourceIds.driver_mode_topickup;
                break;
            case 4:
                tv_driver_mode.setText(StringResourceIds.title_return);
                break;
            case 5:
                tv_driver_mode.setText(StringResourceIds.sprinter);
                break;
            case 100:
                tv_driver_mode.setText(StringResourceIds.merge_pickup_return_function_name);
                break;
            // Any other type, 3 included, clears the mode text on the view.
            default:
                tv_driver_mode.setText("");
                break;
        }
        // Set on every bind because rows are recycled and would otherwise keep another item's
        // check state.
        checkBox.setChecked(item.isCurrentChecked());
        int textColor;
        if (item.isCurrentChecked()) {
            iv_driver_mode.setImageDrawable(ImageLoaderUtils.getDriverModeDrawable(mContext, item.getModel().getFunctionType(),
                    ColorRes2.orange_common));
            main_layout.setBackgroundResource(DrawableRes2.bg_rect_light_orange_radius_2);
            tv_driver_mode.setTextColor(mContext.getResources().getColor(ColorRes2.orange_common));
            textColor = mContext.getResources().getColor(ColorRes2.orange_common);
        } else {
            iv_driver_mode.setImageDrawable(ImageLoaderUtils.getDriverModeDrawable(mContext, item.getModel().getFunctionType(),
                    ColorRes2.driver_mode_default));
            main_layout.setBackgroundResource(ColorRes2.white);
            tv_driver_mode.setTextColor(mContext.getResources().getColor(ColorRes2.driver_mode_default));
            textColor = mContext.getResources().getColor(ColorRes2.font_color);
        }
        // Enlarges the todo count inside the sentence
        CharSequence todoText = UiUtils.highlightText(mContext.getString(todoStrId, item.getModel().getTodoItem()),
                String.valueOf(item.getModel().getTodoItem()), UiUtils.dpToPx(checkBox.getContext(), 16));
        tv_driver_todo.setText(todoText);
        tv_driver_todo.setTextColor(textColor);

        // First and last items get a larger outer margin
        int topDivide = ViewUtils.dpToPx(2);
        int bottomDivide = ViewUtils.dpToPx(2);
        // Compared by reference, so only the exact item object at index 0 counts. A one-item list
        // is both first and last and gets 4dp above and below, while middle rows get 2dp on each
        // side, so neighbours sit 4dp apart.
        if (getData().get(0) == item) {
            topDivide = ViewUtils.dpToPx(4);
        }
        if (getData().get(getItemCount() - 1) == item) {
            bottomDivide = ViewUtils.dpToPx(4);
        }

        // Built fresh on every bind so a recycled view from the first or last row does not keep
        // its wider margins; only width and height carry over from the current params.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(main_layout.getLayoutParams());
        // Left and right margins stay 4dp for every row.
        int leftRightDivider = ViewUtils.dpToPxInContext(mContext, 4);
        layoutParams.setMargins(leftRightDivider, topDivide, leftRightDivider, bottomDivide);
        main_layout.setLayoutParams(layoutParams);
    }
}
