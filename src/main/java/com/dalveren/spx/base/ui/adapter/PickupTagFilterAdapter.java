/*
 * Shows pickup tag configurations as a multiple-choice list in which each row is one
 * checkbox-style button. MultiChoiceAdapter receives the row layout and the data, getCheckBox
 * finds the button inside a row, and convert uses that button to paint each row from its wrapped
 * item. Every method first hands its arguments to PatchProxy and returns the proxy's result,
 * skipping its own body, when that result reports isSupported.
 */
package com.dalveren.spx.base.ui.adapter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.PickupTagConfigBean;

import java.util.List;

public class PickupTagFilterAdapter extends MultiChoiceAdapter<PickupTagConfigBean> {
    /**
     * Static redirect read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PickupTagFilterAdapter(List<PickupTagConfigBean> data) {
        super(LayoutIds.item_new_checkbox, data, false);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 13465, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (proxyResult.isSupported) {
            return (CompoundButton) proxyResult.result;
        }
        return helper.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper,
                        CheckedItem<PickupTagConfigBean> item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13466, new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Rows are recycled, so the checked state is set again on every bind; skipping it would
        // leave a reused row showing the previous item's state.
        CompoundButton compoundButton = getCheckBox(helper);
        compoundButton.setChecked(item.isCurrentChecked());
        PickupTagConfigBean tagConfigBean = item.getModel();
        // A null model gives the button empty text instead of failing on getTagName.
        compoundButton.setText(tagConfigBean != null ? tagConfigBean.getTagName() : "");
    }

}
