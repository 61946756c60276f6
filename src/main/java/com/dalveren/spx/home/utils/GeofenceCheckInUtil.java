/*
 * Runs a driver's station geofence check-in and check-out flow from static state. While the app is
 * in the foreground, a polling stream asks the server at a fixed interval whether a record is
 * flagged and, if so, opens a popup asking whether the driver is still at the station. The popup's
 * buttons lead to a location-verified check-in, a check-out, or a second popup that confirms the
 * location. Each request fetches the current location and sends it with the station id; on success
 * it shows a toast and refreshes the transport provider and any open check-in screen. Static
 * Disposable fields hold each running stream, so a new call first disposes the one before it.
 */
package com.dalveren.spx.home.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.transport.GeofenceInGeoResp;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.provider.ITransportProvider;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeLayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.bean.checkin.GeofenceCheckParams;
import com.dalveren.spx.home.bean.checkin.GeofenceCronCheckResp;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.activity.checkin.GeofenceCheckInActivity;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class GeofenceCheckInUtil {

    /**
     * The popup on screen, if any. showCheckoutPopup dismisses it before building a new one, and
     * each button handler sets it to null before acting.
     */
    public static FluentDialog checkoutDialog;
    /**
     * The interval stream from startPolling. It is disposed when the app goes to the background,
     * on unregister, and before each restart.
     */
    public static Disposable pollingDisposable;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by checkInGeofence and checkOutGeofence, so starting either one cancels a request
     * still pending from the other.
     */
    public static Disposable geoCheckDisposable;
    /**
     * Used only by verifyGeoAndCheckIn and kept apart from geoCheckDisposable, so a geofence query
     * and a check-in or check-out request can run at the same time.
     */
    public static Disposable geoQueryDisposable;
    /**
     * This first listener does nothing. registerForegroundListener replaces it with the working
     * one, and unregisterForegroundListener removes whichever instance the field holds at that
     * moment.
     */
    public static AppActivityManager.ForegroundListener foregroundListener = new AppActivityManager.ForegroundListener() {
        @Override
        public void onForeground() {
        }

        @Override
        public void onBackground() {
        }
    };

    public static void registerForegroundListener() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Call this once per unregisterForegroundListener. Each call stores a new listener in the
        // field, and unregister removes only the one stored last.
        foregroundListener = new AppActivityManager.ForegroundListener() {
            @Override
            public void onForeground() {
                LogHelper.logDebug("GeofenceCheckInUtil", "onForeground() >> app来到前台");
                GeofenceCheckInUtil.resumePolling();
            }

            @Override
            public void onBackground() {
                // Going to the background disposes only the polling stream; an open popup and
                // pending check requests are left as they are.
                DisposableUtils.dispose(GeofenceCheckInUtil.getPollingDisposable());
            }
        };
        LogHelper.logDebug("GeofenceCheckInUtil", "initGlobalGeofenceCheckoutPopup() >> 加入监听");
        // The true argument is passed straight to AppActivityManager. Polling itself starts only
        // through this listener's onForeground callback.
        AppActivityManager.INSTANCE.addListenerAndNotify(foregroundListener, true);
    }

    public static void unregisterForegroundListener() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Polling is stopped before the listener is removed, so no polling stream outlives the
        // registration.
        DisposableUtils.dispose(pollingDisposable);
        AppActivityManager.INSTANCE.removeListener(foregroundListener);
        LogHelper.logDebug("GeofenceCheckInUtil", "removeGlobalGeofenceCheckoutPopup() >> 移除监听");
    }

    /**
     * Adds nothing to startPolling, which already disposes any earlier stream before starting a
     * new one.
     */
    public static void resumePolling() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startPolling();
    }

    public static void startPolling() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disposing first keeps at most one polling stream alive, so repeated foreground events do
        // not stack timers.
        DisposableUtils.dispose(pollingDisposable);
        // The first tick comes after 1 second, then one every 600 seconds (10 minutes); the body
        // ignores the tick value and only fires a request. An error from any request reaches
        // ApiErrorHelper::showThrowable and ends the whole stream. After that, polling resumes
        // only through another startPolling call, such as the next foreground event.
        pollingDisposable = Observable.interval(1, 600, TimeUnit.SECONDS).flatMap(aLong -> {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{aLong}, null, changeQuickRedirect, true, 21091, new Class[]{Long.class}, Observable.class);
            if (patchProxyResult.isSupported) {
                return (Observable<Result<GeofenceCronCheckResp>>) patchProxyResult.result;
            }
            LogHelper.logDebug("GeofenceCheckInUtil", "onForeground() >> 轮询一次");
            // Each request is subscribed on the io scheduler, and observeOn below moves its result
            // to the main thread before any popup is built.
            return HomeNetworkManager.getInstance().getDefaultService().getCronCheck(AccountManager.getInstance().getUid2()).toObservable().subscribeOn(Schedulers.io());
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(orderResult -> {
            if (PatchProxy.proxy(new Object[]{orderResult}, null, changeQuickRedirect, true, 21090, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
            }
            // A popup opens only when the result is a strict success and its data has the record
            // flag set. Every other result, including a success without the flag, goes to
            // ApiErrorHelper.reportResult.
            if (orderResult.isStrictSuccess() && orderResult.data.getRecordFlag()) {
                GeofenceCronCheckResp data = orderResult.data;
                GeofenceCheckInUtil.showCheckoutPopup(4, data.getStationId(), data.getStationName());
            } else {
                ApiErrorHelper.reportResult(orderResult);
            }
        }, ApiErrorHelper::showThrowable);
    }

    // popupType 4 asks whether the driver is still at the station; any other type asks to confirm the location
    public static void showCheckoutPopup(int popupType2, int stationId, String stationName) {
        String message;
        if (PatchProxy.proxy(new Object[]{new Integer(popupType2), new Integer(stationId), stationName}, null, changeQuickRedirect, true, 21072, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The previous popup is dismissed before the activity check, so if no activity is found
        // the method ends with no popup on screen.
        if (checkoutDialog != null) {
            checkoutDialog.dismiss();
        }
        Activity activity = AppActivityManager.INSTANCE.getCurrentActivity();
        // Without a current activity there is nothing to attach the dialog to, so the call is
        // dropped and not retried.
        if (activity == null) {
            return;
        }
        if (popupType2 == 4) {
            message = String.format(AppContextHolder.getString(HomeStringIds.geofence_check_out_popup_pre_valid_time), stationName);
            checkoutDialog = new FluentDialog(activity, HomeLayoutIds.dialog_home_check_confirm)
                    .setTextRes(HomeViewIds.tv_title, HomeStringIds.title_notification)
                    .setTextRes(HomeViewIds.tv_confirm, HomeStringIds.genfence_still_at_station)
                    .setTextRes(HomeViewIds.tv_cancel, HomeStringIds.geofence_left_station)
                    .setViewClickListener(HomeViewIds.tv_confirm, view -> {
                        if (PatchProxy.proxy(new Object[]{new Integer(stationId), stationName, view}, null, changeQuickRedirect, true, 21089, new Class[]{Integer.TYPE, String.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Clearing the field before acting keeps the next showCheckoutPopup from
                        // dismissing this dialog again. Confirming here goes through
                        // verifyGeoAndCheckIn, which queries the geofence before checking in.
                        checkoutDialog = null;
                        verifyGeoAndCheckIn(stationId, stationName);
                    })
                    .setViewClickListener(HomeViewIds.tv_cancel, view -> {
                        if (PatchProxy.proxy(new Object[]{new Integer(stationId), view}, null, changeQuickRedirect, true, 21088, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Answering that the driver has left goes straight to checkOutGeofence,
                        // with no geofence query first.
                        checkoutDialog = null;
                        checkOutGeofence(stationId);
                    });
        } else {
            message = String.format(AppContextHolder.getString(HomeStringIds.geofence_check_out_popup_pre_valid_geo), stationName);
            checkoutDialog = new FluentDialog(activity, HomeLayoutIds.dialog_home_check_confirm)
                    .setTextRes(HomeViewIds.tv_title, HomeStringIds.geofence_location_notification)
                    .setTextRes(HomeViewIds.tv_confirm, HomeStringIds.confirm)
                    .setTextRes(HomeViewIds.tv_cancel, HomeStringIds.cancel)
                    .setViewClickListener(HomeViewIds.tv_confirm, view -> {
                        if (PatchProxy.proxy(new Object[]{new Integer(stationId), view}, null, changeQuickRedirect, true, 21087, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // In the location popup, confirming calls checkInGeofence directly, with
                        // no further geofence query.
                        checkoutDialog = null;
                        checkInGeofence(stationId);
                    })
                    .setViewClickListener(HomeViewIds.tv_cancel, view -> {
                        if (PatchProxy.proxy(new Object[]{new Integer(stationId), stationName, view}, null, changeQuickRedirect, true, 21086, new Class[]{Integer.TYPE, String.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Cancelling brings back the type 4 popup for the same station, so the
                        // driver is asked again instead of being let go.
                        checkoutDialog = null;
                        showCheckoutPopup(4, stationId, stationName);
                    });
        }
        // The station name has already been formatted into the message's string resource; the
        // title and button texts come from the separate resources set above.
        checkoutDialog.setViewText(HomeViewIds.tv_content, message);
        // Passes the text "[" + stationName + "]" and the black color to ViewUtils.highlightText
        // for the content view. The color is resolved with the context from AppContextHolder, not
        // the activity.
        ViewUtils.highlightText((TextView) checkoutDialog.findViewById(HomeViewIds.tv_content), message, "[" + stationName + "]", ContextCompat.getColor(AppContextHolder.getContext(), ColorRes2.black), 1);
        checkoutDialog.setCanceledOnTouchOutside(false);
        checkoutDialog.show();
    }

    public static void verifyGeoAndCheckIn(int stationId, String stationName) {
        if (PatchProxy.proxy(new Object[]{new Integer(stationId), stationName}, null, changeQuickRedirect, true, 21073, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Disposing first cancels an earlier query that is still waiting for a location or a
        // server reply, so only the latest tap's result is handled.
        DisposableUtils.dispose(geoQueryDisposable);
        // The location request is subscribed on the main thread, and
        // IoMainSchedulers.ioToMainTransformer() sets the threads for the steps after it.
        geoQueryDisposable = GeoInfoProvider.fetchGeoForHome().subscribeOn(AndroidSchedulers.mainThread()).flatMap(geoInfo -> {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(stationId), geoInfo}, null, changeQuickRedirect, true, 21085, new Class[]{Integer.TYPE, GeoInfo.class}, SingleSource.class);
            if (patchProxyResult.isSupported) {
                return (SingleSource<Result<GeofenceInGeoResp>>) patchProxyResult.result;
            }
            // Sends longitude before latitude, then the station id and the id from
            // AccountManager.getUid2(); the reply's isInGeo decides the branch below.
            return HomeNetworkManager.getInstance().getDefaultService().checkGeo(geoInfo.getLng(), geoInfo.getLat(), stationId, AccountManager.getInstance().getUid2());
        }).compose(IoMainSchedulers.ioToMainTransformer()).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{new Integer(stationId), stationName, result}, null, changeQuickRedirect, true, 21084, new Class[]{Integer.TYPE, String.class, Result.class}, Void.TYPE).isSupported) {
                return;
            }
            // Inside the geofence the driver is checked in at once; outside, popup 3 asks to
            // confirm the location. A non-success result goes to reportResult.
            if (result.isStrictSuccess()) {
                if (result.data.isInGeo()) {
                    checkInGeofence(stationId);
                } else {
                    showCheckoutPopup(3, stationId, stationName);
                }
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, ApiErrorHelper::showThrowable);
    }

    public static void checkInGeofence(int stationId) {
        if (PatchProxy.proxy(new Object[]{new Integer(stationId)}, null, changeQuickRedirect, true, 21075, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DisposableUtils.dispose(geoCheckDisposable);
        // Every check-in fetches a fresh location when it is sent, rather than reusing the one
        // that verifyGeoAndCheckIn used.
        geoCheckDisposable = GeoInfoProvider.fetchGeoForHome().subscribeOn(AndroidSchedulers.mainThread()).flatMap(geoInfo -> {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(stationId), geoInfo}, null, changeQuickRedirect, true, 21081, new Class[]{Integer.TYPE, GeoInfo.class}, SingleSource.class);
            if (patchProxyResult.isSupported) {
                return (SingleSource<Result<Object>>) patchProxyResult.result;
            }
            // GeofenceCheckParams takes the account id, longitude, latitude and station id, in
            // that order.
            return HomeNetworkManager.getInstance().getDefaultService().checkInGeofence(new GeofenceCheckParams(AccountManager.getInstance().getUid2(), geoInfo.getLng(), geoInfo.getLat(), stationId));
        }).compose(IoMainSchedulers.ioToMainTransformer()).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 21080, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only a strict success shows the toast and refreshes the dependent screens; any other
            // result is reported and nothing is refreshed.
            if (result.isStrictSuccess()) {
                ToastUtils.showIconToast(DrawableRes2.ic_success_white, AppContextHolder.getString(HomeStringIds.geofence_update_status_success));
                refreshAfterCheck();
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, ApiErrorHelper::showThrowable);
    }

    public static void checkOutGeofence(int stationId) {
        if (PatchProxy.proxy(new Object[]{new Integer(stationId)}, null, changeQuickRedirect, true, 21074, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DisposableUtils.dispose(geoCheckDisposable);
        // Same shape as checkInGeofence, but it calls the check-out endpoint and shows the
        // departure message; the location is also fetched fresh here.
        geoCheckDisposable = GeoInfoProvider.fetchGeoForHome().subscribeOn(AndroidSchedulers.mainThread()).flatMap(geoInfo -> {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(stationId), geoInfo}, null, changeQuickRedirect, true, 21083, new Class[]{Integer.TYPE, GeoInfo.class}, SingleSource.class);
            if (patchProxyResult.isSupported) {
                return (SingleSource<Result<Object>>) patchProxyResult.result;
            }
            return HomeNetworkManager.getInstance().getDefaultService().checkOutGeofence(new GeofenceCheckParams(AccountManager.getInstance().getUid2(), geoInfo.getLng(), geoInfo.getLat(), stationId));
        }).compose(IoMainSchedulers.ioToMainTransformer()).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 21082, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result.isStrictSuccess()) {
                ToastUtils.showIconToast(DrawableRes2.ic_success_white, AppContextHolder.getString(HomeStringIds.geofence_depart_successful));
                refreshAfterCheck();
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, ApiErrorHelper::showThrowable);
    }

    public static void refreshAfterCheck() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The transport provider is refreshed first, then the check-in screen; neither step
        // depends on the other's outcome.
        refreshTransportProvider();
        refreshCheckInActivity();
    }

    public static Disposable getPollingDisposable() {
        return pollingDisposable;
    }

    public static void refreshTransportProvider() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The provider is looked up by its route path on each call. If none is registered there,
        // the step is skipped; otherwise the refresh consists of calling stopTransport on it.
        ITransportProvider transportProvider = (ITransportProvider) Router2.getProvider("/transport/provider/transport");
        if (transportProvider != null) {
            transportProvider.stopTransport();
        }
    }

    public static void refreshCheckInActivity() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity activity = AppActivityManager.INSTANCE.getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Only a GeofenceCheckInActivity in front reloads; if the driver is on another screen,
        // this step does nothing.
        if (activity instanceof GeofenceCheckInActivity) {
            ((GeofenceCheckInActivity) activity).reloadData();
        }
    }

    public static View createTipView(@NonNull Context context, String message) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, message}, null, changeQuickRedirect, true, 21067, new Class[]{Context.class, String.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // Inflated with a null parent, so the root's layout_ attributes from the XML are ignored
        // and the container the caller adds it to decides its layout parameters.
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_common_tip, null);
        TextView tvContent = (TextView) view.findViewById(ViewIds.tv_content);
        // A null message leaves the TextView empty, because TextView treats null text as empty.
        tvContent.setText(message);
        return view;
    }

    public static long dateToMillis(int year, int month, int day) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, null, changeQuickRedirect, true, 21069, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Long.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        // The month argument is 1-based and is shifted to Calendar's 0-based field, so month 1
        // maps to January. Calendar is lenient by default, so month 13 rolls into January of the
        // next year and day 0 gives the last day of the previous month. Hours, minutes, seconds
        // and milliseconds are not set, so they keep the current time of day in the default time
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
