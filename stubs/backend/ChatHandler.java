/*
 * Backend stand-in, chat part: the chat's BFF endpoints (sc.chat ChatHttpService, /api/v4/chat/...), which the app
 * reaches at its chat server's test address through the debug IP. chat.json holds the conversations between a
 * driver (driver_uid) and a buyer, each with its messages (newest last); the messages' contents are served over the
 * core server connection (stubs/coreserver), which reads and adds to the same data. The BFF envelope is the chat's
 * own ({"error": 0, "error_msg", "data"}), not the app's retcode envelope. The chat room's order list (the driver's
 * orders for the buyer, from the conversations' order_id) and lifting the buyer's read-only state after the driver
 * writes (buyer_read_only) are the app's own endpoints with the usual envelope.
 * A room's image goes through the chat's media uploader (mms.mmsgenericuploader, on its own host, which the start
 * points here): its pre-upload hands out an image id a file and one storage service at this stand-in (the wcs upload
 * client's, its token encrypted with the request's id as the uploader decrypts it), the storage's upload keeps the
 * bytes under their image id (uploads, served at /files/chat/<id>) and answers their hash, and the notify checks the
 * image is there; in the media server's envelope ({"code", "msg", "data"}).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ChatHandler implements Backend.Handler {
    static final String CHAT = "/api/v4/chat";
    static final int NOT_LOGGED_IN = 2, NO_SUCH_CONVERSATION = 4;

    private Backend backend;
    /** The upload tokens handed out by the pre-upload. */
    private final Set<String> uploadTokens = new HashSet<>();
    private int imageIds;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("POST", CHAT + "/get_conversation_list_by_filters", this::listByFilters);
        backend.route("POST", CHAT + "/get_conversation_list_by_ids", this::listByIds);
        backend.route("POST", CHAT + "/get_conversation_id", this::conversationId);
        backend.route("POST", CHAT + "/read_conversation", this::read);
        backend.route("GET", "/spx_delivery/driver/api/v1/delivery_order/chat/order_list", this::orders);
        backend.route("POST", "/spx_delivery/driver/unset_buyer_read_only", this::unsetBuyerReadOnly);
        backend.route("POST", "/spx_delivery/driver/chat/report", this::report);
        backend.route("POST", "/uploadapi/api/v1/image/preupload", this::preUpload);
        backend.route("POST", "/file/upload", this::storeUpload);
        backend.route("POST", "/uploadapi/api/v1/image/notify", this::notifyUploaded);
    }

    private static JsonObject media(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result;
    }

    /** Image ids for the files to come and the storage service to put them in, valid for an hour. */
    private JsonObject preUpload(Backend.Request req) throws Exception {
        String requestId = req.body.getAsJsonObject("_header").get("request_id").getAsString();
        String token = "upload-" + requestId;
        uploadTokens.add(token);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(requestId.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("1234567887654321".getBytes(StandardCharsets.UTF_8)));
        JsonObject service = new JsonObject();
        service.addProperty("service_id", "wscloud");
        service.addProperty("upload_domain", "http://" + req.headers.get("host"));
        service.addProperty("play_domain", "http://" + req.headers.get("host") + "/files/chat");
        service.addProperty("token", Base64.getEncoder().encodeToString(cipher.doFinal(token.getBytes(StandardCharsets.UTF_8))));
        JsonArray services = new JsonArray();
        services.add(service);
        JsonArray ids = new JsonArray();
        for (int i = 0; i < req.body.get("count").getAsInt(); i++) {
            ids.add("chatimg" + ++imageIds);
        }
        JsonObject data = new JsonObject();
        data.add("img_ids", ids);
        data.addProperty("expire", 3_600_000);
        data.add("services", services);
        return media(0, "OK", data);
    }

    private JsonObject uploads() {
        JsonObject chat = backend.data("chat");
        if (!chat.has("uploads")) {
            chat.add("uploads", new JsonObject());
        }
        return chat.getAsJsonObject("uploads");
    }

    /** The storage keeps a file sent with a token it gave out and answers the file's hash, as the upload client checks it. */
    private JsonObject storeUpload(Backend.Request req) throws Exception {
        if (!uploadTokens.contains(req.str("token")) || req.files.size() != 1) {
            return media(401, "token refused", null);
        }
        String field = req.files.keySet().iterator().next();
        String id = req.fileNames.get(field);
        byte[] bytes = req.files.get(field);
        uploads().addProperty(id, Base64.getEncoder().encodeToString(bytes));
        backend.fileRoute("GET", "/files/chat/" + id, r -> bytes);
        // the storage's hash: 0x16 and the SHA-1 of a file of one 4 MB block, 0x96 and the SHA-1 of its blocks' SHA-1s
        int block = 4 << 20;
        MessageDigest all = MessageDigest.getInstance("SHA-1");
        byte[] last = null;
        for (int at = 0; at == 0 || at < bytes.length; at += block) {
            MessageDigest one = MessageDigest.getInstance("SHA-1");
            one.update(bytes, at, Math.min(block, bytes.length - at));
            last = one.digest();
            all.update(last);
        }
        byte[] hash = bytes.length <= block ? last : all.digest();
        byte[] etag = new byte[hash.length + 1];
        etag[0] = (byte) (bytes.length <= block ? 0x16 : 0x96);
        System.arraycopy(hash, 0, etag, 1, hash.length);
        JsonObject answer = new JsonObject();
        answer.addProperty("hash", Base64.getUrlEncoder().encodeToString(etag));
        answer.addProperty("key", id);
        return answer;
    }

    /** The uploader reports an image stored: known only when the storage has it. */
    private JsonObject notifyUploaded(Backend.Request req) {
        return uploads().has(req.str("img_id")) ? media(0, "OK", new JsonObject()) : media(404, "no such image", null);
    }

    static JsonObject chatOk(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("error", 0);
        result.add("data", data);
        return result;
    }

    static JsonObject chatError(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("error", code);
        result.addProperty("error_msg", message);
        return result;
    }

    /**
     * Whether the in-app chat is on for the driver who asks (chat.json's chat_drivers): the delivery config's
     * driver_chat_function_switch (DeliveryHandler) and the in_app_chat_greyscale switch (the grey-scale check).
     */
    static boolean chatOn(Backend backend, Backend.Request req) {
        long uid = uid(req);
        for (JsonElement d : backend.data("chat").getAsJsonArray("chat_drivers")) {
            if (d.getAsLong() == uid) {
                return true;
            }
        }
        return false;
    }

    private static long uid(Backend.Request req) {
        JsonObject driver = req.driver();
        return driver == null ? -1 : driver.getAsJsonObject("user").get("uid").getAsLong();
    }

    /** The time of a conversation's last message, in nanoseconds (the list's cursor unit). */
    static long lastMessageNanos(JsonObject conversation) {
        JsonArray messages = conversation.getAsJsonArray("messages");
        return messages.size() == 0 ? 0
                : messages.get(messages.size() - 1).getAsJsonObject().get("timestamp").getAsLong() * 1_000_000_000L;
    }

    /** A conversation as the app's Conversation reads it, with the buyer's info for the logistics biz. */
    private static JsonObject view(JsonObject c) {
        JsonObject out = new JsonObject();
        out.addProperty("biz_id", c.get("biz_id").getAsInt());
        out.addProperty("conversation_id", c.get("conversation_id").getAsString());
        JsonObject buyer = c.getAsJsonObject("buyer");
        out.addProperty("user_id", buyer.get("uid").getAsInt());
        JsonArray messages = c.getAsJsonArray("messages");
        String last = messages.size() == 0 ? "0"
                : messages.get(messages.size() - 1).getAsJsonObject().get("msgid").getAsString();
        out.addProperty("latest_message_id", last);
        out.addProperty("unread_count", c.get("unread_count").getAsInt());
        out.addProperty("update_time", String.valueOf(lastMessageNanos(c)));
        out.addProperty("create_time", "0");
        out.addProperty("conv_ext_id", "");
        out.addProperty("last_read_message_id", "0");
        out.addProperty("last_clear_time", "0");
        out.addProperty("max_option_hide_time", "0");
        out.addProperty("biz_conv_info", "");
        out.addProperty("read_only", false);
        JsonObject buyerInfo = new JsonObject();
        buyerInfo.addProperty("uid", buyer.get("uid").getAsInt());
        buyerInfo.addProperty("user_name", buyer.get("user_name").getAsString());
        buyerInfo.addProperty("nick_name", buyer.get("nick_name").getAsString());
        buyerInfo.addProperty("phone_number", buyer.get("phone_number").getAsString());
        JsonObject logistics = new JsonObject();
        logistics.addProperty("user_id", buyer.get("uid").getAsString());
        logistics.addProperty("driver_id", c.get("driver_uid").getAsString());
        logistics.addProperty("order_id", c.get("order_id").getAsString());
        logistics.add("shopee_user_info", buyerInfo);
        JsonObject content = new JsonObject();
        content.add("spx_logistics_biz_conv_info", logistics);
        JsonObject info = new JsonObject();
        info.addProperty("biz_id", c.get("biz_id").getAsInt());
        info.add("biz_conv_info_content", content);
        out.add("biz_conv_info_data", info);
        return out;
    }

    /**
     * The driver's conversations whose last message is not newer than the cursor (a message's time is to the second, the
     * cursor to the nanosecond), newest first, a page at a time.
     */
    private JsonObject listByFilters(Backend.Request req) {
        long uid = uid(req);
        if (uid < 0) {
            return chatError(NOT_LOGGED_IN, "not logged in");
        }
        JsonObject cursor = req.body.getAsJsonObject("cursor");
        long before = cursor == null ? Long.MAX_VALUE : Long.parseLong(cursor.get("last_message_time").getAsString());
        int limit = req.body.has("limit") ? req.body.get("limit").getAsInt() : 10;
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : backend.data("chat").getAsJsonArray("conversations")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("driver_uid").getAsLong() == uid && lastMessageNanos(c) <= before) {
                    mine.add(c);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(lastMessageNanos(b), lastMessageNanos(a)));
        JsonArray convs = new JsonArray();
        for (int i = 0; i < mine.size() && i < limit; i++) {
            convs.add(view(mine.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("convs", convs);
        data.addProperty("has_more", mine.size() > limit);
        if (mine.size() > limit) {
            JsonObject next = new JsonObject();
            next.addProperty("last_message_time", String.valueOf(lastMessageNanos(mine.get(limit - 1)) - 1));
            data.add("next_cursor", next);
        }
        data.addProperty("time_now", System.currentTimeMillis() / 1000);
        return chatOk(data);
    }

    private JsonObject find(String conversationId) {
        for (JsonElement e : backend.data("chat").getAsJsonArray("conversations")) {
            if (e.getAsJsonObject().get("conversation_id").getAsString().equals(conversationId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The conversations asked for by id (the driver's own). */
    private JsonObject listByIds(Backend.Request req) {
        long uid = uid(req);
        JsonArray convs = new JsonArray();
        synchronized (backend) {
            for (JsonElement biz : req.body.getAsJsonArray("biz_convs")) {
                for (JsonElement id : biz.getAsJsonObject().getAsJsonArray("conversation_ids")) {
                    JsonObject c = find(id.getAsString());
                    if (c != null && c.get("driver_uid").getAsLong() == uid) {
                        convs.add(view(c));
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("convs", convs);
        return chatOk(data);
    }

    /** The conversation between the logged-in driver and a buyer; refused when they have none. */
    private JsonObject conversationId(Backend.Request req) {
        JsonObject ref = req.body.getAsJsonObject("biz_conv_reference").getAsJsonObject("spx_logistics_conv_reference");
        long driver = uid(req);
        long buyer = ref.get("shopee_user_id").getAsLong();
        synchronized (backend) {
            for (JsonElement e : backend.data("chat").getAsJsonArray("conversations")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("driver_uid").getAsLong() == driver && c.getAsJsonObject("buyer").get("uid").getAsLong() == buyer) {
                    JsonObject data = new JsonObject();
                    data.addProperty("conversation_id", c.get("conversation_id").getAsString());
                    data.addProperty("biz_id", c.get("biz_id").getAsInt());
                    return chatOk(data);
                }
            }
        }
        return chatError(NO_SUCH_CONVERSATION, "no conversation with this buyer");
    }

    /** Marks the conversation read: no unread messages are left. */
    private JsonObject read(Backend.Request req) {
        synchronized (backend) {
            JsonObject c = find(req.body.get("conversation_id").getAsString());
            if (c == null) {
                return chatError(NO_SUCH_CONVERSATION, "no such conversation");
            }
            c.addProperty("unread_count", 0);
        }
        return chatOk(new JsonObject());
    }

    /** After the driver's message the buyer may write again: the driver's conversation with this buyer is no longer read-only for them. */
    private JsonObject unsetBuyerReadOnly(Backend.Request req) {
        synchronized (backend) {
            JsonObject c = find(req.body.get("conv_id").getAsString());
            if (c == null || c.get("driver_uid").getAsLong() != uid(req)
                    || c.getAsJsonObject("buyer").get("uid").getAsLong() != req.body.get("receiver_id").getAsLong()) {
                return Backend.error(NO_SUCH_CONVERSATION, "no such conversation");
            }
            c.addProperty("buyer_read_only", false);
        }
        return Backend.ok(new JsonObject());
    }

    /** The chat room's report of a driver's chat about orders (chat_reports, as sent). */
    private JsonObject report(Backend.Request req) {
        synchronized (backend) {
            JsonObject chat = backend.data("chat");
            if (!chat.has("chat_reports")) {
                chat.add("chat_reports", new JsonArray());
            }
            chat.getAsJsonArray("chat_reports").add(req.body);
        }
        return Backend.ok(new JsonObject());
    }

    /** The logged-in driver's orders for a buyer (receiver_id): the orders of their conversations. */
    private JsonObject orders(Backend.Request req) {
        long uid = uid(req);
        String buyer = req.query("receiver_id");
        JsonArray list = new JsonArray();
        synchronized (backend) {
            for (JsonElement e : backend.data("chat").getAsJsonArray("conversations")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("driver_uid").getAsLong() == uid && c.getAsJsonObject("buyer").get("uid").getAsString().equals(buyer)) {
                    JsonObject order = new JsonObject();
                    order.addProperty("delivery_order_id", c.get("order_id").getAsString());
                    order.addProperty("sls_tracking_number", c.get("order_id").getAsString());
                    order.addProperty("delivery_order_status", 2);
                    JsonObject b = c.getAsJsonObject("buyer");
                    order.addProperty("receiver_name", b.get("nick_name").getAsString().isEmpty()
                            ? b.get("user_name").getAsString() : b.get("nick_name").getAsString());
                    order.addProperty("receiver_phone", b.get("phone_number").getAsString());
                    list.add(order);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("delivery_order_list", list);
        return Backend.ok(data);
    }
}
