// Stand-in for the long-link library's text listener (shrinker name `support.b`): receives the
// text payloads (server messages and error texts) of one command id.
package com.beetalklib.network.app.support;

public interface b {

    /** The command id this listener handles. */
    int e();

    /** Handles one text payload of that command; length is the number of valid bytes. */
    void f(byte[] data, int length);
}
