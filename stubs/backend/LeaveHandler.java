/*
 * Backend stand-in, leave part: the driver's leave requests of LeaveService (/api/wfm/app/attendance/leave/...) and
 * the attachment upload. leave.json holds the leave types (days entitled, whether proof must be attached), the days
 * a driver carried forward into a type (and how many of them expire at the year's end) and the applications; a
 * driver's balance per type is what is entitled and carried forward less the days of the driver's pending and
 * approved applications. A new application is refused when it asks for more days than the balance holds; a pending one can
 * be withdrawn, which gives its days back.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

public class LeaveHandler implements Backend.Handler {
    static final String LEAVE = "/api/wfm/app/attendance/leave";
    // apply_status values of the app's LeaveStatusEnum
    static final int PENDING = 5, APPROVED = 6, WITHDRAWN = 8;
    static final int NOT_LOGGED_IN = 100001, NOT_ENOUGH_BALANCE = 271501001, NO_SUCH_APPLICATION = 271501002,
            CANNOT_WITHDRAW = 271501003, OVERLAPS = 271501004;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", LEAVE + "/balance", this::balance);
        backend.route("POST", LEAVE + "/list", this::list);
        backend.route("POST", LEAVE + "/detail", this::detail);
        backend.route("POST", LEAVE + "/validate", this::validate);
        backend.route("POST", LEAVE + "/create", this::create);
        backend.route("POST", LEAVE + "/cancel", this::cancel);
        backend.route("POST", "/api/wfm/app/common/common_file/driver_app_file_batch_upload", this::upload);
    }

    private JsonObject leave() {
        return backend.data("leave");
    }

    private static long uid(Backend.Request req) {
        JsonObject driver = req.driver();
        return driver == null ? -1 : driver.getAsJsonObject("user").get("uid").getAsLong();
    }

    private static long num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
    }

    /** The driver's days carried forward into a leave type (leave_carry_forward, expire_balance), or null. */
    private JsonObject carried(long uid, JsonObject type) {
        for (JsonElement e : leave().getAsJsonArray("carry_forward")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "uid") == uid && num(c, "leave_type") == num(type, "leave_type")) {
                return c;
            }
        }
        return null;
    }

    /** Days of a leave type: entitled plus carried forward. */
    private double totalOf(long uid, JsonObject type) {
        JsonObject carried = carried(uid, type);
        return type.get("leave_entitled").getAsDouble() + (carried == null ? 0 : carried.get("leave_carry_forward").getAsDouble());
    }

    /** Days left of a leave type: entitled plus carried forward, less pending and approved applications. */
    private double balanceOf(long uid, JsonObject type) {
        double left = totalOf(uid, type);
        for (JsonElement e : leave().getAsJsonArray("applications")) {
            JsonObject app = e.getAsJsonObject();
            int status = app.get("apply_status").getAsInt();
            if (num(app, "uid") == uid && app.get("apply_type").getAsInt() == type.get("leave_type").getAsInt()
                    && (status == PENDING || status == APPROVED)) {
                left -= app.get("duration").getAsDouble();
            }
        }
        return left;
    }

    private JsonObject typeOf(int leaveType) {
        for (JsonElement e : leave().getAsJsonArray("leave_types")) {
            if (e.getAsJsonObject().get("leave_type").getAsInt() == leaveType) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject application(long uid, long id) {
        for (JsonElement e : leave().getAsJsonArray("applications")) {
            JsonObject app = e.getAsJsonObject();
            if (num(app, "id") == id && num(app, "uid") == uid) {
                return app;
            }
        }
        return null;
    }

    private JsonObject balance(Backend.Request req) {
        long uid = uid(req);
        if (uid < 0) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        long now = System.currentTimeMillis() / 1000;
        Calendar year = Calendar.getInstance();
        year.set(year.get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 59);
        long endOfYear = year.getTimeInMillis() / 1000;
        // the carried days lapse on the year's last day: its noon here, that day in the app's zone too
        long lastDay = endOfYear - 12 * 3600 + 1;
        synchronized (backend) {
            JsonArray list = new JsonArray();
            for (JsonElement e : leave().getAsJsonArray("leave_types")) {
                JsonObject type = e.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.add("leave_type", type.get("leave_type"));
                info.add("leave_type_name", type.get("leave_type_name"));
                double balance = balanceOf(uid, type);
                info.addProperty("leave_balance", balance);
                info.addProperty("leave_total", totalOf(uid, type));
                info.add("leave_entitled", type.get("leave_entitled"));
                JsonObject carried = carried(uid, type);
                if (carried != null) {
                    info.addProperty("is_carry_forward", 1);
                    info.add("leave_carry_forward", carried.get("leave_carry_forward"));
                    // the carried days that lapse at the year's end, no more than are left
                    info.addProperty("expire_balance", Math.min(carried.get("expire_balance").getAsDouble(), balance));
                    info.addProperty("expire_time", lastDay);
                }
                info.add("attachment_required_flag", type.get("attachment_required_flag"));
                // the dates the app's calendar offers: from forward_apply_days back to the end of this year
                info.addProperty("forward_apply_time", now - type.get("forward_apply_days").getAsLong() * 86400);
                info.addProperty("carry_forward_expire_time", endOfYear);
                list.add(info);
            }
            JsonObject data = new JsonObject();
            data.add("leave_balance_list", list);
            return Backend.ok(data);
        }
    }

    /** The driver's applications, newest first, applied within the asked period (0 = open end), one page. */
    private JsonObject list(Backend.Request req) {
        long uid = uid(req);
        if (uid < 0) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        long from = num(req.body, "apply_start_time"), to = num(req.body, "apply_end_time");
        int page = Math.max(1, (int) num(req.body, "pageno")), count = Math.max(1, (int) num(req.body, "count"));
        synchronized (backend) {
            JsonArray mine = new JsonArray();
            JsonArray all = leave().getAsJsonArray("applications");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject app = all.get(i).getAsJsonObject();
                long start = num(app, "start_time");
                if (num(app, "uid") == uid && (from <= 0 || start >= from) && (to <= 0 || start <= to)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "apply_status", "start_time", "end_time", "start_day_flag",
                            "end_day_flag", "applied_time", "apply_type"}) {
                        item.add(key, app.get(key));
                    }
                    item.add("reason", app.get("apply_reason"));
                    mine.add(item);
                }
            }
            JsonArray pageList = new JsonArray();
            for (int i = (page - 1) * count; i < Math.min(mine.size(), page * count); i++) {
                pageList.add(mine.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", mine.size());
            data.add("list", pageList);
            return Backend.ok(data);
        }
    }

    private JsonObject detail(Backend.Request req) {
        synchronized (backend) {
            JsonObject app = application(uid(req), num(req.body, "leave_apply_id"));
            if (app == null) {
                return Backend.error(NO_SUCH_APPLICATION, "Leave application not found");
            }
            JsonObject data = app.deepCopy();
            data.remove("uid");
            JsonArray done = new JsonArray();
            if (app.get("apply_status").getAsInt() == APPROVED) {
                JsonObject step = new JsonObject();
                step.addProperty("approval_level", 1);
                step.addProperty("approval_level_name", "Station manager");
                step.addProperty("approver", "Station manager");
                step.addProperty("approval_time", num(app, "applied_time"));
                done.add(step);
            }
            data.add("approval_completed_list", done);
            return Backend.ok(data);
        }
    }

    /** The driver's pending and approved applications that overlap the asked period. */
    private JsonArray conflicts(long uid, long start, long end) {
        JsonArray list = new JsonArray();
        for (JsonElement e : leave().getAsJsonArray("applications")) {
            JsonObject app = e.getAsJsonObject();
            int status = app.get("apply_status").getAsInt();
            if (num(app, "uid") == uid && (status == PENDING || status == APPROVED)
                    && num(app, "start_time") <= end && start <= num(app, "end_time")) {
                JsonObject time = new JsonObject();
                for (String key : new String[]{"start_time", "end_time", "start_day_flag", "end_day_flag"}) {
                    time.add(key, app.get(key));
                }
                list.add(time);
            }
        }
        return list;
    }

    private JsonObject validate(Backend.Request req) {
        long uid = uid(req);
        if (uid < 0) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        synchronized (backend) {
            JsonObject data = new JsonObject();
            data.add("conflict_time_list", conflicts(uid, num(req.body, "start_time"), num(req.body, "end_time")));
            return Backend.ok(data);
        }
    }

    private JsonObject create(Backend.Request req) {
        long uid = uid(req);
        if (uid < 0) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        synchronized (backend) {
            JsonObject type = typeOf((int) num(req.body, "apply_type"));
            if (type == null) {
                return Backend.error(NOT_ENOUGH_BALANCE, "Unknown leave type");
            }
            double days = req.body.has("duration") ? req.body.get("duration").getAsDouble() : 0;
            if (days <= 0 || days > balanceOf(uid, type)) {
                return Backend.error(NOT_ENOUGH_BALANCE, "Your leave balance is not enough");
            }
            if (conflicts(uid, num(req.body, "start_time"), num(req.body, "end_time")).size() > 0) {
                return Backend.error(OVERLAPS, "You already have leave in this period");
            }
            JsonObject app = req.body.deepCopy();
            long id = leave().get("next_id").getAsLong();
            leave().addProperty("next_id", id + 1);
            app.addProperty("id", id);
            app.addProperty("uid", uid);
            app.addProperty("apply_status", PENDING);
            app.addProperty("applied_time", System.currentTimeMillis() / 1000);
            if (!app.has("apply_attach")) {
                app.add("apply_attach", new JsonArray());
            }
            leave().getAsJsonArray("applications").add(app);
            // the app counts only an answer with data as done
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            return Backend.ok(data);
        }
    }

    private JsonObject cancel(Backend.Request req) {
        synchronized (backend) {
            JsonObject app = application(uid(req), num(req.body, "leave_apply_id"));
            if (app == null) {
                return Backend.error(NO_SUCH_APPLICATION, "Leave application not found");
            }
            if (app.get("apply_status").getAsInt() != PENDING) {
                return Backend.error(CANNOT_WITHDRAW, "Only a pending application can be withdrawn");
            }
            app.addProperty("apply_status", WITHDRAWN);
            app.addProperty("withdraw_time", System.currentTimeMillis() / 1000);
            return Backend.ok(new JsonObject());
        }
    }

    /** Keeps no file bodies: answers a stored name for each attachment part. */
    private JsonObject upload(Backend.Request req) {
        synchronized (backend) {
            long id = leave().get("next_id").getAsLong();
            JsonArray urls = new JsonArray();
            urls.add("/files/leave/attachment-" + id + ".jpg");
            JsonObject data = new JsonObject();
            data.addProperty("total", urls.size());
            data.add("url_list", urls);
            return Backend.ok(data);
        }
    }
}
