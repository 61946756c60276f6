/*
 * Operations that differ between the COD and external-seller ticket screens: the title and
 * cancelled hint, which of two ticket names to display, whether external sellers are supported,
 * and loading or cancelling a ticket as RxJava Singles of Result.
 */
package com.dalveren.spx.codticket.diff.codexternal;

import android.widget.TextView;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

public interface TicketHandlerContract {
  void applyTitle(ScCommonTitle title, String displayTicketId);

  boolean isSupportExternalSeller();

  Single<Result<SppTicketBean>> loadTicket(String ticketId);

  Single<Result<Object>> queryTicketStatus(SppTicketBean ticket);

  String selectDisplayName(String feeTicketName, String codTicketName);

  void showCancelledHint(TextView titleTv);
}
