/*
 * Implements the transport module's provider interface, registered under a router path for lookup.
 * It names the home screen, fetches a pending count as an Rx Single, and turns each dock notice
 * into both a system notification and an in-app popup. The popupHelper field is state shared by
 * two methods: showDockNotice replaces it with a new helper for each notice, and startTransport
 * dismisses it and drops it. The popup itself is only shown from a callback posted to the UI
 * thread.
 */
package com.dalveren.spx.transport.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.push.LhDockNoticeEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.provider.ITransportProvider;
import com.dalveren.spx.base.provider.HomePageProviderHelper;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.ui.activity.notification.NormalNotificationDetailActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.bean.TransformInfo;
import com.dalveren.spx.transport.bean.notice.LhPopUpNoticeBean;
import com.dalveren.spx.transport.contract.presenter.TransportDisplayPresenter;
import com.dalveren.spx.transport.helper.DockNoticePopupHelper;
import com.dalveren.spx.transport.ui.activity.LineHaulTripDetailActivity;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;

import io.reactivex.Single;

import java.lang.ref.WeakReference;

@Route(path = "/transport/provider/transport")
public class TransportProviderImpl implements ITransportProvider {

    public static final String TAG = "TransportProviderImpl";

    /**
     * Helper of the most recent dock notice; null until the first notice and again after
     * startTransport. It is also read inside a posted UI-thread callback, so its value there can
     * differ from its value when the callback was posted.
     */
    public DockNoticePopupHelper popupHelper;

    @Override
    public void init(Context context) {
    }

    @Override
    @NonNull
    public Class<? extends ExpressBaseActivity> getHomeActivityClass() {
        return VanExpressListActivity.class;
    }

    @Override
    public void refreshHomePage() {

    }

    @Override
    public void loadHomePage() {
        HomePageProviderHelper.prepareHomePage(this);
    }

    @Override
    public void stopTransport() {

        // Only the foreground activity is checked; when none is tracked, or it is not the trip
        // detail screen, the call does nothing.
        Activity currentActivity = AppActivityManager.INSTANCE.getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        if (currentActivity instanceof LineHaulTripDetailActivity) {
            ((LineHaulTripDetailActivity) currentActivity).loadingHelper.showLoading();
        }
    }

    @Override
    public void startTransport() {
        // Dismisses any open dock popup and clears the reference, so a show callback still pending
        // from showDockNotice finds null and skips showing.
        if (popupHelper != null) {
            Logger2.debug(TAG, "closeAndClearPopupWindow");
            popupHelper.dismissPopup();
        }
        popupHelper = null;
    }

    @Override
    public Single<Result<Integer>> fetchPendingCount() {
        return new TransportDisplayPresenter(null, 4)
                .loadTransformInfo(0, 100)
                .map(
                        result -> {
                            // Only a strict success yields data; otherwise the count is null and
                            // the server retcode and message are carried through so callers can
                            // tell the failure apart.
                            if (result.isStrictSuccess()) {
                                TransformInfo data = result.data;
                                return new Result<>(data.getTodoNumber());
                            } else {
                                return new Result<>(null, result.retcode, result.message);
                            }
                        });
    }

    @Override
    public void showDockNotice(@NonNull ComponentActivity activity, @NonNull LhDockNoticeEntity lhDockNoticeEntity) {
        WeakReference<ComponentActivity> weakActivity = new WeakReference<>(activity);
        Logger2.info(TAG, "handleDockNotice LhDockNoticeEntity=" + lhDockNoticeEntity);
        Activity realActivity = weakActivity.get();
        // Notices for an activity that is finishing or destroyed are dropped, with only a warning
        // logged.
        boolean isStatusError = realActivity.isFinishing() || realActivity.isDestroyed();
        if (isStatusError) {
            Logger2.warn(TAG, "showNoticePopupWindow activity status is wrong");
            return;
        }
        if (popupHelper != null) {
            // A push arrives off the UI thread; the popup is dismissed on it, before the new one shows.
            realActivity.runOnUiThread(popupHelper::dismissPopup);
        }
        // The method reference above bound the old helper when it was evaluated, so reassigning
        // the field here does not stop the old popup from being dismissed.
        popupHelper = new DockNoticePopupHelper(realActivity);
        // Tapping the system notification opens the notification detail screen for this notice id,
        // marked as coming from a system notification or popup.
        Intent intent = new Intent(realActivity, NormalNotificationDetailActivity.class);
        intent.putExtra("notification_id", lhDockNoticeEntity.getNotificationId());
        intent.putExtra("from", "from_system_notification_and_pop_window");
        PushDispatchManager.getInstance().sendNotificationWithSound(realActivity,
                "notification_channel_id_dock",
                "notification_channel_name_dock",
                lhDockNoticeEntity.getTitle(),
                lhDockNoticeEntity.getMessage(),
                LhDockNoticeEntity.NOTIFICATION_SOUND_ID,
                intent,
                true,
                new long[]{0, 1000, 300, 1000});
        // Variant A2 uses a day-first pattern without seconds; every other build uses year-first
        // with seconds.
        String formatTime = AppEnvironment.isVariantA2() ? FormatUtils.formatUnixTime(lhDockNoticeEntity.getNotificationTime(), "dd-MM-yyyy HH:mm") :
                FormatUtils.formatUnixTime(lhDockNoticeEntity.getNotificationTime(), "yyyy-MM-dd HH:mm:ss");
        String notificationTimeHint = realActivity.getString(StringResourceIds.notification_time_hint, formatTime);
        // Popup text is the push message, a newline, then the localized time hint followed by a
        // period.
        String message = lhDockNoticeEntity.getMessage() + "\n" + notificationTimeHint + ".";
        LhPopUpNoticeBean bean = new LhPopUpNoticeBean(lhDockNoticeEntity.getTitle(),
                message,
                lhDockNoticeEntity.getDockName(),
                lhDockNoticeEntity.getNotificationId());
        // The field is read when this runs, not when it was posted: if startTransport cleared it
        // meanwhile nothing is shown, and if a later notice replaced it, that newer helper shows
        // this bean.
        realActivity.runOnUiThread(() -> {
            DockNoticePopupHelper helper = popupHelper;
            if (helper != null) {
                helper.showDockNoticePopup(bean);
            }
        });
    }

}
