/*
 * Backend stand-in, login module: sign-in with account and password (the app sends the password's SHA-256 hex),
 * sign-in by SMS code, forgot and change password, log out, and the driver's station list and assistant that the
 * login reads. Accounts come from stubs/backend/login.json. A plain stand-in: SMS codes are not sent but printed
 * in the stand-in's log ("[backend] SMS code for ...").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

    private Backend backend;
    /** Issued SMS codes by phone, and the phone that a forgot-password code was verified for by nonce. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> nonces = new HashMap<>();
    private final Random random = new Random();

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/api/basicserver/v2/login", this::login);
        backend.route("POST", "/api/basicserver/v2/logout", req -> {
            req.endSession();
            return Backend.ok(null);
        });
        backend.route("POST", "/api/basicserver/v2/account/login/sms/send", req -> sendCode(req, pendingPhone(req)));
        backend.route("POST", "/api/basicserver/v2/account/login/sms/confirm", this::confirmSmsLogin);
        backend.route("POST", "/api/basicserver/v2/account/forgot_pass/sms/send", req -> sendCode(req, req.str("phone")));
        backend.route("POST", "/api/basicserver/v2/account/forgot_pass/sms/verify", this::verifyForgotCode);
        backend.route("POST", "/api/basicserver/v2/account/forgot_pass/sms/confirm", this::confirmReset);
        backend.route("POST", "/api/basicserver/v2/reset_pass", this::changePassword);
        backend.route("GET", "/api/driverservice/app/driver/station_list", req -> {
            JsonObject list = new JsonObject();
            list.add("list", new JsonArray());
            return Backend.ok(list);
        });
        backend.route("GET", "/api/driverservice/app/assistant/detail", req -> Backend.ok(null));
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
        req.startSession(account);
        return Backend.ok(account.getAsJsonObject("user"));
    }

    /** The SMS login code goes to the driver of the session that the password step (or an earlier login) began. */
    private String pendingPhone(Backend.Request req) {
        JsonObject driver = req.driver();
        return driver == null ? "" : driver.get("login_name").getAsString();
    }

    private JsonObject sendCode(Backend.Request req, String phone) {
        if (account(phone) == null) {
            return Backend.error(WRONG_PASSWORD, "account not found");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        Backend.log("SMS code for " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("sms_interval_time", backend.data("login").get("sms_interval_time").getAsLong());
        return Backend.ok(data);
    }

    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    private JsonObject confirmSmsLogin(Backend.Request req) {
        String phone = pendingPhone(req);
        if (!codeMatches(phone, req.str("sms_code"))) {
            return Backend.error(WRONG_CODE, "wrong verification code");
        }
        smsCodes.remove(phone);
        JsonObject account = account(phone);
        req.startSession(account);
        return Backend.ok(account.getAsJsonObject("user"));
    }

    private JsonObject verifyForgotCode(Backend.Request req) {
        String phone = req.str("phone");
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
        smsCodes.remove(phone);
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

    /** The app sends new passwords as SHA-256 hex too: keep that digest and compare digests from then on. */
    private static void setPassword(JsonObject account, String digest) {
        account.addProperty("password_sha256", digest);
        account.remove("password");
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
