package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Maps the "compress" part of an image config: quality, scale and compression type.
 */
@Keep
public class Compress implements Serializable {
    public int quality;
    public float scale;
    public int type;

    @Override
    public String toString() {
        return "Compress{" +
                "quality=" + quality +
                ", scale=" + scale +
                ", type=" + type +
                '}';
    }
}
