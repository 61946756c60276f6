/*
 * Backend stand-in, ToB login part: the app's login with the token that the ToB (accounts) login gave
 * (/api/basicserver/v1/tob/login), after the ToB web page's sign-in and the core server's token login
 * (stubs/coreserver). tob.json holds the nonces that the accounts page issued on a sign-in ("nonces": nonce to login
 * name, which a test sets as the page would) and the tokens that the core server's token login issued for them
 * ("tokens": token to login name). A known token starts the driver's session and answers its user; any other is refused.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TobHandler implements Backend.Handler {
    static final int INVALID_TOKEN = 10101;

    @Override
    public void register(Backend backend) {
        backend.route("POST", "/api/basicserver/v1/tob/login", req -> {
            JsonElement loginName = backend.data("tob").getAsJsonObject("tokens").get(req.str("token"));
            JsonObject account = loginName == null ? null : account(backend, loginName.getAsString());
            if (account == null) {
                return Backend.error(INVALID_TOKEN, "invalid tob token");
            }
            req.startSession(account);
            return Backend.ok(account.getAsJsonObject("user"));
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
