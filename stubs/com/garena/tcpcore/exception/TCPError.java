// Stand-in for the TCP library's TCPError: outcome of a request sent over the TCP connection.
package com.garena.tcpcore.exception;

public enum TCPError {
    TIMEOUT,
    NONE,
    UNKNOWN,
    UNKNOWN_HOST,
    SOCKET_ERROR,
    CONNECTION_DROPPED
}
