package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Wire message for one chat message as the long-link server sends and receives it.
 */
public final class ChatMsg extends Message {

  public static final long serialVersionUID = 0L;
  public static final String DEFAULT_REQUESTID = "";
  public static final Long DEFAULT_MSGID = 0L;
  public static final Long DEFAULT_CHATID = 0L;
  public static final Integer DEFAULT_FROM_USERID = 0;
  public static final Integer DEFAULT_TO_USERID = 0;
  public static final Integer DEFAULT_SHOPID = 0;
  public static final Long DEFAULT_ITEMID = 0L;
  public static final Long DEFAULT_ORDERID = 0L;
  public static final Integer DEFAULT_TYPE = 0;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final Integer DEFAULT_OPT = 0;
  public static final Long DEFAULT_MODELID = 0L;
  public static final Long DEFAULT_PCHATID = 0L;
  public static final String DEFAULT_TEXT_CONTENT = "";
  public static final Boolean DEFAULT_SUPPORT_FAQ = false;
  public static final Integer DEFAULT_MSG_SRC = 0;
  public static final String DEFAULT_CRM_ACTIVITY_ID = "";
  public static final Integer DEFAULT_BIZ_ID = 0;
  public static final Long DEFAULT_CONVERSATION_ID = 0L;
  public static final Integer DEFAULT_SENDER_SHOP_ID = 0;
  public static final String DEFAULT_SIGNATURE = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String requestid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long msgid;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long chatid;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer from_userid;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer to_userid;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer shopid;

  @ProtoField(tag = 7, type = Datatype.INT64)
  public final Long itemid;

  @ProtoField(tag = 8, type = Datatype.INT64)
  public final Long orderid;

  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer type;

  @ProtoField(tag = 10, type = Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag = 11, type = Datatype.INT32)
  public final Integer timestamp;

  @ProtoField(tag = 12, type = Datatype.INT32)
  public final Integer opt;

  @ProtoField(tag = 13, type = Datatype.INT64)
  public final Long modelid;

  @ProtoField(tag = 14, type = Datatype.INT64)
  public final Long pchatid;

  @ProtoField(tag = 15, type = Datatype.STRING)
  public final String text_content;

  @ProtoField(tag = 16, type = Datatype.BOOL)
  public final Boolean support_faq;

  @ProtoField(tag = 17)
  public final ChatReferer referer;

  @ProtoField(tag = 18)
  public final ChatSendOption send_options;

  @ProtoField(tag = 19, type = Datatype.INT32)
  public final Integer msg_src;

  @ProtoField(tag = 20, type = Datatype.STRING)
  public final String crm_activity_id;

  @ProtoField(tag = 21)
  public final ChatGeneralText unsupported_message_text;

  @ProtoField(tag = 22, type = Datatype.UINT32)
  public final Integer biz_id;

  @ProtoField(tag = 23, type = Datatype.UINT64)
  public final Long conversation_id;

  @ProtoField(tag = 24, type = Datatype.INT32)
  public final Integer sender_shop_id;

  @ProtoField(tag = 25, type = Datatype.STRING)
  public final String signature;

  public ChatMsg(String requestid, Long msgid, Long chatid, Integer from_userid, Integer to_userid, Integer shopid, Long itemid, Long orderid, Integer type, ByteString content, Integer timestamp, Integer opt, Long modelid, Long pchatid, String text_content, Boolean support_faq, ChatReferer referer, ChatSendOption send_options, Integer msg_src, String crm_activity_id, ChatGeneralText unsupported_message_text, Integer biz_id, Long conversation_id, Integer sender_shop_id, String signature) {
    this.requestid = requestid;
    this.msgid = msgid;
    this.chatid = chatid;
    this.from_userid = from_userid;
    this.to_userid = to_userid;
    this.shopid = shopid;
    this.itemid = itemid;
    this.orderid = orderid;
    this.type = type;
    this.content = content;
    this.timestamp = timestamp;
    this.opt = opt;
    this.modelid = modelid;
    this.pchatid = pchatid;
    this.text_content = text_content;
    this.support_faq = support_faq;
    this.referer = referer;
    this.send_options = send_options;
    this.msg_src = msg_src;
    this.crm_activity_id = crm_activity_id;
    this.unsupported_message_text = unsupported_message_text;
    this.biz_id = biz_id;
    this.conversation_id = conversation_id;
    this.sender_shop_id = sender_shop_id;
    this.signature = signature;
  }

  public ChatMsg(Builder builder) {
    this(builder.requestid, builder.msgid, builder.chatid, builder.from_userid, builder.to_userid, builder.shopid, builder.itemid, builder.orderid, builder.type, builder.content, builder.timestamp, builder.opt, builder.modelid, builder.pchatid, builder.text_content, builder.support_faq, builder.referer, builder.send_options, builder.msg_src, builder.crm_activity_id, builder.unsupported_message_text, builder.biz_id, builder.conversation_id, builder.sender_shop_id, builder.signature);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatMsg)) return false;
    ChatMsg o = (ChatMsg) other;
    return equals(requestid, o.requestid)
        && equals(msgid, o.msgid)
        && equals(chatid, o.chatid)
        && equals(from_userid, o.from_userid)
        && equals(to_userid, o.to_userid)
        && equals(shopid, o.shopid)
        && equals(itemid, o.itemid)
        && equals(orderid, o.orderid)
        && equals(type, o.type)
        && equals(content, o.content)
        && equals(timestamp, o.timestamp)
        && equals(opt, o.opt)
        && equals(modelid, o.modelid)
        && equals(pchatid, o.pchatid)
        && equals(text_content, o.text_content)
        && equals(support_faq, o.support_faq)
        && equals(referer, o.referer)
        && equals(send_options, o.send_options)
        && equals(msg_src, o.msg_src)
        && equals(crm_activity_id, o.crm_activity_id)
        && equals(unsupported_message_text, o.unsupported_message_text)
        && equals(biz_id, o.biz_id)
        && equals(conversation_id, o.conversation_id)
        && equals(sender_shop_id, o.sender_shop_id)
        && equals(signature, o.signature);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (requestid != null ? requestid.hashCode() : 0);
      result = result * 37 + (msgid != null ? msgid.hashCode() : 0);
      result = result * 37 + (chatid != null ? chatid.hashCode() : 0);
      result = result * 37 + (from_userid != null ? from_userid.hashCode() : 0);
      result = result * 37 + (to_userid != null ? to_userid.hashCode() : 0);
      result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
      result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
      result = result * 37 + (orderid != null ? orderid.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (opt != null ? opt.hashCode() : 0);
      result = result * 37 + (modelid != null ? modelid.hashCode() : 0);
      result = result * 37 + (pchatid != null ? pchatid.hashCode() : 0);
      result = result * 37 + (text_content != null ? text_content.hashCode() : 0);
      result = result * 37 + (support_faq != null ? support_faq.hashCode() : 0);
      result = result * 37 + (referer != null ? referer.hashCode() : 0);
      result = result * 37 + (send_options != null ? send_options.hashCode() : 0);
      result = result * 37 + (msg_src != null ? msg_src.hashCode() : 0);
      result = result * 37 + (crm_activity_id != null ? crm_activity_id.hashCode() : 0);
      result = result * 37 + (unsupported_message_text != null ? unsupported_message_text.hashCode() : 0);
      result = result * 37 + (biz_id != null ? biz_id.hashCode() : 0);
      result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
      result = result * 37 + (sender_shop_id != null ? sender_shop_id.hashCode() : 0);
      result = result * 37 + (signature != null ? signature.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChatMsg> {

    public String requestid;
    public Long msgid;
    public Long chatid;
    public Integer from_userid;
    public Integer to_userid;
    public Integer shopid;
    public Long itemid;
    public Long orderid;
    public Integer type;
    public ByteString content;
    public Integer timestamp;
    public Integer opt;
    public Long modelid;
    public Long pchatid;
    public String text_content;
    public Boolean support_faq;
    public ChatReferer referer;
    public ChatSendOption send_options;
    public Integer msg_src;
    public String crm_activity_id;
    public ChatGeneralText unsupported_message_text;
    public Integer biz_id;
    public Long conversation_id;
    public Integer sender_shop_id;
    public String signature;

    public Builder() {
    }

    public Builder(ChatMsg message) {
      super(message);
      if (message == null) return;
      this.requestid = message.requestid;
      this.msgid = message.msgid;
      this.chatid = message.chatid;
      this.from_userid = message.from_userid;
      this.to_userid = message.to_userid;
      this.shopid = message.shopid;
      this.itemid = message.itemid;
      this.orderid = message.orderid;
      this.type = message.type;
      this.content = message.content;
      this.timestamp = message.timestamp;
      this.opt = message.opt;
      this.modelid = message.modelid;
      this.pchatid = message.pchatid;
      this.text_content = message.text_content;
      this.support_faq = message.support_faq;
      this.referer = message.referer;
      this.send_options = message.send_options;
      this.msg_src = message.msg_src;
      this.crm_activity_id = message.crm_activity_id;
      this.unsupported_message_text = message.unsupported_message_text;
      this.biz_id = message.biz_id;
      this.conversation_id = message.conversation_id;
      this.sender_shop_id = message.sender_shop_id;
      this.signature = message.signature;
    }

    public Builder requestid(String requestid) {
      this.requestid = requestid;
      return this;
    }

    public Builder msgid(Long msgid) {
      this.msgid = msgid;
      return this;
    }

    public Builder chatid(Long chatid) {
      this.chatid = chatid;
      return this;
    }

    public Builder from_userid(Integer from_userid) {
      this.from_userid = from_userid;
      return this;
    }

    public Builder to_userid(Integer to_userid) {
      this.to_userid = to_userid;
      return this;
    }

    public Builder shopid(Integer shopid) {
      this.shopid = shopid;
      return this;
    }

    public Builder itemid(Long itemid) {
      this.itemid = itemid;
      return this;
    }

    public Builder orderid(Long orderid) {
      this.orderid = orderid;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    public Builder timestamp(Integer timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder opt(Integer opt) {
      this.opt = opt;
      return this;
    }

    public Builder modelid(Long modelid) {
      this.modelid = modelid;
      return this;
    }

    public Builder pchatid(Long pchatid) {
      this.pchatid = pchatid;
      return this;
    }

    public Builder text_content(String text_content) {
      this.text_content = text_content;
      return this;
    }

    public Builder support_faq(Boolean support_faq) {
      this.support_faq = support_faq;
      return this;
    }

    public Builder referer(ChatReferer referer) {
      this.referer = referer;
      return this;
    }

    public Builder send_options(ChatSendOption send_options) {
      this.send_options = send_options;
      return this;
    }

    public Builder msg_src(Integer msg_src) {
      this.msg_src = msg_src;
      return this;
    }

    public Builder crm_activity_id(String crm_activity_id) {
      this.crm_activity_id = crm_activity_id;
      return this;
    }

    public Builder unsupported_message_text(ChatGeneralText unsupported_message_text) {
      this.unsupported_message_text = unsupported_message_text;
      return this;
    }

    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public Builder conversation_id(Long conversation_id) {
      this.conversation_id = conversation_id;
      return this;
    }

    public Builder sender_shop_id(Integer sender_shop_id) {
      this.sender_shop_id = sender_shop_id;
      return this;
    }

    public Builder signature(String signature) {
      this.signature = signature;
      return this;
    }

    @Override
    public ChatMsg build() {
      return new ChatMsg(this);
    }
  }
}
