/*
 * Supplies the in-review copy, icon and button label to the base result page, whose onCreate reads
 * each getter once to fill the layout. The title and both paragraphs are set, and the button and
 * the back key both end in onPrimaryAction.
 */
package com.dalveren.spx.kyc.result

import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.login.tob.business.LoginServiceHelper

/**
 * 审核中结果页。
 * <p>
 * Result page shown while a review is in progress.
 */
class KycReviewDispatcherActivity : BaseKycReviewResultActivity() {

  override fun getTitleText(): String {
    return getString(StringResourceIds.kyc_registration_ongoing_title)
  }

  override fun getContentText(): String {
    return getString(StringResourceIds.kyc_registration_ongoing_content1)
  }

  override fun getIconResId(): Int {
    return KycDrawableRes.ic_review_ongoing
  }

  override fun getButtonText(): String {
    return getString(StringResourceIds.back_to_login)
  }

  override fun getDetailText(): String {
    return getString(StringResourceIds.kyc_registration_ongoing_content2)
  }

  /**
   * Logs out first, then closes this activity.
   */
  override fun onPrimaryAction() {
    LoginServiceHelper.logout(true, false)
    finish()
  }
}
