/*
 * Shows a two-tab pager of group members and assistants, refreshes the tab counts from bus events,
 * and offers a title-bar menu that leads to the driver-termination screen. onCreate builds the
 * tabs in setupTabs before registering on the default EventBus, so tabTitles is already set when
 * onMessageEvent passes titles and counts to the tab layout. Tapping the right title icon creates
 * a PopupWindow, stores it in popupWindow and wires its terminate item, which opens
 * TerminateDriverActivity and then calls dismissPopupWindow. Most methods begin with a Robust
 * PatchProxy check that skips the body when an installed patch handles the call.
 */
package com.dalveren.spx.driver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.BaseFragmentStatePagerAdapter;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.databinding.ActivityDriverGroupBinding;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.event.GroupTabUpdateEvent;
import com.dalveren.spx.driver.ui.fragment.MyAssistantListFragment;
import com.dalveren.spx.driver.ui.fragment.MyGroupMemberListFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * ARouter can open this screen by this path as well as through launch().
 */
@Route(path = "/driverGroup/DriverGroupActivity")
public class DriverGroupActivity extends BaseViewBindingActivity<ActivityDriverGroupBinding> {
    /**
     * Read by each PatchProxy check in this class to decide whether a patch takes over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tab order is fixed here: index 0 is the group tab, index 1 the assistant tab. It stays null
     * until setupTabs runs, and onMessageEvent reads it.
     */
    public String[] tabTitles;
    /**
     * Holds the most recent menu shown from the title icon. It is null until the first tap.
     */
    public PopupWindow popupWindow;
    /**
     * Counts in tab order: index 0 is the member count and index 1 the assistant count. It is
     * rebuilt on each GroupTabUpdateEvent.
     */
    public ArrayList<String> tabNumbers = new ArrayList<>();

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void launch(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 636, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, DriverGroupActivity.class));
    }

    /**
     * Does nothing when no menu has been created yet or the menu is already hidden.
     */
    public final void dismissPopupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final void setupTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order of these titles must match the positions handled in getItem below.
        tabTitles = new String[]{getString(StringResourceIds.driver_title_my_group), getString(StringResourceIds.driver_title_my_assistant)};

        // set view pager adapter
        getBinding().viewPager.setAdapter(new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), tabTitles) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions follow tabTitles. Adding a title without a matching case here makes
                // the pager throw for that position.
                switch (position) {
                    case 0: {
                        return MyGroupMemberListFragment.newInstance();
                    }
                    case 1: {
                        return MyAssistantListFragment.newInstance();
                    }
                    default:
                        throw new IllegalArgumentException("Delivery Group page get wrong position: " + position);
                }
            }
        });
        // A limit equal to the tab count (2) keeps both fragments alive, so switching tabs does
        // not recreate either list.
        getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
        // bind view pager to tab layout
        getBinding().fixedTab.setupWithViewPager(getBinding().viewPager, tabTitles);
        // Each tap inflates and shows a new menu and replaces the reference in popupWindow.
        getBinding().commonTitle.setFirstRightIconListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 644, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            View popupView = LayoutInflater.from(this).inflate(DriverLayoutRes.popup_driver_group_operation, null);
            popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            // Passing 0 for both specs measures with UNSPECIFIED, which gives the popup's natural
            // width before it is shown; that width is needed for the x offset.
            popupView.measure(0, 0);
            int viewWidth = popupView.getMeasuredWidth();
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // The popup's right edge sits at the icon's centre, just below the icon. For example,
            // an icon at x=900 that is 48 wide with a 300-wide popup gives x = 900 + 24 - 300 =
            // 624.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - viewWidth, location[1] + v.getHeight());
            popupWindow.setOutsideTouchable(true);
            // The terminate item lives in the inflated popup view, so it can only be wired after
            // inflation.
            checkTerminateDriver(popupView);
        });
    }

    public void checkTerminateDriver(View popupView) {
        if (PatchProxy.proxy(new Object[]{popupView}, this, changeQuickRedirect, false, 641, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        popupView.findViewById(ViewIds.tv_terminated_driver).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 643, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            TerminateDriverActivity.launch(this);
            dismissPopupWindow();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 637, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The tabs are set up before registering, so an event never finds tabTitles null.
        setupTabs();
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // This must pair with the register call in onCreate so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler updates the tab layout. The handler takes
     * every BaseEvent and filters by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 639, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event instanceof GroupTabUpdateEvent) {
            // Clearing and then adding at 0 and 1 keeps exactly two counts, aligned with
            // tabTitles.
            tabNumbers.clear();
            tabNumbers.add(0, ((GroupTabUpdateEvent) event).getMemberNumber());
            tabNumbers.add(1, ((GroupTabUpdateEvent) event).getAssistantNumber());
            getBinding().fixedTab.setTabCounts(tabTitles, tabNumbers);
        }
    }

    /**
     * Each lifecycle override wraps the super call between the begin and end markers of
     * ActivityLifecycleManager.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 646, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
