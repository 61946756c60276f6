/*
 * Intro screen for the location step. A start click sends a tracking event, opens
 * KycLocationActivity, marks the location intro as shown and closes this screen. When the screen
 * is destroyed, it reports how long the user stayed.
 */
package com.dalveren.spx.kyc.location

import android.content.Intent

import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.base.CommonStepGuideActivity
import com.dalveren.spx.kyc.config.KycStepShownConfig
import com.dalveren.spx.kyc.util.SelfRegistrationTracker

/**
 * 定位引导页.
 *
 */
class LocationGuideActivity : CommonStepGuideActivity() {

  override fun getTitleText(): String {
    return getString(StringResourceIds.kyc_location)
  }

  override fun getDescriptionText(): String {
    return getString(StringResourceIds.kyc_location_intro)
  }

  override fun getImageResId(): Int {
    return KycDrawableRes.ic_location_intro
  }

  override fun onStartClick() {
    SelfRegistrationTracker.instance.trackStep2WelcomeClick()
    //去下一页，填写定位信息.
    val intent = Intent(this, KycLocationActivity::class.java)
    startActivity(intent)
    //已经展示过了.
    KycStepShownConfig.markLocationInfoShown()
    finish()
  }

  override fun onDestroy() {
    // Reports the base class's totalDurationMillis before super.onDestroy runs.
    SelfRegistrationTracker.instance.trackStep2WelcomeStay(totalDurationMillis)
    super.onDestroy()
  }
}
