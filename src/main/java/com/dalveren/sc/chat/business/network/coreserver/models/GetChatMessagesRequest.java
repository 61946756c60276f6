/*
 * Asks for full messages by ID. It encodes the ID list together with the session request ID and
 * biz ID into a GetChatMsg packet with command 73.
 */
package com.dalveren.sc.chat.business.network.coreserver.models;

import com.beetalklib.network.tcp.Packet;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.GetChatMsg;

import java.util.List;

public class GetChatMessagesRequest extends BaseRequest {

  /**
   * The caller's list is kept as given, so changes the caller makes before buildPacket runs end up
   * in the packet.
   */
  public final List<Long> msgIds;
  public final int bizId;

  public GetChatMessagesRequest(List<Long> msgIds, int bizId) {
    this.msgIds = msgIds;
    this.bizId = bizId;
  }

  @Override
  public Packet buildPacket() {
    GetChatMsg.Builder builder = new GetChatMsg.Builder();
    // getSession() must return a session here, or no request ID can be read.
    builder.requestid(getSession().getSessionId())
            .biz_id(bizId)
            .msgid(msgIds);

    return new Packet(73, builder.build().toByteArray());
  }
}
