package com.dalveren.spx.driver.facialverification.schedule;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.driver.facialverification.schedule.checker.FacialChecker;
import com.dalveren.spx.driver.facialverification.schedule.checker.LoginFacialChecker;
import com.dalveren.spx.driver.facialverification.schedule.checker.RandomFacialChecker;
import com.dalveren.spx.driver.facialverification.ui.FacialRegistrationActivity;
import com.dalveren.spx.driver.facialverification.ui.FacialVerificationActivity;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.spx.login.tob.business.LoginServiceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The driver's facial checks: the login check that the driver manager asks for after a password
 * login, held here until a home screen that observes it shows it through the checkers.
 */
public class FacialLoginVerificationScheduler {
    public static final String TAG = "FacialLoginVerificationScheduler";

    private static final FacialLoginVerificationScheduler INSTANCE = new FacialLoginVerificationScheduler();

    public static FacialLoginVerificationScheduler getInstance() {
        return INSTANCE;
    }

    /** The last check info from the server; null when no check is pending. */
    public final MutableLiveData<FacialVerificationCheckInfo> checkInfo = new MutableLiveData<>();
    public final List<FacialChecker> checkers =
            new ArrayList<>(Arrays.asList(new LoginFacialChecker(), new RandomFacialChecker()));
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Asks the server whether the driver must pass a login check (or register a face first). */
    public void triggerLoginCheck() {
        disposables.add(DriverNetworkApi.getInstance().getFacialVerificationService()
                .checkLogin(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess() && result.data != null) {
                        checkInfo.setValue(result.data);
                    }
                }, e -> Logger2.warn(TAG, "login check failed: " + e)));
    }

    /** Shows each pending check on the activity while the owner is active. */
    public void observeChecks(@NonNull Activity activity, @NonNull LifecycleOwner owner) {
        checkInfo.observe(owner, info -> {
            if (info == null) {
                return;
            }
            for (FacialChecker checker : checkers) {
                if (checker.shouldTriggerRegistration(info)) {
                    checker.showRegistration(activity);
                } else if (checker.shouldTrigger(info)) {
                    checker.showCheck(activity, info);
                }
            }
        });
    }

    /** Drops the pending checks and requests, at logout. */
    public void release() {
        disposables.clear();
        checkInfo.postValue(null);
    }

    /** The login check passed: nothing is pending any more. */
    public void clearLoginCheckInfo() {
        checkInfo.postValue(null);
    }

    /** The random check passed or was handled. */
    public void clearRandomCheckInfo() {
        checkInfo.postValue(null);
    }

    /** The status of the pending random check, as the dialog that shows it sets it. */
    public void updateRandomCheckStatus(int status) {
        FacialVerificationCheckInfo info = checkInfo.getValue();
        if (info != null) {
            info.setCheckStatus(status);
        }
    }

    /** The next random check time that the server gave with a passed check. */
    public void updateRandomNextCheckTime(long nextCheckTime) {
        FacialVerificationCheckInfo info = checkInfo.getValue();
        if (info != null) {
            info.setNextCheckTime(nextCheckTime);
            info.setCheckStatus(0);
        }
    }

    /** Marks today's first-mile check as passed (read by PickupHelper.isFmCheckedToday). */
    public void updateFMCheckInfo() {
        CacheAccess.getCache().putBoolean(fmCheckedKey(new Date()), true);
    }

    /** Marks the last-mile check of a task as passed (read by ScanPresenter.isLmChecked). */
    public void updateLMCheckInfo(String taskId) {
        CacheAccess.getCache().putLong("lmChecked_" + AccountManager.getInstance().getUidString() + "_" + taskId,
                System.currentTimeMillis());
    }

    /** Drops the first-mile marks of the driver's other days. */
    public void cleanExpiredFmChecks() {
        KeyValueCache cache = CacheAccess.getCache();
        String prefix = "fmChecked_" + AccountManager.getInstance().getUserId() + "_";
        String today = fmCheckedKey(new Date());
        for (String key : new ArrayList<>(cache.getPreferences().getAll().keySet())) {
            if (key.startsWith(prefix) && !key.equals(today)) {
                cache.remove(key);
            }
        }
    }

    private static String fmCheckedKey(Date day) {
        return "fmChecked_" + AccountManager.getInstance().getUserId() + "_"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day);
    }

    public void openFacialVerification(Activity activity, int scene) {
        FacialVerificationActivity.launch(activity, scene, null);
    }

    public void openFacialRegistration(Activity activity) {
        FacialRegistrationActivity.start(activity);
    }

    /** The driver gave up or failed the check of this scene: the session ends. */
    public void onLogout(int scene) {
        Logger2.info(TAG, "logout after facial check, scene: " + scene);
        release();
        LifecycleManager2.getInstance().finishAllActivities();
        LoginServiceHelper.INSTANCE.logout(true, true);
    }
}
