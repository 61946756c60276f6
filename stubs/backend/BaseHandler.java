/*
 * Backend stand-in, spx.base module: the driver's notification inbox (search by type, detail, unread count,
 * pop-up notices, mark read, acknowledge). The notifications come from stubs/backend/base.json (one with a driver_id only
 * for that driver: 81200008's transfer notice); a notice's detail, read and acknowledge also find the signed-in
 * driver's freelancer job notices (home.json's freelancer_jobs); reading and
 * acknowledging change them, as the server would. Earnings made: each driver's finished orders (base.json
 * "earnings", by login name) summed per week and per date range, and listed per range. Issue tickets: the issue
 * types (base.json "issue_types"), a ticket created on an order with a valid issue type and a message, the
 * driver's tickets and a ticket's events, and a ticket's uploaded photos. The offline sync's delivery reports: address types, buyer messages and
 * revised buyer addresses of the driver's own orders (delivery.json). The app's common config (base.json
 * "common_config") and the delivery home's reports: patrol, a delivered order's group, the orders a proof confirmed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BaseHandler implements Backend.Handler {

    /** The notification_type that the inbox's "all" tab asks for. */
    static final int ALL_TYPES = 10;
    static final int NOT_FOUND = 10404;
    /** read_status and acknowledged_status: 1 not yet read (acknowledged), 2 done, as the app reads them. */
    static final int UNREAD = 1;
    static final int DONE = 2;

    private Backend backend;
    /** The ticket attachments stored so far, numbering their names. */
    private int attachments;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", "/api/basicserver/driver/notification/search/", this::searchNotifications);
        backend.route("GET", "/api/basicserver/driver/notification/detail/", req -> {
            JsonObject n = notification(req, parseLong(req.query("notification_id")));
            return n == null ? Backend.error(NOT_FOUND, "notification not found") : Backend.ok(n);
        });
        backend.route("GET", "/api/basicserver/driver/pending/read/notification/count", req -> {
            int type = parseInt(req.query("notification_type"), ALL_TYPES);
            int unread = 0;
            synchronized (backend) {
                for (JsonElement e : notifications()) {
                    JsonObject n = e.getAsJsonObject();
                    if (ofType(req, n, type) && n.get("read_status").getAsInt() == UNREAD) {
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
                            && n.get("acknowledged_status").getAsInt() == UNREAD) {
                        list.add(n);
                    }
                }
            }
            return Backend.ok(page(list, list.size()));
        });
        backend.route("POST", "/api/basicserver/driver/notification/read", req -> update(req, "read_status"));
        backend.route("POST", "/api/basicserver/driver/notification/acknowledge", req -> update(req, "acknowledged_status"));
        registerTickets();
        registerSync();
        registerReports();
        backend.route("GET", "/api/driver/earnings/made/history/search/per_week", this::weeklyEarnings);
        backend.route("GET", "/api/driver/earnings/made/history/search", req -> {
            long from = parseLong(req.query("date__gte"));
            long to = parseLong(req.query("date__lte"));
            if (from < 0 || to < from) {
                return Backend.error(PARAM_ERROR, "invalid date range");
            }
            return Backend.ok(earnings(earningOrders(req, from, to), from, to, false));
        });
        backend.route("GET", "/api/driver/earnings/made/history/detail/search", req -> {
            long from = parseLong(req.query("date__gte"));
            long to = parseLong(req.query("date__lte"));
            JsonArray matching = earningOrders(req, from < 0 ? 0 : from, to < 0 ? Long.MAX_VALUE : to);
            int pageNo = Math.max(parseInt(req.query("pageno"), 1), 1);
            int count = parseInt(req.query("count"), 20);
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * count; i < Math.min(matching.size(), pageNo * count); i++) {
                list.add(matching.get(i));
            }
            return Backend.ok(page(list, matching.size()));
        });
    }

    private void registerTickets() {
        backend.route("POST", "/api/support_center/app/ticket/issue_config", req -> {
            JsonObject types = new JsonObject();
            synchronized (backend) {
                JsonArray all = backend.data("base").getAsJsonArray("issue_types");
                types.add("ticket_issue", all);
                types.add("ticket_issue_p2p", all);
            }
            return Backend.ok(types);
        });
        // The driver's function switch (FunctionRefresh, the driver mode dialog): the account's user takes the new
        // function type, and the user comes back.
        backend.route("POST", "/api/basicserver/driver/switch_function", req -> {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            int functionType = req.body.has("function_type") ? req.body.get("function_type").getAsInt() : -1;
            if (functionType < 0) {
                return Backend.error(PARAM_ERROR, "function_type is required");
            }
            synchronized (backend) {
                JsonObject user = driver.getAsJsonObject("user");
                user.addProperty("function_type", functionType);
                return Backend.ok(user);
            }
        });
        // Accepting the freelance terms: the account's protocol_accept is kept.
        backend.route("POST", "/api/driverservice/app/driver/freelance/protocol/accept/", req -> {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            synchronized (backend) {
                driver.getAsJsonObject("user").addProperty("protocol_accept", req.body.get("protocol_accept").getAsInt());
            }
            return Backend.ok(null);
        });
        // a ticket's photos (parts file1..file3), before the ticket: one stored name each, in the parts' order
        backend.route("POST", "/api/support_center/app/ticket/attachment/upload", req -> {
            if (req.driver() == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            if (req.files.isEmpty()) {
                return Backend.error(PARAM_ERROR, "no attachment uploaded");
            }
            synchronized (backend) {
                JsonArray urls = new JsonArray();
                for (String part : new java.util.TreeSet<>(req.files.keySet())) {
                    urls.add("/files/ticket/" + (++attachments) + "-" + part + ".jpg");
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", urls.size());
                data.add("url_list", urls);
                return Backend.ok(data);
            }
        });
        backend.route("POST", "/api/support_center/app/ticket/create", req -> {
            JsonObject params = req.body.has("ticket_params") ? req.body.getAsJsonObject("ticket_params") : new JsonObject();
            String message = params.has("message") && !params.get("message").isJsonNull() ? params.get("message").getAsString().trim() : "";
            int issueId = params.has("ticket_issue_id") ? params.get("ticket_issue_id").getAsInt() : 0;
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            synchronized (backend) {
                JsonObject issue = null;
                for (JsonElement e : backend.data("base").getAsJsonArray("issue_types")) {
                    if (e.getAsJsonObject().get("issue_id").getAsInt() == issueId && e.getAsJsonObject().get("status").getAsInt() == 1) {
                        issue = e.getAsJsonObject();
                    }
                }
                if (issue == null) {
                    return Backend.error(PARAM_ERROR, "unknown issue type");
                }
                if (message.isEmpty()) {
                    return Backend.error(PARAM_ERROR, "message is required");
                }
                JsonArray tickets = backend.data("base").getAsJsonArray("tickets");
                String ticketNo = "TK" + (100001 + tickets.size());
                JsonObject ticket = new JsonObject();
                ticket.addProperty("ticket_no", ticketNo);
                ticket.addProperty("driver", driver.get("login_name").getAsString());
                ticket.addProperty("ticket_status", 1);
                ticket.addProperty("ctime", System.currentTimeMillis() / 1000);
                ticket.addProperty("ticket_issue_desc", issue.get("issue_desc").getAsString());
                ticket.addProperty("message", message);
                ticket.addProperty("operate_type", 1);
                ticket.addProperty("sub_ticket_type", 1);
                ticket.addProperty("operator_type_id", 1);
                ticket.add("additional", params.get("additional"));
                if (params.has("attachment") && !params.get("attachment").isJsonNull()) {
                    ticket.add("attachment", params.get("attachment"));
                }
                tickets.add(ticket);
                JsonObject created = new JsonObject();
                created.addProperty("ticket_no", ticketNo);
                return Backend.ok(created);
            }
        });
        // a ticket_no in the params asks for that ticket alone
        Backend.Route list = req -> {
            JsonObject params = req.body.has("ticket_params") ? req.body.getAsJsonObject("ticket_params") : new JsonObject();
            return tickets(req, params);
        };
        backend.route("POST", "/api/support_center/app/ticket/list", list);
        backend.route("POST", "/api/support_center/app/ticket/single_ticket_events/list", list);
        backend.route("POST", "/openapi/pfb/-/action/search", this::searchPfbs);
    }

    /**
     * What the offline sync's workers report for delivery orders: an order's address type at delivery or on hold and a
     * revised buyer address (one order, or a list). Only the driver's own orders of
     * delivery.json are taken; each report is kept in base.json ("address_types") or on the order; a message sent to a buyer is DeliveryHandler's.
     */
    private void registerSync() {
        backend.route("POST", "/spx_delivery/driver/v1/delivery_order/driver/collect/address_type", req -> {
            String orderId = req.str("order_id");
            JsonObject order = ownOrder(req, orderId);
            if (order == null) {
                return Backend.error(NOT_FOUND, "order not found");
            }
            if (req.str("address_type").isEmpty()) {
                return Backend.error(PARAM_ERROR, "address_type is required");
            }
            order.addProperty("address_type", req.str("address_type"));
            backend.data("base").getAsJsonArray("address_types").add(req.body.deepCopy());
            return Backend.ok(null);
        });
        backend.route("POST", "/spx_delivery/driver/buyer/address/revise", req -> revise(req, java.util.Collections.singletonList(req.str("shipment_id"))));
        backend.route("POST", "/spx_delivery/driver/multiple/buyer/address/revise", req -> {
            java.util.List<String> ids = new java.util.ArrayList<>();
            if (req.body.has("shipment_id_list") && req.body.get("shipment_id_list").isJsonArray()) {
                for (JsonElement e : req.body.getAsJsonArray("shipment_id_list")) {
                    ids.add(e.getAsString());
                }
            }
            return revise(req, ids);
        });
    }

    /**
     * The app's common config (base.json "common_config", CommonConfigBean's fields, with "common_config_drivers"' switches
     * of chosen drivers by uid), and what the delivery home reports
     * while it runs: the patrol report of the logged-in driver's role (kept in "patrol_reports", answered with the next
     * interval in seconds), the positions kept while offline (each in "offline_geos" with the driver's id), and the group a delivered order was reported under (kept in "grouping_reports"; only the driver's own orders of
     * delivery.json are taken). The orders a proof confirmed go to ProofHandler's offline record.
     */
    private void registerReports() {
        backend.route("GET", "/spx_delivery/driver/app_common_config/get", req -> {
            // with the switches of chosen drivers, by uid ("common_config_drivers")
            JsonObject config = backend.data("base").getAsJsonObject("common_config").deepCopy();
            JsonObject chosen = backend.data("base").getAsJsonObject("common_config_drivers");
            String uid = req.driver() == null ? "" : req.driver().getAsJsonObject("user").get("uid").getAsString();
            if (chosen != null && chosen.has(uid)) {
                chosen.getAsJsonObject(uid).entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
            }
            return Backend.ok(config);
        });
        backend.route("POST", "/spxpatrolservice/api/report/driver_report", req -> {
            if (req.driver() == null) {
                return Backend.error(NOT_FOUND, "driver not found");
            }
            if (req.str("cid").isEmpty() || req.str("type").isEmpty()) {
                return Backend.error(PARAM_ERROR, "cid and type are required");
            }
            JsonObject report = req.body.deepCopy();
            report.add("driver_id", req.driver().getAsJsonObject("user").get("uid"));
            backend.data("base").getAsJsonArray("patrol_reports").add(report);
            JsonObject data = new JsonObject();
            data.add("interval_time", backend.data("base").get("patrol_interval_seconds"));
            return Backend.ok(data);
        });
        backend.route("POST", "/spx_delivery/driver/v2/upload_geo/off_line", req -> {
            if (req.driver() == null) {
                return Backend.error(NOT_FOUND, "driver not found");
            }
            if (!req.body.has("geo_list") || req.body.getAsJsonArray("geo_list").size() == 0) {
                return Backend.error(PARAM_ERROR, "geo_list is required");
            }
            for (JsonElement geo : req.body.getAsJsonArray("geo_list")) {
                JsonObject point = geo.getAsJsonObject().deepCopy();
                point.add("driver_id", req.driver().getAsJsonObject("user").get("uid"));
                backend.data("base").getAsJsonArray("offline_geos").add(point);
            }
            return Backend.ok(null);
        });
        // the app's log of its API calls (NetLogUploader), kept as sent
        backend.route("POST", "/spx_delivery/driver/v2/log_data", req -> {
            if (!req.body.has("data") || req.body.getAsJsonArray("data").size() == 0) {
                return Backend.error(PARAM_ERROR, "data is required");
            }
            backend.data("base").getAsJsonArray("net_logs").add(req.body.deepCopy());
            return Backend.ok(null);
        });
        // a maps call and its answer, as the location screen logs each geocoding
        backend.route("POST", "/api/basicserver/driver/api_call/upload", req -> {
            if (req.driver() == null) {
                return Backend.error(NOT_FOUND, "driver not found");
            }
            if (req.str("request").isEmpty()) {
                return Backend.error(PARAM_ERROR, "request is required");
            }
            backend.data("base").getAsJsonArray("api_calls").add(req.body.deepCopy());
            return Backend.ok(null);
        });
        backend.route("POST", "/spx_delivery/driver/delivery_order/group/report", req -> {
            if (ownOrder(req, req.str("business_id")) == null) {
                return Backend.error(NOT_FOUND, "order not found");
            }
            if (req.str("group_name").isEmpty()) {
                return Backend.error(PARAM_ERROR, "group_name is required");
            }
            backend.data("base").getAsJsonArray("grouping_reports").add(req.body.deepCopy());
            return Backend.ok(null);
        });
    }

    /**
     * The buyer address of these orders becomes the revised one's parts, street first (also kept as the order's
     * recommended parts, with its location type); an order not the driver's refuses all.
     */
    private JsonObject revise(Backend.Request req, java.util.List<String> orderIds) {
        java.util.List<JsonObject> orders = new java.util.ArrayList<>();
        for (String id : orderIds) {
            JsonObject order = ownOrder(req, id);
            if (order == null) {
                return Backend.error(NOT_FOUND, "order not found: " + id);
            }
            orders.add(order);
        }
        String[] parts = {"street", "building", "town", "district", "city", "state", "zipcode"};
        StringBuilder address = new StringBuilder();
        for (String part : parts) {
            if (!req.str(part).isEmpty()) {
                address.append(address.length() == 0 ? "" : ", ").append(req.str(part));
            }
        }
        if (orders.isEmpty() || address.length() == 0) {
            return Backend.error(PARAM_ERROR, "an order and an address are required");
        }
        for (JsonObject order : orders) {
            order.addProperty("receiver_address", address.toString());
            for (String part : parts) {
                order.addProperty("recommend_" + part, req.str(part));
            }
            if (!req.str("location_type").isEmpty()) {
                order.addProperty("buyer_addr_tag", req.body.get("location_type").getAsInt());
            }
        }
        return Backend.ok(null);
    }

    /** The logged-in driver's delivery order of this id (delivery.json), or null. */
    private JsonObject ownOrder(Backend.Request req, String orderId) {
        JsonObject driver = req.driver();
        if (driver == null || orderId == null) {
            return null;
        }
        long uid = driver.getAsJsonObject("user").get("uid").getAsLong();
        for (JsonElement e : backend.data("delivery").getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("delivery_order_id").getAsString().equals(orderId) && order.get("driver_id").getAsLong() == uid) {
                return order;
            }
        }
        return null;
    }

    /**
     * The debug screen's PFB names (feature-branch deployments) of one project and env, narrowed by the request's
     * statuses and keyword, one page of page_size from page_num. Answered unwrapped, {"data": ...} or {"error": ...},
     * as PfbListResponse reads it; a request without project or env is refused.
     */
    private JsonObject searchPfbs(Backend.Request req) {
        JsonObject answer = new JsonObject();
        String project = req.query("project");
        String env = req.query("env");
        if (project == null || project.isEmpty() || env == null || env.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", PARAM_ERROR);
            error.addProperty("message", "project and env are required");
            answer.add("error", error);
            return answer;
        }
        String keyword = req.str("keyword");
        JsonArray statuses = req.body.has("status") ? req.body.getAsJsonArray("status") : new JsonArray();
        JsonArray found = new JsonArray();
        synchronized (backend) {
            for (JsonElement e : backend.data("base").getAsJsonArray("pfbs")) {
                JsonObject pfb = e.getAsJsonObject();
                if (pfb.get("project").getAsString().equals(project) && pfb.get("env").getAsString().equals(env)
                        && (statuses.size() == 0 || statuses.contains(pfb.get("status")))
                        && pfb.get("name").getAsString().contains(keyword)) {
                    found.add(pfb);
                }
            }
        }
        int size = parseInt(req.str("page_size"), 10);
        int from = (parseInt(req.str("page_num"), 1) - 1) * size;
        JsonArray pfbs = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
            pfbs.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("pfbs", pfbs);
        data.addProperty("total_count", found.size());
        answer.add("data", data);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * The driver's tickets, or the one named (its events: the ticket as created), newest first; an order's
     * (shipment_id) or one sub type's (sub_ticket_type above 0: 1 on an order, 2 other) alone when asked.
     */
    private JsonObject tickets(Backend.Request req, JsonObject params) {
        String ticketNo = str(params, "ticket_no"), shipmentId = str(params, "shipment_id");
        int subType = params.has("sub_ticket_type") ? params.get("sub_ticket_type").getAsInt() : 0;
        JsonArray list = new JsonArray();
        JsonObject driver = req.driver();
        synchronized (backend) {
            JsonArray tickets = backend.data("base").getAsJsonArray("tickets");
            for (int i = tickets.size() - 1; i >= 0; i--) {
                JsonObject t = tickets.get(i).getAsJsonObject();
                if (driver != null && t.get("driver").getAsString().equals(driver.get("login_name").getAsString())
                        && (ticketNo.isEmpty() || t.get("ticket_no").getAsString().equals(ticketNo))
                        && (shipmentId.isEmpty() || shipmentId.equals(str(t.has("additional") && t.get("additional").isJsonObject() ? t.getAsJsonObject("additional") : new JsonObject(), "shipment_id")))
                        && (subType <= 0 || t.get("sub_ticket_type").getAsInt() == subType)) {
                    list.add(t);
                }
            }
        }
        return Backend.ok(page(list, list.size()));
    }

    static final int NOT_LOGGED_IN = 10003;
    static final int PARAM_ERROR = 10001;
    static final long WEEK = 7 * 24 * 3600L;

    /** One entry per week (Monday 00:00 UTC on) in which the driver finished orders, newest first. */
    private JsonObject weeklyEarnings(Backend.Request req) {
        java.util.TreeSet<Long> weeks = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (JsonElement e : earningOrders(req, 0, Long.MAX_VALUE)) {
            long t = e.getAsJsonObject().get("delivered_time").getAsLong();
            // 1970-01-05 was a Monday: weeks start 4 days after each multiple of 7 days.
            weeks.add(Math.floorDiv(t - 4 * 24 * 3600L, WEEK) * WEEK + 4 * 24 * 3600L);
        }
        JsonArray list = new JsonArray();
        for (long start : weeks) {
            list.add(earnings(earningOrders(req, start, start + WEEK - 1), start, start + WEEK - 1, true));
        }
        return Backend.ok(page(list, list.size()));
    }

    /** The driver's earning orders finished between from and to (seconds, both included). */
    private JsonArray earningOrders(Backend.Request req, long from, long to) {
        JsonArray out = new JsonArray();
        JsonObject driver = req.driver();
        synchronized (backend) {
            JsonObject all = backend.data("base").getAsJsonObject("earnings");
            if (driver == null || !all.has(driver.get("login_name").getAsString())) {
                return out;
            }
            for (JsonElement e : all.getAsJsonArray(driver.get("login_name").getAsString())) {
                long t = e.getAsJsonObject().get("delivered_time").getAsLong();
                if (t >= from && t <= to) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    /** Sums orders into an earnings record: delivered orders earn their rate, bonuses add on, paid ones count as paid. */
    private static JsonObject earnings(JsonArray orders, long from, long to, boolean week) {
        double basic = 0, bonus = 0, paid = 0;
        int delivered = 0, returned = 0, lost = 0, cod = 0;
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            String status = o.get("status").getAsString();
            double earned = 0;
            if ("delivered".equals(status)) {
                delivered++;
                earned = o.get("order_rate").getAsDouble();
                basic += earned;
            } else if ("returned".equals(status)) {
                returned++;
            } else if ("lost".equals(status)) {
                lost++;
            }
            if (o.has("bonus")) {
                earned += o.get("bonus").getAsDouble();
                bonus += o.get("bonus").getAsDouble();
            }
            if (o.has("cod") && o.get("cod").getAsBoolean()) {
                cod++;
            }
            if (o.has("paid") && o.get("paid").getAsBoolean()) {
                paid += earned;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("total_amount", basic + bonus);
        r.addProperty("paid_amount", paid);
        r.addProperty("unpaid_amount", basic + bonus - paid);
        r.addProperty("basic_amount", basic);
        r.addProperty("bonus_amount", bonus);
        r.addProperty("assigned_orders", orders.size());
        r.addProperty("total_orders", orders.size());
        r.addProperty("delivered_orders", delivered);
        r.addProperty("returned_orders", returned);
        r.addProperty("lost_orders", lost);
        r.addProperty("cod_orders", cod);
        // 2 is paid; anything left unpaid is pending payment.
        r.addProperty("earning_status", basic + bonus - paid > 0.001 ? 1 : 2);
        r.addProperty("date__gte", from);
        r.addProperty("date__lte", to);
        r.addProperty("is_week", week);
        return r;
    }

    private JsonObject searchNotifications(Backend.Request req) {
        int pageNo = parseInt(req.query("pageno"), 1);
        int count = parseInt(req.query("count"), 20);
        int type = parseInt(req.query("notification_type"), ALL_TYPES);
        JsonArray matching = new JsonArray();
        synchronized (backend) {
            for (JsonElement e : notifications()) {
                if (ofType(req, e.getAsJsonObject(), type)) {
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

    /** Sets the status of the notification that the body names to done (2). */
    private JsonObject update(Backend.Request req, String flag) {
        long id = parseLong(req.str("notification_id"));
        synchronized (backend) {
            JsonObject n = notification(req, id);
            if (n == null) {
                return Backend.error(NOT_FOUND, "notification not found");
            }
            n.addProperty(flag, DONE);
            if ("acknowledged_status".equals(flag)) {
                n.addProperty("read_status", DONE);
            }
        }
        return Backend.ok(null);
    }

    private JsonArray notifications() {
        return backend.data("base").getAsJsonArray("notifications");
    }

    /** The notice of this id: the inbox's (base.json) or one of the signed-in driver's freelancer job notices (home.json). */
    private JsonObject notification(Backend.Request req, long id) {
        synchronized (backend) {
            JsonArray all = new JsonArray();
            all.addAll(notifications());
            JsonObject jobs = backend.data("home").getAsJsonObject("freelancer_jobs");
            if (req.driver() != null && jobs.has(req.driver().get("login_name").getAsString())) {
                all.addAll(jobs.getAsJsonArray(req.driver().get("login_name").getAsString()));
            }
            for (JsonElement e : all) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Of the type asked for (any for the "all" tab), and for everyone or, with a driver_id, for that driver only. */
    private static boolean ofType(Backend.Request req, JsonObject n, int type) {
        if (n.has("driver_id") && (req.driver() == null
                || n.get("driver_id").getAsLong() != req.driver().getAsJsonObject("user").get("uid").getAsLong())) {
            return false;
        }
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
