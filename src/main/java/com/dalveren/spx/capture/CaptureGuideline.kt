/*
 * Collapsible guideline panel for the capture screens. It inflates its binding into itself and
 * wires three taps that switch between an expanded state, where the close icon and scrolling
 * content are shown, and a collapsed state, where only the arrow is shown. guidelineHidden mirrors
 * that state, so a title tap expands only a collapsed panel, and callers can read it through
 * isCollapsed.
 */
package com.dalveren.spx.capture

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalveren.spx.base.databinding.PicturePickerGuidelineBinding

internal class CaptureGuideline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the layout is inflated and attached to this view on first access, which happens in
     * init through setupListeners.
     */
    private val bindingLazy: Lazy<PicturePickerGuidelineBinding> = lazy {
        inflateBinding()
    }

    private val mBinding: PicturePickerGuidelineBinding by bindingLazy

    /**
     * Starts false, so isCollapsed reports expanded until collapse() runs.
     */
    private var guidelineHidden: Boolean = false

    private fun inflateBinding(): PicturePickerGuidelineBinding {
        return PicturePickerGuidelineBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    private fun setupListeners() {
        mBinding.apply {
            ivGuidelineArrow.setOnClickListener(::onExpandClicked)
            tvGuidelineTitle.setOnClickListener(::onCollapsedClicked)
            ivGuidelineClose.setOnClickListener(::onCollapseClicked)
        }
    }

    private fun onExpandClicked(view: View) {
        expand()
    }

    private fun onCollapsedClicked(view: View) {
        if (guidelineHidden) expand()
    }

    private fun onCollapseClicked(view: View) {
        collapse()
    }

    fun expand() {
        mBinding.ivGuidelineClose.visibility = View.VISIBLE
        mBinding.scrollContainer.visibility = View.VISIBLE
        mBinding.ivGuidelineArrow.visibility = View.GONE
        guidelineHidden = false
    }

    fun collapse() {
        mBinding.ivGuidelineClose.visibility = View.GONE
        mBinding.scrollContainer.visibility = View.GONE
        mBinding.ivGuidelineArrow.visibility = View.VISIBLE
        guidelineHidden = true
    }

    fun setGuideline(guideline: String) {
        mBinding.tvGuidelineContent.text = guideline
    }

    fun isCollapsed(): Boolean = guidelineHidden

    /**
     * This block must stay below the property declarations: properties initialize in order, and
     * bindingLazy would be null here otherwise.
     */
    init {
        setupListeners()
    }
}
