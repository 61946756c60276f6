package com.dalveren.spx.base.helper.track;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.TmsTracker;
import com.dalveren.spx.base.utils.StringCheckUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat room events of the chat screen. The stay report is ChatTrackHelper's chat event; entering from
 * navigation is a click event with the same payload as the other entry points.
 */
public final class ChatTrack {

    private ChatTrack() {
    }

    /** Reports the messages exchanged between enterTime and now in the room, with its orders. */
    public static void reportChatStay(long chatRoomId, long buyerId, long enterTime, @Nullable String trackingNo,
                                      @Nullable List<DeliveryOrderBean> orders) {
        ChatTrackHelper.trackChatEvent(chatRoomId, buyerId, enterTime, trackingNo, orders);
    }

    /** The chat was opened from the navigation page. */
    public static void reportEnterFromNavigation(@Nullable List<String> trackingNos) {
        Logger2.debug("ChatTrack", "enterFromNavigation orders=" + trackingNos);
        Map<String, Object> params = new HashMap<>();
        params.put("market", AppEnvironment.getApiPrefix());
        params.put("click_time", NetClient.getServerTime());
        if (!StringCheckUtil.isCollectionEmpty(trackingNos)) {
            params.put("spx_tn", TextUtils.join(",", trackingNos));
        }
        params.put("driver_id", AccountManager.getInstance().getUid2());
        TmsTracker.trackUbtEvent("click", "navigation_page", "navigation_page_click_chat", "click", params);
    }
}
