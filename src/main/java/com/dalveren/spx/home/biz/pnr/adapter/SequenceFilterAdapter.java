/*
 * Single-choice list of FilterOption rows, each shown as the compound button in item_new_radio;
 * the -1 fills the default-position slot that TypeSelectionAdapter passes as defaultPos.
 */
package com.dalveren.spx.home.biz.pnr.adapter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.home.R;
import com.dalveren.spx.home.biz.pnr.model.FilterOption;

import java.util.List;

public class SequenceFilterAdapter extends SingleChoiceAdapter<FilterOption> {
    public SequenceFilterAdapter(List<FilterOption> data) {
        super(R.layout.item_new_radio, data, -1);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        return helper.getView(R.id.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<FilterOption> item) {
        CompoundButton cb = getCheckBox(helper);
        // The checked state is set again on every bind so a recycled row drops its old check; a
        // null model shows empty text.
        cb.setChecked(item.isCurrentChecked());
        FilterOption model = item.getModel();
        cb.setText(model != null ? model.getName() : "");
    }
}
