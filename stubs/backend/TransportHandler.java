/*
 * Backend stand-in, transport module (spx.transport, the line-haul van driver of function type 1): each driver's
 * line-haul trips with their stations, the function flags and the outsourced drivers' vehicle types (each one's
 * vehicle and photo are kept on his user). Data from stubs/backend/transport.json. The to-do trip list holds the
 * driver's trips that are not finished (trip status 9 is finished, as TripStationUtils.isFinishedTripStatus reads it);
 * the delivered list holds the finished ones.
 * RFID load and unload: each transport order (TO) of a trip has an RFID box code; a scan at a trip's station loads
 * (at the origin position, which the app sends to batch_remove, its rfidPositionScan) or unloads (batch_unload) the
 * TOs of that trip, a code of no TO of the trip is a failed record; batch_load (the app's remove mode) takes loaded
 * TOs off again. count_by_result counts the trip's records of one operation at one station. The on-hold reasons of
 * transport orders: type 6 (van) and 7 (line haul). The van transport orders (van_orders): a waiting TO (status 3) is
 * taken over by the driver who scans it (status 4, on task); the driver's TO on task is delivered (5), with or without
 * proof, or put on hold (8) with a reason of its method's table (line haul, method 1: type 7; else 6); the home tabs
 * list them by status; the attachment upload answers a stored url.
 * The trip's TOs (transport_orders) are loaded by the scan at the trip's current station (load_sequence), for a later
 * station, and unloaded where they are due (actual_unload_sequence); the stations' load and unload counts follow. The
 * loading list pages them by the keys the app gives; group_by_unload and sp_list group a station's loads by unload
 * station; the loading list removes loaded TOs by loading id; completing the unload is refused while TOs due at the
 * station are on board. The seal records the seal code (and at the origin the vehicle) and ends the station's loading
 * (trip_station_status 30); an arrival sets 10, a departure 40. Delivering a line-haul task needs the driver's
 * lh_task_deliver_flag 1 (on the account's user in login.json).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class TransportHandler implements Backend.Handler {

    /** retcode of a trip that is not there or not the driver's. */
    static final int TRIP_NOT_FOUND = 150001001;
    /** retcode of a station that is not on the trip or already arrived at or departed from. */
    static final int TRIP_WRONG_STATION = 150001002;
    /** retcodes of a line-haul task that is not there, or not in a status for the operation. */
    static final int TASK_NOT_FOUND = 150003001, TASK_WRONG_STATUS = 150003002;
    /** retcodes of a check point that is not there or not open for the operation, and of a late check-in without a reason. */
    static final int CHECK_POINT_NOT_FOUND = 150004001, CHECK_POINT_LATE = 150004002;
    static final int FINISHED = 9;
    /** retcodes of a seal without its code, of completing an unload while TOs due are on board (the app's 2102104), and of a driver without line-haul task delivery. */
    static final int SEAL_MISSING = 150001003, UNLOAD_NOT_MATCHED = 2102104, TASK_NOT_ALLOWED = 150003003;
    /** retcodes of a TO that is not there, not in a status for the operation, or given an unknown on-hold reason. */
    static final int TO_NOT_FOUND = 150002001, TO_WRONG_STATUS = 150002002, TO_WRONG_REASON = 150002003;
    /** TO statuses: waiting to be taken over, on task, delivered, on hold (as the TO detail reads them). */
    static final int WAITING = 3, ON_TASK = 4, DELIVERED = 5, ON_HOLD = 8;
    /** retcode of an outsourced driver's vehicle info without its number or with a type not in the list. */
    static final int VEHICLE_MISSING = 150005001;

    private static final String BASE = "/api/transportation/app/";

    private Backend backend;
    private int uploads;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", BASE + "trip/list", req -> Backend.ok(RtsHandler.page(req, trips(req, false))));
        backend.route("GET", BASE + "delivered/list", req -> Backend.ok(RtsHandler.page(req, trips(req, true))));
        // the flags, with a driver's own values (function_flag_drivers, by uid) over them
        backend.route("GET", BASE + "function/flag", req -> {
            JsonObject flags = transport().getAsJsonObject("function_flag").deepCopy();
            JsonObject own = transport().getAsJsonObject("function_flag_drivers").getAsJsonObject(String.valueOf(uid(req)));
            for (String key : own == null ? new java.util.HashSet<String>() : own.keySet()) {
                flags.add(key, own.get(key));
            }
            return Backend.ok(flags);
        });
        backend.route("GET", BASE + "trip/info", req -> {
            for (JsonObject t : trips(req, null)) {
                if (t.get("id").getAsString().equals(req.query("trip_id"))) {
                    return Backend.ok(t);
                }
            }
            return Backend.error(TRIP_NOT_FOUND, "trip not found");
        });
        // batch_remove is two calls: the loading list's removal of loaded TOs by their loading ids, and the RFID scan
        backend.route("POST", BASE + "trip/loading/batch_remove", req -> req.body.has("loading_id_list") ? remove(req) : Backend.ok(scan(req, 1)));
        backend.route("POST", BASE + "trip/loading/batch_unload", req -> Backend.ok(scan(req, 2)));
        backend.route("POST", BASE + "trip/loading/batch_load", req -> Backend.ok(scan(req, 3)));
        backend.route("GET", BASE + "trip/scan_record/count_by_result", req -> {
            long trip = parse(req.query("trip_id"), -1);
            int type = parse(req.query("operation_type"), 0);
            int sequence = parse(req.query("operation_sequence_number"), 0);
            int success = 0;
            int failure = 0;
            int toUnload = 0;
            synchronized (backend) {
                for (JsonElement e : records()) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("trip_id").getAsLong() == trip && r.get("operation_type").getAsInt() == type
                            && r.get("sequence").getAsInt() == sequence) {
                        if (r.get("result").getAsInt() == 1) {
                            success++;
                        } else {
                            failure++;
                        }
                    }
                }
                for (JsonElement e : transport().getAsJsonArray("transport_orders")) {
                    JsonObject to = e.getAsJsonObject();
                    if (to.get("trip_id").getAsLong() == trip && to.get("unload_sequence").getAsInt() == sequence) {
                        toUnload++;
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total_success", success);
            d.addProperty("total_failure", failure);
            d.addProperty("should_unload_total", toUnload);
            d.addProperty("abnormal_to_quantity", 0);
            return Backend.ok(d);
        });
        backend.route("GET", BASE + "trip/scan_record/list", req -> {
            long trip = parse(req.query("trip_id"), -1);
            int type = parse(req.query("operation_type"), 0);
            int sequence = parse(req.query("operation_sequence_number"), 0);
            int result = parse(req.query("result"), 0);
            List<JsonObject> list = new ArrayList<>();
            synchronized (backend) {
                for (JsonElement e : records()) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("trip_id").getAsLong() == trip && r.get("operation_type").getAsInt() == type
                            && r.get("sequence").getAsInt() == sequence
                            && (result == 0 || r.get("result").getAsInt() == result)) {
                        list.add(r);
                    }
                }
            }
            return Backend.ok(RtsHandler.page(req, list));
        });
        // The van transport orders (TO): list per home tab, types, one TO, search, take over, deliver, on hold.
        backend.route("GET", BASE + "transport_order/list", req -> {
            int tab = parse(req.query("tab"), 4);
            int toType = parse(req.query("to_type"), 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : vanOrders(req)) {
                if (tabOf(o.get("status").getAsInt()) == tab && (toType == 0 || o.get("type").getAsInt() == toType)) {
                    list.add(o);
                }
            }
            return Backend.ok(RtsHandler.page(req, list));
        });
        backend.route("GET", BASE + "transport_order/type_list", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : transport().getAsJsonArray("to_types")) {
                all.add(e.getAsJsonObject());
            }
            return Backend.ok(RtsHandler.page(req, all));
        });
        backend.route("GET", BASE + "transport_order/info", req -> {
            JsonObject o = vanOrder(req.query("to_number"));
            return o == null ? Backend.error(TO_NOT_FOUND, "Transport order not found") : Backend.ok(info(o));
        });
        backend.route("GET", BASE + "transport_order/search", req -> {
            String keyword = req.query("keyword") == null ? "" : req.query("keyword").toUpperCase();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : vanOrders(req)) {
                if (o.get("to_number").getAsString().contains(keyword)) {
                    list.add(o);
                }
            }
            return Backend.ok(RtsHandler.page(req, list));
        });
        backend.route("POST", BASE + "transport_order/receive", req -> {
            synchronized (backend) {
                JsonObject o = vanOrder(string(req, "to_number"));
                if (o == null) {
                    return Backend.error(TO_NOT_FOUND, "Transport order not found");
                }
                if (o.get("status").getAsInt() != WAITING) {
                    return Backend.error(TO_WRONG_STATUS, "This transport order can't be taken over");
                }
                o.addProperty("driver_id", uid(req));
                o.addProperty("status", ON_TASK);
                return Backend.ok(info(o));
            }
        });
        backend.route("POST", BASE + "transport_order/deliver", req -> deliver(req));
        backend.route("POST", BASE + "transport_order/recipient", req -> deliver(req));
        backend.route("POST", BASE + "transport_order/on_hold", req -> {
            synchronized (backend) {
                JsonObject o = driversOrder(req);
                if (o == null || tabOf(o.get("status").getAsInt()) != 4) {
                    return Backend.error(TO_WRONG_STATUS, "This transport order can't be put on hold");
                }
                int table = o.get("transportation_method").getAsInt() == 1 ? 7 : 6;
                int reason = req.body.has("on_hold_reason") ? req.body.get("on_hold_reason").getAsInt() : 0;
                boolean known = false;
                for (JsonElement e : transport().getAsJsonArray("on_hold_reasons")) {
                    JsonObject r = e.getAsJsonObject();
                    known |= r.get("type").getAsInt() == table && r.get("code").getAsInt() == reason;
                }
                if (!known) {
                    return Backend.error(TO_WRONG_REASON, "Not an on-hold reason of this transport order");
                }
                o.addProperty("status", ON_HOLD);
                o.addProperty("on_hold_reason", reason);
                o.add("proof", req.body);
                return Backend.ok(info(o));
            }
        });
        backend.route("POST", BASE + "trip/attachment/upload", req -> {
            synchronized (backend) {
                JsonObject d = new JsonObject();
                d.addProperty("url", "/files/transport/" + (++uploads) + ".jpg");
                return Backend.ok(d);
            }
        });
        // The TO on-hold reasons of the van (type 6) and line-haul (type 7) tables, which the van home fetches.
        backend.route("GET", "/spx_delivery/driver/v1/on_hold_reason/search", req -> {
            int type = parse(req.query("type"), -1);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : transport().getAsJsonArray("on_hold_reasons")) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    all.add(e.getAsJsonObject());
                }
            }
            return Backend.ok(RtsHandler.page(req, all));
        });
        // Line-haul tasks (line_haul_tasks): one by its number; accepting a waiting task (2 or 4) puts it on task (3)
        // as the driver's; the driver's task on task is delivered (5).
        backend.route("GET", BASE + "line_haul_task/info", req -> {
            JsonObject task = lineHaulTask(req.query("task_number"));
            return task == null ? Backend.error(TASK_NOT_FOUND, "Line-haul task not found") : Backend.ok(task);
        });
        backend.route("POST", BASE + "line_haul_task/accept", req -> {
            synchronized (backend) {
                JsonObject task = lineHaulTask(string(req, "task_number"));
                if (task == null) {
                    return Backend.error(TASK_NOT_FOUND, "Line-haul task not found");
                }
                int status = task.get("status").getAsInt();
                if (status != 2 && status != 4) {
                    return Backend.error(TASK_WRONG_STATUS, "This line-haul task can't be accepted");
                }
                task.addProperty("status", 3);
                task.addProperty("driver_id", uid(req));
                task.addProperty("mtime", System.currentTimeMillis() / 1000);
                return Backend.ok(new JsonObject());
            }
        });
        backend.route("POST", BASE + "line_haul_task/deliver", req -> {
            synchronized (backend) {
                // the task rides in the multipart form's "data" part, as JSON
                JsonObject data = req.str("data").isEmpty() ? new JsonObject() : JsonParser.parseString(req.str("data")).getAsJsonObject();
                JsonObject task = lineHaulTask(data.has("task_number") ? data.get("task_number").getAsString() : null);
                JsonObject user = req.driver() == null ? null : req.driver().getAsJsonObject("user");
                if (user == null || !user.has("lh_task_deliver_flag") || user.get("lh_task_deliver_flag").getAsInt() != 1) {
                    return Backend.error(TASK_NOT_ALLOWED, "This driver can't deliver line-haul tasks");
                }
                if (task == null || task.get("driver_id").getAsLong() != uid(req) || task.get("status").getAsInt() != 3) {
                    return Backend.error(TASK_WRONG_STATUS, "This line-haul task can't be delivered");
                }
                task.addProperty("status", 5);
                task.addProperty("delivered_time", System.currentTimeMillis() / 1000);
                return Backend.ok(new JsonObject());
            }
        });
        // Mid-journey check points (each trip's check_point_list, the config in mid_journey_config): the driver's
        // position is inside a check point's geofence within its check_in_radius metres; a check-in records the
        // time, remark, photos and geofence result, and a late one (past its expected time) needs a late reason;
        // a check-out needs the check-in first.
        backend.route("GET", BASE + "trip/check_point/config", req -> Backend.ok(transport().getAsJsonObject("mid_journey_config")));
        backend.route("POST", BASE + "trip/check_point/location_check", req -> {
            JsonObject cp = checkPoint(req);
            if (cp == null) {
                return Backend.error(CHECK_POINT_NOT_FOUND, "Check point not found");
            }
            double metres = distance(req.body.get("driver_latitude").getAsDouble(), req.body.get("driver_longitude").getAsDouble(),
                    cp.get("check_point_latitude").getAsDouble(), cp.get("check_point_longitude").getAsDouble());
            JsonObject d = new JsonObject();
            d.addProperty("match_geofence_result", metres <= cp.get("check_in_radius").getAsInt() ? 1 : 2);
            return Backend.ok(d);
        });
        backend.route("POST", BASE + "trip/check_point/check_attachment/upload", req -> {
            synchronized (backend) {
                JsonArray urls = new JsonArray();
                urls.add("/files/transport/" + (++uploads) + ".jpg");
                JsonObject d = new JsonObject();
                d.add("urls", urls);
                return Backend.ok(d);
            }
        });
        backend.route("POST", BASE + "trip/check_point/check_in", req -> {
            synchronized (backend) {
                JsonObject cp = checkPoint(req);
                long now = System.currentTimeMillis() / 1000;
                if (cp == null || cp.get("actual_check_in_time").getAsLong() != 0) {
                    return Backend.error(CHECK_POINT_NOT_FOUND, "This check point can't be checked in");
                }
                if (now > cp.get("expect_check_in_time").getAsLong()
                        && (!req.body.has("late_check_in_reason") || req.body.get("late_check_in_reason").getAsInt() == 0)) {
                    return Backend.error(CHECK_POINT_LATE, "A late check-in needs its reason");
                }
                cp.addProperty("actual_check_in_time", now);
                for (String field : new String[]{"remark", "photo_list", "late_check_in_reason", "match_geofence_result"}) {
                    if (req.body.has(field)) {
                        cp.add(field, req.body.get(field));
                    }
                }
                return Backend.ok(new JsonObject());
            }
        });
        backend.route("POST", BASE + "trip/check_point/check_out", req -> {
            synchronized (backend) {
                JsonObject cp = checkPoint(req);
                if (cp == null || cp.get("actual_check_in_time").getAsLong() == 0 || cp.get("actual_check_out_time").getAsLong() != 0) {
                    return Backend.error(CHECK_POINT_NOT_FOUND, "This check point can't be checked out");
                }
                cp.addProperty("actual_check_out_time", System.currentTimeMillis() / 1000);
                return Backend.ok(new JsonObject());
            }
        });
        // A trip's station: arrived (its actual arrival time) and departed (its actual departure; the trip moves on
        // to the next station), on the driver's own trip, each once.
        backend.route("POST", BASE + "arrived", req -> operate(req, "ata"));
        backend.route("POST", BASE + "arrived_and_unseal", req -> operate(req, "ata"));
        backend.route("POST", BASE + "departed", req -> operate(req, "atd"));
        // The scan's load and unload of a trip's TOs at its current station, the loading lists, the loads grouped by
        // unload station (the TO list's filter; the check list's service points), completing the unload, and the seal.
        backend.route("POST", BASE + "trip/loading/load", req -> loadOrUnload(req, true));
        backend.route("POST", BASE + "trip/loading/unload", req -> loadOrUnload(req, false));
        backend.route("GET", BASE + "trip/loading/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            int abnormal = 0;
            synchronized (backend) {
                JsonObject trip = trip(req, parse(req.query("trip_id"), -1));
                if (trip == null) {
                    return Backend.error(TRIP_NOT_FOUND, "trip not found");
                }
                for (JsonObject to : orders(trip)) {
                    // each key the request gives narrows the list: loaded at, unload station, due at, unloaded at
                    if (to.get("load_sequence").getAsInt() > 0
                            && matches(req, "loaded_sequence_number", to.get("load_sequence").getAsInt())
                            && matches(req, "unloaded_station", to.get("unload_station").getAsInt())
                            && matches(req, "unloaded_sequence_number", to.get("unload_sequence").getAsInt())
                            && matches(req, "actual_unloaded_sequence_number", to.get("actual_unload_sequence").getAsInt())) {
                        list.add(toInfo(trip, to));
                        int unloadedAt = to.get("actual_unload_sequence").getAsInt();
                        abnormal += unloadedAt != 0 && unloadedAt != to.get("unload_sequence").getAsInt() ? 1 : 0;
                    }
                }
            }
            JsonObject d = RtsHandler.page(req, list);
            d.addProperty("abnormal_to_quantity", abnormal);
            return Backend.ok(d);
        });
        backend.route("GET", BASE + "trip/loading/group_by_unload", req -> {
            synchronized (backend) {
                JsonObject trip = trip(req, parse(req.query("trip_id"), -1));
                if (trip == null) {
                    return Backend.error(TRIP_NOT_FOUND, "trip not found");
                }
                JsonArray groups = new JsonArray();
                int total = 0;
                for (List<JsonObject> group : byUnloadStation(trip, parse(req.query("loaded_sequence_number"), 0))) {
                    JsonObject g = new JsonObject();
                    g.addProperty("to_quantity", group.size());
                    g.add("unloaded_station_name", group.get(0).get("unload_station_name"));
                    g.add("unloaded_station", group.get(0).get("unload_station"));
                    groups.add(g);
                    total += group.size();
                }
                JsonObject d = new JsonObject();
                d.add("group_list", groups);
                d.addProperty("total_to_quantity", total);
                return Backend.ok(d);
            }
        });
        backend.route("GET", BASE + "trip/loading/sp_list", req -> {
            synchronized (backend) {
                JsonObject trip = trip(req, parse(req.query("trip_id"), -1));
                if (trip == null) {
                    return Backend.error(TRIP_NOT_FOUND, "trip not found");
                }
                int loadedAt = 0;
                for (JsonElement e : trip.getAsJsonArray("trip_station")) {
                    if (e.getAsJsonObject().get("station").getAsInt() == parse(req.query("loaded_station"), -1)) {
                        loadedAt = e.getAsJsonObject().get("sequence_number").getAsInt();
                    }
                }
                List<List<JsonObject>> groups = byUnloadStation(trip, loadedAt);
                // sort type 0: from the last station to the first; 2: most TOs first; 1: fewest TOs first
                int sort = parse(req.query("sort_type"), 0);
                groups.sort((a, b) -> sort == 0 ? b.get(0).get("unload_sequence").getAsInt() - a.get(0).get("unload_sequence").getAsInt()
                        : sort == 2 ? b.size() - a.size() : a.size() - b.size());
                JsonArray stations = new JsonArray();
                for (List<JsonObject> group : groups) {
                    JsonObject station = new JsonObject();
                    station.add("station_id", group.get(0).get("unload_station"));
                    station.add("station_name", group.get(0).get("unload_station_name"));
                    JsonArray numbers = new JsonArray();
                    for (JsonObject to : group) {
                        numbers.add(to.get("to_number"));
                    }
                    station.add("to_list", numbers);
                    station.addProperty("total", group.size());
                    stations.add(station);
                }
                JsonObject d = new JsonObject();
                d.add("station_list", stations);
                return Backend.ok(d);
            }
        });
        // Completing the unload at the trip's current station: refused (the app's code 2102104) while TOs due there
        // are still on the vehicle.
        backend.route("POST", BASE + "trip/loading/complete_unloading", req -> {
            synchronized (backend) {
                JsonObject trip = trip(req, req.body.get("trip_id").getAsLong());
                if (trip == null) {
                    return Backend.error(TRIP_NOT_FOUND, "trip not found");
                }
                int current = trip.get("current_sequence_number").getAsInt();
                int pending = 0;
                for (JsonObject to : orders(trip)) {
                    pending += onBoard(to) && to.get("unload_sequence").getAsInt() == current ? 1 : 0;
                }
                if (pending > 0) {
                    return Backend.error(UNLOAD_NOT_MATCHED, pending + " transport orders due here are not unloaded");
                }
                station(trip, current).addProperty("unloaded_time", System.currentTimeMillis() / 1000);
                JsonObject d = new JsonObject();
                d.addProperty("is_valid", true);
                return Backend.ok(d);
            }
        });
        backend.route("POST", BASE + "trip/loading/remark", req -> {
            synchronized (backend) {
                int marked = 0;
                for (JsonElement e : transport().getAsJsonArray("transport_orders")) {
                    JsonObject to = e.getAsJsonObject();
                    if (req.body.getAsJsonArray("loading_id_list").contains(to.get("id")) && trip(req, to.get("trip_id").getAsLong()) != null) {
                        to.addProperty("remark", string(req, "remark"));
                        marked++;
                    }
                }
                return marked == 0 ? Backend.error(TO_NOT_FOUND, "Transport order not found") : Backend.ok(new JsonObject());
            }
        });
        // The seal of the driver's trip at its current station: the seal code (and at the origin the vehicle) is
        // recorded and the station's loading is done (30), so the driver may depart.
        backend.route("POST", BASE + "trip/seal", req -> {
            synchronized (backend) {
                JsonObject trip = trip(req, req.body.get("trip_id").getAsLong());
                if (trip == null || trip.get("trip_status").getAsInt() == FINISHED) {
                    return Backend.error(TRIP_NOT_FOUND, "trip not found");
                }
                String code = string(req, "seal_code");
                if (code == null || code.trim().isEmpty()) {
                    return Backend.error(SEAL_MISSING, "A seal code is needed");
                }
                JsonObject station = station(trip, trip.get("current_sequence_number").getAsInt());
                station.addProperty("seal_code", code);
                station.addProperty("trip_station_status", 30);
                trip.addProperty("current_seal_number", code);
                if (req.body.has("vehicle_type")) {
                    for (JsonElement e : transport().getAsJsonArray("vehicle_types")) {
                        if (e.getAsJsonObject().get("vehicle_type_id").equals(req.body.get("vehicle_type"))) {
                            trip.add("vehicle_type", req.body.get("vehicle_type"));
                            trip.add("vehicle_type_name", e.getAsJsonObject().get("vehicle_type_name"));
                        }
                    }
                }
                if (req.body.has("vehicle_number")) {
                    trip.add("vehicle_number", req.body.get("vehicle_number"));
                }
                return Backend.ok(new JsonObject());
            }
        });
        // The check before an arrival (scene 1: the station not yet arrived at) or a departure (scene 2: arrived at,
        // not yet departed from) of a station of the driver's trip.
        backend.route("POST", BASE + "check_trip_driver_status", req -> {
            synchronized (backend) {
                JsonObject trip = trip(req, req.body.get("trip_id").getAsLong());
                if (trip == null) {
                    return Backend.error(TRIP_NOT_FOUND, "trip not found");
                }
                JsonObject station = station(trip, req.body.get("sequence_number").getAsInt());
                boolean arrived = station != null && station.get("ata").getAsLong() != 0;
                boolean departed = station != null && station.get("atd").getAsLong() != 0;
                boolean depart = req.body.get("check_driver_status_scene").getAsInt() == 2;
                if (station == null || (depart ? !arrived || departed : arrived)) {
                    return Backend.error(TRIP_WRONG_STATION, depart ? "Not arrived at this station yet" : "Already arrived at this station");
                }
                return Backend.ok(new JsonObject());
            }
        });
        backend.route("GET", "/api/outsource_driver/vehicle_type_list", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : transport().getAsJsonArray("vehicle_types")) {
                all.add(e.getAsJsonObject());
            }
            return Backend.ok(RtsHandler.page(req, all));
        });
        backend.route("GET", "/maps/api/directions/json", TransportHandler::directions);
        // The outsourced driver's vehicle and photo (the van home's identify dialog), kept on the account's user as the
        // login gives them back; a number missing or a type not in the list is refused.
        backend.route("POST", "/api/driverservice/app/driver/outsource/update/info", req -> {
            synchronized (backend) {
                JsonObject user = req.driver() == null ? null : req.driver().getAsJsonObject("user");
                String number = string(req, "vehicle_number");
                JsonObject type = null;
                for (JsonElement e : transport().getAsJsonArray("vehicle_types")) {
                    if (e.getAsJsonObject().get("vehicle_type_id").equals(req.body.get("vehicle_type"))) {
                        type = e.getAsJsonObject();
                    }
                }
                if (user == null || number == null || number.trim().isEmpty() || type == null) {
                    return Backend.error(VEHICLE_MISSING, "The vehicle type and number are needed");
                }
                user.addProperty("vehicle_number", number);
                user.add("vehicle_type_id", type.get("vehicle_type_id"));
                user.add("vehicle_type_name", type.get("vehicle_type_name"));
                user.add("img", req.body.get("image"));
                return Backend.ok(new JsonObject());
            }
        });
    }

    /**
     * The maps web service's directions (no envelope), as the map screen's route asks them (LocationActivity.drawRoute,
     * through the debug IP): one route of one leg and one straight step from origin to destination ("lat,lng" each),
     * its line in the service's encoded polyline form; an origin or destination that is no position is refused.
     */
    static JsonObject directions(Backend.Request req) {
        JsonObject answer = new JsonObject();
        double[] from = latLng(req.query("origin"));
        double[] to = latLng(req.query("destination"));
        if (from == null || to == null) {
            answer.addProperty("status", "INVALID_REQUEST");
            answer.add("routes", new JsonArray());
            return answer;
        }
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(from, 0, 0) + encode(to, from[0], from[1]));
        JsonObject step = new JsonObject();
        step.add("start_location", location(from));
        step.add("end_location", location(to));
        step.add("polyline", polyline);
        JsonObject leg = new JsonObject();
        leg.add("start_location", location(from));
        leg.add("end_location", location(to));
        JsonArray steps = new JsonArray();
        steps.add(step);
        leg.add("steps", steps);
        JsonObject route = new JsonObject();
        JsonArray legs = new JsonArray();
        legs.add(leg);
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        answer.addProperty("status", "OK");
        answer.add("routes", routes);
        return answer;
    }

    private static double[] latLng(String s) {
        try {
            String[] parts = s.split(",");
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject location(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    /** One point of an encoded polyline: its latitude and longitude less the previous point's, at 1e-5 degrees. */
    private static String encode(double[] p, double lat, double lng) {
        StringBuilder out = new StringBuilder();
        for (long v : new long[]{Math.round(p[0] * 1e5) - Math.round(lat * 1e5), Math.round(p[1] * 1e5) - Math.round(lng * 1e5)}) {
            v = v < 0 ? ~(v << 1) : v << 1;
            while (v >= 0x20) {
                out.append((char) ((0x20 | (v & 0x1f)) + 63));
                v >>= 5;
            }
            out.append((char) (v + 63));
        }
        return out.toString();
    }

    /**
     * One scan of RFID codes at the trip's current station: operation 1 loads, 2 unloads, 3 takes a loaded TO off.
     * Each code is a record, successful (result 1) when it is the box code or number of a TO of the trip that the
     * operation applies to, else failed (result 2) with the reason.
     */
    private JsonObject scan(Backend.Request req, int operation) {
        long trip = req.body.get("trip_id").getAsLong();
        JsonArray list = new JsonArray();
        int success = 0;
        synchronized (backend) {
            JsonObject tripObj = null;
            for (JsonElement e : transport().getAsJsonArray("trips")) {
                if (e.getAsJsonObject().get("id").getAsLong() == trip) {
                    tripObj = e.getAsJsonObject();
                }
            }
            int sequence = tripObj == null ? 0 : tripObj.get("current_sequence_number").getAsInt();
            for (JsonElement code : req.body.getAsJsonArray("scan_number_list")) {
                String number = code.getAsString();
                JsonObject to = null;
                for (JsonElement e : transport().getAsJsonArray("transport_orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (number.equals(o.get("rfid").getAsString()) || number.equals(o.get("to_number").getAsString())) {
                        to = o;
                    }
                }
                String reason = null;
                if (to == null || to.get("trip_id").getAsLong() != trip) {
                    reason = "Not a TO of this trip";
                } else if (operation == 1 && to.get("load_sequence").getAsInt() > 0) {
                    reason = "Already loaded";
                } else if (operation != 1 && !onBoard(to)) {
                    reason = "Not loaded";
                } else if (operation == 2 && to.get("unload_sequence").getAsInt() != sequence) {
                    reason = "Not to be unloaded at this station";
                }
                JsonObject r = new JsonObject();
                r.addProperty("trip_id", trip);
                r.addProperty("operation_type", operation);
                r.addProperty("sequence", sequence);
                r.addProperty("result", reason == null ? 1 : 2);
                r.addProperty("scan_number", number);
                r.addProperty("operation_time", System.currentTimeMillis() / 1000);
                if (to != null) {
                    r.addProperty("to_number", to.get("to_number").getAsString());
                    r.addProperty("parcel_number", to.get("to_number").getAsString());
                    r.addProperty("unload_station_name", to.get("unload_station_name").getAsString());
                }
                if (reason == null) {
                    mark(tripObj, to, operation == 1 ? "load" : operation == 2 ? "unload" : "remove");
                    success++;
                } else {
                    r.addProperty("message", reason);
                }
                records().add(r);
                list.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_success", success);
        d.addProperty("total_failure", list.size() - success);
        d.add("list", list);
        return d;
    }

    /** Sets the time (ata or atd) of the request's station of the driver's trip, once. */
    private JsonObject operate(Backend.Request req, String time) {
        synchronized (backend) {
            long id = req.body.get("trip_id").getAsLong();
            int sequence = req.body.get("sequence_number").getAsInt();
            for (JsonObject t : trips(req, false)) {
                if (t.get("id").getAsLong() != id) {
                    continue;
                }
                for (JsonElement e : t.getAsJsonArray("trip_station")) {
                    JsonObject station = e.getAsJsonObject();
                    if (station.get("sequence_number").getAsInt() != sequence) {
                        continue;
                    }
                    if (station.get(time).getAsLong() != 0) {
                        return Backend.error(TRIP_WRONG_STATION, "Already done at this station");
                    }
                    station.addProperty(time, System.currentTimeMillis() / 1000);
                    // arrived: the station's loading and unloading is under way (10), the driver arrived (50); departed: done (40)
                    station.addProperty("trip_station_status", "ata".equals(time) ? 10 : 40);
                    station.addProperty("trip_driver_status", "ata".equals(time) ? 50 : 40);
                    if ("atd".equals(time) && sequence < t.getAsJsonArray("trip_station").size()) {
                        t.addProperty("current_sequence_number", sequence + 1);
                    }
                    return Backend.ok(new JsonObject());
                }
                return Backend.error(TRIP_WRONG_STATION, "No such station on this trip");
            }
            return Backend.error(TRIP_NOT_FOUND, "trip not found");
        }
    }

    /** The driver's trip with this id, or null. */
    private JsonObject trip(Backend.Request req, long id) {
        for (JsonObject t : trips(req, null)) {
            if (t.get("id").getAsLong() == id) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject station(JsonObject trip, int sequence) {
        for (JsonElement e : trip.getAsJsonArray("trip_station")) {
            if (e.getAsJsonObject().get("sequence_number").getAsInt() == sequence) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The trip's TOs. */
    private List<JsonObject> orders(JsonObject trip) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : transport().getAsJsonArray("transport_orders")) {
            if (e.getAsJsonObject().get("trip_id").getAsLong() == trip.get("id").getAsLong()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A TO loaded and not yet unloaded. */
    private static boolean onBoard(JsonObject to) {
        return to.get("load_sequence").getAsInt() > 0 && to.get("actual_unload_sequence").getAsInt() == 0;
    }

    /** Whether the request leaves the key out or gives it this value. */
    private static boolean matches(Backend.Request req, String key, int value) {
        return req.query(key) == null || parse(req.query(key), -1) == value;
    }

    /** The trip's TOs loaded at the sequence, one list per unload station, in unload order. */
    private List<List<JsonObject>> byUnloadStation(JsonObject trip, int loadedAt) {
        List<List<JsonObject>> groups = new ArrayList<>();
        for (JsonElement e : trip.getAsJsonArray("trip_station")) {
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject to : orders(trip)) {
                if (to.get("load_sequence").getAsInt() == loadedAt && loadedAt > 0
                        && to.get("unload_sequence").getAsInt() == e.getAsJsonObject().get("sequence_number").getAsInt()) {
                    group.add(to);
                }
            }
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }

    /** A TO as the loading lists and the scan read it. */
    private static JsonObject toInfo(JsonObject trip, JsonObject to) {
        JsonObject info = new JsonObject();
        info.add("id", to.get("id"));
        info.add("scan_number", to.get("to_number"));
        info.add("parcel_number", to.get("to_number"));
        info.add("loaded_time", to.get("loaded_time"));
        info.add("unloaded_time", to.get("unloaded_time"));
        JsonObject loadedAt = station(trip, to.get("load_sequence").getAsInt());
        if (loadedAt != null) {
            info.add("load_station_name", loadedAt.get("station_name"));
            info.add("loaded_station_name", loadedAt.get("station_name"));
        }
        info.add("unload_station_name", to.get("unload_station_name"));
        info.add("remark", to.get("remark"));
        info.addProperty("result", 1);
        return info;
    }

    /** Loads (at the trip's current station), unloads or takes off the TO, and recounts the trip's stations. */
    private void mark(JsonObject trip, JsonObject to, String operation) {
        long now = System.currentTimeMillis() / 1000;
        int current = trip.get("current_sequence_number").getAsInt();
        if ("load".equals(operation)) {
            to.addProperty("load_sequence", current);
            to.addProperty("loaded_time", now);
        } else if ("unload".equals(operation)) {
            to.addProperty("actual_unload_sequence", current);
            to.addProperty("unloaded_time", now);
        } else {
            to.addProperty("load_sequence", 0);
            to.addProperty("loaded_time", 0);
        }
        for (JsonElement e : trip.getAsJsonArray("trip_station")) {
            JsonObject station = e.getAsJsonObject();
            int sequence = station.get("sequence_number").getAsInt();
            int loaded = 0, unloaded = 0, expected = 0;
            for (JsonObject o : orders(trip)) {
                loaded += o.get("load_sequence").getAsInt() == sequence ? 1 : 0;
                unloaded += o.get("actual_unload_sequence").getAsInt() == sequence ? 1 : 0;
                expected += o.get("load_sequence").getAsInt() > 0 && o.get("unload_sequence").getAsInt() == sequence ? 1 : 0;
            }
            station.addProperty("load_quantity", loaded);
            station.addProperty("unload_quantity", unloaded);
            station.addProperty("expect_unload_quantity", expected);
        }
    }

    /**
     * The scan's load or unload of one TO (by its number or box code) at the driver's trip's current station: loaded
     * once, for a later station; unloaded where it is due. Answers the TO as the scan shows it.
     */
    private JsonObject loadOrUnload(Backend.Request req, boolean load) {
        synchronized (backend) {
            JsonObject trip = trip(req, req.body.get("trip_id").getAsLong());
            if (trip == null) {
                return Backend.error(TRIP_NOT_FOUND, "trip not found");
            }
            String code = String.valueOf(string(req, "scan_number")).trim();
            JsonObject to = null;
            for (JsonObject o : orders(trip)) {
                if (code.equalsIgnoreCase(o.get("to_number").getAsString()) || code.equalsIgnoreCase(o.get("rfid").getAsString())) {
                    to = o;
                }
            }
            int current = trip.get("current_sequence_number").getAsInt();
            if (to == null) {
                return Backend.error(TO_NOT_FOUND, "Not a TO of this trip");
            }
            if (load && to.get("load_sequence").getAsInt() > 0) {
                return Backend.error(TO_WRONG_STATUS, "Already loaded");
            }
            if (load && to.get("unload_sequence").getAsInt() <= current) {
                return Backend.error(TO_WRONG_STATUS, "Not to be loaded at this station");
            }
            if (!load && !onBoard(to)) {
                return Backend.error(TO_WRONG_STATUS, "Not loaded");
            }
            if (!load && to.get("unload_sequence").getAsInt() != current) {
                return Backend.error(TO_WRONG_STATUS, "Not to be unloaded at this station");
            }
            mark(trip, to, load ? "load" : "unload");
            return Backend.ok(toInfo(trip, to));
        }
    }

    /** The loading list's removal: the trip's TOs of these loading ids, loaded at its current station, are taken off. */
    private JsonObject remove(Backend.Request req) {
        synchronized (backend) {
            JsonObject trip = trip(req, req.body.get("trip_id").getAsLong());
            if (trip == null) {
                return Backend.error(TRIP_NOT_FOUND, "trip not found");
            }
            int removed = 0;
            for (JsonObject to : orders(trip)) {
                if (req.body.getAsJsonArray("loading_id_list").contains(to.get("id")) && onBoard(to)
                        && to.get("load_sequence").getAsInt() == trip.get("current_sequence_number").getAsInt()) {
                    mark(trip, to, "remove");
                    removed++;
                }
            }
            return removed == 0 ? Backend.error(TO_WRONG_STATUS, "No loaded transport order to remove") : Backend.ok(new JsonObject());
        }
    }

    /** The request's check point (trip_id, start_station_sequence, check_point_sequence) of the driver's trip. */
    private JsonObject checkPoint(Backend.Request req) {
        long id = req.body.get("trip_id").getAsLong();
        for (JsonObject t : trips(req, null)) {
            if (t.get("id").getAsLong() == id) {
                for (JsonElement e : t.getAsJsonArray("check_point_list")) {
                    JsonObject cp = e.getAsJsonObject();
                    if (cp.get("start_station_sequence").getAsInt() == req.body.get("start_station_sequence").getAsInt()
                            && cp.get("sequence").getAsInt() == req.body.get("check_point_sequence").getAsInt()) {
                        return cp;
                    }
                }
            }
        }
        return null;
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject lineHaulTask(String number) {
        for (JsonElement e : transport().getAsJsonArray("line_haul_tasks")) {
            if (e.getAsJsonObject().get("task_number").getAsString().equalsIgnoreCase(String.valueOf(number))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The home tab of a TO status: 4 to do (on task), 5 delivered, 8 on hold, 0 none (waiting to be taken over). */
    private static int tabOf(int status) {
        return status == ON_TASK ? 4 : status == DELIVERED ? 5 : status == ON_HOLD ? 8 : 0;
    }

    /** Delivers the driver's TO that is on task, with the proof the request holds. */
    private JsonObject deliver(Backend.Request req) {
        synchronized (backend) {
            JsonObject o = driversOrder(req);
            if (o == null || o.get("status").getAsInt() != ON_TASK) {
                return Backend.error(TO_WRONG_STATUS, "This transport order can't be delivered");
            }
            o.addProperty("status", DELIVERED);
            o.addProperty("delivered_time", System.currentTimeMillis() / 1000);
            o.add("proof", req.body);
            return Backend.ok(info(o));
        }
    }

    private static JsonObject info(JsonObject order) {
        JsonObject d = new JsonObject();
        d.add("transport_info", order);
        return d;
    }

    private static String string(Backend.Request req, String name) {
        return req.body.has(name) ? req.body.get(name).getAsString() : null;
    }

    private static long uid(Backend.Request req) {
        JsonObject d = req.driver();
        return d == null ? -1 : d.getAsJsonObject("user").get("uid").getAsLong();
    }

    private JsonObject vanOrder(String number) {
        for (JsonElement e : transport().getAsJsonArray("van_orders")) {
            if (e.getAsJsonObject().get("to_number").getAsString().equalsIgnoreCase(String.valueOf(number))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The request's TO when it is the driver's. */
    private JsonObject driversOrder(Backend.Request req) {
        JsonObject o = vanOrder(string(req, "to_number"));
        return o != null && o.get("driver_id").getAsLong() == uid(req) ? o : null;
    }

    /** The driver's TOs. */
    private List<JsonObject> vanOrders(Backend.Request req) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : transport().getAsJsonArray("van_orders")) {
                if (e.getAsJsonObject().get("driver_id").getAsLong() == uid(req)) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private JsonArray records() {
        if (!transport().has("scan_records")) {
            transport().add("scan_records", new JsonArray());
        }
        return transport().getAsJsonArray("scan_records");
    }

    private JsonObject transport() {
        return backend.data("transport");
    }

    /** The driver's trips, finished or not (null: all of them). */
    private List<JsonObject> trips(Backend.Request req, Boolean finished) {
        JsonObject d = req.driver();
        long uid = d == null ? -1 : d.getAsJsonObject("user").get("uid").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : transport().getAsJsonArray("trips")) {
                JsonObject t = e.getAsJsonObject();
                boolean done = t.get("trip_status").getAsInt() == FINISHED;
                if (t.get("driver").getAsLong() == uid && (finished == null || finished == done)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    private static int parse(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
