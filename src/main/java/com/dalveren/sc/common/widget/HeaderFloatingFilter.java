package com.dalveren.sc.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter header over a list: one tab per filter item, with the items also shown as choices in a
 * list under the tabs. Picking a tab or a choice selects that filter and tells the listener; with
 * nothing selected the current filter is null (no filter).
 */
public class HeaderFloatingFilter extends LinearLayout {

    /** One filter: its id and its title. */
    public interface FilterItem {
        int getIntId();

        String getTitle();
    }

    public interface FilterData extends FilterItem {
    }

    public interface IFilterModel extends FilterData {
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(TabLayout.Tab tab);
    }

    /** The text of a filter's tab. */
    public interface TabTextProvider {
        String getTabText(int filterId, int position, String title, TextView view);
    }

    private final TabLayout tabLayout;
    private final RecyclerView recyclerView;
    private final List<FilterItem> items = new ArrayList<>();
    @Nullable
    private SingleChoiceAdapter<FilterItem> adapter;
    @Nullable
    private TabTextProvider textProvider;
    private int currentPosition = -1;
    private boolean updating;

    public HeaderFloatingFilter(@NonNull Context context) {
        this(context, null);
    }

    public HeaderFloatingFilter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @SuppressWarnings("unchecked")
    public void setup(@NonNull RecyclerView.LayoutManager layoutManager,
                      @NonNull SingleChoiceAdapter<? extends FilterItem> choiceAdapter,
                      @Nullable OnFilterSelectedListener listener, @Nullable TabTextProvider provider) {
        adapter = (SingleChoiceAdapter<FilterItem>) choiceAdapter;
        textProvider = provider;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnCheckedChangeListener((model, position) -> {
            if (!updating && position >= 0 && position < tabLayout.getTabCount()) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                if (!updating) {
                    updating = true;
                    adapter.selectPosition(currentPosition);
                    updating = false;
                    if (listener != null) {
                        listener.onFilterSelected(tab);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** Replaces the filters; none is selected afterwards. */
    public void setFilterItems(@Nullable List<? extends FilterItem> filterItems) {
        updating = true;
        items.clear();
        if (filterItems != null) {
            items.addAll(filterItems);
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < items.size(); i++) {
            FilterItem item = items.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            TextView view = new TextView(getContext());
            String text = textProvider != null ? textProvider.getTabText(item.getIntId(), i, item.getTitle(), view) : item.getTitle();
            view.setText(text);
            tab.setCustomView(view);
            tabLayout.addTab(tab, false);
        }
        if (adapter != null) {
            adapter.setNewCheckedData(new ArrayList<>(items), -1);
        }
        currentPosition = -1;
        updating = false;
    }

    public void setFilterData(@Nullable List<? extends FilterItem> filterItems) {
        setFilterItems(filterItems);
    }

    /** The selected filter, or null when none is. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends FilterItem> T getCurrentFilterData() {
        return currentPosition >= 0 && currentPosition < items.size() ? (T) items.get(currentPosition) : null;
    }

    /** Selects no filter, without telling the listener. */
    public void resetFilter() {
        updating = true;
        currentPosition = -1;
        tabLayout.selectTab(null);
        if (adapter != null) {
            adapter.clearSelection();
        }
        updating = false;
    }

    public void reset() {
        resetFilter();
    }
}
