/*
 * TCP core-server stand-in: the long-link server that the app's CoreServer connects to, which can't be had
 * here. A small server on this machine (a free port on the loopback address) that accepts the connection,
 * says it is connected (command 235, which the app's ConnectedProcessor handles), answers the heartbeat (27), the token login
 * (the extended request CORE_SERVER_EXT / CMD_TOB_TOKEN_LOGIN) with the token it was given, records every
 * packet the app sends, and sends the packets that a test or the start command asks for (push), noting the notifications
 * that the app acknowledges (61) once it has handled them. With the backend
 * stand-in's chat data (serveChat) it also answers the chat's requests: a conversation's message ids (command 72),
 * the messages of given ids (73), and a sent message (59), which is added to its conversation; and the ToB login:
 * the client stats (a client id), the token login by the accounts page's nonce or an issued token (the backend's
 * tob.json), the chat ready (74) that follows it, and the ToB logout (the token is dropped).
 *
 * Frames as the app's code reads and writes them: the app writes [length 4][command 1 = 188][header length 4]
 * [MessageHeader][body length 4][body]; the server writes [length 4][version 1][header length 4][MessageHeader]
 * [body length 4][body], lengths little-endian (app.network.tcp.PacketReader / OutgoingPacket).
 */
package coreserver;

import backend.Backend;
import com.dalveren.protocol.ResponseCommon;
import com.dalveren.protocol.action.ChatReady;
import com.dalveren.protocol.action.ClientStatsRequest;
import com.dalveren.protocol.action.ClientStatsResponse;
import com.dalveren.protocol.action.CommandExt;
import com.dalveren.protocol.action.GetMinAppversion;
import com.dalveren.protocol.action.RequestTobLogout;
import com.dalveren.protocol.action.RequestTobTokenLogin;
import com.dalveren.protocol.action.ResponseTobLogout;
import com.dalveren.protocol.action.ResponseTobTokenLogin;
import com.dalveren.protocol.action.ServerID;
import com.dalveren.protocol.action.TobAccount;
import com.dalveren.protocol.coreserver.protocol.MessageHeader;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.BizChatRecvData;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatImageInfo;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsg;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatTextInfo;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.GetChatMsg;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.GetChatMsgid;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.action.ResponseChatMsg;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.action.ResponseChatMsgid;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class CoreServerStandIn implements Closeable {

    /** The packet the server sends when a connection opens. */
    public static final int CMD_CONNECTED = 235;
    /** The app's heartbeat, the minimum app version request. */
    static final int CMD_HEARTBEAT = 27;
    /** The app's acknowledgement of a notification, after it has handled it. */
    static final int CMD_ACK = 61;
    /** The token login's refusal (the backend's code for an invalid ToB token). */
    static final int INVALID_TOKEN = 10101;
    /** The chat's extended service and its command for an arrived message. */
    static final int SERVICE_CHAT = 2;
    static final int CMD_CHAT_ARRIVED = 13;

    /** One packet the app sent: its header and body. */
    public static final class Received {
        public final MessageHeader header;
        public final byte[] body;

        Received(MessageHeader header, byte[] body) {
            this.header = header;
            this.body = body;
        }
    }

    private final Wire wire = new Wire();
    private final ServerSocket serverSocket;
    private final List<OutputStream> clients = new CopyOnWriteArrayList<>();
    private final BlockingQueue<Received> received = new LinkedBlockingQueue<>();
    private final BlockingQueue<Socket> connections = new LinkedBlockingQueue<>();
    private volatile Backend chatBackend;
    /** Whether the heartbeat is answered (a test may leave it unanswered, as a server that hangs does). */
    private volatile boolean answerHeartbeats = true;
    /** The ids of the notifications that the app has acknowledged. */
    private final java.util.Set<Long> acked = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Client ids given out by the client stats answer. */
    private int clientIds;

    private CoreServerStandIn(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
    }

    /** Listens on a free loopback port. */
    public static CoreServerStandIn start() throws IOException {
        CoreServerStandIn server = new CoreServerStandIn(new ServerSocket(0, 10, InetAddress.getLoopbackAddress()));
        Thread acceptor = new Thread(server::acceptLoop, "core-server-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    public String address() {
        return serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort();
    }

    /** Answers the chat's requests from the backend stand-in's chat data (chat.json), which both serve. */
    public void serveChat(Backend backend) {
        this.chatBackend = backend;
    }

    /** Leaves the heartbeats unanswered from now on; they are still recorded. */
    public void leaveHeartbeatsUnanswered() {
        answerHeartbeats = false;
    }

    /** Waits for the app to connect; false when it did not within the time. */
    public boolean awaitConnection(long seconds) throws InterruptedException {
        return connections.poll(seconds, TimeUnit.SECONDS) != null;
    }

    /** Drops the open connections, as a server going away does. */
    public void dropConnections() throws IOException {
        for (OutputStream out : clients) {
            out.close();
        }
    }

    /** The next packet the app sent with this header command (255 for extended ones), or null. */
    public Received awaitPacket(int cmd, long seconds) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        Received packet;
        while ((packet = received.poll(end - System.nanoTime(), TimeUnit.NANOSECONDS)) != null) {
            int command = Boolean.TRUE.equals(packet.header.extended_service) ? 255 : packet.header.cmd;
            if (command == cmd) {
                return packet;
            }
        }
        return null;
    }

    /** Waits until the app has acknowledged the notification of this id; false when it did not within the time. */
    public boolean awaitAck(long id, long millis) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
        while (!acked.contains(id) && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        return acked.contains(id);
    }

    /** Sends a packet of this command to every connected app. */
    public void push(int cmd, Message body) throws IOException {
        byte[] header = new MessageHeader.Builder().cmd(cmd).build().toByteArray();
        for (OutputStream out : clients) {
            write(out, header, body == null ? new byte[0] : body.toByteArray());
        }
    }

    /**
     * The buyer of a conversation writes a text: it is kept in the conversation (chat.json) and sent to the app as an
     * arrived chat message (the extended packet of service 2, command 13: BizChatRecvData), as the server does.
     */
    public void buyerWrites(long conversationId, String text) throws IOException {
        buyerSends(conversationId, text, null);
    }

    /** The buyer sends an image message (type 1): the image at this address, as its image and thumbnail. */
    public void buyerSendsImage(long conversationId, String url) throws IOException {
        buyerSends(conversationId, null, new ChatImageInfo.Builder().imageUrl(url).thumbUrl(url).thumbWidth(240).thumbHeight(240)
                .build().toByteArray());
    }

    private void buyerSends(long conversationId, String text, byte[] image) throws IOException {
        Backend backend = chatBackend;
        ChatMsg arrived;
        // the buyer answers what the driver sent, so not before the time the driver's phone put on it (under Robolectric
        // the phone's clock, synced to the server's at each answer, runs ahead of this machine's between them)
        long sentAt = 0;
        synchronized (backend) {
            for (JsonElement m : conversation(backend.data("chat").getAsJsonArray("conversations"), conversationId)
                    .getAsJsonArray("messages")) {
                if (m.getAsJsonObject().has("sent_at")) {
                    sentAt = Math.max(sentAt, m.getAsJsonObject().get("sent_at").getAsLong());
                }
            }
        }
        try {
            Thread.sleep(Math.max(0, Math.min(60_000, (sentAt + 1) * 1000 - System.currentTimeMillis())));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (backend) {
            JsonObject conversation = conversation(backend.data("chat").getAsJsonArray("conversations"), conversationId);
            JsonArray messages = conversation.getAsJsonArray("messages");
            JsonObject stored = new JsonObject();
            stored.addProperty("msgid", messages.get(messages.size() - 1).getAsJsonObject().get("msgid").getAsLong() + 1);
            stored.addProperty("from_userid", conversation.getAsJsonObject("buyer").get("uid").getAsLong());
            stored.addProperty("to_userid", conversation.get("driver_uid").getAsLong());
            if (image == null) {
                stored.addProperty("text", text);
            } else {
                stored.addProperty("type", 1);
                stored.addProperty("content", java.util.Base64.getEncoder().encodeToString(image));
            }
            // after the conversation's latest message
            stored.addProperty("timestamp", Math.max((int) (System.currentTimeMillis() / 1000),
                    messages.get(messages.size() - 1).getAsJsonObject().get("timestamp").getAsInt() + 1));
            messages.add(stored);
            arrived = chatMsg(conversation, stored);
        }
        byte[] header = new MessageHeader.Builder().cmd(CMD_CHAT_ARRIVED).extended_service(true).service_id(SERVICE_CHAT)
                .build().toByteArray();
        byte[] body = new BizChatRecvData.Builder().chat_msg(arrived).build().toByteArray();
        for (OutputStream out : clients) {
            write(out, header, body);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                OutputStream out = socket.getOutputStream();
                clients.add(out);
                write(out, new MessageHeader.Builder().cmd(CMD_CONNECTED).build().toByteArray(), new byte[0]);
                connections.add(socket);
                Thread reader = new Thread(() -> readLoop(socket, out), "core-server-stand-in-reader");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Socket socket, OutputStream out) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int length = readInt(in);
                in.readUnsignedByte(); // the outer command (188)
                byte[] header = readBytes(in, readInt(in));
                byte[] body = readBytes(in, readInt(in));
                if (5 + header.length + body.length + 8 != length + 4) {
                    throw new IOException("bad frame length " + length);
                }
                MessageHeader messageHeader = wire.parseFrom(header, MessageHeader.class);
                received.add(new Received(messageHeader, body));
                answer(out, messageHeader, body);
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("[coreserver] connection closed: " + e);
            clients.remove(out);
        }
    }

    /** The token login is answered with success and the token it carried, the chat's requests from the chat data; others are only recorded. */
    private void answer(OutputStream out, MessageHeader header, byte[] body) throws IOException {
        if (!Boolean.TRUE.equals(header.extended_service) && header.cmd != null && header.cmd == CMD_ACK) {
            acked.add(wire.parseFrom(body, com.dalveren.protocol.action.MsgAck.class).msgid);
            return;
        }
        if (!Boolean.TRUE.equals(header.extended_service) && header.cmd != null && header.cmd == CMD_HEARTBEAT) {
            if (!answerHeartbeats) {
                return;
            }
            // the heartbeat (the minimum app version request) is answered, as the server does
            GetMinAppversion ping = wire.parseFrom(body, GetMinAppversion.class);
            write(out, new MessageHeader.Builder().cmd(CMD_HEARTBEAT).build().toByteArray(),
                    new ResponseCommon.Builder().requestid(ping.requestid).errcode(0).build().toByteArray());
            return;
        }
        Backend backend = chatBackend;
        if (backend != null && !Boolean.TRUE.equals(header.extended_service) && header.cmd != null) {
            Message chatAnswer;
            synchronized (backend) {
                chatAnswer = answerChat(header.cmd, body, backend.data("chat").getAsJsonArray("conversations"));
            }
            if (chatAnswer != null) {
                write(out, new MessageHeader.Builder().cmd(header.cmd).build().toByteArray(), chatAnswer.toByteArray());
                return;
            }
        }
        boolean ext = Boolean.TRUE.equals(header.extended_service)
                && header.service_id != null && header.service_id == ServerID.CORE_SERVER_EXT.getValue() && header.cmd != null;
        byte[] responseHeader = new MessageHeader.Builder().cmd(header.cmd).extended_service(true)
                .service_id(header.service_id).build().toByteArray();
        if (ext && header.cmd == CommandExt.CMD_CLIENT_STATS.getValue()) {
            // the client id: the one the app had, else a new one
            ClientStatsRequest request = wire.parseFrom(body, ClientStatsRequest.class);
            String clientId = request.clientid == null || request.clientid.isEmpty() ? "cid-" + (++clientIds) : request.clientid;
            write(out, responseHeader, new ClientStatsResponse.Builder().requestid(request.requestid).errcode(0)
                    .clientid(clientId).build().toByteArray());
            System.out.println("[coreserver] client stats " + request.requestid + " -> client id " + clientId);
            return;
        }
        if (ext && header.cmd == CommandExt.CMD_TOB_LOGOUT.getValue()) {
            // the ToB logout: the token is no longer taken
            RequestTobLogout request = wire.parseFrom(body, RequestTobLogout.class);
            if (backend != null && request.token != null) {
                synchronized (backend) {
                    backend.data("tob").getAsJsonObject("tokens").remove(request.token);
                }
            }
            write(out, responseHeader, new ResponseTobLogout.Builder().requestid(request.requestid).errcode(0).build().toByteArray());
            return;
        }
        if (!ext || header.cmd != CommandExt.CMD_TOB_TOKEN_LOGIN.getValue()) {
            return;
        }
        RequestTobTokenLogin request = wire.parseFrom(body, RequestTobTokenLogin.class);
        ResponseTobTokenLogin response;
        if (backend == null) {
            response = new ResponseTobTokenLogin.Builder().requestid(request.requestid).errcode(0).token(request.token).build();
        } else {
            synchronized (backend) {
                response = tokenLogin(backend, request);
            }
        }
        write(out, responseHeader, response.toByteArray());
        System.out.println("[coreserver] token login " + request.requestid + " -> " + response.errcode);
    }

    /**
     * The token login with the backend's ToB data (tob.json): a nonce that the accounts page issued gets a new token,
     * a token issued before is taken again; either answers the driver's user id and the token. Any other is refused.
     */
    private ResponseTobTokenLogin tokenLogin(Backend backend, RequestTobTokenLogin request) {
        JsonObject tob = backend.data("tob");
        String token = request.token;
        JsonElement loginName = token == null || token.isEmpty() ? null : tob.getAsJsonObject("tokens").get(token);
        if (loginName == null && request.nonce != null) {
            loginName = tob.getAsJsonObject("nonces").remove(request.nonce);
            token = "tob-" + java.util.UUID.randomUUID();
        }
        JsonObject account = null;
        for (JsonElement e : backend.data("login").getAsJsonArray("accounts")) {
            if (loginName != null && e.getAsJsonObject().get("login_name").getAsString().equals(loginName.getAsString())) {
                account = e.getAsJsonObject();
            }
        }
        if (account == null) {
            return new ResponseTobTokenLogin.Builder().requestid(request.requestid).errcode(INVALID_TOKEN)
                    .err_message("invalid nonce or token").build();
        }
        tob.getAsJsonObject("tokens").add(token, loginName);
        return new ResponseTobTokenLogin.Builder().requestid(request.requestid).errcode(0).token(token)
                .tob_account(new TobAccount.Builder().userid(account.getAsJsonObject("user").get("uid").getAsLong())
                        .password(account.get("password").getAsString()).build())
                .build();
    }

    private Message answerChat(int cmd, byte[] body, JsonArray conversations) throws IOException {
        if (cmd == 72) {
            GetChatMsgid request = wire.parseFrom(body, GetChatMsgid.class);
            JsonObject conversation = conversation(conversations, request.conversation_id);
            List<Long> ids = new ArrayList<>();
            if (conversation != null) {
                // newest first, older than the cursor (0: from the newest); chronological: newer than the cursor, oldest first
                JsonArray messages = conversation.getAsJsonArray("messages");
                long cursor = request.cursor == null ? 0 : request.cursor;
                boolean chronological = Boolean.TRUE.equals(request.chronological);
                for (int i = 0; i < messages.size(); i++) {
                    JsonObject m = messages.get(chronological ? i : messages.size() - 1 - i).getAsJsonObject();
                    long id = m.get("msgid").getAsLong();
                    if (chronological ? id > cursor : cursor <= 0 || id < cursor) {
                        ids.add(id);
                    }
                    if (request.limit != null && ids.size() >= request.limit) {
                        break;
                    }
                }
            }
            return new ResponseChatMsgid.Builder().requestid(request.requestid).errcode(conversation == null ? 1 : 0)
                    .msgid(ids).build();
        }
        if (cmd == 73) {
            GetChatMsg request = wire.parseFrom(body, GetChatMsg.class);
            List<ChatMsg> found = new ArrayList<>();
            for (JsonElement c : conversations) {
                for (JsonElement m : c.getAsJsonObject().getAsJsonArray("messages")) {
                    if (request.msgid.contains(m.getAsJsonObject().get("msgid").getAsLong())) {
                        found.add(chatMsg(c.getAsJsonObject(), m.getAsJsonObject()));
                    }
                }
            }
            return new ResponseChatMsg.Builder().requestid(request.requestid).errcode(0).msg(found).build();
        }
        if (cmd == 74) {
            ChatReady ready = wire.parseFrom(body, ChatReady.class);
            return new ResponseCommon.Builder().requestid(ready.requestid).errcode(0).build();
        }
        if (cmd == 59) {
            ChatMsg sent = wire.parseFrom(body, ChatMsg.class);
            JsonObject conversation = conversation(conversations, sent.conversation_id);
            if (conversation == null) {
                return new ResponseCommon.Builder().requestid(sent.requestid).errcode(1).build();
            }
            JsonArray messages = conversation.getAsJsonArray("messages");
            long id = messages.size() == 0 ? 1
                    : messages.get(messages.size() - 1).getAsJsonObject().get("msgid").getAsLong() + 1;
            int now = (int) (System.currentTimeMillis() / 1000);
            JsonObject stored = new JsonObject();
            stored.addProperty("msgid", id);
            stored.addProperty("from_userid", sent.from_userid);
            stored.addProperty("to_userid", conversation.getAsJsonObject("buyer").get("uid").getAsLong());
            stored.addProperty("type", sent.type == null ? 0 : sent.type);
            if (sent.type == null || sent.type == 0) {
                stored.addProperty("text", wire.parseFrom(sent.content.toByteArray(), ChatTextInfo.class).text);
            } else {
                stored.addProperty("content", java.util.Base64.getEncoder().encodeToString(sent.content.toByteArray()));
            }
            // stamped by the server's own clock; the time the app put on it is kept beside it
            stored.addProperty("timestamp", now);
            if (sent.timestamp != null) {
                stored.addProperty("sent_at", sent.timestamp);
            }
            messages.add(stored);
            System.out.println("[coreserver] message " + id + " sent to conversation " + conversation.get("conversation_id") + ": " + stored);
            return new ResponseCommon.Builder().requestid(sent.requestid).errcode(0).msgid(id).timestamp(now).msg_opt(0).build();
        }
        return null;
    }

    private static JsonObject conversation(JsonArray conversations, Long conversationId) {
        for (JsonElement c : conversations) {
            if (conversationId != null && c.getAsJsonObject().get("conversation_id").getAsLong() == conversationId) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** A stored message as the app reads it: text (type 0) as a ChatTextInfo, other types with the content they were sent with. */
    private static ChatMsg chatMsg(JsonObject conversation, JsonObject m) {
        int type = m.has("type") ? m.get("type").getAsInt() : 0;
        byte[] content = type == 0
                ? new ChatTextInfo.Builder().text(m.get("text").getAsString()).build().toByteArray()
                : java.util.Base64.getDecoder().decode(m.get("content").getAsString());
        return new ChatMsg.Builder()
                .msgid(m.get("msgid").getAsLong())
                .conversation_id(conversation.get("conversation_id").getAsLong())
                .biz_id(conversation.get("biz_id").getAsInt())
                .from_userid(m.get("from_userid").getAsInt())
                .to_userid(m.get("to_userid").getAsInt())
                .type(type)
                .content(okio.ByteString.of(content))
                .timestamp(m.get("timestamp").getAsInt())
                .build();
    }

    private static void write(OutputStream out, byte[] header, byte[] body) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(intBytes(1 + 4 + header.length + 4 + body.length));
        frame.write(1); // version
        frame.write(intBytes(header.length));
        frame.write(header);
        frame.write(intBytes(body.length));
        frame.write(body);
        synchronized (out) {
            out.write(frame.toByteArray());
            out.flush();
        }
    }

    private static byte[] intBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    private static int readInt(InputStream in) throws IOException {
        byte[] b = readBytes(in, 4);
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    private static byte[] readBytes(InputStream in, int size) throws IOException {
        byte[] buffer = new byte[size];
        new DataInputStream(in).readFully(buffer);
        return buffer;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
