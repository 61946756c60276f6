/*
 * Backend stand-in, cod module (the finance endpoints of spx.codticket): the driver's collected COD orders that
 * are not settled yet, settlement tickets (ShopeePay, PromptPay QR code, Shopee payment) with their settlement
 * status, bank-transfer COD tickets (create, edit, cancel, list, detail; their photos' upload, kept and served under
 * /files/cod/) and the finance config (the settle
 * channels per function type). Data from stubs/backend/cod.json; orders leave the unsettled list while a ticket
 * holds them, come back when it is cancelled, and are settled when it is paid.
 *
 * Payment is a plain stand-in: a settlement request is recorded on its ticket ("payment_requests") and no
 * payment service is reached; the ticket stays unpaid (transaction status 1, created) until a test's own call
 * sets "paid": true on it in backend.data("cod"); the next status check then settles it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CodHandler implements Backend.Handler {

    /** retcode of a parcel that is not among the driver's unsettled COD orders. */
    static final int ORDER_NOT_UNSETTLED = 160001001;
    static final int TICKET_NOT_FOUND = 160001002;
    /** retcode of a change to a ticket that is no longer pending (paid, cancelled). */
    static final int TICKET_NOT_PENDING = 160001003;
    static final int NO_IMAGE = 160001004;

    private static final String API = "/api/spx/financev2/appapi/";
    private static final long PAYMENT_SECONDS = 15 * 60;

    private Backend backend;
    private int uploads;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        long now = now();
        for (JsonElement e : cod().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("pending_collect_timestamp", now - o.remove("collected_minutes_ago").getAsLong() * 60);
        }
        for (JsonElement e : cod().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("ctime", now - t.remove("created_minutes_ago").getAsLong() * 60);
            if (t.has("payment_minutes_left")) {
                t.addProperty("payment_deadline", now + t.remove("payment_minutes_left").getAsLong() * 60);
            }
        }
        backend.route("POST", API + "general_conf", req -> Backend.ok(cod().getAsJsonObject("finance_config")));
        backend.route("POST", API + "fee/unsettled/order/list", this::unsettledOrders);
        backend.route("POST", API + "ticket/conf", this::ticketConfig);
        backend.route("POST", API + "fee/payment/driver/settlement/shopeepay/url/get", this::settlementTicket);
        backend.route("POST", API + "fee/payment/driver/settlement/url/get", this::shopeePaymentUrl);
        backend.route("POST", API + "fee/payment/driver/settlement/status", this::settlementStatus);
        backend.route("POST", API + "ticket/detail", req -> {
            synchronized (backend) {
                JsonObject ticket = ticket(req, req.str("fee_ticket_id"));
                return ticket == null ? Backend.error(TICKET_NOT_FOUND, "Ticket not found") : Backend.ok(view(ticket));
            }
        });
        backend.route("POST", API + "ticket/cancel", this::cancel);
        backend.route("POST", API + "ticket/list", this::list);
        backend.route("POST", API + "ticket/create", this::createBankTicket);
        backend.route("POST", API + "ticket/edit", this::editBankTicket);
        backend.route("POST", API + "upload_multi_images/", this::uploadImages);
    }

    private JsonObject cod() {
        return backend.data("cod");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long uid(Backend.Request req) {
        JsonObject driver = req.driver();
        return driver == null ? -1 : driver.getAsJsonObject("user").get("uid").getAsLong();
    }

    private static List<String> strings(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static Long bound(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() && body.get(key).getAsLong() != 0 ? body.get(key).getAsLong() : null;
    }

    /** The driver's orders that are collected and held by no ticket, oldest first, within the optional time range. */
    private List<JsonObject> unsettled(Backend.Request req, Long from, Long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cod().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            long time = o.get("pending_collect_timestamp").getAsLong();
            if (o.get("driver").getAsLong() == uid(req) && !o.has("ticket") && !o.has("settled")
                    && (from == null || time >= from) && (to == null || time <= to)) {
                out.add(o);
            }
        }
        out.sort((a, b) -> Long.compare(a.get("pending_collect_timestamp").getAsLong(), b.get("pending_collect_timestamp").getAsLong()));
        return out;
    }

    private static JsonObject orderView(JsonObject order) {
        JsonObject v = order.deepCopy();
        v.remove("driver");
        v.remove("ticket");
        v.remove("settled");
        return v;
    }

    private JsonObject unsettledOrders(Backend.Request req) {
        synchronized (backend) {
            JsonObject body = req.body;
            // 0 (or no value) leaves that end of the range open
            Long from = bound(body, "pending_collect_start_timestamp");
            Long to = bound(body, "pending_collect_end_timestamp");
            JsonArray list = new JsonArray();
            Map<Integer, JsonArray> days = new LinkedHashMap<>();
            long amount = 0;
            for (JsonObject o : unsettled(req, from, to)) {
                list.add(orderView(o));
                amount += o.get("cod_amount").getAsLong();
                java.time.LocalDate day = java.time.Instant.ofEpochSecond(o.get("pending_collect_timestamp").getAsLong())
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                days.computeIfAbsent(day.getYear() * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth(), d -> new JsonArray())
                        .add(orderView(o));
            }
            JsonArray groups = new JsonArray();
            days.forEach((day, orders) -> {
                JsonObject g = new JsonObject();
                g.addProperty("day", day);
                g.addProperty("total", orders.size());
                g.add("order_list", orders);
                groups.add(g);
            });
            JsonObject data = new JsonObject();
            data.addProperty("total_pending_amount", amount);
            data.addProperty("total_pending_orders", list.size());
            data.add("order_list", list);
            data.add("order_group_list", groups);
            return Backend.ok(data);
        }
    }

    private JsonObject ticketConfig(Backend.Request req) {
        synchronized (backend) {
            JsonObject data = cod().getAsJsonObject("ticket_config").deepCopy();
            int created = 0;
            for (JsonElement e : cod().getAsJsonArray("tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("driver").getAsLong() == uid(req) && t.get("fee_ticket_status").getAsInt() == 1) {
                    created++;
                }
            }
            data.addProperty("current_created_ticket_num", created);
            return Backend.ok(data);
        }
    }

    private JsonObject ticket(Backend.Request req, String id) {
        for (JsonElement e : cod().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("fee_ticket_id").getAsString().equals(id) && t.get("driver").getAsLong() == uid(req)) {
                return t;
            }
        }
        return null;
    }

    /** The ticket as the app reads it: its orders, and the payment time left while it is pending. */
    private JsonObject view(JsonObject ticket) {
        JsonObject v = ticket.deepCopy();
        v.remove("driver");
        v.remove("paid");
        v.remove("payment_requests");
        JsonArray orders = new JsonArray();
        long amount = 0;
        for (JsonElement e : cod().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("ticket") && o.get("ticket").getAsString().equals(ticket.get("fee_ticket_id").getAsString())) {
                orders.add(orderView(o));
                amount += o.get("cod_amount").getAsLong();
            }
        }
        v.add("order_list", orders);
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement e : orders) {
            String day = java.time.Instant.ofEpochSecond(e.getAsJsonObject().get("pending_collect_timestamp").getAsLong())
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
            days.computeIfAbsent(day, d -> new JsonArray()).add(e);
        }
        JsonArray groups = new JsonArray();
        days.forEach((day, dayOrders) -> {
            JsonObject g = new JsonObject();
            g.addProperty("day", day);
            g.add("order_list", dayOrders);
            groups.add(g);
        });
        v.add("order_group_list", groups);
        v.addProperty("total_orders", orders.size());
        v.addProperty("total_amount", amount);
        long left = ticket.get("fee_ticket_status").getAsInt() == 1 && ticket.has("payment_deadline")
                ? Math.max(0, ticket.get("payment_deadline").getAsLong() - now()) : 0;
        v.addProperty("remain_payment_time", left);
        v.remove("payment_deadline");
        return v;
    }

    /** A new pending ticket holding the orders, or an error naming the first one that is not the driver's to settle. */
    private JsonObject newTicket(Backend.Request req, List<String> shipmentIds, int type, JsonObject fields) {
        List<JsonObject> open = unsettled(req, null, null);
        List<JsonObject> held = new ArrayList<>();
        for (String id : shipmentIds) {
            JsonObject found = null;
            for (JsonObject o : open) {
                if (o.get("shipment_id").getAsString().equals(id)) {
                    found = o;
                }
            }
            if (found == null) {
                return Backend.error(ORDER_NOT_UNSETTLED, "Order " + id + " is not among your unsettled COD orders");
            }
            held.add(found);
        }
        if (held.isEmpty()) {
            return Backend.error(ORDER_NOT_UNSETTLED, "No order to settle");
        }
        int n = cod().get("next_ticket").getAsInt();
        cod().addProperty("next_ticket", n + 1);
        String id = "CT" + n;
        JsonObject t = fields.deepCopy();
        t.addProperty("fee_ticket_id", id);
        t.addProperty("cod_ticket_id", id);
        t.addProperty("driver", uid(req));
        t.addProperty("ticket_type", type);
        t.addProperty("fee_ticket_status", 1);
        t.addProperty("transaction_status", 1);
        t.addProperty("currency", cod().get("currency").getAsString());
        t.addProperty("ctime", now());
        t.addProperty("station_name", held.get(0).get("station_name").getAsString());
        for (JsonObject o : held) {
            o.addProperty("ticket", id);
        }
        cod().getAsJsonArray("tickets").add(t);
        return t;
    }

    /** Records a payment request on the ticket (the stand-in reaches no payment service) and restarts its payment time. */
    private void requestPayment(JsonObject ticket, int payway) {
        if (!ticket.has("payment_requests")) {
            ticket.add("payment_requests", new JsonArray());
        }
        JsonObject request = new JsonObject();
        request.addProperty("payway", payway);
        request.addProperty("time", now());
        ticket.getAsJsonArray("payment_requests").add(request);
        ticket.addProperty("payment_deadline", now() + PAYMENT_SECONDS);
        ticket.addProperty("create_payment_timestamp", now());
        String id = ticket.get("fee_ticket_id").getAsString();
        if (payway == 12) {
            ticket.addProperty("qr_content", "PROMPTPAY|" + id + "|" + now());
        } else {
            ticket.addProperty("redirect_url_http", "http://127.0.0.1:" + backend.port() + "/pay?ticket_no=" + id);
        }
        Backend.log("payment requested for " + id + " (payway " + payway + "), unpaid until a test sets it paid");
    }

    private JsonObject settlementTicket(Backend.Request req) {
        synchronized (backend) {
            int payway = req.body.has("payway") ? req.body.get("payway").getAsInt() : 3;
            String ticketNo = req.str("ticket_no");
            JsonObject ticket;
            if (ticketNo != null && !ticketNo.isEmpty()) {
                ticket = ticket(req, ticketNo);
                if (ticket == null) {
                    return Backend.error(TICKET_NOT_FOUND, "Ticket not found");
                }
                if (ticket.get("fee_ticket_status").getAsInt() != 1) {
                    return Backend.error(TICKET_NOT_PENDING, "This ticket is no longer waiting for payment");
                }
            } else {
                JsonObject created = newTicket(req, strings(req.body, "shipment_id_list"), 2, new JsonObject());
                if (created.has("retcode")) {
                    return created;
                }
                ticket = created;
            }
            requestPayment(ticket, payway);
            return Backend.ok(view(ticket));
        }
    }

    private JsonObject shopeePaymentUrl(Backend.Request req) {
        synchronized (backend) {
            String ticketNo = req.str("ticket_no");
            JsonObject ticket;
            if (ticketNo != null && !ticketNo.isEmpty()) {
                ticket = ticket(req, ticketNo);
                if (ticket == null || ticket.get("fee_ticket_status").getAsInt() != 1) {
                    return Backend.error(TICKET_NOT_PENDING, "This ticket is no longer waiting for payment");
                }
            } else {
                JsonObject created = newTicket(req, strings(req.body, "shipment_id_list"), 4, new JsonObject());
                if (created.has("retcode")) {
                    return created;
                }
                ticket = created;
            }
            requestPayment(ticket, 10);
            JsonObject v = view(ticket);
            JsonObject data = new JsonObject();
            data.addProperty("ticket_no", ticket.get("fee_ticket_id").getAsString());
            data.add("total_order", v.get("total_orders"));
            data.add("total_amount", v.get("total_amount"));
            data.add("redirect_url_http", ticket.get("redirect_url_http"));
            data.addProperty("user_token", "spm-" + uid(req) + "-" + ticket.get("fee_ticket_id").getAsString());
            return Backend.ok(data);
        }
    }

    private JsonObject settlementStatus(Backend.Request req) {
        synchronized (backend) {
            JsonObject ticket = ticket(req, req.str("ticket_no"));
            if (ticket == null) {
                return Backend.error(TICKET_NOT_FOUND, "Ticket not found");
            }
            int status = ticket.get("fee_ticket_status").getAsInt();
            if (status == 1 && ticket.has("paid") && ticket.get("paid").getAsBoolean()) {
                ticket.addProperty("fee_ticket_status", 3);
                ticket.addProperty("transaction_status", 2);
                ticket.addProperty("transaction_sn", "TXN" + ticket.get("fee_ticket_id").getAsString().substring(2) + now());
                ticket.addProperty("update_time", now());
                for (JsonElement e : cod().getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.has("ticket") && o.get("ticket").getAsString().equals(ticket.get("fee_ticket_id").getAsString())) {
                        o.addProperty("settled", true);
                    }
                }
                status = 3;
            }
            JsonObject data = new JsonObject();
            // PaymentStatus: 1 created (not paid yet), 2 success, 5 closed
            data.addProperty("transaction_status", status == 3 ? 2 : status == 1 ? 1 : 5);
            if (status == 3) {
                data.add("transaction_sn", ticket.get("transaction_sn"));
                data.add("update_time", ticket.get("update_time"));
                data.addProperty("payment_option_name", ticket.get("ticket_type").getAsInt() == 4 ? "Shopee payment" : "ShopeePay");
                data.addProperty("settle_method_text", "Online settlement");
            }
            return Backend.ok(data);
        }
    }

    private JsonObject cancel(Backend.Request req) {
        synchronized (backend) {
            JsonObject ticket = ticket(req, req.str("fee_ticket_id"));
            if (ticket == null) {
                return Backend.error(TICKET_NOT_FOUND, "Ticket not found");
            }
            if (ticket.get("fee_ticket_status").getAsInt() != 1) {
                return Backend.error(TICKET_NOT_PENDING, "This ticket can no longer be cancelled");
            }
            ticket.addProperty("fee_ticket_status", 2);
            ticket.addProperty("transaction_status", 5);
            for (JsonElement e : cod().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("ticket") && o.get("ticket").getAsString().equals(ticket.get("fee_ticket_id").getAsString())) {
                    o.remove("ticket");
                }
            }
            return Backend.ok(new JsonObject());
        }
    }

    private JsonObject list(Backend.Request req) {
        synchronized (backend) {
            JsonObject body = req.body;
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement e : cod().getAsJsonArray("tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("driver").getAsLong() != uid(req)
                        || body.has("fee_ticket_status") && body.get("fee_ticket_status").getAsInt() != 0
                        && body.get("fee_ticket_status").getAsInt() != t.get("fee_ticket_status").getAsInt()
                        || bound(body, "ctime_start") != null && t.get("ctime").getAsLong() < bound(body, "ctime_start")
                        || bound(body, "ctime_end") != null && t.get("ctime").getAsLong() > bound(body, "ctime_end")) {
                    continue;
                }
                matching.add(0, t);
            }
            int page = body.has("pageno") ? Math.max(1, body.get("pageno").getAsInt()) : 1;
            int count = body.has("count") ? body.get("count").getAsInt() : 20;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * count; i < Math.min(matching.size(), page * count); i++) {
                list.add(view(matching.get(i)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", matching.size());
            data.add("list", list);
            return Backend.ok(data);
        }
    }

    private JsonObject createBankTicket(Backend.Request req) {
        synchronized (backend) {
            JsonObject fields = new JsonObject();
            fields.add("bank_account", req.body.get("bank_name"));
            fields.add("photo_list", req.body.has("photo_list") ? req.body.get("photo_list") : new JsonArray());
            int type = req.body.has("ticket_type") && req.body.get("ticket_type").getAsInt() != 0 ? req.body.get("ticket_type").getAsInt() : 1;
            JsonObject created = newTicket(req, strings(req.body, "shipment_id_list"), type, fields);
            return created.has("retcode") ? created : Backend.ok(view(created));
        }
    }

    /** A ticket's photos (parts file1..file5): each kept and served under a new name, answered in the parts' order. */
    private JsonObject uploadImages(Backend.Request req) {
        if (req.files.isEmpty()) {
            return Backend.error(NO_IMAGE, "No image uploaded");
        }
        synchronized (backend) {
            JsonArray urls = new JsonArray();
            for (String part : new java.util.TreeSet<>(req.files.keySet())) {
                byte[] bytes = req.files.get(part);
                String url = "/files/cod/" + (++uploads) + ".jpg";
                backend.fileRoute("GET", url, r -> bytes);
                urls.add(url);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", urls.size());
            data.add("url_list", urls);
            return Backend.ok(data);
        }
    }

    private JsonObject editBankTicket(Backend.Request req) {
        synchronized (backend) {
            JsonObject ticket = ticket(req, req.str("fee_ticket_id"));
            if (ticket == null) {
                return Backend.error(TICKET_NOT_FOUND, "Ticket not found");
            }
            if (ticket.get("fee_ticket_status").getAsInt() != 1) {
                return Backend.error(TICKET_NOT_PENDING, "This ticket can no longer be edited");
            }
            String id = ticket.get("fee_ticket_id").getAsString();
            List<String> wanted = strings(req.body, "shipment_id_list");
            List<String> open = new ArrayList<>();
            for (JsonObject o : unsettled(req, null, null)) {
                open.add(o.get("shipment_id").getAsString());
            }
            for (JsonElement e : cod().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("ticket") && o.get("ticket").getAsString().equals(id)) {
                    open.add(o.get("shipment_id").getAsString());
                }
            }
            for (String s : wanted) {
                if (!open.contains(s)) {
                    return Backend.error(ORDER_NOT_UNSETTLED, "Order " + s + " is not among your unsettled COD orders");
                }
            }
            for (JsonElement e : cod().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                String s = o.get("shipment_id").getAsString();
                if (o.has("ticket") && o.get("ticket").getAsString().equals(id) && !wanted.contains(s)) {
                    o.remove("ticket");
                } else if (wanted.contains(s) && o.get("driver").getAsLong() == uid(req)) {
                    o.addProperty("ticket", id);
                }
            }
            if (req.body.has("bank_name")) {
                ticket.add("bank_account", req.body.get("bank_name"));
            }
            if (req.body.has("photo_list")) {
                ticket.add("photo_list", req.body.get("photo_list"));
            }
            return Backend.ok(view(ticket));
        }
    }
}
