/*
 * Row view for one KYC step. Its status (1 pending, 2 processing, 3 completed) decides the icon,
 * the visible action, the opacity and which view receives the stored click listener. Title,
 * description and starting status come from XML attributes in init. The status setter and
 * setOnLayoutClickListener both route clickListener to the right target, so either may be called
 * first.
 */
package com.dalveren.spx.kyc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.KycStyleable
import com.dalveren.spx.kyc.databinding.KycStepInfoBinding

/**
 * 这个控件核心方法, 是 setStatus, 存在 3 中状态, 分别显示不同的视图.
 *
 * [setOnLayoutClickListener] 方法会根据不同的状态设置不同的点击事件.
 */
class KycStepInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defAttr: Int = 0) :
    ConstraintLayout(context, attrs, defAttr) {
  /**
   * Inflation waits until the first read, which happens in init through refreshViews. These
   * property initializers, clickListener included, must stay above the init block, or refreshViews
   * would read them before they are set.
   */
  private val bindingLazy: Lazy<KycStepInfoBinding> =
      lazy<KycStepInfoBinding> { inflateBinding() }
  private val mBinding: KycStepInfoBinding
    get() = bindingLazy.value

  private var title: String = ""
  private var description: String = ""
  private var statusValue = 1 // default pending
  var status: Int
    get() = statusValue
    set(value) {
      statusValue = value
      // Values other than 1, 2 and 3 are stored but change no view. Completed makes the whole row
      // clickable. Processing clears the row listener and puts it on nextAction instead.
      when (value) {
        // completed
        3 -> {
          mBinding.statusIcon.setImageResource(KycDrawableRes.ic_success_20)
          mBinding.nextAction.visibility = View.GONE
          mBinding.arrowIcon.visibility = View.VISIBLE
          mBinding.layout.alpha = 1F
          setOnClickListener(clickListener)
        }
        // processing
        2 -> {
          mBinding.statusIcon.setImageResource(KycDrawableRes.ic_primary_clock)
          mBinding.nextAction.visibility = View.VISIBLE
          mBinding.arrowIcon.visibility = View.GONE
          mBinding.layout.alpha = 1F
          setOnClickListener(null)
          mBinding.nextAction.setOnClickListener(clickListener)
        }
        // pending
        1 -> {
          mBinding.statusIcon.setImageResource(KycDrawableRes.ic_gray_clock)
          mBinding.nextAction.visibility = View.GONE
          mBinding.arrowIcon.visibility = View.GONE
          mBinding.layout.alpha = 0.6F
          setOnClickListener(null)
        }
      }
    }
  private var clickListener: OnClickListener? = null

  fun refreshViews() {
    // update title and desc
    mBinding.title.text = title
    mBinding.content.text = description
    // Reassigning status runs the setter again, so icons, visibility and listeners match the
    // current value.
    status = status
  }

  init {
    context.obtainStyledAttributes(attrs, KycStyleable.KycStepInfoViewStyle).let {
      title = it.getString(KycStyleable.KycStepInfoViewStyle_kyc_item_title) ?: ""
      description = it.getString(KycStyleable.KycStepInfoViewStyle_kyc_item_desc) ?: ""
      // Written to the backing field. refreshViews below runs the setter once the attributes are
      // read.
      statusValue = it.getInt(KycStyleable.KycStepInfoViewStyle_kyc_item_status, 1)
      it.recycle()
    }

    refreshViews()
  }

  private fun inflateBinding(): KycStepInfoBinding {
    return KycStepInfoBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun setOnLayoutClickListener(listener: OnClickListener) {
    clickListener = listener
    // Mirrors the setter's listener wiring without redrawing. For a status outside 1 to 3 the
    // listener is only stored.
    when (status) {
      // completed
      3 -> {
        setOnClickListener(listener)
      }
      // processing
      2 -> {
        setOnClickListener(null)
        mBinding.nextAction.setOnClickListener(clickListener)
      }
      // pending
      1 -> {
        setOnClickListener(null)
      }
    }
  }

  fun setTitle(title: String) {
    this.title = title
    // Both the field and the view are updated, so a later refreshViews keeps this title.
    mBinding.title.text = this.title
  }

  fun setContent(content: String) {
    description = content
    mBinding.content.setText(description)
  }
}
