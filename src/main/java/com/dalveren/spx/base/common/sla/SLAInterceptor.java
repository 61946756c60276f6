/*
 * Times every OkHttp call passing through this interceptor and reports it to SlaReporter.
 * intercept measures elapsed realtime around chain.proceed. An IOException is mapped to a negative
 * code, reported as a failure and rethrown. A non-2xx response is reported as a failure with its
 * HTTP code, while a 2xx response also carries a retcode peeked from a JSON body, an et header
 * value and the request id. Reporting errors are swallowed, so what reaches the caller is
 * unchanged.
 */
package com.dalveren.spx.base.common.sla;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SLAInterceptor implements Interceptor {

  /**
   * Shared Gson whose adapter reduces any JSON object to its retcode, so getRetCode never binds
   * the whole body to a model.
   */
  public static final Gson gson =
      new GsonBuilder().registerTypeAdapter(ReturnCode.class, new ReturnCodeAdapter()).create();

  public static class ReturnCode {
    public int code;

    public ReturnCode(int code) {
      this.code = code;
    }
  }

  public static class ReturnCodeAdapter extends TypeAdapter<ReturnCode> {
    @Override
    public void write(JsonWriter out, ReturnCode value) throws IOException {
      // no-op
    }

    @Override
    public ReturnCode read(JsonReader in) throws IOException {
      // Stays -9999 when the object has no retcode field, the same value getRetCode returns for a
      // missing or non-JSON body.
      int code = -9999;
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        // The key is matched case-insensitively and every other value is skipped, so any object
        // shape parses; if the key repeats, the last value wins.
        if (name.equalsIgnoreCase("retcode")) {
          code = in.nextInt();
        } else {
          in.skipValue();
        }
      }
      in.endObject();

      return new ReturnCode(code);
    }
  }

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    long startTime = SystemClock.elapsedRealtime();
    Request request = chain.request();

    Response response;
    try {
      response = chain.proceed(request);
    } catch (IOException e) {
      long duration = SystemClock.elapsedRealtime() - startTime;
      int httpCode = mapNetworkError(e);
      reportFailure(httpCode, duration, request);
      // Rethrown after reporting so callers still see the network error.
      throw e;
    }

    long duration = SystemClock.elapsedRealtime() - startTime;

    // isSuccessful means codes 200 to 299; redirects and errors are reported as failures without
    // reading the body.
    if (response.isSuccessful()) {
      reportSuccess(response.code(), duration, request, response);
    } else {
      reportFailure(response.code(), duration, request);
    }

    return response;
  }

  public final void reportSuccess(
      int httpCode, long duration, @NonNull Request request, @NonNull Response response) {
    try {
      int retcode = getRetCode(response);
      long et = getResponseEt(response);
      String requestId = response.header("x-request-id");
      // Lower-cased with Locale.ROOT and then trimmed, so "/Api/Orders/" and "/api/orders" are
      // both reported as "/api/orders".
      String path = request.url().url().getPath().toLowerCase(Locale.ROOT);
      String sceneId = request.header("x-scene-id");
      SlaReporter.reportSlaEvent(
          trimTrailingSlash(path), httpCode, duration, retcode, et, requestId, sceneId);
    } catch (Throwable e) {
      // reporting errors are ignored
    }
  }

  public final void reportFailure(int httpCode, long duration, @NonNull Request request) {
    try {
      String path = request.url().url().getPath().toLowerCase(Locale.ROOT);
      String sceneId = request.header("x-scene-id");
      // Failures carry retcode 0, et 0 and no request id because no response headers or body are
      // read.
      SlaReporter.reportSlaEvent(
          trimTrailingSlash(path), httpCode, duration, 0, 0L, null, sceneId);
    } catch (Throwable e) {
      // reporting errors are ignored
    }
  }

  /**
   * Removes at most one slash: "/a//" becomes "/a/", and "/" becomes the empty string.
   */
  public final String trimTrailingSlash(@NonNull String url) {
    if (url.endsWith("/")) {
      return url.substring(0, url.length() - 1);
    }
    return url;
  }

  /**
   * Order matters: ConnectException extends SocketException and SSLHandshakeException extends
   * SSLException, so the subclasses are tested first; any unlisted IOException yields -1.
   */
  public final int mapNetworkError(@NonNull IOException e) {
    if (e instanceof UnknownHostException) {
      return -2;
    } else if (e instanceof ConnectException) {
      return -3;
    } else if (e instanceof SocketException) {
      return -4;
    } else if (e instanceof SocketTimeoutException) {
      return -5;
    } else if (e instanceof SSLHandshakeException) {
      return -6;
    } else if (e instanceof SSLException) {
      return -7;
    }

    return -1;
  }

  public final int getRetCode(@NonNull Response response) {
    ResponseBody body = response.body();
    if (body == null) {
      return -9999;
    }

    MediaType mediaType = body.contentType();
    if (mediaType == null) {
      return -9999;
    }

    String type = mediaType.type();
    String subtype = mediaType.subtype();
    // type and subtype exclude parameters, so "application/json; charset=utf-8" matches while
    // "application/problem+json" does not.
    if ("application".equalsIgnoreCase(type) && "json".equalsIgnoreCase(subtype)) {
      try {
        // peekBody copies the bytes without consuming the real body, so the caller can still read
        // it; Long.MAX_VALUE buffers the whole body in memory.
        ResponseBody peekBody = response.peekBody(Long.MAX_VALUE);
        String json = peekBody.source().readUtf8();
        if (!TextUtils.isEmpty(json)) {
          ReturnCode code = gson.fromJson(json, ReturnCode.class);
          return code.code;
        }
        return -9999;
      } catch (Throwable throwable) {
        // -10000 separates a parse failure, such as malformed JSON or a body that isn't an object,
        // from the -9999 cases.
        return -10000;
      }
    }

    return -9999;
  }

  public final long getResponseEt(@NonNull Response response) {
    String et = response.header("x-response-et");
    // A missing, empty or non-numeric header yields 0, matching what reportFailure sends.
    if (TextUtils.isEmpty(et)) {
      return 0L;
    }

    try {
      long r = Long.parseLong(et);
      return r;
    } catch (Exception ignored) {

    }

    return 0L;
  }
}
