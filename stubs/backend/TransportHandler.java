/*
 * Backend stand-in, transport module (spx.transport, the line-haul van driver of function type 1): each driver's
 * line-haul trips with their stations, the function flags and the outsourced drivers' vehicle types. Data from
 * stubs/backend/transport.json. The to-do trip list holds the driver's trips that are not finished (trip status
 * 9 is finished, as TripStationUtils.isFinishedTripStatus reads it); the delivered list holds the finished ones.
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
        backend.route("GET", "/api/outsource_driver/vehicle_type_list", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : transport().getAsJsonArray("vehicle_types")) {
                all.add(e.getAsJsonObject());
            }
            return Backend.ok(page(req, all));
        });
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
