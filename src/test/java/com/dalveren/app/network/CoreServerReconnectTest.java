package com.dalveren.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.dalveren.fms.driver.LaunchApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import coreserver.CoreServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class CoreServerReconnectTest {

    private ServerSocket server;

    /** The core server's address as the connection settings give it ("host:port" as the token). */
    private static ConnectionConfig configFor(int port) {
        return new ConnectionConfig() {
            @Override
            public String getToken() {
                return "127.0.0.1:" + port;
            }
        };
    }

    /** The same with the heartbeat's period and the requests' answer timeout the app's settings give. */
    private static ConnectionConfig configFor(String address, long heartbeatSeconds, int answerTimeoutMs) {
        return new ConnectionConfig() {
            @Override
            public String getToken() {
                return address;
            }

            @Override
            public long getHeartbeatSeconds() {
                return heartbeatSeconds;
            }

            @Override
            public int getBufferSize() {
                return answerTimeoutMs;
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        CoreServer.INSTANCE.disconnect(false);
        if (server != null) {
            server.close();
        }
    }

    /** When the server drops the connection, the client connects again after TcpRetryPolicy's first wait. */
    @Test
    public void connectionIsOpenedAgainAfterADrop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10_000);
        CoreServer.INSTANCE.initialize(app, configFor(server.getLocalPort()));
        CoreServer.INSTANCE.start();
        Socket first = server.accept();
        first.close();
        long dropped = System.currentTimeMillis();
        Socket second;
        try {
            second = server.accept();
        } catch (SocketTimeoutException e) {
            throw new AssertionError("no reconnect after the drop", e);
        }
        assertNotNull(second);
        long waited = System.currentTimeMillis() - dropped;
        if (waited < 900) {
            throw new AssertionError("reconnected after " + waited + " ms, before the policy's 1000 ms");
        }
        second.close();
    }

    /** reset(true) drops the connection and opens a new one, which is kept up as after start(): a drop is followed by a reconnect. */
    @Test
    public void aResetConnectionIsOpenedAgainAfterADrop() throws Exception {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10_000);
        CoreServer.INSTANCE.initialize(RuntimeEnvironment.getApplication(), configFor(server.getLocalPort()));
        CoreServer.INSTANCE.reset(true);
        server.accept().close();
        try {
            server.accept().close();
        } catch (SocketTimeoutException e) {
            throw new AssertionError("no reconnect after the drop", e);
        }
    }

    /**
     * After the ToB login the app holds the core server's connection; its settings turn automatic reconnect off, so a
     * connection the server drops stays down until the app comes back to the foreground, which opens it again.
     */
    @Test
    public void theAppReconnectsWhenItComesBackToTheForeground() throws Exception {
        LaunchApp.startBackend();
        CoreServerStandIn coreServer = LaunchApp.logInWithTob("nonce-81200004");
        coreServer.dropConnections();
        LaunchApp.await(() -> CoreServer.INSTANCE.isConnected() ? null : true, 120_000);
        assertFalse(CoreServer.INSTANCE.isConnected());
        assertFalse("reconnected by itself", coreServer.awaitConnection(2));
        LaunchApp.leaveAndComeBack();
        assertTrue("no reconnect in the foreground", coreServer.awaitConnection(10));
    }

    /** The waits grow 1000, 1300, 3400 ms with the attempt count online, and stay at 6000 ms offline. */
    @Test
    public void retryWaitsFollowTheAttemptCountAndTheNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        CoreServer.INSTANCE.initialize(app, new ConnectionConfig());
        TcpRetryPolicy policy = new TcpRetryPolicy();
        assertEquals(1000, policy.a(0));
        assertEquals(1300, policy.a(1));
        assertEquals(3400, policy.a(2));
        assertEquals(3400, policy.a(9));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(6000, policy.a(0));
    }

    /** Once connected, the heartbeat (command 27) goes first after 5 s, then every period the settings give (1 s here). */
    @Test
    public void heartbeatsReachTheCoreServerEveryPeriod() throws Exception {
        try (CoreServerStandIn coreServer = CoreServerStandIn.start()) {
            CoreServer.INSTANCE.initialize(RuntimeEnvironment.getApplication(), configFor(coreServer.address(), 1, 2000));
            assertTrue(CoreServer.INSTANCE.connect());
            assertNotNull("no first heartbeat", coreServer.awaitPacket(27, 8));
            assertNotNull("no second heartbeat within the period", coreServer.awaitPacket(27, 3));
        }
    }

    /** A heartbeat the server leaves unanswered times out; the connection is kept (no reconnect) and the beats go on. */
    @Test
    public void anUnansweredHeartbeatKeepsTheConnectionAndTheBeats() throws Exception {
        try (CoreServerStandIn coreServer = CoreServerStandIn.start()) {
            coreServer.leaveHeartbeatsUnanswered();
            CoreServer.INSTANCE.initialize(RuntimeEnvironment.getApplication(), configFor(coreServer.address(), 1, 300));
            assertTrue(CoreServer.INSTANCE.connect());
            assertTrue(coreServer.awaitConnection(2));
            assertNotNull(coreServer.awaitPacket(27, 8));
            assertNotNull("the beats stopped after a timeout", coreServer.awaitPacket(27, 3));
            assertTrue(CoreServer.INSTANCE.isConnected());
            assertFalse("connected again", coreServer.awaitConnection(0));
        }
    }
}
