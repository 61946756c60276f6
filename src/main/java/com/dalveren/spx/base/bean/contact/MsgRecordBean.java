/*
 * Holds a message record's address, timestamp and type, and turns one record into a
 * ContractConfirmParams for a given driver.
 */
package com.dalveren.spx.base.bean.contact;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MsgRecordBean {
   public static ChangeQuickRedirect changeQuickRedirect;
   public String address;
   public long date;
   public int type;

   public MsgRecordBean(String address, long date, int type) {
      this.address = address;
      this.date = date;
      this.type = type;
   }

   public String getAddress() {
      return this.address;
   }

   /**
    * Builds confirm params from driverId and this record's address and date, with the literal 1
    * and two nulls for the remaining arguments; the long division truncates, so a date of 12345678
    * becomes 12345.
    */
   public ContractConfirmParams getConfirmParams(long driverId) {
      // Robust hotfix hook: a loaded patch may supply the result instead
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(driverId)}, this, changeQuickRedirect, false, 10356, new Class[]{Long.TYPE}, ContractConfirmParams.class);
      if (result.isSupported) {
         return (ContractConfirmParams) result.result;
      }
      // date is in milliseconds; the params take seconds
      return new ContractConfirmParams(driverId, this.address, 1, this.date / 1000L, null, null);
   }

   public long getDate() {
      return this.date;
   }

   public int getType() {
      return this.type;
   }
}
