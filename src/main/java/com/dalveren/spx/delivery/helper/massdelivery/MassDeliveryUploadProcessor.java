/*
 * Tracks a batch upload of several delivery orders and ends the screen once every order has
 * reported back. startUpload stores the recipient list and opens a tracing span.
 * showUploadProgressDialog then sizes a progress dialog from that list, so it must be called after
 * startUpload. Each result arrives through handleSignatureSuccess or handleError, which record the
 * tracking number, advance the dialog, and call finishWithResult once the number of handled
 * tracking numbers equals the number of recipients. reset clears that record and drops the dialog
 * between runs.
 */
package com.dalveren.spx.delivery.helper.massdelivery;

import com.dalveren.sc.tracing.CachingTracer;
import com.dalveren.sc.tracing.SpanImpl;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;

import io.opentracing.Span;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MassDeliveryUploadProcessor {
  /**
   * Created lazily by showUploadProgressDialog and discarded by reset.
   */
  public MassDeliveryUploadProgressDialogFragment progressDialog;
  /**
   * Starts as an empty list, so size checks work before startUpload. startUpload may later store
   * null here, which both handlers check for.
   */
  public List<RecipientModel> recipientModels = Collections.emptyList();
  /**
   * Holds one entry per order that has reported back, whether it succeeded or failed. Its size
   * compared with recipientModels' size decides completion, and the set stops a repeated report
   * for the same tracking number from counting twice.
   */
  public final Set<String> handledTrackingNumbers = new HashSet<>();

  /**
   * Both spans are closed only in finishWithResult.
   */
  public Span uploadSpan;
  public Span submitListener;

  @MainThread
  public void handleSignatureSuccess(@NonNull Activity activity,
                                     @NonNull UpdateOrderInfo result,
                                     String firstTrackingNumber,
                                     UploadCallback uploadCallback) {
    Logger2.info("MassDeliveryUploadProcessor", "handleSignatureSuccess. deliveryOrderBean:" + result.getOrderBean());
    // A result with no order bean yields "", which matches no recipient that has a non-empty
    // tracking number, so nothing is counted.
    String tackingNumber = result.getOrderBean() != null ?
        result.getOrderBean().getTrackingNumber() : "";
    if (recipientModels == null) {
      return;
    }
    // Every recipient must hold a non-null order bean, because its tracking number is read without
    // a check. Storing the returned bean lets finishWithResult read the updated status.
    for (RecipientModel recipientModel : recipientModels) {
      if (tackingNumber.equals(recipientModel.getDeliveryOrderBean().getTrackingNumber())
          && !handledTrackingNumbers.contains(tackingNumber)) {
        handledTrackingNumbers.add(tackingNumber);
        updateProgressDialog();
        Logger2.info("MassDeliveryUploadProcessor", "handleSignatureSuccess. handled order count:" + handledTrackingNumbers.size());
        recipientModel.setDeliveryOrderBean(result.getOrderBean());
      }

      // The check runs inside the loop, so completion is caught once the set is full. With an
      // empty recipient list the body never runs, and nothing finishes here.
      if (handledTrackingNumbers.size() == recipientModels.size()) {
        dismissProgressDialog();
        finishWithResult(activity,
            firstTrackingNumber,
            recipientModels,
            uploadCallback);
        // Leaving the method keeps finishWithResult to a single run per call.
        return;
      }
    }
  }

  @MainThread
  public void handleError(@NonNull Activity activity,
                          @NonNull String firstTrackingNumber,
                          UploadCallback uploadCallback, int errorCode, String errorMsg, String trackingNumber) {
    Logger2.info("MassDeliveryUploadProcessor", "handleError. firstTrackingNumber:" + firstTrackingNumber
            + " tracking number:" + trackingNumber + " handled order count:" + handledTrackingNumbers.size()
            + " errorCode:" + errorCode + " errorMsg:" + errorMsg);
    // A repeated report for an already handled tracking number is ignored entirely, including its
    // message.
    if (!handledTrackingNumbers.contains(trackingNumber)) {
      handledTrackingNumbers.add(trackingNumber);
      updateProgressDialog();
      // An errorCode of 0 still counts the order as handled. It only skips recording a fail
      // reason.
      if (errorCode != 0) {
        // 提交失败,更新失败原因
        UpdateOrderModel deliveryOrderBean = findRecipientByTrackingNumber(trackingNumber);
        if (deliveryOrderBean != null && deliveryOrderBean.getDeliveryOrderBean() != null) {
          deliveryOrderBean.getDeliveryOrderBean().setFailReason(errorMsg);
        }
      }
      // Uses the same completion rule as success. For example, with 3 orders, 2 successes followed
      // by this error bring the set to 3 and end the batch.
      if (recipientModels != null && handledTrackingNumbers.size() == recipientModels.size()) {
        dismissProgressDialog();
        finishWithResult(activity,
                firstTrackingNumber,
                recipientModels,
                uploadCallback);
      }
    }
  }

  @MainThread
  public void reset() {
    // Nulling the dialog makes the next showUploadProgressDialog build a fresh one sized to the
    // current list.
    handledTrackingNumbers.clear();
    dismissProgressDialog();
    progressDialog = null;
  }

  @MainThread
  public void startUpload(List<RecipientModel> recipientModels, Span submitSpan) {
    submitListener = submitSpan;
    int totalCount = recipientModels != null ? recipientModels.size() : 0;
    // The tag is the recipient count as text. For example, 5 recipients give "5", and a null list
    // gives "0".
    uploadSpan = CachingTracer.getCurrent().buildSpan("/ux/api/driver/lm/delivery/mass/submit")
            .asChildOf(submitSpan)
            .withTag(String.valueOf(totalCount)).start();
    this.recipientModels = recipientModels;
  }

  public void showUploadProgressDialog(Activity context, UploadCallback uploadCallback) {
    if (progressDialog != null) {
      Logger2.info("MassDeliveryUploadProcessor", "showUploadProgressDialog. isShowing:" + progressDialog.isDialogShowing()
              + " currentProgress:" + progressDialog.getCurrentProgress() + " totalCount:" + progressDialog.getTotalCount());
    }
    if (progressDialog == null) {
      // The total is fixed at creation, so a reused dialog keeps its old total until reset.
      progressDialog = MassDeliveryUploadProgressDialogFragment.Companion.newInstance(recipientModels != null ? recipientModels.size() : 0);
      progressDialog.setOnDismissListener(dialogInterface -> {
        // Reports to the callback only while fewer orders are handled than listed, for example
        // when the dialog is dismissed with 2 of 5 handled. A null list also reports.
        if (uploadCallback != null && (recipientModels == null || handledTrackingNumbers.size() < recipientModels.size())) {
          uploadCallback.onUploadFinished(false);
        }
      });
    }

    // Stops the same fragment from being shown twice.
    if (progressDialog.isDialogShowing())
      return;

    // For other activity types the dialog is created but never shown, so the progress and dismiss
    // helpers do nothing.
    if (context instanceof FragmentActivity) {
      FragmentActivity activity = (FragmentActivity) context;
      progressDialog.show(activity.getSupportFragmentManager(), null);
    }
  }

  /**
   * Advances only while the dialog is showing. Orders handled while it is hidden are not added to
   * its progress.
   */
  private void updateProgressDialog() {
    if (progressDialog != null && progressDialog.isDialogShowing()) {
      progressDialog.incrementProgress();
    }
  }

  private void dismissProgressDialog() {
    if (progressDialog != null && progressDialog.isDialogShowing()) {
      progressDialog.dismiss();
    }
  }

  private void finishWithResult(@NonNull Activity activity,
                                String firstTrackingNumber,
                                @NonNull List<RecipientModel> recipientList,
                                UploadCallback uploadCallback) {
    ArrayList<DeliveryOrderBean> orderBeanList = new ArrayList<>();
    // Starts as failure and flips to success at the first order with status 4. For example,
    // statuses 3, 4, 2 give "sign_success", and no 4 at all keeps "sign_failure".
    String signatureResult = "sign_failure";
    for (RecipientModel recipientModel : recipientList) {
      orderBeanList.add(recipientModel.getDeliveryOrderBean());
      if ("sign_failure".equals(signatureResult) && recipientModel.getDeliveryOrderBean().getStatus() == 4) {
        signatureResult = "sign_success";
      }
    }
    if (uploadCallback != null) {
      uploadCallback.onUploadFinished(false);
    }
    // Starts the result screen with every order bean before finishing the current activity.
    SignInSuccessActivity.startMassDelivery(
        activity,
        firstTrackingNumber,
        signatureResult,
            orderBeanList);
    activity.finish();
    // Closes the spans with -1 when no order reached status 4 and 0 otherwise. Spans that are not
    // SpanImpl are left unfinished.
    int errorCode = "sign_failure".equals(signatureResult) ? -1 : 0;
    if (uploadSpan instanceof SpanImpl) {
      ((SpanImpl) uploadSpan).finishWithType(errorCode);
    }
    if (submitListener instanceof SpanImpl) {
      ((SpanImpl) submitListener).finishWithType(errorCode);
    }
  }

  /**
   * Returns the first recipient whose order's tracking number matches, or null if none does or the
   * list is null.
   */
  private RecipientModel findRecipientByTrackingNumber(String trackingNumber) {
    RecipientModel deliveryOrderBean = null;
    if (recipientModels == null) {
      return null;
    }
    for (RecipientModel recipientModel : recipientModels) {
      if (trackingNumber.equals(recipientModel.getDeliveryOrderBean().getTrackingNumber())) {
        deliveryOrderBean = recipientModel;
        break;
      }
    }
    return deliveryOrderBean;
  }

  /**
   * Every call in this class passes false.
   */
  public interface UploadCallback {
    void onUploadFinished(boolean isCancelled);
  }
}
