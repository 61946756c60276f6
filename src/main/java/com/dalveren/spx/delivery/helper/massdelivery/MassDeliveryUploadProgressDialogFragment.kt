/*
 * Shows an upload progress dialog with a progress bar and a "current/total" label that touching
 * outside the dialog cannot cancel. newInstance stores the total in the arguments. onViewCreated
 * reads that total and then sizes the bar. Callers then call incrementProgress once per finished
 * item, which raises the counter from 0 and redraws the bar and label through updateProgress.
 */
package com.dalveren.spx.delivery.helper.massdelivery

import android.os.Bundle
import android.view.View
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.base.databinding.DialogMassDeliveryUploadProgressBinding
import com.dalveren.spx.base.ui.fragment.BaseDialogFragment

class MassDeliveryUploadProgressDialogFragment :
    BaseDialogFragment<DialogMassDeliveryUploadProgressBinding>() {

    companion object {
        fun newInstance(totalCount: Int): MassDeliveryUploadProgressDialogFragment {
            val fragment = MassDeliveryUploadProgressDialogFragment()
            val bundle = Bundle().apply {
                // This key must match the one read in loadTotalCountArgument.
                putInt("total_count", totalCount)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var totalCount: Int = 0
    private var currentProgress: Int = 0

    fun getCurrentProgress(): Int {
        return currentProgress
    }

    fun getTotalCount(): Int {
        return totalCount
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The total must be loaded first, or initProgressView sets the bar's max to 0.
        loadTotalCountArgument()
        initProgressView()
    }

    fun initProgressView() {
        getViewBinding().progressIndicator.run {
            max = totalCount
            progress = currentProgress
        }
        updateProgress(currentProgress)
    }

    fun incrementProgress() {
        // There is no check against totalCount, so with a total of 5 a sixth call shows "6/5".
        currentProgress += 1
        updateProgress(currentProgress)
    }

    fun loadTotalCountArgument() {
        arguments?.let {
            // If the arguments or the key are missing, totalCount stays 0.
            totalCount = it.getInt("total_count", 0)
        }
    }

    fun updateProgress(currentProgress: Int) {
        // For example, 3 of 10 gives "3/10".
        val totalProgress = "$currentProgress/$totalCount"
        Logger.info("MassDeliveryUploadProgress", "updateCurrentProgress. totalProgress:$totalProgress")
        getViewBinding().tvUploadProgress.text = totalProgress
        getViewBinding().progressIndicator.run {
            progress = currentProgress
        }
    }
}
