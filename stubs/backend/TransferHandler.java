/*
 * Backend stand-in, parcel transfer between drivers (spx.delivery's grab transfer): a driver scans parcels that
 * another driver holds and asks for them (transfer in); the holder approves or rejects the request (transfer out);
 * the asker can cancel, or send the parcels back to the hub. Data from stubs/backend/transfer.json: "parcels" (who
 * holds each shipment; 0 is the hub) and "grab_tasks" (one request per holder, task_status 2 pending, 3 returned to
 * hub or cancelled, 4 rejected, 6 approved). An approved request moves its parcels to the asking driver.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransferHandler implements Backend.Handler {

    static final int TASK_NOT_FOUND = 170001001;
    static final int TASK_STATE_CHANGED = 170001002;
    static final int PARCEL_NOT_FOUND = 170001003;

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
        backend.route("POST", BASE + "transfer_in/apply/auto", req -> apply(req, req.str("transfer_task_batch_id")));
        backend.route("GET", BASE + "locker/pre/validate", req -> Backend.ok(new JsonObject()));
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
            return Backend.ok(null);
        }
    }

    private JsonObject parcels() {
        return data().getAsJsonObject("parcels");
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
                JsonElement holder = parcels().get(id);
                if (holder == null || holder.getAsLong() == 0) {
                    return Backend.error(PARCEL_NOT_FOUND, "parcel " + id + " is not held by a driver");
                }
                if (holder.getAsLong() == me) {
                    return Backend.error(PARCEL_NOT_FOUND, "parcel " + id + " is already yours");
                }
                byHolder.computeIfAbsent(holder.getAsLong(), k -> new JsonArray()).add(id);
            }
            JsonObject meUser = user(me);
            JsonArray tasks = data().getAsJsonArray("grab_tasks");
            for (Map.Entry<Long, JsonArray> h : byHolder.entrySet()) {
                JsonObject holderUser = user(h.getKey());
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
            return Backend.ok(null);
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
