/*
 * Runs a three-step basic-info form inside a ViewPager2 that the user cannot swipe, with a step
 * indicator kept in line with it. BasicInfoStateManager holds the current step, and almost every
 * method reads it. The next button only sends the current step index to the view model. Each later
 * `loading` emission moves the state manager forward, then syncs the view model position, the
 * dialogs and the button label. Back goes through the state manager, or at step 0 offers to leave
 * for the progress screen, and fragments enable or disable the next button through
 * onValidityChanged.
 */
package com.dalveren.spx.kyc.basicinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.widget.text.StepView
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.R
import com.dalveren.spx.kyc.basicinfo.state.BasicInfoStateManager
import com.dalveren.spx.kyc.basicinfo.viewmodel.BasicInfoViewModel
import com.dalveren.spx.kyc.bean.BasicInfo
import com.dalveren.spx.kyc.databinding.ActivityBasicInfoBinding
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import com.dalveren.spx.ui.widget.dialog.FluentDialog

class BasicInfoActivity : BaseViewBindingActivity<ActivityBasicInfoBinding>(),
  ValidityListener {

  /**
   * Built lazily through ViewModelProvider, so it is scoped to this activity and the same instance
   * survives configuration changes.
   */
  val viewModel: BasicInfoViewModel by lazy {
    ViewModelProvider(this).get(
      BasicInfoViewModel::class.java
    )
  }
  val pageAdapter: BasicInfoActivity.PageAdapter by lazy {
    PageAdapter(this)
  }

  /**
   * Inner so that createFragment can hand the enclosing activity to each fragment as its listener.
   * The count of 3 matches the three beans in setupSteps and the step indices 0 to 2.
   */
  inner class PageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
      return when (position) {
        0 -> UploadCnhFragment.newInstance().apply {
          setRegisterListener(this@BasicInfoActivity)
        }
        1 -> CnhInfoReviewFragment.newInstance().apply {
          setListener(this@BasicInfoActivity)
        }
        2 -> PersonalInfoFragment.newInstance().apply {
          setListener(this@BasicInfoActivity)
        }
        else -> UploadCnhFragment.newInstance()
      }
    }
  }

  fun initBasicInfo() {
    // Falls back to an empty BasicInfo when the extra is absent or of another type. The result
    // lands in the companion, so it is shared statically and replaced on every onCreate.
    basicInfo = intent.getSerializableExtra(KEY_BASIC_INFO) as? BasicInfo ?: BasicInfo()
  }

  fun observeViewModel() {
    // The emitted value is ignored, so each emission advances the flow by one step.
    viewModel.loading.observe(this) { _ ->
      // 直接进入下一步
      val currentState = BasicInfoStateManager.getCurrentState()
      // Reports the step being left, because it runs before goForward.
      SelfRegistrationTracker.instance
        .dispatchStep1Click(currentState.getStepIndex())
      BasicInfoStateManager.goForward(this)
      val newState = BasicInfoStateManager.getCurrentState()
      // The view model position is set only when goForward actually changed the index, for example
      // 0 to 1 calls setPosition(1).
      if (currentState.getStepIndex() != newState.getStepIndex()) {
        viewModel.setPosition(newState.getStepIndex())
      }
      // Re-reads the state after goForward: reaching 1 may show the upload dialog, and reaching 2,
      // the last page, relabels the button as submit.
      when (BasicInfoStateManager.getCurrentState().getStepIndex()) {
        1 -> showUploadSuccessDialog()
        2 -> {
          vb().nextButton.text = getString(R.string.submit)
        }
        else -> null
      }
    }
    viewModel.submitting.observe(this) {
      setLoadingVisible(it)
      vb().nextButton.setRefreshing(it)
      // While submitting, the button spins and ignores clicks, so further taps cannot send another
      // setStep.
      vb().nextButton.isClickable = !it
    }
  }

  /**
   * Builds the three beans with only the first highlighted, then the loop corrects them for the
   * restored step. For example, at step 1 bean 0 becomes finished and highlighted, bean 1
   * highlighted, and bean 2 cleared.
   */
  fun setupSteps() {
    val steps: ArrayList<StepView.StepBean> = arrayListOf()
    steps.add(
      StepView.StepBean(getString(R.string.upload_cnh),
        R.drawable.ic_step_view_indicator).apply {
        isFinish = false
        isHighlight = true
      })
    steps.add(
      StepView.StepBean(getString(R.string.info_review),
        R.drawable.ic_step_view_indicator).apply {
        isFinish = false
        isHighlight = false
      })
    steps.add(
      StepView.StepBean(getString(R.string.extra_info),
        R.drawable.ic_step_view_indicator).apply {
        isFinish = false
        isHighlight = false
      })
    // Must run before the loop, which reads stepBeanList back from the view.
    vb().stepView.setSteps(steps)

    // Highlight the current step, mark earlier steps finished and reset later ones
    for (i in 0 until vb().stepView.stepBeanList.size) {
      val bean = vb().stepView.getStepBean(i)
      when (i) {
        BasicInfoStateManager.getCurrentState().getStepIndex() -> {
          bean?.apply {
            isFinish = false
            isHighlight = true
          }
        }
        else -> {
          if (i < (BasicInfoStateManager.getCurrentState().getStepIndex())) {
            bean?.apply {
              isFinish = true
              isHighlight = true
            }
          } else {
            bean?.apply {
              isFinish = false
              isHighlight = false
            }
          }
        }
      }
    }
  }

  fun setupViews() {
    // Has to come before setupSteps and setCurrentItem, both of which read the current state.
    BasicInfoStateManager.initState(vb().viewPager, vb().stepView)
    setupSteps()

    // Re-entering at the last step shows submit straight away, matching what the loading observer
    // does on arrival.
    if (BasicInfoStateManager.getCurrentState().getStepIndex() == 2) {
      vb().nextButton.setText(getString(R.string.submit))
    }
    vb().nextButton.setOnClickListener {
      // The click does not change pages itself; the page moves only when the view model later
      // emits on `loading`.
      viewModel.setStep(BasicInfoStateManager.getCurrentState().getStepIndex())
    }

    vb().commonTitle.setOnBackClickListener {
      onBackOrNext()
    }
    with(vb().viewPager) {
      adapter = pageAdapter
      // Swiping is off, so pages change only through the state manager and setCurrentItem.
      isUserInputEnabled = false
      // Passing false jumps to the restored page without a scroll animation.
      setCurrentItem(BasicInfoStateManager.getCurrentState().getStepIndex(), false)
    }
  }

  fun showUploadSuccessDialog() {
    // Shows only while the reversed flag is set, and clears the flag once shown, so the dialog
    // appears once per set.
    if (BasicInfoStateManager.isReversed()) {
      FluentDialog(this, R.layout.dialog_cnh_upload_success).apply {
        setViewClickListener(
          R.id.btn_positive,
          View.OnClickListener {
            dismiss()
          })
        setCancelable(false)
        show()
        BasicInfoStateManager.setReversed(false)
      }
    }
  }

  fun showInfoLossDialog() {
    FluentDialog(this, R.layout.dialog_two_action_common_layout).apply {
      setTextResource(R.id.tv_title, R.string.information_lossing)
      setTextResource(R.id.tv_msg, R.string.information_lossing_msg)
      setViewClickListener(
        R.id.btn_positive,
        View.OnClickListener {
          // Opens the progress screen, then finishes this activity so the form is not left on the
          // back stack.
          KycNavigator.navigateToProgress(this@BasicInfoActivity)
          dismiss()
          this@BasicInfoActivity.finish()
        })
      setViewClickListener(
        R.id.btn_negative,
        View.OnClickListener {
          dismiss()
        })
      setCancelable(false)
      show()
    }
  }

  override fun onBackPressed() {
    onBackOrNext()
  }

  /**
   * Both the title back button and system back end here. Step 0 asks for confirmation, and other
   * steps step back and restore the next label, since only the last step shows submit.
   */
  fun onBackOrNext() {
    if (BasicInfoStateManager.getCurrentState().getStepIndex() == 0) {
      showInfoLossDialog()
    } else {
      BasicInfoStateManager.goBack(this)
      vb().nextButton.setText(getString(R.string.next))
    }
  }

  /**
   * basicInfo is read before the views are set up, and observers are attached last, once the
   * button and pager they touch are configured.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleManager.createBegin(this)
    super.onCreate(savedInstanceState)
    initBasicInfo()
    setupViews()
    observeViewModel()
    ActivityLifecycleManager.createEnd(this)
  }

  /**
   * Called by the page fragments, so the next button follows whether the visible page is valid.
   */
  override fun onValidityChanged(isValid: Boolean) {
    vb().nextButton.setEnabled(isValid)
  }

  override fun onStart() {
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

  companion object {

    private const val KEY_BASIC_INFO = "BASIC_INFO"

    /**
     * lateinit, so reading it before any onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basicInfo: BasicInfo

    /**
     * A null info reaches initBasicInfo as a missing extra and becomes an empty BasicInfo.
     */
    fun start(context: Context, info: BasicInfo?) {
      val intent = Intent(context, BasicInfoActivity::class.java).apply {
        putExtra(KEY_BASIC_INFO, info)
      }
      context.startActivity(intent)
    }
  }

}
