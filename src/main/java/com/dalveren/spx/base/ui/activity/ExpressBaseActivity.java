/*
 * Base activity for the home-style driver screens. onCreate runs a fixed chain: update check,
 * layout, ButterKnife, drawer and view-binding check, EventBus and connectivity receiver,
 * providers, startup checks, then push dispatchers. onResume re-runs throttled proof and config
 * refreshes plus the password and ticket checks, and onDestroy undoes the registrations. Driver
 * modes live in the shared driverTodoList, which is merged from the server list, sorted and shown
 * in a popup; picking a mode restarts the main screen. The drawer's red dot shows while any key in
 * redDotManager is set, and the static activityCount decides when offline sync stops.
 */
package com.dalveren.spx.base.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.chat.badge.ChatBadgeStore;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewBindingValidator;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.viewbinding.ViewBindingCreator;
import com.dalveren.sc.common.viewbinding.ViewBindingCreatorDefaults;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.TicketOperateNoticeParams;
import com.dalveren.spx.base.bean.issue.TicketOperateNoticeResp;
import com.dalveren.spx.base.bean.push.ExceptionOrderPushEntity;
import com.dalveren.spx.base.bean.push.PopupUpdatedEntity;
import com.dalveren.spx.base.bean.push.ProofRuleUpdatedEntity;
import com.dalveren.spx.base.bean.push.PushEntity;
import com.dalveren.spx.base.bean.push.PushPendingPnrTicketEntity;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.bean.user.DriverFunctionInfo;
import com.dalveren.spx.base.bean.user.DriverFunctionParams;
import com.dalveren.spx.base.bean.user.DriverFunctionTodoBean;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.diff.tob.IToBAAccountDiff;
import com.dalveren.spx.base.event.BasicEvent;
import com.dalveren.spx.base.event.CodeStateEvent;
import com.dalveren.spx.base.event.EmptyEvent;
import com.dalveren.spx.base.event.PopupNotificationEvent;
import com.dalveren.spx.base.event.SimpleEvent;
import com.dalveren.spx.base.event.TwoIntEvent;
import com.dalveren.spx.base.event.issue.IssueToggleEvent;
import com.dalveren.spx.base.helper.PushPopupHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.manager.FcmTokenManager;
import com.dalveren.spx.base.manager.FlagRegistry;
import com.dalveren.spx.base.manager.MenuItemFactory;
import com.dalveren.spx.base.manager.NetworkStatusRecorder;
import com.dalveren.spx.base.manager.OfflineStatusCheckManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.manager.RfidManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.provider.IDriverManagerProvider;
import com.dalveren.spx.base.provider.IHomeProvider;
import com.dalveren.spx.base.provider.IMergePickupReturnProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.provider.IProofProvider;
import com.dalveren.spx.base.provider.IReturnProvider;
import com.dalveren.spx.base.provider.ITransportProvider;
import com.dalveren.spx.base.provider.IWebProvider;
import com.dalveren.spx.base.repo.ImportantNotificationRepository;
import com.dalveren.spx.base.service.NetworkReceiver;
import com.dalveren.spx.base.service.ServiceUtil;
import com.dalveren.spx.base.tracker.MdapViewTracker;
import com.dalveren.spx.base.tracker.MemoryReporter;
import com.dalveren.spx.base.ui.activity.im.ChatHistoryListActivity;
import com.dalveren.spx.base.ui.adapter.DriverModeTodoAdapter;
import com.dalveren.spx.base.ui.fragment.BaseHomeFragment;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.DriverFunctionUtil;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.popup.SingleChoicePopup;
import com.dalveren.spx.login.tob.business.LoginRepository;
import com.dalveren.spx.login.tob.business.LoginServiceHelper;
import com.dalveren.spx.login.utils.LoginUtils;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;
import com.dalveren.spx.ui.widget.bean.MenuItem;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.listener.ViewTextListener;
import com.dalveren.tob.acc.ToBAccModule;
import com.dalveren.update.UpdateManager;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.bubble.BubbleRelativeLayout;
import com.dalveren.userguide.bubble.BubbleStyle;
import com.dalveren.userguide.bubble.BubbleViewParam;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.listener.BubbleViewListener;
import com.dalveren.userguide.model.BubbleConfig;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the layout, which must contain drawer_layout and navigation_view because
 * initDrawer looks them up, plus initViews and a title bar that may be null. Most title-bar
 * helpers return early on null, but showDriverModePopup and showDriverModeGuide read getTitleBar()
 * directly.
 */
public abstract class ExpressBaseActivity extends BaseActivity {

    /**
     * 15 minutes, or 900000 ms, is the least gap between two proof-rule refreshes started from
     * onResume.
     */
    public static final long DEFAULT_MAX_PROOF_REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(15);
    /**
     * 900000 ms is also the least gap between two config refreshes started from onResume.
     */
    public static final long DEFAULT_MAX_DATA_REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(15);
    /**
     * Static, so it counts live instances of every subclass together: onCreate adds one and
     * onDestroy takes one away. When it drops to zero or below, onDestroy turns offline sync off.
     */
    public static int activityCount = 0;

    //抽屉菜单
    public DrawerLayout drawerLayout;
    /**
     * Navigation fragment placed in the drawer by initDrawer. refreshTab drives its tab refreshes,
     * and the drawer callbacks set its visible hint.
     */
    public BaseHomeFragment mNavigationView;
    public ActionBarDrawerToggle drawerToggle;

    /**
     * The android.R.id.content view. onRequestPermissionsResult posts the open-location dialog
     * through it.
     */
    public View contentRootView;
    /**
     * Built again on every showDriverModePopup. switchDriverMode and refreshDriverModePopup act on
     * the latest instance.
     */
    public SingleChoicePopup<DriverFunctionTodoBean> driverModePopup;

    /**
     * Holds the last driver-mode guide so that showDriverModeGuide does not stack a second bubble
     * while one is showing.
     */
    public GuideBubble guideBubble;
    public DriverModeTodoAdapter driverModeAdapter;

    /**
     * Starts at minus one interval, so the first check passes: at elapsedRealtime 5000, 5000 −
     * (−900000) = 905000 ≥ 900000. The negative value also makes that first refresh go to the
     * network.
     */
    public long lastProofRefreshTime = -DEFAULT_MAX_PROOF_REFRESH_INTERVAL;
    /**
     * Same scheme as lastProofRefreshTime: the first onResume always refreshes configs, and it
     * forces the network.
     */
    public long lastDataRefreshTime = -DEFAULT_MAX_DATA_REFRESH_INTERVAL;
    public Unbinder butterKnifeUnbinder;
    /**
     * Registered for CONNECTIVITY_ACTION in onCreate and unregistered in onDestroy, so the two
     * calls must stay paired.
     */
    public NetworkReceiver networkReceiver = new NetworkReceiver();

    /**
     * Filled once in onCreate from getProofTypes. When it is null or empty, refreshProofRules does
     * nothing.
     */
    public int[] proofTypes;

    /**
     * Passed to setContentView in onCreate before ButterKnife binds and before the drawer is
     * looked up.
     */
    public abstract int getLayoutResId();
    /**
     * Runs after setupViews and EventBus registration but before initProviders, so the provider
     * fields are still null inside it.
     */
    public abstract void initViews();
    @Nullable
    public abstract CustomExpandableTitle getTitleBar();
    /**
     * Returning false keeps the search item out of the title menus built by initTitleMenus.
     */
    public boolean supportsSearchMenu() { return true;}

    /**
     * Disposed before each new password check, so only the latest check can deliver a result.
     */
    public Disposable tobPasswordDisposable;
    /**
     * True means the next checkTobPwdIfNeeded asks the server. A successful check clears it, and
     * openTobSetPasswordPage sets it again.
     */
    public boolean needCheckTobPassword = true;

    /**
     * The five task providers are looked up only when FeatureToggles.hasExtraAppDiffSupport() is
     * true. Otherwise they stay null and are handed to DriverFunctionUtil as they are.
     */
    public IReturnProvider returnProvider;
    public IDeliveryProvider deliveryProvider;
    public IPickupProvider pickupProvider;
    public ITransportProvider transportProvider;
    public IMergePickupReturnProvider mergePickupReturnProvider;
    /**
     * Looked up on every initProviders call but may still be null, so each use checks it first.
     */
    public IHomeProvider homeProvider;

    /**
     * Built lazily once and reused on every later call to checkLocationPermission.
     */
    public FluentDialog gpsDialog;
    /**
     * Built once by showOpenLocationDialog and shown again on later calls.
     */
    public FluentDialog openLocationDialog;
    /**
     * Built once by showSetPasswordDialog and reused for later prompts.
     */
    public FluentDialog setPasswordDialog;

    /**
     * driver todo dynamic adjust
     */
    public final List<DriverFunctionTodoBean> driverTodoList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Request for the function mode list. It is disposed before a new one starts, so overlapping
     * loads do not both update the list.
     */
    public Disposable driverModeDisposable;

    /**
     * 抽屉菜单红点状态管理
     */
    public FlagRegistry redDotManager = new FlagRegistry();

    /**
     * True until the first updateDriverTodoCount call. That first call alone passes true for
     * needTaskPromptTips and checkAssignHomeTabInfo.
     */
    public AtomicBoolean firstTodoUpdate = new AtomicBoolean(true);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCount ++;
        AccountManager.getInstance().handleHomepageCreated();
        // Exactly one update path runs: the newer UpdateManager when remote config enables it,
        // otherwise the application's APK updater.
        if (RemoteConfigManager.getInstance().isNewUpdateEnabled()) {
            UpdateManager.getInstance().checkUpdate(this, this);
        } else {
            BaseApplication.getApkUpdater().observeUpdate(this, this);
        }

        // Runs before setContentView; it only binds the driver group provider to this activity.
        checkDriverCertification();

        // The layout must be set before ButterKnife.bind and setupViews, because both look up
        // views in it.
        setContentView(getLayoutResId());
        contentRootView = findViewById(android.R.id.content);
        butterKnifeUnbinder = ButterKnife.bind(this);
        // If the view-binding check fails, setupViews asks for the activity to finish, but
        // onCreate still goes on with the steps below.
        setupViews();

        // Registered before initViews so that events posted while the views are being built still
        // reach onMessageEvent.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver,filter);
        initViews();
        initProviders();
        // Forces a token refresh on create; onRestart calls the same check without forcing.
        checkFcmToken(true);
        checkContractExpiration();
        checkCovidCenter();
        checkIncentivesRedPoint();
        checkIncomeRedPoint();
        checkDriverTag();

        // Read after initViews, so an override may depend on state set up there.
        proofTypes = getProofTypes();
        registerPushDispatchers();
        preloadWeb();


        // Every create turns sync on again; onDestroy turns it off only when the last instance
        // goes away.
        OfflineSyncManager.getInstance().setSyncEnabled(true);
        if (homeProvider != null && AppEnvironment.isFeatureSEnabled()) {
            // The returned disposable joins this activity's disposables, so the tag load ends with
            // the activity.
            addDisposables(homeProvider.initDriverTag(this));
        }
    }

    /**
     * The drawer is set up first. The view-binding check then decides whether the page stays: on
     * failure it shows an internal-error toast and finishes through LifecycleManager2.
     */
    public void setupViews() {
        initDrawer();
        // the page cannot work without a usable view binding
        if (!ViewBindingValidator.check(new ViewBindingCreator() {
            @Override
            @NonNull
            public ViewBinding inflateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
                return ViewBindingCreatorDefaults.inflateViewBinding(this, inflater, parent, attachToParent);
            }

            @Override
            @Nullable
            public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
                return ViewBindingCreatorDefaults.getViewBinding(this, inflater, parent, attachToParent);
            }
        })) {
            ToastUtils.showShortToast(R.string.internal_error);
            LifecycleManager2.getInstance().finishActivity(this);
        }
    }

    public final void beforeResume() {

    }

    public final void checkDriverCertification() {
        // Resolved through a router path. If the path yields no provider, nothing is bound.
        IDriverManagerProvider driverProvider = (IDriverManagerProvider) Router2.navigate("/driverGroup/provider/driverGroup");
        if (driverProvider != null) {
            // This activity is passed for both arguments.
            driverProvider.bindLifecycle(this,this);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Decremented before stopSyncIfNeeded, so the last instance sees zero and turns sync off.
        activityCount --;
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
        ToastUtils.cancelCurrentToast();
        // Unregistering here mirrors the registrations in onCreate; skipping one would leave the
        // destroyed activity reachable from EventBus, the receiver or the push dispatchers.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkReceiver);
        unregisterPushDispatchers();
        stopSyncIfNeeded(activityCount <= 0);

        // Unlike sync, these shared managers are released on every destroy, even when other
        // instances remain.
        OfflineStatusCheckManager.getInstance().release();
        RfidManager.getInstance().releaseReaders();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to the page re-checks the token without forcing a refresh.
        checkFcmToken(false);
    }

    @CallSuper
    public void stopSyncIfNeeded(boolean clean) {
        if (clean) {
            OfflineSyncManager.getInstance().setSyncEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @CallSuper
    public void onMessageEvent(BaseEvent event) {
        // The TwoIntEvent branch runs only when AppEnvironment.isNotSlps() is true; the wallet PIN
        // query result is not used.
        if (AppEnvironment.isNotSlps() && event instanceof TwoIntEvent) {
            LegacyLogUtils.logVerbose("receive GreyScaleUpdateEvent, update pin status once");
            AccountManager.getInstance().queryWalletPinInitialized(false).subscribe();
        } else if (event instanceof EmptyEvent) {
            showContractSignGuide();
        } else if(event instanceof BasicEvent) {
            // A BasicEvent clears the my_income key set by checkIncomeRedPoint; the drawer dot
            // stays if another key is still set.
            setDrawerRedPoint("my_income",false);
        } else if (event instanceof SimpleEvent) {
            setDrawerRedPoint("my_incentives_new", false);
        } else if (event instanceof PopupNotificationEvent) {
            PopupNotificationEvent notificationEvent = (PopupNotificationEvent) event;
            // An amount of zero or less is ignored: no bubble, and the payload is not saved as
            // shown.
            if (notificationEvent.getAmount() > 0) {
                showImportantNotificationBubble(notificationEvent.getAmount());
                // Saving the shown state runs on the io scheduler so storage work stays off the
                // main thread.
                Schedulers.io().scheduleDirect(() -> {
                    ImportantNotificationRepository.getInstance().saveFunctionPopupShown(this, notificationEvent.getPayload());
                });
            }
        }
    }

    public void checkAutoLogout(){
        // The guide flag is marked before the dialog shows, so the prompt appears at most once per
        // stored setting, even if the dialog never completes.
        if (CDiffManager.getInstance().getDiff(IAppDiff.class).supportAutoLogout() && !CacheAccess.AppSettings.isAutoLogoutGuideShown()) {
            CacheAccess.AppSettings.markAutoLogoutGuideShown();
            //Ask user to login again
            FluentDialog autoLogoutDialog = new FluentDialog(this, R.layout.dialog_notify_normal_new);
            // A single OK button that only dismisses; the title and cancel views are hidden.
            autoLogoutDialog.setViewVisibility(R.id.tv_title, View.GONE)
                    .setViewVisibility(R.id.tv_cancel, View.GONE)
                    .setTextResource(R.id.tv_message, R.string.account_msg_auto_logout)
                    .setTextResource(R.id.tv_confirm, R.string.ok)
                    .bindDismissClick(R.id.tv_confirm,null);
            autoLogoutDialog.show();
        }
    }

    @Override
    public boolean shouldCheckLoginState() {
        return true;
    }


    public final void checkCovidCenter() {
        // Does nothing at all unless the tracking flag is on.
        if (!AppEnvironment.isTrackingEnabledFlag()) {
            return;
        }
        if (!CacheAccess.AppSettings.isCovidCenterUsed()) {
            // The covid dot is set only when a title bar exists; updateDrawerRedPoint would have
            // nothing to show without one.
            if (getTitleBar() != null) {
                setDrawerRedPoint("covid", true);
            }
        }
        if (!CacheAccess.AppSettings.isCovidCenterGuideShown()) {
            //open covid declaration page
            addDisposables(AndroidSchedulers.mainThread().scheduleDirect(()->{
                FluentDialog covidCenterDialog = new FluentDialog(this, R.layout.dialog_notify_normal_new);
                covidCenterDialog.setTextResource(R.id.tv_title, R.string.title_attention)
                        .setTextResource(R.id.tv_message, R.string.covid_center_notice_hint)
                        .setTextColorById(R.id.tv_message, R.color.notification_text_light_grey)
                        .setTextResource(R.id.tv_cancel, R.string.later)
                        .setTextResource(R.id.tv_confirm, R.string.declare_now)
                        .bindDismissClick(R.id.tv_cancel, view -> showCovidCenterGuide())
                        .bindDismissClick(R.id.tv_confirm, view -> {
                            Router2.navigate("/home/CovidCenterActivity");
                        }).setViewVisibility(R.id.divider_button, View.VISIBLE);
                // Set on dismiss, so either button, or any other dismissal, marks the guide as
                // shown.
                covidCenterDialog.setOnDismissListener(dialog -> CacheAccess.AppSettings.markCovidCenterGuideShown());
                covidCenterDialog.setCanceledOnTouchOutside(false);
                covidCenterDialog.show();
            }, 300, TimeUnit.MILLISECONDS));
        }
    }

    public final void checkIncentivesRedPoint() {
        // 2048 is the same value that getNextTabType and refreshTab handle. The my_incentives_new
        // key stays set until a SimpleEvent clears it.
        if (!CacheAccess.AppSettings.isPersonalGuideShown(2048)) {
            setDrawerRedPoint("my_incentives_new", true);
        }
    }

    public final void checkIncomeRedPoint() {
        // 4096 is the same value the tab refresh chain uses. The my_income key is cleared by a
        // BasicEvent in onMessageEvent.
        if (!CacheAccess.AppSettings.isPersonalGuideShown(4096)) {
            setDrawerRedPoint("my_income",true);
        }
    }

    public final void checkContractExpiration() {
        AccountManager accout = AccountManager.getInstance();
        // Returns unless AccountManager says the expiry tip should show.
        if (!accout.shouldShowExpireTip()) {
            return;
        }
        // The dialog is built 300 ms later on the main thread; the phone number is read only at
        // that point.
        addDisposables(AndroidSchedulers.mainThread().scheduleDirect(()->{
            String phone = accout.getExpireContractPhone();
            // When AppEnvironment.isNotSlpsFlag() is true, the text has no phone placeholder, but
            // the phone is still passed to highlightText below.
            String content = AppEnvironment.isNotSlpsFlag()? getString(R.string.login_format_contract_expire_soon_new) : getString(R.string.login_format_contract_expire_soon, phone);
            FluentDialog contractDialog = new FluentDialog(this, R.layout.dialog_notify_normal_new);
            // The phone number in the message is coloured orange and sized 24 sp; Call dials the
            // same number through AppContextHolder.
            contractDialog.setTextResource(R.id.tv_title, R.string.title_notification)
                    .setViewText(R.id.tv_message, ViewUtils.highlightText(content, phone, ContextCompat.getColor(getApplicationContext(), R.color.orange_light), ViewUtils.sp2px(getApplicationContext(), 24f)))
                    .setViewVisibility(R.id.divider_button, View.VISIBLE)
                    .setTextResource(R.id.tv_cancel, R.string.cancel)
                    .setTextResource(R.id.tv_confirm, R.string.call)
                    .bindDismissClick(R.id.tv_cancel, null)
                    .bindDismissClick(R.id.tv_confirm, view -> {
                        AppContextHolder.callPhone(this, phone);
                    });
            contractDialog.show();
            // The shown mark is set after show() is called on this dialog.
            accout.markExpireTipShown();
        }, 300, TimeUnit.MILLISECONDS));
    }

    public void checkFcmToken(boolean forceRefresh) {
        // 4099 is the request code that onActivityResult matches; a RESULT_OK return requests the
        // FCM token.
        FcmTokenManager.getInstance().checkPlayServices(this, forceRefresh, 4099);
    }

    @Nullable
    public int[] getProofTypes() {
        // Returns null by default, which turns proof-rule refreshes off; subclasses override it to
        // list their types.
        return null;
    }

    public void preloadWeb(){
        // Resolved by router path, then opened only when the account supports the function type or
        // is region account type one or two.
        IWebProvider webProvider = (IWebProvider) Router2.navigate("/web/provider/web");
        if(AccountManager.getInstance().isSupportedFunctionType() || AccountManager.getInstance().isRegionAccountTypeOneOrTwo()){
            webProvider.openWebPage();
        }
    }

    public final void registerPushDispatchers() {
        // Five topic handlers are registered under fixed keys. Each returns true, even when its
        // payload is null. unregisterPushDispatchers removes the same keys in onDestroy.
        PushDispatchManager.getInstance().registerDispatcher("common_proof_rule_update", new PushDispatchManager.PushDispatcher<ProofRuleUpdatedEntity>() {

            @Override
            public boolean onDispatch(@Nullable ProofRuleUpdatedEntity pushEntity) {
                if (pushEntity != null) {
                    LegacyLogUtils.logVerbose("handlePushEntity: " + pushEntity);
                    // A push refresh never forces the network, and it only covers types the entity
                    // lists.
                    refreshProofRules(false, pushEntity);
                }
                return true;
            }
        });
        PushDispatchManager.getInstance().registerDispatcher("popup_update", new PushDispatchManager.PushDispatcher<PopupUpdatedEntity>() {
            @Override
            public boolean onDispatch(@Nullable PopupUpdatedEntity pushEntity) {
                // Needs both a payload and a function type; otherwise the push is still reported
                // as handled.
                if(pushEntity != null && pushEntity.getFunctionType()!=null) {
                    Logger2.debug("ExpressBaseActivity", "handlePushEntity. pushEntity:" + pushEntity);
                    ImportantNotificationRepository.getInstance().addNewPopupFunctions(pushEntity.getFunctionType());
                }
                return true;
            }
        });
        PushDispatchManager.getInstance().registerDispatcher("ticket_center_new_pnr_ticket", new PushDispatchManager.PushDispatcher<PushEntity>() {
            @Override
            public boolean onDispatch(@Nullable PushEntity pushEntity) {
                // The flag is stored so that checkPnrTicketNotification can show the dialog on the
                // next onResume, even when homeProvider is null now.
                KeyValueCache.of(ExpressBaseActivity.this).putBoolean("key_new_pnr_ticket", true);
                if (homeProvider != null) {
                    homeProvider.onPnrTicketPushed(ExpressBaseActivity.this, 0);
                }
                // Posts CodeStateEvent(2, false) on every such push, with or without a payload.
                EventBus.getDefault().post(new CodeStateEvent(2, false));
                return true;
            }
        });
        PushDispatchManager.getInstance().registerDispatcher("ticket_center_pending_pnr_tickets_notification", new PushDispatchManager.PushDispatcher<PushPendingPnrTicketEntity>() {
            @Override
            public boolean onDispatch(@Nullable PushPendingPnrTicketEntity pushEntity) {
                if (pushEntity != null) {
                    // Stores the latest count, overwriting any earlier one.
                    // checkPnrTicketNotification shows it on the next onResume and then resets it
                    // to zero.
                    KeyValueCache.of(ExpressBaseActivity.this).putInt("key_pending_pnr_ticket", pushEntity.getCount());
                    if (homeProvider != null) {
                        homeProvider.onPnrTicketPushed(ExpressBaseActivity.this, pushEntity.getCount());
                    }
                }
                return true;
            }
        });
        PushDispatchManager.getInstance().registerDispatcher("exception_onhold", new PushDispatchManager.PushDispatcher<ExceptionOrderPushEntity>() {
            @Override
            public boolean onDispatch(@Nullable ExceptionOrderPushEntity pushEntity) {
                if (pushEntity != null) {
                    // Passes the entity with this activity to PushPopupHelper.
                    PushPopupHelper.INSTANCE.handleExceptionOrderPush(ExpressBaseActivity.this, pushEntity);
                }
                return true;
            }
        });
    }

    public final void unregisterPushDispatchers() {
        // Keys must match those in registerPushDispatchers exactly, or a handler stays registered
        // after destroy.
        PushDispatchManager.getInstance().unregisterDispatcher("common_proof_rule_update");
        PushDispatchManager.getInstance().unregisterDispatcher("popup_update");
        PushDispatchManager.getInstance().unregisterDispatcher("ticket_center_new_pnr_ticket");
        PushDispatchManager.getInstance().unregisterDispatcher("ticket_center_pending_pnr_tickets_notification");
        PushDispatchManager.getInstance().unregisterDispatcher("exception_onhold");
    }

    /**
     * A null pushEntity refreshes every type in proofTypes; otherwise only types the entity
     * contains. forceNetwork switches to the strict retrying request below.
     */
    public final void refreshProofRules(boolean forceNetwork, @Nullable ProofRuleUpdatedEntity pushEntity) {
        if (proofTypes != null && proofTypes.length > 0) {
            for (int type : proofTypes) {
                if (pushEntity == null || pushEntity.containsZippedProofType(type)) {
                    // Each matching type gets its own request from the cache entry for that type.
                    Single<? extends Result<? extends List<?>>> request = ConfigManager.getInstance().getCacheEntry(type).fetch(7);
                    if (forceNetwork) {
                        // Shared by the retries of this type only, so the logged tryCount counts
                        // attempts.
                        AtomicInteger tryCount = new AtomicInteger(1);
                        // retry up to two more times, waiting 5 seconds after each failure
                        addDisposables(request.subscribeOn(Schedulers.io())
                                        .map(result -> {
                                            // A success with empty data also counts as failure
                                            // here, so an empty rule list is retried.
                                            if (result.isStrictSuccess() && !result.data.isEmpty()) {
                                                return result;
                                            }
                                            throw new Exception("result is not strict success: " + result);
                                        })
                                        .doOnError(e -> {
                                            // Trace: attempt 1 fails, logs tryCount=1, sleeps 5 s
                                            // and resubscribes. Attempt 2 logs 2. Attempt 3 logs 3
                                            // and also sleeps. The error then reaches the
                                            // subscriber, which ignores it. At most three attempts
                                            // run, and the sleeps happen on the io thread.
                                            Logger2.warn("refresh proof rule for " + type + " failed, tryCount=" + tryCount.get() + ", exception:" + e);
                                            tryCount.incrementAndGet();
                                            SystemClock.sleep(5000);
                                        })
                                        .retry(2)
                                        .subscribe((result, throwable) -> {
                                        }));
                    } else {
                        // Without forcing, the request is subscribed once with no retry and no
                        // result check.
                        addDisposables(request.subscribe());
                    }
                }
            }
        }
    }

    @CallSuper
    public void refreshConfigs(boolean force) {
        if (force) {
            ConfigManager.getInstance().getDeliveryConfigModel().fetch(4).subscribe();
            ConfigManager.getInstance().getPickupModel().fetch(4).subscribe();
            ConfigManager.getInstance().getCommonConfigModel().fetch(4).subscribe();
            RemoteConfigManager.getInstance().forceRefresh();
        } else {
            RemoteConfigManager.getInstance().refresh();
        }
        ConfigManager.getInstance().getCommonConfigModel().fetch().subscribe();
        ConfigManager.getInstance().refreshFinanceConfig();
        ConfigManager.getInstance().refreshHoldConfig();
        // whether the driver signs an e-contract: the setting menu's contract entry reads it from the cache
        ConfigManager.getInstance().getOnHoldConfigModel().fetch().subscribe();
        ConfigManager.getInstance().getDriverConfigModel().fetch().subscribe();
        // Refreshes all configs through ConfigManager before the delivery rule config is fetched.
        ConfigManager.getInstance().refreshAllConfigs();
        refreshDeliveryRuleConfig();
    }

    public final void refreshDeliveryRuleConfig() {
        // Unlike the fetches in refreshConfigs, this subscription joins the activity's
        // disposables.
        addDisposables(ConfigManager.getInstance().getDeliveryHoldModel().fetch().subscribe());
    }


    public void initTitleMenus() {
        // Does nothing without a title bar. Notification is always added first, then search, and
        // chat is inserted at index 1 later once the async config check succeeds.
        CustomExpandableTitle header = getTitleBar();
        if (header != null) {
            addMenuItem(MenuItemFactory.createMenuItem(this, "menu_notification"));
            if (supportsSearchMenu()) {
                addMenuItem(MenuItemFactory.createMenuItem(this, "menu_search"));
            }

            // Every menu tap is forwarded to onMenuClick with the menu text.
            header.setMenuClickListener(new ViewTextListener() {
                @Override
                public void onViewText(View v, @Nullable String text) {
                    onMenuClick(v, text);
                }
            });

            // Runs on io and delivers on main, disposed with the activity. refreshMenus below runs
            // before this result, which is why addMenuItem refreshes again.
            ConfigManager.getInstance().isDriverChatEnabled()
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .as(autoDispose())
                    .subscribe(new Consumer<Result<Boolean>>() {
                        @Override
                        public void accept(Result<Boolean> result) throws Exception {
                            // The chat item needs both a strict-success config result and the
                            // in-app chat toggle; the badge is observed only after the item
                            // exists.
                            if (result.isStrictSuccess() && FeatureToggles.isInAppChatEnabled()) {
                                addMenuItem(1, MenuItemFactory.createMenuItem(ExpressBaseActivity.this,"menu_chat"));
                                observeChatBadge();
                            }
                        }
                    });

            header.refreshMenus();
        }
    }

    @CallSuper
    public void onMenuClick(View view, String viewText) {
        switch (viewText) {
            case "menu_chat":
                openChatHistory();
                break;
            default:
                break;
        }
    }

    public final void openChatHistory() {
        ChatHistoryListActivity.Companion.start(this);
    }

    /**
     * Returns at once unless FeatureToggles.hasExtraAppDiffSupport() is true. A cached non-empty
     * mode list is used directly; otherwise the list is fetched with getFunctionModes(true) and
     * read back from the manager on success. The four flags are passed through to
     * updateDriverFunctionList.
     */
    public final void loadDriverFunctionList(boolean isSort, boolean needTaskPromptTips, boolean needGetPNRTabInfo, boolean checkAssignHomeTabInfo) {
        boolean isPNROpen = FeatureToggles.hasExtraAppDiffSupport();
        if (!isPNROpen) {
            return;
        }

        DriverFunctionInfo info = DriverFunctionManager.getInstance().getDriverFunctionInfo();
        if (info != null && info.getDriverModeList() != null && info.getDriverModeList().size() > 0) {
            updateDriverFunctionList(info.getDriverModeList(), isSort, needTaskPromptTips, needGetPNRTabInfo, checkAssignHomeTabInfo);

        } else {
            // The previous fetch is disposed first, so only the latest request updates the list.
            DisposableUtils.dispose(driverModeDisposable);
            driverModeDisposable = DriverFunctionManager.getInstance()
                    .getFunctionModes(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDispose())
                    .subscribe(result -> {
                        if (result.isStrictSuccess()) {
                            // Reads the list from the manager again rather than from result, since
                            // the manager is expected to cache it on success.
                            updateDriverFunctionList(DriverFunctionManager.getInstance().getDriverFunctionInfo().getDriverModeList(), isSort, needTaskPromptTips, needGetPNRTabInfo, checkAssignHomeTabInfo);
                            LegacyLogUtils.logFatal("get driver mode list success");
                        }
                    }, throwable -> {
                        LegacyLogUtils.logFatal("get driver mode list error:" + throwable);
                    });
        }
    }

    public final void updateDriverFunctionList(List<DriverFunctionBean> bean, boolean isSort, boolean needTaskPromptTips, boolean needGetPNRTabInfo, boolean checkAssignHomeTabInfo) {
        LegacyLogUtils.logVerbose("ExpressBaseActivity","updateDriverFunctionList: ");
        boolean hargerMileage = false;
        boolean isAssign = false;
        if (bean.size() <= 1) {
            return;

        }
        // The dropdown and its listener are installed once; isPortraitDropDownVisible keeps later
        // calls from adding them again.
        if (getTitleBar() != null && !getTitleBar().isPortraitDropDownVisible()) {
            getTitleBar().setPortraitDropDownVisible(true);
            getTitleBar().setClPortraitClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap toggles: an open popup is dismissed and the arrow reset, otherwise
                    // the arrow flips and a new popup is shown.
                    if (driverModePopup != null && driverModePopup.isShowing()) {
                        driverModePopup.dismiss();
                        getTitleBar().setPortraitDropDownStatus(true);
                    } else {
                        getTitleBar().setPortraitDropDownStatus(false);
                        showDriverModePopup();
                    }
                }
            });
        }


        // The merge runs only when the list is shorter than the server list. For example,
        // initProviders seeds [2]; server types [2,4] give 1 < 2, so 4 is added. isAssign and
        // hargerMileage are set only inside this loop.
        if (driverTodoList.size() < bean.size()) {
            for (int i = 0; i < bean.size(); i++) {
                boolean isExist = false;
                int functionType = bean.get(i).getFunctionType();
                if (functionType == 2) {
                    isAssign = true;
                }
                if (functionType == 4) {
                    hargerMileage = true;
                }

                // Linear scan for duplicates, so each function type appears once however often the
                // list is reloaded.
                for (DriverFunctionTodoBean todoBean : driverTodoList) {
                    if (todoBean.getFunctionType() == functionType) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    driverTodoList.add(new DriverFunctionTodoBean(functionType));
                }
            }
        }

        boolean isUnifiedModeExist = false;
        for (DriverFunctionTodoBean entity : driverTodoList) {
            if (entity.getFunctionType() == 100) {
                isUnifiedModeExist = true;
                break;
            }
        }
        // function type 100 is put in front when both type 2 and type 4 are available
        if (isAssign && hargerMileage && FeatureToggles.isMergePickupReturnEnabled() && !isUnifiedModeExist) {
            driverTodoList.add(0, new DriverFunctionTodoBean(100));
        }

        // Sorted by DriverFunctionTodoBean's own ordering, so the final position of the inserted
        // type 100 depends on that comparison.
        Collections.sort(driverTodoList);
        // Without needGetPNRTabInfo the list is merged but counts, red dot and popup are not
        // refreshed.
        if (needGetPNRTabInfo) {
            // The last argument is true when either task tips or sorting was requested.
            DriverFunctionUtil.getDriverMultiFunctionTodoItem(driverTodoList, deliveryProvider, pickupProvider, transportProvider, returnProvider, mergePickupReturnProvider, needTaskPromptTips || isSort).observeOn(AndroidSchedulers.mainThread()).as(autoDispose()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    boolean isLoadPNR = false;
                    if (checkAssignHomeTabInfo) {
                        // Pending-task tips are considered only when checkAssignHomeTabInfo is
                        // set.
                        isLoadPNR = DriverFunctionUtil.shouldShowDriverPendingTaskTipsPop(driverTodoList);
                    }
                    if (isSort || isLoadPNR) {
                        // 2 is passed when the pending-task tips apply, and showDriverModeGuide
                        // then also updates the pending pop info; 1 is passed for a sort-only
                        // call.
                        showDriverModeGuide(isLoadPNR? 2 : 1);
                    }


                    //更新UI
                    updateTitleRedDotCount(driverTodoList);
                    refreshDriverModePopup();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger2.error("get todo item error " + throwable.toString());
                }
            });
        }
    }

    public void updateDriverTodoCount(int todoCount) {
        // Uses the local function type unless it is −1, then the account's. The count is wrapped
        // in an already-complete Single so no request is made.
        DriverFunctionUtil.fetchTodoItem(driverTodoList,
                AccountManager.getInstance().getLocalFunctionType() != -1 ? AccountManager.getInstance().getLocalFunctionType() : AccountManager.getInstance().getFunctionType(),
                Single.just(new Result<>(Integer.valueOf(todoCount))))
                .as(autoDispose())
                .subscribe();
        // Trace: the first call with count 3 runs loadDriverFunctionList(false, true, true, true);
        // later calls run (false, false, true, false). A count of 0 turns on sorting.
        loadDriverFunctionList(todoCount == 0, firstTodoUpdate.get(), true, firstTodoUpdate.get());
        firstTodoUpdate.set(false);
    }

    /**
     * Parses the pushed count. A non-numeric string such as "" is caught and only its stack trace
     * is printed, so no update runs.
     */
    public void updateDriverTodoItem(String todoCount) {
        try {
            Logger2.debug("ExpressBaseActivity", "updateDriverTodoItem: " + todoCount);
            updateDriverTodoCount(Integer.parseInt(todoCount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void refreshDriverModePopup() {
        // Only a showing popup is refreshed; its checked position is kept while the data changes.
        if (driverModePopup != null && driverModePopup.isShowing()) {
            driverModeAdapter.setNewCheckedData(driverTodoList, driverModeAdapter.getCheckedPosition());
        }
    }

    public void updateNotificationBadge(int value) {
        setMenuBadge("menu_notification", value);
    }

    /**
     * Returns the tab type to refresh after the given one, or -1 when there is none.
     */
    public int getNextTabType(int lastFunctionType, boolean isCount) {
        //计算待办数
        if (isCount) {
            // Trace from 0 with variant C off: 0→128→256→2048→32→4096, and 4096 falls to default,
            // giving −1. With variant C on, 0→1024→512→128 first. When isCount is false the result
            // is always −1.
            switch (lastFunctionType) {
                case 0:
                    if (FeatureToggles.isVariantCFeatureEnabled()) {
                        return 1024;
                    }
                    return 128;
                case 32:
                    return 4096;
                case 128:
                    return 256;
                case 256:
                    return 2048;
                case 512:
                    return 128;
                case 1024:
                    return 512;
                case 2048:
                    return 32;
                default:
                    return -1;
            }
        } else {
            return -1;
        }
    }

    public void checkTicketNotification() {
        // The request asks for ticket operation notices.
        IssueTicketParams issueTicketParams = TicketOperateNoticeParams.operateTicketNotice();

        addDisposables(
                ServiceProvider.getInstance()
                        .getDriverService()
                        .listTicketOperateNotices(issueTicketParams)
                        .compose(IoMainSchedulers.ioToMainTransformer())
                        .subscribe(result -> {
                            // Counts unread records. For example, three records with one unread
                            // give 1, so IssueToggleEvent(true) is posted; an empty list posts
                            // false. Failures are only logged.
                            if (result.isStrictSuccess()) {
                                int count = 0;
                                for (TicketOperateNoticeResp record : result.data.getList()) {
                                    count += record.isUnRead() ? 1 : 0;
                                }
                                EventBus.getDefault().post(new IssueToggleEvent(count > 0));
                            }
                        }, error -> {
                            LegacyLogUtils.logFatal("get notification error: " + error);
                        })
        );
    }

    public final void trackSwitchDriverMode(int lastFunctionType, int functionType) {
        // Nothing is tracked when the mode does not change or when either type has no name.
        if (lastFunctionType != functionType) {
            if (!TextUtils.isEmpty(DriverFunctionUtil.getFunctionTypeName(lastFunctionType))
                    && !TextUtils.isEmpty(DriverFunctionUtil.getFunctionTypeName(functionType))) {
                String swithcFromTo = DriverFunctionUtil.getFunctionTypeName(lastFunctionType) + " to " + DriverFunctionUtil.getFunctionTypeName(functionType);
                MdapViewTracker.logChangeWithTypes(swithcFromTo, DriverFunctionUtil.join(DriverFunctionUtil.getFunctionTypes(driverTodoList)), DriverFunctionUtil.join(DriverFunctionUtil.getTodoCounts(driverTodoList)));
                MdapViewTracker.trackSwitchModeClick(swithcFromTo, DriverFunctionUtil.getFunctionTypes(driverTodoList), DriverFunctionUtil.getTodoCounts(driverTodoList));

            }
        }
    }

    public final void showDriverModePopup() {
        // Index of the account's function type in driverTodoList, or −1 when it is absent.
        int currentPosition = -1;
        for (int i = 0; i < driverTodoList.size(); i++) {
            if (driverTodoList.get(i).getFunctionType() == AccountManager.getInstance().getFunctionType()) {
                currentPosition = i;
                break;
            }
        }
        // A local override of 100 in region account type one or two selects index 0 instead of the
        // account type's position.
        int selectedPosition = AccountManager.getInstance().getLocalFunctionType() == 100 && AccountManager.getInstance().isRegionAccountTypeOneOrTwo() ? 0 : currentPosition;
        driverModeAdapter = new DriverModeTodoAdapter(driverTodoList, selectedPosition);
        driverModePopup = new SingleChoicePopup<DriverFunctionTodoBean>(this, driverModeAdapter, R.layout.popup_single_choice_driver_mode);
        // Shown 4 dp below the portrait container; getTitleBar() is read without a null check
        // here.
        driverModePopup.showAsDropDown(getTitleBar().getClPortrait(), 0, ViewUtils.dp2px(4));
        driverModePopup.setOnCheckedChangeListener(new SingleChoiceAdapter.OnCheckedChangeListener<DriverFunctionTodoBean>() {
            @Override
            public void onCheckedChanged(DriverFunctionTodoBean entity, int position) {
                // A checked entity starts a mode switch; a null entity only closes the popup.
                if (entity != null) {
                    switchDriverMode(entity.getFunctionType());
                } else {
                    driverModePopup.dismiss();
                }
            }
        });
        // Closing the popup by any route turns the dropdown arrow back.
        driverModePopup.setOnDismissListener(() -> {
            if (getTitleBar() != null) {
                getTitleBar().setPortraitDropDownStatus(true);
            }
        });
        // Reloads the list with task tips on, so the open popup is refreshed by
        // refreshDriverModePopup when the counts arrive.
        loadDriverFunctionList(false, true, true, false);
    }

    /**
     * 选择的的角色，引导用户去操作界面
     *
     * @param functionType
     */
    public final void switchDriverMode(int functionType) {
        // Picking the account's current mode with no local override (−1) only closes the popup.
        if (AccountManager.getInstance().getLocalFunctionType() == -1 && functionType == AccountManager.getInstance().getFunctionType()) {
            driverModePopup.dismiss();
            return;
        }
        // Picking 100 while 100 is already the local mode also only closes the popup.
        if (functionType == 100 && AccountManager.getInstance().getLocalFunctionType() == 100) {
            driverModePopup.dismiss();
            return;
        }

        // Type 100 is switched locally with no server call: the account's function_type is set to
        // 2, the local type to 100, and the main screen is restarted before this one finishes.
        if (functionType == 100) {
            CacheAccess.AppSettings.setLocalSaveFunctionType(functionType);
            AccountManager.getInstance().getUserInfo2().function_type = 2;
            AccountManager.getInstance().setLocalFunctionType(100);
            Intent intent = AppModeUtils.getJumpMainIntent(BaseApplication.getAppContext());
            startActivity(intent);
            if (driverModePopup != null && driverModePopup.isShowing()) {
                driverModePopup.setLoading(false);
                driverModePopup.dismiss();
            }
            finish();
            return;

        }
        // The server switch shows loading first; doFinally hides it and closes the popup on
        // success, failure or disposal.
        driverModePopup.setLoading(true);
        ServiceProvider.getInstance().getAccountService().switchDriverFunction(new DriverFunctionParams(functionType, CommonUtils.getDeviceId(BaseApplication.getAppContext())))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (driverModePopup != null && driverModePopup.isShowing()) {
                        driverModePopup.setLoading(false);
                        driverModePopup.dismiss();
                    }
                })
                .as(autoDispose())
                .subscribe(new Consumer<Result<UserInfo>>() {
                    @Override
                    public void accept(Result<UserInfo> result) throws Exception {
                        if (result.isStrictSuccess()) {
                            // The returned type is saved locally before tracking and the account
                            // update.
                            CacheAccess.AppSettings.setLocalSaveFunctionType(result.data.function_type);
                            // Tracking reads AccountManager's function type before
                            // updateFunctionInfo receives the new data.
                            trackSwitchDriverMode(AccountManager.getInstance().getFunctionType(), result.data.function_type);
                            // −1 is passed as the local function type, matching the "no override"
                            // value checked elsewhere.
                            AccountManager.getInstance().updateFunctionInfo(result.data, -1);
                            Intent intent = AppModeUtils.getJumpMainIntent(BaseApplication.getAppContext());
                            startActivity(intent);
                            finish();
                        } else {
                            // Failure results are logged and reported through ApiErrorHelper; the
                            // user stays on this screen.
                            LegacyLogUtils.logDebug("ExpressBaseActivity", "switch driver mode not success :" + result.message);
                            ApiErrorHelper.reportResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LegacyLogUtils.logDebug("ExpressBaseActivity", "switch driver mode error:" + throwable);
                        ApiErrorHelper.handleThrowable(throwable, true);
                    }
                });
    }


    /**
     * Listed types refresh their tab with a callback that continues the chain through
     * refreshNextTab; 32 reloads instead. Any other type, or a missing navigation fragment, ends
     * the chain.
     */
    public void refreshTab(int event, boolean eventExist) {
            switch (event) {
                case 128:
                case 256:
                case 512:
                case 1024:
                case 2048:
                case 4096:
                    if (mNavigationView != null) {
                        mNavigationView.refreshTab(event, () -> refreshNextTab(event, eventExist));
                    }
                    break;
                case 32:
                    if (mNavigationView != null) {
                        mNavigationView.reloadTab(event, () -> refreshNextTab(event, eventExist));
                    }
                    break;
                default:
                    break;
            }
    }

    /**
     * Skips every type whose personal guide was already shown by recursing further. Example from 0
     * with variant C off: if 128 was shown and 256 not, refreshTab(256) runs, and its callback
     * continues from 256. The chain has at most eight steps.
     */
    public final void refreshNextTab(int event, boolean eventExist) {
            int nextStepType = getNextTabType(event, eventExist);
            if (nextStepType != -1) {
                if (CacheAccess.AppSettings.isPersonalGuideShown(nextStepType)) {
                    refreshNextTab(nextStepType, eventExist);
                } else {
                    refreshTab(nextStepType, eventExist);
                }
            }
    }

    public final void showCovidCenterGuide() {
        //add userguide for covd center
        GuideBuilder builder = UserGuide.with(this);
        // The key carries a per-user prefix, so each user gets the covid bubble separately.
        builder.setKey(CacheAccess.prefixUserKey("KEY_COVID_CENTER_FLAGS_SHOWN"));
        BubbleConfig bubbleConfig = BubbleConfig.create();
        bubbleConfig.setLayout(R.layout.layout_simple_bubble, R.id.popup_bubble);
        bubbleConfig.setOutsideTouchable(true);
        bubbleConfig.setDismissOnTouch(true);
        bubbleConfig.setDuration(5000L);
        bubbleConfig.setViewListener(new BubbleViewListener() {
            @Override
            public void onViewCreated(View view, GuideBubble guideBubble) {
                ((TextView) view.findViewById(R.id.tv_msg)).setText(getString(R.string.covid_center_bubble_hint));
                ((ImageView) view.findViewById(R.id.iv_close)).setVisibility(View.GONE);
            }
        });
        // With no title bar the anchor is null; the offset and margins match the other bubble
        // guides in this class.
        bubbleConfig.setAnchor(getTitleBar() == null ? null : getTitleBar().getDrawerContainer(), new BubbleOffset(0, 2), 0, 8);
        builder.addBubble(bubbleConfig);
        builder.show();
    }

    public final void checkLocationPermission() {
        // Runs on every onStart. On Android 10 (Q) only, background location is requested too.
        // 4097 is matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The range covers API 29 only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 4097);
            } else {
                // Both permission requests use 4097, which onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 4097);
            }
        } else {
            boolean isOpenGPS = LocationUtils.isGpsEnabled(this);
            Logger2.debug("ExpressBaseActivity"," isGpsOpened = " + isOpenGPS);
            // With permission and GPS on, location upload starts straight away.
            if (isOpenGPS) {
                ServiceUtil.startUploadLocation2(this);
            } else {
                // When GPS is off in a non-standard environment, no prompt is shown.
                if (AppEnvironment.isNonStandardEnv()) {
                    return;
                }
                if (gpsDialog == null) {
                    gpsDialog = new FluentDialog(this, R.layout.dialog_notify_normal_new);
                    gpsDialog.setViewVisibility(R.id.tv_title, View.GONE)
                            .setViewVisibility(R.id.tv_cancel, View.GONE)
                            .setTextResource(R.id.tv_message, R.string.turn_on_gps_tips)
                            .setTextResource(R.id.tv_confirm, R.string.to_open)
                            .bindDismissClick(R.id.tv_confirm, view -> {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            });
                    // The GPS prompt cannot be cancelled or touched away; its only button opens
                    // location settings.
                    gpsDialog.setCancelable(false);
                    gpsDialog.setCanceledOnTouchOutside(false);
                }
                gpsDialog.show();

            }
        }
    }


    @MainThread
    public void showOfflineModeDialog() {
        // Shown once, because the DebugSettings flag is set before the dialog appears.
        if (!CacheAccess.DebugSettings.isOfflineModeDialogShown()) {
            CacheAccess.DebugSettings.setOfflineModeDialogShown();
            // A no-dim style with a single dismissing button.
            FluentDialog statusDialog = new FluentDialog(this, R.layout.dialog_express_list_offline_mode, 0, R.style.CustomNoDimDialog);
            statusDialog.bindDismissClick(R.id.tv_got_it, null);
            statusDialog.setCancelable(false);
            statusDialog.setCanceledOnTouchOutside(false);
            statusDialog.show();
        }
    }

    public final void showOpenLocationDialog() {
        // Skipped while finishing or destroyed, since the call can arrive through a posted
        // runnable after permission denial.
        if (!isFinishing() && !isDestroyed()) {
            if (openLocationDialog == null) {
                openLocationDialog = new FluentDialog(this, R.layout.dialog_notify_normal_new);
                openLocationDialog.setViewVisibility(R.id.tv_title, View.GONE)
                        .setViewVisibility(R.id.tv_cancel, View.GONE)
                        .setTextResource(R.id.tv_message, R.string.open_location_tips)
                        .setTextResource(R.id.tv_confirm, R.string.to_open)
                        .bindDismissClick(R.id.tv_confirm, view -> {
                            // Opens this app's own details page in system settings, built from the
                            // package name.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        });
                openLocationDialog.setCancelable(false);
                openLocationDialog.setCanceledOnTouchOutside(false);
            }
            openLocationDialog.show();
        }
    }

    public final void showContractSignGuide() {
        GuideBuilder builder = UserGuide.with(this);
        // A fixed key without the per-user prefix, set to always show, unlike the covid bubble.
        builder.setKey("driver_contract");
        BubbleConfig bubbleConfig = BubbleConfig.create();
        bubbleConfig.setLayout(R.layout.layout_simple_bubble, R.id.popup_bubble);
        bubbleConfig.setOutsideTouchable(true);
        bubbleConfig.setDismissOnTouch(true);
        bubbleConfig.setDuration(5000L);
        bubbleConfig.setViewListener((view, guideBubble) -> {
            ((TextView) view.findViewById(R.id.tv_msg)).setText(getString(R.string.contract_sign_later_tip));
            ((ImageView) view.findViewById(R.id.iv_close)).setVisibility(View.GONE);
        });
        bubbleConfig.setAnchor(getTitleBar() == null ? null : getTitleBar().getDrawerContainer(), new BubbleOffset(0, 2), 0, 8);
        builder.addBubble(bubbleConfig);
        builder.setAlwaysShow(true);
        builder.show();
    }

    public final void initProviders() {
        // The five task providers and the initial mode list depend on
        // FeatureToggles.hasExtraAppDiffSupport().
        boolean isPNROpen = FeatureToggles.hasExtraAppDiffSupport();

        if (isPNROpen) {
            // Providers must be set before loadDriverFunctionList, since updateDriverFunctionList
            // passes them to DriverFunctionUtil.
            returnProvider = Router2.getService(IReturnProvider.class);
            deliveryProvider = Router2.getService(IDeliveryProvider.class);
            transportProvider = Router2.getService(ITransportProvider.class);
            pickupProvider = Router2.getService(IPickupProvider.class);
            mergePickupReturnProvider = Router2.getService(IMergePickupReturnProvider.class);
            // Seeds the list with the account's current type, so later merges add only the other
            // types.
            driverTodoList.add(new DriverFunctionTodoBean(AccountManager.getInstance().getFunctionType()));
            loadDriverFunctionList(false, false, false, false);
        }
        homeProvider = Router2.getService(IHomeProvider.class);
        // The portrait icon follows the account's function type with a default colour.
        updatePortraitDrawable();
    }

    public final void updatePortraitDrawable() {
        if (getTitleBar() != null) {
            getTitleBar().setPortraitFunctionDrawable(ImageLoaderUtils.getFunctionDrawable(this, AccountManager.getInstance().getFunctionType(), R.color.driver_mode_default));
        }
    }

    public void setDrawerRedPoint(String key, boolean show) {
        // Each key keeps its own flag. Example: covid and my_income both set, a BasicEvent clears
        // my_income, and the dot stays because covid is still set.
        redDotManager.setFlag(key, show);
        updateDrawerRedPoint();
    }

    public final void updateDrawerRedPoint() {
        // Flags are still recorded when there is no red point view, so a later call shows the
        // right state.
        if (getTitleBar() == null || getTitleBar().getIvDrawerRedPoint() == null) {
            return;
        }
        getTitleBar().setDrawerRedPointVisible(redDotManager.hasAnyFlag());
    }

    public void showImportantNotificationBubble(int toastCount) {
        CustomExpandableTitle header = getTitleBar();
        if (header == null) {
            // Without a title bar nothing is built.
            return;
        }

        View toastView = LayoutInflater.from(this).inflate(R.layout.popup_important_notification_amount, null);
        BubbleRelativeLayout toast = toastView.findViewById(R.id.rl_popup_bubble);
        TextView tvContent = toastView.findViewById(R.id.tv_content);
        // The amount is formatted into the bubble text.
        tvContent.setText(getString(R.string.important_notification_amount, toastCount));

        BubbleViewParam params = new BubbleViewParam(this, toastView, toast);

        params.enableKeepShow(false);
        params.autoRemove(false);
        params.margin(getResources().getDimensionPixelOffset(R.dimen.space_4));
        params.dismissDelay(3000L);

        MenuItem menuItem = header.findMenu("menu_notification");
        // The bubble is anchored under the notification menu only when that item has a view.
        if (menuItem != null && menuItem.getView() != null) {
            params.anchor(menuItem.getView(), BubbleStyle.ArrowDirection.Up);
        }
    }

    public void showDriverModeGuide(int delay) {
        // The guide text comes from the other modes' pending tasks; an empty text means nothing to
        // show.
        String kooheeDistance = DriverFunctionUtil.getOtherModePendingText(this,driverTodoList);
        // && binds tighter than ||: it returns when a guide is already showing or the text is
        // empty.
        if (guideBubble != null && guideBubble.isShowing() || TextUtils.isEmpty(kooheeDistance)) {
            return;
        }
        // Value 2 is a mode flag, not a time: it also updates the pending task pop info before
        // showing.
        if (delay == 2) {
            DriverFunctionUtil.updatePendingTaskPopInfo();
        }
        // 补充用户引导动画
        GuideBuilder builder = UserGuide.with(this);
        builder.setKey("label_always_show");

        builder.setAlwaysShow(true);
        BubbleConfig bubbleConfig = BubbleConfig.create();
        bubbleConfig.setLayout(R.layout.layout_simple_bubble, R.id.popup_bubble);
        bubbleConfig.setOutsideTouchable(true);
        bubbleConfig.setDismissOnTouch(true);
        bubbleConfig.setDuration(5000L);
        bubbleConfig.setNextViewId(R.id.tv_next);
        bubbleConfig.setViewListener((view, bubble) -> {
            ((TextView) view.findViewById(R.id.tv_msg)).setText(kooheeDistance);
            view.findViewById(R.id.iv_close).setVisibility(View.GONE);
        });
        // Anchored to the portrait container; getTitleBar() is not checked for null here.
        bubbleConfig.setAnchor(getTitleBar().getClPortrait(), new BubbleOffset(0, 2), 0, 8);
        builder.addBubble(bubbleConfig);
        // The built bubble is kept so the next call can see it is still showing.
        guideBubble = builder.build();
        guideBubble.show();
    }

    public final void showSetPasswordDialog() {
        if (!isFinishing() && !isDestroyed()) {
            if (setPasswordDialog == null) {
                // The dialog cannot be cancelled; its only button opens the set-password page.
                setPasswordDialog = new FluentDialog(this, R.layout.dialog_notify_normal_new);
                setPasswordDialog.setViewVisibility(R.id.tv_title, View.GONE)
                        .setViewVisibility(R.id.tv_cancel, View.GONE)
                        .setTextResource(R.id.tv_message, R.string.account_msg_set_up_password)
                        .setTextColorById(R.id.tv_message, R.color.black_70)
                        .setTextResource(R.id.tv_confirm, R.string.ok)
                        .bindDismissClick(R.id.tv_confirm, view -> openTobSetPasswordPage());
                setPasswordDialog.setCancelable(false);
            }
            setPasswordDialog.show();
        }
    }

    public void openTobSetPasswordPage() {
        try {
            // The ToB module must start first; if it does not, a system-error toast is shown
            // instead.
            if (LoginUtils.INSTANCE.initToBModule(this)) {
                ToBAccModule.INSTANCE.openUrl(EnvManager.getDriverAccountsUrl() + "/user/password?is_initial=true", this, false);
                // Set again so the next onResume checks the password state with the server.
                needCheckTobPassword = true;
            } else {
                ToastUtils.showShortToast(R.string.system_error);
            }
        } catch (Throwable e) {
            ToastUtils.showShortToast(R.string.system_error);
            LegacyLogUtils.logFatal("openTobSetPasswordPage erroe: " + e);
        }
    }

    public final void checkTobPwdIfNeeded() {
        // Each branch ends in either checkAutoLogout or the set-password dialog. The server check
        // runs only for a ToB login without a ToC user id, no password, and needCheckTobPassword
        // set.
        if (CDiffManager.getInstance().getDiff(IToBAAccountDiff.class).supportToBAccount()) {
            if (AccountManager.getInstance().isToBLoggedIn() && !AccountManager.getInstance().hasTocUserId()) {
                if (!LoginRepository.instance.getLoginData().getHasPwd()) {
                    if (needCheckTobPassword) {
                        // Any check still running is disposed first.
                        DisposableUtils.dispose(tobPasswordDisposable);
                        tobPasswordDisposable = LoginServiceHelper.INSTANCE.tokenLoginSingle()
                                .zipWith(AccountManager.getInstance().fetchTocUserId(), (loginResult, profileResult) -> {
                                    if (!profileResult.isSuccess()) {
                                        return Result.convertToNewResult(profileResult);
                                    } else {
                                        return loginResult;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> {
                                    if (result.isStrictSuccess()) {
                                        // Cleared only on success, so a failed check is tried
                                        // again on the next resume.
                                        needCheckTobPassword = false;
                                        // A password or a ToC user id found by the fresh data
                                        // means no prompt; otherwise the password dialog shows.
                                        if (LoginRepository.instance.getLoginData().getHasPwd()
                                                || AccountManager.getInstance().hasTocUserId()) {
                                            checkAutoLogout();
                                        } else {
                                            showSetPasswordDialog();
                                        }
                                    } else {
                                        Logger2.info("checkTobPwdIfNeeded failed: " + result);
                                        checkAutoLogout();
                                    }
                                }, error -> {
                                    LegacyLogUtils.logFatal("checkTobPwd error: " + error);
                                    checkAutoLogout();
                                });
                    } else {
                        // When a check already succeeded and there is still no password, the
                        // dialog shows again with no request.
                        showSetPasswordDialog();
                    }
                } else {
                    checkAutoLogout();
                }
            } else {
                checkAutoLogout();
            }
        } else {
            checkAutoLogout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        beforeResume();

        // The throttled proof and config refreshes come first, followed by the other per-resume
        // checks.
        refreshProofRulesIfNeeded();
        refreshConfigsIfNeeded();
        GreyScaleManager.getInstance().refresh(false);
        MemoryReporter.reportMemory();
        checkTobPwdIfNeeded();
        checkPnrTicketNotification();
        // Re-queries the wallet PIN state on every resume when AppEnvironment.isNotSlps() is true.
        if (AppEnvironment.isNotSlps()) {
            AccountManager.getInstance().queryWalletPinInitialized(false).subscribe();
        }
        // Readers are set up only when all three conditions hold; onDestroy releases them.
        if (AppEnvironment.isNonStandardEnv() && AppEnvironment.isEnabledAlways() && AccountManager.getInstance().isRecentlyUsedInThisRegion()) {
            RfidManager.getInstance().initReaders();
        }
        if (homeProvider != null && AppEnvironment.isFeatureSEnabled()) {
            homeProvider.refreshDriverTag();
        }
    }

    public final void checkPnrTicketNotification() {
        // Reads the flags stored by the PNR push handlers.
        boolean hasNewPnrTicket = KeyValueCache.of(this).getBoolean("key_new_pnr_ticket", false);
        int pendingPnrCount = KeyValueCache.of(this).getInt("key_pending_pnr_ticket", 0);
        Logger2.info("ExpressBaseActivity", "checkPnrTicketNotification. hasNewPnrTicket:" + hasNewPnrTicket + " count:" + pendingPnrCount);
        // Without homeProvider the stored flags stay as they are and are shown on a later resume.
        if (homeProvider != null) {
            if (hasNewPnrTicket) {
                // Each dialog's flag is reset right after it is shown, so it appears once per
                // push.
                homeProvider.showPnrTicketDialog(this, 0);
                KeyValueCache.of(this).putBoolean("key_new_pnr_ticket", false);
            }
            if (pendingPnrCount > 0) {
                homeProvider.showPnrTicketDialog(this, pendingPnrCount);
                KeyValueCache.of(this).putInt("key_pending_pnr_ticket", 0);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the permission or GPS prompt comes back until it is resolved.
        checkLocationPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the first result is checked, which matches fine location, the first permission
            // requested.
            case 4097:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ServiceUtil.startUploadLocation2(this);
                } else {
                    if (contentRootView != null) {
                        // Posted to the content view so the dialog opens after the permission
                        // result is handled.
                        contentRootView.post(this::showOpenLocationDialog);
                    }
                }
                break;
            case 4098:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 4098 only shows a toast with the outcome.
                    ToastUtils.showShortToast("Permission Granted!");
                } else {
                    ToastUtils.showShortToast("Permission Denied!");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4099 matches the request code passed in checkFcmToken.
        if (requestCode == 4099
                && resultCode == RESULT_OK
                ) {
            FcmTokenManager.getInstance().requestFcmToken();
        }
    }

    public final void updateTitleRedDotCount(@Nullable List<DriverFunctionTodoBean> todoList) {
        // Returns unless AppEnvironment.isNeitherSlpsNorJ() is true, and also without a title bar.
        if (!AppEnvironment.isNeitherSlpsNorJ()) {
            return;
        }
        if (getTitleBar() == null) {
            return;
        }
        // The count covers pending tasks of modes other than the current one.
        getTitleBar().setTitleRedDotCount(DriverFunctionUtil.getOtherModePendingTasks(todoList));
    }

    public void setMenuBadge(String menuTag, int count) {
        // Silently does nothing without a title bar.
        if (getTitleBar() == null) {
            return;
        }
        getTitleBar().setMenuBadge(menuTag, count);
    }

    public void addMenuItem(MenuItem menuItem) {
        if (getTitleBar() == null) {
            return;
        }
        // Each added menu triggers a redraw of the title menus.
        getTitleBar().addMenu(menuItem);
        getTitleBar().refreshMenus();
    }

    public final void refreshProofRulesIfNeeded() {
        long currentTime = SystemClock.elapsedRealtime();
        // Worked out before the interval check, but only the first refresh has a negative last
        // time, so only that one forces the network.
        boolean forceNetwork = lastProofRefreshTime < 0;
        // Example: last refresh at 200000 and resume at 1000000 gives 800000 < 900000, so nothing
        // runs.
        if (currentTime - lastProofRefreshTime >= DEFAULT_MAX_PROOF_REFRESH_INTERVAL) {
            lastProofRefreshTime = currentTime;
            refreshProofRules(forceNetwork, null);
        }
    }

    public final void refreshConfigsIfNeeded() {
        long currentTime = SystemClock.elapsedRealtime();
        // Same throttle as refreshProofRulesIfNeeded; the force flag is computed inside, before
        // the time is updated.
        if (currentTime - lastDataRefreshTime >= DEFAULT_MAX_DATA_REFRESH_INTERVAL) {
            boolean forceNetwork = lastDataRefreshTime < 0;
            lastDataRefreshTime = currentTime;
            refreshConfigs(forceNetwork);
        }
    }

    public final void checkDriverTag() {
        // Needs homeProvider and AppEnvironment.isFeatureSEnabled(); the request is tracked with
        // the activity's disposables.
        if (homeProvider != null) {
            if (AppEnvironment.isFeatureSEnabled()) {
                addDisposables(homeProvider.fetchDriverTag(this));
            }
        }
    }

    /**
     * 网络切换
     */
    public BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a network change, the status is recorded and proof state is reset before the
            // offline check runs.
            NetworkStatusRecorder.updateNetworkStatus();
            Router2.getService(IProofProvider.class).resetProof();
            LegacyLogUtils.logVerbose("ExpressBaseActivity"," mNetworkChangeReceiver Network isConnected = "+ NetworkUtils2.isConnected());
            // Passes true when no network is connected.
            checkOfflineStatusAndShowDialog(!NetworkUtils2.isConnected());
        }
    };

    public final void checkOfflineStatusAndShowDialog(boolean body) {
        LegacyLogUtils.logWarn("enter checkOfflineStatusAndShowDialog");
        // The three offline checks run only when an offline mode is enabled for delivery, pickup
        // or return.
        if (FeatureToggles.isDeliveryOfflineModeEnabled() ||  FeatureToggles.isPickupOfflineModeEnabled() ||
                FeatureToggles.isReturnOfflineModeEnabled()) {
            OfflineStatusCheckManager.getInstance().checkNetWorkNotEnable(this,body);
            OfflineStatusCheckManager.getInstance().checkOfflineNetWorkTips(this,body);
            OfflineStatusCheckManager.getInstance().checkThreeHourOfflineNetwork(this,body);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing, so the activity is not
        // destroyed and activityCount does not change.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initDrawer() {
        // The fragment comes from a router path and starts with a hidden hint until the drawer
        // opens.
        mNavigationView = (BaseHomeFragment) Router2.navigate("/home/PersonalNavigationFragment");
        mNavigationView.setUserVisibleHint(false);
        // commitAllowingStateLoss lets the fragment replacement go through even if state was
        // already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, mNavigationView).commitAllowingStateLoss();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A layout without drawer_layout stops onCreate with this exception.
        if (drawerLayout == null) {
            throw new NullPointerException("当前页面无drawer_layout");
        } else {
            // Passes 0 for both description resources. Opening the drawer marks the fragment
            // visible and starts the tab refresh chain; closing hides it again.
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    mNavigationView.setUserVisibleHint(false);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    mNavigationView.setUserVisibleHint(true);
                    refreshDrawerTabs();
                }
            };
            drawerLayout.addDrawerListener(drawerToggle);
            // Syncs the toggle with the drawer's current open state.
            drawerToggle.syncState();
        }
    }

    public void refreshDrawerTabs() {
        // Starts the chain at 0 with counting on, so getNextTabType gives the first real tab type.
        refreshNextTab(0, true);
    }

    public void addMenuItem(int position, MenuItem menuItem) {
        // Inserts at the given index, then redraws; does nothing without a title bar.
        CustomExpandableTitle header = getTitleBar();
        if (header == null) {
            return;
        }
        header.addMenu(position, menuItem);
        header.refreshMenus();
    }

    public void observeChatBadge() {
        CustomExpandableTitle header = getTitleBar();
        if (header == null) return;
        // Bound to this activity's lifecycle, so the badge stops updating when it is destroyed.
        // Each call adds one more observer.
        ChatBadgeStore.INSTANCE.getUnreadCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer t) {
                header.setMenuBadge("menu_chat",t);
            }
        });
    }
}
