/*
 * Backend stand-in, the drawer's second home part (issue 11): incentives and their details, the performance
 * overview and its metrics. Seed data in home_extra.json: which function has incentives for which period and
 * mode (function_type_frequency_map), incentive records dated by how many months ago they ran (their start and
 * end are the first and last second of that month, so they fall in the app's look-back window), each
 * function's key performance metric and its other metrics; the help center's FAQ categories and FAQs, with each
 * driver's feedback on each FAQ (1 not opened yet, 2 opened, 3 helpful, 4 not helpful); the order history's
 * statistics, counted from the driver's orders (dated by days ago) over today, this week, this month, this month
 * to date or a date range.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public class HomeExtraHandler implements Backend.Handler {
    static final int NOT_LOGGED_IN = 100001, BAD_PARAM = 100107102;
    /** The overall function: every function's records together. */
    static final int ALL_FUNCTIONS = 100;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        String app = "/api/driverservice/app";
        backend.route("GET", app + "/incentive/result/display/", req -> loggedIn(req, () -> {
            JsonObject overview = new JsonObject();
            overview.add("function_type_frequency_map", data().get("incentive_frequency_map").deepCopy());
            return Backend.ok(overview);
        }));
        backend.route("GET", app + "/incentive/result/new/list/", req -> loggedIn(req, () -> incentiveList(req)));
        backend.route("GET", app + "/incentive/result/info/", req -> loggedIn(req, () -> incentiveDetail(req)));
        backend.route("GET", app + "/performance/overview/", req -> loggedIn(req, () -> performance(req)));
        backend.route("GET", app + "/metric/list", req -> loggedIn(req, () -> {
            JsonObject list = new JsonObject();
            JsonElement metrics = data().getAsJsonObject("metrics").get(String.valueOf(intQuery(req, "function_type")));
            list.add("list", metrics == null ? new JsonArray() : metrics.deepCopy());
            return Backend.ok(list);
        }));
        backend.route("GET", app + "/metric/get_order_statistics", req -> loggedIn(req, () -> orderStatistics(req)));
        backend.route("GET", app + "/driver/faq/category/search", req -> loggedIn(req, () -> page(data().getAsJsonArray("faq_categories").deepCopy())));
        backend.route("GET", app + "/driver/faq/search", req -> loggedIn(req, () -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("faqs")) {
                if (e.getAsJsonObject().get("category_id").getAsInt() == intQuery(req, "category_id")) {
                    JsonObject brief = e.getAsJsonObject().deepCopy();
                    brief.remove("answer_eng");
                    brief.remove("answer_local");
                    list.add(brief);
                }
            }
            return page(list);
        }));
        backend.route("GET", app + "/driver/faq/detail", req -> loggedIn(req, () -> {
            JsonObject faq = faq(longQuery(req, "faq_id"));
            if (faq == null) {
                return Backend.error(BAD_PARAM, "FAQ not found");
            }
            faq = faq.deepCopy();
            faq.addProperty("faq_feedback_status", feedback(req).has(faq.get("faq_id").getAsString())
                    ? feedback(req).get(faq.get("faq_id").getAsString()).getAsInt() : 1);
            return Backend.ok(faq);
        }));
        backend.route("POST", app + "/driver/faq/feedback/status/update", req -> loggedIn(req, () -> {
            int status = req.body.has("faq_feedback_status") ? req.body.get("faq_feedback_status").getAsInt() : 0;
            if (faq(req.body.has("faq_id") ? req.body.get("faq_id").getAsLong() : -1) == null || status < 2 || status > 4) {
                return Backend.error(BAD_PARAM, "Invalid feedback");
            }
            feedback(req).addProperty(req.str("faq_id"), status);
            return Backend.ok(null);
        }));
    }

    /** One period bean per period asked for (type 0 today, 1 this week, 5 this month, 7 this month to date, 6 a range). */
    private JsonObject orderStatistics(Backend.Request req) {
        long today = java.time.LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond(), day = 86400;
        long weekStart = today - day * (java.time.LocalDate.now(ZoneOffset.UTC).getDayOfWeek().getValue() - 1);
        JsonArray list = new JsonArray();
        if ("1".equals(req.query("today"))) {
            list.add(period(0, today, today + day - 1));
        }
        if ("1".equals(req.query("this_week"))) {
            list.add(period(1, weekStart, weekStart + 7 * day - 1));
        }
        if ("1".equals(req.query("this_month"))) {
            list.add(period(5, monthStart(0), monthStart(-1) - 1));
        }
        if ("1".equals(req.query("this_month_to_date"))) {
            list.add(period(7, monthStart(0), today + day - 1));
        }
        String range = req.query("date_range");
        if (range != null && !range.isEmpty()) {
            String[] days = range.split(",");
            long from = java.time.LocalDate.parse(days[0].trim()).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            long to = java.time.LocalDate.parse(days[days.length - 1].trim()).atStartOfDay(ZoneOffset.UTC).toEpochSecond() + day - 1;
            if (to < from) {
                return Backend.error(BAD_PARAM, "Invalid date range");
            }
            list.add(period(6, from, to));
        }
        return page(list);
    }

    /** The orders counted over [from, to]: total, finished, still assigned, on hold, and the success rate in percent. */
    private JsonObject period(int type, long from, long to) {
        long today = java.time.LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        int total = 0, finished = 0, assigned = 0, onHold = 0;
        for (JsonElement e : data().getAsJsonArray("orders")) {
            long at = today - 86400L * e.getAsJsonObject().get("days_ago").getAsInt() + 3600;
            if (at < from || at > to) {
                continue;
            }
            total++;
            String status = e.getAsJsonObject().get("status").getAsString();
            finished += status.equals("finished") ? 1 : 0;
            assigned += status.equals("assigned") ? 1 : 0;
            onHold += status.equals("on_hold") ? 1 : 0;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("type", type);
        bean.addProperty("statistic_start_time", from);
        bean.addProperty("statistic_end_time", to);
        bean.addProperty("total", total);
        bean.addProperty("finished", finished);
        bean.addProperty("assigned", assigned);
        bean.addProperty("on_hold", onHold);
        bean.addProperty("delivery_success_rate", total == 0 ? "0%" : Math.round(100.0 * finished / total) + "%");
        bean.addProperty("delivery_attempt_rate", total == 0 ? "0%" : Math.round(100.0 * (finished + onHold) / total) + "%");
        return bean;
    }

    private static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.add("list", list);
        return Backend.ok(page);
    }

    private JsonObject faq(long id) {
        for (JsonElement e : data().getAsJsonArray("faqs")) {
            if (e.getAsJsonObject().get("faq_id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** This driver's feedback per FAQ id. */
    private JsonObject feedback(Backend.Request req) {
        String uid = req.driver().getAsJsonObject("user").get("uid").getAsString();
        JsonObject all = data().has("faq_feedback") ? data().getAsJsonObject("faq_feedback") : new JsonObject();
        data().add("faq_feedback", all);
        if (!all.has(uid)) {
            all.add(uid, new JsonObject());
        }
        return all.getAsJsonObject(uid);
    }

    private interface Answer {
        JsonObject get() throws Exception;
    }

    private JsonObject loggedIn(Backend.Request req, Answer answer) throws Exception {
        synchronized (backend) {
            return req.driver() == null ? Backend.error(NOT_LOGGED_IN, "Please log in again") : answer.get();
        }
    }

    private JsonObject data() {
        return backend.data("home_extra");
    }

    private static int intQuery(Backend.Request req, String name) {
        String value = req.query(name);
        return value == null || value.isEmpty() ? -1 : Integer.parseInt(value);
    }

    private static long longQuery(Backend.Request req, String name) {
        String value = req.query(name);
        return value == null || value.isEmpty() ? -1 : Long.parseLong(value);
    }

    /** First second of the month that began monthsAgo months before now (UTC). */
    static long monthStart(int monthsAgo) {
        return ZonedDateTime.now(ZoneOffset.UTC).withDayOfMonth(1).toLocalDate().atStartOfDay(ZoneOffset.UTC)
                .minusMonths(monthsAgo).toEpochSecond();
    }

    /** The seed record as the app reads it: its period, its display flags, its totals. */
    private JsonObject record(JsonObject seed) {
        JsonObject r = seed.deepCopy();
        int monthsAgo = r.remove("months_ago").getAsInt();
        long start = monthStart(monthsAgo), end = monthStart(monthsAgo - 1) - 1;
        r.addProperty("start_time", start);
        r.addProperty("end_time", end);
        r.addProperty("audit_time", Math.min(end, System.currentTimeMillis() / 1000));
        r.addProperty("display_status", 1);
        r.addProperty("display_incentive", 1);
        r.addProperty("display_point", 1);
        r.addProperty("total_incentive_points", r.get("points").getAsDouble());
        return r;
    }

    /** The records of a function (all of them for the overall function) and period, newest first. */
    private JsonArray records(int function, int frequency) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("incentive_records")) {
            JsonObject seed = e.getAsJsonObject();
            if ((function == ALL_FUNCTIONS || seed.get("function_type").getAsInt() == function)
                    && seed.get("frequency").getAsInt() == frequency) {
                out.add(record(seed));
            }
        }
        return out;
    }

    /** Records whose period overlaps [start_time, end_time], at most count, with this month's payout and points. */
    private JsonObject incentiveList(Backend.Request req) {
        long from = longQuery(req, "start_time"), to = longQuery(req, "end_time");
        if (from < 0 || to < from) {
            return Backend.error(BAD_PARAM, "Invalid period");
        }
        int count = req.query("count") == null ? Integer.MAX_VALUE : intQuery(req, "count");
        JsonArray list = new JsonArray();
        double monthPayout = 0, monthPoints = 0;
        long thisMonth = monthStart(0);
        for (JsonElement e : records(intQuery(req, "function_type"), intQuery(req, "frequency"))) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("end_time").getAsLong() >= from && r.get("start_time").getAsLong() <= to && list.size() < count) {
                list.add(r);
            }
            if (r.get("start_time").getAsLong() >= thisMonth) {
                monthPayout += r.get("incentive_payout").getAsDouble();
                monthPoints += r.get("points").getAsDouble();
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.add("list", list);
        page.addProperty("total_month_payout", monthPayout);
        page.addProperty("total_month_points", monthPoints);
        return Backend.ok(page);
    }

    /** The record (with its metrics) of the period that starts at start_time; no function means all. */
    private JsonObject incentiveDetail(Backend.Request req) {
        int function = req.query("function_type") == null ? ALL_FUNCTIONS : intQuery(req, "function_type");
        long start = longQuery(req, "start_time");
        JsonArray list = new JsonArray();
        for (JsonElement e : records(function, intQuery(req, "frequency"))) {
            if (e.getAsJsonObject().get("start_time").getAsLong() == start) {
                list.add(e);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.add("list", list);
        return Backend.ok(page);
    }

    /** The function's key metric this month; a function with none gets frequency 0 (no key metric). */
    private JsonObject performance(Backend.Request req) {
        JsonElement seed = data().getAsJsonObject("performance").get(String.valueOf(intQuery(req, "function_type")));
        JsonObject info = seed == null ? new JsonObject() : seed.getAsJsonObject().deepCopy();
        if (seed == null) {
            info.addProperty("frequency", 0);
        }
        info.addProperty("period_start_time", monthStart(0));
        info.addProperty("period_end_time", monthStart(-1) - 1);
        return Backend.ok(info);
    }
}
