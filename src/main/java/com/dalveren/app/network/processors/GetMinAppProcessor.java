/*
 * Handles responses for command 27, the same id the minimum-version request sends, and decodes
 * them into the common response type. parseResponse pairs the decoded request id with the message
 * so it can be matched to a caller. processBytes decodes the body and logs the error code.
 */
package com.dalveren.app.network.processors;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.app.network.ProcessorRegistry;
import com.dalveren.app.network.compat.MessageParser;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.protocol.ResponseCommon;

import java.io.IOException;

public class GetMinAppProcessor extends BaseProcessor implements MessageParser<ResponseCommon> {

  @NonNull
  @Override
  public Pair<String, ResponseCommon> parseResponse(@Nullable byte[] body) throws IOException {
    ResponseCommon response = ProcessorRegistry.INSTANCE.getWire()
        .parseFrom(body, 0, body.length, ResponseCommon.class);
    return new Pair<>(response.requestid, response);
  }

  @Override
  public void processBytes(byte[] body, int code) throws IOException {
    // Here the second argument is the byte count, so only the first code bytes of the body are
    // decoded.
    ResponseCommon response = ProcessorRegistry.INSTANCE.getWire()
        .parseFrom(body, 0, code, ResponseCommon.class);
    LogHelper.logInfo("GetMinAppProcessor", "GetMinAppProcessor onProcess response.errcode " + response.errcode);
    if(!isSuccess(response)){
    }
  }

  public final boolean isSuccess(ResponseCommon response) {
    // An errcode of 0 counts as success; any other value, negative ones included, is a failure.
    return response.errcode == 0;
  }

  @Override
  public int getCommandType() {
    return 27;
  }
}
