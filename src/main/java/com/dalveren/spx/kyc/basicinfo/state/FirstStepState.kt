/*
 * First step: forward shows page 1 and advances the indicator from step 0, and back closes the
 * activity.
 */
package com.dalveren.spx.kyc.basicinfo.state

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalveren.spx.base.widget.text.StepView

class FirstStepState(viewpager: ViewPager2, stepView: StepView) : BasicInfoState(viewpager, stepView) {

    override fun goForward(activity: FragmentActivity) {
        viewPager.setCurrentItem(1)
        stepForward(stepView, this.getStepIndex())
    }

    override fun goBack(activity: FragmentActivity) {
        // At index 0 this only clears the completed flag and keeps step 0 current before the
        // activity finishes.
        stepBack(stepView, this.getStepIndex())
        activity.finish()
    }

    override fun getStepIndex(): Int { return 0 }
}
