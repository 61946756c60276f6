/*
 * Backend stand-in, login module: sign-in with account and password (the app sends the password's SHA-256 hex),
 * sign-in by SMS code, forgot and change password, log out, the support contact, the driver's station list and
 * assistant that the login reads, and a station's info (its contact phone). Accounts come from stubs/backend/login.json. A plain stand-in: SMS codes are not sent but printed
 * in the stand-in's log ("[backend] SMS code for ...").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class LoginHandler implements Backend.Handler {

    /** retcode of a wrong account or password (the app shows its own "wrong account or password" text). */
    static final int WRONG_PASSWORD = 100106001;
    static final int WRONG_CODE = 100106003;
    /** retcode of a right password on a device the account has not used: the app goes on to the SMS code. */
    static final int NEW_DEVICE = 100106019;
    static final String TICKET_COOKIE = "spx_login_ticket";

    private Backend backend;
    /** The phone that a forgot-password code was verified for, by that code. */
    private final Map<String, String> nonces = new HashMap<>();
    /** Phones whose password was right on a new device, by the ticket cookie given to that device. */
    private final Map<String, String> tickets = new HashMap<>();
    /** Seeded from the data file, so that a run's codes are the same as the last run's (read from the log). */
    private Random random;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        random = new Random(backend.data("login").get("sms_seed").getAsLong());
        backend.route("POST", "/api/basicserver/v2/login", this::login);
        backend.route("POST", "/api/basicserver/v2/logout", req -> {
            req.endSession();
            return Backend.ok(null);
        });
        backend.route("POST", "/api/basicserver/v2/account/login/sms/send", req -> sendCode(req, pendingPhone(req)));
        backend.route("POST", "/api/basicserver/v2/account/login/sms/confirm", this::confirmSmsLogin);
        backend.route("POST", "/api/basicserver/v2/account/forgot_pass/sms/send", this::sendForgotCode);
        backend.route("POST", "/api/basicserver/v2/account/forgot_pass/sms/verify", this::verifyForgotCode);
        backend.route("POST", "/api/basicserver/v2/account/forgot_pass/sms/confirm", this::confirmReset);
        backend.route("POST", "/api/basicserver/v2/reset_pass", this::changePassword);
        backend.route("GET", "/api/driverservice/app/driver/station_list", req -> {
            JsonObject list = new JsonObject();
            JsonArray modes = new JsonArray();
            if (req.driver() != null) {
                // the driver's own function at its station, or the functions the account holds ("modes")
                JsonObject user = req.driver().getAsJsonObject("user");
                JsonArray types = new JsonArray();
                if (req.driver().has("modes")) {
                    types.addAll(req.driver().getAsJsonArray("modes"));
                } else {
                    types.add(user.get("function_type"));
                }
                for (JsonElement type : types) {
                    JsonObject mode = new JsonObject();
                    mode.add("function_type", type);
                    mode.add("station_id", user.get("station_id"));
                    modes.add(mode);
                }
            }
            list.add("list", modes);
            return Backend.ok(list);
        });
        backend.route("GET", "/api/driverservice/app/assistant/detail", req -> Backend.ok(null));
        // A station's info (the wallet's phone change shows its contact phone; the home's time check reads the answer's clock).
        backend.route("GET", "/api/driver/station_info", req -> {
            JsonElement station = backend.data("login").getAsJsonObject("stations").get(req.query("station_id"));
            return station == null ? Backend.error(BaseHandler.NOT_FOUND, "station not found") : Backend.ok(station);
        });
        // The ToB check of the login screen: a device on the ToB list signs in on the ToB accounts web page, any
        // other goes on to the password login.
        backend.route("GET", "/api/basicserver/account/tob/check_device", req -> {
            JsonObject info = new JsonObject();
            info.addProperty("whitelist", backend.data("login").getAsJsonArray("tob_devices").contains(new JsonPrimitive(req.query("device"))));
            return Backend.ok(info);
        });
        // The support contact that the login screen's "forgot password" dialog calls.
        backend.route("POST", "/api/v2/contacts", req -> Backend.ok(backend.data("login").get("contact")));
    }

    /** The account with this login name or phone, or null. */
    public JsonObject account(String loginName) {
        for (JsonElement e : backend.data("login").getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("login_name").getAsString().equals(loginName)
                    || account.getAsJsonObject("user").get("phone").getAsString().equals(loginName)) {
                return account;
            }
        }
        return null;
    }

    private JsonObject login(Backend.Request req) {
        JsonObject account = account(req.str("phone"));
        if (account == null || !passwordMatches(account, req.str("passwd"))) {
            return Backend.error(WRONG_PASSWORD, "wrong account or password");
        }
        if (account.has("devices") && !account.getAsJsonArray("devices").contains(body(req, "device"))) {
            // A new device: the password was right, the sign-in finishes with an SMS code (login/sms/send, confirm).
            String ticket = "t" + random.nextInt(1_000_000_000);
            tickets.put(ticket, account.get("login_name").getAsString());
            req.setCookie(TICKET_COOKIE, ticket);
            return Backend.error(NEW_DEVICE, "new device, verify by SMS code");
        }
        req.startSession(account);
        return Backend.ok(account.getAsJsonObject("user"));
    }

    private static JsonElement body(Backend.Request req, String name) {
        return req.body.has(name) ? req.body.get(name) : JsonNull.INSTANCE;
    }

    /** The phone of the SMS step that this device began (a password on a new device, or forgot password). */
    private String pendingPhone(Backend.Request req) {
        String phone = tickets.get(req.cookies.getOrDefault(TICKET_COOKIE, ""));
        return phone == null ? "" : phone;
    }

    /** The codes issued and not yet used, by phone (in the login data, where the tests read them). */
    private JsonObject smsCodes() {
        JsonObject data = backend.data("login");
        if (!data.has("sms_codes")) {
            data.add("sms_codes", new JsonObject());
        }
        return data.getAsJsonObject("sms_codes");
    }

    private JsonObject sendCode(Backend.Request req, String phone) {
        if (account(phone) == null) {
            return Backend.error(WRONG_PASSWORD, "account not found");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes().addProperty(phone, code);
        Backend.log("SMS code for " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("sms_interval_time", backend.data("login").get("sms_interval_time").getAsLong());
        return Backend.ok(data);
    }

    private boolean codeMatches(String phone, String code) {
        JsonElement issued = smsCodes().get(phone);
        return !code.isEmpty() && issued != null && code.equals(issued.getAsString());
    }

    private JsonObject confirmSmsLogin(Backend.Request req) {
        String phone = pendingPhone(req);
        if (!codeMatches(phone, req.str("sms_code"))) {
            return Backend.error(WRONG_CODE, "wrong verification code");
        }
        smsCodes().remove(phone);
        tickets.remove(req.cookies.get(TICKET_COOKIE));
        JsonObject account = account(phone);
        if (account.has("devices") && req.body.has("device") && !req.body.get("device").isJsonNull()) {
            account.getAsJsonArray("devices").add(req.body.get("device"));
        }
        req.startSession(account);
        return Backend.ok(account.getAsJsonObject("user"));
    }

    /** The forgot-password code: the device keeps a ticket cookie that names the phone for the verify step. */
    private JsonObject sendForgotCode(Backend.Request req) {
        JsonObject answer = sendCode(req, req.str("phone"));
        if (answer.get("retcode").getAsInt() == 0) {
            String ticket = "t" + random.nextInt(1_000_000_000);
            tickets.put(ticket, req.str("phone"));
            req.setCookie(TICKET_COOKIE, ticket);
        }
        return answer;
    }

    private JsonObject verifyForgotCode(Backend.Request req) {
        String phone = pendingPhone(req);
        if (!codeMatches(phone, req.str("sms_code"))) {
            return Backend.error(WRONG_CODE, "wrong verification code");
        }
        String nonce = "n" + random.nextInt(1_000_000_000);
        nonces.put(req.str("sms_code"), phone);
        JsonObject data = new JsonObject();
        data.addProperty("nonce", nonce);
        data.addProperty("sms_interval_time", 0);
        return Backend.ok(data);
    }

    /** Sets the new password of the phone whose code was verified (the app sends the code again with it). */
    private JsonObject confirmReset(Backend.Request req) {
        String phone = nonces.remove(req.str("sms_code"));
        if (phone == null) {
            return Backend.error(WRONG_CODE, "wrong verification code");
        }
        smsCodes().remove(phone);
        setPassword(account(phone), req.str("new_pass"));
        return Backend.ok(null);
    }

    /** Change password: the old one (SHA-256 hex) must match the logged-in driver's. */
    private JsonObject changePassword(Backend.Request req) {
        JsonObject account = req.driver();
        if (account == null) {
            account = account(req.str("phone"));
        }
        if (account == null || !passwordMatches(account, req.str("old_pass"))) {
            return Backend.error(WRONG_PASSWORD, "wrong password");
        }
        setPassword(account, req.str("new_pass"));
        return Backend.ok(null);
    }

    static boolean passwordMatches(JsonObject account, String digest) {
        String stored = account.has("password_sha256") ? account.get("password_sha256").getAsString()
                : sha256(account.get("password").getAsString());
        return stored.equals(digest);
    }

    /**
     * The app sends new passwords as SHA-256 hex too: keep that digest and compare digests from then on. A password
     * that had to change (the user's need_update_pass) has changed.
     */
    private static void setPassword(JsonObject account, String digest) {
        account.addProperty("password_sha256", digest);
        account.remove("password");
        account.getAsJsonObject("user").remove("need_update_pass");
    }

    static String sha256(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
