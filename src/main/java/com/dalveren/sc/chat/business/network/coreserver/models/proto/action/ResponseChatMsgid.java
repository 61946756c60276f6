package com.dalveren.sc.chat.business.network.coreserver.models.proto.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Wire response to GetChatMsgid: the message ids of the page, oldest first.
 */
public final class ResponseChatMsgid extends Message {

  public static final long serialVersionUID = 0L;
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRCODE = 0;
  public static final List<Long> DEFAULT_MSGID = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String requestid;

  @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer errcode;

  @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> msgid;

  public ResponseChatMsgid(String requestid, Integer errcode, List<Long> msgid) {
    this.requestid = requestid;
    this.errcode = errcode;
    this.msgid = immutableCopyOf(msgid);
  }

  public ResponseChatMsgid(Builder builder) {
    this(builder.requestid, builder.errcode, builder.msgid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResponseChatMsgid)) return false;
    ResponseChatMsgid o = (ResponseChatMsgid) other;
    return equals(requestid, o.requestid)
        && equals(errcode, o.errcode)
        && equals(msgid, o.msgid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (requestid != null ? requestid.hashCode() : 0);
      result = result * 37 + (errcode != null ? errcode.hashCode() : 0);
      result = result * 37 + (msgid != null ? msgid.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ResponseChatMsgid> {

    public String requestid;
    public Integer errcode;
    public List<Long> msgid;

    public Builder() {
    }

    public Builder(ResponseChatMsgid message) {
      super(message);
      if (message == null) return;
      this.requestid = message.requestid;
      this.errcode = message.errcode;
      this.msgid = copyOf(message.msgid);
    }

    public Builder requestid(String requestid) {
      this.requestid = requestid;
      return this;
    }

    public Builder errcode(Integer errcode) {
      this.errcode = errcode;
      return this;
    }

    public Builder msgid(List<Long> msgid) {
      this.msgid = checkForNulls(msgid);
      return this;
    }

    @Override
    public ResponseChatMsgid build() {
      checkRequiredFields();
      return new ResponseChatMsgid(this);
    }
  }
}
