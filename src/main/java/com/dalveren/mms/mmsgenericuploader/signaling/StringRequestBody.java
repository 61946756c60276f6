/*
 * Supplies a fixed string as an OkHttp request body, reporting its byte length and optional media
 * type and streaming the bytes into the sink.
 */
package com.dalveren.mms.mmsgenericuploader.signaling;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class StringRequestBody extends RequestBody {
  private final String content;
  private final String mimeType;

  public StringRequestBody(String content, String mimeType) {
    this.content = content;
    this.mimeType = mimeType;
  }

  @Override
  public long contentLength() {
    // Uses the same default-charset encoding as writeTo, so the declared length matches the bytes
    // written.
    return content.getBytes().length;
  }

  @Nullable
  @Override
  public MediaType contentType() {
    // An empty or null type yields no media type.
    if (!TextUtils.isEmpty(mimeType)) {
      return MediaType.parse(mimeType);
    }
    return null;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    Source source = null;
    // Empty or null content writes nothing and skips flushing. Otherwise a 5000-byte body is
    // copied as 2048, 2048 and 904 bytes.
    if (!TextUtils.isEmpty(content)) {
      byte[] bytes = content.getBytes();
      source = Okio.source(new ByteArrayInputStream(bytes));

      long total = 0;
      long read;
      // copy in chunks of at most 2048 bytes
      while (total < bytes.length
          && (read = source.read(sink.buffer(), Math.min(2048, bytes.length - total))) != -1) {
        total += read;
      }
      sink.flush();
    }

    if (source != null) {
      source.close();
    }
  }
}
