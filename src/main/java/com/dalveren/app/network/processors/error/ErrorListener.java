package com.dalveren.app.network.processors.error;

import com.garena.tcpcore.exception.TCPError;

/**
 * Processors with this interface will be notified when an error happens in the network layer
 */
public interface ErrorListener {

    /**
     * BaseProcessor routes this to handleError and logs anything it throws.
     */
    void onTcpError(String message, TCPError error);
}
