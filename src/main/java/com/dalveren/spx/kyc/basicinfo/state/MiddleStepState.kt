/*
 * Middle step at index 1: forward shows page 2 and marks step 1 passed, and back shows page 0 and
 * makes step 0 current again.
 */
package com.dalveren.spx.kyc.basicinfo.state

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalveren.spx.base.widget.text.StepView

class MiddleStepState(viewpager: ViewPager2, stepView: StepView) : BasicInfoState(viewpager, stepView) {

    override fun goForward(activity: FragmentActivity) {
        viewPager.setCurrentItem(2)
        stepForward(stepView, this.getStepIndex())
    }

    override fun goBack(activity: FragmentActivity) {
        viewPager.setCurrentItem(0)
        stepBack(stepView, this.getStepIndex())
    }

    override fun getStepIndex(): Int {
        return 1
    }
}
