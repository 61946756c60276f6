/*
 * Turns a stored chat message into a signed ChatMsg packet with command 59. buildPacket first
 * builds a referer from the entry point and the optional order ID. It then copies the message
 * fields and scales the timestamp. SignatureHelper signs the builder once every field is set, and
 * only after that are the bytes encoded.
 */
package com.dalveren.sc.chat.business.network.coreserver.models;

import android.text.TextUtils;

import com.beetalklib.network.tcp.Packet;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.sc.chat.business.db.ChatMessageExtKt;
import com.dalveren.sc.chat.business.db.DBChatMessage;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsg;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsgSrc;
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatReferer;
import com.dalveren.protocol.action.ChatEntryPoint;
import com.dalveren.sc.chat.business.network.coreserver.utils.SignatureHelper;

import okio.ByteString;

public class SendChatMsgRequest extends BaseRequest {
  public DBChatMessage chatInfo;
  /**
   * This prefix is placed before the order ID in the referer's push_redirect_refer value.
   */
  public String orderIdPrefix = "orderID=";

  public SendChatMsgRequest(DBChatMessage chatInfo) {
    this.chatInfo = chatInfo;
  }

  @Override
  public Packet buildPacket() {

    // An entry point of 0 or below is replaced by the value of ENTRY_POINT_NA.
    ChatReferer.Builder refererBuilder = new ChatReferer.Builder()
            .entry_point(chatInfo.getEntryPoint() > 0 ? chatInfo.getEntryPoint() : ChatEntryPoint.ENTRY_POINT_NA.getValue());

    // The referer only gets a redirect value when the order ID is non-empty. For example, order ID
    // "123" gives "orderID=123".
    if (!TextUtils.isEmpty(chatInfo.getMsgOrderId())) {
      refererBuilder.push_redirect_refer(
              orderIdPrefix + chatInfo.getMsgOrderId()
      );
    }

    // The timestamp is divided by 1000 and cast to int, so 1700000000123 becomes 1700000000. opt
    // 4, support_faq true and the Android source are fixed for every message.
    ChatMsg.Builder builder = new ChatMsg.Builder()
            .requestid(getSession().getSessionId())
            .msgid(chatInfo.getMessageId())
            .content(ByteString.of(chatInfo.getContent()))
            .from_userid(chatInfo.getFromUser())
            .timestamp((int) (chatInfo.getTimestamp() / 1000L))
            .opt(4)
            .type(chatInfo.getType())
            .support_faq(true)
            .shopid(chatInfo.getShopId())
            .itemid(chatInfo.getItemId())
            .orderid(chatInfo.getOrderId())
            .chatid(chatInfo.getChatId())
            .referer(refererBuilder.build())
            .biz_id(chatInfo.getBizId())
            .conversation_id(chatInfo.getConversationId())
            .send_options(ChatMessageExtKt.parseSendOption(chatInfo))
            .msg_src(ChatMsgSrc.MSG_SRC_ANDROID.getValue());
    // modelid is set only when it is positive. Otherwise the field stays unset in the message.
    if (chatInfo.getModelId() > 0) {
      builder.modelid(chatInfo.getModelId());
    }
    // Signing must follow every field assignment, modelid included, and must come before build
    // encodes the message.
    SignatureHelper.sign(builder);
    return new Packet(59, builder.build().toByteArray());
  }
}
