/*
 * Queues push-message popups and shows them one at a time as a brief floating window over the
 * foreground activity, which it tracks through the application's activity lifecycle callbacks.
 * enqueuePopup adds an entry and, unless a window is already up, pops it through dispatchPopup,
 * showPopupWindow and createBriefFloatingWindow, which draws it into resumedActivity and starts a
 * five-second hide timer. A timeout, a click or a dismissal ends the window, and onHideTimeout or
 * a later activity start or resume pulls the next entry through reShowNextPopup. popupState (1
 * Brief_Show, 2 Brief_Hide, otherwise Idle), popWindow, hideTimer and the two lists are shared by
 * all these paths. Most methods first ask PatchProxy whether it takes the call and, if so, hand it
 * over and skip their own body; showPopupOnActivity is a separate path that shows a one-off dialog
 * outside the queue.
 */
package com.dalveren.spx.base.widget.popup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.push.PushPopupBean;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleResourceIds;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PushPopupManager implements Application.ActivityLifecycleCallbacks {
    public static final String PUSH_MSG_TASK = "PushMsgPopupManager";
    /**
     * Passed to every PatchProxy check in this class; a method runs its own body only when
     * PatchProxy reports no support for the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once by startHideTimer and restarted for later windows. cancelHideTimer cancels and
     * nulls it, while onActivityStopped only cancels it, so the same object is restarted next
     * time.
     */
    public CountDownTimer hideTimer;
    /**
     * The window currently shown, or null. onHideTimeout acts only while it is set, which is what
     * stops the timeout and the dismiss listener from both moving the queue on.
     */
    public CustomPopWindow popWindow;
    /**
     * Set on resume and cleared on pause, so it is null between screens and while the app is in
     * the background. Floating windows are only ever built in this activity.
     */
    public Activity resumedActivity;
    public AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * FIFO queue: add appends at the tail and pop takes from the head. An entry leaves the queue
     * when it is shown, so a window hidden in the background is not put back.
     */
    public LinkedList<PushPopupBean> pendingPopups = new LinkedList<>();
    /**
     * Activities started but not yet stopped. Only its size and emptiness are read; empty in
     * onActivityStopped means no screen of the app is visible.
     */
    public LinkedList<Activity> startedActivities = new LinkedList<>();
    /**
     * enqueuePopup, onBriefFloatingClick and the posted task in onActivityResumed treat 1 as a
     * window being up; 0 and 2 both let the next entry show.
     */
    public int popupState = 0;

    /**
     * Holder idiom: instance is built when this class is first initialized, which the JVM does
     * once and thread-safely, on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final PushPopupManager instance = new PushPopupManager();

        public static PushPopupManager getInstance() {
            return instance;
        }
    }

    public static PushPopupManager getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 15423, new Class[0], PushPopupManager.class) ? (PushPopupManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 15423, new Class[0], PushPopupManager.class) : SingletonHolder.getInstance();
    }

    /**
     * Does nothing when no activity is resumed or it is finishing or destroyed, and then popWindow
     * keeps its old value; showPopupWindow reads popWindow afterwards to set the state.
     */
    public final void createBriefFloatingWindow(PushPopupBean pushPopupBean) {
        if (PatchProxy.isSupport(new Object[]{pushPopupBean}, this, changeQuickRedirect, false, 15431, new Class[]{PushPopupBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pushPopupBean}, this, changeQuickRedirect, false, 15431, new Class[]{PushPopupBean.class}, Void.TYPE);
            return;
        }
        Activity activity = this.resumedActivity;
        if (activity != null && !activity.isFinishing() && !this.resumedActivity.isDestroyed()) {
            View inflate = LayoutInflater.from(this.resumedActivity).inflate(LayoutIds.popup_push_floating_dialog, null);
            TextView textView = (TextView) inflate.findViewById(ViewIds.tv_content);
            TextView textView2 = (TextView) inflate.findViewById(ViewIds.tv_title);
            ImageView imageView = (ImageView) inflate.findViewById(ViewIds.icon);
            textView2.setText(pushPopupBean.getTitle());
            textView.setText(pushPopupBean.getContent());
            // getIcon is used as a drawable resource id.
            imageView.setImageResource(pushPopupBean.getIcon());
            // Clicks go to onBriefFloatingClick, which reacts only while popupState is 1.
            inflate.setOnClickListener(clickedView -> {
                if (PatchProxy.isSupport(new Object[]{pushPopupBean, clickedView}, this, changeQuickRedirect, false, 15445, new Class[]{PushPopupBean.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{pushPopupBean, clickedView}, this, changeQuickRedirect, false, 15445, new Class[]{PushPopupBean.class, View.class}, Void.TYPE);
                    return;
                }
                onBriefFloatingClick(clickedView, pushPopupBean);
            });
            CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this.resumedActivity).setContentView(inflate).setSize(-1, -2).setAnimationStyle(StyleResourceIds.Animation_CustomDialog_Bottom).setOnDismissListener(() -> {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15444, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15444, new Class[0], Void.TYPE);
                    return;
                }
                // Any dismissal of the window ends up here. The timer is dropped, and for a window
                // not closed by dismissPopupWindow onHideTimeout moves on to the next pending popup.
                cancelHideTimer();
                onHideTimeout();
            }).build();
            Activity currentActivity = this.resumedActivity;
            // The window is anchored to the resumed activity's decor view, and the reference
            // returned by showAtLocation becomes popWindow, the field the timeout and dismiss
            // paths check.
            this.popWindow = customPopWindow.showAtLocation(currentActivity, currentActivity.getWindow().getDecorView(), 49, 0, 0);
            // Started only after popWindow is set, so when the timer fires onHideTimeout finds the
            // window and closes it.
            startHideTimer();
            LegacyLogUtils.log("PushMsgPopupManager", "ensureBriefFloatingWindow");
        }
    }

    /**
     * Closes the current window and shows the next pending entry in the resumed activity. With no
     * resumed activity, for example after a pause without a stop, nothing happens and the window
     * stays. Example: with two entries queued, a timeout closes the current window and shows the
     * first; the second waits for that window's own timeout.
     */
    public final void onHideTimeout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15438, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15438, new Class[0], Void.TYPE);
            return;
        }
        CustomPopWindow customPopWindow = this.popWindow;
        if (customPopWindow != null && this.resumedActivity != null) {
            dismissPopupWindow();
            reShowNextPopup(this.resumedActivity);
        }
    }

    /**
     * Acts only in Brief_Show; in Idle or Brief_Hide a click is ignored. The window closes before
     * the bean's listener runs. Unlike a timeout, this path does not show the next entry: the
     * dismiss listener's onHideTimeout finds popWindow already null, so the queue waits for the
     * next enqueue, start or resume.
     */
    public void onBriefFloatingClick(View view, PushPopupBean pushPopupBean) {
        if (PatchProxy.isSupport(new Object[]{view, pushPopupBean}, this, changeQuickRedirect, false, 15432, new Class[]{View.class, PushPopupBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, pushPopupBean}, this, changeQuickRedirect, false, 15432, new Class[]{View.class, PushPopupBean.class}, Void.TYPE);
            return;
        }
        int preState = this.popupState;
        if (preState == 1) {
            dismissPopupWindow();
            if (pushPopupBean.getOnClickListener() != null) {
                pushPopupBean.getOnClickListener().onClick();
            }
            logState("handleBriefFloatingClicked", preState, true);
        }
    }

    /**
     * Logs only in a debug environment, and then only when force is set or popupState differs from
     * preState, which callers read before the step they want to trace.
     */
    public final void logState(String event, int preState, boolean force) {
        if (PatchProxy.isSupport(new Object[]{event, new Integer(preState), new Byte(force ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15435, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{event, new Integer(preState), new Byte(force ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15435, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (EnvManager.isDebugEnvironment() && (force || preState != this.popupState)) {
            LegacyLogUtils.logWarn("logState: " + event + ", preState=" + stateName(preState) + ", currentState=" + stateName(this.popupState));
        }
    }

    /**
     * Shows the head of the queue only when the queue is non-empty, activity is non-null and not
     * destroyed, and activity is the resumed one. When the queue is empty or activity is null or
     * destroyed, popupState is set to Idle instead; a non-empty queue with a non-resumed activity
     * leaves the state as it is.
     */
    public final void reShowNextPopup(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 15439, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 15439, new Class[]{Activity.class}, Void.TYPE);
        } else if (this.pendingPopups != null && this.pendingPopups.size() > 0 && activity != null && !activity.isDestroyed()) {
            // The window is drawn only into the resumed activity, so for one only started the
            // entry stays pending until onActivityResumed shows it.
            if (activity == this.resumedActivity) {
                LegacyLogUtils.logWarnWithTag(PUSH_MSG_TASK, "reShowPopupWindow " + this.pendingPopups.size());
                dispatchPopup(activity, this.pendingPopups.pop());
            }
        } else {
            this.popupState = 0;
        }
    }

    /**
     * compareAndSet makes repeated calls register the callbacks only once; unregister flips the
     * flag back.
     */
    public void register(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, false, 15424, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{application}, this, changeQuickRedirect, false, 15424, new Class[]{Application.class}, Void.TYPE);
        } else if (this.registered.compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * No-op when popWindow is null. Sets Idle but neither cancels hideTimer nor shows the next
     * entry; callers that need the queue to move on call reShowNextPopup themselves.
     */
    public final void dismissPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15430, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15430, new Class[0], Void.TYPE);
        } else if (this.popWindow != null) {
            this.popupState = 0;
            // Cleared before the dismiss, whose listener may already show the next popup here.
            CustomPopWindow shownWindow = this.popWindow;
            this.popWindow = null;
            shownWindow.dismissPopup();
        }
    }

    /**
     * Dismisses only when the resumed activity is not finishing, then clears activity tracking and
     * state either way. pendingPopups and hideTimer are left alone, so queued entries survive, and
     * a timer that still fires finds popWindow null and does nothing.
     */
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15426, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15426, new Class[0], Void.TYPE);
            return;
        }
        Activity activity = this.resumedActivity;
        if (activity != null && !activity.isFinishing()) {
            dismissPopupWindow();
        }
        this.startedActivities.clear();
        this.resumedActivity = null;
        this.popupState = 0;
        // Also cleared when the dismiss above was skipped, so a window left on a finishing
        // activity is dropped from tracking rather than dismissed.
        this.popWindow = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared on every pause, so between one screen pausing and the next resuming no window is
        // built and enqueuePopup only queues.
        this.resumedActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.resumedActivity = activity;
        // Posted, as a screen just started gets its window only after this callback.
        activity.getWindow().getDecorView().post(() -> {
            // Read when the posted task runs rather than at resume time, so a window that came up
            // in between is not followed at once by a second one.
            if (this.popupState != 1) {
                reShowNextPopup(activity);
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 15433, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 15433, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // addFirst puts the newest started activity at the head.
        this.startedActivities.addFirst(activity);
        int preState = this.popupState;
        // resumedActivity is set only in onActivityResumed, so nothing is shown into this activity
        // yet; the call can still reset popupState to Idle when the queue is empty.
        reShowNextPopup(activity);
        logState("onActivityStarted startedCount=" + this.startedActivities.size(), preState, false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 15434, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 15434, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // remove drops only the first matching entry, balancing the single addFirst made on start.
        this.startedActivities.remove(activity);
        int preState = this.popupState;
        // Example: going from screen A to B, B starts before A stops, so the list is not empty and
        // any window is left alone; pressing Home stops the only started screen and empties it.
        if (this.startedActivities.isEmpty() && this.popupState == 1) {
            if (activity != null && !activity.isFinishing()) {
                // A window on a finishing activity is not dismissed here, but popWindow is still
                // dropped below.
                dismissPopupWindow();
            }
            LegacyLogUtils.logWarnWithTag(PUSH_MSG_TASK, "remove popupWindow ");
            // Overrides the Idle that dismissPopupWindow set. The hidden entry is not requeued,
            // and on the next resume Brief_Hide counts as not showing, so the next queued entry
            // appears.
            this.popupState = 2;
            this.popWindow = null;
        }
        CountDownTimer countDownTimer = this.hideTimer;
        if (countDownTimer != null) {
            // Cancelled on every stop but kept, so startHideTimer restarts this same object for
            // the next window.
            countDownTimer.cancel();
        }
        logState("onActivityStopped startedCount=" + this.startedActivities.size(), preState, false);
    }

    public void enqueuePopup(@NonNull PushPopupBean pushPopupBean) {
        if (PatchProxy.isSupport(new Object[]{pushPopupBean}, this, changeQuickRedirect, false, 15427, new Class[]{PushPopupBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pushPopupBean}, this, changeQuickRedirect, false, 15427, new Class[]{PushPopupBean.class}, Void.TYPE);
            return;
        }
        // The queue and popupState are kept on the main thread, where the lifecycle callbacks read
        // them, so a push handled on a background thread is enqueued there.
        if (!CommonUtils.isMainThread()) {
            ThreadUtils.runOnMainThread(() -> enqueuePopup(pushPopupBean));
            return;
        }
        int preState = this.popupState;
        this.pendingPopups.add(pushPopupBean);
        Logger2.info(PUSH_MSG_TASK, "show. mResumedActivity:" + this.resumedActivity + " mPopupState:" + this.popupState);
        Activity activity = this.resumedActivity;
        // Example: with an activity resumed and state Idle, the entry is added and popped straight
        // away and its window shows; with state Brief_Show or no resumed activity it stays queued.
        if (activity != null && this.popupState != 1) {
            dispatchPopup(activity, this.pendingPopups.pop());
        }
        // Keep the pending queue bounded by dropping the oldest entry
        if (this.pendingPopups.size() >= 10) {
            this.pendingPopups.removeFirst();
        }
        // Forced, so each enqueue is logged in debug builds even when the state does not change.
        logState("startLoop", preState, true);
    }

    /**
     * Shows the entry at once as a dialog in the given activity, bypassing pendingPopups,
     * popupState and the hide timer; off the main thread it moves to that activity's UI thread
     * first.
     */
    public void showPopupOnActivity(@NonNull Activity activity, @NonNull PushPopupBean pushPopupBean) {
        if (PatchProxy.isSupport(new Object[]{activity, pushPopupBean}, this, changeQuickRedirect, false, 15440, new Class[]{Activity.class, PushPopupBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, pushPopupBean}, this, changeQuickRedirect, false, 15440, new Class[]{Activity.class, PushPopupBean.class}, Void.TYPE);
        } else if (CommonUtils.isMainThread()) {
            showDialogPopup(activity, pushPopupBean);
        } else {
            activity.runOnUiThread(() -> {
                if (PatchProxy.isSupport(new Object[]{activity, pushPopupBean}, this, changeQuickRedirect, false, 15443, new Class[]{Activity.class, PushPopupBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{activity, pushPopupBean}, this, changeQuickRedirect, false, 15443, new Class[]{Activity.class, PushPopupBean.class}, Void.TYPE);
                    return;
                }
                showDialogPopup(activity, pushPopupBean);
            });
        }
    }

    /**
     * Uses the same layout as the floating window. Clicking the container closes the dialog before
     * the bean's listener runs.
     */
    public final void showDialogPopup(@NonNull Activity activity, @NonNull PushPopupBean pushPopupBean) {
        if (PatchProxy.isSupport(new Object[]{activity, pushPopupBean}, this, changeQuickRedirect, false, 15441, new Class[]{Activity.class, PushPopupBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, pushPopupBean}, this, changeQuickRedirect, false, 15441, new Class[]{Activity.class, PushPopupBean.class}, Void.TYPE);
            return;
        }
        FluentDialog fluentDialog = new FluentDialog(activity, LayoutIds.popup_push_floating_dialog);
        fluentDialog.setViewText(ViewIds.tv_title, pushPopupBean.getTitle()).setViewText(ViewIds.tv_content, pushPopupBean.getContent()).setImageResourceById(ViewIds.icon, pushPopupBean.getIcon()).bindDismissClick(ViewIds.container, view -> {
            if (PatchProxy.isSupport(new Object[]{fluentDialog, pushPopupBean, view}, null, changeQuickRedirect, true, 15442, new Class[]{FluentDialog.class, PushPopupBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{fluentDialog, pushPopupBean, view}, null, changeQuickRedirect, true, 15442, new Class[]{FluentDialog.class, PushPopupBean.class, View.class}, Void.TYPE);
                return;
            }
            fluentDialog.dismiss();
            if (pushPopupBean.getOnClickListener() != null) {
                pushPopupBean.getOnClickListener().onClick();
            }
        });
        // When the dialog has no window the styling is skipped and the dialog is still shown.
        if (fluentDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copied from the window's current attributes so only dimAmount and gravity change; a
            // dimAmount of 0 leaves the screen behind the dialog undimmed.
            layoutParams.copyFrom(fluentDialog.getWindow().getAttributes());
            layoutParams.dimAmount = 0.0f;
            layoutParams.gravity = 48;
            fluentDialog.getWindow().setAttributes(layoutParams);
        }
        fluentDialog.show();
    }

    /**
     * activity is used only to reach the UI thread; showPopupWindow builds in resumedActivity,
     * which may have changed or been cleared by the time a posted run executes.
     */
    public final void dispatchPopup(Activity activity, @NonNull PushPopupBean pushPopupBean) {
        if (PatchProxy.isSupport(new Object[]{activity, pushPopupBean}, this, changeQuickRedirect, false, 15428, new Class[]{Activity.class, PushPopupBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, pushPopupBean}, this, changeQuickRedirect, false, 15428, new Class[]{Activity.class, PushPopupBean.class}, Void.TYPE);
        } else if (CommonUtils.isMainThread()) {
            showPopupWindow(pushPopupBean);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[]{PushPopupManager.this, pushPopupBean}, null, changeQuickRedirect, true, 15446, new Class[]{PushPopupManager.class, PushPopupBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{PushPopupManager.this, pushPopupBean}, null, changeQuickRedirect, true, 15446, new Class[]{PushPopupManager.class, PushPopupBean.class}, Void.TYPE);
                    } else {
                        showPopupWindow(pushPopupBean);
                    }
                }
            });
        }
    }

    /**
     * popupState is set from popWindow after the build: Brief_Show if it is showing, otherwise
     * Idle. When the build was skipped, the already popped entry is not requeued.
     */
    public final void showPopupWindow(@NonNull PushPopupBean pushPopupBean) {
        if (PatchProxy.isSupport(new Object[]{pushPopupBean}, this, changeQuickRedirect, false, 15429, new Class[]{PushPopupBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pushPopupBean}, this, changeQuickRedirect, false, 15429, new Class[]{PushPopupBean.class}, Void.TYPE);
            return;
        }
        createBriefFloatingWindow(pushPopupBean);
        if (this.popWindow == null || !this.popWindow.isShowing()) {
            this.popupState = 0;
        } else {
            this.popupState = 1;
        }
    }

    // Auto-hides the brief floating window after 5 seconds
    public final void startHideTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15436, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15436, new Class[0], Void.TYPE);
        } else if (this.hideTimer == null) {
            // Counts 5000 ms with a 1000 ms tick that does nothing; only onFinish matters.
            this.hideTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[]{PushPopupManager.this}, null, changeQuickRedirect, true, 15447, new Class[]{PushPopupManager.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{PushPopupManager.this}, null, changeQuickRedirect, true, 15447, new Class[]{PushPopupManager.class}, Void.TYPE);
                    } else {
                        onHideTimeout();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };
            this.hideTimer.start();
        } else {
            // An existing timer is cancelled and restarted, so each new window gets the full time
            // from when it is shown.
            this.hideTimer.cancel();
            this.hideTimer.start();
        }
    }

    /**
     * Nulls the timer after cancelling, so the next startHideTimer builds a fresh one.
     */
    public final void cancelHideTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15437, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15437, new Class[0], Void.TYPE);
        } else if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer = null;
        }
    }

    /**
     * Unused; the manager reacts only to start, resume, pause and stop.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final String stateName(int state) {
        if (state != 1) {
            // Any value other than 1 or 2 is reported as Idle.
            return state != 2 ? "Idle" : "Brief_Hide";
        }
        return "Brief_Show";
    }

    /**
     * Resets even when nothing was registered, so a second call still dismisses the window and
     * clears activity tracking.
     */
    public void unregister(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, false, 15425, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{application}, this, changeQuickRedirect, false, 15425, new Class[]{Application.class}, Void.TYPE);
            return;
        }
        if (this.registered.compareAndSet(true, false)) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        reset();
    }
}
