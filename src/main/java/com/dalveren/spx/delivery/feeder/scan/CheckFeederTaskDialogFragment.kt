/*
 * Shows a non-cancelable, fully expanded bottom sheet with a feeder task's details and lets the
 * user accept that task through the activity-scoped FeederScanViewModel. Callers open it with
 * show(), which stores the task before committing so populateViews can fill the fields in
 * onViewCreated. Tapping the receive button sends the displayed task id to acceptTask and locks
 * the button. Each acceptTaskResult unlocks it, and the sheet closes only on a strict success
 * whose item text matches the displayed id. Closing by the icon dismisses the sheet and posts true
 * to loadingState.
 */
package com.dalveren.spx.delivery.feeder.scan

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.delivery.databinding.DialogCheckFeederTaskBinding
import com.dalveren.spx.delivery.feeder.api.CheckTaskResp
import com.dalveren.spx.delivery.feeder.api.TakeTimeItem

class CheckFeederTaskDialogFragment : BottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): CheckFeederTaskDialogFragment {
            return CheckFeederTaskDialogFragment().apply {
                // With this off, back presses and outside touches do not close the sheet, so only
                // the close icon or a matching accept result dismisses it.
                isCancelable = false
            }
        }
    }

    /**
     * Scoped to the host activity, so acceptTask results and loadingState are shared with the
     * screen that opened this sheet.
     */
    private val viewModel: FeederScanViewModel by activityViewModels()

    private lateinit var binding: DialogCheckFeederTaskBinding

    /**
     * Null until show() sets it; while null, populateViews leaves the layout's default texts.
     */
    private var info: CheckTaskResp? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCheckFeederTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // show the sheet expanded on a transparent background
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            it.setBackgroundResource(android.R.color.transparent)
            BottomSheetBehavior.from(it).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            closeIcon.setOnClickListener(::onCloseClick)
            tvReceive.setOnClickListener(::onRefreshClick)
        }

        viewModel.acceptTaskResult.observe(this.viewLifecycleOwner, ::onVerifyResult)

        populateViews()
    }

    private fun onRefreshClick(view: View) {
        binding.tvReceive.setRefreshing(true)
        // Disabling blocks repeated acceptTask calls until onVerifyResult re-enables the button.
        binding.tvReceive.isEnabled = false
        viewModel.acceptTask(binding.tvTaskId.text.toString())
    }

    private fun onVerifyResult(result: Pair<Result<out TakeTimeItem>?, *>?) {
        // The button is restored on every emission, including failures and null results.
        binding.tvReceive.setRefreshing(false)
        binding.tvReceive.isEnabled = true
        if (result?.first?.isStrictSuccess != true) {
            return
        }
        // If the displayed id is "T1", a result with text "T1" dismisses the sheet, while a
        // successful result for another task leaves it open.
        if (result.first?.data?.text == binding.tvTaskId.text.toString()) {
            dismissAllowingStateLoss()
        }
    }

    private fun onCloseClick(view: View) {
        try {
            // The state-loss variant avoids the exception that a normal dismiss throws after the
            // host has saved its state.
            dismissAllowingStateLoss()
            viewModel.loadingState.postValue(true)
        } catch (ex: Exception) {
            Logger2.error("CheckFeederTaskDialogFragment", "onViewCreated: ", ex)
        }
    }

    private fun populateViews() {
        this.info?.let {
            binding.tvTaskId.text = it.taskId
            binding.tvDistrict.text = it.district
            binding.tvShift.text = it.shift
            binding.tvOrderNumber.text = it.orderNumber.toString()
            binding.tvDriver.text = it.driverLabel
            binding.tvOperator.text = it.operator
        }
    }

    fun show(info: CheckTaskResp, manager: FragmentManager, tag: String) {
        // The task is stored first because showNow commits at once, and the view callbacks that
        // read it run during that commit.
        this.info = info
        showNow(manager, tag)
    }
}
