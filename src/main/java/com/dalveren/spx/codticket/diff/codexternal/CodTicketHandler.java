/*
 * Ticket handler for plain COD tickets. It loads tickets through the COD repository call, shows
 * the given ticket id as the screen title, picks the COD ticket name for display, and reports that
 * external sellers are not supported. Callers reach it through TicketHandlerContract, and
 * ExternalSellerTicketHandler fills the same role with a different title, hint, name and loader.
 * Each non-trivial method first offers its arguments and types to PatchProxy. If a patch reports
 * isSupported, the patch's result is returned and the body is skipped.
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

@CountrySupport
public class CodTicketHandler implements TicketHandlerContract {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public boolean isSupportExternalSeller() {
    return false;
  }

  @Override
  public String selectDisplayName(String feeTicketName, String codTicketName) {
    return codTicketName;
  }

  @Override
  public void applyTitle(ScCommonTitle title, String displayTicketId) {
    // When a patch handles the call, the method ends here and the title is left untouched.
    if (PatchProxy.proxy(
            new Object[] {title, displayTicketId},
            this,
            changeQuickRedirect,
            false,
            780,
            new Class[] {ScCommonTitle.class, String.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Unlike the external-seller handler, the title is the ticket id passed in, not a fixed
    // string.
    title.setCenterTitle(displayTicketId);
  }

  @Override
  public void showCancelledHint(TextView textView) {
    if (PatchProxy.proxy(
            new Object[] {textView},
            this,
            changeQuickRedirect,
            false,
            779,
            new Class[] {TextView.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    textView.setText(CodTicketStringIds.cod_ticket_has_cancelled);
  }

  @Override
  public Single<Result<Object>> queryTicketStatus(SppTicketBean ticket) {
    // Without a patch, this sends a cancel-ticket request carrying only the ticket's id through
    // the shared plain network service. The response body stays an untyped Object.
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {ticket},
            this,
            changeQuickRedirect,
            false,
            783,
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
            785,
            new Class[] {String.class},
            Single.class);
    // The repository Single is mapped so that the caller receives a Result typed as SppTicketBean.
    return proxy.isSupported
        ? (Single) proxy.result
        : CodTicketRepository.loadCodTicket(ticketId)
            .map(
                result -> {
                  // Inside the lambda the patch hook is called in its static form, with a null
                  // target and the static flag set to true.
                  PatchProxyResult mapProxy =
                      PatchProxy.proxy(
                          new Object[] {result},
                          null,
                          changeQuickRedirect,
                          true,
                          786,
                          new Class[] {Result.class},
                          Result.class);
                  // On strict success the data is cast to SppTicketBean and wrapped. Otherwise the
                  // data is dropped and only retcode and message are carried, so a failed load
                  // yields a Result with null data. Data of another type throws ClassCastException
                  // inside map, and subscribers receive it as an error.
                  return mapProxy.isSupported
                      ? (Result<SppTicketBean>) mapProxy.result
                      : result.isStrictSuccess()
                          ? new Result<SppTicketBean>((SppTicketBean) result.data)
                          : new Result<SppTicketBean>(null, result.retcode, result.message);
                });
  }
}
