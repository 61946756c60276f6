/*
 * Protobuf enum marking a blacklist entry as deleted (0) or active (1), with the number written on
 * the wire.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

public enum BlacklistStatus
  implements ProtoEnum
{
  BLACKLIST_DELETED(0),
  BLACKLIST_ACTIVE(1);
  
  public final int value;
  
  private BlacklistStatus(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
