/*
 * Backend stand-in, merged pickup and return (spx.merge): the return side of the merged home, read from the return
 * orders that RtsHandler keeps (rts.json). Each address point is one seller address of the driver's return orders
 * (its id "AP-" and the address's phone); its return brief counts the orders there in the tab's statuses: to-do
 * (search type 1: assigned and returning), on hold (3) and returned (4). To-handover (2) is pickup's (none here).
 * The receiver detail lists an address point's orders in the detail page's mode (2 to return: the returning ones, which
 * its return scan takes on to the proof; 3 on hold, 4 returned); an assigned order is accepted first (the return scan).
 * The to-do overview counts an address point's to-do return orders for the merged submit result.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MergeHandler implements Backend.Handler {

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", "/pickup/api/aggregation/pickup_return/task/search", this::search);
        backend.route("GET", "/pickup/api/aggregation/address_point_id/detail", req -> {
            List<JsonObject> orders = points(req, null).get(req.query("address_point_id"));
            if (orders == null) {
                return Backend.error(RtsHandler.ORDER_NOT_FOUND, "address point not found");
            }
            JsonObject d = point(req.query("address_point_id"), orders);
            JsonArray children = new JsonArray();
            children.add(req.query("address_point_id"));
            d.add("children_address_point_id_list", children);
            return Backend.ok(d);
        });
        backend.route("POST", "/spx_delivery/driver/v1/return_order/merge_pickup/detail", this::receivers);
        // what is left to do at an address point (the merged submit result): its to-do return orders; no pickup here
        backend.route("GET", "/pickup/api/aggregation/pickup_return/todo/overview", req -> {
            List<JsonObject> orders = points(req, statuses(1)).get(req.query("address_point_id"));
            JsonObject d = new JsonObject();
            d.addProperty("pickup_order_quantity", 0);
            d.addProperty("return_order_quantity", orders == null ? 0 : orders.size());
            return Backend.ok(d);
        });
    }

    /** The order statuses of a tab (search type) or a detail mode: 3 on hold, 4 returned, else to-do (1 and 2). */
    private static Set<Integer> statuses(int type) {
        return type == 3 ? Set.of(3) : type == 4 ? Set.of(4) : Set.of(1, 2);
    }

    /** The driver's return orders in the statuses (all for null), by address point, in seed order. */
    private Map<String, List<JsonObject>> points(Backend.Request req, Set<Integer> statuses) {
        Map<String, List<JsonObject>> byPoint = new LinkedHashMap<>();
        JsonObject driver = req.driver();
        long uid = driver == null ? -1 : driver.getAsJsonObject("user").get("uid").getAsLong();
        synchronized (backend) {
            for (JsonElement e : backend.data("rts").getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("driver_id").getAsLong() == uid
                        && (statuses == null || statuses.contains(o.get("delivery_order_status").getAsInt()))) {
                    byPoint.computeIfAbsent("AP-" + o.get("receiver_phone").getAsString(), k -> new ArrayList<>()).add(o);
                }
            }
        }
        return byPoint;
    }

    private static JsonObject point(String id, List<JsonObject> orders) {
        JsonObject first = orders.get(0);
        JsonObject p = new JsonObject();
        p.addProperty("address_point_id", id);
        p.add("address_point_name", first.get("receiver_name"));
        p.add("address_point_address", first.get("receiver_address"));
        return p;
    }

    private JsonObject search(Backend.Request req) {
        int type = parse(req.query("search_type"), 1);
        String name = req.query("search_name") == null ? "" : req.query("search_name").trim().toUpperCase();
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : points(req, type == 2 ? Set.of() : statuses(type)).entrySet()) {
            JsonObject p = point(e.getKey(), e.getValue());
            if (!name.isEmpty() && !(p.get("address_point_name").getAsString() + " " + p.get("address_point_address")
                    .getAsString()).toUpperCase().contains(name)) {
                continue;
            }
            JsonObject first = e.getValue().get(0);
            JsonObject brief = new JsonObject();
            brief.addProperty("order_quantity", e.getValue().size());
            brief.add("status", first.get("delivery_order_status"));
            brief.add("forward_fee_need_pay", first.get("forward_fee_need_pay"));
            brief.add("return_fee_need_pay", first.get("return_fee_need_pay"));
            p.add("return", brief);
            found.add(p);
        }
        int pageNo = Math.max(1, parse(req.query("page_no"), 1));
        int size = Math.max(1, parse(req.query("page_size"), 20));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(found.size(), (long) pageNo * size); i++) {
            list.add(found.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", found.size());
        d.addProperty("pageno", pageNo);
        d.addProperty("page_size", size);
        d.add("list", list);
        return Backend.ok(d);
    }

    private JsonObject receivers(Backend.Request req) {
        int mode = req.body.has("status") ? req.body.get("status").getAsInt() : 2;
        Map<String, List<JsonObject>> byPoint = points(req, mode == 2 ? Set.of(2) : statuses(mode));
        JsonArray groups = new JsonArray();
        JsonElement ids = req.body.get("address_point_ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                List<JsonObject> orders = byPoint.get(id.getAsString());
                if (orders == null) {
                    continue;
                }
                JsonObject first = orders.get(0);
                JsonObject g = new JsonObject();
                g.add("address_point_id", id);
                g.add("receiver_name", first.get("receiver_name"));
                g.add("receiver_address", first.get("receiver_address"));
                g.add("receiver_phone", first.get("receiver_phone"));
                g.add("return_fee_need_pay", first.get("return_fee_need_pay"));
                g.add("forward_fee_need_pay", first.get("forward_fee_need_pay"));
                JsonArray list = new JsonArray();
                for (JsonObject o : orders) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"delivery_order_id", "delivery_order_type", "sls_tracking_number",
                            "third_party_tracking_num"}) {
                        item.add(key, o.get(key));
                    }
                    item.add("order_quantity", o.get("quantity"));
                    list.add(item);
                }
                g.add("order_list", list);
                groups.add(g);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", groups.size());
        d.add("group_list", groups);
        return Backend.ok(d);
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
