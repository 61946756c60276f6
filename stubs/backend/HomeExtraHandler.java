/*
 * Backend stand-in, the drawer's second home part (issue 11): incentives and their details, the performance
 * overview and its metrics. Seed data in home_extra.json: which function has incentives for which period and
 * mode (function_type_frequency_map), incentive records dated by how many months ago they ran (their start and
 * end are the first and last second of that month, so they fall in the app's look-back window), each
 * function's key performance metric and its other metrics; the help center's FAQ categories and FAQs, with each
 * driver's feedback on each FAQ (1 not opened yet, 2 opened, 3 helpful, 4 not helpful); the order history's
 * statistics, counted from the driver's orders (dated by days ago) over today, this week, this month, this month
 * to date or a date range. PNR (parcel not received) tickets (pnr_tickets): each driver's, by login name, with
 * their SLA deadline and creation time in hours from now; the list sorts by order value (1) or SLA deadline (2) and
 * filters by process status (1 pending, 2 submitted, 3 submitted by agency, 4 cancelled, 5 overdue); opening one
 * marks it read; evidence is taken only for a pending ticket of the driver's own and makes it submitted.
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
        registerPnr(backend);
    }

    private void registerPnr(Backend backend) {
        String pnr = "/ticketcenter-api/pnr_ticket/driver";
        backend.route("GET", pnr + "/unread/count", req -> loggedIn(req, () -> {
            int count = 0;
            for (JsonObject t : pnrTickets(req)) {
                count += t.get("is_read").getAsBoolean() ? 0 : 1;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return Backend.ok(data);
        }));
        backend.route("GET", pnr + "/ticket/list", req -> loggedIn(req, () -> {
            java.util.List<JsonObject> tickets = new java.util.ArrayList<>();
            int status = intQuery(req, "process_status");
            for (JsonObject t : pnrTickets(req)) {
                if (status <= 0 || t.get("process_status").getAsInt() == status) {
                    tickets.add(pnrTicket(t));
                }
            }
            int order = intQuery(req, "order_by_field");
            if (order == 1) {
                tickets.sort((a, b) -> Double.compare(b.getAsJsonObject("order_info").get("order_value").getAsDouble(),
                        a.getAsJsonObject("order_info").get("order_value").getAsDouble()));
            } else if (order == 2) {
                tickets.sort((a, b) -> Long.compare(a.get("sla_deadline").getAsLong(), b.get("sla_deadline").getAsLong()));
            }
            int pageNo = Math.max(1, intQuery(req, "pageno")), count = Math.max(1, intQuery(req, "count"));
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * count; i < Math.min(tickets.size(), pageNo * count); i++) {
                list.add(tickets.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", tickets.size());
            page.addProperty("count", list.size());
            page.addProperty("pageno", pageNo);
            page.add("list", list);
            return Backend.ok(page);
        }));
        backend.route("GET", pnr + "/ticket/detail", req -> loggedIn(req, () -> {
            JsonObject t = pnrTicket(req, req.query("ticket_id"));
            return t == null ? Backend.error(BAD_PARAM, "Ticket not found") : Backend.ok(pnrTicket(t));
        }));
        backend.route("GET", pnr + "/evidence/detail", req -> loggedIn(req, () -> {
            JsonObject t = pnrTicket(req, req.query("ticket_id"));
            return t == null || !t.has("evidence") ? Backend.error(BAD_PARAM, "No evidence for this ticket")
                    : Backend.ok(t.get("evidence").deepCopy());
        }));
        backend.route("POST", pnr + "/read", req -> loggedIn(req, () -> {
            JsonObject t = pnrTicket(req, req.str("ticket_id"));
            if (t == null) {
                return Backend.error(BAD_PARAM, "Ticket not found");
            }
            t.addProperty("is_read", true);
            return Backend.ok(null);
        }));
        backend.route("POST", pnr + "/upload", req -> loggedIn(req, () -> {
            JsonObject file = new JsonObject();
            String name = "pnr-" + backend.counter.incrementAndGet() + ".jpg";
            file.addProperty("file_name", name);
            file.addProperty("url", "/files/pnr/" + name);
            return Backend.ok(file);
        }));
        backend.route("POST", pnr + "/submit", req -> loggedIn(req, () -> {
            JsonObject t = pnrTicket(req, req.str("ticket_id"));
            if (t == null || t.get("process_status").getAsInt() != 1) {
                return Backend.error(BAD_PARAM, "This ticket does not take evidence");
            }
            JsonObject evidence = new JsonObject();
            for (String key : new String[]{"recipient_type", "recipient_relationship", "recipient_name", "recipient_document",
                    "image_list", "receiver_signature"}) {
                if (req.body.has(key)) {
                    evidence.add(key, req.body.get(key));
                }
            }
            evidence.addProperty("recipient_received", req.body.has("parcel_received") && req.body.get("parcel_received").getAsBoolean());
            t.add("evidence", evidence);
            t.addProperty("process_status", 2);
            t.addProperty("submit_time", System.currentTimeMillis() / 1000);
            return Backend.ok(null);
        }));
    }

    /** The logged-in driver's PNR tickets (the seed objects, changed in place). */
    private java.util.List<JsonObject> pnrTickets(Backend.Request req) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        String login = req.driver().get("login_name").getAsString();
        for (JsonElement e : data().getAsJsonArray("pnr_tickets")) {
            if (e.getAsJsonObject().get("driver").getAsString().equals(login)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject pnrTicket(Backend.Request req, String ticketId) {
        for (JsonObject t : pnrTickets(req)) {
            if (t.get("ticket_id").getAsString().equals(ticketId)) {
                return t;
            }
        }
        return null;
    }

    /** The ticket as the app reads it: its times in seconds, counted from now. */
    private static JsonObject pnrTicket(JsonObject seed) {
        JsonObject t = seed.deepCopy();
        long now = System.currentTimeMillis() / 1000;
        t.remove("driver");
        t.remove("evidence");
        t.addProperty("sla_deadline", now + 3600L * t.remove("sla_hours_from_now").getAsLong());
        t.addProperty("create_time", now - 3600L * t.remove("created_hours_ago").getAsLong());
        if (t.has("submit_time_hours_ago")) {
            t.addProperty("submit_time", now - 3600L * t.remove("submit_time_hours_ago").getAsLong());
        }
        JsonObject order = t.getAsJsonObject("order_info");
        order.addProperty("delivered_time", now - 3600L * order.remove("delivered_hours_ago").getAsLong());
        return t;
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
