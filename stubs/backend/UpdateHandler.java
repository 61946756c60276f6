/*
 * Backend stand-in, app update module: the list of devices with their own update rules and the version check,
 * which offers stubs/backend/update.json's "latest" version when it is newer than the app's current_version and
 * answers "update": "No" otherwise; the hot-fix patch check finds no patch. The offered version's package is served
 * at its apk_file_url: the bytes of its "apk_content", whose MD5 the check answers as new_md5.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class UpdateHandler implements Backend.Handler {

    @Override
    public void register(Backend backend) {
        backend.route("GET", "/api/basicserver/version/support/list", req -> {
            JsonObject data = new JsonObject();
            synchronized (backend) {
                data.add("mobile_config_list", backend.data("update").get("support_list").deepCopy());
            }
            return Backend.ok(data);
        });
        backend.route("GET", "/api/basicserver/version/check/upgrade", req -> {
            JsonObject latest;
            synchronized (backend) {
                latest = backend.data("update").getAsJsonObject("latest").deepCopy();
            }
            String current = req.query("current_version");
            if (current == null || current.isEmpty()) {
                return Backend.error(1, "current_version is missing");
            }
            JsonObject answer = new JsonObject();
            if (newer(latest.get("new_version").getAsString(), current)) {
                answer = latest;
                answer.addProperty("update", "Yes");
                answer.addProperty("apk_file_url", "http://127.0.0.1:" + backend.port() + latest.get("apk_file_url").getAsString());
                answer.addProperty("new_md5", md5(latest.get("apk_content").getAsString().getBytes(StandardCharsets.UTF_8)));
                answer.remove("apk_content");
            } else {
                answer.addProperty("update", "No");
            }
            answer.addProperty("cid", req.query("cid"));
            return Backend.ok(answer);
        });
        backend.route("GET", "/api/basicserver/upgrade/policy/version/patch/check", req -> noPatch());
        JsonObject latest = backend.data("update").getAsJsonObject("latest");
        backend.fileRoute("GET", latest.get("apk_file_url").getAsString(),
                req -> latest.get("apk_content").getAsString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject noPatch() {
        JsonObject answer = new JsonObject();
        answer.addProperty("update", "No");
        return Backend.ok(answer);
    }

    static String md5(byte[] bytes) throws java.security.NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Whether dotted version a is above b, part by part ("7.0.0" above "6.9.9"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
