/*
 * Backend stand-in, home part: the driver's own profile (DriverProfileActivity) and its bank account edit
 * (DriverProfileBankInfoEditActivity). Each driver's profile is kept in memory under backend.data("home").profiles,
 * keyed by uid, made on first use from home.json's defaults and the account's name and phone; a bank account edit
 * waits for approval (pending_approval) and counts against max_count edits. The locker (LSP) account of a driver
 * (LspAccountActivity) is home.json's lsp_accounts entry under the login name; a driver with none is refused.
 */
package backend;

import com.google.gson.JsonObject;

public class HomeHandler implements Backend.Handler {
    static final int NOT_LOGGED_IN = 100001, EDIT_NOT_ALLOWED = 100107101, BAD_PARAM = 100107102, NO_LSP_ACCOUNT = 100107103;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", "/api/driverservice/app/profile", this::profile);
        backend.route("POST", "/api/driverservice/app/bank_account/edit/", this::editBankAccount);
        backend.route("GET", "/api/locker/account/channel_account/driver/detail", this::lspAccount);
    }

    private JsonObject lspAccount(Backend.Request req) {
        synchronized (backend) {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonObject accounts = backend.data("home").getAsJsonObject("lsp_accounts");
            String login = driver.get("login_name").getAsString();
            if (!accounts.has(login)) {
                return Backend.error(NO_LSP_ACCOUNT, "You have no locker account");
            }
            return Backend.ok(accounts.getAsJsonObject(login).deepCopy());
        }
    }

    /** The logged-in driver's profile, made on first use; null when nobody is logged in. */
    private JsonObject profileOf(Backend.Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        JsonObject user = driver.getAsJsonObject("user");
        String uid = user.get("uid").getAsString();
        JsonObject home = backend.data("home");
        JsonObject profiles = home.has("profiles") ? home.getAsJsonObject("profiles") : new JsonObject();
        home.add("profiles", profiles);
        if (!profiles.has(uid)) {
            JsonObject profile = home.getAsJsonObject("profile_defaults").deepCopy();
            profile.addProperty("driver_id", user.get("uid").getAsLong());
            profile.addProperty("driver_name", user.has("name") ? user.get("name").getAsString() : "");
            profile.addProperty("contact_number", user.has("phone") ? user.get("phone").getAsString() : "");
            profiles.add(uid, profile);
        }
        return profiles.getAsJsonObject(uid);
    }

    private JsonObject profile(Backend.Request req) {
        synchronized (backend) {
            JsonObject profile = profileOf(req);
            return profile == null ? Backend.error(NOT_LOGGED_IN, "Please log in again") : Backend.ok(profile.deepCopy());
        }
    }

    private JsonObject editBankAccount(Backend.Request req) {
        synchronized (backend) {
            JsonObject profile = profileOf(req);
            if (profile == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            if (!profile.get("can_edit").getAsBoolean() || profile.get("pending_approval").getAsBoolean()) {
                return Backend.error(EDIT_NOT_ALLOWED, "The bank account can't be edited now");
            }
            for (String key : new String[]{"bank_name", "account_number", "account_name"}) {
                if (!req.body.has(key) || req.body.get(key).getAsString().trim().isEmpty()) {
                    return Backend.error(BAD_PARAM, "Please fill in " + key.replace('_', ' '));
                }
            }
            for (String key : new String[]{"bank_name", "account_number", "account_name"}) {
                profile.addProperty(key, req.body.get(key).getAsString().trim());
            }
            int count = profile.get("edit_count").getAsInt() + 1;
            profile.addProperty("edit_count", count);
            profile.addProperty("pending_approval", true);
            profile.addProperty("can_edit", count < profile.get("max_count").getAsInt());
            return Backend.ok(new JsonObject());
        }
    }
}
