/*
 * Sends a periodic driver report while the app is in the foreground and changes the period to
 * whatever interval the server returns. registerForegroundListener attaches a listener that calls
 * scheduleReport on foreground and disposes the subscription on background. scheduleReport
 * disposes the previous stream and starts an interval that, for a logged-in user, posts the app
 * key and a report type taken from the user's function_type. A strict-success reply goes to
 * setReportInterval, which reschedules only when the clamped interval changes. One static
 * Disposable holds the running stream, and each scheduleReport call replaces it.
 */
package com.dalveren.spx.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.bean.CidTypeBody;
import com.dalveren.spx.base.network.bean.IntervalResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PatrolReportManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so the double-checked locking in getInstance gives other threads a fully
     * constructed object.
     */
    public static volatile PatrolReportManager instance;
    /**
     * Static, so it is shared by all instances. onBackground and scheduleReport both dispose
     * whatever it holds.
     */
    public static Disposable reportDisposable;
    public AppActivityManager.ForegroundListener foregroundCallback;
    /**
     * In seconds. It starts at 30, the same floor that setReportInterval enforces.
     */
    public long reportIntervalSeconds = 30; // 默认30秒上报一次

    public static PatrolReportManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14119, new Class[0], PatrolReportManager.class);
        if (result.isSupported) {
            return (PatrolReportManager) result.result;
        }
        // The unlocked check skips the lock once the instance exists, and the locked re-check
        // stops two threads from both constructing one.
        if (instance == null) {
            synchronized (PatrolReportManager.class) {
                if (instance == null) {
                    instance = new PatrolReportManager();
                }
            }
        }
        return instance;
    }

    public void registerForegroundListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14120, new Class[0], Void.TYPE).isSupported) {return;}
        // The field keeps only the newest listener, and this method never removes an earlier one
        // from AppActivityManager, so call it once per entry.
        foregroundCallback =
                new AppActivityManager.ForegroundListener() {
                    @Override
                    public void onForeground() {
                        restartReport(PatrolReportManager.this);
                        Logger2.verbose("PatrolReportManager", "\u56de\u5230\u524d\u53f0 --> init or reboot report");
                    }

                    @Override
                    public void onBackground() {
                        // Only disposes the stream; reportIntervalSeconds keeps its last value, so
                        // the next foreground resumes with the interval the server last sent.
                        DisposableUtils.dispose(getReportDisposable());
                        Logger2.verbose("PatrolReportManager", "\u56de\u5230\u540e\u53f0 --> dispose report");
                    }
                };
        Logger2.verbose("PatrolReportManager", "\u5165\u53e3\u9875\u6dfb\u52a0\u76d1\u542c"); // 入口页面添加
        // Registration is posted to the main thread, so the listener may not be attached yet when
        // this method returns.
        ThreadUtils.runOnMainThread(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14128, new Class[0], Void.TYPE).isSupported) {return;}
            AppActivityManager.INSTANCE.addListener(foregroundCallback);
        });
    }

    /**
     * 更新上报间隔（带互斥锁）
     *
     * @param newInterval 服务端返回的新间隔（单位：秒）
     */
    public final synchronized void setReportInterval(long newInterval) {
        if (PatchProxy.proxy(new Object[]{new Long(newInterval)}, this, changeQuickRedirect, false, 14121, new Class[]{long.class}, Void.TYPE).isSupported) {return;}
        // 边界校验：间隔不能小于30秒
        long safeInterval = Math.max(newInterval, 30);
        // An unchanged interval does nothing. Without this check, every successful reply would
        // restart the timer with its 1-second initial delay, and reports would go out about once a
        // second.
        if (safeInterval != reportIntervalSeconds) {
            reportIntervalSeconds = safeInterval;
            // This disposes the very stream that delivered the reply and starts a new one with the
            // new period.
            scheduleReport(); // 立即重新调度上报任务
        }
    }

    /**
     * 安排上报任务
     */
    public final synchronized void scheduleReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14122, new Class[0], Void.TYPE).isSupported) {return;}
        DisposableUtils.dispose(reportDisposable);
        Logger2.verbose("PatrolReportManager", "新的上报间隔周期：" + reportIntervalSeconds + "s");
        // The first tick comes after 1 second and the rest come every reportIntervalSeconds. The
        // period is fixed when the stream is built, so a later change takes effect only through
        // another scheduleReport call.
        reportDisposable = Observable.interval(1, reportIntervalSeconds, TimeUnit.SECONDS)
                .flatMap(tick -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 14127, new Class[]{Long.class}, Observable.class);
                    if (proxyResult.isSupported) {
                        return (Observable<Result<IntervalResponse>>) proxyResult.result;
                    }
                    Single<Result<IntervalResponse>> single;
                    // When logged out, no request is made. A Result with null data and -1 is
                    // passed on instead, and the subscriber only acts on it if isStrictSuccess
                    // accepts it.
                    if (AccountManager.getInstance().isLoggedIn()) {
                        single = ServiceProvider.getInstance().getProfileService().reportDriverReport(new CidTypeBody(AppEnvironment.getAppKey(), getReportType()));
                    } else {
                        single = Single.just(new Result<>(null, -1));
                    }
                    // Requests run on the io scheduler, and results are delivered on the main
                    // thread. A failed request is logged and skipped, so the next tick reports again.
                    return single.toObservable().subscribeOn(Schedulers.io())
                            .doOnError(throwable -> Logger2.exception("PatrolReportManager", throwable))
                            .onErrorResumeNext(Observable.empty());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14126, new Class[]{Result.class}, Void.TYPE).isSupported) {return;}
                            // Any reply other than a strict success keeps the current period.
                            if (result.isStrictSuccess()) {
                                setReportInterval(result.data.getIntervalTime());
                            }
                        },
                        throwable -> {
                            // A request's error is skipped above; an error that still reaches
                            // here ends the interval stream until scheduleReport runs again, for
                            // example on returning to the foreground.
                            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 14125, new Class[]{Throwable.class}, Void.TYPE).isSupported) {return;}
                            Logger2.exception("PatrolReportManager", throwable);
                        });
    }

    /**
     * 获取上报类型（根据当前用户角色）
     */
    public final String getReportType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14124, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (AccountManager.getInstance().isLoggedIn()) {
            // For example, function_type 3 gives "p2p". Values outside 0–5 fall back to "lm", the
            // same as 0.
            switch (AccountManager.getInstance().getUserInfo2().function_type) {
                case 0:
                    return "lm";
                case 1:
                    return "mm";
                case 2:
                    return "fm";
                case 3:
                    return "p2p";
                case 4:
                    return "rts";
                case 5:
                    return "sprinter";
                default:
                    return "lm";
            }
        } else {
            // scheduleReport calls this only after its own login check.
            return "";
        }
    }

    public static Disposable getReportDisposable() {
        return reportDisposable;
    }

    /**
     * Static entry used by the foreground listener, which passes the instance that created it.
     */
    public static void restartReport(PatrolReportManager reportManager) {
        if (PatchProxy.proxy(new Object[]{reportManager}, null, changeQuickRedirect, true, 14129, new Class[]{PatrolReportManager.class}, Void.TYPE).isSupported) {return;}
        reportManager.scheduleReport();
    }
}
