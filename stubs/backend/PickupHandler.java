/*
 * Backend stand-in, pickup module (spx.pickup): the pickup tasks of a driver, the shops and drop-off points whose
 * parcels the driver collects. Data from stubs/backend/pickup.json. A task's status, as the app reads it: 0 pending,
 * 3 picking up, 2 picked up (to hand over), 4 handed over, 5 rejected, 6 no order, 7 disabled. The home's tabs search
 * by type: 8 is the to-do list (pending and picking up); another type lists the tasks of that status. The overview
 * counts the driver's tasks per tab type the same way; quick pickup tasks are counted from "quick_tasks". The pickup
 * client settings and the own-fleet drivers come from the same file.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PickupHandler implements Backend.Handler {

    static final int TASK_NOT_FOUND = 150001002;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", "/pickup/api/v4/pickup/pickup_task/search", this::search);
        backend.route("GET", "/pickup/api/v3/pickup/pickup_task/overview/", req -> overview(req, "tasks"));
        backend.route("GET", "/pickup/api/v3/pickup/quick_pickup_task/overview/", req -> overview(req, "quick_tasks"));
        backend.route("GET", "/pickup/api/client_confs", req -> {
            synchronized (backend) {
                return Backend.ok(backend.data("pickup").getAsJsonObject("client_confs").deepCopy());
            }
        });
        backend.route("GET", "/api/driverservice/app/driver/is_own_fleet_driver", req -> {
            JsonObject data = new JsonObject();
            synchronized (backend) {
                data.addProperty("is_own_fleet_driver", backend.data("pickup").getAsJsonArray("own_fleet_drivers")
                        .contains(new com.google.gson.JsonPrimitive(parse(req.query("driver_id"), -1))));
            }
            return Backend.ok(data);
        });
        backend.route("GET", "/pickup/api/v4/pickup/pickup_task/detail", req -> {
            JsonObject task = task(req, req.query("pickup_task_id"));
            return task == null ? Backend.error(TASK_NOT_FOUND, "pickup task not found") : Backend.ok(task);
        });
    }

    private JsonObject search(Backend.Request req) {
        int type = parse(req.query("search_type"), 8);
        String name = req.query("search_name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : tasks(req)) {
            int status = t.get("status").getAsInt();
            boolean inTab = type == 8 ? status == 0 || status == 3 : status == type;
            if (inTab && (name == null || name.isEmpty() || contains(t, name))) {
                found.add(t);
            }
        }
        // page 0 with size 0 is the whole list (trip-grouped tabs load it at once)
        int pageNo = parse(req.query("page_no"), 1);
        int size = parse(req.query("page_size"), 20);
        JsonArray list = new JsonArray();
        for (int i = size <= 0 ? 0 : (Math.max(1, pageNo) - 1) * size; i < found.size() && (size <= 0 || i < Math.max(1, pageNo) * size); i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", found.size());
        page.addProperty("pageno", pageNo);
        page.addProperty("count", size);
        page.add("list", list);
        page.addProperty("allow_pickup_flag", true);
        return Backend.ok(page);
    }

    /** Task counts per tab type: 8 (pending and picking up) and each status the driver's tasks have. */
    private JsonObject overview(Backend.Request req, String list) {
        java.util.Map<Integer, Integer> counts = new java.util.TreeMap<>();
        counts.put(8, 0);
        for (JsonObject t : tasks(req, list)) {
            int status = t.get("status").getAsInt();
            counts.merge(status, 1, Integer::sum);
            if (status == 0 || status == 3) {
                counts.merge(8, 1, Integer::sum);
            }
        }
        JsonArray total = new JsonArray();
        for (java.util.Map.Entry<Integer, Integer> e : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("type", e.getKey());
            item.addProperty("total", e.getValue());
            total.add(item);
        }
        JsonObject data = new JsonObject();
        JsonObject driver = req.driver();
        data.addProperty("driver_id", driver == null ? "" : driver.getAsJsonObject("user").get("uid").getAsString());
        data.add("total", total);
        return Backend.ok(data);
    }

    private static boolean contains(JsonObject task, String text) {
        for (String field : new String[]{"pickup_task_id", "seller_name", "pickup_point_name", "pickup_point_address"}) {
            JsonElement e = task.get(field);
            if (e != null && e.getAsString().toLowerCase().contains(text.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** The logged-in driver's tasks, the held objects themselves. */
    private List<JsonObject> tasks(Backend.Request req) {
        return tasks(req, "tasks");
    }

    /** The logged-in driver's entries of one list of pickup.json. */
    private List<JsonObject> tasks(Backend.Request req, String list) {
        JsonObject driver = req.driver();
        long uid = driver == null ? -1 : driver.getAsJsonObject("user").get("uid").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : backend.data("pickup").getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("driver_id").getAsLong() == uid) {
                    mine.add(e.getAsJsonObject());
                }
            }
        }
        return mine;
    }

    private JsonObject task(Backend.Request req, String taskId) {
        for (JsonObject t : tasks(req)) {
            if (t.get("pickup_task_id").getAsString().equals(taskId)) {
                return t;
            }
        }
        return null;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
