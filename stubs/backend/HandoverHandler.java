/*
 * Backend stand-in, pickup handover (spx.pickup's handshake handover): a driver hands the parcels of the pickup
 * tasks they have picked up (pickup.json, status 2) to a station or another driver. Data in handover.json.
 * create opens a handover task over the driver's picked-up tasks, refused as invalid while tasks are still
 * pending (status 0 or 3); the receiving side scans the parcels with its own app, which is not here: an order
 * counts as handed over once it is in the task's "scanned" list (a test sets it, as the receiver's scans would).
 * on hold puts scanned-or-not orders aside with a reason; handover closes the task and marks its pickup tasks
 * handed over (status 4), refused while nothing is scanned.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class HandoverHandler implements Backend.Handler {

    static final int HANDOVER_TASK_NOT_FOUND = 150002001;
    static final int NOTHING_HANDED_OVER = 150002002;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/pickup/api/v1/handover_task/create", this::create);
        backend.route("POST", "/pickup/api/handover_task/update/", req -> process(req, req.str("handover_task_id")));
        backend.route("GET", "/pickup/api/v1/handover_task/search", req -> process(req, req.query("handover_task_id")));
        backend.route("GET", "/pickup/api/v1/handover_task/detail", this::orders);
        backend.route("POST", "/pickup/api/v1/pickup/handover_onhold", this::onHold);
        backend.route("POST", "/pickup/api/v1/pickup/handover", this::handover);
    }

    private static long driverId(Backend.Request req) {
        JsonObject d = req.driver();
        return d == null ? -1 : d.getAsJsonObject("user").get("uid").getAsLong();
    }

    private List<JsonObject> pickupTasks(Backend.Request req, int... statuses) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject pickup = backend.data("pickup");
        if (pickup == null || !pickup.has("tasks")) {
            return found;
        }
        for (JsonElement e : pickup.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("driver_id").getAsLong() != driverId(req)) {
                continue;
            }
            for (int s : statuses) {
                if (t.get("status").getAsInt() == s) {
                    found.add(t);
                }
            }
        }
        return found;
    }

    /** A picked-up task's orders: its own order ids, or one per picked-up parcel, numbered after the task. */
    private static List<String> orderIds(JsonObject task) {
        List<String> ids = new ArrayList<>();
        if (task.has("orders")) {
            for (JsonElement o : task.getAsJsonArray("orders")) {
                ids.add(o.getAsJsonObject().get("order_id").getAsString());
            }
            return ids;
        }
        int count = task.get("pickedup_order_quantity").getAsInt();
        for (int i = 1; i <= count; i++) {
            ids.add(task.get("pickup_task_id").getAsString() + "-" + i);
        }
        return ids;
    }

    private JsonObject handoverTask(String id) {
        JsonObject data = backend.data("handover");
        if (id == null || !data.has("handover_tasks")) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("handover_tasks")) {
            if (e.getAsJsonObject().get("handover_task_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject create(Backend.Request req) {
        synchronized (backend) {
            JsonObject data = backend.data("handover");
            if (!data.has("handover_tasks")) {
                data.add("handover_tasks", new JsonArray());
            }
            JsonArray all = data.getAsJsonArray("handover_tasks");
            JsonObject task = new JsonObject();
            String id = "HT" + (1001 + all.size());
            task.addProperty("handover_task_id", id);
            task.addProperty("driver_id", driverId(req));
            task.addProperty("status", 1);
            JsonArray pickupIds = new JsonArray();
            JsonArray orders = new JsonArray();
            for (JsonObject t : pickupTasks(req, 2)) {
                pickupIds.add(t.get("pickup_task_id"));
                for (String o : orderIds(t)) {
                    orders.add(o);
                }
            }
            task.add("pickup_task_ids", pickupIds);
            task.add("orders", orders);
            task.add("scanned", new JsonArray());
            task.add("on_hold", new JsonArray());
            all.add(task);

            JsonObject info = validateInfo(req);
            JsonObject bean = new JsonObject();
            bean.addProperty("handover_task_id", id);
            bean.add("handover_validate_info", info);
            return Backend.ok(bean);
        }
    }

    /** Valid when no pickup task is still pending; otherwise the pending tasks counted per trip. */
    private JsonObject validateInfo(Backend.Request req) {
        List<JsonObject> pending = pickupTasks(req, 0, 3);
        JsonObject info = new JsonObject();
        info.addProperty("handover_validate_result", pending.isEmpty());
        info.addProperty("pending_pickup_tasks_total", pending.size());
        JsonArray perTrip = new JsonArray();
        for (JsonObject t : pending) {
            long trip = t.has("trip_id") && t.get("trip_id").getAsLong() != 0 ? t.get("trip_id").getAsLong() : -1;
            JsonObject row = null;
            for (JsonElement e : perTrip) {
                if (e.getAsJsonObject().get("trip_id").getAsLong() == trip) {
                    row = e.getAsJsonObject();
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("trip_id", trip);
                row.addProperty("pending_pickup_tasks_count", 0);
                perTrip.add(row);
            }
            row.addProperty("pending_pickup_tasks_count", row.get("pending_pickup_tasks_count").getAsInt() + 1);
        }
        info.add("list", perTrip);
        return info;
    }

    private static int handedOver(JsonObject task) {
        int n = 0;
        for (JsonElement o : task.getAsJsonArray("scanned")) {
            if (!task.getAsJsonArray("on_hold").contains(o)) {
                n++;
            }
        }
        return n;
    }

    private JsonObject process(Backend.Request req, String id) {
        synchronized (backend) {
            JsonObject task = handoverTask(id);
            if (task == null || task.get("driver_id").getAsLong() != driverId(req)) {
                return Backend.error(HANDOVER_TASK_NOT_FOUND, "handover task not found");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("total_quantity", task.getAsJsonArray("orders").size());
            bean.addProperty("handed_over_quantity", handedOver(task));
            bean.addProperty("handed_over_onhold_quantity", task.getAsJsonArray("on_hold").size());
            bean.addProperty("handover_granularity", 1);
            bean.add("handover_validate_info", validateInfo(req));
            return Backend.ok(bean);
        }
    }

    /** The task's orders with their status: 1 handed over, 2 on hold, 0 waiting; filtered by order_status_list. */
    private JsonObject orders(Backend.Request req) {
        synchronized (backend) {
            JsonObject task = handoverTask(req.query("handover_task_id"));
            if (task == null) {
                return Backend.error(HANDOVER_TASK_NOT_FOUND, "handover task not found");
            }
            String filter = req.query("order_status_list");
            JsonArray list = new JsonArray();
            for (JsonElement o : task.getAsJsonArray("orders")) {
                int status = task.getAsJsonArray("on_hold").contains(o) ? 2
                        : task.getAsJsonArray("scanned").contains(o) ? 1 : 0;
                if (filter == null || filter.isEmpty() || ("," + filter + ",").contains("," + status + ",")) {
                    JsonObject row = new JsonObject();
                    row.add("order_id", o);
                    row.addProperty("order_status", status);
                    list.add(row);
                }
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            return Backend.ok(page);
        }
    }

    private JsonObject successInfo(JsonObject task, int onHoldNow) {
        JsonObject info = new JsonObject();
        int handed = handedOver(task);
        int onHold = task.getAsJsonArray("on_hold").size();
        info.addProperty("handed_over_quantity", handed);
        info.addProperty("handed_over_onhold_quantity", onHold);
        info.addProperty("pending_handover_quantity", task.getAsJsonArray("orders").size() - handed - onHold);
        info.addProperty("successful_handed_over_onhold_quantity", onHoldNow);
        info.addProperty("unsuccessful_handed_over_onhold_quantity", 0);
        return info;
    }

    private JsonObject onHold(Backend.Request req) {
        synchronized (backend) {
            JsonObject task = handoverTask(req.str("handover_task_id"));
            if (task == null || task.get("driver_id").getAsLong() != driverId(req)) {
                return Backend.error(HANDOVER_TASK_NOT_FOUND, "handover task not found");
            }
            int added = 0;
            if (req.body.has("order_id_list")) {
                for (JsonElement o : req.body.getAsJsonArray("order_id_list")) {
                    if (task.getAsJsonArray("orders").contains(o) && !task.getAsJsonArray("on_hold").contains(o)) {
                        task.getAsJsonArray("on_hold").add(o);
                        added++;
                    }
                }
            }
            task.addProperty("onhold_reason_code", req.str("onhold_reason_code"));
            return Backend.ok(successInfo(task, added));
        }
    }

    private JsonObject handover(Backend.Request req) {
        synchronized (backend) {
            JsonObject task = handoverTask(req.str("handover_task_id"));
            if (task == null || task.get("driver_id").getAsLong() != driverId(req)) {
                return Backend.error(HANDOVER_TASK_NOT_FOUND, "handover task not found");
            }
            if (handedOver(task) == 0) {
                return Backend.error(NOTHING_HANDED_OVER, "no parcel has been scanned by the receiver");
            }
            task.addProperty("status", 2);
            task.addProperty("signatory", req.str("signatory"));
            for (JsonObject t : pickupTasks(req, 2)) {
                if (task.getAsJsonArray("pickup_task_ids").contains(t.get("pickup_task_id"))) {
                    t.addProperty("status", 4);
                }
            }
            return Backend.ok(successInfo(task, 0));
        }
    }
}
