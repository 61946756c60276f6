/*
 * Base for the three steps of a paged flow. Each subclass moves the ViewPager2 and then calls
 * stepForward or stepBack with its own index to keep the StepView in step with the page.
 */
package com.dalveren.spx.kyc.basicinfo.state

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalveren.spx.base.widget.text.StepView

abstract class BasicInfoState(
    val viewPager: ViewPager2,
    val stepView: StepView,
) {

    abstract fun goForward(activity: FragmentActivity)

    abstract fun goBack(activity: FragmentActivity)

    abstract fun getStepIndex(): Int

    /**
     * With 3 steps, index 1 marks step 1 passed, makes step 2 current and moves the indicator
     * there. Index 2, the last, only marks the whole view completed.
     */
    fun stepForward(stepView: StepView, stepIndex: Int) {
        if (stepIndex < stepView.stepCount - 1) {
            stepView.getStep(stepIndex)?.apply {
                isPass = true
            }
            if (stepIndex + 1 < stepView.stepCount) {
                stepView.getStep(stepIndex + 1)?.apply {
                    isPass = false
                    isCurrent = true
                }
            }
            stepView.setCurrentStep(stepIndex + 1, true)
        } else {
            stepView.setCompleted(true)
        }
    }

    /**
     * Index 0 has no previous step, so only the completed flag is cleared and step 0 is set
     * current again. For index 2, step 2 is reset and step 1 becomes current.
     */
    fun stepBack(stepView: StepView, stepIndex: Int) {
        var index = stepIndex
        if (index > 0) {
            stepView.getStep(index)?.apply {
                isPass = false
                isCurrent = false
            }
            index--
            stepView.getStep(index)?.apply {
                isPass = false
                isCurrent = true
            }
        }
        stepView.setCompleted(false)
        stepView.setCurrentStep(index, true)
    }
}
