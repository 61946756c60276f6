/*
 * TCP core-server stand-in: the long-link server that the app's CoreServer connects to, which can't be had
 * here. A small server on this machine (a free port on the loopback address) that accepts the connection,
 * says it is connected (command 235, which the app's ConnectedProcessor handles), answers the token login
 * (the extended request CORE_SERVER_EXT / CMD_TOB_TOKEN_LOGIN) with the token it was given, records every
 * packet the app sends, and sends the packets that a test or the start command asks for (push).
 *
 * Frames as the app's code reads and writes them: the app writes [length 4][command 1 = 188][header length 4]
 * [MessageHeader][body length 4][body]; the server writes [length 4][version 1][header length 4][MessageHeader]
 * [body length 4][body], lengths little-endian (app.network.tcp.PacketReader / OutgoingPacket).
 */
package coreserver;

import com.dalveren.protocol.action.CommandExt;
import com.dalveren.protocol.action.RequestTobTokenLogin;
import com.dalveren.protocol.action.ResponseTobTokenLogin;
import com.dalveren.protocol.action.ServerID;
import com.dalveren.protocol.coreserver.protocol.MessageHeader;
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
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class CoreServerStandIn implements Closeable {

    /** The packet the server sends when a connection opens. */
    public static final int CMD_CONNECTED = 235;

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

    /** Waits for the app to connect; false when it did not within the time. */
    public boolean awaitConnection(long seconds) throws InterruptedException {
        return connections.poll(seconds, TimeUnit.SECONDS) != null;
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

    /** Sends a packet of this command to every connected app. */
    public void push(int cmd, Message body) throws IOException {
        byte[] header = new MessageHeader.Builder().cmd(cmd).build().toByteArray();
        for (OutputStream out : clients) {
            write(out, header, body == null ? new byte[0] : body.toByteArray());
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
        } catch (IOException e) {
            clients.remove(out);
        }
    }

    /** The token login is answered with success and the token it carried; other packets are only recorded. */
    private void answer(OutputStream out, MessageHeader header, byte[] body) throws IOException {
        boolean login = Boolean.TRUE.equals(header.extended_service)
                && header.service_id != null && header.service_id == ServerID.CORE_SERVER_EXT.getValue()
                && header.cmd != null && header.cmd == CommandExt.CMD_TOB_TOKEN_LOGIN.getValue();
        if (!login) {
            return;
        }
        RequestTobTokenLogin request = wire.parseFrom(body, RequestTobTokenLogin.class);
        ResponseTobTokenLogin response = new ResponseTobTokenLogin.Builder()
                .requestid(request.requestid)
                .errcode(0)
                .token(request.token)
                .build();
        byte[] responseHeader = new MessageHeader.Builder().cmd(header.cmd).extended_service(true)
                .service_id(header.service_id).build().toByteArray();
        write(out, responseHeader, response.toByteArray());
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
