/*
 * Single-choice list over String and Integer pairs, each row a compound button from
 * item_new_radio. Unlike the filter adapters, the caller sets the initial position through
 * defaultPos.
 */
package com.dalveren.spx.home.biz.pnr.adapter;

import android.util.Pair;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.home.R;

import java.util.List;

public class TypeSelectionAdapter extends SingleChoiceAdapter<Pair<String, Integer>> {
    public TypeSelectionAdapter(List<Pair<String, Integer>> data, int defaultPos) {
        super(R.layout.item_new_radio, data, defaultPos);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        return helper.getView(R.id.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<Pair<String, Integer>> item) {
        CompoundButton cb = getCheckBox(helper);
        cb.setChecked(item.isCurrentChecked());
        // Only the String half of each pair is shown; the Integer half is not read here, and the
        // model is used without a null check.
        cb.setText(item.getModel().first);
    }
}
