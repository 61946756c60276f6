package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Bit flags of a message's opt field.
 */
public enum ChatMsgOpt implements ProtoEnum {
  MSG_OPT_CENSORED_BLACKLIST(2);

  public final int value;

  ChatMsgOpt(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
