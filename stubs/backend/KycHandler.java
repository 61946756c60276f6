/*
 * Backend stand-in, KYC part: driver registration (dof) endpoints of RegistrationApi and the signup registration of
 * DriverApi. Each driver's KYC record (the form fields, the step reached, the review state) is kept in memory under
 * backend.data("kyc").records, keyed by the driver's uid; dropdown lists and the review rules come from kyc.json.
 * Licence photo recognition (an OCR service) is not rebuilt: the upload is stored under a new file name and the fields
 * the record already holds are answered. The vehicle document (CRLV) is a PDF, whose text is read: the strings its
 * pages show (literal strings, streams inflated where FlateDecode), each label of CRLV_FIELDS followed by its value.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class KycHandler implements Backend.Handler {
    static final String DOF = "/api/driverservice/app/registration/dof";
    // request_status / request_progress values of the app's KycDetailInfoResp
    static final int STATUS_DRAFT = 1, STATUS_PROCESSING = 3, STATUS_PASS = 4, STATUS_FAIL = 5, STATUS_EDITING = 7;
    static final int PROGRESS_BASIC_INFO = 1000, PROGRESS_SAVE_OCR = 1001, PROGRESS_CHECK_OCR = 1002,
            PROGRESS_ADDRESS_INFO = 2000, PROGRESS_VEHICLE_INFO = 3000, PROGRESS_CRLV_INFO = 4000;
    // registration_result that the app's KycNavigator opens a screen for
    static final int RESULT_REVIEWING = 1, RESULT_IN_PROGRESS = 2, RESULT_SUBMITTED = 3, RESULT_PASS = 4,
            RESULT_REFUSED = 5, RESULT_NEW = 6, RESULT_RESUBMIT = 7;
    // err_field codes of the app's KycDetailInfoResp
    static final int ERR_LICENSE_PLATE = 22, ERR_MANU_YEAR = 25, ERR_LICENSE_EXPIRE_DATE = 28;
    // the request field that each err_field code refuses
    static final Map<Integer, String> REFUSED_FIELD_KEYS = Map.of(ERR_LICENSE_PLATE, "license_plate",
            ERR_MANU_YEAR, "vehicle_manufacturing_year", ERR_LICENSE_EXPIRE_DATE, "license_expire_date");
    static final int NOT_LOGGED_IN = 100001, NO_DRAFT = 100106101, BAD_PARAM = 100106102;
    // a CRLV's labels (upper case, no accents) and the CRLVInfo field each names
    static final Map<String, String> CRLV_FIELDS = Map.of("CODIGO RENAVAM", "renavam", "PLACA", "license_plate",
            "UF", "uf_emitting_crlv", "CPF / CNPJ", "vehicle_owner_identification",
            "ANO FABRICACAO", "vehicle_manufacturing_year", "NOME", "vehicle_owner_name");
    private static final Pattern SHOWN = Pattern.compile("\\[((?:[^\\]\\\\]|\\\\.)*)\\]\\s*TJ|\\(((?:[^()\\\\]|\\\\.)*)\\)\\s*(?:Tj|')");
    private static final Pattern LITERAL = Pattern.compile("\\(((?:[^()\\\\]|\\\\.)*)\\)");
    private static final Pattern ESCAPE = Pattern.compile("\\\\([0-7]{1,3}|.)");

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/api/basicserver/account/registration/driver", this::registerDriver);
        backend.route("POST", DOF + "/draft/create", this::createDraft);
        backend.route("POST", DOF + "/detail", this::detail);
        backend.route("POST", DOF + "/country/dropdown/list", req -> listOf("countries", "country_list"));
        backend.route("POST", DOF + "/city/dropdown/list", this::cities);
        backend.route("POST", DOF + "/vehicle_type/dropdown/list", req -> listOf("vehicle_types", "vehicle_type_list"));
        backend.route("POST", DOF + "/driver_license_front/recognition", req -> recognize(req, "license_img_front"));
        backend.route("POST", DOF + "/driver_license_back/recognition", req -> recognize(req, "license_img_back"));
        backend.route("POST", DOF + "/scan_info/save", req -> save(req, PROGRESS_SAVE_OCR));
        backend.route("POST", DOF + "/check_info/save", req -> save(req, PROGRESS_CHECK_OCR));
        backend.route("POST", DOF + "/basic_info/save", req -> save(req, PROGRESS_BASIC_INFO));
        backend.route("POST", DOF + "/address_info/save", req -> save(req, PROGRESS_ADDRESS_INFO));
        backend.route("POST", DOF + "/vehicle_info/save", req -> save(req, PROGRESS_VEHICLE_INFO));
        backend.route("POST", DOF + "/vehicle_doc/recognition", this::recognizeCrlv);
        backend.route("POST", DOF + "/crlv_info/save", req -> save(req, PROGRESS_CRLV_INFO));
        backend.route("POST", DOF + "/submit", this::submit);
        backend.route("POST", DOF + "/resubmit", this::resubmit);
    }

    private JsonObject kyc() {
        return backend.data("kyc");
    }

    /** The logged-in driver's record, made on first use; null when nobody is logged in. */
    private JsonObject record(Backend.Request req) {
        return req.driver() == null ? null : record(req.driver());
    }

    private JsonObject record(JsonObject driver) {
        JsonObject user = driver.getAsJsonObject("user");
        String uid = user.get("uid").getAsString();
        JsonObject records = kyc().has("records") ? kyc().getAsJsonObject("records") : new JsonObject();
        kyc().add("records", records);
        if (!records.has(uid)) {
            JsonObject fields = new JsonObject();
            fields.addProperty("driver_name", user.has("name") ? user.get("name").getAsString() : "");
            fields.addProperty("phone", user.has("phone") ? user.get("phone").getAsString() : "");
            JsonObject record = new JsonObject();
            record.addProperty("request_id", 0);
            record.addProperty("request_progress", 0);
            record.addProperty("request_status", 0);
            record.add("request_data", fields);
            record.add("refused_fields", new JsonArray());
            records.add(uid, record);
        }
        return records.getAsJsonObject(uid);
    }

    /**
     * What the login's signup registration answers: the screen the driver's KYC state leads to. The driver is the one
     * whose ToB token (from the core server's token login) the request names, whose session it starts, or the logged-in one.
     */
    private JsonObject registerDriver(Backend.Request req) {
        synchronized (backend) {
            JsonElement loginName = backend.data("tob").getAsJsonObject("tokens").get(req.str("token"));
            JsonObject driver = loginName == null ? req.driver() : TobHandler.account(backend, loginName.getAsString());
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            if (driver != req.driver()) {
                req.startSession(driver);
            }
            JsonObject record = record(driver);
            JsonObject data = new JsonObject();
            data.addProperty("registration_result", registrationResult(record));
            data.add("user_info", driver.getAsJsonObject("user"));
            return Backend.ok(data);
        }
    }

    static int registrationResult(JsonObject record) {
        switch (record.get("request_status").getAsInt()) {
            case 0: return RESULT_NEW;
            case STATUS_PROCESSING: return RESULT_REVIEWING;
            case STATUS_PASS: return RESULT_PASS;
            case STATUS_FAIL: return RESULT_REFUSED;
            case STATUS_EDITING: return RESULT_RESUBMIT;
            default: return RESULT_IN_PROGRESS;
        }
    }

    /** Accepting the terms opens the draft. */
    private JsonObject createDraft(Backend.Request req) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            if (record.get("request_id").getAsInt() == 0) {
                int next = kyc().has("next_request_id") ? kyc().get("next_request_id").getAsInt() : 1;
                kyc().addProperty("next_request_id", next + 1);
                record.addProperty("request_id", next);
                record.addProperty("request_status", STATUS_DRAFT);
            }
            JsonObject data = new JsonObject();
            data.addProperty("request_id", record.get("request_id").getAsInt());
            return Backend.ok(data);
        }
    }

    private JsonObject detail(Backend.Request req) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"request_id", "request_progress", "request_status"}) {
                data.add(key, record.get(key));
            }
            JsonArray refused = record.getAsJsonArray("refused_fields");
            data.addProperty("allow_edit_all", refused.size() == 0);
            data.add("allow_edit_fields", refused.deepCopy());
            data.add("request_data", record.getAsJsonObject("request_data").deepCopy());
            return Backend.ok(data);
        }
    }

    private JsonObject listOf(String key, String name) {
        synchronized (backend) {
            JsonArray list = kyc().getAsJsonArray(key);
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.add(name, list.deepCopy());
            return Backend.ok(data);
        }
    }

    /** Cities by id, or whose name contains city_name, one page (pageno from 1, count a page). */
    private JsonObject cities(Backend.Request req) {
        synchronized (backend) {
            String id = req.str("city_id");
            String name = req.str("city_name").toLowerCase();
            int page = req.body.has("pageno") ? req.body.get("pageno").getAsInt() : 1;
            int count = req.body.has("count") ? req.body.get("count").getAsInt() : 100;
            JsonArray matched = new JsonArray();
            for (JsonElement e : kyc().getAsJsonArray("cities")) {
                JsonObject city = e.getAsJsonObject();
                boolean byId = !id.isEmpty() && city.get("id").getAsString().equals(id);
                boolean byName = id.isEmpty() && city.get("name").getAsString().toLowerCase().contains(name);
                if (byId || byName) {
                    matched.add(city.deepCopy());
                }
            }
            JsonArray pageList = new JsonArray();
            for (int i = (page - 1) * count; i >= 0 && i < matched.size() && pageList.size() < count; i++) {
                pageList.add(matched.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", matched.size());
            data.add("city_list", pageList);
            return Backend.ok(data);
        }
    }

    /** Stores the licence photo under a new name; answers it with the fields the record holds. */
    private JsonObject recognize(Backend.Request req, String imageField) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            JsonObject fields = record.getAsJsonObject("request_data");
            String image = "kyc/" + record.get("request_id").getAsInt() + "/" + imageField + "_" + backend.counter.incrementAndGet() + ".jpg";
            fields.addProperty(imageField, image);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"driver_name", "license_number", "license_expire_date", "mother_name", "cpf",
                    "cnh_issue_date", "rg", "rne", "birth_date"}) {
                if (fields.has(key)) {
                    data.add(key, fields.get(key));
                }
            }
            data.addProperty(imageField, image);
            return Backend.ok(data);
        }
    }

    /** Reads the uploaded CRLV (the form's "file"): the fields its text holds; a document without plate and year is refused. */
    private JsonObject recognizeCrlv(Backend.Request req) throws Exception {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            byte[] file = req.files.get("file");
            List<String> strings = file == null ? List.of() : pdfStrings(file);
            JsonObject data = new JsonObject();
            for (int i = 0; i + 1 < strings.size(); i++) {
                String label = Normalizer.normalize(strings.get(i), Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                        .replace(":", "").trim().toUpperCase();
                if (CRLV_FIELDS.containsKey(label) && !data.has(CRLV_FIELDS.get(label))) {
                    data.addProperty(CRLV_FIELDS.get(label), strings.get(i + 1).trim());
                }
            }
            if (!data.has("license_plate") || !data.has("vehicle_manufacturing_year")) {
                return Backend.error(BAD_PARAM, "The document could not be read: upload the vehicle's CRLV");
            }
            int n = backend.counter.incrementAndGet();
            data.addProperty("crlv_file_name", "crlv_" + n + ".pdf");
            data.addProperty("crlv_url", "kyc/" + record.get("request_id").getAsInt() + "/crlv_" + n + ".pdf");
            return Backend.ok(data);
        }
    }

    /** The strings a PDF's content streams show (Tj, ', TJ), in order; nothing when the file is not a PDF. */
    static List<String> pdfStrings(byte[] pdf) throws Exception {
        String doc = new String(pdf, StandardCharsets.ISO_8859_1);
        List<String> strings = new ArrayList<>();
        int from = doc.startsWith("%PDF-") ? 0 : doc.length();
        Matcher start = Pattern.compile("stream\\r?\\n").matcher(doc);
        while (from < doc.length() && start.find(from)) {
            int end = doc.indexOf("endstream", start.end());
            if (end < 0) {
                break;
            }
            String content = doc.substring(start.end(), end);
            if (doc.substring(Math.max(0, doc.lastIndexOf("obj", start.start())), start.start()).contains("/FlateDecode")) {
                Inflater inflater = new Inflater();
                inflater.setInput(content.getBytes(StandardCharsets.ISO_8859_1));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                while (!inflater.finished() && !inflater.needsInput() && !inflater.needsDictionary()) {
                    out.write(buffer, 0, inflater.inflate(buffer));
                }
                content = out.toString(StandardCharsets.ISO_8859_1);
            }
            Matcher shown = SHOWN.matcher(content);
            while (shown.find()) {
                StringBuilder text = new StringBuilder();
                Matcher literal = LITERAL.matcher(shown.group(1) != null ? shown.group(1) : "(" + shown.group(2) + ")");
                while (literal.find()) {
                    text.append(unescape(literal.group(1)));
                }
                strings.add(text.toString());
            }
            from = end + 9;
        }
        return strings;
    }

    private static String unescape(String literal) {
        Matcher escape = ESCAPE.matcher(literal);
        StringBuilder out = new StringBuilder();
        while (escape.find()) {
            String c = escape.group(1);
            char ch = c.matches("[0-7]+") ? (char) Integer.parseInt(c, 8)
                    : c.equals("n") ? '\n' : c.equals("r") ? '\r' : c.equals("t") ? '\t' : c.charAt(0);
            escape.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(ch)));
        }
        return escape.appendTail(out).toString();
    }

    /** A step's form: its fields go into the record and the progress moves on. */
    private JsonObject save(Backend.Request req, int progress) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            if (record.get("request_id").getAsInt() == 0) {
                return Backend.error(NO_DRAFT, "accept the terms first");
            }
            JsonObject fields = record.getAsJsonObject("request_data");
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
                fields.add(e.getKey(), e.getValue());
            }
            if (req.body.has("city_id")) {
                for (JsonElement e : kyc().getAsJsonArray("cities")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(req.str("city_id"))) {
                        fields.add("city_name", e.getAsJsonObject().get("name"));
                    }
                }
            }
            record.addProperty("request_progress", Math.max(progress, record.get("request_progress").getAsInt()));
            JsonObject data = new JsonObject();
            data.addProperty("err_field", 0);
            if (progress == PROGRESS_SAVE_OCR) {
                data.add("license_img_front", fields.get("license_img_front"));
                data.add("license_img_back", fields.get("license_img_back"));
            }
            return Backend.ok(data);
        }
    }

    /** Submitting sends the record to review, which the rules of kyc.json decide at once. */
    private JsonObject submit(Backend.Request req) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            if (record.get("request_progress").getAsInt() < PROGRESS_CRLV_INFO) {
                return Backend.error(BAD_PARAM, "registration is not complete");
            }
            return review(record);
        }
    }

    /** The refused fields come back: they replace those in the record, which goes to review again. */
    private JsonObject resubmit(Backend.Request req) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "not logged in");
            }
            int status = record.get("request_status").getAsInt();
            if (status != STATUS_EDITING) {
                return Backend.error(BAD_PARAM, "nothing to resubmit");
            }
            JsonObject fields = record.getAsJsonObject("request_data");
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    fields.add(e.getKey(), e.getValue());
                }
            }
            JsonObject answer = review(record);
            // a field sent here that the review still refuses is the answer's error, which names it (err_field) for the
            // page to mark; one of the other page (the vehicle's, after the licence's in a mixed resubmit) waits for it
            for (JsonElement code : record.getAsJsonArray("refused_fields")) {
                JsonElement sent = req.body.get(REFUSED_FIELD_KEYS.get(code.getAsInt()));
                if (record.get("request_status").getAsInt() == STATUS_EDITING && sent != null && !sent.isJsonNull()) {
                    answer.getAsJsonObject("data").addProperty("err_field", code.getAsInt());
                    JsonObject refused = Backend.error(BAD_PARAM, "the review refuses field " + code.getAsInt());
                    refused.add("data", answer.get("data"));
                    return refused;
                }
            }
            return answer;
        }
    }

    /** The app sends dates in seconds (DateUtil.parseTimestampSeconds). */
    private JsonObject review(JsonObject record) {
        JsonObject fields = record.getAsJsonObject("request_data");
        JsonObject rules = kyc().getAsJsonObject("review");
        JsonArray refused = new JsonArray();
        if (fields.has("license_expire_date") && fields.get("license_expire_date").getAsLong() < System.currentTimeMillis() / 1000) {
            refused.add(String.valueOf(ERR_LICENSE_EXPIRE_DATE));
        }
        if (fields.has("license_plate") && rules.getAsJsonArray("blocked_plates").contains(fields.get("license_plate"))) {
            refused.add(String.valueOf(ERR_LICENSE_PLATE));
        }
        int minYear = Calendar.getInstance().get(Calendar.YEAR) - rules.get("max_vehicle_age_years").getAsInt();
        String year = fields.has("vehicle_manufacturing_year") ? fields.get("vehicle_manufacturing_year").getAsString() : "";
        if (!year.matches("\\d{4}") || Integer.parseInt(year) < minYear) {
            refused.add(String.valueOf(ERR_MANU_YEAR));
        }
        record.add("refused_fields", refused);
        // refused fields go back to the driver to send again (the login's resubmit); a blocked plate ends the registration
        boolean ended = refused.contains(new JsonPrimitive(String.valueOf(ERR_LICENSE_PLATE)));
        record.addProperty("request_status", refused.size() == 0 ? STATUS_PASS : ended ? STATUS_FAIL : STATUS_EDITING);
        JsonObject data = new JsonObject();
        data.addProperty("registration_result", RESULT_SUBMITTED);
        data.addProperty("err_field", refused.size() == 0 ? 0 : Integer.parseInt(refused.get(0).getAsString()));
        return Backend.ok(data);
    }
}
