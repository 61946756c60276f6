/*
 * Backend stand-in, locker delivery (spx.delivery's locker folder): a locker group is the set of a driver's parcels
 * that go into one parcel locker; the driver delivers them into the locker (pending, delivered, on hold) and first
 * takes back the parcels that buyers never collected (pending retrieval, retrieved). Data from
 * stubs/backend/locker.json: "groups" with their locker, driver and orders (order_status 2 pending, 3 on hold,
 * 4 delivered) and the locker's "retrieval" list (retrieved_time 0 while still to be taken back); a scanned parcel of
 * that list is taken back, any other code refused; the parcels taken back list in the home's Retrieved tab.
 * "notifications": the return tasks pushed to the driver, per group.
 * A group's parcel reads as an order (locker type 1, its locker status the order's) for the locker scan (DeliveryHandler's
 * order details); DeliveryHandler's on-hold puts a group's pending parcels on hold (putOnHold).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class LockerHandler implements Backend.Handler {

    static final int GROUP_NOT_FOUND = 170002001;
    static final int GROUP_NOT_DONE = 170002002;
    static final int NOT_TO_RETRIEVE = 170002003;
    static final int RETRIEVED = 170002004;

    private static final String BASE = "/spx_delivery/driver/v1/delivery_order/locker/";

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", BASE + "group/detail", req -> {
            synchronized (backend) {
                JsonObject g = group(req, req.query("delivery_order_locker_group_id"));
                return g == null ? Backend.error(GROUP_NOT_FOUND, "locker group not found") : Backend.ok(detail(g));
            }
        });
        backend.route("GET", BASE + "group/list", this::orders);
        backend.route("POST", BASE + "group/finish", this::finish);
        backend.route("GET", BASE + "retrieved/list", this::retrieved);
        backend.route("GET", BASE + "retrieved/list_by_locker", req -> retrieval(req, true));
        backend.route("GET", BASE + "pending/retrieval/list_by_locker", req -> retrieval(req, false));
        backend.route("POST", BASE + "retrieval/scan", this::retrieve);
        backend.route("GET", "/spx_delivery/driver/delivery/locker/return_task/notification/detail", req -> {
            synchronized (backend) {
                long id = TransferHandler.parse(req.query("delivery_notification_id"), -1L);
                long me = TransferHandler.driverId(req);
                for (JsonElement e : backend.data("locker").getAsJsonArray("notifications")) {
                    JsonObject n = e.getAsJsonObject();
                    JsonObject g = group(req, n.get("delivery_order_group_id").getAsString());
                    if (n.get("delivery_notification_id").getAsLong() == id && g != null && g.get("driver_id").getAsLong() == me) {
                        JsonObject d = new JsonObject();
                        d.add("locker_name", g.get("locker_name"));
                        d.add("locker_address", g.get("locker_address"));
                        d.add("push_timestamp", n.get("push_timestamp"));
                        return Backend.ok(d);
                    }
                }
                return Backend.error(GROUP_NOT_FOUND, "notification not found");
            }
        });
        backend.route("POST", "/spx_delivery/driver/v1/delivery_order/driver/event/log/report", req -> Backend.ok(new JsonObject()));
        // The locker on-hold screens put the scanned or picked parcels of a group on hold through delivery's on_hold
        // (DeliveryHandler, which hands them to putOnHold).
    }

    /** A parcel of one of the driver's locker groups as the order details read it (null when none holds it). */
    static JsonObject order(Backend backend, long driverId, String orderId) {
        synchronized (backend) {
            for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                for (JsonElement oe : g.getAsJsonArray("orders")) {
                    JsonObject o = oe.getAsJsonObject();
                    if (g.get("driver_id").getAsLong() == driverId && o.get("delivery_order_id").getAsString().equals(orderId)) {
                        JsonObject d = new JsonObject();
                        d.add("delivery_order_id", o.get("delivery_order_id"));
                        d.add("sls_tracking_number", o.get("delivery_order_id"));
                        d.addProperty("driver_id", driverId);
                        d.add("delivery_order_locker_group_id", g.get("delivery_order_group_id"));
                        d.add("locker_id", g.get("locker_id"));
                        d.add("locker_name", g.get("locker_name"));
                        d.add("receiver_address", g.get("locker_address"));
                        d.addProperty("locker_type", 1);
                        d.add("locker_status", o.get("order_status"));
                        return d;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The locker group of another driver that holds this parcel pending (null when none): another driver's parcel
     * bound for a locker is taken with all the group's pending parcels (the grab transfer's locker check).
     */
    static JsonObject groupOf(Backend backend, long driverId, String orderId) {
        synchronized (backend) {
            JsonObject[] pending = pending(backend, driverId, false, orderId);
            return pending == null ? null : pending[0];
        }
    }

    /**
     * The pending parcel of this id in a locker group of this driver (own) or of another driver (not own), as its group
     * and the parcel; null when none holds it pending. The caller holds the stand-in's lock.
     */
    private static JsonObject[] pending(Backend backend, long driverId, boolean own, String orderId) {
        for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement oe : g.getAsJsonArray("orders")) {
                JsonObject o = oe.getAsJsonObject();
                if ((g.get("driver_id").getAsLong() == driverId) == own && o.get("delivery_order_id").getAsString().equals(orderId)
                        && o.get("order_status").getAsInt() == 2) {
                    return new JsonObject[]{g, o};
                }
            }
        }
        return null;
    }

    /** The driver's unfinished locker groups as to-do entries (todo_id_type 3), for the delivery to-do sequence. */
    static JsonArray todo(Backend backend, long driverId) {
        JsonArray list = new JsonArray();
        synchronized (backend) {
            for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("driver_id").getAsLong() == driverId && !g.has("finished")) {
                    JsonObject s = new JsonObject();
                    s.add("todo_id", g.get("delivery_order_group_id"));
                    s.addProperty("todo_id_type", 3);
                    s.addProperty("latest_received_time", 0);
                    list.add(s);
                }
            }
        }
        return list;
    }

    /** The driver's locker groups of these ids (comma separated) as the to-do list's cards read them. */
    static JsonArray cards(Backend backend, long driverId, String ids) {
        JsonArray list = new JsonArray();
        if (ids == null) {
            return list;
        }
        synchronized (backend) {
            for (String id : ids.split(",")) {
                for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("driver_id").getAsLong() == driverId && g.get("delivery_order_group_id").getAsString().equals(id.trim())) {
                        JsonObject c = detail(g);
                        c.add("delivery_number", c.get("pending_total"));
                        c.addProperty("need_delivery", c.get("pending_total").getAsInt() > 0 ? 1 : 0);
                        c.addProperty("need_retrieval", c.get("pending_retrieval_number").getAsInt() > 0 ? 1 : 0);
                        list.add(c);
                    }
                }
            }
        }
        return list;
    }

    /** Puts a pending parcel of one of the driver's locker groups on hold; false when no group of his holds it pending. */
    static boolean putOnHold(Backend backend, long driverId, String orderId) {
        synchronized (backend) {
            JsonObject[] pending = pending(backend, driverId, true, orderId);
            if (pending == null) {
                return false;
            }
            pending[1].addProperty("order_status", 3);
            pending[1].addProperty("onhold_time", System.currentTimeMillis() / 1000);
            return true;
        }
    }

    private JsonObject group(Backend.Request req, String id) {
        long me = TransferHandler.driverId(req);
        for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("delivery_order_group_id").getAsString().equals(id) && g.get("driver_id").getAsLong() == me) {
                return g;
            }
        }
        return null;
    }

    private static int count(JsonArray list, String field, long value) {
        int n = 0;
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(field).getAsLong() == value) {
                n++;
            }
        }
        return n;
    }

    /** The group as the detail screen reads it: its locker and the counts of each state. */
    private static JsonObject detail(JsonObject g) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"delivery_order_group_id", "locker_id", "locker_name", "locker_address", "geo_lng", "geo_lat"}) {
            d.add(k, g.get(k));
        }
        JsonArray orders = g.getAsJsonArray("orders");
        JsonArray retrieval = g.getAsJsonArray("retrieval");
        int pendingRetrieval = count(retrieval, "retrieved_time", 0);
        d.addProperty("pending_total", count(orders, "order_status", 2));
        d.addProperty("on_hold_total", count(orders, "order_status", 3));
        d.addProperty("delivered_total", count(orders, "order_status", 4));
        d.addProperty("retrieval_number", retrieval.size() - pendingRetrieval);
        d.addProperty("pending_retrieval_number", pendingRetrieval);
        d.addProperty("has_retrieval_task", retrieval.isEmpty() ? 0 : 1);
        return d;
    }

    private JsonObject orders(Backend.Request req) {
        int status = TransferHandler.parse(req.query("order_status"), 0);
        synchronized (backend) {
            JsonObject g = group(req, req.query("delivery_order_locker_group_id"));
            if (g == null) {
                return Backend.error(GROUP_NOT_FOUND, "locker group not found");
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("order_status").getAsInt() == status) {
                    JsonObject item = new JsonObject();
                    item.add("delivery_order_id", o.get("delivery_order_id"));
                    item.add("delivered_time", o.get("delivered_time"));
                    item.add("onhold_time", o.get("onhold_time"));
                    all.add(item);
                }
            }
            JsonObject d = RtsHandler.page(req, all);
            d.add("order_list", d.remove("list"));
            return Backend.ok(d);
        }
    }

    /** A group is finished once nothing is left to deliver; then it leaves the driver's tasks. */
    private JsonObject finish(Backend.Request req) {
        synchronized (backend) {
            JsonObject g = group(req, req.str("delivery_order_locker_group_id"));
            if (g == null) {
                return Backend.error(GROUP_NOT_FOUND, "locker group not found");
            }
            if (count(g.getAsJsonArray("orders"), "order_status", 2) > 0) {
                return Backend.error(GROUP_NOT_DONE, "parcels are still pending delivery");
            }
            g.addProperty("finished", true);
            return Backend.ok(new JsonObject());
        }
    }

    /** A scanned parcel that waits in one of the driver's lockers is taken back; any other code is refused. */
    private JsonObject retrieve(Backend.Request req) {
        String id = req.str("retrieval_order_id");
        long me = TransferHandler.driverId(req);
        synchronized (backend) {
            for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("driver_id").getAsLong() != me) {
                    continue;
                }
                for (JsonElement r : g.getAsJsonArray("retrieval")) {
                    JsonObject o = r.getAsJsonObject();
                    if (o.get("shipment_id").getAsString().equalsIgnoreCase(id)) {
                        if (o.get("retrieved_time").getAsLong() > 0) {
                            return Backend.error(RETRIEVED, "parcel " + id + " was already retrieved");
                        }
                        o.addProperty("retrieved_time", System.currentTimeMillis() / 1000);
                        return Backend.ok(new JsonObject());
                    }
                }
            }
            return Backend.error(NOT_TO_RETRIEVE, "parcel " + id + " is not to be retrieved from your lockers");
        }
    }

    /** The parcels taken back from the lockers of the driver (or of the one delivery_driver_id names), as orders. */
    private JsonObject retrieved(Backend.Request req) {
        long driver = TransferHandler.parse(req.query("delivery_driver_id"), TransferHandler.driverId(req));
        List<JsonObject> all = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                for (JsonElement r : g.getAsJsonArray("retrieval")) {
                    JsonObject o = r.getAsJsonObject();
                    if (g.get("driver_id").getAsLong() == driver && o.get("retrieved_time").getAsLong() > 0) {
                        JsonObject d = new JsonObject();
                        d.add("delivery_order_id", o.get("shipment_id"));
                        d.add("sls_tracking_number", o.get("shipment_id"));
                        d.add("retrieved_time", o.get("retrieved_time"));
                        d.add("locker_name", g.get("locker_name"));
                        d.add("receiver_address", g.get("locker_address"));
                        all.add(d);
                    }
                }
            }
        }
        return Backend.ok(RtsHandler.page(req, all));
    }

    private JsonObject retrieval(Backend.Request req, boolean retrieved) {
        String locker = req.query("locker_id");
        long me = TransferHandler.driverId(req);
        List<JsonObject> all = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("locker_id").getAsString().equals(locker) && g.get("driver_id").getAsLong() == me) {
                    for (JsonElement r : g.getAsJsonArray("retrieval")) {
                        if ((r.getAsJsonObject().get("retrieved_time").getAsLong() > 0) == retrieved) {
                            all.add(r.getAsJsonObject().deepCopy());
                        }
                    }
                }
            }
        }
        return Backend.ok(RtsHandler.page(req, all));
    }
}
