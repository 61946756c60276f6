/*
 * Backend stand-in, transport module (spx.transport, the line-haul van driver of function type 1): each driver's
 * line-haul trips with their stations, the function flags and the outsourced drivers' vehicle types. Data from
 * stubs/backend/transport.json. The to-do trip list holds the driver's trips that are not finished (trip status
 * 9 is finished, as TripStationUtils.isFinishedTripStatus reads it); the delivered list holds the finished ones.
 * RFID load and unload: each transport order (TO) of a trip has an RFID box code; a scan at a trip's station loads
 * (at the origin position, which the app sends to batch_remove, its rfidPositionScan) or unloads (batch_unload) the
 * TOs of that trip, a code of no TO of the trip is a failed record; batch_load (the app's remove mode) takes loaded
 * TOs off again. count_by_result counts the trip's records of one operation at one station. The on-hold reasons of
 * transport orders: type 6 (van) and 7 (line haul).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TransportHandler implements Backend.Handler {

    /** retcode of a trip that is not there or not the driver's. */
    static final int TRIP_NOT_FOUND = 150001001;
    static final int FINISHED = 9;

    private static final String BASE = "/api/transportation/app/";

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", BASE + "trip/list", req -> Backend.ok(page(req, trips(req, false))));
        backend.route("GET", BASE + "delivered/list", req -> Backend.ok(page(req, trips(req, true))));
        backend.route("GET", BASE + "function/flag", req -> Backend.ok(transport().getAsJsonObject("function_flag")));
        backend.route("GET", BASE + "trip/info", req -> {
            for (JsonObject t : trips(req, null)) {
                if (t.get("id").getAsString().equals(req.query("trip_id"))) {
                    return Backend.ok(t);
                }
            }
            return Backend.error(TRIP_NOT_FOUND, "trip not found");
        });
        backend.route("POST", BASE + "trip/loading/batch_remove", req -> Backend.ok(scan(req, 1)));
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
            return Backend.ok(page(req, list));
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
            return Backend.ok(page(req, all));
        });
        backend.route("GET", "/api/outsource_driver/vehicle_type_list", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : transport().getAsJsonArray("vehicle_types")) {
                all.add(e.getAsJsonObject());
            }
            return Backend.ok(page(req, all));
        });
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
                } else if (operation == 1 && to.get("loaded").getAsBoolean()) {
                    reason = "Already loaded";
                } else if (operation != 1 && !to.get("loaded").getAsBoolean()) {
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
                    to.addProperty("loaded", operation == 1);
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

    private static JsonObject page(Backend.Request req, List<JsonObject> all) {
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
            return s == null ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
