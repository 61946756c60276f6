package com.dalveren.spx.home.provider;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.provider.IHomeProvider;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.ui.activity.ExpressListBaseActivity;
import com.dalveren.spx.home.biz.pnr.PnrTicketHelper;
import com.dalveren.spx.home.helper.EvaluationTextHelper;
import com.dalveren.spx.home.manager.DriverContractManager;
import com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * The home module's services to the home screens of the other modules (ExpressBaseActivity and its subclasses),
 * looked up by this route or by IHomeProvider.
 */
@Route(path = "/home/provider/home")
public class HomeProviderImpl implements IHomeProvider {

    /** Resolved by the first home: the contract manager starts, listening for the driver_contract push. */
    @Override
    public void init(Context context) {
        DriverContractManager.getInstance();
    }

    /** The driver contract pushes on the home: a push stored while no home was shown is replayed now. */
    @Override
    public Disposable subscribeHomeEvents(@NonNull Activity activity) {
        DriverContractManager manager = DriverContractManager.getInstance();
        manager.registerContractListener();
        manager.showPendingContract();
        return Disposables.fromRunnable(manager::unregisterContractListener);
    }

    @Override
    public void showTabAt(@NonNull Activity activity, int index) {
        if (activity instanceof ExpressListBaseActivity) {
            ((ExpressListBaseActivity) activity).mSlideTab.setCurrentTab(index, true);
        }
    }

    /** The period label (daily, weekly, bi-weekly, monthly) of a period type, with the incentive or point suffix. */
    @Override
    public String buildBadgeText(Context context, int resId, boolean refreshed, boolean hasNetErr) {
        return EvaluationTextHelper.getPeriodLabel(context, resId, refreshed, hasNetErr);
    }

    /** The home list screens switch to the tab of this type on event 4. */
    @Override
    public void navigateTab(@NonNull Activity activity, int tabId) {
        EventBus.getDefault().post(new IntPairEvent(4, tabId));
    }

    /** Logout: the driver's contract state and its stored push go, the next driver starts afresh. */
    @Override
    public void clear() {
        DriverContractManager manager = DriverContractManager.instance;
        if (manager != null) {
            manager.release();
        }
    }

    /** The shown home's drawer fetches its menus' data (counts and red dots) again. */
    @Override
    public void refreshBadges() {
        PersonalNavigationFragment drawer = shownDrawer();
        if (drawer != null) {
            drawer.menuPresenter.refreshMenus();
        }
    }

    /** While not disposed, a contract push stored in the background is shown when the app comes back. */
    @Override
    public Disposable observeHomeUpdates(Context context) {
        AppActivityManager.ForegroundListener listener = new AppActivityManager.ForegroundListener() {
            @Override
            public void onForeground() {
                DriverContractManager.getInstance().showPendingContract();
            }

            @Override
            public void onBackground() {
            }
        };
        AppActivityManager.INSTANCE.addListener(listener);
        return Disposables.fromRunnable(() -> AppActivityManager.INSTANCE.removeListener(listener));
    }

    /** The shown home's drawer builds its menus again. */
    @Override
    public void reloadHome() {
        PersonalNavigationFragment drawer = shownDrawer();
        if (drawer != null) {
            drawer.menuPresenter.loadMenus();
        }
    }

    /** The driver's modes are fetched again, with their to-do counts on the shown home. */
    @Override
    public void resetHomeState() {
        DriverFunctionManager.getInstance().setDriverFunctionInfo(null);
        Activity top = AppActivityManager.INSTANCE.getCurrentActivity();
        if (top instanceof ExpressBaseActivity) {
            ((ExpressBaseActivity) top).loadDriverFunctionList(false, false, true, false);
        }
    }

    /*
     * The driver tag: no country's config turns it on (AppConfig.isFeatureEnabled is false in all of them), and the
     * home holds no tag to fetch or show, so there is nothing to start.
     */
    @Override
    public Disposable initDriverTag(@NonNull Activity activity) {
        return Disposables.disposed();
    }

    @Override
    public Disposable fetchDriverTag(@NonNull Activity activity) {
        return Disposables.disposed();
    }

    @Override
    public void refreshDriverTag() {
    }

    /** In the background the pushed count becomes a notification; a shown home pops it up on its next resume. */
    @Override
    public void onPnrTicketPushed(@NonNull Activity activity, int pendingCount) {
        PnrTicketHelper.sendPendingNotification(activity, pendingCount);
    }

    @Override
    public void showPnrTicketDialog(@NonNull Activity activity, int pendingCount) {
        PnrTicketHelper.showPushPopup(activity, pendingCount);
    }

    @Nullable
    private static PersonalNavigationFragment shownDrawer() {
        Activity top = AppActivityManager.INSTANCE.getCurrentActivity();
        if (top instanceof ExpressBaseActivity
                && ((ExpressBaseActivity) top).mNavigationView instanceof PersonalNavigationFragment) {
            PersonalNavigationFragment drawer = (PersonalNavigationFragment) ((ExpressBaseActivity) top).mNavigationView;
            return drawer.menuPresenter != null ? drawer : null;
        }
        return null;
    }
}
