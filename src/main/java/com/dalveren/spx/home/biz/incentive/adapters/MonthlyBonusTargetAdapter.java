/*
 * Lists monthly bonus targets for a plain list view and keeps its own list of the items. Each
 * getView call builds a new MonthlyBonusTargetView for its item, and the last row drops its
 * divider so the list ends without a trailing line.
 */
package com.dalveren.spx.home.biz.incentive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalveren.spx.home.biz.incentive.MonthlyBonusTargetItem;
import com.dalveren.spx.home.biz.incentive.widget.MonthlyBonusTargetView;

import java.util.ArrayList;
import java.util.List;

public class MonthlyBonusTargetAdapter extends BaseAdapter {

public final List<MonthlyBonusTargetItem> items = new ArrayList<>();
public final Context context;

public MonthlyBonusTargetAdapter(Context context, List<MonthlyBonusTargetItem> data) {
// A null list leaves the adapter empty, but setItems has no such check and needs a non-null list.
if (data != null) {
items.addAll(data);
}
this.context = context;
}

public void setItems(List<MonthlyBonusTargetItem> data) {
items.clear();
items.addAll(data);
notifyDataSetChanged();
}

@Override
public int getCount() {
return items.size();
}

@Override
public Object getItem(int position) {
return items.get(position);
}

@Override
public long getItemId(int position) {
return position;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
MonthlyBonusTargetView view = new MonthlyBonusTargetView(context);
view.setTarget(items.get(position));
if (position == getCount() - 1) {
view.hideDivider();
}
return view;
}
}
