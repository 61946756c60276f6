package com.dalveren.spx.base.manager;

import android.annotation.SuppressLint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.TicketOperateNoticeParams;
import com.dalveren.spx.base.bean.issue.TicketOperateNoticeResp;
import com.dalveren.spx.base.bean.notification.NotificationCountInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.issue.IssueToggleEvent;
import com.dalveren.spx.base.event.IntEvent;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.FeatureToggles;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Manager class for handling event count request from notifications
 */
public class NotificationCountManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily created singleton. The constructor subscribes at once, so signal is set after
     * construction.
     */
    public static NotificationCountManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11937, new Class[0], NotificationCountManager.class);
        if (proxyResult.isSupported) {
            return (NotificationCountManager) proxyResult.result;
        }
        return NotificationCountManagerHolder.getInstance();
    }

    public Disposable disposable;

    /**
     * flag whether a notification count request is necessary
     */
    public boolean needRequest;

    /**
     * throttle signal to avoid excessive request
     */
    public DebounceSignal signal;

    @SuppressLint("CheckResult")
    public NotificationCountManager() {
        subscribeNotificationCount();
    }

    @SuppressLint("CheckResult")
    public void requestRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An error ends the Rx chain for good, so later signals would reach nothing. The stream is
        // disposed and rebuilt once the error handler has set needRequest.
        if (signal == null || needRequest) {
            // in case first error occurs, needRequest is true, subscribe again
            // to resolve abnomarly shutdown caused by rxjava signal
            DisposableUtils.dispose(disposable);
            subscribeNotificationCount();
        }
        // Calls within one second of each other collapse into a single request through the
        // debounce.
        signal.emitSignal();
    }

    public int getUnreadCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11940, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The key is prefixed with the user id, so each account keeps its own count. Returns 0
        // when nothing is stored.
        return KeyValueCache.getInstance(BaseApplication.getApp()).getInt(
                AccountManager.getInstance().getUidString() + "_key_new_notification_count", 0);
    }

    @SuppressLint("CheckResult")
    public void fetchTicketUnreadCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11942, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With the toggle off, no request is made and no event is posted.
        if (FeatureToggles.isTicketSystemEnabled()) {
            IssueTicketParams params = TicketOperateNoticeParams.operateTicketNotice();
            ServiceProvider.getInstance().getDriverService().listTicketOperateNotices(params)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .subscribe(
                            result -> {
                                if (PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 11944, new Class[]{Result.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (result.isStrictSuccess()) {
                                    PagingResp<TicketOperateNoticeResp> listPagingResp = result.data;
                                    int count = 0;
                                    // The event carries only whether any notice is unread, not how
                                    // many.
                                    for (TicketOperateNoticeResp noticeResp : listPagingResp.getList()) {
                                        count += noticeResp.isUnRead() ? 1 : 0;
                                    }
                                    EventBus.getDefault().post(new IssueToggleEvent(count > 0));
                                }
                            },
                            throwable -> {
                                if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 11943, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Failures are only logged; no event is posted.
                                LegacyLogUtils.logFatal("get ticket notification error:" + throwable);
                            });
        }
    }

    public final void subscribeNotificationCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fresh signal per subscription, since DebounceSignal delivers only to its latest
        // subscriber.
        signal = new DebounceSignal();
        needRequest = false;
        // Emits within one second are merged, and the request fires one second after the last
        // emit. The signal value is ignored.
        disposable = signal.debounce(1, TimeUnit.SECONDS).flatMap(new Function<Object, ObservableSource<Result<NotificationCountInfo>>>() {
            @Override
            public ObservableSource<Result<NotificationCountInfo>> apply(Object o) throws Exception {
                return ServiceProvider.getInstance().getAccountService()
                        .getUnreadNotificationCount(10).toObservable();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 11946, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result.isStrictSuccess()) {
                // The total is stored before the event is posted, so subscribers reading
                // getUnreadCount see it. A non-strict result is dropped without setting
                // needRequest, and the stream stays alive.
                saveUnreadCount(result.data.getTotal());
                EventBus.getDefault().post(new IntEvent(result.data.getTotal()));
            }
        }, throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 11945, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            // Marks the subscription as ended so the next requestRefresh rebuilds it.
            needRequest = true;
            LegacyLogUtils.logFatal("get notification error:" + throwable);
        });
    }

    /** One more unread notification (a pickup task push came in). */
    public final void increaseCount() {
        saveUnreadCount(getUnreadCount() + 1);
    }

    /**
     * Stored under the current user's key, matching getUnreadCount.
     */
    public final void saveUnreadCount(int newCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(newCount)}, this, changeQuickRedirect, false, 11941, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        KeyValueCache.getInstance(BaseApplication.getApp()).putInt(
                AccountManager.getInstance().getUidString() + "_key_new_notification_count", newCount
        );
    }

    public static class NotificationCountManagerHolder {

        public static final NotificationCountManager instance = new NotificationCountManager();

        public static NotificationCountManager getInstance() {
            return instance;
        }
    }
}
