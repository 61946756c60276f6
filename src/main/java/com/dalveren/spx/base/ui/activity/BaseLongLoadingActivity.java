/*
 * Runs one long submission behind a progress bar that only simulates progress. On the first
 * resume, submit() starts an animation from 0 to 950 and runs requestSubmit on the io scheduler.
 * The result is handled on the main thread: a strict success fills the bar to 1000, and a failure
 * or error hides it. Either way a CodeToggleEvent with code 4 and the outcome is posted to the
 * default EventBus. After a failure a retry dialog opens; its confirm button calls submit() again
 * and its cancel button finishes the activity.
 */
package com.dalveren.spx.base.ui.activity;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.utils.ThrottledClickListener;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLongLoadingActivity<T> extends BaseActivity {

    /**
     * Both views are looked up in onCreate, and updateProgress uses them without null checks, so
     * no progress update may run before onCreate.
     */
    public TextView infoText;
    public ProgressBar progressBar;

    /**
     * Holds only the running animator; resetProgress cancels it and sets it to null.
     */
    public ValueAnimator progressAnimator;
    /**
     * Subscription of the latest submit; each new submit disposes the old one, and onDestroy
     * disposes the last.
     */
    public Disposable disposable;
    /**
     * Makes onResume send the request once per instance, not every time the activity returns to
     * the foreground.
     */
    public boolean loaded = false;

    /**
     * nextInt's bound is exclusive, so this adds 0 to 19,999 ms to the animation length.
     */
    public long randomDelay() {
        return new SecureRandom().nextInt(20000);
    }

    @NonNull
    public abstract Single<Result<T>> requestSubmit();

    public abstract @MainThread
    void onSubmitSuccess(@NonNull T data);

    public void onSubmitFailed(@NonNull Result<T> result) {
        ApiErrorHelper.reportResult(result);
        showRetryDialog();
    }

    /**
     * Three ranges: 1000 or more is clamped to 1000, 0 to 999 is shown as given, and a negative
     * value zeroes the bar and hides the text. Example: resetProgress(1000) on success fills the
     * bar, and resetProgress(-1) on failure empties it.
     */
    public void updateProgress(int progress) {
        if (progress >= 1000) {
            progressBar.setProgress(1000);
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(StringResourceIds.submitting);
            return;
        }
        if (progress >= 0) {
            progressBar.setProgress(progress);
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(StringResourceIds.submitting);
            return;
        }
        // 隐藏
        progressBar.setProgress(0);
        infoText.setVisibility(View.INVISIBLE);
    }

    public void showRetryDialog() {
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                .setTextResource(ViewIds.tv_message, StringResourceIds.msg_submit_fail)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.scan_retry)
                .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                .setViewVisibility(ViewIds.divider_button, View.VISIBLE);
        customizeRetryDialog(dialog);
        // Confirm calls submit() again, which restarts the animation and disposes any earlier
        // subscription before subscribing anew.
        dialog.setViewClickListener(ViewIds.tv_confirm, new ThrottledClickListener() {

            @Override
            public void onThrottledClick(View v) {
                submit();
            }
        })
                .setViewClickListener(ViewIds.tv_cancel, v -> finish());
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 自定义弹窗内容，用于外部继承
     */
    public void customizeRetryDialog(@NonNull FluentDialog dialog){

    }

    public long getTimeoutMillis(){
        return 20000L;
    }

    public void submit() {
        // The animation starts before the request is subscribed, so the bar is already moving
        // while the call is in flight.
        startProgressAnimation();
        DisposableUtils.dispose(disposable);
        disposable = requestSubmit().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // Only a strict success counts; any other result goes to
                            // onSubmitFailed, which by default reports it and shows the retry
                            // dialog.
                            if (result.isStrictSuccess()) {
                                // The bar is filled before onSubmitSuccess runs, so the subclass
                                // handles the data with progress already complete.
                                resetProgress(1000);
                                onSubmitSuccess(result.data);
                                EventBus.getDefault().post(new CodeToggleEvent(4, true));
                            } else {
                                resetProgress(-1);
                                onSubmitFailed(result);
                                EventBus.getDefault().post(new CodeToggleEvent(4, false));
                            }
                        }
                        , e -> {
                            resetProgress(-1);
                            handleError(e);
                            EventBus.getDefault().post(new CodeToggleEvent(4, false));
                        });
    }

    public void handleError(@NonNull Throwable e) {
        LegacyLogUtils.logFatal("long loading handleError: " + e);
        ApiErrorHelper.showThrowable(e);

        // show dialog for retry
        showRetryDialog();
    }

    /**
     * The animation tops out at 950, so only resetProgress(1000) after a strict success shows a
     * full bar.
     */
    public final void startProgressAnimation() {
        resetProgress(0);
        // Example: the default timeout of 20000 plus a delay of 5000 gives 25 s to go from 0 to
        // 950.
        progressAnimator = ValueAnimator.ofInt(0, 950)
                .setDuration(getTimeoutMillis() + randomDelay());
        progressAnimator.setEvaluator(new IntEvaluator());
        progressAnimator.addUpdateListener(
                animation -> {
                    updateProgress((int) animation.getAnimatedValue());
                });
        progressAnimator.start();
    }

    /**
     * Cancelling first stops further animation frames, so they cannot overwrite the value set
     * here.
     */
    public final void resetProgress(int progress) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        updateProgress(progress);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_base_long_loading);

        infoText = findViewById(ViewIds.tv_loading_info);
        progressBar = findViewById(ViewIds.progress_bar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the animation and hides progress; disposing the subscription keeps result
        // callbacks from running after destroy.
        resetProgress(-1);
        DisposableUtils.dispose(disposable);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!loaded) {
            loaded = true;
            submit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored
    }
}
