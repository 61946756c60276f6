/*
 * Shows the confirmation after a registration is submitted, filling in a title, one paragraph, the
 * welcome icon and a back-to-login label. No detail text is given, so the base class hides the
 * second paragraph.
 */
package com.dalveren.spx.kyc.result

import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.login.tob.business.LoginServiceHelper

/**
 * Result page shown after the KYC registration has been submitted.
 *
 */
class KycSubmitSuccessActivity : BaseKycReviewResultActivity() {

  override fun getTitleText(): String {
    return getString(StringResourceIds.kyc_registration_submitted)
  }

  override fun getContentText(): String {
    return getString(StringResourceIds.kyc_registration_submitted_content)
  }

  override fun getIconResId(): Int {
    return KycDrawableRes.ic_driver_register_welcome
  }

  override fun getButtonText(): String {
    return getString(StringResourceIds.back_to_login)
  }

  /**
   * Logs out, then closes the page; the base class also calls this on back press.
   */
  override fun onPrimaryAction() {
    LoginServiceHelper.logout(true, false)
    finish()
  }
}
