package com.dalveren.spx.home.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.config.DriverConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.home.bean.performance.DriverRatingResp;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;

/**
 * Helper class for driver rating functionality
 */
public class DriverRatingHelper {

    /**
     * Check if driver rating is enabled from config
     * @return true if driver rating is enabled and should be displayed, false otherwise
     */
    public static boolean isRatingEnabled() {
        // Missing config data reads as disabled rather than failing.
        DriverConfigBean driverConfigBean = ConfigManager.getInstance().getDriverConfigModel().getData();
        return driverConfigBean != null && driverConfigBean.isDriverRatingEnable();
    }

    /**
     * Check if the driver has received any ratings
     * @param ratingInfo Rating response data
     * @return true if driver has received any ratings, false otherwise
     */
    public static boolean hasRatings(DriverRatingResp ratingInfo) {
        // A null response counts as no ratings.
        if (ratingInfo == null) {
            return false;
        }

        // No rating is shown when none has been received
        return ratingInfo.getNumOfRatingReceived() > 0;
    }

    /**
     * Format rating value to one decimal place
     * @param rating Rating value to format
     * @return Formatted rating string with one decimal place (e.g., "4.5")
     */
    @SuppressLint("DefaultLocale")
    public static String formatRating(float rating) {
        // This formats with the default locale, so the decimal separator follows the device, e.g.
        // 4.56f gives "4.6" or "4,6".
        return String.format("%.1f", rating);
    }

    /**
     * Cache driver rating information to local storage
     * @param ratingInfo Rating response data to cache
     */
    public static void cacheDriverRating(DriverRatingResp ratingInfo) {
        // The key must match the one read in getCachedDriverRating.
        CacheAccess.getCache().putString("driver_rating_info", JsonUtils.toJson(ratingInfo));
    }

    /**
     * Get cached driver rating information from local storage
     * @return Cached DriverRatingResp object, or null if no cached data exists
     */
    public static DriverRatingResp getCachedDriverRating() {
        // An absent or empty entry returns null without attempting to parse.
        String value = CacheAccess.getCache().getString("driver_rating_info");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return JsonUtils.fromJson(value, DriverRatingResp.class);
    }

    /**
     * Show rating tip popup bubble
     * @param anchorView View to anchor the popup to
     */
    public static void showRatingTip(View anchorView) {
        Activity activity = ViewUtils.getActivity(anchorView);
        // No bubble is shown when the view has no activity or the activity is finishing, since
        // there is no live window to attach it to.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        GuideBuilder builder = UserGuide.with(activity);
        builder.setLabel("SHOW_RATING_TIP");

        BubbleConfig bubbleConfig = BubbleConfig.newInstance();
        bubbleConfig.setLayoutRes(R.layout.layout_simple_black_bubble, R.id.popup_bubble);
        bubbleConfig.setCancelable(true);
        bubbleConfig.setOutsideTouchable(true);

        // The text comes from the home module's resources, while the layout and ids come from the
        // base module's R. The close icon is hidden, so dismissal relies on the cancelable and
        // outside-touch settings above.
        bubbleConfig.setOnLayoutInflatedListener((view, guideBubble) -> {
            String ratingTip = activity.getResources().getString(com.dalveren.spx.home.R.string.driver_rating_tips);
            TextView tvMsg = view.findViewById(R.id.tv_msg);
            tvMsg.setText(ratingTip);
            view.findViewById(R.id.iv_close).setVisibility(View.GONE);
        });

        bubbleConfig.setAnchor(anchorView, new BubbleOffset(0, 2), 0, 0);

        bubbleConfig.setMargin(0, 0);
        builder.addBubble(bubbleConfig);
        builder.alwaysShow(true);
        builder.show();
    }
}
