/*
 * Maps a throwable to a negative code that tells common network failures apart, with -1000 for
 * other IO errors and -1 for anything that is not an IOException.
 */
package com.dalveren.update.utils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.internal.http2.StreamResetException;

public class ErrorCodes {

    public static boolean isIoException(Throwable e) {
        return e instanceof IOException;
    }

    public static int errorCode(Throwable e) {
        int errorCode = -1;
        // Order matters because each class tested before the final IOException branch is an
        // IOException subclass. A SocketTimeoutException, being an InterruptedIOException, gets
        // -1001.
        if (e instanceof InterruptedIOException) {
            errorCode = -1001;
        } else if (e instanceof UnknownHostException) {
            errorCode = -1002;
        } else if (e instanceof SSLException) {
            errorCode = -1003;
        } else if (e instanceof ProtocolException) {
            errorCode = -1004;
        } else if (e instanceof SocketException) {
            errorCode = -1005;
        } else if (e instanceof StreamResetException) {
            errorCode = -1006;
        } else if (e instanceof IOException) {
            errorCode = -1000;
        }
        return errorCode;
    }
}
