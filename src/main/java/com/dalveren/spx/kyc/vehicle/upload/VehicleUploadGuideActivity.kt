/*
 * Intro screen for the vehicle step that supplies the title, image and texts to the shared
 * step-guide base. On start it opens the vehicle upload form, closes itself and records through
 * KycStepShownConfig that the intro was shown.
 */
package com.dalveren.spx.kyc.vehicle.upload

import android.content.Intent
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.base.CommonStepGuideActivity
import com.dalveren.spx.kyc.config.KycStepShownConfig
import com.dalveren.spx.kyc.util.SelfRegistrationTracker

class VehicleUploadGuideActivity : CommonStepGuideActivity() {
  override fun getTitleText(): String {
    return getString(StringResourceIds.kyc_vehicle_info)
  }

  override fun getImageResId(): Int {
    return KycDrawableRes.ic_crlv_upload_intro
  }

  override fun getDescriptionText(): String {
    return getString(StringResourceIds.kyc_vehicle_upload_intro1)
  }

  override fun getFooterText(): String {
    return getString(StringResourceIds.kyc_vehicle_upload_intro2)
  }

  override fun onStartClick() {
    // upload tracking
    SelfRegistrationTracker.instance.trackStep4WelcomeClick()

    // 进入车辆信息填写页面
    startActivity(Intent(this, VehicleUploadActivity::class.java))
    // Finishing removes the guide from the back stack, so pressing back on the form does not
    // return to it.
    finish()
    KycStepShownConfig.markVehicleUploadShown()
  }

  override fun onDestroy() {
    // upload tracking
    SelfRegistrationTracker.instance.trackStep4WelcomeStay(totalDurationMillis)
    super.onDestroy()
  }
}
