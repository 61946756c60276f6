/*
 * Base for guide pages, filling the shared guide layout from the title, image and text getters
 * that subclasses override and wiring the back and start actions. bindViews runs once in onCreate,
 * so the getters must already return their values when the activity is created. onResume and
 * onPause bracket each visible span and add it to a running total of time on screen.
 */
package com.dalveren.spx.kyc.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.R
import com.dalveren.spx.kyc.databinding.ActivityKycStepGuideBinding

/**
 * Abstract base class for step guide activities. Provides common implementation for guide pages
 * with image, text items, and action button.
 */
abstract class CommonStepGuideActivity : BaseViewBindingActivity<ActivityKycStepGuideBinding>() {

    /**
     * Sum of every resume-to-pause span, never reset here; e.g. 3000 ms then 2000 ms gives 5000.
     */
    var totalDurationMillis: Long = 0
    var resumeTimestamp: Long = 0

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
    }

    override fun onResume() {
        super.onResume()
        resumeTimestamp = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Resumed at 10000 and paused at 12500 adds 2500 ms.
        totalDurationMillis += System.currentTimeMillis() - resumeTimestamp
    }

    fun bindViews() {
        binding.commonTitle.setCenterTitle(getTitleText())
        binding.commonTitle.setOnBackClickListener { onBackPressed() }
        binding.image.setImageResource(getImageResId())
        val subtitleText = getSubtitleText()
        binding.tvTitle.setText(subtitleText)
        // An empty subtitle, the default, sets GONE so the view takes no space; the two texts
        // below follow the same rule.
        binding.tvTitle.visibility =
            if (TextUtils.isEmpty(subtitleText)) View.GONE else View.VISIBLE
        val descriptionText = getDescriptionText()
        binding.tvContent1.setText(descriptionText)
        binding.tvContent1.visibility =
            if (TextUtils.isEmpty(descriptionText)) View.GONE else View.VISIBLE
        val footerText = getFooterText()
        binding.tvContent2.setText(footerText)
        binding.tvContent2.visibility =
            if (TextUtils.isEmpty(footerText)) View.GONE else View.VISIBLE
        binding.tvSubmit.text = getStartButtonText()
        binding.tvSubmit.setOnClickListener { onStartClick() }
    }

    abstract fun getTitleText(): String
    abstract fun getImageResId(): Int
    open fun getSubtitleText(): String = ""
    open fun getDescriptionText(): String = ""
    open fun getFooterText(): String = ""

    /**
     * Called when the start button is clicked.
     */
    abstract fun onStartClick()

    /**
     * Default label comes from a string resource; subclasses may override it.
     */
    open fun getStartButtonText(): String = getString(R.string.start_now)

    /**
     * Navigates to the progress page and closes this one.
     */
    override fun onBackPressed() {
        // Both the title's back arrow and the system back action land here.
        KycNavigator.navigateToProgress(this)
        finish()
    }
}
