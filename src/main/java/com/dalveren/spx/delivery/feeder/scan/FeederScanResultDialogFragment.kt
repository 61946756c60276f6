/*
 * Shows feeder scan results in a bottom sheet that cannot be cancelled and always opens fully
 * expanded. The list and count come from a FeederScanViewModel shared through the host activity's
 * ViewModelStore, so results posted there appear here as they change. Tapping finish posts a
 * TabUpdateEvent on the default EventBus, dismisses the sheet and finishes the host activity.
 */
package com.dalveren.spx.delivery.feeder.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.event.TabUpdateEvent
import com.dalveren.spx.delivery.databinding.DialogFeederScanResultBinding
import org.greenrobot.eventbus.EventBus

class FeederScanResultDialogFragment :  BottomSheetDialogFragment() {
    lateinit var  binding: DialogFeederScanResultBinding
    lateinit var  rvAdapter:ScanResultRvAdapter
    /**
     * The activity, not this fragment, owns this model, so it is the instance shared with the
     * activity's other users of that store; requireActivity means it must not be read before
     * attachment.
     */
    private val  viewModel by createViewModelLazy(
        FeederScanViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    companion object {
        @JvmStatic
        fun newInstance(): DialogFragment {
            return FeederScanResultDialogFragment().apply {
                // With cancel turned off, back presses and outside taps leave the sheet open, so
                // the finish button is the only way out.
                isCancelable = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogFeederScanResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The sheet container belongs to the shown dialog, so it is looked up in onStart; the
        // transparent background lets the inflated layout's own background show.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            sheet.setBackgroundResource(android.R.color.transparent)
            BottomSheetBehavior.from(sheet).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvAdapter = ScanResultRvAdapter()
        binding.scanList.adapter = rvAdapter
        // With no item animator, each new list is drawn without change animations.
        binding.scanList.itemAnimator = null
        binding.scanList.layoutManager = LinearLayoutManager(context)

        binding.finishScan.setOnClickListener {
            try {
                EventBus.getDefault().post(TabUpdateEvent(101, 4))
                // Allowing state loss avoids an exception if state was already saved; any failure
                // here is logged, not rethrown.
                dismissAllowingStateLoss()
                activity?.finish()
            } catch (e: Exception) {
                Logger2.error("FeederScanResultDialogFragment", "onViewCreated: dismiss error", e)
            }
        }

        viewModel.scanResults.observe(viewLifecycleOwner) { results ->
            binding.scanCount.text = results.size.toString()
            binding.countUnit.text = resources.getQuantityText(
                com.dalveren.spx.delivery.R.plurals.feeder_scan_count,
                results.size
            )
            // Submits a copy, so later changes to the observed collection do not alter the list
            // the adapter holds.
            rvAdapter.submitList(results.toList())
        }
    }
}
