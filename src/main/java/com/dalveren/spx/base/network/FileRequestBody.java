/*
 * Wraps a file on disk as an OkHttp request body with the multipart form media type, forwarding
 * length, type and writing to a body built once in the constructor.
 */
package com.dalveren.spx.base.network;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import okio.BufferedSink;

/*
 * 以文件内容作为请求体，委托给 RequestBody.create 生成的请求体
 */
public class FileRequestBody extends RequestBody {
    public RequestBody delegate;

    public FileRequestBody(int type, String fileUrl, String speedReportUrl) {
        // Only the path is wrapped here; the file's bytes are read when writeTo streams them.
        this.delegate = RequestBody.create(MultipartBody.FORM, new File(fileUrl));
    }

    @Override
    public long contentLength() throws IOException {
        return this.delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        this.delegate.writeTo(sink);
    }
}
