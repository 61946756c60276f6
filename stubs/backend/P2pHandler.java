/*
 * Backend stand-in, p2p module: the peer-to-peer driver's orders (lists, detail, accept or reject an offered order,
 * proof of pickup, delivery and return, on hold, redeliver), the driver's push and auto-accept switches, the heat
 * map, the P2P earnings and incentive lists, and the maps web service's reverse geocoding that the heat map and the
 * GPS check ask for. Data from stubs/backend/p2p.json: orders move on through their statuses as requests come
 * (1 offered, 2 to pick up, 5 delivering, 7 delivery on hold, 8 returning, 10 return on hold, 6 delivered,
 * 9 returned, 3 pickup failed). Earnings are summed from the driver's completed orders.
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

public class P2pHandler implements Backend.Handler {

    /** retcode of an order that is not in the state the request needs (taken by another driver, already moved on). */
    static final int ORDER_STATE_CHANGED = 150001001;
    static final int ORDER_NOT_FOUND = 150001002;
    static final int WRONG_REASON = 150001003;

    private static final Set<Integer> TODO = Set.of(2, 5, 7, 8, 10);
    private static final Set<Integer> DONE = Set.of(3, 6, 9);
    private static final String[] ORDER_INFO = {"order_id", "shopee_order_sn", "status", "pre_status", "order_mode",
            "payment_method", "cod_amount", "compensation", "pickup_distance", "delivery_distance", "parcel_weight",
            "dimension", "mtime"};

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        // Seed times are relative to now, so that today's earnings hold the seeded completed orders (never before
        // this machine's midnight, from which the app counts today); a completed order was last changed (mtime, which
        // the done list shows) when it completed.
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        for (JsonElement e : p2p().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("completed_minutes_ago")) {
                o.addProperty("complete_time", Math.max(midnight, now() - o.remove("completed_minutes_ago").getAsLong() * 60));
                o.add("mtime", o.get("complete_time"));
                o.addProperty("trip_id", "TRIP-" + o.get("driver").getAsLong() + "-" + (now() / 86400));
            }
        }
        for (JsonElement e : p2p().getAsJsonArray("incentives")) {
            JsonObject i = e.getAsJsonObject();
            i.addProperty("start_time", midnight - i.remove("days_ago").getAsLong() * 86400);
        }
        backend.route("GET", "/api/driver/p2p/order/list/", req -> orderList(req, false));
        backend.route("GET", "/api/driver/p2p/order/list/map_mode/", req -> orderList(req, true));
        backend.route("GET", "/api/driver/p2p/order/detail/", this::orderDetail);
        backend.route("POST", "/api/driver/p2p/order/accept/", this::accept);
        backend.route("POST", "/api/driver/p2p/order/reject/", this::reject);
        backend.route("GET", "/api/p2p/driver/reject_reason/search/", req -> {
            JsonObject data = new JsonObject();
            data.add("reject_reason_list", p2p().getAsJsonArray("reject_reasons"));
            return Backend.ok(data);
        });
        backend.route("POST", "/api/p2p/order/confirm/pickup", req -> move(req, dataPart(req), 2, 5));
        backend.route("POST", "/api/p2p/order/confirm/delivered", req -> move(req, dataPart(req), 5, 6));
        backend.route("POST", "/api/p2p/order/confirm/returned", req -> move(req, dataPart(req), 8, 9));
        backend.route("POST", "/api/p2p/order/pickup_fail", req -> move(req, req.body, 2, 3));
        backend.route("POST", "/api/p2p/order/delivery/on_hold", req -> move(req, req.body, 5, 7));
        backend.route("POST", "/api/p2p/order/return/on_hold", req -> move(req, req.body, 8, 10));
        backend.route("POST", "/api/p2p/order/re_deliver", this::reDeliver);
        backend.route("POST", "/api/p2p/order/re_return", req -> moveById(req, req.str("order_id"), 10, 8));
        backend.route("POST", "/api/recipient/image/upload/", this::proofPhotos);
        backend.route("GET", "/api/p2p/order/cutoff_time", req -> {
            JsonObject data = new JsonObject();
            data.add("cutoff_time", p2p().get("cutoff_time"));
            return Backend.ok(data);
        });
        backend.route("POST", "/api/p2p/order/release/no_pickup", req -> release(req, true));
        backend.route("POST", "/api/p2p/order/release/continue", req -> release(req, false));
        backend.route("GET", "/api/p2p/driver/switch/info/", req -> Backend.ok(switches(req)));
        backend.route("POST", "/api/driver/p2p/pn/switch/", req -> setSwitch(req, "pn_switch"));
        backend.route("GET", "/api/p2p/driver/auto_accept/info/", req -> Backend.ok(p2p().getAsJsonObject("auto_accept_config")));
        backend.route("POST", "/api/p2p/driver/auto_accept/switch/", req -> setSwitch(req, "auto_accept"));
        backend.route("GET", "/api/p2p/heatmap/detail", this::heatMap);
        backend.route("GET", "/maps/api/geocode/json", this::geocode);
        backend.route("GET", "/api/mobile/p2p/v2/driver/earnings/trip/total/search/", this::earningsTotal);
        backend.route("GET", "/api/mobile/p2p/v2/driver/earnings/trip/detail/search/", this::earningsDaily);
        backend.route("GET", "/api/mobile/p2p/driver/earnings/trip/order/search/", this::tripOrders);
        backend.route("GET", "/api/mobile/p2p/driver/earnings/change/detail", this::earningChange);
        backend.route("GET", "/api/p2p/driver/earnings/made/history/search", this::earningsMade);
        backend.route("GET", "/api/p2p/driver/earnings/made/history/search/per_week", this::earningsMadePerWeek);
        backend.route("GET", "/api/p2p/driver/earnings/made/history/detail/search", this::earningsMadeOrders);
        backend.route("GET", "/api/p2p/driver/earnings/incentive/daily/list/", this::incentives);
    }

    private JsonObject p2p() {
        return backend.data("p2p");
    }

    private static long driverId(Backend.Request req) {
        JsonObject driver = req.driver();
        return driver == null ? -1 : driver.getAsJsonObject("user").get("uid").getAsLong();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JsonObject order(String orderId) {
        for (JsonElement e : p2p().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The driver's orders (driver 0: offered to every P2P driver) whose status is in the set. */
    private List<JsonObject> orders(Backend.Request req, Set<Integer> statuses) {
        List<JsonObject> list = new ArrayList<>();
        long uid = driverId(req);
        for (JsonElement e : p2p().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("driver").getAsLong() == uid && statuses.contains(o.get("status").getAsInt())) {
                list.add(o);
            }
        }
        return list;
    }

    /** The order in the nested form of the app's P2POrderBean. */
    private static JsonObject bean(JsonObject o) {
        JsonObject bean = new JsonObject();
        JsonObject orderInfo = new JsonObject();
        for (String key : ORDER_INFO) {
            if (o.has(key)) {
                orderInfo.add(key, o.get(key));
            }
        }
        JsonObject seller = new JsonObject();
        JsonObject buyer = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            if (entry.getKey().startsWith("seller_")) {
                seller.add(entry.getKey(), entry.getValue());
            } else if (entry.getKey().startsWith("buyer_")) {
                buyer.add(entry.getKey(), entry.getValue());
            }
        }
        bean.add("order_info", orderInfo);
        bean.add("seller_info", seller);
        bean.add("buyer_info", buyer);
        return bean;
    }

    /** One page of a list; pages count from firstPage. */
    private static <T> List<T> page(List<T> list, int pageNo, int size, int firstPage) {
        int from = Math.max(0, (pageNo - firstPage) * size);
        return size <= 0 || from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static int intQuery(Backend.Request req, String name, int fallback) {
        String value = req.query(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static long longQuery(Backend.Request req, String name, long fallback) {
        String value = req.query(name);
        return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
    }

    /** Order list of a tab (1 to do, 2 done), pages from 0; the map mode adds the route marks of the to-do orders. */
    private JsonObject orderList(Backend.Request req, boolean mapMode) {
        int tab = intQuery(req, "tab_type", 1);
        List<JsonObject> todo = orders(req, TODO);
        List<JsonObject> done = orders(req, DONE);
        List<JsonObject> all = tab == 2 ? done : todo;
        JsonArray list = new JsonArray();
        for (JsonObject o : page(all, intQuery(req, "page_no", 0), intQuery(req, "page_size", 20), 0)) {
            list.add(bean(o));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.addProperty("todo_count", todo.size());
        data.addProperty("done_count", done.size());
        data.addProperty("accept_possible", 1);
        if (mapMode) {
            data.addProperty("page_no", intQuery(req, "page_no", 0));
            data.addProperty("page_size", intQuery(req, "page_size", 20));
            data.add("order_list", list);
            JsonArray marks = new JsonArray();
            if (intQuery(req, "need_route", 0) == 1) {
                for (JsonObject o : todo) {
                    marks.add(mark(o));
                }
            }
            data.add("mark_list", marks);
        } else {
            data.add("list", list);
        }
        return Backend.ok(data);
    }

    /** The stop that an order's next step goes to: the seller before pickup, the buyer after it. */
    private static JsonObject mark(JsonObject o) {
        boolean toSeller = o.get("status").getAsInt() == 2 || o.get("status").getAsInt() == 1;
        String side = toSeller || o.get("status").getAsInt() >= 8 ? "seller_" : "buyer_";
        JsonObject mark = new JsonObject();
        mark.addProperty("order_id", o.get("order_id").getAsString());
        mark.addProperty("in_route", true);
        mark.addProperty("type", toSeller ? 1 : o.get("status").getAsInt() >= 8 ? 4 : 2);
        mark.add("lat", o.get(side + "geo_lat"));
        mark.add("lng", o.get(side + "geo_lng"));
        mark.addProperty("distance", o.get(toSeller ? "pickup_distance" : "delivery_distance").getAsString());
        return mark;
    }

    /** Detail of one order; with need_route=1 the route to it (seller, then buyer) and its totals too. */
    private JsonObject orderDetail(Backend.Request req) {
        JsonObject o = order(req.query("order_id"));
        long uid = driverId(req);
        if (o == null || (o.get("driver").getAsLong() != uid && o.get("driver").getAsLong() != 0)) {
            return Backend.error(ORDER_NOT_FOUND, "order not found");
        }
        JsonObject data = bean(o);
        if (intQuery(req, "need_route", 0) == 1) {
            JsonArray marks = new JsonArray();
            JsonObject seller = mark(o);
            marks.add(seller);
            JsonObject buyer = seller.deepCopy();
            buyer.addProperty("type", 2);
            buyer.add("lat", o.get("buyer_geo_lat"));
            buyer.add("lng", o.get("buyer_geo_lng"));
            marks.add(buyer);
            data.add("mark_list", marks);
            data.add("total_compensation", o.get("compensation"));
            data.addProperty("total_distance", o.get("delivery_distance").getAsString());
        }
        return Backend.ok(data);
    }

    private static String orderIdOf(JsonObject body) {
        JsonObject info = body.has("order_info") && body.get("order_info").isJsonObject() ? body.getAsJsonObject("order_info") : null;
        if (info != null && info.has("order_id")) {
            return info.get("order_id").getAsString();
        }
        return body.has("order_id") ? body.get("order_id").getAsString() : "";
    }

    /** The multipart "data" part (the update's JSON); the photo parts are not kept. */
    private static JsonObject dataPart(Backend.Request req) {
        String data = req.str("data");
        return data.isEmpty() ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
    }

    /** Accepting an offered order makes it the driver's, to pick up; another driver's or a moved-on order is refused. */
    private JsonObject accept(Backend.Request req) {
        JsonObject o = order(orderIdOf(req.body));
        if (o == null) {
            return Backend.error(ORDER_NOT_FOUND, "order not found");
        }
        if (o.get("status").getAsInt() != 1 || o.get("driver").getAsLong() != 0) {
            return Backend.error(ORDER_STATE_CHANGED, "the order is no longer available");
        }
        o.addProperty("driver", driverId(req));
        setStatus(o, 2);
        return Backend.ok(null);
    }

    /** Rejecting takes one of the listed reasons; the order leaves this driver's offers. */
    private JsonObject reject(Backend.Request req) {
        JsonObject o = order(orderIdOf(req.body));
        if (o == null || o.get("status").getAsInt() != 1) {
            return Backend.error(ORDER_STATE_CHANGED, "the order is no longer available");
        }
        int reasonId = req.body.has("reason_id") && !req.body.get("reason_id").isJsonNull() ? req.body.get("reason_id").getAsInt() : -1;
        // With no reasons to pick from, the app rejects with reason 0.
        boolean known = p2p().getAsJsonArray("reject_reasons").isEmpty();
        for (JsonElement e : p2p().getAsJsonArray("reject_reasons")) {
            known |= e.getAsJsonObject().get("id").getAsInt() == reasonId;
        }
        if (!known) {
            return Backend.error(WRONG_REASON, "please select a reject reason");
        }
        JsonArray rejectedBy = o.has("rejected_by") ? o.getAsJsonArray("rejected_by") : new JsonArray();
        rejectedBy.add(driverId(req));
        o.add("rejected_by", rejectedBy);
        o.addProperty("reject_reason", reasonId);
        setStatus(o, 0);
        return Backend.ok(null);
    }

    private static void setStatus(JsonObject o, int status) {
        o.addProperty("pre_status", o.get("status").getAsInt());
        o.addProperty("status", status);
        o.addProperty("mtime", now());
    }

    private JsonObject move(Backend.Request req, JsonObject body, int from, int to) {
        JsonObject answer = moveById(req, orderIdOf(body), from, to);
        JsonObject o = order(orderIdOf(body));
        if (o != null && answer.get("retcode").getAsInt() == 0) {
            for (String key : new String[]{"pickup_info", "delivery_info", "pickup_fail_info", "delivery_onhold_info", "return_info", "return_onhold_info"}) {
                if (body.has(key)) {
                    o.add(key, body.get(key));
                }
            }
        }
        return answer;
    }

    /**
     * Moves the driver's order from one status to the next. Delivered and returned orders complete: they get the
     * completion time and join the driver's trip of the day, which the earnings read.
     */
    private JsonObject moveById(Backend.Request req, String orderId, int from, int to) {
        JsonObject o = order(orderId);
        if (o == null || o.get("driver").getAsLong() != driverId(req)) {
            return Backend.error(ORDER_NOT_FOUND, "order not found");
        }
        if (o.get("status").getAsInt() != from) {
            return Backend.error(ORDER_STATE_CHANGED, "the order status has changed, please refresh");
        }
        setStatus(o, to);
        JsonObject data = new JsonObject();
        data.addProperty("status", to);
        if (to == 6 || to == 9) {
            o.addProperty("complete_time", now());
            o.addProperty("trip_id", "TRIP-" + driverId(req) + "-" + (now() / 86400));
        }
        if (to == 3) {
            double old = o.get("compensation").getAsDouble();
            data.addProperty("old_compensation", old);
            data.addProperty("new_compensation", old * p2p().get("pickup_fail_compensation_rate").getAsDouble());
        }
        List<JsonObject> todo = orders(req, TODO);
        data.addProperty("total_orders", todo.size());
        data.addProperty("is_trip_complete", todo.isEmpty());
        return Backend.ok(data);
    }

    /**
     * The proof photos of an order's last step (order_type 8 pickup, 7 return, else delivery or on hold), sent after
     * the step: kept on the driver's order by their part names, with the photos' place and time that the app sends.
     */
    private JsonObject proofPhotos(Backend.Request req) {
        JsonObject data = dataPart(req);
        JsonObject o = order(data.has("shipment_id") ? data.get("shipment_id").getAsString() : "");
        if (o == null || o.get("driver").getAsLong() != driverId(req)) {
            return Backend.error(ORDER_NOT_FOUND, "order not found");
        }
        if (req.files.isEmpty()) {
            return Backend.error(-1, "no photo uploaded");
        }
        JsonObject photos = new JsonObject();
        for (String part : req.files.keySet()) {
            JsonObject info = data.has("image_dict") && data.getAsJsonObject("image_dict").has(part)
                    ? data.getAsJsonObject("image_dict").getAsJsonObject(part) : new JsonObject();
            photos.add(part, info);
        }
        photos.addProperty("order_type", data.has("order_type") ? data.get("order_type").getAsInt() : 0);
        o.add("proof_photos", photos);
        return Backend.ok(null);
    }

    /** Redeliver: a delivery on hold, or a returning parcel, goes back out for delivery. */
    private JsonObject reDeliver(Backend.Request req) {
        JsonObject o = order(req.str("order_id"));
        int status = o == null ? -1 : o.get("status").getAsInt();
        JsonObject answer = moveById(req, req.str("order_id"), status == 7 || status == 8 || status == 10 ? status : 7, 5);
        if (answer.has("data")) {
            answer.getAsJsonObject("data").addProperty("over_sla_limit", false);
        }
        return answer;
    }

    /** Releasing an order the driver has not picked up hands it back to the offers; continuing keeps it. */
    private JsonObject release(Backend.Request req, boolean release) {
        JsonObject o = order(req.str("order_id"));
        if (o == null || o.get("driver").getAsLong() != driverId(req) || o.get("status").getAsInt() != 2) {
            return Backend.error(ORDER_STATE_CHANGED, "the order status has changed, please refresh");
        }
        if (release) {
            o.addProperty("driver", 0);
            setStatus(o, 1);
        }
        return Backend.ok(null);
    }

    private JsonObject switches(Backend.Request req) {
        JsonObject drivers = p2p().getAsJsonObject("drivers");
        String uid = String.valueOf(driverId(req));
        if (!drivers.has(uid)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("pn_switch", 1);
            fresh.addProperty("auto_accept", 0);
            drivers.add(uid, fresh);
        }
        return drivers.getAsJsonObject(uid);
    }

    private JsonObject setSwitch(Backend.Request req, String key) {
        String value = req.str(key);
        if (!value.equals("0") && !value.equals("1")) {
            return Backend.error(-1, "wrong switch value");
        }
        switches(req).addProperty(key, Integer.parseInt(value));
        return Backend.ok(null);
    }

    /** The order density around the driver: the cells of the data within 0.1 degree of the place asked about. */
    private JsonObject heatMap(Backend.Request req) {
        double lat = Double.parseDouble(req.query("lat"));
        double lng = Double.parseDouble(req.query("lng"));
        JsonObject cells = p2p().getAsJsonObject("heat_cells");
        JsonArray near = new JsonArray();
        int orders = 0;
        for (JsonElement e : cells.getAsJsonArray("points")) {
            JsonObject p = e.getAsJsonObject();
            if (Math.abs(p.get("lat").getAsDouble() - lat) <= 0.1 && Math.abs(p.get("lng").getAsDouble() - lng) <= 0.1) {
                near.add(p);
                orders += p.get("weight").getAsInt();
            }
        }
        JsonObject position = new JsonObject();
        position.add("horizontal", cells.get("horizontal"));
        position.add("vertical", cells.get("vertical"));
        position.add("points", near);
        JsonObject data = new JsonObject();
        data.addProperty("flush_timestamp", now());
        data.add("position", position);
        data.addProperty("absolute", false);
        data.addProperty("order_cnt", String.valueOf(orders));
        data.addProperty("density", orders >= 10 ? 3 : orders >= 5 ? 2 : orders > 0 ? 1 : 0);
        return Backend.ok(data);
    }

    /**
     * The maps web service's geocoding (no envelope): reverse (latlng), the nearest known place's address; forward
     * (address, as the transport order's map asks), the place of that address among the p2p and transport places.
     */
    private JsonObject geocode(Backend.Request req) {
        if (req.query("latlng") == null) {
            JsonArray results = new JsonArray();
            for (String module : new String[]{"p2p", "transport"}) {
                JsonArray places = backend.data(module).getAsJsonArray("places");
                for (int i = 0; places != null && i < places.size(); i++) {
                    JsonObject p = places.get(i).getAsJsonObject();
                    if (p.get("address").getAsString().equalsIgnoreCase(String.valueOf(req.query("address")).trim())) {
                        JsonObject location = new JsonObject(), geometry = new JsonObject(), result = new JsonObject();
                        location.add("lat", p.get("lat"));
                        location.add("lng", p.get("lng"));
                        geometry.add("location", location);
                        result.add("formatted_address", p.get("address"));
                        result.add("geometry", geometry);
                        results.add(result);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            answer.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            return answer;
        }
        String[] latLng = req.query("latlng").split(",");
        double lat = Double.parseDouble(latLng[0]);
        double lng = Double.parseDouble(latLng[1]);
        JsonObject best = null;
        double bestDistance = 0.05;
        for (JsonElement e : p2p().getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            double d = Math.hypot(p.get("lat").getAsDouble() - lat, p.get("lng").getAsDouble() - lng);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        JsonArray results = new JsonArray();
        if (best != null) {
            JsonObject result = new JsonObject();
            result.add("formatted_address", best.get("address"));
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("status", best == null ? "ZERO_RESULTS" : "OK");
        return answer;
    }

    /** The driver's completed orders (delivered or returned) within [start, end], in completion order. */
    private List<JsonObject> completed(Backend.Request req, long start, long end) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders(req, Set.of(6, 9))) {
            long time = o.has("complete_time") ? o.get("complete_time").getAsLong() : 0;
            if (time >= start && time <= end) {
                list.add(o);
            }
        }
        list.sort((a, b) -> Long.compare(a.get("complete_time").getAsLong(), b.get("complete_time").getAsLong()));
        return list;
    }

    private List<JsonObject> incentives(Backend.Request req, long start, long end, int status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : p2p().getAsJsonArray("incentives")) {
            JsonObject i = e.getAsJsonObject();
            long time = i.get("start_time").getAsLong();
            if (i.get("driver").getAsLong() == driverId(req) && time >= start && time <= end
                    && (status == 0 || i.get("result_status").getAsInt() == status)) {
                list.add(i);
            }
        }
        return list;
    }

    private static double sum(List<JsonObject> list, String key) {
        double total = 0;
        for (JsonObject o : list) {
            total += o.get(key).getAsDouble();
        }
        return total;
    }

    private static Map<String, List<JsonObject>> byTrip(List<JsonObject> orders) {
        Map<String, List<JsonObject>> trips = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            trips.computeIfAbsent(o.get("trip_id").getAsString(), k -> new ArrayList<>()).add(o);
        }
        return trips;
    }

    /** Totals of a period: completed orders, trips, compensation, audited incentives. */
    private JsonObject earningsTotal(Backend.Request req) {
        long start = longQuery(req, "search_start_time", 0);
        long end = longQuery(req, "search_end_time", Long.MAX_VALUE);
        if (start > end) {
            return Backend.error(-1, "the start time is after the end time");
        }
        List<JsonObject> done = completed(req, start, end);
        double compensation = sum(done, "compensation");
        double incentive = sum(incentives(req, start, end, 2), "incentive_payout");
        JsonObject data = new JsonObject();
        data.addProperty("total_complete", done.size());
        data.addProperty("total_trips", byTrip(done).size());
        data.addProperty("compensation", compensation);
        data.addProperty("incentive", incentive);
        data.addProperty("total_amount", compensation + incentive);
        return Backend.ok(data);
    }

    private static JsonObject trip(String tripId, List<JsonObject> orders) {
        JsonObject trip = new JsonObject();
        trip.addProperty("trip_id", tripId);
        trip.addProperty("total_orders", orders.size());
        trip.addProperty("total_compensation", sum(orders, "compensation"));
        trip.addProperty("trip_complete_time", orders.get(orders.size() - 1).get("complete_time").getAsLong());
        JsonArray list = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject item = new JsonObject();
            item.add("order_id", o.get("order_id"));
            item.add("shopee_order_sn", o.get("shopee_order_sn"));
            item.add("order_status", o.get("status"));
            item.add("allocation_type", o.get("order_mode"));
            item.add("order_complete_time", o.get("complete_time"));
            list.add(item);
        }
        trip.add("order_list", list);
        return trip;
    }

    /** Earnings by day (newest first, pages from 1): the day's trips and incentives. */
    private JsonObject earningsDaily(Backend.Request req) {
        long start = longQuery(req, "search_start_time", 0);
        long end = longQuery(req, "search_end_time", Long.MAX_VALUE);
        Map<Long, List<JsonObject>> days = new LinkedHashMap<>();
        for (JsonObject o : completed(req, start, end)) {
            days.computeIfAbsent(o.get("complete_time").getAsLong() / 86400 * 86400, k -> new ArrayList<>()).add(o);
        }
        List<Long> dates = new ArrayList<>(days.keySet());
        dates.sort((a, b) -> Long.compare(b, a));
        JsonArray list = new JsonArray();
        for (long date : page(dates, intQuery(req, "pageno", 1), intQuery(req, "count", 20), 1)) {
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            Map<String, List<JsonObject>> trips = byTrip(days.get(date));
            day.addProperty("total_trip", trips.size());
            day.addProperty("total_compensation", sum(days.get(date), "compensation"));
            JsonArray tripList = new JsonArray();
            trips.forEach((id, orders) -> tripList.add(trip(id, orders)));
            day.add("trip_list", tripList);
            JsonArray incentiveList = new JsonArray();
            for (JsonObject i : incentives(req, date, date + 86399, 0)) {
                JsonObject item = new JsonObject();
                item.addProperty("frequency", "daily");
                item.add("incentive_payout", i.get("incentive_payout"));
                item.add("audit_time", i.get("start_time"));
                item.add("result_status", i.get("result_status"));
                incentiveList.add(item);
            }
            day.add("incentives", incentiveList);
            list.add(day);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", dates.size());
        data.add("list", list);
        return Backend.ok(data);
    }

    private JsonObject tripOrders(Backend.Request req) {
        List<JsonObject> orders = byTrip(completed(req, 0, Long.MAX_VALUE)).get(req.query("trip_id"));
        return orders == null ? Backend.error(ORDER_NOT_FOUND, "trip not found") : Backend.ok(trip(req.query("trip_id"), orders));
    }

    /** The compensation change of a failed pickup (status 3): what the driver still gets. */
    private JsonObject earningChange(Backend.Request req) {
        JsonObject o = order(req.query("order_id"));
        if (o == null || o.get("driver").getAsLong() != driverId(req)) {
            return Backend.error(ORDER_NOT_FOUND, "order not found");
        }
        double old = o.get("compensation").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("old_compensation", old);
        data.addProperty("new_compensation", old * p2p().get("pickup_fail_compensation_rate").getAsDouble());
        return Backend.ok(data);
    }

    /** Earnings made in [date__gte, date__lte]: delivered and returned counts and their compensation. */
    private JsonObject earningsMade(Backend.Request req) {
        return Backend.ok(earningsMade(req, longQuery(req, "date__gte", 0), longQuery(req, "date__lte", Long.MAX_VALUE)));
    }

    /** The basic pay settlement: one earnings made entry per week (Monday 00:00 UTC on) with completed orders, newest first. */
    private JsonObject earningsMadePerWeek(Backend.Request req) {
        long week = 7 * 86400L;
        java.util.TreeSet<Long> weeks = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (JsonObject o : completed(req, 0, Long.MAX_VALUE)) {
            // 1970-01-05 was a Monday
            weeks.add(Math.floorDiv(o.get("complete_time").getAsLong() - 4 * 86400L, week) * week + 4 * 86400L);
        }
        JsonArray list = new JsonArray();
        for (long start : weeks) {
            list.add(earningsMade(req, start, start + week - 1));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("list", list);
        return Backend.ok(data);
    }

    private JsonObject earningsMade(Backend.Request req, long start, long end) {
        List<JsonObject> done = completed(req, start, end);
        int delivered = 0;
        for (JsonObject o : done) {
            delivered += o.get("status").getAsInt() == 6 ? 1 : 0;
        }
        double total = sum(done, "compensation");
        JsonObject data = new JsonObject();
        data.addProperty("date__gte", start);
        data.addProperty("date__lte", end);
        data.addProperty("total_amount", total);
        data.addProperty("basic_amount", total);
        data.addProperty("unpaid_amount", total);
        data.addProperty("total_orders", done.size());
        data.addProperty("delivered_orders", delivered);
        data.addProperty("returned_orders", done.size() - delivered);
        data.addProperty("earning_status", 1);
        data.addProperty("is_week", end - start > 86400);
        return data;
    }

    /** The orders of one status (6 delivered, 9 returned) behind the earnings made, pages from 1. */
    private JsonObject earningsMadeOrders(Backend.Request req) {
        int status = intQuery(req, "status", 6);
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject o : completed(req, longQuery(req, "date__gte", 0), longQuery(req, "date__lte", Long.MAX_VALUE))) {
            if (o.get("status").getAsInt() == status) {
                done.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(done, intQuery(req, "pageno", 1), intQuery(req, "count", 20), 1)) {
            JsonObject item = new JsonObject();
            item.add("order_id", o.get("order_id"));
            item.add("shopee_order_sn", o.get("shopee_order_sn"));
            item.add("compensation", o.get("compensation"));
            item.add("order_complete_time", o.get("complete_time"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", done.size());
        data.add("list", list);
        return Backend.ok(data);
    }

    /** Daily incentives of one audit status (1 pending, 2 audited), pages from 1, with their total. */
    private JsonObject incentives(Backend.Request req) {
        List<JsonObject> all = incentives(req, 0, Long.MAX_VALUE, intQuery(req, "result_status", 1));
        JsonArray list = new JsonArray();
        for (JsonObject i : page(all, intQuery(req, "pageno", 1), intQuery(req, "count", 20), 1)) {
            // the audit list dates its rows in milliseconds (FormatUtils.formatDate), unlike the earnings detail
            JsonObject row = i.deepCopy();
            row.addProperty("start_time", i.get("start_time").getAsLong() * 1000);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.addProperty("total_incentive_payout", sum(all, "incentive_payout"));
        data.add("list", list);
        return Backend.ok(data);
    }
}
