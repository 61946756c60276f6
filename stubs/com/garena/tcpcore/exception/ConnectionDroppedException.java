// Stand-in for the TCP library's ConnectionDroppedException: the connection can no longer be read.
package com.garena.tcpcore.exception;

import java.io.IOException;

public class ConnectionDroppedException extends IOException {

    public ConnectionDroppedException(String message) {
        super(message);
    }

    public ConnectionDroppedException(Throwable cause) {
        super(cause);
    }
}
