/*
 * Shows the outcome of a finished wallet action: a title, an optional message and a confirm button
 * that opens the next wallet screen. The static starters put a "biz_type" extra of 0, 1 or 2 on
 * the intent, and type 2 also carries "biz_mode" and "biz_flag1". onCreate reads these extras into
 * the fields, then showResultForType maps the combination to a showResult call. Each confirm
 * action starts another activity and finishes this one, so the result page is not left on the back
 * stack. The lifecycle overrides wrap their super calls in ActivityLifecycleManager begin/end
 * calls.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.wallet.WalletColorRes;
import com.dalveren.spx.wallet.databinding.WalletActivityWalletResultBinding;
import com.dalveren.spx.wallet.WalletStringIds;

/**
 * Display wallet result.
 */
public class WalletResultActivity extends BaseViewBindingActivity<WalletActivityWalletResultBinding> {
    /**
     * Robust hot-patch hook shared by the methods below. Each method first asks PatchProxy whether
     * a loaded patch handles it, and returns without running its own body when isSupported is
     * true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * biz_type 0 falls into the outer default branch of showResultForType: title "successful", no
     * message, and confirm opens the wallet overview.
     */
    static public void startDefault(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8851, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(context, WalletResultActivity.class);
        i.putExtra("biz_type", 0);
        context.startActivity(i);
    }

    /**
     * biz_type 1 shows "successful" with the PIN-change message, and confirm opens the wallet
     * overview.
     */
    static public void startWithFlag(@NonNull Context context, boolean flag) {
        if (PatchProxy.proxy(new Object[]{context, Byte.valueOf(flag ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 8852, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(context, WalletResultActivity.class);
        i.putExtra("biz_type", 1);
        context.startActivity(i);
    }

    /**
     * biz_type 2 routes on mode and flag. Mode 2 shows the bank-account-change message and goes to
     * the bank account list. Mode 3 with flag true shows "successful" and goes to withdraw. Mode 3
     * with flag false shows the manual-verification texts and goes to the overview. Any other mode
     * goes to the bank account list, and the flag only picks the texts.
     */
    static public void startWithModeAndFlag(@NonNull Context context, int mode, boolean flag) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(mode), Byte.valueOf(flag ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 8853, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(context, WalletResultActivity.class);
        i.putExtra("biz_type", 2);
        i.putExtra("biz_mode", mode);
        i.putExtra("biz_flag1", flag);
        context.startActivity(i);
    }

    /**
     * onCreate fills bizType from the intent. bizMode and bizFlag are read only when bizType is 2;
     * otherwise they keep 0 and false.
     */
    public int bizType;
    public int bizMode;
    public boolean bizFlag;

    @Override
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The colour and light status bar are applied only on API 23 and above, where light status
        // bar icons exist. Older devices keep the base style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.setStatusBarColor(this, ContextCompat.getColor(this, WalletColorRes.background_color));
            ViewUtils.setLightStatusBar(this);
        }
    }

    /**
     * Must run after onCreate has set the fields. An unknown bizType, or a missing extra that
     * reads as 0, takes the outer default branch.
     */
    public final void showResultForType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        switch (bizType) {
            case 1:
                showResult(WalletStringIds.successful, WalletStringIds.wallet_msg_change_pin_effect,
                        v -> {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8867, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            navigateToWalletOverview();
                        });
                break;
            case 2:
                // A break inside this inner switch leaves only the inner switch. The break after
                // it is what keeps type 2 from falling into the outer default.
                switch (bizMode) {
                    case 2:
                        showResult(WalletStringIds.successful, WalletStringIds.wallet_msg_change_bank_account_effect,
                                v -> {
                                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8864, new Class[]{View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    navigateToBankAccountList();
                                });
                        break;
                    case 3:
                        if (bizFlag) {
                            // A message id of 0 makes showResult hide the description, so this
                            // case shows only the title.
                            showResult(WalletStringIds.successful, 0,
                                    v -> {
                                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8866, new Class[]{View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        navigateToWithdraw();
                                    });
                        } else {
                            showResult(WalletStringIds.title_submitted_for_verification,
                                    WalletStringIds.wallet_msg_manual_verification,
                                    v -> {
                                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8865, new Class[]{View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        navigateToWalletOverview();
                                    });
                        }
                        break;
                    // Reached for every mode other than 2 or 3, including 0 when "biz_mode" is
                    // absent. Both flag branches confirm to the bank account list.
                    default:
                        if (bizFlag) {
                            showResult(WalletStringIds.successful, 0,
                                    v -> {
                                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8863, new Class[]{View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        navigateToBankAccountList();
                                    });
                        } else {
                            showResult(WalletStringIds.title_submitted_for_verification,
                                    WalletStringIds.wallet_msg_manual_verification,
                                    v -> {
                                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8862, new Class[]{View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        navigateToBankAccountList();
                                    });
                        }
                        break;
                }
                break;
            default:
                showResult(WalletStringIds.successful, 0,
                        v -> {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8861, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            navigateToWalletOverview();
                        });
                break;
        }
    }

    /**
     * Writes the title and message into the binding and replaces the confirm listener. Only the
     * last call's callback stays active. For example, (successful, 0, cb) shows "successful",
     * hides the description and binds cb.
     */
    public final void showResult(@StringRes int title, @StringRes int message,
                                 @NonNull View.OnClickListener callback) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(title), Integer.valueOf(message), callback}, this, changeQuickRedirect, false, 8857, new Class[]{Integer.TYPE, Integer.TYPE, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // 0 is not a valid string resource id, so the status text is cleared rather than looked
        // up.
        if (title == 0) {
            getBinding().tvStatus.setText("");
        } else {
            getBinding().tvStatus.setText(title);
        }
        if (message == 0) {
            getBinding().tvStatusDesc.setVisibility(View.GONE);
        } else {
            getBinding().tvStatusDesc.setVisibility(View.VISIBLE);
            getBinding().tvStatusDesc.setText(message);
        }
        getBinding().tvConfirm.setOnClickListener(callback);
    }


    /**
     * Starting the overview before finish() hands the user straight to it instead of back to the
     * screen below this one.
     */
    public void navigateToWalletOverview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WalletOverviewActivity.start(this);
        finish();
    }

    public void navigateToWithdraw() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WalletWithdrawActivity.start(this);
        finish();
    }

    public void navigateToBankAccountList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the bank account list's clear-top launcher, then finishes this page.
        BankAccountListActivity.launchWithClearTop(this, true);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8854, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The createBegin/createEnd pair brackets the whole creation, including reading the extras
        // and rendering the result.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        bizType = getIntent().getIntExtra("biz_type", 0);
        // Only type 2 carries mode and flag. For the other types the fields keep their defaults,
        // which showResultForType never reads for those types.
        if (bizType == 2) {
            bizMode = getIntent().getIntExtra("biz_mode", 0);
            bizFlag = getIntent().getBooleanExtra("biz_flag1", false);
        }

        showResultForType();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same begin/super/end bracketing as onCreate. onRestart and onResume below follow the
        // same pattern.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
