/*
 * Shows a confirmation screen that switches the account's function type. start() passes the type
 * as an intent extra, onCreate reads it and binds the confirm button, and a confirm click calls
 * switchFunction. Type 100 is applied only on the device, by writing app settings and account
 * state and jumping to the main screen. Any other type is sent to the account service, and only a
 * strictly successful reply updates the cached type and account before the same jump. The
 * disposable field holds the request in flight; it is disposed before a new request starts and
 * again in onDestroy.
 */
package com.dalveren.spx.base.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.user.DriverFunctionParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class FunctionRefreshActivity extends BaseActivity {

    public static final String TAG = FunctionRefreshActivity.class.getSimpleName();
    /**
     * Function type read from the intent extra; -1 means the extra was absent, and onCreate then
     * closes the screen.
     */
    public int functionType;

    public Unbinder unbinder;
    /**
     * Subscription of the current switch request only; switchFunction replaces it on each call.
     */
    public Disposable disposable;

    public static void start(Context context, int functionType) {
        Intent intent = new Intent(context, FunctionRefreshActivity.class);
        intent.putExtra("key_function_type", functionType);
        // The new-task flag lets callers start this screen from a non-Activity context, such as
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in the manager's begin/end pair, and
        // createEnd is also reached on the early-return path.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_function_refresh);
        functionType = getIntent().getIntExtra("key_function_type", -1);
        if (functionType == -1) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // Views are bound only once a valid type is known, so unbinder stays null on the early
        // exit.
        unbinder = ButterKnife.bind(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a late reply from calling startActivity or finish on a destroyed
        // activity.
        DisposableUtils.dispose(disposable);
        // Views are not bound when onCreate finished early without a function type
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The binding class attaches this handler to tv_confirm only; the id check still filters any
     * other view.
     */
    @OnClick
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.tv_confirm) {
            switchFunction(functionType);
        }
    }

    public final void switchFunction(int targetFunction) {
        LegacyLogUtils.logVerbose(TAG, "switchFunction: targetFunction " + targetFunction);
        // Function type 100 is switched locally, without a server request
        if (targetFunction == 100) {
            CacheAccess.AppSettings.setLocalSaveFunctionType(targetFunction);
            AccountManager.getInstance().setLocalFunctionType(targetFunction);
            // The user info's function_type is set to 2 here, while the settings and account
            // manager store 100.
            AccountManager.getInstance().getUserInfo2().function_type = 2;
            // The main screen is started before finish so the user does not return to this dialog.
            startActivity(AppModeUtils.getJumpMainIntent(BaseApplication.getApp()));
            finish();
            return;
        }
        // The request carries the target type and this device's Android id.
        DriverFunctionParams params = new DriverFunctionParams(targetFunction, CommonUtils.getAndroidId(BaseApplication.getApp()));
        // Any earlier request is disposed first, so repeated confirms leave only the newest one to
        // deliver a result.
        DisposableUtils.dispose(disposable);
        disposable = ServiceProvider.getInstance().getAccountService().switchDriverFunction(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // The cached type comes from the server reply's data, not from
                        // targetFunction.
                        CacheAccess.AppSettings.setLocalSaveFunctionType(result.data.function_type);
                        AccountManager.getInstance().updateFunctionInfo(result.data, -1);
                        startActivity(AppModeUtils.getJumpMainIntent(BaseApplication.getApp()));
                        finish();
                    } else {
                        LegacyLogUtils.logDebug(TAG, "switch driver mode not success :" + result.message);
                        // On failure the screen stays open, so the user can press confirm again.
                        ApiErrorHelper.reportResult(result);
                    }
                }, error -> {
                    LegacyLogUtils.logDebug(TAG, "switch driver mode error:" + error);
                    ApiErrorHelper.handleThrowable(error, true);
                });
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
