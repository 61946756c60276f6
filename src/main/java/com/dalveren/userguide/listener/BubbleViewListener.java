package com.dalveren.userguide.listener;

import android.view.View;

import com.dalveren.userguide.core.GuideBubble;

/**
 * Told when a bubble's view has been inflated, before it is shown, so its texts can be filled in.
 */
public interface BubbleViewListener {

    void onViewCreated(View view, GuideBubble guideBubble);
}
