/*
 * Maps numeric function types to names, titles and home screens, and routes push notification
 * payloads to the right pages. AccountManager supplies the user's function type, local function
 * type and driver status. getJumpMainIntent uses these to pick the home activity, or a blank main
 * screen when shouldJumpToBlankMain says so. openRelevantPage reads a notification Bundle through
 * the getNotification helpers, starts the home intent, and then opens a list and detail stack.
 * Every method first offers its call to PatchProxy.proxy and uses the patched result when the
 * proxy reports it as supported.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.push.LhTripCheckNoticeEntity;
import com.dalveren.spx.base.bean.push.PickUpPushBriefInfo;
import com.dalveren.spx.base.bean.push.PushLockerReturnTaskInfo;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.tob.IToBAAccountDiff;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.provider.IDriverManagerProvider;
import com.dalveren.spx.base.provider.IHomePageProvider;
import com.dalveren.spx.base.ui.activity.blank.BlankMainActivity;
import com.dalveren.spx.base.ui.activity.notification.NormalNotificationDetailActivity;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.dalveren.spx.login.ui.activity.SplashActivity;
import com.dalveren.spx.p2p.ui.activity.P2PHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers with no instance state; the only shared field is the patch redirect used by every
 * method.
 */
public class AppModeUtils {
    /**
     * Passed to every PatchProxy.proxy call below; when it holds a redirect that supports the
     * method, the proxy's result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gives a log-friendly name for a function type, with 0 to 5 mapping to fixed names; any other
     * value comes back as its decimal text, so 7 yields "7".
     */
    public static String getModeName(int mode) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Integer(mode)},
                null,
                changeQuickRedirect,
                true,
                13765,
                new Class[]{int.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The codes here match the cases getJumpMainIntent switches on, so a new function type
        // must be added in both places.
        switch (mode) {
            case 0:
                return "delivery";
            case 1:
                return "transport";
            case 2:
                return "pickup";
            case 3:
                return "p2p";
            case 4:
                return "return";
            case 5:
                return "sprinter";
            default:
                return String.valueOf(mode);
        }
    }

    /**
     * Localized counterpart of getModeName for the same six codes; unknown codes return an empty
     * string rather than a number, so callers can hide the title.
     */
    @NonNull
    public static String getModeTitle(@NonNull Context context, int mode) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{context, new Integer(mode)},
                null,
                changeQuickRedirect,
                true,
                13767,
                new Class[]{Context.class, int.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (mode) {
            case 0:
                return context.getString(StringResourceIds.delivery);
            case 1:
                return context.getString(StringResourceIds.line_haul);
            case 2:
                return context.getString(StringResourceIds.pickup);
            case 3:
                return context.getString(StringResourceIds.base_title_p2p);
            case 4:
                return context.getString(StringResourceIds.title_return);
            case 5:
                return context.getString(StringResourceIds.sprinter);
            default:
                return "";
        }
    }

    /**
     * 根据当前登陆用户的function_type，返回要跳转的activity
     * @return intent
     */
    @NonNull
    public static Intent getJumpMainIntent(@NonNull Context context) {
        // Never returns null: it falls back to the splash screen when no home page can be
        // resolved.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{context},
                null,
                changeQuickRedirect,
                true,
                13752,
                new Class[]{Context.class},
                Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Read before the blank-main check but used only after it, so a disabled, status-one (A2
        // variant) or online driver never reaches the provider lookup.
        int mode = AccountManager.getInstance().getFunctionType();

        if (shouldJumpToBlankMain()) {
            return new Intent(context, BlankMainActivity.class);
        }

        IHomePageProvider provider = null;
        Intent intent = null;

        // Codes 0, 1, 2, 4 and 5 resolve a home page provider through DriverFunctionManager; code
        // 3 builds a fixed P2P intent; any other code leaves both null and falls through to the
        // fallback.
        switch (mode) {
            case 0:
            case 1:
            case 2: {
                LegacyLogUtils.logWarn(
                        "AppModeUtils",
                        "getJumpMainIntent, try get home page for function: " + getModeName(mode));
                provider = DriverFunctionManager.getInstance().getHomePageProvider(mode);
                break;
            }
            case 3: {
                LegacyLogUtils.logWarn("AppModeUtils", "getJumpMainIntent, jump to p2p page... ");
                intent = new Intent(context, P2PHomeActivity.class);
                provider = null;
                break;
            }
            case 4:
            case 5: {
                LegacyLogUtils.logWarn(
                        "AppModeUtils",
                        "getJumpMainIntent, try get home page for function: " + getModeName(mode));
                provider = DriverFunctionManager.getInstance().getHomePageProvider(mode);
                break;
            }
            default:
                break;
        }

        // get local provider
        int localMode = AccountManager.getInstance().getLocalFunctionType();
        switch (localMode) {
            case 100: {
                LegacyLogUtils.logWarn(
                        "AppModeUtils",
                        "getJumpMainIntent, try get home page for local function: " + getLocalFunctionName(localMode));
                provider = DriverFunctionManager.getInstance().getHomePageProvider(localMode);
                break;
            }
        }

        // The P2P intent wins over any provider, so mode 3 with localMode 100 still opens
        // P2PHomeActivity.
        if (intent != null) {
            return intent;
        }

        if (provider != null) {
            return new Intent(context, provider.getHomeActivityClass());
        }

        // Reached when no intent was built and the provider is null, for an unknown mode or when
        // DriverFunctionManager returns no provider.
        LegacyLogUtils.logDebug("AppModeUtils", "getJumpMainIntent, failed to get home page!!!");
        Intent intent2 = new Intent(context, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing back stack so the splash screen starts
        // fresh; the toast tells the user the function is not supported.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ToastUtils.showLongToast(StringResourceIds.not_support_current_function);
        return intent2;
    }

    /**
     * Names local function types for logging; only 100 has a name, and any other value is returned
     * as its decimal text.
     */
    public static String getLocalFunctionName(int functionType) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Integer(functionType)},
                null,
                changeQuickRedirect,
                true,
                13766,
                new Class[]{int.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (functionType) {
            case 100:
                return "merge-pickup-return";
            default:
                return String.valueOf(functionType);
        }
    }

    /**
     * Parses the "notification_id" string extra. A null bundle, a missing, empty or non-numeric
     * value all yield 0, which openRelevantPage treats as no notification; "12345" yields 12345.
     */
    public static long getNotificationId(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{bundle},
                null,
                changeQuickRedirect,
                true,
                13756,
                new Class[]{Bundle.class},
                Long.TYPE);
        if (result.isSupported) {
            return (long) result.result;
        }
        long notifyId = 0;
        if (bundle != null) {
            String notifyIdStr = bundle.getString("notification_id");
            if (notifyIdStr != null && !notifyIdStr.isEmpty()) {
                try {
                    notifyId = Long.parseLong(notifyIdStr);
                } catch (NumberFormatException e) {
                    // A parse failure is logged but not rethrown, so notifyId keeps its initial 0.
                    LegacyLogUtils.logFatal("parse id error: " + e);
                }
            }
        }
        return notifyId;
    }

    public static String getNotificationTaskNumber(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{bundle},
                null,
                changeQuickRedirect,
                true,
                13757,
                new Class[]{Bundle.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null for a null bundle or a missing key; getNotificationCode treats null like empty.
        return bundle != null ? bundle.getString("notification_task_number") : null;
    }

    /**
     * Chooses which detail page a push opens: 14 for "pickup_task_notice_v2", 18 for
     * "delivery_locker_return_task_assigned", and 0 for any other type. It also returns 0 when
     * there is no task number or no extras, so a typed push without a task number goes to the
     * generic detail page.
     */
    public static int getNotificationCode(String taskNumber, Bundle extras) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{taskNumber, extras},
                null,
                changeQuickRedirect,
                true,
                13755,
                new Class[]{String.class, Bundle.class},
                Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        int notificationCode = 0;
        if (!TextUtils.isEmpty(taskNumber) && extras != null) {
            String type = extras.getString("type");
            if ("pickup_task_notice_v2".equals(type)) {
                notificationCode = 14;
            } else if ("delivery_locker_return_task_assigned".equals(type)) {
                notificationCode = 18;
            }
        }
        return notificationCode;
    }

    /**
     * from == 1 marks an entry from a system notification (openRelevantPage passes 1). Only then
     * is the read-sync item for this id dropped before navigating.
     */
    public static void openNotificationDetail(
            long id, @NonNull NotificationBean notification, int from) {
        if (PatchProxy.proxy(
                new Object[]{new Long(id), notification, new Integer(from)},
                null,
                changeQuickRedirect,
                true,
                13763,
                new Class[]{long.class, NotificationBean.class, int.class},
                void.class)
                .isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // The id is stored as a long here, unlike the string form getNotificationId parses from
        // incoming pushes.
        bundle.putLong("notification_id", id);
        bundle.putSerializable("notification_bean", notification);
        if (from == 1) {
            // Asks the offline sync read controller to remove a HaveReadNotificationBean built
            // from this id; the removal is done before navigation starts.
            OfflineSyncManager.getInstance()
                    .getNotificationReadController()
                    .removeItem(new HaveReadNotificationBean(id));
        }

        // Route strings must match the routes registered for the target activities; an unmatched
        // path does not reach this code as an exception.
        Router2.navigate("/home/FmgNotificationDetailActivity", bundle);
    }

    /**
     * Same read-sync handling as openNotificationDetail, but only the bean is passed; the target
     * page receives no notification_id.
     */
    public static void openGrabTransferNotification(
            long id, @NonNull NotificationBean notification, int from) {
        if (PatchProxy.proxy(
                new Object[]{new Long(id), notification, new Integer(from)},
                null,
                changeQuickRedirect,
                true,
                13761,
                new Class[]{long.class, NotificationBean.class, int.class},
                void.class)
                .isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("notification_bean", notification);
        if (from == 1) {
            OfflineSyncManager.getInstance()
                    .getNotificationReadController()
                    .removeItem(new HaveReadNotificationBean(id));
        }

        Router2.navigate("/delivery/GrabTransferNotificationActivity", bundle);
    }

    /**
     * Same as openGrabTransferNotification apart from the route, with no notification_id in the
     * bundle.
     */
    public static void openLeaveNotification(
            long id, @NonNull NotificationBean notification, int from) {
        if (PatchProxy.proxy(
                new Object[]{new Long(id), notification, new Integer(from)},
                null,
                changeQuickRedirect,
                true,
                13762,
                new Class[]{long.class, NotificationBean.class, int.class},
                void.class)
                .isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("notification_bean", notification);
        if (from == 1) {
            OfflineSyncManager.getInstance()
                    .getNotificationReadController()
                    .removeItem(new HaveReadNotificationBean(id));
        }

        Router2.navigate("/leave/LeaveNotificationActivity", bundle);
    }

    /**
     * Takes a line-haul trip entity instead of a NotificationBean and stores it under
     * "notice_entity", tagging the entry source with a fixed "from" value.
     */
    public static void openLineHaulTripDetail(
            long id, LhTripCheckNoticeEntity entity, int from) {
        if (PatchProxy.proxy(
                new Object[]{new Long(id), entity, new Integer(from)},
                null,
                changeQuickRedirect,
                true,
                13764,
                new Class[]{long.class, LhTripCheckNoticeEntity.class, int.class},
                void.class)
                .isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "from_system_notification_and_pop_window");
        bundle.putSerializable("notice_entity", entity);
        if (from == 1) {
            OfflineSyncManager.getInstance()
                    .getNotificationReadController()
                    .removeItem(new HaveReadNotificationBean(id));
        }

        Router2.navigate("/lh/LineHaulTripDetailActivity", bundle);
    }

    /**
     * Bundle holds only the bean, like the grab-transfer and leave variants; only the route
     * differs.
     */
    public static void openTransferParcelNotification(
            long id, @NonNull NotificationBean notification, int from) {
        if (PatchProxy.proxy(
                new Object[]{new Long(id), notification, new Integer(from)},
                null,
                changeQuickRedirect,
                true,
                13760,
                new Class[]{long.class, NotificationBean.class, int.class},
                void.class)
                .isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("notification_bean", notification);
        if (from == 1) {
            OfflineSyncManager.getInstance()
                    .getNotificationReadController()
                    .removeItem(new HaveReadNotificationBean(id));
        }

        Router2.navigate("/delivery/TransferParcelNotificationActivity", bundle);
    }

    /**
     * Used by openRelevantPage for code 18 after the notification list has arrived; the id is
     * included so the detail page can refer to it.
     */
    public static void openLockerPushDetail(
            long id, @NonNull NotificationBean notification, int from) {
        if (PatchProxy.proxy(
                new Object[]{new Long(id), notification, new Integer(from)},
                null,
                changeQuickRedirect,
                true,
                13759,
                new Class[]{long.class, NotificationBean.class, int.class},
                void.class)
                .isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("notification_id", id);
        bundle.putSerializable("notification_bean", notification);
        if (from == 1) {
            OfflineSyncManager.getInstance()
                    .getNotificationReadController()
                    .removeItem(new HaveReadNotificationBean(id));
        }
        Router2.navigate("/delivery/LockerPushDetailActivity", bundle);
    }

    /**
     * The String from is the entry-source tag placed in the bundle, while the int fromWhere
     * controls the read-sync removal. openRelevantPage passes the system-notification tag and 1.
     */
    public static void openPickupPushDetail(
            String from, long id, @NonNull NotificationBean notification, int fromWhere) {
        if (PatchProxy.proxy(
                new Object[]{from, new Long(id), notification, new Integer(fromWhere)},
                null,
                changeQuickRedirect,
                true,
                13758,
                new Class[]{String.class, long.class, NotificationBean.class, int.class},
                void.class)
                .isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putLong("notification_id", id);
        bundle.putSerializable("notification_bean", notification);
        if (fromWhere == 1) {
            OfflineSyncManager.getInstance()
                    .getNotificationReadController()
                    .removeItem(new HaveReadNotificationBean(id));
        }
        Router2.navigate("/pickup/PickupPushDetailActivity", bundle);
    }

    /**
     * False for a null user; otherwise the user's function_type is checked against the current
     * device type by DriverFunctionManager.
     */
    public static boolean isFunctionTypeAllowed(UserInfo info) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{info},
                null,
                changeQuickRedirect,
                true,
                13749,
                new Class[]{UserInfo.class},
                boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        if (info == null) {
            return false;
        }
        final int function_type = info.function_type;
        boolean allow =
                DriverFunctionManager.getInstance()
                        .isFunctionEnabled(function_type, EnvManager.getDeviceType());
        return allow;
    }

    /**
     * Order of checks does not change the outcome since any true condition returns true: a
     * disabled driver status, a status-one driver in the A2 variant, or an online driver all send
     * getJumpMainIntent to BlankMainActivity.
     */
    public static boolean shouldJumpToBlankMain() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{},
                null,
                changeQuickRedirect,
                true,
                13753,
                new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        if (AccountManager.getInstance().isDriverStatusDisabled()) {
            return true;
        }

        if (AppEnvironment.isVariantA2() && AccountManager.getInstance().isDriverStatusOne()) {
            return true;
        }

        if (AccountManager.getInstance().isDriverOnline()) {
            return true;
        }

        return false;
    }

    /**
     * Always clears all activities; use jumpToLoginWithOptions to keep the back stack.
     */
    public static void jumpToLogin2(@NonNull Context context, boolean isTokenCheckerHandle) {
        if (PatchProxy.proxy(
                new Object[] {context, new Byte(isTokenCheckerHandle ? (byte) 1 : (byte) 0)},
                null,
                changeQuickRedirect,
                true,
                13750,
                new Class[] {Context.class, boolean.class},
                void.class)
                .isSupported) {
            return;
        }
        jumpToLoginWithOptions(context, true, isTokenCheckerHandle);
    }

    /**
     * Resolves the account variant implementation registered with CDiffManager and lets it perform
     * the login navigation with both flags passed through unchanged.
     */
    public static void jumpToLoginWithOptions(
            @NonNull Context context,
            boolean clearAllActivities,
            boolean isTokenCheckerHandle) {
        if (PatchProxy.proxy(
                new Object[] {
                    context,
                    new Byte(clearAllActivities ? (byte) 1 : (byte) 0),
                    new Byte(isTokenCheckerHandle ? (byte) 1 : (byte) 0)
                },
                null,
                changeQuickRedirect,
                true,
                13751,
                new Class[] {Context.class, boolean.class, boolean.class},
                void.class)
                .isSupported) {
            return;
        }
        IToBAAccountDiff provider = CDiffManager.getInstance().getDiff(IToBAAccountDiff.class);
        provider.jumpToLogin(clearAllActivities, context, isTokenCheckerHandle);
    }

    /**
     * Entry point for a tap on a system notification. It always starts the home intent first, then
     * layers notification pages on top of it when the payload carries a non-zero id.
     */
    public static void openRelevantPage(final Context context, final Bundle param) {
        if (PatchProxy.proxy(
                new Object[]{context, param},
                null,
                changeQuickRedirect,
                true,
                13754,
                new Class[]{Context.class, Bundle.class},
                void.class)
                .isSupported) {
            return;
        }
        // Only when launched from the login screen is the driver-group manager started, and only
        // if its provider route resolves to a non-null provider.
        if (context instanceof LoginActivity) {
            IDriverManagerProvider driverManagerProvider =
                    (IDriverManagerProvider)
                            Router2.getProvider("/driverGroup/provider/driverGroup");
            if (driverManagerProvider != null) {
                driverManagerProvider.startDriverManager(context);
            }
        }
        LegacyLogUtils.logWarn("AppModeUtils", " enter openRelevantPage");
        final long notificationId = getNotificationId(param);
        // A null param also lands here, because getNotificationId returns 0 for it; only the home
        // screen opens.
        if (notificationId == 0) {
            context.startActivity(getJumpMainIntent(context));
            return;
        }
        // Started before the notification pages so that backing out of them returns to the home
        // screen.
        context.startActivity(getJumpMainIntent(context));
        String taskNumber = getNotificationTaskNumber(param);
        final int notificationCode = getNotificationCode(taskNumber, param);
        if (notificationCode == 14) {
            if (param != null) {
                // The "detail" extra must hold a PickUpPushBriefInfo for code 14. If it is absent,
                // only the home screen is shown.
                final PickUpPushBriefInfo briefInfo = (PickUpPushBriefInfo) param.get("detail");
                if (briefInfo != null) {
                    // Navigates to the notification list first and opens the pickup detail only
                    // once the list route has arrived, so the detail sits above the list in the
                    // back stack.
                    Router2.navigateWithCallback(
                            "/app/NotificationListActivity",
                            null,
                            context,
                            new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    // fromWhere 1 makes the detail open clear this notification's
                                    // read-sync entry.
                                    openPickupPushDetail(
                                            "from_system_notification_and_pop_window",
                                            notificationId,
                                            briefInfo.toNotification(),
                                            1);
                                }
                            });
                }
            }
        } else if (notificationCode == 18) {
            if (param != null) {
                // For code 18 the same "detail" key is expected to hold a
                // PushLockerReturnTaskInfo; a null value skips the list and detail.
                final PushLockerReturnTaskInfo taskInfo =
                        (PushLockerReturnTaskInfo) param.get("detail");
                if (taskInfo != null) {
                    // Same list-then-detail ordering as the pickup branch, ending in
                    // openLockerPushDetail.
                    Router2.navigateWithCallback(
                            "/app/NotificationListActivity",
                            null,
                            context,
                            new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    openLockerPushDetail(
                                            notificationId,
                                            taskInfo.toNotification(),
                                            1);
                                }
                            });
                }
            }
        } else {
            // Code 0 covers every other typed or untyped push. startActivities builds the back
            // stack in array order, so the list sits beneath the generic detail page.
            List<Intent> intents = new ArrayList<>();
            intents.add(new Intent(context, NotificationListActivity.class));
            intents.add(
                    NormalNotificationDetailActivity.createIntent(
                            context, notificationId, null, 1));
            context.startActivities(intents.toArray(new Intent[intents.size()]));
        }
    }
}
