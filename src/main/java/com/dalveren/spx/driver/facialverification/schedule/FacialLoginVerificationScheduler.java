package com.dalveren.spx.driver.facialverification.schedule;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.driver.facialverification.schedule.checker.FacialChecker;
import com.dalveren.spx.driver.network.DriverNetworkApi;

import java.util.ArrayList;
import java.util.List;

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
    public final List<FacialChecker> checkers = new ArrayList<>();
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
}
