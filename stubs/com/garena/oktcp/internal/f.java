// Stand-in for the TCP library's outgoing request in the interceptor chain (shrinker name
// `internal.f`).
package com.garena.oktcp.internal;

import com.garena.oktcp.i;

public final class f {

    private final i request;
    private final long sentAt;

    public f(i request, long sentAt) {
        this.request = request;
        this.sentAt = sentAt;
    }

    public i a() {
        return request;
    }

    /** System.currentTimeMillis() when the request went out. */
    public long b() {
        return sentAt;
    }
}
