/*
 * Derives a boxed Integer status from an OkHttp response, a message and header text.
 */
package com.dalveren.apm.base.api.net;

import okhttp3.Response;

public interface NetCodeResolver {

    Integer resolveStatus(Response response, String message, String headers);

}
