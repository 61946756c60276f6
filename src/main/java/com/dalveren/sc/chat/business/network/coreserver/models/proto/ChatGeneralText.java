/*
 * An immutable Wire protobuf message with a string at tag 1 and a repeated list of
 * ChatTextTranslated messages at tag 2. The Builder gathers both, and build passes them through
 * the Builder-taking constructor, which stores the list through immutableCopyOf. equals compares
 * text and list, and hashCode caches its result in the field it inherits.
 */
package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChatGeneralText extends Message {

  public static final String DEFAULT_TEXT = "";

  /**
   * Collections.emptyList is immutable, so this shared default cannot be changed.
   */
  public static final List<ChatTextTranslated> DEFAULT_TRANSLATED_TEXT = Collections.emptyList();

  public static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String text;

  /**
   * As a repeated field, each list element is encoded as its own tag-2 entry.
   */
  @ProtoField(tag = 2,
          label = Label.REPEATED, messageType = ChatTextTranslated.class
  )
  public final List<ChatTextTranslated> translated_text;

  public ChatGeneralText(String text,
                         List<ChatTextTranslated> translated_text) {
    this.text = text;
    this.translated_text = immutableCopyOf(translated_text);
  }

  public ChatGeneralText(Builder builder) {
    this(builder.text, builder.translated_text);
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof ChatGeneralText)) {
      return false;
    } else {
      ChatGeneralText o = (ChatGeneralText) other;
      return equals(this.text, o.text) && equals(this.translated_text, o.translated_text);
    }
  }

  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      result = this.text != null ? this.text.hashCode() : 0;
      // A null list adds 1 rather than 0. For example, null text with a null list gives 0*37+1 =
      // 1, so that value stays cached.
      result = result * 37 + (this.translated_text != null ? this.translated_text.hashCode() : 1);
      this.hashCode = result;
    }

    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<ChatGeneralText> {

    public String text;

    public List<ChatTextTranslated> translated_text;

    public Builder() {
    }

    public ChatGeneralText.Builder text(String text) {
      this.text = text;
      return this;
    }

    public ChatGeneralText.Builder translated_text(List<ChatTextTranslated> translated_text) {
      this.translated_text = checkForNulls(translated_text);
      return this;
    }

    /**
     * A null message leaves both builder fields null after super has run.
     */
    public Builder(ChatGeneralText message) {
      super(message);
      if (message == null) {
        return;
      }
      this.text = message.text;
      this.translated_text = copyOf(message.translated_text);
    }

    public ChatGeneralText build() {
      return new ChatGeneralText(this);
    }
  }
}
