/*
 * Obtains the Firebase Cloud Messaging instance id and registration token and uploads them through
 * the account service, caching the token once the server accepts it. When Google Play services are
 * available, checkPlayServices calls requestFcmToken, which schedules fetchFcmToken on the RxJava
 * io scheduler only while no token is cached. fetchFcmToken's completion listener passes the id
 * and token through dispatchToken to sendTokenToServer. A successful response stores the token in
 * cachedToken. refreshToken, deleteInstanceId and deleteTokenAsync can clear that cache, so the
 * next request fetches and uploads again.
 */
package com.dalveren.spx.base.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.ApmHelper;
import com.dalveren.spx.base.bean.fcm.CloudMsgToken;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.CommonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class FcmTokenManager {

    static public ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "i3";

    public static class SingletonHolder {

        /**
         * Created when the holder class is first loaded, which is the first getInstance call.
         */
        private static FcmTokenManager instance = new FcmTokenManager();
    }

    /**
     * Null until an upload succeeds; requestFcmToken treats null or an empty string as nothing
     * cached. AtomicReference lets callbacks on other threads read and set it without taking the
     * instance lock.
     */
    private final AtomicReference<String> cachedToken = new AtomicReference<>(null);
    /**
     * The current or last upload subscription; each new upload disposes it first.
     */
    private Disposable tokenSubscription;

    public static FcmTokenManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * @param activityIns Activity Instance
     * @param showDialog  是否显示更新 [Google Play Service] 弹窗来解决问题
     * @param requestCode 用于打开更新 [Google Play Service] 弹窗时，传入的请求码
     * @return 是否【Google Play Service】现在可用
     */
    public boolean checkPlayServices(Activity activityIns, boolean showDialog, int requestCode) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{activityIns, new Byte(showDialog ? (byte) 1 : (byte) 0), requestCode}, this, changeQuickRedirect, false, 11870, new Class[]{Activity.class, boolean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        // Four outcomes. Available starts the token request and returns true. Unavailable with
        // showDialog false returns false without UI. Unavailable but user-resolvable shows the
        // Google error dialog on activityIns with requestCode and returns false. Any other status
        // only logs and returns false.
        int resultCode = CommonUtils.getPlayServicesStatus(BaseApplication.getApp());
        if (resultCode == ConnectionResult.SUCCESS) {
            LegacyLogUtils.logInfo(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ":google play service available");
            requestFcmToken();
            return true;
        } else if (!showDialog) {
            LegacyLogUtils.logFatal(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ":google play service not available,not need show dialog");
            return false;
        } else if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
            GoogleApiAvailability.getInstance().getErrorDialog(activityIns, resultCode, requestCode).show();
            LegacyLogUtils.logFatal(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ":google play service not available,show a dialog to resolve");
        } else {
            LegacyLogUtils.logFatal(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ":google play service not available,can not resolve");
        }

        return false;
    }

    public void requestFcmToken() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11871, new Class[]{}, void.class).isSupported) {
            return;
        }

        // A non-empty cached token means the last upload succeeded, so no fetch is scheduled.
        if (TextUtils.isEmpty(cachedToken.get())) {
            Schedulers.io().scheduleDirect(this::fetchFcmToken);
        }
    }

    /**
     * Runs on the calling thread; deleteTokenAsync runs it on the io scheduler instead. The cache
     * is cleared before the delete, so even when the delete throws, the next requestFcmToken is
     * free to fetch.
     */
    public synchronized void deleteInstanceId() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11876, new Class[]{}, void.class).isSupported) {
            return;
        }

        this.setCachedToken(null);
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
            LegacyLogUtils.logVerbose(TAG, "deleteFcmInstanceId() delete instanceId success");
        } catch (Exception exception) {
            LegacyLogUtils.logError(TAG, "deleteFcmInstanceId() error:" + exception.getMessage(), exception);
        }
    }

    public String getCachedToken() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11878, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return this.cachedToken.get();
    }

    public void deleteTokenAsync() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11874, new Class[]{}, void.class).isSupported) {
            return;
        }

        Schedulers.io().scheduleDirect(this::deleteInstanceId);
    }

    public synchronized void refreshToken(@NonNull String oldToken) {

        if (PatchProxy.proxy(new Object[]{oldToken}, this, changeQuickRedirect, false, 11875, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // The cache is cleared only when oldToken differs from the cached value. A matching token
        // keeps the cache and blocks refetching, while a mismatch lets the next requestFcmToken
        // fetch again.
        if (!Objects.equals(oldToken, cachedToken.get())) {
            this.setCachedToken(null);
        }
    }

    public void setCachedToken(@Nullable String cachedToken) {

        if (PatchProxy.proxy(new Object[]{cachedToken}, this, changeQuickRedirect, false, 11877, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        this.cachedToken.set(cachedToken);
    }

    /**
     * Synchronized like refreshToken and deleteInstanceId, so these calls do not interleave on
     * this instance. The lock covers only starting the Firebase task, not its later completion
     * callback.
     */
    public final synchronized void fetchFcmToken() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11872, new Class[]{}, void.class).isSupported) {
            return;
        }

        LegacyLogUtils.logVerbose(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ": FirebaseInstanceId.getInstance().getId():" + FirebaseInstanceId.getInstance().getId());
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // Only a successful task with a result, and with both a non-empty id and token,
                // leads to an upload. Every other case just logs and leaves the cache as it was.
                if (task.isSuccessful() && task.getResult() != null) {
                    String id = task.getResult().getId();
                    String regToken = task.getResult().getToken();
                    LegacyLogUtils.logVerbose(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ": id:" + id + "  Registration Token: <hidden>");
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(regToken)) {
                        dispatchToken(FcmTokenManager.this, new CloudMsgToken(id, regToken));
                        ApmHelper.logWarn(regToken);
                    } else {
                        LegacyLogUtils.logFatal(TAG, "FCM" + ": id或者Registration Token为空，直接return,此时无需上传");
                    }
                } else {
                    LegacyLogUtils.logError(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ":getInstanceId failed", task.getException());
                }
            }
        });

    }

    public final void sendTokenToServer(@NonNull CloudMsgToken cloudMsgToken) {

        if (PatchProxy.proxy(new Object[]{cloudMsgToken}, this, changeQuickRedirect, false, 11873, new Class[]{CloudMsgToken.class}, void.class).isSupported) {
            return;
        }

        // Disposing the earlier subscription drops a pending response for an older token, so that
        // response cannot later set the cache.
        DisposableUtils.dispose(tokenSubscription);
        tokenSubscription = ServiceProvider.getInstance().getAccountService().updateCloudMsgToken(cloudMsgToken)
                .subscribe(
                        result -> {

                            if (PatchProxy.proxy(new Object[]{cloudMsgToken, result}, this, changeQuickRedirect, false, 11880, new Class[]{CloudMsgToken.class, Result.class}, void.class).isSupported) {
                                return;
                            }

                            // The looser isSuccess check is enough to cache the token. A failed
                            // result or an error leaves the cache untouched, so a later
                            // requestFcmToken retries if nothing is cached.
                            if (result.isSuccess()) {
                                this.setCachedToken(cloudMsgToken.getToken());
                                LegacyLogUtils.logInfo(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ": success upload Registration Token to server");
                            } else {
                                LegacyLogUtils.logFatal(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ": fail upload Registration Token to server");
                            }
                        }, throwable -> {

                            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 11879, new Class[]{Throwable.class}, void.class).isSupported) {
                                return;
                            }

                            LegacyLogUtils.logError(TAG, "uploadFcmRegistrationTokenToServer() FCM" + ": fail upload Registration Token to server", throwable);
                        });
    }

    /**
     * Static route from the anonymous listener in fetchFcmToken to the given instance's
     * sendTokenToServer.
     */
    public static void dispatchToken(FcmTokenManager fcmTokenManager, CloudMsgToken cloudMsgToken) {

        if (PatchProxy.proxy(new Object[]{fcmTokenManager, cloudMsgToken}, null, changeQuickRedirect, true, 11881, new Class[]{FcmTokenManager.class, CloudMsgToken.class}, void.class).isSupported) {
            return;
        }

        fcmTokenManager.sendTokenToServer(cloudMsgToken);
    }
}
