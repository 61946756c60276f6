/*
 * Single-choice list of proof rule items that can be unchecked and whose checked row is shown in
 * orange. SingleChoiceAdapter gets the recipient-type radio layout, the data and the initial
 * position; getCheckBox finds each row's button and convert sets its checked state, colour and
 * rule name. Both methods first defer to PatchProxy, as in the other adapters.
 */
package com.dalveren.spx.base.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dalveren.spx.base.bean.config.ProofRuleItem;

import java.util.List;

public class SingleRecipientTypeAdapter extends SingleChoiceAdapter<ProofRuleItem> {
    /**
     * Static redirect read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SingleRecipientTypeAdapter(List<ProofRuleItem> recipientList,
                                      int checkedPosition) {
        super(LayoutIds.item_recipient_type_radio, recipientList, checkedPosition);
    }

    @Override
    public boolean isDeselectable() {
        // Returns true so that SingleChoiceAdapter lets the checked row be unchecked in this list.
        return true;
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 13486, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (proxyResult.isSupported) {
            return (CompoundButton) proxyResult.result;
        }
        return helper.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper,
                        CheckedItem<ProofRuleItem> item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13487, new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        CompoundButton compoundButton = getCheckBox(helper);
        Context context = helper.itemView.getContext();
        compoundButton.setChecked(item.isCurrentChecked());
        // Both colours are set on every bind, so a recycled row never keeps the previous row's
        // colour.
        compoundButton.setTextColor(item.isCurrentChecked() ? ContextCompat.getColor(context, ColorRes2.orange_common) : ContextCompat.getColor(context, ColorRes2.slate_gray));
        // A null or empty rule name shows as empty text; the model itself must not be null.
        compoundButton.setText(TextUtils.isEmpty(item.getModel().getRuleName()) ? "" : item.getModel().getRuleName());
    }

}
