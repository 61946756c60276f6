/*
 * Backend stand-in, driver group part: AssistantService's endpoints (the driver's delivery group, the assistants a
 * driver owns) (FacialVerificationService's are FacialHandler's). drivergroup.json holds each group leader's group
 * (keyed by uid) and all assistants with their owner. A phone is checked against the drivers' accounts and the
 * assistants before an assistant is made; an assistant can be renamed, given a new password, stopped and taken on
 * again.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DriverGroupHandler implements Backend.Handler {
    static final String APP = "/api/driverservice/app";
    // duplicate_type values that VerifyAssistantPhoneActivity tells apart
    static final int FREE = 0, OTHER_DRIVER = 1, OWN_ASSISTANT = 2, OTHER_ASSISTANT = 3, REACTIVATE = 4, REBIND = 5;
    // assistant status: 0 active, 1 inactive; member status: 0 normal, 1 suspended, 8 terminated
    static final int ACTIVE = 0, INACTIVE = 1, TERMINATED = 8;
    static final int NOT_LOGGED_IN = 100001, BAD_PARAM = 100106102, NO_SUCH_ASSISTANT = 100106201,
            PHONE_TAKEN = 100106202;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", APP + "/assistant/list", this::assistants);
        backend.route("GET", APP + "/assistant/phone/validate", this::validatePhone);
        backend.route("POST", APP + "/assistant/create", this::create);
        backend.route("POST", APP + "/assistant/status/update", this::updateStatus);
        backend.route("POST", APP + "/assistant/update", this::rename);
        backend.route("POST", "/api/basicserver/driver_reset_assistant", this::resetPassword);
        backend.route("GET", APP + "/delivery_group/detail", this::group);
    }

    private JsonObject data() {
        return backend.data("drivergroup");
    }

    private static String uid(Backend.Request req) {
        JsonObject driver = req.driver();
        return driver == null ? null : driver.getAsJsonObject("user").get("uid").getAsString();
    }

    private JsonObject assistant(long id) {
        for (JsonElement e : data().getAsJsonArray("assistants")) {
            if (e.getAsJsonObject().get("assistant_id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject assistants(Backend.Request req) {
        String uid = uid(req);
        if (uid == null) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        synchronized (backend) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("assistants")) {
                JsonObject a = e.getAsJsonObject();
                if (uid.equals(a.get("owner_driver_id").getAsString())) {
                    JsonObject item = a.deepCopy();
                    item.remove("password");
                    list.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.add("expiry_interval", data().get("expiry_interval"));
            return Backend.ok(result);
        }
    }

    /** Which of the cases the app tells apart the phone falls in, for the logged-in driver. */
    private JsonObject validatePhone(Backend.Request req) {
        String uid = uid(req);
        if (uid == null) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        String phone = req.query("phone");
        synchronized (backend) {
            JsonObject result = new JsonObject();
            result.addProperty("duplicate_type", phoneCase(uid, phone, result));
            return Backend.ok(result);
        }
    }

    private int phoneCase(String uid, String phone, JsonObject result) {
        for (JsonElement e : backend.data("login").getAsJsonArray("accounts")) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (user != null && phone.equals(user.get("phone").getAsString())) {
                return OTHER_DRIVER;
            }
        }
        for (JsonElement e : data().getAsJsonArray("assistants")) {
            JsonObject a = e.getAsJsonObject();
            if (!phone.equals(a.get("phone").getAsString())) {
                continue;
            }
            boolean own = uid.equals(a.get("owner_driver_id").getAsString());
            if (a.get("status").getAsInt() == ACTIVE) {
                return own ? OWN_ASSISTANT : OTHER_ASSISTANT;
            }
            if (own) {
                return REACTIVATE;
            }
            JsonObject owner = new JsonObject();
            owner.addProperty("own_driver_id", a.get("owner_driver_id").getAsLong());
            owner.addProperty("own_driver_name", driverName(a.get("owner_driver_id").getAsString()));
            owner.add("effective_time", a.get("effective_time"));
            owner.add("expiry_time", a.get("expiry_time"));
            result.add("owner_driver_info", owner);
            return REBIND;
        }
        return FREE;
    }

    private String driverName(String uid) {
        for (JsonElement e : backend.data("login").getAsJsonArray("accounts")) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (user != null && uid.equals(user.get("uid").getAsString())) {
                return user.get("name").getAsString();
            }
        }
        return "";
    }

    /** Makes the assistant, or takes an inactive one (own or another driver's) on again with the new details. */
    private JsonObject create(Backend.Request req) {
        String uid = uid(req);
        if (uid == null) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        String phone = req.str("phone"), name = req.str("assistant_name");
        if (phone == null || phone.isEmpty() || name == null || name.trim().isEmpty()) {
            return Backend.error(BAD_PARAM, "Name and phone are required");
        }
        synchronized (backend) {
            int phoneCase = phoneCase(uid, phone, new JsonObject());
            if (phoneCase != FREE && phoneCase != REACTIVATE && phoneCase != REBIND) {
                return Backend.error(PHONE_TAKEN, "This phone number is already in use");
            }
            JsonObject a = null;
            for (JsonElement e : data().getAsJsonArray("assistants")) {
                if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                    a = e.getAsJsonObject();
                }
            }
            if (a == null) {
                a = new JsonObject();
                long id = data().get("next_assistant_id").getAsLong();
                data().addProperty("next_assistant_id", id + 1);
                a.addProperty("assistant_id", id);
                a.addProperty("phone", phone);
                data().getAsJsonArray("assistants").add(a);
            }
            a.addProperty("owner_driver_id", uid);
            a.addProperty("assistant_name", name.trim());
            a.addProperty("password", req.str("password"));
            a.add("effective_time", req.body.get("effective_time"));
            a.add("expiry_time", req.body.get("expiry_time"));
            a.addProperty("status", ACTIVE);
            JsonObject result = new JsonObject();
            result.add("assistant_id", a.get("assistant_id"));
            return Backend.ok(result);
        }
    }

    private JsonObject ownAssistant(Backend.Request req, long id) {
        String uid = uid(req);
        JsonObject a = assistant(id);
        return uid != null && a != null && uid.equals(a.get("owner_driver_id").getAsString()) ? a : null;
    }

    private JsonObject updateStatus(Backend.Request req) {
        synchronized (backend) {
            JsonObject a = ownAssistant(req, req.body.get("assistant_id").getAsLong());
            if (a == null) {
                return Backend.error(NO_SUCH_ASSISTANT, "Assistant not found");
            }
            a.add("status", req.body.get("status"));
            a.add("effective_time", req.body.get("effective_time"));
            a.add("expiry_time", req.body.get("expiry_time"));
            return Backend.ok(null);
        }
    }

    private JsonObject rename(Backend.Request req) {
        String name = req.str("assistant_name");
        if (name == null || name.trim().isEmpty()) {
            return Backend.error(BAD_PARAM, "Name is required");
        }
        synchronized (backend) {
            JsonObject a = ownAssistant(req, req.body.get("assistant_id").getAsLong());
            if (a == null || a.get("status").getAsInt() != ACTIVE) {
                return Backend.error(NO_SUCH_ASSISTANT, "Assistant not found");
            }
            a.addProperty("assistant_name", name.trim());
            return Backend.ok(null);
        }
    }

    private JsonObject resetPassword(Backend.Request req) {
        synchronized (backend) {
            JsonObject a = ownAssistant(req, req.body.get("driver_id").getAsLong());
            if (a == null || a.get("status").getAsInt() != ACTIVE) {
                return Backend.error(NO_SUCH_ASSISTANT, "Assistant not found");
            }
            a.addProperty("password", req.str("new_password"));
            return Backend.ok(null);
        }
    }

    /** The group the driver leads: status_enum 1 lists the current members, 2 the terminated ones. */
    private JsonObject group(Backend.Request req) {
        String uid = uid(req);
        if (uid == null) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        boolean terminated = "2".equals(req.query("status_enum"));
        synchronized (backend) {
            JsonObject group = data().getAsJsonObject("groups").getAsJsonObject(uid);
            JsonObject result = new JsonObject();
            JsonArray members = new JsonArray();
            int normal = 0, suspended = 0;
            if (group != null) {
                result.add("delivery_group", group.get("delivery_group"));
                result.add("group_lead", group.get("group_lead"));
                for (JsonElement e : group.getAsJsonArray("group_member")) {
                    int status = e.getAsJsonObject().get("status").getAsInt();
                    normal += status == 0 ? 1 : 0;
                    suspended += status == 1 ? 1 : 0;
                    if ((status == TERMINATED) == terminated) {
                        members.add(e);
                    }
                }
            }
            result.add("group_member", members);
            result.addProperty("driver_number", members.size());
            result.addProperty("normal_driver_number", normal);
            result.addProperty("suspended_driver_number", suspended);
            return Backend.ok(result);
        }
    }
}
