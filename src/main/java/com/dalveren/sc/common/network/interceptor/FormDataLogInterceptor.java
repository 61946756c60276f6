package com.dalveren.sc.common.network.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call: method, url, the form part named formDataName of the request and, with printAll,
 * the response body; otherwise only the response code and time.
 */
public class FormDataLogInterceptor implements Interceptor {

    public interface Printer {
        void print(String msg);
    }

    @Nullable
    public final String formDataName;
    @NonNull
    public final Printer printer;
    public final boolean printAll;

    public FormDataLogInterceptor(@Nullable String formDataName, @NonNull Printer printer, boolean printAll) {
        this.formDataName = formDataName == null ? null : "form-data; name=\"" + formDataName + "\"";
        this.printer = printer;
        this.printAll = printAll;
    }

    /** Reads the body text into out[0]; the returned response replaces the one given. */
    public static Response readBodyInto(@NonNull Response response, @NonNull String[] out) throws IOException {
        return BodyUtils.readResponseBody(response, out);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String requestBody = BodyUtils.readRequestBody(request.body(), formDataName);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            printer.print("--> " + request.method() + " " + request.url() + " " + requestBody + "\n<-- failed: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        StringBuilder sb = new StringBuilder()
                .append("--> ").append(request.method()).append(' ').append(request.url())
                .append(' ').append(requestBody)
                .append("\n<-- ").append(response.code()).append(' ').append(response.message())
                .append(" (").append(tookMs).append("ms)");
        if (printAll) {
            String[] body = {""};
            response = readBodyInto(response, body);
            sb.append(' ').append(body[0]);
        }
        printer.print(sb.toString());
        return response;
    }
}
