/*
 * Backend stand-in, spx.base module: the driver's notification inbox (search by type, detail, unread count,
 * pop-up notices, mark read, acknowledge). The notifications come from stubs/backend/base.json; reading and
 * acknowledging change them, as the server would.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BaseHandler implements Backend.Handler {

    /** The notification_type that the inbox's "all" tab asks for. */
    static final int ALL_TYPES = 10;
    static final int NOT_FOUND = 10404;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", "/api/basicserver/driver/notification/search/", this::searchNotifications);
        backend.route("GET", "/api/basicserver/driver/notification/detail/", req -> {
            JsonObject n = notification(parseLong(req.query("notification_id")));
            return n == null ? Backend.error(NOT_FOUND, "notification not found") : Backend.ok(n);
        });
        backend.route("GET", "/api/basicserver/driver/pending/read/notification/count", req -> {
            int type = parseInt(req.query("notification_type"), ALL_TYPES);
            int unread = 0;
            synchronized (backend) {
                for (JsonElement e : notifications()) {
                    JsonObject n = e.getAsJsonObject();
                    if (ofType(n, type) && n.get("read_status").getAsInt() == 0) {
                        unread++;
                    }
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("total", unread);
            return Backend.ok(count);
        });
        backend.route("GET", "/api/basicserver/driver/pop_up/get", req -> {
            JsonArray list = new JsonArray();
            synchronized (backend) {
                for (JsonElement e : notifications()) {
                    JsonObject n = e.getAsJsonObject();
                    if (n.has("acknowledge_flag") && n.get("acknowledge_flag").getAsBoolean()
                            && n.get("acknowledged_status").getAsInt() == 0) {
                        list.add(n);
                    }
                }
            }
            return Backend.ok(page(list, list.size()));
        });
        backend.route("POST", "/api/basicserver/driver/notification/read", req -> update(req, "read_status"));
        backend.route("POST", "/api/basicserver/driver/notification/acknowledge", req -> update(req, "acknowledged_status"));
    }

    private JsonObject searchNotifications(Backend.Request req) {
        int pageNo = parseInt(req.query("pageno"), 1);
        int count = parseInt(req.query("count"), 20);
        int type = parseInt(req.query("notification_type"), ALL_TYPES);
        JsonArray matching = new JsonArray();
        synchronized (backend) {
            for (JsonElement e : notifications()) {
                if (ofType(e.getAsJsonObject(), type)) {
                    matching.add(e);
                }
            }
        }
        // pageno counts pages from 1.
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * count);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(matching.size(), from + count); i++) {
            list.add(matching.get(i));
        }
        return Backend.ok(page(list, matching.size()));
    }

    /** Sets the flag of the notification that the body names to 1. */
    private JsonObject update(Backend.Request req, String flag) {
        long id = parseLong(req.str("notification_id"));
        synchronized (backend) {
            JsonObject n = notification(id);
            if (n == null) {
                return Backend.error(NOT_FOUND, "notification not found");
            }
            n.addProperty(flag, 1);
            if ("acknowledged_status".equals(flag)) {
                n.addProperty("read_status", 1);
            }
        }
        return Backend.ok(null);
    }

    private JsonArray notifications() {
        return backend.data("base").getAsJsonArray("notifications");
    }

    private JsonObject notification(long id) {
        synchronized (backend) {
            for (JsonElement e : notifications()) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean ofType(JsonObject n, int type) {
        return type == ALL_TYPES || n.get("notification_type").getAsInt() == type;
    }

    private static JsonObject page(JsonArray list, int total) {
        JsonObject page = new JsonObject();
        page.addProperty("total", total);
        page.add("list", list);
        return page;
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return s == null || s.isEmpty() ? otherwise : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null || s.isEmpty() ? -1 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
