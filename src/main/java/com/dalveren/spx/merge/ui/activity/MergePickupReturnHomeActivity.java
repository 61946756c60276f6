/*
 * Hosts the merged pickup-and-return home screen: a four-tab pager of task lists, a title bar with
 * drawer, menus and badges, and the handover actions reachable from its menus. onCreate registers
 * the proof listener, a connectivity receiver and the dock-queue push dispatcher, and onDestroy
 * removes the receiver, the listener and the dispatcher again. initViews builds the title bar and
 * then the pager, so later code such as updateTabCounts and onNewIntent relies on tabLayout being
 * set. Events from the bus update tab counts and red dots, and the saved or intent-supplied
 * tabIndex selects the starting tab.
 */
package com.dalveren.spx.merge.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.push.LhDockNoticeEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.BooleanEvent;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.event.IntEvent;
import com.dalveren.spx.base.event.issue.IssueToggleEvent;
import com.dalveren.spx.base.helper.PickupUnifyTracker;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.manager.PushDispatchManager.PushDispatcher;
import com.dalveren.spx.base.manager.MenuItemFactory;
import com.dalveren.spx.base.model.config.ProofRuleConfigModel;
import com.dalveren.spx.base.provider.IPickupForMergeProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.provider.ITransportProvider;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.utils.FeatureGateUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.merge.DrawableResources;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.merge.StringResources;
import com.dalveren.spx.merge.handover.HandoverTabFragment;
import com.dalveren.spx.merge.model.MergeFilterModel;
import com.dalveren.spx.merge.network.MergeApiManager;
import com.dalveren.spx.merge.ui.fragment.MergeEndedTabFragment;
import com.dalveren.spx.merge.ui.fragment.MergePickupReturnFragment;
import com.dalveren.spx.merge.ui.fragment.PickupCheckableToHandOverFragment;
import com.dalveren.spx.merge.ui.fragment.SeaMergePickupReturnTodoFragment;
import com.dalveren.spx.proof.ProofListener;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.transfer.DialogHelper;
import com.dalveren.spx.transfer.TransferTaskRef;
import com.dalveren.spx.transfer.TransferUtils;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/merge/MergePickupReturnHomeActivity")
public class MergePickupReturnHomeActivity extends ExpressBaseActivity {
    /**
     * Looked up in onCreate and null-checked before every use, so code running before onCreate or
     * with no registered service simply skips transport work.
     */
    public ITransportProvider transportProvider2;

    /**
     * Resolved at field initialisation and used without null checks in getProofTypes,
     * refreshConfigs, onCreate and onDestroy.
     */
    @NonNull
    public IPickupForMergeProvider pickupProvider2 = Router2.getService(IPickupForMergeProvider.class);

    /**
     * Added to the proof scheduler in onCreate and removed in onDestroy; the same instance must be
     * passed to both calls.
     */
    public ProofListener proofListener = new MergePickupReturnProofListener(this);
    public SlidingTabLayout tabLayout;
    public CustomExpandableTitle expandableTitle;
    /**
     * Tab to select; restored from the saved state in onCreate and overwritten by onNewIntent.
     * Values of zero or below select the first tab.
     */
    public int tabIndex;
    /**
     * Last filter pushed through updateFilterModel; stays null until then, and openSearch falls
     * back to the default time range and status lists while it is null.
     */
    public MergeFilterModel filterModel;
    public String[] tabTitles;

    public static void start(Context context) {
        Intent intent = new Intent(context, MergePickupReturnHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        // Lets the layout draw under the status bar and keeps insets stable, so the transparent
        // status bar set next shows the screen's own header behind it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Light status bar icons are only available from API 23, so older devices keep the default
        // icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.setLightStatusBar(this);
        }
    }

    @SuppressLint("AutoDispose")
    public final void requestHandover() {
        // Offline requests stop here, before the loading indicator is shown, so there is no
        // loading state to undo on this path.
        if (!NetworkUtils2.isNetworkAvailable()) {
            ToastUtils.showIconToast(
                DrawableResources.ic_failed_white,
                getString(StringResources.transfer_offline_hint)
            );
            return;
        }

        setLoadingVisible(true);

        // Asks the server to create a transfer task; the request runs on the IO scheduler, the
        // result is handled on the main thread, and autoDispose ends the subscription with the
        // activity.
        MergeApiManager.getInstance().getApiService()
            .createTransferTask()
            .compose(IoMainSchedulers.ioToMainTransformer())
            // 不论结果如何，都需要隐藏 loading
            .doFinally(() -> setLoadingVisible(false))
            .as(autoDispose())
            .subscribe(result -> {
                // error
                if (!result.isStrictSuccess()) {
                    // 进行错误回显
                    String msg = TransferUtils.getErrorMessage(result.retcode);
                    // 错误码转换为 i18n 文案，得到空文案时，没有匹配到错误码。此时如果 api 返回 message，使用 message
                    if (TextUtils.isEmpty(msg) && !TextUtils.isEmpty(result.message)) {
                        ToastUtils.showShortToast(result.message);
                    } else {
                        DialogHelper.showConfirmDialog(this, msg, null).show();
                    }
                } else {
                    // success
                    TransferTaskRef taskRef = result.data;
                    String transferId = taskRef.getTransferTaskId();
                    IPickupForMergeProvider pickupProvider = Router2.getService(IPickupForMergeProvider.class);
                    if (pickupProvider != null) {
                        pickupProvider.showMergeDialog(this, transferId);
                    }
                }
            }, ApiErrorHelper::showThrowable);
    }

    /**
     * Chooses the first tab's fragment from the sea trip-display config, read each time the pager
     * asks for page 0.
     */
    public final Fragment createFirstFragment() {
        if (ConfigManager.getInstance().isSeaDisplayTrip()) {
            return SeaMergePickupReturnTodoFragment.newInstance(1);
        } else {
            return MergePickupReturnFragment.newInstance(1);
        }
    }

    /**
     * Handles queue-notice pushes by showing a dock notice through the transport provider; it
     * returns true even when the entity or provider is null, so the push counts as handled either
     * way.
     */
    public final PushDispatcher<LhDockNoticeEntity> queueNoticeListener = new PushDispatcher<LhDockNoticeEntity>() {
        @Override
        public boolean onDispatch(@Nullable LhDockNoticeEntity entity) {
            if (entity != null && MergePickupReturnHomeActivity.this.transportProvider2 != null) {
                MergePickupReturnHomeActivity.this.transportProvider2.showDockNotice(MergePickupReturnHomeActivity.this, entity);
            }
            return true;
        }
    };

    public final void registerQueueNotice() {
        // 排队提醒消息
        PushDispatchManager.getInstance().registerDispatcher("in_station_queue_inform", queueNoticeListener);
    }

    public final void setupViewPager() {
        tabTitles = new String[]{
            getString(StringResources.rts_title_todo),
            getString(StringResources.pickup_title_to_handover),
            getString(StringResources.status_return_on_hold),
            getString(StringResources.title_pickup_ended)
        };

        CustomViewPager viewPager = findViewById(ResourceIds.vp_merge_pickup_return);
        tabLayout = findViewById(ResourceIds.fixed_tab);
        // Read once while the pager is built, so page 1's fragment type stays fixed for this
        // adapter even if pickup state changes later.
        boolean isPickup = Router2
            .getService(IPickupProvider.class).isPickupRunning();

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        // Each position builds a new fragment; positions 0 to 3 line up with
                        // tabTitles, and any other position throws.
                        return createFirstFragment();
                    case 1:
                        if (isPickup) {
                            return HandoverTabFragment.newInstance();
                        } else {
                            return PickupCheckableToHandOverFragment.newInstance();
                        }
                    case 2:
                        return MergePickupReturnFragment.newInstance(3);
                    case 3:
                        return MergeEndedTabFragment.newInstance();
                    default:
                        throw new IllegalArgumentException("当前位置是不是忘记初始化了？");
                }
            }

            @Override
            public int getItemPosition(@NonNull Object obj) {
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so all four pages stay alive once created and
        // keep their state while the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, tabTitles);
        // A tabIndex above zero selects that tab; zero or a negative value falls back to the first
        // tab.
        if (tabIndex > 0) {
            tabLayout.setCurrentTab(tabIndex, true);
        } else {
            tabLayout.setCurrentTab(0, true);
        }
    }

    public void updatePortraitRedDot(int todoWhNums, int photoNums) {
        // Only the photo count matters here: the upload-photo drawer item shows a red dot when
        // photoNums is above zero, and only if the title bar has a drawer red-point view.
        if (expandableTitle.getIvDrawerRedPoint() != null) {
            setDrawerRedPoint("upload_photo_manage", photoNums > 0);
        }
    }

    /**
     * 打开搜索页
     */
    public final void openSearch(CustomViewPager viewPager) {
        int searchType = 1;
        // Maps pages 0 to 3 to search types 1 to 4; any other page keeps type 1. For example, the
        // ended page at index 3 searches with type 4.
        switch (viewPager.getCurrentItem()) {
            case 0:
                searchType = 1;
                break;
            case 1:
                searchType = 2;
                break;
            case 2:
                searchType = 3;
                break;
            case 3:
                searchType = 4;
                break;
        }

        // 默认搜索时间
        TimeRange range = MergeFilterModel.getDefaultTimeRange();
        // A time range from the current filter replaces the default one; a filter without a range
        // keeps the default.
        if (filterModel != null && filterModel.getTimeRange() != null) {
            range = filterModel.getTimeRange();
        }

        // 只有“已结束”有时间过滤范围
        if (searchType != 4) {
            // For types 1 to 3 the range becomes a zero-to-zero TimeRange, so only the ended
            // search receives real start and end seconds.
            range = new TimeRange(0L, 0L, false);
        }

        String subPhases, shipments;
        subPhases = TextUtils.join(",", MergeFilterModel.getDefaultStatusList());
        shipments = TextUtils.join(",", MergeFilterModel.getDefaultReturnStatusList());
        // When a filter exists, both comma-joined status strings come from it and the default
        // lists are discarded; for example, status types A and B become the string "A,B".
        if (filterModel != null) {
            subPhases = TextUtils.join(",", filterModel.getStatusTypes());
            shipments = TextUtils.join(",", filterModel.getReturnStatusTypes());
        }
        MergeHomeSearchActivity.launch(this, searchType, range.getStartSecond(), range.getEndSecond(), subPhases, shipments);
    }

    public void updateFilterModel(MergeFilterModel filterModel) {
        Logger2.debug("updateFilterModel: " + filterModel);
        this.filterModel = filterModel;
    }

    public final void updateTabCounts(String todoNums, String retrievedNum, String holdNums, String deliveredNums, boolean hasTodoOrder) {
        ArrayList<String> tabCounts = new ArrayList<>();
        tabCounts.add(todoNums);
        tabCounts.add(retrievedNum);
        tabCounts.add(holdNums);
        tabCounts.add(deliveredNums);

        if (hasTodoOrder) {
            updateDriverTodoItem(todoNums);
        }
        tabLayout.setTabCounts(tabTitles, tabCounts);
    }

    @Override
    public void onMenuClick(View v, String key) {
        // The base handling runs first for every key; unknown keys then fall through to the
        // default branch without further action.
        super.onMenuClick(v, key);
        switch (key) {
            case "menu_notification":
                NotificationListActivity.start(this);
                break;
            case "menu_search":
                // Looks the pager up again so the search type comes from the page currently shown.
                openSearch(findViewById(ResourceIds.vp_merge_pickup_return));
                break;
            case "menu_receive_handover":
                IPickupForMergeProvider pickupProvider = Router2
                    .getService(IPickupForMergeProvider.class);
                if (pickupProvider != null) {
                    pickupProvider.openMergePage(this);
                }
                break;
            case "menu_handover_to_driver":
                requestHandover();
                break;
            default:
                break;
        }
    }

    @Override
    public CustomExpandableTitle getTitleBar() {
        return expandableTitle;
    }

    @NonNull
    @Override
    public int[] getProofTypes() {
        // The merge selection's types come first, followed by two fixed combined types; with a
        // null or empty selection only the two fixed types are returned.
        int[] wh = pickupProvider2.getMergeSelection();
        if (wh == null || wh.length == 0) {
            return new int[]{
                ProofRuleConfigModel.combineTypes(3, 3),
                ProofRuleConfigModel.combineTypes(3, 6)
            };
        }
        // For a selection {a, b} the result has length 4: {a, b, fixed 1, fixed 2}.
        int[] result = new int[wh.length + 2];
        for (int i = 0, length = wh.length; i < length; i++) {
            result[i] = wh[i];
        }
        // 在合单选择的类型之后追加两种固定类型
        result[wh.length] = ProofRuleConfigModel.combineTypes(3, 3);
        result[wh.length + 1] = ProofRuleConfigModel.combineTypes(3, 6);
        return result;
    }

    @Override
    public int getLayoutResId() {
        return MergeLayouts.activity_merge_pickup_return_home;
    }

    @Override
    @SuppressLint("AutoDispose")
    public void refreshConfigs(boolean ifRequest) {
        super.refreshConfigs(ifRequest);

        // Passes the request flag on as the merge mode, then starts an on-hold config fetch whose
        // result is not read here.
        pickupProvider2.setMergeMode(ifRequest);
        ConfigManager.getInstance().getOnHoldModel8().fetch(4).subscribe();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Only a recreated activity has saved state; a fresh launch leaves tabIndex at zero, and
        // setupViewPager then shows the first tab.
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("tab_index", 0);
        }
        transportProvider2 = Router2.getService(ITransportProvider.class);

        // The listener is added before the scheduler starts, so the first proof updates already
        // reach this screen.
        ProofScheduler.getInstance().addListener(proofListener);
        ProofScheduler.getInstance().initAndStart();

        // Listens for connectivity broadcasts for the activity's lifetime; the matching
        // unregisterReceiver is in onDestroy.
        registerReceiver(networkChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        AccountManager.getInstance().setSubFunctionType(2);
        // Marks pickup start for unified tracking once the screen's services and listeners are in
        // place.
        pickupProvider2.toggleMergeUi(this, false);
        registerQueueNotice();

        PickupUnifyTracker.INSTANCE.markPickupStart();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup mirrors onCreate: receiver, proof listener, merge page and queue dispatcher are
        // released in that order after the base teardown.
        unregisterReceiver(networkChangeReceiver);
        ProofScheduler.getInstance().removeListener(proofListener);
        pickupProvider2.closeMergePage(this);
        PushDispatchManager.getInstance().unregisterMatchedDispatcher("in_station_queue_inform", queueNoticeListener);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // The checks are independent ifs rather than else-ifs, so an event matching several types
        // triggers each matching update.
        if (event instanceof IntEvent) {
            // 设置未读消息提醒
            updateNotificationBadge(event.getArg());
        }
        if (event instanceof BooleanEvent) {
            setDrawerRedPoint("covid", false);
        }
        if (event instanceof IssueToggleEvent) {
            setDrawerRedPoint("notification_event", ((IssueToggleEvent) event).isEnabled());
        }
        if (event instanceof ExpressNumsEntity) {
            ExpressNumsEntity entity = (ExpressNumsEntity) event;
            updateTabCounts(entity.getTodoNums(), entity.getRetrievedNum(), entity.getHoldNums(), entity.getDeliveredNums(), entity.isHasTodoOrder());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra reads as 0, so an intent without a tab index moves the screen back
            // to the first tab. tabLayout must already be set by setupViewPager.
            tabIndex = intent.getIntExtra("tab_index", 0);
            if (tabIndex > 0) {
                tabLayout.setCurrentTab(tabIndex, true);
            } else {
                tabLayout.setCurrentTab(0, true);
            }
        }
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // The portrait URL is the runtime prefix plus the account image path, and it is loaded
        // only when that path is non-empty.
        String portraitUrl = RuntimeInfo.deviceInfo + AccountManager.getInstance().getImg();
        if (!TextUtils.isEmpty(AccountManager.getInstance().getImg())) {
            ImageLoaderUtils.loadUrl(this, portraitUrl, expandableTitle.getIvPortrait());
        }
        // Asks for a fresh unread count each time the screen resumes; the count comes back through
        // the IntEvent branch of onMessageEvent.
        NotificationCountManager.getInstance().requestRefresh();

        /* 设置自动化扫描的红点 */
        setDrawerRedPoint("scan_auto", FeatureGateUtil.isEnabled());
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Transport starts whenever the screen stops, for example when another activity covers it
        // or the app goes to the background.
        if (transportProvider2 != null) {
            transportProvider2.startTransport();
        }
    }

    @Override
    public void initTitleMenus() {
        super.initTitleMenus();
        // Without a title bar there is nowhere to add menus, so both the config fetch and the
        // refresh are skipped.
        if (getTitleBar() == null) {
            return;
        }

        // The pickup config arrives asynchronously; the two handover menus are added only when the
        // fetch succeeds strictly and the config does not hide transfer, and the menus are
        // refreshed again after adding them.
        ConfigManager.getInstance().getPickupModel().fetch()
            .compose(IoMainSchedulers.ioToMainTransformer())
            .as(autoDispose())
            .subscribe(result -> {
                if (!(result.isStrictSuccess() && !result.data.isHideTransfer())) {
                    return;
                }
                getTitleBar().addMenu(0, MenuItemFactory.createMenuItem(this, "menu_handover_to_driver"));
                getTitleBar().addMenu(0, MenuItemFactory.createMenuItem(this, "menu_receive_handover"));
                getTitleBar().refreshMenus();
            });

        // Runs right away with the base menus, before the config result arrives, so the bar is not
        // left empty while the request is pending.
        getTitleBar().refreshMenus();
    }

    @Override
    public void initViews() {
        expandableTitle = findViewById(ResourceIds.layout_header);
        // The drawer is created on the first tap; the second null check means the drawer opens and
        // is tracked only if initDrawer actually produced a layout.
        expandableTitle.setDrawerClickListener(v -> {
            AccountManager.getInstance().setSubFunctionType(2);
            if (drawerLayout == null) {
                initDrawer();
            }
            if (drawerLayout != null) {
                trackPageEvent("account");
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        initTitleMenus();
        updateNotificationBadge(NotificationCountManager.getInstance().getUnreadCount());

        // Runs last because it needs the title bar views found above, and it sets tabLayout for
        // later count and tab updates.
        setupViewPager();
    }

    @Override
    public void onRestart() {
        // Each lifecycle callback wraps the base call between the begin and end markers, so the
        // measured time covers only the base work.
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
