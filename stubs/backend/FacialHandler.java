/*
 * Backend stand-in, facial verification part: FacialVerificationService's endpoints. facial.json holds, per driver
 * (keyed by uid), whether a face is registered, the attempts left, whether a login check is due and when the next
 * random check is due. No face engine runs here: an uploaded face passes when the driver has a registered face and
 * attempts left, else it fails and uses an attempt; at none left the check is refused (status 3). Registering a
 * face marks it registered. A check or registration without the face's photo (the "file" part) is refused. A
 * passed login check is no longer due. Drivers without a record have no check due.
 */
package backend;

import com.google.gson.JsonObject;

public class FacialHandler implements Backend.Handler {
    static final String FV = "/api/driverservice/app/driver/facial_verification";
    static final int NOT_LOGGED_IN = 100001, NO_PHOTO = 100002;
    // check_status: 0 none due, 1 due, 2 attempts used up, 4 no face registered
    // verification_status: 1 failed (retry), 2 passed, 3 failed, no attempts left
    static final int DUE = 1, NO_ATTEMPTS = 2, NOT_REGISTERED = 4;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("POST", FV + "/login_check", this::loginCheck);
        backend.route("POST", FV + "/br/login_check", this::loginCheck);
        backend.route("POST", FV + "/random_check", this::randomCheck);
        backend.route("POST", FV + "/br/random_check", this::randomCheck);
        backend.route("POST", FV + "/check_attempts", this::checkAttempts);
        backend.route("POST", FV + "/login", req -> verify(req, true));
        backend.route("POST", FV + "/br/login_verification", req -> verify(req, true));
        backend.route("POST", FV + "/random", req -> verify(req, false));
        backend.route("POST", FV + "/br/random_verification", req -> verify(req, false));
        backend.route("POST", FV + "/br/fm_routine_verification", req -> verify(req, false));
        backend.route("POST", FV + "/br/lm_routine_verification", req -> verify(req, false));
        backend.route("POST", FV + "/br/register_photo", this::registerPhoto);
    }

    /** The driver's record, or null when not logged in; a driver without one gets an empty record. */
    private JsonObject record(Backend.Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        String uid = driver.getAsJsonObject("user").get("uid").getAsString();
        JsonObject drivers = backend.data("facial").getAsJsonObject("drivers");
        if (!drivers.has(uid)) {
            drivers.add(uid, new JsonObject());
        }
        return drivers.getAsJsonObject(uid);
    }

    private static JsonObject noPhoto(Backend.Request req) {
        byte[] photo = req.files.get("file");
        return photo == null || photo.length == 0 ? Backend.error(NO_PHOTO, "No face photo was uploaded") : null;
    }

    private static int attempts(JsonObject record) {
        return record.has("remaining_attempts") ? record.get("remaining_attempts").getAsInt() : 3;
    }

    private static boolean registered(JsonObject record) {
        return record.has("registered") && record.get("registered").getAsBoolean();
    }

    private JsonObject loginCheck(Backend.Request req) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in");
            }
            boolean due = record.has("login_check_due") && record.get("login_check_due").getAsBoolean();
            int status = !due ? 0 : !registered(record) ? NOT_REGISTERED : attempts(record) == 0 ? NO_ATTEMPTS : DUE;
            return Backend.ok(checkInfo(record, status));
        }
    }

    private JsonObject randomCheck(Backend.Request req) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in");
            }
            long next = record.has("next_random_check_time") ? record.get("next_random_check_time").getAsLong() : Long.MAX_VALUE;
            int status = next > System.currentTimeMillis() / 1000 || !registered(record) ? 0
                    : attempts(record) == 0 ? NO_ATTEMPTS : DUE;
            return Backend.ok(checkInfo(record, status));
        }
    }

    private static JsonObject checkInfo(JsonObject record, int status) {
        JsonObject info = new JsonObject();
        info.addProperty("check_status", status);
        long next = record.has("next_random_check_time") ? record.get("next_random_check_time").getAsLong() : 0;
        info.addProperty("next_check_time", next);
        info.addProperty("next_random_check_time", next);
        return info;
    }

    private JsonObject checkAttempts(Backend.Request req) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in");
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("check_status", attempts(record) == 0 ? NO_ATTEMPTS : DUE);
            return Backend.ok(resp);
        }
    }

    private JsonObject verify(Backend.Request req, boolean login) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in");
            }
            JsonObject refused = noPhoto(req);
            if (refused != null) {
                return refused;
            }
            int attempts = attempts(record);
            JsonObject result = new JsonObject();
            if (attempts > 0 && registered(record)) {
                result.addProperty("verification_status", 2);
                long next = System.currentTimeMillis() / 1000 + 24 * 3600;
                record.addProperty("next_random_check_time", next);
                result.addProperty("next_check_time", next);
                if (login) {
                    record.addProperty("login_check_due", false);
                }
                record.addProperty("remaining_attempts", 3);
            } else {
                attempts = Math.max(0, attempts - 1);
                record.addProperty("remaining_attempts", attempts);
                result.addProperty("verification_status", attempts > 0 ? 1 : 3);
                if (!registered(record)) {
                    result.addProperty("failed_info", "No face is registered for this driver.");
                }
            }
            result.addProperty("remaining_attempts", record.get("remaining_attempts").getAsInt());
            Backend.log("facial verification for " + req.driver().getAsJsonObject("user").get("uid").getAsString()
                    + ": " + result);
            return Backend.ok(result);
        }
    }

    private JsonObject registerPhoto(Backend.Request req) {
        synchronized (backend) {
            JsonObject record = record(req);
            if (record == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in");
            }
            JsonObject refused = noPhoto(req);
            if (refused != null) {
                return refused;
            }
            record.addProperty("registered", true);
            record.addProperty("remaining_attempts", 3);
            JsonObject result = new JsonObject();
            result.addProperty("register_status", 1);
            result.addProperty("remaining_attempts", 3);
            return Backend.ok(result);
        }
    }
}
