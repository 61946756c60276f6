/*
 * Backend stand-in, network diagnosis part: the report upload of sc.netdiagnosis (UploadManager posts the stored
 * diagnosis records, with the device and config fields, to the config's upload URL). The app's start sets no upload
 * URL; a test points the config at this route. Each report is kept in backend.data("netdiagnosis").reports.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class NetDiagnosisHandler implements Backend.Handler {

    public static final String REPORT = "/api/netdiagnosis/report";

    @Override
    public void register(Backend backend) {
        backend.route("POST", REPORT, req -> {
            if (!req.body.has("records") || !req.body.get("records").isJsonArray()) {
                return Backend.error(400, "records are required");
            }
            JsonObject data = backend.data("netdiagnosis");
            if (!data.has("reports")) {
                data.add("reports", new JsonArray());
            }
            data.getAsJsonArray("reports").add(req.body);
            return Backend.ok(null);
        });
    }
}
