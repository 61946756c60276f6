package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire content of an image message: the image and thumbnail urls (local paths before upload) and the thumbnail size.
 */
public final class ChatImageInfo extends Message {

  public static final long serialVersionUID = 0L;
  public static final String DEFAULT_IMAGEURL = "";
  public static final String DEFAULT_THUMBURL = "";
  public static final Integer DEFAULT_THUMBWIDTH = 0;
  public static final Integer DEFAULT_THUMBHEIGHT = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String imageUrl;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String thumbUrl;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer thumbWidth;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer thumbHeight;

  public ChatImageInfo(String imageUrl, String thumbUrl, Integer thumbWidth, Integer thumbHeight) {
    this.imageUrl = imageUrl;
    this.thumbUrl = thumbUrl;
    this.thumbWidth = thumbWidth;
    this.thumbHeight = thumbHeight;
  }

  public ChatImageInfo(Builder builder) {
    this(builder.imageUrl, builder.thumbUrl, builder.thumbWidth, builder.thumbHeight);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatImageInfo)) return false;
    ChatImageInfo o = (ChatImageInfo) other;
    return equals(imageUrl, o.imageUrl)
        && equals(thumbUrl, o.thumbUrl)
        && equals(thumbWidth, o.thumbWidth)
        && equals(thumbHeight, o.thumbHeight);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (imageUrl != null ? imageUrl.hashCode() : 0);
      result = result * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
      result = result * 37 + (thumbWidth != null ? thumbWidth.hashCode() : 0);
      result = result * 37 + (thumbHeight != null ? thumbHeight.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChatImageInfo> {

    public String imageUrl;
    public String thumbUrl;
    public Integer thumbWidth;
    public Integer thumbHeight;

    public Builder() {
    }

    public Builder(ChatImageInfo message) {
      super(message);
      if (message == null) return;
      this.imageUrl = message.imageUrl;
      this.thumbUrl = message.thumbUrl;
      this.thumbWidth = message.thumbWidth;
      this.thumbHeight = message.thumbHeight;
    }

    public Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder thumbUrl(String thumbUrl) {
      this.thumbUrl = thumbUrl;
      return this;
    }

    public Builder thumbWidth(Integer thumbWidth) {
      this.thumbWidth = thumbWidth;
      return this;
    }

    public Builder thumbHeight(Integer thumbHeight) {
      this.thumbHeight = thumbHeight;
      return this;
    }

    @Override
    public ChatImageInfo build() {
      return new ChatImageInfo(this);
    }
  }
}
