/*
 * Logs each request and response handed to it. When a Gson instance and a message are both
 * present, it renders the attached message as JSON; otherwise it writes "(in binary)". Both
 * methods return their argument unchanged, so the traffic is not altered. Requests are logged at
 * verbose level and responses at info level.
 */
package com.dalveren.app.network.tcp;

import androidx.annotation.Nullable;

import com.garena.oktcp.i;
import com.garena.oktcp.internal.f;
import com.garena.oktcp.internal.g;
import com.google.gson.Gson;
import com.dalveren.app.util.log.LogHelper;

public class ShopeeLogInterceptor implements com.garena.oktcp.c {

  @Nullable
  public final Gson gson;

  public ShopeeLogInterceptor(@Nullable Gson gson) {
    this.gson = gson;
  }

  @Override
  public f a(f request) {
    i info = request.a();
    // The cast requires the attached payload to be an OutgoingPacket; any other type throws
    // ClassCastException.
    final OutgoingPacket packet = (OutgoingPacket) info.b();

    StringBuilder message = new StringBuilder();
    message.append("Request-> ");
    message.append(info.a());
    message.append(" | Data-> ");
    if (gson != null && packet.getMessage() != null) {
      message.append(gson.toJson(packet.getMessage()));
    } else {
      message.append("(in binary)");
    }
    LogHelper.logVerbose("ShopeeLogInterceptor", message.toString());
    return request;
  }

  @Override
  public g b(g response) {
    final OutgoingPacket packet = (OutgoingPacket) response.b().b();

    StringBuilder message = new StringBuilder();
    message.append("Response-> ");
    message.append(response.a().a().a());
    message.append(" | Data-> ");
    if (gson != null && packet.getMessage() != null) {
      message.append(gson.toJson(packet.getMessage()));
    } else {
      message.append("(in binary)");
    }
    LogHelper.logInfo("ShopeeLogInterceptor", message.toString());
    return response;
  }
}
