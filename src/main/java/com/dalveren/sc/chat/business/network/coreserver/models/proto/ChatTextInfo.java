package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire content of a text message.
 */
public final class ChatTextInfo extends Message {

  public static final long serialVersionUID = 0L;
  public static final String DEFAULT_TEXT = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String text;

  public ChatTextInfo(String text) {
    this.text = text;
  }

  public ChatTextInfo(Builder builder) {
    this(builder.text);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatTextInfo)) return false;
    ChatTextInfo o = (ChatTextInfo) other;
    return equals(text, o.text);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (text != null ? text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChatTextInfo> {

    public String text;

    public Builder() {
    }

    public Builder(ChatTextInfo message) {
      super(message);
      if (message == null) return;
      this.text = message.text;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    @Override
    public ChatTextInfo build() {
      return new ChatTextInfo(this);
    }
  }
}
