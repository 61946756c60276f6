/*
 * Base screen class that layers locale, status bar styling, a loading overlay, page tracking,
 * tracing spans and a login-state check on CommonActivity. attachBaseContext wraps the context in
 * the chosen locale, and onCreate styles the status bar and registers a one-shot idle callback.
 * setContentView(int) opens the page_init and inflate spans around inflation, then adds the
 * overlay and opens init_data. onStart closes whatever init spans remain, logs page entry and
 * restarts the stay timer that onStop reports, and onResume re-checks login. The page span is
 * handed in through setPageSpan and ended by a finish, abort or close method, with onDestroy
 * closing any still open.
 */
package com.dalveren.spx.base.ui.activity;

import io.opentracing.Span;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.ThumbnailViewManager;
import com.dalveren.sc.android.business.logger.LoggerMgr;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.sc.common.base.CommonApplication;
import com.dalveren.sc.common.base.utils.ProcessUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.tob.IToBAAccountDiff;
import com.dalveren.spx.base.firebase.CrashlyticsReporter;
import com.dalveren.spx.base.helper.ActivityHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RfidManager;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.CoverageHelper;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.widget.popup.LoadingPopup;

import com.dalveren.sc.tracing.CachingTracer;
import com.dalveren.sc.tracing.SpanImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BaseActivity extends CommonActivity {
    /**
     * Robust patch hook shared by the class. Each guarded method first calls PatchProxy.proxy;
     * when the result isSupported, a patch has handled the call and the method returns its result
     * (or just returns) without running its own body. Methods without that guard always run as
     * written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate, so getPageHelper returns null if asked before then.
     */
    public ActivityHelper pageHelper;
    @NonNull
    public LoadingPopup popupManager = new LoadingPopup();

    /**
     * Stays null until a setContentView overload adds it, which makes setLoadingVisible a no-op
     * before then.
     */
    public LinearLayout loadingView;

    /**
     * Elapsed-realtime stamp taken at the end of each onStart; trackPageStay subtracts it from the
     * current time.
     */
    public long startTime;
    /**
     * Set by the first trackPageEnter and never cleared here, so page entry is logged once per
     * activity instance even when onStart runs again.
     */
    public boolean reported = false;
    /**
     * Root span of the page, set from outside through setPageSpan; page_init is built as its
     * child.
     */
    public Span pageSpan;
    /**
     * page_init is opened in startPageInitSpan and finished in onStart if still open; inflate and
     * init_data below are its children, and inflate ends when init_data begins.
     */
    public Span pageInitSpan;
    public Span inflateSpan;
    public Span initDataSpan;

    /**
     * Shared by startStepTimer, reportStepWithTimer and reportStepDuration; e.g. startStepTimer at
     * 2000 ms followed by reportStepDuration at 2600 ms logs 600.
     */
    public long stepStartTime;

    // 清除浅色状态栏标志，状态栏图标显示为白色
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void clearLightStatusBar(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12554, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the current flags, clears only the light-status-bar bit and writes them back, so
        // the other system UI flags are kept.
        int visible = activity.getWindow().getDecorView().getSystemUiVisibility();
        visible &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(visible);

    }

    @Override
    public void attachBaseContext(Context newBase) {
        if (PatchProxy.proxy(new Object[]{newBase}, this, changeQuickRedirect, false, 12544, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Wrapping here, before any resource is loaded, makes this activity's resource lookups use
        // the app's chosen locale.
        super.attachBaseContext(LanguageUtils.wrapWithCurrentLocale(newBase));
    }

    /**
     * 需要在任何界面处理的逻辑
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12543, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the default bar is in place before a subclass
        // inflates its layout.
        setupStatusBar();
        pageHelper = new ActivityHelper(this);

        //空闲时
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                onIdle();
                // Returning false removes the handler after one run, so onIdle is called only the
                // first time the main queue goes idle after onCreate.
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 12550, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // result stays false when dispatch throws, so an event whose dispatch raised
        // IllegalArgumentException or NullPointerException is logged and reported as unconsumed
        // instead of crashing the activity.
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger2.warn("dispatchTouchEvent IAE: " + e);
        } catch (NullPointerException e) {
            Logger2.warn("dispatchTouchEvent NPE: " + e);
        }
        return result;
    }

    public ActivityHelper getPageHelper() {
        return pageHelper;
    }

    /**
     * Called from onCreate with the foreground_color background and default text style; like
     * updateStatusBar it does nothing below API 23.
     */
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12551, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 6.0 以上才能修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 修改状态栏颜色为指定颜色
            int statusBgColor = ContextCompat.getColor(this, ColorRes2.foreground_color);
            ViewUtils.setStatusBarColor(this, statusBgColor);
            // 设置状态栏字体
            ViewUtils.setDefaultStatusBarText(this);
        }
    }

    public com.dalveren.spx.base.widget.TipsHelper getTipsHelper() {
        // Created on first call and reused for the rest of the activity's life.
        if (tipsHelper == null) {
            tipsHelper = new com.dalveren.spx.base.widget.TipsHelper();
        }
        return tipsHelper;
    }

    private com.dalveren.spx.base.widget.TipsHelper tipsHelper;

    /**
     * 更改状态栏颜色，并使用深色字体
     *
     * @param resId 颜色id
     */
    public void setStatusBarColor(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 12552, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Always asks for dark status-bar text on the given color.
        updateStatusBar(resId, true);
    }

    /**
     * 改变状态栏颜色
     *
     * @param lightColor true(深色字体), false(白色字体)
     * @param resId      颜色id
     */
    public void updateStatusBar(@ColorRes int resId, boolean lightColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), new Byte(lightColor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12553, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 6.0 以上才能修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 修改状态栏颜色为指定颜色
            int statusBgColor = ContextCompat.getColor(this, resId);
            ViewUtils.setStatusBarColor(this, statusBgColor);
            // 设置状态栏字体
            if (lightColor) {
                ViewUtils.setDarkStatusBarText(this);
            } else {
                // Clearing the light flag makes the bar icons white on the chosen color.
                clearLightStatusBar(this);
            }
        }
    }

    /** updateStatusBar under the name the scan screens call it by. */
    public void setStatusBarColorAndStyle(@ColorRes int resId, boolean lightColor) {
        updateStatusBar(resId, lightColor);
    }

    /**
     * 向内容区域添加加载视图
     */
    public final void addLoadingView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12560, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Both setContentView overloads call this, so the guard keeps a single overlay when it
        // runs again.
        if (loadingView != null) {
            return;
        }
        //注意：这里导入的是：android.view.LayoutInflater
        loadingView = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.loading_view, null);
        ViewGroup contentParent = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
        // Added to the content frame after the layout, so it covers the whole content area and
        // draws above it.
        contentParent.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean showToast(String msg, @DrawableRes int icon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg, new Integer(icon)}, this, changeQuickRedirect, false, 12564, new Class[]{String.class, Integer.TYPE}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Always returns true unless a patch supplies another result.
        ToastUtils.showIconToast(icon, msg);
        return true;
    }

    /** When the page's data started loading, for trackLoadTime. */
    public long loadStartTime;

    public void markLoadStart() {
        loadStartTime = SystemClock.elapsedRealtime();
    }

    /** Tracks that the page with this id opened. */
    public void trackPageStart(String pageId) {
        // Goes through trackEvent, so an empty or null page id logs nothing.
        trackEvent(pageId);
    }

    /** Logs how long the page with this id took to load since markLoadStart. */
    public void trackLoadTime(String pageId) {
        // Time since markLoadStart, e.g. marked at 5000 ms and called at 5750 ms logs "load time
        // 750 ms". Without markLoadStart, loadStartTime is 0 and the value is the time since boot.
        Logger2.info(pageId, "load time " + (SystemClock.elapsedRealtime() - loadStartTime) + " ms");
    }

    /** For a screen opened without what it needs: says so and closes. */
    public void showInternalErrorAndFinish() {
        ToastUtils.showShortToast(StringResourceIds.internal_error);
        finish();
    }

    public void showLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12571, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards to setLoadingVisible, and each method carries its own patch check.
        setLoadingVisible(isLoading);
    }

    public void setLoadingVisible(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12563, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (loadingView == null) {
            return;
        }
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            // Hides with INVISIBLE rather than GONE, so the overlay view stays attached for the
            // next show.
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    @CallSuper
    public void onIdle() {

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12549, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Cleanup runs after super.onDestroy: popup, log flush, coverage dump and thumbnail
        // unregistering, with the page span closed last so a span the page never ended is still
        // finished.
        popupManager.dismissLoading();
        LoggerMgr.flush();
        CoverageHelper.dumpCoverage();
        ThumbnailViewManager.getInstance().unregister(this);
        closePageSpan();
    }

    public void closePageSpan() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12583, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Finishes normally, not as failed, and clears the field, so repeated calls and later
        // finish or abort calls do nothing.
        if (pageSpan != null) {
            pageSpan.finish();
            pageSpan = null;
        }
    }

    public void startStepTimer() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12576, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        stepStartTime = SystemClock.elapsedRealtime();
    }

    @SuppressLint("AutoDispose")
    public void tryLogout() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12584, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The 3-second timeout substitutes a Result with null data, so the success branch still
        // clears state and opens login when the remote logout hangs. Only a real error reaches the
        // second lambda, which handles it and logs without leaving the page.
        AccountManager.getInstance().logoutRemote()
                .timeout(3L, TimeUnit.SECONDS, Single.just(new Result<>(null))) // 增加超时，超时后，伪登出也可以正常进行
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 12586, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.debug("tryLoginOut result: " + result);
                    // No observeOn is applied, so these steps run on whichever thread the Single
                    // emits on.
                    LifecycleManager2.getInstance().clear();
                    // The login page itself is chosen by the IToBAAccountDiff implementation.
                    AppModeUtils.jumpToLogin2(this, false);
                    RfidManager.getInstance().clearScanCache();
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 12585, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ApiErrorHelper.handleThrowable(e, true);
                    Logger2.error("tryLoginOut: " + e.toString());
                });
    }

    @Override
    public void onTrimMemory(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 12547, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTrimMemory(level);
        ImageLoaderUtils.onTrimMemory(this, level);
    }

    public final void checkLoginState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12546, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 仅在主进程中检查
        if (!ProcessUtils.INSTANCE.isMainProcess(AppContextHolder.getContext())) {
            return;
        }
        // 调试版本或子类开启时检查登录状态
        if ((CommonApplication.isDebugEnabled() || shouldCheckLoginState()) && !AccountManager.getInstance().isLoggedIn()) {
            // The state is checked again inside the posted task because login can finish between
            // the first check and the moment the main thread runs it; report and recovery happen
            // only if still logged out.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12587, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                if (!AccountManager.getInstance().isLoggedIn()) {
                    // The message carries the activity class name, API prefix, environment name,
                    // user id and device id, joined by slashes after "ua=".
                    String errorMsg = "Wrong login state at " +
                            getClass().getSimpleName() +
                            ", ua=" + AppEnvironment.getApiPrefix() +
                            "/" + EnvManager.getCurrentEnvName() +
                            "/" + AccountManager.getInstance().getUserId() +
                            "/" + CommonUtils.getDeviceId();
                    Logger2.warn(errorMsg);
                    Exception exception = new Exception(errorMsg);
                    // Recorded as a non-fatal report, then the user sees the offline tip, app init
                    // is rerun on the main thread and forced cookie-timeout handling takes over.
                    CrashlyticsReporter.INSTANCE.recordNonFatal(exception, null);

                    ToastUtils.showLongToast(StringResourceIds.msg_offline_tip);
                    BaseApplication.initAppOnMainThread();
                    AccountManager.getInstance().handleCookieTimeoutForced(true);
                }
            });
        }
    }

    /**
     * 非调试版本是否也检查登录状态，默认 false
     */
    public boolean shouldCheckLoginState() {
        return false;
    }

    /**
     * When true, trackPageEnter and trackPageStay do nothing; trackPageEvent, the click trackers
     * and trackEvent still log.
     */
    public boolean isPageTrackingDisabled() {
        return false;
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12545, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs on every resume, so the login check repeats each time the screen returns to the
        // foreground.
        checkLoginState();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12561, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Finishes init_data before its parent page_init, each only if still open. The isFinished
        // checks keep a repeated onStart from finishing a span twice, and spans that are not
        // SpanImpl are left alone here.
        if (initDataSpan instanceof SpanImpl && !((SpanImpl) initDataSpan).isFinished()) {
            initDataSpan.finish();
        }
        if (pageInitSpan instanceof SpanImpl && !((SpanImpl) pageInitSpan).isFinished()) {
            pageInitSpan.finish();
        }

        //这两个一般要一起打印
        trackPageEnter();
        // Reset after the entry log, so each stay counts from the latest onStart; e.g. onStart at
        // 1000 ms and onStop at 4500 ms logs 3500.
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12562, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Unlike entry, stay is logged on every stop.
        trackPageStay();
    }

    public String getPageName() {
        // Empty by default: trackPageEvent then logs nothing, while trackPageEnter, trackPageStay
        // and the click trackers still pass the empty name on.
        return "";
    }

    public String getTrackingExtra() {
        // The default null extra is passed with every tracking call.
        return null;
    }

    public final void trackPageEnter() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12565, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (!reported && !isPageTrackingDisabled()) {
            reported = true;
            TrackingUtils.logEventEndWithParam(getPageName(), getTrackingExtra());
        }
    }

    public final void trackPageStay() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12566, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (isPageTrackingDisabled()) {
            return;
        }
        long ct = SystemClock.elapsedRealtime() - startTime;
        TrackingUtils.logDurationWithParam(getPageName(), ct, getTrackingExtra());
    }

    public void trackPageEvent(String suffix) {
        if (PatchProxy.proxy(new Object[]{suffix}, this, changeQuickRedirect, false, 12567, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Needs both parts non-empty; e.g. page "home" and suffix "scan" log the event
        // "home_scan".
        if (!TextUtils.isEmpty(suffix) && !TextUtils.isEmpty(getPageName())) {
            TrackingUtils.logEventWithParam(getPageName() + "_" + suffix, getTrackingExtra());
        }
    }

    public void trackIconClick(String suffix) {
        if (PatchProxy.proxy(new Object[]{suffix}, this, changeQuickRedirect, false, 12568, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keys come from TrackingUtils.buildKey with "icon" here and "btn" below, without the
        // empty checks that trackPageEvent makes.
        TrackingUtils.logEventWithParam(TrackingUtils.buildKey("icon", getPageName(), suffix), getTrackingExtra());
    }

    public void trackButtonClick(String suffix) {
        if (PatchProxy.proxy(new Object[]{suffix}, this, changeQuickRedirect, false, 12569, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        TrackingUtils.logEventWithParam(TrackingUtils.buildKey("btn", getPageName(), suffix), getTrackingExtra());
    }

    public void trackEvent(String eventId) {
        if (PatchProxy.proxy(new Object[]{eventId}, this, changeQuickRedirect, false, 12570, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(eventId)) {
            TrackingUtils.logEventWithParam(eventId, getTrackingExtra());
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchProxy.proxy(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 12556, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // page_init and inflate open before inflation, and inflate ends when init_data opens after
        // the layout and overlay are in place, so inflate covers both inflation and overlay setup.
        startPageInitSpan();
        super.setContentView(layoutResID);
        addLoadingView();
        startInitDataSpan();
    }

    @Override
    public void setContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12557, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // This overload only adds the overlay and opens no spans, so pages built from a View get
        // no page_init, inflate or init_data spans from here.
        super.setContentView(view);
        addLoadingView();
    }

    @CallSuper
    public void startInitDataSpan() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12559, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (inflateSpan instanceof SpanImpl && !((SpanImpl) inflateSpan).isFinished()) {
            inflateSpan.finish();
        }
        // Built under pageInitSpan; @CallSuper requires overrides to keep this step.
        initDataSpan = CachingTracer.getCurrent().buildSpan("init_data").asChildOf(pageInitSpan).start();
    }

    @CallSuper
    public void startPageInitSpan() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12558, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        SystemClock.elapsedRealtime();

        // Parented under whatever getPageSpan returns now, so setPageSpan must come before
        // setContentView(int) for page_init to sit under the page span.
        pageInitSpan = CachingTracer.getCurrent().buildSpan("page_init").asChildOf(getPageSpan()).start();
        inflateSpan = CachingTracer.getCurrent().buildSpan("inflate").asChildOf(pageInitSpan).start();
    }

    public LinearLayout getLoadingView() {
        return loadingView;
    }

    @NonNull
    public LoadingPopup getPopupManager() {
        return popupManager;
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12548, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Dismissed right after super.finish so the popup does not stay over a finishing screen;
        // onDestroy dismisses it again.
        popupManager.dismissLoading();
    }

    public Span getPageSpan() {
        return pageSpan;
    }

    public void setPageSpan(Span pageSpan) {
        this.pageSpan = pageSpan;
    }

    public String getPageTraceId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12578, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (pageSpan instanceof SpanImpl) {
            // Only SpanImpl exposes an id; the result is null with no span or with another Span
            // type.
            return ((SpanImpl) pageSpan).getSpanId();
        }
        return null;
    }

    public void reportStepDuration(String alias) {
        if (PatchProxy.proxy(new Object[]{alias}, this, changeQuickRedirect, false, 12575, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Measured from the last startStepTimer or reportStepWithTimer(alias, true); if neither
        // ran, stepStartTime is 0 and the value is the time since boot.
        TrackingUtils.logDuration(alias, now - stepStartTime);
    }

    public void reportStep(String alias) {
        if (PatchProxy.proxy(new Object[]{alias}, this, changeQuickRedirect, false, 12573, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs the event without restarting the step timer.
        reportStepWithTimer(alias, false);
    }

    public void reportStepWithTimer(String alias, boolean enableTimer) {
        if (PatchProxy.proxy(new Object[]{alias, new Byte(enableTimer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12574, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TrackingUtils.logEvent(alias);
        if (enableTimer) {
            // The timer restarts after the event is logged, so the next reportStepDuration
            // measures from this step.
            stepStartTime = SystemClock.elapsedRealtime();
        }
    }

    public void setFullScreen() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12577, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void abortPageSpan() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12581, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        abortPageSpanWithMessage(null);
    }

    public void abortPageSpanWithMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12582, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pageSpan != null) {
            // Only SpanImpl records the failure; any other span is dropped without being finished.
            // The field is cleared either way, so later end calls do nothing.
            if (pageSpan instanceof SpanImpl) ((SpanImpl) pageSpan).fail(message);
            pageSpan = null;
        }
    }

    public void finishWithInternalError() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12572, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.showShortToast(StringResourceIds.internal_error);
        finish();
    }

    public void finishPageSpanDelayed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12579, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The delay comes from ConfigManager's trace maximum in milliseconds.
        finishPageSpan(ConfigManager.getInstance().getTraceMaxMillis());
    }

    /** Finishes the page span now. */
    public void finishPageSpan() {
        finishPageSpan(-1L);
    }

    /** Same as finishPageSpan(long): a negative delay finishes the span now. */
    public void finishPageSpanAfter(long delay) {
        finishPageSpan(delay);
    }

    /** Ends the page span as completed, now. */
    public void completePageSpan() {
        finishPageSpan(-1L);
    }

    /** Drops the page span without reporting it. */
    public void silentlyFinishPageSpan() {
        closePageSpan();
    }

    /** Ends the page span as failed, with the message as the reason. */
    public void endPageSpanWithMessage(String message) {
        abortPageSpanWithMessage(message);
    }

    public void finishPageSpan(long delay) {
        if (PatchProxy.proxy(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, 12580, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pageSpan != null) {
            // A negative delay finishes the span now. Zero or more goes to
            // SpanImpl.finishWithin(delay, true), and a span of another type is then cleared
            // without finishing. E.g. -1 finishes immediately, while 0 still goes through
            // finishWithin. The field is cleared in both cases, so the span is ended only once
            // through these methods.
            if (delay < 0) {
                pageSpan.finish();
            } else {
                if (pageSpan instanceof SpanImpl) ((SpanImpl) pageSpan).finishWithin(delay, true);
            }
            pageSpan = null;
        }
    }

}
