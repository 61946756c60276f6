/*
 * Renders the rejection page through the base class and also adds a second button that opens an
 * external prerequisites page. The primary button and the back key both log out and finish.
 */
package com.dalveren.spx.kyc.result

import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import com.dalveren.spx.base.utils.UriNavigator
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.login.tob.business.LoginServiceHelper

/**
 * 审核拒绝页。
 * <p>
 * Result page shown when the submission is rejected.
 */
class KycReviewRefuseActivity : BaseKycReviewResultActivity() {

  override fun getTitleText(): String {
    return getString(StringResourceIds.kyc_registration_reject_title)
  }

  override fun getContentText(): String {
    return getString(StringResourceIds.kyc_registration_reject_content1)
  }

  override fun getIconResId(): Int {
    return KycDrawableRes.ic_review_stop
  }

  override fun getButtonText(): String {
    return getString(StringResourceIds.back_to_login)
  }

  override fun getDetailText(): String {
    return getString(StringResourceIds.kyc_registration_reject_content2)
  }

  override fun onPrimaryAction() {
    LoginServiceHelper.logout(true, false)
    finish()
  }

  /**
   * super.onCreate has already run renderResult, which never touches secondButton, so that button
   * is made visible, labelled and wired here after the shared layout is filled.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = getBinding()
    binding.secondButton.apply {
      isVisible = true
      text = getString(StringResourceIds.pre_requisites)
      setOnClickListener { openPrerequisitesPage() }
    }
  }

  /**
   * Parses a fixed web address and passes the resulting Uri, with this activity, to
   * UriNavigator.openUri.
   */
  fun openPrerequisitesPage() {
    val link = "https://drivers.example/m/pre-requisitos-motoristas-parceiros"
    UriNavigator.openUri(Uri.parse(link), this)
  }
}
