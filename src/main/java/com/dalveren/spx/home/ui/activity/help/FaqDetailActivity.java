/*
 * Shows one FAQ's question and answer, fetched by an id taken from the launch intent, and lets the
 * user mark it helpful or not helpful. loadData fetches the detail and, when the FAQ is still
 * unopened, chains a status update before onDataLoaded fills the text and feedback state. Each tap
 * goes through updateFeedbackStatus, which posts the new status and disables the buttons via
 * setLoadingVisible while the request runs. On success it records the status with updateFeedbackUi
 * and shows a three-second tip through showMessage. The two Disposable fields let a new tip or
 * request cancel the pending one, and onDestroy disposes both.
 */
package com.dalveren.spx.home.ui.activity.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.home.bean.help.FaqBean;
import com.dalveren.spx.home.bean.help.UpdateFaqStatusParams;
import com.dalveren.spx.home.databinding.HomeActivityFaqDetailBinding;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FaqDetailActivity extends BaseViewBindingDetailLoadingActivity<FaqBean, HomeActivityFaqDetailBinding> {

    /**
     * Intent extra key that start writes and onCreate reads back.
     */
    private static final String KEY_FAQ_ID = "key_faq_id";

    /**
     * Stays 0 when the launch intent lacks the extra, because onCreate passes this value as the
     * default.
     */
    public long faqId = 0;
    /**
     * Read once in onCreate and used to pick the question and answer language in onDataLoaded.
     */
    public boolean isEnglish;
    // 1: not yet opened, 2: no feedback, 3: helpful, 4: not helpful
    public int feedbackStatus = 1;

    /**
     * Timer that re-enables the buttons and hides the tip; showMessage disposes it before starting
     * a new one.
     */
    public Disposable toastDisposable;
    /**
     * In-flight feedback request; updateFeedbackStatus disposes it before sending another.
     */
    public Disposable statusDisposable;

    public static void start(@NonNull Context context, long faqId) {
        Intent intent = new Intent(context, FaqDetailActivity.class);
        intent.putExtra(KEY_FAQ_ID, faqId);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupClickListeners() {
        // Tapping helpful when it is already active (3) sends 2 to clear it; otherwise it sends 3,
        // which also replaces a "not helpful" (4).
        getBinding().tvHelpful.setOnClickListener(v -> {
            if (feedbackStatus != 3) {
                updateFeedbackStatus(3,
                        () -> showMessage(HomeStringIds.home_msg_thanks_for_encouragement, true));
            } else {
                updateFeedbackStatus(2,
                        () -> showMessage(HomeStringIds.home_msg_encouragement_cancelled, true));
            }
        });

        // Mirrors the helpful button: 4 toggles back to 2, and any other status becomes 4.
        getBinding().tvUnhelpful.setOnClickListener(v -> {
            if (feedbackStatus != 4) {
                updateFeedbackStatus(4, () -> showMessage(HomeStringIds.home_msg_thanks_for_feedback, true));
            } else {
                updateFeedbackStatus(2,
                        () -> showMessage(HomeStringIds.home_msg_feedback_cancelled, true));
            }
        });
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        // Keeps both buttons disabled for as long as the loading indicator shows, so a second tap
        // cannot start an overlapping update.
        setButtonsEnabled(!visible);
    }

    @Override
    public Single<Result<FaqBean>> loadData() {
        // A detail response that is not a strict success, or whose status is not 1, passes through
        // unchanged. If the follow-up update fails, the detail is replaced by a Result with null
        // data carrying the update's retcode and message.
        return HomeNetworkManager.getInstance().getDefaultService().getFaqDetail(faqId).flatMap(resp -> {
            // Opening an unopened FAQ marks it as opened without feedback
            if (resp.isStrictSuccess() && resp.data.getFeedbackStatus() == 1) {
                return HomeNetworkManager.getInstance().getDefaultService()
                        .updateFaqStatus(new UpdateFaqStatusParams(faqId, 2)).map(updResp -> {
                            if (updResp.isSuccess()) {
                                // Updating the local copy lets onDataLoaded show status 2 without
                                // fetching the detail again.
                                resp.data.setFeedbackStatus(2);
                                return resp;
                            } else {
                                return new Result<>(null, updResp.retcode, updResp.message);
                            }
                        });
            } else {
                return Single.just(resp);
            }
        });
    }

    @Override
    public void onDataLoaded(@NonNull FaqBean data) {
        getBinding().tvQuestion.setText(data.getQuestionByLanguage(isEnglish));
        getBinding().tvAnswer.setText(data.getAnswerByLanguage(isEnglish));
        updateFeedbackUi(data.getFeedbackStatus());
    }

    /**
     * Disposing the old timer first stops an earlier tip's timer from hiding this tip early or
     * re-enabling the buttons too soon.
     */
    public final void showMessage(@StringRes int descRes, boolean disableButtons) {
        DisposableUtils.dispose(toastDisposable);
        if (disableButtons) {
            setButtonsEnabled(false);
        }
        getTipsHelper().show(this, getString(descRes), 0);
        // After 3000 ms the tip is dismissed on the main thread and, if this call disabled the
        // buttons, they are enabled again.
        toastDisposable = Single.just(1).delay(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (disableButtons) {
                        setButtonsEnabled(true);
                    }
                    getTipsHelper().dismiss();
                });
    }

    public final void setButtonsEnabled(boolean enable) {
        getBinding().tvHelpful.setEnabled(enable);
        getBinding().tvUnhelpful.setEnabled(enable);
    }

    /**
     * Status 3 activates only the helpful button, 4 only the unhelpful one, and 1 or 2 neither.
     */
    public final void updateFeedbackUi(int status) {
        this.feedbackStatus = status;
        getBinding().tvHelpful.setActivated(status == 3);
        getBinding().tvUnhelpful.setActivated(status == 4);
    }

    public void updateFeedbackStatus(int newStatus, Runnable onSuccess) {
        DisposableUtils.dispose(statusDisposable);
        setLoadingVisible(true);
        statusDisposable = HomeNetworkManager.getInstance().getDefaultService()
                .updateFaqStatus(new UpdateFaqStatusParams(faqId, newStatus)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Hiding the loading indicator re-enables the buttons, but the success
                    // callback's showMessage disables them again for three seconds.
                    setLoadingVisible(false);
                    if (resp.isSuccess()) {
                        // feedbackStatus changes only on success, so after a failed request the
                        // next tap toggles from the old status.
                        updateFeedbackUi(newStatus);
                        if (onSuccess != null) {
                            onSuccess.run();
                        }
                    } else {
                        ApiErrorHelper.reportResult(resp);
                    }
                }, err -> {
                    setLoadingVisible(false);
                    com.dalveren.sc.common.base.utils.LogUtils.logError("updateFaqFeedbackStatus error: " + err);
                    ApiErrorHelper.handleThrowable(err, true);
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        faqId = getIntent().getLongExtra(KEY_FAQ_ID, faqId);
        isEnglish = LanguageUtils.isEnglish();
        // Must follow super.onCreate, since getBinding supplies the container used for the loading
        // states.
        initLoadingHelper(getBinding().contentContainer, null, null);
        setupClickListeners();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onDestroy() {
        // Disposing both subscriptions stops their callbacks from touching views after the
        // activity is destroyed.
        super.onDestroy();
        DisposableUtils.dispose(toastDisposable);
        DisposableUtils.dispose(statusDisposable);
    }
}
