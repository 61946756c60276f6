/*
 * Backend stand-in, returns module (spx.rts, and the return side of spx.merge): the return orders that a driver
 * takes back to their sellers. Data from stubs/backend/rts.json; an order moves through its statuses as requests
 * come: 1 assigned, 2 returning (taken), 3 on hold, 4 returned. The to-do list holds statuses 1 and 2, grouped by
 * the seller's address when more than one order goes there. A return task (tasks) gathers orders that nobody holds
 * yet; a driver scans its id and accepts it while it waits (task status 2 or 3): its orders become the driver's,
 * returning, and the task accepted (status 4). The return on-hold reasons (on_hold_reasons, type 8) are served with
 * the other on-hold reason tables. A proof or on hold keeps its recipient (type, name, remark, time) on the order.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RtsHandler implements Backend.Handler {

    /** retcode of an order that is not in the state the request needs, or not the driver's. */
    static final int ORDER_STATE_CHANGED = 160001001;
    static final int ORDER_NOT_FOUND = 160001002;

    private static final String BASE = "/spx_delivery/driver/v1/return_order/";
    private static final Set<Integer> TODO = Set.of(1, 2);

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        // The return on-hold reasons (type 8) join the on-hold reason list that TransportHandler serves.
        JsonObject transport = backend.data("transport");
        if (transport.has("on_hold_reasons") && backend.data("rts").has("on_hold_reasons")) {
            transport.getAsJsonArray("on_hold_reasons").addAll(backend.data("rts").getAsJsonArray("on_hold_reasons"));
        }
        backend.route("GET", BASE + "todo/list", req -> Backend.ok(grouped(req, TODO)));
        backend.route("GET", BASE + "on_hold/list", req -> Backend.ok(grouped(req, Set.of(3))));
        backend.route("GET", BASE + "delivered/list", req -> Backend.ok(page(req, orders(req, Set.of(4)))));
        backend.route("GET", BASE + "bar/search", this::search);
        backend.route("GET", BASE + "details", req -> {
            JsonObject o = order(req, req.query("delivery_order_id"));
            return o == null ? Backend.error(ORDER_NOT_FOUND, "return order not found") : Backend.ok(o);
        });
        backend.route("GET", BASE + "group/detail/", this::groupDetail);
        backend.route("GET", BASE + "group/do/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders(req, null)) {
                if (groupId(o).equals(req.query("delivery_order_group_id"))) {
                    list.add(o);
                }
            }
            return Backend.ok(page(req, list));
        });
        backend.route("GET", BASE + "same/buyer/todo_orders/search", this::sameSeller);
        backend.route("GET", "/spx_delivery/driver/return/task/detail", req -> {
            JsonObject t = task(req.query("return_task_id"));
            return t == null ? Backend.error(ORDER_NOT_FOUND, "return task not found") : Backend.ok(t);
        });
        backend.route("POST", BASE + "accept", this::accept);
        backend.route("POST", BASE + "take", req -> move(req, List.of(req.str("business_id")), 1, 2, null));
        backend.route("POST", BASE + "re_deliver", req -> move(req, ids(req.body), 3, 2, null));
        backend.route("POST", BASE + "on_hold", req -> move(req, ids(req.body), 2, 3, req.body));
        backend.route("POST", BASE + "deliver", req -> {
            String data = req.str("data");
            JsonObject params = data.isEmpty() ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
            return move(req, ids(params), 2, 4, params);
        });
        backend.route("GET", "/spx_delivery/driver/delivery_order/delivering/list", req -> {
            JsonArray ids = new JsonArray();
            for (JsonObject o : orders(req, Set.of(2))) {
                ids.add(o.get("delivery_order_id"));
            }
            JsonObject d = new JsonObject();
            d.add("return_return_order", ids);
            return Backend.ok(d);
        });
    }

    private JsonObject rts() {
        return backend.data("rts");
    }

    private static long driverId(Backend.Request req) {
        JsonObject d = req.driver();
        return d == null ? -1 : d.getAsJsonObject("user").get("uid").getAsLong();
    }

    /** The driver's orders with one of the statuses (all of them for null), in seed order. */
    private List<JsonObject> orders(Backend.Request req, Set<Integer> statuses) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : rts().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("driver_id").getAsLong() == driverId(req)
                        && (statuses == null || statuses.contains(o.get("delivery_order_status").getAsInt()))) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    private JsonObject order(Backend.Request req, String id) {
        for (JsonObject o : orders(req, null)) {
            if (o.get("delivery_order_id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static String groupId(JsonObject o) {
        return "G-" + o.get("receiver_phone").getAsString();
    }

    /** One page (pageno from 1, count a page) of the rows, with the total: the paged lists of the handlers. */
    static JsonObject page(Backend.Request req, List<JsonObject> all) {
        int pageNo = Math.max(1, parse(req.query("pageno"), 1));
        int count = Math.max(1, parse(req.query("count"), 20));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * count; i < Math.min(all.size(), pageNo * count); i++) {
            list.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.add("list", list);
        return d;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** Single orders, and one group per seller address with two or more orders; total counts orders. */
    private JsonObject grouped(Backend.Request req, Set<Integer> statuses) {
        List<JsonObject> all = orders(req, statuses);
        Map<String, List<JsonObject>> byGroup = new LinkedHashMap<>();
        for (JsonObject o : all) {
            byGroup.computeIfAbsent(groupId(o), k -> new ArrayList<>()).add(o);
        }
        JsonArray singles = new JsonArray();
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : byGroup.entrySet()) {
            if (g.getValue().size() == 1) {
                singles.add(g.getValue().get(0));
            } else {
                groups.add(group(g.getKey(), g.getValue()));
            }
        }
        JsonObject d = new JsonObject();
        d.add("delivery_order_list", singles);
        d.add("delivery_order_group_list", groups);
        d.addProperty("total", all.size());
        return d;
    }

    private static JsonObject group(String id, List<JsonObject> orders) {
        JsonObject first = orders.get(0);
        JsonObject g = new JsonObject();
        g.addProperty("delivery_order_group_id", id);
        g.addProperty("group_name", first.get("receiver_name").getAsString());
        g.add("receiver_address", first.get("receiver_address"));
        g.add("receiver_phone", first.get("receiver_phone"));
        g.add("driver_id", first.get("driver_id"));
        int todo = 0;
        int onHold = 0;
        for (JsonObject o : orders) {
            int s = o.get("delivery_order_status").getAsInt();
            todo += TODO.contains(s) ? 1 : 0;
            onHold += s == 3 ? 1 : 0;
        }
        g.addProperty("todo_orders", todo);
        g.addProperty("on_hold_orders", onHold);
        return g;
    }

    private JsonObject groupDetail(Backend.Request req) {
        return Backend.ok(groupList(req));
    }

    private JsonObject groupList(Backend.Request req) {
        JsonArray groups = new JsonArray();
        String wanted = "," + req.query("delivery_order_group_id_list") + ",";
        Map<String, List<JsonObject>> byGroup = new LinkedHashMap<>();
        for (JsonObject o : orders(req, null)) {
            if (wanted.contains("," + groupId(o) + ",")) {
                byGroup.computeIfAbsent(groupId(o), k -> new ArrayList<>()).add(o);
            }
        }
        for (Map.Entry<String, List<JsonObject>> g : byGroup.entrySet()) {
            groups.add(group(g.getKey(), g.getValue()));
        }
        JsonObject d = new JsonObject();
        d.add("group_list", groups);
        return d;
    }

    private JsonObject search(Backend.Request req) {
        String key = req.query("search_key") == null ? "" : req.query("search_key").trim().toUpperCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders(req, null)) {
            if (!key.isEmpty() && (o.get("delivery_order_id").getAsString().toUpperCase().contains(key)
                    || o.get("receiver_name").getAsString().toUpperCase().contains(key))) {
                found.add(o);
            }
        }
        return Backend.ok(page(req, found));
    }

    /** The driver's returning orders that go to the same seller as the given one, that one included. */
    private JsonObject sameSeller(Backend.Request req) {
        JsonObject o = order(req, req.query("delivery_order_id"));
        if (o == null) {
            return Backend.error(ORDER_NOT_FOUND, "return order not found");
        }
        JsonArray list = new JsonArray();
        for (JsonObject other : orders(req, Set.of(2))) {
            if (groupId(other).equals(groupId(o))) {
                list.add(other);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return Backend.ok(d);
    }

    private JsonObject task(String id) {
        synchronized (backend) {
            for (JsonElement e : rts().getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("return_task_id").getAsString().equalsIgnoreCase(String.valueOf(id))) {
                    t.addProperty("order_count", t.getAsJsonArray("orders").size());
                    return t;
                }
            }
        }
        return null;
    }

    /** Accepts a waiting task for the driver: the task's orders become the driver's, returning. */
    private JsonObject accept(Backend.Request req) {
        synchronized (backend) {
            JsonObject t = task(req.str("assignment_task_id"));
            if (t == null) {
                return Backend.error(ORDER_NOT_FOUND, "return task not found");
            }
            long owner = t.get("driver_id").getAsLong();
            int status = t.get("return_task_status").getAsInt();
            if (owner != 0 && owner != driverId(req) || status != 2 && status != 3) {
                return Backend.error(ORDER_STATE_CHANGED, "return task can't be accepted");
            }
            t.addProperty("driver_id", driverId(req));
            t.addProperty("return_task_status", 4);
            for (JsonElement e : rts().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (t.getAsJsonArray("orders").contains(o.get("delivery_order_id"))) {
                    o.addProperty("driver_id", driverId(req));
                    o.addProperty("delivery_order_status", 2);
                }
            }
        }
        return Backend.ok(new JsonObject());
    }

    private static List<String> ids(JsonObject body) {
        List<String> ids = new ArrayList<>();
        JsonElement list = body.get("delivery_order_id_list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    /** Moves each order from one status to the next; all or none: an order of another driver or state refuses all. */
    private JsonObject move(Backend.Request req, List<String> ids, int from, int to, JsonObject params) {
        if (ids.isEmpty()) {
            return Backend.error(ORDER_NOT_FOUND, "no return order given");
        }
        synchronized (backend) {
            List<JsonObject> moving = new ArrayList<>();
            for (String id : ids) {
                JsonObject o = order(req, id);
                if (o == null) {
                    return Backend.error(ORDER_NOT_FOUND, "return order " + id + " not found");
                }
                if (o.get("delivery_order_status").getAsInt() != from) {
                    return Backend.error(ORDER_STATE_CHANGED, "return order " + id + " can't be updated in its status");
                }
                moving.add(o);
            }
            for (JsonObject o : moving) {
                o.addProperty("delivery_order_status", to);
                if (params != null && params.has("on_hold_reason")) {
                    o.add("on_hold_reason", params.get("on_hold_reason"));
                }
                if (params != null && params.has("recipient_name")) {
                    o.add("last_recipient_name", params.get("recipient_name"));
                }
                if (params != null) { // the proof or on hold, as the order's remark page shows it
                    JsonObject recipient = new JsonObject();
                    recipient.add("delivery_order_id", o.get("delivery_order_id"));
                    for (String key : new String[]{"recipient_type", "recipient_relationship", "recipient_name", "remark"}) {
                        if (params.has(key)) {
                            recipient.add(key, params.get(key));
                        }
                    }
                    recipient.addProperty("ctime", System.currentTimeMillis() / 1000);
                    o.add("recipient", recipient);
                }
            }
        }
        return Backend.ok(new JsonObject());
    }
}
