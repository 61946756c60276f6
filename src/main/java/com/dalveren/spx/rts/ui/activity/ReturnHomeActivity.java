/*
 * Hosts a three-tab screen of return orders (to do, returned, on hold), each tab a
 * GeneralReturnOrderFragment built with codes 1, 2 and 3. The starting tab comes from the
 * "tab_index" extra, read in onCreate and again in onNewIntent, and must pass isValidTabIndex.
 * Event-bus messages update the tab counts, the notification badge, the scan button and the drawer
 * red dots. onCreate registers a proof listener with ProofScheduler and a connectivity receiver,
 * and onDestroy releases both.
 */
package com.dalveren.spx.rts.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.event.BooleanEvent;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.event.IntEvent;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.model.config.ProofRuleConfigModel;
import com.dalveren.spx.base.ui.activity.ExpressListBaseActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.proof.ProofListener;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.rts.ui.fragment.GeneralReturnOrderFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnHomeActivity extends ExpressListBaseActivity {

    /**
     * 当前选中的 Tab
     */
    public int currentTab = 0;
    /**
     * Last page index reported by the tab's page-select listener, used to decide if the scan
     * button may show.
     */
    public int selectedPage = 0;

    /**
     * Set only when the adapter builds page 0 and stays null until then, so every use checks for
     * null first.
     */
    public GeneralReturnOrderFragment returnOrderFragment;

    /**
     * Added to the ProofScheduler singleton in onCreate and removed in onDestroy.
     */
    public ProofListener stateListener =
            new ReturnHomeProofListener(this);

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ReturnHomeActivity.class);
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Out-of-range indexes are not rejected here; the receiving side drops them through
     * isValidTabIndex.
     */
    public static void startWithTab(Context context, @IntRange(from = 0, to = 2) int tabIndex) {
        Intent intent = createIntent(context);
        intent.putExtra("tab_index", tabIndex);
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        // Lets content draw under the now transparent status bar; the light status bar is only
        // requested from API 23 (M) upward.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.setLightStatusBar(this);
        }
    }

    public void updatePhotoManageRedDot(int totalNums, int todoNums) {
        if (mCustomTitle.getIvDrawerRedPoint() != null) {
            setDrawerRedPoint("upload_photo_manage", todoNums > 0);
        }
    }

    /**
     * Only index 0 maps to a button (the scan FAB); other indexes are ignored.
     */
    @SuppressLint("RestrictedApi")
    public void setScanButtonVisible(int index, boolean visible) {
        if (index == 0) {
            if (mFabScan != null) {
                mFabScan.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * List order must match tabTitles: to do, returned, on hold. The list is refilled on each call
     * and nothing happens while tabNames is null.
     */
    public final void updateTabCounts(String todoNums, String deliveredNums, String holdNums) {
        if (tabNames != null) {
            tabNames.clear();
            tabNames.add(todoNums);
            tabNames.add(deliveredNums);
            tabNames.add(holdNums);
            mSlideTab.setTabCounts(tabTitles, tabNames);
        }
    }

    @Override
    public void onMenuClick(View view, String menuKey) {
        super.onMenuClick(view, menuKey);
        switch (menuKey) {
            case "menu_search":
                SearchReturnOrderActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Two combined proof types that the base class uses for this screen.
     */
    @Nullable
    @Override
    public int[] getProofTypes() {
        return new int[]{
                ProofRuleConfigModel.combineTypes(3, 3),
                ProofRuleConfigModel.combineTypes(3, 6),
        };
    }

    @Override
    public void refreshConfigs(boolean isRefresh) {
        super.refreshConfigs(isRefresh);
        // Runs after the base refresh, with a bare subscribe() and no result handler.
        ConfigManager.getInstance().getOnHoldModel8().fetch(4).subscribe();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_scan) {
            ReturnScanActivity.start(this);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The listener is added before initAndStart so it is in place when the scheduler starts.
        ProofScheduler.getInstance().addListener(stateListener);
        ProofScheduler.getInstance().initAndStart();
        // Paired with unregisterReceiver in onDestroy; skipping either side leaks or crashes the
        // receiver.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        
        // 读取传入的 tab_index
        int tabIndexFromIntent = getIntent().getIntExtra("tab_index", 0);
        if (isValidTabIndex(tabIndexFromIntent)) {
            currentTab = tabIndexFromIntent;
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkChangeReceiver);
        ProofScheduler.getInstance().removeListener(stateListener);
    }

    /**
     * The checks are separate ifs, not else-if, so one event can match more than one branch.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof ExpressNumsEntity) {
            ExpressNumsEntity entity = (ExpressNumsEntity) event;
            String todoNums = entity.getTodoNums();
            String deliveredNums = entity.getDeliveredNums();
            String approvingNums = entity.getHoldNums();
            updateDriverTodoItem(todoNums);
            updateTabCounts(todoNums, deliveredNums, approvingNums);
        }
        if (event instanceof IntEvent) {
            updateNotificationBadge(event.getArg());
        }

        if (event instanceof CodeToggleEvent) {
            // The button shows only when the toggle targets index 0, the user is on the first
            // page, and the event state is true.
            if (event.event == 0) {
                setScanButtonVisible(event.event, (selectedPage == 0) && event.state);
            }
        }

        if (event instanceof BooleanEvent) {
            setDrawerRedPoint("covid", false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A default of -1 means an intent without the extra fails validation and keeps the
            // current tab.
            int tabIndex = intent.getIntExtra("tab_index", -1);
            if (isValidTabIndex(tabIndex)) {
                currentTab = tabIndex;
                mSlideTab.setCurrentTab(tabIndex, true);
            }
        }
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        NotificationCountManager.getInstance().requestRefresh();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void initViews() {
        tabTitles = new String[]{
                getString(StringResourceIds.rts_title_todo),
                getString(StringResourceIds.rts_title_returned),
                getString(StringResourceIds.rts_title_on_hold)};

        // 设置ViewPager适配器
        vpExpress.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        returnOrderFragment = GeneralReturnOrderFragment.newInstance(1);
                        return returnOrderFragment;
                    case 1:
                        return GeneralReturnOrderFragment.newInstance(2);
                    case 2:
                        return GeneralReturnOrderFragment.newInstance(3);
                    default:
                        // Unreachable while getCount returns 3, since the pager asks only for
                        // positions 0 to 2.
                        throw new IllegalArgumentException("当前位置是不是忘记初始化了？");
                }
            }

            // POSITION_NONE makes the pager rebuild its pages after a data change, which also
            // reassigns returnOrderFragment.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        });
        // A limit equal to the tab count keeps all three fragments alive while the user switches
        // tabs.
        vpExpress.setOffscreenPageLimit(tabTitles.length);
        mSlideTab.setOnPageSelectListener(index -> {
            selectedPage = index;
            // For example, moving to page 1 hides the button, and returning to page 0 shows it
            // only if the first fragment already has data.
            setScanButtonVisible(0, index == 0 && returnOrderFragment != null && returnOrderFragment.hasAdapterData());
        });
        mSlideTab.setViewPager(vpExpress, tabTitles);
        // Runs after setViewPager so the pager is attached; it applies a tab from onCreate's
        // intent.
        mSlideTab.setCurrentTab(currentTab, true);

        mCustomTitle.getTvPortraitDesc().setText(StringResourceIds.title_return);
        updateNotificationBadge(NotificationCountManager.getInstance().getUnreadCount());

        if (FeatureToggles.isReturnOfflineModeEnabled()) {
            showOfflineModeDialog();
        }
        
        // Called last, once tabTitles and the adapter exist.
        super.initViews();
    }
    
    /**
     * The upper bound 2 matches the three tabs built in initViews.
     */
    public final boolean isValidTabIndex(int tabIndex) {
        return tabIndex >= 0 && tabIndex <= 2;
    }

    @Override
    public void onRestart() {
        // The restart and start hooks wrap the super calls with begin and end markers, the same
        // way onCreate and onResume do.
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
}
