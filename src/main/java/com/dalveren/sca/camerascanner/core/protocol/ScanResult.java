package com.dalveren.sca.camerascanner.core.protocol;

import androidx.annotation.NonNull;

/**
 * One decoded code: its text, its barcode format (ML Kit Barcode.FORMAT_* values) and the
 * algorithm that found it. Equal results have the same text and format.
 */
public final class ScanResult {
    private final String content;
    private final int format;
    private final int algorithm;

    public ScanResult(@NonNull String content, int format, int algorithm) {
        this.content = content;
        this.format = format;
        this.algorithm = algorithm;
    }

    @NonNull
    public String getContent() {
        return content;
    }

    public int getFormat() {
        return format;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScanResult)) {
            return false;
        }
        ScanResult other = (ScanResult) o;
        return format == other.format && content.equals(other.content);
    }

    @Override
    public int hashCode() {
        return content.hashCode() * 31 + format;
    }

    @NonNull
    @Override
    public String toString() {
        return "ScanResult(content=" + content + ", format=" + format + ", algorithm=" + algorithm + ")";
    }
}
