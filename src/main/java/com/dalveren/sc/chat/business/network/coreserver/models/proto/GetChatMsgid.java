package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire request (command 72) for a page of message ids of one conversation.
 */
public final class GetChatMsgid extends Message {

  public static final long serialVersionUID = 0L;
  public static final String DEFAULT_REQUESTID = "";
  public static final Long DEFAULT_CONVERSATION_ID = 0L;
  public static final Integer DEFAULT_BIZ_ID = 0;
  public static final Long DEFAULT_CHATID = 0L;
  public static final Boolean DEFAULT_AROUND = false;
  public static final Boolean DEFAULT_CHRONOLOGICAL = false;
  public static final Long DEFAULT_CURSOR = 0L;
  public static final Integer DEFAULT_LIMIT = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String requestid;

  @ProtoField(tag = 2, type = Datatype.UINT64)
  public final Long conversation_id;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer biz_id;

  @ProtoField(tag = 4, type = Datatype.INT64)
  public final Long chatid;

  @ProtoField(tag = 5, type = Datatype.BOOL)
  public final Boolean around;

  @ProtoField(tag = 6, type = Datatype.BOOL)
  public final Boolean chronological;

  @ProtoField(tag = 7, type = Datatype.INT64)
  public final Long cursor;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer limit;

  public GetChatMsgid(String requestid, Long conversation_id, Integer biz_id, Long chatid, Boolean around, Boolean chronological, Long cursor, Integer limit) {
    this.requestid = requestid;
    this.conversation_id = conversation_id;
    this.biz_id = biz_id;
    this.chatid = chatid;
    this.around = around;
    this.chronological = chronological;
    this.cursor = cursor;
    this.limit = limit;
  }

  public GetChatMsgid(Builder builder) {
    this(builder.requestid, builder.conversation_id, builder.biz_id, builder.chatid, builder.around, builder.chronological, builder.cursor, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetChatMsgid)) return false;
    GetChatMsgid o = (GetChatMsgid) other;
    return equals(requestid, o.requestid)
        && equals(conversation_id, o.conversation_id)
        && equals(biz_id, o.biz_id)
        && equals(chatid, o.chatid)
        && equals(around, o.around)
        && equals(chronological, o.chronological)
        && equals(cursor, o.cursor)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (requestid != null ? requestid.hashCode() : 0);
      result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
      result = result * 37 + (biz_id != null ? biz_id.hashCode() : 0);
      result = result * 37 + (chatid != null ? chatid.hashCode() : 0);
      result = result * 37 + (around != null ? around.hashCode() : 0);
      result = result * 37 + (chronological != null ? chronological.hashCode() : 0);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetChatMsgid> {

    public String requestid;
    public Long conversation_id;
    public Integer biz_id;
    public Long chatid;
    public Boolean around;
    public Boolean chronological;
    public Long cursor;
    public Integer limit;

    public Builder() {
    }

    public Builder(GetChatMsgid message) {
      super(message);
      if (message == null) return;
      this.requestid = message.requestid;
      this.conversation_id = message.conversation_id;
      this.biz_id = message.biz_id;
      this.chatid = message.chatid;
      this.around = message.around;
      this.chronological = message.chronological;
      this.cursor = message.cursor;
      this.limit = message.limit;
    }

    public Builder requestid(String requestid) {
      this.requestid = requestid;
      return this;
    }

    public Builder conversation_id(Long conversation_id) {
      this.conversation_id = conversation_id;
      return this;
    }

    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public Builder chatid(Long chatid) {
      this.chatid = chatid;
      return this;
    }

    public Builder around(Boolean around) {
      this.around = around;
      return this;
    }

    public Builder chronological(Boolean chronological) {
      this.chronological = chronological;
      return this;
    }

    public Builder cursor(Long cursor) {
      this.cursor = cursor;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public GetChatMsgid build() {
      return new GetChatMsgid(this);
    }
  }
}
