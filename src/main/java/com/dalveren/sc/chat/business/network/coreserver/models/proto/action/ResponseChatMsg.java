package com.dalveren.sc.chat.business.network.coreserver.models.proto.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsg;

import java.util.Collections;
import java.util.List;

/**
 * Wire response to GetChatMsg: the requested messages.
 */
public final class ResponseChatMsg extends Message {

  public static final long serialVersionUID = 0L;
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRCODE = 0;
  public static final List<ChatMsg> DEFAULT_MSG = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String requestid;

  @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer errcode;

  @ProtoField(tag = 3, label = Label.REPEATED, messageType = ChatMsg.class)
  public final List<ChatMsg> msg;

  public ResponseChatMsg(String requestid, Integer errcode, List<ChatMsg> msg) {
    this.requestid = requestid;
    this.errcode = errcode;
    this.msg = immutableCopyOf(msg);
  }

  public ResponseChatMsg(Builder builder) {
    this(builder.requestid, builder.errcode, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResponseChatMsg)) return false;
    ResponseChatMsg o = (ResponseChatMsg) other;
    return equals(requestid, o.requestid)
        && equals(errcode, o.errcode)
        && equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (requestid != null ? requestid.hashCode() : 0);
      result = result * 37 + (errcode != null ? errcode.hashCode() : 0);
      result = result * 37 + (msg != null ? msg.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ResponseChatMsg> {

    public String requestid;
    public Integer errcode;
    public List<ChatMsg> msg;

    public Builder() {
    }

    public Builder(ResponseChatMsg message) {
      super(message);
      if (message == null) return;
      this.requestid = message.requestid;
      this.errcode = message.errcode;
      this.msg = copyOf(message.msg);
    }

    public Builder requestid(String requestid) {
      this.requestid = requestid;
      return this;
    }

    public Builder errcode(Integer errcode) {
      this.errcode = errcode;
      return this;
    }

    public Builder msg(List<ChatMsg> msg) {
      this.msg = checkForNulls(msg);
      return this;
    }

    @Override
    public ResponseChatMsg build() {
      checkRequiredFields();
      return new ResponseChatMsg(this);
    }
  }
}
