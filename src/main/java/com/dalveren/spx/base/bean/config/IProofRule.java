package com.dalveren.spx.base.bean.config;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Extending Serializable makes every implementation Serializable, so any fields they hold must be
 * serializable or transient.
 */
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

  int getRecipientCpfOption();

  int getRecipientOtpOption();

  int getRecipientDocOption();

  String getPhotoGuide(@NonNull Context context, boolean ignoreReceiverRemark);

  String getRemarkGuide(@NonNull Context context, boolean ignoreReceiverRemark);

  String getRecipientNameGuide(@NonNull Context context, boolean ignoreReceiverRemark);

  String getPhotoOverAllGuide(@NonNull Context context, boolean ignoreReceiverRemark);

  String getDescription(boolean ignoreReceiverRemark);

  String getSuccessNotification(boolean ignoreReceiverRemark);

  boolean needRemarkProcess();

  boolean needRecipientSignatureProcess();

  boolean needSellerOrDriverSignatureProcess();

  void setPhotoFromConfig(int opt);

  /**
   * Every implementation overrides this method name exactly as spelled, so renaming it here breaks
   * each override.
   */
  String updateProofPhotoTitleWithMandatroyCount(
      @NonNull Context context, @NonNull String proofPhotoTittle);

  int getPhotoFromConfig();

  int getMandatoryPhotoCount();

  boolean needCollectAddressType();
}
