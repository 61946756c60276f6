/*
 * Streams one slice's bytes as an OkHttp request body. contentLength reports the slice size,
 * contentType parses the string given at construction, and writeTo copies at most that many bytes,
 * so the body matches the declared length.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class HttpRequestBody extends RequestBody {
    
    public final SliceData slice;
    public final String contentType;
    
    public HttpRequestBody(SliceData slice, String contentType) {
        this.slice = slice;
        this.contentType = contentType;
    }
    
    @Override
    public long contentLength() {
        UploadLogger.getInstance().writeLog("debug", "MMSGU_USSRequestBody", "USSHttpRequestBody", "contentLength", "contentLength:" + slice.getSliceSize(), Thread.currentThread().getName());
        return slice.getSliceSize();
    }
    
    @Nullable
    @Override
    public MediaType contentType() {
        // An empty content type gives null, so the body carries no media type.
        if (!TextUtils.isEmpty(contentType)) {
            return MediaType.parse(contentType);
        } else {
            return null;
        }
    }
    
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        // With no slice or no slice data the method writes nothing.
        if (slice != null && slice.getData() != null) {
            source = Okio.source(new ByteArrayInputStream(slice.getData()));
            long totalReadSize = 0;
            long readSize;
            while (totalReadSize < slice.getSliceSize()) {
                // Reads in chunks of at most 2048 bytes straight into the sink's buffer, so a
                // 5000-byte slice takes 2048, 2048, then 904. A -1 from the source means the array
                // ran out, and it ends the loop early.
                readSize = Math.min(2048, slice.getSliceSize() - totalReadSize);
                readSize = source.read(sink.getBuffer(), readSize);
                if (readSize == -1) {
                    break;
                }
                totalReadSize = totalReadSize + readSize;
            }
            UploadLogger.getInstance().writeLog("debug", "MMSGU_USSRequestBody", "USSHttpRequestBody", "writeTo", "okhttp read bytes:" + totalReadSize + ", total bytes:" + slice.getSliceSize(), Thread.currentThread().getName());
            // flush pushes the buffered bytes on toward the connection before the source is
            // closed.
            sink.flush();
        }
        if (source != null) {
            source.close();
        }
    }
}
