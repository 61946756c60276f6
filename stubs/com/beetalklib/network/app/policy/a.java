// Stand-in for the TCP library's retry policy interface (kept under the shrunk name the code
// implements, see TcpRetryPolicy): a(n) is the wait in ms before retry n, b() the attempts at the
// medium interval, c() the random spread in ms.
package com.beetalklib.network.app.policy;

public interface a {
    int a(int lastEventN);

    int b();

    int c();
}
