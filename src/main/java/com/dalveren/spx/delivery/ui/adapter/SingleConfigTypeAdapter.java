/*
 * Shows config types as single-choice compound buttons, using the checked state tracked by
 * SingleChoiceAdapter. convert colors the checked row orange and the others gray, picks the local
 * name when the language is not English and one exists, and lets rows grow to fill a flexbox line.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.utils.LanguageUtils;

import java.util.List;

public class SingleConfigTypeAdapter extends SingleChoiceAdapter<ConfigType> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The layout id is fixed here; the data and the initially checked position are passed straight
     * to SingleChoiceAdapter.
     */
    public SingleConfigTypeAdapter(List<ConfigType> data, int checkedPosition) {
        super(LayoutIds.item_parcel_transfer_reason_type, data, checkedPosition);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<ConfigType> item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 15545, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
            return;
        }
        CompoundButton checkBox = getCheckBox(helper);
        Context context = helper.itemView.getContext();
        // The check state and the text color both follow isCurrentChecked, so a recycled row
        // cannot keep the previous item's look.
        checkBox.setChecked(item.isCurrentChecked());
        checkBox.setTextColor(item.isCurrentChecked() ?
                ContextCompat.getColor(context, ColorRes2.orange_common) :
                ContextCompat.getColor(context, ColorRes2.slate_gray));
        // Falls back to the plain name when the language is English or the local name is empty.
        if (LanguageUtils.isNotEnglish() && !TextUtils.isEmpty(item.getModel().getNameLocal())) {
            checkBox.setText(item.getModel().getNameLocal());
        } else {
            checkBox.setText(item.getModel().getName());
        }
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Flex grow is set only when the row is laid out by FlexboxLayoutManager; under any other
        // layout manager the params are left alone.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) layoutParams;
            lp.setFlexGrow(1);
        }
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 15544, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (result.isSupported) {
            return (CompoundButton) result.result;
        }
        // The compound button that SingleChoiceAdapter uses for each row.
        return helper.getView(ViewIds.compound_button);
    }

    @Override
    public boolean isLastChecked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15546, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Adds no logic of its own and returns the parent's answer, which both adapters use to
        // tell whether the last item is checked.
        return super.isLastChecked();
    }

}
