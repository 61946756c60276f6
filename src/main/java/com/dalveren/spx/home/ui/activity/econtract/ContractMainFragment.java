/*
 * Drives the e-contract status screen for a driver from the state kept in DriverContractManager.
 * Contract info arrives from an immediate-then-periodic poll, from a refresh on each visibility,
 * from confirm or file taps, and from events with a non-zero value. Each successful result is
 * stored in the manager, and updateByStatus then rebinds the views. The status code decides the
 * flow: 3 leaves the screen by logout or finish, 4 makes the confirm button go to the main screen,
 * and other codes show the contract or have it generated first.
 */
package com.dalveren.spx.home.ui.activity.econtract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.spx.login.tob.business.LoginServiceHelper;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.econtract.ContractInfoResp;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.R;
import com.dalveren.spx.home.bean.econtract.SetStartFlagParams;
import com.dalveren.spx.home.databinding.FragmentContractMainBinding;
import com.dalveren.spx.home.event.ValueEvent;
import com.dalveren.spx.home.manager.DriverContractManager;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.utils.ContractStatus;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/ContractMainFragment")
public class ContractMainFragment extends BaseViewBindingFragment<FragmentContractMainBinding> {

    /**
     * Holds the current polling subscription so that a repeated start can dispose of it first.
     */
    public Disposable intervalDisposable;

    @Override
    public void initView() {
        super.initView();
        // Polling starts before the first bind, but its response arrives later, so updateByStatus
        // first shows whatever contract info the manager already holds.
        startStatusPolling();
        updateByStatus();
        getBinding().tvNext.setOnClickListener(v -> onConfirmButtonClick());
        getBinding().llFileContainer.setOnClickListener(v -> generateContract());
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    public final void onConfirmButtonClick() {
        // Status 4 is the only code where confirming leaves for the main screen; any other status
        // routes the tap to contract review or generation.
        if (DriverContractManager.getInstance().getContractStatus() == 4) {
            navigateToMain();
        } else {
            generateContract();
        }
    }

    public final void generateContract() {
        // When no PDF is pending the review opens at once. Otherwise the user is told to wait and
        // a refresh runs; that refresh only updates the manager state and the views and does not
        // open the review.
        if (!DriverContractManager.getInstance().needsPdfGeneration()) {
            DriverContractManager.getInstance().openContractReview(getContext());
        } else {
            ToastUtils.showShortToast(R.string.wating_for_contract_generate);
            setLoadingVisible(true);
            refreshContractInfo();
        }
    }

    @SuppressLint("AutoDispose")
    public final void startStatusPolling() {
        DisposableUtils.dispose(intervalDisposable);
        // Emits at once and then every 300 seconds. Each tick fetches contract info on the io
        // scheduler, and results are delivered on the main thread. An error from any fetch ends
        // the stream, so polling then stops until this method runs again.
        Disposable disposable = Observable.interval(0, 300, TimeUnit.SECONDS)
                .flatMap(unused -> HomeNetworkManager.getInstance().getContractApi().getContractInfo()
                        .toObservable().subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContractInfoLoaded, this::onContractInfoError);
        intervalDisposable = disposable;
        addDisposable(disposable);
    }

    @SuppressLint("AutoDispose")
    public final void refreshContractInfo() {
        // Marks the confirm button busy and unclickable while the request is in flight, so
        // repeated taps cannot start overlapping requests.
        setLoading(true);
        addDisposable(HomeNetworkManager.getInstance().getContractApi().getContractInfo()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    setLoading(false);
                    setLoadingVisible(false);
                })
                .subscribe(this::onContractInfoLoaded, this::onContractInfoError));
    }

    public final void onContractInfoError(Throwable throwable) {
        Logger2.warn("ContractMainFragment", "get contract info error with: ", throwable);
    }

    public final void onContractInfoLoaded(Result<ContractInfoResp> result) {
        // Only a strict success replaces the manager's info and rebinds; a failed result is logged
        // and the screen keeps its previous data.
        if (result.isStrictSuccess()) {
            DriverContractManager.getInstance().setContractInfo(result.data);
            updateByStatus();
        } else {
            Logger2.warn("ContractMainFragment", "get contract info failed with: " + result.getErrorMessage());
        }

    }

    public final void updateByStatus() {
        int statusCode = DriverContractManager.getInstance().getContractStatus();
        // Status 3 ends this screen instead of binding: a new driver is logged out, otherwise only
        // the host activity finishes, and the return skips all view updates.
        if (statusCode == 3) {
            if (DriverContractManager.getInstance().isNewDriverFlow()) {
                logout();
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            return;
        }
        bindStatus(statusCode);
        bindContractInfo();
    }

    public final void bindContractInfo() {
        ContractInfoResp resp = DriverContractManager.getInstance().getContractInfo();
        getBinding().tvVersion.setText(getString(R.string.version_x, resp.getVersion()));
        String updateTime = FormatUtils.formatUnixTime(resp.getUpdateTime(), "MM/dd HH:mm:ss");
        getBinding().tvUpdateTime.setText(getString(R.string.update_at_x, updateTime));
    }

    /**
     * 绑定状态
     *
     * @param statusCode 状态码
     */
    public final void bindStatus(int statusCode) {
        // Codes with no matching status leave the views with their earlier content.
        ContractStatus status = ContractStatus.getContractStatus(statusCode);
        if (status == null) {
            return;
        }
        getBinding().ivContractSignLogo.setImageResource(status.getSignLogo());
        getBinding().tvContractTitle.setText(status.getContactTitle());

        Context context = getBinding().tvContractTitle.getContext();
        ContractInfoResp resp = DriverContractManager.getInstance().getContractInfo();


        // Status 5 with a non-empty reason appends a blue link text to the tips, and tapping the
        // tips opens a dialog showing the reason.
        if (statusCode == 5 && !TextUtils.isEmpty(resp.getReason())) {
            String tips = getString(status.getContractTips());
            SpannableString reportHint = new SpannableString(getString(R.string.read_message_from_spx));
            reportHint.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#2769F0")),
                    0,
                    reportHint.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            CharSequence charSequence = new SpannableStringBuilder(tips)
                    .append(reportHint);
            getBinding().tvContractTips.setText(charSequence);

            getBinding().tvContractTips.setOnClickListener(v -> {
                showMessageDialog(context, getString(R.string.message_from_spx), resp.getReason());
            });
        } else {
            getBinding().tvContractTips.setText(status.getContractTips());
            // A no-op listener replaces any earlier one, so tips bound under status 5 stop opening
            // the dialog once the status changes.
            getBinding().tvContractTips.setOnClickListener(v -> {
                // nothing to do when tips are clicked
            });
        }


        getBinding().tvContractStatusTag.setText(status.getContractStatusTagStrRes());
        getBinding().tvContractStatusTag.setBackgroundResource(status.getContractStatusTagBg());


        // A zero string resource means the status has no confirm action, so the button is hidden.
        if (status.getConfirmButtonStrRes() == 0) {
            getBinding().tvNext.setVisibility(View.GONE);
        } else {
            getBinding().tvNext.setText(status.getConfirmButtonStrRes());
            getBinding().tvNext.setVisibility(View.VISIBLE);
        }
    }

    public final void setLoading(boolean loading) {
        getBinding().tvNext.setRefreshing(loading);
        getBinding().tvNext.setClickable(!loading);
    }


    /**
     * Whenever the fragment becomes visible, the contract info is fetched again and the shared
     * manager state is updated.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        refreshContractInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("AutoDispose")
    public final void setStartFlag() {
        // The request is fire-and-forget: subscribe is given no handlers, and navigation does not
        // wait for or check the result.
        addDisposable(HomeNetworkManager.getInstance().getContractApi().startContract(new SetStartFlagParams())
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe());
    }

    public final void navigateToMain() {
        if (AppEnvironment.isVariantA2()) {
            setStartFlag();
        }
        // The cached user info is updated locally to driver status 0 and sub status 1 before
        // leaving; if the activity is already gone, this update still happens but no navigation
        // follows.
        AccountManager.getInstance().getUserInfo2().setDriverStatus(0);
        AccountManager.getInstance().getUserInfo2().setDriverSubStatus(1);
        Activity activity = getActivity();
        if (activity != null) {
            startActivity(AppModeUtils.getJumpMainIntent(activity));
            activity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueEvent valueEvent) {
        // Runs on the main thread. A value of 0 rebinds from the cached manager state without a
        // request, and any other value fetches fresh info.
        if (valueEvent.getValue() == 0) {
            updateByStatus();
        } else {
            refreshContractInfo();
        }
    }

    public final void showMessageDialog(Context context, String title, String message) {
        // Shows a single confirm button with a null click listener and hides cancel, so the dialog
        // only presents the message.
        new FluentDialog(context, R.layout.dialog_notify_normal_new)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_message, message)
                .setViewVisibility(R.id.divider_button, View.VISIBLE)
                .setViewVisibility(R.id.tv_confirm, View.VISIBLE)
                .setViewVisibility(R.id.tv_cancel, View.GONE)
                .setTextRes(R.id.tv_confirm, R.string.ok)
                .setOnClickListener(R.id.tv_confirm, null)
                .show();
    }

    public final void logout() {
        // All activities are finished before the logout call, so no earlier screen stays open
        // after it.
        LifecycleManager2.getInstance().finishAllActivities();
        LoginServiceHelper.INSTANCE.logout(true, true);
    }
}
