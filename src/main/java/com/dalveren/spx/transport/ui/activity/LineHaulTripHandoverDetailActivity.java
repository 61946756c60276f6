/*
 * Shows a trip station's handover details as two pager tabs, unloaded and loaded. Each tab is a
 * LineHaulTripHandoverToFragment built for the same station with a different type value. The
 * station comes from the launch extra, and without it the screen shows an error and closes. The
 * tab count badges come from the shared view model's station LiveData, observed in onCreate before
 * the pager is set up.
 */
package com.dalveren.spx.transport.ui.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.databinding.LhActivityHandoverDetailBinding;
import com.dalveren.spx.transport.ui.fragment.LineHaulTripHandoverToFragment;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.viewmodel.LineHaulTripScanSharedViewModel;

import java.util.ArrayList;

public class LineHaulTripHandoverDetailActivity extends BaseViewBindingActivity<LhActivityHandoverDetailBinding> {

    private static final String KEY_TRIP_STATION_INFO_BEAN = "key_trip_station_info_bean";

    public static void launch(@NonNull Context context, @NonNull TripStationInfoBean tripStationInfo) {
        Intent intent = new Intent(context, LineHaulTripHandoverDetailActivity.class);
        intent.putExtra(KEY_TRIP_STATION_INFO_BEAN, tripStationInfo);
        context.startActivity(intent);
    }

    /**
     * Tab order is fixed: index 0 is unloaded and index 1 is loaded. The adapter, the pager and
     * the badge counts all rely on this order.
     */
    public String[] tabTitles;

    public LineHaulTripScanSharedViewModel scanViewModel;
    public TripStationInfoBean tripStationInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        tripStationInfo = (TripStationInfoBean) getIntent().getSerializableExtra(KEY_TRIP_STATION_INFO_BEAN);
        if (tripStationInfo == null) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        Application application = getApplication();
        ViewModelProvider.AndroidViewModelFactory androidViewModelFactory = ViewModelProvider.AndroidViewModelFactory
                .getInstance(application);
        scanViewModel = new ViewModelProvider(this, androidViewModelFactory)
                .get(LineHaulTripScanSharedViewModel.class);
        // Registering the observer before setupViewPager is safe, because LiveData delivers values
        // only once the activity is started, after onCreate has filled tabTitles.
        observeStationInfo();
        setupViewPager();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void setupViewPager() {
        tabTitles = new String[]{
                getString(StringResourceIds.lh_trip_unloaded),
                getString(StringResourceIds.lh_trip_loaded)
        };

        getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        // Position 0 builds the fragment with type 1, and position 1 with type 2.
                        // Any other position throws, which cannot happen while getCount returns 2.
                        return LineHaulTripHandoverToFragment.newInstance(tripStationInfo, 1);
                    case 1:
                        return LineHaulTripHandoverToFragment.newInstance(tripStationInfo, 2);
                    default:
                        throw new IllegalArgumentException("当前位置是不是忘记初始化了？");
                }
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            // Returning POSITION_NONE makes the pager drop and rebuild every page whenever the
            // adapter is notified of a change.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        // 预加载
        getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
        // 装车站点进来时显示 已装，其余显示 已卸
        getBinding().viewPager.setCurrentItem(TripStationUtils.isOriginPosition(tripStationInfo.getPositionType()) ? 1 : 0);
        // The tab strip is bound with the same titles array, so its labels match the pager pages.
        getBinding().tabLayout.setViewPager(getBinding().viewPager, tabTitles);
    }

    public final void observeStationInfo() {
        // The lambda parameter shadows the field, so the counts come from the observed station
        // value, not from the launch bean.
        scanViewModel.getStation().observe(this, tripStationInfo -> {
            ArrayList<String> counts = new ArrayList<>();
            // Counts are added in tabTitles order, unloaded then loaded, so each badge lands on
            // the matching tab.
            counts.add(tripStationInfo.getUnloadedTabQuantity());
            counts.add(tripStationInfo.getLoadedTabQuantity());
            getBinding().tabLayout.setTabCounts(tabTitles, counts);
        });
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
