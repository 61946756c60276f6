/*
 * An immutable Wire protobuf message with three fields: biz_id as uint32, and conversation_id and
 * msg_id as uint64, at tags 1 to 3. Values are set on the Builder, and build passes them through
 * the Builder-taking constructor to the Wire base class. equals compares all three fields, and
 * hashCode caches its result in the field it inherits.
 */
package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BizChatUpdateNotification extends Message {

  public static final Integer DEFAULT_BIZ_ID = 0;
  public static final Long DEFAULT_CONVERSATION_ID = 0L;
  /**
   * This default shares the same boxed 0L as DEFAULT_CONVERSATION_ID.
   */
  public static final Long DEFAULT_MSG_ID = DEFAULT_CONVERSATION_ID;
  public static final long serialVersionUID = 0L;
  /**
   * The unsigned wire types are held in signed Integer and Long, so values above the signed
   * maximum read as negative.
   */
  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer biz_id;
  @ProtoField(tag = 2, type = Datatype.UINT64)
  public final Long conversation_id;
  @ProtoField(tag = 3, type = Datatype.UINT64)
  public final Long msg_id;

  public BizChatUpdateNotification(Integer biz_id, Long conversation_id, Long msg_id) {
    this.biz_id = biz_id;
    this.conversation_id = conversation_id;
    this.msg_id = msg_id;
  }

  /**
   * Any builder field that was never set stays null in the message.
   */
  public BizChatUpdateNotification(Builder builder) {
    this(builder.biz_id, builder.conversation_id, builder.msg_id);
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof BizChatUpdateNotification)) {
      return false;
    } else {
      BizChatUpdateNotification o = (BizChatUpdateNotification) other;
      // Fields that are null on both sides count as equal.
      return equals(this.biz_id, o.biz_id) && equals(this.conversation_id, o.conversation_id)
              && equals(this.msg_id, o.msg_id);
    }
  }

  public int hashCode() {
    // 0 marks an uncached hash. For example, biz_id 1, conversation_id 2 and msg_id 3 give
    // (1*37+2)*37+3 = 1446. A message with all fields null hashes to 0 and is recomputed on every
    // call.
    int result = this.hashCode;
    if (result == 0) {
      result = this.biz_id != null ? this.biz_id.hashCode() : 0;
      result = result * 37 + (this.conversation_id != null ? this.conversation_id.hashCode() : 0);
      result = result * 37 + (this.msg_id != null ? this.msg_id.hashCode() : 0);
      this.hashCode = result;
    }

    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<BizChatUpdateNotification> {

    public Integer biz_id;
    public Long conversation_id;
    public Long msg_id;

    public Builder() {
    }

    public BizChatUpdateNotification.Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public BizChatUpdateNotification.Builder conversation_id(Long conversation_id) {
      this.conversation_id = conversation_id;
      return this;
    }

    public BizChatUpdateNotification.Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    /**
     * A null message leaves all three fields null after super has run.
     */
    public Builder(BizChatUpdateNotification message) {
      super(message);
      if (message == null) {
        return;
      }
      this.biz_id = message.biz_id;
      this.conversation_id = message.conversation_id;
      this.msg_id = message.msg_id;
    }

    public BizChatUpdateNotification build() {
      return new BizChatUpdateNotification(this);
    }
  }
}
