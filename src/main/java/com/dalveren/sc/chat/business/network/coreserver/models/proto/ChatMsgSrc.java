package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.ProtoEnum;

/**
 * The client a message was sent from.
 */
public enum ChatMsgSrc implements ProtoEnum {
  MSG_SRC_ANDROID(2);

  public final int value;

  ChatMsgSrc(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
