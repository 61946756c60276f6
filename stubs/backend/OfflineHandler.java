/*
 * Backend stand-in, offline web packages (sz.offlinemanager / offlinepackage): the package server that the app asks
 * for its pages' packages. Each package of offline.json's "packages" (name, version, and its files by host and path)
 * is offered by the prefetch, the single package query and the pre-check (newer versions to update, unknown names
 * expired), in the server's own envelope ("ret", "msg", "data"); its bundle is a zip built from those files, served
 * with its MD5 at /package/zip.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class OfflineHandler implements Backend.Handler {

    @Override
    public void register(Backend backend) {
        backend.route("POST", "/package/prefetch", req -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> p : packages(backend).entrySet()) {
                list.add(info(backend, p.getKey()));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", list.size());
            return reply(0, "success", data);
        });
        backend.route("POST", "/package/v2/get", req -> {
            String app = req.str("app");
            if (!packages(backend).has(app)) {
                return reply(1, "no package named " + app, null);
            }
            return reply(0, "success", info(backend, app));
        });
        backend.route("POST", "/package/precheck", req -> {
            JsonArray expired = new JsonArray(), update = new JsonArray();
            JsonElement apps = req.body.get("apps");
            for (JsonElement a : apps == null || !apps.isJsonArray() ? new JsonArray() : apps.getAsJsonArray()) {
                String name = a.getAsJsonObject().get("app_name").getAsString();
                if (!packages(backend).has(name)) {
                    expired.add(name);
                } else if (a.getAsJsonObject().get("bundle_ver").getAsLong() < version(backend, name)) {
                    update.add(info(backend, name));
                }
            }
            JsonObject data = new JsonObject();
            data.add("expired_apps", expired);
            data.add("update_apps", update);
            return reply(0, "success", data);
        });
        backend.fileRoute("GET", "/package/zip", req -> packages(backend).has(req.query("app")) ? zip(backend, req.query("app")) : null);
    }

    private static JsonObject packages(Backend backend) {
        return backend.data("offline").getAsJsonObject("packages");
    }

    private static long version(Backend backend, String app) {
        return packages(backend).getAsJsonObject(app).get("version").getAsLong();
    }

    /** A package as the app reads it (OfflinePackageInfo): a full bundle, never a diff. */
    private static JsonObject info(Backend backend, String app) throws Exception {
        JsonObject bundle = new JsonObject();
        bundle.addProperty("url", "http://127.0.0.1:" + backend.port() + "/package/zip?app=" + app);
        bundle.addProperty("md5", UpdateHandler.md5(zip(backend, app)));
        JsonObject info = new JsonObject();
        info.addProperty("app", app);
        info.addProperty("version", version(backend, app));
        info.addProperty("is_diff", false);
        info.add("bundle_zip", bundle);
        return info;
    }

    /** The package's files as a zip, entries named by host and path (what the app unpacks and looks up). */
    private static byte[] zip(Backend backend, String app) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> f : packages(backend).getAsJsonObject(app).getAsJsonObject("files").entrySet()) {
                ZipEntry entry = new ZipEntry(f.getKey());
                // a fixed time: the same files make the same zip, so its MD5 holds between the offer and the download
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static JsonObject reply(int ret, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", ret);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }
}
