/*
 * Immutable Wire protobuf message for a chat notification: sender and receiver texts, their
 * formatted variants, a ChatNotificationType and an unsigned 32-bit block-ads expiration. The
 * nested Builder collects values in public fields. The Builder-taking constructor copies them into
 * the final fields, then hands the builder to the Message base. The ProtoField tags 1 to 6 fix the
 * wire layout. equals and hashCode cover all six fields, and the hash is cached in the inherited
 * hashCode field.
 */
package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class ChatNotificationInfo extends Message {

  public static final long serialVersionUID = 0L;

  /**
   * These are the values a reader falls back to when a field is absent. The constructors never
   * apply them, so an unset field stays null in the instance.
   */
  public static final String DEFAULT_NOTIFICATION_FOR_SENDER = "";
  public static final String DEFAULT_NOTIFICATION_FOR_RECEIVER = "";
  public static final ChatNotificationType DEFAULT_NOTIFICATION_TYPE = ChatNotificationType.NOTI_TYPE_UNKNOWN;
  public static final String DEFAULT_NOTIFICATION_FOR_SENDER_FORMATTED = "";
  public static final String DEFAULT_NOTIFICATION_FOR_RECEIVER_FORMATTED = "";
  public static final Integer DEFAULT_BLOCK_ADS_EXPIRATION = 0;

  @ProtoField(tag = 1, type = STRING)
  public final String notification_for_sender;

  @ProtoField(tag = 2, type = STRING)
  public final String notification_for_receiver;

  @ProtoField(tag = 3, type = ENUM)
  public final ChatNotificationType notification_type;

  @ProtoField(tag = 4, type = STRING)
  public final String notification_for_sender_formatted;

  @ProtoField(tag = 5, type = STRING)
  public final String notification_for_receiver_formatted;

  /**
   * UINT32 on the wire is held in a signed Integer, so a value above Integer.MAX_VALUE reads back
   * negative. Every tag number here must match the peer's schema, or fields decode into the wrong
   * slots.
   */
  @ProtoField(tag = 6, type = UINT32)
  public final Integer block_ads_expiration;

  public ChatNotificationInfo(Builder builder) {
    // Fields are set through the field constructor first. Then setBuilder lets the Message base
    // take what the builder holds beyond the declared fields, such as unknown fields.
    this(builder.notification_for_sender, builder.notification_for_receiver, builder.notification_type, builder.notification_for_sender_formatted, builder.notification_for_receiver_formatted, builder.block_ads_expiration);
    setBuilder(builder);
  }

  public ChatNotificationInfo(String notification_for_sender, String notification_for_receiver, ChatNotificationType notification_type, String notification_for_sender_formatted, String notification_for_receiver_formatted, Integer block_ads_expiration) {
    this.notification_for_sender = notification_for_sender;
    this.notification_for_receiver = notification_for_receiver;
    this.notification_type = notification_type;
    this.notification_for_sender_formatted = notification_for_sender_formatted;
    this.notification_for_receiver_formatted = notification_for_receiver_formatted;
    this.block_ads_expiration = block_ads_expiration;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    // instanceof also rejects null. Message's static equals helper then compares each pair
    // null-safely, so two instances that both lack a field are equal on it.
    if (!(o instanceof ChatNotificationInfo))
      return false;
    ChatNotificationInfo info = (ChatNotificationInfo) o;
    return (equals(notification_for_sender, info.notification_for_sender))
        && (equals(notification_for_receiver, info.notification_for_receiver))
        && (equals(notification_type, info.notification_type))
        && (equals(notification_for_sender_formatted, info.notification_for_sender_formatted))
        && (equals(notification_for_receiver_formatted, info.notification_for_receiver_formatted))
        && (equals(block_ads_expiration, info.block_ads_expiration));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as not yet computed. An instance whose fields all hash to zero,
    // such as one with every field null, recomputes the hash on each call and gets the same result
    // each time.
    if (result == 0) {
      result = 0;
      // Each step multiplies by 37 and adds the next field's hash, so field order changes the
      // result, and int overflow wraps silently.
      result = result * 37 + (notification_for_sender != null ? notification_for_sender.hashCode() : 0);
      result = result * 37 + (notification_for_receiver != null ? notification_for_receiver.hashCode() : 0);
      result = result * 37 + (notification_type != null ? notification_type.hashCode() : 0);
      result = result * 37 + (notification_for_sender_formatted != null ? notification_for_sender_formatted.hashCode() : 0);
      result = result * 37 + (notification_for_receiver_formatted != null ? notification_for_receiver_formatted.hashCode() : 0);
      result = result * 37 + (block_ads_expiration != null ? block_ads_expiration.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChatNotificationInfo> {

    public String notification_for_sender;

    public String notification_for_receiver;

    public ChatNotificationType notification_type;

    public String notification_for_sender_formatted;

    public String notification_for_receiver_formatted;

    public Integer block_ads_expiration;

    public Builder() {
    }

    /**
     * super(info) copies the Message base's state. A null source returns early and leaves every
     * field unset, like the no-argument constructor.
     */
    public Builder(ChatNotificationInfo info) {
      super(info);
      if (info == null) return;
      this.notification_for_sender = info.notification_for_sender;
      this.notification_for_receiver = info.notification_for_receiver;
      this.notification_type = info.notification_type;
      this.notification_for_sender_formatted = info.notification_for_sender_formatted;
      this.notification_for_receiver_formatted = info.notification_for_receiver_formatted;
      this.block_ads_expiration = info.block_ads_expiration;
    }

    /**
     * Setters return this so calls can be chained. Null is accepted and means the field is absent.
     */
    public Builder notification_for_sender(String notification_for_sender) {
      this.notification_for_sender = notification_for_sender;
      return this;
    }

    public Builder notification_for_receiver(String notification_for_receiver) {
      this.notification_for_receiver = notification_for_receiver;
      return this;
    }

    public Builder notification_type(ChatNotificationType notification_type) {
      this.notification_type = notification_type;
      return this;
    }

    public Builder notification_for_sender_formatted(String notification_for_sender_formatted) {
      this.notification_for_sender_formatted = notification_for_sender_formatted;
      return this;
    }

    public Builder notification_for_receiver_formatted(String notification_for_receiver_formatted) {
      this.notification_for_receiver_formatted = notification_for_receiver_formatted;
      return this;
    }

    public Builder block_ads_expiration(Integer block_ads_expiration) {
      this.block_ads_expiration = block_ads_expiration;
      return this;
    }

    @Override
    public ChatNotificationInfo build() {
      // No field is checked here. Each call makes a new instance from the builder's current
      // values, so changing the builder later does not touch messages already built.
      return new ChatNotificationInfo(this);
    }
  }
}
