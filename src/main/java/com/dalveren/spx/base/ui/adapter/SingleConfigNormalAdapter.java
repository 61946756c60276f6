/*
 * Single-choice list of configuration types that always uses the normal radio row.
 * SingleChoiceAdapter handles the selection; getCheckBox finds the button in a row and convert
 * labels it with the type's name and its checked state. Both methods first defer to PatchProxy and
 * return early when its result reports isSupported.
 */
package com.dalveren.spx.base.ui.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.ConfigType;

import java.util.List;

public class SingleConfigNormalAdapter extends SingleChoiceAdapter<ConfigType> {
    /**
     * Static redirect read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SingleConfigNormalAdapter(List<ConfigType> configTypeList,
                                     int checkedPosition) {
        // Same layout as style 3 in SingleConfigAdapter, but with no colour handling.
        super(LayoutIds.item_single_config_normal_radio, configTypeList, checkedPosition);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 13485, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (proxyResult.isSupported) {
            return (CompoundButton) proxyResult.result;
        }
        return helper.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(BaseViewHolder helper, CheckedItem<ConfigType> item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13484, new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        CompoundButton compoundButton = getCheckBox(helper);
        // The model is read without a null check, so each item needs one.
        compoundButton.setText(item.getModel().getName());
        compoundButton.setChecked(item.isCurrentChecked());
    }
}
