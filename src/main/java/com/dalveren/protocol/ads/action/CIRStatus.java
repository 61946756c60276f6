/*
 * Protobuf enum flagging a CIR as deleted (0) or active (1) by its wire number.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

public enum CIRStatus
  implements ProtoEnum
{
  CIR_DELETED(0),
  CIR_ACTIVE(1);
  
  public final int value;
  
  private CIRStatus(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
