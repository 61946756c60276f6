/*
 * Shows a PIN entry screen for a withdrawal with the formatted amount and, when the country wallet
 * diff allows it, the handling fee and total deduction, then hands each completed code to
 * VerifyPinPresenter. Callers open it with startWithdrawVerify, which stores amount and fee as
 * intent extras and starts it for a result, and read the outcome with parseVerifyPinResult. The
 * presenter is attached at the end of onCreate, detached in onDestroy, and reports back through
 * the VerifyPinView callbacks here for loading, success and account lock. Most methods first offer
 * the call to PatchProxy and skip their own body when it reports isSupported.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;
import com.dalveren.spx.wallet.bean.LocalVerifyPinInfo;
import com.dalveren.spx.wallet.contract.VerifyPinContract;
import com.dalveren.spx.wallet.contract.VerifyPinView;
import com.dalveren.spx.wallet.contract.presenter.VerifyPinPresenter;
import com.dalveren.spx.wallet.databinding.WalletActivityPinVerifyForWithdrawBinding;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

public class PinVerifyForWithdrawActivity extends
    BaseViewBindingActivity<WalletActivityPinVerifyForWithdrawBinding> implements VerifyPinView {

  /**
   * Passed to every PatchProxy.proxy call in the class, static and instance alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Created with the activity and final, so attachView, verifyPin and detachView all act on the
   * same instance.
   */
  public final VerifyPinContract presenter = new VerifyPinPresenter();

  /**
   * 解析密码验证结果
   */
  @Nullable
  public static LocalVerifyPinInfo parseVerifyPinResult(int requestCode, int resultCode,
      @Nullable Intent data) {
    // Unless a patch answers, parsing is delegated unchanged to PinVerifyActivity.getVerifyResult,
    // so this screen's result is read the same way as that screen's; the result may be null.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, null, changeQuickRedirect, true, 8712, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, LocalVerifyPinInfo.class);
    return result.isSupported ? (LocalVerifyPinInfo) result.result : PinVerifyActivity.getVerifyResult(requestCode, resultCode, data);
  }

  /**
   * 打开提现密码表单校验
   */
  public static void startWithdrawVerify(@NonNull Activity activity, double amount,
      double handlingFee) {
    // Amount and fee travel as double extras; onCreate and showFeeDetails read them back with a
    // 0.0 default, so a missing extra is shown as zero rather than failing.
    if (!PatchProxy.proxy(new Object[]{activity, new Double(amount), new Double(handlingFee)}, null, changeQuickRedirect, true, 8711, new Class[]{Activity.class, Double.TYPE, Double.TYPE}, Void.TYPE).isSupported) {
      Intent intent = new Intent(activity, PinVerifyForWithdrawActivity.class);
      intent.putExtra("key_withdraw_amount", amount);
      intent.putExtra("key_withdraw_handling_fee", handlingFee);
      activity.startActivityForResult(intent, 3001);
    }
  }

  @Override
  public void setupStatusBar() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8715, new Class[0], Void.TYPE).isSupported) {
      ViewUtils.setStatusBarMode(this, true);
    }
  }

  @Override
  public void onAccountLocked() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8720, new Class[0], Void.TYPE).isSupported) {
      // Closes without setResult, so the caller gets the default cancelled result and no verify
      // info.
      finish();
    }
  }

  public final void showFeeDetails(double amount) {
    if (!PatchProxy.proxy(new Object[]{new Double(amount)}, this, changeQuickRedirect, false, 8714, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
      // The fee comes from the intent while the amount is passed in; for amount 100.0 and fee 2.5
      // the fee row shows 2.5 and the total deduction 102.5, both through the same formatter as
      // the amount.
      double handlingFee = getIntent().getDoubleExtra("key_withdraw_handling_fee", 0.0D);
      getBinding().container.setVisibility(View.VISIBLE);
      getBinding().withdrawFee.setText(BankAccountUtils.formatAmountWithSign(handlingFee, false, true));
      getBinding().totalDeduction.setText(BankAccountUtils.formatAmountWithSign(amount + handlingFee, false, true));
    }
  }

  @Override
  public void onVerifySuccess(@NonNull LocalVerifyPinInfo verifyPinInfo) {
    if (!PatchProxy.proxy(new Object[]{verifyPinInfo}, this, changeQuickRedirect, false, 8718, new Class[]{LocalVerifyPinInfo.class}, Void.TYPE).isSupported) {
      // -1 is Activity.RESULT_OK; the verify info rides under "key_result_verify_info" for the
      // caller to read via parseVerifyPinResult.
      setResult(-1, (new Intent()).putExtra("key_result_verify_info", verifyPinInfo));
      finish();
    }
  }

  @Override
  public void hideLoading() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8719, new Class[0], Void.TYPE).isSupported) {
      // Clears the typed code so a fresh PIN can be entered; loading visibility is switched in
      // setLoadingVisible.
      getBinding().verifyCodeLayout.clearInput();
    }
  }

  @Override
  public void setLoadingVisible(boolean isLoading) {
    if (!PatchProxy.proxy(new Object[]{new Byte((byte) (isLoading ? 1 : 0))}, this, changeQuickRedirect, false, 8717, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      super.setLoadingVisible(isLoading);
      // Input is disabled while loading so a second code cannot be submitted during a running
      // verification.
      getBinding().verifyCodeLayout.setEditTextEnabled(!isLoading);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8721, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every result is forwarded to the presenter along with this view and 2; the presenter
      // decides which results concern it.
      presenter.handleActivityResult(requestCode, resultCode, data, this, 2);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8713, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      // createBegin and createEnd bracket all setup work, including the presenter attach.
      ActivityLifecycleManager.createBegin(this);
      super.onCreate(savedInstanceState);
      double amount = getIntent().getDoubleExtra("key_withdraw_amount", 0.0D);
      getBinding().amount.setText(BankAccountUtils.formatAmountWithSign(amount, false, true));
      // The close button finishes without setting a result, like onAccountLocked.
      getBinding().closeButton.setOnClickListener(view -> {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8722, new Class[]{View.class}, Void.TYPE).isSupported) {
          finish();
        }
      });
      getBinding().verifyCodeLayout.setOnInputListener(new VerifyCodeInputLayout.OnInputListener() {
        @Override
        public void onInputComplete(@NonNull String code) {
          // Only a complete code triggers verification; onInputChanged below ignores partial
          // input.
          presenter.verifyPin(code);
        }

        @Override
        public void onInputChanged(@NonNull String code) {
        }
      });
      // Fee rows are made visible only through showFeeDetails, so without this diff flag only the
      // amount is shown.
      if (CDiffManager.getInstance().getDiff(IWalletDiff.class).supportWithdrawHandlingFee()) {
        this.showFeeDetails(amount);
      }

      // Attached after the views and listeners are set up, so presenter callbacks find a
      // configured binding.
      presenter.attachView(this);
      ActivityLifecycleManager.createEnd(this);
    }
  }

  @Override
  public void onDestroy() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8716, new Class[0], Void.TYPE).isSupported) {
      super.onDestroy();
      // Detached on destroy so the presenter stops calling back into this finished activity.
      presenter.detachView();
    }
  }

  /**
   * Not routed through PatchProxy; gives the presenter this activity as its context.
   */
  @Override
  @NonNull
  public Activity getActivity() {
    return this;
  }

  @Override
  public void onRestart() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8724, new Class[0], Void.TYPE).isSupported) {
      // The restart, resume and start overrides all bracket the super call with matching begin and
      // end calls on ActivityLifecycleManager.
      ActivityLifecycleManager.restartBegin(this);
      super.onRestart();
      ActivityLifecycleManager.restartEnd(this);
    }
  }

  @Override
  public void onResume() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8725, new Class[0], Void.TYPE).isSupported) {
      ActivityLifecycleManager.resumeBegin(this);
      super.onResume();
      ActivityLifecycleManager.resumeEnd(this);
    }
  }

  @Override
  public void onStart() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8723, new Class[0], Void.TYPE).isSupported) {
      ActivityLifecycleManager.startBegin(this);
      super.onStart();
      ActivityLifecycleManager.startEnd(this);
    }
  }
}
