/*
 * Shows filter options for the daily preview as a list of checkable rows, built on a
 * multiple-choice adapter over CheckedItem wrappers. Each bound row takes its compound button from
 * the holder, copies the wrapper's current checked state onto it and labels it with the option's
 * name.
 */
package com.dalveren.spx.home.biz.incentive.adapters;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.DailyPreviewFilterOption;

import java.util.List;

public class DailyPreviewFilterAdapter extends MultiChoiceAdapter<DailyPreviewFilterOption> {

public DailyPreviewFilterAdapter(List<DailyPreviewFilterOption> data) {
super(LayoutIds.item_new_checkbox, data, false);
}

@Override
public CompoundButton getCompoundButton(BaseViewHolder holder) {
return holder.getView(HomeViewIds.compound_button);
}

@Override
public void convert(@NonNull BaseViewHolder helper, CheckedItem<DailyPreviewFilterOption> item) {
CompoundButton compoundButton = getCompoundButton(helper);
compoundButton.setChecked(item.isCurrentChecked());

DailyPreviewFilterOption data = item.getModel();
// A wrapper with no model gets an empty label instead of failing on the name lookup.
String typeName = (data != null) ? data.getName() : "";
compoundButton.setText(typeName);
}
}
