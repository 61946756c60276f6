/*
 * Copies a protocol ChatMsg into a new DBChatMessage. Absent numeric fields become -1, absent
 * strings become "" and absent content becomes an empty byte array.
 */
package com.dalveren.sc.chat.business.db;

import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsg;

import okio.ByteString;

public class ChatMsgMapper {
    public static DBChatMessage toEntity(ChatMsg msg) {
        DBChatMessage dbChatMessage = new DBChatMessage();
        dbChatMessage.setMessageId(toLongOrDefault(msg.msgid));
        dbChatMessage.setChatId(toLongOrDefault(msg.chatid));
        dbChatMessage.setItemId(toLongOrDefault(msg.itemid));
        dbChatMessage.setType(toIntOrDefault(msg.type));
        dbChatMessage.setContent(toBytes(msg.content));
        dbChatMessage.setFromUser(toIntOrDefault(msg.from_userid));
        dbChatMessage.setToUser(toIntOrDefault(msg.to_userid));
        dbChatMessage.setShopId(toIntOrDefault(msg.shopid));
        // A shopid of zero or below, including the -1 from an absent field, falls back to
        // sender_shop_id.
        if(dbChatMessage.getShopId() <= 0) {
            dbChatMessage.setShopId(toIntOrDefault(msg.sender_shop_id));
        }
        // Seconds to milliseconds. The int is widened before multiplying by 1000L, so 3,000,000
        // gives 3,000,000,000 without int overflow; an absent timestamp gives -1000.
        dbChatMessage.setTimestamp(toIntOrDefault(msg.timestamp) * 1000L);
        dbChatMessage.setModelId(toLongOrDefault(msg.modelid));
        dbChatMessage.setPChatId(toLongOrDefault(msg.pchatid));
        dbChatMessage.setTextContent(nonNullString(msg.text_content));
        dbChatMessage.setOrderId(toLongOrDefault(msg.orderid));
        dbChatMessage.setOpt(toIntOrDefault(msg.opt));
        dbChatMessage.setMsgSrc(toIntOrDefault(msg.msg_src));
        dbChatMessage.setCrmActivityId(nonNullString(msg.crm_activity_id));
        // Unlike content, unsupported_info stays unset when the field is absent rather than
        // becoming an empty array.
        if(msg.unsupported_message_text != null) {
            dbChatMessage.setUnsupportedInfo(msg.unsupported_message_text.toByteArray());
        }
        dbChatMessage.setBizId(toIntOrDefault(msg.biz_id));
        dbChatMessage.setConversationId(toLongOrDefault(msg.conversation_id));
        return dbChatMessage;
    }

    public static int toIntOrDefault(Integer val) {
        return val == null ? -1 : val;
    }

    public static long toLongOrDefault(Long val) {
        return val == null ? -1 : val;
    }

    public static byte[] toBytes(ByteString val) {
        return val == null ? new byte[0] : val.toByteArray();
    }

    public static String nonNullString(String val) {
        return val == null ? "" : val;
    }
}
