/*
 * Static helpers that each send one "click" event through TmsTracker.trackUbtEvent. Each passes up
 * to three fixed string arguments, some of them null, then an ext map of the given values or null.
 * Most helpers send one fixed set of strings. trackTodoNavigate and trackTodoOrderCard share the
 * event string and differ only in the next argument.
 */
package com.dalveren.spx.base.helper;

import com.dalveren.spx.base.tracker.TmsTracker;

import java.util.HashMap;
import java.util.Map;

public class TrackerEvents {
    public static void trackDisplayInMap(long driverId, long todo_number, long clickTime) {
        Map<String, Object> ext = new HashMap<>(3);
        ext.put("driver_id", driverId);
        ext.put("station_id", todo_number);
        ext.put("click_time", clickTime);
        TmsTracker.trackUbtEvent("click",
                "delivery",
                "to_do_list",
                "display_in_map_button",
                ext);
    }

    public static void trackTodoNavigate(long clickTime) {
        Map<String, Object> ext = new HashMap<>(1);
        // Here the click time is sent as a string, while trackDisplayInMap sends it as a long.
        ext.put("click_time", String.valueOf(clickTime));
        TmsTracker.trackUbtEvent("click",
                "lm_driver_todo_list_navigate",
                "navigate_button",
                null,
                ext);
    }

    public static void trackMassDeliveryClick(long driverId, long todo_number) {
        Map<String, Object> ext = new HashMap<>(3);
        ext.put("driver_id", driverId);
        ext.put("click_time", todo_number);
        TmsTracker.trackUbtEvent("click",
                "lm_driver_mass_delivery",
                "button",
                null,
                ext);
    }

    public static void trackMassDeliveryDelivered(long driverId, long todo_number) {
        Map<String, Object> ext = new HashMap<>(3);
        ext.put("driver_id", driverId);
        ext.put("click_time", todo_number);
        TmsTracker.trackUbtEvent("click",
                "lm_driver_mass_delivery_delivered",
                null,
                null,
                ext);
    }

    public static void trackMassDeliveryConfirm(long driverId, long todo_number) {
        Map<String, Object> ext = new HashMap<>(3);
        ext.put("driver_id", driverId);
        ext.put("click_time", todo_number);
        TmsTracker.trackUbtEvent("click",
                "lm_driver_mass_delivery_confirm",
                null,
                null,
                ext);
    }

    public static void trackMassDeliveryHandover(int orderNum) {
        Map<String, Object> ext = new HashMap<>(1);
        // The order count is the only ext value; the three strings that follow are fixed.
        ext.put("order_count", orderNum);
        TmsTracker.trackUbtEvent("click",
                "lm_driver_mass_delivery_handover_result",
                "delivered_button_and_total_orders_in_the_bottom_of_page",
                "sum_of_total_order_delivered_by_mass_delivery",
                ext);
    }

    /**
     * No ext map is built, so null is passed in its place.
     */
    public static void trackOrderDetailClick() {
        TmsTracker.trackUbtEvent("click",
                "delivery_lm_order_detail",
                null,
                null,
                null);
    }

    public static void trackBannerClick(long driverId, long todo_number, long itemId, String page) {
        Map<String, Object> ext = new HashMap<>(3);
        ext.put("driver_id", driverId);
        // As in trackTodoNavigate, the value under click_time is converted to a string.
        ext.put("click_time", String.valueOf(todo_number));
        ext.put("banner_id", itemId);
        // The page value is added as given, so a null page is stored as a null value under
        // click_tab.
        ext.put("click_tab", page);

        TmsTracker.trackUbtEvent("click",
                "to_do_list_banner_notification_v2",
                "to_do_list",
                "bannner_display",
                ext);
    }

    public static void trackPickupMapDisplay() {
        TmsTracker.trackUbtEvent("click",
                "pickup_display_in_map",
                null,
                null,
                null);
    }

    public static void trackStopMapNavigate() {
        TmsTracker.trackUbtEvent("click",
                "lm_driver_todo_list_display_in_map_navigate",
                "stop_card",
                null,
                null);
    }

    public static void trackTodoOrderCard() {
        // Same event string as trackTodoNavigate; only the second argument, order_card instead of
        // navigate_button, tells the two events apart.
        TmsTracker.trackUbtEvent("click",
                "lm_driver_todo_list_navigate",
                "order_card",
                null,
                null);
    }

    public static void trackPickupTaskDetail() {
        // Sends only the event string, with null for the other three arguments and no ext map.
        TmsTracker.trackUbtEvent("click",
                "pickup_task_info_detail",
                null,
                null,
                null);
    }
}
