package com.dalveren.spx.kyc.base

import android.os.Bundle
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.databinding.ActivityKycStepCompleteBinding

/**
 * Abstract base class for step complete activities. Provides common implementation for complete
 * pages with a close icon, a text and a completed step item.
 */
abstract class CommonStepCompleteActivity : BaseViewBindingActivity<ActivityKycStepCompleteBinding>() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
    }

    /**
     * Reads the three abstract texts once here, so later changes to them do not reach the views.
     */
    fun bindViews() {
        binding.ivClose.setOnClickListener {
            // The close icon shares the back behaviour, so it also returns to the progress page.
            onBackPressed()
        }
        binding.tvContent.setText(getButtonText())
        // 2 marks the step as completed
        binding.nextStep.status = 2
        binding.nextStep.setTitle(getTitleText())
        binding.nextStep.setContent(getContentText())
        // Only the completed step item triggers onNextClick; the close icon never does.
        binding.nextStep.setOnLayoutClickListener { onNextClick() }
    }

    abstract fun getContentText(): String
    abstract fun getButtonText(): String
    abstract fun getTitleText(): String

    /**
     * Called when the completed step item is clicked.
     */
    abstract fun onNextClick()

    /**
     * Navigates to the progress page and closes this one.
     */
    override fun onBackPressed() {
        KycNavigator.navigateToProgress(this)
        finish()
    }
}
