/*
 * Backend stand-in, the drawer's second home part: incentives and their details, the performance
 * overview and its metrics. Seed data in home_extra.json: which function has incentives for which period and
 * mode (function_type_frequency_map), incentive records dated by how many months ago they ran (their start and
 * end are the first and last second of that month, so they fall in the app's look-back window), each
 * function's key performance metric and its other metrics; the help center's FAQ categories and FAQs, with each
 * driver's feedback on each FAQ (1 not opened yet, 2 opened, 3 helpful, 4 not helpful); each driver's ticket notices
 * (ticket_notices, by login name), which the help center counts as unread below notice_status 3 (read); the order history's
 * statistics, counted from the driver's orders (dated by days ago) over today, this week, this month, this month
 * to date or a date range. PNR (parcel not received) tickets (pnr_tickets): each driver's, by login name, with
 * their SLA deadline and creation time in hours from now; the list sorts by order value (1) or SLA deadline (2) and
 * filters by process status (1 pending, 2 submitted, 3 submitted by agency, 4 cancelled, 5 overdue); opening one
 * marks it read; evidence is taken only for a pending ticket of the driver's own and makes it submitted. The incentive
 * previews and the performance history: see registerIncentivePreview. The main driver's and the assistant's order
 * statistics: the driver's orders and each walker's (walkers). The e-contracts: see registerEcontract.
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
        backend.route("GET", "/spx_delivery/driver/statistic/main_driver", req -> loggedIn(req, () -> mainDriverStatistics(req)));
        backend.route("GET", "/spx_delivery/driver/statistic/temp_driver", req -> loggedIn(req, () -> assistantStatistics(req)));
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
        backend.route("POST", "/api/support_center/app/ticket/operate/notice/list", req -> loggedIn(req, () -> {
            JsonElement notices = data().getAsJsonObject("ticket_notices").get(req.driver().get("login_name").getAsString());
            return page(notices == null ? new JsonArray() : notices.getAsJsonArray().deepCopy());
        }));
        // the support center's switch (is_gray: the migrated ticket center), which the home refreshes with its configs
        backend.route("GET", "/api/support_center/app/ticket/config", req -> loggedIn(req, () -> Backend.ok(data().get("support_center_config").deepCopy())));
        registerPnr(backend);
        registerIncentivePreview(backend);
        registerEcontract(backend);
    }

    /**
     * The e-contract (econtracts, by login name): a driver with one is an e-contract driver. Status 9 with sub status
     * 0 waits for the driver to sign or reject it (90002 signed, 90003 rejected, 90004 ended). The signature is uploaded
     * first; signing takes only the driver's own contract with an uploaded signature, and rejecting takes a reason. The
     * contract's file is a one-page PDF written here (contractPdf), served at its contract_url; file_size is that file's.
     */
    private void registerEcontract(Backend backend) {
        String ec = "/api/driverservice/app/econtract";
        backend.route("GET", ec + "/is_econtract", req -> loggedIn(req, () -> {
            JsonObject info = new JsonObject();
            info.addProperty("is_econtract", contract(req) != null);
            return Backend.ok(info);
        }));
        backend.route("GET", ec + "/get", req -> loggedIn(req, () -> {
            if (contract(req) == null) {
                return Backend.error(BAD_PARAM, "No contract");
            }
            JsonObject info = contract(req).deepCopy();
            info.addProperty("file_size", contractPdf(info).length);
            return Backend.ok(info);
        }));
        // each contract's file, at its contract_url on the app host (EnvManager.getAppKey)
        for (java.util.Map.Entry<String, JsonElement> e : data().getAsJsonObject("econtracts").entrySet()) {
            JsonObject contract = e.getValue().getAsJsonObject();
            backend.fileRoute("GET", contract.get("contract_url").getAsString(), req -> contractPdf(contract));
        }
        backend.route("POST", ec + "/upload_sign", req -> loggedIn(req, () -> {
            JsonObject contract = contract(req);
            if (contract == null) {
                return Backend.error(BAD_PARAM, "No contract");
            }
            int upload = contract.has("uploads") ? contract.get("uploads").getAsInt() + 1 : 1;
            contract.addProperty("uploads", upload);
            contract.addProperty("uploaded_sign_url", "/econtract/sign/" + contract.get("contract_id").getAsInt() + "-" + upload + ".jpg");
            JsonObject file = new JsonObject();
            file.add("sign_url", contract.get("uploaded_sign_url"));
            return Backend.ok(file);
        }));
        backend.route("POST", ec + "/driver_sign", req -> loggedIn(req, () -> {
            JsonObject contract = pendingContract(req);
            if (contract == null || !contract.get("contract_id").getAsString().equals(req.str("contract_id"))) {
                return Backend.error(BAD_PARAM, "This contract can't be signed");
            }
            if (!req.str("sign_url").equals(contract.has("uploaded_sign_url") ? contract.get("uploaded_sign_url").getAsString() : "")) {
                return Backend.error(BAD_PARAM, "Please sign first");
            }
            contract.addProperty("sub_status", 90002);
            contract.addProperty("sign_url", req.str("sign_url"));
            contract.addProperty("is_pdf_generated", false);
            JsonObject result = new JsonObject();
            result.addProperty("sign_result", 0);
            return Backend.ok(result);
        }));
        backend.route("POST", ec + "/driver_reject", req -> loggedIn(req, () -> {
            JsonObject contract = pendingContract(req);
            if (contract == null || req.str("reason").trim().isEmpty()) {
                return Backend.error(BAD_PARAM, contract == null ? "This contract can't be rejected" : "Please give a reason");
            }
            contract.addProperty("sub_status", 90003);
            contract.addProperty("reason", req.str("reason"));
            contract.addProperty("driver_reject_time", System.currentTimeMillis() / 1000);
            return Backend.ok(null);
        }));
    }

    /** The contract's PDF: one page that names the contract and its version, laid out as a PDF file is (objects, xref, trailer). */
    static byte[] contractPdf(JsonObject contract) {
        return onePagePdf("Driver contract " + contract.get("contract_id").getAsInt() + ", version " + contract.get("version").getAsInt());
    }

    /** A one-page PDF file showing one line of text. */
    static byte[] onePagePdf(String line) {
        String text = "(" + line + ") Tj";
        String page = "BT /F1 18 Tf 72 720 Td " + text + " ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private JsonObject contract(Backend.Request req) {
        JsonElement contract = data().getAsJsonObject("econtracts").get(req.driver().get("login_name").getAsString());
        return contract == null ? null : contract.getAsJsonObject();
    }

    /** The driver's contract while it waits to be signed or rejected, else null. */
    private JsonObject pendingContract(Backend.Request req) {
        JsonObject contract = contract(req);
        return contract != null && contract.get("status").getAsInt() == 9 && contract.get("sub_status").getAsInt() == 0 ? contract : null;
    }

    /**
     * The incentive previews (payment_sea/my_incentive): each driver's incentive orders (incentive_orders, dated by days
     * ago, with function, weight in grams, ward or seller address, shop category, order type, amount and points) and
     * adjustments, summed over a month (query_date yyyy-MM) or the week that starts on a day (yyyy-MM-dd), per day, or for
     * one day grouped by weight range, ward, shop category and order type, with the filters the app sends; the filter
     * choices; the month's bonus targets. The performance history: the key metric of the driver's function in past months.
     */
    private void registerIncentivePreview(Backend backend) {
        String my = "/api/driverservice/app/payment_sea/my_incentive";
        backend.route("GET", my + "/preview/monthly/data_statis", req -> loggedIn(req, () -> {
            long[] period = period(req.query("query_date"));
            if (period == null) {
                return Backend.error(BAD_PARAM, "Invalid date");
            }
            JsonObject sums = sums(incentiveOrders(req, period[0], period[1], intQuery(req, "function_type")),
                    adjustments(req, period[0], period[1], intQuery(req, "function_type")));
            JsonObject stat = new JsonObject();
            stat.addProperty("estimated_incentive_amount", sums.get("amount").getAsString());
            stat.addProperty("estimated_incentive_point", sums.get("point").getAsString());
            for (String f : new String[]{"delivered_orders", "picked_up_orders", "returned_orders"}) {
                stat.add(f, sums.get(f));
            }
            return Backend.ok(stat);
        }));
        backend.route("GET", my + "/preview/monthly/daily_list", req -> loggedIn(req, () -> {
            long[] period = period(req.query("query_date"));
            if (period == null) {
                return Backend.error(BAD_PARAM, "Invalid date");
            }
            int function = intQuery(req, "function_type");
            JsonArray days = new JsonArray();
            for (long day = Math.min(period[1], todayStart()); day >= period[0]; day -= DAY) {
                java.util.List<JsonObject> orders = incentiveOrders(req, day, day, function);
                if (orders.isEmpty()) {
                    continue;
                }
                JsonObject sums = sums(orders, adjustments(req, day, day, function));
                JsonObject item = new JsonObject();
                item.addProperty("date", java.time.LocalDate.ofEpochDay(day / DAY).toString());
                item.addProperty("total_amount", sums.get("amount").getAsString());
                item.addProperty("total_point", sums.get("point").getAsString());
                for (String f : new String[]{"delivered_orders", "picked_up_orders", "returned_orders"}) {
                    item.add(f, sums.get(f));
                }
                item.addProperty("start_time", day);
                days.add(item);
            }
            int pageNo = Math.max(1, intQuery(req, "pageno")), count = Math.max(1, intQuery(req, "count"));
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * count; i < Math.min(days.size(), pageNo * count); i++) {
                list.add(days.get(i));
            }
            JsonObject page = new JsonObject();
            page.add("daily_detail_list", list);
            page.addProperty("allow_pagination", days.size() > pageNo * count);
            return Backend.ok(page);
        }));
        backend.route("GET", my + "/preview/daily", req -> loggedIn(req, () -> dailyPreview(req, true)));
        backend.route("GET", my + "/preview/daily/easy", req -> loggedIn(req, () -> dailyPreview(req, false)));
        backend.route("GET", my + "/dynamic_filter", req -> loggedIn(req, () -> {
            JsonObject filters = data().getAsJsonObject("incentive_filters");
            JsonObject out = new JsonObject();
            int function = intQuery(req, "function_type");
            if (function < 0 || function == 0) {
                JsonObject delivery = new JsonObject();
                delivery.add("weight_range_list", filters.get("weight_ranges").deepCopy());
                delivery.add("buyer_address_id_name_map", filters.get("wards").deepCopy());
                delivery.add("order_type_name_map", filters.get("order_types").deepCopy());
                out.add("delivery", delivery);
            }
            String[][] sides = {{"2", "pickup"}, {"4", "return"}};
            for (String[] side : sides) {
                if (function < 0 || function == Integer.parseInt(side[0])) {
                    JsonObject f = new JsonObject();
                    f.add("weight_range_list", filters.get("weight_ranges").deepCopy());
                    f.add(side[1] + "_seller_address_id_name_map", filters.get("seller_addresses").deepCopy());
                    f.add(side[1] + "_shop_category_id_name_map", filters.get("shop_categories").deepCopy());
                    out.add(side[1], f);
                }
            }
            return Backend.ok(out);
        }));
        backend.route("GET", my + "/preview/monthly/bonus_target", req -> loggedIn(req, () -> {
            long[] period = period(req.query("query_date"));
            if (period == null) {
                return Backend.error(BAD_PARAM, "Invalid date");
            }
            JsonObject out = new JsonObject();
            JsonElement targets = data().getAsJsonObject("bonus_targets").get(req.driver().get("login_name").getAsString());
            // the targets are this month's: another month has none
            out.add("monthly_bonus_target", targets == null || period[0] != monthStart(0) ? new JsonArray() : targets.deepCopy());
            return Backend.ok(out);
        }));
        backend.route("GET", "/api/driverservice/app/performance/history/new/", req -> loggedIn(req, () -> {
            String function = String.valueOf(intQuery(req, "function_type"));
            JsonElement key = data().getAsJsonObject("performance").get(function);
            JsonElement history = data().getAsJsonObject("performance_history").get(function);
            JsonArray list = new JsonArray();
            if (key != null && history != null) {
                for (JsonElement e : history.getAsJsonArray()) {
                    JsonObject info = key.getAsJsonObject().deepCopy();
                    JsonObject past = e.getAsJsonObject().deepCopy();
                    int monthsAgo = past.remove("months_ago").getAsInt();
                    past.entrySet().forEach(entry -> info.add(entry.getKey(), entry.getValue()));
                    info.addProperty("period_start_time", monthStart(monthsAgo));
                    info.addProperty("period_end_time", monthStart(monthsAgo - 1) - 1);
                    info.addProperty("mtime", monthStart(monthsAgo - 1));
                    info.addProperty("period", java.time.format.DateTimeFormatter.ofPattern("MM/yyyy")
                            .format(java.time.LocalDate.ofEpochDay(monthStart(monthsAgo) / DAY)));
                    list.add(info);
                }
            }
            return page(list);
        }));
    }

    static final long DAY = 86400;
    static final String[] FUNCTION_NAMES = {"delivered", "picked_up", "returned"};

    private static long todayStart() {
        return java.time.LocalDate.now(ZoneOffset.UTC).toEpochDay() * DAY;
    }

    /** [first day, last day] (their starts, in seconds) of a month (yyyy-MM) or of the week that starts on a day (yyyy-MM-dd). */
    private static long[] period(String date) {
        try {
            if (date != null && date.length() == 7) {
                java.time.LocalDate first = java.time.LocalDate.parse(date + "-01");
                return new long[]{first.toEpochDay() * DAY, first.plusMonths(1).minusDays(1).toEpochDay() * DAY};
            }
            long first = java.time.LocalDate.parse(date).toEpochDay() * DAY;
            return new long[]{first, first + 6 * DAY};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The index of a function in FUNCTION_NAMES (0 delivery, 2 pickup, 4 return). */
    private static int functionIndex(int function) {
        return function / 2;
    }

    private java.util.List<JsonObject> dated(Backend.Request req, String list, long from, long to, int function) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        String login = req.driver().get("login_name").getAsString();
        for (JsonElement e : data().getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            long day = todayStart() - DAY * o.get("days_ago").getAsInt();
            if (o.get("driver").getAsString().equals(login) && day >= from && day <= to
                    && (function < 0 || o.get("function_type").getAsInt() == function)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The driver's incentive orders on the days [from, to] of a function (all for a negative one). */
    private java.util.List<JsonObject> incentiveOrders(Backend.Request req, long from, long to, int function) {
        return dated(req, "incentive_orders", from, to, function);
    }

    private java.util.List<JsonObject> adjustments(Backend.Request req, long from, long to, int function) {
        return dated(req, "incentive_adjustments", from, to, function);
    }

    /** Amount and points of the orders plus the adjustments, and the orders counted per function. */
    private static JsonObject sums(java.util.List<JsonObject> orders, java.util.List<JsonObject> adjustments) {
        long amount = 0, point = 0;
        int[] counts = new int[3];
        for (JsonObject o : orders) {
            amount += o.get("amount").getAsLong();
            point += o.get("point").getAsLong();
            counts[functionIndex(o.get("function_type").getAsInt())]++;
        }
        for (JsonObject a : adjustments) {
            amount += a.get("amount").getAsLong();
            point += a.get("point").getAsLong();
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("amount", String.valueOf(amount));
        sums.addProperty("point", String.valueOf(point));
        for (int i = 0; i < 3; i++) {
            sums.addProperty(FUNCTION_NAMES[i] + "_orders", counts[i]);
        }
        return sums;
    }

    /**
     * One day's preview (query_date yyyy-MM-dd) per function: the orders that pass the filters (weight ranges as JSON
     * [{start, end}], shop categories, wards or seller addresses, order types as JSON lists of keys; a filter not sent
     * passes all), their sums, the day's sums with the adjustments, and the adjustments alone; grouped (order summaries
     * by weight range, ward, shop category and order type) or, for the easy preview, the orders alone.
     */
    private JsonObject dailyPreview(Backend.Request req, boolean grouped) {
        long day;
        try {
            day = java.time.LocalDate.parse(req.query("query_date")).toEpochDay() * DAY;
        } catch (RuntimeException e) {
            return Backend.error(BAD_PARAM, "Invalid date");
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        JsonArray weights = req.query("weight_range_str") == null ? null : gson.fromJson(req.query("weight_range_str"), JsonArray.class);
        JsonArray shops = req.query("shop_id_str") == null ? null : gson.fromJson(req.query("shop_id_str"), JsonArray.class);
        JsonArray wards = req.query("address_id_str") == null ? null : gson.fromJson(req.query("address_id_str"), JsonArray.class);
        JsonArray types = req.query("order_type_str") == null ? null : gson.fromJson(req.query("order_type_str"), JsonArray.class);
        JsonObject filters = data().getAsJsonObject("incentive_filters");
        JsonObject out = new JsonObject();
        JsonObject daySums = sums(incentiveOrders(req, day, day, intQuery(req, "function_type")),
                adjustments(req, day, day, intQuery(req, "function_type")));
        out.addProperty("adjusted_estimated_incentive_amount", daySums.get("amount").getAsString());
        out.addProperty("adjusted_estimated_incentive_point", daySums.get("point").getAsString());
        for (int function : new int[]{0, 2, 4}) {
            if (intQuery(req, "function_type") >= 0 && intQuery(req, "function_type") != function) {
                continue;
            }
            String name = FUNCTION_NAMES[functionIndex(function)];
            java.util.List<JsonObject> all = incentiveOrders(req, day, day, function);
            java.util.List<JsonObject> adjustments = adjustments(req, day, day, function);
            java.util.List<JsonObject> passed = new java.util.ArrayList<>();
            for (JsonObject o : all) {
                if (inRanges(o.get("weight").getAsLong(), weights) && has(shops, o.get("shop_category"))
                        && has(wards, o.get("ward")) && has(types, o.get("order_type"))) {
                    passed.add(o);
                }
            }
            JsonObject total = sums(all, adjustments), filtered = sums(passed, java.util.Collections.emptyList()),
                    adjusted = sums(java.util.Collections.emptyList(), adjustments);
            out.addProperty(name + "_orders", passed.size());
            out.addProperty("total_" + name + "_amount", filtered.get("amount").getAsString());
            out.addProperty("total_" + name + "_point", filtered.get("point").getAsString());
            out.addProperty("total_adjusted_" + name + "_amount", total.get("amount").getAsString());
            out.addProperty("total_adjusted_" + name + "_point", total.get("point").getAsString());
            out.addProperty("adjusted_" + name + "_amount", adjusted.get("amount").getAsString());
            out.addProperty("adjusted_" + name + "_point", adjusted.get("point").getAsString());
            if (!grouped) {
                JsonArray info = new JsonArray();
                for (JsonObject o : passed) {
                    info.add(orderInfo(o));
                }
                out.add("total_" + name + "_order_info", info);
                continue;
            }
            java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
            for (JsonObject o : passed) {
                JsonObject range = weightRange(o.get("weight").getAsLong(), filters.getAsJsonArray("weight_ranges"));
                String ward = o.get("ward").getAsString(), shop = o.get("shop_category").getAsString();
                String type = o.get("order_type").getAsString();
                JsonObject group = groups.computeIfAbsent(range + "|" + ward + "|" + shop + "|" + type, k -> {
                    JsonObject g = new JsonObject();
                    g.add("weight_start", range.get("start"));
                    g.add("weight_end", range.get("end"));
                    g.addProperty("ward", name(filters, function == 0 ? "wards" : "seller_addresses", ward));
                    g.addProperty("order_type_str", name(filters, "order_types", type));
                    g.addProperty("shop_category", name(filters, "shop_categories", shop));
                    g.addProperty("total_amount", "0");
                    g.addProperty("total_point", "0");
                    g.addProperty("total_orders", 0);
                    g.add("order_list", new JsonArray());
                    return g;
                });
                group.addProperty("total_amount", String.valueOf(group.get("total_amount").getAsLong() + o.get("amount").getAsLong()));
                group.addProperty("total_point", String.valueOf(group.get("total_point").getAsLong() + o.get("point").getAsLong()));
                group.addProperty("total_orders", group.get("total_orders").getAsInt() + 1);
                group.getAsJsonArray("order_list").add(orderInfo(o));
            }
            JsonArray summary = new JsonArray();
            groups.values().forEach(summary::add);
            out.add(name + "_order_summary", summary);
        }
        return Backend.ok(out);
    }

    private static JsonObject orderInfo(JsonObject order) {
        JsonObject info = new JsonObject();
        info.add("order_id", order.get("order_id"));
        info.addProperty("order_amount", order.get("amount").getAsString());
        info.addProperty("order_point", order.get("point").getAsString());
        return info;
    }

    /** Whether a weight falls in one of the ranges [start, end) (no ranges: any weight). */
    private static boolean inRanges(long weight, JsonArray ranges) {
        if (ranges == null) {
            return true;
        }
        for (JsonElement r : ranges) {
            if (weight >= r.getAsJsonObject().get("start").getAsLong()
                    && (!r.getAsJsonObject().has("end") || r.getAsJsonObject().get("end").isJsonNull()
                    || weight < r.getAsJsonObject().get("end").getAsLong())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject weightRange(long weight, JsonArray ranges) {
        for (JsonElement r : ranges) {
            JsonArray one = new JsonArray();
            one.add(r);
            if (inRanges(weight, one)) {
                return r.getAsJsonObject();
            }
        }
        return ranges.get(ranges.size() - 1).getAsJsonObject();
    }

    /** Whether the key is among the chosen keys (none chosen: all pass). */
    private static boolean has(JsonArray keys, JsonElement key) {
        return keys == null || key.getAsString().isEmpty() || keys.contains(key);
    }

    private static String name(JsonObject filters, String map, String key) {
        JsonElement name = filters.getAsJsonObject(map).get(key);
        return name == null ? "" : name.getAsString();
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
            return Backend.ok(pnrTicket(t));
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

    /**
     * A main driver's statistics over [start_time, end_time] (seconds): the driver's own orders (orders), each walker's
     * (walkers, the assistants who deliver with the driver: those whose owner_driver_id is his) and the sum of all.
     */
    private JsonObject mainDriverStatistics(Backend.Request req) {
        long from = Long.parseLong(req.query("start_time")), to = Long.parseLong(req.query("end_time"));
        JsonObject me = counts(data().getAsJsonArray("orders"), from, to);
        me.add("driver_id", req.driver().getAsJsonObject("user").get("uid"));
        me.add("driver_name", req.driver().getAsJsonObject("user").get("name"));
        me.addProperty("driver_type", 1);
        JsonObject overview = new JsonObject();
        JsonArray walkers = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("walkers")) {
            if (!e.getAsJsonObject().get("owner_driver_id").equals(me.get("driver_id"))) {
                continue;
            }
            JsonObject walker = counts(e.getAsJsonObject().getAsJsonArray("orders"), from, to);
            walker.add("driver_id", e.getAsJsonObject().get("driver_id"));
            walker.add("driver_name", e.getAsJsonObject().get("driver_name"));
            walker.add("driver_type", e.getAsJsonObject().get("driver_type"));
            walkers.add(walker);
        }
        for (String k : new String[] {"total", "delivered", "on_hold", "assigned", "retrieved"}) {
            int sum = me.get(k).getAsInt();
            for (JsonElement w : walkers) {
                sum += w.getAsJsonObject().get(k).getAsInt();
            }
            overview.addProperty(k, sum);
        }
        JsonObject info = new JsonObject();
        info.add("overview", overview);
        info.add("me", me);
        info.add("walkers", walkers);
        return Backend.ok(info);
    }

    /**
     * An assistant's statistics: the driver's orders today (type 1), this week (2), this month (3), or over a range
     * (4, date_range "from,to" in milliseconds).
     */
    private JsonObject assistantStatistics(Backend.Request req) {
        long today = java.time.LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond(), day = 86400;
        long weekStart = today - day * (java.time.LocalDate.now(ZoneOffset.UTC).getDayOfWeek().getValue() - 1);
        JsonArray orders = data().getAsJsonArray("orders"), list = new JsonArray();
        String range = req.query("date_range");
        if (range != null && !range.isEmpty()) {
            String[] ends = range.split(",");
            long from = Long.parseLong(ends[0].trim()) / 1000, to = Long.parseLong(ends[ends.length - 1].trim()) / 1000;
            if (to < from) {
                return Backend.error(BAD_PARAM, "Invalid date range");
            }
            list.add(typed(counts(orders, from, to), 4));
        } else {
            list.add(typed(counts(orders, today, today + day - 1), 1));
            list.add(typed(counts(orders, weekStart, weekStart + 7 * day - 1), 2));
            list.add(typed(counts(orders, monthStart(0), monthStart(-1) - 1), 3));
        }
        return page(list);
    }

    private static JsonObject typed(JsonObject counts, int type) {
        counts.addProperty("type", type);
        return counts;
    }

    /** Orders (dated by days ago) over [from, to] by status: total, delivered (finished), on hold, assigned, retrieved. */
    private static JsonObject counts(JsonArray orders, long from, long to) {
        long today = java.time.LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        JsonObject counts = new JsonObject();
        int total = 0, delivered = 0, onHold = 0, assigned = 0, retrieved = 0;
        for (JsonElement e : orders) {
            long at = today - 86400L * e.getAsJsonObject().get("days_ago").getAsInt() + 3600;
            if (at >= from && at <= to) {
                String status = e.getAsJsonObject().get("status").getAsString();
                total++;
                delivered += status.equals("finished") ? 1 : 0;
                onHold += status.equals("on_hold") ? 1 : 0;
                assigned += status.equals("assigned") ? 1 : 0;
                retrieved += status.equals("retrieved") ? 1 : 0;
            }
        }
        counts.addProperty("total", total);
        counts.addProperty("delivered", delivered);
        counts.addProperty("on_hold", onHold);
        counts.addProperty("assigned", assigned);
        counts.addProperty("retrieved", retrieved);
        return counts;
    }

    /** The orders counted over [from, to]: total, finished, still assigned, on hold, and the success rate in percent. */
    private JsonObject period(int type, long from, long to) {
        JsonObject counts = counts(data().getAsJsonArray("orders"), from, to);
        int total = counts.get("total").getAsInt(), finished = counts.get("delivered").getAsInt();
        int assigned = counts.get("assigned").getAsInt(), onHold = counts.get("on_hold").getAsInt();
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
