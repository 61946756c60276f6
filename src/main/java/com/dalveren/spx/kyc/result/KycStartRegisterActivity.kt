/*
 * Tells the user to use the registration flow, showing a title, one paragraph, an icon and a
 * back-to-login button. The second paragraph is hidden because getDetailText keeps the base
 * class's empty string.
 */
package com.dalveren.spx.kyc.result

import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.login.tob.business.LoginServiceHelper

/**
 * Tips Activity class for KYC KycStartRegistration Activity.
 *
 */
class KycStartRegisterActivity : BaseKycReviewResultActivity() {

  override fun getTitleText(): String {
    return getString(StringResourceIds.kyc_use_registration_flow)
  }

  override fun getContentText(): String {
    return getString(StringResourceIds.kyc_use_registration_flow_content)
  }

  override fun getIconResId(): Int {
    return KycDrawableRes.ic_driver_use_register
  }

  override fun getButtonText(): String {
    return getString(StringResourceIds.back_to_login)
  }

  /**
   * Both a button tap and the back key log out and finish.
   */
  override fun onPrimaryAction() {
    LoginServiceHelper.logout(true, false)
    finish()
  }
}
