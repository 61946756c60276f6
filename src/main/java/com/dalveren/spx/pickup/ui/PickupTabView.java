/*
 * Declares the callbacks a pickup tab screen implements: event delivery, setting up tabs over a
 * CustomViewPager with a SlidingTabLayout, loading and hidden-content states, page reset and tab
 * selection.
 */
package com.dalveren.spx.pickup.ui;

import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public interface PickupTabView {

    void onEvent(BaseEvent event);

    void setupTabs(CustomViewPager viewPager, SlidingTabLayout customTab, int currentPage);

    void setLoading(boolean loading);

    void hideContent();

    void bindViewPager(CustomViewPager vpKeeper);

    void onPageReset();

    void onTabSelected(int tabIndex);

}
