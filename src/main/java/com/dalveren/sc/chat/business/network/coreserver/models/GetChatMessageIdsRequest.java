/*
 * Holds paging parameters for fetching a conversation's message IDs and encodes them into a
 * GetChatMsgid packet with command 72. buildPacket reads the session from BaseRequest for the
 * request ID, so a session must be available when it runs. All fields are final and are set once
 * in the constructor.
 */
package com.dalveren.sc.chat.business.network.coreserver.models;

import com.beetalklib.network.tcp.Packet;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.GetChatMsgid;

public class GetChatMessageIdsRequest extends BaseRequest {
  public final long conversationId;
  public final long cursor;
  public final int limit;
  public final boolean chronological;
  public final int bizId;

  public GetChatMessageIdsRequest(long conversationId, long cursor, int limit,
                                  boolean chronological, int bizId) {
    this.conversationId = conversationId;
    this.cursor = cursor;
    this.limit = limit;
    this.chronological = chronological;
    this.bizId = bizId;
  }

  @Override
  public Packet buildPacket() {
    GetChatMsgid.Builder builder = new GetChatMsgid.Builder();

    // chatid is fixed at 0 and around at false. Only cursor, limit, direction and the IDs change
    // from one request to the next.
    builder.requestid(getSession().getSessionId())
            .conversation_id(conversationId)
            .biz_id(bizId)
            .chatid(0L)
            .around(false)
            .chronological(chronological)
            .cursor(cursor)
            .limit(limit);

    // Command 72 tells the receiver which message type the bytes hold.
    return new Packet(72, builder.build().toByteArray());
  }


  public enum Type {
    NEWER_AND_OLDER,
    NEWER_ONLY,
    OLDER_ONLY
  }
}
