package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message for one translation of a chat text.
 */
public final class ChatTextTranslated extends Message {

  public static final long serialVersionUID = 0L;
  public static final String DEFAULT_LANGUAGE = "";
  public static final String DEFAULT_TEXT = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String language;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String text;

  public ChatTextTranslated(String language, String text) {
    this.language = language;
    this.text = text;
  }

  public ChatTextTranslated(Builder builder) {
    this(builder.language, builder.text);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatTextTranslated)) return false;
    ChatTextTranslated o = (ChatTextTranslated) other;
    return equals(language, o.language)
        && equals(text, o.text);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (language != null ? language.hashCode() : 0);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChatTextTranslated> {

    public String language;
    public String text;

    public Builder() {
    }

    public Builder(ChatTextTranslated message) {
      super(message);
      if (message == null) return;
      this.language = message.language;
      this.text = message.text;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    @Override
    public ChatTextTranslated build() {
      return new ChatTextTranslated(this);
    }
  }
}
