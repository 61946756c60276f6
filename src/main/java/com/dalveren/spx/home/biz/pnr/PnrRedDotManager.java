/*
 * Tracks which PNR tickets were just marked read on this device, so a red dot can hide while the
 * server update is in flight. markAsRead adds the ticket id and raises a per-ticket counter, then
 * sends the read request on an io thread. When each request ends, the counter goes down, and at
 * its last request the id is removed. isTicketRead reads the shared set, and one instance is
 * shared through getInstance.
 */
package com.dalveren.spx.home.biz.pnr;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketReadBean;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PnrRedDotManager {
    /**
     * When this is set, each guarded method asks PatchProxy first and returns early with its
     * result instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 已读的pnr工单id：标记已读时存入内存，更新请求结束后移除
     */
    public Set<String> readTickets = new CopyOnWriteArraySet<>();

    /**
     * Number of read requests still open per ticket. It is a plain HashMap, so every read and
     * write is done while holding its own lock.
     */
    private final Map<String, Integer> pendingCounts = new HashMap<>();

    public static PnrRedDotManager getInstance() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19450, new Class[0], PnrRedDotManager.class);
        if (patchResult.isSupported) {
            return (PnrRedDotManager) patchResult.result;
        }
        // The holder class is set up the first time it is used, and the JVM does that setup once,
        // so every caller gets the same instance.
        return SingletonHolder.getInstance();
    }

    /**
     * True only from markAsRead until the last pending request for that ticket finishes. After
     * that the id is gone, whether the request succeeded or failed.
     */
    public boolean isTicketRead(@NonNull String ticketId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{ticketId}, this, changeQuickRedirect, false, 19452, new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        return readTickets.contains(ticketId);
    }

    @SuppressLint("CheckResult")
    public void markAsRead(@NonNull String ticketId) {
        if (PatchProxy.proxy(new Object[]{ticketId}, this, changeQuickRedirect, false, 19451, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (readTickets == null) {
            readTickets = new HashSet<>();
        }
        // The count and the set change under one lock, so a finishing request cannot remove the id
        // between the two steps.
        synchronized (pendingCounts) {
            Integer count = pendingCounts.get(ticketId);
            // Example: two quick calls for ticket T give count 2; after the first request ends the
            // count is 1 and T is still read; after the second, T is removed.
            pendingCounts.put(ticketId, count == null ? 1 : count + 1);
            readTickets.add(ticketId);
        }
        Logger2.info("PnrRedDotManager", "updateReadStatus. ticketId:" + ticketId);
        // The request carries the ticket id and the current account's uid.
        PnrTicketReadBean pnrTicketReadBean = new PnrTicketReadBean(ticketId, AccountManager.getInstance().getUid2());
        HomeNetworkManager.getInstance().getDefaultService().readPnrTicket(
                        pnrTicketReadBean
                ).subscribeOn(Schedulers.io()) // 切换至异步线程处理请求
                .observeOn(Schedulers.io())
                .doFinally(() -> {
                    // doFinally runs on an io thread, so the counter is changed under the same
                    // lock used in markAsRead.
                    if (PatchProxy.proxy(new Object[]{ticketId}, this, changeQuickRedirect, false, 19454, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Runs on success, error or disposal, so the local mark never outlives the
                    // last request for that ticket.
                    synchronized (pendingCounts) {
                        Integer count = pendingCounts.get(ticketId);
                        // A missing or last count removes both the counter and the read mark.
                        if (count == null || count <= 1) {
                            pendingCounts.remove(ticketId);
                            readTickets.remove(ticketId);
                        } else {
                            pendingCounts.put(ticketId, count - 1);
                        }
                    }
                })
                .subscribe(
                        Functions.emptyConsumer(),
                        throwable -> {
                            // Success needs no handling; failures are only logged, and doFinally
                            // has already cleared the mark.
                            if (PatchProxy.proxy(new Object[]{ticketId, throwable}, null, changeQuickRedirect, true, 19453, new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Logger2.error("PnrRedDotManager", "Failed to update ticket's read status. ticketId:" + ticketId, throwable);
                        }
                );
    }

    /**
     * Lazy holder: INSTANCE is built only when this class is first used.
     */
    public static class SingletonHolder {
        public static final PnrRedDotManager INSTANCE = new PnrRedDotManager();

        public static PnrRedDotManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
