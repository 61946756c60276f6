/*
 * Shows a dismissible black text bubble anchored to a given view, using the UserGuide library. The
 * single method finds the view's host Activity and builds one bubble config. That config's
 * view-created callback fills in the message and hides the close icon. The method then adds the
 * bubble to the guide builder and shows it.
 */
package com.dalveren.spx.base.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalveren.android.picturepicker.utils.ActivityUtils;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;

public class BubbleTipUtils {
    public static void showBubble(View anchorView, String msg) {
        Activity activity = ActivityUtils.getActivity(anchorView);
        // No bubble is shown when the view has no host Activity or that Activity is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        GuideBuilder guideBuilder = UserGuide.with(activity);
        guideBuilder.setLabel("SHOW_FOOTER_UPLOAD_PHOTO");
        BubbleConfig bubbleConfig = BubbleConfig.create();
        bubbleConfig.setLayout(LayoutIds.layout_simple_black_bubble, ViewIds.popup_bubble);
        bubbleConfig.setCancelOnTouchOutside(true);
        bubbleConfig.setCancelOnClick(true);
        // The callback runs once the bubble layout is inflated, and writes the captured msg into
        // it.
        bubbleConfig.setOnBubbleViewCreatedListener((view, guideBubble) -> {
            TextView tvMsg = view.findViewById(ViewIds.tv_msg);
            tvMsg.setText(msg);
            View ivClose = view.findViewById(ViewIds.iv_close);
            ivClose.setVisibility(View.GONE);
        });
        bubbleConfig.setAnchor(anchorView, new BubbleOffset(0, 1),
                0, 10);
        guideBuilder.addBubble(bubbleConfig);
        // Touching outside, clicking the bubble, or cancelling the guide all dismiss it.
        guideBuilder.setCancelable(true);
        guideBuilder.show();
    }
}
