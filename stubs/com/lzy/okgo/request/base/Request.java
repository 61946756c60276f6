// Stand-in for OkGo's Request: url, headers and tag of one call, run async with a Callback.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected transient Call rawCall;
    protected transient okhttp3.OkHttpClient client;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** This call's own timeouts, those of the client given; the call still goes through OkGo's client (its interceptors). */
    @SuppressWarnings("unchecked")
    public R client(okhttp3.OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The okhttp request this call sends. */
    public abstract okhttp3.Request generateRequest();

    /** The call on OkGo's client, with this request's own client's timeouts where it has one. */
    public Call getRawCall() {
        okhttp3.OkHttpClient okGo = OkGo.getInstance().getOkHttpClient();
        rawCall = (client == null ? okGo : okGo.newBuilder().callTimeout(client.callTimeoutMillis(), TimeUnit.MILLISECONDS)
                .connectTimeout(client.connectTimeoutMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(client.readTimeoutMillis(), TimeUnit.MILLISECONDS)
                .writeTimeout(client.writeTimeoutMillis(), TimeUnit.MILLISECONDS).build()).newCall(generateRequest());
        return rawCall;
    }

    /** Runs the call synchronously. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    /**
     * Runs the call on okhttp's dispatcher: onStart, then onSuccess or onError, then onFinish, all
     * on the main thread; the body is converted on the network thread.
     */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(() -> callback.onStart(this));
        final Call call;
        try {
            call = getRawCall();
        } catch (Exception e) {
            deliverError(callback, null, null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(callback, c, null, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                if (response.code() == 404 || response.code() >= 500) {
                    deliverError(callback, c, response, HttpException.NET_ERROR());
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    Response<T> success = Response.success(false, body, c, response);
                    okGo.getDelivery().post(() -> {
                        callback.onSuccess(success);
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(callback, c, response, t);
                }
            }
        });
    }

    private void deliverError(Callback<T> callback, Call call, okhttp3.Response response, Throwable t) {
        Response<T> error = Response.error(false, call, response, t);
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(error);
            callback.onFinish();
        });
    }
}
