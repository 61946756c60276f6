/*
 * Loads ticket details over the network as RxJava Single results. Each method wraps the ticket id
 * in TicketIdParams and calls the matching endpoint of the shared plain service. It then maps each
 * Result so that its data has convertCostInOrderWithTicket applied before subscribers see it. A
 * Result whose data is null passes through unchanged.
 */
package com.dalveren.spx.codticket.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.codticket.bean.CodTicketBean;
import com.dalveren.spx.codticket.bean.fee.FeeTicketBeen;
import com.dalveren.spx.codticket.bean.spp.TicketIdParams;
import com.dalveren.spx.codticket.network.CodTicketNetwork;

import io.reactivex.Single;

public class CodTicketRepository {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static Single<Result<CodTicketBean>> loadCodTicket(String ticketId) {
    // A supported PatchProxy result replaces the whole Single, including the mapping below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ticketId}, null, changeQuickRedirect, true, 1116, new Class[]{String.class}, Single.class);
    if (proxyResult.isSupported) {
      return (Single) proxyResult.result;
    }
    // The conversion changes v.data in place and returns the same Result object, so subscribers
    // receive the converted data.
    return CodTicketNetwork.shared().getPlainService().getCodTicketDetail(new TicketIdParams(ticketId)).map(v -> {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 1119, new Class[]{Result.class}, Result.class);
      if (proxy.isSupported) {
        return (Result) proxy.result;
      }
      if (v.data != null) {
        v.data.convertCostInOrderWithTicket();
      }
      return v;
    });
  }

  /**
   * Follows the same flow as loadCodTicket, but against the fee ticket endpoint with FeeTicketBeen
   * data.
   */
  public static Single<Result<FeeTicketBeen>> loadFeeTicket(String ticketId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ticketId}, null, changeQuickRedirect, true, 1117, new Class[]{String.class}, Single.class);
    if (proxyResult.isSupported) {
      return (Single) proxyResult.result;
    }
    return CodTicketNetwork.shared().getPlainService().getFeeTicketDetail(new TicketIdParams(ticketId)).map(v -> {
      PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 1118, new Class[]{Result.class}, Result.class);
      if (proxyResult2.isSupported) {
        return (Result) proxyResult2.result;
      }
      if (v.data != null) {
        v.data.convertCostInOrderWithTicket();
      }
      return v;
    });
  }
}
