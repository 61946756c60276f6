package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Maps the "upload" part of an image config: retries, concurrency and slice size.
 */
@Keep
public class Upload implements Serializable {
    public int backoff_time;
    public int concurrency;
    public int default_img_count;
    public int retry_count;
    public long slice;

    @Override
    public String toString() {
        return "Upload{" +
                "backoff_time=" + backoff_time +
                ", concurrency=" + concurrency +
                ", default_img_count=" + default_img_count +
                ", retry_count=" + retry_count +
                ", slice=" + slice +
                '}';
    }
}
