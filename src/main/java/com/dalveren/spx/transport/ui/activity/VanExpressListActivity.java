/*
 * Runs the line-haul van task screen: a tab pager of trip fragments, push handling, and the
 * outsource driver's vehicle registration. onCreate registers push dispatchers by key and warms
 * config and checking-flag caches, and onDestroy unregisters the same keys. Each push becomes one
 * of four things: a system notification, a popup, a dialog, or an EventBus tab update. EventBus
 * events drive tab counts, tab switching, the notification badge and the accept toast. The driver
 * flow is shared state across several methods: vehicle and photo fields are filled from the
 * account, then from child activities (request codes 500 and 5001), and finally sent by
 * uploadProfile.
 */
package com.dalveren.spx.transport.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.base.MainHandler;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.bean.push.LHTaskUpdatedEntity;
import com.dalveren.spx.base.bean.push.LHTripChangedEntity;
import com.dalveren.spx.base.bean.push.LhDockNoticeEntity;
import com.dalveren.spx.base.bean.push.LhTripCheckNoticeEntity;
import com.dalveren.spx.base.bean.push.LhTripRemoveNoticeEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.event.BooleanEvent;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.event.IntEvent;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.event.NotifyEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.model.config.ProofRuleConfigModel;
import com.dalveren.spx.base.provider.IHomeProvider;
import com.dalveren.spx.base.provider.ITransportProvider;
import com.dalveren.spx.base.ui.activity.ExpressListBaseActivity;
import com.dalveren.spx.base.utils.ImageUploadUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.TransportTitleResIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.LineHaulTripCheckingFlagBean;
import com.dalveren.spx.transport.bean.UploadOutsourceDriverInfoBean;
import com.dalveren.spx.transport.bean.VehicleTypeBean;
import com.dalveren.spx.transport.bean.notice.LhPopUpNoticeBean;
import com.dalveren.spx.transport.diff.ITransportDiff;
import com.dalveren.spx.transport.helper.DockNoticePopupHelper;
import com.dalveren.spx.transport.manager.LineHaulTripCheckingManager;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.dialog.DriverIdentifyDialog;
import com.dalveren.spx.transport.ui.fragment.GeneralTransportFragment;
import com.dalveren.spx.transport.ui.fragment.GeneralTransportTripFragment;
import com.dalveren.spx.ui.listener.OnPageSelectListener;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VanExpressListActivity extends ExpressListBaseActivity {

    /**
     * Used as the log tag when a trip-removed push is handled.
     */
    public static final String TAG = VanExpressListActivity.class.getSimpleName();

    /**
     * Set only when the adapter builds position 0, so it points at the newest first-tab fragment
     * and stays null until that tab is created.
     */
    public GeneralTransportFragment generalFragment;

    /**
     * 当前Tab的位置
     */
    public int currentTabIndex = 0;

    /**
     * Plain explicit intent with no extras; the screen reads nothing from its launching intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, VanExpressListActivity.class);
    }

    public static void launch(Context context) {
        context.startActivity(newIntent(context));

    }

    /**
     * Created lazily in showVehicleInfoDialog. openVehicleInfo and uploadProfile dereference it
     * without a null check, so they may only run from this dialog's listener callbacks.
     */
    public DriverIdentifyDialog vehicleInfoDialog;
    public DockNoticePopupHelper noticePopupHelper;
    /**
     * Cache of vehicle types filled once by openVehicleInfo. While it is non-empty, later calls
     * open the picker without a network request.
     */
    public ArrayList<VehicleTypeBean> vehicleTypeList = new ArrayList<>();
    /**
     * These four fields start from the account in loadSavedVehicle, are replaced by
     * onActivityResult, are shown by the dialog and are sent by uploadProfile.
     */
    public String vehicleNumber;
    public VehicleTypeBean vehicleType;
    public String profilePath;
    public String driverId;

    /**
     * Hashes recorded by showCheckNotification; cancelNotifications cancels them in onDestroy and
     * then clears the list. Duplicates are allowed.
     */
    public final List<Integer> notificationIds = new ArrayList<>();
    /**
     * Set when a NotifyEvent with event 100 arrives and consumed by the next onResume, so the
     * toast shows once per acceptance.
     */
    public boolean needAcceptSuccessToast;
    /**
     * Resolved through Router2 in onCreate and null-checked at every use, because the service may
     * be absent.
     */
    public ITransportProvider transportProvider4;

    /**
     * Held in a field rather than created inline so onDestroy can remove this exact instance with
     * unregisterMatchedDispatcher. It returns true even when the entity or the provider is
     * missing.
     */
    public final PushDispatchManager.PushDispatcher<LhDockNoticeEntity> queueInformListener = new PushDispatchManager.PushDispatcher<LhDockNoticeEntity>() {
        @Override
        public boolean onDispatch(@Nullable LhDockNoticeEntity entity) {
            if (entity != null && transportProvider4 != null) {
                transportProvider4.showDockNotice(VanExpressListActivity.this, entity);
            }
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // noticePopupHelper and transportProvider4 are assigned before any dispatcher is
        // registered, because the dispatch handlers read them. The lifecycle markers wrap
        // everything, including super.onCreate.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        noticePopupHelper = new DockNoticePopupHelper(this);
        transportProvider4 = Router2.getService(ITransportProvider.class);
        PushDispatchManager.getInstance()
                .registerDispatcher("lh_task_updated", new PushDispatchManager.PushDispatcher<LHTaskUpdatedEntity>() {
                    @Override
                    public boolean onDispatch(@Nullable LHTaskUpdatedEntity entity) {
                        // The entity is ignored; every task-updated push simply asks listeners to
                        // refresh with TabUpdateEvent(101, -1).
                        EventBus.getDefault().post(new TabUpdateEvent(101, -1));
                        return true;
                    }
                });
        PushDispatchManager.getInstance().registerDispatcher("lh_trip_edited", new PushDispatchManager.PushDispatcher<LHTripChangedEntity>() {
            @Override
            public boolean onDispatch(@Nullable LHTripChangedEntity entity) {
                if (entity != null) {
                    // runOnUiThread puts the dialog on the main thread whatever thread calls
                    // onDispatch. The unread count is refreshed first so the badge follows the
                    // edit.
                    NotificationCountManager.getInstance().requestRefresh();
                    runOnUiThread(() -> VanExpressListActivity.this.showTripEditedDialog(entity.getTripNumber()));
                }
                return true;
            }
        });
        initCheckinNotice();
        initCheckoutNotice();
        registerQueueInform();
        initTripRemovedNotice();

        // Fire-and-forget warm-ups: the results are discarded and nothing here waits for them.
        ConfigManager.getInstance().getOnHoldModel7().fetchDefault().subscribe();
        ConfigManager.getInstance().getOnHoldModel6().fetchDefault().subscribe();

        // Two separate reads of the same cache. fetch(4) runs on the io scheduler and its result
        // is ignored, while the fetchDefault subscription is bound to this screen by autoDispose
        // and acts on its result.
        LineHaulTripCheckingManager.getInstance().getCheckingFlagCache()
                .fetch(4).subscribeOn(Schedulers.io()).subscribe();
        //用于自动进港的标记位
        LineHaulTripCheckingManager.getInstance().getCheckingFlagCache()
                .fetchDefault().as(autoDispose()).subscribe(result -> {
                    // The home state is reset only on a strict success that also carries the
                    // auto-arrived flag. The home provider may not be registered, hence the null
                    // check.
                    if (result.isStrictSuccess() && result.data.getAutoArrivedFlag()) {
                        IHomeProvider homeProvider = (IHomeProvider) Router2.getProvider("/home/provider/home");
                        if (homeProvider != null) {
                            homeProvider.resetHomeState();
                        }
                    }
                });

        ConfigManager.getInstance().refreshMidJourneyConfig();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void initViews() {
        // The scan FAB is hidden unless the flag is true; the same flag enables the search menu in
        // supportsSearchMenu.
        if (!AppEnvironment.isUnusedFlag()) {
            mFabScan.setVisibility(View.GONE);
        }
        // tabTitles decides the page count and the offscreen limit, so the title array chosen here
        // sets how many fragments exist.
        if (hasTripMode()) {
            tabTitles = getResources().getStringArray(TransportTitleResIds.van_order_trip_title);
        } else {
            tabTitles = getResources().getStringArray(TransportTitleResIds.van_order_title);
        }
        vpExpress.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions 0, 1 and 2 build fragments for types 4, 5 and 8, the exact inverse of
                // mapEventToTab. Any position above 2 throws, so a title array may have at most
                // three entries.
                switch (position) {
                    case 0:
                        generalFragment = GeneralTransportTripFragment
                                .newInstance(4);
                        return generalFragment;
                    case 1:
                        return GeneralTransportTripFragment
                                .newInstance(5);
                    case 2:
                        return GeneralTransportTripFragment
                                .newInstance(8);
                    default:
                        throw new IllegalArgumentException("当前位置是不是忘记初始化了？");
                }
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged; each
                // rebuild of page 0 reassigns generalFragment.
                return POSITION_NONE;
            }

        });

        // The limit equals the page count, so every tab stays loaded once created and switching
        // tabs does not recreate fragments.
        vpExpress.setOffscreenPageLimit(tabTitles.length);
        mSlideTab.setOnPageSelectListener(new OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                if (currentTabIndex != position) {
                    currentTabIndex = position;
                }
            }
        });

        mSlideTab.setViewPager(vpExpress, tabTitles);
        // The screen always opens on the first tab. Later switches come from IntPairEvent handling
        // in onMessageEvent.
        mSlideTab.setCurrentTab(0, true);

        mCustomTitle.getTvPortraitDesc().setText(StringResourceIds.line_haul);
        mCustomTitle.getSecondRightIcon().setVisibility(View.GONE);
        // Seeds the badge from the cached unread count; later values arrive through IntEvent.
        updateNotificationBadge(NotificationCountManager.getInstance().getUnreadCount());

        // Vehicle fields are loaded before super.initViews, so anything the base class triggers
        // already sees the saved values.
        loadSavedVehicle();
        super.initViews();
    }

    @Override
    public boolean supportsSearchMenu() {
        return AppEnvironment.isUnusedFlag();
    }

    public final void initCheckinNotice() {
        // Registration happens only when the diff flag allows it, and onDestroy checks the same
        // flag before unregistering this key.
        if (!CDiffManager.getInstance().get(ITransportDiff.class).supportCheckInNotice()) {
            return;
        }
        Logger2.info("LhTripCheckNotice", "initCheckinNotice");
        PushDispatchManager.getInstance()
                .registerDispatcher("lh_checkin_notice",
                        new PushDispatchManager.PushDispatcher<LhTripCheckNoticeEntity>() {
                            @Override
                            public boolean onDispatch(@Nullable LhTripCheckNoticeEntity entity) {
                                if (entity != null) {
                                    // Marks the entity as check-in so showCheckNotification logs
                                    // "checkin"; the checkout handler sets false.
                                    entity.setCheckIn(true);
                                    showCheckNotification(entity);
                                }
                                return true;
                            }
                        });
    }

    public final void initCheckoutNotice() {
        if (!CDiffManager.getInstance().get(ITransportDiff.class).supportCheckOutNotice()) {
            return;
        }
        Logger2.info("LhTripCheckNotice", "initCheckoutNotice");
        PushDispatchManager.getInstance()
                .registerDispatcher("lh_checkout_notice",
                        new PushDispatchManager.PushDispatcher<LhTripCheckNoticeEntity>() {
                            @Override
                            public boolean onDispatch(@Nullable LhTripCheckNoticeEntity entity) {
                                if (entity != null) {
                                    entity.setCheckIn(false);
                                    showCheckNotification(entity);
                                }
                                return true;
                            }
                        });
    }

    public final void registerQueueInform() {
        // Registers the shared field instance so onDestroy can match and remove it.
        PushDispatchManager.getInstance()
                .registerDispatcher("in_station_queue_inform", queueInformListener);
    }

    @Override
    public void checkAutoLogout() {
        super.checkAutoLogout();
        MainHandler.getInstance().postDelayed(this::showVehicleDialogIfNeeded, 1000);

    }

    public final void loadSavedVehicle() {
        // Only outsource line-haul accounts get saved values; for other accounts all four fields
        // stay null. driverId is taken from getImg, the value uploadProfile stores with setImg
        // after a successful upload.
        if (AccountManager.getInstance().isLineHaulOutsource()) {
            driverId = AccountManager.getInstance().getImg();
            vehicleNumber = AccountManager.getInstance().getVehicleNumber();
            vehicleType = new VehicleTypeBean();
            vehicleType.setVehicleTypeName(AccountManager.getInstance().getVehicleTypeName());
            vehicleType.setVehicleTypeId(AccountManager.getInstance().getVehicleTypeId());
        }
    }

    public final void initTripRemovedNotice() {
        // Guarded by its own diff flag, the same one onDestroy checks before removing this key.
        if (!CDiffManager.getInstance().get(ITransportDiff.class).supportTripRemovedNotice()) {
            return;
        }
        Logger2.info("LhTripCheckNotice", "initCheckinNotice");
        PushDispatchManager.getInstance()
                .registerDispatcher("lh_trip_remove_notice",
                        new PushDispatchManager.PushDispatcher<LhTripRemoveNoticeEntity>() {
                            @Override
                            public boolean onDispatch(@Nullable LhTripRemoveNoticeEntity entity) {
                                if (entity != null) {
                                    Logger2.info(TAG, "handle remove lh trip notice=" + entity);
                                    String title = getString(StringResourceIds.notice_title_remove_trips);
                                    // Builds a popup from the localized title plus the push's
                                    // message, trip number and notification id. It is shown on the
                                    // main thread through noticePopupHelper.
                                    LhPopUpNoticeBean popUpNotice = new LhPopUpNoticeBean(title, entity.getMessage(), entity.getTripNum(), entity.getNotificationId());
                                    runOnUiThread(() -> noticePopupHelper.showDockNoticePopup(popUpNotice));
                                }
                                return true;
                            }
                        });
    }

    @Override
    public void onMenuClick(View view, String menuKey) {
        super.onMenuClick(view, menuKey);
        // Every key reaches the base handler first; only the notification key adds a tracking
        // event.
        switch (menuKey) {
            case "menu_notification":
                TrackingUtils.logEvent("icon_lh_home_notification");
                break;
            default:
                break;
        }
    }

    public final boolean hasTripMode() {
        // True when either the flag is on or the account is an outsource line-haul driver. It
        // picks the tab-title array and whether two or three tab counts are written.
        return AppEnvironment.isAlwaysOn() || AccountManager.getInstance().isLineHaulOutsource();
    }

    @Nullable
    @Override
    public int[] getProofTypes() {
        // Returns two combined proof types that share the same first argument and differ only in
        // the second.
        return new int[]{ProofRuleConfigModel.combineTypes(3, 1),
                ProofRuleConfigModel.combineTypes(3, 2)};
    }

    public final void openVehicleInfo() {
        // With cached types, the picker opens immediately with request code 500. Otherwise page 1
        // with up to 100 types is fetched, and the dialog shows loading until doFinally clears it
        // on either outcome.
        if (vehicleTypeList.size() > 0) {
            VehicleInformationActivity.start(this, vehicleTypeList, vehicleNumber, vehicleType, 500);
        } else {
            vehicleInfoDialog.setLoading(true);
            TransportNetwork.getInstance().getService().getVehicleTypeList(1, 100)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> {
                        vehicleInfoDialog.setLoading(false);
                    })
                    .as(autoDispose())
                    .subscribe(result -> {
                        if (result.isStrictSuccess()) {
                            // If the server returns an empty list, the cache stays empty and the
                            // next call fetches again.
                            vehicleTypeList.addAll(result.data.getList());
                            VehicleInformationActivity.start(this, vehicleTypeList, vehicleNumber, vehicleType, 500);
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    }, ApiErrorHelper::showThrowable);
        }
    }

    public final void showCheckNotification(@NonNull LhTripCheckNoticeEntity entity) {
        // The id hashes the title concatenated with the trip id, together with the message. A
        // repeated push with identical text therefore yields the same value, and it is added to
        // the list again.
        int id = Objects.hash(entity.getTitle() + entity.getTripId(), entity.getNoticeMessage());
        notificationIds.add(id);

        Intent intent = new Intent(this, LineHaulTripDetailActivity.class);
        // The detail screen receives the entity and a source marker through these extras.
        intent.putExtra("from", "from_system_notification_and_pop_window");
        intent.putExtra("notice_entity", entity);
        PushDispatchManager.getInstance().sendNotification2(this, entity.getTitle(), entity.getNoticeMessage(), intent);
        Logger2.info("LhTripCheckNotice", "send " + (entity.isCheckIn() ? "checkin" : "checkout") + " message.");
    }

    public final void cancelNotifications() {
        // Runs only when ids were recorded and the system service is available. Each recorded id
        // is cancelled once, and the list is then emptied so a second call does nothing.
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (!StringCheckUtil.isCollectionEmpty(notificationIds) && manager != null) {
            for (Integer id : notificationIds) {
                manager.cancel(id);
            }
            notificationIds.clear();
        }
    }

    public final void showTripAcceptedToast() {
        // The success popup is dismissed 2000 ms later on the main thread. The flag is cleared at
        // once, so later resumes do not repeat it, and autoDispose stops the pending dismissal if
        // the screen is disposed first.
        if (needAcceptSuccessToast) {
            getPopupManager().showLoadingWithIcon(this, getString(StringResourceIds.trip_accept_success),
                    DrawableRes2.ic_success_white);
            Single.just(1)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDispose())
                    .subscribe(tab -> {
                        getPopupManager().dismissLoading();
                    });
            needAcceptSuccessToast = false;
        }
    }

    public final void showVehicleInfoDialog() {
        // A dialog cannot be shown on a finishing or destroyed activity, so the call is dropped.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // The dialog instance is reused, but its listener and fields are reapplied on every call,
        // so values updated by onActivityResult appear the next time it shows.
        if (vehicleInfoDialog == null) {
            vehicleInfoDialog = new DriverIdentifyDialog(this);
        }
        vehicleInfoDialog.setListener(new DriverIdentifyDialog.DriverIdentifyListener() {
            @Override
            public void onConfirm(String path, boolean loaded) {
                uploadProfile(path, loaded);
            }

            @Override
            public void onUploadVehicleInfo() {
                openVehicleInfo();
            }

            @Override
            public void onPhotoSelected(String path) {
                // The chosen photo goes to the profile screen, and its result comes back to
                // onActivityResult as request code 5001.
                LineHaulPersonProfileActivity.launch(VanExpressListActivity.this, path, 5001);
            }

            @Override
            public void start() {
                // The dialog's start callback only closes the dialog.
                vehicleInfoDialog.dismiss();
            }
        });
        vehicleInfoDialog.setVehicleType(vehicleType);
        vehicleInfoDialog.setVehicleNumber(vehicleNumber);
        vehicleInfoDialog.setDriverPhoto(profilePath, driverId);
        vehicleInfoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked, not resultCode. Code 500 replaces the vehicle
        // number and type, and 5001 replaces the photo path; both reopen the dialog for
        // unregistered outsource drivers. Any other code, or these codes without data, is
        // forwarded to the dialog.
        if (requestCode == 500 && data != null) {
            vehicleNumber = data.getStringExtra("key_vehicle_number");
            vehicleType = data.getParcelableExtra("key_vehicle_type");
            showVehicleDialogIfNeeded();
        } else if (requestCode == 5001 && data != null) {
            profilePath = data.getStringExtra("key_profile_path");
            showVehicleDialogIfNeeded();
        } else {
            if (vehicleInfoDialog != null) {
                vehicleInfoDialog.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent e) {
        super.onMessageEvent(e);
        if (e instanceof ExpressNumsEntity) {
            ExpressNumsEntity entity = (ExpressNumsEntity) e;
            if (hasTripMode()) {
                updateTwoTabCounts(entity.getTodoNums(), entity.getDeliveredNums());
            } else {
                updateThreeTabCounts(entity.getTodoNums(), entity.getDeliveredNums(), entity.getHoldNums());
            }
            updateDriverTodoItem(entity.getTodoNums());
        }
        if (e instanceof IntPairEvent) {
            if (e.getEvent() == 4) {
                // Example: an IntPairEvent with event 4 and arg 5 maps to tab 1 and selects it;
                // arg 7 maps to -1 and is ignored.
                final int tabIndex = mapEventToTab(e.getArg());
                if (tabIndex != -1) {
                    mSlideTab.setCurrentTab(tabIndex, true);
                }
            }
        }
        if (e instanceof IntEvent) {
            updateNotificationBadge(e.getArg());
        }
        if (e instanceof NotifyEvent) {
            if (e.getEvent() == 100) {
                // Only recorded here; the toast itself waits for onResume so it shows while the
                // screen is visible.
                needAcceptSuccessToast = true;
            }
        }
        if (e instanceof BooleanEvent) {
            setDrawerRedPoint("covid", false);
        }
        if (e instanceof CodeToggleEvent) {
            if (e.getEvent() == 6) {
                // Event 6 is the same code uploadProfile posts after a successful photo upload, so
                // the portrait refreshes with the new image.
                refreshPortrait();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog may have requested permissions, so the results are passed on once it exists.
        if (vehicleInfoDialog != null) {
            vehicleInfoDialog.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // Each resume refreshes the unread count and shows a pending accept toast.
        NotificationCountManager.getInstance().requestRefresh();
        showTripAcceptedToast();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop, the transport provider is started and any dock popup is closed so it does not
        // linger off screen.
        if (transportProvider4 != null) {
            transportProvider4.startTransport();
        }
        if (noticePopupHelper != null) {
            noticePopupHelper.dismissPopup();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keys registered unconditionally are removed directly. The queue dispatcher is removed by
        // instance match, and the three flag-guarded keys are re-checked against the same diff
        // flags used at registration.
        PushDispatchManager.getInstance().unregisterDispatcher("lh_task_updated");
        PushDispatchManager.getInstance().unregisterDispatcher("lh_trip_edited");
        PushDispatchManager.getInstance().unregisterMatchedDispatcher("in_station_queue_inform", queueInformListener);
        if (CDiffManager.getInstance().get(ITransportDiff.class).supportCheckInNotice()) {
            PushDispatchManager.getInstance().unregisterDispatcher("lh_checkin_notice");
        }
        if (CDiffManager.getInstance().get(ITransportDiff.class).supportCheckOutNotice()) {
            PushDispatchManager.getInstance().unregisterDispatcher("lh_checkout_notice");
        }
        if (CDiffManager.getInstance().get(ITransportDiff.class).supportTripRemovedNotice()) {
            PushDispatchManager.getInstance().unregisterDispatcher("lh_trip_remove_notice");
        }
        // The dialog is dismissed and released only while it is showing; a hidden dialog keeps its
        // reference.
        if (vehicleInfoDialog != null && vehicleInfoDialog.isShowing()) {
            vehicleInfoDialog.dismiss();
            vehicleInfoDialog = null;
        }
        // getCachedData may be null if the fetch started in onCreate has not finished; home badges
        // are refreshed only when cached data carries the auto-arrived flag.
        LineHaulTripCheckingFlagBean data = LineHaulTripCheckingManager.getInstance().getCheckingFlagCache().getCachedData();
        if (data != null && data.getAutoArrivedFlag()) {
            IHomeProvider homeProvider = (IHomeProvider) Router2.getProvider("/home/provider/home");
            if (homeProvider != null) {
                homeProvider.refreshBadges();
            }
        }
        // Clears every check-in and checkout notification this screen recorded.
        cancelNotifications();

    }

    /**
     * 将事件参数映射为Tab位置，无匹配时返回-1
     */
    public final int mapEventToTab(int event) {
        // Inverse of the adapter's position-to-type mapping: types 4, 5 and 8 map to tabs 0, 1 and
        // 2.
        switch (event) {
            case 4:
                return 0;
            case 5:
                return 1;
            case 8:
                return 2;
        }
        return -1;
    }

    /**
     * If oem is true, the local file is uploaded first; otherwise the path is wrapped as an
     * already-uploaded single URL. The driver info update runs only after a strict upload success,
     * and any failure is carried forward as a Result with null data. vehicleType must be set and
     * the uid string must parse as an int; otherwise the exception ends the chain in
     * ApiErrorHelper.showThrowable.
     */
    public final void uploadProfile(String path, boolean oem) {
        vehicleInfoDialog.setLoading(true);
        Single.defer(new Callable<SingleSource<Result<UploadUrlInfo>>>() {

            @Override
            public SingleSource<Result<UploadUrlInfo>> call() throws Exception {
                if (oem) {
                    return ImageUploadUtils.uploadImage(path, "outsourceDriver", 0);
                } else {
                    return Single.just(new Result<>(UploadUrlInfo.fromSingleUrl(path)));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Result<UploadUrlInfo>, SingleSource<Result<String>>>() {
                    @Override
                    public SingleSource<Result<String>> apply(@NonNull Result<UploadUrlInfo> result) throws Exception {
                        if (result.isStrictSuccess()) {
                            UploadOutsourceDriverInfoBean bean = new UploadOutsourceDriverInfoBean(
                                    Integer.valueOf(AccountManager.getInstance().getUidString()),
                                    vehicleNumber,
                                    vehicleType.getVehicleTypeId(),
                                    result.data.getUrlAt(0),
                                    AccountManager.getInstance().getStationId());
                            return TransportNetwork.getInstance().getService().updateOutsourceDriverInfo(bean)
                                    .map(new Function<Result<Object>, Result<String>>() {
                                        @Override
                                        public Result<String> apply(@NonNull Result<Object> r) throws Exception {
                                            // On success, the first uploaded URL becomes the data
                                            // so the subscriber can store it; retcode and message
                                            // pass through unchanged.
                                            if (r.isSuccess()) {
                                                return new Result<>(result.data.getUrlAt(0),
                                                        r.retcode,
                                                        r.message);
                                            } else {
                                                return new Result<>(null, r.retcode, r.message);
                                            }
                                        }
                                    });
                        } else {
                            // The upload's own retcode and message are kept so the subscriber
                            // reports the real upload failure.
                            return Single.just(new Result<>(null, result.retcode, result.message));
                        }
                    }
                })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    // doFinally clears the loading state after success, failure or error alike.
                    vehicleInfoDialog.setLoading(false);
                })
                .as(autoDispose())
                .subscribe(r -> {
                    // On success, the URL is stored as the account image and a CodeToggleEvent(6,
                    // true) is posted. Marking the driver registered then keeps
                    // showVehicleDialogIfNeeded from opening the dialog again.
                    if (r.isStrictSuccess()) {
                        vehicleInfoDialog.showSuccess();
                        AccountManager.getInstance().setImg(r.data);
                        EventBus.getDefault().post(new CodeToggleEvent(6, true));
                        CacheAccess.AppSettings.markOutsourceDriverRegister();
                    } else {
                        ApiErrorHelper.reportResult(r);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void onRestart() {
        // Only adds lifecycle timing markers around the base call; onStart does the same.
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

    public final void showTripEditedDialog(String tripNumber) {
        new FluentDialog(this, LayoutRes2.dialog_notify_normal_new)
                .setText(ViewIds.tv_title, StringResourceIds.title_notification)
                .setViewText(ViewIds.tv_message, getString(StringResourceIds.lh_trip_edited, tripNumber))
                .setText(ViewIds.tv_confirm, StringResourceIds.view_details)
                .setText(ViewIds.tv_cancel, StringResourceIds.cancel)
                .bindDismissClick(ViewIds.tv_confirm, v -> {
                    // Confirm posts TabUpdateEvent(101, 4), and 4 is the type given to the first
                    // tab's fragment. Cancel only dismisses the dialog.
                    EventBus.getDefault().post(new TabUpdateEvent(101, 4));
                })
                .bindDismissClick(ViewIds.tv_cancel, null)
                .show();
    }

    @Override
    public void setupStatusBar() {
        // The layout draws behind a transparent status bar. Dark status-bar icons are requested
        // only on API 23 and above, where the light-status-bar flag exists.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.setLightStatusBar(this);
        }
    }

    public final void showVehicleDialogIfNeeded() {
        // Shown only to outsource line-haul drivers who have not registered yet. runOnUiThread
        // runs it directly on the main thread and otherwise posts it.
        if (AccountManager.getInstance().isLineHaulOutsource() && !CacheAccess.AppSettings.isOutsourceDriverRegister()) {
            runOnUiThread(this::showVehicleInfoDialog);
        }
    }

    public final void updateTwoTabCounts(String tab1, String tab2) {
        // Nothing is written while tabNames is null. Otherwise the old counts are replaced in tab
        // order, and the tab strip pairs them with tabTitles.
        if (tabNames != null) {
            tabNames.clear();
            tabNames.add(tab1);
            tabNames.add(tab2);
            mSlideTab.setTabCounts(tabTitles, tabNames);
        }
    }

    public final void updateThreeTabCounts(String tab1, String tab2, String tab3) {
        // Three-count variant used outside trip mode; the third value is the hold count from
        // ExpressNumsEntity.
        if (tabNames != null) {
            tabNames.clear();
            tabNames.add(tab1);
            tabNames.add(tab2);
            tabNames.add(tab3);
            mSlideTab.setTabCounts(tabTitles, tabNames);
        }
    }

    /** The title's third right icon, bound by VanExpressListActivity_ViewBinding: handled as the home's other bound clicks. */
    public void onViewClicked(View view) {
        onClick(view);
    }

    @Override
    public String getPageName() {
        // Fixed page name, independent of the current tab.
        return "lh_main_page";
    }
}
