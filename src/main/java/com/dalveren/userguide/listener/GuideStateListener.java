package com.dalveren.userguide.listener;

import com.dalveren.userguide.core.GuideBubble;

/**
 * Told when a guide starts showing and when it is gone, however it was closed.
 */
public interface GuideStateListener {

    void onShow(GuideBubble guideBubble);

    void onDismiss(GuideBubble guideBubble);
}
