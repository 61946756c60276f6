/*
 * Hosts two tabs of HandoverListFragment, one for orders to hand over and one for orders already
 * handed over, inside a view pager linked to a tab layout. Counts from an activity-scoped view
 * model are drawn onto the tab titles each time they change. Each time the fragment becomes
 * visible, it may show a one-time introduction dialog and then asks both child lists to refresh.
 */
package com.dalveren.spx.delivery.feeder.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import com.dalveren.sc.common.cache.KeyValueCache
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment
import com.dalveren.spx.delivery.R
import com.dalveren.spx.delivery.databinding.FragmentFeederTabBinding
import com.dalveren.spx.ui.widget.dialog.FluentDialog

class FeederTabFragment : BaseViewBindingFragment<FragmentFeederTabBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = FeederTabFragment()
    }

    private val viewModel: FeederTabListViewModel by activityViewModels()
    /**
     * The titles are read when the fragment is constructed, and their order must match
     * fragmentList and the pager count.
     */
    private val tabTitles = arrayOf(
        AppContextHolder.getString(R.string.feeder_tab_to_handover),
        AppContextHolder.getString(R.string.feeder_tab_handed_over)
    )

    /**
     * Built once and reused, so the pager and onVisible both work with the same two child
     * instances; the true and false arguments match the first and second tabs.
     */
    private val fragmentList by lazy {
        listOf(HandoverListFragment.newInstance(true), HandoverListFragment.newInstance(false))
    }

    override fun onVisible() {
        super.onVisible()
        showIntroDialogIfNeeded()
        // 刷新各个子列表
        fragmentList.forEach {
            (it as? HandoverListFragment)?.refreshList()
        }
    }

    /**
     * The flag is set only from the confirm click, so closing the dialog any other way leaves it
     * false and the dialog appears again on the next onVisible.
     */
    private fun showIntroDialogIfNeeded() {
        val cache = KeyValueCache.getInstance(requireContext())
        if (!cache.getBoolean("is_intro_dialog_showed")) {
            FluentDialog(requireContext(), R.layout.dialog_feeder_introduction)
                .setClickListener(R.id.tv_confirm) {
                    KeyValueCache.getInstance(requireContext()).putBoolean("is_intro_dialog_showed", true)
                }
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentPagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            // Fixed at 2 to match both fragmentList and tabTitles; changing the tab set means
            // changing all three together.
            override fun getCount() = 2

            override fun getItem(position: Int) = fragmentList[position]
        }
        createBinding().viewPager.run {
            // With only two pages, a limit of 1 keeps both child fragments alive while the user
            // swipes between them.
            offscreenPageLimit = 1
            adapter = fragmentPagerAdapter
        }
        createBinding().tabLayout.run {
            setViewPager(createBinding().viewPager, tabTitles)
            setCurrentTab(0, true)
        }
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // is added again when the view is recreated.
        viewModel.countsLiveData.observe(viewLifecycleOwner) {
            createBinding().tabLayout.setTabCounts(tabTitles, it)
        }
    }
}
