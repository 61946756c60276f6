/*
 * Shows the screen that ends the basic-info stage on the shared step-complete layout. The
 * overridden getters supply the texts and onCreate sets the image and title. The button opens the
 * location step and closes this screen.
 */
package com.dalveren.spx.kyc.basicinfo

import android.os.Bundle
import android.view.View
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.R
import com.dalveren.spx.kyc.base.CommonStepCompleteActivity

class BasicInfoCompleteActivity : CommonStepCompleteActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleManager.createBegin(this)
    super.onCreate(savedInstanceState)
    vb().image.setImageResource(R.drawable.ic_basic_info_complete)
    // The title view is made visible explicitly before its text is set.
    vb().tvTitle.visibility = View.VISIBLE
    vb().tvTitle.text = getString(R.string.basic_info_complete_title)
    ActivityLifecycleManager.createEnd(this)
  }

  override fun getTitleText(): String {
    return getString(R.string.kyc_location)
  }

  override fun getContentText(): String {
    return getString(R.string.kyc_location_content)
  }

  override fun getButtonText(): String {
    return getString(R.string.basic_info_complete)
  }

  override fun onNextClick() {
    // Passes null to the location screen, and finishing keeps back navigation from returning here.
    KycNavigator.navigateToLocation(this, null)
    finish()
  }

  override fun onStart() {
    // The begin and end calls wrap super.onStart, so the span they record covers the framework
    // work, as in the other lifecycle overrides.
    ActivityLifecycleManager.startBegin(this)
    super.onStart()
    ActivityLifecycleManager.startEnd(this)
  }

  override fun onRestart() {
    ActivityLifecycleManager.restartBegin(this)
    super.onRestart()
    ActivityLifecycleManager.restartEnd(this)
  }

  override fun onResume() {
    ActivityLifecycleManager.resumeBegin(this)
    super.onResume()
    ActivityLifecycleManager.resumeEnd(this)
  }
}
