/*
 * Pages a set of prebuilt views with titles in a view pager. The views and titles are parallel
 * lists that addPage fills together, so each index maps a view to its title.
 */
package com.dalveren.spx.home.biz.incentive.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.widget.ViewPagerAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class IncentivePagerAdapter extends ViewPagerAdapter {

public final List<View> views = new LinkedList<>();
public final List<String> titles = new LinkedList<>();

public IncentivePagerAdapter(){
new HashMap<>();
}

public void addPage(View view, String title) {
views.add(view);
titles.add(title);
view.setVisibility(View.VISIBLE);
notifyDataSetChanged();
}

@NonNull
@Override
public Object instantiateItem(@NonNull ViewGroup container, int position) {
// The same view object is attached and detached each time, and no view is inflated here, so a page
// is reused rather than rebuilt between visits.
View view = views.get(position);
container.addView(view);
return view;
}

@Override
public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
container.removeView(views.get(position));
}

@Override
public int getCount() {
return views.size();
}

@Override
public CharSequence getPageTitle(int position) {
// A position at or past the count yields an empty title.
return position < getCount() ? titles.get(position) : "";
}
}
