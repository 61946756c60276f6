/*
 * Shows proof rules as radio-button rows in a single-choice list and keeps each row's look tied to
 * its checked state. Items arrive wrapped in CheckedItem. convert passes each one to bindItem,
 * which sets the check, the colour and the rule name on the row's compound button.
 */
package com.dalveren.spx.delivery.ui.activity.recipient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import res.ColorIds;
import res.ViewIds;
import res.LayoutIds;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.config.ProofRuleItem;

import java.util.List;

public class SingleRecipientTypeAdapter extends SingleChoiceAdapter {
    public SingleRecipientTypeAdapter(List<ProofRuleItem> models, int checkedPosition) {
        super(LayoutIds.item_recipient_type_radio, models, checkedPosition);
    }

    @Override
    public boolean isCheckable() {
        return true;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object model) {
        // The raw item is cast to CheckedItem here, so every model in the list must be one.
        bindItem(holder, (CheckedItem) model);
    }

    @Override
    public CompoundButton getCompoundButton(BaseViewHolder holder) {
        return holder.getView(ViewIds.compound_button);
    }

    public void bindItem(@NonNull BaseViewHolder holder, CheckedItem<ProofRuleItem> model) {
        CompoundButton view = getCompoundButton(holder);
        Context context = holder.itemView.getContext();
        view.setChecked(model.isCurrentChecked());
        // Checked rows use the orange colour and unchecked rows slate gray, so the colour always
        // matches the button state.
        view.setTextColor(model.isCurrentChecked() ?
                ContextCompat.getColor(context, ColorIds.orange_common)
                : ContextCompat.getColor(context, ColorIds.slate_gray));
        // A null or empty rule name shows as blank text.
        view.setText(TextUtils.isEmpty(model.getModel().getRuleName()) ? "" : model.getModel().getRuleName());
    }
}
