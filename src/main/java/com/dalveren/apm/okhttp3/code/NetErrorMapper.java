/*
 * Translates an IOException into fields of a NetRequestRecord: the message, the cause's message,
 * and an integer code chosen by exception type. isRetryableException separately classifies
 * connection, socket, host-lookup and TLS failures.
 */
package com.dalveren.apm.okhttp3.code;

import com.dalveren.apm.base.api.net.NetRequestRecord;

import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLProtocolException;

import kotlin.jvm.JvmStatic;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

/**
 * 根据异常类型映射错误码
 */
public final class NetErrorMapper {
  public static final NetErrorMapper INSTANCE = new NetErrorMapper();

  @JvmStatic
  public static final void reportIoException(IOException e, NetRequestRecord record) {
    record.setErrorMsg(e.getMessage());
    Throwable cause = e.getCause();
    // A null cause leaves the error cause null rather than failing.
    record.setErrorCause(cause != null ? cause.getMessage() : null);
    int code = INSTANCE.mapExceptionToCode(e);
    record.setErrorCode(code);
  }

  public final int mapExceptionToCode(Exception e) {
    int code;
    // Order matters because the first matching instanceof wins: BindException, ConnectException,
    // NoRouteToHostException and PortUnreachableException extend SocketException, so they must
    // come before code 6, and the three SSL subclasses before SSLException's code 10.
    if (e instanceof BindException) {
      code = 17;
    } else if (e instanceof ConnectException) {
      code = 1;
    } else if (e instanceof NoRouteToHostException) {
      code = 3;
    } else if (e instanceof PortUnreachableException) {
      code = 4;
    } else if (e instanceof SocketException) {
      code = 6;
    } else if (e instanceof HttpRetryException) {
      code = 2;
    } else if (e instanceof ProtocolException) {
      code = 5;
    } else if (e instanceof SocketTimeoutException) {
      code = 7;
    } else if (e instanceof UnknownHostException) {
      code = 8;
    } else if (e instanceof UnknownServiceException) {
      code = 9;
    } else if (e instanceof ConnectionShutdownException) {
      code = 14;
    } else if (e instanceof StreamResetException) {
      code = 15;
    } else if (e instanceof SSLHandshakeException) {
      code = 11;
    } else if (e instanceof SSLKeyException) {
      code = 13;
    } else if (e instanceof SSLProtocolException) {
      code = 12;
    } else if (e instanceof SSLException) {
      code = 10;
    } else {
      // Any other exception type, and a null argument, falls through to 16.
      code = 16;
    }
    return code;
  }

  public final boolean isRetryableException(Exception e) {
    // Because SocketException and SSLException are tested, their subclasses such as BindException,
    // PortUnreachableException and SSLHandshakeException also count as retryable;
    // ProtocolException and UnknownServiceException do not.
    return e instanceof ConnectException
      || e instanceof NoRouteToHostException
      || e instanceof SocketException
      || e instanceof SocketTimeoutException
      || e instanceof UnknownHostException
      || e instanceof SSLException;
  }
}
