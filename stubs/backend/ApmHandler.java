/*
 * Backend stand-in, apm module: the APM reporter's server, under the report URL that DemReporter is given
 * (".../dem/report"). The token route hands out access tokens for a signed request; the config route answers the
 * SDK's config request with the switch config held in stubs/backend/apm.json ("config": SDK on, and the tasks
 * enabled, as a bit mask of ModuleFlags; "sampled"), its checksum and the server's clock; the event, batch and
 * file routes keep each report they get (apm.json "reports": tag, the uploader's token, the body).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class ApmHandler implements Backend.Handler {

    static final String BASE = "/dem/report";
    /** The report tags that DemReporter uploads, per kind of upload. */
    static final String[] EVENT_TAGS = {"android-block", "android-ceiling", "config-monitor", "android-crash",
            "app-log", "android-startup"};
    static final String[] BATCH_TAGS = {"android-activity", "android-fps", "android-http", "android-tcp"};
    static final String[] FILE_TAGS = {"android-leak", "android-ceiling", "android-crash", "android-io", "app-log",
            "android-sqlite"};
    /** How long a token stays good, in seconds. */
    static final long TOKEN_MAX_AGE = 3600;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("POST", BASE + "/auth/token", req -> {
            if (req.str("app_name").isEmpty() || req.str("sign").isEmpty()) {
                return error(400, "app_name and sign are required");
            }
            String token = UUID.randomUUID().toString();
            apm().getAsJsonArray("tokens").add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("max_age", TOKEN_MAX_AGE);
            return answer;
        });
        backend.route("POST", BASE + "/config", req -> {
            long received = System.currentTimeMillis();
            JsonObject config = apm().getAsJsonObject("config");
            JsonObject sdk = new JsonObject();
            sdk.addProperty("tag", "mdap-android-sdk");
            sdk.addProperty("vip_user", false);
            sdk.add("switch_config", wrap(config));
            JsonObject checksum = new JsonObject();
            checksum.addProperty("switch_config", sha1(config.toString()));
            sdk.add("switch_config_checksum", checksum);
            JsonObject sampled = new JsonObject();
            sampled.addProperty("is_sampled", apm().get("sampled").getAsBoolean());
            sdk.add("switch_config_extra", wrap(sampled));
            JsonObject answer = new JsonObject();
            JsonArray configs = new JsonArray();
            configs.add(sdk);
            answer.add("configs", configs);
            answer.addProperty("ntp_t2", received);
            answer.addProperty("ntp_t3", System.currentTimeMillis());
            return answer;
        });
        for (String tag : EVENT_TAGS) {
            backend.route("POST", BASE + "/event/" + tag, req -> keep(tag, req));
        }
        for (String tag : BATCH_TAGS) {
            backend.route("POST", BASE + "/batch/" + tag, req -> keep(tag, req));
        }
        for (String tag : FILE_TAGS) {
            backend.route("POST", BASE + "/file/" + tag, req -> keep(tag, req));
        }
    }

    private JsonObject apm() {
        return backend.data("apm");
    }

    /** Keeps a report with the bearer token it came with. */
    private JsonObject keep(String tag, Backend.Request req) {
        String auth = req.headers.getOrDefault("authorization", "");
        String token = auth.startsWith("Bearer ") ? auth.substring(7) : "";
        JsonObject report = new JsonObject();
        report.addProperty("tag", tag);
        report.addProperty("token", token);
        report.add("body", req.body);
        apm().getAsJsonArray("reports").add(report);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "ok");
        return answer;
    }

    private static JsonObject wrap(JsonObject value) {
        JsonObject o = new JsonObject();
        o.add("switch_config", value);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
