/*
 * Decides which important pop-up notifications to show for a function type and records what the
 * user has seen or confirmed. checkImportantNotification fetches notifications for the current
 * uid, drops those already stored as shown, stores the rest as shown, picks a text or image
 * dialog, and when that dialog is left may post a PopupNotificationEvent. Every shown, confirmed
 * and per-function record is a JSON set kept in KeyValueCache under a key built from a constant,
 * the user id and PreferencesUtil.buildDailyKey, read through getPrefixedValue and written through
 * setPrefixedValue. A separate in-memory map, keyed by getUid2, flags function types that have new
 * pop-ups until a check for that type runs.
 */
package com.dalveren.spx.base.repo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.event.PopupNotificationEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.fragment.notification.ImportantImageDialogFragment;
import com.dalveren.spx.base.ui.fragment.notification.ImportantNotificationDialogFragment;
import com.dalveren.spx.base.ui.fragment.notification.ImportantTextDialogFragment;
import com.dalveren.spx.base.utils.PreferencesUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton reached through getInstance; its methods are called from both the io
 * scheduler and the main thread, so the shared collections are concurrent types.
 */
public class ImportantNotificationRepository {

    /**
     * In every method below except the constructor and getInstance, and in the lambdas, the body
     * runs only when PatchProxy.proxy does not report isSupported; otherwise the method returns
     * the proxy's result, or simply returns when it is void.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "ImportantNotificationRepository";
    /**
     * Base name for the stored JSON set of popUpIds the user has confirmed.
     */
    private static final String CONFIRM_NOTIFICATION_KEY = "confirm_notification_id";
    /**
     * Base name for the stored JSON set of popUpIds already handed to a dialog, so the same
     * notification is not offered twice under the same derived key.
     */
    private static final String SHOWN_NOTIFICATION_KEY = "shown_notification_id";
    /**
     * Base name for the stored JSON set of function types, read by isFunctionPopupNotShown and
     * written by saveFunctionPopupShown.
     */
    private static final String SHOWN_NOTIFICATION_AMOUNT_KEY = "function_has_shown_popup_notification_amount";

    /**
     * Key prefixes whose expired entries getPrefixedValue has already cleared in this process, so
     * clearExpiredKeys runs at most once per prefix unless two threads pass the check at the same
     * moment.
     */
    public final Set<String> initializedKeys = new CopyOnWriteArraySet<>();
    /**
     * In memory only: for each uid from getUid2, the function types flagged by
     * addNewPopupFunctions and cleared by removeFunctionHasNewPopup or checkImportantNotification.
     */
    public final Map<Long, Set<Integer>> newPopupFunctions = new ConcurrentHashMap<>();

    public ImportantNotificationRepository() {
    }

    public static class SingletonHolder {

        /**
         * The JVM creates this instance the first time SingletonHolder is touched, which happens
         * on the first getInstance call.
         */
        public static final ImportantNotificationRepository instance = new ImportantNotificationRepository();
    }

    public static ImportantNotificationRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Read-modify-write of the confirmed set: loads it, adds the popUpId and saves it back. A null
     * parse result starts a new set, and adding an id already present leaves the stored content
     * unchanged.
     */
    public void confirmNotification(@NonNull Context context, @NonNull NotificationBean notificationBean) {
        if (PatchProxy.proxy(new Object[]{context, notificationBean}, this, changeQuickRedirect, false,
                12363, new Class[]{Context.class, NotificationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Set<Long> ids = JsonUtils.fromJson(
                getPrefixedValue(context, CONFIRM_NOTIFICATION_KEY),
                new TypeToken<Set<Long>>() {
                }.getType()
        );
        if (ids == null) {
            ids = new HashSet<>();
        }
        ids.add(notificationBean.getPopUpId());

        setPrefixedValue(context, CONFIRM_NOTIFICATION_KEY, JsonUtils.toJson(ids));
    }

    /**
     * Adds function types to the current uid's flag set, creating that set on first use.
     */
    public void addNewPopupFunctions(@NonNull List<Integer> functions) {
        if (PatchProxy.proxy(new Object[]{functions}, this, changeQuickRedirect, false,
                12361, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        long currentUid = AccountManager.getInstance().getUid2();
        // Double-checked creation: the unlocked check skips the lock once the uid has a set, and
        // the re-check inside the lock stops two racing threads from each putting a fresh set and
        // losing the other's additions.
        if (!newPopupFunctions.containsKey(currentUid)) {
            synchronized (newPopupFunctions) {
                if (!newPopupFunctions.containsKey(currentUid)) {
                    newPopupFunctions.put(currentUid, new CopyOnWriteArraySet<>());
                }
            }
        }
        Set<Integer> functionSet = newPopupFunctions.get(currentUid);
        if (functionSet != null) {
            // The set is a CopyOnWriteArraySet, so concurrent addAll and contains calls need no
            // extra lock, and duplicate function types collapse.
            functionSet.addAll(functions);
        }
    }

    /**
     * Merges the popUpIds of the given list into the stored shown set. An empty list rewrites the
     * existing set unchanged, or writes an empty set when nothing was stored.
     */
    public final void saveShownNotifications(@NonNull Context context,
            @NonNull List<NotificationBean> notificationList) {
        if (PatchProxy.proxy(new Object[]{context, notificationList}, this, changeQuickRedirect, false,
                12366, new Class[]{Context.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        Set<Long> ids = JsonUtils.fromJson(
                getPrefixedValue(context, SHOWN_NOTIFICATION_KEY),
                new TypeToken<Set<Long>>() {
                }.getType()
        );
        if (ids == null) {
            ids = new HashSet<>();
        }
        for (NotificationBean notification : notificationList) {
            ids.add(notification.getPopUpId());
        }
        setPrefixedValue(context, SHOWN_NOTIFICATION_KEY, JsonUtils.toJson(ids));
    }

    /**
     * Returns the subscription's Disposable so the caller can cancel the request or dialog
     * display. Network work and filtering run on io; the dialog is built and shown on the main
     * thread.
     */
    @SuppressLint("CheckResult")
    public Disposable checkImportantNotification(@NonNull final Context context,
            @NonNull final FragmentManager fragmentManager, final int functionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{context, fragmentManager, new Integer(functionType)}, this, changeQuickRedirect, false,
                12357, new Class[]{Context.class, FragmentManager.class, Integer.TYPE}, Disposable.class);
        if (proxyResult.isSupported) {
            return (Disposable) proxyResult.result;
        }

        return ServiceProvider.getInstance().getAccountService()
                .getPopUpNotificationsByType(functionType, AccountManager.getInstance().getUid2())
                .flatMap((response) -> {
                    PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{context, new Integer(functionType),
                            response}, this, changeQuickRedirect, false, 12375,
                            new Class[]{Context.class, Integer.TYPE, Result.class}, SingleSource.class);
                    if (proxyResult1.isSupported) {
                        return (SingleSource<Result<Pair<List<NotificationBean>, Integer>>>) proxyResult1.result;
                    }

                    // These defaults stay in place when the response is not a strict success: zero
                    // unread and an empty list, so nothing is shown later.
                    int unreadPopupAmount = 0;
                    List<NotificationBean> notificationList = Collections.emptyList();
                    if (response.isStrictSuccess()) {
                        // The unread amount counts the whole server list before filtering.
                        // Example: the server returns 3 notifications and 2 of them are already
                        // stored as shown, so unreadPopupAmount is 3, notificationList holds 1
                        // item, and the event posted later carries 3.
                        unreadPopupAmount = response.data.getList().size();
                        notificationList = filterUnshownNotifications(context, response.data.getList());
                        // Notifications are stored as shown here, before any dialog exists, so
                        // they are skipped on the next check even if the dialog is never
                        // displayed.
                        saveShownNotifications(context, notificationList);
                    }
                    Logger2.debug(TAG,
                            "unreadPopupAmount:" + unreadPopupAmount + " notificationList's size:" + notificationList
                                    .size());
                    Pair<List<NotificationBean>, Integer> pair = new Pair<>(notificationList, unreadPopupAmount);
                    // The in-memory flag for this function type is cleared after every completed
                    // request, whether or not it succeeded.
                    this.removeFunctionHasNewPopup(functionType);

                    // Keeps the server's retcode and message so the subscriber's isStrictSuccess
                    // check sees the original outcome.
                    return Single.just(new Result<>(pair, response.retcode, response.message));
                })
                .onErrorReturn((e) -> {
                    PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect,
                            true, 12374, new Class[]{Throwable.class}, Result.class);
                    if (proxyResult1.isSupported) {
                        return (Result<Pair<List<NotificationBean>, Integer>>) proxyResult1.result;
                    }
                    // Failures of the request or of the steps above are logged and turned into a
                    // Result built from null, so the subscriber gets a value instead of an error.
                    Logger2.error(TAG, "checkImportantNotification. onErrorReturn:", e);
                    return new Result<>(null);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (PatchProxy.proxy(new Object[]{context, new Integer(functionType), fragmentManager, response},
                            this, changeQuickRedirect, false, 12371,
                            new Class[]{Context.class, Integer.TYPE, FragmentManager.class, Result.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // A dialog is built only for a successful response that still has unshown
                    // notifications after filtering.
                    if (response.isStrictSuccess() && !response.data.first.isEmpty()) {
                        ImportantNotificationDialogFragment dialogFragment = this
                                .createDialogFragment(response.data.first);
                        // createDialogFragment returns null for a single notification whose
                        // content type is neither 1 nor 2; then nothing is shown and no leave
                        // listener is set.
                        if (dialogFragment != null) {

                            dialogFragment.setOnLeaveListener((dialogInterface) -> {
                                if (PatchProxy.proxy(
                                        new Object[]{context, new Integer(functionType), response, dialogInterface},
                                        this, changeQuickRedirect, false, 12372,
                                        new Class[]{Context.class, Integer.TYPE, Result.class, DialogInterface.class},
                                        Void.TYPE).isSupported) {
                                    return;
                                }
                                // The leave callback moves to the io scheduler because
                                // isFunctionPopupNotShown reads preferences and may clear expired
                                // keys.
                                Schedulers.io().scheduleDirect(() -> {
                                    if (PatchProxy.proxy(
                                            new Object[]{context, new Integer(functionType), response}, this,
                                            changeQuickRedirect, false, 12373,
                                            new Class[]{Context.class, Integer.TYPE, Result.class}, Void.TYPE)
                                            .isSupported) {
                                        return;
                                    }
                                    // The event is posted only while this function type is missing
                                    // from the stored per-function set; nothing in this method
                                    // adds it, so saveFunctionPopupShown must be called elsewhere
                                    // to stop further events.
                                    if (isFunctionPopupNotShown(context, functionType)) {
                                        EventBus.getDefault()
                                                .post(new PopupNotificationEvent(functionType, response.data.second));
                                    }
                                });
                            });
                            dialogFragment.show(fragmentManager, "Important Notification");
                        }
                    }
                });
    }

    /**
     * Selects from the given list without touching storage except to read the confirmed ids, and
     * keeps the input order.
     */
    public List<NotificationBean> filterUnreadNotifications(@NonNull Context context,
            List<NotificationBean> notificationList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, notificationList}, this,
                changeQuickRedirect, false, 12364, new Class[]{Context.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        List<NotificationBean> unreadNotificationList = new ArrayList<>();
        Set<Long> confirmedIds = getConfirmedNotificationIds(context);
        for (NotificationBean notification : notificationList) {
            // Acknowledge-enabled notifications are kept only if not locally confirmed and either
            // acknowledgedStatus is 1 or readStatus is 1 with a non-empty URL list; getUrlList
            // must not return null here.
            if (notification.isAcknowledgeEnable()) {
                boolean acknowledgedStatus = notification.getAcknowledgedStatus() == 1;
                boolean urlAcknowledged =
                        notification.getReadStatus() == 1 && !notification.getUrlList().isEmpty();
                boolean confirmed = confirmedIds.contains(notification.getPopUpId());
                if (!confirmed && (acknowledgedStatus || urlAcknowledged)) {
                    unreadNotificationList.add(notification);
                }
            } else if (notification.getReadStatus() == 1) {
                unreadNotificationList.add(notification);
            }
        }

        return unreadNotificationList;
    }


    /**
     * Returns a new list, in input order, of the notifications whose popUpId is not in the stored
     * shown set; it reads storage but never writes it.
     */
    @NonNull
    public final List<NotificationBean> filterUnshownNotifications(@NonNull Context context,
            @NonNull List<NotificationBean> notificationList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, notificationList}, this,
                changeQuickRedirect, false, 12367, new Class[]{Context.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        List<NotificationBean> unshownNotificationList = new ArrayList<>();

        Set<Long> ids = JsonUtils.fromJson(
                getPrefixedValue(context, SHOWN_NOTIFICATION_KEY),
                new TypeToken<Set<Long>>() {
                }.getType()
        );
        // With nothing stored or an unparsable value, every notification counts as unshown.
        if (ids == null) {
            ids = new HashSet<>();
        }

        for (NotificationBean notification : notificationList) {
            Logger2.info(TAG, "filterNotificationList. notification id:" + notification.getPopUpId());
            if (!ids.contains(notification.getPopUpId())) {
                unshownNotificationList.add(notification);
            }
        }

        return unshownNotificationList;
    }

    /**
     * Never returns null: a missing or unparsable stored value becomes an empty HashSet.
     */
    @NonNull
    public final Set<Long> getConfirmedNotificationIds(@NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                12365, new Class[]{Context.class}, Set.class);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }

        Set<Long> ids = JsonUtils.fromJson(
                getPrefixedValue(context, CONFIRM_NOTIFICATION_KEY),
                new TypeToken<Set<Long>>() {
                }.getType()
        );
        return ids == null ? new HashSet<>() : ids;

    }

    /**
     * Picks the dialog class from the list: more than one notification always means the text
     * dialog, and a single one uses its own content type. The list must not be empty, because
     * get(0) would throw; checkImportantNotification checks this before calling.
     */
    @Nullable
    public final ImportantNotificationDialogFragment createDialogFragment(
            @NonNull List<NotificationBean> notificationList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{notificationList}, this, changeQuickRedirect,
                false, 12368, new Class[]{List.class}, ImportantNotificationDialogFragment.class);
        if (proxyResult.isSupported) {
            return (ImportantNotificationDialogFragment) proxyResult.result;
        }

        int contentType = -1;
        ImportantNotificationDialogFragment fragment = null;
        if (notificationList.size() > 1) {
            contentType = 1;
        } else {
            NotificationBean notification = notificationList.get(0);
            // A null single element leaves contentType at -1, which matches neither branch below,
            // so null is returned.
            if (notification != null) {
                contentType = notification.getContentType();
            }
        }

        if (contentType == 1) {
            // Each dialog gets its own ArrayList copy of the list.
            fragment = ImportantTextDialogFragment.newInstance(new ArrayList<>(notificationList));
        } else if (contentType == 2) {
            fragment = ImportantImageDialogFragment.newInstance(new ArrayList<>(notificationList));
        }

        return fragment;
    }

    /**
     * Returns the stored string for a base key, scoped to the current user id. The key must be
     * derived exactly as in setPrefixedValue, or values written there are not found here.
     */
    @NonNull
    public final String getPrefixedValue(@NonNull Context context, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, key}, this, changeQuickRedirect, false,
                12369, new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String keyPrefix = key + "_" + AccountManager.getInstance().getUserId() + "_";
        String finalKey = PreferencesUtil.buildDailyKey(keyPrefix);
        // Stale entries for this prefix are cleared once per prefix
        if (!initializedKeys.contains(keyPrefix)) {
            // Runs before the read, so entries under this prefix that clearExpiredKeys removes are
            // gone before the value is read.
            PreferencesUtil.clearExpiredKeys(KeyValueCache.getInstance(context).getSharedPreferences(), keyPrefix);
            initializedKeys.add(keyPrefix);
        }
        String value = "";
        // If buildDailyKey yields null or empty, nothing is read and the empty default is
        // returned.
        if (!TextUtils.isEmpty(finalKey)) {
            value = KeyValueCache.getInstance(context).getString(finalKey);
        }
        Logger2.info(TAG, "getValue. prefix:" + key + " value:" + value);

        return value;
    }

    /**
     * Reports whether the current uid has this function type flagged; a uid with no entry gives
     * false.
     */
    public boolean isFunctionHasNewPopup(int functionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(functionType)}, this,
                changeQuickRedirect, false, 12360, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        long currentUid = AccountManager.getInstance().getUid2();
        if (newPopupFunctions.containsKey(currentUid)) {
            Set<Integer> functionSet = newPopupFunctions.get(currentUid);
            if (functionSet != null) {
                boolean result = functionSet.contains(functionType);
                Logger2.info(TAG, "isFunctionHasNewPopup. functionType:" + functionType + " result:" + result);
                return result;
            }
        }
        Logger2.info(TAG, "isFunctionHasNewPopup. functionType:" + functionType + " result:false");

        return false;
    }

    /**
     * Returns true unless the stored per-function set exists and contains the function type, so a
     * missing or unparsable value counts as not shown.
     */
    public boolean isFunctionPopupNotShown(@NonNull Context context, int functionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(functionType)}, this,
                changeQuickRedirect, false, 12358, new Class[]{Context.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        Set<Integer> strings = JsonUtils.fromJson(getPrefixedValue(context, SHOWN_NOTIFICATION_AMOUNT_KEY),
                new TypeToken<Set<Integer>>() {
                }.getType());
        if (strings != null) {
            return !strings.contains(functionType);
        }
        return true;
    }

    /**
     * Unflags one function type for the current uid; a uid with no entry or an unflagged type is a
     * no-op.
     */
    public void removeFunctionHasNewPopup(int functionType) {
        if (PatchProxy.proxy(new Object[]{new Integer(functionType)}, this, changeQuickRedirect, false, 12362,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(TAG, "removeFunctionHasNewPopup. functionType:" + functionType);
        long currentUid = AccountManager.getInstance().getUid2();
        if (newPopupFunctions.containsKey(currentUid)) {
            Set<Integer> functionSet = newPopupFunctions.get(currentUid);
            if (functionSet != null) {
                functionSet.remove(functionType);
            }
        }
    }

    /**
     * Adds the function type to the stored per-function set that isFunctionPopupNotShown checks,
     * so after this call the leave listener in checkImportantNotification no longer posts events
     * for that type under the same derived key.
     */
    public void saveFunctionPopupShown(@NonNull Context context, int functionType) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(functionType)}, this, changeQuickRedirect, false,
                12359, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Set<Integer> ids = JsonUtils.fromJson(
                getPrefixedValue(context, SHOWN_NOTIFICATION_AMOUNT_KEY),
                new TypeToken<Set<Integer>>() {
                }.getType()
        );
        if (ids == null) {
            ids = new HashSet<>();
        }
        ids.add(functionType);

        setPrefixedValue(context, SHOWN_NOTIFICATION_AMOUNT_KEY, JsonUtils.toJson(ids));
    }

    /**
     * Writes a value under the user-scoped derived key; unlike getPrefixedValue it does not clear
     * expired keys first.
     */
    public final void setPrefixedValue(@NonNull Context context, String key, String value) {
        if (PatchProxy.proxy(new Object[]{context, key, value}, this, changeQuickRedirect, false,
                12370, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        String finalKey =
                PreferencesUtil.buildDailyKey(key + "_" + AccountManager.getInstance().getUserId() + "_");
        // When the derived key is null or empty, the write is skipped and the value is dropped
        // without an error; only the log line records it.
        if (!TextUtils.isEmpty(finalKey)) {
            KeyValueCache.getInstance(context).putString(finalKey, value);
        }
        Logger2.info(TAG, "setValue. prefix:" + key + " key:" + finalKey + " value:" + value);
    }
}
