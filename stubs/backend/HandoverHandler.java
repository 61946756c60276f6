/*
 * Backend stand-in, pickup handover (spx.pickup's handshake handover): a driver hands the parcels of the pickup
 * tasks they have picked up (pickup.json, status 7) to a station or another driver. Data in handover.json.
 * create opens a handover task over the driver's picked-up tasks, refused as invalid while tasks are still
 * to do (the pickup home's to-do tab); the receiving side scans the parcels with its own app, which is not here: an order
 * counts as handed over once it is in the task's "scanned" list (a test sets it, as the receiver's scans would).
 * on hold puts scanned-or-not orders aside with a reason; handover closes the task and marks its pickup tasks
 * handed over (status 10), refused while nothing is scanned.
 * Transfer between drivers: the transferor creates a transfer task (status 0) holding their picked-up tasks (refused
 * with none); the receiver scans its barcode (the task id; a wrong code or the driver's own task is refused), which makes the
 * task in progress (1) with that receiver; accepting moves the pickup tasks to the receiver (2, at "transfer_time"); the
 * transferor may cancel (9) until then. The receiver's pickup lists show each received transfer as one row, and his
 * handover of it (task/handover/, a transfer not received by him refused) hands its pickup tasks over (10), as the station
 * handover does.
 * Handover to a station (the sea flow): the driver opens a station handover task over the orders of the picked-up
 * tasks (status 1 pending, "station_tasks"); the station scans them with its own app, which is not here: a test
 * puts the station's scans in the task's "scanned" list (status 2 receiving) and sets "finished", which closes
 * it: 3 when every order was scanned, else 4 (the rest failed), and the scanned orders' pickup tasks are handed
 * over (status 10). The driver may cancel while it is pending; a driver with nothing picked up is refused.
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
        String t = "/pickup/api/v1/transfer/";
        backend.route("POST", t + "task/create/", this::createTransfer);
        backend.route("POST", t + "task/handover/", this::handoverTransfers);
        backend.route("GET", t + "barcode/get/", req -> transferView(req, req.query("transfer_task_id"), false));
        backend.route("POST", t + "barcode/scan/", this::scanTransfer);
        backend.route("GET", t + "task/processing/detail/", req -> transferView(req, req.query("transfer_task_id"), true));
        backend.route("POST", t + "task/accept/", req -> accept(req, "order_count"));
        backend.route("POST", t + "task/accept_all/", req -> accept(req, null));
        backend.route("POST", t + "task/cancel/", this::cancelTransfer);
        backend.route("GET", t + "task/order_list/", this::transferOrders);
        backend.route("POST", t + "task/handover/station", this::createStation);
        backend.route("GET", t + "task/handover/station/detail", req -> stationDetail(req, req.query("handover_task_id")));
        backend.route("POST", t + "task/handover/station/cancel", this::cancelStation);
        backend.route("GET", t + "task/handover/detail/order/count", this::stationCount);
        backend.route("POST", t + "task/order_list_by_task_ids/", this::stationOrders);
    }

    static final int NOTHING_TO_HAND_OVER = 150004001;

    private JsonArray stationTasks() {
        return stationTasks(backend);
    }

    private static JsonArray stationTasks(Backend backend) {
        JsonObject data = backend.data("handover");
        if (!data.has("station_tasks")) {
            data.add("station_tasks", new JsonArray());
        }
        return data.getAsJsonArray("station_tasks");
    }

    /**
     * The to-hand-over list's handover bar (today's page, the one that offers the station handover): the driver's
     * open station handover, if any (the bar then continues it), with its order counts.
     */
    static JsonObject stationBar(Backend backend, long driver) {
        JsonObject bar = new JsonObject();
        bar.addProperty("handover_task_id", "");
        for (JsonElement e : stationTasks(backend)) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("driver_id").getAsLong() == driver && task.get("status").getAsInt() < 3) {
                bar.add("handover_task_id", task.get("handover_task_id"));
                bar.addProperty("total_quantity", task.getAsJsonArray("orders").size());
                bar.addProperty("handed_over_quantity", task.getAsJsonArray("scanned").size());
            }
        }
        return bar;
    }

    private JsonObject stationTask(Backend.Request req, String id) {
        for (JsonElement e : stationTasks()) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("handover_task_id").getAsString().equals(id) && task.get("driver_id").getAsLong() == driverId(req)) {
                return task;
            }
        }
        return null;
    }

    private JsonObject createStation(Backend.Request req) {
        synchronized (backend) {
            for (JsonElement e : stationTasks()) {
                JsonObject open = e.getAsJsonObject();
                if (open.get("driver_id").getAsLong() == driverId(req) && open.get("status").getAsInt() < 3) {
                    return stationDetail(req, open.get("handover_task_id").getAsString());
                }
            }
            JsonArray orders = new JsonArray();
            for (JsonObject t : pickupTasks(req, PickupHandler.TASK_PICKED_UP)) {
                for (String o : orderIds(t)) {
                    orders.add(o);
                }
            }
            if (orders.isEmpty()) {
                return Backend.error(NOTHING_TO_HAND_OVER, "no picked-up parcel to hand over");
            }
            JsonObject task = new JsonObject();
            String id = "HS" + (3001 + stationTasks().size());
            task.addProperty("handover_task_id", id);
            task.addProperty("driver_id", driverId(req));
            task.addProperty("driver_name", name(req));
            task.addProperty("station_name", "Jakarta Pickup Hub");
            task.addProperty("status", 1);
            task.add("orders", orders);
            task.add("scanned", new JsonArray());
            task.addProperty("finished", false);
            stationTasks().add(task);
            return stationDetail(req, id);
        }
    }

    /** The task as the driver sees it; a finished one closes here (3 all scanned, 4 some failed). */
    private JsonObject stationDetail(Backend.Request req, String id) {
        synchronized (backend) {
            JsonObject task = stationTask(req, id);
            if (task == null) {
                return Backend.error(HANDOVER_TASK_NOT_FOUND, "handover task not found");
            }
            JsonArray scanned = task.getAsJsonArray("scanned");
            int status = task.get("status").getAsInt();
            if (status < 3 && task.get("finished").getAsBoolean()) {
                status = scanned.size() == task.getAsJsonArray("orders").size() ? 3 : 4;
                for (JsonObject t : pickupTasks(req, PickupHandler.TASK_PICKED_UP)) {
                    for (String o : orderIds(t)) {
                        if (scanned.contains(new com.google.gson.JsonPrimitive(o))) {
                            t.addProperty("status", PickupHandler.TASK_HANDED_OVER);
                        }
                    }
                }
            } else if (status == 1 && scanned.size() > 0) {
                status = 2;
            }
            task.addProperty("status", status);
            JsonObject bean = new JsonObject();
            for (String k : new String[]{"handover_task_id", "driver_id", "driver_name", "station_name", "status"}) {
                bean.add(k, task.get(k));
            }
            bean.addProperty("total_order_number", String.valueOf(task.getAsJsonArray("orders").size()));
            bean.addProperty("receiver_name", task.get("station_name").getAsString());
            return Backend.ok(bean);
        }
    }

    private JsonObject cancelStation(Backend.Request req) {
        synchronized (backend) {
            JsonObject task = stationTask(req, req.str("handover_task_id"));
            if (task == null) {
                return Backend.error(HANDOVER_TASK_NOT_FOUND, "handover task not found");
            }
            if (task.get("status").getAsInt() != 1) {
                return Backend.error(TRANSFER_STATE_CHANGED, "the station is already receiving");
            }
            task.addProperty("status", 9);
            return Backend.ok(new JsonObject());
        }
    }

    /** Handed over: the scanned orders; failed: the rest of a closed task. */
    private JsonArray[] stationSplit(JsonObject task) {
        JsonArray done = new JsonArray();
        JsonArray failed = new JsonArray();
        boolean closed = task.get("status").getAsInt() >= 3;
        for (JsonElement o : task.getAsJsonArray("orders")) {
            if (task.getAsJsonArray("scanned").contains(o)) {
                done.add(o);
            } else if (closed) {
                failed.add(o);
            }
        }
        return new JsonArray[]{done, failed};
    }

    private JsonObject stationCount(Backend.Request req) {
        synchronized (backend) {
            JsonObject task = stationTask(req, req.query("handover_task_id"));
            if (task == null) {
                return Backend.error(HANDOVER_TASK_NOT_FOUND, "handover task not found");
            }
            JsonArray[] split = stationSplit(task);
            JsonObject bean = new JsonObject();
            bean.addProperty("handover_order_count", split[0].size());
            bean.addProperty("handover_failed_order_count", split[1].size());
            return Backend.ok(bean);
        }
    }

    private JsonObject stationOrders(Backend.Request req) {
        synchronized (backend) {
            JsonObject task = stationTask(req, req.str("handover_task_id"));
            if (task == null) {
                return Backend.error(HANDOVER_TASK_NOT_FOUND, "handover task not found");
            }
            JsonArray[] split = stationSplit(task);
            JsonObject page = new JsonObject();
            for (int i = 0; i < 2; i++) {
                JsonArray rows = new JsonArray();
                for (JsonElement o : split[i]) {
                    JsonObject row = new JsonObject();
                    row.add("pickup_order_id", o);
                    rows.add(row);
                }
                page.add(i == 0 ? "handedover_dropoff_order_list" : "handover_failed_order_list", rows);
            }
            page.addProperty("handover_order_count", split[0].size());
            page.addProperty("handover_failed_order_count", split[1].size());
            page.addProperty("total", split["1".equals(req.str("search_type")) ? 0 : 1].size());
            return Backend.ok(page);
        }
    }

    static final int TRANSFER_NOT_FOUND = 150003001;
    static final int TRANSFER_STATE_CHANGED = 150003002;
    static final int TASK_NOT_TRANSFERABLE = 150003003;
    /** TransferUtils.getErrorMessage's "not assigned" code. */
    static final int NOTHING_TO_TRANSFER = 22004;

    private JsonArray transfers() {
        JsonObject data = backend.data("handover");
        if (!data.has("transfer_tasks")) {
            data.add("transfer_tasks", new JsonArray());
        }
        return data.getAsJsonArray("transfer_tasks");
    }

    private JsonObject transfer(String id) {
        for (JsonElement e : transfers()) {
            if (e.getAsJsonObject().get("transfer_task_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String name(Backend.Request req) {
        JsonObject user = req.driver() == null ? null : req.driver().getAsJsonObject("user");
        return user != null && user.has("name") ? user.get("name").getAsString() : "";
    }

    /** The app names no parcels: a new transfer holds the transferor's picked-up tasks that no open transfer holds. */
    private JsonObject createTransfer(Backend.Request req) {
        synchronized (backend) {
            JsonArray taken = new JsonArray();
            for (JsonObject t : pickupTasks(req, PickupHandler.TASK_PICKED_UP)) {
                boolean held = false;
                for (JsonElement e : transfers()) {
                    JsonObject open = e.getAsJsonObject();
                    held |= open.get("task_status").getAsInt() < 2 && open.getAsJsonArray("pickup_task_ids").contains(t.get("pickup_task_id"));
                }
                if (!held) {
                    taken.add(t.get("pickup_task_id"));
                }
            }
            if (taken.size() == 0) {
                return Backend.error(NOTHING_TO_TRANSFER, "no picked-up task to transfer");
            }
            JsonObject task = new JsonObject();
            task.addProperty("transfer_task_id", "TT" + (2001 + transfers().size()));
            task.addProperty("transferor_id", driverId(req));
            task.addProperty("transferor_name", name(req));
            task.addProperty("receiver_id", 0);
            task.addProperty("receiver_name", "");
            task.addProperty("task_status", 0);
            task.add("pickup_task_ids", taken);
            transfers().add(task);
            JsonObject ref = new JsonObject();
            ref.add("transfer_task_id", task.get("transfer_task_id"));
            return Backend.ok(ref);
        }
    }

    /**
     * The receiver hands on the parcels of the transfers he received (the transfer order list's and the task detail's
     * handover send their ids): their pickup tasks, and any of his picked-up tasks named beside them, are handed over.
     */
    private JsonObject handoverTransfers(Backend.Request req) {
        synchronized (backend) {
            List<JsonObject> pickedUp = pickupTasks(req, PickupHandler.TASK_PICKED_UP);
            JsonArray wanted = req.body.has("pickup_task_id_list") ? req.body.getAsJsonArray("pickup_task_id_list").deepCopy() : new JsonArray();
            for (JsonElement id : wanted) {
                boolean found = false;
                for (JsonObject t : pickedUp) {
                    found |= t.get("pickup_task_id").equals(id);
                }
                if (!found) {
                    return Backend.error(TASK_NOT_TRANSFERABLE, "pickup task " + id.getAsString() + " is not picked up by you");
                }
            }
            JsonArray ids = req.body.has("transfer_task_id_list") ? req.body.getAsJsonArray("transfer_task_id_list") : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject task = transfer(id.getAsString());
                if (task == null || task.get("receiver_id").getAsLong() != driverId(req)) {
                    return Backend.error(TRANSFER_NOT_FOUND, "transfer task not found");
                }
                if (task.get("task_status").getAsInt() != 2 || transferHandedOver(backend, task)) {
                    return Backend.error(TRANSFER_STATE_CHANGED, "the transfer is not received or already handed over");
                }
                wanted.addAll(task.getAsJsonArray("pickup_task_ids"));
            }
            for (JsonObject t : pickedUp) {
                if (wanted.contains(t.get("pickup_task_id"))) {
                    t.addProperty("status", PickupHandler.TASK_HANDED_OVER);
                }
            }
            return Backend.ok(new JsonObject());
        }
    }

    /** A received transfer is handed over once none of its pickup tasks is still picked up (by the transfer's handover or the station's). */
    static boolean transferHandedOver(Backend backend, JsonObject transfer) {
        for (JsonObject t : tasksOf(backend, transfer)) {
            if (t.get("status").getAsInt() == PickupHandler.TASK_PICKED_UP) {
                return false;
            }
        }
        return true;
    }

    /** The pickup tasks (pickup.json) that a transfer holds. */
    static List<JsonObject> tasksOf(Backend backend, JsonObject transfer) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement e : backend.data("pickup").has("tasks") ? backend.data("pickup").getAsJsonArray("tasks") : new JsonArray()) {
            if (transfer.getAsJsonArray("pickup_task_ids").contains(e.getAsJsonObject().get("pickup_task_id"))) {
                tasks.add(e.getAsJsonObject());
            }
        }
        return tasks;
    }

    /**
     * The pickup lists' transfer rows ("transfer_task_list"): the transfers the driver received, in the to-hand-over
     * tabs (2; 12 received today, 13 before) until he hands them over, then in the handed-over tab (4). Their pickup
     * tasks are put in held: the lists show them under the transfer's row only.
     */
    static JsonArray receivedRows(Backend backend, long driver, int type, JsonArray held) {
        JsonArray rows = new JsonArray();
        JsonObject data = backend.data("handover");
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        for (JsonElement e : data != null && data.has("transfer_tasks") ? data.getAsJsonArray("transfer_tasks") : new JsonArray()) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("task_status").getAsInt() != 2 || t.get("receiver_id").getAsLong() != driver) {
                continue;
            }
            held.addAll(t.getAsJsonArray("pickup_task_ids"));
            boolean handedOver = transferHandedOver(backend, t);
            long time = t.has("transfer_time") ? t.get("transfer_time").getAsLong() : 0;
            if (handedOver ? type != 4 : type != 2 && (type != 12 && type != 13 || (time >= today) != (type == 12))) {
                continue;
            }
            int orders = 0;
            for (JsonObject p : tasksOf(backend, t)) {
                orders += p.get("pickedup_order_quantity").getAsInt();
            }
            JsonObject row = new JsonObject();
            row.add("task_id", t.get("transfer_task_id"));
            for (String k : new String[]{"transferor_id", "transferor_name", "receiver_id", "receiver_name"}) {
                row.add(k, t.get(k));
            }
            row.addProperty("transfer_time", time);
            row.addProperty("ctime", time);
            row.addProperty("status", handedOver ? PickupHandler.TASK_HANDED_OVER : PickupHandler.TASK_PICKED_UP);
            row.addProperty("order_count", orders);
            row.addProperty("inbound_order_count", orders);
            row.addProperty("handover_order_count", orders);
            row.addProperty("onhold_order_count", 0);
            rows.add(row);
        }
        return rows;
    }

    /** Counts over the transfer's pickup tasks, as both sides see them. */
    private JsonObject transferView(Backend.Request req, String id, boolean receiverSide) {
        synchronized (backend) {
            JsonObject task = transfer(id);
            if (task == null) {
                return Backend.error(TRANSFER_NOT_FOUND, "transfer task not found");
            }
            int orders = 0;
            int status = task.get("task_status").getAsInt();
            // the transfer's tasks, one row each, as its screens list them
            JsonArray rows = new JsonArray();
            for (JsonObject t : tasksOf(backend, task)) {
                int count = t.get("pickedup_order_quantity").getAsInt();
                orders += count;
                JsonObject row = new JsonObject();
                row.add("task_id", t.get("pickup_task_id"));
                row.add("task_type", t.get("task_type"));
                row.addProperty("pickup_point_id", t.get("pickup_point_id").getAsString());
                String point = t.get("pickup_point_name").getAsString();
                row.addProperty("pickup_point_name", point.isEmpty() ? t.get("seller_name").getAsString() : point);
                row.add("pickup_point_address", t.get("pickup_point_address"));
                row.addProperty("order_count", count);
                row.addProperty("inbound_order_count", status == 2 ? count : 0);
                row.addProperty("pending_order_count", status == 2 ? 0 : count);
                row.addProperty("handover_order_count", status == 2 ? count : 0);
                rows.add(row);
            }
            JsonObject bean = new JsonObject();
            for (String k : new String[]{"transfer_task_id", "transferor_id", "transferor_name", "receiver_id", "receiver_name", "task_status"}) {
                bean.add(k, task.get(k));
            }
            bean.addProperty("task_count", task.getAsJsonArray("pickup_task_ids").size());
            bean.addProperty("order_count", orders);
            bean.addProperty("inbound_order_count", status == 2 ? orders : 0);
            bean.addProperty("pending_order_count", status == 2 ? 0 : orders);
            bean.addProperty("handover_order_count", status == 2 ? orders : 0);
            bean.addProperty("onhold_order_count", 0);
            bean.add("task_list", rows);
            return Backend.ok(bean);
        }
    }

    private JsonObject scanTransfer(Backend.Request req) {
        synchronized (backend) {
            JsonObject task = transfer(req.str("transfer_task_id"));
            if (task == null || task.get("transferor_id").getAsLong() == driverId(req)) {
                return Backend.error(TRANSFER_NOT_FOUND, "this is not a transfer code for you");
            }
            if (task.get("task_status").getAsInt() != 0 && task.get("receiver_id").getAsLong() != driverId(req)) {
                return Backend.error(TRANSFER_STATE_CHANGED, "the transfer task is no longer open");
            }
            task.addProperty("task_status", 1);
            task.addProperty("receiver_id", driverId(req));
            task.addProperty("receiver_name", name(req));
            JsonObject bean = new JsonObject();
            bean.addProperty("scan_result", true);
            return Backend.ok(bean);
        }
    }

    private JsonObject accept(Backend.Request req, String countKey) {
        synchronized (backend) {
            JsonObject task = transfer(req.str("transfer_task_id"));
            if (task == null || task.get("receiver_id").getAsLong() != driverId(req)) {
                return Backend.error(TRANSFER_NOT_FOUND, "transfer task not found");
            }
            if (task.get("task_status").getAsInt() != 1) {
                return Backend.error(TRANSFER_STATE_CHANGED, "the transfer task is no longer in progress");
            }
            int orders = 0;
            for (JsonObject t : tasksOf(backend, task)) {
                t.addProperty("driver_id", driverId(req));
                orders += t.get("pickedup_order_quantity").getAsInt();
            }
            task.addProperty("task_status", 2);
            task.addProperty("transfer_time", System.currentTimeMillis() / 1000);
            JsonObject bean = new JsonObject();
            bean.addProperty("accept_result", true);
            if (countKey != null) {
                bean.addProperty(countKey, orders);
                bean.add("receiver_name", task.get("receiver_name"));
            }
            return Backend.ok(bean);
        }
    }

    /** A transfer's orders for either side; once received they are handed over (relation status 1), before that 0. */
    private JsonObject transferOrders(Backend.Request req) {
        synchronized (backend) {
            JsonObject task = transfer(req.query("transfer_task_id"));
            if (task == null || (task.get("transferor_id").getAsLong() != driverId(req) && task.get("receiver_id").getAsLong() != driverId(req))) {
                return Backend.error(TRANSFER_NOT_FOUND, "transfer task not found");
            }
            String relation = task.get("task_status").getAsInt() == 2 ? "1" : "0";
            JsonArray rows = new JsonArray();
            if (relation.equals(req.query("relation_status")) && PickupHandler.parse(req.query("page_no"), 1) <= 1) {
                for (JsonObject p : tasksOf(backend, task)) {
                    for (String id : orderIds(p)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("order_id", id);
                        row.addProperty("relation_status", Integer.parseInt(relation));
                        rows.add(row);
                    }
                }
            }
            JsonObject bean = new JsonObject();
            for (String k : new String[]{"transfer_task_id", "transferor_name", "receiver_name", "task_status"}) {
                bean.add(k, task.get(k));
            }
            bean.addProperty("task_count", task.getAsJsonArray("pickup_task_ids").size());
            bean.addProperty("order_count", rows.size());
            bean.add("order_list", rows);
            return Backend.ok(bean);
        }
    }

    private JsonObject cancelTransfer(Backend.Request req) {
        synchronized (backend) {
            JsonObject task = transfer(req.str("transfer_task_id"));
            if (task == null || task.get("transferor_id").getAsLong() != driverId(req)) {
                return Backend.error(TRANSFER_NOT_FOUND, "transfer task not found");
            }
            if (task.get("task_status").getAsInt() == 2) {
                return Backend.error(TRANSFER_STATE_CHANGED, "the parcels were already received");
            }
            task.addProperty("task_status", 9);
            JsonObject bean = new JsonObject();
            bean.addProperty("cancel_result", true);
            return Backend.ok(bean);
        }
    }

    static long driverId(Backend.Request req) {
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
            for (JsonObject t : pickupTasks(req, PickupHandler.TASK_PICKED_UP)) {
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
        List<JsonObject> pending = pickupTasks(req, PickupHandler.TASK_PENDING, PickupHandler.TASK_ACCEPTED, PickupHandler.TASK_ARRIVED,
                PickupHandler.TASK_PICKING_UP, 9);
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

    /** The task's orders with their status (HandoverOrderStatus): 1 pending, 2 on hold, 3 handed over; filtered by order_status_list. */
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
                        : task.getAsJsonArray("scanned").contains(o) ? 3 : 1;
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
            for (JsonObject t : pickupTasks(req, PickupHandler.TASK_PICKED_UP)) {
                if (task.getAsJsonArray("pickup_task_ids").contains(t.get("pickup_task_id"))) {
                    t.addProperty("status", PickupHandler.TASK_HANDED_OVER);
                }
            }
            return Backend.ok(successInfo(task, 0));
        }
    }
}
