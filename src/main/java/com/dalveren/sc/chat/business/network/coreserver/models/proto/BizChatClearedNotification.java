/*
 * An immutable Wire protobuf message with three fields: biz_id as uint32, and conversation_id and
 * chat_cleared_time_nano as uint64, at tags 1 to 3. The Builder collects values, and build passes
 * them through the Builder-taking constructor, which hands the builder to the Wire base class.
 * equals compares all three fields. hashCode caches its result in the field it inherits.
 */
package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BizChatClearedNotification extends Message {

  public static final Integer DEFAULT_BIZ_ID = 0;
  public static final Long DEFAULT_CONVERSATION_ID = 0L;
  /**
   * This default shares the same boxed 0L as DEFAULT_CONVERSATION_ID.
   */
  public static final Long DEFAULT_CHAT_CLEARED_TIME_NANO = DEFAULT_CONVERSATION_ID;
  public static final long serialVersionUID = 0L;
  /**
   * UINT32 and UINT64 are unsigned on the wire but held in a signed Integer or Long. Values above
   * the signed maximum therefore read as negative in Java.
   */
  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer biz_id;
  @ProtoField(tag = 2, type = Datatype.UINT64)
  public final Long conversation_id;
  @ProtoField(tag = 3, type = Datatype.UINT64)
  public final Long chat_cleared_time_nano;

  public BizChatClearedNotification(Integer biz_id, Long conversation_id,
                                    Long chat_cleared_time_nano) {
    this.biz_id = biz_id;
    this.conversation_id = conversation_id;
    this.chat_cleared_time_nano = chat_cleared_time_nano;
  }

  /**
   * Builder fields are passed as they are, so any field never set stays null in the message.
   */
  public BizChatClearedNotification(Builder builder) {
    this(builder.biz_id, builder.conversation_id, builder.chat_cleared_time_nano);
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof BizChatClearedNotification)) {
      return false;
    } else {
      BizChatClearedNotification o = (BizChatClearedNotification) other;
      // Wire's two-argument equals treats two nulls as equal, so fields that are unset on both
      // sides match.
      return equals(this.biz_id, o.biz_id) && equals(this.conversation_id, o.conversation_id)
              && equals(this.chat_cleared_time_nano, o.chat_cleared_time_nano);
    }
  }

  public int hashCode() {
    // A value of 0 means the hash is not yet cached. For example, biz_id 1 and conversation_id 2
    // with a null time give (1*37+2)*37+0 = 1443. A message with all fields null hashes to 0, so
    // its hash is recomputed on every call.
    int result = this.hashCode;
    if (result == 0) {
      result = this.biz_id != null ? this.biz_id.hashCode() : 0;
      result = result * 37 + (this.conversation_id != null ? this.conversation_id.hashCode() : 0);
      result = result * 37
              + (this.chat_cleared_time_nano != null ? this.chat_cleared_time_nano.hashCode() : 0);
      this.hashCode = result;
    }

    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<BizChatClearedNotification> {

    public Integer biz_id;
    public Long conversation_id;
    public Long chat_cleared_time_nano;

    public Builder() {
    }

    public BizChatClearedNotification.Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public BizChatClearedNotification.Builder conversation_id(Long conversation_id) {
      this.conversation_id = conversation_id;
      return this;
    }

    public BizChatClearedNotification.Builder chat_cleared_time_nano(Long chat_cleared_time_nano) {
      this.chat_cleared_time_nano = chat_cleared_time_nano;
      return this;
    }

    /**
     * The copy constructor gives the message to super first. A null message leaves every field
     * null.
     */
    public Builder(BizChatClearedNotification message) {
      super(message);
      if (message == null) {
        return;
      }
      this.biz_id = message.biz_id;
      this.conversation_id = message.conversation_id;
      this.chat_cleared_time_nano = message.chat_cleared_time_nano;
    }

    public BizChatClearedNotification build() {
      return new BizChatClearedNotification(this);
    }
  }
}
