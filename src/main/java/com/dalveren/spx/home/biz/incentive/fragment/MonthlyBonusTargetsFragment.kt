/*
 * Shows monthly bonus targets in a list view whose adapter is filled from the activity-scoped
 * MonthlyPreviewViewModel. The adapter starts empty. Each emission of monthlyItemsLiveData
 * replaces its items, so the list always shows the latest value.
 */
package com.dalveren.spx.home.biz.incentive.fragment

import androidx.fragment.app.activityViewModels
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment
import com.dalveren.spx.home.biz.incentive.MonthlyBonusTargetItem
import com.dalveren.spx.home.biz.incentive.MonthlyPreviewViewModel
import com.dalveren.spx.home.biz.incentive.adapters.MonthlyBonusTargetAdapter
import com.dalveren.spx.home.databinding.FragmentMonthlyBonusTargetsBinding

class MonthlyBonusTargetsFragment : BaseViewBindingFragment<FragmentMonthlyBonusTargetsBinding>() {
    private val viewModel
        get() = viewModelLazy
    private val viewModelLazy: MonthlyPreviewViewModel by activityViewModels()
    private lateinit var mAdapter: MonthlyBonusTargetAdapter

    override fun initView() {
        super.initView()
        mAdapter =
            MonthlyBonusTargetAdapter(binding.bonusTargetList.context, emptyList())
        binding.bonusTargetList.adapter = mAdapter
        // Removes the separator lines between rows.
        binding.bonusTargetList.divider = null
        viewModel.monthlyItemsLiveData.observe(
            this
        ) { list -> updateTargets(list) }
    }

    private fun updateTargets(list: List<MonthlyBonusTargetItem?>?) {
        // The list and its entries may be null, and setItems receives them as they are.
        mAdapter.setItems(list)
    }

    companion object {

        @JvmStatic
        fun newInstance(): MonthlyBonusTargetsFragment =
            MonthlyBonusTargetsFragment()
    }
}
