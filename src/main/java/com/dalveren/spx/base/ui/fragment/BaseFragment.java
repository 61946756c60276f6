/*
 * Ties tracing spans and tracking events to the fragment lifecycle. onCreateView starts a
 * page_init span under whatever pageSpan holds, plus an inflate span under page_init. It then
 * inflates getLayoutId and ends the inflate span. onViewReady binds views, runs initView,
 * registers with EventBus and runs initListeners inside an init_data span, then closes page_init.
 * onVisible stamps elapsed realtime and reports a page start, and onInvisible reports the time
 * since that stamp. onDestroyView unregisters, unbinds and ends any page span that is still open.
 */
package com.dalveren.spx.base.ui.fragment;

import io.opentracing.Span;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalveren.sc.common.base.CommonFragment;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.squareup.leakcanary.RefWatcher;

import com.dalveren.sc.tracing.CachingTracer;
import com.dalveren.sc.tracing.SpanImpl;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends CommonFragment {
    public Unbinder unbinder;

    /**
     * Set in onVisible from SystemClock.elapsedRealtime. For example, visible at 10000 ms and
     * invisible at 13500 ms reports 3500 ms.
     */
    public long resumeElapsedTime;

    /**
     * Outlives the init and inflate spans; it is ended by finishPage, finishPageWithUser or
     * cancelPageSpan, the last of which onDestroyView calls.
     */
    public Span pageSpan;
    public Span pageInitSpan;
    public Span inflateSpan;

    public Span getPageSpan() {
        return pageSpan;
    }

    public void setPageSpan(Span pageSpan) {
        this.pageSpan = pageSpan;
    }

    // 埋点上报当前页面 时间+自定义字段
    public String getPageExtra() {
        return null;
    }

    public void finishPage() {
        finishPageSpan(null);
    }

    /**
     * 结束 pageSpan
     *
     * @param errorMsg 错误信息
     */
    public void finishPageSpan(String errorMsg) {
        // The field is cleared after the first call, so any later call does nothing.
        if (pageSpan != null) {
            // A span that is not a SpanImpl is dropped without being finished or failed.
            if (pageSpan instanceof SpanImpl) {
                // A null or empty message finishes the span within the configured trace max millis
                // with false; any text fails it with that message.
                if (TextUtils.isEmpty(errorMsg)) {
                    ((SpanImpl) pageSpan).finishWithin(ConfigManager.getInstance().getTraceMaxMillis(), false);
                } else {
                    ((SpanImpl) pageSpan).fail(errorMsg);
                }
            }
            pageSpan = null;
        }
    }

    /**
     * 结束页面计时
     */
    public void finishPageWithUser() {
        if (pageSpan != null) {
            // Same as the success path of finishPageSpan, but passes true instead of false.
            if (pageSpan instanceof SpanImpl) ((SpanImpl) pageSpan).finishWithin(ConfigManager.getInstance().getTraceMaxMillis(), true);

            pageSpan = null;
        }
    }

    public String getPageTraceId() {
        if (pageSpan instanceof SpanImpl) {
            return ((SpanImpl) pageSpan).getSpanId();
        }
        return null;
    }

    //取消上报
    public void cancelPageSpan() {
        if (pageSpan != null) {
            // Unlike finishPageSpan, this calls plain finish on any Span type.
            pageSpan.finish();
            pageSpan = null;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("testtest", "当前页面:" + this.getClass().getSimpleName());
        startPageSpans();

        View rootView = null;
        int layoutId = getLayoutId();
        // The default layout id of 0 skips inflation, so the fragment returns a null view.
        if (layoutId != 0) {
            rootView = inflater.inflate(layoutId, container, false);
        }

        // Runs even when nothing was inflated, so the inflate span is always closed here.
        finishInflateSpan();
        return rootView;
    }

    @CallSuper
    public void finishInflateSpan() {
        if (inflateSpan != null) {
            inflateSpan.finish();
            inflateSpan = null;
        }
    }

    @CallSuper
    public void startPageSpans() {
        // The parent comes from getPageSpan, so an override of it changes where page_init
        // attaches.
        pageInitSpan = CachingTracer.getCurrent().buildSpan("page_init").asChildOf(getPageSpan()).start();
        inflateSpan = CachingTracer.getCurrent().buildSpan("inflate").asChildOf(pageInitSpan).start();
    }

    /**
     * Subclasses hook in through initView and initListeners; one that overrides this must call
     * super first, so the bind, init and register order below is kept.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        Span initDataSpan = CachingTracer.getCurrent().buildSpan("init_data").asChildOf(pageInitSpan).start();

        // Binding happens before initView so that bound fields are ready when initView runs.
        this.unbinder = ButterKnife.bind(this, getRootView());

        initView();
        // onMessageEvent is sticky, so a pending BaseEvent can arrive during this call, after
        // initView has set up the views.
        EventBus.getDefault().register(this);
        initListeners();

        initDataSpan.finish();

        if (pageInitSpan != null) {
            pageInitSpan.finish();
            pageInitSpan = null;
        }
    }

    @SuppressWarnings("WeakerAccess")
    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public boolean hasTab() {
        return false;
    }

    public String getPageId() {
        // An empty id makes trackEvent log nothing.
        return "";
    }

    @CallSuper
    @Override
    public void onVisible() {
        super.onVisible();
        resumeElapsedTime = SystemClock.elapsedRealtime();
        reportPageStart();
    }

    @CallSuper
    @Override
    public void onInvisible() {
        super.onInvisible();
        reportPageDuration();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewReady.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        cancelPageSpan();
    }

    public void setLoadingVisible(boolean visible) {
        FragmentActivity activity = getActivity();
        // Any other host activity makes this a no-op.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setLoadingVisible(visible);
        }
    }

    public static void showToast(String toast) {
        // Null or empty text is skipped; any other text goes to TrackingUtils.logEvent.
        if (!TextUtils.isEmpty(toast)) {
            TrackingUtils.logEvent(toast);
        }
    }

    public void watchForLeaks() {
        // Skipped when the fragment is not attached.
        if (getActivity() != null) {
            RefWatcher refWatcher = BaseApplication.getLeakWatcher();
            if (refWatcher != null) {
                refWatcher.watch(this);
            }
        }
    }

    /**
     * An empty sticky subscriber on the main thread; subclasses override it to handle BaseEvent.
     */
    @SuppressWarnings({"unused", "EmptyMethod"})
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {

    }

    public final String getPageName() {
        // When hasTab is true, the key is built from "tab" and the page id; otherwise it is the
        // page id alone.
        return hasTab() ? TrackingUtils.buildPairKey("tab", getPageId()) : getPageId();
    }

    // 上报页面启动
    public final void reportPageStart() {
        TrackingUtils.logEventEndWithParam(getPageName(), getPageExtra());
    }

    // 上报页面计时
    public final void reportPageDuration() {
        TrackingUtils.logDurationWithParam(getPageName(), SystemClock.elapsedRealtime() - resumeElapsedTime, getPageExtra());
    }

    // 上报点击事件
    public void trackButtonClick(String buttonName) {
        // The event key is made from "btn", the page id and the button name.
        TrackingUtils.logEventWithParam(TrackingUtils.buildKey("btn", getPageId(), buttonName), getPageExtra());
    }

    // 上报页面事件
    public void trackEvent(String eventSuffix) {
        // For example, page id "home" with suffix "share" logs "home_share"; if either value is
        // empty, nothing is logged.
        if (TextUtils.isEmpty(eventSuffix) || TextUtils.isEmpty(getPageId())) {
            return;
        }
        TrackingUtils.logEvent(getPageId() + "_" + eventSuffix);
    }
}
