/*
 * Converts an IOException into a negative integer code by testing its runtime type against a fixed
 * chain of network exception classes. The first match wins, so subclasses must appear before their
 * parents.
 */
package com.dalveren.sc.common.base.utils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public class NetworkErrorCodes {

    public static int toErrorCode(@NonNull IOException exception) {
        if (exception instanceof UnknownHostException) {
            return -2;
        } else if (exception instanceof ConnectException) {
            return -3;
        } else if (exception instanceof SocketException) {
            return -4;
        } else if (exception instanceof SocketTimeoutException) {
            return -5;
        } else if (exception instanceof SSLHandshakeException) {
            return -6;
        } else if (exception instanceof SSLException) {
            return -7;
        } else {
            return -1;
        }
    }
}
