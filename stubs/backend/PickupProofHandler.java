/*
 * Backend stand-in, pickup proof (spx.pickup's sign, on-hold, AWB label and map screens), over the pickup tasks and
 * orders that pickup.json holds (PickupHandler's data and task statuses: open is the to-do tab's, 7 picked up, 15 on hold).
 * Signing picks up the signed tasks' waiting orders (order status 2 to 7), notes when (done_time), and records the signatory and proofs; a task
 * that is not the driver's, or no longer open, is refused. On hold (batch update) puts the driver's open tasks
 * on hold with the reason; the on-hold detail counts the orders per reason. The sender name is the seller's. The AWB
 * labels are the orders of the driver's tasks (one task, or the shipment ids holding the searched part); a label's file is a one-page PDF served
 * for each asked shipment of the driver's tasks (others unavailable). The maps get the open tasks as pickup
 * points and as stops (one per address), with the driver's station. The proof rule (pickup_proof.json's proof_rule) and the
 * out-of-area check puts the driver out of a task's area farther than 500 m from its pickup point; the
 * out-of-area reasons are pickup's settings, read at login; the geofence switch (`geo_fence`) and pickup's grey-scale
 * switches (`greyscale`, answered by the grey-scale check) turn the on-hold area check on for on-site reasons
 * (pickup_reason_type 2). The pickup on-hold reasons (type 5, pickup_proof.json) join
 * the on-hold reason list that TransportHandler serves for every type. The offline upload job signs and puts on hold one
 * task at a time (v1 paths) after uploading the signatures through the common upload. The orders' on hold puts one
 * task's waiting orders on hold (11).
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

public class PickupProofHandler implements Backend.Handler {

    static final int TASK_NOT_OPEN = 150005001;

    private Backend backend;
    private int uploads;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        JsonObject transport = backend.data("transport");
        if (transport != null && transport.has("on_hold_reasons")) {
            transport.getAsJsonArray("on_hold_reasons").addAll(backend.data("pickup_proof").getAsJsonArray("on_hold_reasons"));
        }
        backend.route("POST", "/pickup/api/v3/pickup/pickup_task/sign", req -> sign(req, ids(req)));
        // the batch update's on hold (action 15); its other actions are the task detail's (PickupHandler)
        backend.route("POST", "/pickup/api/v3/pickup/pickup_task/batch_update/", req -> "15".equals(req.str("action_type"))
                ? onHold(req, ids(req)) : PickupHandler.taskAction(backend, req));
        // The offline upload job's sign and on hold: one task each (pickup_task_id), the reason as reason_code.
        backend.route("POST", "/pickup/api/v1/pickup_task/sign", req -> sign(req, one(req)));
        backend.route("POST", "/pickup/api/v1/pickup_task/onhold", req -> onHold(req, one(req)));
        backend.route("POST", "/api/driverservice/app/common/upload", this::upload);
        backend.route("POST", "/pickup/api/v3/pickup/pickup_order/onhold_orders/", this::onHoldDetail);
        // The orders' on hold (the pending orders' and the pending tasks' on hold, the offline upload): one task each.
        backend.route("POST", "/pickup/api/v3/pickup/pickup_order/onhold/", this::orderOnHold);
        backend.route("POST", "/pickup/api/v3/pickup/pickup_task/sender_name/", this::senderName);
        backend.route("GET", "/pickup/api/awb/pickup_label/confirm", this::labels);
        backend.route("POST", "/api/awb_print/app/pick_up/print", this::labelFiles);
        backend.route("POST", "/pickup/api/v1/pickup/proof/out_of_area/valid_by_task_id", this::outOfArea);
        backend.route("GET", "/pickup/api/task/pup_geo", req -> route(req, false));
        backend.route("GET", "/pickup/api/task/stop_geo", req -> route(req, true));
        backend.route("GET", "/pickup/api/driver/order_settings/proof_rule/list", req -> Backend.ok(page(rules(req))));
        backend.route("GET", "/pickup/api/v1/pickup/proof/out_of_area/list", req -> {
            JsonObject config = new JsonObject();
            config.add("list", JsonParser.parseString("[{\"proof_code\":\"OA01\",\"out_of_area_reason\":\"Seller moved\","
                    + "\"english_description\":\"Seller moved\",\"local_description\":\"Seller moved\"},{\"proof_code\":\"OA02\","
                    + "\"out_of_area_reason\":\"Meeting point\",\"english_description\":\"Meeting point\",\"local_description\":\"Meeting point\"}]"));
            return Backend.ok(config);
        });
        backend.route("GET", "/pickup/api/v1/pickup/proof/out_of_area/config_list",
                req -> Backend.ok(backend.data("pickup_proof").getAsJsonObject("geo_fence").deepCopy()));
    }

    private static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", list.size());
        return page;
    }

    /** One pickup rule (pickup_proof.json's proof_rule: the seller signs) for the asked proof and entity type. */
    private JsonArray rules(Backend.Request req) {
        JsonObject rule = backend.data("pickup_proof").getAsJsonObject("proof_rule").deepCopy();
        rule.addProperty("proof_type", Integer.parseInt(req.query("proof_type") == null ? "2" : req.query("proof_type")));
        String entities = req.query("entity_type_list");
        rule.addProperty("entity_type", Integer.parseInt(entities == null || entities.isEmpty() ? "4" : entities.split(",")[0]));
        JsonArray list = new JsonArray();
        list.add(rule);
        return list;
    }

    private static long driverId(Backend.Request req) {
        JsonObject d = req.driver();
        return d == null ? -1 : d.getAsJsonObject("user").get("uid").getAsLong();
    }

    private JsonArray all(String key) {
        JsonObject pickup = backend.data("pickup");
        return pickup != null && pickup.has(key) ? pickup.getAsJsonArray(key) : new JsonArray();
    }

    private List<JsonObject> tasks(Backend.Request req, boolean openOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all("tasks")) {
            JsonObject t = e.getAsJsonObject();
            int status = t.get("status").getAsInt();
            if (t.get("driver_id").getAsLong() == driverId(req) && (!openOnly || PickupHandler.inTab(status, 8))) {
                found.add(t);
            }
        }
        return found;
    }

    /** The driver's open tasks named in the list, or an error naming the first that is not one. */
    private Object openTasks(Backend.Request req, JsonArray ids) {
        List<JsonObject> open = tasks(req, true);
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject match = null;
            for (JsonObject t : open) {
                if (t.get("pickup_task_id").equals(id)) {
                    match = t;
                }
            }
            if (match == null) {
                return Backend.error(TASK_NOT_OPEN, "pickup task " + id.getAsString() + " is not open for you");
            }
            picked.add(match);
        }
        if (picked.isEmpty()) {
            return Backend.error(TASK_NOT_OPEN, "no pickup task given");
        }
        return picked;
    }

    private static JsonArray ids(Backend.Request req) {
        return req.body.has("pickup_task_id_list") && req.body.get("pickup_task_id_list").isJsonArray()
                ? req.body.getAsJsonArray("pickup_task_id_list") : null;
    }

    /**
     * The common file upload (UploadPaths.commonUploadPath: the signatures and photos of pickup's sign, on hold and
     * handover). The files' bodies are not kept or read, so it answers a new stored name for each of the five parts
     * that one upload can carry, in part order (the app picks a file's name by its index).
     */
    private JsonObject upload(Backend.Request req) {
        if (req.driver() == null) {
            return Backend.error(100001, "Please log in");
        }
        synchronized (backend) {
            JsonArray urls = new JsonArray();
            for (int i = 0; i < 5; i++) {
                urls.add("/files/pickup/" + (++uploads) + ".jpg");
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", urls.size());
            data.add("url_list", urls);
            return Backend.ok(data);
        }
    }

    private static JsonArray one(Backend.Request req) {
        JsonArray ids = new JsonArray();
        if (!req.str("pickup_task_id").isEmpty()) {
            ids.add(req.str("pickup_task_id"));
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    private JsonObject sign(Backend.Request req, JsonArray ids) {
        synchronized (backend) {
            Object found = openTasks(req, ids);
            if (found instanceof JsonObject) {
                return (JsonObject) found;
            }
            for (JsonObject t : (List<JsonObject>) found) {
                int picked = 0;
                for (JsonElement e : all("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("pickup_task_id").equals(t.get("pickup_task_id"))) {
                        if (o.get("status").getAsInt() == 2) {
                            o.addProperty("status", 7);
                        }
                        picked += o.get("status").getAsInt() == 7 ? 1 : 0;
                    }
                }
                t.addProperty("status", PickupHandler.TASK_PICKED_UP);
                t.addProperty("done_time", System.currentTimeMillis() / 1000);
                t.addProperty("pending_order_quantity", 0);
                t.addProperty("pickedup_order_quantity", picked);
                t.addProperty("pickup_complete_order_quantity", picked);
                t.addProperty("signatory", req.str("signatory"));
                t.addProperty("sender_name", req.str("sender_name"));
                t.addProperty("seller_signature_path", req.str("seller_signature_path"));
            }
            return Backend.ok(new JsonObject());
        }
    }

    @SuppressWarnings("unchecked")
    private JsonObject onHold(Backend.Request req, JsonArray ids) {
        synchronized (backend) {
            Object found = openTasks(req, ids);
            if (found instanceof JsonObject) {
                return (JsonObject) found;
            }
            for (JsonObject t : (List<JsonObject>) found) {
                t.addProperty("status", PickupHandler.TASK_ON_HOLD);
                String reason = req.body.has("on_hold_reason") ? "on_hold_reason" : "reason_code";
                t.addProperty("on_hold_reason", req.body.has(reason) ? req.body.get(reason).getAsInt() : 0);
                t.addProperty("remark", req.str("remark"));
                t.addProperty("out_of_area_reason", req.str("out_of_area_reason"));
            }
            return Backend.ok(new JsonObject());
        }
    }

    static final int ORDER_ON_HOLD = 11;

    /**
     * Puts a task's waiting orders on hold with the reason: those listed, or all but the ignored ones. A task left with
     * no order waiting or picked up is on hold itself. The answer sums the task as the pickup scan's update does.
     */
    @SuppressWarnings("unchecked")
    private JsonObject orderOnHold(Backend.Request req) {
        synchronized (backend) {
            Object found = openTasks(req, one(req));
            if (found instanceof JsonObject) {
                return (JsonObject) found;
            }
            JsonObject t = ((List<JsonObject>) found).get(0);
            JsonElement listed = req.body.get("pickup_order_id_list");
            JsonElement ignored = req.body.get("ignore_pickup_order_id_list");
            int reason = req.body.has("on_hold_reason") ? req.body.get("on_hold_reason").getAsInt() : 0;
            JsonArray success = new JsonArray();
            int[] counts = new int[3];
            for (JsonElement e : all("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("pickup_task_id").equals(t.get("pickup_task_id"))) {
                    continue;
                }
                JsonElement id = o.get("pickup_order_id");
                boolean chosen = listed != null && listed.isJsonArray() ? listed.getAsJsonArray().contains(id)
                        : ignored == null || !ignored.isJsonArray() || !ignored.getAsJsonArray().contains(id);
                if (chosen && o.get("status").getAsInt() == PickupHandler.PENDING) {
                    o.addProperty("status", ORDER_ON_HOLD);
                    o.addProperty("on_hold_reason", reason);
                    JsonObject r = new JsonObject();
                    r.add("pickup_order_id", id);
                    success.add(r);
                }
                int status = o.get("status").getAsInt();
                counts[status == PickupHandler.PENDING ? 0 : status == PickupHandler.PICKED ? 1 : 2]++;
            }
            t.addProperty("pending_order_quantity", counts[0]);
            if (counts[0] == 0 && counts[1] == 0) {
                t.addProperty("status", PickupHandler.TASK_ON_HOLD);
                t.addProperty("on_hold_reason", reason);
            }
            JsonObject sum = new JsonObject();
            sum.add("pickup_task_id", t.get("pickup_task_id"));
            sum.addProperty("pickup_point_id", t.get("pickup_point_id").getAsString());
            sum.add("seller_name", t.get("seller_name"));
            sum.addProperty("total_quantity", counts[0] + counts[1] + counts[2]);
            sum.addProperty("pending_quantity", counts[0]);
            sum.addProperty("picked_up_quantity", counts[1]);
            sum.addProperty("onhold_quantity", counts[2]);
            sum.addProperty("success_quantity_of_this_scan", success.size());
            JsonObject info = new JsonObject();
            info.add("pickup_task_id", t.get("pickup_task_id"));
            info.add("success_list", success);
            info.add("unsuccess_list", new JsonArray());
            info.add("current_task_summary", sum);
            info.add("other_task_summary", new JsonArray());
            return Backend.ok(info);
        }
    }

    /** The orders of the given tasks still waiting, counted per on-hold reason of their task. */
    private JsonObject onHoldDetail(Backend.Request req) {
        synchronized (backend) {
            JsonArray wanted = ids(req) == null ? new JsonArray() : ids(req);
            Map<Integer, Integer> perReason = new LinkedHashMap<>();
            for (JsonObject t : tasks(req, false)) {
                if (!wanted.contains(t.get("pickup_task_id")) || !t.has("on_hold_reason")) {
                    continue;
                }
                int reason = t.get("on_hold_reason").getAsInt();
                for (JsonElement e : all("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("pickup_task_id").equals(t.get("pickup_task_id")) && o.get("status").getAsInt() == 2) {
                        perReason.merge(reason, 1, Integer::sum);
                    }
                }
            }
            JsonArray list = new JsonArray();
            perReason.forEach((reason, count) -> {
                JsonObject row = new JsonObject();
                row.addProperty("reason_code", reason);
                row.addProperty("order_count", count);
                list.add(row);
            });
            JsonObject bean = new JsonObject();
            bean.add("onhold_list", list);
            return Backend.ok(bean);
        }
    }

    private JsonObject senderName(Backend.Request req) {
        synchronized (backend) {
            JsonArray wanted = ids(req) == null ? new JsonArray() : ids(req);
            JsonObject bean = new JsonObject();
            for (JsonObject t : tasks(req, false)) {
                if (wanted.contains(t.get("pickup_task_id"))) {
                    bean.add("sender_name", t.get("seller_name"));
                    break;
                }
            }
            return Backend.ok(bean);
        }
    }

    private JsonObject labels(Backend.Request req) {
        synchronized (backend) {
            String task = req.query("pickup_task_id");
            String shipment = req.query("shipment_id");
            List<String> mine = new ArrayList<>();
            for (JsonObject t : tasks(req, false)) {
                mine.add(t.get("pickup_task_id").getAsString());
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : all("orders")) {
                JsonObject o = e.getAsJsonObject();
                String id = o.get("pickup_order_id").getAsString();
                String taskId = o.get("pickup_task_id").getAsString();
                if (!mine.contains(taskId) || (task != null && !task.isEmpty() && !task.equals(taskId))
                        || (shipment != null && !shipment.isEmpty() && !id.toUpperCase().contains(shipment.toUpperCase()))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("shipment_id", id);
                row.addProperty("sls_tracking_number", id);
                row.addProperty("pickup_order_status", o.get("status").getAsInt());
                row.addProperty("is_dropoff", 0);
                list.add(row);
            }
            return Backend.ok(page(list));
        }
    }

    /** The label file of each asked shipment that is an order of the driver's tasks (a one-page PDF served here); others are unavailable. */
    private JsonObject labelFiles(Backend.Request req) {
        synchronized (backend) {
            List<String> mine = new ArrayList<>();
            for (JsonObject t : tasks(req, false)) {
                mine.add(t.get("pickup_task_id").getAsString());
            }
            List<String> orders = new ArrayList<>();
            for (JsonElement e : all("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (mine.contains(o.get("pickup_task_id").getAsString())) {
                    orders.add(o.get("pickup_order_id").getAsString().toUpperCase());
                }
            }
            JsonArray available = new JsonArray();
            JsonArray unavailable = new JsonArray();
            JsonArray asked = req.body.has("shipment_ids") ? req.body.getAsJsonArray("shipment_ids") : new JsonArray();
            for (JsonElement e : asked) {
                String id = e.getAsString();
                if (!orders.contains(id.toUpperCase())) {
                    unavailable.add(id);
                    continue;
                }
                byte[] pdf = HomeExtraHandler.onePagePdf("AWB " + id);
                backend.fileRoute("GET", "/files/awb/" + id + ".pdf", r -> pdf);
                JsonObject row = new JsonObject();
                row.addProperty("shipment_id", id);
                // a path on the app host, as the app fetches it (EnvManager.getAppKey() + the url)
                row.addProperty("pickup_label_url", "/files/awb/" + id + ".pdf");
                available.add(row);
            }
            JsonObject bean = new JsonObject();
            bean.add("available_list", available);
            bean.add("unavailable_list", unavailable);
            return Backend.ok(bean);
        }
    }

    static final double AREA_METRES = 500;

    /** Each asked task of the driver, out of area when the driver stands farther than AREA_METRES from its point. */
    private JsonObject outOfArea(Backend.Request req) {
        synchronized (backend) {
            JsonArray wanted = ids(req) == null ? new JsonArray() : ids(req);
            double lat = req.body.has("operate_geo_lat") ? req.body.get("operate_geo_lat").getAsDouble() : 0;
            double lng = req.body.has("operate_geo_lng") ? req.body.get("operate_geo_lng").getAsDouble() : 0;
            JsonArray list = new JsonArray();
            for (JsonObject t : tasks(req, false)) {
                if (!wanted.contains(t.get("pickup_task_id"))) {
                    continue;
                }
                double dLat = Math.toRadians(t.get("pup_lat").getAsDouble() - lat);
                double dLng = Math.toRadians(t.get("pup_lng").getAsDouble() - lng);
                double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                        * Math.cos(Math.toRadians(t.get("pup_lat").getAsDouble())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
                double metres = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
                JsonObject row = new JsonObject();
                row.add("pickup_task_id", t.get("pickup_task_id"));
                row.addProperty("out_of_area", metres > AREA_METRES);
                list.add(row);
            }
            JsonObject bean = new JsonObject();
            bean.add("list", list);
            return Backend.ok(bean);
        }
    }

    private static JsonObject point(JsonObject t, long sequence) {
        JsonObject p = new JsonObject();
        p.add("task_id", t.get("pickup_task_id"));
        p.addProperty("pickup_point_id", String.valueOf(t.get("pickup_point_id").getAsLong()));
        p.add("pickup_point_name", t.get("seller_name"));
        p.add("pickup_point_address", t.get("pickup_point_address"));
        p.add("pup_lat", t.get("pup_lat"));
        p.add("pup_lng", t.get("pup_lng"));
        p.addProperty("trip_id", 0);
        p.add("task_type", t.get("task_type"));
        p.addProperty("sequence", sequence);
        p.add("pending_order_quantity", t.get("pending_order_quantity"));
        p.add("task_status", t.get("status"));
        return p;
    }

    /** The open tasks as one trip of pickup points, or of stops (tasks at one address are one stop). */
    private JsonObject route(Backend.Request req, boolean stops) {
        synchronized (backend) {
            JsonObject trip = new JsonObject();
            trip.addProperty("trip_id", 0);
            trip.addProperty("is_sequential_trip", false);
            JsonArray points = new JsonArray();
            Map<String, JsonObject> byAddress = new LinkedHashMap<>();
            long sequence = 0;
            for (JsonObject t : tasks(req, true)) {
                JsonObject p = point(t, ++sequence);
                if (!stops) {
                    points.add(p);
                    continue;
                }
                JsonObject stop = byAddress.get(t.get("pickup_point_address").getAsString());
                if (stop == null) {
                    stop = new JsonObject();
                    stop.add("stop_lat", t.get("pup_lat"));
                    stop.add("stop_lng", t.get("pup_lng"));
                    stop.addProperty("stop_sequence", byAddress.size() + 1);
                    stop.add("stop_address", t.get("pickup_point_address"));
                    stop.add("task_info_list", new JsonArray());
                    byAddress.put(t.get("pickup_point_address").getAsString(), stop);
                    points.add(stop);
                }
                stop.getAsJsonArray("task_info_list").add(p);
            }
            trip.add(stops ? "trip_stops_info_list" : "task_info_list", points);
            JsonArray trips = new JsonArray();
            trips.add(trip);
            JsonObject station = new JsonObject();
            station.addProperty("station_id", 201);
            station.addProperty("station_lat", -6.1754);
            station.addProperty("station_lng", 106.8272);
            JsonArray stations = new JsonArray();
            stations.add(station);
            JsonObject info = new JsonObject();
            info.add("station_info_list", stations);
            info.add("trip_task_and_route_info", trips);
            return Backend.ok(info);
        }
    }
}
