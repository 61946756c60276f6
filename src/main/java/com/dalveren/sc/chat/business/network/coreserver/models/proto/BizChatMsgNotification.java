/*
 * An immutable Wire protobuf message with two fields: biz_id as uint32 at tag 1 and
 * conversation_id as uint64 at tag 2. Values are set on the Builder, and build passes them through
 * the Builder-taking constructor to the Wire base class. equals compares both fields, and hashCode
 * caches its result in the field it inherits.
 */
package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BizChatMsgNotification extends Message {

  public static final Integer DEFAULT_BIZ_ID = 0;
  public static final Long DEFAULT_CONVERSATION_ID = 0L;
  public static final long serialVersionUID = 0L;
  /**
   * The unsigned wire types are held in signed Java boxes, so very large IDs read as negative.
   */
  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer biz_id;
  @ProtoField(tag = 2, type = Datatype.UINT64)
  public final Long conversation_id;

  public BizChatMsgNotification(Integer biz_id, Long conversation_id) {
    this.biz_id = biz_id;
    this.conversation_id = conversation_id;
  }

  /**
   * Any builder field that was never set stays null in the built message.
   */
  public BizChatMsgNotification(Builder builder) {
    this(builder.biz_id, builder.conversation_id);
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof BizChatMsgNotification)) {
      return false;
    } else {
      BizChatMsgNotification o = (BizChatMsgNotification) other;
      // Fields that are null on both sides count as equal.
      return equals(this.biz_id, o.biz_id) && equals(this.conversation_id, o.conversation_id);
    }
  }

  public int hashCode() {
    // 0 marks an uncached hash. For example, biz_id 3 and conversation_id 5 give 3*37+5 = 116. Two
    // null fields give 0, which is recomputed on every call.
    int result = this.hashCode;
    if (result == 0) {
      result = this.biz_id != null ? this.biz_id.hashCode() : 0;
      result = result * 37 + (this.conversation_id != null ? this.conversation_id.hashCode() : 0);
      this.hashCode = result;
    }

    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<BizChatMsgNotification> {

    public Integer biz_id;
    public Long conversation_id;

    public Builder() {
    }

    public BizChatMsgNotification.Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public BizChatMsgNotification.Builder conversation_id(Long conversation_id) {
      this.conversation_id = conversation_id;
      return this;
    }

    /**
     * A null message leaves both fields null after super has run.
     */
    public Builder(BizChatMsgNotification message) {
      super(message);
      if (message == null) {
        return;
      }
      this.biz_id = message.biz_id;
      this.conversation_id = message.conversation_id;
    }

    public BizChatMsgNotification build() {
      return new BizChatMsgNotification(this);
    }
  }
}
