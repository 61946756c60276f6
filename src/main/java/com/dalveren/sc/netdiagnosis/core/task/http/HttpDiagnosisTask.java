package com.dalveren.sc.netdiagnosis.core.task.http;

import android.text.TextUtils;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.model.bo.HttpBo;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.TimeUtil2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Measures download speed: reads the url's body for at most maxTimeMs and reports time, size and
 * speed in KB/s.
 */
public class HttpDiagnosisTask extends DiagnosisTask<HttpBo> {

    public final String url;
    public final int timeoutMs;
    public final int maxTimeMs;
    public HttpBo result;

    public static HttpDiagnosisTaskBuilder builder(String url) {
        HttpDiagnosisTaskBuilder builder = new HttpDiagnosisTaskBuilder();
        builder.setUrl(url);
        return builder;
    }

    public HttpDiagnosisTask(String url, int timeoutMs, int maxTimeMs) {
        this.url = url;
        this.timeoutMs = timeoutMs;
        this.maxTimeMs = maxTimeMs;
    }

    @Override
    public boolean isRetryable() {
        return result != null && result.getDownloadSize() > 0;
    }

    @Override
    public String getTag() {
        return DiagnosisType.HTTP.getName();
    }

    @Override
    public HttpBo run() {
        HttpBo bo = new HttpBo();
        bo.setDownloadUrl(url);
        long startTime = TimeUtil2.getElapsedRealtimeNanos();
        long bytes = 0;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes += read;
                    if (TimeUtil2.getElapsedMillis(startTime) >= maxTimeMs) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger2.warn("http diagnosis failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        int time = TimeUtil2.getElapsedMillis(startTime);
        bo.setDownloadTime(time);
        bo.setDownloadSize(bytes);
        // bytes per millisecond equals KB (1000 bytes) per second
        float speed = time > 0 ? (float) bytes / time : 0f;
        bo.setSpeed(speed);
        bo.setDownloadSpeed(String.format(java.util.Locale.ENGLISH, "%.2f KB/s", speed));
        Logger2.debug(bo.toString());
        result = bo;
        return bo;
    }

    public static class HttpDiagnosisTaskBuilder {

        public String url;
        public int timeoutMs = 10_000;
        public int maxTimeMs = 10_000;

        public HttpDiagnosisTaskBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpDiagnosisTask build() {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Missing target url.");
            }
            return new HttpDiagnosisTask(url, timeoutMs, maxTimeMs);
        }
    }
}
