/*
 * Backend stand-in, pickup module (spx.pickup): the pickup tasks of a driver, the shops and drop-off points whose
 * parcels the driver collects. Data from stubs/backend/pickup.json. A task's status, as the app reads it (the task
 * detail's buttons, PickupTaskHelper.mapStatus, the statuses the detail sends): 0 pending, 2 accepted, 8 arrived,
 * 3 picking up, 7 picked up (to hand over), 10 handed over, 6 disabled, 12 rejected, 15 on hold. The home's tabs search
 * by type: 8 is the to-do list (pending, accepted, arrived and picking up), 2 to hand over (picked up), 12 and 13 this
 * country's to-hand-over tabs (picked up today and before, by "done_time"), the ended tab's 4 handed over, 6 no order
 * (13), 7 disabled; another type lists the tasks of that status (no tab of the app asks for rejected, 12, or on hold, 15). The overview counts the
 * driver's tasks per tab type the same way; quick pickup tasks are counted by status from "quick_tasks". The pickup
 * client settings and the own-fleet drivers come from the same file.
 * A task's parcels are the "orders" with its pickup_task_id: status 2 is still to pick up, 7 picked up. A task's shop
 * list is its one seller, and its customer list the shops of its parcels still to pick up (or picked up); a scan (the
 * mixed order scan of the normal pickup) marks each parcel of the driver's tasks that is still to pick up as picked up
 * and moves its task to picking up (3), to be signed once none is left; a parcel that is not in the driver's tasks, or
 * already picked up, fails.
 * Quick pickup: "quick_tasks" are the driver's visits to a shop or drop-off point, "quick_orders" the parcels waiting
 * there (status 2 to pick up, 7 picked up). A quick task is 0 waiting, 9 picking up (both in the picking-up tab, 0),
 * 2 signed (to hand over), 4 handed over; the task list's tabs search by status (no type: all); a batch update
 * picks up the scanned parcels of the task (any of the driver's quick tasks when none is named), a parcel that is not
 * waiting there fails; signing closes the task (2); the to-hand-over tab's hand over (action 10) hands the chosen signed
 * tasks over (4). The quick history lists the parcels picked up between two times.
 * The task detail's actions (batch update) give the task the status sent: accepting a pending task (2), arriving at
 * an accepted one (8), rejecting a pending one (12), disabling an open one (6); a task of another driver, or one not
 * in that state, is refused. The
 * ended tab lists the tasks of one ended status, and these lists a driver's received transfers (HandoverHandler.receivedRows),
 * one row each; the trip overview groups the to-do tasks by trip. A pickup push
 * ("notifications") names the tasks it told the driver of; its detail lists them as they stand. A service point's
 * transport order (an order's "sp_to_number") lists its waiting parcels, and a scan of its number takes them all.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PickupHandler implements Backend.Handler {

    static final int TASK_NOT_FOUND = 150001002;
    static final int TASK_STATUS_INVALID = 150001003;
    static final int NOTIFICATION_NOT_FOUND = 150001004;
    static final int SP_TO_NOT_FOUND = 150001005;
    static final int PENDING = 2;
    static final int PICKED = 7;
    /** A pickup task's statuses, as the app's task detail reads and sends them. */
    static final int TASK_PENDING = 0;
    static final int TASK_ACCEPTED = 2;
    static final int TASK_PICKING_UP = 3;
    static final int TASK_DISABLED = 6;
    static final int TASK_PICKED_UP = 7;
    static final int TASK_ARRIVED = 8;
    static final int TASK_HANDED_OVER = 10;
    static final int TASK_REJECTED = 12;
    static final int TASK_ON_HOLD = 15;
    /** A quick task's statuses, as its tabs search them: 0 and 9 (picking up), 2 signed (to hand over), 4 handed over. */
    static final int QUICK_PENDING = 0;
    static final int QUICK_PICKING_UP = 9;
    static final int QUICK_SIGNED = 2;
    static final int QUICK_HANDED_OVER = 4;
    /** A scan result for a parcel that is in none of the driver's tasks, and for one picked up before. */
    static final int SCAN_NOT_IN_TASK = 1;
    static final int SCAN_PICKED_ALREADY = 2;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", "/pickup/api/v4/pickup/pickup_task/search", this::search);
        backend.route("GET", "/pickup/api/v3/pickup/pickup_task/overview/", req -> overview(req, "tasks"));
        backend.route("GET", "/pickup/api/v3/pickup/quick_pickup_task/overview/", req -> overview(req, "quick_tasks"));
        backend.route("GET", "/pickup/api/client_confs", req -> {
            synchronized (backend) {
                return Backend.ok(backend.data("pickup").getAsJsonObject("client_confs").deepCopy());
            }
        });
        backend.route("GET", "/api/driverservice/app/driver/is_own_fleet_driver", req -> {
            JsonObject data = new JsonObject();
            synchronized (backend) {
                data.addProperty("is_own_fleet_driver", backend.data("pickup").getAsJsonArray("own_fleet_drivers")
                        .contains(new com.google.gson.JsonPrimitive(parse(req.query("driver_id"), -1))));
            }
            return Backend.ok(data);
        });
        backend.route("GET", "/pickup/api/v4/pickup/pickup_task/detail", req -> {
            JsonObject task = task(req, req.query("pickup_task_id"));
            return task == null ? Backend.error(TASK_NOT_FOUND, "pickup task not found") : Backend.ok(task);
        });
        backend.route("GET", "/pickup/api/v4/pickup/pickup_task/customers", this::customers);
        backend.route("GET", "/pickup/api/v4/pickup/pickup_task/customer_list/", this::customerList);
        backend.route("GET", "/pickup/api/v3/pickup/task/orders_pay_result", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("pending_payment_count", 0);
            data.addProperty("pending_payment_amount", 0);
            data.add("order_list", new JsonArray());
            return Backend.ok(data);
        });
        backend.route("GET", "/pickup/api/v3/pickup/pickup_task/order_list", this::orderList);
        backend.route("GET", "/pickup/api/v4/pickup/pickup_task/orders", this::orderList);
        backend.route("POST", "/pickup/api/v3/pickup/pickup_order/batch_check/", this::batchCheck);
        backend.route("POST", "/pickup/api/v1/pickup_order/scan", this::scan);
        backend.route("GET", "/pickup/api/v3/pickup/quick_pickup_task/search/", this::quickSearch);
        backend.route("GET", "/pickup/api/v3/pickup/quick_pickup_task/detail/", req -> quickDetail(req, false));
        backend.route("GET", "/pickup/api/v3/pickup/quick_pickup_task/detail", req -> quickDetail(req, true));
        backend.route("GET", "/pickup/api/v3/pickup/quick_pickup/order_list_by_task_id/", this::quickOrders);
        backend.route("POST", "/pickup/api/v5/pickup/quick_pickup/batch_update_pickup_status/", req -> quickUpdate(req, false));
        backend.route("POST", "/pickup/api/v5/pickup/quick_pickup/batch_update_pickup_status_multi_task/", req -> quickUpdate(req, false));
        backend.route("POST", "/pickup/api/v6/pickup/quick_pickup/batch_update_pickup_status/", req -> quickUpdate(req, true));
        backend.route("POST", "/pickup/api/v3/pickup/quick_pickup_task/sign/", this::quickSign);
        backend.route("POST", "/pickup/api/v3/pickup/quick_pickup_task/batch_update/", this::quickHandOver);
        backend.route("GET", "/pickup/api/v3/pickup/quick_pickup/order_list", this::quickHistory);
        backend.route("GET", "/pickup/api/v1/transfer/task/search/", this::endedSearch);
        backend.route("GET", "/pickup/api/smart_routing/trip/overview", this::tripOverview);
        backend.route("GET", "/pickup/api/v1/pickup/notification/pickup_task/details", this::notificationTasks);
        backend.route("GET", "/pickup/api/v3/pickup/service_point_transport_order/pickup_order_list", req -> {
            JsonArray list = new JsonArray();
            synchronized (backend) {
                for (JsonObject o : spToOrders(req, req.query("sp_to_number"))) {
                    JsonObject row = new JsonObject();
                    row.add("pickup_order_id", o.get("pickup_order_id"));
                    row.addProperty("is_drop_off", false);
                    list.add(row);
                }
            }
            if (list.size() == 0) {
                return Backend.error(SP_TO_NOT_FOUND, "No parcel to pick up in this TO");
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", list.size());
            page.addProperty("pageno", parse(req.query("pageno"), 1));
            page.addProperty("count", list.size());
            page.add("list", list);
            return Backend.ok(page);
        });
    }

    /** The waiting parcels of the driver's tasks that a service point's TO holds (call under the backend's lock). */
    private List<JsonObject> spToOrders(Backend.Request req, String spTo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : backend.data("pickup").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("sp_to_number") && o.get("sp_to_number").getAsString().equals(spTo)
                    && o.get("status").getAsInt() == PENDING && order(req, o.get("pickup_order_id").getAsString()) != null) {
                list.add(o);
            }
        }
        return list;
    }

    /** The tasks a pickup push told the driver of ("notifications"), each as it stands now; another's push refused. */
    private JsonObject notificationTasks(Backend.Request req) {
        long id = parse(req.query("pickup_notification_id"), -1);
        JsonObject driver = req.driver();
        long uid = driver == null ? -1 : driver.getAsJsonObject("user").get("uid").getAsLong();
        synchronized (backend) {
            for (JsonElement e : backend.data("pickup").getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("pickup_notification_id").getAsLong() != id || n.get("driver_id").getAsLong() != uid) {
                    continue;
                }
                JsonArray list = new JsonArray();
                for (JsonElement taskId : n.getAsJsonArray("pickup_task_ids")) {
                    JsonObject t = task(req, taskId.getAsString());
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"pickup_task_id", "pickup_point_name", "pickup_point_address", "seller_name", "seller_address"}) {
                        row.add(k, t.get(k));
                    }
                    row.add("pickup_task_status", t.get("status"));
                    row.add("push_timestamp", n.get("push_timestamp"));
                    list.add(row);
                }
                return Backend.ok(list);
            }
        }
        return Backend.error(NOTIFICATION_NOT_FOUND, "pickup notification not found");
    }

    /**
     * The task detail's actions on the driver's tasks (the batch update, whose on hold, action 15, PickupProofHandler
     * serves and hands the others here), by the app's action type: 2 accepts a pending task and 8 marks
     * it arrived (both start the pickup: picking up), 12 rejects a pending one, 6 closes one with no order. A task
     * that is not the driver's, or not open for the action, is refused.
     */
    static JsonObject taskAction(Backend backend, Backend.Request req) {
        PickupHandler handler = new PickupHandler();
        handler.backend = backend;
        return handler.batchUpdate(req);
    }

    private JsonObject batchUpdate(Backend.Request req) {
        int action = parse(req.str("action_type"), -1);
        JsonElement ids = req.body.get("pickup_task_id_list");
        synchronized (backend) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray()) {
                JsonObject t = task(req, e.getAsString());
                if (t == null) {
                    return Backend.error(TASK_NOT_FOUND, "pickup task not found");
                }
                int status = t.get("status").getAsInt();
                boolean open = action == TASK_ACCEPTED || action == TASK_REJECTED ? status == TASK_PENDING
                        : action == TASK_ARRIVED ? status == TASK_ACCEPTED : inTab(status, 8);
                if (!open || (action != TASK_ACCEPTED && action != TASK_ARRIVED && action != TASK_REJECTED && action != TASK_DISABLED)) {
                    return Backend.error(TASK_STATUS_INVALID, "pickup task status does not allow this action");
                }
                found.add(t);
            }
            for (JsonObject t : found) {
                t.addProperty("status", action);
            }
        }
        return Backend.ok(new JsonObject());
    }

    /** The ended tab: the driver's tasks of the chosen tab type (4 handed over, 6 no order, 7 disabled), newest first. */
    private JsonObject endedSearch(Backend.Request req) {
        int type = parse(req.query("search_type"), 4);
        JsonArray list = new JsonArray();
        JsonArray held = new JsonArray();
        JsonArray transfers;
        synchronized (backend) {
            transfers = HandoverHandler.receivedRows(backend, HandoverHandler.driverId(req), type, held);
        }
        List<JsonObject> mine = tasks(req);
        mine.sort((a, b) -> Long.compare(b.get("ctime").getAsLong(), a.get("ctime").getAsLong()));
        for (JsonObject t : mine) {
            if (inTab(t, type) && !held.contains(t.get("pickup_task_id"))) {
                list.add(t.deepCopy());
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.addProperty("pageno", parse(req.query("page_no"), 1));
        page.addProperty("count", parse(req.query("page_size"), 20));
        page.add("list", list);
        page.add("transfer_task_list", transfers);
        if (type == 12) {
            synchronized (backend) {
                page.add("handover_detail", HandoverHandler.stationBar(backend, HandoverHandler.driverId(req)));
            }
        }
        return Backend.ok(page);
    }

    /** The trips of the driver's to-do tasks (a trip_id above 0), each with its group number and stop count. */
    private JsonObject tripOverview(Backend.Request req) {
        java.util.Map<Long, JsonObject> trips = new java.util.TreeMap<>();
        for (JsonObject t : tasks(req)) {
            int status = t.get("status").getAsInt();
            long id = t.get("trip_id").getAsLong();
            if (id > 0 && inTab(status, 8)) {
                JsonObject trip = trips.computeIfAbsent(id, k -> new JsonObject());
                trip.addProperty("trip_id", id);
                trip.add("trip_group_number", t.get("trip_group_number"));
                trip.addProperty("stop_quantity", trip.has("stop_quantity") ? trip.get("stop_quantity").getAsLong() + 1 : 1);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject trip : trips.values()) {
            list.add(trip);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Backend.ok(data);
    }

    private JsonObject quickSearch(Backend.Request req) {
        String type = req.query("search_type");
        String name = req.query("search_params") != null ? req.query("search_params") : req.query("seller_name");
        JsonArray list = new JsonArray();
        synchronized (backend) {
            for (JsonObject t : tasks(req, "quick_tasks")) {
                int status = t.get("status").getAsInt();
                boolean inTab = type == null || type.isEmpty() || status == parse(type, -1)
                        || (parse(type, -1) == QUICK_PENDING && status == QUICK_PICKING_UP);
                if (inTab && (name == null || name.isEmpty()
                        || t.get("seller_name").getAsString().toLowerCase().contains(name.toLowerCase()))) {
                    list.add(quickTask(t));
                }
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.addProperty("pageno", parse(req.query("page_no"), 1));
        page.addProperty("count", parse(req.query("page_size"), 20));
        page.add("list", list);
        page.addProperty("allow_pickup_flag", true);
        return Backend.ok(page);
    }

    /** A quick task with its parcel counts and its picked-up parcels; asDetail also lists them as a task detail. */
    private JsonObject quickDetail(Backend.Request req, boolean asDetail) {
        JsonObject t = quickTask(req, req.query("quick_pickup_task_id"));
        if (t == null) {
            return Backend.error(TASK_NOT_FOUND, "quick pickup task not found");
        }
        synchronized (backend) {
            JsonObject data = quickTask(t);
            if (asDetail) {
                data.addProperty("pickup_task_id", t.get("quick_pickup_task_id").getAsString());
                data.add("pickedup_order_list", quickOrders(t, PICKED));
                data.add("pending_order_list", quickOrders(t, PENDING));
            }
            return Backend.ok(data);
        }
    }

    private JsonObject quickOrders(Backend.Request req) {
        JsonObject t = quickTask(req, req.query("quick_pickup_task_id"));
        if (t == null) {
            return Backend.error(TASK_NOT_FOUND, "quick pickup task not found");
        }
        JsonObject data = new JsonObject();
        synchronized (backend) {
            JsonArray picked = quickOrders(t, PICKED);
            data.addProperty("total", picked.size());
            data.add("list", picked);
        }
        data.addProperty("inbounded_quantity", 0);
        data.addProperty("handed_over_quantity", 0);
        return Backend.ok(data);
    }

    /** Picks up the listed parcels; v6 answers in the normal pickup's form, v5 with maps of parcel to result. */
    private JsonObject quickUpdate(Backend.Request req, boolean v6) {
        String taskId = req.str("pickup_task_id");
        JsonElement ids = req.body.get("pickup_order_id_list");
        JsonArray successList = new JsonArray();
        JsonArray failedList = new JsonArray();
        JsonObject successMap = new JsonObject();
        JsonObject failedMap = new JsonObject();
        JsonObject successInfo = new JsonObject();
        synchronized (backend) {
            for (JsonElement e : ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray()) {
                String id = e.getAsString();
                JsonObject o = quickOrder(req, id);
                JsonObject r = new JsonObject();
                r.addProperty("pickup_order_id", id);
                if (o == null || (!taskId.isEmpty() && !o.get("quick_pickup_task_id").getAsString().equals(taskId))
                        || o.get("status").getAsInt() != PENDING) {
                    String why = o == null || o.get("status").getAsInt() == PENDING ? "Parcel is not in this task" : "Parcel already picked up";
                    r.addProperty("errCode", o == null ? SCAN_NOT_IN_TASK : SCAN_PICKED_ALREADY);
                    r.addProperty("desc", why);
                    failedList.add(r);
                    failedMap.addProperty(id, why);
                    continue;
                }
                o.addProperty("status", PICKED);
                o.addProperty("scan_time", System.currentTimeMillis() / 1000);
                JsonObject t = quickTask(req, o.get("quick_pickup_task_id").getAsString());
                t.addProperty("status", QUICK_PICKING_UP);
                r.addProperty("errCode", 0);
                r.addProperty("driver_pickedup_time", System.currentTimeMillis() / 1000);
                successList.add(r);
                successMap.addProperty(id, id);
                JsonObject info = new JsonObject();
                info.add("driver_pickedup_time", r.get("driver_pickedup_time"));
                successInfo.add(id, info);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pickup_task_id", taskId);
        if (v6) {
            data.add("success_list", successList);
            data.add("unsuccess_list", failedList);
        } else {
            data.add("success_list_of_this_scan", successMap);
            data.add("success_order_info", successInfo);
            data.add("unsuccess_list_of_this_scan", failedMap);
        }
        return Backend.ok(data);
    }

    /** The quick history's parcels: those the driver picked up at quick tasks between the two scan times. */
    private JsonObject quickHistory(Backend.Request req) {
        long from = req.query("start_scan_time") == null ? 0 : Long.parseLong(req.query("start_scan_time"));
        long to = req.query("end_scan_time") == null ? Long.MAX_VALUE : Long.parseLong(req.query("end_scan_time"));
        JsonArray list = new JsonArray();
        synchronized (backend) {
            for (JsonElement e : backend.data("pickup").getAsJsonArray("quick_orders")) {
                JsonObject o = e.getAsJsonObject();
                long at = o.has("scan_time") ? o.get("scan_time").getAsLong() : -1;
                if (o.get("status").getAsInt() == PICKED && at >= from && at <= to
                        && quickTask(req, o.get("quick_pickup_task_id").getAsString()) != null) {
                    list.add(o.deepCopy());
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("pickedup_order_list", list);
        data.addProperty("pickedup_order_quantity", list.size());
        return Backend.ok(data);
    }

    /** The seller's signature closes the quick task: it waits to be handed over. */
    private JsonObject quickSign(Backend.Request req) {
        JsonObject t = quickTask(req, req.str("pickup_task_id"));
        if (t == null) {
            return Backend.error(TASK_NOT_FOUND, "quick pickup task not found");
        }
        synchronized (backend) {
            t.addProperty("status", QUICK_SIGNED);
            t.add("sender_name", req.body.get("sender_name"));
            t.add("seller_signature_path", req.body.get("seller_signature_path"));
        }
        JsonObject data = new JsonObject();
        data.add("quick_pickup_task_id", t.get("quick_pickup_task_id"));
        return Backend.ok(data);
    }

    /**
     * The to-hand-over tab's hand over (action 10): the chosen signed quick tasks are handed over (4, the ended tab).
     * A task that is not the driver's, or not signed, and any other action, are refused, and then none is handed over.
     */
    private JsonObject quickHandOver(Backend.Request req) {
        JsonElement ids = req.body.get("pickup_task_id_list");
        synchronized (backend) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray()) {
                JsonObject t = quickTask(req, e.getAsString());
                if (t == null) {
                    return Backend.error(TASK_NOT_FOUND, "quick pickup task not found");
                }
                if (parse(req.str("action_type"), -1) != TASK_HANDED_OVER || t.get("status").getAsInt() != QUICK_SIGNED) {
                    return Backend.error(TASK_STATUS_INVALID, "quick pickup task status does not allow this action");
                }
                found.add(t);
            }
            for (JsonObject t : found) {
                t.addProperty("status", QUICK_HANDED_OVER);
            }
        }
        return Backend.ok(new JsonObject());
    }

    /** A quick task as the list shows it, with its parcel counts (call under the backend's lock). */
    private JsonObject quickTask(JsonObject t) {
        JsonObject item = t.deepCopy();
        int pending = quickOrders(t, PENDING).size();
        int picked = quickOrders(t, PICKED).size();
        item.addProperty("order_quantity", pending + picked);
        item.addProperty("pending_order_quantity", pending);
        item.addProperty("pickedup_order_quantity", picked);
        // The ended tab's counts: a handed-over task's parcels are handed over, none held back.
        int handedOver = t.get("status").getAsInt() == QUICK_HANDED_OVER ? picked : 0;
        item.addProperty("pickedup_quantity", picked - handedOver);
        item.addProperty("handover_quantity", handedOver);
        return item;
    }

    private JsonObject quickTask(Backend.Request req, String id) {
        for (JsonObject t : tasks(req, "quick_tasks")) {
            if (t.get("quick_pickup_task_id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The parcels of a quick task in one status (call under the backend's lock). */
    private JsonArray quickOrders(JsonObject t, int status) {
        JsonArray list = new JsonArray();
        for (JsonElement e : backend.data("pickup").getAsJsonArray("quick_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("quick_pickup_task_id").equals(t.get("quick_pickup_task_id")) && o.get("status").getAsInt() == status) {
                list.add(o.deepCopy());
            }
        }
        return list;
    }

    /** A parcel waiting at one of the driver's quick tasks, or null (call under the backend's lock). */
    private JsonObject quickOrder(Backend.Request req, String id) {
        for (JsonElement e : backend.data("pickup").getAsJsonArray("quick_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("pickup_order_id").getAsString().equalsIgnoreCase(id)
                    && quickTask(req, o.get("quick_pickup_task_id").getAsString()) != null) {
                return o;
            }
        }
        return null;
    }

    /** The task's seller as its one shop; search type 1 asks for the shops still to visit, 2 for those done. */
    private JsonObject customers(Backend.Request req) {
        JsonObject task = task(req, req.query("pickup_task_id"));
        if (task == null) {
            return Backend.error(TASK_NOT_FOUND, "pickup task not found");
        }
        int pending = 0;
        int picked = 0;
        synchronized (backend) {
            for (JsonObject o : orders(task)) {
                if (o.get("status").getAsInt() == PENDING) {
                    pending++;
                } else {
                    picked++;
                }
            }
        }
        JsonObject shop = new JsonObject();
        shop.add("shop_id", task.get("shop_id"));
        shop.add("seller_name", task.get("seller_name"));
        shop.add("seller_address", task.get("seller_address"));
        shop.add("seller_contact", task.get("seller_contact"));
        shop.addProperty("pending_order_quantity", pending);
        shop.addProperty("pickedup_order_quantity", picked);
        shop.addProperty("on_hold_order_quantity", 0);
        int searchType = parse(req.query("search_type"), 1);
        JsonArray list = new JsonArray();
        if ((searchType == 2) == (pending == 0)) {
            list.add(shop);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("done_shop_count", pending == 0 ? 1 : 0);
        extra.addProperty("inprogress_shop_count", pending == 0 ? 0 : 1);
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.addProperty("pageno", parse(req.query("page_no"), 1));
        page.addProperty("count", parse(req.query("count"), 20));
        page.add("list", list);
        page.add("extra", extra);
        return Backend.ok(page);
    }

    /**
     * The shops of a task's parcels (the pending and picked-up lists' shop filter), each with its count of parcels of the
     * order list's search type: 0 still to pick up, 8 picked up; no parcel is of another type here.
     */
    private JsonObject customerList(Backend.Request req) {
        JsonObject task = task(req, req.query("pickup_task_id"));
        if (task == null) {
            return Backend.error(TASK_NOT_FOUND, "pickup task not found");
        }
        int type = parse(req.query("order_list_search_type"), 0);
        int status = type == 0 ? PENDING : type == 8 ? PICKED : -1;
        java.util.Map<String, JsonObject> shops = new java.util.LinkedHashMap<>();
        synchronized (backend) {
            for (JsonObject o : orders(task)) {
                if (o.get("status").getAsInt() != status) {
                    continue;
                }
                JsonObject shop = shops.computeIfAbsent(o.get("shop_id").getAsString(), id -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("shop_id", id);
                    s.add("seller_name", (o.has("seller_name") ? o : task).get("seller_name"));
                    s.addProperty("order_count", 0);
                    return s;
                });
                shop.addProperty("order_count", shop.get("order_count").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        shops.values().forEach(list::add);
        JsonObject page = new JsonObject();
        page.addProperty("page_no", "1");
        page.addProperty("count", list.size());
        page.addProperty("total", list.size());
        page.add("list", list);
        return Backend.ok(page);
    }

    /** The task with its parcels split into those to pick up and those picked up. */
    private JsonObject orderList(Backend.Request req) {
        JsonObject task = task(req, req.query("pickup_task_id"));
        if (task == null) {
            return Backend.error(TASK_NOT_FOUND, "pickup task not found");
        }
        JsonObject data = task.deepCopy();
        JsonArray pending = new JsonArray();
        JsonArray picked = new JsonArray();
        synchronized (backend) {
            for (JsonObject o : orders(task)) {
                (o.get("status").getAsInt() == PENDING ? pending : picked).add(o.deepCopy());
            }
        }
        data.add("pending_order_list", pending);
        data.add("pickedup_order_list", picked);
        return Backend.ok(data);
    }

    /** Each scanned parcel of the driver's tasks, with its task and sender details. */
    private JsonObject batchCheck(Backend.Request req) {
        JsonArray list = new JsonArray();
        JsonElement ids = req.body.get("pickup_order_id_list");
        synchronized (backend) {
            for (JsonElement id : ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray()) {
                JsonObject o = order(req, id.getAsString());
                if (o == null) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.add("pickup_order_id", o.get("pickup_order_id"));
                r.add("pickup_task_id", o.get("pickup_task_id"));
                r.add("is_from_shopee", o.get("is_from_shopee"));
                r.add("payment_role", o.get("payment_role"));
                r.add("payment_method_forward", o.get("payment_method_forward"));
                r.addProperty("is_same_driver_pickedup", o.get("status").getAsInt() != PENDING);
                r.addProperty("is_dropoff", false);
                list.add(r);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.addProperty("pageno", 1);
        page.addProperty("count", list.size());
        page.add("list", list);
        return Backend.ok(page);
    }

    /** Marks the scanned parcels picked up; the answer sums each touched task. */
    private JsonObject scan(Backend.Request req) {
        JsonArray success = new JsonArray();
        JsonArray failed = new JsonArray();
        java.util.Map<String, JsonObject> touched = new java.util.LinkedHashMap<>();
        JsonElement orders = req.body.get("orders");
        synchronized (backend) {
            List<JsonObject> scanned = new ArrayList<>();
            for (JsonElement e : orders == null || !orders.isJsonArray() ? new JsonArray() : orders.getAsJsonArray()) {
                // a service point's transport order (TO) stands for its waiting parcels
                List<JsonObject> inTo = spToOrders(req, e.getAsJsonObject().get("order_id").getAsString());
                for (JsonObject o : inTo) {
                    JsonObject one = e.getAsJsonObject().deepCopy();
                    one.add("order_id", o.get("pickup_order_id"));
                    one.add("sp_to_number", o.get("sp_to_number"));
                    scanned.add(one);
                }
                if (inTo.isEmpty()) {
                    scanned.add(e.getAsJsonObject());
                }
            }
            for (JsonObject e : scanned) {
                String id = e.get("order_id").getAsString();
                JsonObject o = order(req, id);
                JsonObject r = new JsonObject();
                r.addProperty("pickup_order_id", id);
                r.addProperty("qr_code", id);
                r.add("sp_to_number", e.get("sp_to_number"));
                r.add("scan_time", e.get("scan_time"));
                if (o == null || o.get("status").getAsInt() != PENDING) {
                    // the app shows scan_result as the reason
                    r.addProperty("scan_result", o == null ? "Parcel is not in your pickup tasks" : "Parcel already picked up");
                    failed.add(r);
                    continue;
                }
                o.addProperty("status", PICKED);
                r.add("is_from_shopee", o.get("is_from_shopee"));
                r.add("payment_role", o.get("payment_role"));
                r.add("payment_method_forward", o.get("payment_method_forward"));
                r.addProperty("shipping_fee", 0);
                r.addProperty("is_dropoff_order", false);
                success.add(r);
                JsonObject task = task(req, o.get("pickup_task_id").getAsString());
                touched.put(task.get("pickup_task_id").getAsString(), task);
            }
            for (JsonObject task : touched.values()) {
                int pending = 0;
                int picked = 0;
                for (JsonObject o : orders(task)) {
                    if (o.get("status").getAsInt() == PENDING) {
                        pending++;
                    } else if (o.get("status").getAsInt() == PICKED) {
                        picked++;
                    }
                }
                task.addProperty("status", TASK_PICKING_UP);
                task.addProperty("pending_order_quantity", pending);
                task.addProperty("pickedup_order_quantity", picked);
                task.addProperty("pickup_complete_order_quantity", picked);
            }
        }
        JsonArray summaries = new JsonArray();
        for (JsonObject task : touched.values()) {
            JsonObject sum = new JsonObject();
            sum.add("pickup_task_id", task.get("pickup_task_id"));
            sum.add("pickup_point_id", task.get("pickup_point_id"));
            sum.add("pickup_point_name", task.get("seller_name"));
            sum.addProperty("is_dropoff_task", false);
            sum.addProperty("is_unexpected_task", false);
            sum.add("pending_count", task.get("pending_order_quantity"));
            sum.addProperty("success_count", count(success, task));
            sum.addProperty("failed_count", 0);
            sum.addProperty("onhold_count", 0);
            sum.addProperty("total_cash", 0);
            sum.addProperty("total_settlement", 0);
            sum.addProperty("pickedup_pickup_order_count", task.get("pickedup_order_quantity").getAsInt());
            sum.addProperty("pickedup_dropoff_order_count", 0);
            summaries.add(sum);
        }
        JsonObject data = new JsonObject();
        data.add("task_summaries", summaries);
        data.add("successful_list", success);
        data.add("failed_list", failed);
        return Backend.ok(data);
    }

    private int count(JsonArray results, JsonObject task) {
        int n = 0;
        for (JsonElement r : results) {
            JsonObject o = orderById(r.getAsJsonObject().get("pickup_order_id").getAsString());
            if (o != null && o.get("pickup_task_id").equals(task.get("pickup_task_id"))) {
                n++;
            }
        }
        return n;
    }

    /** The parcels of one task (call under the backend's lock). */
    private List<JsonObject> orders(JsonObject task) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : backend.data("pickup").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("pickup_task_id").equals(task.get("pickup_task_id"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A parcel of the logged-in driver's tasks, or null (call under the backend's lock). */
    private JsonObject order(Backend.Request req, String id) {
        JsonObject o = orderById(id);
        return o == null || task(req, o.get("pickup_task_id").getAsString()) == null ? null : o;
    }

    private JsonObject orderById(String id) {
        for (JsonElement e : backend.data("pickup").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("pickup_order_id").getAsString().equalsIgnoreCase(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject search(Backend.Request req) {
        int type = parse(req.query("search_type"), 8);
        String name = req.query("search_name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : tasks(req)) {
            int status = t.get("status").getAsInt();
            if (inTab(t, type) && (name == null || name.isEmpty() || contains(t, name))) {
                found.add(t);
            }
        }
        // page 0 with size 0 is the whole list (trip-grouped tabs load it at once)
        int pageNo = parse(req.query("page_no"), 1);
        int size = parse(req.query("page_size"), 20);
        JsonArray list = new JsonArray();
        for (int i = size <= 0 ? 0 : (Math.max(1, pageNo) - 1) * size; i < found.size() && (size <= 0 || i < Math.max(1, pageNo) * size); i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", found.size());
        page.addProperty("pageno", pageNo);
        page.addProperty("count", size);
        page.add("list", list);
        page.addProperty("allow_pickup_flag", true);
        return Backend.ok(page);
    }

    /**
     * The to-hand-over tab of this country (ToHandoverTabFragment) splits the picked-up tasks by the day their pickup
     * was done ("done_time"): 12 today, 13 before today; other tab types as the task's status puts it.
     */
    static boolean inTab(JsonObject task, int type) {
        if (type == 12 || type == 13) {
            long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            long done = task.has("done_time") ? task.get("done_time").getAsLong() : 0;
            return task.get("status").getAsInt() == TASK_PICKED_UP && (done >= today) == (type == 12);
        }
        return inTab(task.get("status").getAsInt(), type);
    }

    /**
     * The home's tab that lists a pickup task of this status, as the app maps them (PickupTaskHelper.mapStatus and
     * PickupConfig.isHandoverableStatus, the home's tabs): 8 the to-do tasks, 2 the picked-up ones (to hand over), 4
     * handed over, 6 no order (13), 7 disabled; another type, the tasks of that status.
     */
    static boolean inTab(int status, int type) {
        switch (type) {
            case 8:
                return status == TASK_PENDING || status == TASK_ACCEPTED || status == TASK_ARRIVED
                        || status == TASK_PICKING_UP || status == 9;
            case 4:
                return status == TASK_HANDED_OVER || status == 16;
            case 2:
                return status == TASK_PICKED_UP;
            case 6:
                return status == 13;
            case 7:
                return status == TASK_DISABLED;
            default:
                return status == type;
        }
    }

    /** Task counts per tab type: 8, 2, 4, 6, 7, 12 and 13 as inTab lists them (a received transfer one row); quick tasks per status, 8 their pending and picking up. */
    private JsonObject overview(Backend.Request req, String list) {
        java.util.Map<Integer, Integer> counts = new java.util.TreeMap<>();
        counts.put(8, 0);
        JsonArray held = new JsonArray();
        if (list.equals("tasks")) {
            synchronized (backend) {
                for (int type : new int[]{2, 4, 12, 13}) {
                    int rows = HandoverHandler.receivedRows(backend, HandoverHandler.driverId(req), type, held).size();
                    if (rows > 0) {
                        counts.merge(type, rows, Integer::sum);
                    }
                }
            }
        }
        for (JsonObject t : tasks(req, list)) {
            int status = t.get("status").getAsInt();
            if (list.equals("tasks")) {
                for (int type : new int[]{8, 2, 4, 6, 7, 12, 13}) {
                    if (inTab(t, type) && !held.contains(t.get("pickup_task_id"))) {
                        counts.merge(type, 1, Integer::sum);
                    }
                }
                continue;
            }
            counts.merge(status, 1, Integer::sum);
            if (status == QUICK_PENDING || status == QUICK_PICKING_UP) {
                counts.merge(8, 1, Integer::sum);
            }
        }
        JsonArray total = new JsonArray();
        for (java.util.Map.Entry<Integer, Integer> e : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("type", e.getKey());
            item.addProperty("total", e.getValue());
            total.add(item);
        }
        JsonObject data = new JsonObject();
        JsonObject driver = req.driver();
        data.addProperty("driver_id", driver == null ? "" : driver.getAsJsonObject("user").get("uid").getAsString());
        data.add("total", total);
        return Backend.ok(data);
    }

    private static boolean contains(JsonObject task, String text) {
        for (String field : new String[]{"pickup_task_id", "seller_name", "pickup_point_name", "pickup_point_address"}) {
            JsonElement e = task.get(field);
            if (e != null && e.getAsString().toLowerCase().contains(text.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** The logged-in driver's tasks, the held objects themselves. */
    private List<JsonObject> tasks(Backend.Request req) {
        return tasks(req, "tasks");
    }

    /** The logged-in driver's entries of one list of pickup.json. */
    private List<JsonObject> tasks(Backend.Request req, String list) {
        JsonObject driver = req.driver();
        long uid = driver == null ? -1 : driver.getAsJsonObject("user").get("uid").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : backend.data("pickup").getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("driver_id").getAsLong() == uid) {
                    mine.add(e.getAsJsonObject());
                }
            }
        }
        return mine;
    }

    private JsonObject task(Backend.Request req, String taskId) {
        for (JsonObject t : tasks(req)) {
            if (t.get("pickup_task_id").getAsString().equals(taskId)) {
                return t;
            }
        }
        return null;
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
