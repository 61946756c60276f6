/*
 * Shows function type options as a single-choice list of radio rows over CheckedItem wrappers. On
 * each bind, the compound button that getCheckBox takes from the holder receives the wrapper's
 * checked state and the option's name.
 */
package com.dalveren.spx.home.biz.incentive.adapters;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.FunctionTypeOption;

import java.util.List;

public class DriverFunctionFilterAdapter extends SingleChoiceAdapter<FunctionTypeOption> {

public DriverFunctionFilterAdapter(List<FunctionTypeOption> data) {
super(LayoutIds.item_new_radio, data, 0);
}

@Override
public CompoundButton getCheckBox(BaseViewHolder holder) {
return holder.getView(HomeViewIds.compound_button);
}

@Override
public void convert(@NonNull BaseViewHolder holder, CheckedItem<FunctionTypeOption> item) {
CompoundButton compoundButton = getCheckBox(holder);
compoundButton.setChecked(item.isCurrentChecked());

FunctionTypeOption option = item.getModel();
// A wrapper without a model shows an empty label instead of throwing.
String typeName = (option != null) ? option.getName() : "";
compoundButton.setText(typeName);
}
}
