/*
 * Completion screen for the location step, whose title and content text come from the vehicle type
 * strings. Its button leads on to the vehicle type step.
 */
package com.dalveren.spx.kyc.location

import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.base.CommonStepCompleteActivity

/**
 * 定位填写完成页.
 *
 */
class LocationCompleteActivity : CommonStepCompleteActivity() {

  override fun getTitleText(): String {
    return getString(StringResourceIds.vehicle_type)
  }

  override fun getContentText(): String {
    return getString(StringResourceIds.kyc_vehicle_type_content)
  }

  override fun getButtonText(): String {
    return getString(StringResourceIds.kyc_location_complete)
  }

  override fun onNextClick() {
    //去承运车辆页.
    KycNavigator.navigateToVehicleType(this, null)
    // Finishing here means that pressing back on the vehicle type page does not return to this
    // screen.
    finish()
  }

}
