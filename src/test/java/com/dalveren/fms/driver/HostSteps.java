package com.dalveren.fms.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.protocol.action.Notification.Builder;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.service.CustomFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command's steps (LaunchApp) for what the phone and its host do around the app: a push delivered, the
 * network taken away and brought back, a pull-down refresh, a key held, the clock moved on.
 * <ul>
 * <li>{@code push:<type>[:<notification id>]=<detail json>}: an FCM data message (type, detail and the notification
 * id) handed to the app's messaging service; the notifications it posts are printed.</li>
 * <li>{@code core:<code>[=<json>]}, {@code core:<topic>=<json>}: a core-server notification (command 24) from the
 * core server stand-in, by its code (1220 to 1223; 1232's json is its BizChatUpdateNotification) or its task name
 * with the json as its custom data; {@code core:chat:<conversation id>=<text>}: the buyer of that conversation
 * writes (underscores read as spaces).</li>
 * <li>{@code notification:<title>}: the app's notification of that title (underscores read as spaces) tapped in the
 * shade: its content intent sent.</li>
 * <li>{@code offline}, {@code online}: the phone's network lost (the app's clients reach a closed port) or back on
 * Wi-Fi, told as the system tells it (the connectivity broadcast; when it is back, the network callbacks too).</li>
 * <li>{@code refresh}: the shown pull-to-refresh layout pulled down.</li>
 * <li>{@code hold:<key code>}, {@code release:<key code>}: a hardware key pressed down and let go (the steps
 * between run while it is held).</li>
 * <li>{@code wait:<minutes>}: the phone's clock moved on, the app's timers on the main thread run as they fall due.</li>
 * </ul>
 */
final class HostSteps {

    /** The core-server notifications sent, for their ids. */
    private static long notifications;

    /** The phone's network lost by the offline step (until online). */
    static boolean offline;

    private HostSteps() {
    }

    static boolean isStep(String part) {
        return part.startsWith("push:") || part.startsWith("core:") || part.startsWith("notification:") || part.equals("offline") || part.equals("online")
                || part.equals("refresh") || part.startsWith("hold:") || part.startsWith("release:") || part.startsWith("wait:");
    }

    static void run(String step, View root) {
        int eq = step.indexOf('=');
        String name = step.substring(step.indexOf(':') + 1, eq < 0 ? step.length() : eq);
        String value = eq < 0 ? null : step.substring(eq + 1);
        if (step.startsWith("push:")) {
            push(name, value);
        } else if (step.startsWith("core:")) {
            core(name, value);
        } else if (step.startsWith("notification:")) {
            tapNotification(name.replace('_', ' '));
        } else if (step.equals("offline") || step.equals("online")) {
            network(step.equals("online"));
        } else if (step.equals("refresh")) {
            refresh(root);
        } else if (step.startsWith("hold:") || step.startsWith("release:")) {
            Activity screen = LaunchApp.current();
            int code = Integer.parseInt(name);
            screen.dispatchKeyEvent(new KeyEvent(step.startsWith("hold:") ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, code));
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(Long.parseLong(name)));
        }
    }

    /** An FCM data message of this type (and notification id) and detail, as the messaging service gets it; prints what it posts. */
    private static void push(String type, String detail) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> before = new ArrayList<>(shadowOf(manager).getAllNotifications());
        Bundle data = new Bundle();
        int id = type.indexOf(':');
        if (id >= 0) {
            data.putString("notification_id", type.substring(id + 1));
            type = type.substring(0, id);
        }
        data.putString("type", type);
        if (detail != null) {
            data.putString("detail", detail);
        }
        Robolectric.setupService(CustomFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // what it posts to the main thread, without moving the clock: a popup that floats for a few seconds stays up
        shadowOf(Looper.getMainLooper()).idle();
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if (!before.contains(posted)) {
                System.out.println("Notification: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                        + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }

    /** The app's posted notification of this title, tapped in the shade: its content intent is sent. */
    private static void tapNotification(String title) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                try {
                    posted.contentIntent.send();
                } catch (android.app.PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
        throw new IllegalArgumentException("no notification titled " + title);
    }

    /**
     * A core-server message through the stand-in, which the app reads on its own threads: a notification is waited
     * for until the app acknowledges it (it does once it has handled it); a buyer's chat message until it shows.
     */
    private static void core(String name, String json) {
        try {
            if (name.startsWith("chat:")) {
                String text = json.replace('_', ' ');
                NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
                int posted = shadowOf(manager).getAllNotifications().size();
                LaunchApp.coreServer.buyerWrites(Long.parseLong(name.substring(5)), text);
                // until it shows: in the open room, or as the notification the app posts for it
                LaunchApp.await(() -> shadowOf(manager).getAllNotifications().size() > posted
                        || LaunchApp.windows().stream().anyMatch(window -> LaunchApp.shows(window, text)) ? true : null);
                return;
            }
            long id = ++notifications;
            Builder notification = new Builder().id(id);
            if (name.chars().allMatch(Character::isDigit)) {
                notification.noticode(Integer.parseInt(name));
                if (name.equals("1232")) {
                    notification.general_bytes(okio.ByteString.of(new com.google.gson.Gson().fromJson(json,
                            com.dalveren.sc.chat.business.network.coreserver.models.proto.BizChatUpdateNotification.Builder.class)
                            .build().toByteArray()));
                }
            } else {
                notification.task_name(name).custom_data(json);
            }
            LaunchApp.coreServer.push(24, notification.build());
            LaunchApp.await(() -> acked(id) ? true : null, 20_000);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the app has acknowledged the core-server notification of this id. */
    private static boolean acked(long id) {
        try {
            return LaunchApp.coreServer.awaitAck(id, 0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * The phone's network lost or back on Wi-Fi: the app's clients point at a closed port or at the backend stand-in
     * again, and the system tells the app (the connectivity broadcast, whose receiver in the offline manager waits five
     * seconds' debounce, and, when it is back, the network callbacks).
     */
    private static void network(boolean up) {
        offline = !up;
        Context app = RuntimeEnvironment.getApplication();
        CacheAccess.DebugSettings.setDebugIp("127.0.0.1:" + (up ? LaunchApp.backend.port() : 1));
        NetClient.getInstance().resetClients();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI,
                0, up, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        if (up) {
            // (no onLost when it goes: told that, the chat's condition tasks typed offline are not sent when it is back)
            for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
                callback.onAvailable(connectivity.getActiveNetwork());
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** The shown pull-to-refresh layout pulled down: its spinner shows and its listener reloads, as a pull's end does. */
    private static void refresh(View root) {
        SwipeRefreshLayout layout = shownRefreshLayout(root);
        if (layout == null) {
            throw new IllegalArgumentException("nothing to pull down on " + LaunchApp.current().getClass().getName());
        }
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
            layout.setRefreshing(true);
            if (refresh != null) {
                refresh.onRefresh();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The enabled refresh layout that shows on the screen (of a pager's pages, the one in view). */
    private static SwipeRefreshLayout shownRefreshLayout(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof SwipeRefreshLayout && view.isEnabled() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (SwipeRefreshLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwipeRefreshLayout found = shownRefreshLayout(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
