/*
 * Single-choice list of configuration types whose row layout is picked by a style number and whose
 * checked row can take its own text colour. The constructors pass the chosen layout, data and
 * initial position to SingleChoiceAdapter; convert then labels each row with the type's name, sets
 * its checked state and colours its text. getCheckBox and convert defer to PatchProxy first.
 */
package com.dalveren.spx.base.ui.adapter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.ConfigType;

import java.util.List;

public class SingleConfigAdapter extends SingleChoiceAdapter<ConfigType> {
    /**
     * Static redirect read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Zero means no colour was given, and convert then paints every row in black_85.
     */
    public int selectedTextColor = 0;

    public SingleConfigAdapter(List<ConfigType> configTypeList, int checkedPosition) {
        // Style 1 matches no case in getItemLayout, so this uses the small radio layout.
        this(1, configTypeList, checkedPosition);
    }

    public SingleConfigAdapter(int style, List<ConfigType> configTypeList, int checkedPosition) {
        super(getItemLayout(style), configTypeList, checkedPosition);
    }

    /** With the text colour of the checked entry. */
    public SingleConfigAdapter(int style, List<ConfigType> configTypeList, int checkedPosition, int selectedTextColor) {
        this(style, configTypeList, checkedPosition);
        // Set after the delegated constructor, so it is still zero while that constructor runs.
        this.selectedTextColor = selectedTextColor;
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 13483, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (proxyResult.isSupported) {
            return (CompoundButton) proxyResult.result;
        }
        return helper.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper,
                        CheckedItem<ConfigType> item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13482, new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        CompoundButton compoundButton = getCheckBox(helper);
        // The model is read without a null check, so every item must carry one.
        compoundButton.setText(item.getModel().getName());
        compoundButton.setChecked(item.isCurrentChecked());
        // Unchecked rows, and all rows when no colour was given, are reset to black_85; recycled
        // rows would otherwise keep a checked row's colour.
        if (!item.isCurrentChecked() || selectedTextColor == 0) {
            compoundButton.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), ColorRes2.black_85));
            return;
        }
        compoundButton.setTextColor(selectedTextColor);
    }

    /**
     * Maps 2 to the moderate layout, 11 to the tick layout, 3 to the normal layout, and any other
     * value, 1 included, to the small radio layout.
     */
    public static int getItemLayout(int style) {
        switch (style) {
            case 2:
                return LayoutIds.item_single_config_radio_moderate;
            case 11:
                return LayoutIds.item_single_config_radio_tick;
            case 3:
                return LayoutIds.item_single_config_normal_radio;
        }
        return LayoutIds.item_single_config_small_radio;
    }
}
