/*
 * Turns an OkHttp response into its body text. A missing response, a non-success status, and a
 * missing or empty body each raise their own exception, and the checks run in that order.
 */
package com.dalveren.sc.chat.business.network.bff.models;

import com.dalveren.sc.chat.business.network.error.EmptyResponseBodyException;
import com.dalveren.sc.chat.business.network.error.EmptyResponseException;
import com.dalveren.sc.chat.business.network.error.RequestFailedException;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseBodies {

  public static final String readBody(Response response)
          throws EmptyResponseBodyException,
          EmptyResponseException,
          RequestFailedException,
          IOException {
    if (response == null) {
      throw new EmptyResponseException();
    }
    // isSuccessful covers codes 200 to 299. Any other code, for example 404, is passed to the
    // exception.
    if (!response.isSuccessful()) {
      throw new RequestFailedException(response.code());
    } else {
      String body = null;
      ResponseBody responseBody = response.body();
      if (responseBody != null) {
        // string() reads the whole body at once, and an OkHttp body can be read only once, so the
        // caller cannot read this response's body again.
        body = responseBody.string();
      }
      // A missing body and a zero-length body both end in the same exception.
      if (body == null || body.length() == 0) {
        throw new EmptyResponseBodyException();
      } else {
        return body;
      }
    }
  }
}
