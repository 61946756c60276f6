package com.dalveren.fms.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.EnvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import com.eltalia.rfidservice.RfidReaderStandIn;

/**
 * Starts the app under Robolectric (README) against the backend stand-in (stubs/backend): DriverApplication from
 * the manifest, then the launcher activity or the activity named in -Dapp.args ("com.x.SomeActivity key=value ..."),
 * following each screen the app opens; then runs the steps that follow in app.args, in order:
 * type:<view id name>=<text>, click:<view id name or its shown text>, enter, back, scan:<code>, open:<route>, tob-device,
 * web:<bridge module>=<json>. After the start and each step it prints the screen it is on with its view tree, and any new toast or dialog; at the end it saves
 * target/app-screen.png, the window the steps act on. Not a test (surefire skips it): see RunApp. Tests use the same static methods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    static Backend backend;
    static coreserver.CoreServerStandIn coreServer;
    /** The app's activities, the top last. */
    static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    static android.widget.Toast lastToast;
    static Dialog lastDialog;
    /** Activities started for a result, and who gets it. */
    static final Map<Activity, Activity> resultTo = new IdentityHashMap<>();

    /**
     * Starts a fresh backend stand-in on a free port and points the app at it the way its debug screen switches
     * environments: the test environment with the debug IP set to the stand-in, clients rebuilt, base URL reread.
     */
    public static Backend startBackend() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        backend = Backend.start();
        HostSteps.offline = false;
        CacheAccess.DebugSettings.setDebugIp("127.0.0.1:" + backend.port());
        EnvUtils.setEnv(0);
        NetClient.getInstance().resetClients();
        RuntimeInfo.deviceInfo = EnvUtils.getBaseUrl();
        // The PFB service (the debug screen's PFB setting) is on a host of its own, not a test host that the debug IP takes.
        NetClient.pfbService = NetClient.createRetrofit("http://127.0.0.1:" + backend.port() + "/", 10);
        // So is the chat's media uploader (its own HTTP client for the chat's upload biz, ChatSDK.initUploadService).
        com.dalveren.mms.mmsgenericuploader.okhttp.OkHttpCreator.getInstance().setOkHttpClient(4306, new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new com.dalveren.spx.base.network.interceptor.DebugIpInterceptor(true, "127.0.0.1:" + backend.port(),
                        host -> host.startsWith("api.mms."))).build());
        // The vendor's RFID reader service, which the app binds by component name.
        RfidReaderStandIn.get().reset();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                RfidReaderStandIn.COMPONENT, RfidReaderStandIn.get().binder());
        // The app's own download service (the update's package), which the system binds when the app asks; the phone's
        // package installer, which takes the downloaded package.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // (for its intent: the component-only form sets the one service that any other bind gets, the RFID reader's above)
        Intent download = new Intent(app, com.dalveren.update.service.DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(),
                Robolectric.setupService(com.dalveren.update.service.DownloadService.class).onBind(null));
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer,
                android.content.IntentFilter.create(Intent.ACTION_VIEW, "application/vnd.android.package-archive"));
        return backend;
    }

    /**
     * Sends this JVM's URL connections to the test environment's hosts (Glide's fetcher, which the debug IP doesn't
     * reach) to the stand-in, as the app's debug IP does for its own client; other hosts connect as they would.
     */
    public static void routeTestHostsTo(int port) throws IOException {
        System.setProperty("backend.port", String.valueOf(port));
        URL http = new URL("http://localhost/");
        URL https = new URL("https://localhost/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") && !protocol.equals("https") ? null
                    : new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL u) throws IOException {
                            if (u.getHost().contains("test")) {
                                return new URL(http, "http://127.0.0.1:" + System.getProperty("backend.port")
                                        + u.getFile()).openConnection();
                            }
                            return new URL(protocol.equals("https") ? https : http, u.toString()).openConnection();
                        }

                        @Override
                        protected int getDefaultPort() {
                            return protocol.equals("https") ? 443 : 80;
                        }
                    });
        } catch (Error alreadySet) {
            // one factory a JVM: an earlier test set it, and it reads the port anew
        }
    }

    /**
     * Starts the core server stand-in (stubs/coreserver) over the backend stand-in's chat data and points the app's
     * core server connection at it: the connection settings the app builds at start, with the stand-in's address as
     * their url in place of the partner host; then connects, as the app does after its login.
     */
    public static coreserver.CoreServerStandIn startCoreServer() throws Exception {
        if (coreServer != null) {
            coreServer.close();
        }
        coreServer = coreserver.CoreServerStandIn.start();
        coreServer.serveChat(backend);
        String address = coreServer.address();
        com.dalveren.app.network.CoreServer.INSTANCE.reset(false);
        com.dalveren.app.network.ConnectionConfig app = new com.dalveren.spx.base.common.init.CoreServerInitTask.CoreServerConfigProvider();
        com.dalveren.app.network.CoreServer.INSTANCE.initialize(RuntimeEnvironment.getApplication(),
                new com.dalveren.app.network.ConnectionConfig() {
                    @Override
                    public String getToken() {
                        return address;
                    }

                    @Override
                    public int getAppType() {
                        return app.getAppType();
                    }

                    @Override
                    public String getIdType() {
                        return app.getIdType();
                    }

                    @Override
                    public long getHeartbeatSeconds() {
                        return app.getHeartbeatSeconds();
                    }

                    @Override
                    public boolean isAutoReconnect() {
                        return app.isAutoReconnect();
                    }
                });
        if (!com.dalveren.app.network.CoreServer.INSTANCE.connect() || !coreServer.awaitConnection(10)) {
            throw new IllegalStateException("the app did not connect to the core server stand-in");
        }
        return coreServer;
    }

    /** Logs this seed phone number in through the login screen (password Driver123), as the start command's steps do. */
    public static void logIn(String phone) {
        logIn(phone, "Driver123");
    }

    private static void logIn(String phone, String password) {
        follow(new Intent(RuntimeEnvironment.getApplication(), com.dalveren.spx.login.ui.activity.LoginActivity.class));
        step("type:txt_phone=" + phone);
        step("type:et_password=" + password);
        step("click:btn_login");
    }

    /**
     * Logs this seed phone number in and lets the login go on in the background (station list, configs) until it
     * leaves the login screen; returns the screen it lands on (the account's home).
     */
    public static Activity logInToHome(String phone) {
        return logInToHome(phone, "Driver123");
    }

    private static Activity logInToHome(String phone, String password) {
        logIn(phone, password);
        for (int i = 0; i < 20 && current() instanceof com.dalveren.spx.login.ui.activity.LoginActivity; i++) {
            settle();
        }
        return current();
    }

    /**
     * As logInToHome, where the country's password rule asks four kinds of character (countries 1 and 9: Driver123
     * would open the password change first): the seed account's password is Driver#123.
     */
    public static Activity logInToHomeWithStrongPassword(String phone) {
        for (com.google.gson.JsonElement account : backend.data("login").getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("login_name").getAsString().equals(phone)) {
                account.getAsJsonObject().addProperty("password", "Driver#123");
            }
        }
        return logInToHome(phone, "Driver#123");
    }

    /**
     * Logs the seed account at this index of login.json in through the login screen. A login that ends on "cannot
     * use this function" (an account whose home this country doesn't offer) keeps no user: then the seed's user is
     * kept, as a login that reaches its home does. Waits for the home, as logInToHome (a busy machine answers the login
     * late, and a home landing then covers the screen a test opened after it).
     */
    public static void logInKeepingUser(int account) {
        com.google.gson.JsonObject seed = backend.data("login").getAsJsonArray("accounts").get(account).getAsJsonObject();
        logInToHome(seed.get("login_name").getAsString());
        if (!com.dalveren.spx.base.manager.AccountManager.getInstance().isLoggedIn()) {
            com.dalveren.spx.base.manager.AccountManager.getInstance().setUserInfo(new com.google.gson.Gson().fromJson(
                    seed.get("user"), com.dalveren.spx.base.bean.user.UserInfo.class));
        }
    }

    /**
     * The ToB login of 81200004 (README), as the start command's steps run it, over a fresh core server stand-in: this
     * device on the ToB list, the login screen's click, the accounts page's sign-in handing this nonce (tob.json's
     * "nonce-81200004" is the one it issued); waits for the home and puts off its dialogs. Returns the core server.
     */
    public static coreserver.CoreServerStandIn logInWithTob(String nonce) throws Exception {
        startCoreServer();
        // no ToB token kept from an earlier test's login in this process (the login would try it first)
        com.dalveren.spx.login.tob.business.LoginRepository.instance.resetLoginData();
        follow(new Intent(RuntimeEnvironment.getApplication(), com.dalveren.spx.login.ui.activity.CheckToBLoginActivity.class));
        step("tob-device");
        step("click:tv_log_in");
        int toasts = ShadowToast.shownToastCount();
        step("web:webNotify={\"type\":\"notifyDidFinishToBLogin\",\"data\":{\"nonce\":\"" + nonce + "\"}}");
        // the login's end: a screen past the login's own (the home, the pending terms), or its refusal's toast
        await(() -> current() instanceof com.dalveren.spx.login.ui.activity.CheckToBLoginActivity
                || current() instanceof com.dalveren.tob.acc.ToBWebActivity ? ShadowToast.shownToastCount() > toasts ? current() : null
                : current(), 30_000);
        settle();
        putOffDialogs();
        return coreServer;
    }

    /**
     * Puts off the dialogs a home opens on top first (the day's notices, the first run's upload network choice), as back
     * does; one that back doesn't close (the work flow guide, the offline mode's notice) is answered as a user does.
     */
    public static void putOffDialogs() {
        for (int i = 0; i < 8 && dialogShowing(); i++) {
            boolean cancelable = shadowOf(ShadowDialog.getLatestDialog()).isCancelable();
            step(!cancelable && tappable("tv_skip") != null ? "click:tv_skip" : !cancelable && tappable("Got_it") != null ? "click:Got_it" : "back");
        }
    }

    /** Launches the intent and follows the activities it starts; returns the one it lands on. */
    public static Activity follow(Intent intent) {
        stack.clear();
        open(intent);
        settle();
        return current();
    }

    /** The user leaves the app (home) and comes back to it: the top screen stops, then starts again. */
    public static void leaveAndComeBack() {
        stack.peekLast().pause().stop();
        settle();
        stack.peekLast().restart().resume();
        settle();
    }

    public static Activity current() {
        return stack.isEmpty() ? null : stack.peekLast().get();
    }

    private static void open(Intent intent) {
        if (((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || launchMode(intent) == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) && clearTop(intent)) {
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pollLast().pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            stack.peekLast().pause().stop();
        }
        stack.add(Robolectric.buildActivity(activityClass(intent), intent).setup());
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP (or a singleTask screen) with the screen already in the stack: the screens above it close;
     * a singleTop or singleTask screen (by the intent or the manifest) gets the intent through onNewIntent, any other
     * one closes too and opens anew.
     */
    private static boolean clearTop(Intent intent) {
        ActivityController<? extends Activity> target = null;
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                target = controller;
            }
        }
        if (target == null) {
            return false;
        }
        boolean top = stack.peekLast() == target;
        while (stack.peekLast() != target) {
            stack.pollLast().pause().stop().destroy();
        }
        int launchMode = launchMode(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                || launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            if (top) {
                target.pause().newIntent(intent).resume();
            } else {
                // on top again: its window has the focus, as the system gives it
                target.restart().newIntent(intent).resume().windowFocusChanged(true);
            }
            return true;
        }
        (top ? stack.pollLast().pause().stop() : stack.pollLast()).destroy();
        return false;
    }

    /** The screen's launch mode in the manifest. */
    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /**
     * Runs the main looper (and lets the backend answer) until the app is quiet, opening each activity that the
     * app starts and dropping finished ones.
     */
    public static void settle() {
        int quiet = 0;
        served = -1;
        for (int i = 0; i < 1000 && quiet < 30; i++) {
            quiet = settleRound() ? quiet + 1 : 0;
        }
    }

    /** The backend's count of requests served at the last round of settling. */
    private static int served = -1;

    /**
     * One round of settling: the main looper runs on 50 ms, an activity the app started opens and finished ones close;
     * true when nothing moved, the backend stand-in had nothing to answer and the looper is idle.
     */
    private static boolean settleRound() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (printing) {
            printNewWindows();
        }
        boolean moved = false;
        Intent next = stack.isEmpty() ? null : shadowOf(stack.peekLast().get()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null && isActivity(next)) {
            Activity caller = stack.isEmpty() ? null : stack.peekLast().get();
            ShadowActivity.IntentForResult forResult = caller == null ? null
                    : shadowOf(caller).getNextStartedActivityForResult();
            open(next);
            if (forResult != null && forResult.intent.filterEquals(next)) {
                resultTo.put(stack.peekLast().get(), caller);
            }
            moved = true;
        } else if (next != null && next.getComponent() == null && printing) {
            // an intent that another app on the phone takes (the package installer, the update's package): the system opens it there
            android.content.pm.ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            if (app != null) {
                System.out.println("Opened in " + app.activityInfo.packageName + ": " + next.toUri(0));
            }
        }
        ActivityController<? extends Activity> top = stack.peekLast();
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                deliverResult(controller.get());
                stack.remove(controller);
                (controller == top ? controller.pause().stop() : controller).destroy();
                moved = true;
            }
        }
        if (top != null && !stack.isEmpty() && stack.peekLast() != top) {
            // the screen under a closed one is on top again: its window has the focus, as the system gives it
            stack.peekLast().restart().resume().windowFocusChanged(true);
        }
        // a dialog still shown on the screen (a plain one or a fragment's, the home's first-run ones under its loading
        // dialog) is on top again once the dialog over it closed
        moved |= GestureSteps.uncoverDialog();
        int now = backend == null ? 0 : backend.served();
        boolean idle = backend == null || backend.idle();
        boolean quiet = !moved && idle && now == served && shadowOf(Looper.getMainLooper()).isIdle();
        served = now;
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return quiet;
    }

    /**
     * Settles until the app gives what is asked for (not null), as a user waits for a screen to fill: at once when it
     * is there, else for up to about 10 s of real time (a busy machine answers late); null when it never came.
     */
    public static <T> T await(java.util.function.Supplier<T> what) {
        return await(what, 10_000);
    }

    /** As await, for up to this many milliseconds of real time. */
    public static <T> T await(java.util.function.Supplier<T> what, long millis) {
        T found = what.get();
        long end = System.nanoTime() + millis * 1_000_000L;
        for (int round = 1; found == null && System.nanoTime() < end; round++) {
            settleRound();
            if (round % 5 == 0) {
                found = what.get();
            }
        }
        return found != null ? found : what.get();
    }

    /** A finishing activity's result goes to the activity that started it for a result. */
    private static void deliverResult(Activity finishing) {
        Activity caller = resultTo.remove(finishing);
        if (caller != null && !caller.isDestroyed()) {
            shadowOf(caller).receiveResult(finishing.getIntent(),
                    shadowOf(finishing).getResultCode(), shadowOf(finishing).getResultIntent());
        }
    }

    private static boolean isActivity(Intent intent) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            System.out.println("Not in the build: " + intent.getComponent().getClassName());
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The start intent of app.args (a screen, extras and a data: option before the steps); the steps are left for {@link #steps}. */
    static Intent startIntent(String args) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = null;
        String data = null;
        boolean stepsBegun = false;
        boolean screenNamed = false;
        for (String part : split(args)) {
            stepsBegun |= isStep(part);
            if (StartOptions.isOption(part)) {
                data = part.startsWith("data:") && !stepsBegun ? part : data;
                continue;
            }
            if (isStep(part)) {
                continue;
            }
            int eq = part.indexOf('=');
            if (eq < 0 && intent == null) {
                intent = new Intent().setComponent(new ComponentName(context.getPackageName(), part));
                screenNamed = true;
                continue;
            }
            if (intent == null) {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            }
            intent.putExtra(part.substring(0, eq), part.substring(eq + 1));
        }
        intent = intent != null ? intent : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return data == null ? intent : StartOptions.apply(intent, screenNamed, data);
    }

    static List<String> steps(String args) {
        List<String> steps = new ArrayList<>();
        for (String part : split(args)) {
            // a link (data:) among the steps is opened there
            if (isStep(part) || !steps.isEmpty() && part.startsWith("data:")) {
                steps.add(part);
            }
        }
        return steps;
    }

    private static String[] split(String args) {
        return args == null || args.isBlank() ? new String[0] : args.trim().split("\\s+");
    }

    private static boolean isStep(String part) {
        return part.startsWith("type:") || part.startsWith("click:") || part.equals("back") || part.equals("enter")
                || part.startsWith("scan:")
                || part.startsWith("open:") || part.equals("tob-device") || part.startsWith("web:") || part.equals("allow")
                || GestureSteps.isStep(part) || HostSteps.isStep(part);
    }

    /** Runs one step on the current screen (or its dialog), then lets the app settle. */
    public static void step(String step) {
        View root = current() == null ? null : dialogShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : current().getWindow().getDecorView();
        if (step.startsWith("type:")) {
            int eq = step.indexOf('=');
            String name = step.substring(5, eq);
            // a shown field, waited for until the screen shows it
            TextView field = await(() -> field(name));
            if (field == null) {
                throw new IllegalArgumentException("nothing to type into named " + name + " on " + current().getClass().getName() + refused(name, false));
            }
            field.requestFocus();
            // the start command's steps end at spaces: the text's spaces are written as underscores
            field.setText(step.substring(eq + 1).replace('_', ' '));
        } else if (step.matches("click:\\w+@\\S+")) {
            // a tap on a word that a view draws itself (a calendar's day)
            GestureSteps.tapAt(root, step.substring(6));
        } else if (step.startsWith("click:")) {
            String target = step.substring(6);
            // a view a user could tap, waited for until the screen shows it (a list that a busy machine fills late)
            View view = await(() -> tappable(target));
            if (view == null) {
                throw new IllegalArgumentException("nothing to click named " + target + " on " + current().getClass().getName() + refused(target, true));
            }
            view.performClick();
        } else if (step.equals("enter")) {
            // the keyboard's action key (Done, Search, Next: what the field asks the keyboard for) on the focused field
            View focused = windows().get(0).findFocus();
            android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
            android.view.inputmethod.InputConnection input = focused == null ? null : focused.onCreateInputConnection(info);
            if (input == null) {
                throw new IllegalStateException("no text field has the focus on " + current().getClass().getName());
            }
            input.performEditorAction(info.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        } else if (step.equals("back")) {
            if (dialogShowing()) {
                ShadowDialog.getLatestDialog().onBackPressed();
            } else {
                current().onBackPressed();
            }
        } else if (step.startsWith("scan:")) {
            scan(root, step.substring(5));
        } else if (step.startsWith("open:")) {
            // a screen the app opens by its route (until its home lands), from the current one
            com.dalveren.sc.common.router.Router2.navigateWithContext(step.substring(5), current());
        } else if (step.equals("allow")) {
            // the user allows what the screen asked for when the system asks: granted, and the system's answer to the screen
            Activity screen = current();
            // the system's question, waited for while the screen comes to ask it; one asked through XXPermissions: its
            // request fragment on the screen asked the system
            String xxTag = com.hjq.permissions.XXPermissions.PermissionFragment.class.getName();
            if (await(() -> shadowOf(screen).getLastRequestedPermission() != null
                    || screen.getFragmentManager().findFragmentByTag(xxTag) != null ? screen : null) == null) {
                throw new IllegalStateException("no permission asked on " + screen.getClass().getName());
            }
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            android.app.Fragment xx = screen.getFragmentManager().findFragmentByTag(xxTag);
            String[] permissions = xx == null ? asked.requestedPermissions
                    : ((List<?>) org.robolectric.util.ReflectionHelpers.getField(xx, "requested")).toArray(new String[0]);
            shadowOf(screen.getApplication()).grantPermissions(permissions);
            // the system's answer ends its question, as Activity.dispatchRequestPermissionsResult does: the screen may ask again
            org.robolectric.util.ReflectionHelpers.setField(screen, "mHasCurrentPermissionsRequest", false);
            if (xx != null) {
                xx.onRequestPermissionsResult(org.robolectric.util.ReflectionHelpers.getStaticField(xx.getClass(), "REQUEST_CODE"), permissions, new int[permissions.length]);
            } else {
                screen.onRequestPermissionsResult(asked.requestCode, permissions, new int[permissions.length]);
            }
            // what the screen starts with it (a camera opening on its own thread) the next step waits for
        } else if (step.equals("tob-device")) {
            // this device on the backend's ToB list, as the ToB side registers one
            synchronized (backend) {
                backend.data("login").getAsJsonArray("tob_devices").add(com.dalveren.spx.base.utils.CommonUtils.getDeviceId());
            }
        } else if (GestureSteps.isStep(step)) {
            GestureSteps.run(step, root);
        } else if (HostSteps.isStep(step)) {
            HostSteps.run(step, root);
        } else if (step.startsWith("web:")) {
            // the web page on the screen posts this message to the app's bridge, as its script does (no script runs here);
            // the page opens after the connection's answers come
            android.webkit.WebView page = await(() -> (android.webkit.WebView) findType(current().getWindow().getDecorView(), android.webkit.WebView.class));
            if (page == null) {
                throw new IllegalArgumentException("no web page on " + current().getClass().getName());
            }
            int eq = step.indexOf('=');
            com.google.gson.JsonObject answer = web(page, step.substring(4, eq), step.substring(eq + 1));
            System.out.println("Web answer: " + (answer == null ? "none" : answer));
        }
        settle();
    }

    private static int webCalls;

    /**
     * The web page posts this message to the bridge as its script does; the bridge's answer to it (the data of the
     * onMessage call that the app evaluates on the page with its callback id), waited for; null when none comes.
     */
    public static com.google.gson.JsonObject web(android.webkit.WebView page, String module, String data) {
        Object bridge = shadowOf(page).getJavascriptInterface("WebBridge");
        String id = String.valueOf(++webCalls);
        try {
            java.lang.reflect.Method post = bridge.getClass().getMethod("postMessage", String.class);
            post.setAccessible(true);
            post.invoke(bridge, "{\"module\":\"" + module + "\",\"callbackId\":\"" + id + "\",\"data\":" + data + "}");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
        if (!answers(bridge, module)) {
            return null;
        }
        // a module that answers later (a request, a store on its own thread): a few seconds
        String script = await(() -> {
            String last = shadowOf(page).getLastEvaluatedJavascript();
            return last != null && last.contains("\"callbackId\":\"" + id + "\"") ? last : null;
        }, 3_000);
        if (script == null) {
            return null;
        }
        String message = script.substring(script.indexOf("onMessage(") + "onMessage(".length(), script.lastIndexOf(')'));
        return com.google.gson.JsonParser.parseString(message).getAsJsonObject().getAsJsonObject("data");
    }

    /** Whether the bridge has this module and it answers the page (a notification's module, typed Void, answers nothing). */
    private static boolean answers(Object bridge, String module) {
        try {
            Field outer = bridge.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            Field modules = com.dalveren.web.sdk.bridge.internal.WebBridge.class.getDeclaredField("modules");
            modules.setAccessible(true);
            Object called = ((Map<?, ?>) modules.get(outer.get(bridge))).get(module);
            Field answer = com.dalveren.web.sdk.bridge.internal.WebBridgeModule.class.getDeclaredField("responseClass");
            answer.setAccessible(true);
            return called != null && answer.get(called) != Void.class;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Delivers a code as the screen's scanner front-end would: held before the phone camera when the screen shows the
     * camera scanner and it reads frames (its view decodes the camera's frame), else the RFID reader's read when the app
     * has switched the reader on (a UHF tag or a barcode), else the PDA broadcast.
     */
    static void scan(View root, String code) {
        // on a PDA (brand:Newland) a camera that reads no frame (its screens keep the camera view still) leaves the code to the scan key
        boolean pda = com.dalveren.spx.base.utils.EnvManager.isNewlandDevice;
        View cameraX = findType(root, com.dalveren.sca.camerascanner.core.camerax.AbstractCameraxQRCodeView.class);
        java.util.function.BooleanSupplier analysing = () -> ((com.dalveren.sca.camerascanner.core.camerax.AbstractCameraxQRCodeView) cameraX).mAnalyzeEnabled;
        if (cameraX != null && cameraX.isShown() && (showToCameraX(code, analysing) || !pda)) {
            return;
        }
        View cameraX2 = findType(root, com.dalveren.sc.cameraxscan.core.CameraXScanView.class);
        java.util.function.BooleanSupplier analysing2 = () -> ((com.dalveren.sc.cameraxscan.core.CameraXScanView) cameraX2).analysisEnabled;
        View camera = findType(root, cn.bingoogolapple.qrcode.core.QRCodeView.class);
        // a CameraX view that never analyses leaves the frame to the screen's other camera view (the transfer scan's)
        if (cameraX2 != null && cameraX2.isShown() && (awaitAnalysis(analysing2) || camera == null || !camera.isShown())
                && (showToCameraX(code, analysing2) || !pda)) {
            return;
        }
        if (camera != null && camera.isShown() && (showToCamera((cn.bingoogolapple.qrcode.core.QRCodeView) camera, code) || !pda)) {
            return;
        }
        if (RfidReaderStandIn.get().read(RuntimeEnvironment.getApplication(), code)) {
            return;
        }
        Intent broadcast = new Intent("nlscan.action.SCANNER_RESULT");
        broadcast.putExtra("SCAN_BARCODE1", code);
        broadcast.putExtra("SCAN_STATE", "ok");
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
    }

    /**
     * Holds the code, as a QR code inside the scanner's box, before the camera (CameraStandIn) and waits until a frame
     * has carried it and the view has decoded that frame; false when the screen asked for no frame.
     */
    public static boolean showToCamera(cn.bingoogolapple.qrcode.core.QRCodeView view, String code,
                                       com.google.zxing.BarcodeFormat format) {
        // the label at twice the view's pixels, so that a barcode's bars stay apart
        int width = 2 * (view.getWidth() > 0 ? view.getWidth() : 480);
        int height = 2 * (view.getHeight() > 0 ? view.getHeight() : 640);
        cn.bingoogolapple.qrcode.core.ScanBoxView box = view.getScanBoxView();
        android.graphics.Rect area = box.getScanBoxAreaRect(box.getMeasuredHeight() * 2);
        return holdBeforeCamera(label(width, height, area, code, format), 60, () -> decoding(view));
    }

    /**
     * Holds the code, as a QR code across the middle, before the CameraX camera (CameraXStandIn) once the view analyses
     * frames, and waits until a frame has carried it and the view has read a code from it (it pauses its analysis).
     */
    static boolean showToCameraX(String code, java.util.function.BooleanSupplier analysing) {
        awaitAnalysis(analysing);
        if (!holdBeforeCamera(label(720, 1280, null, code, com.google.zxing.BarcodeFormat.QR_CODE), 100, analysing)) {
            System.out.println("[camera] " + code + ": the scanner asked for no frame; not read");
            return false;
        }
        return true;
    }

    /** Waits a while for a CameraX view to analyse frames; whether it does. */
    private static boolean awaitAnalysis(java.util.function.BooleanSupplier analysing) {
        for (int i = 0; i < 20 && !analysing.getAsBoolean(); i++) {
            settle();
        }
        return analysing.getAsBoolean();
    }

    /**
     * Holds the scene before the camera while no frame has carried it or the screen is still reading it (at most this
     * many rounds of 50 ms); takes it away again and answers false when no frame carried it.
     */
    private static boolean holdBeforeCamera(Bitmap scene, int rounds, java.util.function.BooleanSupplier reading) {
        CameraStandIn.show(scene);
        for (int i = 0; i < rounds && (CameraStandIn.showing() || reading.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!CameraStandIn.showing()) {
            return true;
        }
        CameraStandIn.show(null);
        return false;
    }

    /** A white label, width by height, with the code drawn inside the area (null: across the middle). */
    private static Bitmap label(int width, int height, android.graphics.Rect area, String code,
                                com.google.zxing.BarcodeFormat format) {
        if (area == null) {
            // the whole frame is read: the label across the middle
            area = new android.graphics.Rect(width / 20, height / 3, width - width / 20, height * 2 / 3);
        }
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, android.graphics.Color.WHITE);
        try {
            boolean square = format == com.google.zxing.BarcodeFormat.QR_CODE;
            int side = Math.min(area.width(), area.height());
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.MultiFormatWriter().encode(code, format,
                    square ? side : area.width(), square ? side : side / 3);
            int left = Math.max(0, Math.min(width - matrix.getWidth(), area.centerX() - matrix.getWidth() / 2));
            int top = Math.max(0, Math.min(height - matrix.getHeight(), area.centerY() - matrix.getHeight() / 2));
            for (int y = 0; y < Math.min(matrix.getHeight(), height); y++) {
                for (int x = 0; x < Math.min(matrix.getWidth(), width); x++) {
                    if (matrix.get(x, y)) {
                        pixels[(top + y) * width + left + x] = android.graphics.Color.BLACK;
                    }
                }
            }
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
        Bitmap scene = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scene.setPixels(pixels, 0, width, 0, 0, width, height);
        return scene;
    }

    /** The code before the camera; a screen that doesn't read its camera now doesn't get it. */
    static boolean showToCamera(cn.bingoogolapple.qrcode.core.QRCodeView view, String code) {
        if (!showToCamera(view, code, com.google.zxing.BarcodeFormat.QR_CODE)) {
            System.out.println("[camera] " + code + ": the scanner asked for no frame; not read");
            return false;
        }
        return true;
    }

    private static boolean decoding(cn.bingoogolapple.qrcode.core.QRCodeView view) {
        try {
            Field task = cn.bingoogolapple.qrcode.core.QRCodeView.class.getDeclaredField("mProcessDataTask");
            task.setAccessible(true);
            android.os.AsyncTask<?, ?, ?> running = (android.os.AsyncTask<?, ?, ?>) task.get(view);
            return running != null && running.getStatus() != android.os.AsyncTask.Status.FINISHED && !running.isCancelled();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The latest dialog is showing, on the current screen (a dialog left open on a screen below stays there). */
    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get() == context) {
                return context == current();
            }
        }
        // the dialog of a screen that follow() left behind (a home's late notice) is not on the current screen
        return false;
    }

    /**
     * The windows a user sees on the current screen, the top first: the popup windows shown on it, then its dialog (which
     * takes the taps: the screen below it is not among them), else the screen itself.
     */
    static List<View> windows() {
        List<View> windows = popups();
        if (dialogShowing()) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // a popup of the screen stands under the dialog, as the window manager stacks them; the dialog's own stand over it
            windows.removeIf(popup -> !onWindow(popup, dialog));
            windows.add(dialog);
        } else {
            windows.add(current().getWindow().getDecorView());
        }
        return windows;
    }

    /** The popup window stands on that window (anchored in it), not on another one. */
    private static boolean onWindow(View popup, View window) {
        return ((android.view.WindowManager.LayoutParams) popup.getLayoutParams()).token == window.getWindowToken();
    }

    /** The popup windows (sub-windows of the window manager) shown on the current screen, the latest first. */
    @SuppressWarnings("unchecked")
    static List<View> popups() {
        List<View> popups = new ArrayList<>();
        try {
            Class<?> type = Class.forName("android.view.WindowManagerGlobal");
            Object global = type.getMethod("getInstance").invoke(null);
            Field views = type.getDeclaredField("mViews");
            Field params = type.getDeclaredField("mParams");
            views.setAccessible(true);
            params.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(global));
            List<android.view.WindowManager.LayoutParams> layouts = new ArrayList<>((List<android.view.WindowManager.LayoutParams>) params.get(global));
            for (int i = Math.min(roots.size(), layouts.size()) - 1; i >= 0; i--) {
                int window = layouts.get(i).type;
                Activity owner = activityOf(roots.get(i).getContext());
                if (window >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
                        && window <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW
                        && roots.get(i).isShown() && (owner == null || owner == current())) {
                    popups.add(roots.get(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return popups;
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The view a user taps for this name (a view's id name, or its shown text, whose spaces may be written as
     * underscores) on the screen's windows, the top first: one that shows and takes the tap enabled, scrolled into view
     * where a list or scroll view holds it below; null when none does.
     */
    public static View tappable(String name) {
        for (View root : windows()) {
            View view = shown(root, name, true);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * The text field a user types into for this id name (or the first inside the view of that name): shown, enabled,
     * scrolled to; null when none is.
     */
    static TextView field(String name) {
        for (View root : windows()) {
            View view = shown(root, name, false);
            if (view != null) {
                return (TextView) view;
            }
        }
        return null;
    }

    /**
     * The first of the window's views of this name (byText: by id name, else shown text) that a user reaches: shown,
     * scrolled into view, enabled where it takes the tap (byText) or a text field (else). Where none is laid out, each
     * list on the screen is scrolled on until one is.
     */
    private static View shown(View root, String name, boolean byText) {
        View found = reachable(root, name, byText);
        for (View list : views(root, v -> v instanceof androidx.recyclerview.widget.RecyclerView && onScreen(v))) {
            androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
            int count = rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
            if (found == null && count > 0 && rows.getChildCount() > 0 && rows.getChildAdapterPosition(rows.getChildAt(0)) > 0) {
                // from its top
                rows.scrollToPosition(0);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                found = reachable(root, name, byText);
            }
            for (int last = lastRow(rows); found == null && last >= 0 && last < count - 1; ) {
                rows.scrollToPosition(last + 1);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                found = reachable(root, name, byText);
                int now = lastRow(rows);
                last = now > last ? now : -1;
            }
        }
        return found;
    }

    /** The adapter position of the list's last row laid out (-1 when none). */
    private static int lastRow(androidx.recyclerview.widget.RecyclerView rows) {
        int last = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            last = Math.max(last, rows.getChildAdapterPosition(rows.getChildAt(i)));
        }
        return last;
    }

    private static View reachable(View root, String name, boolean byText) {
        frame(root);
        // name#n: the n-th of them that a user reaches, top to bottom (the second row's View all: View_all#2)
        int hash = name.matches(".+#\\d+") ? name.lastIndexOf('#') : name.length();
        int nth = hash < name.length() ? Integer.parseInt(name.substring(hash + 1)) : 1;
        for (View view : named(root, name.substring(0, hash), byText)) {
            if (!onScreen(view) && view.isShown()) {
                // below the screen in a list or scroll view: scrolled to, as a user does
                scrollIntoView(view);
            }
            if (!onScreen(view)) {
                continue;
            }
            if (byText) {
                View tap = tapTarget(view);
                if (tap.isClickable() && tap.isEnabled() && --nth == 0) {
                    return tap;
                }
                continue;
            }
            View field = view instanceof ViewGroup ? findType(view, EditText.class) : view;
            if (field instanceof TextView && onScreen(field) && field.isEnabled() && --nth == 0) {
                return field;
            }
        }
        return null;
    }

    /**
     * A frame of the window drawn, as the display draws one: what moves while drawn (a pager turning to its page, a
     * drawer) takes its place.
     */
    private static void frame(View root) {
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Why the first view of this name on the screen takes no tap, or (byText false) no typing ("" when there is none). */
    private static String refused(String name, boolean byText) {
        for (View root : windows()) {
            for (View view : named(root, name, byText)) {
                View target = byText ? tapTarget(view) : view instanceof ViewGroup ? findType(view, EditText.class) : view;
                int[] at = new int[2];
                view.getLocationInWindow(at);
                return !view.isShown() ? " (hidden)" : !onScreen(view) ? " (off the screen: " + view.getWidth() + "x"
                        + view.getHeight() + " at " + at[0] + "," + at[1] + " in " + root.getWidth() + "x" + root.getHeight() + ")"
                        : byText ? (!target.isClickable() ? " (takes no tap)" : " (disabled)")
                        : !(target instanceof TextView) ? " (no text field)" : !onScreen(target) ? " (its field hidden)" : " (disabled)";
            }
        }
        // one inside a view that is not shown
        android.content.Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        for (View root : windows()) {
            if (id != 0 && root.findViewById(id) != null) {
                return " (hidden)";
            }
        }
        return "";
    }

    /**
     * Whether a user sees the view: shown, and some of it inside its window (not scrolled away, below the window, nor on
     * another page). A view that its layout gives no room (no width or height) is not seen: a layout to mend.
     */
    static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /**
     * Scrolls the lists and scroll views that hold the view until it stands inside each, as a finger drags them (a
     * screen that scrolls no focused view into sight is dragged too); the view may still be outside its window.
     */
    static void scrollIntoView(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (android.view.ViewParent parent = view.getParent(); parent instanceof ViewGroup && !onScreen(view); parent = parent.getParent()) {
            ViewGroup group = (ViewGroup) parent;
            if (group instanceof com.google.android.material.appbar.AppBarLayout) {
                // a bar that scrolled away with its list: the list dragged down brings it back
                ((com.google.android.material.appbar.AppBarLayout) group).setExpanded(true, false);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                continue;
            }
            if (!group.canScrollVertically(1) && !group.canScrollVertically(-1)) {
                continue;
            }
            int[] at = new int[2];
            int[] box = new int[2];
            view.getLocationInWindow(at);
            group.getLocationInWindow(box);
            int below = at[1] + view.getHeight() - (box[1] + group.getHeight() - group.getPaddingBottom());
            int above = box[1] + group.getPaddingTop() - at[1];
            int by = below > 0 ? Math.min(below, -above) : above > 0 ? -above : 0;
            if (by != 0) {
                group.scrollBy(0, by);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        }
    }

    /**
     * The list's row at this adapter position, scrolled to as a user scrolls the list (and the screen) to it; refused
     * like a missing view where nothing brings it into the window (a layout to mend).
     */
    public static androidx.recyclerview.widget.RecyclerView.ViewHolder row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // a frame drawn first: a list that slides in while drawn (the drawer's) takes its place
        frame(list.getRootView());
        list.requestRectangleOnScreen(new android.graphics.Rect(0, 0, list.getWidth(), list.getHeight()), true);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row != null && !onScreen(row.itemView)) {
            scrollIntoView(row.itemView);
        }
        if (row == null || !onScreen(row.itemView)) {
            int[] at = new int[2];
            list.getLocationInWindow(at);
            throw new IllegalArgumentException("no row " + position + " to click in " + (list.getId() == View.NO_ID ? "its list" : list.getResources().getResourceEntryName(list.getId()))
                    + " on " + current().getClass().getName() + " (list " + list.getWidth() + "x" + list.getHeight() + " at " + at[0] + "," + at[1] + ")");
        }
        return row;
    }

    /**
     * A tap on the view of this id name (or shown text) as the steps took it before they took only what a user can tap:
     * for the few jobs whose screens still hide, disable or give no room to the view their test taps (the gap
     * left open on each; its caller names it). The start command has no such step.
     */
    public static void clickAsBefore(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        android.content.Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null && id != 0) {
            root = current().getWindow().getDecorView();
            view = root.findViewById(id);
        }
        if (view == null) {
            List<View> texts = views(root, v -> v instanceof TextView && name.replace('_', ' ').equalsIgnoreCase(((TextView) v).getText().toString().trim()));
            view = texts.isEmpty() ? null : texts.get(0);
        }
        if (view == null) {
            throw new IllegalArgumentException("nothing named " + name + " on " + current().getClass().getName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * The window's views of this id name, a home's title bar icon by its key, and (byText) those that show this text,
     * in the tree's order; none inside a view that is not visible.
     */
    private static List<View> named(View root, String name, boolean byText) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        List<View> named = id == 0 ? new ArrayList<>() : views(root, v -> v.getId() == id);
        if (current() instanceof com.dalveren.spx.base.ui.activity.ExpressBaseActivity
                && ((com.dalveren.spx.base.ui.activity.ExpressBaseActivity) current()).getTitleBar() != null) {
            // a home's title bar icon (menu_search, menu_chat: no id, no text), by its key
            com.dalveren.spx.ui.widget.bean.MenuItem menu =
                    ((com.dalveren.spx.base.ui.activity.ExpressBaseActivity) current()).getTitleBar().findMenu(name);
            if (menu != null && menu.getView() != null && menu.getView().getRootView() == root) {
                named.add(menu.getView());
            }
        }
        if (byText) {
            // the start command's steps end at spaces: a text's spaces may be written as underscores
            String spaced = name.replace('_', ' ');
            named.addAll(views(root, v -> v instanceof TextView && (name.equalsIgnoreCase(((TextView) v).getText().toString().trim())
                    || spaced.equalsIgnoreCase(((TextView) v).getText().toString().trim()))));
        }
        return named;
    }

    /** The views of the tree that match, in its order; none inside a view that is not visible. */
    private static List<View> views(View view, java.util.function.Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), match));
            }
        }
        return found;
    }

    /**
     * The view that takes a tap on this one: itself, the first clickable view it holds (a view that does nothing with a
     * tap itself), or the nearest clickable view around it, or, for a label (a text) beside its row's check box or radio
     * button, the button.
     */
    private static View tapTarget(View label) {
        if (label instanceof ViewGroup && (!label.isClickable() || !label.hasOnClickListeners())) {
            // a field or card that does nothing with a tap itself: the finger on it lands on what it holds that takes
            // one (a form field's text), as on the screen
            List<View> inside = views(label, v -> v != label && v.isClickable() && v.isEnabled() && v.isShown());
            if (!inside.isEmpty()) {
                return inside.get(0);
            }
        }
        View view = label;
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && label instanceof TextView && ((TextView) label).length() > 0
                && label.getParent() instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) label.getParent();
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof android.widget.CompoundButton) {
                    return row.getChildAt(i);
                }
            }
        }
        return view;
    }

    public static View findType(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast ("" when none), also where the app's toast is a custom view. */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            View view = findType(toast.getView(), TextView.class);
            text = view == null ? null : ((TextView) view).getText();
        }
        return text == null ? "" : text.toString();
    }

    /** The texts that the text views of a view tree hold, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Whether a text view of the view tree shows this text (in part). */
    public static boolean shows(View view, String text) {
        return texts(view).stream().anyMatch(t -> t.contains(text));
    }

    /** The start command prints what it shows (not the tests): a popup or dialog as it comes up, before it may close itself. */
    static boolean printing;
    /** The popup windows seen up, and those printed as they came up since the last screen's print. */
    private static final java.util.Set<View> knownPopups = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
    private static final java.util.Set<View> printedPopups = java.util.Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Prints a dialog or popup window that has just come up on the screen, while it shows: one that closes itself after
     * a few seconds (a push's floating popup) is printed before it goes.
     */
    private static void printNewWindows() {
        if (current() == null) {
            return;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != lastDialog) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
            lastDialog = dialog;
        }
        for (View popup : popups()) {
            if (knownPopups.add(popup)) {
                printedPopups.add(popup);
                System.out.println("Popup:");
                print(popup, "  ");
            }
        }
    }

    /** Prints the current screen with its view tree, and a toast or dialog that came up since the last print. */
    static void printScreen() {
        Activity activity = current();
        if (activity == null) {
            System.out.println("No screen: the app has closed");
            return;
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("Toast: " + toastText());
        }
        lastToast = toast;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != lastDialog) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        lastDialog = dialog;
        for (View popup : popups()) {
            // one printed as it came up (during the step) is not printed twice
            if (!printedPopups.contains(popup)) {
                System.out.println("Popup:");
                print(popup, "  ");
            }
        }
        printedPopups.clear();
        knownPopups.retainAll(popups());
        knownPopups.addAll(popups());
    }

    /**
     * The app's download client (OkGo: the AWB labels, the contract PDF, the to-do list's file), which the debug IP doesn't
     * route: its requests to the app host and the test environment's hosts go to the stand-in on this port. Returns the
     * client it replaced.
     */
    public static okhttp3.OkHttpClient routeDownloads(int port) {
        okhttp3.OkHttpClient client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        com.lzy.okgo.OkGo.getInstance().setOkHttpClient(client.newBuilder()
                // the phone's network lost (the offline step): it reaches nothing either (the update's package)
                .addInterceptor(chain -> {
                    if (HostSteps.offline) {
                        throw new java.net.ConnectException("the phone is offline");
                    }
                    return chain.proceed(chain.request());
                })
                .addInterceptor(new com.dalveren.spx.base.network.interceptor.DebugIpInterceptor(true, "127.0.0.1:" + port,
                        host -> host.contains("test") || com.dalveren.spx.base.utils.EnvManager.getAppKey().endsWith("//" + host))).build());
        return client;
    }

    /**
     * The offline web packages as a start that kept its debug settings would fetch them: the packages' HTTP client, which
     * their library makes once at the app's start (NetworkClient), before the stand-in was set, is asked of the app's
     * own provider again, and the web module's start asks for the packages (its prefetch).
     */
    public static void refetchOfflinePackages() throws Exception {
        Field client = com.dalveren.offlinepackage.network.NetworkClient.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(com.dalveren.offlinepackage.network.NetworkClient.getInstance(),
                com.dalveren.offlinepackage.OfflineManager.getInstance().getConfig().getClientProvider().createClient());
        ((com.dalveren.spx.base.provider.IWebProvider) com.dalveren.sc.common.router.Router2.getProvider("/web/provider/web")).closeWebPage();
    }

    /** The phone on a working network, which the system has validated (Robolectric's isn't): the network diagnosis asks. */
    public static void validateNetwork() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities validated = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
    }

    @Test
    @org.robolectric.annotation.Config(application = StartOptions.Device.class, shadows = PdfRendererStandIn.class)
    public void launch() throws Exception {
        String args = System.getProperty("app.args");
        printing = true;
        validateNetwork();
        routeTestHostsTo(startBackend().port());
        routeDownloads(backend.port());
        refetchOfflinePackages();
        startCoreServer();
        GestureSteps.furnishPhone();
        for (String part : split(args)) {
            if (part.startsWith("country:")) {
                StartOptions.country(Integer.parseInt(part.substring("country:".length())));
            } else if (part.equals("printer")) {
                StartOptions.printer();
            }
        }
        follow(startIntent(args));
        printScreen();
        for (String step : steps(args)) {
            if (current() == null) {
                break;
            }
            System.out.println("Step: " + step);
            if (step.startsWith("data:")) {
                StartOptions.openLink(step.substring("data:".length()));
            } else {
                step(step);
            }
            for (int i = 0; i < 2 && current() != null; i++) {
                // a frame drawn, as the display does: a view that moves while drawn (the drawer) takes its place; a pager
                // turning to its page gets there (its tab strip's indicator follows) and comes to rest on the next frame
                current().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                for (View pager : views(current().getWindow().getDecorView(), v -> v instanceof androidx.viewpager.widget.ViewPager)) {
                    pager.computeScroll();
                }
                settle();
            }
            printScreen();
        }
        if (current() == null) {
            return;
        }
        Bitmap bitmap = screenshot();
        try (FileOutputStream out = new FileOutputStream("target/app-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/app-screen.png");
    }

    /**
     * The screen as the steps see it: its window at the size the steps act on (not laid out anew), with its dialog and
     * popup windows drawn over it where they stand, the top last.
     */
    static Bitmap screenshot() {
        View screen = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> layers = new ArrayList<>(popups());
        java.util.Collections.reverse(layers);
        layers.add(0, screen);
        if (dialogShowing()) {
            // every dialog still shown on the screen, in the order shown, the latest on top, each with its own popups
            java.util.Set<Dialog> shown = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
            List<Dialog> dialogs = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (GestureSteps.shownOnScreen(dialog) && dialog != ShadowDialog.getLatestDialog() && shown.add(dialog)) {
                    dialogs.add(dialog);
                }
            }
            dialogs.add(ShadowDialog.getLatestDialog());
            for (Dialog dialog : dialogs) {
                List<View> over = new ArrayList<>();
                for (View window : layers) {
                    if (window != screen && onWindow(window, dialog.getWindow().getDecorView())) {
                        over.add(window);
                    }
                }
                layers.removeAll(over);
                layers.add(dialog.getWindow().getDecorView());
                layers.addAll(over);
            }
        }
        for (View window : layers) {
            android.view.WindowManager.LayoutParams dim = window == screen ? null : (android.view.WindowManager.LayoutParams) window.getLayoutParams();
            if (dim != null && dim.type < android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && (dim.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Math.round(dim.dimAmount * 255) << 24);
            }
            // where the window manager puts it: by its gravity and offsets (a dialog centred, a popup by its anchor)
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.WindowManager.LayoutParams params = window == screen ? null
                    : (android.view.WindowManager.LayoutParams) window.getLayoutParams();
            if (params != null) {
                android.view.Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                        new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            // a state's picture as it comes to rest (a radio button's check): the host runs no drawable's animation to its end
            window.jumpDrawablesToCurrentState();
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (view instanceof EditText) {
            line += " [" + ((EditText) view).getText() + "] hint: " + ((EditText) view).getHint();
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
