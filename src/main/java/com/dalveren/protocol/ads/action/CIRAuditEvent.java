/*
 * Protobuf enum naming the change a CIR audit event records: addition 0, modification 1, deletion
 * 2.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

public enum CIRAuditEvent
  implements ProtoEnum
{
  CIR_ADDITION(0),
  CIR_MODIFICATION(1),
  CIR_DELETION(2);
  
  public final int value;
  
  private CIRAuditEvent(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
