/*
 * Shows a single-choice list of options, each a label paired with an integer. SingleChoiceAdapter
 * tracks the checked position and finds each row's button through getCheckBox. convert only shows
 * the label from the pair's first value, so the integer is not read here.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.util.Pair;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

import java.util.List;

public class TypeSelectionAdapter extends SingleChoiceAdapter<Pair<String, Integer>> {

    public TypeSelectionAdapter(List<Pair<String, Integer>> models, int checkedPosition) {
        super(LayoutIds.item_new_radio, models, checkedPosition);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder holder) {
        return holder.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CheckedItem<Pair<String, Integer>> item) {
        CompoundButton view = getCheckBox(holder);
        // The checked state is set on every bind, because a recycled button would otherwise keep
        // its previous row's state.
        view.setChecked(item.isCurrentChecked());
        view.setText(item.getModel().first);
    }
}
