/*
 * Shows the wallet balance, today's income and deductions with a short breakdown, and routes the
 * user to withdrawal, the transaction list, bank accounts and PIN management. onCreate sends a
 * user whose wallet PIN is not initialized to the welcome page and finishes; otherwise it inflates
 * the binding, wires the click listeners, registers on EventBus and attaches a presenter. Overview
 * data comes from requestData and is rendered by onDataLoaded, both hooks of the base loading
 * activity. The withdraw entry loads bank accounts and supported banks together, and
 * handleBankAccounts then opens withdrawal or a dialog. PIN-protected actions set pendingAction
 * before launching PIN verification, and onActivityResult reads it to choose the next screen.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseDetailLoadingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.wallet.WalletColorRes;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.BankAccountBean;
import com.dalveren.spx.wallet.bean.BankInfoBean;
import com.dalveren.spx.wallet.bean.LocalVerifyPinInfo;
import com.dalveren.spx.wallet.bean.WalletOverviewInfo;
import com.dalveren.spx.wallet.bean.WalletSubOverviewInfo;
import com.dalveren.spx.wallet.bean.WalletSubOverviewTypeBean;
import com.dalveren.spx.wallet.contract.WalletFlowContract;
import com.dalveren.spx.wallet.contract.WalletView;
import com.dalveren.spx.wallet.contract.factory.ContractFactory;
import com.dalveren.spx.wallet.databinding.WalletActivityWalletOverviewBinding;
import com.dalveren.spx.wallet.event.WalletEvent;
import com.dalveren.spx.wallet.manager.WalletPromptManager;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.utils.BankAccountUtils;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.listener.BubbleViewListener;
import com.dalveren.userguide.model.BubbleConfig;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wallet limited in this activity : Show wallet overview and easy access to entrance
 */
@Route(path = "/wallet/WalletOverviewActivity")
public class WalletOverviewActivity extends BaseDetailLoadingActivity<WalletOverviewInfo> implements WalletView {
    /**
     * Patch hook used by every method below: each method first asks PatchProxy whether a patch
     * registered here handles the call, and if the result is supported it returns the patched
     * result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until onCreate passes the PIN check, so views are only touched after that point;
     * getBinding reads this field directly.
     */
    public WalletActivityWalletOverviewBinding binding;
    /**
     * Created and attached only on the normal onCreate path; onDestroy uses its null state to tell
     * whether EventBus registration happened.
     */
    public WalletFlowContract<WalletView> presenter;
    /**
     * Built lazily on the first tap of the title's right icon and then reused, so its click
     * listeners are set only once.
     */
    public FluentDialog choiceDialog;
    /**
     * Taken from the binding in initListeners; setLoadingVisible relies on that having run before
     * loading starts.
     */
    public ScCommonTitle commonTitle;
    // Action to run after PIN verification: 1 = change PIN, 2 = add bank account
    public int pendingAction = 0;
    /**
     * Holds the latest prompt-config subscription so checkPromptConfig can dispose it before
     * starting another one.
     */
    public Disposable promptDisposable;

    /**
     * Static entry point that starts this screen from any context with a plain intent and no
     * extras.
     */
    public static void start(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8814, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, WalletOverviewActivity.class));
    }

    /**
     * Besides the base loading UI, turns off clicks on the title icon, the income, estimate-tip
     * and bank-account views while loading, and turns them back on when loading ends.
     */
    @Override
    public void setLoadingVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8820, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setLoadingVisible(isVisible);
        // getFirstRightIcon is dereferenced here, so commonTitle must already be set, which
        // initListeners does in onCreate.
        commonTitle.getFirstRightIcon().setClickable(!isVisible);
        getBinding().tvTodayIncome.setClickable(!isVisible);
        getBinding().tvTodayEstimateTip.setClickable(!isVisible);
        getBinding().tvBankAccount.setClickable(!isVisible);
    }

    /**
     * Runs the lifecycle timing hooks around creation; the createEnd call appears on both exit
     * paths so every begin has a matching end.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8815, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // A wallet without an initialized PIN cannot use this screen, so the user is redirected
        // and this activity finishes before any view, listener or presenter is set up.
        if (!AccountManager.getInstance().isWalletPinInitialized()) {
            LegacyLogUtils.logWarn("wallet not initialized, go to welcome page");
            WalletWelcomeActivity.start(this);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // The binding must exist before initLoadingHelper and initListeners, which both read views
        // through getBinding.
        binding = WalletActivityWalletOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The loading helper covers only the content container, leaving the title bar usable.
        initLoadingHelper(getBinding().contentContainer, null, null);

        initListeners();

        // Registration happens together with presenter creation, which is why onDestroy pairs
        // unregistering with the presenter null check.
        EventBus.getDefault().register(this);
        presenter = new ContractFactory().createContract();
        presenter.attachView(this);
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * onStart, onRestart and onResume only wrap the platform call with the matching lifecycle
     * timing hooks.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8848, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8849, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8850, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Cleans up only when onCreate reached the presenter step; on the early redirect path EventBus
     * was never registered and presenter is null, so both calls are skipped.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8818, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            EventBus.getDefault().unregister(this);
            presenter.detachView();
        }
    }

    /**
     * Fetches the prompt configuration on the IO scheduler and handles it on the main thread,
     * bound to this activity's lifecycle through autoDispose.
     */
    public final void checkPromptConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8831, new Class[0], void.class).isSupported) {
            return;
        }
        // Each data load can call this again, so the previous subscription is dropped first and at
        // most one fetch is pending.
        DisposableUtils.dispose(promptDisposable);
        promptDisposable = WalletPromptManager.getInstance()
                .fetchPromptConfig(false)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8833, new Class[]{Result.class}, void.class).isSupported) {
                        return;
                    }
                    // The bubble is shown only for a strict success whose tips prompt state equals
                    // 1; any other state or a failed result does nothing.
                    if (result.isStrictSuccess()
                            && 1 == result.data.getTipsPromptState()) {
                        showFirstReceiveTips();
                        // Reports the tips state back right after showing the bubble, which is
                        // done once per qualifying result.
                        WalletPromptManager.getInstance().pushTipsState();
                    }
                });
    }

    /**
     * Renders a loaded overview: the balance title gets the timezone suffix, and the balance,
     * today's income and real deduction are formatted with formatAmountWithSign, the last two with
     * both flags true.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onDataLoaded(@NonNull WalletOverviewInfo overviewInfo) {
        if (PatchProxy.proxy(new Object[]{overviewInfo}, this, changeQuickRedirect, false, 8827, new Class[]{WalletOverviewInfo.class}, void.class).isSupported) {
            return;
        }
        getBinding().tvBalanceTip.setText(getResources().getString(WalletStringIds.title_my_balance) + BankAccountUtils.getTimezoneSuffix());
        getBinding().tvBalance.setText(BankAccountUtils.formatAmountWithSign(overviewInfo.getUserTotalAmount(), false, false));
        getBinding().tvSubIncome2.setText(BankAccountUtils.formatAmountWithSign(overviewInfo.getUserTodayIncome(), true, true));
        getBinding().tvSubIncome1.setText(BankAccountUtils.formatAmountWithSign(overviewInfo.getRealDeduction(), true, true));

        // The breakdown may be null; bindSubOverview then shows dashes in all four lines.
        bindSubOverview(overviewInfo.getOverview());

        // A last transaction time of zero or below means none is known, so the update line is
        // cleared instead of showing a formatted time.
        if (overviewInfo.getLastTransactionTime() > 0) {
            String timeStr = FormatUtils.formatUnixTime(overviewInfo.getLastTransactionTime(), "HH:mm:ss");
            getBinding().tvTodayDeduction.setText(getString(WalletStringIds.last_update) + ": " + timeStr);
        } else {
            getBinding().tvTodayDeduction.setText("");
        }

        // The prompt check runs only when the wallet diff for the current configuration supports
        // tips, and then again on every data load.
        if (CDiffManager.getInstance().getDiff(IWalletDiff.class).supportTips()) {
            checkPromptConfig();
        }
    }

    /**
     * Builds two income lines and two deduction lines and writes them to four text views, with
     * empty lines shown through emptyToDash.
     */
    public final void bindSubOverview(WalletSubOverviewInfo subOverviewInfo) {
        if (PatchProxy.proxy(new Object[]{subOverviewInfo}, this, changeQuickRedirect, false, 8828, new Class[]{WalletSubOverviewInfo.class}, void.class).isSupported) {
            return;
        }
        // Both arrays start as nulls; if subOverviewInfo is null they stay null and every view
        // gets emptyToDash applied to null.
        String[] incomes = new String[2];
        String[] deductions = new String[2];
        if (subOverviewInfo != null) {
            // With isFunctionTypeThree the lines come from fixed fields (basic pay, underpaid,
            // overpaid, penalty); otherwise they come from the first two entries of the income and
            // deduction lists.
            if (AccountManager.getInstance().isFunctionTypeThree()) {
                incomes[0] = formatLine(getString(WalletStringIds.title_basic_pay), subOverviewInfo.getBasicPay());
                incomes[1] = formatLine(getString(WalletStringIds.title_underpaid), subOverviewInfo.getUnderpaid());
                deductions[0] = formatLine(getString(WalletStringIds.title_overpaid), subOverviewInfo.getRealOverpaid());
                deductions[1] = formatLine(getString(WalletStringIds.title_penalty), subOverviewInfo.getRealPenalty());
            } else {
                // Income entries keep their sign, while deduction entries pass reverseSign so the
                // types handled in fillOverviewLines are negated.
                fillOverviewLines(incomes, subOverviewInfo.getIncomeList(), false);
                fillOverviewLines(deductions, subOverviewInfo.getDeductionList(), true);
            }
        }
        getBinding().tvSubDeduction1.setText(FormatUtils.emptyToDash(incomes[0]));
        getBinding().tvSubDeduction2.setText(FormatUtils.emptyToDash(incomes[1]));
        getBinding().tvDeductionTip.setText(FormatUtils.emptyToDash(deductions[0]));
        getBinding().tvIncomeTip.setText(FormatUtils.emptyToDash(deductions[1]));
    }

    /**
     * Fills each slot of target from the matching index of subList; slots beyond the list length,
     * or all slots when the list is null, become empty strings.
     */
    public final void fillOverviewLines(@NonNull String[] target, List<WalletSubOverviewTypeBean> subList, boolean reverseSign) {
        if (PatchProxy.proxy(new Object[]{target, subList, Byte.valueOf(reverseSign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8829, new Class[]{String[].class, List.class, boolean.class}, void.class).isSupported) {
            return;
        }
        for (int index = 0; index < target.length; index++) {
            if (subList != null && subList.size() > index) {
                WalletSubOverviewTypeBean item = subList.get(index);
                double amount = item.getRealAmount();
                // Only when reverseSign is set and the type is from 15 to 18 inclusive is the
                // amount negated; for example a type 16 item of 5.0 becomes -5.0, while a type 14
                // item of 5.0 stays 5.0.
                if (reverseSign && item.getType() >= 15 && item.getType() <= 18) {
                    amount = -amount;
                }
                // A localized name looked up by type wins; the server-provided type name is the
                // fallback when the lookup returns null or empty.
                String typeName = BankAccountUtils.getTransactionTypeName(this, item.getType(), true);
                if (TextUtils.isEmpty(typeName)) {
                    typeName = item.getTypeName();
                }
                // Example: a one-item list fills target[0] with that item's line and target[1]
                // with an empty string, shown later as a dash.
                target[index] = formatLine(typeName, amount);
            } else {
                target[index] = "";
            }
        }
    }

    /**
     * Joins a title and an amount as "title: amount", with the amount formatted by
     * formatAmountWithSign with both flags false.
     */
    public final String formatLine(String title, double amount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, Double.valueOf(amount)}, this, changeQuickRedirect, false, 8830, new Class[]{String.class, double.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return title + ": " + BankAccountUtils.formatAmountWithSign(amount, false, false);
    }

    /**
     * Shows a guide bubble that points at the balance view with the first-receive message.
     */
    public final void showFirstReceiveTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8832, new Class[0], void.class).isSupported) {
            return;
        }
        GuideBuilder builder = UserGuide.with(this);
        // The label together with setAlwaysShow lets the guide appear each time it is built here;
        // how often that happens is governed by the prompt state in checkPromptConfig.
        builder.setLabel("label_always_show");
        builder.setAlwaysShow(true);

        BubbleConfig config = BubbleConfig.newInstance();
        // The bubble layout and its anchor id are passed together; the listener below expects
        // tv_msg and iv_close inside that layout.
        config.setLayoutRes(WalletLayouts.layout_simple_bubble, WalletResourceIds.popup_bubble);
        config.setCancelable(true);
        config.setOnBubbleViewListener(new BubbleViewListener() {
            @Override
            public void onViewCreated(View bubbleView, GuideBubble guideBubble) {
                TextView contentView = bubbleView.findViewById(WalletResourceIds.tv_msg);
                // The width limit of 234 is given in dp and converted to pixels for this context's
                // density.
                contentView.setMaxWidth(ViewUtils.dp2px(bubbleView.getContext(), 234));
                contentView.setText(getString(WalletStringIds.wallet_msg_first_receive_tips));
                // The close icon is hidden; the bubble can still be dismissed because the config
                // is cancelable.
                bubbleView.findViewById(WalletResourceIds.iv_close).setVisibility(View.GONE);
            }
        });
        config.setBackgroundColor(ContextCompat.getColor(this, WalletColorRes.orange_brand));
        config.setHighlightPadding(28);
        // Highlights the balance view, adding the 28 of highlight padding set just above, with the
        // bubble offset by (0, 2).
        config.addHighlight(getBinding().tvBalance, new BubbleOffset(0, 2), 0, 4);
        builder.addBubble(config);
        builder.show();
    }

    /**
     * Wires every tap target on the screen; onCreate calls it after the binding is inflated and
     * before the presenter exists.
     */
    public final void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8816, new Class[0], void.class).isSupported) {
            return;
        }
        // commonTitle must be cached here because setLoadingVisible reads it rather than the
        // binding.
        commonTitle = getBinding().commonTitle;
        // The title's right icon opens the wallet choice dialog with the PIN options.
        commonTitle.setFirstRightIconListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8847, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            showWalletChoice();
        });
        // Jump to payout page, if has and isn't disabled.
        getBinding().tvTodayIncome.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8846, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            // Loading accounts and banks decides whether withdrawal can open or a dialog is needed
            // instead.
            loadBankAccounts();
        });
        // The estimate tip opens the transaction list and the bank account view opens the bank
        // account list.
        getBinding().tvTodayEstimateTip.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8845, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            TransactionListActivity.launch(this);
        });
        getBinding().tvBankAccount.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8844, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            BankAccountListActivity.launch(this);
        });
        // The tip icon shows the popup group and a tap on its background hides it again, both
        // through setActionButtonsVisible.
        getBinding().ivTodayEstimateTip.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8843, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            setActionButtonsVisible(true);
        });
        getBinding().bgPopup.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8842, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            setActionButtonsVisible(false);
        });
    }

    /**
     * Any WalletEvent delivered on the main thread hides the loading state; the event's content is
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8819, new Class[]{WalletEvent.class}, void.class).isSupported) {
            return;
        }
        dismissLoading();
    }

    /**
     * Supplies the overview request the base loading activity runs; its WalletOverviewInfo type
     * matches the type parameter that onDataLoaded receives.
     */
    @Override
    public Single<Result<WalletOverviewInfo>> requestData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8826, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return WalletApiClient.getInstance().getService().getWalletOverview();
    }

    /**
     * Presenter-facing loading switch that goes through setLoadingVisible, so the clickable states
     * change as well.
     */
    @Override
    public void showLoading(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8824, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        setLoadingVisible(isShow);
    }

    /**
     * Shows or hides the background, icon and card of the popup together, using GONE rather than
     * INVISIBLE so hidden parts take no space.
     */
    public final void setActionButtonsVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8817, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        int visible = isVisible ? View.VISIBLE : View.GONE;
        getBinding().bgPopup.setVisibility(visible);
        getBinding().ivTodayEstimatePopup.setVisibility(visible);
        getBinding().cvTodayEstimatePopup.setVisibility(visible);
    }

    /**
     * Check bank account list and available banks. Display dialog on need
     */
    public final void loadBankAccounts() {
        // Shows loading, then runs both requests; the loading state is cleared in doFinally
        // whether the result succeeds, fails or errors.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8822, new Class[0], void.class).isSupported) {
            return;
        }
        setLoadingVisible(true);
        // zip waits for both requests and combines them into one Result holding a Pair of the
        // account list and the available bank list; an error in either request goes to the error
        // handler.
        Single.zip(
                WalletApiClient.getInstance().getService().getBankAccountList(new JsonObject()),
                WalletApiClient.getInstance().getService().querySupportBanks(new JsonObject()),
                (accountResult, bankResult) -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{accountResult, bankResult}, null, changeQuickRedirect, true, 8838, new Class[]{Result.class, Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<Pair<List<BankAccountBean>, List<BankInfoBean>>>) proxyResult.result;
                    }
                    // A failed account request always stops the flow, keeping that request's
                    // retcode and message for the error report.
                    if (!accountResult.isSuccess()) {
                        return new Result<Pair<List<BankAccountBean>, List<BankInfoBean>>>(null, accountResult.retcode, accountResult.message);
                    }
                    // A failed bank request stops the flow only in variant C; elsewhere it
                    // continues and the bank list below becomes empty when data is null.
                    if (!bankResult.isSuccess() && AppEnvironment.isVariantC()) {
                        return new Result<Pair<List<BankAccountBean>, List<BankInfoBean>>>(null, bankResult.retcode, bankResult.message);
                    }
                    // Null data turns into empty lists, so handleBankAccounts gets non-null lists;
                    // for example a successful account response with no data leads to the
                    // no-bank-account dialog.
                    List<BankAccountBean> accounts = accountResult.data != null ? accountResult.data.getList() : Collections.emptyList();
                    List<BankInfoBean> indonesiaBanks = bankResult.data != null ? bankResult.data.getAvailableBankList() : Collections.emptyList();
                    return new Result<>(new Pair<>(accounts, indonesiaBanks));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8837, new Class[0], void.class).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8836, new Class[]{Result.class}, void.class).isSupported) {
                        return;
                    }
                    // A failed result or one without data is reported through ApiErrorHelper
                    // instead of opening any screen.
                    if (!result.isSuccess() || result.data == null) {
                        ApiErrorHelper.reportResult(result);
                    } else {
                        // The account list is reordered by prioritizeDefaultAccount before
                        // handling, so the first element checked in handleBankAccounts is the one
                        // that list puts first.
                        List<BankAccountBean> accounts = BankAccountUtils.prioritizeDefaultAccount(result.data.first);
                        List<BankInfoBean> indonesianBankAccounts = result.data.second;
                        handleBankAccounts(accounts, indonesianBankAccounts);
                    }
                }, error -> {
                    if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 8835, new Class[]{Throwable.class}, void.class).isSupported) {
                        return;
                    }
                    // Thrown errors from either request are logged and shown to the user; the
                    // loading state is still cleared by doFinally.
                    LegacyLogUtils.logFatal("getBankAccountList error: " + error);
                    ApiErrorHelper.showThrowable(error);
                });
    }

    /**
     * Decides the withdraw outcome: an empty account list or hasUnlinkedBankInfo returning true
     * shows an add-account dialog; otherwise the first account's binding status picks between the
     * withdraw screen and an informational dialog.
     */
    public final void handleBankAccounts(@NonNull List<BankAccountBean> accounts, @NonNull List<BankInfoBean> indonesianAccounts) {
        if (PatchProxy.proxy(new Object[]{accounts, indonesianAccounts}, this, changeQuickRedirect, false, 8823, new Class[]{List.class, List.class}, void.class).isSupported) {
            return;
        }
        boolean noLinkedAvailable = accounts.isEmpty() || BankAccountUtils.hasUnlinkedBankInfo(accounts, indonesianAccounts);
        if (noLinkedAvailable) {
            // The message separates the two cases: no accounts at all versus accounts existing
            // while hasUnlinkedBankInfo holds.
            int msgResId = accounts.isEmpty() ?
                    WalletStringIds.wallet_msg_withdraw_no_bank_account :
                    WalletStringIds.wallet_msg_withdraw_with_all_bank_disable;
            new FluentDialog(this, WalletLayouts.dialog_notify_normal_new)
                    .setTextResource(WalletResourceIds.tv_title, WalletStringIds.title_notification)
                    .setTextResource(WalletResourceIds.tv_message, msgResId)
                    .setTextResource(WalletResourceIds.tv_cancel, WalletStringIds.later)
                    .setTextResource(WalletResourceIds.tv_confirm, WalletStringIds.add_now)
                    .setViewVisibility(WalletResourceIds.divider_button, View.VISIBLE)
                    .setClickListener(WalletResourceIds.tv_cancel, null)
                    .setClickListener(WalletResourceIds.tv_confirm, v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8834, new Class[]{View.class}, void.class).isSupported) {
                            return;
                        }
                        // Add now only acts when accounts are editable; it records action 2 so the
                        // PIN result opens the bank account editor with the encrypted PIN.
                        if (BankAccountUtils.isBankAccountEditable()) {
                            pendingAction = 2;
                            PinVerifyActivity.startPinVerify(this);
                        }
                    })
                    .show();
        } else {
            // Safe to read index 0 here because this branch is only reached with a non-empty list.
            if (BankAccountUtils.isBindingActive(accounts.get(0).getBindStatus())) {
                WalletWithdrawActivity.start(this);
            } else {
                // A single-button dialog with cancel hidden; confirming only closes it.
                new FluentDialog(this, WalletLayouts.dialog_notify_normal_new)
                        .setTextResource(WalletResourceIds.tv_title, WalletStringIds.title_notification)
                        .setTextResource(WalletResourceIds.tv_message, WalletStringIds.wallet_msg_withdraw_no_available_bank_account)
                        .setTextResource(WalletResourceIds.tv_confirm, WalletStringIds.ok)
                        .setViewVisibility(WalletResourceIds.tv_cancel, View.GONE)
                        .setClickListener(WalletResourceIds.tv_confirm, null)
                        .show();
            }
        }
    }

    /**
     * Shows the cached wallet choice dialog, creating it on the first call with cancel, change-PIN
     * and forgot-PIN actions.
     */
    public void showWalletChoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8821, new Class[0], void.class).isSupported) {
            return;
        }
        if (choiceDialog == null) {
            choiceDialog = new FluentDialog(this, WalletLayouts.dialog_wallet_choice, -1)
                    .setClickListener(WalletResourceIds.tv_cancel, null)
                    .setClickListener(WalletResourceIds.tv_change_pin, v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8840, new Class[]{View.class}, void.class).isSupported) {
                            return;
                        }
                        // When the PIN is not editable the change-PIN tap does nothing, and no
                        // confirmation dialog appears.
                        if (!BankAccountUtils.isPinEditable()) {
                            return;
                        }
                        new FluentDialog(v.getContext(), WalletLayouts.dialog_notify_normal_new)
                                .setTextResource(WalletResourceIds.tv_title, WalletStringIds.title_attention)
                                .setTextResource(WalletResourceIds.tv_message, WalletStringIds.wallet_msg_confirm_change_pin)
                                .setTextResource(WalletResourceIds.tv_cancel, WalletStringIds.cancel)
                                .setTextResource(WalletResourceIds.tv_confirm, WalletStringIds.change)
                                .setViewVisibility(WalletResourceIds.divider_button, View.VISIBLE)
                                .setClickListener(WalletResourceIds.tv_cancel, null)
                                .setClickListener(WalletResourceIds.tv_confirm, view -> {
                                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8841, new Class[]{View.class}, void.class).isSupported) {
                                        return;
                                    }
                                    // Records action 1 before launching verification, so the
                                    // verified result leads to the change-PIN screen with the
                                    // returned nonce.
                                    pendingAction = 1;
                                    PinVerifyActivity.startPinVerifyWithMode(this, true);
                                })
                                .show();
                    })
                    .setClickListener(WalletResourceIds.tv_forgot_pin, v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8839, new Class[]{View.class}, void.class).isSupported) {
                            return;
                        }
                        // Forgot PIN only acts when the PIN is editable; the number passed to
                        // sendSms is one of the request codes onActivityResult forwards back to
                        // the presenter.
                        if (BankAccountUtils.isPinEditable()) {
                            presenter.sendSms(51004);
                        }
                    });
        }
        choiceDialog.show();
    }

    /**
     * Forwards requests 51003 and 51004 to the presenter and handles PIN verification results
     * locally using pendingAction.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8825, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 51003:
            case 51004:
                presenter.handleActivityResult(requestCode, resultCode, data, this, 0);
                break;
            // Result of PIN verification
            case 3001:
                // getVerifyResult receives the raw request and result codes; a null value means no
                // usable verification, and then nothing runs.
                LocalVerifyPinInfo verifyPinBean = PinVerifyActivity.getVerifyResult(requestCode, resultCode, data);
                if (verifyPinBean != null) {
                    switch (pendingAction) {
                        case 1:
                            PinSetOrChangeActivity.startChangePin(this, verifyPinBean.getNonce());
                            break;
                        case 2:
                            BankAccountEditActivity.startEditWithPin(this, verifyPinBean.getEncryptedPin());
                            break;
                        default:
                            break;
                    }
                    // Reset only after a usable verification; when the result is null,
                    // pendingAction keeps its value until the next successful verification uses
                    // it.
                    pendingAction = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lets the presenter, through WalletView, reach this activity as its Activity.
     */
    @NonNull
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the field directly, so it is null when the redirect path in onCreate ran before
     * inflation.
     */
    public final WalletActivityWalletOverviewBinding getBinding() {
        return binding;
    }
}
