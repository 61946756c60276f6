// Stand-in for the long-link library's packet processor (shrinker name `support.a`): handles the
// payloads of one command id.
package com.beetalklib.network.app.support;

public interface a {

    /** The command id this processor handles. */
    int a();

    /** Handles one payload of that command; length is the number of valid bytes. */
    void b(byte[] data, int length);
}
