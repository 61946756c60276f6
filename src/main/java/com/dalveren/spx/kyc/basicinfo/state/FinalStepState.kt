/*
 * Last step of the flow. Going forward leaves it for another screen, and going back returns the
 * pager and the step view to the middle page.
 */
package com.dalveren.spx.kyc.basicinfo.state

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalveren.spx.base.widget.text.StepView
import com.dalveren.spx.kyc.KycFormStore
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.basicinfo.BasicInfoCompleteActivity

class FinalStepState(viewpager: ViewPager2, stepView: StepView) : BasicInfoState(viewpager, stepView) {

    override fun goForward(activity: FragmentActivity) {
        if (KycFormStore.getDetailData().locationEdited()) {
            KycNavigator.navigateToProgress(activity)
        } else { // just go to basic info complete page
            activity.startActivity(Intent(activity, BasicInfoCompleteActivity::class.java))
        }
        // This runs in both branches, so the activity closes after either screen is started.
        activity.finish()
    }

    override fun goBack(activity: FragmentActivity) {
        viewPager.setCurrentItem(1)
        // Index 2 resets step 2 and makes step 1 current.
        stepBack(stepView, this.getStepIndex())
    }

    override fun getStepIndex(): Int {
        return 2
    }
}
