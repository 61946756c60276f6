/*
 * Sends chat analytics. The four click trackers each emit one UBT click event carrying the market,
 * the server click time, the driver id and the comma-joined tracking numbers; they differ only in
 * page and event names. trackChatEvent checks the ids, then on an RxJava io thread counts the
 * room's messages in ChatBadgeStore between the room's last tracked time (or defaultStartTime) and
 * the call time. When there are any, it hands the results to reportChatEvent, which emits two UBT
 * events and, if tracking numbers exist, uploads a ChatReportParams with up to two retries.
 * lastTrackTimeMap and defaultStartTime are static state shared by all calls; without a positive
 * defaultStartTime, a room's first window starts at 0.
 */
package com.dalveren.spx.base.helper.track;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.IntRange;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.chat.badge.ChatBadgeStore;
import com.dalveren.sc.chat.message.ChatMessage;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.chat.ChatReportParams;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.tracker.TmsTracker;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Chat track helper
 */
public class ChatTrackHelper {
    /**
     * Redirect hook read by the PatchProxy.proxy guards at the top of the methods and lambdas
     * here; when a registered redirect reports isSupported, the body below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 60,000 ms. doOnError in reportChatEvent sleeps this long after each failed upload attempt,
     * so with retry(2) a request that keeps failing holds its thread about three minutes before
     * the error is logged.
     */
    public static final long RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Fallback start of the query window for rooms with no positive entry in lastTrackTimeMap; it
     * stays 0 until setDefaultStartTime receives a positive value.
     */
    public static long defaultStartTime = 0;
    /**
     * Maps each chat room to the server time that ended the last window trackChatEvent queried, so
     * the next call counts only later messages; nothing in this class removes entries.
     */
    public static Map<Long/*roomId*/, Long/*lastTrackTime*/> lastTrackTimeMap = new ConcurrentHashMap<>();

    /**
     * Track click chat button event of the todo tab
     *
     * @param trackingNos List<String>
     */
    public static void trackClickTodoTabChat(List<String> trackingNos) {
        if (PatchProxy.proxy(new Object[]{trackingNos}, null, changeQuickRedirect, true, 11537, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.debug("ChatTrackHelper", "clickTodoTabChat orders=" + trackingNos);
        // Shared payload for the click events: spx_tn is left out when StringCheckUtil reports the
        // list empty, otherwise the numbers are joined with commas, e.g. ["A1","B2"] becomes
        // "A1,B2".
        Map<String, Object> params = new HashMap<>();
        params.put("market", AppEnvironment.getApiPrefix());
        params.put("click_time", NetClient.getServerTime());
        if (!StringCheckUtil.isCollectionEmpty(trackingNos)) {
            params.put("spx_tn", TextUtils.join(",", trackingNos));
        }
        params.put("driver_id", AccountManager.getInstance().getUid2());
        // Logged under task_page; the other three click methods build the same map and differ only
        // in the page and event names passed at this step.
        TmsTracker.trackUbtEvent("click", "task_page", "task_page_click_chat", "click", params);
    }

    /**
     * Track click chat button event of detail page
     *
     * @param trackingNos
     */
    public static void trackClickDetailPageChat(List<String> trackingNos) {
        if (PatchProxy.proxy(new Object[]{trackingNos}, null, changeQuickRedirect, true, 11538, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.debug("ChatTrackHelper", "clickDetailPageChat orders=" + trackingNos);
        Map<String, Object> params = new HashMap<>();
        params.put("market", AppEnvironment.getApiPrefix());
        params.put("click_time", NetClient.getServerTime());
        if (!StringCheckUtil.isCollectionEmpty(trackingNos)) {
            params.put("spx_tn", TextUtils.join(",", trackingNos));
        }
        params.put("driver_id", AccountManager.getInstance().getUid2());
        TmsTracker.trackUbtEvent("click", "odp_page", "odp_page_click_chat", "click", params);
    }

    /**
     * Track click chat button event of push notification
     *
     * @param trackingNos
     */
    public static void trackClickPushNotiChat(List<String> trackingNos) {
        if (PatchProxy.proxy(new Object[]{trackingNos}, null, changeQuickRedirect, true, 11539, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.debug("ChatTrackHelper", "clickPushNotiChat orders=" + trackingNos);
        Map<String, Object> params = new HashMap<>();
        params.put("market", AppEnvironment.getApiPrefix());
        params.put("click_time", NetClient.getServerTime());
        if (!StringCheckUtil.isCollectionEmpty(trackingNos)) {
            params.put("spx_tn", TextUtils.join(",", trackingNos));
        }
        params.put("driver_id", AccountManager.getInstance().getUid2());
        // Same payload, logged under chat_push_noti.
        TmsTracker.trackUbtEvent("click", "chat_push_noti", "push_noti_click_chat", "click", params);
    }

    /**
     * Track click chat button event of chat list
     *
     * @param trackingNos
     */
    public static void trackClickChatListChat(List<String> trackingNos) {
        if (PatchProxy.proxy(new Object[]{trackingNos}, null, changeQuickRedirect, true, 11540, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.debug("ChatTrackHelper", "clickChatListChat orders=" + trackingNos);
        Map<String, Object> params = new HashMap<>();
        params.put("market", AppEnvironment.getApiPrefix());
        params.put("click_time", NetClient.getServerTime());
        if (!StringCheckUtil.isCollectionEmpty(trackingNos)) {
            params.put("spx_tn", TextUtils.join(",", trackingNos));
        }
        params.put("driver_id", AccountManager.getInstance().getUid2());
        // Same payload, logged under driver_app_chat_list.
        TmsTracker.trackUbtEvent("click", "driver_app_chat_list", "chat_list_click_chat", "click", params);
    }

    public static void setDefaultStartTime(long startTime) {
        // The first positive value wins: calls with 5000 then 8000 leave 5000, while a call with 0
        // leaves the field open for a later value.
        if (defaultStartTime <= 0) {
            defaultStartTime = startTime;
        }
    }

    /**
     * Track chat event
     *
     * @param chatRoomId
     * @param buyerId
     * @param enterChatTime
     * @param trackingNo
     * @param batchList
     */
    public static void trackChatEvent(final long chatRoomId, long buyerId, long enterChatTime, String trackingNo, List<DeliveryOrderBean> batchList) {
        if (PatchProxy.proxy(new Object[]{chatRoomId, buyerId, enterChatTime, trackingNo, batchList}, null, changeQuickRedirect, true, 11541, new Class[]{long.class, long.class, long.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Window end and driver id are read on the caller's thread, so the window closes at the
        // moment of the call, not when the background task runs.
        long roomTime = NetClient.getServerTime();
        long driverId = AccountManager.getInstance().getUid2();
        // Any non-positive id drops the event before anything is scheduled or the room's window
        // moves.
        if (chatRoomId <= 0 || driverId <= 0 || buyerId <= 0) {
            Logger2.warn("ChatTrackHelper", "trackChatEvent return for invalid params chatRoomId=" + chatRoomId + ", driverId=" + driverId + ", buyerId=" + buyerId);
            return;
        }

        // Work runs on RxJava's io scheduler; the caller returns at once and gets no result or
        // error.
        Schedulers.io().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[]{chatRoomId, roomTime, batchList, trackingNo, buyerId, driverId, enterChatTime}, null, changeQuickRedirect, true, 11546, new Class[]{long.class, long.class, List.class, String.class, long.class, long.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                long fromTime;
                // Reading and advancing the room's entry under one lock keeps two concurrent calls
                // for the same room from reading the same start; ConcurrentHashMap alone does not
                // make this get-then-put atomic.
                synchronized (lastTrackTimeMap) {
                    Long lastTrackTime = lastTrackTimeMap.get(chatRoomId);
                    // A missing or non-positive entry falls back to defaultStartTime. For example,
                    // no entry with defaultStartTime 5000 gives fromTime 5000, and an entry of
                    // 9000 gives 9000.
                    fromTime = (lastTrackTime != null ? lastTrackTime : 0) <= 0 ? defaultStartTime : lastTrackTime;

                    // The window advances before the query. Even if the query throws or finds nothing,
                    // the next call starts from roomTime. It never moves backward.
                    if (lastTrackTime == null || roomTime > lastTrackTime) {
                        lastTrackTimeMap.put(chatRoomId, roomTime);
                    }
                }
                List<String> trackingNos = new ArrayList<>();
                // Shipment ids from batchList take precedence; trackingNo is used only when
                // batchList is empty, and the list stays empty when both are absent.
                if (!StringCheckUtil.isCollectionEmpty(batchList)) {
                    for (DeliveryOrderBean deliveryOrderBean : batchList) {
                        trackingNos.add(deliveryOrderBean.getShipmentId());
                    }
                } else if (!TextUtils.isEmpty(trackingNo)) {
                    trackingNos.add(trackingNo);
                }
                // Messages for this room between fromTime and roomTime; how the two bounds are
                // treated is decided by ChatBadgeStore.
                List<ChatMessage> chatBeanList = ChatBadgeStore.INSTANCE.queryChatsInRange(chatRoomId, fromTime, roomTime);
                Logger2.info("ChatTrackHelper", "trackChatEvent with buyer " + buyerId +
                        " between " + fromTime + " and " + roomTime + ", msg size=" + chatBeanList.size() + ",\n orderIdList=" + trackingNos);
                // A window with no messages reports nothing, but the window has still moved on to
                // roomTime.
                if (!chatBeanList.isEmpty()) {
                    // Quantity is the message count in the window. Stay time passed on is roomTime
                    // minus enterChatTime, e.g. 1,060,000 - 1,000,000 = 60,000 in server-time
                    // units; it turns negative if enterChatTime is later than the call.
                    int chatQuantity = chatBeanList.size();
                    // The initiator comes from the sender of the last element of the returned
                    // list: buyer when it equals buyerId, driver otherwise.
                    boolean buyerInit = chatBeanList.get(chatQuantity - 1).getSenderId() == buyerId;
                    // report chat tracking
                    reportChatEvent(chatRoomId, driverId, buyerId, roomTime - enterChatTime, buyerInit, chatQuantity, trackingNos);
                }
            } catch (Throwable t) {
                // Any Throwable, including one from the store query, is logged and dropped here,
                // so it does not reach the scheduler; by this point the window has already
                // advanced.
                Logger2.warn("ChatTrackHelper", "trackChatEvent error: " + t);
            }
        });
    }

    /**
     * Report chat track info to server
     *
     * @param chatRoomId         chat room id
     * @param driverId           driver uid2
     * @param buyerId            buyer id
     * @param driverStayTime     driverLeaveTime - driverEnterTime
     * @param initiateByBuyer true-buyer initiate chat, false-driver
     * @param quantity           chatEventList.size
     * @param trackingNos        order tracking number list
     */
    public static void reportChatEvent(@IntRange(from = 1) long chatRoomId, @IntRange(from = 1) long driverId, @IntRange(from = 1) long buyerId,
                                       long driverStayTime, boolean initiateByBuyer,
                                       @IntRange(from = 1) int quantity, List<String> trackingNos) {
        if (PatchProxy.proxy(new Object[]{chatRoomId, driverId, buyerId, driverStayTime, initiateByBuyer, quantity, trackingNos}, null, changeQuickRedirect, true, 11542, new Class[]{long.class, long.class, long.class, long.class, boolean.class, int.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        // The ids go into the payload as given; the @IntRange annotations are lint hints and are
        // not checked at runtime.
        Map<String, Object> params = new HashMap<>();
        params.put("market", AppEnvironment.getApiPrefix());
        params.put("chat_room_id", chatRoomId);
        params.put("driver_id", driverId);
        params.put("buyer_id", buyerId);
        params.put("driver_stay_time", driverStayTime);
        // The boolean is sent as the string buyer or driver.
        params.put("initiate_chat", initiateByBuyer ? "buyer" : "driver");
        params.put("chat_record_quantity", quantity);
        if (!StringCheckUtil.isCollectionEmpty(trackingNos)) {
            params.put("spx_tn", TextUtils.join(",", trackingNos));
        }
        // ubt report
        TmsTracker.trackUbtEvent("impression", "chat_room", null, null, params);
        // A second click event records only who initiated the chat, with no parameters.
        TmsTracker.trackUbtEvent("click", "chat_room", "contact_from", initiateByBuyer ? "buyer_initiate_chat" : "driver_initiate_chat", null);
        // backend report
        if (!StringCheckUtil.isCollectionEmpty(trackingNos)) {
            // Report time is the server time divided by 1000 with integer truncation, e.g. 123,456
            // becomes 123.
            ChatReportParams reportParams = new ChatReportParams(driverId, buyerId, chatRoomId, trackingNos, quantity, NetClient.getServerTime() / 1000);

            // retry(2) resubscribes to reportChat up to twice, so at most three requests are made;
            // the first success ends the chain.
            ServiceProvider.getInstance().getUploadService().reportChat(reportParams)
                .doOnError(throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 11545, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Blocks whichever thread delivers the error, before retry resubscribes; it
                    // also runs after the final failure, which delays the error handler below.
                    SystemClock.sleep(RETRY_DELAY_MILLIS);
                })
                .retry(2)
                .subscribe(res -> {
                    if (PatchProxy.proxy(new Object[]{res}, null, changeQuickRedirect, true, 11544, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    Logger2.info("chatReport success, result=" + res);
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 11543, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Reached only after the third failed attempt and its sleep; the error is
                    // logged and goes no further.
                    Logger2.warn("chatReport error: " + throwable);
                });
        }
    }

}
