/*
 * Builds a personal-menu screen from server-provided groups of menu keys and keeps its items up to
 * date. loadMenus or loadNewSetting fetches the key groups and turns known keys into
 * MenuDisplayEntity items through PersonalMenuManager. classifyEntity sorts each built item into
 * actionEntities or dataEntities, and the MenuView receives whole lists. updateMenuState then
 * walks those two lists, registering listeners or starting one request per item, and each answer
 * replaces a single item through showEntity. Item subscriptions are collected in one
 * CompositeDisposable, and release tears them down along with the listeners and the view
 * reference.
 */
package com.dalveren.spx.home.contract.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.DriverConfigBean;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.TicketOperateNoticeParams;
import com.dalveren.spx.base.bean.issue.TicketOperateNoticeResp;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.event.issue.IssueToggleEvent;
import com.dalveren.spx.base.event.NoBalanceFlagChangedEvent;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.CookieHelper;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.provider.IWalletProvider;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureGateUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.home.bean.covid.CovidStatusBean;
import com.dalveren.spx.home.bean.drivereport.DriverDetailReq;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveDimenRoot;
import com.dalveren.spx.home.bean.performance.DriverRatingResp;
import com.dalveren.spx.home.contract.MenuView;
import com.dalveren.spx.home.diff.IHomeDiff;
import com.dalveren.spx.home.helper.DriverRatingHelper;
import com.dalveren.spx.home.manager.DriverContractManager;
import com.dalveren.spx.home.manager.PersonalMenuManager;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.repo.HomeDataSource;
import com.dalveren.spx.home.repo.HomeRepositoryImpl;
import com.dalveren.spx.home.utils.IncentiveUtils;
import com.dalveren.spx.leave.ui.activity.LeaveMainActivity;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptServerConfigInfo;
import com.dalveren.spx.p2p.bean.P2PPersonalConfigInfo;
import com.dalveren.spx.p2p.manager.P2PAutoAcceptManager;
import com.dalveren.spx.proof.ProofListener;
import com.dalveren.spx.proof.ProofScheduler;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds mutable, per-screen state: the two classification lists rebuilt by every menu build, the
 * listener fields replaced on every reload, and the incentive throttle timestamp. Every method
 * begins with the same PatchProxy.proxy guard: when the call reports isSupported, the method
 * returns at once, with the proxied result where it has a return value.
 */
@SuppressWarnings("unchecked")
public class ConfigurableNewMenuPresenter {

    /**
     * Static redirect handed to every PatchProxy.proxy call. While it is unset the guards are
     * expected to report unsupported, and each method body runs normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Minimum gap between incentive fetches in loadIncentive: TimeUnit.MINUTES.toMillis(5) is
     * 300000 ms, compared against SystemClock.elapsedRealtime differences.
     */
    public static final long incentiveRefreshInterval = TimeUnit.MINUTES.toMillis(5);

    /**
     * Used to resolve formatted strings for item hints and as the launch context for
     * LeaveMainActivity.
     */
    public Context context;

    /**
     * Nulled by release. loadMenus, loadNewSetting and showEntity test it before use, so results
     * that arrive after release are dropped there.
     */
    public MenuView view;

    /**
     * Items whose key needs a listener or a one-time request when the menu is built. They are
     * processed only when updateMenuState runs with reload set to true. The list is cleared and
     * refilled by buildMenuMap and buildEntities.
     */
    public final List<MenuDisplayEntity> actionEntities = new ArrayList<>();

    /**
     * Items whose displayed value is re-fetched on every updateMenuState call, so refreshMenus
     * keeps them current without rebuilding the menu. The list is cleared and refilled together
     * with actionEntities.
     */
    public final List<MenuDisplayEntity> dataEntities = new ArrayList<>();

    /**
     * Subscription of the most recent menu fetch. loadMenus and loadNewSetting both assign it, and
     * release disposes whichever was stored last.
     */
    public Disposable menuDisposable;

    /**
     * Source of the menu key groups. fetchHomeItems returns a Single of key groups for a group
     * path, a device type and the current user.
     */
    public HomeDataSource menuRepo = HomeRepositoryImpl.getInstance();

    /**
     * Collects every per-item request started through addDisposables. release calls clear(), which
     * disposes the members but leaves the container open, so a later addDisposables call still
     * works.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept in a field so the current listener can be removed from ProofScheduler before it is
     * replaced during a reload, and again in release.
     */
    public ProofListener uploadListener;

    /**
     * Listener that keeps the push switch item in sync with P2PAutoAcceptManager. It is replaced,
     * never added twice, on each reload.
     */
    public P2PAutoAcceptManager.OnConfigChangedListener pnConfigListener;

    /**
     * Listener for the auto-accept switch item, kept for the same remove-then-add replacement as
     * pnConfigListener.
     */
    public P2PAutoAcceptManager.OnConfigChangedListener autoAcceptConfigListener;

    /**
     * Starts one full interval in the past so the first loadIncentive call always passes the
     * throttle. For example, at elapsedRealtime 0, 0 minus -300000 gives 300000, which is not
     * below 300000.
     */
    public long lastIncentiveFetchTime = -incentiveRefreshInterval;

    public ConfigurableNewMenuPresenter(Context context) {
        this.context = context;
    }

    /**
     * Must be set before a menu fetch completes. Otherwise the null check in the subscriber
     * discards the built lists.
     */
    public void setView(MenuView view) {
        this.view = view;
    }

    /**
     * Stops all background work tied to this screen. The menu fetch and item requests are disposed
     * and the ProofScheduler and P2PAutoAcceptManager listeners are unregistered. The view is
     * dropped last, so the null checks in loadMenus, loadNewSetting and showEntity discard any
     * callback that still arrives.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19527, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        DisposableUtils.dispose(menuDisposable);
        // clear() rather than dispose(): the composite stays usable, so the presenter can load
        // again after release.
        disposables.clear();
        ProofScheduler.getInstance().removeListener(uploadListener);
        P2PAutoAcceptManager.getInstance().removeOnConfigChangedListener(pnConfigListener);
        P2PAutoAcceptManager.getInstance().removeOnConfigChangedListener(autoAcceptConfigListener);
        this.view = null;
    }

    public void noOp() {
    }

    /**
     * Loads the main list and the footer list together and shows both, then calls
     * updateMenuState(true). That last call attaches listeners and starts the one-time requests
     * for action items, and refreshes data items. No error consumer is supplied, so a failed fetch
     * leaves the previous lists in place.
     */
    public void loadMenus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19528, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        int deviceType = EnvManager.getDeviceType();
        // Single.zip waits for both fetches and emits only when both succeed. If either fails, the
        // combined Single fails and nothing is shown.
        menuDisposable = Single.zip(
                menuRepo.fetchHomeItems("new_personal", deviceType,
                        AccountManager.getInstance().getUserInfo2()),
                menuRepo.fetchHomeItems("new_personal/footer", deviceType,
                        AccountManager.getInstance().getUserInfo2()),
                (dataItems, footerItems) -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataItems, footerItems}, null,
                            changeQuickRedirect, true, 19570, new Class[]{List.class, List.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result) proxyResult.result;
                    }
                    // Pair order matters downstream: first holds the main key groups and second
                    // the footer key groups, as unpacked in the following map step.
                    return new Result<>(Pair.create(dataItems, footerItems));
                })
                .map(result -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect,
                            false, 19569, new Class[]{com.dalveren.sc.common.bean.Result.class}, Map.class);
                    if (proxyResult.isSupported) {
                        return (Map<String, List<MenuDisplayEntity>>) proxyResult.result;
                    }
                    // Unchecked cast back to the pair of key-group lists. Each inner List<String>
                    // is one group of menu keys from the server.
                    Pair<List<List<String>>, List<List<String>>> data = (Pair<List<List<String>>, List<List<String>>>) result.data;
                    // buildMenuMap also refills actionEntities and dataEntities as a side effect,
                    // so the classification matches the lists about to be shown.
                    return buildMenuMap(data.first, data.second);
                })
                .subscribe(itemsMap -> {
                    if (PatchProxy.proxy(new Object[]{itemsMap}, this, changeQuickRedirect, false, 19568,
                            new Class[]{Map.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (view == null) {
                        return;
                    }
                    // These lookup keys must match the two keys buildMenuMap puts into the map.
                    // Otherwise the view receives null lists.
                    view.showMenuList(itemsMap.get("new_personal"), "new_personal");
                    view.showMenuList(itemsMap.get("new_personal/footer"), "new_personal/footer");
                    // Runs only after the lists are on screen, because updateMenuState replaces
                    // individual items through showEntity.
                    updateMenuState(true);
                });
    }

    /**
     * Refreshes only the data items (reload false), so listeners and one-time action requests are
     * not set up again. It also asks for contract info, which acts only in variant C.
     */
    public void refreshMenus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19526, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        updateMenuState(false);
        fetchContractInfo();
    }

    /**
     * Runs when the leave-application item is clicked, after the click handler has already set the
     * view to loading. It first starts a delivery-hold refresh whose subscription is not stored.
     * It then requests the leave balance, and only a strict success opens LeaveMainActivity.
     */
    public final void openLeaveApplication() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19539, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // The result of this fetch is not used here. Calling subscribe() only triggers the network
        // refresh inside ConfigManager's model.
        ConfigManager.getInstance().getDeliveryHoldModel().fetchFromNetwork().subscribe();
        addDisposables(HomeNetworkManager.getInstance().getDefaultService().getLeaveBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19548,
                                    new Class[0],
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            // doFinally runs after either the success or the error consumer, so
                            // the loading indicator set by the click handler is cleared on both
                            // paths.
                            view.setLoading(false);
                        })
                .subscribe(
                        result -> {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19547,
                                    new Class[]{
                                            com.dalveren.sc.common.bean.Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (result.isStrictSuccess()) {
                                // The second argument is 0 when AppEnvironment.isVariantA2() is
                                // true and 1 otherwise.
                                LeaveMainActivity.start(context, AppEnvironment.isVariantA2() ? 0 : 1);
                            } else {
                                // A response that is not a strict success goes to
                                // ApiErrorHelper.reportResult and does not open the screen.
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        throwable -> {
                            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 19546,
                                    new Class[]{
                                            Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Transport errors are both shown to the user through ApiErrorHelper
                            // and written to the warning log.
                            ApiErrorHelper.showThrowable(throwable);
                            Logger2.warn("get leave configuration error:" + throwable);
                        }));
    }

    /**
     * Settings-screen counterpart of loadMenus. It fetches the single new_setting key group,
     * flattens it through buildEntities into one spaced list, and shows it under the new_setting
     * group. It then runs updateMenuState(true) against the freshly classified entities.
     */
    public void loadNewSetting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19529, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        int deviceType = EnvManager.getDeviceType();
        // Reuses menuDisposable, so when both loaders are used on one presenter, only the last
        // assigned subscription is disposed by release.
        menuDisposable = menuRepo
                .fetchHomeItems("new_personal/new_setting", deviceType,
                        AccountManager.getInstance().getUserInfo2()).map(this::buildEntities)
                .subscribe(menuList -> {
                    if (PatchProxy.proxy(new Object[]{menuList}, this, changeQuickRedirect, false, 19567,
                            new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (view == null) {
                        return;
                    }
                    view.showMenuList(menuList, "new_personal/new_setting");
                    updateMenuState(true);
                });
    }

    /**
     * Updates menu items in two passes. When reload is true, each action item first gets its
     * listener or one-time request. Every call then re-requests the displayed value of each data
     * item. Every result is shown through showEntity under the group string passed with it, and
     * results arrive asynchronously, each on its own schedule.
     */
    public final void updateMenuState(boolean reload) {
        if (PatchProxy.proxy(new Object[]{new Byte(reload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                19533,
                new Class[]{Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // The action pass depends on actionEntities having been filled by the most recent build.
        // Calling with true before any build walks an empty list.
        if (reload) {
            for (MenuDisplayEntity entity : actionEntities) {
                switch (entity.getMenuKey()) {
                    case "new_personal/switch_p2p_pn":
                        // Removing the previous listener before creating a new one keeps repeated
                        // reloads from stacking callbacks on the manager singleton. The old
                        // reference is lost once the field is overwritten.
                        P2PAutoAcceptManager.getInstance().removeOnConfigChangedListener(pnConfigListener);
                        pnConfigListener = (old, update, updateSuccess) -> {
                            if (PatchProxy
                                    .proxy(
                                            new Object[]{entity, old, update,
                                                    new Byte(updateSuccess ? (byte) 1 : (byte) 0)}, this,
                                            changeQuickRedirect, false, 19564, new Class[]{
                                                    MenuDisplayEntity.class, P2PPersonalConfigInfo.class,
                                                    P2PAutoAcceptServerConfigInfo.class, Boolean.TYPE
                                            }, Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            // The switch is rebuilt from the first callback argument: it is
                            // checked exactly when that personal config reports push enabled.
                            showEntity(MenuDisplayEntity.newSwitchItemWithIcon(entity.getMenuKey(),
                                    entity.getTitleResId(),
                                    entity.getIconResId(), old.isPushEnable()), "new_personal");
                        };
                        P2PAutoAcceptManager.getInstance().addOnConfigChangedListener(pnConfigListener);
                        break;
                    case "new_personal/switch_p2p_auto_accept":
                        P2PAutoAcceptManager.getInstance().removeOnConfigChangedListener(autoAcceptConfigListener);
                        autoAcceptConfigListener = (old, update, updateSuccess) -> {
                            if (PatchProxy
                                    .proxy(
                                            new Object[]{entity, old, update,
                                                    new Byte(updateSuccess ? (byte) 1 : (byte) 0)}, this,
                                            changeQuickRedirect, false, 19563, new Class[]{
                                                    MenuDisplayEntity.class, P2PPersonalConfigInfo.class,
                                                    P2PAutoAcceptServerConfigInfo.class, Boolean.TYPE
                                            }, Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            // Checked if the personal config enables auto-accept or the server
                            // config forces it. For example, personal off but forced on gives a
                            // checked switch.
                            showEntity(MenuDisplayEntity.newSwitchItemWithIcon(entity.getMenuKey(),
                                    entity.getTitleResId(),
                                    entity.getIconResId(),
                                    old.isAutoAcceptEnable() || update.isForceAutoAccept()), "new_personal");
                        };
                        P2PAutoAcceptManager.getInstance().addOnConfigChangedListener(autoAcceptConfigListener);
                        break;
                    case "new_personal/transfer":
                        // The transfer item starts hidden, because isHiddenMenu returns true for
                        // it. It becomes visible only when this driver-config fetch is a strict
                        // success and TransferOrderUtils.canTransferOrder() allows it. Otherwise
                        // it stays hidden.
                        addDisposables(ConfigManager.getInstance().getDriverConfigModel().fetch(7)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> {
                                    if (PatchProxy.proxy(new Object[]{entity, result}, this, changeQuickRedirect,
                                            false, 19562,
                                            new Class[]{MenuDisplayEntity.class,
                                                    com.dalveren.sc.common.bean.Result.class}, Void.TYPE)
                                            .isSupported) {
                                        return;
                                    }
                                    if (!result.isStrictSuccess()) {
                                        return;
                                    }
                                    if (!TransferOrderUtils.canTransferOrder()) {
                                        return;
                                    }
                                    // A fresh visible simple item is built from the hidden
                                    // entity's key, title, icon, hint, target and red-dot count.
                                    // Only the visibility changes.
                                    showEntity(MenuDisplayEntity.newSimpleItemWithIcon(entity.getMenuKey(),
                                            entity.getTitleResId(),
                                            entity.getIconResId(), entity.getRightHintText(), entity.getTargetClass(),
                                            entity.getTargetRoutePath(), entity.getRedDotCount()),
                                            "new_personal");
                                }));
                        break;
                    case "new_personal/invoice_validation":
                        // Prepares launch extras for the invoice page: the base URL and the
                        // cookies stored for the URL parsed from EnvManager.getAppKey(). The
                        // cookies are serialised as a JSON list of name=value strings; two cookies
                        // a=1 and b=2 give ["a=1","b=2"].
                        Bundle generalBundle = new Bundle();
                        generalBundle.putString("web_address", AppEnvironment.getBaseUrl());
                        List<Cookie> cookies = CookieHelper.getInstance().getCookieStore()
                                .getCookie(HttpUrl.parse(EnvManager.getAppKey()));
                        List<String> cookieList = new ArrayList<>();
                        for (Cookie cookie : cookies) {
                            cookieList.add(cookie.name() + "=" + cookie.value());
                        }
                        generalBundle.putString("cookie", JsonUtils.toJson(cookieList));
                        entity.setGeneralBundle(generalBundle);
                        // Unlike most cases this runs synchronously, so the item is re-shown with
                        // its bundle right away.
                        showEntity(entity, "new_personal");
                        break;
                    case "new_personal/order_statistics":
                        // Only reached in variant L, where classifyEntity admits this key. The
                        // target class is swapped in place on the existing entity and showEntity
                        // is not called.
                        entity.setTargetClass(
                                CDiffManager.getInstance().getDiff(IHomeDiff.class).getOrderStatisticsActivityCls());
                        break;
                    case "new_personal/footer/upload_photo":
                    case "new_personal/footer/upload_epod":
                        // Both upload keys share the single uploadListener field. If both keys are
                        // present, the listener for the one processed later replaces the earlier
                        // one on ProofScheduler.
                        ProofScheduler.getInstance().removeListener(uploadListener);
                        // The callback receives this presenter and the entity it tracks, and is
                        // the object later removed by release.
                        uploadListener = new MenuDisplayCallback(this, entity);
                        ProofScheduler.getInstance().addListener(uploadListener);
                        break;
                    case "new_personal/drive_report":
                        // When isDefaultVariantFlag() is true, the drive report item is both
                        // classified as an action item and initially hidden by isHiddenMenu. This
                        // request reveals it only when the driver's contract group exists and is
                        // dedicated.
                        addDisposables(HomeNetworkManager.getInstance().getDefaultService()
                                .getDriverDetail(new DriverDetailReq(AccountManager.getInstance().getUid2()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> {
                                    if (PatchProxy.proxy(new Object[]{entity, result}, this, changeQuickRedirect,
                                            false, 19561,
                                            new Class[]{MenuDisplayEntity.class,
                                                    com.dalveren.sc.common.bean.Result.class}, Void.TYPE)
                                            .isSupported) {
                                        return;
                                    }
                                    // The null check on getContractGroupInfo guards the chained
                                    // isContractDedicated call. A missing group leaves the item
                                    // hidden.
                                    if (result.isStrictSuccess() && result.data.getContractGroupInfo() != null
                                            && result.data.getContractGroupInfo().isContractDedicated()) {
                                        showEntity(
                                                MenuDisplayEntity.newSimpleItemWithIcon(entity.getMenuKey(),
                                                        entity.getTitleResId(), entity.getIconResId(),
                                                        entity.getRightHintText(),
                                                        entity.getTargetClass(),
                                                        entity.getTargetRoutePath(), entity.getRedDotCount()),
                                                "new_personal");
                                    }
                                }, throwable -> {
                                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                                            19560,
                                            new Class[]{
                                                    Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    LogUtils.logError("get driver detail error:" + throwable);
                                }));
                        break;
                }
            }
        }
        // The data pass runs on every call, with either reload value. This is how refreshMenus
        // updates values such as the wallet balance.
        for (MenuDisplayEntity entity : dataEntities) {
            switch (entity.getMenuKey()) {
                case "new_personal/help_center":
                    // Counts unread ticket notices in the returned page and publishes the combined
                    // flag twice: as an IssueToggleEvent on the EventBus and as the item's red
                    // dot. For example, three notices with one unread give a count of 1 and a true
                    // flag, whatever FeatureToggles reports.
                    IssueTicketParams params = TicketOperateNoticeParams.operateTicketNotice();
                    addDisposables(ServiceProvider.getInstance().getTaskService().listTicketOperateNotices(params)
                            .compose(IoMainSchedulers.ioToMainTransformer())
                            .subscribe(new Consumer<Result<PagingResp<TicketOperateNoticeResp>>>() {
                                @Override
                                public void accept(Result<PagingResp<TicketOperateNoticeResp>> result)
                                        throws Exception {
                                    if (result.isStrictSuccess()) {
                                        int unreadCount = 0;
                                        for (TicketOperateNoticeResp resp : result.data.getList()) {
                                            unreadCount += resp.isUnRead() ? 1 : 0;
                                        }
                                        EventBus.getDefault().post(new IssueToggleEvent(
                                                unreadCount > 0 || FeatureToggles.hasUnreadNotice()));
                                        showEntity(MenuDisplayEntity.newRouteRiceItem(entity.getMenuKey(),
                                                entity.getTitleResId(), entity.getIconResId(),
                                                entity.getTargetRoutePath(),
                                                unreadCount > 0 || FeatureToggles.hasUnreadNotice(),
                                                entity.getItemType()), "new_personal");
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    LogUtils.logError("get notification error: " + throwable);
                                }
                            }));
                    break;
                case "new_personal/wallet":
                    // The wallet module is looked up through the router. When no IWalletProvider
                    // is registered, no request is made and the item keeps its built state.
                    IWalletProvider provider = Router2.getService(IWalletProvider.class);
                    if (provider != null) {
                        addDisposables(provider.fetchWalletBalance()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> {
                                    if (PatchProxy.proxy(new Object[]{entity, result}, this, changeQuickRedirect,
                                            false, 19557,
                                            new Class[]{MenuDisplayEntity.class,
                                                    Result.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (result.isStrictSuccess()) {
                                        double balance = result.data;
                                        // A money decimal length above zero keeps the fractional
                                        // balance. Otherwise the balance is cut to an int before
                                        // formatting, so 12.75 is shown from 12.
                                        boolean isDecimalDigit = CDiffManager.getInstance()
                                                .getDiff(IWalletDiff.class).getMoneyDecimalLength()
                                                > 0;
                                        showEntity(
                                                MenuDisplayEntity.newSimpleItemWithIcon(
                                                        entity.getMenuKey(),
                                                        entity.getTitleResId(),
                                                        entity.getIconResId(),
                                                        context.getString(StringResourceIds.wallet_format_balance,
                                                                FormatUtils
                                                                        .formatAmountTwoDecimals(
                                                                                isDecimalDigit ? balance
                                                                                        : (int) balance,
                                                                                true)),
                                                        entity.getTargetClass(),
                                                        entity.getTargetRoutePath(),
                                                        entity.getRedDotCount()),
                                                "new_personal");
                                        // Flags "no balance" only for a strictly negative balance
                                        // while push is enabled in the personal P2P config. A zero
                                        // balance, or push off, posts false.
                                        boolean noBalance = balance < 0
                                                             && P2PAutoAcceptManager.getInstance().getPersonalConfig()
                                                                     .isPushEnable();
                                        EventBus.getDefault().post(new NoBalanceFlagChangedEvent(noBalance));
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                    }
                                }, throwable -> {
                                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                                            19556,
                                            new Class[]{
                                                    Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    LogUtils.logError("getWalletOverview error: " + throwable);
                                }));
                    }
                    break;
                case "new_personal/covid_center":
                    // Shown as a count item: the red dot is on while CacheAccess reports the COVID
                    // centre as unused, and the count is the number of invalid results from the
                    // server.
                    addDisposables(
                            HomeNetworkManager.getInstance().getDefaultService().getCovidStatus()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> {
                                        if (PatchProxy.proxy(new Object[]{entity, result}, this,
                                                changeQuickRedirect, false,
                                                19555, new Class[]{MenuDisplayEntity.class,
                                                        com.dalveren.sc.common.bean.Result.class}, Void.TYPE)
                                                .isSupported) {
                                            return;
                                        }
                                        if (result.isStrictSuccess()) {
                                            CovidStatusBean bean = result.data;
                                            showEntity(MenuDisplayEntity.newCountItemWithIcon(entity.getMenuKey(),
                                                    entity.getTitleResId(),
                                                    entity.getIconResId(), entity.getTargetRoutePath(),
                                                    !CacheAccess.AppSettings.isCovidCenterUsed(),
                                                    bean.getInvalidResultCount()),
                                                    "new_personal");
                                        }
                                    }, throwable -> {
                                        if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect,
                                                true,
                                                19554,
                                                new Class[]{
                                                        Throwable.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        LogUtils.logError("getCovidStatus error: " + throwable);
                                    }));
                    break;
                case "new_personal/incentives":
                    // Throttled inside loadIncentive, so frequent refreshes issue at most one
                    // successful fetch per interval.
                    loadIncentive(entity);
                    break;
                case "new_personal/p2p_earnings":
                    // Today's bounds in seconds are derived from the current wall-clock time and
                    // sent as the range for the earnings total. The formatted total becomes the
                    // item's right-hand hint.
                    long now = System.currentTimeMillis();
                    long today0 = CommonUtils.getDayStartSeconds(now);
                    long today23 = CommonUtils.getDayEndSeconds(now);
                    addDisposables(ServiceProvider.getInstance().getP2pService().getEarningsTripTotal(today0, today23)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                if (PatchProxy.proxy(new Object[]{entity, result}, this, changeQuickRedirect, false,
                                        19559,
                                        new Class[]{MenuDisplayEntity.class,
                                                com.dalveren.sc.common.bean.Result.class}, Void.TYPE)
                                        .isSupported) {
                                    return;
                                }
                                if (result.isStrictSuccess()) {
                                    String earningText = context
                                            .getString(StringResourceIds.personal_today_earning,
                                                    FormatUtils
                                                            .formatDecimalAmount(
                                                                    result.data.getTotalAmount(),
                                                                    true));
                                    showEntity(MenuDisplayEntity.newSimpleItemWithIcon(entity.getMenuKey(),
                                            entity.getTitleResId(),
                                            entity.getIconResId(),
                                            earningText,
                                            entity.getTargetClass(), entity.getTargetRoutePath(),
                                            entity.getRedDotCount()),
                                            "new_personal");
                                } else {
                                    ApiErrorHelper.reportResult(result);
                                }
                            }, throwable -> {
                                if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                                        19558,
                                        new Class[]{
                                                Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                LogUtils.logError("get p2p earning error: " + throwable);
                            }));
                    break;
                case "new_personal/new_setting":
                    // No network call: the badge follows FeatureGateUtil.isEnabled() and is
                    // re-evaluated on each refresh.
                    boolean isShowed = FeatureGateUtil.isEnabled();
                    showEntity(
                            MenuDisplayEntity.newCountItemWithIcon(entity.getMenuKey(), entity.getTitleResId(),
                                    entity.getIconResId(),
                                    entity.getTargetClass(), isShowed), "new_personal");
                    break;
                case "new_personal/setting/scanning":
                    // Same gate as new_setting, but the item is shown under its own scanning group
                    // instead of new_personal.
                    boolean show = FeatureGateUtil.isEnabled();
                    showEntity(
                            MenuDisplayEntity.newCountItemWithIcon(entity.getMenuKey(), entity.getTitleResId(),
                                    entity.getIconResId(),
                                    entity.getTargetClass(), show), "new_personal/setting/scanning");
                    // the remaining entries are still refreshed after this one
                    break;
                // Both performance keys reach this case only if classifyEntity admitted them,
                // which requires the app diff to support performance grades.
                case "new_personal/performance":
                case "new_personal/pickup_performance":
                    addDisposables(HomeNetworkManager.getInstance().getDefaultService()
                            .getPerformanceOverview(AccountManager.getInstance().getFunctionType(),
                                    AccountManager.getInstance().getUid2())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                if (PatchProxy.proxy(new Object[]{entity, result}, this, changeQuickRedirect, false,
                                        19553,
                                        new Class[]{MenuDisplayEntity.class,
                                                com.dalveren.sc.common.bean.Result.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // isPerformanceHidden is checked when the response arrives, so it
                                // reads the driver config cached at that moment.
                                if (!result.isStrictSuccess() || isPerformanceHidden()) {
                                    return;
                                }
                                // Flags 1, 2 and 3 map to the grades A, B and C in the hint. Any
                                // other value leaves the hint empty, and the item is still
                                // re-shown.
                                int metricFlag = result.data.getMetricFlag();
                                String hint = "";
                                switch (metricFlag) {
                                    case 1:
                                        hint = context.getString(StringResourceIds.personal_title_grade,
                                                "A");
                                        break;
                                    case 2:
                                        hint = context.getString(StringResourceIds.personal_title_grade,
                                                "B");
                                        break;
                                    case 3:
                                        hint = context.getString(StringResourceIds.personal_title_grade,
                                                "C");
                                        break;
                                }
                                showEntity(
                                        MenuDisplayEntity.newSimpleItemWithIcon(entity.getMenuKey(),
                                                entity.getTitleResId(),
                                                entity.getIconResId(),
                                                hint,
                                                entity.getTargetClass(),
                                                entity.getTargetRoutePath(),
                                                entity.getRedDotCount()),
                                        "new_personal");
                            }, throwable -> {
                                if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                                        19552,
                                        new Class[]{
                                                Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                LogUtils.logError("get performance error:" + throwable);
                            }));
                    break;
                case "new_personal/pnr_appeal":
                    // Only a positive unread count changes the item, to a version with its red dot
                    // set. A zero count leaves whatever is currently displayed.
                    addDisposables(HomeNetworkManager.getInstance().getDefaultService()
                            .getPnrUnreadCount(AccountManager.getInstance().getUid2())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                if (PatchProxy.proxy(new Object[]{entity, result}, this, changeQuickRedirect, false,
                                        19551,
                                        new Class[]{MenuDisplayEntity.class,
                                                com.dalveren.sc.common.bean.Result.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (!result.isStrictSuccess()) {
                                    return;
                                }
                                if (result.data.getCount() > 0) {
                                    showEntity(MenuDisplayEntity.newSimpleItemWithIcon(entity.getMenuKey(),
                                            entity.getTitleResId(),
                                            entity.getIconResId(), entity.getTargetClass(), entity.getTargetRoutePath(),
                                            true), "new_personal");
                                }
                            }));
                    break;
            }
        }
    }

    /**
     * Refreshes the incentive item at most once per incentiveRefreshInterval. The throttle clock
     * is SystemClock.elapsedRealtime, which wall-clock changes do not move. A valid
     * IncentiveDimenRoot turns the item into a visible entry carrying the data as its extra. An
     * invalid one re-shows it as a hidden item.
     */
    public final void loadIncentive(@NonNull MenuDisplayEntity br) {
        if (PatchProxy.proxy(new Object[]{br}, this, changeQuickRedirect, false, 19535,
                new Class[]{MenuDisplayEntity.class},
                Void.TYPE).isSupported) {
            return;
        }
        final long now = SystemClock.elapsedRealtime();
        // Worked case: a success at 1000000 ms stores that time. A call at 1200000 gives 200000,
        // under 300000, and returns. A call at 1300000 gives exactly 300000 and fetches again.
        if ((now - lastIncentiveFetchTime) < incentiveRefreshInterval) {
            return;
        }
        addDisposables(IncentiveUtils.fetchIncentiveDimenRoot().observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{new Long(now), br, result}, this, changeQuickRedirect, false, 19550,
                    new Class[]{long.class, MenuDisplayEntity.class, com.dalveren.sc.common.bean.Result.class},
                    Void.TYPE).isSupported) {
                return;
            }
            if (!result.isStrictSuccess()) {
                return;
            }
            // The stored time is the moment of the call, not of the response, and it is stored
            // only after a strict success. Failures and errors therefore leave the throttle open
            // for an immediate retry.
            lastIncentiveFetchTime = now;

            MenuDisplayEntity newBr;
            IncentiveDimenRoot rootData = result.data;
            if (rootData.isValid()) {
                newBr = MenuDisplayEntity.newSimpleItemWithIcon(br.getMenuKey(), br.getTitleResId(),
                        br.getIconResId(), null, br.getTargetClass(), br.getTargetRoutePath(),
                        br.getRedDotCount());
                // The whole root object rides on the entity as its general extra, so the view can
                // render incentive details from it.
                newBr.setGeneralExtra(rootData);
            } else {
                newBr = MenuDisplayEntity.newHideItemWithIcon(br.getMenuKey(), br.getTitleResId(),
                        br.getIconResId(),
                        br.getTargetClass(), br.getTargetRoutePath());
            }

            showEntity(newBr, "new_personal");
        }, throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 19549,
                    new Class[]{
                            Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            LogUtils.logError("get incentive error:" + throwable);
        }));
    }

    /**
     * Turns the main and footer key groups into display entities and rebuilds both classification
     * lists. Main groups are flattened into one list without separators, and unknown keys are
     * skipped. The chosen entity type depends first on the leave key, then isHiddenMenu, then
     * item.isEnabled(). Footer keys all become footer entries with group index 0.
     */
    public final Map<String, List<MenuDisplayEntity>> buildMenuMap(List<List<String>> dataItems,
                                                                   List<List<String>> footerItems) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataItems, footerItems}, this,
                changeQuickRedirect, false, 19530,
                new Class[]{List.class, List.class},
                Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // Clearing first makes each build replace the previous classification, so updateMenuState
        // never acts on entities from an older menu.
        actionEntities.clear();
        dataEntities.clear();
        Map<String, List<MenuDisplayEntity>> resultMap = new ArrayMap<>();
        List<MenuDisplayEntity> menuList = new ArrayList<>();
        List<MenuDisplayEntity> footerList = new ArrayList<>();
        for (List<String> items : dataItems) {
            for (String menuKey : items) {
                PersonalMenuManager.MenuItem item = PersonalMenuManager.getInstance().getMenuItem(menuKey);
                if (item == null) {
                    continue;
                }
                MenuDisplayEntity entity;
                // An item whose key matches this literal gets a clickable entry. The click sets
                // the view loading and calls openLeaveApplication, which clears loading when its
                // request finishes.
                if ("new_person/leave_application".equals(item.getKey())) {
                    entity = MenuDisplayEntity.newClickableIconItem(menuKey, item.getTitleRes(), item.getIconRes(),
                            v -> {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19566,
                                        new Class[]{
                                                View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                view.setLoading(true);
                                openLeaveApplication();
                            });
                } else if (isHiddenMenu(item.getKey())) {
                    entity = MenuDisplayEntity.newHideItemWithIcon(menuKey, item.getTitleRes(), item.getIconRes(),
                            item.getActivityClass(), item.getRoute());
                } else if (item.isEnabled()) {
                    entity = MenuDisplayEntity.newSwitchItemWithIcon(menuKey, item.getTitleRes(), item.getIconRes(),
                            false);
                } else {
                    entity = MenuDisplayEntity.newSimpleItemWithIcon(menuKey, item.getTitleRes(), item.getIconRes(),
                            null, item.getActivityClass(), item.getRoute(), 0);
                }
                // The wallet is dropped only when the user is not ToB-logged-in and either the
                // environment is production-only or the debug setting asks to hide it. A dropped
                // entry is also never classified, so no balance request is made for it.
                boolean hideWallet = "new_personal/wallet".equals(menuKey)
                                     && !AccountManager.getInstance().isToBLoggedIn()
                                     && (EnvManager.isProductionOnly()
                                         || CacheAccess.DebugSettings.isNoTobHideWallet());
                if (hideWallet) {
                    continue;
                }
                menuList.add(entity);
                classifyEntity(entity);
            }
        }
        for (List<String> items : footerItems) {
            for (String menuKey : items) {
                PersonalMenuManager.MenuItem item = PersonalMenuManager.getInstance().getMenuItem(menuKey);
                if (item == null) {
                    continue;
                }
                // Footer entries are always built with group index 0. addFooterItem is the path
                // that supplies a different index.
                MenuDisplayEntity entity = MenuDisplayEntity.newFooterItemWithIcon(menuKey, item.getTitleRes(),
                        item.getIconRes(), item.getActivityClass(), item.getRoute(), 0);
                footerList.add(entity);
                classifyEntity(entity);
            }
        }
        // These two map keys are the group names loadMenus looks up and passes to the view.
        resultMap.put("new_personal", menuList);
        resultMap.put("new_personal/footer", footerList);
        return resultMap;
    }

    /**
     * Builds the flat settings list with spacing rows. Each entity is followed by a space of 1,
     * and the trailing space of every non-empty group is swapped for a space of 2. For example,
     * groups [a, b] and [c] give a, 1, b, 2, c, 2. Unlike buildMenuMap, it uses the icon-less
     * factories and has no leave or wallet special cases.
     */
    public final List<MenuDisplayEntity> buildEntities(List<List<String>> itemList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{itemList}, this, changeQuickRedirect, false,
                19531, new Class[]{List.class},
                List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        actionEntities.clear();
        dataEntities.clear();
        List<MenuDisplayEntity> displayList = new ArrayList<>();
        for (List<String> linearItems : itemList) {
            // Remembers where this group started so the end-of-group step can tell whether the
            // group added anything.
            int groupStartIndex = displayList.size();
            for (String menuKey : linearItems) {
                PersonalMenuManager.MenuItem item = PersonalMenuManager.getInstance().getMenuItem(menuKey);
                if (item == null) {
                    continue;
                }
                MenuDisplayEntity entity;
                if (isHiddenMenu(item.getKey())) {
                    entity = MenuDisplayEntity.newHideItem(menuKey, item.getTitleRes(), item.getActivityClass(),
                            item.getRoute());
                } else if (item.isEnabled()) {
                    entity = MenuDisplayEntity.newSwitchItem(menuKey, item.getTitleRes(), false);
                } else {
                    entity = MenuDisplayEntity.newSimpleItem(menuKey, item.getTitleRes(), item.getActivityClass(),
                            item.getRoute());
                }
                displayList.add(entity);
                displayList.add(MenuDisplayEntity.newSpaceItem(1));
                classifyEntity(entity);
            }
            // Without this check, a group whose keys are all unknown would remove the previous
            // group's separator and append a second one.
            if (displayList.size() > groupStartIndex) {
                displayList.remove(displayList.size() - 1);
                displayList.add(MenuDisplayEntity.newSpaceItem(2));
            }
        }
        return displayList;
    }

    /**
     * Decides how updateMenuState treats an item. Action keys get one-time setup on reload, and
     * data keys are refreshed on every call. Keys not listed here, or failing their condition, go
     * into neither list and are never updated after being built.
     */
    public final void classifyEntity(MenuDisplayEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19532,
                new Class[]{MenuDisplayEntity.class},
                Void.TYPE).isSupported) {
            return;
        }
        switch (entity.getMenuKey()) {
            case "new_personal/transfer":
            case "new_personal/invoice_validation":
            case "new_personal/footer/upload_photo":
            case "new_personal/footer/upload_epod":
            case "new_personal/switch_p2p_pn":
            case "new_personal/switch_p2p_auto_accept":
                actionEntities.add(entity);
                break;
            case "new_personal/drive_report":
                // The same flag makes isHiddenMenu hide this item, so only when it is set is there
                // a reveal step to run.
                if (AppEnvironment.isDefaultVariantFlag()) {
                    actionEntities.add(entity);
                }
                break;
            case "new_personal/order_statistics":
                if (AppEnvironment.isVariantL()) {
                    actionEntities.add(entity);
                }
                break;
            case "new_personal/lsp_account":
            case "new_personal/pnr_appeal":
            case "new_personal/new_setting":
            case "new_personal/setting/scanning":
            case "new_personal/covid_center":
            case "new_personal/incentives":
            case "new_personal/wallet":
            case "new_personal/p2p_earnings":
                dataEntities.add(entity);
                break;
            case "new_personal/performance":
            case "new_personal/pickup_performance":
                // Performance keys are refreshed only when the app diff supports performance
                // grades. Otherwise they stay as built.
                if (CDiffManager.getInstance().getDiff(IAppDiff.class).supportPerformanceGrade()) {
                    dataEntities.add(entity);
                }
                break;
            case "new_personal/help_center":
                // The help-centre refresh runs when either the ticket system or offline capability
                // is enabled.
                if (FeatureToggles.isTicketSystemEnabled() || FeatureToggles.isOfflineCapable()) {
                    dataEntities.add(entity);
                }
                break;
        }
    }

    /**
     * Performance can be hidden only in variant L. There, function type 0 checks the delivery hide
     * flag and type 2 the pickup hide flag, both on the cached driver config. Any other type, or a
     * missing cached config, means not hidden.
     */
    public final boolean isPerformanceHidden() {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 19534, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (!AppEnvironment.isVariantL()) {
            return false;
        }
        int functionType = AccountManager.getInstance().getFunctionType();
        DriverConfigBean config = ConfigManager.getInstance().getDriverConfigModel().getCachedData();
        if (functionType == 0) {
            return config != null && config.isHideDeliveryPerformance();
        } else if (functionType == 2) {
            return config != null && config.isHidePickupPerformance();
        }
        return false;
    }

    /**
     * Lists the keys that start hidden and are revealed later by updateMenuState. Transfer and
     * incentives are always hidden at build time, and drive report only when
     * isDefaultVariantFlag() is true. A null key returns false before the switch, since switching
     * on a null String throws NullPointerException.
     */
    public final boolean isHiddenMenu(String menuKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{menuKey}, this, changeQuickRedirect, false,
                19538, new Class[]{String.class},
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (menuKey == null) {
            return false;
        }
        switch (menuKey) {
            case "new_personal/drive_report":
                return AppEnvironment.isDefaultVariantFlag();
            case "new_personal/transfer":
            case "new_personal/incentives":
                return true;
        }
        return false;
    }

    /**
     * Single exit point for item updates: the entity and its group name are handed to
     * view.showMenuItem. Nothing happens once the view is gone.
     */
    public final void showEntity(final MenuDisplayEntity entity, final String group) {
        if (PatchProxy.proxy(new Object[]{entity, group}, this, changeQuickRedirect, false, 19536,
                new Class[]{MenuDisplayEntity.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.showMenuItem(entity, group);
        }
    }

    /**
     * Re-shows an existing entity as a footer entry in the footer group, copying its key, title,
     * icon and target and using the supplied group index.
     */
    public void addFooterItem(MenuDisplayEntity entity, int count, int groupIndex) {
        if (PatchProxy
                .proxy(new Object[]{entity, new Integer(count), new Integer(groupIndex)}, this, changeQuickRedirect,
                        false, 19565, new Class[]{MenuDisplayEntity.class, int.class, int.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        MenuDisplayEntity footerItem = MenuDisplayEntity
                .newFooterItemWithIcon(entity.getMenuKey(), entity.getTitleResId(), entity.getIconResId(),
                        entity.getTargetClass(), entity.getTargetRoutePath(), groupIndex);
        showEntity(footerItem, "new_personal/footer");
    }

    /**
     * Every per-item request passes through here so release can cancel it. The varargs array is
     * added to the composite as a whole.
     */
    public void addDisposables(Disposable... disposables) {
        if (PatchProxy.proxy(new Object[]{disposables}, this, changeQuickRedirect, false, 19537,
                new Class[]{Disposable[].class},
                Void.TYPE).isSupported) {
            return;
        }
        this.disposables.addAll(disposables);
    }

    /**
     * Applies the driver rating in two steps when rating is enabled. A cached rating with usable
     * values is applied at once. A network request then runs, and a usable answer both updates the
     * view and replaces the cache. A failed or empty answer leaves the cached value shown.
     */
    public void loadDriverRating() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 19540, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (!DriverRatingHelper.isRatingEnabled()) {
            return;
        }
        // 缓存
        DriverRatingResp ratingRespCache = DriverRatingHelper.getCachedDriverRating();
        // 若包含有效的rating信息则直接更新
        if (DriverRatingHelper.hasRatings(ratingRespCache)) {
            view.setOffset(ratingRespCache.getCalculatedRating());
        }
        // 接口最新数据
        addDisposables(HomeNetworkManager.getInstance().getDefaultService().getDriverRating()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false,
                            19545,
                            new Class[]{
                                    com.dalveren.sc.common.bean.Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (!result.isStrictSuccess()) {
                        return;
                    }
                    if (DriverRatingHelper.hasRatings(result.data)) {
                        view.setOffset(result.data.getCalculatedRating());
                        DriverRatingHelper.cacheDriverRating(result.data);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 19544,
                            new Class[]{
                                    Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.warn("Get Driver Rating Error: " + throwable);
                }));
    }

    /**
     * Only variant C requests contract info. A strict success stores it in DriverContractManager
     * before asking the view to hide the menu, so code reacting to the hidden menu can already
     * read the stored contract. Failures are logged and leave the menu as it is.
     */
    public final void fetchContractInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!AppEnvironment.isVariantC()) {
            return;
        }
        addDisposables(HomeNetworkManager.getInstance().getContractService().getContractInfo()
            .compose(IoMainSchedulers.ioToMainTransformer()).subscribe(result -> {
            if (PatchProxy.proxy(new Object[] { result }, this, changeQuickRedirect, false, 19543,
                new Class[] { com.dalveren.sc.common.bean.Result.class }, Void.TYPE).isSupported) {
                return;
            }
            if (!result.isStrictSuccess()) {
                return;
            }
            DriverContractManager.getInstance().setContractInfo(result.data);
            view.hideMenu();
        }, throwable -> {
                if (PatchProxy.proxy(new Object[] { throwable }, null, changeQuickRedirect, true, 19542,
                    new Class[] { Throwable.class }, Void.TYPE).isSupported) {
                    return;
                }
                Logger2.error("get contract info error:", throwable);
            }));
    }

}
