// Stand-in for the TCP library's response in the interceptor chain (shrinker name `internal.g`):
// the request it answers and the response.
package com.garena.oktcp.internal;

import com.garena.oktcp.j;

public final class g {

    private final f request;
    private final j response;

    public g(f request, j response) {
        this.request = request;
        this.response = response;
    }

    public f a() {
        return request;
    }

    public j b() {
        return response;
    }
}
