package com.dalveren.sc.common.network.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Reads request and response bodies as text for logging and inspection, without using them up.
 */
public final class BodyUtils {
    private BodyUtils() {
    }

    private static Charset charsetOf(@Nullable MediaType type) {
        Charset charset = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }

    /**
     * The text of the body. For a multipart body with a formDataName (the part's
     * Content-Disposition, e.g. {@code form-data; name="data"}) only that part is read; "" when
     * there is no body or no such part.
     */
    @NonNull
    public static String readRequestBody(@Nullable RequestBody body, @Nullable String formDataName) {
        if (body == null) {
            return "";
        }
        try {
            if (body instanceof MultipartBody && formDataName != null) {
                for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                    Headers headers = part.headers();
                    String disposition = headers == null ? null : headers.get("Content-Disposition");
                    if (formDataName.equals(disposition)) {
                        return readRequestBody(part.body(), null);
                    }
                }
                return "";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readString(charsetOf(body.contentType()));
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Puts the response body text into out[0] and returns a response with a fresh copy of the
     * body, since the original can only be read once.
     */
    @NonNull
    public static Response readResponseBody(@NonNull Response response, @NonNull String[] out) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType type = body.contentType();
        byte[] bytes = body.bytes();
        out[0] = new String(bytes, charsetOf(type));
        return response.newBuilder().body(ResponseBody.create(type, bytes)).build();
    }
}
