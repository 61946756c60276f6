/*
 * Computes the delay in milliseconds before a reconnect attempt. It uses a flat 6000 ms while the
 * device reports no network, and a cubic backoff on the attempt count otherwise. The other two
 * overrides return the constants 2 and 50.
 */
package com.dalveren.app.network;

import com.beetalklib.network.app.policy.a;
import com.dalveren.app.util.log.TcpLogger;
import com.dalveren.libdeviceinfo.network.NetworkUtils2;

public class TcpRetryPolicy implements a {
    private static final String TAG = "connection-tcp-retry";
    private static final int MIN_RETRY_DELAY = 1000;
    private static final int MAX_RETRY_DELAY = 15000;
    private static final long MEDIUM_RETRY_INTERVAL = 2;
    private static final int RETRY_NORMAL_INTERVAL = 6000;
    private static final int RETRY_TRICK = 50;

    @Override
    public int a(int lastEventN) {

        if (!NetworkUtils2.isNetworkConnected(CoreServer.instance.getApp())) {
            return RETRY_NORMAL_INTERVAL;
        }
        // The count is clamped to 2, so the formula gives 1000 ms for 0, 1300 ms for 1, and 3400
        // ms for 2 or more. For non-negative counts the result stays under the 15000 ms cap.
        int eventNMax = lastEventN > MEDIUM_RETRY_INTERVAL ?
                (int) MEDIUM_RETRY_INTERVAL :
                lastEventN;
        // cubic backoff, capped at MAX_RETRY_DELAY
        int expectedTime = eventNMax * eventNMax * eventNMax * 300 + MIN_RETRY_DELAY;
        int interval = expectedTime > MAX_RETRY_DELAY ? MAX_RETRY_DELAY : expectedTime;
        TcpLogger.INSTANCE.debug(TAG + ": " + interval);
        return interval;
    }

    @Override
    public int b() {
        return 2;
    }

    @Override
    public int c() {
        return RETRY_TRICK;
    }
}
