/*
 * Adds a Retrofit response converter that returns null for bodies whose declared length is zero
 * and otherwise defers to the next converter in the chain. JSON parse failures are logged and
 * reported, then rethrown. The report is named by the request path from the calling method's GET,
 * POST or HTTP annotation, with the query and a trailing slash trimmed off.
 */
package com.dalveren.spx.base.network;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.logger.api.Logger2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.HTTP;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @NonNull
    public static String extractRequestPath(@NonNull final Annotation[] methodAnnotations) {
        String requestPath = null;

        // 遍历注解，取最后一个请求方法注解中的 requestPath
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof GET) {
                requestPath = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                requestPath = ((POST) annotation).value();
            } else if (annotation instanceof HTTP) {
                requestPath = ((HTTP) annotation).path();
            }
        }

        if (requestPath == null) return "unset";

        // 从 requestPath 中只截头，不要尾部
        final int i = requestPath.indexOf('?');
        if (i != -1) {
            requestPath = requestPath.substring(0, i);
        }

        // 保证 requestPath 不包含尾 '/'
        if (requestPath.endsWith("/")) {
            // Only one trailing slash is removed, so "a//" becomes "a/".
            requestPath = requestPath.substring(0, requestPath.length() - 1);
        }

        return requestPath.length() > 0 ? requestPath : "unset";
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NonNull final Type type,
                             @NonNull final Annotation[] annotations,
                             @NonNull final Retrofit retrofit) {
        // Found by skipping this factory, so the delegate is the next registered factory that
        // accepts the type.
        final Converter<ResponseBody, ?> delegate =
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(@NonNull ResponseBody value) throws IOException {
                // A length of -1 means unknown, so such bodies still reach the delegate; only an
                // explicit zero yields null.
                if (value.contentLength() == 0) {
                    Logger2.error("NullOnEmptyConverterFactory", "response content length is 0");
                    return null;
                }

                try {
                    return delegate.convert(value);
                } catch (JsonParseException e) {
                    final String requestPath = extractRequestPath(annotations);
                    logJsonParseError(requestPath, e);
                    // Rethrown after reporting so the call still fails as it would without this
                    // wrapper.
                    throw e;
                }
            }
        };
    }

    public final void logJsonParseError(@NonNull final String requestPath, @NonNull final Exception error) {
        Logger2.warn("NullOnEmptyConverterFactory", "Json parse error for " + requestPath + ", error: " + error);
        // The SLA event is named by the path and carries biz code -499, with the error text under
        // x_error_msg.
        final SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(requestPath);
        builder.setBizCode(-499);
        builder.putString("x_error_msg", error.toString());
        MonitorCore.getInstance().reportSlaEvent(builder.build());
    }
}
