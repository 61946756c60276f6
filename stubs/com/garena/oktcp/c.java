// Stand-in for the TCP library's oktcp interceptor (shrinker name `c`): sees every request before
// it is written and every response before it is handed back, and may replace either.
package com.garena.oktcp;

import com.garena.oktcp.internal.f;
import com.garena.oktcp.internal.g;

public interface c {

    f a(f request);

    g b(g response);
}
