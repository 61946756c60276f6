// Stand-in for OkGo's HttpException: the server answered with an error status.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private final transient okhttp3.Response response;
    private final int code;

    public HttpException(String message) {
        super(message);
        this.response = null;
        this.code = -1;
    }

    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
        this.code = response.code();
    }

    public static HttpException NET_ERROR() {
        return new HttpException("network error! http response code is 404 or 5xx!");
    }

    public int code() {
        return code;
    }

    public okhttp3.Response response() {
        return response;
    }
}
