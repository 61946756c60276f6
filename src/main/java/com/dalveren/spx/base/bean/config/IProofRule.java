/*
 * Describes a proof rule as a set of int options for the photo, remark, names, signatures, OTP,
 * CPF and documents, together with guide texts built from an Android Context. Implementations must
 * provide the abstract methods. The default methods forward to static helpers in ProofRuleDefaults
 * and pass the rule itself, so their behavior lives there unless an implementation overrides them.
 * Because it extends Serializable, implementations are serializable types.
 */
package com.dalveren.spx.base.bean.config;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.Serializable;

public interface IProofRule extends Serializable {

  int getPhotoOption();

  int getRemarkOption();

  int getSenderNameOption();

  int getRecipientNameOption();

  int getPreFillRecipientNameOption();

  int getDriverSignatureOption();

  int getPreFillSenderNameOption();

  int getSellerSignatureOption();

  int getRecipientSignatureOption();

  default int getRecipientCpfOption() {
    return ProofRuleDefaults.$default$getRecipientCpfOption(this);
  }

  int getRecipientOtpOption();

  default int getRecipientDocOption() {
    return ProofRuleDefaults.$default$getRecipientDocOption(this);
  }

  /**
   * The same ignoreReceiverRemark flag appears on every guide, description and
   * success-notification method, so a caller passes one value to each of them.
   */
  String getPhotoGuide(@NonNull Context context, boolean ignoreReceiverRemark);

  String getRemarkGuide(@NonNull Context context, boolean ignoreReceiverRemark);

  default String getRecipientNameGuide(@NonNull Context context, boolean ignoreReceiverRemark) {
    return ProofRuleDefaults.$default$getRecipientNameGuide(this, context, ignoreReceiverRemark);
  }

  String getPhotoOverAllGuide(@NonNull Context context, boolean ignoreReceiverRemark);

  default String getDescription(boolean ignoreReceiverRemark) {
    return ProofRuleDefaults.$default$getDescription(this, ignoreReceiverRemark);
  }

  default String getSuccessNotification(boolean ignoreReceiverRemark) {
    return ProofRuleDefaults.$default$getSuccessNotification(this, ignoreReceiverRemark);
  }

  default boolean needRemarkProcess() {
    return ProofRuleDefaults.$default$needRemarkProcess(this);
  }

  default boolean needRecipientSignatureProcess() {
    return ProofRuleDefaults.$default$needRecipientSignatureProcess(this);
  }

  default boolean needSellerOrDriverSignatureProcess() {
    return ProofRuleDefaults.$default$needSellerOrDriverSignatureProcess(this);
  }

  /**
   * setPhotoFromConfig and getPhotoFromConfig form a setter and getter pair, so implementations
   * hold this value as mutable state.
   */
  void setPhotoFromConfig(int opt);

  String updateProofPhotoTitleWithMandatroyCount(
      @NonNull Context context, @NonNull String proofPhotoTittle);

  int getPhotoFromConfig();

  int getMandatoryPhotoCount();

  default boolean needCollectAddressType() {
    return ProofRuleDefaults.$default$needCollectAddressType(this);
  }
}
