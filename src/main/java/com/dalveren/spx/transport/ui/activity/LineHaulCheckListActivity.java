/*
 * Shows a trip station's loading check list as two swipeable tabs, both built from the same
 * station fragment with index 0 or 1, plus a sort dropdown offered only on the first tab. The
 * station bean comes from the intent extra that start sets; without it the screen shows an error
 * toast and finishes. An activity-scoped ViewModel supplies the per-tab counts shown in the tab
 * strip and receives the chosen sort type through setProgress. Each lifecycle callback wraps its
 * super call in the lifecycle manager's begin and end hooks.
 */
package com.dalveren.spx.transport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.dropdown.DateDropdownItem;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.databinding.LhActivityCheckListBinding;
import com.dalveren.spx.transport.model.StationSortTypeModel;
import com.dalveren.spx.transport.ui.fragment.LineHaulCheckStationFragment;
import com.dalveren.spx.transport.viewmodel.LineHaulTripLoadingCheckListViewModel;

import java.util.ArrayList;

public class LineHaulCheckListActivity extends BaseViewBindingActivity<LhActivityCheckListBinding> {
    /**
     * onCreate reads the bean back with getSerializableExtra under this same key, so both sides
     * must change together.
     */
    public static void start(Context context, TripStationInfoBean bean) {
        Intent intent = new Intent(context, LineHaulCheckListActivity.class);
        intent.putExtra("key_trip_station_info_bean", bean);
        context.startActivity(intent);
    }

    /**
     * Type of the last applied sort option; it starts at 0, so picking an option of type 0 first
     * does not trigger setProgress.
     */
    public int selectedType = 0;

    public LineHaulTripLoadingCheckListViewModel viewModel;

    /**
     * Titles in page order; the tab strip also receives them together with the counts, so their
     * order must match the count list built in observeTabCounts.
     */
    public String[] tabTitles;

    public TripStationInfoBean tripStationInfo;

    public DropdownController2 dropdownMenu;

    public StationSortTypeModel sortTypeModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        tripStationInfo =
                (TripStationInfoBean)
                        getIntent().getSerializableExtra("key_trip_station_info_bean");
        // On a missing bean createEnd is still called before returning, so the createBegin above
        // keeps a matching end.
        if (tripStationInfo == null) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // Obtained through this activity's provider, so the same instance survives configuration
        // changes and is the one observeTabCounts watches.
        viewModel =
                new ViewModelProvider(
                        this,
                        ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                        .get(LineHaulTripLoadingCheckListViewModel.class);

        final String station = getString(StringResourceIds.lh_station_list);
        final String to = getString(StringResourceIds.lh_to_list);

        tabTitles = new String[]{station, to};
        getBinding().viewPager.setAdapter(
                new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return tabTitles.length;
                    }

                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        // Positions 0 and 1 map to the two titles in order; both pages use the
                        // same fragment and differ only by the index argument.
                        if (position == 0) {
                            return LineHaulCheckStationFragment.newInstance(tripStationInfo, 0);
                        } else if (position == 1) {
                            return LineHaulCheckStationFragment.newInstance(tripStationInfo, 1);
                        } else {
                            // Unreachable while getCount returns two; a longer tabTitles array
                            // without a matching branch would throw here.
                            throw new IllegalArgumentException("fragment初始化失败...");
                        }
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return tabTitles[position];
                    }

                    @Override
                    public int getItemPosition(@NonNull Object object) {
                        // POSITION_NONE makes the pager treat every page as changed after
                        // notifyDataSetChanged, so it rebuilds the fragments instead of reusing
                        // the old ones.
                        return POSITION_NONE;
                    }
                });
        // A limit of 2 keeps both pages alive, so swiping between them does not rebuild either
        // fragment.
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().tabLayout.setViewPager(getBinding().viewPager, tabTitles);
        getBinding().viewPager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Sorting is only offered on the first page; moving to another page closes
                        // the open dropdown and hides the sort bar. dropdownMenu is set by
                        // initSortDropdown, which onCreate calls before any page change can arrive
                        // here.
                        if (position == 0) {
                            getBinding().containerSort.setVisibility(View.VISIBLE);
                        } else {
                            //滑动的时候关闭下拉框
                            dropdownMenu.close(true);
                            getBinding().containerSort.setVisibility(View.GONE);
                        }
                    }
                });
        observeTabCounts();
        initSortDropdown();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void observeTabCounts() {
        viewModel
                .getProgressPair()
                .observe(
                        this,
                        progress -> {
                            // This local list of counts shadows the tabTitles field: the field
                            // supplies the titles and the list the counts, e.g. a pair of 3 and 5
                            // puts 3 on the first tab and 5 on the second.
                            ArrayList<String> tabTitles = new ArrayList<>();
                            tabTitles.add(String.valueOf(progress.first));
                            tabTitles.add(String.valueOf(progress.second));
                            getBinding().tabLayout.setTabCounts(this.tabTitles, tabTitles);
                        });
    }

    public final void initSortDropdown() {
        sortTypeModel = new StationSortTypeModel(this);

        DropdownController2.Builder builder = DropdownController2.builder();
        builder.setMaskView(getBinding().maskView);
        builder.addItem(
                new DateDropdownItem(getBinding().cbSortType, getBinding().bgSortType),
                new DropdownAnchor(getBinding().rvSortType));
        // The check box with its background is the trigger, the sort list is the anchored content
        // that opens and closes, and the mask view lies behind it while open.
        dropdownMenu = builder.build();

        // Index 0 starts checked.
        final SingleChoiceAdapter<ConfigType> adapter = new SingleConfigAdapter(11,
                StationSortTypeModel.getSortTypes(this), 0);
        adapter.setOnCheckedChangeListener(
                (data, position) -> {
                    // The label and dropdown update on every pick, even a repeated one, but the
                    // ViewModel is told only when the type differs from selectedType, e.g. picking
                    // type 2 twice calls setProgress once.
                    if (data != null) {
                        sortTypeModel.setSortType(data);
                        updateSortLabel(sortTypeModel, position);
                        dropdownMenu.close(true);

                        final int newType = data.getType();
                        if (newType == selectedType) {
                            return;
                        }
                        selectedType = newType;
                        viewModel.setProgress(selectedType);
                    }
                });

        getBinding().rvSortType.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvSortType.setAdapter(adapter);
    }

    public final void updateSortLabel(StationSortTypeModel model, int position) {
        getBinding().cbSortType.setText(model.getSortType().getName());
        Drawable drawable = ContextCompat.getDrawable(this, DrawableRes2.bg_sort);

        // Position 0 keeps the neutral text color and plain background; any other position
        // switches the text, the arrow tint and the background to the highlight colors and pink
        // background.
        if (position == 0) {
            int color = ContextCompat.getColor(this, ColorRes2.text_color_performance_b);
            getBinding().cbSortType.setTextColor(color);
            drawable.setTint(color);
            getBinding().bgSortType.setBackgroundResource(DrawableRes2.base_bg_new_radio_unchecked);
        } else {
            int color = ContextCompat.getColor(this, ColorRes2.incentive_color_3);
            getBinding().cbSortType.setTextColor(color);
            drawable.setTint(color);
            getBinding().bgSortType.setBackgroundResource(DrawableRes2.base_bg_new_radio_unchecked_pink);
        }

        // The tinted drawable goes at the right end of the label at its own intrinsic size.
        getBinding().cbSortType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public void onRestart() {
        // Like onCreate, each override puts a begin hook before its super call and the matching
        // end hook after it, so every begin is paired with its end around the framework work.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
