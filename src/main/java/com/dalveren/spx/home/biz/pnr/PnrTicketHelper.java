/*
 * Builds the title, text, icon and click action for the PNR ticket alert, then shows it either as
 * an in-app popup or as a system notification. buildPushPopup makes the content for both paths.
 * showPushPopup posts the popup to the main thread, and sendPendingNotification posts a
 * notification only when the app is not in the foreground. Clicking the popup opens the PNR appeal
 * screen by route.
 */
package com.dalveren.spx.home.biz.pnr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.push.PushPopupBean;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.widget.popup.PushPopupManager;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PnrTicketHelper {
    /**
     * When this is set, each guarded method asks PatchProxy first and returns early with its
     * result instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showPushPopup(@NonNull Activity activity, int pendingCount) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(pendingCount)}, null, changeQuickRedirect, true, 19485, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The bean is built on the calling thread; only the display is moved to the main thread.
        final PushPopupBean bean = buildPushPopup(activity, pendingCount);
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[]{activity, bean}, null, changeQuickRedirect, true, 19489, new Class[]{Activity.class, PushPopupBean.class}, Void.TYPE).isSupported) {
                return;
            }
            // scheduleDirect lets this method be called from a background thread, since the popup
            // must be shown on the main thread.
            PushPopupManager.getInstance().showPopupOnActivity(activity, bean);
        });
    }

    public static void sendPendingNotification(@NonNull Context context, int pendingCount) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(pendingCount)}, null, changeQuickRedirect, true, 19486, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final PushPopupBean bean = buildPushPopup(context, pendingCount);
        // When the app is in the foreground nothing is sent; the bean built above goes unused.
        if (!AppActivityManager.INSTANCE.isForeground()) {
            Intent intent = new Intent(context, PnrAppealActivity.class);
            // The intent opens PnrAppealActivity with a task number of "1" and a fixed type tag,
            // whatever pendingCount is.
            intent.putExtra("notification_task_number", String.valueOf(1));
            intent.putExtra("type", "ticket_center_pending_pnr_tickets_notification");
            PushDispatchManager
                    .getInstance()
                    .sendNotification2(context, bean.getTitle(), bean.getContent(), intent);
        }
    }

    public static PushPopupBean buildPushPopup(@NonNull Context context, int pendingCount) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, new Integer(pendingCount)}, null, changeQuickRedirect, true, 19487, new Class[]{Context.class, Integer.TYPE}, PushPopupBean.class);
        if (patchResult.isSupported) {
            return (PushPopupBean) patchResult.result;
        }
        final PushPopupBean bean = new PushPopupBean();
        // A positive count gives the count strings, formatted with the number as text; for
        // example, 3 puts "3" into both title and content. A count of zero or less gives the
        // generic new-ticket strings.
        if (pendingCount > 0) {
            bean.setTitle(context.getResources().getString(HomeStringIds.x_pending_pnr_tickets, String.valueOf(pendingCount)));
            bean.setContent(context.getResources().getString(HomeStringIds.x_pending_pnr_tickets_hint, String.valueOf(pendingCount)));
        } else {
            bean.setTitle(context.getResources().getString(HomeStringIds.new_pnr_ticket));
            bean.setContent(context.getResources().getString(HomeStringIds.new_pnr_ticket_hint));
        }
        bean.setIcon(DrawableRes2.ic_pnr_ticket);
        // The click action ignores the activity and navigates by route path alone.
        bean.setOnClickListener(
                () -> {
                    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19488, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.info("PnrTicketHelper", "PNR Ticket push info is clicked. ");
                    Router2.navigate("/home/PNRAppealActivity");
                });
        return bean;
    }
}
