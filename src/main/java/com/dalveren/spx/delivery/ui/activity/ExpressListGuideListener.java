package com.dalveren.spx.delivery.ui.activity;

import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.listener.GuideStateListener;

/**
 * Reacts to the end of the express list guide bubble.
 */
public class ExpressListGuideListener implements GuideStateListener {

    public final ExpressListActivity activity;

    public ExpressListGuideListener(ExpressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(GuideBubble guideBubble) {
        activity.isRecommendActive = false;
        if (activity.todoFragment == null)
            return;
        activity.todoFragment.showGroupingGuide();
    }

    @Override
    public void onShow(GuideBubble guideBubble) {

    }
}
