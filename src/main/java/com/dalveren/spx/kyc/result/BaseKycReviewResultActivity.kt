package com.dalveren.spx.kyc.result

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.kyc.databinding.ActivityKycRegisterResultBinding

/**
 * 注册/审核结果页基类，封装通用布局渲染和返回事件。
 * <p>
 * Base class for KYC registration & review result pages, providing shared UI rendering and
 * back-press handling.
 */
abstract class BaseKycReviewResultActivity : BaseViewBindingActivity<ActivityKycRegisterResultBinding>() {

  /**
   * 初始化结果页的插画、文案与按钮。
   * <p>
   * Initialise the illustration, copy, and primary CTA of the result page.
   */
  fun renderResult() {
    // Called from onCreate after super.onCreate. Each text view is set GONE when its copy is
    // empty, so pages that keep the default "" leave no blank gap.
    val binding = getBinding()
    binding.image.setImageResource(getIconResId())
    getTitleText().also { title ->
      binding.tvTitle.text = title
      binding.tvTitle.isVisible = !TextUtils.isEmpty(title)
    }
    getContentText().also { content ->
      binding.tvContent1.text = content
      binding.tvContent1.isVisible = !TextUtils.isEmpty(content)
    }
    getDetailText().also { detail ->
      binding.tvContent2.text = detail
      binding.tvContent2.isVisible = !TextUtils.isEmpty(detail)
    }
    binding.primaryButton.text = getButtonText()
    // The primary button and the back key both route to onPrimaryAction, so one override governs
    // both exits.
    binding.primaryButton.setOnClickListener { onPrimaryAction() }
  }

  override fun onBackPressed() {
    // super is not called, so back only closes the page if onPrimaryAction calls finish.
    onPrimaryAction()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Subclasses that override onCreate must call super first, so the shared views are filled
    // before they add their own.
    renderResult()
  }

  /**
   * 指定主按钮文案。
   * <p>
   * Get the label displayed on the primary call-to-action button.
   */
  abstract fun getButtonText(): String

  /**
   * 指定页面标题。
   * <p>
   * Get the heading of the result page.
   * @return 主标题文案 / Title copy
   */
  open fun getTitleText(): String {
    // The empty default hides the title view.
    return ""
  }

  /**
   * 指定第一段正文（可为空）。
   * <p>
   * Get the first paragraph of body copy (optional).
   * @return 段落 1 文案 / Primary paragraph
   */
  open fun getContentText(): String {
    return ""
  }

  /**
   * 指定第二段正文（可为空）。
   * <p>
   * Get the second paragraph of body copy (optional).
   * @return 段落 2 文案 / Secondary paragraph
   */
  open fun getDetailText(): String {
    return ""
  }

  /**
   * 插画资源 ID。
   * <p>
   * Drawable resource ID for the illustration.
   */
  abstract fun getIconResId(): Int

  /**
   * 主按钮点击及返回键回调。
   * <p>
   * Callback executed when the primary button is tapped or back is pressed.
   */
  abstract fun onPrimaryAction()
}
