/*
 * Supplies ViewPager2 pages, one per tab info entry, each a locker order list fragment built from
 * that entry's page type and divider flag.
 */
package com.dalveren.spx.delivery.locker.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalveren.spx.delivery.locker.data.LockerGroupTabInfo
import com.dalveren.spx.delivery.locker.fragment.LockerOrderListFragment

internal class LockerGroupProcessTabAdapter(
        fragmentActivity: FragmentActivity,
        private val processTabInfoList: List<LockerGroupTabInfo>
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // The position indexes the list directly, so it must stay below getItemCount; the title
        // field is not used here.
        val tabInfo = processTabInfoList[position]
        return LockerOrderListFragment.newInstance(tabInfo.pageType, showDivider = tabInfo.showDivider);
    }

    override fun getItemCount(): Int {
        return processTabInfoList.size
    }
}
