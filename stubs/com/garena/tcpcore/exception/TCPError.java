// Stand-in for the TCP library's TCPError: outcome of a request sent over the TCP connection. The app compares
// a server answer's errcode (0 on success) with NONE's ordinal, so NONE comes first.
package com.garena.tcpcore.exception;

public enum TCPError {
    NONE,
    TIMEOUT,
    UNKNOWN,
    UNKNOWN_HOST,
    SOCKET_ERROR,
    CONNECTION_DROPPED
}
