/*
 * Shows the approval page with a title, one paragraph, the success icon and a start label on the
 * button. getDetailText is not overridden, so the base returns an empty string and the second
 * paragraph stays hidden.
 */
package com.dalveren.spx.kyc.result

import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.login.tob.business.LoginServiceHelper

/**
 * 审核成功结果页。
 * <p>
 * Result page shown when the submission is approved.
 */
class KycReviewSuccessActivity : BaseKycReviewResultActivity() {

  override fun getTitleText(): String {
    return getString(StringResourceIds.kyc_registration_success_title)
  }

  override fun getContentText(): String {
    return getString(StringResourceIds.kyc_registration_success_content)
  }

  override fun getIconResId(): Int {
    return KycDrawableRes.ic_review_success
  }

  override fun getButtonText(): String {
    return getString(StringResourceIds.start_now)
  }

  /**
   * Like the other result pages, this logs out and then finishes.
   */
  override fun onPrimaryAction() {
    LoginServiceHelper.logout(true, false)
    finish()
  }
}
