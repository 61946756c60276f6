/*
 * Shows floating prompts for newly assigned P2P orders and keeps them in step with the app's
 * activity lifecycle. When an order arrives while idle, a full-width banner appears first. After
 * five seconds, when its timer ends, or when an accept attempt resolves, it hands over to a
 * draggable countdown badge. The badge cycles through the orders that P2POrderManager still
 * returns. Activity callbacks track the started and resumed activities, hide the prompts when the
 * last activity stops, and restore a countdown when an allowed activity starts again. Pushes and
 * listener events also open P2PCommonPnActivity pages, ranked by notifyLevel, all through one
 * shared instance.
 */
package com.dalveren.spx.p2p.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.CircleProgressView;
import com.dalveren.spx.base.widget.FloatingView;
import com.dalveren.spx.login.ui.activity.ChangeOrResetPasswordActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.dalveren.spx.login.ui.activity.SplashActivity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderParams;
import com.dalveren.spx.p2p.bean.push.P2PAutoReleaseBean;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;
import com.dalveren.spx.p2p.bean.push.P2PCommonPnBean;
import com.dalveren.spx.p2p.bean.push.P2PStatusUpdatedPnBean;
import com.dalveren.spx.p2p.event.P2PBriefOrderEvent;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.ui.activity.P2PAcceptOrderActivity;
import com.dalveren.spx.p2p.ui.activity.P2PCommonPnActivity;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts both as lifecycle callbacks and as the P2POrderManager listener. The listener is attached
 * only while an allowed activity is resumed, so order events reach this class only when there is
 * an activity to show them over.
 */
public class P2PFloatingWindowManager implements Application.ActivityLifecycleCallbacks, P2POrderManager.P2PEventListener {

    /**
     * IDLE shows nothing, BRIEF the banner, COUNTDOWN the badge, and HOLDING_ON_DETAIL means the
     * accept page was opened from a prompt. NOT_APPLICABLE and PAUSED mean a banner or badge was
     * hidden because no activity remained started.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_BRIEF = 1;
    public static final int STATE_COUNTDOWN = 3;
    public static final int STATE_HOLDING_ON_DETAIL = 5;
    public static final int STATE_NOT_APPLICABLE = 2;

    public static final int STATE_PAUSED = 4;

    /**
     * The click, timeout, loop and detail handlers each check for the state they expect and ignore
     * the event otherwise, so a stale timer tick or click after a transition does nothing.
     */
    public int floatingState = STATE_IDLE;

    // Level of the last notification page shown; a lower-level notification does not replace a higher one.
    public volatile int notifyLevel = 0x00;

    /**
     * Started activities, newest first. Its emptiness tells onActivityStopped that the app has
     * gone to the background.
     */
    public LinkedList<Activity> startedActivities = new LinkedList<>();

    /**
     * The resumed activity that is allowed to host prompts. It is null between a pause and the
     * next qualifying resume, and while null the listener callbacks open no pages.
     */
    public Activity currentActivity;

    /**
     * Class of the last paused activity. If it was P2PCommonPnActivity, the next resume passes
     * false as the second argument of setListener.
     */
    public Class lastActivityClass;
    public AtomicBoolean registered = new AtomicBoolean(false);

    public P2PFloatingWindowManager() {
    }

    public static P2PFloatingWindowManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Registers the callbacks once; later calls do nothing because compareAndSet succeeds only
     * while the flag is false.
     */
    public void register(@NonNull Application application) {
        if (registered.compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Unregisters at most once but always resets, which hides any prompt and forgets the tracked
     * activities.
     */
    public void unregister(@NonNull Application application) {
        if (registered.compareAndSet(true, false)) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        reset();
    }

    /**
     * Builds the banner lazily from the first order. Later calls keep the existing view, and
     * bind() replaces its order.
     */
    public final void ensureBriefView(@NonNull Context context, @NonNull P2PBriefOrderBean bean) {
        if (briefView == null) {
            briefView = new BriefFloatingView(context, bean);
        }
    }

    public final void ensureCountdownView(@NonNull Context context, @NonNull P2PBriefOrderBean bean) {
        if (countdownView == null) {
            countdownView = new CountdownFloatingView(context, bean);
        }
    }

    /**
     * Besides clearing prompt state, forgets every started activity and the resumed one.
     */
    public final void reset() {
        clearState();
        startedActivities.clear();
        currentActivity = null;
    }

    /**
     * Dropping both views after dismissing them makes the next show build fresh views from the
     * context it is given.
     */
    public final void clearState() {
        floatingState = STATE_IDLE;
        dismissBriefView();
        dismissCountdownView();
        briefView = null;
        countdownView = null;
    }


    /**
     * The state becomes BRIEF only if the view actually appears, and bind() then fills the text
     * and starts the timer. If show() reports false the state goes back to IDLE, so a later order
     * can start the loop again.
     */
    public final void showBriefFloating(@NonNull Context context, @NonNull P2PBriefOrderBean bean) {
        ensureBriefView(context, bean);
        if (briefView.show()) {
            floatingState = STATE_BRIEF;
            briefView.bind(bean);
        } else {
            floatingState = STATE_IDLE;
        }
    }

    public final void dismissBriefView() {
        if (briefView != null) {
            briefView.dismiss();
        }
    }

    /**
     * Opening the accept page from the banner moves to HOLDING_ON_DETAIL, and onDetailViewFinished
     * resumes with a countdown from there.
     */
    public void onBriefFloatingClicked(@NonNull View view, P2PBriefOrderBean bean) {
        int prevState = floatingState;
        if (prevState == STATE_BRIEF) {
            dismissBriefView();
            P2PAcceptOrderActivity.launch(view.getContext(), bean);
            floatingState = STATE_HOLDING_ON_DETAIL;
            logTransition("handleBriefFloatingClicked", prevState, true);
        }
    }

    /**
     * Reached when the banner hands over, either after five seconds, when its timer ends, or after
     * an accept resolves. It asks for a pending order with no current order given and moves to
     * COUNTDOWN, or to IDLE when none is returned. The banner object survives dismissal, so its
     * context can seed the countdown view.
     */
    public void onBriefFloatingTimeout() {
        int prevState = floatingState;
        if (prevState == STATE_BRIEF) {
            dismissBriefView();
            P2PBriefOrderBean bean = P2POrderManager.getInstance().getNextAssignOrder(null, false);
            if (bean != null) {
                showCountdownFloating(briefView.getContext(), bean);
            } else {
                floatingState = STATE_IDLE;
            }
            logTransition("handleBriefFloatingTimeout", prevState, false);
        }
    }

    public CountdownFloatingView countdownView;

    /**
     * As with the banner, the state becomes COUNTDOWN only if the badge appears; otherwise it
     * falls back to IDLE.
     */
    public final void showCountdownFloating(@NonNull Context context, @NonNull P2PBriefOrderBean bean) {
        ensureCountdownView(context, bean);
        if (countdownView.show()) {
            floatingState = STATE_COUNTDOWN;
            countdownView.bind(bean);
        } else {
            floatingState = STATE_IDLE;
        }
    }

    public final void dismissCountdownView() {
        if (countdownView != null) {
            countdownView.dismiss();
        }
    }

    /**
     * A tap on the badge hides it and opens the accept page for the order it currently shows, then
     * waits in HOLDING_ON_DETAIL.
     */
    public void onCountdownClicked(@NonNull View view, P2PBriefOrderBean bean) {
        int prevState = floatingState;
        if (prevState == STATE_COUNTDOWN) {
            dismissCountdownView();
            P2PAcceptOrderActivity.launch(view.getContext(), bean);
            floatingState = STATE_HOLDING_ON_DETAIL;
            logTransition("handleCountdownFloatingClicked", prevState, true);
        }
    }

    /**
     * On expiry the manager is asked for the order after the expired one. If there is one, the
     * badge rebinds in place, which restarts its timer while it stays shown. If there is none, the
     * badge hides and the loop ends in IDLE.
     */
    public void onCountdownTimeout(@NonNull P2PBriefOrderBean bean) {
        int prevState = floatingState;
        if (prevState == STATE_COUNTDOWN) {
            P2PBriefOrderBean nextBean = P2POrderManager.getInstance().getNextAssignOrder(bean, false);
            if (nextBean != null) {
                countdownView.bind(nextBean);
            } else {
                dismissCountdownView();
                floatingState = STATE_IDLE;
            }
            logTransition("handleCountDownFloatingTimeout", prevState, false);
        }
    }

    public BriefFloatingView briefView;

    /**
     * Entry point for a newly assigned order. Only an IDLE loop starts, with the banner; in any
     * other state this order is not shown here.
     */
    public void startLoop(@NonNull Context context, @NonNull P2PBriefOrderBean bean) {
        int prevState = floatingState;
        if (prevState == STATE_IDLE) {
            showBriefFloating(context, bean);
        }
        logTransition("startLoop", prevState, true);
    }

    public final void logTransition(String msg, int prevState, boolean forceLog) {
    }

    /**
     * Prompts are never shown over the splash, login, password and accept-order screens. These
     * activities also never restore hidden prompts or register the listener.
     */
    public final boolean isFloatingAllowed(Activity activity) {
        if (activity instanceof SplashActivity) {
            return false;
        } else if (activity instanceof LoginActivity) {
            return false;
        } else if (activity instanceof P2PAcceptOrderActivity) {
            return false;
        } else if (activity instanceof ChangeOrResetPasswordActivity) {
            return false;
        }
        return true;
    }

    /**
     * Called when the accept page opened from a prompt finishes. The application context is used
     * so the new badge does not hold the finishing activity.
     */
    public void onDetailViewFinished(@NonNull Context context) {
        int prevState = floatingState;
        if (prevState == STATE_HOLDING_ON_DETAIL) {
            P2PBriefOrderBean bean = P2POrderManager.getInstance().getNextAssignOrder(null, false);
            if (bean != null) {
                showCountdownFloating(context.getApplicationContext(), bean);
            } else {
                floatingState = STATE_IDLE;
            }
            logTransition("handleDetailViewFinished", prevState, false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * Each started activity is pushed to the front. A hidden banner (NOT_APPLICABLE) comes back as
     * a countdown rather than a banner, just like a paused badge, and both go IDLE when no order
     * is returned. Example: the app goes to the background during BRIEF and returns to a main
     * screen with one pending order, so the state goes NOT_APPLICABLE and then COUNTDOWN.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities.addFirst(activity);
        int prevState = floatingState;
        if (floatingState == STATE_NOT_APPLICABLE && isFloatingAllowed(activity)) {
            P2PBriefOrderBean bean = P2POrderManager.getInstance().getNextAssignOrder(null, false);
            if (bean != null) {
                showCountdownFloating(activity.getApplicationContext(), bean);
            } else {
                floatingState = STATE_IDLE;
            }
        } else if (floatingState == STATE_PAUSED && isFloatingAllowed(activity)) {
            P2PBriefOrderBean bean = P2POrderManager.getInstance().getNextAssignOrder(null, false);
            if (bean != null) {
                showCountdownFloating(activity.getApplicationContext(), bean);
            } else {
                floatingState = STATE_IDLE;
            }
        }
        logTransition("onActivityStarted startedCount=" + startedActivities.size(), prevState, false);
    }

    /**
     * Only allowed activities of an account for which isFunctionTypeThree() holds become
     * currentActivity. The second argument is true only when notifyLevel is 0 and the last paused
     * activity was not P2PCommonPnActivity.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (isFloatingAllowed(activity) && AccountManager.getInstance().isFunctionTypeThree()) {
            currentActivity = activity;
            P2POrderManager.getInstance().setListener(this, notifyLevel == 0x00 && !Objects.equals(lastActivityClass, P2PCommonPnActivity.class));
        }
    }

    /**
     * Any pause, allowed or not, detaches the listener and clears currentActivity. Events during a
     * switch between activities are therefore not handled here until the next qualifying resume.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        P2POrderManager.getInstance().setListener(null, false);
        lastActivityClass = activity.getClass();
        currentActivity = null;
    }

    /**
     * When no started activity remains, a banner is dismissed into NOT_APPLICABLE and a badge into
     * PAUSED, so onActivityStarted can restore a countdown. Other states are left unchanged.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities.remove(activity);
        int prevState = floatingState;
        if (startedActivities.isEmpty()) {
            if (floatingState == STATE_BRIEF) {
                dismissBriefView();
                floatingState = STATE_NOT_APPLICABLE;
            } else if (floatingState == STATE_COUNTDOWN) {
                dismissCountdownView();
                floatingState = STATE_PAUSED;
            }
        }
        logTransition("onActivityStopped startedCount=" + startedActivities.size(), prevState, false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Holds the single shared instance, created when the holder class is first used.
     */
    public static class SingletonHolder {
        public static final P2PFloatingWindowManager instance = new P2PFloatingWindowManager();

        public static P2PFloatingWindowManager getInstance() {
            return instance;
        }
    }

    /**
     * Handles a received push. Auto-release pushes that P2POrderUtils reports as due are dropped,
     * and the released and releasing types open the notification page directly. Status updates
     * also open the page. A brief-order push hides the prompt its state implies and tries to open
     * the accept page, moving to HOLDING_ON_DETAIL if that launched and to IDLE if not.
     */
    @MainThread
    public void onPnReceived(@NonNull Context context, @NonNull P2PCommonPnBean bean) {
        if (bean instanceof P2PAutoReleaseBean) {
            P2PAutoReleaseBean autoReleaseBean = (P2PAutoReleaseBean) bean;
            if (P2POrderUtils.isAutoReleaseDue(autoReleaseBean)) {
                return;
            }
            String pnType = autoReleaseBean.getPnType();
            // Other pnType values fall through to the type checks below.
            switch (pnType) {
                case "p2p_pn_auto_released":
                case "p2p_pn_auto_releasing":
                    P2PCommonPnActivity.start(context, autoReleaseBean, true);
                    return;
            }
        }
        if (bean instanceof P2PStatusUpdatedPnBean) {
            P2PCommonPnActivity.start(context, bean, true);
        } else if (bean instanceof P2PBriefOrderBean) {
            P2PBriefOrderBean briefBean = (P2PBriefOrderBean) bean;
            int prevState = floatingState;
            // Hidden states map to the same views as their shown counterparts, so the view
            // matching the current state is the one dismissed.
            if (floatingState == STATE_BRIEF || floatingState == STATE_NOT_APPLICABLE) {
                dismissBriefView();
            } else if (floatingState == STATE_COUNTDOWN || floatingState == STATE_PAUSED) {
                dismissCountdownView();
            }
            if (P2PAcceptOrderActivity.tryLaunchFromNotification(context, briefBean)) {
                floatingState = STATE_HOLDING_ON_DETAIL;
            } else {
                floatingState = STATE_IDLE;
            }
            logTransition("startLoopFromNotification", prevState, true);
        }
    }


    /**
     * Maps a push type to a notification level, from 4 for auto-releasing down to 0 for unknown
     * types. Example: "p2p_pn_status_update" sets 2, after which onStatusUpdated and
     * onAutoReleasing, which need a lower level, open no page.
     */
    public void setNotifyLevelByPnType(@NonNull String pnType) {
        switch (pnType) {
            case "p2p_pn_auto_releasing":
                notifyLevel = 0x04;
                break;
            case "p2p_pn_auto_accept":
                notifyLevel = 0x03;
                break;
            case "p2p_pn_status_update":
                notifyLevel = 0x02;
                break;
            case "p2p_pn_auto_released":
                notifyLevel = 0x01;
                break;
            default:
                notifyLevel = 0x00;
                break;
        }
    }

    /**
     * Only orders with status 1 start the loop, and only while a qualifying activity is resumed.
     * The application context keeps the floating view off any single activity.
     */
    @Override
    public void onAssignOrder(P2PBriefOrderBean assignOrder) {
        if (assignOrder.getStatus() == 1) {
            if (currentActivity != null) {
                startLoop(currentActivity.getApplicationContext(), assignOrder);
            }
        }
    }

    /**
     * A status page opens only while the level is below 2. Raising it to 2 then blocks further
     * status and auto-releasing pages until the level is lowered.
     */
    @Override
    public void onStatusUpdated(P2PStatusUpdatedPnBean pnBean) {
        if (currentActivity != null && notifyLevel < 0x02) {
            notifyLevel = 0x02;
            P2PCommonPnActivity.start(currentActivity, pnBean, false);
        }
    }

    /**
     * Opens only at level 0 and sets level 1, so a later status update, which needs a level below
     * 2, can still open its page.
     */
    @Override
    public void onAutoReleasing(@NonNull P2PAutoReleaseBean pnBean) {
        if (currentActivity != null && notifyLevel < 0x01) {
            notifyLevel = 0x01;
            P2PCommonPnActivity.start(currentActivity, pnBean, false);
        }
    }

    /**
     * The event is posted and the prompts cleared even with no resumed activity. The page opens at
     * any level up to 3, so repeated auto-accepts each show one, while a level-4 auto-release page
     * blocks it.
     */
    @Override
    public void onAutoAccept(@NonNull P2PBriefOrderBean pnBean) {
        EventBus.getDefault().post(new P2PBriefOrderEvent(pnBean));
        clearState();
        if (currentActivity != null && notifyLevel <= 0x03) {
            notifyLevel = 0x03;
            P2PCommonPnActivity.start(currentActivity, pnBean, false);
        }
    }

    /**
     * Auto-release pages open whenever a qualifying activity is resumed, whatever the current
     * level, and set the top level 4.
     */
    @Override
    public void onAutoRelease(@NonNull P2PAutoReleaseBean pnBean) {
        if (currentActivity != null) {
            notifyLevel = 0x04;
            P2PCommonPnActivity.start(currentActivity, pnBean, false);
        }
    }

    public static long getCombinedTimeout() {
        return readCombinedTimeout();
    }

    public static long getNormalTimeout() {
        return readNormalTimeout();
    }

    /**
     * The limits are multiplied by 1000 to give milliseconds for the timers. Combined orders (mode
     * 2) use the effective limit, and all other modes use the second limit.
     */
    public static long readCombinedTimeout() {
        return P2PAutoAcceptManager.getInstance().getEffectiveAssignmentTimeLimit() * 1000;
    }

    public static long readNormalTimeout() {
        return P2PAutoAcceptManager.getInstance().getAssignmentTimeLimit2() * 1000;
    }

    /**
     * Draggable badge that counts down the current order's remaining time and moves on to the next
     * order on expiry. When it is created while guide flag 4 is unset, it also shows the guide.
     */
    public class CountdownFloatingView extends FloatingView {
        public CircleProgressView progressView;
        public TextView timeText;
        public ViewGroup guideContainer;
        public P2PBriefOrderBean order;
        public CountDownTimer timer;
        /**
         * Full time limit for the bound order's mode, used as the base of the progress percentage.
         */
        public long totalDurationMs;

        public CountdownFloatingView(@NonNull Context context, @NonNull P2PBriefOrderBean order) {
            super(newCountdownBuilder(context));
            this.order = order;
            progressView = (CircleProgressView) findView(ViewIds.cpv_progress);
            timeText = (TextView) findView(ViewIds.tv_time);
            setOnClick(ViewIds.container, v -> P2PFloatingWindowManager.this.onCountdownClicked(v, this.order));
            // Flag 4 is written as soon as the guide is inflated, so the guide appears on only one
            // badge creation even if it is never closed.
            if (!CacheAccess.AppSettings.isP2pGuideFlagShown(4)) {
                ViewStub vs = (ViewStub) findView(ViewIds.view_stub_guide_accept_order);
                vs.inflate();
                guideContainer = (ViewGroup) findView(ViewIds.guide_container);
                View closeIcon = guideContainer.findViewById(ViewIds.iv_close);
                closeIcon.setOnClickListener(v -> hideGuide());
                CacheAccess.AppSettings.updateP2pGuideFlags(4, true);
            }
        }

        /**
         * Dismissing also stops the timer, so no timeout fires for a hidden badge, and removes the
         * guide.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            cancelTimer();
            hideGuide();
        }

        public void hideGuide() {
            if (guideContainer != null) {
                guideContainer.setVisibility(View.GONE);
                guideContainer = null;
            }
        }

        public final void cancelTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        /**
         * Ticks every 100 ms. onFinish shows zero and hands the expired order to the manager,
         * which either rebinds or hides this view.
         */
        public final void startTimer(long durationMs) {
            cancelTimer();
            timer = new CountDownTimer(durationMs, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateProgress(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    updateProgress(0);
                    P2PFloatingWindowManager.this.onCountdownTimeout(order);
                }
            };
            timer.start();
        }

        /**
         * Seconds are truncated and progress is the elapsed share in percent. Example: with a
         * total of 30000 ms and 12345 ms remaining, the text is "12s" and the progress is
         * (30000-12345)*100/30000 = 58.
         */
        public void updateProgress(long remainingMs) {
            long remainingSeconds = remainingMs / 1000;
            timeText.setText(remainingSeconds + "s");
            int progress = (int) ((totalDurationMs - remainingMs) * 100 / totalDurationMs);
            progressView.setProgress(progress);
        }

        /**
         * Remaining time counts from the order's schedule start using server time. Elapsed time is
         * clamped at 0 for a start in the future, and the result is clamped at 0. Example: a 30000
         * ms limit with a start 8000 ms ago gives 22000 ms. The display is set before the timer
         * starts so the first frame already shows the right time.
         */
        public void bind(@NonNull P2PBriefOrderBean order) {
            P2POrderUtils.recordPnExposure(order);
            this.order = order;
            if (order.getOrderMode() != 2) {
                totalDurationMs = getNormalTimeout();
            } else {
                totalDurationMs = getCombinedTimeout();
            }
            long remainingMs = Math.max(0, totalDurationMs - Math.max(0, NetClient.getServerTime() - order.getScheduleStartTime()));
            updateProgress(remainingMs);
            startTimer(remainingMs);
        }

        /**
         * Placed with an offset of 16 dp on x and 120 dp on y from the top-end corner.
         */
        private static FloatingViewBuilder newCountdownBuilder(@NonNull Context context) {
            FloatingViewBuilder builder = FloatingView.newBuilder(context, LayoutIds.p2p_floating_pn_countdown);
            builder.setDraggable(true);
            builder.setGravity(Gravity.TOP | Gravity.END);
            builder.setX(ViewUtils.dpToPx(context, 16.0F));
            builder.setY(ViewUtils.dpToPx(context, 120.0F));
            return builder;
        }
    }


    /**
     * Full-width banner showing the order title and compensation, with an accept button that
     * counts down. Its timer hands over to the badge after five seconds unless an accept request
     * is still in flight.
     */
    public class BriefFloatingView extends FloatingView {
        public P2PBriefOrderBean order;
        public TextView titleText;
        public PdaTextView acceptButton;
        public TextView compensationText;
        public CountDownTimer timer;
        public long lastRemainingMs;
        /**
         * True from an accept tap until the result is handled or the failure report is done. While
         * it is set, tryDismiss refuses to hand over, so the banner stays up for the result.
         */
        public boolean accepting = false;
        /**
         * Subscription for the accept request, disposed when the banner is dismissed.
         */
        public Disposable acceptDisposable;

        public BriefFloatingView(@NonNull Context context, @NonNull P2PBriefOrderBean order) {
            super(newBriefBuilder(context));
            this.order = order;
            titleText = (TextView) findView(ViewIds.tv_title);
            acceptButton = (PdaTextView) findView(ViewIds.tv_accept);
            compensationText = (TextView) findView(ViewIds.tv_compensation);

            setOnClick(ViewIds.container, v -> P2PFloatingWindowManager.this.onBriefFloatingClicked(v, this.order));
            // The order is captured at tap time, so a rebind while the request runs cannot change
            // which order the result applies to.
            acceptButton.setOnClickListener(v -> {
                setLoading(acceptButton, true);
                accepting = true;

                P2PBriefOrderBean currentOrder = this.order;
                // Results are observed on the main thread because the handlers touch views and
                // manager state. doFinally clears the loading indicator on success, error or
                // disposal.
                acceptDisposable = ServiceProvider.getInstance()
                        .getP2pService()
                        .acceptOrder(new P2PUpdateOrderParams(
                                currentOrder.getOrderId(),
                                Integer.valueOf(currentOrder.getOrderMode()),
                                CommonUtils.getAndroidId(context)
                        ))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> setLoading(acceptButton, false))
                        .subscribe(res -> {
                            // A retcode of -500 shows a system error. The banner stays up unless
                            // its time has already run out.
                            if (res.retcode == -500) {
                                accepting = false;
                                ToastUtils.showShortToast(StringResourceIds.system_error);
                                tryDismissIfExpired();
                            } else if (res.isSuccess()) {
                                ToastUtils.showShortToast(StringResourceIds.msg_accept_p2p_order_successfully);
                                EventBus.getDefault().post(new RouteSelectEvent(currentOrder.getOrderId(), 2, true));
                                P2POrderManager.getInstance().clearAssignOrders(currentOrder);
                                accepting = false;
                                tryDismiss();
                            } else {
                                P2POrderManager.getInstance().removeAssignOrder(currentOrder);
                                showAcceptFailure(res.message);
                            }
                        }, error -> {
                            accepting = false;
                            ApiErrorHelper.showThrowable(error);
                            tryDismissIfExpired();
                        });
            });
        }

        public final void cancelTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        /**
         * Ticks every 100 ms. Elapsed time is measured from this timer's own start, so each rebind
         * restarts the five-second window.
         */
        public final void startTimer(long durationMs) {
            cancelTimer();
            timer = new CountDownTimer(durationMs, 100) {
                @Override
                public void onTick(long millisUntilFinish) {
                    // After the first 5 seconds the brief view gives way to the countdown view.
                    if (durationMs - millisUntilFinish >= 5000 && tryDismiss()) {
                        // Stops further ticks once the banner has handed over. If tryDismiss
                        // refuses because an accept is running, ticking continues and retries on
                        // each tick.
                        cancelTimer();
                        return;
                    }
                    updateAcceptText(millisUntilFinish);
                }

                @Override
                public void onFinish() {
                    // At zero the banner tries to hand over. If an accept is running it stays, and
                    // the later tryDismissIfExpired performs the hand-over because lastRemainingMs
                    // is then 0.
                    updateAcceptText(0);
                    tryDismiss();
                }
            };
            timer.start();
        }

        /**
         * Records the remaining time for tryDismissIfExpired and shows the accept label with
         * truncated seconds; for example, 4999 ms shows "(4s)".
         */
        public void updateAcceptText(long remainingMs) {
            if (acceptButton == null) {
                return;
            }
            lastRemainingMs = remainingMs;
            long seconds = remainingMs / 1000;
            String acceptText = acceptButton.getContext().getString(StringResourceIds.accept) + "(" + seconds + "s)";
            acceptButton.setText(acceptText);
        }

        /**
         * Non-combined orders show the mode title and a separate compensation line. Combined
         * orders (mode 2) highlight the amount inside the title and hide that line. Remaining time
         * uses the same server-time formula as the badge.
         */
        public void bind(@NonNull P2PBriefOrderBean order) {
            P2POrderUtils.recordPnExposure(order);
            Context context = titleText.getContext();
            this.order = order;
            String item = FormatUtils.formatAmountTrimmed(order.getCompensation());
            long remainingMs;
            if (order.getOrderMode() != 2) {
                remainingMs = Math.max(0, getNormalTimeout() - Math.max(0, NetClient.getServerTime() - order.getScheduleStartTime()));
                titleText.setText(P2POrderUtils.getBriefOrderModeRes(order));
                compensationText.setVisibility(View.VISIBLE);
                compensationText.setText(item);
            } else {
                remainingMs = Math.max(0, getCombinedTimeout() - Math.max(0, NetClient.getServerTime() - order.getScheduleStartTime()));
                String content = context.getString(StringResourceIds.p2p_format_new_combined_order, item);
                int tintColor = ContextCompat.getColor(context, ColorRes2.p2p_bg_route_tab_return);
                ViewUtils.highlightText(titleText, content, item, tintColor);
                compensationText.setVisibility(View.GONE);
            }
            updateAcceptText(remainingMs);
            startTimer(remainingMs);
        }

        /**
         * Without a resumed activity a toast is shown and the banner hands over at once. Otherwise
         * a non-cancelable dialog keeps accepting set until its confirm button is pressed.
         */
        public final void showAcceptFailure(String msg) {
            if (currentActivity == null) {
                ToastUtils.showShortToast(msg);
                accepting = false;
                tryDismiss();
            } else {
                FluentDialog dialog = new FluentDialog(currentActivity, LayoutIds.dialog_notify_normal)
                        .setTextResource(ViewIds.tv_title, StringResourceIds.failed)
                        .setViewText(ViewIds.tv_message, msg)
                        .setViewVisibility(ViewIds.iv_icon, View.VISIBLE)
                        .setImageResourceById(ViewIds.iv_icon, DrawableRes2.ic_failed_22)
                        .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                        .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                        .bindDismissClick(ViewIds.tv_confirm, v -> {
                            accepting = false;
                            tryDismiss();
                        });
                dialog.setCancelable(false);
                dialog.show();
            }
        }

        /**
         * Blocks taps on the accept button while loading, so a second request cannot start during
         * the first.
         */
        public final void setLoading(PdaTextView textView, boolean loading) {
            acceptButton.setClickable(!loading);
            if (loading) {
                textView.setRefreshing(true);
            } else {
                textView.setRefreshing(false);
            }
        }

        /**
         * lastRemainingMs reaches 0 when the timer finishes, so after a failed request the banner
         * hands over only if its time ran out in the meantime.
         */
        public final void tryDismissIfExpired() {
            if (lastRemainingMs <= 0) {
                tryDismiss();
            }
        }

        /**
         * Dismissing stops the timer and passes any pending accept request to DisposableUtils for
         * disposal.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            cancelTimer();
            DisposableUtils.dispose(acceptDisposable);
        }

        /**
         * Hands over to the manager unless an accept is in flight. The return value tells the
         * timer whether to stop.
         */
        public boolean tryDismiss() {
            if (!accepting) {
                P2PFloatingWindowManager.this.onBriefFloatingTimeout();
                return true;
            } else {
                return false;
            }
        }

        /**
         * Full width, content height, and fixed in place.
         */
        private static FloatingViewBuilder newBriefBuilder(@NonNull Context context) {
            FloatingViewBuilder builder = FloatingView.newBuilder(context, LayoutIds.p2p_floating_pn_brief);
            builder.setDraggable(false);
            builder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            return builder;
        }
    }
}
