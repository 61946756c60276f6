/*
 * Ticket handler for external-seller fee tickets, declared through CountrySupport for two
 * countries. It loads tickets through the fee-ticket repository call, shows a fixed order-list
 * title, picks the fee ticket name for display, and reports external-seller support. Its cancel
 * request and result mapping match CodTicketHandler's. Each non-trivial method first offers the
 * call to PatchProxy and returns the patch's result when one takes it.
 */
package com.dalveren.spx.codticket.diff.codexternal;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.codticket.bean.spp.TicketIdParams;
import com.dalveren.spx.codticket.network.CodTicketNetwork;
import com.dalveren.spx.codticket.util.CodTicketRepository;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

@CountrySupport(supportCountries = {5, 3})
public class ExternalSellerTicketHandler implements TicketHandlerContract {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public boolean isSupportExternalSeller() {
    return true;
  }

  @Override
  public String selectDisplayName(String feeTicketName, String codTicketName) {
    return feeTicketName;
  }

  @Override
  public void applyTitle(ScCommonTitle title, String displayTicketId) {
    if (PatchProxy.proxy(
            new Object[] {title, displayTicketId},
            this,
            changeQuickRedirect,
            false,
            771,
            new Class[] {ScCommonTitle.class, String.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // The passed ticket id is ignored. Unless a patch handled the call, the title is the fixed
    // order-list string resource.
    title.setCenterTitle(CodTicketStringIds.main_navigation_order_list);
  }

  @Override
  public void showCancelledHint(TextView textView) {
    if (PatchProxy.proxy(
            new Object[] {textView},
            this,
            changeQuickRedirect,
            false,
            770,
            new Class[] {TextView.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Shows the generic cancelled-ticket text instead of the COD-specific text the COD handler
    // uses.
    textView.setText(CodTicketStringIds.ticket_has_cancelled);
  }

  @Override
  public Single<Result<Object>> queryTicketStatus(SppTicketBean ticket) {
    // Without a patch, this sends the same cancel-ticket request as the COD handler, carrying only
    // the ticket's id.
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {ticket},
            this,
            changeQuickRedirect,
            false,
            774,
            new Class[] {SppTicketBean.class},
            Single.class);
    return proxy.isSupported
        ? (Single) proxy.result
        : CodTicketNetwork.shared()
            .getPlainService()
            .cancelTicket(new TicketIdParams(ticket.getTicketId()));
  }

  @Override
  public Single<Result<SppTicketBean>> loadTicket(String ticketId) {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {ticketId},
            this,
            changeQuickRedirect,
            false,
            777,
            new Class[] {String.class},
            Single.class);
    // Tickets come from loadFeeTicket. The result is re-typed just as in the COD handler: on
    // strict success the data is cast and wrapped, and otherwise only retcode and message are
    // kept.
    return proxy.isSupported
        ? (Single) proxy.result
        : CodTicketRepository.loadFeeTicket(ticketId)
            .map(
                result -> {
                  // The lambda body is offered to the patch as a static call, with a null target
                  // and the static flag set to true.
                  PatchProxyResult mapProxy =
                      PatchProxy.proxy(
                          new Object[] {result},
                          null,
                          changeQuickRedirect,
                          true,
                          778,
                          new Class[] {Result.class},
                          Result.class);
                  return mapProxy.isSupported
                      ? (Result<SppTicketBean>) mapProxy.result
                      : result.isStrictSuccess()
                          ? new Result<SppTicketBean>((SppTicketBean) result.data)
                          : new Result<SppTicketBean>(null, result.retcode, result.message);
                });
  }
}
