// Stand-in for the TCP library's oktcp client (shrinker name `d`; its builder is `d.b`): one socket
// connection to the long-link server. Requests are written as their packet's bytes, incoming frames
// are read by the given PacketParser on a reader thread, pass the processors, and either answer the
// waiting request with the same packet id or go to the listener as a push.
package com.garena.oktcp;

import com.garena.tcpcore.Packet;
import com.garena.tcpcore.PacketParser;
import com.garena.tcpcore.exception.TCPError;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class d {

    /**
     * Connection events.
     */
    public interface Listener {
        void onConnected();

        /** A packet that answers no waiting request. */
        void onPush(Packet packet);

        /** The connection failed or was lost. */
        void onDisconnected(TCPError error);
    }

    public static final class b {
        private String host;
        private int port;
        private PacketParser parser;
        private int connectTimeoutMs = 15_000;
        private final List<c> interceptors = new ArrayList<>();
        private final List<e> processors = new ArrayList<>();
        private Listener listener;

        public b() {
        }

        public b host(String host) {
            this.host = host;
            return this;
        }

        public b port(int port) {
            this.port = port;
            return this;
        }

        public b parser(PacketParser parser) {
            this.parser = parser;
            return this;
        }

        public b connectTimeout(int millis) {
            this.connectTimeoutMs = millis;
            return this;
        }

        public b addInterceptor(c interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        public b addProcessor(e processor) {
            if (processor != null) {
                processors.add(processor);
            }
            return this;
        }

        public b listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public d build() {
            if (host == null || host.isEmpty() || port <= 0) {
                throw new IllegalStateException("host and port are required");
            }
            if (parser == null) {
                throw new IllegalStateException("a PacketParser is required");
            }
            return new d(this);
        }
    }

    private static final class Pending {
        final CountDownLatch latch = new CountDownLatch(1);
        volatile Packet packet;
        volatile TCPError error;
    }

    private final String host;
    private final int port;
    private final PacketParser parser;
    private final int connectTimeoutMs;
    private final List<c> interceptors;
    private final List<e> processors;
    private final Listener listener;
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final Object writeLock = new Object();

    private volatile Socket socket;
    private volatile OutputStream output;

    private d(b builder) {
        this.host = builder.host;
        this.port = builder.port;
        this.parser = builder.parser;
        this.connectTimeoutMs = builder.connectTimeoutMs;
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.processors = Collections.unmodifiableList(new ArrayList<>(builder.processors));
        this.listener = builder.listener;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    /**
     * Opens the connection and starts reading; NONE on success.
     */
    public synchronized TCPError connect() {
        if (isConnected()) {
            return TCPError.NONE;
        }
        Socket s = new Socket();
        try {
            s.setKeepAlive(true);
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(host, port), connectTimeoutMs);
            parser.setInputStream(s.getInputStream());
            output = s.getOutputStream();
            socket = s;
        } catch (UnknownHostException ex) {
            closeQuietly(s);
            return TCPError.UNKNOWN_HOST;
        } catch (SocketTimeoutException ex) {
            closeQuietly(s);
            return TCPError.TIMEOUT;
        } catch (IOException ex) {
            closeQuietly(s);
            return TCPError.SOCKET_ERROR;
        }
        Thread reader = new Thread(() -> readLoop(s), "oktcp-reader-" + host + ":" + port);
        reader.setDaemon(true);
        reader.start();
        if (listener != null) {
            listener.onConnected();
        }
        return TCPError.NONE;
    }

    /**
     * Closes the connection; requests still waiting end with CONNECTION_DROPPED.
     */
    public synchronized void disconnect() {
        Socket s = socket;
        socket = null;
        output = null;
        if (s != null) {
            closeQuietly(s);
        }
        failPending(TCPError.CONNECTION_DROPPED);
    }

    /**
     * Writes the request and, when it has an id and a timeout, blocks until the packet with the
     * same id comes back or the timeout passes.
     */
    public j send(i request) {
        com.garena.oktcp.internal.f chainRequest = new com.garena.oktcp.internal.f(request, System.currentTimeMillis());
        for (c interceptor : interceptors) {
            chainRequest = interceptor.a(chainRequest);
        }
        i toSend = chainRequest.a();
        Packet packet = toSend.b();
        String id = packet.getId();
        boolean wait = id != null && toSend.c() > 0;
        Pending waiter = null;
        if (wait) {
            waiter = new Pending();
            pending.put(id, waiter);
        }
        j response;
        OutputStream out = output;
        if (out == null || !isConnected()) {
            response = new j(TCPError.CONNECTION_DROPPED, null);
        } else {
            try {
                byte[] bytes = packet.toByteArray();
                synchronized (writeLock) {
                    out.write(bytes);
                    out.flush();
                }
                if (!wait) {
                    response = new j(TCPError.NONE, null);
                } else if (!waiter.latch.await(toSend.c(), TimeUnit.MILLISECONDS)) {
                    response = new j(TCPError.TIMEOUT, null);
                } else if (waiter.error != null) {
                    response = new j(waiter.error, null);
                } else {
                    response = new j(TCPError.NONE, waiter.packet);
                }
            } catch (IOException ex) {
                response = new j(TCPError.SOCKET_ERROR, null);
                dropConnection(TCPError.SOCKET_ERROR);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                response = new j(TCPError.UNKNOWN, null);
            }
        }
        if (wait) {
            pending.remove(id);
        }
        com.garena.oktcp.internal.g chainResponse = new com.garena.oktcp.internal.g(chainRequest, response);
        for (c interceptor : interceptors) {
            chainResponse = interceptor.b(chainResponse);
        }
        return chainResponse.b();
    }

    private void readLoop(Socket s) {
        while (socket == s && !s.isClosed()) {
            Packet packet;
            try {
                packet = parser.readPacket();
            } catch (IOException ex) {
                if (socket == s) {
                    dropConnection(TCPError.CONNECTION_DROPPED);
                }
                return;
            }
            if (packet == null) {
                continue;
            }
            com.garena.oktcp.internal.e incoming = new com.garena.oktcp.internal.e(packet, System.currentTimeMillis());
            for (e processor : processors) {
                incoming = processor.a(incoming);
                if (incoming == null) {
                    break;
                }
            }
            if (incoming == null) {
                continue;
            }
            Packet received = incoming.a();
            String id = received.getId();
            Pending waiter = id == null ? null : pending.get(id);
            if (waiter != null) {
                waiter.packet = received;
                waiter.latch.countDown();
            } else if (listener != null) {
                listener.onPush(received);
            }
        }
    }

    private void dropConnection(TCPError error) {
        boolean wasOpen;
        synchronized (this) {
            Socket s = socket;
            wasOpen = s != null;
            socket = null;
            output = null;
            if (s != null) {
                closeQuietly(s);
            }
        }
        failPending(error);
        if (wasOpen && listener != null) {
            listener.onDisconnected(error);
        }
    }

    private void failPending(TCPError error) {
        for (Pending waiter : pending.values()) {
            waiter.error = error;
            waiter.latch.countDown();
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
