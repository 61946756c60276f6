/*
 * Supplies fallback behavior for an IProofRule, with each static method receiving the rule as
 * _this. Option getters fall back to 0, and each need-check derives its answer from the rule's
 * other option getters, where a nonzero option makes the check pass.
 */
package com.dalveren.spx.base.bean.config;

import android.content.Context;

public final class ProofRuleDefaults {

    public static boolean $default$needCollectAddressType(IProofRule _this) {
        return true;
    }

    public static int $default$getRecipientDocOption(IProofRule _this) {
        return 0;
    }

    public static int $default$getRecipientCpfOption(IProofRule _this) {
        return 0;
    }

    public static boolean $default$needRemarkProcess(IProofRule _this) {
        // True when any of the name, remark, photo or Cpf options is nonzero; for example, options
        // 0, 0, 2, 0 give true and all zeros give false. The doc option is not consulted.
        return _this.getRecipientNameOption() != 0 || _this.getRemarkOption() != 0 || _this.getPhotoOption() != 0 || _this.getRecipientCpfOption() != 0;
    }

    public static boolean $default$needSellerOrDriverSignatureProcess(IProofRule _this) {
        return _this.getSellerSignatureOption() != 0 || _this.getDriverSignatureOption() != 0;
    }

    public static boolean $default$needRecipientSignatureProcess(IProofRule _this) {
        return _this.getRecipientSignatureOption() != 0;
    }

    public static String $default$getRecipientNameGuide(IProofRule _this, Context context, boolean isBr) {
        // Returns null rather than an empty string, unlike the description and notification
        // defaults, so callers must null-check it; context and isBr are ignored.
        return null;
    }

    public static String $default$getDescription(IProofRule _this, boolean isBr) {
        return "";
    }

    public static String $default$getSuccessNotification(IProofRule _this, boolean isBr) {
        return "";
    }
}
