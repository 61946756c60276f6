/*
 * Hosts the pickup home screen: a title bar with a drawer and menus, a tabbed pager driven by a
 * presenter, and listeners for pushes, network changes and proof uploads. onCreate registers the
 * proof listener, the network receiver and two push dispatchers, and onDestroy removes each of
 * them again, so the two must stay in step. initViews builds the header and tabs, shows the
 * offline dialog and the one-time work flow guide, and loads the title menus. The handover menu
 * items are added only after the pickup config and an own-fleet-driver check both return, and
 * tapping them leads to the transfer flows.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.PickupConfigBean;
import com.dalveren.spx.base.bean.push.LhDockNoticeEntity;
import com.dalveren.spx.base.bean.push.PushShopeepayCollectionEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.constant.WorkFlowUrls;
import com.dalveren.spx.base.event.BooleanEvent;
import com.dalveren.spx.base.event.IntEvent;
import com.dalveren.spx.base.event.issue.IssueToggleEvent;
import com.dalveren.spx.base.helper.PickupUnifyTracker;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.manager.MenuItemFactory;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.provider.IPickupForMergeProvider;
import com.dalveren.spx.base.provider.ITransportProvider;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.utils.FeatureGateUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupResourceIds;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.checkin.CheckInHelper;
import com.dalveren.spx.pickup.checkin.CheckInManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.ui.PickupHomeTabPresenter;
import com.dalveren.spx.pickup.ui.PickupTabView;
import com.dalveren.spx.pickup.ui.receiver.TransferBarCodeScanActivity;
import com.dalveren.spx.pickup.ui.transfer.HandoverTransferActivity;
import com.dalveren.spx.proof.ProofListener;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.transfer.DialogHelper;
import com.dalveren.spx.transfer.TransferUtils;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pickup/PickupHomeActivity")
public class PickupHomeActivity extends ExpressBaseActivity {
    /**
     * Header view found in initViews; getTitleBar returns it, so title bar calls made before
     * initViews see null.
     */
    public CustomExpandableTitle headerTitle;
    /**
     * Created in initViews and used by most lifecycle and event callbacks, which therefore assume
     * initViews has already run.
     */
    public PickupTabView presenter;
    /**
     * Looked up in onCreate and may be null, which is why each use checks it first.
     */
    public ITransportProvider transportProvider;
    @NonNull
    public IPickupForMergeProvider pickupMergeProvider = Router2.getService(IPickupForMergeProvider.class);
    /**
     * Starts false and is set only when the driver check in initTitleMenus succeeds; until then
     * the handover menus are treated as allowed.
     */
    public boolean ownFleetDriver = false;
    public ProofListener proofListener = new HomeProofCallback(this);
    /**
     * Kept in a field so onDestroy can remove this same instance with unregisterMatchedDispatcher.
     * A null entity or a missing transport provider shows nothing, yet true is still returned.
     */
    public final PushDispatchManager.PushDispatcher<LhDockNoticeEntity> queueInformListener
            = new PushDispatchManager.PushDispatcher<LhDockNoticeEntity>() {
        @Override
        public boolean onDispatch(@Nullable LhDockNoticeEntity entity) {
            if (entity != null) {
                if (transportProvider != null) {
                    transportProvider.showDockNotice(PickupHomeActivity.this, entity);
                }
            }
            return true;
        }
    };

    /**
     * Opens the home screen on its default tab, since no tab index extra is set.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PickupHomeActivity.class));
    }

    /**
     * Passes the tab index under the same extra key that initViews and onNewIntent read.
     */
    public static void startWithTab(Context context, int tabIndex) {
        Intent intent = new Intent(context, PickupHomeActivity.class);
        intent.putExtra("tab_index", tabIndex);
        context.startActivity(intent);
    }

    /**
     * Lays content out behind a transparent status bar; dark status bar text is only requested on
     * API 23 (M) and above.
     */
    @Override
    public void setupStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.setDarkStatusBarText(this);
        }
    }

    /**
     * Proof types come straight from the merge provider's current selection and may be null.
     */
    @Override
    @Nullable
    public int[] getProofTypes() {
        return pickupMergeProvider.getMergeSelection();
    }

    @Override
    public int getLayoutResId() {
        return PickupLayoutRes.activity_pickup_home_new;
    }

    @SuppressLint("AutoDispose")
    @Override
    public void refreshConfigs(boolean isMergeMode) {
        // The merge provider is updated after the base refresh; the pickup model is refetched only
        // when merge mode turns on.
        super.refreshConfigs(isMergeMode);
        pickupMergeProvider.setMergeMode(isMergeMode);
        if (isMergeMode) {
            // Subscribing only starts the fetch; the result is not handled here.
            ConfigManager.getInstance().getPickupModel().fetch().subscribe();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The createBegin and createEnd calls bracket all of onCreate so the lifecycle manager can
        // measure the whole of it.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        butterKnifeUnbinder = ButterKnife.bind(this);
        // The listener is added before the scheduler starts, so no proof callback is fired before
        // it is registered.
        ProofScheduler.getInstance().addListener(proofListener);
        ProofScheduler.getInstance().initAndStart();
        // Paired with unregisterReceiver in onDestroy; the receiver hears every connectivity
        // change while the activity exists.
        registerReceiver(networkChangeReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        transportProvider = Router2.getService(ITransportProvider.class);

        boolean b = FeatureToggles.isPickupOfflineModeEnabled();
        Logger2.info("PickupHomeActivity", " pickup offline = " + b);
        // The offline mode toggle is read once here; initViews reads it again to decide on the
        // offline dialog.
        pickupMergeProvider.toggleMergeUi(this, b);
        registerQueueListener();
        PickupUnifyTracker.INSTANCE.markPickupStart();

        // register dispatcher, used to receive payment collection results
        PushDispatchManager.getInstance().registerDispatcher("shopee_payment_collection_result",
                new PushDispatchManager.PushDispatcher<PushShopeepayCollectionEntity>() {
                    @Override
                    public boolean onDispatch(@Nullable PushShopeepayCollectionEntity entity) {
                        IDeliveryProvider deliveryProvider = Router2.getService(IDeliveryProvider.class);
                        if (deliveryProvider != null) {
                            deliveryProvider.handlePushCollection(PickupHomeActivity.this, entity);
                        }
                        return true;
                    }
                });
        ActivityLifecycleManager.createEnd(this);
    }


    @Override
    public void initViews() {
        // The tab index defaults to 0 when the intent has no extra, so the first tab is shown.
        int indexTab = 0;
        if (getIntent() != null) {
            indexTab = getIntent().getIntExtra("tab_index", 0);
        }
        headerTitle = findViewById(ViewIdResources.layout_header);
        // The drawer is built lazily on the first tap. The second null check covers initDrawer
        // leaving it unset, in which case the tap does nothing.
        headerTitle.setDrawerClickListener(v -> {
            if (drawerLayout == null) {
                initDrawer();
            }
            if (drawerLayout != null) {
                trackPageEvent("account");
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        presenter = new PickupHomeTabPresenter(this);
        // Uses the same toggle as onCreate, so the offline dialog appears exactly when merge UI
        // was switched for offline mode.
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            showOfflineModeDialog();
        }
        // Menus and the badge are set before the tabs are built; the guide dialog check runs in
        // between.
        initTitleMenus();
        updateNotificationBadge(NotificationCountManager.getInstance().getUnreadCount());

        showWorkFlowGuide();

        presenter.setupTabs(findViewById(ViewIdResources.vp_pick_up),
                findViewById(ViewIdResources.fixed_tab), indexTab);
    }

    @Override
    public void onDestroy() {
        // Undoes each registration made in onCreate: the network receiver, the proof listener,
        // both push dispatchers and the merge page. It also stops the periodic offline download.
        super.onDestroy();
        presenter.hideContent();
        unregisterReceiver(networkChangeReceiver);
        ProofScheduler.getInstance().removeListener(proofListener);
        pickupMergeProvider.closeMergePage(this);

        OfflinePickupScheduler.getInstance().cancelPeriodicDownload();

        // unregister dispatcher
        PushDispatchManager.getInstance()
                .unregisterDispatcher("shopee_payment_collection_result");
        PushDispatchManager.getInstance()
                .unregisterMatchedDispatcher("in_station_queue_inform", queueInformListener);
    }

    /**
     * Runs on the main thread. IntEvent carries the unread count, BooleanEvent clears the covid
     * drawer dot, and IssueToggleEvent sets the notification dot to its flag. Every event, matched
     * or not, is then forwarded to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof IntEvent) {
            updateNotificationBadge(event.getArg());
        }
        if (event instanceof BooleanEvent) {
            setDrawerRedPoint("covid", false);
        }

        if (event instanceof IssueToggleEvent) {
            setDrawerRedPoint("notification_event", ((IssueToggleEvent) event).isEnabled());
        }

        presenter.onEvent(event);
    }

    /**
     * Reuses the running activity: a new intent switches tabs, and a missing extra falls back to
     * tab 0.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int indexTab = intent.getIntExtra("tab_index", 0);
            presenter.onTabSelected(indexTab);
        }
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // The portrait URL joins RuntimeInfo.deviceInfo and the account image path. It is loaded
        // only when that path is non-empty, so no request goes out with just the prefix.
        String url = RuntimeInfo.deviceInfo + AccountManager.getInstance().getImg();
        if (!TextUtils.isEmpty(AccountManager.getInstance().getImg())) {
            ImageLoaderUtils.loadUrl(this, url, headerTitle.getIvPortrait());
        }
        // Each resume clears the presenter's loading state, asks for a fresh unread count, and
        // updates the scan_auto drawer dot from the feature gate.
        presenter.setLoading(false);
        NotificationCountManager.getInstance().requestRefresh();
        setDrawerRedPoint("scan_auto", FeatureGateUtil.isEnabled());
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The transport provider is started whenever the screen stops being visible.
        if (transportProvider != null) {
            transportProvider.startTransport();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus resets the page; losing focus does nothing here.
        if (hasFocus) {
            presenter.onPageReset();
        }
    }

    @Override
    public void initTitleMenus() {
        super.initTitleMenus();
        if (getTitleBar() == null) {
            return;
        }

        // zipWith waits for both the pickup config and the driver check. The driver flag is stored
        // inside the zipper, before the subscriber reads it. If either call fails, the handover
        // menus are not added.
        ConfigManager.getInstance().getPickupModel().fetch()
                .zipWith(NetworkManager.getInstance().getShortTimeoutService().checkOwnFleetDriver(AccountManager.getInstance().getUidString()),
                        (configResp, driverResp) -> {
                            if (driverResp.isStrictSuccess()) {
                                setOwnFleetDriver(driverResp.data.isOwnFleetDriver());
                            }
                            return configResp;
                        })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .as(autoDispose())
                .subscribe((Result<PickupConfigBean> result) -> {
                    // Stops without handover menus when the config call is not strictly successful
                    // or the config hides transfer.
                    if (!result.isStrictSuccess() || result.data.isHideTransfer()) {
                        return;
                    }

                    // Both handover items are added unless the user is an own-fleet driver in the
                    // A2 variant. For example, an own-fleet driver in another variant still gets
                    // both.
                    if (!this.ownFleetDriver || !AppEnvironment.isVariantA2()) {
                        getTitleBar().addMenu(0, MenuItemFactory.createMenuItem(this, "menu_handover_to_driver"));
                        getTitleBar().addMenu(0, MenuItemFactory.createMenuItem(this, "menu_receive_handover"));
                    }
                    getTitleBar().refreshMenus();
                });

        // Refreshes at once with the base menus; the async subscriber refreshes again if it adds
        // the handover items.
        getTitleBar().refreshMenus();
    }

    /**
     * Called from the zip callback in initTitleMenus with the checked driver status.
     */
    public final void setOwnFleetDriver(boolean own) {
        this.ownFleetDriver = own;
    }

    /**
     * Base class menu code reaches the header through this method, so it returns null until
     * initViews has run.
     */
    @Override
    public CustomExpandableTitle getTitleBar() {
        return headerTitle;
    }

    @SuppressLint("AutoDispose")
    public final void requestTransfer() {
        // With no network, only a toast is shown and no request is sent.
        if (!NetworkUtils2.isNetworkConnected(this)) {
            ToastUtils.showIconToast(DrawableRes2.ic_failed_white, getString(PickupStringIds.transfer_offline_hint));
            return;
        }
        setLoadingVisible(true);
        NetworkManager.getInstance()
                .getShortTimeoutService()
                .createTransferTask()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    // On success, the handover page opens with the new task id.
                    if (result.isStrictSuccess()) {
                        HandoverTransferActivity.launch(this, result.data.getTransferTaskId());
                        return;
                    }
                    // The retcode is mapped to a local message first. The server's message is
                    // toasted only when the mapping is empty and the server sent one; otherwise
                    // the dialog shows the mapped message, even if it is empty. For example, an
                    // unmapped code with server text "busy" toasts "busy".
                    String msg = TransferUtils.getErrorMessage(result.retcode);
                    if (TextUtils.isEmpty(msg) && !TextUtils.isEmpty(result.message)) {
                        ToastUtils.showShortToast(result.message);
                    } else {
                        showTransferDialog(msg);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    /**
     * register in-station queue message listener
     */
    public final void registerQueueListener() {
        // Paired with unregisterMatchedDispatcher in onDestroy, which passes this same listener
        // instance.
        PushDispatchManager.getInstance().registerDispatcher("in_station_queue_inform", queueInformListener);
    }

    /** Closes the guide bubble of the home when one is showing. */
    public final void hideGuide() {
        if (guideBubble != null && guideBubble.isShowing()) {
            guideBubble.dismiss();
        }
    }

    /**
     * Shows the pickup work flow dialog once; skipping it points a guide bubble at the drawer entry,
     * going next opens the driver guide page.
     */
    public final void showWorkFlowGuide() {
        // Runs only when the guide flag is unset and logging is enabled. The flag is set before
        // the dialog is shown, so the dialog never appears a second time, even if it is closed
        // without a choice.
        if (!CacheAccess.AppSettings.isPickupGuideWorkFlow() && AppEnvironment.isLoggingEnabled()) {
            CacheAccess.AppSettings.markPickupGuideWorkFlow();
            FluentDialog dialog = new FluentDialog(this,
                    PickupLayoutRes.activity_express_list_pickup_work_flow, 0,
                    PickupResourceIds.CustomNoDimDialog).setViewClickListener(ViewIdResources.tv_skip, v -> {
                // The bubble is labelled with a per-user key. It points at the drawer container,
                // cannot be dismissed by tapping outside, and closes by itself after 5000 ms with
                // its close icon hidden.
                GuideBuilder builder = UserGuide.with(this);
                builder.setLabel(CacheAccess.prefixUserKey("KEY_PICKUP_USER_GUIDE_FLAGS_SHOWN"));
                BubbleConfig config = BubbleConfig.newInstance();
                config.setLayoutRes(PickupLayoutRes.layout_simple_bubble, ViewIdResources.popup_bubble);
                config.setCancelOnTouchOutside(false);
                config.setDuration(5000L);
                config.setAutoDismiss(true);
                config.setOnLayoutInflatedListener((View layoutView, GuideBubble bubble) -> {
                    ((TextView) layoutView.findViewById(ViewIdResources.tv_msg))
                            .setText(getString(PickupStringIds.text_dialog_pickup_work_flow_hint));
                    layoutView.findViewById(ViewIdResources.iv_close).setVisibility(View.GONE);
                });
                config.addHighlight(headerTitle.getDrawerContainer(), new BubbleOffset(0, 2), 0, 8);
                builder.addBubble(config);
                builder.show();
            }).setViewClickListener(ViewIdResources.tv_next, v -> {
                // Going next marks a separate guide flag, closes any bubble still showing, and
                // opens the work flow page through the web route.
                CacheAccess.AppSettings.markPickupGuideFlow();
                hideGuide();
                Bundle bundle = new Bundle();
                bundle.putString("web_address", WorkFlowUrls.pickupWorkFlowUrl);
                bundle.putString("web_business", "spx-driver-guide");
                Router2.navigate("/web/WebActivity", bundle);
            });
            // The dialog can't be cancelled by back or by tapping outside, so it closes only
            // through its skip or next buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }


    public final void showTransferDialog(String msg) {
        // A confirm dialog with the given text and no extra action.
        DialogHelper.showConfirmDialog(this, msg,
                null)
                .show();
    }

    @Override
    public void onMenuClick(View view, String key) {
        super.onMenuClick(view, key);
        // Both handover items are blocked while check-in is still possible: the reminder toast is
        // shown and no transfer starts.
        switch (key) {
            case "menu_search":
                trackPageEvent("search_icon");
                // The search menu rebinds the presenter to the pager and logs a search event.
                presenter.bindViewPager(findViewById(ViewIdResources.vp_pick_up));
                break;
            case "menu_notification":
                trackPageEvent("notification");
                NotificationListActivity.start(this);
                break;
            case "menu_handover_to_driver": {
                if (CheckInManager.getInstance().canCheckIn()) {
                    CheckInHelper.showReminderToast(this);
                    return;
                }
                requestTransfer();
                break;
            }
            case "menu_receive_handover":
                if (CheckInManager.getInstance().canCheckIn()) {
                    CheckInHelper.showReminderToast(this);
                    return;
                }
                // Receiving a handover starts the barcode scan screen directly, with no network
                // check here, unlike requestTransfer.
                Intent transfer = new Intent(this, TransferBarCodeScanActivity.class);
                startActivity(transfer);
                break;
            default:
        }

    }

    /**
     * update portrait red dot.
     */
    public void updatePortraitRedDot(int handoverPendingCount, int count) {
        // The upload_photo_manage dot is shown when count is positive; handoverPendingCount is not
        // used. The call is skipped when the header has no drawer dot view.
        if (headerTitle.getIvDrawerRedPoint() != null) {
            setDrawerRedPoint("upload_photo_manage", count > 0);
        }
    }

    @Override
    public void onRestart() {
        // Restart and start are bracketed by the lifecycle manager's begin and end markers, like
        // create and resume.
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
    public String getPageName() {
        return "fm_main_page";
    }
}
