/*
 * Supplies ViewPager2 pages from a mutable tab list, one daily-details or monthly-bonus fragment
 * per tab. Tabs can be removed by title resource and put back later; ids come from each TabInfo's
 * hashCode so the pager can match fragments after such changes.
 */
package com.dalveren.spx.home.biz.incentive.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalveren.spx.home.biz.incentive.TabInfo
import com.dalveren.spx.home.biz.incentive.fragment.DailyDetailsFragment
import com.dalveren.spx.home.biz.incentive.fragment.MonthlyBonusTargetsFragment

class IncentiveViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val tabInfos: MutableList<TabInfo>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Removed tabs keyed by title resource, kept so retoreTab can add them back.
     */
    private val hiddenTabs: HashMap<Int, TabInfo> = HashMap()

    override fun createFragment(position: Int): Fragment {
        val tabItem = tabInfos[position]
        // Tab type 0 shows the daily details, any other the monthly bonus targets
        return if (tabItem.tabType == 0) {
            DailyDetailsFragment.newInstance()
        } else {
            MonthlyBonusTargetsFragment.newInstance()
        }
    }

    override fun getItemCount(): Int {
        return tabInfos.size
    }

    /**
     * containsItem must use the same hashCode-based id, or the pager would discard fragments of
     * tabs still present.
     */
    override fun getItemId(position: Int): Long {
        return tabInfos[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return tabInfos.any { it.hashCode().toLong() == itemId }
    }

    /**
     * Does nothing unless the title was removed; a restored tab goes to the end, not its old
     * position.
     */
    fun retoreTab(titleRes: Int) {
        val hiddenItem = hiddenTabs[titleRes]
        if (hiddenItem != null) {
            hiddenTabs.remove(titleRes)
            tabInfos.add(hiddenItem)
            notifyItemInserted(tabInfos.size - 1)
        }
    }

    fun remove(titleRes: Int) {
        // Only the first tab with this title is removed; -1 means no match, which the range check
        // turns into a no-op.
        var removePos = -1
        for (i in 0 until tabInfos.size) {
            val tabInfo = tabInfos[i]
            if (tabInfo.tabTitleRes == titleRes) {
                removePos = i
                break
            }
        }
        if (removePos in tabInfos.indices) {
            val item = tabInfos.removeAt(removePos)
            hiddenTabs[titleRes] = item
            notifyItemRemoved(removePos)
        }
    }
}
