/*
 * Backend stand-in, home part: the driver's own profile (DriverProfileActivity) and its bank account edit
 * (DriverProfileBankInfoEditActivity). Each driver's profile is kept in memory under backend.data("home").profiles,
 * keyed by uid, made on first use from home.json's defaults and the account's name and phone; a bank account edit
 * waits for approval (pending_approval) and counts against max_count edits. The locker (LSP) account of a driver
 * (LspAccountActivity) is home.json's lsp_accounts entry under the login name; a driver with none is refused.
 * The covid center (CovidCenterActivity): each driver's declarations are kept under backend.data("home").covid, keyed by
 * uid, made on first use from home.json's covid_defaults. A health declaration of code 0 alone (no symptoms) is
 * healthy (status 1), any symptom code is abnormal (status 2); a test result is negative (1) or positive (2) with its
 * photo; vaccination is done (1) with both doses' photos and not yet (0) with one. Declarations expire after their
 * *_expired_hour; times are in seconds.
 */
package backend;

import com.google.gson.JsonArray;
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
        backend.route("GET", "/api/driver/covid/status/get", this::covidStatus);
        backend.route("POST", "/api/driver/covid/health/update", this::covidHealth);
        backend.route("POST", "/api/driver/covid/test_result/update", this::covidTest);
        backend.route("POST", "/api/driver/covid/vaccination/update", this::covidVaccination);
    }

    /** The logged-in driver's covid declarations, made on first use; null when nobody is logged in. */
    private JsonObject covidOf(Backend.Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        String uid = driver.getAsJsonObject("user").get("uid").getAsString();
        JsonObject home = backend.data("home");
        JsonObject covid = home.has("covid") ? home.getAsJsonObject("covid") : new JsonObject();
        home.add("covid", covid);
        if (!covid.has(uid)) {
            covid.add(uid, home.getAsJsonObject("covid_defaults").deepCopy());
        }
        return covid.getAsJsonObject(uid);
    }

    private JsonObject covidStatus(Backend.Request req) {
        synchronized (backend) {
            JsonObject covid = covidOf(req);
            return covid == null ? Backend.error(NOT_LOGGED_IN, "Please log in again") : Backend.ok(covid.deepCopy());
        }
    }

    private JsonObject covidHealth(Backend.Request req) {
        synchronized (backend) {
            JsonObject covid = covidOf(req);
            if (covid == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonArray detail = req.body.has("health_detail") ? req.body.getAsJsonArray("health_detail") : new JsonArray();
            if (detail.size() == 0) {
                return Backend.error(BAD_PARAM, "Please choose your health status");
            }
            JsonObject health = covid.getAsJsonObject("health_result");
            long now = System.currentTimeMillis() / 1000;
            boolean healthy = detail.size() == 1 && detail.get(0).getAsInt() == 0;
            health.addProperty("health_status", healthy ? 1 : 2);
            health.add("health_detail", detail);
            health.addProperty("health_mtime", now);
            health.addProperty("health_expired_time", now + 3600L * health.get("health_expired_hour").getAsInt());
            return Backend.ok(health.deepCopy());
        }
    }

    private JsonObject covidTest(Backend.Request req) {
        synchronized (backend) {
            JsonObject covid = covidOf(req);
            if (covid == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            int status = req.body.has("test_status") ? req.body.get("test_status").getAsInt() : 0;
            String url = req.str("test_url");
            if ((status != 1 && status != 2) || url.isEmpty()) {
                return Backend.error(BAD_PARAM, "Please choose the test result and add its photo");
            }
            JsonObject test = covid.getAsJsonObject("test_result");
            long now = System.currentTimeMillis() / 1000;
            test.addProperty("test_status", status);
            test.addProperty("test_url", url);
            test.addProperty("test_mtime", now);
            test.addProperty("test_expired_time", now + 3600L * test.get("test_expired_hour").getAsInt());
            return Backend.ok(test.deepCopy());
        }
    }

    private JsonObject covidVaccination(Backend.Request req) {
        synchronized (backend) {
            JsonObject covid = covidOf(req);
            if (covid == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            String first = req.str("first_vaccination_url"), second = req.str("second_vaccination_url");
            if (first.isEmpty() && second.isEmpty()) {
                return Backend.error(BAD_PARAM, "Please add a vaccination photo");
            }
            JsonObject vaccination = covid.getAsJsonObject("vaccination_result");
            vaccination.addProperty("vaccination_status", !first.isEmpty() && !second.isEmpty() ? 1 : 0);
            vaccination.addProperty("first_vaccination_url", first);
            vaccination.addProperty("second_vaccination_url", second);
            vaccination.addProperty("vaccination_mtime", System.currentTimeMillis() / 1000);
            return Backend.ok(vaccination.deepCopy());
        }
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
