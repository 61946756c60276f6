package com.dalveren.spx.base.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.service.CustomFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The delivery home's push popups (81200000): one floats at a time, each for a few seconds, the later ones waiting
 * their turn, however the pushes arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class PushPopupRulesTest {

    /** A parcel transferred to the driver: its popup reads title_transfer_assign. */
    private static final String ASSIGNED = "{\"transfer_id\":\"TR1001\",\"transfer_msg_type\":2,\"relation_status\":2}";

    @Before
    public void logIn() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
    }

    /** The home closes, and with it the popup manager lets go of this test's screens. */
    @After
    public void closeHome() {
        LaunchApp.current().finish();
        LaunchApp.settle();
    }

    /** Two pushes in a row: the second shows when the first goes, and then goes too. */
    @Test
    public void theNextPopupShowsAfterTheFirstAndGoesInItsTurn() throws Exception {
        CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);
        pushTransfer(service);
        pushTransfer(service);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownPopups("title_transfer_assign"));
        LaunchApp.step("wait:1");
        assertEquals(0, shownPopups("title_transfer_assign"));
    }

    /** The driver leaves the app while a push waits its turn: coming back, it shows. */
    @Test
    public void aWaitingPopupShowsWhenTheDriverComesBack() throws Exception {
        CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);
        pushTransfer(service);
        pushTransfer(service);
        LaunchApp.leaveAndComeBack();
        assertEquals(1, shownPopups("title_transfer_assign"));
    }

    /** An on-hold exception push on the shown home floats a few seconds, then goes. */
    @Test
    public void theExceptionPopupGoesAfterAFewSeconds() throws Exception {
        Bundle data = new Bundle();
        data.putString("type", "exception_onhold");
        data.putString("detail", "{\"delivery_order_id\":\"SPXID000102\",\"notification_id\":9001}");
        Robolectric.setupService(CustomFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownPopups("exception_order_push_notification_title"));
        LaunchApp.step("wait:1");
        assertEquals(0, shownPopups("exception_order_push_notification_title"));
    }

    /** Pushes that the messaging service hands over on its own thread, as FCM does, still show one at a time. */
    @Test
    public void pushesFromTheMessagingThreadShowOneAtATime() throws Exception {
        CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);
        Thread fcm = new Thread(() -> {
            pushTransfer(service);
            pushTransfer(service);
        });
        fcm.start();
        fcm.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownPopups("title_transfer_assign"));
    }

    private static void pushTransfer(CustomFirebaseMessagingService service) {
        Bundle data = new Bundle();
        data.putString("type", "delivery_transfer");
        data.putString("detail", ASSIGNED);
        service.onMessageReceived(new RemoteMessage(data));
    }

    /** The popup windows on the screen that show the push's title of this string name. */
    @SuppressWarnings("unchecked")
    private static int shownPopups(String titleName) throws ReflectiveOperationException {
        String title = RuntimeEnvironment.getApplication().getString(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(titleName, "string", RuntimeEnvironment.getApplication().getPackageName()));
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        int shown = 0;
        for (View root : new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)))) {
            ArrayList<View> titled = new ArrayList<>();
            root.findViewsWithText(titled, title, View.FIND_VIEWS_WITH_TEXT);
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            if (root.isShown() && !titled.isEmpty() && type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                shown++;
            }
        }
        return shown;
    }
}
