/*
 * Backend stand-in, ToB login part: the app's login with the token that the ToB (accounts) login gave
 * (/api/basicserver/v1/tob/login), after the ToB web page's sign-in and the core server's token login
 * (stubs/coreserver). tob.json holds the nonces that the accounts page issued on a sign-in ("nonces": nonce to login
 * name; 81200004's is seeded, a test sets others as the page would) and the tokens that the core server's token login issued for them
 * ("tokens": token to login name). A known token starts the driver's session and answers its user; any other is refused.
 * The ToB account's linked consumer account (/api/basicserver/account/tob/toc_info) is the driver's entry in "toc_users"
 * (driver id to consumer user id), 0 when it has none. A driver whose registration (KycHandler's record) hasn't passed
 * its review is refused with IN_REGISTRATION: the app sends them to the registration's signup.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TobHandler implements Backend.Handler {
    static final int INVALID_TOKEN = 10101, IN_REGISTRATION = 100106003;

    @Override
    public void register(Backend backend) {
        backend.route("POST", "/api/basicserver/v1/tob/login", req -> {
            JsonElement loginName = backend.data("tob").getAsJsonObject("tokens").get(req.str("token"));
            JsonObject account = loginName == null ? null : account(backend, loginName.getAsString());
            if (account == null) {
                return Backend.error(INVALID_TOKEN, "invalid tob token");
            }
            JsonObject kyc = backend.data("kyc");
            JsonElement uid = account.getAsJsonObject("user").get("uid");
            if (kyc.has("records") && kyc.getAsJsonObject("records").has(uid.getAsString()) && kyc.getAsJsonObject("records")
                    .getAsJsonObject(uid.getAsString()).get("request_status").getAsInt() != KycHandler.STATUS_PASS) {
                return Backend.error(IN_REGISTRATION, "the driver's registration is under way");
            }
            req.startSession(account);
            return Backend.ok(account.getAsJsonObject("user"));
        });
        backend.route("GET", "/api/basicserver/account/tob/toc_info", req -> {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(INVALID_TOKEN, "not logged in");
            }
            String driverId = req.query("driver_id");
            JsonElement tocUser = backend.data("tob").getAsJsonObject("toc_users").get(driverId);
            JsonObject info = new JsonObject();
            info.addProperty("tob_user_id", Long.parseLong(driverId));
            info.addProperty("toc_user_id", tocUser == null ? 0 : tocUser.getAsLong());
            return Backend.ok(info);
        });
    }

    /** The login.json account of this login name, or null. */
    public static JsonObject account(Backend backend, String loginName) {
        for (JsonElement e : backend.data("login").getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("login_name").getAsString().equals(loginName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
