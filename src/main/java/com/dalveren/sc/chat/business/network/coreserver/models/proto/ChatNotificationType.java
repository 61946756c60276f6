/*
 * Protobuf enum of chat notification kinds. getValue returns the declared wire number, not the
 * ordinal, and the two differ for NOTI_TYPE_SPX_DELIVERED (ordinal 14, value 24), so encoding must
 * use value.
 */
package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.ProtoEnum;

public enum ChatNotificationType implements ProtoEnum {
  NOTI_TYPE_UNKNOWN(0),
  NOTI_TYPE_CLOSE(1),
  NOTI_TYPE_JOIN(2),
  NOTI_TYPE_MOVE(3),
  NOTI_TYPE_AUTO_CLOSE(4),
  NOTI_TYPE_ANGBAO_CLAIMED(5),
  NOTI_TYPE_ANGBAO_EXPIRED(6),
  NOTI_TYPE_CHATBOT_ENDED(7),
  NOTI_TYPE_COINS_TRANSFER_CLAIMED(8),
  NOTI_TYPE_BLOCK_ADS(9),
  NOTI_TYPE_ORDER_DELIVERED(10),
  NOTI_TYPE_ORDER_CANCELED(11),
  NOTI_TYPE_CHAT_ENDED(12),
  NOTI_TYPE_REMINDER(13),
  NOTI_TYPE_SPX_DELIVERED(24);

  public final int value;

  ChatNotificationType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
