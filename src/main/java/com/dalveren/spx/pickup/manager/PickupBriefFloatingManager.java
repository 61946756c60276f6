/*
 * Shows a pickup push brief as a popup over the app's activities and uses activity lifecycle
 * callbacks to decide when it appears, hides and comes back. setPendingBrief stores the brief and
 * shows it at once if an activity is resumed and no popup is showing. The popup sits at the top of
 * the activity's decor view, and a three-second timer resets it. The integer state is shared by
 * every path: 0 means nothing is shown, 1 means the popup is showing, and 2 means it was hidden
 * when the last started activity stopped, so the next started activity shows the pending brief
 * again. The lifecycle paths only run after register, and unregister clears all tracking.
 */
package com.dalveren.spx.pickup.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.push.PickUpPushBriefInfo;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.ui.activity.PickupPushDetailActivity;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PickupBriefFloatingManager implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Popup phase: 0 idle, 1 showing, 2 hidden while waiting for the next started activity. Only
     * resetState, onActivityStarted, onActivityStopped and showBriefInActivity write it.
     */
    public int state = 0;

    /**
     * This is the last brief given to setPendingBrief, and nothing here clears it. After a hide
     * into state 2, this same brief is the one shown again when an activity starts.
     */
    public PickUpPushBriefInfo pendingBriefInfo;

    /**
     * Holds the activities that are started and not yet stopped or destroyed, newest first. When
     * it becomes empty, no activity of the app is started, and the popup is hidden.
     */
    public LinkedList<Activity> startedActivities = new LinkedList<>();
    /**
     * Set on resume and cleared on pause or destroy. While it is null, setPendingBrief cannot show
     * immediately and the timer's onFinish does not reset.
     */
    public Activity resumedActivity;

    /**
     * Lets register and unregister add the callbacks to the Application at most once, and remove
     * them only if they were added.
     */
    public AtomicBoolean registered = new AtomicBoolean(false);

    public CustomPopWindow popupWindow;
    public CountDownTimer dismissTimer;


    public static class SingletonHolder {
        public static final PickupBriefFloatingManager INSTANCE = new PickupBriefFloatingManager();

        public static PickupBriefFloatingManager getInstance() {
            return INSTANCE;
        }
    }

    public PickupBriefFloatingManager() {
    }

    public static PickupBriefFloatingManager getInstance() {
        // PatchProxy.proxy lets a loaded Robust patch run in place of the method. When isSupported
        // is true, the patch result is returned and the body below is skipped. Every method here
        // that begins with this check works the same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22439, new Class[0], PickupBriefFloatingManager.class);
        if (result.isSupported) {
            return (PickupBriefFloatingManager) result.result;
        }
        // The holder class is initialised on first access, so every caller gets the same single
        // instance.
        return SingletonHolder.getInstance();
    }

    public void register(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 22440, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        // compareAndSet makes repeated or concurrent calls register only once.
        if (registered.compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void unregister(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 22441, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        if (registered.compareAndSet(true, false)) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        // State and tracked activities are cleared even if the callbacks were never registered.
        clearAll();
    }

    public final void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resetState();
        startedActivities.clear();
        resumedActivity = null;
    }

    public final void resetState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        state = 0;
        // Dismiss runs before the reference is dropped. Once popupWindow is null, dismissPopup can
        // no longer reach the shown window.
        dismissPopup();
        popupWindow = null;
    }

    public void setPendingBrief(@NonNull PickUpPushBriefInfo briefInfo) {
        if (PatchProxy.proxy(new Object[]{briefInfo}, this, changeQuickRedirect, false, 22444, new Class[]{PickUpPushBriefInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        int fromState = state;
        this.pendingBriefInfo = briefInfo;
        // A second brief does not open another popup while one is showing (state 1). It is still
        // stored, and it is the brief used if the popup is later hidden into state 2 and shown
        // again.
        if (resumedActivity != null && state != 1) {
            showBriefInActivity(resumedActivity, briefInfo);
        }
        logTransition("startLoop", fromState, true);
    }

    public final void showFloatingBrief(Activity activity, PickUpPushBriefInfo briefInfo) {
        if (PatchProxy.proxy(new Object[]{activity, briefInfo}, this, changeQuickRedirect, false, 22447, new Class[]{Activity.class, PickUpPushBriefInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated with no parent. The size below (full width, wrapped height) sets
        // the popup's dimensions.
        View content = LayoutInflater.from(activity).inflate(PickupLayoutRes.pickup_floating_brief, null);
        ((TextView) content.findViewById(ViewIdResources.tv_content)).setText(briefInfo.getContent());
        ((TextView) content.findViewById(ViewIdResources.tv_title)).setText(briefInfo.getTitle());
        // The click handler uses the brief captured at show time, not whatever pendingBriefInfo
        // holds when the tap happens.
        content.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{briefInfo, v}, this, changeQuickRedirect, false, 22452, new Class[]{PickUpPushBriefInfo.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onBriefClicked(v, briefInfo);
        });

        // The popup is anchored to the decor view, top and centred, with zero offsets, so it sits
        // above the whole activity window.
        popupWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setContentView(content)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtLocation(activity, activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        // One timer is created and then reused. A later show cancels the running countdown and
        // starts it again, so each show gets a full 3000 ms before the reset; ticks are ignored.
        if (this.dismissTimer == null) {
            dismissTimer = new CountDownTimer(3000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // The reset only happens when a popup exists and an activity is in the
                    // foreground; otherwise the popup is left as it is.
                    if (popupWindow != null && resumedActivity != null) {
                        PickupBriefFloatingManager.this.resetState();
                    }
                }
            };
        } else {
            this.dismissTimer.cancel();
        }
        dismissTimer.start();
    }

    public void onBriefClicked(View view, PickUpPushBriefInfo briefInfo) {
        if (PatchProxy.proxy(new Object[]{view, briefInfo}, this, changeQuickRedirect, false, 22448, new Class[]{View.class, PickUpPushBriefInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        int fromState = state;
        // Taps only act in state 1. In states 0 and 2 they do nothing.
        if (fromState == 1) {
            // 在页面中出现了，这个时候用户点击跳转到详情页面
            resetState();
            // Removes the entry keyed by this brief's notification id from the read-notification
            // controller before the detail page opens.
            OfflineSyncManager.getInstance().getNotificationReadController().removeItem(new HaveReadNotificationBean(briefInfo.getNotificationId()));
            // The reset above has already dismissed the popup and set state 0 before the detail
            // activity starts, so that activity's own start cannot show the popup again.
            PickupPushDetailActivity.start(view.getContext(),
                    "from_system_notification_and_pop_window", briefInfo.toNotification());
            logTransition("handleBriefFloatingClicked", fromState, true);
        }
    }

    public final void dismissPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (popupWindow != null) {
            // This only dismisses the window; the reference and state stay. Callers that need a
            // full clear use resetState.
            popupWindow.dismissPopup();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 22449, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The activity is added before the state check so that the count logged below includes it.
        startedActivities.addFirst(activity);

        int fromState = state;
        // Started comes before resumed, so in state 2 the brief goes over the starting activity,
        // not resumedActivity. Example: the popup is showing (1) and the user leaves the app, so
        // the last stop sets 2. When the user returns, the first started activity shows
        // pendingBriefInfo, and state becomes 1 again.
        switch (state) {
            case 0:
                break;
            case 1: // activity关闭由于页面切换等导致activity 关闭
                break;
            case 2: // 关闭之后有新的页面，需要显示包裹浮窗
                if (pendingBriefInfo != null) {
                    showBriefInActivity(activity, pendingBriefInfo);
                } else {
                    // With nothing to show again, the manager returns to idle rather than waiting
                    // in state 2.
                    state = 0;
                }
                break;
        }
        logTransition("onActivityStarted startedCount=" + startedActivities.size(), fromState, false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This is the foreground activity that setPendingBrief and the timer's onFinish check.
        this.resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 22450, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // From pause until the next resume, a newly set brief is only stored, not shown.
        resumedActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 22451, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        startedActivities.remove(activity);
        int fromState = state;
        // Only the last stop while showing queues a re-show. If the timer had already reset to 0,
        // nothing comes back on return.
        if (startedActivities.isEmpty() && state == 1) {
            dismissPopup();
            state = 2;
        }
        // The countdown is cancelled only when no started activity remains.
        if (startedActivities.isEmpty() && dismissTimer != null) {
            dismissTimer.cancel();
        }
        logTransition("onActivityStopped startedCount=" + startedActivities.size(), fromState, false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A destroyed page no longer hosts the brief.
        startedActivities.remove(activity);
        // Compared by identity, so destroying some other activity leaves the foreground reference
        // alone.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    public final void logTransition(String action, int fromState, boolean showFloatingShown) {

    }

    public final void showBriefInActivity(Activity currentActivity, @NonNull PickUpPushBriefInfo briefInfo) {
        if (PatchProxy.proxy(new Object[]{currentActivity, briefInfo}, this, changeQuickRedirect, false, 22445, new Class[]{Activity.class, PickUpPushBriefInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        showFloatingBrief(currentActivity, briefInfo);
        // State follows whether the window really appeared. If it did not, state stays 0, so the
        // next setPendingBrief or start can try again.
        if (popupWindow.isShowing()) {
            state = 1;
        } else {
            state = 0;
        }
    }
}
