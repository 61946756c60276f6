/*
 * Backend stand-in, parcel transfer between drivers (spx.delivery's grab transfer): a driver scans parcels that
 * another driver holds and asks for them (transfer in); the holder approves or rejects the request (transfer out);
 * the asker can cancel, or send the parcels back to the hub. Data from stubs/backend/transfer.json: "parcels" (who
 * holds each shipment; 0 is the hub) and "grab_tasks" (one request per holder, task_status 2 pending, 3 returned to
 * hub or cancelled, 4 rejected, 6 approved). An approved request moves its parcels to the asking driver. A scanned
 * parcel of a driver in the asker's own delivery group (drivergroup.json) moves to him at once, without a request.
 * The grab scan's locker check names the other driver's locker group (locker.json) that holds a scanned parcel
 * pending, with all its pending parcels.
 * Also the delivery transfer from one driver to another ("driver/..." paths): the driver hands some of his delivering
 * orders (stubs/backend/delivery.json) over, to a named driver or to whoever scans them; the receiver scans each parcel
 * (a parcel that is in no open transfer, or the driver's own, is refused) and accepts it, which makes it his order;
 * his receive list shows each parcel handed to him, and its detail.
 * "person_transfers" in transfer.json: transfer_status 2 in progress, 4 complete, 5 cancelled; each order's
 * relation_status 2 waiting for the receiver, 4 received, 5 cancelled; "transfer_reasons" the reasons offered.
 * The transferring driver may name another receiver for the parcels still waiting; a transfer's remaining orders and
 * the search (the driver's transfers and the parcels handed to him, by transfer or parcel id) are read from the same data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransferHandler implements Backend.Handler {

    static final int TASK_NOT_FOUND = 170001001;
    static final int TASK_STATE_CHANGED = 170001002;
    static final int PARCEL_NOT_FOUND = 170001003;
    /** The app's code for a parcel that another driver group holds (no automatic transfer). */
    static final int CROSS_GROUP = 1310001;

    static final int PENDING = 2;
    static final int RETURNED = 3;
    static final int REJECTED = 4;
    static final int APPROVED = 6;

    private static final String BASE = "/spx_delivery/driver/v1/delivery_order/transfer/";

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", BASE + "transfer_out/task/list", req -> list(req, "transfer_out_driver_id"));
        backend.route("GET", BASE + "transfer_in/task/list", req -> list(req, "transfer_in_driver_id"));
        backend.route("GET", BASE + "transfer_out/task/detail", req -> detail(req, "transfer_out_driver_id"));
        backend.route("GET", BASE + "transfer_in/task/detail", req -> detail(req, "transfer_in_driver_id"));
        backend.route("POST", BASE + "transfer_out/accept", req -> decide(req, "transfer_out_driver_id", APPROVED));
        backend.route("POST", BASE + "transfer_out/reject", req -> decide(req, "transfer_out_driver_id", REJECTED));
        backend.route("POST", BASE + "transfer_in/cancel", req -> req.body.has("shipment_id_list")
                ? returnToHub(req) : decide(req, "transfer_in_driver_id", RETURNED));
        backend.route("POST", BASE + "transfer_in/apply", req -> apply(req, null));
        backend.route("POST", BASE + "transfer_in/apply/auto", this::autoApply);
        backend.route("GET", BASE + "locker/pre/validate", this::lockerGroup);
        backend.route("GET", BASE + "reason/list/", req -> Backend.ok(data().getAsJsonArray("transfer_reasons")));
        backend.route("GET", BASE + "driver/apply/pre/validate", req -> {
            synchronized (backend) {
                String error = transferable(driverId(req), req.query("shipment_id"));
                return error == null ? Backend.ok(new JsonObject()) : Backend.error(PARCEL_NOT_FOUND, error);
            }
        });
        backend.route("GET", BASE + "apply/validate_approval/", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("approval_status", 0);
            return Backend.ok(d);
        });
        backend.route("GET", BASE + "driver/search/", req -> paging(req, receivers(req, req.query("search_key"))));
        backend.route("GET", BASE + "recently/driver/", req -> paging(req, recentReceivers(req)));
        backend.route("POST", BASE + "driver/apply/", this::applyPerson);
        backend.route("GET", BASE + "driver/list/", req -> paging(req, personTransfers(req, "transfer_driver_id")));
        backend.route("GET", BASE + "receiver/list/", req -> {
            List<JsonObject> rows = new ArrayList<>();
            synchronized (backend) {
                for (JsonElement e : personTransfersData()) {
                    rows.addAll(0, handedTo(driverId(req), e.getAsJsonObject()));
                }
            }
            return paging(req, rows);
        });
        backend.route("GET", BASE + "driver/receive/order/list/", req -> paging(req, received(req)));
        backend.route("GET", BASE + "driver/detail/", req -> {
            synchronized (backend) {
                JsonObject t = personTransfer(req.query("transfer_id"));
                return t == null ? Backend.error(TASK_NOT_FOUND, "transfer not found") : Backend.ok(summary(t));
            }
        });
        backend.route("GET", BASE + "driver/order/list/", req -> {
            synchronized (backend) {
                JsonObject t = personTransfer(req.query("transfer_id"));
                if (t == null) {
                    return Backend.error(TASK_NOT_FOUND, "transfer not found");
                }
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : t.getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    all.add(o);
                }
                return paging(req, all);
            }
        });
        backend.route("POST", BASE + "driver/accept/pre/validate", req -> {
            synchronized (backend) {
                JsonObject o = waitingOrder(driverId(req), req.str("shipment_id"));
                return o == null ? Backend.error(PARCEL_NOT_FOUND, "parcel " + req.str("shipment_id") + " is not in a transfer to you")
                        : Backend.ok(new JsonObject());
            }
        });
        backend.route("POST", BASE + "driver/accept/", req -> accept(req, Collections.singletonList(req.str("shipment_id"))));
        backend.route("POST", BASE + "driver/batch/accept", req -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : req.body.getAsJsonArray("shipment_id_list")) {
                ids.add(e.getAsString());
            }
            return accept(req, ids);
        });
        backend.route("POST", BASE + "order/list/", this::remainingOrders);
        backend.route("GET", BASE + "apply/search/", req -> paging(req, search(req, req.query("search_key"))));
        backend.route("POST", BASE + "apply/to_other_receiver/apply/", this::reassign);
        backend.route("GET", BASE + "receive/order/detail/", req -> {
            synchronized (backend) {
                String id = req.query("delivery_order_id");
                boolean handed = false;
                for (JsonElement e : personTransfersData()) {
                    for (JsonObject row : handedTo(driverId(req), e.getAsJsonObject())) {
                        handed |= row.get("shipment_id").getAsString().equals(id);
                    }
                }
                JsonObject order = deliveryOrder(ANY, id);
                return !handed || order == null ? Backend.error(PARCEL_NOT_FOUND, "parcel " + id + " is not in a transfer to you")
                        : Backend.ok(order);
            }
        });
        backend.route("POST", BASE + "driver/cancel/", this::cancelPerson);
        backend.route("POST", BASE + "order/cancel/", req -> {
            synchronized (backend) {
                JsonObject o = waitingOrder(ANY, req.str("shipment_id"));
                JsonObject t = o == null ? null : personTransfer(o.get("transfer_id").getAsString());
                if (t == null || t.get("transfer_driver_id").getAsLong() != driverId(req)) {
                    return Backend.error(PARCEL_NOT_FOUND, "parcel " + req.str("shipment_id") + " is not waiting in your transfer");
                }
                o.addProperty("relation_status", CANCELLED);
                settle(t);
                return Backend.ok(new JsonObject());
            }
        });
    }

    static final int IN_PROGRESS = 2;
    static final int RECEIVED = 4;
    static final int CANCELLED = 5;
    /** Any driver, for the order and transfer look-ups. */
    static final long ANY = Long.MIN_VALUE;

    private JsonArray personTransfersData() {
        return data().getAsJsonArray("person_transfers");
    }

    private JsonObject personTransfer(String id) {
        for (JsonElement e : personTransfersData()) {
            if (e.getAsJsonObject().get("transfer_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The driver's delivery order of that id (null when it is not his). */
    private JsonObject deliveryOrder(long driverId, String shipmentId) {
        for (JsonElement e : backend.data("delivery").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("delivery_order_id").getAsString().equals(shipmentId)
                    && (driverId == ANY || o.get("driver_id").getAsLong() == driverId)) {
                return o;
            }
        }
        return null;
    }

    /** The order of an open transfer that waits for its receiver (for ANY, whoever receives it; else this driver). */
    private JsonObject waitingOrder(long receiver, String shipmentId) {
        for (JsonElement e : personTransfersData()) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("transfer_status").getAsInt() != IN_PROGRESS
                    || receiver != ANY && t.get("transfer_driver_id").getAsLong() == receiver) {
                continue;
            }
            for (JsonElement oe : t.getAsJsonArray("orders")) {
                JsonObject o = oe.getAsJsonObject();
                long to = o.get("receive_driver_id").getAsLong();
                if (o.get("shipment_id").getAsString().equals(shipmentId) && o.get("relation_status").getAsInt() == IN_PROGRESS
                        && (receiver == ANY || to == 0 || to == receiver)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Why the driver can't hand this order over, or null: it must be his, delivering, and in no open transfer. */
    private String transferable(long me, String shipmentId) {
        JsonObject o = shipmentId == null ? null : deliveryOrder(me, shipmentId);
        if (o == null) {
            return "parcel " + shipmentId + " is not in your tasks";
        }
        if (o.get("delivery_order_status").getAsInt() != DeliveryHandler.DELIVERING) {
            return "parcel " + shipmentId + " is not being delivered";
        }
        return waitingOrder(ANY, shipmentId) == null ? null : "parcel " + shipmentId + " is already being transferred";
    }

    private JsonObject applyPerson(Backend.Request req) {
        long me = driverId(req);
        long to = req.body.has("receive_driver_id") ? req.body.get("receive_driver_id").getAsLong() : 0;
        JsonArray ids = req.body.has("shipment_id_list") ? req.body.getAsJsonArray("shipment_id_list") : new JsonArray();
        synchronized (backend) {
            if (user(me) == null) {
                return Backend.error(TASK_NOT_FOUND, "not logged in");
            }
            if (ids.isEmpty()) {
                return Backend.error(PARCEL_NOT_FOUND, "no parcel given");
            }
            JsonObject receiver = to == 0 ? null : user(to);
            if (to != 0 && (receiver == null || to == me)) {
                return Backend.error(TASK_NOT_FOUND, "receiver not found");
            }
            for (JsonElement e : ids) {
                String error = transferable(me, e.getAsString());
                if (error != null) {
                    return Backend.error(PARCEL_NOT_FOUND, error);
                }
            }
            long now = System.currentTimeMillis() / 1000;
            JsonObject t = new JsonObject();
            t.addProperty("transfer_id", "TR" + (1000 + personTransfersData().size() + 1));
            t.addProperty("ctime", now);
            t.addProperty("transfer_driver_id", me);
            t.addProperty("transfer_driver_name", user(me).get("name").getAsString());
            t.addProperty("receive_driver_id", to);
            t.addProperty("receive_driver_name", receiver == null ? "" : receiver.get("name").getAsString());
            t.addProperty("transfer_reason", req.str("transfer_reason"));
            t.addProperty("reason_type", req.body.has("transfer_reason_code") ? req.body.get("transfer_reason_code").getAsInt() : 0);
            t.addProperty("transfer_status", IN_PROGRESS);
            JsonArray orders = new JsonArray();
            for (JsonElement e : ids) {
                JsonObject o = new JsonObject();
                o.add("shipment_id", e);
                o.add("transfer_id", t.get("transfer_id"));
                o.addProperty("ctime", now);
                o.addProperty("relation_status", IN_PROGRESS);
                o.addProperty("receive_driver_id", to);
                o.add("receive_driver_name", t.get("receive_driver_name"));
                o.add("receiver_address", deliveryOrder(me, e.getAsString()).get("receiver_address"));
                orders.add(o);
            }
            t.add("orders", orders);
            personTransfersData().add(t);
            JsonObject d = new JsonObject();
            d.add("transfer_id", t.get("transfer_id"));
            return Backend.ok(d);
        }
    }

    /** A transfer's orders: those still waiting for the receiver, or those of the given ids. */
    private JsonObject remainingOrders(Backend.Request req) {
        synchronized (backend) {
            JsonObject t = personTransfer(req.str("transfer_id"));
            if (t == null) {
                return Backend.error(TASK_NOT_FOUND, "transfer not found");
            }
            boolean remaining = req.body.has("query_remaining_orders") && req.body.get("query_remaining_orders").getAsBoolean();
            JsonArray ids = req.body.has("shipment_ids") && req.body.get("shipment_ids").isJsonArray()
                    ? req.body.getAsJsonArray("shipment_ids") : new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (remaining ? o.get("relation_status").getAsInt() == IN_PROGRESS : ids.contains(o.get("shipment_id"))) {
                    JsonObject item = new JsonObject();
                    item.add("shipment_id", o.get("shipment_id"));
                    item.add("receiver_address", o.get("receiver_address"));
                    list.add(item);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return Backend.ok(d);
        }
    }

    /** The driver's own transfers (type_flag 1) and the parcels handed to him (type_flag 2) whose id holds the key. */
    private List<JsonObject> search(Backend.Request req, String key) {
        long me = driverId(req);
        String k = key == null ? "" : key.toUpperCase();
        List<JsonObject> list = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : personTransfersData()) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("transfer_driver_id").getAsLong() == me) {
                    boolean hit = t.get("transfer_id").getAsString().toUpperCase().contains(k);
                    for (JsonElement oe : t.getAsJsonArray("orders")) {
                        hit |= oe.getAsJsonObject().get("shipment_id").getAsString().toUpperCase().contains(k);
                    }
                    if (hit) {
                        JsonObject row = summary(t);
                        row.addProperty("type_flag", 1);
                        list.add(row);
                    }
                    continue;
                }
                for (JsonObject row : handedTo(me, t)) {
                    if (row.get("shipment_id").getAsString().toUpperCase().contains(k)) {
                        row.addProperty("type_flag", 2);
                        list.add(row);
                    }
                }
            }
        }
        return list;
    }

    /** The parcels of another driver's transfer handed to this driver (named to him, or to anyone and still waiting); none of his own. */
    private static List<JsonObject> handedTo(long me, JsonObject t) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement oe : t.get("transfer_driver_id").getAsLong() == me ? new JsonArray() : t.getAsJsonArray("orders")) {
            JsonObject o = oe.getAsJsonObject();
            long to = o.get("receive_driver_id").getAsLong();
            if (to == me || to == 0 && o.get("relation_status").getAsInt() == IN_PROGRESS) {
                JsonObject row = o.deepCopy();
                row.add("transferor", t.get("transfer_driver_name"));
                row.add("transfer_driver_id", t.get("transfer_driver_id"));
                row.add("transfer_reason", t.get("transfer_reason"));
                row.addProperty("transfer_type", 1);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The transferring driver names another receiver for the parcels still waiting (all, or those listed). */
    private JsonObject reassign(Backend.Request req) {
        long me = driverId(req);
        long to = req.body.has("receive_driver_id") ? req.body.get("receive_driver_id").getAsLong() : 0;
        synchronized (backend) {
            JsonObject t = personTransfer(req.str("transfer_request_id"));
            if (t == null || t.get("transfer_driver_id").getAsLong() != me) {
                return Backend.error(TASK_NOT_FOUND, "transfer not found");
            }
            if (t.get("transfer_status").getAsInt() != IN_PROGRESS) {
                return Backend.error(TASK_STATE_CHANGED, "transfer is no longer in progress");
            }
            JsonObject receiver = user(to);
            if (receiver == null || to == me) {
                return Backend.error(TASK_NOT_FOUND, "receiver not found");
            }
            JsonArray ids = req.body.has("shipment_id_list") && req.body.get("shipment_id_list").isJsonArray()
                    ? req.body.getAsJsonArray("shipment_id_list") : new JsonArray();
            boolean all = ids.isEmpty();
            for (JsonElement e : t.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("relation_status").getAsInt() == IN_PROGRESS && (all || ids.contains(o.get("shipment_id")))) {
                    o.addProperty("receive_driver_id", to);
                    o.add("receive_driver_name", receiver.get("name"));
                }
            }
            t.addProperty("receive_driver_id", to);
            t.add("receive_driver_name", receiver.get("name"));
            if (req.body.has("transfer_reason")) {
                t.add("transfer_reason", req.body.get("transfer_reason"));
            }
            return Backend.ok(new JsonObject());
        }
    }

    /** A transfer as its detail and list rows show it: counts of its orders by state. */
    private static JsonObject summary(JsonObject t) {
        JsonObject d = t.deepCopy();
        d.remove("orders");
        int waiting = 0, cancelled = 0, received = 0;
        for (JsonElement e : t.getAsJsonArray("orders")) {
            int st = e.getAsJsonObject().get("relation_status").getAsInt();
            waiting += st == IN_PROGRESS ? 1 : 0;
            cancelled += st == CANCELLED ? 1 : 0;
            received += st == RECEIVED ? 1 : 0;
        }
        d.addProperty("total_orders", t.getAsJsonArray("orders").size());
        d.addProperty("order_count", t.getAsJsonArray("orders").size());
        d.addProperty("canceled_orders", cancelled);
        d.addProperty("is_cancelable_flag", waiting > 0 ? 1 : 0);
        // remaining orders: those still waiting once some were received (the detail then offers to cancel or pass on just them)
        d.addProperty("is_remaining_flag", waiting > 0 && received > 0 ? 1 : 0);
        d.addProperty("transfer_type", 1);
        d.add("transferor", t.get("transfer_driver_name"));
        d.add("receive_status", t.get("transfer_status"));
        d.add("relation_status", t.get("transfer_status"));
        return d;
    }

    private List<JsonObject> personTransfers(Backend.Request req, String side) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : personTransfersData()) {
                JsonObject t = e.getAsJsonObject();
                if (t.get(side).getAsLong() == driverId(req)) {
                    list.add(0, summary(t));
                }
            }
        }
        return list;
    }

    /** The open transfers the driver may receive: those named to him, or to anyone but their own driver. */
    private List<JsonObject> received(Backend.Request req) {
        long me = driverId(req);
        List<JsonObject> list = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : personTransfersData()) {
                JsonObject t = e.getAsJsonObject();
                long to = t.get("receive_driver_id").getAsLong();
                if (to == me || to == 0 && t.get("transfer_driver_id").getAsLong() != me && t.get("transfer_status").getAsInt() == IN_PROGRESS) {
                    list.add(0, summary(t));
                }
            }
        }
        return list;
    }

    /** The receiver's scanned parcels become his delivering orders; a parcel not waiting for him refuses them all. */
    private JsonObject accept(Backend.Request req, List<String> ids) {
        long me = driverId(req);
        synchronized (backend) {
            for (String id : ids) {
                if (user(me) == null || waitingOrder(me, id) == null) {
                    return Backend.error(PARCEL_NOT_FOUND, "parcel " + id + " is not in a transfer to you");
                }
            }
            JsonObject meUser = user(me);
            for (String id : ids) {
                JsonObject o = waitingOrder(me, id);
                o.addProperty("relation_status", RECEIVED);
                o.addProperty("transfer_receive_time", System.currentTimeMillis() / 1000);
                o.addProperty("receive_driver_id", me);
                o.add("receive_driver_name", meUser.get("name"));
                JsonObject order = deliveryOrder(ANY, id);
                if (order != null) {
                    order.addProperty("driver_id", me);
                }
                settle(personTransfer(o.get("transfer_id").getAsString()));
            }
            return Backend.ok(new JsonObject());
        }
    }

    /** A transfer with no order left waiting is complete, or cancelled when none was received. */
    private static void settle(JsonObject t) {
        boolean waiting = false, received = false;
        for (JsonElement e : t.getAsJsonArray("orders")) {
            int st = e.getAsJsonObject().get("relation_status").getAsInt();
            waiting |= st == IN_PROGRESS;
            received |= st == RECEIVED;
        }
        if (!waiting) {
            t.addProperty("transfer_status", received ? RECEIVED : CANCELLED);
        }
    }

    /** The transferring driver takes back the parcels not yet received. */
    private JsonObject cancelPerson(Backend.Request req) {
        synchronized (backend) {
            JsonObject t = personTransfer(req.str("transfer_id"));
            if (t == null || t.get("transfer_driver_id").getAsLong() != driverId(req)) {
                return Backend.error(TASK_NOT_FOUND, "transfer not found");
            }
            if (t.get("transfer_status").getAsInt() != IN_PROGRESS) {
                return Backend.error(TASK_STATE_CHANGED, "transfer is no longer in progress");
            }
            for (JsonElement e : t.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("relation_status").getAsInt() == IN_PROGRESS) {
                    o.addProperty("relation_status", CANCELLED);
                }
            }
            settle(t);
            return Backend.ok(new JsonObject());
        }
    }

    /** Delivery drivers other than the asker whose name or phone holds the key. */
    private List<JsonObject> receivers(Backend.Request req, String key) {
        List<JsonObject> list = new ArrayList<>();
        String k = key == null ? "" : key.toLowerCase();
        for (JsonElement e : backend.data("login").getAsJsonArray("accounts")) {
            JsonObject u = e.getAsJsonObject().getAsJsonObject("user");
            if (u.get("uid").getAsLong() != driverId(req) && u.get("function_type").getAsInt() == 0
                    && u.get("driver_status").getAsInt() == 1
                    && (u.get("name").getAsString().toLowerCase().contains(k) || u.get("phone").getAsString().contains(k))) {
                list.add(receiver(u));
            }
        }
        return list;
    }

    private static JsonObject receiver(JsonObject u) {
        JsonObject r = new JsonObject();
        r.add("driver_id", u.get("uid"));
        r.add("driver_name", u.get("name"));
        r.addProperty("has_other_station_task", false);
        return r;
    }

    private List<JsonObject> recentReceivers(Backend.Request req) {
        List<JsonObject> list = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        synchronized (backend) {
            for (JsonObject t : personTransfers(req, "transfer_driver_id")) {
                long to = t.get("receive_driver_id").getAsLong();
                if (to != 0 && !seen.contains(to) && user(to) != null) {
                    seen.add(to);
                    list.add(receiver(user(to)));
                }
            }
        }
        return list;
    }

    private static JsonObject paging(Backend.Request req, List<JsonObject> all) {
        int pageNo = Math.max(1, parse(req.query("pageno"), 1));
        int count = Math.max(1, parse(req.query("count"), 20));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * count; i < Math.min(all.size(), pageNo * count); i++) {
            page.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", page);
        d.addProperty("pageno", pageNo);
        // the number of items on this page: the app's lists stop asking for more pages at 0
        d.addProperty("count", page.size());
        d.addProperty("total", all.size());
        return Backend.ok(d);
    }

    private JsonObject data() {
        return backend.data("transfer");
    }

    static long driverId(Backend.Request req) {
        JsonObject d = req.driver();
        return d == null ? -1 : d.getAsJsonObject("user").get("uid").getAsLong();
    }

    /** The account's user object for a driver id, from the login seed (null when unknown). */
    private JsonObject user(long uid) {
        for (JsonElement e : backend.data("login").getAsJsonArray("accounts")) {
            JsonObject u = e.getAsJsonObject().getAsJsonObject("user");
            if (u.get("uid").getAsLong() == uid) {
                return u;
            }
        }
        return null;
    }

    /** The driver's user object (login seed), else his name and phone as a delivery group member (drivergroup.json). */
    private JsonObject driver(long uid) {
        JsonObject u = user(uid);
        for (Map.Entry<String, JsonElement> g : backend.data("drivergroup").getAsJsonObject("groups").entrySet()) {
            for (JsonElement m : g.getValue().getAsJsonObject().getAsJsonArray("group_member")) {
                if (u == null && m.getAsJsonObject().get("driver_id").getAsLong() == uid) {
                    u = new JsonObject();
                    u.add("name", m.getAsJsonObject().get("driver_name"));
                    u.add("phone", m.getAsJsonObject().get("phone"));
                }
            }
        }
        return u;
    }

    private List<JsonObject> tasks(long driverId, String side) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("grab_tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get(side).getAsLong() == driverId) {
                list.add(t);
            }
        }
        return list;
    }

    private JsonObject list(Backend.Request req, String side) {
        int status = parse(req.query("task_status"), 0);
        long start = parse(req.query("start_time"), 0);
        long end = parse(req.query("end_time"), 0);
        int pageNo = Math.max(1, parse(req.query("pageno"), 1));
        int count = Math.max(1, parse(req.query("count"), 20));
        List<JsonObject> all = new ArrayList<>();
        int orders = 0;
        synchronized (backend) {
            for (JsonObject t : tasks(driverId(req), side)) {
                long time = t.get("transfer_time").getAsLong();
                if ((status == 0 || t.get("task_status").getAsInt() == status)
                        && (start <= 0 || time >= start) && (end <= 0 || time <= end)) {
                    all.add(item(t));
                    orders += t.getAsJsonArray("transfer_order_list").size();
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * count; i < Math.min(all.size(), pageNo * count); i++) {
            page.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("task_list", page);
        d.addProperty("total", all.size());
        d.addProperty("transfer_in_out_order_count", orders);
        return Backend.ok(d);
    }

    private static JsonObject item(JsonObject t) {
        JsonObject i = new JsonObject();
        for (String k : new String[]{"transfer_task_id", "transfer_time", "transfer_out_driver_id",
                "transfer_out_driver_name", "transfer_in_driver_id", "transfer_in_driver_name", "task_status"}) {
            i.add(k, t.get(k));
        }
        i.addProperty("total_orders", t.getAsJsonArray("transfer_order_list").size());
        return i;
    }

    private JsonObject task(Backend.Request req, String side) {
        String id = req.body.has("transfer_task_id") ? req.str("transfer_task_id") : req.query("transfer_task_id");
        for (JsonObject t : tasks(driverId(req), side)) {
            if (t.get("transfer_task_id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    private JsonObject detail(Backend.Request req, String side) {
        synchronized (backend) {
            JsonObject t = task(req, side);
            return t == null ? Backend.error(TASK_NOT_FOUND, "transfer task not found") : Backend.ok(t.deepCopy());
        }
    }

    /** A pending task approved, rejected or cancelled; approval hands its parcels to the asking driver. */
    private JsonObject decide(Backend.Request req, String side, int to) {
        synchronized (backend) {
            JsonObject t = task(req, side);
            if (t == null) {
                return Backend.error(TASK_NOT_FOUND, "transfer task not found");
            }
            if (t.get("task_status").getAsInt() != PENDING) {
                return Backend.error(TASK_STATE_CHANGED, "transfer task is no longer pending");
            }
            t.addProperty("task_status", to);
            if (to == APPROVED) {
                long receiver = t.get("transfer_in_driver_id").getAsLong();
                for (JsonElement s : t.getAsJsonArray("transfer_order_list")) {
                    parcels().addProperty(s.getAsString(), receiver);
                }
            }
            return Backend.ok(new JsonObject());
        }
    }

    private JsonObject parcels() {
        return data().getAsJsonObject("parcels");
    }

    /** The refusal for a parcel that no driver, or the asker himself, holds; null when another driver holds it. */
    private JsonObject notAskable(String id, long me) {
        JsonElement holder = parcels().get(id);
        if (holder == null || holder.getAsLong() == 0) {
            return Backend.error(PARCEL_NOT_FOUND, "parcel " + id + " is not held by a driver");
        }
        if (holder.getAsLong() == me) {
            return Backend.error(PARCEL_NOT_FOUND, "parcel " + id + " is already yours");
        }
        return null;
    }

    /** Scanned parcels asked for: one pending task per driver who holds them. */
    private JsonObject apply(Backend.Request req, String batchId) {
        long me = driverId(req);
        JsonArray ids = req.body.has("shipment_id_list") ? req.body.getAsJsonArray("shipment_id_list") : new JsonArray();
        if (ids.isEmpty()) {
            return Backend.error(PARCEL_NOT_FOUND, "no parcel given");
        }
        synchronized (backend) {
            Map<Long, JsonArray> byHolder = new LinkedHashMap<>();
            for (JsonElement e : ids) {
                String id = e.getAsString();
                JsonObject refused = notAskable(id, me);
                if (refused != null) {
                    return refused;
                }
                JsonElement holder = parcels().get(id);
                byHolder.computeIfAbsent(holder.getAsLong(), k -> new JsonArray()).add(id);
            }
            JsonObject meUser = user(me);
            JsonArray tasks = data().getAsJsonArray("grab_tasks");
            for (Map.Entry<Long, JsonArray> h : byHolder.entrySet()) {
                JsonObject holderUser = driver(h.getKey());
                JsonObject t = new JsonObject();
                t.addProperty("transfer_task_id", "GT" + (tasks.size() + 1));
                t.addProperty("transfer_time", System.currentTimeMillis() / 1000);
                t.addProperty("task_status", PENDING);
                t.addProperty("transfer_out_driver_id", h.getKey());
                t.addProperty("transfer_out_driver_name", holderUser == null ? "" : holderUser.get("name").getAsString());
                t.addProperty("transfer_out_driver_phone", holderUser == null ? "" : holderUser.get("phone").getAsString());
                t.addProperty("transfer_in_driver_id", me);
                t.addProperty("transfer_in_driver_name", meUser == null ? "" : meUser.get("name").getAsString());
                t.addProperty("transfer_in_driver_phone", meUser == null ? "" : meUser.get("phone").getAsString());
                t.add("transfer_order_list", h.getValue());
                tasks.add(t);
            }
            JsonObject d = new JsonObject();
            d.addProperty("transfer_task_batch_id", batchId == null || batchId.isEmpty() ? "B" + tasks.size() : batchId);
            return Backend.ok(d);
        }
    }

    /**
     * A scanned parcel held by a driver of the asker's own delivery group (drivergroup.json) becomes his at once;
     * one held in another group is refused with CROSS_GROUP, so the app offers to ask for it or return it to the hub.
     */
    private JsonObject autoApply(Backend.Request req) {
        long me = driverId(req);
        JsonArray ids = req.body.has("shipment_id_list") ? req.body.getAsJsonArray("shipment_id_list") : new JsonArray();
        if (ids.isEmpty()) {
            return Backend.error(PARCEL_NOT_FOUND, "no parcel given");
        }
        synchronized (backend) {
            for (JsonElement e : ids) {
                String id = e.getAsString();
                JsonObject refused = notAskable(id, me);
                if (refused != null) {
                    return refused;
                }
                JsonElement holder = parcels().get(id);
                if (!sameGroup(me, holder.getAsLong())) {
                    return Backend.error(CROSS_GROUP, "parcel " + id + " is held by another driver group");
                }
            }
            for (JsonElement e : ids) {
                parcels().addProperty(e.getAsString(), me);
                JsonObject order = deliveryOrder(ANY, e.getAsString());
                if (order != null) {
                    order.addProperty("driver_id", me);
                }
            }
            String batchId = req.str("transfer_task_batch_id");
            JsonObject d = new JsonObject();
            d.addProperty("transfer_task_batch_id", batchId == null || batchId.isEmpty()
                    ? "B" + data().getAsJsonArray("grab_tasks").size() : batchId);
            return Backend.ok(d);
        }
    }

    /** The locker group a scanned parcel waits in, with the group's pending parcels, all to be taken (none: empty). */
    private JsonObject lockerGroup(Backend.Request req) {
        JsonObject g = LockerHandler.groupOf(backend, driverId(req), req.query("shipment_id"));
        JsonObject d = new JsonObject();
        if (g != null) {
            d.add("locker_group_id", g.get("delivery_order_group_id"));
            d.add("locker_group_name", g.get("locker_name"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("order_status").getAsInt() == 2) {
                    ids.add(e.getAsJsonObject().get("delivery_order_id"));
                }
            }
            d.add("shipment_id_list", ids);
        }
        return Backend.ok(d);
    }

    /** Whether both drivers lead or belong to one delivery group. */
    private boolean sameGroup(long a, long b) {
        for (Map.Entry<String, JsonElement> g : backend.data("drivergroup").getAsJsonObject("groups").entrySet()) {
            List<Long> members = new ArrayList<>();
            members.add(Long.parseLong(g.getKey()));
            for (JsonElement m : g.getValue().getAsJsonObject().getAsJsonArray("group_member")) {
                members.add(m.getAsJsonObject().get("driver_id").getAsLong());
            }
            if (members.contains(a) && members.contains(b)) {
                return true;
            }
        }
        return false;
    }

    /** The asking driver sends scanned parcels back to the hub instead. */
    private JsonObject returnToHub(Backend.Request req) {
        long me = driverId(req);
        synchronized (backend) {
            for (JsonElement e : req.body.getAsJsonArray("shipment_id_list")) {
                JsonElement holder = parcels().get(e.getAsString());
                if (holder == null) {
                    return Backend.error(PARCEL_NOT_FOUND, "parcel " + e.getAsString() + " not found");
                }
            }
            for (JsonElement e : req.body.getAsJsonArray("shipment_id_list")) {
                parcels().addProperty(e.getAsString(), 0);
            }
            for (JsonObject t : tasks(me, "transfer_in_driver_id")) {
                if (t.get("task_status").getAsInt() == PENDING) {
                    t.addProperty("task_status", RETURNED);
                }
            }
            return Backend.ok(new JsonObject());
        }
    }

    static long parse(String s, long dflt) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static int parse(String s, int dflt) {
        return (int) parse(s, (long) dflt);
    }
}
