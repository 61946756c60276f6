/*
 * Backend stand-in, proof part: the file upload of proof photos and videos (single image and video upload of
 * DeliveryOrderApi, which the proof jobs of spx.proof call) and the proof attach calls of ProofUpdateApi. An
 * upload answers a new stored name under /files/proof/ (no file body is kept); an attach call records the
 * photo, signature and video names against each order id in backend.data("proof").attached, which the jobs'
 * results are read from. The delivery records that the app reports once a delivery is confirmed (its network state
 * and confirm time, online or synced after working offline) are kept per order in backend.data("proof").records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProofHandler implements Backend.Handler {
    static final int NOT_LOGGED_IN = 100001, NO_ORDER = 100201001;

    private Backend backend;
    private int uploads;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/spx_delivery/driver/single/image/upload", req -> stored(req, "jpg"));
        backend.route("POST", "/pickup/api/image/upload", req -> stored(req, "jpg"));
        backend.route("POST", "/spx_delivery/driver/single/video/upload", req -> stored(req, "mp4"));
        backend.route("POST", "/spx_delivery/driver/v1/delivery_order/recipient/update",
                req -> attach(req, "delivery_order_id_list"));
        backend.route("POST", "/pickup/api/v3/pickup/pickup_task/attachment/update", req -> attach(req, "pickup_task_id_list"));
        backend.route("POST", "/pickup/api/proof/update", req -> attach(req, "task_id"));
        backend.route("POST", "/spx_delivery/driver/v1/delivery_order/driver/photo/sensitive", this::sensitive);
        backend.route("POST", "/spx_delivery/driver/assignment_task/offline/record", this::record);
    }

    private JsonObject proof() {
        JsonObject proof = backend.data("proof");
        if (!proof.has("attached")) {
            proof.add("attached", new JsonObject());
        }
        return proof;
    }

    private JsonObject stored(Backend.Request req, String extension) {
        if (req.driver() == null) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        synchronized (backend) {
            JsonArray urls = new JsonArray();
            urls.add("/files/proof/" + (++uploads) + "." + extension);
            JsonObject data = new JsonObject();
            data.addProperty("total", urls.size());
            data.add("url_list", urls);
            return Backend.ok(data);
        }
    }

    /** Records the proof against each order id of the request; an attach without order ids is refused. */
    private JsonObject attach(Backend.Request req, String idsField) {
        if (req.driver() == null) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        JsonElement field = req.body.get(idsField);
        JsonArray ids = new JsonArray();
        if (field != null && field.isJsonArray()) {
            ids = field.getAsJsonArray();
        } else if (field != null && field.isJsonPrimitive() && !field.getAsString().isEmpty()) {
            ids.add(field);
        }
        if (ids.size() == 0) {
            return Backend.error(NO_ORDER, "No order to attach the proof to");
        }
        synchronized (backend) {
            for (JsonElement id : ids) {
                JsonObject record = req.body.deepCopy();
                record.remove(idsField);
                proof().getAsJsonObject("attached").add(id.getAsString(), record);
            }
            return Backend.ok(null);
        }
    }

    /** Keeps the confirm record of each of the driver's orders named; a record without orders is refused. */
    private JsonObject record(Backend.Request req) {
        if (req.driver() == null) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        JsonElement ids = req.body.get("shipment_id_list");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return Backend.error(NO_ORDER, "No order to record");
        }
        synchronized (backend) {
            JsonObject proof = proof();
            if (!proof.has("records")) {
                proof.add("records", new JsonObject());
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject record = new JsonObject();
                record.add("net_status", req.body.get("net_status"));
                record.add("confirm_time", req.body.get("confirm_time"));
                record.add("driver", req.driver().getAsJsonObject("user").get("uid"));
                proof.getAsJsonObject("records").add(id.getAsString(), record);
            }
            return Backend.ok(null);
        }
    }

    /** Keeps each reported face-blurred photo under its order; a report without photos is refused. */
    private JsonObject sensitive(Backend.Request req) {
        if (req.driver() == null) {
            return Backend.error(NOT_LOGGED_IN, "Please log in");
        }
        JsonElement photos = req.body.get("data_list");
        if (photos == null || !photos.isJsonArray() || photos.getAsJsonArray().size() == 0) {
            return Backend.error(NO_ORDER, "No photo to report");
        }
        synchronized (backend) {
            JsonObject proof = proof();
            if (!proof.has("sensitive")) {
                proof.add("sensitive", new JsonObject());
            }
            JsonObject sensitive = proof.getAsJsonObject("sensitive");
            for (JsonElement photo : photos.getAsJsonArray()) {
                String id = photo.getAsJsonObject().get("business_id").getAsString();
                if (!sensitive.has(id)) {
                    sensitive.add(id, new JsonArray());
                }
                sensitive.getAsJsonArray(id).add(photo.getAsJsonObject().get("photo_url"));
            }
            return Backend.ok(null);
        }
    }
}
