/*
 * Lets a driver either sign an e-contract by drawing a signature or reject it by typing a reason,
 * with the mode fixed by an int extra read once in onCreate. initViews shows only the widgets for
 * that mode and wires the confirm button to onSubmitClick, which sends the reject request or runs
 * the sign chain. The sign chain saves the drawn image to a file, uploads it, then signs with the
 * returned url and the cached contract id. On success both paths update the contract info held by
 * DriverContractManager and leave the page, except that a sign result that is not the latest
 * contract in variant A2 shows a blocking dialog instead. submitDisposable holds whichever request
 * is running, and setLoading locks the confirm button for the duration of a request.
 */
package com.dalveren.spx.home.ui.activity.econtract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.econtract.ContractInfoResp;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.home.bean.econtract.ContractSigFileUrl;
import com.dalveren.spx.home.bean.econtract.ContractSignBean;
import com.dalveren.spx.home.bean.econtract.RejectContractParams;
import com.dalveren.spx.home.bean.econtract.SignContractParams;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.databinding.ActivityContractSignorrejectBinding;
import com.dalveren.spx.home.event.ValueEvent;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.manager.DriverContractManager;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;

public class ContractSignOrRejectActivity
    extends BaseViewBindingActivity<ActivityContractSignorrejectBinding> {

  private static final String TAG = "ContractSignOrRejectActivity";

  /**
   * Intent extra key read in onCreate; when the extra is absent the page opens in sign mode.
   */
  public static final String EXTRA_PAGE_TYPE = "page_type";
  public static final int PAGE_TYPE_SIGN = 0;
  public static final int PAGE_TYPE_REJECT = 1;

  /**
   * Kept so showContractUpdateDialog can tell whether its dialog is already on screen and not
   * stack a second one.
   */
  @Nullable public FluentDialog contractDialog;

  public int pageType;

  /**
   * Shared by both submit paths; each new submission disposes the previous one first, so a repeat
   * tap never leaves two requests running.
   */
  public Disposable submitDisposable;

  /**
   * The caller passes PAGE_TYPE_SIGN or PAGE_TYPE_REJECT, which decides the layout and which
   * request the confirm button sends.
   */
  public static void launch(Context context, int pageType) {
    Intent intent = new Intent(context, ContractSignOrRejectActivity.class);
    intent.putExtra(EXTRA_PAGE_TYPE, pageType);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The lifecycle manager's begin and end calls bracket the super call; onRestart, onResume and
    // onStart follow the same pattern.
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, PAGE_TYPE_SIGN);
    initViews();
    ActivityLifecycleManager.createEnd(this);
  }

  /**
   * In variant A2 an existing driver returns to the contract main screen, while new drivers and
   * every other variant go to the app's main screen; finish removes this page so back does not
   * return to it.
   */
  public final void openNextPage() {
    boolean isNewDriver = DriverContractManager.getInstance().getContractInfo().isNewDriver();
    if (AppEnvironment.isVariantA2() && !isNewDriver) {
      DriverContractManager.getInstance().openContractMain(this);
    } else {
      startActivity(AppModeUtils.getJumpMainIntent(this));
    }
    finish();
  }

  public final void clearSignature() {
    getBinding().signView.clear();
  }

  /**
   * The name depends only on the account uid, so every submission by the same account passes the
   * same file name to saveImage.
   */
  public String getSignatureFilePath() {
    return AccountManager.getInstance().getUidString() + "_sign_contract_signature.jpg";
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  public final void initViews() {
    // Computed once; every visibility, text, icon and colour choice below branches on it.
    final boolean useSignMode = pageType == PAGE_TYPE_SIGN;
    // text hint of the page
    getBinding().tvContractTips.setText(useSignMode ? HomeStringIds.e_contract_sign_tips : HomeStringIds.e_contract_reject_tips);
    // clear button
    getBinding().btnReWrite.setVisibility(useSignMode ? View.VISIBLE : View.GONE);
    // reject reason
    getBinding().llRejectContainer.setVisibility(useSignMode ? View.GONE : View.VISIBLE);
    // sign zone
    getBinding().clSignContainer.setVisibility(useSignMode ? View.VISIBLE : View.GONE);
    getBinding().ivLogo.setAlpha(0.5f);
    // clear and submit buttons
    getBinding().btnReWrite.setOnClickListener(view -> clearSignature());
    getBinding().btnConfirm.setOnClickListener(view -> onSubmitClick());
    // status title and icon
    getBinding().ivTag.setImageResource(
        useSignMode ? DrawableRes2.ic_success_16 : DrawableRes2.ic_failed_16);
    getBinding().tvTipsTitle.setText(
        useSignMode ? HomeStringIds.accept_contract : HomeStringIds.e_contract_reject_contract);
    getBinding().tvTipsTitle.setTextColor(ContextCompat.getColor(
        this,
        useSignMode ? ColorRes2.contract_effctive_tag_color : ColorRes2.colorError));
    // reject reason length counter
    getBinding().etRejectReason.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Shows the typed length against 255, e.g. twelve characters gives "12/255"; the counter
        // only displays the length and nothing here limits it.
        final String text = s.length() + "/255";
        getBinding().tvRejectReasonCount.setText(text);
        // In reject mode the confirm button is enabled only while the reason is non-empty,
        // re-checked on every edit.
        ContractSignOrRejectActivity.this.updateSubmitEnabled();
      }
    });
    // clear signature
    getBinding().btnReWrite.setOnClickListener(v -> getBinding().signView.clear());
    // initial button status
    getBinding().btnReWrite.setEnabled(false);
    // Confirm starts disabled in both modes and is enabled by drawing in sign mode or by typing in
    // reject mode.
    getBinding().btnConfirm.setEnabled(false);
    // Drawing anything enables both buttons, and clearing the pad disables both, so an empty
    // signature cannot be submitted through the button.
    getBinding().signView.setDrawCallBack(new PaletteView.DrawCallback() {
      @Override
      public void onDraw() {
        getBinding().btnConfirm.setEnabled(true);
        getBinding().btnReWrite.setEnabled(true);
      }

      @Override
      public void onCleared() {
        getBinding().btnConfirm.setEnabled(false);
        getBinding().btnReWrite.setEnabled(false);
      }
    });
  }

  public final void showContractUpdateDialog() {
    // A second call while the dialog is visible is ignored.
    if (contractDialog != null && contractDialog.isShowing()) {
      Logger.i(TAG, "dialog is showing, return");
      return;
    }
    contractDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                         .setTextResource(HomeViewIds.tv_title, HomeStringIds.message_from_spx)
                         .setTextResource(HomeViewIds.tv_message, HomeStringIds.contract_update_message)
                         .setViewVisibility(HomeViewIds.tv_cancel, View.GONE)
                         .setViewVisibility(HomeViewIds.divider_button, View.VISIBLE)
                         .setTextResource(HomeViewIds.tv_confirm, HomeStringIds.ok)
                         .bindDismissClick(HomeViewIds.tv_confirm, view -> {
                           // Tapping OK opens the contract main screen and closes this page.
                           DriverContractManager.getInstance().openContractMain(this);
                           finish();
                         });
    // Not cancelable, so back or an outside tap cannot dismiss it; the driver must tap OK.
    contractDialog.setCancelable(false);
    contractDialog.show();
  }

  public final void handleSignSuccess() {
    ContractInfoResp contractInfo = DriverContractManager.getInstance().getContractInfo();

    // The cached contract info is changed in place and stored back rather than fetched again; the
    // sign path sets status 9 with subStatus 90002, and the reject path sets status 9 with
    // subStatus 90003.
    contractInfo.setStatus(9);
    contractInfo.setSubStatus(90002);

    Logger.i(TAG, "driver sign contract success, waiting for pdf generated.");
    // Marks the PDF as not yet generated right after signing.
    contractInfo.setPdfGenerated(false);

    DriverContractManager.getInstance().setContractInfo(contractInfo);

    // Only the sign path posts this event; the reject path posts none.
    EventBus.getDefault().post(new ValueEvent(1));
    openNextPage();
  }

  public final void submitReject() {
    // Guards against an empty reason even though the button is normally disabled in that case.
    if (TextUtils.isEmpty(getBinding().etRejectReason.getText())) {
      return;
    }
    DisposableUtils.dispose(submitDisposable);
    setLoading(true);
    // Captured before the request so the reason stored on success is exactly the text that was
    // sent.
    final String reason = getBinding().etRejectReason.getText().toString();
    // Work runs on IO and results come back on the main thread; doFinally clears the loading state
    // after success, error or disposal, and autoDispose ties the subscription to the activity
    // lifecycle.
    submitDisposable = HomeNetworkManager.getInstance()
                           .getContractService()
                           .rejectContract(new RejectContractParams(reason))
                           .compose(IoMainSchedulers.ioToMainTransformer())
                           .doFinally(() -> setLoading(false))
                           .as(autoDispose())
                           .subscribe(
                               result -> {
                                 if (result.isStrictSuccess()) {
                                   ContractInfoResp contractInfo = DriverContractManager.getInstance().getContractInfo();
                                   contractInfo.setStatus(9);
                                   contractInfo.setSubStatus(90003);
                                   contractInfo.setReason(reason);
                                   DriverContractManager.getInstance().setContractInfo(contractInfo);
                                   openNextPage();
                                 } else {
                                   // On a non-success result the page stays open with loading
                                   // cleared, so the driver can edit the reason and retry.
                                   Logger.w(TAG, result.getErrorMessage());
                                   ApiErrorHelper.reportResult(result);
                                 }
                               },
                               error -> {
                                 Logger.e(TAG, String.valueOf(error));
                                 ApiErrorHelper.showThrowable(error);
                               });
  }

  public final void onSubmitClick() {
    if (pageType == PAGE_TYPE_REJECT) {
      submitReject();
    } else {
      submitSignature();
    }
  }

  public final void submitSignature() {
    DisposableUtils.dispose(submitDisposable);
    final String destPath = getSignatureFilePath();
    setLoading(true);
    // The second argument to saveImage is true; its result carries the saved file path in data,
    // which becomes the upload source.
    submitDisposable = getBinding().signView.saveImage(destPath, true)
                           .flatMap(result -> {
                             if (result.isStrictSuccess()) {
                               return uploadAndSign(result.data);
                             }
                             Logger.w(TAG, "save signature failed with error:" + result.getErrorMessage());
                             // A failed save is turned into a sign result with the same retcode
                             // and message, so one subscriber handles save, upload and sign
                             // failures alike.
                             return Single.just(new Result<ContractSignBean>(null, result.retcode, result.message));
                           })
                           .compose(IoMainSchedulers.ioToMainTransformer())
                           .doFinally(() -> setLoading(false))
                           .as(autoDispose())
                           .subscribe(
                               result -> {
                                 if (result.isStrictSuccess()) {
                                   // contract is not the latest version
                                   final boolean shouldUpdateContract =
                                       AppEnvironment.isVariantA2() && !result.data.isLatest();
                                   if (shouldUpdateContract) {
                                     showContractUpdateDialog();
                                   } else {
                                     handleSignSuccess();
                                   }
                                 } else {
                                   Logger.w(TAG, result.getErrorMessage());
                                   ApiErrorHelper.reportResult(result);
                                 }
                               },
                               error -> {
                                 Logger.e(TAG, String.valueOf(error));
                                 ApiErrorHelper.showThrowable(error);
                               });
    // Also registered in the activity's disposable collection, in addition to autoDispose.
    addDisposables(submitDisposable);
  }

  /**
   * Toggles the spinner and clickability without touching the enabled state, which the draw and
   * text listeners own.
   */
  public final void setLoading(boolean loading) {
    getBinding().btnConfirm.setRefreshing(loading);
    getBinding().btnConfirm.setClickable(!loading);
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

  public final void updateSubmitEnabled() {
    // Used only by the reject-reason watcher; sign mode enables the button through the draw
    // callback instead.
    getBinding().btnConfirm.setEnabled(!TextUtils.isEmpty(getBinding().etRejectReason.getText()));
  }

  /** Uploads the signature file, then signs the contract with the returned url. */
  public final Single<Result<ContractSignBean>> uploadAndSign(String filepath) {
    // The multipart file name is the full path passed in, sent under the form field "file".
    final String filename = filepath;
    final String fieldName = "file";
    final MultipartBody.Part requestFile =
        ImageFileUtil.buildMultipartPart(-1,
            filepath,
            fieldName,
            filename);
    return HomeNetworkManager.getInstance()
        .getContractService()
        .uploadSignature(requestFile)
        .flatMap(uploadResult -> {
          // After a successful upload the contract id comes from the cached contract info and the
          // sign request uses the url from the upload response.
          if (uploadResult.isStrictSuccess()) {
            final int contractId = DriverContractManager.getInstance().getContractInfo().getContractId();
            final String signUrl = uploadResult.data.getSignUrl();
            final SignContractParams signContractParams = new SignContractParams(signUrl, contractId);
            return HomeNetworkManager.getInstance().getContractService().signContract(signContractParams);
          }
          Logger.e(TAG, "upload signature failed with error:" + uploadResult.getErrorMessage());
          // An upload failure is rewrapped as a sign result with the upload's retcode and message,
          // so callers receive one result type whichever step failed.
          return Single.just(new Result<ContractSignBean>(null, uploadResult.retcode, uploadResult.message));
        });
  }
}
