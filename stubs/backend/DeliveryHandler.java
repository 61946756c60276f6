/*
 * Backend stand-in, delivery module (spx.delivery, the home of function type 0): the parcels a driver delivers to
 * buyers. Data from stubs/backend/delivery.json: "orders" with their driver and status (2 delivering, the to-do
 * list; 3 on hold; 4 delivered). The home first asks for the to-do sequence (the ids of the driver's delivering
 * orders, oldest assignment first), then for the orders of each page by their ids. Proof of delivery (deliver) and
 * failed delivery (on_hold) move the driver's delivering orders to delivered or on hold; the delivered list keeps to the
 * app's range of delivered time. The delivery settings (conf/get)
 * leave every switch at its default (off, 0) but those delivery.json's "delivery_conf" sets (the in-app map; mass delivery, which a proof rule's mass flag still has to offer)
 * or its "driver_delivery_conf" sets for one driver (the transfer between drivers' receiver mode, transfer_use_flag), and give
 * the address location types; the proof rules (of the asked
 * proof type, delivery 1 or return 3) at the buyer's door (entity 3) let the buyer or a family member receive, with a signature
 * (a family member also gives a name and a photo), or the reception (no one of the buyer's), who may take many parcels
 * at once (mass delivery, which delivery.json's "delivery_conf" allows).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeliveryHandler implements Backend.Handler {

    private static final String BASE = "/spx_delivery/driver/v1/delivery_order/";
    static final int DELIVERING = 2;
    static final int ON_HOLD = 3;
    static final int DELIVERED = 4;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        // the feeder tab's mode of the driver's station (delivery.json "function"; 1, the app's first tab type)
        // (a feeder's own mode in "driver_function": 81200010's 3, the handover tab after the to-do tab)
        backend.route("GET", "/spx_delivery/driver/function/get", req -> req.driver() == null
                ? Backend.error(HomeHandler.NOT_LOGGED_IN, "Please log in again")
                : Backend.ok(backend.data("delivery").getAsJsonObject("driver_function").has(String.valueOf(driverId(req)))
                        ? backend.data("delivery").getAsJsonObject("driver_function").get(String.valueOf(driverId(req)))
                        : backend.data("delivery").get("function")));
        // a feeder's handover tasks (delivery.json "feeder_tasks"): the parcels he receives (take type 0), hands over
        // (1) and has handed over (2) to a delivery driver; pending while any is not handed over
        backend.route("GET", BASE.replace("delivery_order/", "handover_order/pending/list"), req -> feederTasks(req, false));
        backend.route("GET", BASE.replace("delivery_order/", "handover_order/handed/list"), req -> feederTasks(req, true));
        backend.route("GET", BASE.replace("delivery_order/", "handover_order/at_task/detail"), req -> {
            for (JsonElement e : backend.data("delivery").getAsJsonArray("feeder_tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("feeder_id").getAsLong() == driverId(req)
                        && t.get("assignment_task_id").getAsString().equals(req.query("assignment_task_id"))) {
                    JsonObject d = new JsonObject();
                    String[] lists = {"to_accept_order_list", "to_handover_order_list", "handed_over_order_list"};
                    for (String l : lists) {
                        d.add(l, new JsonArray());
                    }
                    for (JsonElement o : t.getAsJsonArray("orders")) {
                        d.getAsJsonArray(lists[o.getAsJsonObject().get("driver_take_type").getAsInt()]).add(o);
                    }
                    d.add("driver_phone", t.get("driver_phone"));
                    d.add("feeder_last_receive_time", t.get("feeder_last_receive_time"));
                    return Backend.ok(d);
                }
            }
            return Backend.error(NOT_DELIVERING, "Not your task");
        });
        // the feeder's on-hold list: the parcels of his tasks handed over to a delivery driver who put them on hold
        // (delivery.json "orders", status 3), which the feeder takes back from that driver to the parcel's hub
        backend.route("GET", BASE.replace("delivery_order/", "handover_order/onhold/list"), req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : backend.data("delivery").getAsJsonArray("feeder_tasks")) {
                JsonObject t = e.getAsJsonObject();
                for (JsonElement p : t.get("feeder_id").getAsLong() == driverId(req) ? t.getAsJsonArray("orders") : new JsonArray()) {
                    JsonObject o = order(p.getAsJsonObject().get("delivery_order_id").getAsString());
                    if (o != null && o.get("delivery_order_status").getAsInt() == ON_HOLD) {
                        JsonObject row = new JsonObject();
                        row.add("delivery_order_id", o.get("delivery_order_id"));
                        row.add("delivery_driver_id", t.get("delivery_driver_id"));
                        row.add("delivery_driver_name", t.get("delivery_driver_name"));
                        row.add("receive_hub_name", o.get("station_name"));
                        row.add("onhold_time", o.get("onhold_time"));
                        all.add(row);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", all.size());
            d.add("onhold_handover_list", page(req, all));
            return Backend.ok(d);
        });
        // the delivery on-hold reasons (types 0, 3, 4 and 20) join the on-hold reason list that TransportHandler serves
        JsonObject transport = backend.data("transport");
        if (transport != null && transport.has("on_hold_reasons")) {
            transport.getAsJsonArray("on_hold_reasons").addAll(backend.data("delivery").getAsJsonArray("on_hold_reasons"));
        }
        backend.route("GET", BASE + "todo/all", this::todoSequence);
        // an account type 1 or 2 driver's lists by account (himself and his assistants)
        backend.route("GET", BASE.replace("v1", "v2") + "todo/all", this::accountSequences);
        backend.route("GET", BASE + "delivered/list/classify", req -> classify(req, DELIVERED));
        backend.route("GET", BASE + "on_hold/list/classify", req -> classify(req, ON_HOLD));
        backend.route("GET", BASE + "locker/retrieved/list/classify", req -> classify(req, 0));
        backend.route("POST", BASE + "on_hold", this::onHold);
        backend.route("POST", BASE + "deliver", this::deliver);
        backend.route("GET", BASE + "detail/list", this::detailList);
        // a delivery-order group's page: its orders of the driver in the asked status (2 to do, 3 on hold), paged
        backend.route("GET", BASE + "group/do/list", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : orders(req, parse(req.query("delivery_order_status"), DELIVERING))) {
                if (o.has("delivery_order_group_id") && o.get("delivery_order_group_id").getAsString().equals(req.query("delivery_order_group_id"))) {
                    all.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", all.size());
            d.add("list", page(req, all));
            return Backend.ok(d);
        });
        backend.route("GET", BASE + "on_hold/list", req -> {
            List<JsonObject> all = orders(req, ON_HOLD);
            JsonObject d = new JsonObject();
            d.addProperty("total", all.size());
            d.add("delivery_order_list", page(req, all));
            return Backend.ok(d);
        });
        backend.route("GET", BASE + "delivered/list", req -> {
            List<JsonObject> all = inRange(req, orders(req, DELIVERED));
            JsonObject d = new JsonObject();
            d.addProperty("total", all.size());
            d.add("list", page(req, all));
            return Backend.ok(d);
        });
        backend.route("GET", "/spx_delivery/driver/conf/get", req -> {
            JsonObject scope = new JsonObject();
            scope.add("location_type", JsonParser.parseString("[{\"type\":1,\"name\":\"Home\",\"name_local\":\"Rumah\"},"
                    + "{\"type\":2,\"name\":\"Office\",\"name_local\":\"Kantor\"}]"));
            JsonObject d = new JsonObject();
            JsonObject set = backend.data("delivery").getAsJsonObject("delivery_conf");
            if (set != null) {
                set.entrySet().forEach(e -> scope.add(e.getKey(), e.getValue()));
            }
            // a driver's own switches (delivery.json "driver_delivery_conf" by driver id: 81200008's transfer_use_flag)
            JsonObject own = backend.data("delivery").getAsJsonObject("driver_delivery_conf");
            if (own != null && own.has(String.valueOf(driverId(req)))) {
                own.getAsJsonObject(String.valueOf(driverId(req))).entrySet().forEach(e -> scope.add(e.getKey(), e.getValue()));
            }
            JsonObject general = new JsonObject();
            general.addProperty("driver_chat_function_switch", ChatHandler.chatOn(backend, req) ? 1 : 0);
            d.add("general_conf", general);
            d.add("delivery_conf", scope);
            return Backend.ok(d);
        });
        backend.route("GET", "/spx_delivery/driver/order_settings/proof_rule/list", this::proofRules);
        backend.route("GET", "/delivery/api/fleet_order/get_unpin_order_count/", req -> {
            int unpinned = 0;
            for (JsonObject o : orders(req, DELIVERING)) {
                if (!o.has("pin_geo_lat")) {
                    unpinned++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", unpinned);
            return Backend.ok(d);
        });
        // the buyer's remarks a driver keeps on an order of his (delivery.json "receiver_remark_options"): the options with
        // those the order's receiver_remark_info holds ticked, and the save that replaces them (the detail shows them)
        backend.route("GET", "/spx_delivery/driver/receiver_remark/get", req -> {
            JsonObject o = own(req, req.query("shipment_id"));
            if (o == null) {
                return Backend.error(NOT_DELIVERING, "Not your order");
            }
            JsonObject info = o.has("receiver_remark_info") ? o.getAsJsonObject("receiver_remark_info") : new JsonObject();
            JsonArray picked = info.has("driver_predefine_remark") ? info.getAsJsonArray("driver_predefine_remark") : new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : backend.data("delivery").getAsJsonArray("receiver_remark_options")) {
                JsonObject option = e.getAsJsonObject().deepCopy();
                option.addProperty("is_selected", picked.contains(option.get("predefine_remark_content")));
                list.add(option);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.add("free_text_remark", info.get("driver_free_text_remark"));
            d.addProperty("is_exist_ops_remark", info.has("ops_remark") && info.getAsJsonArray("ops_remark").size() > 0);
            return Backend.ok(d);
        });
        backend.route("POST", "/spx_delivery/driver/receiver_remark/save", req -> {
            JsonObject o = own(req, req.str("shipment_id"));
            if (o == null) {
                return Backend.error(NOT_DELIVERING, "Not your order");
            }
            JsonArray picked = new JsonArray();
            JsonArray ids = req.body.has("driver_predefine_remark") ? req.body.getAsJsonArray("driver_predefine_remark") : new JsonArray();
            for (JsonElement e : backend.data("delivery").getAsJsonArray("receiver_remark_options")) {
                if (ids.contains(e.getAsJsonObject().get("predefine_remark_id"))) {
                    picked.add(e.getAsJsonObject().get("predefine_remark_content"));
                }
            }
            synchronized (backend) {
                JsonObject info = o.has("receiver_remark_info") ? o.getAsJsonObject("receiver_remark_info") : new JsonObject();
                info.add("driver_predefine_remark", picked);
                info.add("driver_free_text_remark", req.body.get("driver_free_text_remark"));
                o.add("receiver_remark_info", info);
            }
            return Backend.ok(new JsonObject());
        });
        // the home's banner (country 1): the first banner of the signed-in driver's station, none elsewhere
        backend.route("GET", "/api/basicserver/driver/banner/get", req -> {
            if (!String.valueOf(driverId(req)).equals(req.query("driver_id"))) {
                return Backend.error(1, "Invalid driver");
            }
            JsonObject d = new JsonObject();
            d.add("list", new JsonArray());
            for (JsonElement e : backend.data("delivery").getAsJsonArray("banners")) {
                if (e.getAsJsonObject().get("station_id").equals(req.driver().getAsJsonObject("user").get("station_id"))) {
                    return Backend.ok(e);
                }
            }
            return Backend.ok(d);
        });
        registerScan();
    }

    private static long driverId(Backend.Request req) {
        JsonObject d = req.driver();
        return d == null ? -1 : d.getAsJsonObject("user").get("uid").getAsLong();
    }

    /** The feeder's handover tasks, all handed over or not, with their counts by take type. */
    private JsonObject feederTasks(Backend.Request req, boolean handed) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : backend.data("delivery").getAsJsonArray("feeder_tasks")) {
            JsonObject t = e.getAsJsonObject();
            int[] counts = new int[3];
            for (JsonElement o : t.getAsJsonArray("orders")) {
                counts[o.getAsJsonObject().get("driver_take_type").getAsInt()]++;
            }
            if (t.get("feeder_id").getAsLong() == driverId(req) && (counts[2] == t.getAsJsonArray("orders").size()) == handed) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"assignment_task_id", "delivery_driver_id", "delivery_driver_name", "handed_over_time"}) {
                    row.add(k, t.get(k));
                }
                row.addProperty("to_receive_num", counts[0]);
                row.addProperty("to_handover_num", counts[1]);
                row.addProperty("at_scanned_num", counts[1] + counts[2]);
                row.addProperty("at_total_num", t.getAsJsonArray("orders").size());
                all.add(row);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.add("list", page(req, all));
        return Backend.ok(d);
    }

    /** The driver's order of that id, any status (null if none). */
    private JsonObject own(Backend.Request req, String id) {
        for (JsonObject o : orders(req, 0)) {
            if (o.get("delivery_order_id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The driver's orders in the status (any status for 0), oldest assignment first; those of the account that
     * delivery_driver_id names where it is one of his (accounts). */
    private List<JsonObject> orders(Backend.Request req, int status) {
        long driver = driverId(req);
        for (JsonObject a : accounts(req)) {
            driver = a.get("driver_id").getAsString().equals(req.query("delivery_driver_id")) ? a.get("driver_id").getAsLong() : driver;
        }
        return orders(driver, status);
    }

    private List<JsonObject> orders(long driver, int status) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : backend.data("delivery").getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("driver_id").getAsLong() == driver
                        && (status == 0 || o.get("delivery_order_status").getAsInt() == status)) {
                    list.add(o);
                }
            }
        }
        list.sort((a, b) -> Long.compare(a.get("assigned_time").getAsLong(), b.get("assigned_time").getAsLong()));
        return list;
    }

    /** The driver's orders in the status (any for 0) whose id, buyer name or phone, or address holds the search key. */
    private List<JsonObject> search(Backend.Request req, int status) {
        String key = String.valueOf(req.query("search_key")).toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders(req, status)) {
            for (String field : new String[]{"delivery_order_id", "receiver_name", "receiver_phone", "receiver_address"}) {
                if (o.has(field) && o.get(field).getAsString().toLowerCase().contains(key)) {
                    found.add(o);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * The recommended route over the driver's delivering orders: from the driver's position (else the oldest order) on to
     * the nearest order left each time; only one district's orders (the station's district_conf, matched in the address)
     * where the region filter (sort_code_id) names it. The app's route sort shows it in runs by district; the route
     * loading (route/sg) takes it as one list.
     */
    private List<JsonObject> route(Backend.Request req, JsonArray districts) {
        int only = parse(req.query("sort_code_id"), 0);
        List<JsonObject> left = new ArrayList<>();
        for (JsonObject o : orders(req, DELIVERING)) {
            JsonObject d = districtOf(districts, o);
            if (only == 0 || (d != null && d.get("type").getAsInt() == only)) {
                left.add(o);
            }
        }
        double lat = req.query("lat") == null ? 0 : Double.parseDouble(req.query("lat"));
        double lng = req.query("lng") == null ? 0 : Double.parseDouble(req.query("lng"));
        List<JsonObject> route = new ArrayList<>();
        while (!left.isEmpty()) {
            JsonObject next = left.get(0);
            if (lat != 0 || lng != 0) {
                for (JsonObject o : left) {
                    if (distance(o, lat, lng) < distance(next, lat, lng)) {
                        next = o;
                    }
                }
            }
            left.remove(next);
            route.add(next);
            lat = next.get("receiver_geo_lat").getAsDouble();
            lng = next.get("receiver_geo_lng").getAsDouble();
        }
        return route;
    }

    private JsonArray districts(Backend.Request req) {
        JsonObject config = backend.data("home").getAsJsonObject("driver_configs")
                .getAsJsonObject(req.driver().getAsJsonObject("user").get("station_id").getAsString());
        return config == null || !config.has("district_conf") ? new JsonArray() : config.getAsJsonArray("district_conf");
    }

    private JsonObject todoListFile(Backend.Request req) {
        if (req.driver() == null) {
            return Backend.error(HomeHandler.NOT_LOGGED_IN, "Please log in again");
        }
        List<JsonObject> list = "0".equals(req.query("sort_mode")) ? route(req, districts(req)) : orders(req, DELIVERING);
        StringBuilder csv = new StringBuilder("No,Tracking number,Receiver,Phone,Address,COD amount,Latitude,Longitude\n");
        for (int i = 0; i < list.size(); i++) {
            csv.append(i + 1);
            for (String f : new String[] {"sls_tracking_number", "receiver_name", "receiver_phone", "receiver_address", "cod_amount",
                    "receiver_geo_lat", "receiver_geo_lng"}) {
                csv.append(",\"").append(list.get(i).has(f) ? list.get(i).get(f).getAsString().replace("\"", "\"\"") : "").append('"');
            }
            csv.append('\n');
        }
        String url = "files/todo/todo_list_" + driverId(req) + "_" + java.time.LocalDate.now() + "_"
                + parse(req.query("download_sequence"), 0) + ".csv";
        byte[] bytes = csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        backend.fileRoute("GET", "/" + url, r -> bytes);
        JsonObject d = new JsonObject();
        d.addProperty("url", url);
        return Backend.ok(d);
    }

    private JsonObject recommendedRoute(Backend.Request req, boolean byDistrict) {
        if (req.driver() == null) {
            return Backend.error(HomeHandler.NOT_LOGGED_IN, "Please log in again");
        }
        JsonArray districts = districts(req);
        List<JsonObject> route = route(req, districts);
        JsonArray list = new JsonArray();
        JsonObject run = null;
        for (JsonObject o : route) {
            if (!byDistrict) {
                list.add(o);
                continue;
            }
            JsonObject d = districtOf(districts, o);
            String name = d == null ? "" : d.get("name").getAsString();
            if (run == null || !run.get("address_name").getAsString().equals(name)) {
                run = new JsonObject();
                run.addProperty("address_id", d == null ? 0 : d.get("type").getAsInt());
                run.addProperty("address_level", 3);
                run.addProperty("address_name", name);
                run.addProperty("address_type", "District");
                run.add("orders", new JsonArray());
                list.add(run);
            }
            run.getAsJsonArray("orders").add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", route.size());
        data.add("list", list);
        return Backend.ok(data);
    }

    /**
     * The smart sort's groups: the recommended route from the driver's position, one group per district of the station's
     * district_conf in the order the route reaches it, and first the default group with the orders of no listed district;
     * each order a card of its own (card type 3, a single parcel).
     */
    private JsonObject smartSequence(Backend.Request req) {
        if (req.driver() == null) {
            return Backend.error(HomeHandler.NOT_LOGGED_IN, "Please log in again");
        }
        JsonArray districts = districts(req);
        JsonArray groups = new JsonArray();
        List<String> names = new ArrayList<>();
        names.add(null);
        groups.add(smartGroup("default", "", true));
        for (JsonObject o : route(req, districts)) {
            JsonObject d = districtOf(districts, o);
            String name = d == null ? null : d.get("name").getAsString();
            if (!names.contains(name)) {
                names.add(name);
                groups.add(smartGroup(String.valueOf(d.get("type").getAsInt()), name, false));
            }
            JsonObject card = new JsonObject();
            card.add("card_id", o.get("delivery_order_id"));
            card.addProperty("card_type", 3);
            card.add("delivery_order_list", new JsonArray());
            card.getAsJsonArray("delivery_order_list").add(o);
            groups.get(names.indexOf(name)).getAsJsonObject().getAsJsonArray("card_list").add(card);
        }
        JsonObject data = new JsonObject();
        data.add("group_list", groups);
        return Backend.ok(data);
    }

    private static JsonObject smartGroup(String id, String name, boolean isDefault) {
        JsonObject group = new JsonObject();
        group.addProperty("group_id", id);
        group.addProperty("group_name", name);
        group.addProperty("is_default_group", isDefault);
        group.add("card_list", new JsonArray());
        return group;
    }

    private static JsonObject districtOf(JsonArray districts, JsonObject order) {
        for (JsonElement e : districts) {
            if (order.get("receiver_address").getAsString().contains(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double distance(JsonObject order, double lat, double lng) {
        return Math.hypot(order.get("receiver_geo_lat").getAsDouble() - lat, order.get("receiver_geo_lng").getAsDouble() - lng);
    }

    private static JsonArray page(Backend.Request req, List<JsonObject> all) {
        int pageNo = Math.max(1, parse(req.query("pageno"), 1));
        int count = Math.max(1, parse(req.query("count"), 20));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * count; i < Math.min(all.size(), pageNo * count); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** The to-do sequence: one entry per delivering order (todo_id_type 0, a single order), or per delivery-order
     * group (type 1) for the orders that delivery.json puts in one (delivery_order_group_id), at its latest order. */
    private JsonObject todoSequence(Backend.Request req) {
        JsonArray list = sequence(req, driverId(req));
        JsonObject user = req.driver() == null ? new JsonObject() : req.driver().getAsJsonObject("user");
        JsonObject d = new JsonObject();
        d.addProperty("driver_id", driverId(req));
        d.add("driver_name", user.get("name"));
        d.add("driver_phone", user.get("phone"));
        d.addProperty("total", list.size());
        d.add("list", list);
        return Backend.ok(d);
    }

    /** The to-do sequence of one of the driver's accounts; with expedite_flag 1 only the orders tagged expedite
     * (delivery_order_tag's expedite_tag 1 or 2), and no lockers. */
    private JsonArray sequence(Backend.Request req, long driver) {
        boolean expedite = "1".equals(req.query("expedite_flag"));
        JsonArray list = new JsonArray();
        List<String> groups = new ArrayList<>();
        for (JsonObject o : orders(driver, DELIVERING)) {
            if (expedite && !(o.has("delivery_order_tag") && o.getAsJsonObject("delivery_order_tag").get("expedite_tag").getAsInt() > 0)) {
                continue;
            }
            JsonObject s = new JsonObject();
            String group = o.has("delivery_order_group_id") ? o.get("delivery_order_group_id").getAsString() : null;
            if (group != null && groups.contains(group)) {
                list.get(groups.indexOf(group)).getAsJsonObject().add("latest_received_time", o.get("assigned_time"));
                continue;
            }
            s.add("todo_id", group != null ? new com.google.gson.JsonPrimitive(group) : o.get("delivery_order_id"));
            s.addProperty("todo_id_type", group != null ? 1 : 0);
            s.add("latest_received_time", o.get("assigned_time"));
            list.add(s);
            groups.add(group);
        }
        if (!expedite) {
            list.addAll(LockerHandler.todo(backend, driver));
        }
        return list;
    }

    /** The accounts of the driver: himself, and for account type 1 or 2 (login.json) the active assistants he owns
     * (drivergroup.json "assistants", driver type 3). */
    private List<JsonObject> accounts(Backend.Request req) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject user = req.driver() == null ? new JsonObject() : req.driver().getAsJsonObject("user");
        JsonObject me = new JsonObject();
        me.addProperty("driver_id", driverId(req));
        me.add("driver_name", user.get("name"));
        me.add("driver_phone", user.get("phone"));
        int type = user.has("account_type") ? user.get("account_type").getAsInt() : 0;
        me.addProperty("driver_type", type);
        list.add(me);
        for (JsonElement e : type == 1 || type == 2 ? backend.data("drivergroup").getAsJsonArray("assistants") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("owner_driver_id").getAsString().equals(String.valueOf(driverId(req))) && a.get("status").getAsInt() == 0) {
                JsonObject o = new JsonObject();
                o.add("driver_id", a.get("assistant_id"));
                o.add("driver_name", a.get("assistant_name"));
                o.add("driver_phone", a.get("phone"));
                o.addProperty("driver_type", 3);
                list.add(o);
            }
        }
        return list;
    }

    /** The to-do sequences of all the driver's accounts (v2, account type 1 or 2). */
    private JsonObject accountSequences(Backend.Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject a : accounts(req)) {
            JsonObject d = a.deepCopy();
            JsonArray s = sequence(req, a.get("driver_id").getAsLong());
            d.addProperty("total", s.size());
            d.add("list", s);
            list.add(d);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", list.size());
        d.add("driver_list", list);
        return Backend.ok(d);
    }

    /** Each account of the driver with its count of orders in the status (delivered in the app's delivered_time
     * range), or of parcels taken back from its lockers (status 0, locker.json). */
    private JsonObject classify(Backend.Request req, int status) {
        JsonArray list = new JsonArray();
        int all = 0;
        for (JsonObject a : accounts(req)) {
            long driver = a.get("driver_id").getAsLong();
            int n = status == 0 ? retrieved(driver) : inRange(req, orders(driver, status)).size();
            JsonObject d = a.deepCopy();
            d.addProperty("driver_id", String.valueOf(driver));
            d.addProperty("order_total", n);
            list.add(d);
            all += n;
        }
        JsonObject d = new JsonObject();
        d.addProperty("order_total", all);
        d.addProperty("total", list.size());
        d.add("classify_list", list);
        return Backend.ok(d);
    }

    private int retrieved(long driver) {
        int n = 0;
        for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
            for (JsonElement r : e.getAsJsonObject().get("driver_id").getAsLong() == driver ? e.getAsJsonObject().getAsJsonArray("retrieval") : new JsonArray()) {
                n += r.getAsJsonObject().get("retrieved_time").getAsLong() > 0 ? 1 : 0;
            }
        }
        return n;
    }

    /** The delivered orders in the app's range, "start,end" in seconds, of delivered_time (all without one). */
    private static List<JsonObject> inRange(Backend.Request req, List<JsonObject> all) {
        String[] range = req.query("delivered_time") == null ? null : req.query("delivered_time").split(",");
        if (range != null && range.length == 2) {
            all.removeIf(o -> !o.has("delivered_time") || o.get("delivered_time").getAsLong() < Long.parseLong(range[0])
                    || o.get("delivered_time").getAsLong() > Long.parseLong(range[1]));
        }
        return all;
    }

    /** The driver's orders named in delivery_order_id_list (comma separated), in that order. */
    private JsonObject detailList(Backend.Request req) {
        String ids = req.query("delivery_order_id_list");
        JsonArray found = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : accounts(req)) {
            mine.addAll(orders(a.get("driver_id").getAsLong(), 0));
        }
        if (ids != null) {
            for (String id : ids.split(",")) {
                for (JsonObject o : mine) {
                    if (o.get("delivery_order_id").getAsString().equals(id.trim())) {
                        found.add(o);
                    }
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", found.size());
        d.add("delivery_order_list", found);
        d.add("delivery_order_group_list", groups(req, req.query("do_group_id_list")));
        d.add("locker_group_list", LockerHandler.cards(backend, driverId(req), req.query("locker_group_id_list")));
        return Backend.ok(d);
    }

    /** The delivery-order groups named (comma separated; delivery.json "order_groups") with the counts of the driver's
     * orders in each, to do and on hold, and the latest assignment among them. */
    private JsonArray groups(Backend.Request req, String ids) {
        JsonArray found = new JsonArray();
        List<String> asked = ids == null ? List.of() : Arrays.asList(ids.split(","));
        for (JsonElement e : backend.data("delivery").has("order_groups") ? backend.data("delivery").getAsJsonArray("order_groups") : new JsonArray()) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (!asked.contains(g.get("delivery_order_group_id").getAsString())) {
                continue;
            }
            int todo = 0;
            int onHold = 0;
            for (JsonObject o : orders(req, 0)) {
                if (o.has("delivery_order_group_id") && o.get("delivery_order_group_id").equals(g.get("delivery_order_group_id"))) {
                    todo += o.get("delivery_order_status").getAsInt() == DELIVERING ? 1 : 0;
                    onHold += o.get("delivery_order_status").getAsInt() == ON_HOLD ? 1 : 0;
                    g.add("latest_received_time", o.get("assigned_time"));
                }
            }
            g.addProperty("todo_orders", todo);
            g.addProperty("on_hold_orders", onHold);
            found.add(g);
        }
        return found;
    }

    /** Delivery's rules (proof type 1) of the asked entity types: the buyer (recipient type 1/0) and, at the door
     * (entity 3), a family member (2/1); each signs, a family member with a name and a photo, for the seed orders' account (0). Recipient types are packed as category << 8 | code. */
    private JsonObject proofRules(Backend.Request req) {
        int proofType = parse(req.query("proof_type"), 1);
        String entities = req.query("entity_type_list");
        JsonArray list = new JsonArray();
        // delivery's rules (proof type 1); pickup has none here and keeps the app's local rules, as returns do but for rts.json's
        for (String entity : proofType != 1 ? new String[0] : (entities == null || entities.isEmpty() ? "3" : entities).split(",")) {
            int entityType = parse(entity.trim(), 3);
            int[][] recipients = entityType == 3 ? new int[][]{{1, 0}, {2, 1}, {3, 0}} : new int[][]{{1, 0}};
            for (int[] r : recipients) {
                JsonObject rule = new JsonObject();
                rule.addProperty("rule_id", list.size() + 1);
                rule.addProperty("rule_name", r[0] == 1 ? "Buyer" : r[0] == 2 ? "Family member" : "Reception");
                rule.addProperty("proof_type", proofType);
                rule.addProperty("entity_type", entityType);
                rule.addProperty("mtime", 1765760000);
                rule.addProperty("recipient_type", (r[0] << 8) + r[1]);
                rule.addProperty("recipient_signature", r[0] == 3 ? 0 : 1);
                // the building's reception (no one of the buyer's) may take many parcels at once: mass delivery
                rule.addProperty("mass_delivery_flag", r[0] == 3);
                // a family member gives a name and a photo of the handover (required, option 1)
                rule.addProperty("recipient_name", r[0] == 1 ? 0 : 1);
                rule.addProperty("photo", r[0] == 1 ? 0 : 1);
                rule.add("order_account", JsonParser.parseString("[0]"));
                list.add(rule);
            }
        }
        // returns' rules (proof type 3): rts.json's proof_rules of the asked entities (orders of their accounts only)
        for (JsonElement e : proofType != 3 || !backend.data("rts").has("proof_rules") ? new JsonArray() : backend.data("rts").getAsJsonArray("proof_rules")) {
            if (Arrays.asList(String.valueOf(entities).split(",")).contains(e.getAsJsonObject().get("entity_type").getAsString())) {
                list.add(e);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", list.size());
        d.add("list", list);
        return Backend.ok(d);
    }

    // The delivery scan (i54): an order scanned by its tracking number is looked up among all orders (the app
    // routes it by its status and driver); the driver's to-do orders at the same address; an assignment task
    // (AT number) scanned and accepted: its unassigned orders (status 1) become the driver's delivering orders.

    private void registerScan() {
        backend.route("GET", BASE + "details", req -> {
            JsonObject o = order(req.query("delivery_order_id"));
            // else a parcel of the driver's locker groups, as the locker scan reads it (LockerHandler)
            o = o != null ? o : LockerHandler.order(backend, driverId(req), req.query("delivery_order_id"));
            return o == null ? Backend.error(1, "Order not found") : Backend.ok(o);
        });
        backend.route("GET", BASE + "same/buyer/todo_orders/search", this::sameBuyerOrders);
        // the grouping view's search: the ids of the driver's orders in the status whose id, buyer or address holds the key
        backend.route("GET", BASE + "group/search", req -> {
            JsonArray ids = new JsonArray();
            for (JsonObject o : search(req, parse(req.query("delivery_order_status"), DELIVERING))) {
                ids.add(o.get("delivery_order_id"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", ids.size());
            d.add("list", ids);
            return Backend.ok(d);
        });
        // the home's search bar: the driver's orders of any status found the same way, paged
        backend.route("GET", BASE + "bar/search", req -> {
            List<JsonObject> found = search(req, 0);
            JsonObject d = new JsonObject();
            d.addProperty("total", found.size());
            d.add("list", page(req, found));
            return Backend.ok(d);
        });
        backend.route("GET", "/spx_delivery/driver/v2/assignment_task/detail", req -> {
            JsonObject task = task(req.query("assignment_task_id"));
            return task == null ? Backend.error(1, "Task not found") : Backend.ok(taskInfo(task));
        });
        backend.route("POST", BASE + "accept", this::acceptTask);
        backend.route("POST", BASE + "take", this::takeOrder);
        // the map of the to-do list: one stop per delivering order, at its pin or else its receiver's location, and one
        // per locker group of the driver's (locker.json), at the locker
        backend.route("GET", "/spx_delivery/driver/delivery_order/map/list", req -> {
            JsonArray stops = new JsonArray();
            for (JsonObject o : orders(req, DELIVERING)) {
                JsonObject stop = new JsonObject();
                stop.add("geo_lat", o.has("pin_geo_lat") ? o.get("pin_geo_lat") : o.get("receiver_geo_lat"));
                stop.add("geo_lng", o.has("pin_geo_lng") ? o.get("pin_geo_lng") : o.get("receiver_geo_lng"));
                stop.add("delivery_order_info", o);
                stops.add(stop);
            }
            JsonObject d = new JsonObject();
            d.add("delivery_order_list", stops);
            d.add("delivery_order_group_list", new JsonArray());
            JsonArray lockers = new JsonArray();
            for (JsonElement e : backend.data("locker").getAsJsonArray("groups")) {
                for (JsonElement card : LockerHandler.cards(backend, driverId(req), e.getAsJsonObject().get("delivery_order_group_id").getAsString())) {
                    JsonObject stop = new JsonObject();
                    stop.add("geo_lat", card.getAsJsonObject().get("geo_lat"));
                    stop.add("geo_lng", card.getAsJsonObject().get("geo_lng"));
                    stop.add("locker_group_info", card);
                    lockers.add(stop);
                }
            }
            d.add("locker_group_list", lockers);
            return Backend.ok(d);
        });
        backend.route("GET", BASE + "map/route/recommend_sort", req -> recommendedRoute(req, true));
        backend.route("GET", BASE + "map/route/sg", req -> recommendedRoute(req, false));
        backend.route("GET", BASE + "data/route/recommend_smart_sequencing", this::smartSequence);
        // the to-do list's file: the driver's delivering orders, a CSV row each, in the recommended route's order (sort_mode
        // 0) or the to-do list's (1), named by the driver, the day and the day's download count sent; its url on the app host
        backend.route("GET", "/spx_delivery/driver/delivery_order/todo_list/download", this::todoListFile);
        // COD by the buyer's e-wallet QR: a payment over the driver's delivering COD orders, which stays unpaid until the
        // buyer pays (no payment service is reached: a test sets "paid": true on it), then answers paid; an unpaid one
        // can be cancelled (closed). The e-wallet flow (payway 3) and the collection flow (payway 10, whose status,
        // cancel and receive calls are the finance ones) count in codes of their own: created 2, paid 3, closed 4 and
        // created 1, paid 2, closed 5.
        backend.route("POST", "/delivery/api/delivery/shopeepay/get_qr_code", this::codQrCode);
        backend.route("GET", "/delivery/api/delivery/shopeepay/payment/check/", req -> paymentStatus(req, req.query("reference_id"), false));
        backend.route("POST", "/api/spx/financev2/appapi/fee/payment/driver/collection/status", req -> paymentStatus(req, req.str("out_trade_no"), false));
        backend.route("POST", "/api/spx/financev2/appapi/fee/payment/cancel", req -> paymentStatus(req, req.str("out_trade_no"), true));
        backend.route("POST", "/api/spx/financev2/appapi/fee/payment/result/receive", req -> {
            JsonObject pay = payment(req, req.str("out_trade_no"));
            if (pay == null) {
                return Backend.error(1, "Payment not found");
            }
            pay.addProperty("received", true);
            return Backend.ok(new JsonObject());
        });
        // buyer messages: the message templates, and each message the driver sent a buyer, kept per order
        backend.route("GET", "/api/basicserver/driver/message/template/list/", req -> {
            JsonArray all = backend.data("delivery").getAsJsonArray("message_templates");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : all) {
                list.add(e.getAsJsonObject());
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", list.size());
            d.add("list", page(req, list));
            return Backend.ok(d);
        });
        backend.route("POST", "/api/basicserver/driver/message/content/add/", req -> {
            JsonObject o = order(req.str("shipment_id"));
            if (o == null || o.get("driver_id").getAsLong() != driverId(req) || req.str("message_content").isEmpty()) {
                return Backend.error(1, "Invalid message");
            }
            synchronized (backend) {
                JsonObject record = req.body.deepCopy();
                record.addProperty("driver", req.driver().get("login_name").getAsString());
                list("messages").add(record);
            }
            return Backend.ok(new JsonObject());
        });
        // the address catalog that the address correction's pickers search, level by level (state, city, district, town)
        backend.route("GET", "/api/address/state/list/", req -> places(req, 0));
        backend.route("GET", "/api/address/city/list/", req -> places(req, 1));
        backend.route("GET", "/api/address/district/list/", req -> places(req, 2));
        backend.route("GET", "/api/address/uptown/list/", req -> places(req, 3));
        // the messages the driver sent about one of his orders (the on-hold page's message records), newest first
        backend.route("GET", "/api/basicserver/driver/message/content/list/", req -> {
            List<JsonObject> sent = new ArrayList<>();
            synchronized (backend) {
                for (JsonElement e : list("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("shipment_id").getAsString().equals(req.query("shipment_id")) && req.driver() != null
                            && m.get("driver").getAsString().equals(req.driver().get("login_name").getAsString())) {
                        sent.add(0, m);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", sent.size());
            d.add("list", page(req, sent));
            return Backend.ok(d);
        });
        // the driver's contact events (a call or a message to an order's buyer, as the app starts it), then the records
        // the phone's call and message logs give of them, each kept as sent
        backend.route("POST", "/api/driverservice/app/contact_event/upload", req -> keep(req, "contact_events"));
        backend.route("POST", BASE + "driver/contact/", req -> keep(req, "contact_records"));
    }

    /** Keeps each entry of the body's list under the key of delivery.json, with the driver who sent it. */
    private JsonObject keep(Backend.Request req, String key) {
        if (req.driver() == null) {
            return Backend.error(HomeHandler.NOT_LOGGED_IN, "Please log in again");
        }
        synchronized (backend) {
            JsonObject data = backend.data("delivery");
            if (!data.has(key)) {
                data.add(key, new JsonArray());
            }
            for (JsonElement e : req.body.getAsJsonArray("list")) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                entry.addProperty("driver", req.driver().get("login_name").getAsString());
                data.getAsJsonArray(key).add(entry);
            }
        }
        return Backend.ok(new JsonObject());
    }

    /** Any driver's order by its id, or null. */
    private JsonObject order(String id) {
        synchronized (backend) {
            for (JsonElement e : backend.data("delivery").getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("delivery_order_id").getAsString().equalsIgnoreCase(String.valueOf(id))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject task(String id) {
        synchronized (backend) {
            for (JsonElement e : backend.data("delivery").getAsJsonArray("assignment_tasks")) {
                if (e.getAsJsonObject().get("assignment_task_id").getAsString().equalsIgnoreCase(String.valueOf(id))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The driver's delivering orders with the scanned order's receiver phone and address. */
    private JsonObject sameBuyerOrders(Backend.Request req) {
        JsonObject scanned = order(req.query("delivery_order_id"));
        if (scanned == null) {
            return Backend.error(1, "Order not found");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : orders(req, DELIVERING)) {
            if (o.get("receiver_phone").equals(scanned.get("receiver_phone"))
                    && o.get("receiver_address").equals(scanned.get("receiver_address"))) {
                list.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("receiver_name", scanned.get("receiver_name"));
        d.add("receiver_address", scanned.get("receiver_address"));
        d.add("receiver_phone", scanned.get("receiver_phone"));
        d.addProperty("total", list.size());
        d.addProperty("count", list.size());
        d.add("list", list);
        return Backend.ok(d);
    }

    private JsonObject taskInfo(JsonObject task) {
        JsonObject info = task.deepCopy();
        info.remove("orders");
        info.addProperty("order_count", task.getAsJsonArray("orders").size());
        return info;
    }

    /** Accepts a task that is unassigned or the driver's: its orders not yet assigned become his, delivering. */
    private JsonObject acceptTask(Backend.Request req) {
        JsonObject task = task(req.str("assignment_task_id"));
        if (task == null) {
            return Backend.error(1, "Task not found");
        }
        long me = driverId(req);
        JsonArray accepted = new JsonArray();
        synchronized (backend) {
            long holder = task.get("driver_id").getAsLong();
            if (holder != 0 && holder != me) {
                return Backend.error(2, "The task has been assigned to another driver");
            }
            task.addProperty("driver_id", me);
            task.addProperty("status", 2);
            for (JsonElement id : task.getAsJsonArray("orders")) {
                JsonObject o = order(id.getAsString());
                if (o != null && o.get("delivery_order_status").getAsInt() == 1) {
                    o.addProperty("driver_id", me);
                    o.addProperty("delivery_order_status", DELIVERING);
                    o.addProperty("assigned_time", System.currentTimeMillis() / 1000);
                    accepted.add(o.get("delivery_order_id"));
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("fo_shipment_ids", accepted);
        return Backend.ok(d);
    }

    /** A new order scanned by the driver (business_id: its id) becomes the driver's; another driver's is refused. */
    private JsonObject takeOrder(Backend.Request req) {
        JsonObject o = order(req.str("business_id"));
        if (o == null) {
            return Backend.error(1, "Order not found");
        }
        long me = driverId(req);
        synchronized (backend) {
            long holder = o.get("driver_id").getAsLong();
            if (holder != 0 && holder != me) {
                return Backend.error(2, "The order has been assigned to another driver");
            }
            o.addProperty("driver_id", me);
            o.addProperty("delivery_order_status", DELIVERING);
            o.addProperty("assigned_time", System.currentTimeMillis() / 1000);
        }
        return Backend.ok(new JsonObject());
    }

    /**
     * The places of one level of delivery.json's address_areas (one row a town, with its state, city and district),
     * under the parents named or given by id, whose name starts as asked; each once, with its parents.
     */
    private JsonObject places(Backend.Request req, int level) {
        String[] levels = {"state", "city", "district", "town"};
        String prefix = req.query("name") == null ? "" : req.query("name").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : list("address_areas")) {
            JsonObject row = e.getAsJsonObject();
            boolean match = row.get(levels[level]).getAsString().toLowerCase().startsWith(prefix);
            JsonObject place = new JsonObject();
            place.add("id", row.get(levels[level] + "_id"));
            place.add("name", row.get(levels[level]));
            for (int up = 0; up < level; up++) {
                String name = req.query(levels[up] + "_name");
                String id = req.query(levels[up] + "_id");
                match &= (name == null || name.equals(row.get(levels[up]).getAsString()))
                        && (id == null || id.equals(row.get(levels[up] + "_id").getAsString()));
                place.add(levels[up] + "_id", row.get(levels[up] + "_id"));
                place.add(levels[up] + "_name", row.get(levels[up]));
            }
            if (match && !seen.contains(place.get("id").getAsString())) {
                seen.add(place.get("id").getAsString());
                found.add(place);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", found.size());
        d.addProperty("count", found.size());
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        d.add("list", list);
        return Backend.ok(d);
    }

    private JsonArray list(String name) {
        JsonObject data = backend.data("delivery");
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The driver's payment by its reference, or null. */
    private JsonObject payment(Backend.Request req, String reference) {
        synchronized (backend) {
            for (JsonElement e : list("payments")) {
                JsonObject pay = e.getAsJsonObject();
                if (pay.get("reference_id").getAsString().equals(reference) && pay.get("driver_id").getAsLong() == driverId(req)) {
                    return pay;
                }
            }
        }
        return null;
    }

    private static boolean collectionFlow(JsonObject pay) {
        return pay.has("payway") && pay.get("payway").getAsInt() == 10;
    }

    /** A payment's status in its flow's codes; cancel closes it first unless it is paid. */
    private JsonObject paymentStatus(Backend.Request req, String reference, boolean cancel) {
        JsonObject pay = payment(req, reference);
        if (pay == null) {
            return Backend.error(1, "Payment not found");
        }
        boolean paid = pay.has("paid") && pay.get("paid").getAsBoolean();
        if (cancel && !paid) {
            pay.addProperty("closed", true);
        }
        boolean closed = pay.has("closed") && pay.get("closed").getAsBoolean();
        int[] codes = collectionFlow(pay) ? new int[]{1, 2, 5} : new int[]{2, 3, 4};
        JsonObject d = new JsonObject();
        d.addProperty("transaction_status", paid ? codes[1] : closed ? codes[2] : codes[0]);
        d.addProperty("transaction_sn", pay.get("reference_id").getAsString());
        if (paid) {
            d.addProperty("transaction_success_time", System.currentTimeMillis() / 1000);
            d.addProperty("payment_channel_text", "E-wallet");
        }
        return Backend.ok(d);
    }

    /** A QR payment over the named orders: each must be the driver's, delivering and COD. */
    private JsonObject codQrCode(Backend.Request req) {
        JsonArray ids = req.body.getAsJsonArray("shipment_id_list");
        if (ids == null || ids.isEmpty()) {
            return Backend.error(1, "No order to collect");
        }
        double amount = 0;
        JsonArray cods = new JsonArray();
        synchronized (backend) {
            for (JsonElement id : ids) {
                JsonObject o = order(id.getAsString());
                if (o == null || o.get("driver_id").getAsLong() != driverId(req) || o.get("delivery_order_status").getAsInt() != DELIVERING
                        || !"COD".equals(o.get("payment_method").getAsString())) {
                    return Backend.error(2, "Order " + id.getAsString() + " has no COD to collect");
                }
                amount += o.get("cod_amount").getAsDouble();
                JsonObject cod = new JsonObject();
                cod.add("shipment_id", o.get("delivery_order_id"));
                cod.add("cod_payment_amount", o.get("cod_amount"));
                cods.add(cod);
            }
            JsonArray payments = list("payments");
            JsonObject pay = new JsonObject();
            pay.addProperty("reference_id", "REF" + (1000 + payments.size()));
            pay.addProperty("driver_id", driverId(req));
            pay.add("shipment_id_list", ids);
            pay.addProperty("amount", amount);
            pay.addProperty("payway", req.body.has("payway") ? req.body.get("payway").getAsInt() : 3);
            payments.add(pay);
            JsonObject d = new JsonObject();
            d.add("reference_id", pay.get("reference_id"));
            d.addProperty("amount", Math.round(amount * 100));
            d.addProperty("currency", "PHP");
            d.addProperty("qr_content", "spxpay:" + pay.get("reference_id").getAsString());
            d.addProperty("remain_payment_timestamp", 600);
            d.addProperty("qr_expire", System.currentTimeMillis() / 1000 + 600);
            d.addProperty("transaction_status", collectionFlow(pay) ? 1 : 2);
            d.add("cod_list", cods);
            return Backend.ok(d);
        }
    }

    /**
     * Failed delivery: each listed order of the driver's that is delivering goes on hold (3) with the reason, remark
     * and reschedule time; a pending parcel of his locker groups goes on hold there (LockerHandler). An order that is
     * neither is a failed order of the answer; a reason that is no on-hold reason is refused.
     */
    private JsonObject onHold(Backend.Request req) {
        int reason = req.body.has("on_hold_reason") ? req.body.get("on_hold_reason").getAsInt() : 0;
        boolean known = false;
        synchronized (backend) {
            for (JsonElement e : backend.data("transport").getAsJsonArray("on_hold_reasons")) {
                known |= e.getAsJsonObject().get("code").getAsInt() == reason;
            }
        }
        if (!known) {
            return Backend.error(ON_HOLD_WRONG_REASON, "Not an on-hold reason");
        }
        return update(req, req.body, o -> {
            o.addProperty("delivery_order_status", ON_HOLD);
            o.addProperty("on_hold_reason", reason);
            o.addProperty("onhold_time", System.currentTimeMillis() / 1000);
            copy(req.body, o, "remark", "reschedule_time");
            // the on-hold record its page shows (its time and remark)
            JsonObject recipient = new JsonObject();
            recipient.add("remark", req.body.get("remark"));
            recipient.add("ctime", o.get("onhold_time"));
            o.add("recipient", recipient);
        }, id -> LockerHandler.putOnHold(backend, driverId(req), id));
    }

    /**
     * Proof of delivery (multipart: the signature file and the "data" part): each listed order of the driver's that
     * is delivering is delivered (4) to the recipient named there; any other order is a failed order of the answer.
     */
    private JsonObject deliver(Backend.Request req) {
        JsonObject data = req.body.has("data") ? JsonParser.parseString(req.str("data")).getAsJsonObject() : new JsonObject();
        return update(req, data, o -> {
            o.addProperty("delivery_order_status", DELIVERED);
            o.addProperty("delivered_time", System.currentTimeMillis() / 1000);
            copy(data, o, "recipient_type", "recipient_relationship", "recipient_name", "remark", "proof_rule_id");
        }, id -> false);
    }

    private static final int ON_HOLD_WRONG_REASON = 1400101;
    private static final int NOT_DELIVERING = 1400102;

    /** Applies the change to each of delivery_order_id_list that is the driver's delivering order (else to other). */
    private JsonObject update(Backend.Request req, JsonObject params, java.util.function.Consumer<JsonObject> change,
                              java.util.function.Predicate<String> other) {
        JsonArray ids = params.has("delivery_order_id_list") ? params.getAsJsonArray("delivery_order_id_list") : new JsonArray();
        JsonArray failed = new JsonArray();
        List<JsonObject> delivering = orders(req, DELIVERING);
        synchronized (backend) {
            for (JsonElement id : ids) {
                JsonObject order = null;
                for (JsonObject o : delivering) {
                    if (o.get("delivery_order_id").getAsString().equals(id.getAsString())) {
                        order = o;
                    }
                }
                if (order != null) {
                    change.accept(order);
                } else if (!other.test(id.getAsString())) {
                    JsonObject f = new JsonObject();
                    f.add("delivery_order_id", id);
                    f.addProperty("sub_retcode", NOT_DELIVERING);
                    f.addProperty("sub_message", "The order is not being delivered by this driver");
                    failed.add(f);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("failed_order_list", failed);
        return Backend.ok(d);
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f) && !from.get(f).isJsonNull()) {
                to.add(f, from.get(f));
            }
        }
    }
}
