/*
 * Hosts the delivery home screen: a set of express-list tabs in a ViewPager, with live counts on
 * each tab, the scan button, first-run guides and app-wide push handlers. Each tab has an int type
 * code: 0 to-do, 1 delivered, 2 retrieved, 3 on hold, 4 handover, 5 transfer. buildTabTitles fills
 * tabTitles, tabTypes and tabNames as lists in the same order, createTabFragments builds one
 * fragment per type in that order, and initTabAndView wires them to a new adapter. Counts arrive
 * later through EventBus events and feeder LiveData and are written into tabNames by tab index.
 * Listeners, receivers and push dispatchers registered in onCreate are released in onDestroy under
 * the same keys.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.issue.PushBuyerInfo;
import com.dalveren.spx.base.bean.push.EmptyPushEntity;
import com.dalveren.spx.base.bean.push.PushIssueTicketInfo;
import com.dalveren.spx.base.bean.push.PushLockerReturnTaskInfo;
import com.dalveren.spx.base.bean.push.PushShopeepayCollectionEntity;
import com.dalveren.spx.base.bean.push.PushTransferTaskEntity;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.WorkFlowUrls;
import com.dalveren.spx.base.event.BooleanEvent;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.event.IntEvent;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.event.issue.IssueToggleEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.model.config.ProofRuleConfigModel;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.ExpressListBaseActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.PushPopupHelper;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.widget.popup.PushPopupManager;
import com.dalveren.spx.delivery.bean.OwnFleetDriverResult;
import com.dalveren.spx.delivery.event.TaskRefreshEvent;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.StyleIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.feeder.list.FeederTabFragment;
import com.dalveren.spx.delivery.feeder.list.FeederTabListViewModel;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.fragment.DeliveredExpressListFragment;
import com.dalveren.spx.delivery.ui.fragment.DeliveryGroupingFragment;
import com.dalveren.spx.delivery.ui.fragment.OnHoldExpressListFragment;
import com.dalveren.spx.delivery.ui.fragment.RetrievedExpressListFragment;
import com.dalveren.spx.delivery.ui.fragment.SgTodoExpressListFragment;
import com.dalveren.spx.delivery.ui.fragment.TodoExpressListFragment;
import com.dalveren.spx.delivery.ui.fragment.sg.AccountGroupDeliveredListFragment;
import com.dalveren.spx.delivery.ui.fragment.sg.AccountGroupOnHoldListFragment;
import com.dalveren.spx.delivery.ui.fragment.sg.AccountGroupRetrievedListFragment;
import com.dalveren.spx.delivery.ui.fragment.transfer.grab.GrabTransferTabFragment;
import com.dalveren.spx.delivery.utils.CollectionResultUtil;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofListener;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.proof.network.UploadSettingHelper;
import com.dalveren.spx.ui.listener.OnPageSelectListener;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(
        path = "/delivery/ExpressListActivity"
)
public class ExpressListActivity extends ExpressListBaseActivity {

    /**
     * Tab type codes in display order; a position in this list is also the index into tabTitles,
     * tabNames and fragments, so all four must be rebuilt together.
     */
    public List<Integer> tabTypes = new ArrayList<>();

    /**
     * Index of the selected tab, kept by the page listener in initTabAndView and compared with the
     * to-do tab index to decide the scan button's visibility.
     */
    public int currentPosition = 0;

    /**
     * Set from CodeToggleEvent code 4 and used only to choose the tracking event name when the
     * scan button is pressed outside grouping mode.
     */
    public boolean isRecommend;

    /**
     * Registered with AppActivityManager in onCreate and removed in onDestroy; the null check
     * there covers a destroy that happens before onCreate reached this assignment.
     */
    public ExpressListActivity.ForegroundListener foregroundListener;

    /**
     * Created by showDataTypeDialog and dismissed in onDestroy if it exists.
     */
    public FluentDialog dataTypeDialog;
    /**
     * Both text views are looked up inside dataTypeDialog, so resetDataTypeIcons and
     * setDataTypeChecked can only run after showDataTypeDialog has assigned them.
     */
    public TextView tvDataTypeWlan;
    public TextView tvDataTypeWlanAndCellular;

    /**
     * Replaced with a new adapter on every initTabAndView call.
     */
    public FragmentStatePagerAdapter pagerAdapter;
    /**
     * Null until observeFeederViewModel assigns it at the end of onCreate; every reader checks for
     * null and falls back to the layout and counts used without feeder tabs.
     */
    public FeederTabListViewModel feederViewModel;

    /**
     * Set whenever createTabFragments builds a type-0 tab; scan visibility, the grouping guide,
     * activity results and dial permission results all reach the to-do list through it.
     */
    public TodoExpressListFragment todoFragment;

    public PushPopupHelper pushHandler = new PushPopupHelper();
    /**
     * Set by CodeToggleEvent code 9 and cleared in onResume after the save toast is shown, so the
     * toast appears once per event.
     */
    public boolean hasPendingRefresh = false;

    public boolean isRecommendActive;

    /**
     * Added to ProofScheduler in onCreate before the scheduler starts, and removed in onDestroy.
     */
    public ProofListener networkListener = new ExpressListProofListener(this);

    @Override
    public void setupStatusBar() {
        // Lays content out under the status bar and makes the bar transparent; the
        // light-status-bar call runs only on API 23 and above.
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.setLightStatusBar(this);
        }
    }

    /**
     * Fragments in the same order as tabTypes; the adapter reads this field on each getItem call,
     * so replacing the list changes what getItem returns.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * True once the retrieved tab should be shown; prefetchRetrieveTabCount sets it when the
     * server reports retrieved items, and initTabAndView writes back its own decision.
     */
    public AtomicBoolean retrieveCountFetched = new AtomicBoolean(false);

    /**
     * Flushes pending collection-result entities each time the app returns to the foreground, for
     * example results that came in by push while the app was in the background.
     */
    public static class ForegroundListener implements AppActivityManager.ForegroundListener {

        /**
         * Weak so that the app-wide listener list does not keep a destroyed activity alive;
         * onForeground skips work once the activity has been collected.
         */
        public WeakReference<Activity> activityRef;

        public ForegroundListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onForeground() {
            if (activityRef.get() == null) {
                return;
            }
            CollectionResultUtil.flushPendingEntities(activityRef.get());
        }

        @Override
        public void onBackground() {
        }
    }

    /**
     * Rebuilds every tab count from an ExpressNumsEntity in tabTypes order. An entry is always
     * added for each type, unknown ones included, so tabNames stays the same length as tabTitles.
     */
    public final void updateTabCounts(ExpressNumsEntity numsEntity) {
        tabNames.clear();

        for (Integer tabType : tabTypes) {
            switch (tabType) {
                case 0:
                    tabNames.add(numsEntity.getTodoNums());
                    break;
                case 1:
                    tabNames.add(numsEntity.getDeliveredNums());
                    break;
                case 2:
                    tabNames.add(numsEntity.getRetrievedNum());
                    break;
                case 3:
                    // When the feeder tabs are on, the on-hold badge adds the feeder on-hold total
                    // to the express count. Example: holds "5" and feeder total 2 give "7". A
                    // non-numeric holds value fails parseInt and falls back to the raw string.
                    if (feederViewModel != null && feederViewModel.isSecondOrThirdTab()) {
                        // Express count + feeder count
                        try {
                            int feederOnHoldTotal = feederViewModel.getOnHoldTotal();
                            int onHoldNum = Integer.parseInt(numsEntity.getHoldNums());
                            tabNames.add(String.valueOf(onHoldNum + feederOnHoldTotal));
                        } catch (Exception e) {
                            Logger2.error("ExpressListActivity", "updateExpressNumbers: ", e);
                            tabNames.add(numsEntity.getHoldNums());
                        }
                    } else {
                        // Express count only
                        tabNames.add(numsEntity.getHoldNums());
                    }
                    break;
                case 4:
                    // The handover badge text comes from the feeder view model rather than the
                    // event; observeFeederViewModel also updates it on its own.
                    tabNames.add(feederViewModel != null ? feederViewModel.getTabBadgeText() : "");
                    break;
                case 5:
                    tabNames.add(numsEntity.getTransferNum());
                    break;
                default:
                    // unknown tab type gets an empty count
                    tabNames.add("");
            }
        }
        mSlideTab.setTitlesWithCounts(tabTitles, tabNames);
    }

    /**
     * Builds the tab layout in temporary lists and assigns the fields only at the end. Example:
     * feeder second-tab mode with the retrieve and transfer tabs gives types [4,3,0,1,2,5]; the
     * default with neither gives [0,1,3].
     */
    public final synchronized void buildTabTitles(boolean includeRetrieveTab) {
        // Build tab title and type
        List<String> tempTabTitles = new ArrayList<>();
        List<Integer> tempTabTypes = new ArrayList<>();

        // In feeder second-tab mode the handover and on-hold tabs move to the front; otherwise
        // to-do leads and on-hold comes last among the express tabs.
        if (feederViewModel != null && feederViewModel.isSecondTab()) {
            // feeder change express tab position
            tempTabTitles.add(getString(DeliveryStringIds.lm_tab_title_handover));
            tempTabTypes.add(4);

            tempTabTitles.add(getString(DeliveryStringIds.lm_title_on_hold));
            tempTabTypes.add(3);

            tempTabTitles.add(getString(DeliveryStringIds.lm_title_todo));
            tempTabTypes.add(0);

            tempTabTitles.add(getString(DeliveryStringIds.lm_title_delivered));
            tempTabTypes.add(1);

            if (includeRetrieveTab) {
                tempTabTitles.add(getString(DeliveryStringIds.locker_retrieved_tab_title));
                tempTabTypes.add(2);
            }
        } else {
            tempTabTitles.add(getString(DeliveryStringIds.lm_title_todo));
            tempTabTypes.add(0);

            if (feederViewModel != null && feederViewModel.isThirdTab()) {
                tempTabTitles.add(getString(DeliveryStringIds.lm_tab_title_handover));
                tempTabTypes.add(4);
            }

            tempTabTitles.add(getString(DeliveryStringIds.lm_title_delivered));
            tempTabTypes.add(1);

            if (includeRetrieveTab) {
                tempTabTitles.add(getString(DeliveryStringIds.locker_retrieved_tab_title));
                tempTabTypes.add(2);
            }

            tempTabTitles.add(getString(DeliveryStringIds.lm_title_on_hold));
            tempTabTypes.add(3);
        }

        // The transfer tab is always appended last, whichever order was chosen above.
        if (hasTransferTab()) {
            tempTabTitles.add(getString(DeliveryStringIds.transfer_tab_title));
            tempTabTypes.add(5);
        }


        tabTitles = tempTabTitles.toArray(new String[0]);
        tabTypes = tempTabTypes;
        // Counts start as empty strings, one per tab, so later writes by index pass the size
        // checks in observeFeederViewModel and updateRetrieveTabCount.
        tabNames = new ArrayList<>(Collections.nCopies(tabTypes.size(), ""));
    }

    /**
     * True only in variant H when the account is an assistant or supports transfer.
     */
    public final boolean hasTransferTab() {
        if (AppEnvironment.isVariantH() && (AccountManager.getInstance().isAssistant() || AccountManager.getInstance().supportsTransfer())) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds tabs, fragments and adapter from scratch and selects the first tab; it is called
     * again whenever the retrieve tab or the feeder flag changes the layout.
     */
    public void initTabAndView() {
        Logger2.info("test initTabAndView");
        boolean includeRetrieveTab = false;
        // Shows the retrieve tab when the account has locker permission as a delivery user, or
        // when an earlier prefetch found retrieved items for an account with no locker permission.
        // Example: with locker permission but not as delivery, the tab is left out even if the
        // flag was true.
        if (AccountManager.getInstance().hasLockerPermissionAsDelivery() || (retrieveCountFetched.get() && !AccountManager.getInstance().hasLockerPermission())) {
            includeRetrieveTab = true;
        }
        // Writes the decision back so the flag matches the tabs actually built, including
        // resetting it to false.
        retrieveCountFetched.set(includeRetrieveTab);
        buildTabTitles(includeRetrieveTab);

        // The titles are captured in a local, so this adapter's count stays fixed even if
        // tabTitles is rebuilt later.
        String[] titles = tabTitles;
        fragments = createTabFragments(includeRetrieveTab);
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // POSITION_NONE makes the ViewPager drop and re-request each page when the data set
            // changes instead of reusing it at the old position.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        // Keeps every tab's fragment alive off screen, so switching tabs does not recreate the
        // lists.
        vpExpress.setOffscreenPageLimit(fragments.size());
        vpExpress.setAdapter(pagerAdapter);

        mSlideTab.setOnPageSelectListener(new OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // The split line is shown on every tab; only the scan button differs, appearing on
                // the to-do tab while it has items.
                currentPosition = position;
                if (position == indexOfTabType(0)) {
                    updateFabScanVisibility(0, todoFragment != null && todoFragment.hasItems());
                    updateSplitLine(2, true);
                } else {
                    updateFabScanVisibility(0, false);
                    updateSplitLine(2, true);
                }
            }
        });

        mSlideTab.setViewPager(vpExpress, tabTitles);
        // Always returns to the first tab after a rebuild, which is the handover tab in feeder
        // second-tab mode.
        mSlideTab.setCurrentTab(0, true);
    }

    /**
     * Must run after buildTabTitles, since it walks the current tabTypes; only type codes 0 to 5
     * produce a fragment.
     */
    public final List<Fragment> createTabFragments(boolean includeRetrieveTab) {
        List<Fragment> tempFragments = new ArrayList<>();
        for (Integer type : tabTypes) {
            switch (type) {
                case 0:
                    // Keeps a direct reference to the new to-do fragment while adding it to the
                    // list.
                    tempFragments.add(todoFragment = createTodoFragment());
                    break;
                case 3:
                    tempFragments.add(createOnHoldFragment());
                    break;
                case 1:
                    tempFragments.add(createDeliveredFragment());
                    break;
                case 2:
                    tempFragments.add(createRetrievedFragment());
                    break;
                case 4:
                    tempFragments.add(FeederTabFragment.newInstance());
                    break;
                case 5:
                    tempFragments.add(GrabTransferTabFragment.newInstance());
                    break;
                default:
            }
        }
        return tempFragments;
    }

    /**
     * Accounts of region type one or two get the grouped fragment; the others get the plain list,
     * whose newInstance argument matches the tab type code (1).
     */
    public final Fragment createDeliveredFragment() {
        if (AccountManager.getInstance().isRegionAccountTypeOneOrTwo()) {
            return AccountGroupDeliveredListFragment.newInstance();
        } else {
            return DeliveredExpressListFragment.newInstance(1);
        }
    }

    public final Fragment createOnHoldFragment() {
        if (AccountManager.getInstance().isRegionAccountTypeOneOrTwo()) {
            return AccountGroupOnHoldListFragment.newInstance();
        } else {
            return OnHoldExpressListFragment.newInstance(3);
        }
    }

    /**
     * The grouped retrieved list is used only in variant H for account type 1; every other case
     * gets the plain list with type code 2.
     */
    public final Fragment createRetrievedFragment() {
        if (AppEnvironment.isVariantH()) {
            if (AccountManager.getInstance().getUserInfo2().getAccountType() == 1) {
                return AccountGroupRetrievedListFragment.newInstance();
            } else {
                return RetrievedExpressListFragment.newInstance(2);
            }
        } else {
            return RetrievedExpressListFragment.newInstance(2);
        }
    }

    public final TodoExpressListFragment createTodoFragment() {
        if (AccountManager.getInstance().isRegionAccountTypeOneOrTwo()) {
            return SgTodoExpressListFragment.newInstance2(0);
        }
        return TodoExpressListFragment.newInstance(0);
    }

    /**
     * Returns the tab position of a type code, or -1 when that tab is not in the current layout.
     */
    public final int indexOfTabType(int todoTabTypeValue) {
        return tabTypes.indexOf(todoTabTypeValue);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ExpressListActivity.class);
    }

    public static void startExpressList(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public String getPageName() {
        return "lm_main_page";
    }

    /**
     * Starts the first-time scan timing in onCreate; markScanTracked stops it, and the
     * offline-mode toggle must give the same answer at both points for the event names to pair.
     */
    public final void trackScanFirstTime() {
        if (FeatureToggles.isOfflineModeAllowed()) {
            BizTracker.startEvent("lm_offline_homepage_scan_first_time");
        } else {
            BizTracker.startEvent("lm_homepage_scan_first_time");
        }
    }

    /**
     * Stops both the first-time and each-time scan timings when the scan button is pressed, using
     * the same offline or online names they were started with.
     */
    public final void markScanTracked() {
        if (FeatureToggles.isOfflineModeAllowed()) {
            BizTracker.stopEvent("lm_offline_homepage_scan_first_time", true);
            BizTracker.stopEvent("lm_offline_homepage_scan_each_time", true);
        } else {
            BizTracker.stopEvent("lm_homepage_scan_first_time", true);
            BizTracker.stopEvent("lm_homepage_scan_each_time", true);
        }
    }

    /**
     * Restarts the each-time scan timing on every onResume.
     */
    public final void trackScanEachTime() {
        if (FeatureToggles.isOfflineModeAllowed()) {
            BizTracker.startEvent("lm_offline_homepage_scan_each_time");
        } else {
            BizTracker.startEvent("lm_homepage_scan_each_time");
        }
    }

    /**
     * Creates the activity-scoped feeder view model and observes it. A true feeder flag rebuilds
     * the tabs, and count changes refresh only the handover badge.
     */
    public final void observeFeederViewModel() {
        feederViewModel = new ViewModelProvider(this).get(FeederTabListViewModel.class);

        feederViewModel.getFeederFlagLiveData().observe(this, enable -> {
            if (enable) {
                initTabAndView();
                // Posts false back so the same true value does not trigger another rebuild when it
                // is delivered again.
                feederViewModel.getFeederFlagLiveData().postValue(false);
            }
        });

        feederViewModel.getCountsLiveData().observe(this, list -> {
            int index = indexOfTabType(4);
            // Skips the update when there is no handover tab or the count list has not been built
            // to match the tabs yet.
            if (index >= 0 && tabNames.size() == tabTypes.size()) {
                tabNames.set(index, feederViewModel.getTabBadgeText());
                mSlideTab.setTitlesWithCounts(tabTitles, tabNames);
            }
        });

        // Runs after both observers are attached so that the flag result is not missed.
        feederViewModel.updateFeederFlag();
    }

    @Override
    public void initViews() {
        mCustomTitle.getTvPortraitDesc().setText(DeliveryStringIds.delivery);

        if (FeatureToggles.isDeliveryOfflineModeEnabled()) {
            showOfflineModeDialog();
        }

        // Shows the cached unread count at once, then asks for a fresh ticket count.
        updateNotificationBadge(NotificationCountManager.getInstance().getUnreadCount());
        NotificationCountManager.getInstance().fetchTicketUnreadCount();

        showWorkFlowGuide();
        // With the region flag on and no delivery locker permission, the tabs wait for the
        // retrieved-count prefetch, which calls initTabAndView when it finishes; all other cases
        // build the tabs at once.
        if (AccountManager.getInstance().isRegionFlagEnabled() && !AccountManager.getInstance().hasLockerPermissionAsDelivery()) {
            prefetchRetrieveTabCount(true);
        } else {
            initTabAndView();
        }
        super.initViews();
    }

    /**
     * Shows the workflow dialog only when its flag is unset and logging is enabled, and marks the
     * flag before showing it. Skip then points a five-second bubble at the portrait icon; Next
     * marks the flow guide and opens the delivery workflow web page.
     */
    public final void showWorkFlowGuide() {
        if (!CacheAccess.AppSettings.isLastmileGuideWorkFlow() && AppEnvironment.isLoggingEnabled()) {
            CacheAccess.AppSettings.markLastmileGuideWorkFlow();
            FluentDialog workFlowGuideDialog = new FluentDialog(this, LayoutIds.activity_express_list_lm_work_flow, 0, StyleIds.CustomNoDimDialog)
                    .bindDismissClick(ViewIds.tv_skip, v -> {
                        CacheAccess.AppSettings.markLastmileGuideWorkFlow();
                        GuideBuilder guideBuilder = UserGuide.with(this);
                        guideBuilder.setLabel("label_always_show");
                        guideBuilder.alwaysShow(true);
                        guideBuilder.setStateListener(new ExpressListGuideListener(this));

                        BubbleConfig config = BubbleConfig.newInstance();
                        config.setLayoutRes(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
                        config.setCancelable(true);
                        config.setCancelOnTouchOutside(true);
                        config.setDuration(5000L);
                        config.setOnLayoutInflatedListener((view, bubble) -> {
                            view.findViewById(ViewIds.iv_close).setVisibility(View.GONE);
                            TextView tvMessage = view.findViewById(ViewIds.tv_msg);
                            tvMessage.setText(getString(DeliveryStringIds.text_lm_tour_center_guide));
                        });
                        config.addHighlight(mCustomTitle.getIvPortrait(), new BubbleOffset(0, 2), 0, 8);
                        guideBuilder.addGuidePage(config);
                        guideBuilder.show();
                    })
                    .bindDismissClick(ViewIds.tv_next, v -> {
                        CacheAccess.AppSettings.markLastmileGuideFlow();
                        checkTicketNotification();

                        Bundle bundle = new Bundle();
                        bundle.putString("web_address", WorkFlowUrls.deliveryWorkFlowUrl);
                        bundle.putString("web_business", "spx-driver-guide");
                        Router2.navigate("/web/WebActivity", bundle);
                    });
            workFlowGuideDialog.setCancelable(false);
            workFlowGuideDialog.setCanceledOnTouchOutside(false);
            workFlowGuideDialog.show();
        } else {
            // 延迟后展示引导layout
            mCustomTitle.postDelayed(() -> {
                if (todoFragment == null) {
                    return;
                }
                todoFragment.showGroupingGuide();
            }, 50);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_scan) {
            // Stops the scan timings before the scanner opens, so the measured interval ends at
            // the button press.
            markScanTracked();

            boolean isGroupingMode = PreferenceUtils.getBoolean(AppContextHolder.getContext(), "key_grouping_visual");
            ScanActivity.startScanForResult(this, null, isGroupingMode ? "todo_group_visual" : null);
            // Event name precedence: grouping mode first, then recommend mode, then normal.
            TrackingUtils.logEvent(isGroupingMode ? "btn_lm_todo_list_group_scan" : (isRecommend ? "btn_lm_todo_list_recommend_scan" : "btn_lm_todo_list_normal_scan"));
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle begin and end marks wrap the whole of onCreate, including super.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        trackScanFirstTime();

        // Expired proof records are cleaned before the scheduler starts, so the scheduler does not
        // pick them up.
        ProofDataHelper.cleanExpiredRecords();
        ProofScheduler.getInstance().addListener(networkListener);
        ProofScheduler.getInstance().initAndStart();

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(networkChangeReceiver, filter);

        PushPopupManager.getInstance().register(getApplication());

        // Delayed by 500 ms; showDataTypeDialog checks again whether the activity is finishing,
        // since it may run after the activity has closed.
        if (!UploadSettingHelper.hasSetUploadDataType(this)) {
            mSlideTab.postDelayed(() -> showDataTypeDialog(getApplicationContext()), 500);
        }

        // register push dispatcher
        PushDispatchManager.getInstance().registerDispatcher("lm_message_template_updated", new PushDispatchManager.PushDispatcher<EmptyPushEntity>() {
            @Override
            public boolean onDispatch(@Nullable EmptyPushEntity model) {
                ConfigManager.getInstance().getContactConfigModelPickupTag().fetch().subscribe();
                return true;
            }
        });

        /**
         * Buyer info push
         */
        PushDispatchManager.getInstance().registerDispatcher("buyer_info_update", new PushDispatchManager.PushDispatcher<PushBuyerInfo>() {
            @Override
            public boolean onDispatch(@Nullable PushBuyerInfo entity) {
                if (entity != null) {
                    pushHandler.showBuyerPushPopup(ExpressListActivity.this, entity);
                }
                return true;
            }
        });

        /**
         * Issue ticket status changed push
         */
        PushDispatchManager.getInstance().registerDispatcher("issue_ticket_status_changed", new PushDispatchManager.PushDispatcher<PushIssueTicketInfo>() {
            @Override
            public boolean onDispatch(@Nullable PushIssueTicketInfo entity) {
                // Only tickets for which isLmDriver(1) holds refresh the unread count and show a
                // popup; other entities make the dispatcher return false, while every other
                // dispatcher here returns true.
                if (entity != null && entity.isLmDriver(1)) {
                    NotificationCountManager.getInstance().fetchTicketUnreadCount();
                    pushHandler.showIssueTicketPopup(ExpressListActivity.this, entity);
                    return true;
                }
                return false;
            }
        });

        /**
         * Delivery transfer
         */
        PushDispatchManager.getInstance().registerDispatcher("delivery_transfer", new PushDispatchManager.PushDispatcher<PushTransferTaskEntity>() {

            @Override
            public boolean onDispatch(@Nullable PushTransferTaskEntity model) {
                if (model != null) {
                    TransferOrderUtils.showTransferPush(ExpressListActivity.this, model);
                }
                return true;
            }
        });


        PushDispatchManager.getInstance().registerDispatcher("shopee_payment_collection_result", new PushDispatchManager.PushDispatcher<PushShopeepayCollectionEntity>() {

            @Override
            public boolean onDispatch(@Nullable PushShopeepayCollectionEntity model) {
                // Collection results without a trade number are ignored.
                if (model != null && !TextUtils.isEmpty(model.getOutTradeNo())) {
                    CollectionResultUtil.handlePushEntity(ExpressListActivity.this, model);
                }
                return true;
            }
        });

        PushDispatchManager.getInstance().registerDispatcher("delivery_locker_return_task_assigned", new PushDispatchManager.PushDispatcher<PushLockerReturnTaskInfo>() {
            @Override
            public boolean onDispatch(@Nullable PushLockerReturnTaskInfo entity) {
                if (entity != null) {
                    LegacyLogUtils.logVerbose("handlePushEntity PushLockerReturnTaskInfo : " + entity.toString());
                    if (entity != null) {
                        pushHandler.showLockerReturnPopup(ExpressListActivity.this, entity);
                    }
                }
                return true;
            }
        });


        foregroundListener = new ForegroundListener(this);
        AppActivityManager.INSTANCE.addListener(foregroundListener);

        // Clears any stored order status each time this screen is created.
        PreferenceUtils.putValue(this, "order_status", null);

        if (FeatureToggles.isBoundaryFeatureEnabled()) {
            NetworkServices.getInstance().getDeliveryService()
                    .checkOwnFleetDriver(AccountManager.getInstance().getUidString())
                    .subscribeOn(Schedulers.io())
                    .as(autoDispose())
                    .subscribe(new Consumer<Result<OwnFleetDriverResult>>() {
                        @Override
                        public void accept(Result<OwnFleetDriverResult> result) throws Exception {
                            // Stores 2 for an own-fleet driver and 1 otherwise, and only when the
                            // response is a strict success; on any other result the stored type is
                            // left unchanged.
                            if (result.isStrictSuccess()) {
                                CacheAccess.AppSettings.setOwnFleetDriverType(result.data.isOwnFleetDriver()
                                        ? 2 : 1);
                            }
                        }
                    });
        }

        // Runs last, after the push and network setup, so feederViewModel stays null for any
        // earlier code in onCreate.
        observeFeederViewModel();

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    @SuppressLint("AutoDispose")
    public void refreshConfigs(boolean forceRefresh) {
        super.refreshConfigs(forceRefresh);

        // A forced refresh also loads the delivery config with argument 4 before the usual fetch.
        if (forceRefresh) {
            ConfigManager.getInstance()
                    .getDeliveryConfigModel()
                    .load(4).subscribe();
        }

        ConfigManager.getInstance()
                .getDeliveryConfigModel()
                .fetch().subscribe();

        ConfigManager.getInstance()
                .getOnHoldReasons0()
                .subscribe();
        ConfigManager.getInstance()
                .getOnHoldReasons(7)
                .subscribe();

        ConfigManager.getInstance()
                .getOnHoldModel0()
                .fetch().subscribe();
        ConfigManager.getInstance()
                .getContactConfigModel()
                .fetch().subscribe();

        // The extra on-hold model is fetched only in debug builds.
        if (AppEnvironment.isDebugBuild()) {
            ConfigManager.getInstance()
                    .getOnHoldModel20()
                    .fetch().subscribe();
        }
    }

    @Nullable
    @Override
    public int[] getProofTypes() {
        // Debug builds add two proof types whose first code is 3 to the two used in release
        // builds.
        if (AppEnvironment.isDebugBuild()) {
            return new int[]{
                    ProofRuleConfigModel.combineTypes(1, 3),
                    ProofRuleConfigModel.combineTypes(1, 6),
                    ProofRuleConfigModel.combineTypes(3, 3),
                    ProofRuleConfigModel.combineTypes(3, 6)
            };
        }

        return new int[]{
                ProofRuleConfigModel.combineTypes(1, 3),
                ProofRuleConfigModel.combineTypes(1, 6)
        };
    }

    /**
     * The type argument is not used; the drawer red point follows only whether the count is
     * positive, and only when the red point view exists.
     */
    public void updatePhotoManageBadge(int type, int count) {
        if (mCustomTitle.getIvDrawerRedPoint() != null) {
            setDrawerRedPoint("upload_photo_manage", count > 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("key_todo_grouping_refresh", false)) {
            // getChildFragmentManager throws if the fragment is not attached, which is why isAdded
            // is checked first.
            if (todoFragment != null && todoFragment.isAdded() && todoFragment.getChildFragmentManager() != null) {
                DeliveryGroupingFragment fragment = (DeliveryGroupingFragment) todoFragment.getChildFragmentManager().findFragmentById(ViewIds.grouping_fragment);
                if (fragment != null) {
                    fragment.requestGroupList(true, true);
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // The checks are not chained with else, so an event that is an instance of several of
        // these types is handled by each matching branch.
        if (event instanceof ExpressNumsEntity) {
            ExpressNumsEntity numsEntity = (ExpressNumsEntity) event;
            updateDriverTodoItem(numsEntity.getTodoNums());
            updateTabCounts(numsEntity);
        }
        if (event instanceof IntPairEvent) {
            // Event code 4 switches to the tab whose type code is in arg; nothing happens if that
            // tab is not in the current layout.
            if (((IntPairEvent) event).getEvent() == 4) {
                int typePosition = indexOfTabType(((IntPairEvent) event).getArg());
                if (typePosition != -1) {
                    mSlideTab.setCurrentTab(typePosition, true);
                }
            }
        }
        if (event instanceof IntEvent) {
            updateNotificationBadge(event.getArg());
        }
        if (event instanceof IssueToggleEvent) {
            setDrawerRedPoint("notification_event", ((IssueToggleEvent) event).isEnabled());
        }
        if (event instanceof BooleanEvent) {
            setDrawerRedPoint("covid", false);
        }
        if (event instanceof CodeToggleEvent) {
            switch (event.getEvent()) {
                case 4:
                    isRecommend = ((CodeToggleEvent) event).getState();
                    break;
                case 8:
                    // Code 8 prefetches the retrieved count at most until it is found, and only
                    // for accounts without locker permission.
                    if (!AccountManager.getInstance().hasLockerPermission() && !retrieveCountFetched.get()) {
                        prefetchRetrieveTabCount(false);
                    }
                    break;
                case 9:
                    hasPendingRefresh = true;
                    break;
                default:
                    // no-op
            }
            // Every toggle event is also passed on; the scan button reacts only to code 0 and the
            // split line only to code 2.
            updateFabScanVisibility(event.getEvent(), ((CodeToggleEvent) event).getState());
            updateSplitLine(event.getEvent(), ((CodeToggleEvent) event).getState());
        }
        if (event instanceof TaskRefreshEvent) {
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
    }

    @Override
    public void onMenuClick(View view, String tag) {
        super.onMenuClick(view, tag);
        switch (tag) {
            case "menu_search":
                openSearch();
                break;
            default:
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    public void updateFabScanVisibility(int opType, boolean visible) {
        // Only opType 0 changes the button. It is hidden when not visible and grouping mode is
        // off; otherwise it shows only on the to-do tab. Example: grouping on, to-do empty,
        // delivered tab selected gives GONE.
        if (opType == 0 && mFabScan != null) {
            boolean isGroupingMode = PreferenceUtils.getBoolean(AppContextHolder.getContext(), "key_grouping_visual");
            if (!visible && !isGroupingMode) {
                mFabScan.setVisibility(View.GONE);
            } else {
                int scanVisibility = currentPosition == indexOfTabType(0) ? View.VISIBLE : View.GONE;
                mFabScan.setVisibility(scanVisibility);
            }
        }
    }

    public final void updateSplitLine(int type, boolean visible) {
        // Only type 2 controls the split line.
        if (type == 2) {
            if (mSplitLine != null) {
                mSplitLine.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        trackScanEachTime();
        NotificationCountManager.getInstance().requestRefresh();
        // Shows the scan-record-saved toast once after a code-9 toggle event, then clears the
        // flag.
        if (hasPendingRefresh) {
            ToastUtils.showLongToast(DeliveryStringIds.scan_record_save);
            hasPendingRefresh = false;
        }
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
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
    public void onDestroy() {
        // Releases in turn each registration made in onCreate: proof listener, connectivity
        // receiver, foreground listener, popup manager and all six push dispatchers.
        super.onDestroy();
        ProofScheduler.getInstance().removeListener(networkListener);
        unregisterReceiver(networkChangeReceiver);
        LastMileRepository.getInstance().clearCache();
        if (null != foregroundListener) {
            AppActivityManager.INSTANCE.removeListener(foregroundListener);
        }
        PushPopupManager.getInstance().unregister(getApplication());

        // unregister push dispatchers
        PushDispatchManager.getInstance()
                .unregisterDispatcher("lm_message_template_updated");

        PushDispatchManager.getInstance()
                .unregisterDispatcher("buyer_info_update");

        PushDispatchManager.getInstance()
                .unregisterDispatcher("issue_ticket_status_changed");

        PushDispatchManager.getInstance()
                .unregisterDispatcher("delivery_transfer");

        PushDispatchManager.getInstance()
                .unregisterDispatcher("delivery_locker_return_task_assigned");

        PushDispatchManager.getInstance()
                .unregisterDispatcher("shopee_payment_collection_result");

        if (dataTypeDialog != null) {
            dataTypeDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant result of 0 is PERMISSION_GRANTED; request 4099 retries dialing through the
        // to-do adapter.
        if (grantResults.length > 0 && grantResults[0] == 0
                && requestCode == 4099) {
            if (todoFragment != null && todoFragment.getAdapter() != null) {
                todoFragment.getAdapter().dialOrRequestPermission(this);
            }
        }
    }

    public final void resetDataTypeIcons() {
        // setCompoundDrawables uses the bounds already set on the drawable, so they are set to its
        // minimum size first; one drawable instance serves both rows.
        Drawable drawable = getDrawable(DrawableRes2.ic_data_type_unchecked);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDataTypeWlan.setCompoundDrawables(drawable, null, null, null);
        tvDataTypeWlanAndCellular.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 1 checks the WLAN row and 2 the WLAN-and-cellular row; any other value changes nothing.
     * These UI codes differ from the stored values 0 and 1.
     */
    public final void setDataTypeChecked(int dataTypeWlanAndCellular) {
        Drawable drawable = getDrawable(DrawableRes2.ic_data_type_checked);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (dataTypeWlanAndCellular == 1) {
            tvDataTypeWlan.setCompoundDrawables(drawable, null, null, null);
        } else if (dataTypeWlanAndCellular == 2) {
            tvDataTypeWlanAndCellular.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Requests one page of ten retrieved items only to read the total. On the first call a loading
     * view is shown, and the tabs are built in doFinally whether the request succeeds or fails.
     */
    public final void prefetchRetrieveTabCount(boolean isFirst) {
        setLoadingVisible(isFirst);
        NetworkServices.getInstance().getDeliveryService()
                .getRetrievedList(1, 10, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after the subscriber's handlers, so a flag set there is
                    // already visible when initTabAndView decides on the retrieve tab.
                    if (isFirst) {
                        setLoadingVisible(false);
                        initTabAndView();
                    }
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // Example: a later call returning total 3 sets the flag, then
                        // updateRetrieveTabCount(3) rebuilds the tabs and shows "3" on the
                        // retrieved tab. On the first call only the flag is set, and the rebuild
                        // happens in doFinally.
                        if (result.data.getTotal() > 0 && !retrieveCountFetched.get()) {
                            retrieveCountFetched.set(true);
                            if (!isFirst) {
                                updateRetrieveTabCount(result.data.getTotal());
                            }
                        }
                    }
                }, throwable -> {
                    LegacyLogUtils.logError("preFetchRetrieveTabCount error:", throwable);
                });
    }

    /**
     * The rebuild resets every count to an empty string, so only the retrieved badge holds a value
     * until the next counts event; the to-do list is then reloaded.
     */
    public final void updateRetrieveTabCount(int total) {
        initTabAndView();

        int typePosition = indexOfTabType(2);
        if (typePosition >= 0 && tabNames.size() == tabTypes.size()) {
            tabNames.set(typePosition, String.valueOf(total));
            mSlideTab.setTitlesWithCounts(tabTitles, tabNames);
        }
        if (todoFragment != null) {
            todoFragment.loadPage(false);
        }
    }

    public final void openSearch() {
        SearchActivity.start(this);
        trackEvent("search");
    }

    /**
     * The guard matters because this runs 500 ms after onCreate. -1 means no choice yet, and
     * confirming with no choice saves nothing and does not start uploads.
     */
    public final void showDataTypeDialog(Context context) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AtomicInteger selectedDataType = new AtomicInteger(-1);
        dataTypeDialog = new FluentDialog(this, LayoutIds.dialog_set_upload_data_type)
                .bindClickConfigurable(ViewIds.rl_data_type_wlan, v -> {
                    resetDataTypeIcons();
                    setDataTypeChecked(1);
                    // The stored value is 0 for WLAN only and 1 for WLAN and cellular.
                    selectedDataType.set(0);
                }, false)
                .bindClickConfigurable(ViewIds.rl_data_type_wlan_and_cellular, v -> {
                    resetDataTypeIcons();
                    setDataTypeChecked(2);
                    selectedDataType.set(1);
                }, false)
                .bindDismissClick(ViewIds.tv_confirm, v -> {
                    if (selectedDataType.get() != -1) {
                        UploadSettingHelper.setUploadDataType(context, selectedDataType.get());
                        ProofScheduler.getInstance().start(StartType.MANUAL);
                    }
                });

        tvDataTypeWlan = dataTypeDialog.findViewById(ViewIds.tv_data_type_wlan);
        tvDataTypeWlanAndCellular = dataTypeDialog.findViewById(ViewIds.tv_data_type_wlan_and_cellular);

        dataTypeDialog.show();
        // The dialog is marked as shown as soon as it opens, so onCreate will not offer it again
        // even if it is closed without a choice.
        UploadSettingHelper.setHasSetUploadDataType(context, true);
    }
}
