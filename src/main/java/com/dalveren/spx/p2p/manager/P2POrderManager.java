/*
 * Queues P2P order pushes in memory, posts a system notification for each one, and hands them to
 * one registered listener, mostly on the main thread. Offers go into three assign lists guarded by
 * assignLock, and getNextAssignOrder reads them in the order stacking, single, free pick after
 * dropping expired entries. Other pushes go into two auto-release lists, a status-update list and
 * a single pending auto-accept, all guarded by pnLock, and getNextPn reads them by its own
 * priority. Callers pass back the item they just handled so it can be removed before the next one
 * is peeked. Order details are fetched from the P2P service and kept in a five-entry cache.
 */
package com.dalveren.spx.p2p.manager;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;
import androidx.core.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.DrawableRes3;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.notification.NotificationHandlerActivity;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.p2p.bean.P2POrderBean;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.push.P2PAutoReleaseBean;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;
import com.dalveren.spx.p2p.bean.push.P2PCommonPnBean;
import com.dalveren.spx.p2p.bean.push.P2PStatusUpdatedPnBean;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * P2P assign order and pn message manager.
 */
public class P2POrderManager {

    /**
     * Most methods check this first: when PatchProxy.proxy reports isSupported, the method returns
     * the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the one auto-accept push awaiting the listener. A newer one replaces it, and getNextPn
     * clears it once an auto-accept or status-update push is reported as handled. Being volatile,
     * a write here is seen by readers on other threads.
     */
    public volatile P2PBriefOrderBean pendingAutoAccept;

    /**
     * Guards the three assign lists, while pnLock guards the auto-release, status-update and
     * response lists and pendingAutoAccept.
     */
    public final Object assignLock = new Object();
    public final Object pnLock = new Object();

    /**
     * Auto-releasing pushes, oldest first. getNextPn prunes due ones on every call and removes
     * every entry for an order once a releasing push for it is handled.
     */
    public final LinkedList<P2PCommonPnBean> autoReleaseList = new LinkedList<>();
    /**
     * Status updates, oldest first. getNextPn removes one exact entry (order id plus send time),
     * and handleStatusUpdate removes all entries for an order id.
     */
    public final LinkedList<P2PCommonPnBean> statusUpdateList = new LinkedList<>();
    /**
     * Receives every non-order, non-status push whose type is not auto-releasing, which includes
     * the auto-released type.
     */
    public final LinkedList<P2PCommonPnBean> autoReleaseResponseList = new LinkedList<>();

    /**
     * Offers with order mode 2. singleAssignList takes mode 0 and freePickList takes any other
     * mode. Each list is appended on arrival and read from its head.
     */
    public final LinkedList<P2PBriefOrderBean> stackingAssignList = new LinkedList<>();
    public final LinkedList<P2PBriefOrderBean> singleAssignList = new LinkedList<>();
    public final LinkedList<P2PBriefOrderBean> freePickList = new LinkedList<>();

    /**
     * Holds the last five order ids passed to recordAndRemoveOrder, oldest first, and is
     * synchronized on itself rather than on either lock.
     */
    public final LinkedList<String> recentOrderIds = new LinkedList<>();

    /**
     * Holds up to five order entities keyed by order id. The LruCache evicts the least recently
     * used entry when a sixth is put.
     */
    public final LruCache<String, P2POrderEntity> orderEntityCache = new LruCache<>(5);

    /**
     * Supplies the assignment time limits used for expiry and receives the accept-possible flag.
     */
    public P2PAutoAcceptManager assignConfig;

    /**
     * While this is null, pushes are still queued and notified, and setListener replays the queued
     * heads when a listener is set again.
     */
    @Nullable
    public P2PEventListener listener;

    /**
     * Appends the order id, trims the history to the five newest by dropping the oldest, then
     * removes the order from every assign list and cancels the notifications of lists left empty.
     * Example: once a sixth id is offered, size becomes 6 and the first id is polled, leaving
     * five.
     */
    public void recordAndRemoveOrder(P2PBriefOrderBean pn) {
        if (PatchProxy.proxy(new Object[]{pn}, this, changeQuickRedirect, false, 15844, new Class[]{P2PBriefOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (recentOrderIds) {
            recentOrderIds.offerLast(pn.getOrderId());
            if (recentOrderIds.size() > 5) {
                recentOrderIds.pollFirst();
            }
        }
        removeAssignOrder(pn);
    }

    /**
     * Binds the shared auto-accept manager once, when the singleton is built.
     */
    public P2POrderManager() {
        this.assignConfig = P2PAutoAcceptManager.getInstance();
    }

    /**
     * The nested holder means INSTANCE is built only on first access, and JVM class initialisation
     * ensures a single instance across threads.
     */
    public static class SingletonHolder {
        public static final P2POrderManager INSTANCE = new P2POrderManager();

        public static P2POrderManager getInstance() {
            return INSTANCE;
        }
    }

    public static P2POrderManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15842, new Class[0], P2POrderManager.class);
        if (result.isSupported) {
            return (P2POrderManager) result.result;
        }
        return SingletonHolder.getInstance();
    }

    /**
     * Stores the listener and, if it is non-null, replays what is queued. When fromBroadcast is
     * true, the top push by getNextPn priority is dispatched first. Then the head assign order, if
     * any, goes to onAssignOrder. Passing null to both getters removes no handled item, although
     * expired orders and due auto-releases are still pruned. These listener calls run on the
     * caller's thread.
     */
    public void setListener(@Nullable P2PEventListener listener, boolean fromBroadcast) {
        if (PatchProxy.proxy(new Object[]{listener, new Byte(fromBroadcast ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 15872, new Class[]{P2PEventListener.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        if (listener == null) {
            return;
        }
        if (fromBroadcast) {
            P2PCommonPnBean pn = getNextPn(null);
            if (pn != null) {
                dispatchPn(pn);
            }
        }
        P2PBriefOrderBean order = getNextAssignOrder(null, false);
        if (order != null) {
            this.listener.onAssignOrder(order);
        }
    }

    /**
     * Resets the accept-possible flag to 0 and cancels the pending-order notifications of modes 2,
     * 0 and 1, which are the ids enqueuePn posts offers under. It then empties all three assign
     * lists.
     */
    public void clearAssignOrders(P2PBriefOrderBean lastAcceptedOrder) {
        if (PatchProxy.proxy(new Object[]{lastAcceptedOrder}, this, changeQuickRedirect, false, 15843, new Class[]{P2PBriefOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        assignConfig.updateAcceptPossibleFlag(0);
        cancelNotificationByType(2);
        cancelNotificationByType(0);
        cancelNotificationByType(1);

        // Skips taking assignLock when every list is already empty. The notifications were
        // cancelled either way.
        if (stackingAssignList.isEmpty() && singleAssignList.isEmpty() && freePickList.isEmpty()) {
            return;
        }

        synchronized (assignLock) {
            stackingAssignList.clear();
            singleAssignList.clear();
            freePickList.clear();
        }
    }

    /**
     * Offers are posted under computePendingOrderHash of their mode, so there is one notification
     * per mode, and a new offer of that mode replaces the shown one. This cancels it.
     */
    public final void cancelNotificationByType(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 15863, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = BaseApplication.getApp();
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(P2POrderUtils.computePendingOrderHash(type));
    }

    /**
     * Used by handleStatusUpdate with the id from computePnHash, the same id enqueueStatusUpdate
     * posted under.
     */
    public void cancelNotification(int notifyId) {
        if (PatchProxy.proxy(new Object[]{notifyId}, this, changeQuickRedirect, false, 15864, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        Application app = BaseApplication.getApp();
        NotificationManager manager = (NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notifyId);
    }

    /**
     * Get next assign order that should be accepted.
     *
     * @param lastAcceptedOrder order that just be accepted or should be accepted.
     * @param removeExpired not used.
     * @return next assign order's details
     */
    @Nullable
    public P2PBriefOrderBean getNextAssignOrder(P2PBriefOrderBean lastAcceptedOrder, boolean removeExpired) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastAcceptedOrder, new Byte(removeExpired ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 15866, new Class[]{P2PBriefOrderBean.class, Boolean.TYPE}, P2PBriefOrderBean.class);
        if (result.isSupported) {
            return (P2PBriefOrderBean) result.result;
        }
        // Returns quickly, without locking, when nothing is queued.
        if (statusUpdateList.isEmpty() && stackingAssignList.isEmpty() && singleAssignList.isEmpty() && freePickList.isEmpty()) {
            return null;
        }

        synchronized (assignLock) {
            // remove last
            if (lastAcceptedOrder != null && lastAcceptedOrder.getStatus() == 1) {
                switch (lastAcceptedOrder.getOrderMode()) {
                    case 0:
                        // single assign
                        popIfHead(singleAssignList, lastAcceptedOrder);
                        break;
                    case 2:
                        // stacking assign
                        popIfHead(stackingAssignList, lastAcceptedOrder);
                        break;
                    case 1:
                        // free pick
                        popIfHead(freePickList, lastAcceptedOrder);
                        break;
                    default:
                }
            }

            // Expiry runs on every call before choosing. The limits from assignConfig are
            // multiplied by 1000 to match the millisecond server time. Stacking uses the effective
            // limit, while single and free pick use the second limit.
            removeExpiredOrders(stackingAssignList, assignConfig.getEffectiveAssignmentTimeLimit() * 1000);
            removeExpiredOrders(singleAssignList, assignConfig.getAssignmentTimeLimit2() * 1000);
            removeExpiredOrders(freePickList, assignConfig.getAssignmentTimeLimit2() * 1000);

            LegacyLogUtils.logVerbose(
                    "stacking assign size=" + stackingAssignList.size()
                    + ", single assign size=" + singleAssignList.size()
                    + ", free pick size=" + freePickList.size()
            );

            // Peeks without removing. The head stays until a later call passes it back with status
            // 1, or until removeAssignOrder or clearAssignOrders drops it.
            if (!stackingAssignList.isEmpty()) {
                return stackingAssignList.peekFirst();
            }
            if (!singleAssignList.isEmpty()) {
                return singleAssignList.peekFirst();
            }
            if (!freePickList.isEmpty()) {
                return freePickList.peekFirst();
            }
            // No order.
            return null;
        }
    }

    /**
     * Under pnLock, this first drops due auto-releasing pushes, then removes the push the caller
     * just handled according to its type, and returns the next one by priority without removing
     * it. A handled releasing push removes every releasing push with that order id. A handled
     * released or status-update push removes only the first entry that matches both order id and
     * send time. Unknown types remove nothing, and passing null just prunes and peeks.
     */
    @Nullable
    public P2PCommonPnBean getNextPn(P2PCommonPnBean lastPn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPn}, this, changeQuickRedirect, false, 15865, new Class[]{P2PCommonPnBean.class}, P2PCommonPnBean.class);
        if (result.isSupported) {
            return (P2PCommonPnBean) result.result;
        }
        synchronized (pnLock) {
            removeExpiredAutoReleases(autoReleaseList);

            if (lastPn != null) {
                String pnType = lastPn.getPnType();
                switch (pnType) {
                    case "p2p_pn_auto_accept":
                        pendingAutoAccept = null;
                        break;
                    case "p2p_pn_auto_releasing":
                        if (!autoReleaseList.isEmpty()) {
                            removeMatchingPn(autoReleaseList, lastPn);
                        }
                        break;
                    case "p2p_pn_auto_released":
                        if (!autoReleaseResponseList.isEmpty()) {
                            removeExactPn(autoReleaseResponseList, lastPn);
                        }
                        break;
                    case "p2p_pn_status_update":
                        if (!statusUpdateList.isEmpty()) {
                            removeExactPn(statusUpdateList, lastPn);
                        }
                        // A handled status update also ends any pending auto-accept.
                        pendingAutoAccept = null;
                        break;
                    default:

                }
            }

            LegacyLogUtils.logVerbose("getLoopNextPN auto release size=" + autoReleaseList.size()
                    + ", auto accept size=" + (pendingAutoAccept == null ? 0 : 1)
                    + ", status update size=" + statusUpdateList.size()
                    + ", auto release response size=" + autoReleaseResponseList.size()
            );

            // Return priority order: auto release > auto accept > status update > auto release response
            if (!autoReleaseList.isEmpty()) {
                return autoReleaseList.peekFirst();
            }

            if (pendingAutoAccept != null) {
                return pendingAutoAccept;
            }

            if (!statusUpdateList.isEmpty()) {
                return statusUpdateList.peekFirst();
            }

            if (!autoReleaseResponseList.isEmpty()) {
                return autoReleaseResponseList.peekFirst();
            }

            return null;
        }
    }

    /**
     * Unless forceRefresh is set, a cached entity comes back at once as a successful Result with
     * no network call. Single.just emits it on the subscriber's thread. On a miss, or when forced,
     * fetchOrderEntity loads the entity, and the result is delivered on the main thread.
     */
    public Single<Result<P2POrderEntity>> getOrderEntity(@NonNull String orderId, boolean forceRefresh) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderId, new Byte(forceRefresh ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 15868, new Class[]{String.class, Boolean.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        if (!forceRefresh) {
            P2POrderEntity entity = orderEntityCache.get(orderId);
            if (entity != null) {
                return Single.just(new Result<>(entity));
            }
        }
        return fetchOrderEntity(orderId).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Empties the entity cache, so the next getOrderEntity call fetches from the service.
     */
    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        orderEntityCache.evictAll();
    }

    /**
     * Builds a local status-update push saying forced auto-accept is on, with an empty order id
     * and status -1. It queues it through enqueueStatusUpdate, which posts the notification and
     * tells the listener.
     */
    public void notifyForceAutoAcceptOn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Context context = BaseApplication.getApp();

        P2PStatusUpdatedPnBean autoAcceptOnBean = new P2PStatusUpdatedPnBean();
        autoAcceptOnBean.setPnType("p2p_pn_status_update");
        autoAcceptOnBean.setOrderId("");
        autoAcceptOnBean.setStatus(-1);
        // The notification title string goes into the order SN field.
        autoAcceptOnBean.setOrderSN(context.getString(StringResourceIds.title_notification));
        autoAcceptOnBean.setNotificationTitle(context.getString(StringResourceIds.p2p_title_force_auto_accept_turn_on));
        autoAcceptOnBean.setNotificationBody(context.getString(StringResourceIds.p2p_msg_force_auto_accept_turned_on_pn));

        enqueueStatusUpdate(autoAcceptOnBean);
    }

    /**
     * Removes every entry with the order's id from all three assign lists. It then cancels the
     * pending notification of each mode whose list is now empty, so a mode with other offers still
     * queued keeps its notification.
     */
    public void removeAssignOrder(P2PBriefOrderBean lastOrder) {
        if (PatchProxy.proxy(new Object[]{lastOrder}, this, changeQuickRedirect, false, 15852, new Class[]{P2PBriefOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!stackingAssignList.isEmpty() || !singleAssignList.isEmpty() || !freePickList.isEmpty()) {
            synchronized (assignLock) {
                removeOrderFromList(stackingAssignList, lastOrder);
                removeOrderFromList(singleAssignList, lastOrder);
                removeOrderFromList(freePickList, lastOrder);
            }
        }

        if (stackingAssignList.isEmpty()) {
            cancelNotificationByType(2);
        }
        if (singleAssignList.isEmpty()) {
            cancelNotificationByType(0);
        }
        if (freePickList.isEmpty()) {
            cancelNotificationByType(1);
        }
    }

    /**
     * Posts the notification first, appends the push under pnLock, then on the main thread hands
     * this push straight to onStatusUpdated without going through getNextPn. A null push is
     * ignored.
     */
    public final void enqueueStatusUpdate(P2PStatusUpdatedPnBean pnBean) {
        if (PatchProxy.proxy(new Object[]{pnBean}, this, changeQuickRedirect, false, 15860, new Class[]{P2PStatusUpdatedPnBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pnBean == null) {
            return;
        }
        showNotification(pnBean, P2POrderUtils.computePnHash(pnBean));
        synchronized (pnLock) {
            statusUpdateList.add(pnBean);
        }
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[] { pnBean }, this, changeQuickRedirect, false, 15875, new Class[] { P2PStatusUpdatedPnBean.class }, Void.TYPE).isSupported) {
                return;
            }
            // Reading the listener once into a local means a setListener(null) between the check
            // and the call cannot null it out.
            P2PEventListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onStatusUpdated(pnBean);
            }
        });
    }

    /**
     * The P2P order pushes by type, as the P2P home registers them with the app's push dispatch: an offer, then the
     * types that getNextPn and dispatchPn take.
     */
    public static final String[] PN_TYPES = {"p2p_pn_assign_order", "p2p_pn_auto_accept", "p2p_pn_auto_releasing",
            "p2p_pn_auto_released", "p2p_pn_status_update"};

    /** The push dispatcher of one P2P push type: its detail read as that type's bean, which enqueuePn takes. */
    public static class PnDispatcher extends PushDispatchManager.PushDispatcher<P2PCommonPnBean> {
        /**
         * This type is written onto each decoded bean, because dispatchPn, getNextPn and enqueuePn
         * all branch on it.
         */
        public final String pnType;

        public PnDispatcher(String pnType) {
            this.pnType = pnType;
        }

        @Override
        public boolean dispatch(@Nullable String content, long notificationId) {
            // Both auto-release types share the prefix and decode to P2PAutoReleaseBean. Status
            // update decodes to P2PStatusUpdatedPnBean. The offer and auto-accept types decode to
            // P2PBriefOrderBean.
            return onDispatch(JsonUtils.fromJson(content, pnType.startsWith("p2p_pn_auto_releas") ? P2PAutoReleaseBean.class
                    : pnType.equals("p2p_pn_status_update") ? P2PStatusUpdatedPnBean.class : P2PBriefOrderBean.class));
        }

        @Override
        public boolean onDispatch(@Nullable P2PCommonPnBean pnBean) {
            // Content that did not decode to a bean is reported as not dispatched, and nothing is
            // queued.
            if (pnBean == null) {
                return false;
            }
            // Overwrites whatever type the content carried with this dispatcher's type before
            // queueing on the singleton.
            pnBean.setPnType(pnType);
            getInstance().enqueuePn(pnBean);
            return true;
        }
    }

    /**
     * A P2P push received: an offer goes to its order mode's assign list (0 single, 2 stacking, else free pick), an
     * auto-accept becomes the pending one, an auto-release joins its list, a status update goes to
     * enqueueStatusUpdate; each is notified, then handed to the listener on the main thread. A push that gives no send
     * time (in seconds) was sent as it arrives.
     */
    public void enqueuePn(@NonNull P2PCommonPnBean pnBean) {
        // Status updates take their own path and skip the send-time default below.
        if (pnBean instanceof P2PStatusUpdatedPnBean) {
            enqueueStatusUpdate((P2PStatusUpdatedPnBean) pnBean);
            return;
        }
        // The send time is kept in seconds, so the millisecond server time is divided by 1000. For
        // example, 12,345,678 ms becomes 12,345.
        if (pnBean.getPnSendTime() <= 0) {
            pnBean.setPnSendTime(NetClient.getServerTime() / 1000);
        }
        if (pnBean instanceof P2PBriefOrderBean) {
            P2PBriefOrderBean order = (P2PBriefOrderBean) pnBean;
            // The arrival time stays in milliseconds, unlike the send time.
            order.setPnArrivalTime(NetClient.getServerTime());
            // Auto-accept is derived from the push type, so only auto-accept pushes skip the
            // assign lists.
            order.setAutoAccept("p2p_pn_auto_accept".equals(order.getPnType()));
            if (!order.isAutoAccept()) {
                // One notification per order mode, so this offer replaces the previous one of its
                // mode. showNotification posts nothing for an offer whose status is not 1, but the
                // offer is still queued.
                showNotification(order, P2POrderUtils.computePendingOrderHash(order.getOrderMode()));
                synchronized (assignLock) {
                    (order.getOrderMode() == 0 ? singleAssignList : order.getOrderMode() == 2 ? stackingAssignList : freePickList).add(order);
                }
                // The listener gets the current head, which is not necessarily this order. A
                // queued stacking offer takes priority, and each list is first-in first-out.
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    P2PBriefOrderBean next = getNextAssignOrder(null, false);
                    if (listener != null && next != null) {
                        listener.onAssignOrder(next);
                    }
                });
                return;
            }
        }
        // Auto-accept pushes get a per-order notification id, and the auto-release types get a
        // hash of the push.
        showNotification(pnBean, pnBean instanceof P2PBriefOrderBean ? P2POrderUtils.getBriefOrderNotificationId((P2PBriefOrderBean) pnBean)
                : P2POrderUtils.computePnHash(pnBean));
        synchronized (pnLock) {
            if (pnBean instanceof P2PBriefOrderBean) {
                // A new auto-accept replaces any pending one rather than queueing behind it.
                pendingAutoAccept = (P2PBriefOrderBean) pnBean;
            } else {
                ("p2p_pn_auto_releasing".equals(pnBean.getPnType()) ? autoReleaseList : autoReleaseResponseList).add(pnBean);
            }
        }
        // dispatchPn sends this push, not the getNextPn head, so a push can reach the listener
        // while an earlier one is still queued.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (listener != null) {
                dispatchPn(pnBean);
            }
        });
    }

    /**
     * Cancels the push's notification by its hash, then removes every queued status update with
     * the same order id. The cancel happens even when the list is already empty.
     */
    public void handleStatusUpdate(P2PStatusUpdatedPnBean pnBean) {
        if (PatchProxy.proxy(new Object[]{pnBean}, this, changeQuickRedirect, false, 15861, new Class[]{P2PStatusUpdatedPnBean.class}, Void.TYPE).isSupported) {
            return;
        }
        cancelNotification(P2POrderUtils.computePnHash(pnBean));
        if (statusUpdateList.isEmpty()) {
            return;
        }
        synchronized (pnLock) {
            removeMatchingPn(statusUpdateList, pnBean);
        }
    }

    /**
     * Removes all entries whose order id equals the target's, with null ids matching each other
     * through Objects.equals. Both callers hold pnLock.
     */
    public final void removeMatchingPn(List<P2PCommonPnBean> list, P2PCommonPnBean target) {
        if (PatchProxy.proxy(new Object[]{list, target}, this, changeQuickRedirect, false, 15857, new Class[]{List.class, P2PCommonPnBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!list.isEmpty()) {
            Iterator<P2PCommonPnBean> iter = list.iterator();
            while (iter.hasNext()) {
                P2PCommonPnBean p2PCommonPnBean = iter.next();
                if (Objects.equals(p2PCommonPnBean.getOrderId(), target.getOrderId())) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Removes only the first entry that matches both order id and send time, so another push for
     * the same order sent at a different time stays queued. Example: with entries (A, 100) and (A,
     * 200) and target (A, 200), only (A, 100) remains.
     */
    public final void removeExactPn(List<P2PCommonPnBean> list, P2PCommonPnBean target) {
        if (PatchProxy.proxy(new Object[]{list, target}, this, changeQuickRedirect, false, 15856, new Class[]{List.class, P2PCommonPnBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!list.isEmpty()) {
            Iterator<P2PCommonPnBean> iter = list.iterator();
            while (iter.hasNext()) {
                P2PCommonPnBean p2PCommonPnBean = iter.next();
                if (Objects.equals(p2PCommonPnBean.getOrderId(), target.getOrderId()) && Objects.equals(p2PCommonPnBean.getPnSendTime(), target.getPnSendTime())) {
                    iter.remove();
                    return;
                }
            }
        }
    }

    /**
     * Routes a push to the listener method for its type, casting to the class PnDispatcher decodes
     * that type into. Offer pushes and unknown types do nothing. Callers check that the listener
     * is non-null before calling.
     */
    public final void dispatchPn(@NonNull P2PCommonPnBean pnBean) {
        if (PatchProxy.proxy(new Object[] { pnBean }, this, changeQuickRedirect, false, 15873, new Class[] { P2PCommonPnBean.class }, Void.TYPE).isSupported) {
            return;
        }
        String pnType = pnBean.getPnType();
        switch (pnType) {
            case "p2p_pn_auto_accept":
                listener.onAutoAccept((P2PBriefOrderBean)pnBean);
                break;
            case "p2p_pn_auto_releasing":
                listener.onAutoReleasing((P2PAutoReleaseBean)pnBean);
                break;
            case "p2p_pn_auto_released":
                listener.onAutoRelease((P2PAutoReleaseBean)pnBean);
                break;
            case "p2p_pn_status_update":
                listener.onStatusUpdated((P2PStatusUpdatedPnBean)pnBean);
                break;
            default:

        }
    }

    /**
     * Removes every entry with the given order id, not just the first. The caller holds
     * assignLock.
     */
    public final void removeOrderFromList(List<P2PBriefOrderBean> orderList, P2PBriefOrderBean lastOrder) {
        if (PatchProxy.proxy(new Object[]{orderList, lastOrder}, this, changeQuickRedirect, false, 15858, new Class[]{List.class, P2PBriefOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!orderList.isEmpty()) {
            Iterator<P2PBriefOrderBean> iterator = orderList.iterator();
            while (iterator.hasNext()) {
                P2PBriefOrderBean assignOrder = iterator.next();
                if (Objects.equals(assignOrder.getOrderId(), lastOrder.getOrderId())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * timeLimit is in milliseconds. An order with no schedule start time (0 or less) never expires
     * here. Example: with a start of 50,000 and a limit of 30,000, the order is dropped once
     * server time reaches 80,000.
     */
    public final void removeExpiredOrders(List<P2PBriefOrderBean> orderList, long timeLimit) {
        if (PatchProxy.proxy(new Object[]{orderList, new Long(timeLimit)}, this, changeQuickRedirect, false, 15853, new Class[]{List.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!orderList.isEmpty()) {
            Iterator<P2PBriefOrderBean> iterator = orderList.iterator();
            while (iterator.hasNext()) {
                P2PBriefOrderBean assignOrder = iterator.next();
                long startTime = assignOrder.getScheduleStartTime();
                if (startTime > 0 && (startTime + timeLimit <= NetClient.getServerTime())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Drops each auto-release push that isAutoReleaseDue reports as due, and keeps beans of any
     * other class.
     */
    public final void removeExpiredAutoReleases(List<P2PCommonPnBean> orderList) {
        if (PatchProxy.proxy(new Object[]{orderList}, this, changeQuickRedirect, false, 15854, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!orderList.isEmpty()) {
            Iterator<P2PCommonPnBean> iterator = orderList.iterator();
            while (iterator.hasNext()) {
                P2PCommonPnBean bean = iterator.next();
                if (bean instanceof P2PAutoReleaseBean) {
                    P2PAutoReleaseBean orderBean = (P2PAutoReleaseBean)bean;
                    if (P2POrderUtils.isAutoReleaseDue(orderBean)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Pops the head only when its order id equals the given order's. An empty list or a different
     * head leaves the list unchanged.
     */
    public final void popIfHead(LinkedList<P2PBriefOrderBean> targetOrderList, P2PBriefOrderBean lastOrder) {
        if (PatchProxy.proxy(new Object[]{targetOrderList, lastOrder}, this, changeQuickRedirect, false, 15855, new Class[]{LinkedList.class, P2PBriefOrderBean.class}, Void.TYPE).isSupported || targetOrderList.isEmpty()) {
            return;
        }
        P2PBriefOrderBean firstOrder = targetOrderList.get(0);
        if (Objects.equals(firstOrder.getOrderId(), lastOrder.getOrderId())) {
            targetOrderList.pop();
        }
    }

    /**
     * Builds and posts a notification under hashCode, choosing channel, text and sound by bean
     * class, and its tap intent carries the push to NotificationHandlerActivity. Priority is max
     * only when that intent was created. A brief order that is neither auto-accepted nor in status
     * 1 posts nothing, and any other class posts nothing.
     */
    public final void showNotification(P2PCommonPnBean pnBean, int hashCode) {
        if (PatchProxy.proxy(new Object[]{pnBean, new Integer(hashCode)}, this, changeQuickRedirect, false, 15862, new Class[]{P2PCommonPnBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Application app = BaseApplication.getApp();
        NotificationManager manager = (NotificationManager)BaseApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent activity = NotificationHandlerActivity.createPendingIntent(app, hashCode, pnBean);
        if (pnBean instanceof P2PAutoReleaseBean) {
            // Auto release notification.
            P2PAutoReleaseBean orderBean = (P2PAutoReleaseBean) pnBean;
            String channelId = P2POrderUtils.createNotifyChannel(app, true);
            AppContextHolder.createChannel(app, channelId, "notification_channelname_fcm", NotificationManager.IMPORTANCE_DEFAULT, null);
            // The title and text come from the English or the local fields, depending on the app
            // language.
            String title = LanguageUtils.isEnglish() ? orderBean.getTitleEn() : orderBean.getTitleLocal();
            String content = LanguageUtils.isEnglish() ? orderBean.getContentEn() : orderBean.getContentLocal();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(app, channelId)
                    .setSmallIcon(DrawableRes3.spx_logo)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(activity)
                    .setAutoCancel(true)
                    .setPriority(activity == null ? NotificationCompat.PRIORITY_DEFAULT : NotificationCompat.PRIORITY_MAX);

            // Before Android 8, sound is set on each notification, so the custom sound is set and
            // the default sound bit is cleared. From Android 8 on, the channel governs sound.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder.setSound(P2POrderUtils.getNotifySoundUri(app, true));
                builder.setDefaults(NotificationCompat.DEFAULT_ALL & ~NotificationCompat.DEFAULT_SOUND);
            }
            manager.notify(hashCode, builder.build());
        } else if (pnBean instanceof P2PStatusUpdatedPnBean) {
            // Status updates use a fixed channel id rather than one from createNotifyChannel.
            String channelId = "notification_channelid_fcm";
            AppContextHolder.createChannel(app, channelId, "notification_channelname_fcm", NotificationManager.IMPORTANCE_DEFAULT, null);
            Notification notification = new NotificationCompat.Builder(app, channelId)
                    .setSmallIcon(DrawableRes3.spx_logo)
                    .setContentTitle(pnBean.getTitleByLanguage(LanguageUtils.isEnglish()))
                    .setContentText(pnBean.getContentByLanguage(LanguageUtils.isEnglish()))
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(activity)
                    .setAutoCancel(true)
                    .setPriority(activity == null ? NotificationCompat.PRIORITY_DEFAULT : NotificationCompat.PRIORITY_MAX)
                    .build();
            manager.notify(hashCode, notification);
        } else if (pnBean instanceof P2PBriefOrderBean) {
            // Order assign notification.
            String channelId;
            String title;
            String content;

            P2PBriefOrderBean orderBean = (P2PBriefOrderBean) pnBean;
            // Auto-accepted orders use the channel from createNotifyChannel with true and the
            // auto-accept texts, while a status-1 offer uses the channel made with false. Each
            // branch cancels the old notification under the same id before posting.
            if (orderBean.isAutoAccept()) {
                channelId = P2POrderUtils.createNotifyChannel(app, true);
                title = P2POrderUtils.getAutoAcceptedNotifyTitle(app, orderBean);
                content = P2POrderUtils.getAutoAcceptedNotifyBody(app, orderBean);
                // Remove old status notification, mark as read.
                manager.cancel(hashCode);
            } else if (orderBean.getStatus() == 1) {
                channelId = P2POrderUtils.createNotifyChannel(app, false);
                title = P2POrderUtils.getNotifyTitle(app, orderBean);
                content = P2POrderUtils.getNotifyBody(app, orderBean);
                // Remove old status notification, mark as read.
                manager.cancel(hashCode);
            } else {
                return;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(app, channelId)
                .setSmallIcon(DrawableRes3.spx_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(activity)
                .setAutoCancel(true)
                .setPriority(activity == null ? NotificationCompat.PRIORITY_DEFAULT : NotificationCompat.PRIORITY_MAX);

            // Same pre-Android 8 sound handling as above, with the sound chosen by whether the
            // order was auto-accepted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder.setSound(P2POrderUtils.getNotifySoundUri(app, orderBean.isAutoAccept()));
                builder.setDefaults(NotificationCompat.DEFAULT_ALL & ~NotificationCompat.DEFAULT_SOUND);
            }
            manager.notify(hashCode, builder.build());
        }
    }

    /**
     * Calls made from enqueuePn and enqueueStatusUpdate are posted to the main thread, while
     * setListener makes its replay calls on its own thread.
     */
    public interface P2PEventListener {

        /**
         * Receives the head from getNextAssignOrder, which is not necessarily the newest offer.
         */
        void onAssignOrder(P2PBriefOrderBean orderBean);

        void onAutoAccept(@NonNull P2PBriefOrderBean orderBean);

        void onAutoReleasing(P2PAutoReleaseBean orderBean);

        void onAutoRelease(P2PAutoReleaseBean orderBean);

        void onStatusUpdated(P2PStatusUpdatedPnBean orderBean);

    }

    /**
     * Drops any cached entity first, so a failed fetch leaves no stale entry, then loads the
     * detail from the P2P service. A strict success is converted and cached. Any other outcome
     * becomes a Result with null data carrying the server retcode and message, and nothing is
     * cached. No scheduler is set here, and getOrderEntity adds main-thread delivery.
     */
    public Single<Result<P2POrderEntity>> fetchOrderEntity(@NonNull String orderId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 15870, new Class[]{String.class}, Single.class);
        if (patchResult.isSupported) {
            return (Single) patchResult.result;
        }
        orderEntityCache.remove(orderId);
        return ServiceProvider.getInstance()
                .getP2pService()
                .getOrderDetail(orderId)
                .map(
                        result -> {
                            PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[] { orderId, result }, this, changeQuickRedirect, false, 15874, new Class[] { String.class, Result.class }, Result.class);
                            if (lambdaResult.isSupported) {
                                return (Result<P2POrderEntity>) lambdaResult.result;
                            }
                            if (result.isStrictSuccess()) {
                                P2POrderEntity value = P2POrderUtils.toOrderEntity(result.data);
                                orderEntityCache.put(orderId, value);
                                return new Result<>(value);
                            } else {
                                return new Result<P2POrderEntity>(null, result.retcode, result.message);
                            }
                        });
    }
}
