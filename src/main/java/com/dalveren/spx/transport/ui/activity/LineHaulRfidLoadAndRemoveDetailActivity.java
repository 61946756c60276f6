/*
 * Shows the RFID load or remove results for one trip station as two pager tabs, each backed by a
 * LineHaulRfidLoadDetailFragment. launch passes the station bean and the remove flag as extras.
 * onCreate reads them, ends with an error toast when the station is missing, and otherwise gets
 * the view model, starts observing it and builds the pager. The view model's scan result supplies
 * success and fail counts shown beside the tab titles, in tab order. The remove flag picks the
 * screen title and the first tab's title and is passed to both fragments.
 */
package com.dalveren.spx.transport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;
import com.dalveren.spx.transport.databinding.LhActivityRfidLoadAndRemoveDetailBinding;
import com.dalveren.spx.transport.ui.fragment.LineHaulRfidLoadDetailFragment;
import com.dalveren.spx.transport.viewmodel.LineHaulTripLoadingDetailSharedViewModel;

import java.util.ArrayList;

public class LineHaulRfidLoadAndRemoveDetailActivity
        extends BaseViewBindingActivity<LhActivityRfidLoadAndRemoveDetailBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the intent in onCreate; without it the activity finishes before the pager or
     * observer are set up.
     */
    public TripStationInfoBean stationInfo;
    /**
     * Selects the remove wording for the title and first tab, and is handed unchanged to both
     * fragments.
     */
    public boolean isRemove;
    /**
     * Index 0 is the success or removed tab and index 1 the failed tab; getItem, getPageTitle and
     * the subtitle counts all rely on this order.
     */
    public String[] tabTitles;
    /**
     * Scoped to this activity through its ViewModelProvider, so every request for this class made
     * with the activity as owner gets this one instance.
     */
    public LineHaulTripLoadingDetailSharedViewModel viewModel;

    public static void launch(
            Context context, TripStationInfoBean tripStationInfoBean, boolean isRemove) {
        if (PatchProxy.proxy(
                new Object[] {context, tripStationInfoBean, new Byte(isRemove ? (byte) 1 : (byte) 0)},
                null,
                changeQuickRedirect,
                true,
                2742,
                new Class[] {
                    Context.class, TripStationInfoBean.class, boolean.class
                },
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LineHaulRfidLoadAndRemoveDetailActivity.class);
        // These extra keys are repeated as literals in onCreate and must match there exactly.
        intent.putExtra("key_trip_station_info_bean", tripStationInfoBean);
        intent.putExtra("key_is_remove", isRemove);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 2743,
                new Class[] {Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        stationInfo = (TripStationInfoBean) getIntent().getSerializableExtra("key_trip_station_info_bean");
        isRemove = getIntent().getBooleanExtra("key_is_remove", false);

        // createEnd is still called on this early return so it pairs with the createBegin above.
        if (stationInfo == null) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        viewModel =
                new ViewModelProvider(
                        this,
                        ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                        .get(LineHaulTripLoadingDetailSharedViewModel.class);
        Logger2.info(
                "[LineHaulRfidLoadAndRemoveDetailActivity] selected station: "
                        + stationInfo);
        // The observer reads tabTitles, which setupViewPager fills in next; LiveData delivers
        // values only once the activity has started, which is after onCreate has built the pager.
        observeData();
        setupViewPager();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void setupViewPager() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2745,
                new Class[] {}, Void.TYPE).isSupported) {
            return;
        }
        getBinding().commonTitle.setCenterTitle(
                isRemove ? StringResourceIds.lh_remove_extra_to
                        : StringResourceIds.lh_trip_load_detail);
        tabTitles =
                new String[] {
                    getString(
                            isRemove
                                    ? StringResourceIds.lh_removed
                                    : StringResourceIds.success),
                    getString(StringResourceIds.failed)
                };
        // Both pages come from this anonymous adapter, sized by tabTitles.
        getBinding().viewPager.setAdapter(
                new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                    @Override
                    public int getCount() {
                        return tabTitles.length;
                    }

                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        switch (position) {
                            case 0:
                                // The first tab's fragment gets 1 as its third argument and the
                                // second tab's gets 2.
                                return LineHaulRfidLoadDetailFragment
                                        .newInstance(stationInfo, isRemove, 1);
                            case 1:
                                return LineHaulRfidLoadDetailFragment
                                        .newInstance(stationInfo, isRemove, 2);
                            default:
                                // Unreachable while getCount returns 2, as only positions 0 and 1
                                // exist.
                                throw new IllegalArgumentException(
                                        "当前位置是不是忘记初始化了？");
                        }
                    }

                    /** 刷新时总是重新创建页面。 */
                    @Override
                    public int getItemPosition(@NonNull Object object) {
                        // With FragmentStatePagerAdapter, POSITION_NONE makes notifyDataSetChanged
                        // drop every current fragment and build it again.
                        return POSITION_NONE;
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return tabTitles[position];
                    }
                });
        // With two tabs the limit is 2, so the page next to the visible one is kept alive instead
        // of being destroyed and recreated on each swipe.
        getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
        // Binds the tab strip to the pager, using the same titles as getPageTitle.
        getBinding().tabLayout.setViewPager(getBinding().viewPager, tabTitles);
    }

    /**
     * 观察 ViewModel 中的扫描结果，更新各标签的成功/失败数量
     */
    public final void observeData() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2744,
                new Class[] {}, Void.TYPE).isSupported) {
            return;
        }
        viewModel.getRfidScanResult()
                .observe(
                        this,
                        loadingDetailData -> {
                            if (PatchProxy.proxy(
                                    new Object[] {loadingDetailData}, this,
                                    changeQuickRedirect, false, 2746,
                                    new Class[] {
                                        RfidScanPagingRespToInfoBean
                                                .class
                                    }, Void.TYPE).isSupported) {
                                return;
                            }
                            // Success count first and fail count second, matching the order of
                            // tabTitles, so each count appears beside its own tab.
                            ArrayList<String> subtitles = new ArrayList<>();
                            subtitles.add(loadingDetailData.getTotalSuccessQuantity());
                            subtitles.add(loadingDetailData.getTotalFailQuantity());

                            getBinding().tabLayout.setTabCounts(tabTitles, subtitles);
                        });
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2747, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        // The start, restart and resume overrides each wrap super between matching
        // ActivityLifecycleManager begin and end calls.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2748, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2749, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
